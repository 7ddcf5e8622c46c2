/*
 * Builds a menu list from maps keyed "title" and, for item rows, "icon". Position 1 is drawn as a
 * title row from one layout, and every other position as an icon-and-title row from another.
 * Declaring two view types makes the list view recycle each kind separately, so a title view is
 * never handed to an item row or the reverse.
 */
package com.quanovik.bsgjj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hxyd.bsgjj.R;

import java.util.List;
import java.util.Map;

/**
 * 个人中心adapter
 *
 */
public class MyCenterAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String,Object>> mList;
	
	
	
	public MyCenterAdapter(Context context, List<Map<String, Object>> mList) {
		super();
		this.context = context;
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// Position 1 is a title row, all others are item rows; keep recycled views apart
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Returns 1 only for position 1 and 0 otherwise; both values must stay below the count of
		// 2 from getViewTypeCount.
		return position == 1 ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position == 1) {
			TitleViewHolder titleholder;
			if (convertView==null) {
				titleholder = new TitleViewHolder();
				View titleview = View.inflate(context, R.layout.item_title, null);
				titleholder.title = (TextView)titleview.findViewById(R.id.title);
				titleview.setTag(titleholder);
				convertView = titleview;
			}else{
				titleholder = (TitleViewHolder)convertView.getTag();
			}
			// A title that trims to empty gets padding of 0 left and right and 2 pixels top and
			// bottom.
			if (mList.get(position).get("title").toString().trim().equals("")) {
				titleholder.title.setPadding(0, 2, 0, 2);
			}
			titleholder.title.setText(mList.get(position).get("title").toString().trim());
		}else{
			ItemViewHolder itemholder;
			if (convertView==null) {
				itemholder = new ItemViewHolder();
				View itemview = View.inflate(context, R.layout.item_main, null);
				itemholder.icon = (ImageView)itemview.findViewById(R.id.icon);
				itemholder.title = (TextView)itemview.findViewById(R.id.title);
				itemview.setTag(itemholder);
				convertView = itemview;
			}else{
				itemholder = (ItemViewHolder)convertView.getTag();
			}
			// The "icon" value must be an Integer drawable id: another type throws
			// ClassCastException, and a missing key gives null, which fails on unboxing.
			itemholder.icon.setImageResource((Integer) mList.get(position).get("icon"));
			itemholder.title.setText(mList.get(position).get("title").toString().trim());
		}
		return convertView;
	}
	class ItemViewHolder{
		ImageView icon;
		TextView title;
	}
	
	class TitleViewHolder{
		TextView title;
	}

}
