/*
 * Lists appointment branches. Each row shows the branch info, a strip of day cells with a date and
 * a count, and a button that opens a calendar. Rows are cached by position in rowViews, so each
 * position's cells and cell listeners are created only once. Tapping a cell whose count is not
 * "0人" opens YysjActivity, a "0人" cell shows a dialog instead, and the button opens
 * CalendarViewActivity. Both screens receive a DateCountParcelable. It carries the branch id and
 * name, the business id and name given to the constructor, and the per-day counts read from
 * dateCountMap under the branch's org id.
 */
package com.quanovik.bsgjj.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanovik.bsgjj.bean.wkf.YywdListBean;
import com.quanovik.bsgjj.common.DateBeanParcelable;
import com.quanovik.bsgjj.common.DateCountParcelable;
import com.quanovik.bsgjj.ui.wkf.CalendarViewActivity;
import com.quanovik.bsgjj.ui.wkf.YysjActivity;
import com.hxyd.bsgjj.R;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YywdAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	private List<YywdListBean> mList;
	/**
	 * Keys are org ids and values are JSONArrays of objects with appodate and appocnt. Click
	 * handlers read it; getView does not.
	 */
	private HashMap<String, Object> dateCountMap;
	private String appobusiid,appobusiname;
	
	public YywdAdapter(Context mContext, List<YywdListBean> mList , String appobusiid , String appobusiname,HashMap<String, Object> dateCountMap) {
		super();
		this.mContext = mContext;
		mInflater = LayoutInflater.from(mContext);
		this.mList = mList;
		this.appobusiid = appobusiid;
		this.appobusiname = appobusiname;
		this.dateCountMap = dateCountMap;
	}
	 /**
	  * A row stays here for the adapter's whole lifetime. Its number of day cells is fixed by the
	  * nested list as it was when the row was first built.
	  */
	 HashMap<Integer, View> rowViews = new HashMap<Integer, View>();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The view passed in is ignored; a row is built once per position and reused from rowViews
		// after that.
		if (rowViews.get(position) == null) {
			convertView = mInflater.inflate(R.layout.item_yywd_list, parent,
					false);
			holder = new ViewHolder();
			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.dateLin);
			holder.info = (TextView)convertView.findViewById(R.id.info);
			holder.button = (Button)convertView.findViewById(R.id.dateButt);
			// The position tag lets the button listener, which is set again on every bind, look up
			// this row's bean.
			holder.button.setTag(position);
			LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
					 LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// One LayoutParams object is shared by every cell in the row, with the same dimension
			// used for both the right and top margins.
			cellParams.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.liner_right);
			cellParams.topMargin =  mContext.getResources().getDimensionPixelSize(R.dimen.liner_right);
			for (int i = 0; i < mList.get(position).getYywdlist().size(); i++) {
				LinearLayout item = (LinearLayout) mInflater.inflate(
						R.layout.item_yywdsub_list, null);
				// Each cell's id equals its index, so the bind loop can find cell i with
				// findViewById(i) inside this row.
				item.setId(i);
				ItemHolder itemholder = new ItemHolder();
				itemholder.date = (TextView) item.findViewById(R.id.date);
				itemholder.info = (TextView) item.findViewById(R.id.info);
				// The org id and name are copied into each cell's holder when the row is built,
				// and the click handler reads them from there.
				itemholder.orgid = mList.get(position).getOrgId();
				itemholder.orgname = mList.get(position).getInfo();
				item.setTag(itemholder);
				item.setClickable(true);
				item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The check compares the displayed text, so a count of 0, shown as "0人",
						// takes the dialog branch instead of booking.
						CharSequence info = ((ItemHolder) v.getTag()).info.getText();
							if(!info.equals("0人")){
						        // The cell text lacks a year, so the year of the cell's own date is prefixed.
						        String date = mList.get(position).getYywdlist().get(v.getId()).getDate().substring(0, 4)+"年"+((ItemHolder) v.getTag()).date.getText().toString();
						        SimpleDateFormat cellFormat = new SimpleDateFormat("yyyy年mm月dd日");  
					            ParsePosition pos = new ParsePosition(0);  
					            Date ctime = cellFormat.parse(date, pos);  
					            // The parsed date is written back in dash form and passed on as
					            // the chosen day.
					            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-mm-dd");  
					            date = dayFormat.format(ctime);
					            Intent intent = new Intent(mContext, YysjActivity.class);
					            ArrayList<DateBeanParcelable> listData = new ArrayList<DateBeanParcelable>();
					            String orgid = ((ItemHolder) v.getTag()).orgid;
					            // Looks through the keys for the one equal to orgid and stops at
					            // the first match. If the org id is absent, listData stays empty.
					            for (String key : dateCountMap.keySet()) {
									if(key.equals(orgid)){
										JSONArray array = (JSONArray) dateCountMap.get(key);
										for (int i = 0; i < array.length(); i++) {
											// Each entry is read on its own, so one missing
											// appodate or appocnt skips only that entry.
											try {
												JSONObject obj = array.getJSONObject(i);
												listData.add(new DateBeanParcelable(obj.getString("appodate"), obj.getString("appocnt")));
											} catch (JSONException e) {
												e.printStackTrace();
											}
										}
										break;
									}
								}
					            DateCountParcelable dateCount = new DateCountParcelable(((ItemHolder) v.getTag()).orgid, ((ItemHolder) v.getTag()).orgname, date, appobusiid, appobusiname, listData);
								intent.putExtra("dateCount", dateCount);
								mContext.startActivity(intent);
								((Activity) mContext).overridePendingTransition(R.anim.in_from_right,
										R.anim.out_to_left);
							}else{
									AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
										builder.setTitle("预约提示框")
										.setMessage("可预约人数为0，请另选日期或网点")
										.setPositiveButton("确定", new DialogInterface.OnClickListener() {

											// The only button just closes the dialog.
											public void onClick(DialogInterface dialog, int which) {

												
											}
										}).show();
							}
					}
				});
				holder.layout.addView(item,cellParams);
				
			}
			rowViews.put(position, convertView);
			convertView.setTag(holder);
		}else {
			convertView = rowViews.get(position);
			holder = (ViewHolder) convertView.getTag();
		}
		// The texts are rebound on every call, even though the row itself comes from the cache.
		holder.info.setText(mList.get(position).getInfo());
		for (int i = 0; i < mList.get(position).getYywdlist().size(); i++) {
			ItemHolder itemholder = (ItemHolder) holder.layout.findViewById(i)
					.getTag();
				// For a yyyy-MM-dd value, substring(5) drops the year, and MM-dd becomes MM月dd日.
				// The cell click adds the year back from the full date.
				itemholder.date.setText(mList.get(position).getYywdlist().get(i).getDate().substring(5).replace("-", "月")+"日");
				itemholder.info.setText(mList.get(position).getYywdlist().get(i).getInfo()+"人");
		}
		
		holder.button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, CalendarViewActivity.class);
				ArrayList<DateBeanParcelable> listData = new ArrayList<DateBeanParcelable>();
	            String orgid = mList.get((Integer)v.getTag()).getOrgId();
	            // HashMap keys are unique, so at most one key matches even though this loop has no
	            // break.
	            for (String key : dateCountMap.keySet()) {
					if(key.equals(orgid)){
						JSONArray array = (JSONArray) dateCountMap.get(key);
						for (int i = 0; i < array.length(); i++) {
							try {
								JSONObject obj = array.getJSONObject(i);
								listData.add(new DateBeanParcelable(obj.getString("appodate"), obj.getString("appocnt")));
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				}
				// The date is passed as an empty string because no day has been picked yet.
				DateCountParcelable dateCount = new DateCountParcelable(mList.get((Integer)v.getTag()).getOrgId(), mList.get((Integer)v.getTag()).getInfo(), "", appobusiid, appobusiname, listData);
				intent.putExtra("dateCount", dateCount);
				mContext.startActivity(intent);
				((Activity) mContext).overridePendingTransition(R.anim.in_from_right,
						R.anim.out_to_left);
			}
		});
		return convertView;
	}

	private class ViewHolder {
		LinearLayout layout;
		TextView info;
		Button button;
	}
	private class ItemHolder{
		TextView date;
		TextView info;
		String orgid;
		String orgname;
	}

}
