/*
 * Shows the diamond balance and a three-column grid of the recharge offers that
 * ChargeModel.rechargeInfo returns, and pays the chosen offer with Alipay. pay builds a CNY
 * request from the chosen offer and the start extras, and WebModel returns the order string for
 * it. Alipay's PayTask then runs on a new thread; its result map becomes a PayResult through Gson,
 * and the outcome is toasted on the main thread. The activity and the adapter share one list, so
 * both reach an offer by the same index.
 */
package com.calnelio.play.ui.mine.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.calnelio.play.R;
import com.calnelio.play.common.bean.RechargeAliReq;
import com.calnelio.play.common.bean.RechargeListBean;
import com.calnelio.play.ui.mine.web.WebModel;
import com.calnelio.play.ui.msg.im.detail.ChargeModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.ToastKit;

/** Diamond recharge: the offers from the server; the chosen one is paid through Alipay. */
public class RechargeActivity extends AppCompatActivity {
    /**
     * This same list is handed to RechargeAdapter. The reply's offers are added to it, and
     * notifyDataSetChanged then redraws the grid.
     */
    private final List<RechargeListBean.RechargeListDTO> list = new ArrayList<>();
    private RechargeAdapter adapter;
    private TextView tvDiamond;

    /** type says where the recharge comes from (e.g. "401" the call's gift panel); otherUserId the peer, if any. */
    public static void start(Context context, String type, String otherUserId) {
        Intent intent = new Intent(context, RechargeActivity.class).putExtra("type", type).putExtra("otherUserId", otherUserId);
        // A non-Activity context gets FLAG_ACTIVITY_NEW_TASK, which Android requires to start an
        // activity from outside an activity.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        tvDiamond = findViewById(R.id.tv_diamond);
        RecyclerView rv = findViewById(R.id.rv_recharge);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RechargeAdapter(this, list);
        // A tap records the position and redraws every cell, so the old choice loses its highlight
        // and the new one gains it.
        adapter.setOnItemClickListener((v, position) -> {
            adapter.setSelect(position);
            adapter.notifyDataSetChanged();
        });
        rv.setAdapter(adapter);
        findViewById(R.id.tv_pay).setOnClickListener(v -> pay());
        new ChargeModel().rechargeInfo().subscribe(bean -> {
            tvDiamond.setText(bean.getDiamond() + " 钻石");
            // A null offer list leaves the grid empty, but the balance is still shown.
            if (bean.getRechargeList() != null) list.addAll(bean.getRechargeList());
            adapter.notifyDataSetChanged();
        }, e -> ToastKit.show(e.getMessage()));
    }

    private void pay() {
        Integer select = adapter.getSelect();
        // select stays null until the first tap, so paying without a choice only shows a hint.
        if (select == null) {
            ToastKit.show("请选择充值金额");
            return;
        }
        // select indexes list directly, the same list the adapter draws from.
        RechargeListBean.RechargeListDTO item = list.get(select);
        RechargeAliReq req = new RechargeAliReq.Builder().setCurrencyType("CNY")
                .setOwnMoney(String.valueOf(item.getOwnMoney()))
                .setRechargeId(item.getId())
                .setRechargeMoney(String.valueOf(item.getRechargeMoney()))
                .setExtendParams(getIntent().getStringExtra("type"))
                .setFromUid(getIntent().getStringExtra("otherUserId"))
                .setDriverId("aliDirectDiamond")
                .build();
        // Bound to the main looper so that the result toast runs on the UI thread after the
        // background payment.
        Handler main = new Handler(Looper.getMainLooper());
        new WebModel().doDiamondRechargeAli(req).subscribe(bean -> new Thread(() -> {
            // payV2 blocks until the Alipay flow ends, so it runs on its own thread and not on the
            // main thread.
            Map<String, String> result = new PayTask(this).payV2(bean.getData().getPayStr(), true);
            // The round trip through JSON maps the keys resultStatus, result and memo onto
            // PayResult's fields of the same names.
            PayResult payResult = new Gson().fromJson(new Gson().toJson(result), PayResult.class);
            // Status "9000" shows the pay_already text; any other status shows the memo that came
            // back.
            main.post(() -> ToastKit.show(TextUtils.equals(payResult.getResultStatus(), "9000")
                    ? getString(R.string.pay_already) : payResult.getMemo()));
        }).start(), e -> ToastKit.show(e.getMessage()));
    }
}
