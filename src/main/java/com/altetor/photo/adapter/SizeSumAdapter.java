package com.altetor.photo.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * 尺码表每月汇总列（只显示）
 */
public class SizeSumAdapter extends TableAdapter {

	public SizeSumAdapter(Context context, ArrayList<TableRow> table) {
		// Read-only, so every cell is a plain TextView.
		super(context, table, false);
	}
}
