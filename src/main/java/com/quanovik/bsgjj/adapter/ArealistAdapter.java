/*
 * Adapter that shows one property per row in the built-in one-line list item. The row text joins
 * every entry of the property's list. getItemId uses the position itself as the id.
 */
package com.quanovik.bsgjj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanovik.bsgjj.bean.dk.LpcxBean;
import com.quanovik.bsgjj.bean.dk.LpcxlistBean;

import java.util.List;

/**
 * 贷款楼盘: one row a property, its list entries as "title：info" lines.
 */
public class ArealistAdapter extends BaseAdapter {

	private Context mContext;
	private List<LpcxBean> mList;

	public ArealistAdapter(Context mContext, List<LpcxBean> mList) {
		this.mContext = mContext;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused, and its text is simply overwritten below.
			convertView = View.inflate(mContext, android.R.layout.simple_list_item_1, null);
		}
		StringBuilder text = new StringBuilder();
		for (LpcxlistBean item : mList.get(position).getList()) {
			// A newline goes before every entry but the first. For example, two entries give
			// "A：1\nB：2". An empty list gives an empty row.
			text.append(text.length() == 0 ? "" : "\n").append(item.getTitle()).append("：").append(item.getInfo());
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
		return convertView;
	}
}
