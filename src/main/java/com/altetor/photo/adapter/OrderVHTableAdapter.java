/*
 * Supplies the title row and the body cells of a table view whose column headers come from
 * titleList and whose rows come from dataList. Each inner list of dataList is one row, indexed by
 * the same column number as the titles. Column 0 is a narrow column that shows a series name.
 * Every other column is a third of the screen wide and holds a grid of that cell's products for
 * the month named in the column's title. Both view methods inflate a fresh layout on each call and
 * fill it from the two lists. Row clicks do nothing.
 */
package com.altetor.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.bean.ResultBeans;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.utils.Tools;
import com.altetor.photo.view.GrapeGridview;
import com.altetor.photo.view.vhtableview.VHBaseAdapter;

import java.util.List;

public class OrderVHTableAdapter implements VHBaseAdapter {

    private Context context;
    private LayoutInflater mInflater = null;
    /**
     * One third of the screen width in whole pixels, used for every column after the first; for
     * example 1080 gives 360, and 1081 also gives 360 because of integer division.
     */
    private int itemWidth;
    private List<String> titleList;
    /**
     * The outer index is the row and the inner index is the column, so each inner list needs an
     * entry for every title index that gets drawn; entries may be null.
     */
    private List<List<ResultBeans.ProductTableInfo>> dataList;
    /**
     * The storage manager, user ID and order department are not used here; each non-empty data
     * cell hands them to its OrderTableProductAdapter.
     */
    private StorageManager storageManager;
    private String orderDepartment;
    private String userID;

    public OrderVHTableAdapter(Context mContext, int screenwidth, List<String> titleList, List<List<ResultBeans.ProductTableInfo>> dataList, StorageManager storageManager, String userID, String orderDepartment) {
        mInflater = LayoutInflater.from(mContext);
        this.context = mContext;
        this.itemWidth = screenwidth / 3;
        this.titleList = titleList;
        this.dataList = dataList;
        this.storageManager = storageManager;
        this.userID = userID;
        this.orderDepartment = orderDepartment;
    }


    /**
     * Returns the whole row list for the row, not a single cell.
     */
    @Override
    public Object getItem(int contentRow) {
        return dataList.get(contentRow);
    }

    @Override
    public int getContentRows() {
        return dataList.size();
    }

    /**
     * The column count comes from the titles alone, so titleList sets the table width, and each
     * row's list must be at least that long or getTableCellView fails with an index error.
     */
    @Override
    public int getContentColumn() {
        return titleList.size();
    }

    @Override
    public void OnClickContentRowItem(int row, View contentRow) {

    }

    /**
     * Column 0 gets a fixed width from Tools.dip2px(context, 30) and every other column gets
     * itemWidth, so the headers line up with the cells built below.
     */
    @Override
    public View getTitleView(int column, ViewGroup parent) {
        TitleViewHolder titleHolder = new TitleViewHolder();
        View convertView = mInflater.inflate(R.layout.product_table_month_item_layout, null);
        titleHolder.month = (TextView) convertView.findViewById(R.id.month);
        titleHolder.monthLayout = (RelativeLayout) convertView.findViewById(R.id.monthLayout);
        if (column == 0) {
            ViewGroup.LayoutParams params = titleHolder.monthLayout.getLayoutParams();
            params.width = Tools.dip2px(context, 30);
            titleHolder.monthLayout.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = titleHolder.monthLayout.getLayoutParams();
            params.width = itemWidth;
            titleHolder.monthLayout.setLayoutParams(params);
        }
        String monthString = titleList.get(column);
        titleHolder.month.setText(monthString);
        return convertView;
    }

    /**
     * Column 0 shows only the series layout with the row's titleInfo. Other columns hide it and
     * show a grid whose adapter is built from the cell's product list and the month title of that
     * column.
     */
    @Override
    public View getTableCellView(int contentRow, int contentColum, View view, ViewGroup parent) {
        DataViewHolder dataHolder = new DataViewHolder();
        View convertView = mInflater.inflate(R.layout.product_table_month_display_layout, null);
        dataHolder.seriesName = (TextView) convertView.findViewById(R.id.seriesName);
        dataHolder.monthGrid = (GrapeGridview) convertView.findViewById(R.id.monthGrid);
        dataHolder.seriesLayout = (RelativeLayout) convertView.findViewById(R.id.seriesLayout);
        dataHolder.dataLayout = (RelativeLayout) convertView.findViewById(R.id.dataLayout);
        if (contentColum == 0) {
            dataHolder.seriesLayout.setVisibility(View.VISIBLE);
            dataHolder.dataLayout.setVisibility(View.GONE);
            ResultBeans.ProductTableInfo info = dataList.get(contentRow).get(contentColum);
            // A null cell leaves the series name with whatever text the layout holds.
            if (info != null) {
                dataHolder.seriesName.setText(info.titleInfo);
            }
        } else {
            dataHolder.seriesLayout.setVisibility(View.GONE);
            dataHolder.dataLayout.setVisibility(View.VISIBLE);
            ResultBeans.ProductTableInfo info = dataList.get(contentRow).get(contentColum);
            // The column title is passed to the product adapter as the month, which ties each grid
            // to its header.
            String month = titleList.get(contentColum);
            // A null cell or a null or empty product list leaves the grid with no adapter, so the
            // cell shows an empty data area.
            if (info != null && info.productInfos != null && !info.productInfos.isEmpty()) {
                if (info.productInfos != null && !info.productInfos.isEmpty()) {
                    dataHolder.monthGrid.setAdapter(new OrderTableProductAdapter(context, info.productInfos, storageManager, userID, orderDepartment, month));
                }
            }
        }
        return convertView;
    }

    /**
     * Both holders exist only for the length of one call; they are never stored as view tags, so
     * nothing is reused between calls.
     */
    static class TitleViewHolder {
        private TextView month;
        private RelativeLayout monthLayout;
    }

    static class DataViewHolder {
        private TextView seriesName;
        private GrapeGridview monthGrid;
        private RelativeLayout seriesLayout;
        private RelativeLayout dataLayout;
    }
}
