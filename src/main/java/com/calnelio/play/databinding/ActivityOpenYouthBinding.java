/*
 * Declares the activity_open_youth binding's view references, two EditTexts, a MaterialToolbar and
 * a TextView, as final fields set once by the protected constructor.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** Abstract binding for R.layout.activity_open_youth. */
public abstract class ActivityOpenYouthBinding extends ViewDataBinding {
    @NonNull public final EditText etConfirmPsw;
    @NonNull public final EditText etPsw;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final TextView tvOpen;

    /**
     * etConfirmPsw precedes etPsw in alphabetical order; both are EditText, so a caller must not
     * swap them, because the compiler would not notice.
     */
    protected ActivityOpenYouthBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etConfirmPsw, EditText etPsw, MaterialToolbar toolbar, TextView tvOpen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etConfirmPsw = etConfirmPsw;
        this.etPsw = etPsw;
        this.toolbar = toolbar;
        this.tvOpen = tvOpen;
    }
}
