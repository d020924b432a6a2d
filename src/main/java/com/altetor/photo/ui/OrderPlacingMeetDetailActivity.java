/*
 * Shows a title bar and a WebView that loads an HTML page bundled in the app's assets. onCreate
 * sets the layout before initView looks up the views. initData configures the WebView settings
 * before calling loadUrl, so the page starts with JavaScript, DOM storage, app cache, databases
 * and geolocation enabled. The title's back button closes the activity.
 */
package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.altetor.app.BaseActivity;
import com.altetor.photo.R;
import com.altetor.photo.view.TitleView;

public class OrderPlacingMeetDetailActivity extends BaseActivity {

	private TitleView mCommTitle;

	private WebView mWebView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_plact_detail_layout);
		initView();
		initData();
		initListener();
	}

	@Override
	public void initView() {
		mCommTitle = (TitleView) findViewById(R.id.tv_comm_title);
		
		mWebView = (WebView) findViewById(R.id.webview);
	}

	@Override
	public void initListener() {
		mCommTitle.setTitleViewBackButton(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void initData() {
		mCommTitle.setTitle("订货会活动说明");
		
		WebSettings webSettings = mWebView.getSettings();
		//启用JS
		webSettings.setJavaScriptEnabled(true);
		//启用DOM存储
		webSettings.setDomStorageEnabled(true);
		// 开启 Application Caches 功能
		webSettings.setAppCacheEnabled(true);
		// 设置 Application Caches 缓存目录
		String appCachePath = this.getApplicationContext().getDir("cache", MODE_PRIVATE).getPath();
		// The cache lives in a private app directory named "cache", which getDir creates if it
		// does not exist.
		webSettings.setAppCachePath(appCachePath);
		// 设置 Application Caches 缓存模式
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		// 1024*1024*10 = 10,485,760 bytes, i.e. a 10 MB cap.
		webSettings.setAppCacheMaxSize(1024*1024*10);// 设置 Application Caches 最大容量
		//设置可以访问文件
		webSettings.setAllowFileAccess(true);
		//启用数据库
		webSettings.setDatabaseEnabled(true);
		// This private directory is also reused below as the geolocation database path.
		String dbPath = this.getApplicationContext().getDir("database", MODE_PRIVATE).getPath();
		webSettings.setDatabasePath(dbPath);
		//启用地理定位
		webSettings.setGeolocationEnabled(true);
		//设置定位的数据库路径
		webSettings.setGeolocationDatabasePath(dbPath);
		//开启插件
        webSettings.setPluginsEnabled(true);
        //渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //是否自动打开的新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		
		mWebView.loadUrl("file:///android_asset/www/load.html");
	}

}
