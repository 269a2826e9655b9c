/*
 * Shows a list of menu items with a cancel button inside the base popup. Picking a row passes that
 * row's type to an optional listener and then dismisses. Cancel or a background tap dismisses
 * without a callback, and each dismissal unbinds the views.
 */
package com.calnelio.play.common.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnelio.play.R;

import java.util.List;

public class IOSItemMenuPopWindowV2 extends BasePopupWindow {

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    @BindView(R.id.rvc)
    RecyclerView rvc;

    private List<RespWindowItem> mlist;
    private Unbinder unbinder;
    private PopClickListener<Integer> itemClickListener;

    public IOSItemMenuPopWindowV2(Context context, List<RespWindowItem> mlist) {
        super(context);
        // Stored before init because init calls createContentView, which builds the adapter from
        // mlist.
        this.mlist = mlist;
        init(context);
    }

    @Override
    protected View createContentView() {
        View mContentView = mInflater.inflate(R.layout.pop_item_menu_ios_v2, null, false);
        unbinder = ButterKnife.bind(this, mContentView);
        rvc.setLayoutManager(new LinearLayoutManager(mContext));
        ListItemMenuAdapterV2 mCameraAdapterV2 = new ListItemMenuAdapterV2(mlist);
        rvc.setAdapter(mCameraAdapterV2);

        // itemClickListener is read at click time, so setOnItemClickListener can be called after
        // construction; the popup dismisses whether or not a listener is set.
        mCameraAdapterV2.setOnItemClickListener((type)->{
            if (itemClickListener != null){
                itemClickListener.onClick(type);
            }
            invokeStopAnim();
        });

        return mContentView;
    }

    @OnClick({R.id.tv_cancel})
    public void onClick() {
        invokeStopAnim();
    }

    @Override
    protected void onPopWindowDismiss() {
        super.onPopWindowDismiss();
        // Clears rvc and mTvCancel through the unbinder kept from bind; calling unbind a second
        // time throws.
        unbinder.unbind();
    }

    public void setOnItemClickListener(PopClickListener<Integer> listener){
        this.itemClickListener = listener;
    }
}
