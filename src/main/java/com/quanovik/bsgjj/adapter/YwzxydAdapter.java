/*
 * Feeds a pinned-header list in which each GuiderelationBean is a section and its children are
 * that section's rows. The section count and per-section row counts come straight from the nested
 * lists. Header views and item views are built and recycled separately, each with its own holder.
 * A row shows its arrow only when isleafflg is "0", and the divider under the last row of each
 * section is hidden. The first section's header hides its top line.
 */
package com.quanovik.bsgjj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanovik.bsgjj.bean.gjj.GuiderelationBean;
import com.hxyd.bsgjj.R;

import java.util.List;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

/**
 * 业务指引
 * 业务咨询引导-》阶段信息选择listadapter
 */
public class YwzxydAdapter extends SectionedBaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	private List<GuiderelationBean> mList;

	public YwzxydAdapter(Context mContext, List<GuiderelationBean> mList) {
		super();
		this.mContext = mContext;
		mInflater = LayoutInflater.from(mContext);
		this.mList = mList;
	}

	@Override
	public Object getItem(int section, int position) {
		return null;
	}

	@Override
	public long getItemId(int section, int position) {
		return 0;
	}

	@Override
	public int getSectionCount() {
		return mList.size();
	}

	@Override
	public int getCountForSection(int section) {
		// A section whose children list is empty still gets a header but no rows.
		return mList.get(section).getChildren().size();
	}

	@Override
	public View getItemView(int section, int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_ywzxyd_list, parent,
					false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.click = (ImageView) convertView.findViewById(R.id.click);
			holder.itemLine = (ImageView) convertView
					.findViewById(R.id.item_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.title.setText(mList.get(section).getChildren().get(position)
				.getDetail());

		// Only "0" shows the click arrow. "1" and any other value hide it, because the last two
		// branches do the same thing.
		if (mList.get(section).getChildren().get(position).getIsleafflg()
				.equals("0")) {
			holder.click.setVisibility(View.VISIBLE);
		} else if (mList.get(section).getChildren().get(position).getIsleafflg()
				.equals("1")) {
			holder.click.setVisibility(View.GONE);
		} else {
			holder.click.setVisibility(View.GONE);
		}
		// For a section with 3 children, position 2 hides the line. INVISIBLE keeps the row's
		// height unchanged, unlike GONE.
		if (position == mList.get(section).getChildren().size() - 1) {
			holder.itemLine.setVisibility(View.INVISIBLE);
		} else {
			holder.itemLine.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	@Override
	public View getSectionHeaderView(int section, View convertView,
			ViewGroup parent) {
		HeaderviewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_ywzxyd_header,
					parent, false);
			holder = new HeaderviewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.headLine = (ImageView) convertView
					.findViewById(R.id.head_line);
			convertView.setTag(holder);
		} else {
			holder = (HeaderviewHolder) convertView.getTag();
		}
		// The head line separates one section from the one above it, so the first header has
		// nothing to separate and hides it.
		if (section == 0) {
			holder.headLine.setVisibility(View.GONE);
		} else {
			holder.headLine.setVisibility(View.VISIBLE);
		}
		// The header text is the section's detail, with a bullet and two spaces in front.
		holder.title.setText("●  " + mList.get(section).getDetail());
		return convertView;
	}

	public class HeaderviewHolder {
		TextView title;
		ImageView headLine;
	}

	public class ViewHolder {
		TextView title;
		ImageView click;
		ImageView itemLine;
	}

}
