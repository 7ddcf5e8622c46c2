/*
 * Binds WkfBean messages to rows showing title, body, a time label and an unread dot. For each row
 * it parses the message time with Utils.strToCalendar, builds a zero-padded HH:mm:ss string, then
 * compares the date with the current one to pick either a relative label (today, yesterday, the
 * day before, or a weekday name) or the raw time string. Rows reuse a private ViewHolder stored in
 * the view's tag.
 */
package com.quanovik.bsgjj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanovik.bsgjj.bean.wkf.WkfBean;
import com.quanovik.bsgjj.utils.Utils;
import com.hxyd.bsgjj.R;

import java.util.Calendar;
import java.util.List;

/**
 * 消息列表
 * 
 */
public class DxxAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<WkfBean> mList;

	public DxxAdapter(Context context, List<WkfBean> list) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int index) {
		return null;
	}

	@Override
	public long getItemId(int index) {
		return 0;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_dxx_list, parent,
					false);
			holder = new ViewHolder();
			holder.messagetitle = (TextView) convertView
					.findViewById(R.id.title);
			holder.messagetime = (TextView) convertView.findViewById(R.id.time);
			holder.messagebody = (TextView) convertView.findViewById(R.id.info);
			holder.dot = (TextView) convertView.findViewById(R.id.dot);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// An isread of exactly "0" shows the dot and any other value hides it; both branches set
		// visibility so a recycled row does not keep the previous row's dot.
		if (mList.get(index).getIsread().equals("0")) {
			holder.dot.setVisibility(View.VISIBLE);
		}else {
			holder.dot.setVisibility(View.GONE);
		}

		Calendar cal = Utils.strToCalendar(mList.get(index).getMessagetime());
		Calendar now = Calendar.getInstance();
		// Each field is padded to two digits by hand, e.g. hour 9, minute 5, second 30 gives
		// "09:05:30".
		String time = (cal.get(Calendar.HOUR_OF_DAY) < 10 ? "0"
				+ cal.get(Calendar.HOUR_OF_DAY) : cal
				.get(Calendar.HOUR_OF_DAY))
				+ ":"
				+ (cal.get(Calendar.MINUTE) < 10 ? "0"
						+ cal.get(Calendar.MINUTE) : cal.get(Calendar.MINUTE))
				+ ":"
				+ (cal.get(Calendar.SECOND) < 10 ? "0"
						+ cal.get(Calendar.SECOND) : cal.get(Calendar.SECOND));
		// A relative label is used only for messages in the current month and year within the last
		// six days of day-of-month. Earlier days of the month fall through to the raw time string.
		if (cal.get(Calendar.DAY_OF_MONTH) > now.get(Calendar.DAY_OF_MONTH) - 7
				&& cal.get(Calendar.MONTH) == now.get(Calendar.MONTH)
				&& cal.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
			// Worked case with today the 10th: a message on the 10th shows "今天  09:05:30", on the
			// 9th "昨天", on the 8th "前天", and on the 4th to 7th a weekday name.
			if (cal.get(Calendar.DAY_OF_MONTH) == now
					.get(Calendar.DAY_OF_MONTH)) {// 是今天
				holder.messagetime.setText("今天" + "  " + time);
			} else if (cal.get(Calendar.DAY_OF_MONTH) == now
					.get(Calendar.DAY_OF_MONTH) - 1) {// 是昨天
				holder.messagetime.setText("昨天" + "  " + time);
			} else if (cal.get(Calendar.DAY_OF_MONTH) == now
					.get(Calendar.DAY_OF_MONTH) - 2) {// 是前天
				holder.messagetime.setText("前天" + "  " + time);
			} else {// 是其它天
				// Calendar numbers DAY_OF_WEEK from 1 for Sunday to 7 for Saturday, so case 1 maps
				// to 星期日 and case 7 to 星期六.
				switch (cal.get(Calendar.DAY_OF_WEEK)) {
				case 1:
					holder.messagetime.setText("星期日" + "  " + time);
					break;
				case 2:
					holder.messagetime.setText("星期一" + "  " + time);
					break;
				case 3:
					holder.messagetime.setText("星期二" + "  " + time);
					break;
				case 4:
					holder.messagetime.setText("星期三" + "  " + time);
					break;
				case 5:
					holder.messagetime.setText("星期四" + "  " + time);
					break;
				case 6:
					holder.messagetime.setText("星期五" + "  " + time);
					break;
				case 7:
					holder.messagetime.setText("星期六" + "  " + time);
					break;
				}
			}
		} else {
			// Outside the window the label is the message time string exactly as received, not the
			// reformatted HH:mm:ss form.
			holder.messagetime.setText(mList.get(index).getMessagetime());
		}
		holder.messagetitle.setText(mList.get(index).getMessagetitle());
		holder.messagebody.setText(mList.get(index).getMessagebody());

		return convertView;
	}

	// 内部类
	private class ViewHolder {
		TextView messagetitle;
		TextView messagebody;
		TextView messagetime;
		TextView dot;
	}

}
