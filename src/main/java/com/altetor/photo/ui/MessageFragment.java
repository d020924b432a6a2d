package com.altetor.photo.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.altetor.app.BaseFragment;
import com.altetor.app.DcApplication;
import com.altetor.photo.R;
import com.altetor.photo.adapter.MessageAdapter;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.request.DcNetWorkUtils;
import com.altetor.photo.utils.ShareDataUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment implements View.OnClickListener {

	private FragmentActivity mFMAct;
	public List<ResultBeans.MessageItem> data = new ArrayList<ResultBeans.MessageItem>(); // 列表数据
	private MessageAdapter adapter;
	private ListView mListView;
	private LinearLayout ll_no_net_layout;
	private ViewFlipper mVF;
	private View mParent;
	private String areaId = "";

	/**
	 * 初始化控件、数据和监听器
	 * 
	 * @param savedInstanceState
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mFMAct = getActivity();
		mParent = getView();
		initView();
		initData();
		initListener();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.message_activity_layout, container, false);
		super.onCreate(savedInstanceState);
		return v;
	}

	@Override
	public void initView() {
		mListView = (ListView) mParent.findViewById(R.id.xlistview);
		ll_no_net_layout = (LinearLayout) mParent.findViewById(R.id.ll_no_net_layout);
		mVF = (ViewFlipper) mParent.findViewById(R.id.viewFlipper);
	}

	@Override
	public void initData() {
		adapter = new MessageAdapter(mFMAct);
		mListView.setAdapter(adapter);
		areaId = ShareDataUtils.getSharedStringData(mFMAct, "LINING", "areaID");
		RequestList();
	}

	/**
	 * 初始化按钮事件
	 */
	@Override
	public void initListener() {
		ll_no_net_layout.setOnClickListener(this);
	}

	/**
	 * 把获取到的数据显示在界面
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 获取通知消息信息成功
			case 14:
				List<ResultBeans.MessageItem> datas = (List<ResultBeans.MessageItem>) msg.obj;
				setData(datas); // 填充数据，显示在界面上
				break;

			// 获取通知消息信息失败
			case 15:
				DcApplication.showToastShort((String) msg.obj);
				mVF.setDisplayedChild(2);
				break;

			// 以下失败时的处理
			case 10000:
				DcApplication.showToastShort((String) msg.obj);
				mVF.setDisplayedChild(3);
				break;
			case 10001:
				DcApplication.showToastShort((String) msg.obj);
				mVF.setDisplayedChild(3);
				break;
			case 10002:
				DcApplication.showToastShort((String) msg.obj);
				mVF.setDisplayedChild(3);
				break;
			case 10004:
				DcApplication.showToastShort((String) msg.obj);
				mVF.setDisplayedChild(3);
				break;
			case 10003:
				DcApplication.showToastShort((String) msg.obj);
				mVF.setDisplayedChild(3);
				break;
			default:
				break;
			}
		}
	};

	private void RequestList() {
		mVF.setDisplayedChild(1);
		DcNetWorkUtils.getMessageInfo(mFMAct, areaId, mHandler);

	}

	private void setData(List<ResultBeans.MessageItem> datas) {
		data.clear();
		mVF.setDisplayedChild(0);
		data.addAll(datas);
		adapter.setData(data);
		if (data.size() == 0) {
			mVF.setDisplayedChild(2);
		}
	}

	/**
	 * 设置点击请求
	 * 
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_no_net_layout:
			RequestList();
			break;

		default:
			break;
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden) {
			DcNetWorkUtils.getMessageInfo(mFMAct, areaId, mHandler);

		}
		super.onHiddenChanged(hidden);
	}
}
