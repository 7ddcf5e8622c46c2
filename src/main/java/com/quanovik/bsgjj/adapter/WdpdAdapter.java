/*
 * Lists queue tickets from QueueDetailBean, styling each row by its status code and offering an
 * update button only for queued tickets. A press on that button is passed with the row's position
 * to the OnUpdateListener registered through setOnUpdateListener, so the screen that owns the list
 * decides how to refresh that ticket. After the status styling, every row gets its ticket number,
 * site name, time taken, job name and waiting count.
 */
package com.quanovik.bsgjj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanovik.bsgjj.bean.wdcx.QueueDetailBean;
import com.hxyd.bsgjj.R;

import java.util.List;

public class WdpdAdapter extends BaseAdapter{
	private Context context;
	private List<QueueDetailBean> mList;
	/**
	 * Set after construction through setOnUpdateListener; it has to be set before a "01" row's
	 * button is pressed, because onClick calls it directly.
	 */
	OnUpdateListener updatelistener;
	
	public WdpdAdapter(Context context, List<QueueDetailBean> mList) {
		super();
		this.context = context;
		this.mList = mList;
	}

	public void setOnUpdateListener(OnUpdateListener updatelistener) {
		this.updatelistener = updatelistener;
	}
	
	/**
	 * Receives the list position of the row whose update button was pressed.
	 */
	public interface OnUpdateListener {
		void getUpdate(int position);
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

	@SuppressLint("ResourceAsColor") @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView==null) {
			vh = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_wdph, null);
			vh.bg_left = (LinearLayout)convertView.findViewById(R.id.layout_left);
			vh.num = (TextView)convertView.findViewById(R.id.wdpd_num);
			vh.state = (TextView)convertView.findViewById(R.id.wdpd_state);
			vh.centername = (TextView)convertView.findViewById(R.id.wdpd_centername);
			vh.date = (TextView)convertView.findViewById(R.id.wdpd_date);
			vh.ywlx = (TextView)convertView.findViewById(R.id.wdpd_ywlx);
			vh.personnums = (TextView)convertView.findViewById(R.id.wdpd_person_num);
			vh.update = (Button)convertView.findViewById(R.id.wdpd_btn_update);
			convertView.setTag(vh);
		}else{
			vh=(ViewHolder)convertView.getTag();
		}
		// Status "01" gets orange text, the label 排队中 and a visible, enabled update button; "02"
		// and "03" use blue and gray, and hide and disable the button.
		if (mList.get(position).getStatus().equals("01")) {
			vh.bg_left.setBackgroundResource(R.drawable.pdz);
			vh.ywlx.setTextColor(context.getResources().getColor(R.color.wdpd_text_orange));
			vh.personnums.setTextColor(context.getResources().getColor(R.color.wdpd_text_orange));
			vh.state.setText("排队中");
			vh.update.setVisibility(View.VISIBLE);
			vh.update.setEnabled(true);
			// A new listener is attached on each bind, so the captured position matches the row
			// this recycled view is showing now.
			vh.update.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					updatelistener.getUpdate(position);
				}
			});
		}else if (mList.get(position).getStatus().equals("02")) {
			vh.bg_left.setBackgroundResource(R.drawable.fwz);
			vh.ywlx.setTextColor(context.getResources().getColor(R.color.wdpd_text_blue));
			vh.personnums.setTextColor(context.getResources().getColor(R.color.wdpd_text_blue));
			vh.state.setText("服务中");
			// INVISIBLE keeps the button's space, so the layout lines up with queued rows.
			vh.update.setVisibility(View.INVISIBLE);
			vh.update.setEnabled(false);
		}else if (mList.get(position).getStatus().equals("03")) {
			vh.bg_left.setBackgroundResource(R.drawable.ywc);
			vh.ywlx.setTextColor(context.getResources().getColor(R.color.wdpd_text_gray));
			vh.personnums.setTextColor(context.getResources().getColor(R.color.wdpd_text_gray));
			vh.state.setText("已完成");
			vh.update.setVisibility(View.INVISIBLE);
			vh.update.setEnabled(false);
		}
		vh.num.setText(mList.get(position).getTicketNo());
		vh.centername.setText(mList.get(position).getWebsitename());
		vh.date.setText(mList.get(position).getGettickettime());
		vh.ywlx.setText(mList.get(position).getJobname());
		vh.personnums.setText(mList.get(position).getWaitno());
		return convertView;
	}
	
	class ViewHolder{
		LinearLayout bg_left;
		TextView num;
		TextView state;
		TextView centername;
		TextView date;
		TextView ywlx;
		TextView personnums;
		Button update;
	}
}
