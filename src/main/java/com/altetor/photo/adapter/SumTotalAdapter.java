package com.altetor.photo.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * 每月订购数量行，由尺码表汇总得出（只显示）
 */
public class SumTotalAdapter extends TableAdapter {

	public SumTotalAdapter(Context context, ArrayList<TableRow> table) {
		super(context, table, false);
	}
}
