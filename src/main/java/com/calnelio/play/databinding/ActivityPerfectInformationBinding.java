/*
 * Holds typed references to the fifteen views of the activity_perfect_information layout that have
 * ids: a Toolbar, an ImageView, three EditTexts, a RadioGroup with two RadioButtons, five
 * TextViews, a Button and a plain View. Callers use these fields instead of looking views up by
 * id. A subclass resolves the views and passes them to the protected constructor. The constructor
 * stores each one in a final field, so the fields never change after construction.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_perfect_information. */
public abstract class ActivityPerfectInformationBinding extends ViewDataBinding {
    @NonNull public final Button btnCommitInfo;
    @NonNull public final EditText etAge;
    @NonNull public final EditText etInvitationCode;
    @NonNull public final EditText etUserName;
    @NonNull public final ImageView ivHeadImg;
    @NonNull public final RadioButton radioBtnFemale;
    @NonNull public final RadioButton radioBtnMale;
    @NonNull public final RadioGroup radioGroup;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView tv1;
    @NonNull public final TextView tvChangeName;
    @NonNull public final TextView tvChooseAgeTips;
    @NonNull public final TextView tvTextInvitationCode;
    @NonNull public final TextView tvTextNext;
    /**
     * Typed as a plain View rather than a widget subclass, so only generic View methods apply to
     * it.
     */
    @NonNull public final View viewLineInvitationCodeBottom;

    /**
     * Arguments arrive in field-name order rather than layout order, so a subclass must cast its
     * array entries to match this parameter list. _localFieldCount goes straight to
     * ViewDataBinding as the number of observed fields.
     */
    protected ActivityPerfectInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCommitInfo, EditText etAge, EditText etInvitationCode, EditText etUserName, ImageView ivHeadImg, RadioButton radioBtnFemale, RadioButton radioBtnMale, RadioGroup radioGroup, Toolbar toolbar, TextView tv1, TextView tvChangeName, TextView tvChooseAgeTips, TextView tvTextInvitationCode, TextView tvTextNext, View viewLineInvitationCodeBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommitInfo = btnCommitInfo;
        this.etAge = etAge;
        this.etInvitationCode = etInvitationCode;
        this.etUserName = etUserName;
        this.ivHeadImg = ivHeadImg;
        this.radioBtnFemale = radioBtnFemale;
        this.radioBtnMale = radioBtnMale;
        this.radioGroup = radioGroup;
        this.toolbar = toolbar;
        this.tv1 = tv1;
        this.tvChangeName = tvChangeName;
        this.tvChooseAgeTips = tvChooseAgeTips;
        this.tvTextInvitationCode = tvTextInvitationCode;
        this.tvTextNext = tvTextNext;
        this.viewLineInvitationCodeBottom = viewLineInvitationCodeBottom;
    }
}
