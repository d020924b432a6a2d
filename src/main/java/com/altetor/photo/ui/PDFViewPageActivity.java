/*
 * Shows a PDF whose relative path arrives in the "pdfUrl" intent extra. onCreate binds the views,
 * reads the extra, shows a loading dialog and starts a DownLoadPDFFile task, handing it the server
 * URL, a local directory and file name, and mHandler. When mHandler receives code 85 it hides the
 * dialog and opens the local file in the PDFView. The download's directory and file name and the
 * path showPDFFile opens are all built from downloadUrl, so they must stay in step. Page changes
 * are only logged.
 */
package com.altetor.photo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnPageChangeListener;
import com.altetor.app.BaseActivity;
import com.altetor.photo.R;
import com.altetor.photo.constant.Api;
import com.altetor.photo.utils.DownLoadPDFFile;
import com.altetor.photo.view.LoadDialog;
import com.altetor.photo.view.MsgToast;
import com.altetor.photo.view.TitleView;

import java.io.File;

public class PDFViewPageActivity extends BaseActivity implements OnPageChangeListener{

	private static final String TAG = "PDFViewPageActivity";
	
	private TitleView mCommTitle;
	private PDFView pdfView;
	private WebView webview;
    private String downloadUrl;
    private File pdfFile;
	private LoadDialog loadDialog;
	
	/**
	 * Created on the thread that builds the activity, so handleMessage runs on the UI thread; only
	 * code 85 is acted on, and any other code is ignored.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
	    	switch (msg.what) {
			case 85:
				dismisLoadDoalog();
				showPDFFile();
				break;
			default:
				break;
			}
	    }
	};
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdfviewpage);
		
		initView();
		initListener();
		initData();
		// Must come after initData, because the download reads downloadUrl, which initData fills
		// from the intent.
		downloadPDFFile();
	}
	

	@Override
	public void initView() {
	    mCommTitle = (TitleView) findViewById(R.id.tv_comm_title);
	    pdfView = (PDFView) findViewById(R.id.pdfView);
	    webview = (WebView) findViewById(R.id.webview);
	    
	    // Created here but shown only by downloadPDFFile and hidden when mHandler gets code 85.
	    loadDialog = new LoadDialog(PDFViewPageActivity.this, R.style.CustomCallDialog);
	    loadDialog.setTextViewInfo("正在获取,请稍后......");
	}

	@Override
	public void initListener() {
		mCommTitle.setTitleViewBackButton(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	@Override
	public void initData() {
		mCommTitle.setTitle("通知详情");
		Intent mIntent = getIntent();
		// Without the extra, downloadUrl stays null and downloadPDFFile shows a toast instead of
		// starting a download.
		if(mIntent.hasExtra("pdfUrl")){
			downloadUrl = mIntent.getStringExtra("pdfUrl");
		}
	}
	
	/**
	 * 根据PDF文件地址加载PDF文档
	 */
	private void loadPDFByWebView(){
		if(!TextUtils.isEmpty(downloadUrl)){
    		/**
    		 * 以下设置解决缩放
    		 * 
    		 * setUseWideViewPort() 方法设置webview推荐使用的窗口，使html界面自适应屏幕。
    		 * setLoadWithOverviewMode()方法是设置webview加载的页面的模式
         	 * 
         	 * WebSetting类中的setJavaScriptEnabled()方法可以使webview支持javacscript脚本
         	 */
		    webview.setWebChromeClient(new WebChromeClient());
		    webview.getSettings().setUseWideViewPort(true);//设置webview推荐使用的窗口
		    webview.getSettings().setLoadWithOverviewMode(true);//设置webview加载的页面模式 
		    webview.getSettings().setSupportZoom(true);
		    webview.getSettings().setJavaScriptEnabled(true);//设置webview支持javascript脚本
		    // A cached copy is used when one exists, even if stale; the network is used only when
		    // nothing is cached.
		    webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		    webview.loadUrl(downloadUrl);
		}else{
			MsgToast.geToast().setMsg("PDF文件地址不存在！");
		}
	}
	
	/**
	 * 下载PDF文件
	 */
	private void downloadPDFFile(){
		showLoadDialog();
		if(!TextUtils.isEmpty(downloadUrl)){
			// The full URL is Api.urlHost followed by the relative path, and the file name is that
			// path plus ".pdf", which is the same name showPDFFile looks for under
			// Api.MessagePDFUrl.
			DownLoadPDFFile downLoadPDFFile = new DownLoadPDFFile(PDFViewPageActivity.this, (Api.urlHost+downloadUrl),
					Api.MessagePDFUrl, (downloadUrl+".pdf"), mHandler);
			downLoadPDFFile.execute();
		}else{
			MsgToast.geToast().setMsg("PDF文件地址不存在！");
		}
	}
	
	/**
	 * 显示PDFView 控件
	 */
	private void showPDFFile(){
		// Built by plain concatenation from the same pieces given to the download task; if no file
		// exists at that path, nothing is shown and no message appears.
		pdfFile = new File(Api.MessagePDFUrl+downloadUrl+".pdf");
		if(pdfFile.exists()){
	        // This activity is registered as the page listener, so onPageChanged receives each
	        // page change.
	        pdfView.fromFile(pdfFile).defaultPage(1).onPageChange(PDFViewPageActivity.this).load();
		}
	}
	
	/**
	 * 显示加载框
	 */
	private void showLoadDialog(){
		// The isShowing checks make repeated show or dismiss calls harmless.
		if(loadDialog != null && !loadDialog.isShowing()){
			loadDialog.show();
		}
	}
	
	/**
	 * 隐藏加载框
	 */
	private void dismisLoadDoalog(){
		if(loadDialog != null && loadDialog.isShowing()){
			loadDialog.dismiss();
		}
	}
	
	@Override
	public void onPageChanged(int page, int pageCount) {
		// Only writes the current page and the page count to the log.
		Log.d(TAG, page+"/"+pageCount+" 页");
	}
}
