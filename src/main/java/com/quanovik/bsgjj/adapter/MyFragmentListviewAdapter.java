/*
 * Shows rows of icon, title and a dot from maps whose "icon" and "title" values are Integer
 * resource ids. The hasmsg flag, fixed at construction, controls the dot, which only the row at
 * position 2 can show.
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
 * 
 *  listview 样式   两端头像图片 中间textview
 */
public class MyFragmentListviewAdapter extends BaseAdapter {
	public Context c;
	public List<Map<String, Integer>> list;
	public boolean hasmsg=false;
	
	
	public MyFragmentListviewAdapter(Context c,
			List<Map<String, Integer>> list, boolean hasmsg) {
		super();
		this.c = c;
		this.list = list;
		this.hasmsg = hasmsg;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null, so click handlers must read list entries by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView==null) {
			vh = new ViewHolder();
			convertView = View.inflate(c, R.layout.item_pic_title_arrow, null);
			vh.icon = (ImageView)convertView.findViewById(R.id.item_pta_pic);
			vh.title = (TextView)convertView.findViewById(R.id.item_pta_title);
			vh.dot = (TextView)convertView.findViewById(R.id.item_pta_dot);
			convertView.setTag(vh);
		}else{
			vh=(ViewHolder)convertView.getTag();
		}
		// All other rows, and position 2 when hasmsg is false, get INVISIBLE, so a recycled row
		// does not carry a dot over.
		if (hasmsg && position == 2) {
			vh.dot.setVisibility(View.VISIBLE);
		} else {
			vh.dot.setVisibility(View.INVISIBLE);
		}
		vh.icon.setImageResource(list.get(position).get("icon"));
		// The title value is an Integer, so setText treats it as a string resource id rather than
		// printing the number.
		vh.title.setText(list.get(position).get("title"));
		return convertView;
	}
	
	public class ViewHolder{
		ImageView icon;
		TextView title;
		TextView dot;
	}

}
