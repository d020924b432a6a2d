package com.altetor.photo.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * 每月订购数量行（可编辑，输入后按尺码比例分配）
 */
public class SizeAssignAdapter extends TableAdapter {

	public SizeAssignAdapter(Context context, ArrayList<TableRow> table) {
		// This uses the editable constructor, so type 0 cells become number inputs.
		super(context, table);
	}
}
