/*
 * Backs the home list from maps holding "title", plus "icon" as a drawable resource id for icon
 * rows. Positions 0 and 3 are title rows, and every other position is an icon row.
 * getViewTypeCount and getItemViewType declare the two layouts. The ListView then passes only a
 * convertView of the matching type back to getView, so each branch can cast the tag to its own
 * holder safely.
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
 * 主页的listadapter
 */

public class ZhcxAdapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> mList;

	public ZhcxAdapter(Context context, List<Map<String, Object>> list) {
		super();
		this.context = context;
		this.mList = list;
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
	public int getViewTypeCount() {
		// This must cover the two type values returned below, which are 0 and 1.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Position 1 gives 0 (icon row), and position 3 gives 1 (title row). This must agree with
		// the branch in getView.
		return position != 0 && position != 3 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Positions 0 and 3 are section titles; all others are icon rows.
		if (position!=0&&position!=3) {

			ItemViewHolder itemholder;
			if (convertView == null) {
				itemholder = new ItemViewHolder();
				View itemview = View.inflate(context, R.layout.item_main, null);
				itemholder.icon = (ImageView) itemview.findViewById(R.id.icon);
				itemholder.title = (TextView) itemview.findViewById(R.id.title);
				itemview.setTag(itemholder);

				convertView = itemview;
			} else {
				itemholder = (ItemViewHolder) convertView.getTag();
			}

			// The "icon" value must be an Integer resource id, or this cast throws.
			itemholder.icon.setImageResource((Integer) mList.get(position).get(
					"icon"));
			// The title is converted with toString and has its surrounding whitespace trimmed
			// before it is shown.
			itemholder.title.setText(mList.get(position).get("title").toString()
					.trim());
		} else {
			TitleViewHolder titleholder;
			if (convertView == null) {
				titleholder = new TitleViewHolder();
				View titleview = View.inflate(context, R.layout.item_title, null);
				titleholder.title = (TextView) titleview
						.findViewById(R.id.title);
				titleview.setTag(titleholder);
				convertView = titleview;
			} else {
				titleholder = (TitleViewHolder) convertView.getTag();
			}
			// Title rows use only "title", so their maps need no "icon" entry.
			titleholder.title.setText(mList.get(position).get("title").toString()
					.trim());
		}
		return convertView;
	}

	class ItemViewHolder {
		ImageView icon;
		TextView title;
	}

	class TitleViewHolder {
		TextView title;
	}

}
