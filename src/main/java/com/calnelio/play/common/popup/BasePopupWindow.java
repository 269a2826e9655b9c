/*
 * Builds a shared popup frame. init inflates a base layout that holds a background view and a menu
 * container. It then asks the subclass for its content through createContentView and adds that
 * content to the menu container. A tap on the background view runs onPopBackGroundClick, which by
 * default dismisses through invokeStopAnim, and every dismissal reaches the onPopWindowDismiss
 * hook. Subclasses must store whatever createContentView reads before they call init, because init
 * calls it at once. Three config methods set size, focus and background, and showAtLocation shifts
 * bottom-aligned popups above a navigation bar.
 */
package com.calnelio.play.common.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.calnelio.play.R;
import com.calnelio.play.common.utils.ViewUtil;

/**
 * Description : PopupWindow基类，处理基础共有的业务
 */

public abstract class BasePopupWindow extends PopupWindow {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected View mLayoutBackground;//背景布局
    protected View mRootView;//根布局
    protected ViewGroup mLayoutMenu;//弹出菜单布局
    /**
     * Shared click handler that reacts only to the background view's id; clicks from any other
     * view id are ignored.
     */
    protected View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId()==R.id.layout_background){
                onPopBackGroundClick();
            }

        }
    };


    public interface PopItemClickListener{
        void onClick(View  view);
    }

    public BasePopupWindow(Context context) {
        super(context);
        this.mContext = context;
        // Each constructor sets the inflater because init and every subclass's createContentView
        // inflate through it.
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public BasePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 获取颜色
     *
     * @param colorResID
     * @return
     */
    protected int getColor(int colorResID) {
        return mContext.getResources().getColor(colorResID);
    }

    /**
     * Must return a view with no parent yet, since init attaches it to the menu container with
     * addView.
     */
    protected abstract View createContentView();

    protected void init(Context context) {
        View rootView = mInflater.inflate(getRootLayout(), null);
        mLayoutBackground = rootView.findViewById(R.id.layout_background);
        mLayoutMenu = (ViewGroup) rootView.findViewById(R.id.layout_menu);
        // Goes through the overridden setContentView(View), so mRootView ends up as the base
        // layout rather than the subclass content.
        setContentView(rootView);
        View contentView = createContentView();
        mLayoutMenu.addView(contentView);
        mLayoutBackground.setOnClickListener(listener);
        // Routes every dismissal, whether from a button, the background or the window itself, to
        // the onPopWindowDismiss hook.
        setOnDismissListener(this::onPopWindowDismiss);
        // Full-screen config is applied at the end of init, so a subclass that wants another size
        // has to call a different config method after init returns.
        setMatchParentConfig();
        invokeStartAnim();
    }

    /**
     * Default background tap handling, which dismisses through invokeStopAnim; subclasses may
     * override it to react differently.
     */
    protected void onPopBackGroundClick(){
        invokeStopAnim();
    };

    private int getRootLayout() {
        int layout = R.layout.layout_base_pop;

        return layout;
    }

    /**
     * 弹出动画
     */
    public  void invokeStartAnim(){

    }

    /**
     * Dismiss path used by the background tap and by subclass buttons, so a subclass can override
     * it to run an exit step before dismissing.
     */
    public  void invokeStopAnim(){
        dismiss();
    }

    public void setContentView(int layoutResID) {
        // A null parent with attachToRoot false gives a detached view, and mRootView stays in step
        // with what the popup shows.
        mRootView = mInflater.inflate(layoutResID, null, false);
        super.setContentView(mRootView);
    }

    @Override
    public void setContentView(View contentView) {
        mRootView = contentView;
        super.setContentView(contentView);
    }

    /**
     * 设置全屏弹出窗口的基本配置<br>
     * Window width and height is MATCH_PARENT;
     */
    protected void setMatchParentConfig() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 设置基本配置
     * Window width  is MATCH_PARENT;window height is WRAP_CONTENT
     */
    protected void setupDefaultConfig() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Window width is MATCH_PARENT;window height is WRAP_CONTENT
     */
    protected void setBaseConfig() {
        setOutsideTouchable(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.BLACK);
        // 255 * 0.3 = 76.5, which truncates to alpha 76 and gives a dim black backdrop instead of
        // the transparent one set by the other config methods.
        dw.setAlpha((int) (255 * 0.3));
        setBackgroundDrawable(dw);
    }

    /**
     * Offsets only the exact gravity values BOTTOM and CENTER|BOTTOM; a combination such as
     * BOTTOM|START is shown at the given y unchanged.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        //有虚拟按键栏的手机从底部弹出PopupWindow时会遮住虚拟按键栏，所以在这里对坐标进行偏移处理
        if (ViewUtil.hasNavBar(mContext) && (gravity == Gravity.BOTTOM || gravity == (Gravity.CENTER | Gravity.BOTTOM))) {
            super.showAtLocation(parent, gravity, x, y + ViewUtil.getNavigationBarHeight(mContext));
        } else {
            super.showAtLocation(parent, gravity, x, y);
        }
    }

    /**
     * 子类可重写此方法
     */
    protected void onPopWindowDismiss() {
    }


}
