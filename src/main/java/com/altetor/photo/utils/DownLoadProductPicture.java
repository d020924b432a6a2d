package com.altetor.photo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

import com.altetor.photo.R;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.common.DcHttpClient;
import com.altetor.photo.constant.Api;
import com.altetor.photo.view.LoadDialog;
import com.altetor.photo.view.MsgDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 下载产品图片包(zip)到dir，解压到 Api.pictureUrl，成功后保存图片包版本(ProductsPicVersion: "1"全量, "2"增量)
 */
public class DownLoadProductPicture extends AsyncTask<Void, Integer, List<ResultBeans.PadPicPackageVersion>> {

	private final List<ResultBeans.PadPicPackageVersion> urlList;
	private final String dir;
	private final Context mContext;
	private LoadDialog loadDialog;
	private MsgDialog msgDialog;

	public DownLoadProductPicture(List<ResultBeans.PadPicPackageVersion> urllist, String dir, Context context) {
		// The list is copied, so the final size comparison counts exactly the packages this task
		// was given.
		this.urlList = new ArrayList<ResultBeans.PadPicPackageVersion>(urllist);
		this.dir = dir;
		this.mContext = context;
		loadDialog = new LoadDialog(context, R.style.CustomCallDialog);
		loadDialog.setCancelable(false);
		loadDialog.setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onPreExecute() {
		loadDialog.setTextViewInfo("图片下载中,请稍后......");
		loadDialog.show();
	}

	/** 返回下载并解压成功的图片包 */
	@Override
	protected List<ResultBeans.PadPicPackageVersion> doInBackground(Void... params) {
		List<ResultBeans.PadPicPackageVersion> done = new ArrayList<ResultBeans.PadPicPackageVersion>();
		new File(dir).mkdirs();
		File picDir = new File(Api.pictureUrl);
		picDir.mkdirs();
		// One failed package does not stop the rest. Each zip is deleted after its attempt,
		// whether it succeeded or not.
		for (ResultBeans.PadPicPackageVersion info : urlList) {
			File zipFile = new File(dir, info.padPicPackageName + ".zip");
			if (DownLoadZip.downLoad(DownLoadZip.getUrl(info.urlPath), zipFile) && unzip(zipFile, picDir)) {
				done.add(info);
			}
			zipFile.delete();
		}
		return done;
	}

	private boolean unzip(File zipFile, File outDir) {
		try (ZipFile zip = new ZipFile(zipFile)) {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File out = new File(outDir, entry.getName());
				// Directory entries are skipped, and so are entries whose canonical path falls
				// outside outDir, such as "../x". Parent folders are created from file paths
				// instead.
				if (entry.isDirectory() || !out.getCanonicalPath().startsWith(outDir.getCanonicalPath() + File.separator)) {
					continue;
				}
				out.getParentFile().mkdirs();
				// Existing files with the same name are overwritten.
				try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
					byte[] buffer = new byte[8192];
					int len;
					while ((len = in.read(buffer)) != -1) {
						os.write(buffer, 0, len);
					}
				}
			}
			// A failure partway leaves the files already written in place and returns false. The
			// package then counts as not done.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	protected void onPostExecute(List<ResultBeans.PadPicPackageVersion> done) {
		if (loadDialog.isShowing()) {
			loadDialog.dismiss();
		}
		SharedPreferences sp = mContext.getSharedPreferences("ProductsPicVersion", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		for (ResultBeans.PadPicPackageVersion info : done) {
			// Versions are compared as numbers, so "10" is greater than "9.5". A version is stored
			// only when higher, so an older package never lowers it. It is keyed by type, with a
			// default of "0".
			if (Double.parseDouble(info.effectiveVersion) > Double.parseDouble(sp.getString(info.type, "0"))) {
				editor.putString(info.type, info.effectiveVersion);
			}
		}
		editor.commit();
		// The bitmap caches are cleared only when some package changed the pictures, so old images
		// are not shown from cache.
		if (!done.isEmpty()) {
			DcHttpClient.getInstance().mBitmapCache.clean();
			DcHttpClient.getInstance().mBitmapCacheNative.clean();
		}
		msgDialog = new MsgDialog(mContext);
		msgDialog.setTiele("提示");
		// The success text needs every package to succeed. On partial success, the versions of the
		// packages that did succeed are still saved.
		msgDialog.setMsg(done.size() == urlList.size() ? "产品图片更新成功!" : "产品图片下载失败，请稍后重试!");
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
