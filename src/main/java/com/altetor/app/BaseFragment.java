package com.altetor.app;

import android.support.v4.app.Fragment;

/**
 * 主页各标签页Fragment的基类
 */
public abstract class BaseFragment extends Fragment {

	/**
	 * 初始化布局
	 */
	public abstract void initView();

	/**
	 * 初始化监听控件
	 */
	protected void initListener() {
	}

	/**
	 * 初始化数据
	 */
	protected void initData() {
	}
}
