/*
 * Shows a fixed list built from parallel arrays of names and icon resources. Each row has two
 * labels, tvBig and tvSmall, that each toggle their own hidden panel, rlBig or rlSmall. Opening a
 * panel first hides both, so a row shows at most one panel, and the panel being opened plays the
 * home_alpha_translate animation. getView collapses both panels on every bind, so a recycled row
 * never carries an open panel to another position.
 */
package com.altetor.photo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altetor.photo.R;

/**
 * @Description: 仓库分组类型展示组合
 */

public class StoreCombinationAdapter extends BaseAdapter {
    private String[] itemName;
    /**
     * Read by the same position as itemName, so it needs at least as many entries as itemName has.
     */
    private int[] itemIcon;
    private Context mContext;
    private LayoutInflater inflater;

    public StoreCombinationAdapter(Context context, String[] itemName,
                                   int[] itemIcon) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.itemName = itemName;
        this.itemIcon = itemIcon;
    }

    @Override
    public int getCount() {
        // Row count comes from the names array only.
        return itemName.length;
    }

    @Override
    public Object getItem(int position) {
        return itemName[position];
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
            convertView = inflater.inflate(R.layout.expandable_list_item, null);
            holder.itemName = (TextView) convertView.findViewById(R.id.tv_ex_state);
            holder.itemIcon = (ImageView) convertView.findViewById(R.id.item_icon);

            holder.tvBig = (TextView) convertView.findViewById(R.id.tv_big);
            holder.tvSmall = (TextView) convertView.findViewById(R.id.tv_small);
            holder.rlBig = (RelativeLayout) convertView.findViewById(R.id.rl_big);
            holder.rlSmall = (RelativeLayout) convertView.findViewById(R.id.rl_small);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.itemName.setText(itemName[position]);
        // The icon resource is applied as the view's background rather than its image source.
        holder.itemIcon.setBackgroundResource(itemIcon[position]);

        viewShowAndHide(holder);
        // Listeners are replaced on every bind, and each captures this bind's holder, so a tap
        // only toggles the panels of the row it belongs to.
        addListener(holder);

        return convertView;
    }

    private void addListener(final ViewHolder holder) {
        holder.tvBig.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // A tap on an open panel just closes it; otherwise both panels are hidden, the
                // animation is attached, and only then is this panel shown.
                if (holder.rlBig.getVisibility() == View.VISIBLE){
                    holder.rlBig.setVisibility(View.GONE);
                } else{
                    viewShowAndHide(holder);
                    viewSHowAnimation(holder.rlBig);
                    holder.rlBig.setVisibility(View.VISIBLE);
                }
            }
        });

        holder.tvSmall.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (holder.rlSmall.getVisibility() == View.VISIBLE){
                    holder.rlSmall.setVisibility(View.GONE);
                }else{
                    viewShowAndHide(holder);
                    viewSHowAnimation(holder.rlSmall);
                    holder.rlSmall.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void viewSHowAnimation(RelativeLayout view) {
        // Drops any animation left from an earlier tap before attaching a fresh one, which plays
        // as the panel is next drawn.
        view.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.home_alpha_translate);
        view.setAnimation(animation);
    }

    private void viewShowAndHide(ViewHolder holder) {
        holder.rlBig.setVisibility(View.GONE);
        holder.rlSmall.setVisibility(View.GONE);
    }

    static class ViewHolder {
        ImageView itemIcon;
        TextView itemName;
        TextView tvBig;
        TextView tvSmall;
        RelativeLayout rlBig;
        RelativeLayout rlSmall;
    }

}
