/*
 * Base for plain activities. In onCreate it secures the window and registers the activity with
 * HuatekBusiness. In onStop it hands the activity to LogicManager.removeTag. In onDestroy it
 * empties DcHttpClient's two bitmap caches and two local queues, then unregisters the activity.
 * Subclasses must supply initView, initListener and initData, and they send Volley requests
 * through executeRequest. They can debounce clicks by calling recodeTime after handling one and
 * checkShortTime before the next; both use the time field. Starts made through startActivity or
 * startActivityForResult all play the same slide-in animation.
 */
package com.altetor.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.altetor.photo.R;
import com.altetor.photo.common.DcHttpClient;
import com.altetor.photo.common.HuatekBusiness;
import com.altetor.photo.common.LogicManager;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

/**
 * 所有页面必须继承此BaseActivity
 *
 */
public abstract class BaseActivity extends Activity{

    // 单击是否多次触发的时间间隔
    private final static long CLICK_INTER_TIME = 800L;
    // 上一次单击的时间
    private long time = 0;
    // 日志标签
    public String actLable = null;
    // 页面标题
    public String mTitleName = "TIELENAME";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE makes Android treat the window as secure, so screenshots and non-secure
        // displays show no content; setting it here gives it to every subclass.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);//防止手机截屏
        HuatekBusiness.instance().addBusiness(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These four calls act on the DcHttpClient instance, not on this activity, so destroying
        // any subclass empties cached bitmaps and queued entries for every screen using that same
        // instance.
        DcHttpClient.getInstance().mBitmapCache.clean();
        DcHttpClient.getInstance().mBitmapCacheNative.clean();
        DcHttpClient.getInstance().mLocalQueue.removeAll();
        DcHttpClient.getInstance().mLocalQueueImage.removeAll();
        HuatekBusiness.instance().removeBusiness(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogicManager.getInstance().removeTag(this);
    }

    public BaseActivity() {
    }

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 初始化监听器
     */
    public abstract void initListener();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 跟新UI（用于handler控制响应事件在UI线程运行） 如果在UI则可以不重写这个方法
     */
    protected void UpdateUi() {
    };

    /**
     * 记录单击的时间
     */
    public void recodeTime(){
        time = System.currentTimeMillis();
    }

    /**
     * 判断距上一次单击是否小于时间间隔
     */
    public boolean checkShortTime(){
        // 过滤连续单击
        if(time > 0){
            // Example: recodeTime at 10000 ms and a check at 10500 ms gives 500 < 800, so true and
            // the click is ignored; a check at 10900 ms gives 900, so false. While time is still
            // 0, with nothing recorded, the result is false.
            if(System.currentTimeMillis() - time < CLICK_INTER_TIME){
                return true;
            }
        }
        return false;
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // overridePendingTransition must follow the start call to replace that transition's
        // default animation; the outgoing screen uses activity_nothing.
        overridePendingTransition(R.anim.right_in, (R.anim.activity_nothing));
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.right_in, (R.anim.activity_nothing));
    }

    @Override
    public void finish() {
        super.finish();
    }


    /**
     *  添加请求
     * @param request
     */
    protected void executeRequest(Request<?> request) {
        // The activity instance becomes the request tag, so the request can be matched to the
        // screen that sent it.
        request.setTag(BaseActivity.this);
        // Volley DefaultRetryPolicy with a 10000 ms timeout, one retry and multiplier 1.0; Volley
        // adds timeout × multiplier before retrying, so the retry waits 20000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        DcHttpClient.getInstance().addRequest(request);
    }

}
