/*
 * Abstract base for the activity_mine_certification binding, without view fields; the constructor
 * just forwards the component, root and local field count to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_mine_certification. */
public abstract class ActivityMineCertificationBinding extends ViewDataBinding {

    protected ActivityMineCertificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
