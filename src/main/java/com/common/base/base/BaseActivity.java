package com.common.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.common.base.R;
import com.common.base.tools.obj.ToolbarFactory;
import com.common.base.tools.utils.event.BindEventBus;
import com.common.base.tools.utils.event.BindNotScreenShot;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;

public abstract class BaseActivity<VB extends ViewBinding> extends BaseSelectPicActivity {
    public final String TAG = getClass().getSimpleName();
    public Context mContext;
    /** Statistics node of the page that opened this one: the "father_node" extra, or the same key in the "bundle" extra. */
    public String fatherNode = "";
    private VB viewBinding;

    public abstract VB viewBinding();

    public VB getViewBinding() {
        return viewBinding;
    }

    public AppCompatActivity getBaseActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (getClass().isAnnotationPresent(BindNotScreenShot.class)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        String node = getIntent().getStringExtra("father_node");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (node == null && bundle != null) node = bundle.getString("father_node");
        if (node != null) fatherNode = node;
        viewBinding = viewBinding();
        setContentView(viewBinding.getRoot());
        if (getClass().isAnnotationPresent(BindEventBus.class)) EventBus.getDefault().register(this);
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getClass().isAnnotationPresent(BindEventBus.class)) EventBus.getDefault().unregister(this);
    }

    public void initData() {
    }

    public void initListener() {
    }

    /** Makes toolbar the action bar with title; back goes back, other toolbar items go to menuItemClick. */
    public void setToolbarUp(MyToolbar toolbar, String title) {
        ToolbarFactory.Companion.build(toolbar, this).setBack(() -> {
            onBackPressed();
            return Unit.INSTANCE;
        }, false, R.drawable.ic_back);
        toolbar.setTitle(title);
        toolbar.setOnOptionItemClickListener(v -> {
            if (v.getId() == R.id.back) onBackPressed();
            else menuItemClick(v);
        });
    }

    /** Called for clicks on the toolbar's menu item. */
    public void menuItemClick(View v) {
    }

    /** Transparent status bar, with dark status bar text when darkFont is true. */
    public void initStatus(boolean darkFont) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(darkFont).init();
    }

    /** Switches the status bar text between dark (true) and light (false). */
    public void setStatus(boolean darkFont) {
        ImmersionBar.with(this).statusBarDarkFont(darkFont).init();
    }
}
