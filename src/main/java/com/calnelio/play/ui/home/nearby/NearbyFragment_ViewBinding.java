/*
 * Looks up the fragment's three views in the inflated layout on construction and nulls them again
 * on unbind, so the constructor must run after inflation and unbind may run once only.
 */
package com.calnelio.play.ui.home.nearby;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnelio.play.R;
import com.calnelio.play.common.widget.HomeRecyclerView;

/** ButterKnife binding of NearbyFragment's @BindView fields (fragment_nearby). */
public class NearbyFragment_ViewBinding implements Unbinder {
    private NearbyFragment target;

    /**
     * Each lookup throws if the id is missing or the view has another type, and the quoted field
     * name goes into that message.
     */
    public NearbyFragment_ViewBinding(NearbyFragment target, View source) {
        this.target = target;
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SwipeRefreshLayout.class);
        target.recyclerNearby = Utils.findRequiredViewAsType(source, R.id.recycler_nearby, "field 'recyclerNearby'", HomeRecyclerView.class);
    }

    @Override
    public void unbind() {
        NearbyFragment target = this.target;
        // A second unbind throws instead of passing silently, because target was already nulled by
        // the first.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;
        target.ivLike = null;
        target.refreshView = null;
        target.recyclerNearby = null;
    }
}
