package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnelio.play.R;

/**
 * Abstract binding for R.layout.activity_login_tel_code.
 */
public abstract class ActivityLoginTelCodeBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCommit;

    @NonNull
    public final Button btnSendCode;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etTel;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final LinearLayout llAgreement;

    @NonNull
    public final LinearLayout llOtherLoginWay;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvOneKeyLogin;

    @NonNull
    public final TextView tvQqLogin;

    @NonNull
    public final TextView tvWechatLogin;

    protected ActivityLoginTelCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCommit, Button btnSendCode, CheckBox cbAgreement, ConstraintLayout clRoot, EditText etCode, EditText etTel, ImageView ivTip, LinearLayout llAgreement, LinearLayout llOtherLoginWay, Toolbar toolbar, TextView tvAgreement, TextView tvOneKeyLogin, TextView tvQqLogin, TextView tvWechatLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.btnSendCode = btnSendCode;
        this.cbAgreement = cbAgreement;
        this.clRoot = clRoot;
        this.etCode = etCode;
        this.etTel = etTel;
        this.ivTip = ivTip;
        this.llAgreement = llAgreement;
        this.llOtherLoginWay = llOtherLoginWay;
        this.toolbar = toolbar;
        this.tvAgreement = tvAgreement;
        this.tvOneKeyLogin = tvOneKeyLogin;
        this.tvQqLogin = tvQqLogin;
        this.tvWechatLogin = tvWechatLogin;
    }

    @NonNull
    public static ActivityLoginTelCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginTelCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_tel_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginTelCodeBinding bind(@NonNull View view) {
        return (ActivityLoginTelCodeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login_tel_code);
    }
}
