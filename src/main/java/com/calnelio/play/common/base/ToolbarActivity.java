/*
 * Sets up the bound toolbar as the support action bar after the superclass onCreate has run, then
 * applies StatusBarCompat. The built-in title is hidden, so titles are shown through tvTitle via
 * setTvTitle, which does nothing when that view is missing. Overriding isBack adds a back icon,
 * and a tap on the home item calls onBackPressed.
 */
package com.calnelio.play.common.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.calnelio.play.R;
import com.calnelio.play.common.StatusBarCompat;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarActivity<P extends BasePresenter, M> extends BaseActivity<P, M>
        implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.appbar_layout)
    protected AppBarLayout mAppBar;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.tv_title)
    protected TextView tvTitle;

    private void initToolBar() {
        // Only the toolbar and the app bar are required; if either is missing, creation fails
        // here, while tvTitle may be absent.
        if (toolbar == null || mAppBar == null) {
            throw new IllegalStateException("The subclass of ToolbarActivity must contain a toolbar.");
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            // The back icon is set only when the action bar exists and isBack returns true.
            if (isBack()) {
                toolbar.setNavigationIcon(R.mipmap.icon_back_black);
            }
        }
        toolbar.setOnMenuItemClickListener(this);
    }

    protected Toolbar getToolbar() {
        return toolbar;
    }

    protected TextView getTvTitle() {
        return tvTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolBar();
        StatusBarCompat.compat(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void setTvTitle(String text) {
        if (tvTitle != null) {
            tvTitle.setText(text);
        }

    }

    protected void setTvTitle(int resId) {
        if (tvTitle != null) {
            tvTitle.setText(resId);
        }
    }

    protected boolean isBack(){
        return false;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return true;
    }
}
