/*
 * Declares the view references for the activity_login_tel_code layout as final fields, set once in
 * the constructor from views a subclass has already looked up. It exposes two Buttons, a CheckBox,
 * two EditTexts, an ImageView, two LinearLayouts, a Toolbar, four TextViews and the
 * ConstraintLayout clRoot, all marked @NonNull.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_login_tel_code. */
public abstract class ActivityLoginTelCodeBinding extends ViewDataBinding {
    @NonNull public final Button btnCommit;
    @NonNull public final Button btnSendCode;
    @NonNull public final CheckBox cbAgreement;
    /**
     * Also serves as the layout root: the implementation fills it from binding slot 0.
     */
    @NonNull public final ConstraintLayout clRoot;
    @NonNull public final EditText etCode;
    @NonNull public final EditText etTel;
    @NonNull public final ImageView ivTip;
    @NonNull public final LinearLayout llAgreement;
    @NonNull public final LinearLayout llOtherLoginWay;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView tvAgreement;
    @NonNull public final TextView tvOneKeyLogin;
    @NonNull public final TextView tvQqLogin;
    @NonNull public final TextView tvWechatLogin;

    /**
     * Views arrive in alphabetical order of field name, not slot order. Because etCode and etTel
     * are both EditText, swapping them would still compile but would mix up the two fields.
     */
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
}
