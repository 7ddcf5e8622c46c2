/*
 * Binds ZhmxcxBean records to rows of four text fields and an arrow image. Each record's
 * getZhmxcxsub() list supplies the four texts by position, indices 0 to 3, and is then scanned for
 * an entry whose title contains "下一级"; that entry's info decides whether the arrow shows.
 */
package com.quanovik.bsgjj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanovik.bsgjj.bean.gjj.ZhmxcxBean;
import com.hxyd.bsgjj.R;

import java.util.List;

/**
 * 公积金明细适配器
 *
 */
public class GjjmxAdapter extends BaseAdapter {
	private List<ZhmxcxBean> list;
	private Context context;

	public GjjmxAdapter(Context context, List<ZhmxcxBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_gjjmxcx, null);
			vh.title = (TextView)convertView.findViewById(R.id.gjjmx_title);
			vh.info = (TextView)convertView.findViewById(R.id.gjjmx_info);
			vh.time = (TextView)convertView.findViewById(R.id.gjjmx_time);
			vh.yue = (TextView)convertView.findViewById(R.id.gjjmx_yue);
			vh.arrow = (ImageView)convertView.findViewById(R.id.gjjmx_arrow);
			
			convertView.setTag(vh);
		}else{
			vh=(ViewHolder)convertView.getTag();
		}
		// Each record needs at least four sub-entries, or get throws IndexOutOfBoundsException.
		vh.title.setText(list.get(position).getZhmxcxsub().get(0).getInfo());
		vh.info.setText(list.get(position).getZhmxcxsub().get(1).getInfo());
		vh.time.setText(list.get(position).getZhmxcxsub().get(2).getInfo());
		vh.yue.setText(list.get(position).getZhmxcxsub().get(3).getInfo());
		
		int subsize = list.get(position).getZhmxcxsub().size();
		String nextflg = "";
		// The loop does not break, so when several titles match, the last match wins; with no
		// match nextflg stays "" and the arrow is hidden.
		for (int i = 0; i < subsize; i++) {
			if (list.get(position).getZhmxcxsub().get(i).getTitle().contains("下一级")) {
				nextflg = list.get(position).getZhmxcxsub().get(i).getInfo();
			}
		}
		// Only an info of exactly "1" shows the arrow; INVISIBLE rather than GONE keeps the
		// arrow's space, so the row text does not shift between rows.
		if (nextflg.equals("1")) {
			vh.arrow.setVisibility(View.VISIBLE);
		}
		else {
			vh.arrow.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	class ViewHolder {
		TextView title;
		TextView info;
		TextView time;
		TextView yue;
		ImageView arrow;
	}

}
