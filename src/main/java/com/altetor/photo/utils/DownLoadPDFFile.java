package com.altetor.photo.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.altetor.photo.view.MsgToast;

import java.io.File;

/**
 * 下载通知的PDF文件到 dir + fileName，结束后发送消息85
 */
public class DownLoadPDFFile extends AsyncTask<Void, Integer, Boolean> {

	private final String url;
	private final File file;
	private final Handler handler;

	public DownLoadPDFFile(Context context, String url, String dir, String fileName, Handler handler) {
		this.url = url;
		this.file = new File(dir, fileName);
		this.handler = handler;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// The directory must exist before downLoad writes its temporary file there.
		file.getParentFile().mkdirs();
		return DownLoadZip.downLoad(EncodeTools.Utf8URLencode(EncodeTools.getEnUrl(url)), file);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (!result) {
			MsgToast.geToast().setMsg("PDF文件下载失败!");
		}
		// 85 is sent on success and on failure alike. Only the toast tells the two apart.
		handler.sendEmptyMessage(85);
	}
}
