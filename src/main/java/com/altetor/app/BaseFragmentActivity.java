/*
 * Base for activities that host fragments, built on FragmentActivity. Like the plain base, it
 * secures the window and registers with HuatekBusiness in onCreate, hands itself to
 * LogicManager.removeTag in onStop, and unregisters in onDestroy. Unlike the plain base, it leaves
 * DcHttpClient's caches and queues untouched on destroy and has no click debouncing. The init and
 * UpdateUi hooks are empty defaults, so subclasses override only the ones they need.
 */
package com.altetor.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import com.altetor.photo.R;
import com.altetor.photo.common.DcHttpClient;
import com.altetor.photo.common.HuatekBusiness;
import com.altetor.photo.common.LogicManager;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

/**
 * 所有包含fragment的Activity页面必须继承此BaseFragmentActivity
 * 
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    // 页面标题
    public String mTitleName = "TIELENAME";
    // 日志标签
    public String actLable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);//防止手机截屏
        HuatekBusiness.instance().addBusiness(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HuatekBusiness.instance().removeBusiness(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogicManager.getInstance().removeTag(this);
    }

    /**
     * 初始化布局
     */
    protected void initView() {
    };

    /**
     * 初始化监听控件
     */
    protected void initListener() {
    };

    /**
     * 初始化数据
     */
    protected void initData() {
    };

    /**
     * 更新界面
     */
    protected void UpdateUi() {
    };

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // This is the same slide-in transition as the plain base; the three-argument overload
        // below starts a screen without it.
        overridePendingTransition(R.anim.right_in, (R.anim.activity_nothing));
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.right_in, (R.anim.activity_nothing));
    }

    // 启动页面但不使用切换动画
    public void startActivityForResult(Intent intent, int requestCode,
                                       int defautl) {
        // Calls the superclass two-argument version directly, bypassing this class's override, so
        // no transition override runs; the third argument is never read.
        super.startActivityForResult(intent, requestCode);
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }


    /**
     * 添加请求
     * 
     * @param request
     */
    protected void executeRequest(Request<?> request) {
        request.setTag(BaseFragmentActivity.this);
        // Same policy as the plain base: a 10 s first timeout and a single retry, with this
        // activity as the tag.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        DcHttpClient.getInstance().addRequest(request);
    }

}
