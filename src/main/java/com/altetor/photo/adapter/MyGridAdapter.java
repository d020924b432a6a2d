/*
 * Shows a grid of photos from a list of PhotosData, one LocalNetWorkView per cell, inside a frame
 * a quarter of a screen measurement high. getView recycles cells through a ViewHolder tag. It then
 * tags the image view with the item's file name, points the view at Api.pictureUrl and asks the
 * ImageCacheLoader singleton to load that file. The result comes back through GetLocalCallBack,
 * whose success path draws the bitmap only while the view still belongs to the same file.
 */
package com.altetor.photo.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.altetor.photo.R;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.common.LocalNetWorkView;
import com.altetor.photo.constant.Api;
import com.altetor.photo.utils.ImageCacheLoader;
import com.altetor.photo.utils.Tools;
import com.altetor.photo.view.MsgToast;

import java.util.List;

/**
 * GridView也是一种AbsListView的通用容器类，它的用法跟ListView非常相似。
 * GridView可以以多列的方式在屏幕上展示数据，用法上比ListView稍微复杂些，因为这里GridView并不知道要摆放多少列。
 * 等GridView决定好要摆放的列数时，后续子View的添加就跟ListView完全一样了
 * 
 */
public class MyGridAdapter extends BaseAdapter {

	private List<ResultBeans.PhotosData> datas;
	private LayoutInflater mInflater = null;
	private int[] screenPixel;

	public MyGridAdapter(Activity activity, List<ResultBeans.PhotosData> datas) {
		this.datas = datas;
		mInflater = LayoutInflater.from(activity); 
		this.screenPixel = Tools.getScreenPixel(activity);
	}

	@Override
	public int getCount() {
		// datas must not be null; the constructor stores it as given and this call would throw
		// NullPointerException.
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// 声明ViewHolder
		ViewHolder mViewHoder = null;
		if (convertView == null) {
			mViewHoder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.photo_item_layout, null); 
			mViewHoder.ivPhoto = (LocalNetWorkView) convertView.findViewById(R.id.iv_photo);
			mViewHoder.iv_loading = (ImageView) convertView.findViewById(R.id.iv_loading);
			mViewHoder.frameLayout = (FrameLayout) convertView.findViewById(R.id.frame_layout);
		
			// The frame height is set only when the cell is first inflated, because a recycled
			// cell already carries it. For example, a value of 1920 gives 480 pixels.
			mViewHoder.frameLayout.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, screenPixel[1] / 4));
			
			convertView.setTag(mViewHoder);
		} else {
			// 获取Tag
			mViewHoder = (ViewHolder) convertView.getTag();
		}

		// 获取图片对象
		ResultBeans.PhotosData data = datas.get(position);
			// A recycled view still carries the file name of the item it showed before. If that
			// name differs, the old bitmap is cleared so it does not stay visible while the new
			// file loads.
			Object tag = mViewHoder.ivPhoto.getTag();
			if (tag != null) {
				if (!((String)tag).equals(data.fileName)) {
					mViewHoder.ivPhoto.setImageBitmap(null);
				}
			}

			// This tag is what the success callback compares against, so it must be set before the
			// load starts.
			mViewHoder.ivPhoto.setTag(data.fileName);
			mViewHoder.ivPhoto.setFileLocalPath(Api.pictureUrl);
			ImageCacheLoader.getInstance().getLocalImage(data.fileName, mViewHoder.ivPhoto,
					false, true, new ImageCacheLoader.GetLocalCallBack() {
						@Override
						public void localSuccess(Object view) {
							LocalNetWorkView netWorkView = (LocalNetWorkView) view;
							// The load may finish after the cell has been reused for another
							// position. Drawing only when the tag equals the loaded path drops
							// such late results.
							if(netWorkView.getTag().equals(netWorkView.filePath)){
								netWorkView.setImageBitmap(netWorkView.bm);
							}
							
						}

						@Override
						public void localFalse(Object view) {
							// On failure the cell shows the no_data_image background and a toast,
							// and its bitmap is left as it was.
							LocalNetWorkView netWorkView = (LocalNetWorkView) view;
							netWorkView.setBackgroundResource(R.drawable.no_data_image);
							MsgToast.geToast().setMsg("解密失败...");
						}
					});
		return convertView;
	}


	static class ViewHolder {
		LocalNetWorkView ivPhoto = null;
		ImageView iv_loading = null;
		FrameLayout frameLayout;
	}
}
