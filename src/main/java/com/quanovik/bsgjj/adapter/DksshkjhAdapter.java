/*
 * Feeds a sectioned list that has a single section: one header row inflated from a fixed layout,
 * followed by one row per HkjhBean. Each row reads the first five entries of the bean's
 * getHkjhsub() list by position, with index 0 going to qs, 1 to yhbj, 2 to yhlx, 3 to yhke and 4
 * to dkye. Row views are recycled through a ViewHolder kept as the view's tag, so findViewById
 * runs only when a new row is inflated.
 */
package com.quanovik.bsgjj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanovik.bsgjj.bean.dk.HkjhBean;
import com.hxyd.bsgjj.R;

import java.util.List;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

public class DksshkjhAdapter extends SectionedBaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held by reference; getCountForSection reads its size on each call, so changes to the list
     * show once the list view refreshes.
     */
    private List<HkjhBean> mList;

    public DksshkjhAdapter(Context mContext, List<HkjhBean> mList) {
        super();
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.mList = mList;
    }

    @Override
    public Object getItem(int section, int position) {
        // getItem returns null and getItemId returns 0 for every row, so callers cannot look up a
        // row's bean through the adapter and must index mList themselves.
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    /**
     * With one section, the section arguments of getCountForSection, getItemView and
     * getSectionHeaderView are ignored.
     */
    @Override
    public int getSectionCount() {
        //返回一级条目的数目
        return 1;
    }

    @Override
    public int getCountForSection(int section) {
        //根据组的顺序返回条目数目
        return mList.size();
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_hkjh_list, parent, false);
            holder = new ViewHolder();
            holder.qs = (TextView) convertView.findViewById(R.id.qs);
            holder.yhbj = (TextView) convertView.findViewById(R.id.yhbj);
            holder.yhlx = (TextView) convertView.findViewById(R.id.yhlx);
            holder.yhke = (TextView) convertView.findViewById(R.id.yhke);
            holder.dkye = (TextView) convertView.findViewById(R.id.dkye);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each bean must carry at least five sub-entries; with fewer, get throws
        // IndexOutOfBoundsException at the first missing index.
        holder.qs.setText(mList.get(position).getHkjhsub().get(0).getInfo());
        holder.yhbj.setText(mList.get(position).getHkjhsub().get(1).getInfo());
        holder.yhlx.setText(mList.get(position).getHkjhsub().get(2).getInfo());
        holder.yhke.setText(mList.get(position).getHkjhsub().get(3).getInfo());
        holder.dkye.setText(mList.get(position).getHkjhsub().get(4).getInfo());

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the header's root layout params are not resolved
            // against the list; a header view passed back by the list is returned as is.
            convertView = mInflater.inflate(R.layout.item_hkjh_header, null);
        }

        return convertView;
    }

    //内部类
    public class ViewHolder {
        private TextView dkye;// 贷款余额
        private TextView qs;// 期数
        private TextView yhke;// 还款金额
        private TextView yhlx;// 还款利息
        private TextView yhbj;// 还款本金
    }

}
