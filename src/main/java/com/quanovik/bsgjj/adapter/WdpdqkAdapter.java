/*
 * Lists the queue for each business type at one site, with an icon for the type, the job name, the
 * waiting count and a ticket button. The button routes the user by the account state held in
 * GjjApplication: to login, to account binding, or to PdlhActivity with the chosen job plus the
 * site name and tips given at construction. Every branch casts the Context to Activity to call
 * overridePendingTransition, so the adapter must be built with an Activity.
 */
package com.quanovik.bsgjj.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanovik.bsgjj.GjjApplication;
import com.quanovik.bsgjj.bean.wdcx.QueueBean;
import com.quanovik.bsgjj.ui.more.LoginActivity;
import com.quanovik.bsgjj.ui.more.PdlhActivity;
import com.quanovik.bsgjj.ui.more.UserBindActivity;
import com.hxyd.bsgjj.R;

import java.util.List;

/**
 * 中心排队情况
 * 
 */
public class WdpdqkAdapter extends BaseAdapter{
	private Context c;
	private List<QueueBean> list;
	/**
	 * Passed through unchanged as the "tips" extra to PdlhActivity, the same for every row.
	 */
	private String tips;
	private String websitename;
	
	public WdpdqkAdapter(Context c, List<QueueBean> list, String websitename,String tips) {
		this.c = c;
		this.list = list;
		this.websitename = websitename;
		this.tips = tips;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = View.inflate(c, R.layout.item_wdpdqk, null);
			vh.yw = (ImageView)convertView.findViewById(R.id.wdpdqk_yw);
			vh.ywlx = (TextView)convertView.findViewById(R.id.wdpdqk_ywlx);
			vh.waitcount = (TextView)convertView.findViewById(R.id.wdpdqk_persons);
			vh.pdlh = (Button)convertView.findViewById(R.id.wdpdqk_pdlh);
			convertView.setTag(vh);
			// Prints only when a row view is first inflated, not when one is reused.
			System.out.println("ContentActity==========>"+ position);
		}else {
			vh = (ViewHolder)convertView.getTag();
		}
		// A type of exactly "1" picks the yuyue icon; every other value picks putong.
		if (list.get(position).getType().equals("1")) {
			vh.yw.setImageResource(R.drawable.yuyue);
		}else{
			vh.yw.setImageResource(R.drawable.putong);
		}
		vh.ywlx.setText(list.get(position).getJobname());
		vh.waitcount.setText(list.get(position).getWaitcount());
		// The listener is replaced on each bind, so it reads the position of the row now shown
		// rather than the one the view was first inflated for.
		vh.pdlh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If hasNoUserId() is true the user goes to login; otherwise a bind flag other than
				// "0" sends them to binding. Only a bind flag of "0" reaches ticket taking.
				if (GjjApplication.getInstance().hasNoUserId()) {
					Intent login = new Intent(c, LoginActivity.class);
					c.startActivity(login);
					((Activity) c).overridePendingTransition(R.anim.in_from_right,
							R.anim.out_to_left);
				}else if (!GjjApplication.getInstance().getBindFlg().equals("0")) {
					Intent bind = new Intent(c,UserBindActivity.class);
					c.startActivity(bind);
					((Activity) c).overridePendingTransition(R.anim.in_from_right,
							R.anim.out_to_left);
				}else{
					Intent topdlh = new Intent(c,PdlhActivity.class);
					// websitecode, jobname and jobid come from the clicked row's bean, while
					// websitename and tips are shared by all rows.
					topdlh.putExtra("websitecode", list.get(position).getWebsitecode());
					topdlh.putExtra("websitename", websitename);
					topdlh.putExtra("jobname", list.get(position).getJobname());
					topdlh.putExtra("jobid", list.get(position).getJobid());
					topdlh.putExtra("tips", tips);
					c.startActivity(topdlh);
					((Activity) c).overridePendingTransition(R.anim.in_from_right,
							R.anim.out_to_left);
				}
			}
		});
				
		return convertView;
	}

	class ViewHolder {
		ImageView yw;
		TextView ywlx;
		TextView waitcount;
		Button pdlh;
	}
}
