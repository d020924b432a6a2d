package com.altetor.photo.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.altetor.photo.R;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.constant.Api;
import com.altetor.photo.view.LoadDialog;
import com.altetor.photo.view.MsgDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载产品数据包(zip)到dir，全部下载成功后交给ExtractorZip解压并入库
 */
public class DownLoadZip extends AsyncTask<Void, Integer, Boolean> {

	private final List<ResultBeans.ProductUpData> urlList;
	private final String dir;
	private final Context mContext;
	private LoadDialog loadDialog;
	private MsgDialog msgDialog;

	public DownLoadZip(List<ResultBeans.ProductUpData> urllist, String dir, Context context) {
		// The list is copied because the same list is handed on to ExtractorZip after the
		// downloads.
		this.urlList = new ArrayList<ResultBeans.ProductUpData>(urllist);
		this.dir = dir;
		this.mContext = context;
		loadDialog = new LoadDialog(context, R.style.CustomCallDialog);
		loadDialog.setCancelable(false);
		loadDialog.setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onPreExecute() {
		loadDialog.setTextViewInfo("下载中,请稍后......");
		loadDialog.show();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		new File(dir).mkdirs();
		for (ResultBeans.ProductUpData data : urlList) {
			// The first failure stops the loop. Zips already downloaded stay until onPostExecute
			// deletes them.
			if (!downLoad(getUrl(data.data_package_path), new File(dir, data.data_package_name + ".zip"))) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (loadDialog.isShowing()) {
			loadDialog.dismiss();
		}
		if (result) {
			new File(Api.liningDir + "extractor/").mkdirs();
			new ExtractorZip(dir, Api.liningDir + "extractor/", mContext, true, urlList).execute();
		} else {
			// This deletes every file in dir, not only those written by this run.
			File[] files = new File(dir).listFiles();
			for (int i = 0; files != null && i < files.length; i++) {
				files[i].delete();
			}
			msgDialog = new MsgDialog(mContext);
			msgDialog.setTiele("提示");
			msgDialog.setMsg("产品数据下载失败，请稍后重试!");
			msgDialog.setOnlyOneBut();
			msgDialog.setButRight("确定");
			msgDialog.setButRightListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					msgDialog.dismiss();
				}
			});
			msgDialog.show();
		}
	}

	/** 服务器上的相对路径补全为完整地址 */
	static String getUrl(String path) {
		// Paths not starting with "http", which also covers "https", get Api.urlHost prefixed.
		// Spaces and non-ASCII characters are then percent-encoded.
		String url = path.startsWith("http") ? path : Api.urlHost + path;
		return EncodeTools.Utf8URLencode(EncodeTools.getEnUrl(url));
	}

	/** 下载url到file，先写临时文件，成功后改名 */
	static boolean downLoad(String url, File file) {
		// Writing to a temporary file means a failed or partial download never replaces an
		// existing file. finally deletes it; after a successful rename it no longer exists.
		File tmp = new File(file.getPath() + ".tmp");
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// 10 s to connect. The 60 s read timeout applies to each read, not to the whole
			// download.
			conn.setConnectTimeout(10 * 1000);
			conn.setReadTimeout(60 * 1000);
			// Any status other than 200 counts as failure and writes nothing.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
				byte[] buffer = new byte[8192];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
			}
			// The old file is removed first because renameTo can fail when the target exists.
			file.delete();
			return tmp.renameTo(file);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			tmp.delete();
		}
	}
}
