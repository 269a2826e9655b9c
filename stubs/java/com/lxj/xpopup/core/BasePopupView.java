package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Stand-in for XPopup's BasePopupView (com.lxj:xpopup, not served by Maven Central). show() adds
 * the popup as a full-size view over the activity's decor view, with the layout of
 * getImplLayoutId() inside it; dismiss() removes it. No animations, no drag.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleObserver, LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private View implView;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the popup's content sits; each popup type places it its own way. */
    protected FrameLayout.LayoutParams contentParams(ViewGroup.LayoutParams xml) {
        return new FrameLayout.LayoutParams(xml.width, xml.height, Gravity.CENTER);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    /**
     * The popup appears at once with no show animation, whatever popupAnimation holds, and the
     * call does nothing when the host activity is finishing or the popup is already attached.
     */
    public BasePopupView show() {
        Activity activity = activityOf(getContext());
        if (activity == null || activity.isFinishing() || getParent() != null) return this;
        if (!created) {
            created = true;
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            FrameLayout.LayoutParams params = contentParams(implView.getLayoutParams());
            if (popupInfo.popupWidth > 0) params.width = popupInfo.popupWidth;
            implView.setClickable(true);
            addView(implView, params);
            if (Boolean.TRUE.equals(popupInfo.hasShadowBg)) setBackgroundColor(Color.argb(127, 0, 0, 0));
            setFocusableInTouchMode(true);
            onCreate();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (activity instanceof LifecycleOwner) ((LifecycleOwner) activity).getLifecycle().addObserver(this);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        return this;
    }

    public void dismiss() {
        dismissWith(null);
    }

    /**
     * The runnable runs at once after removal, since nothing animates here; XPopup runs it only
     * once the dismiss animation ends.
     */
    public void dismissWith(Runnable after) {
        if (getParent() == null) return;
        ((ViewGroup) getParent()).removeView(this);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (after != null) after.run();
        if (popupInfo.isDestroyOnDismiss) onDestroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.INITIALIZED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) dismiss();
        return !popupInfo.isClickThrough;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
