/*
 * Lists shop names, each row expanding to show a nested ListView of gender and big-kind pairs that
 * StorageManager returns for that shop and the partition code kept in shared data. Every bind
 * rereads the partition code, queries storage, sizes the nested list to hold all its entries,
 * installs a new nested adapter when there are entries, and collapses the row. Tapping the row
 * toggles its expandable area. Tapping a nested entry starts ProductTableDisplayActivity1 with
 * that entry's gender and big kind, plus the partition code and shop name.
 */
package com.altetor.photo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altetor.photo.R;
import com.altetor.photo.bean.ProductInfo;
import com.altetor.photo.db.StorageManager;
import com.altetor.photo.ui.ProductTableDisplayActivity1;
import com.altetor.photo.utils.ShareDataUtils;

import java.util.List;

/**
 * @Description: 仓库分组展示listView
 */

public class StoreCombinationAdapter1 extends BaseAdapter {
    private List<String> itemName;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Queried in every getView call, once per row bound.
     */
    private StorageManager storageManager;

    public StoreCombinationAdapter1(Context context, List<String> itemName, StorageManager storageManager) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.itemName = itemName;
        this.storageManager = storageManager;
    }

    @Override
    public int getCount() {
        return itemName.size();
    }

    @Override
    public Object getItem(int position) {
        return itemName.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.stores_list_item1, null);
            holder.main_button = (LinearLayout) convertView.findViewById(R.id.main_button);
            holder.itemName = (TextView) convertView.findViewById(R.id.tv_ex_state);
            holder.expandable = (LinearLayout) convertView.findViewById(R.id.expandable);

            holder.stores_bigkind_list = (ListView) convertView.findViewById(R.id.stores_bigkind_list);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final String shopName = itemName.get(position);
        holder.itemName.setText(shopName);
        // Every bind starts collapsed, so a recycled row does not keep a previous shop's open
        // state.
        viewShowAndHide(holder);

        // Reread on every bind from the "LINING" shared data under the partitionCode key.
        final String partitionCode = ShareDataUtils.getSharedStringData(mContext, "LINING", "partitionCode");

        final List<ProductInfo> list = storageManager.getUserBigKindAndGender(shopName, partitionCode);
        if (list != null && list.size() > 0) {
            // The nested list gets a fixed height of 40dp per entry so all entries show at once;
            // for example, 3 entries at density 2.0 give 3 × 80 = 240 px.
            LinearLayout.LayoutParams lp_classtype = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, list.size() * dp2px(40));
            holder.stores_bigkind_list.setLayoutParams(lp_classtype);

            StoresGroupBigKindSelectAdapter adapter = new StoresGroupBigKindSelectAdapter(mContext, list);
            holder.stores_bigkind_list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            // Clears a recycled row's nested adapter so it does not show the previous shop's
            // entries when this shop has none.
            holder.stores_bigkind_list.setAdapter(null);
        }

        final ViewHolder holder1 = holder;
        convertView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (holder1.expandable.getVisibility() == View.VISIBLE){
                    holder1.expandable.setVisibility(View.GONE);
                } else {
                    viewShowAndHide(holder1);
                    viewSHowAnimation(holder1.expandable);
                    holder1.expandable.setVisibility(View.VISIBLE);
                }
            }
        });

        // The nested click listener captures this bind's list, partition code and shop name, so
        // its positions line up with the adapter set above.
        addListener(holder, partitionCode, shopName, list);

        return convertView;
    }

    private void addListener(final ViewHolder holder, final String partitionCode, final String shopName, final List<ProductInfo> list) {
        // A view with GONE visibility takes no taps, so this handler in practice runs only while
        // the area is open, and a tap closes it.
        holder.expandable.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (holder.expandable.getVisibility() == View.VISIBLE){
                    holder.expandable.setVisibility(View.GONE);
                } else {
                    viewShowAndHide(holder);
                    viewSHowAnimation(holder.expandable);
                    holder.expandable.setVisibility(View.VISIBLE);
                }
            }
        });

        holder.stores_bigkind_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes the same list that feeds the nested adapter, so the
                // extras come from the entry shown in that row.
                Intent intent = new Intent(mContext, ProductTableDisplayActivity1.class);
                intent.putExtra("gender",list.get(position).getGender());
                intent.putExtra("bigKind",list.get(position).getBigKind());
                intent.putExtra("partitionCode",partitionCode);
                intent.putExtra("shopName",shopName);
                mContext.startActivity(intent);
            }
        });
    }

    private void viewSHowAnimation(LinearLayout view) {
        // Clears any earlier animation before attaching a freshly loaded one that plays as the
        // area is drawn.
        view.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.home_alpha_translate);
        view.setAnimation(animation);
    }

    private void viewShowAndHide(ViewHolder holder) {
        holder.expandable.setVisibility(View.GONE);
    }

    private int dp2px(int dp) {
        // Converts dp to pixels by the screen density, adding 0.5 to round; for example, 40dp at
        // density 1.5 gives 60.5, which is truncated to 60.
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    static class ViewHolder {
        TextView itemName;
        TextView tvBig;
        RelativeLayout rlBig;
        LinearLayout main_button;
        LinearLayout expandable;
        ListView stores_bigkind_list;
    }

}
