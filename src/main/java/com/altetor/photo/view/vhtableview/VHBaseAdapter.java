package com.altetor.photo.view.vhtableview;

import android.view.View;
import android.view.ViewGroup;

/**
 * VHTableView的数据：标题行的每列，内容的行×列单元格
 */
public interface VHBaseAdapter {

	int getContentRows();

	int getContentColumn();

	View getTitleView(int column, ViewGroup parent);

	View getTableCellView(int contentRow, int contentColumn, View view, ViewGroup parent);

	Object getItem(int contentRow);

	void OnClickContentRowItem(int row, View contentRow);
}
