package com.altetor.photo.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * 订购数量总计（只显示）
 */
public class SumAdapter extends TableAdapter {

	public SumAdapter(Context context, ArrayList<TableRow> table) {
		super(context, table, false);
	}
}
