/*
 * Application object that runs at startup. It keeps static references to its base context and to
 * itself, starts ConstantType.init on a separate thread, initialises DcHttpClient with the
 * context, and sets up a file logger plus an exception handler. Static helpers then forward toast
 * text to MsgToast. They also read the stored phone, user code and district code through
 * ShareDataUtils, using the saved context.
 */
package com.altetor.app;

import android.app.Application;
import android.content.Context;

import com.altetor.photo.common.DcHttpClient;
import com.altetor.photo.constant.Api;
import com.altetor.photo.constant.ConstantType;
import com.altetor.photo.utils.Logger;
import com.altetor.photo.utils.ShareDataUtils;
import com.altetor.photo.view.MsgToast;

/**
 * 应用程序Application类
 * 
 */
public class DcApplication extends Application {

    public static Context mContext;
    private static DcApplication mApplication;
	private Logger mLogger;

    @Override
    public void onCreate() {
        super.onCreate();
        // The static fields are set first so the getters and getInstance work for code running
        // after onCreate; before it runs they are null.
        mContext = getBaseContext();
        mApplication = DcApplication.this;


		// The thread is never joined, so client and logger setup continue at once and may run
		// before ConstantType.init finishes.
		new Thread(){    
		@Override  
		public void run() { 
        ConstantType.init();
		}}.start();

        DcHttpClient.getInstance().init(mContext);
		//log初始化
		mLogger = Logger.getLogger("lining");
		Logger.tag = "LINING";
		// concat adds no separator, so Api.liningDir must end in one for the log to land in a logs
		// subfolder.
		String fileName = Api.liningDir.concat("logs/outDebug.log");
		mLogger.initLogWriter(fileName);
		mLogger.initExceptionHandler(this);
	    
    }

    /**
     * 获取此类的实例
     */
    public static synchronized DcApplication getInstance() {
        // Returns null if called before onCreate has run.
        return mApplication;
    }

    /**
     * 自定义Toast
     *
     * @param msg
     */
    public static void showToastLong(String msg) {
        MsgToast.geToast().setLongMsg(msg);
    }

    public static void showToastLong(int msg) {
        MsgToast.geToast().setLongMsg(msg);
    }

    public static void showToastShort(String msg) {
        MsgToast.geToast().setMsg(msg);
    }

    public static void showToastShort(int msg) {
        MsgToast.geToast().setMsg(msg);
    }

    public static void cancelToast() {
        MsgToast.geToast().cancel();
    }



    /**
     * 获取用户账号
     * @return
     */
    public static String getUserPhone(){
    	// All three getters read the store named LINING, under the keys phone, userCode and
    	// districtCode.
    	return ShareDataUtils.getSharedStringData(mContext, "LINING", "phone");
    }

    /**
     * 获取用户代码
     * @return
     */
    public static String getUserCode(){
        return ShareDataUtils.getSharedStringData(mContext, "LINING", "userCode");
    }

    /**
     * 获取区域码
     * @return
     */
    public static String getUserDistrict(){
        return ShareDataUtils.getSharedStringData(mContext, "LINING", "districtCode");
    }

}
