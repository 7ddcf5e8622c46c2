/*
 * Shows a list of ZhmxcxBean entries, each as one list item holding a vertical stack of title/info
 * rows, one row per sub-entry. getView builds the item from an outer layout, adds one row per
 * sub-entry, and gives each row an id equal to its index and a tag holding its two text views. The
 * outer view's tag holds the container. A recycled view is reused only when its row count matches
 * the entry's sub-entry count; the rows are then looked up by index id and filled.
 */
package com.quanovik.bsgjj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanovik.bsgjj.bean.gjj.ZhmxcxBean;
import com.quanovik.bsgjj.bean.gjj.ZhmxcxsubBean;
import com.hxyd.bsgjj.R;

import java.util.List;

/**
 * 
 * @ClassName: ZhmxcxAdapter
 * @Description: 账号明细查询数据show的adapter
 * 
 */
public class ZhmxcxAdapter extends BaseAdapter {
	
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Stored by reference as passed in, and getCount reads its size on each call.
	 */
	private List<ZhmxcxBean> mList;

	/** 初始化 */
	public ZhmxcxAdapter(Context context, List<ZhmxcxBean> list) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A recycled view built for another number of sub-entries is not reused.
		if (convertView == null || ((ViewHolder) convertView.getTag()).layout.getChildCount() != mList.get(position).getZhmxcxsub().size()) {
			convertView = mInflater.inflate(R.layout.item_zhmxcx_list,parent, false);
			viewHolder = new ViewHolder();
			viewHolder.layout=(LinearLayout) convertView.findViewById(R.id.layout_zhmxcx);
			// An entry with 3 sub-entries gets rows with ids 0, 1 and 2; a null sub-entry list
			// throws at the check above before this point is reached.
			for(int i=0;i<mList.get(position).getZhmxcxsub().size();i++){
				View layout=mInflater.inflate(R.layout.item_zhmxcxsub_list,null);
				// The id restarts at 0 in every item, so findViewById(i) in the fill loop finds
				// the row within this item's container only.
				layout.setId(i);
				ItemHolder itemholder=new ItemHolder();
				itemholder.title=(TextView) layout.findViewById(R.id.title);
				itemholder.info=(TextView) layout.findViewById(R.id.info);
				layout.setTag(itemholder);
				viewHolder.layout.addView(layout);
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// 设置数据
		for(int i=0;i<mList.get(position).getZhmxcxsub().size();i++){
			// Every row the loop asks for exists, because a reused view passed the child-count
			// check and a new view was just built with that many rows.
			ItemHolder itemholder=(ItemHolder) viewHolder.layout.findViewById(i).getTag();
			itemholder.title.setText(mList.get(position).getZhmxcxsub().get(i).getTitle());
			itemholder.info.setText(mList.get(position).getZhmxcxsub().get(i).getInfo());
		}
		return convertView;
	}
	/**
	 * Set as the tag of the item view, so a recycled view gives back its row container without
	 * searching again.
	 */
	private class ViewHolder {
		LinearLayout layout;
	}
	/**
	 * Set as the tag of each row view, so filling a row needs no findViewById for its text views.
	 */
	private class ItemHolder{
		TextView title;
		TextView info;
	}
}
