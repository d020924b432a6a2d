/*
 * Shows a fixed list of five guidance entries and opens a different screen when one is tapped.
 * getGuidances builds each entry with an icon, background colour, name and intro, and initData
 * hands the list to OrderGuidanceAdapter. Setup runs in onActivityCreated, after onCreateView has
 * inflated the layout, so getView() returns that layout. onItemClick dispatches on list position
 * alone, so the order of entries in getGuidances must match the order of branches in onItemClick.
 */
package com.altetor.photo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.altetor.app.BaseFragment;
import com.altetor.photo.R;
import com.altetor.photo.adapter.OrderGuidanceAdapter;
import com.altetor.photo.bean.ResultBeans;

import java.util.ArrayList;
import java.util.List;

public class OrderGuidanceFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	/**
	 * Looked up in initView; both initData and initListener use it, so it must be set first.
	 */
	private ListView mXListView;
	private OrderGuidanceAdapter adapter;
	private View mParent;
	/**
	 * Host activity captured in onActivityCreated; used as the context for the adapter and for
	 * every launch intent.
	 */
	private FragmentActivity mFMAct;
	
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mFMAct  = getActivity();
        // Valid here only because onCreateView has already returned the inflated layout.
        mParent = getView();
        
        // Order matters: initData and initListener both dereference mXListView, which initView
        // assigns.
        initView();
        initData();
		initListener();
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_order_guidance_layout, container, false);
		super.onCreate(savedInstanceState);
		return v;
	}

	@Override
	public void initView() {
		mXListView = (ListView) mParent.findViewById(R.id.xlistview);
	}

	@Override
	public void initData() {
		List<ResultBeans.OrderGuidance> guidances = getGuidances();
		adapter = new OrderGuidanceAdapter(mFMAct, guidances);
		mXListView.setAdapter(adapter);
	}
	
	@Override
	public void initListener() {
		mXListView.setOnItemClickListener(this);
	}
	
	/**
	 * Returns a new list of five entries in display order; each entry's index is the position
	 * onItemClick tests, so reordering or inserting entries here must be mirrored there.
	 */
	private List<ResultBeans.OrderGuidance> getGuidances(){
		List<ResultBeans.OrderGuidance> guidances = new ArrayList<ResultBeans.OrderGuidance>();
		ResultBeans.OrderGuidance orderGuidance = new ResultBeans.OrderGuidance();
        orderGuidance.iconId = R.drawable.img_mendian;
        orderGuidance.bgColor = R.color.color_da7684;
        orderGuidance.itemName = "店铺群产品组合";
        orderGuidance.itemIntro = "按照不同的店铺群类型、规模及用户的选择，显示产品清单";
        guidances.add(orderGuidance);
        
        orderGuidance = new ResultBeans.OrderGuidance();
        orderGuidance.iconId = R.drawable.img_banqiang;
        orderGuidance.bgColor = R.color.color_e2c237;
        orderGuidance.itemName = "产品板墙组合";
        orderGuidance.itemIntro = "按照大类、系列、子系列等筛选条件查看符合的产品板墙信息";
        guidances.add(orderGuidance);
        
        orderGuidance = new ResultBeans.OrderGuidance();
        orderGuidance.iconId = R.drawable.img_peixun;
        orderGuidance.bgColor = R.color.color_90c0fa;
        orderGuidance.itemName = "产品培训指引";
        orderGuidance.itemIntro = "重点产品展示，与产品经理培训顺序相同，可直接查看";
        guidances.add(orderGuidance);
        
        orderGuidance = new ResultBeans.OrderGuidance();
        orderGuidance.iconId = R.drawable.bg_top;
        orderGuidance.bgColor = R.color.color_bg_top;
        orderGuidance.itemName = "全国TOP展示";
        orderGuidance.itemIntro = "汇总所有产品全国范围内的订购数量，展示前五十排名的产品";
        guidances.add(orderGuidance);
        
        orderGuidance = new ResultBeans.OrderGuidance();
        orderGuidance.iconId = R.drawable.bg_amark;
        orderGuidance.bgColor = R.color.color_bg_amark;
        orderGuidance.itemName = "产品标记A汇总";
        orderGuidance.itemIntro = "汇总产品标记为A的数量，展示标记数量最多的前五十排名的产品";
        guidances.add(orderGuidance);
		return guidances;
	}

	/**
	 * Positions 0 to 4 open the screens for the five entries in getGuidances order; any other
	 * position does nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		adapter.getItem(position);
		if(position == 0){
			Intent intent = new Intent(mFMAct, StoreCombinationActivity1.class);
			startActivity(intent);
		}else if(position == 1){
			Intent intent = new Intent(mFMAct, BoardWallSelectActivity.class);
			startActivity(intent);
		}else if(position == 2){
			Intent intent = new Intent(mFMAct, ProductEducationActivity.class);
			startActivity(intent);
		}else if(position == 3){
			Intent intent = new Intent(mFMAct, TopProductDisplay.class);
			startActivity(intent);
		}else if(position == 4){
			Intent intent = new Intent(mFMAct, AmarkDiaplayActivity.class);
			startActivity(intent);
		}
	}
}
