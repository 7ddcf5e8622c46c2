/*
 * Lists appointments, each as a row of title/info sub-rows taken from the entry's nested list,
 * plus a cancel button. getView builds one sub-row per nested entry and gives it an id equal to
 * its index, so the fill loop can find sub-row i with findViewById(i). It also stores the entry's
 * id on the cancel button. Pressing the button builds a GET URL ending in "&appointid=" and that
 * id, then passes it to httpRequest. httpRequest queues a Volley StringRequest on the adapter's
 * queue and reports the result with a Toast.
 */
package com.quanovik.bsgjj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.quanovik.bsgjj.GjjApplication;
import com.quanovik.bsgjj.bean.wkf.WdyyBean;
import com.hxyd.bsgjj.R;

import java.util.List;

import org.json.JSONObject;

/**
 * 我的预约 listadapter
 */
public class WdyyAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context mContext;
	private List<WdyyBean> mList;
	/**
	 * Created once in the constructor; every cancel request is added to this same queue.
	 */
	protected RequestQueue queue;

	public WdyyAdapter(Context mContext, List<WdyyBean> mList) {
		super();
		this.mContext = mContext;
		mInflater = LayoutInflater.from(mContext);
		this.mList = mList;
		queue = Volley.newRequestQueue(mContext);
	}

	@Override
	public int getCount() {
		// mList is kept by reference, not copied, so the row count follows whatever the caller's
		// list holds when the ListView asks.
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled view built for another number of sub-entries is not reused.
		if (convertView == null || ((ViewHolder) convertView.getTag()).layout.getChildCount() != mList.get(position).getWdyylist().size()) {
			convertView = mInflater.inflate(R.layout.item_wdyy_list, parent,
					false);
			holder = new ViewHolder();
			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.wdyymess);
			// Sub-rows are built only when a new row view is inflated, sized by this position's
			// list.
			for (int i = 0; i < mList.get(position).getWdyylist().size(); i++) {
				View item = mInflater.inflate(
						R.layout.item_wdyysub_list, null);
				// Ids 0..n-1 only need to be unique inside this row's layout, because the lookup
				// below calls findViewById on holder.layout, not on the whole list.
				item.setId(i);
				ItemHolder itemholder = new ItemHolder();
				itemholder.title = (TextView) item.findViewById(R.id.title);
				itemholder.info = (TextView) item.findViewById(R.id.info);
				item.setTag(itemholder);
				holder.layout.addView(item);
			}

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Every sub-row is rebound on each call, since a reused view still shows the previous
		// position's texts. The size check above ensures a sub-row with id i exists for each i.
		for (int i = 0; i < mList.get(position).getWdyylist().size(); i++) {
			ItemHolder itemholder = (ItemHolder) holder.layout.findViewById(i)
					.getTag();
			// The title gets a trailing colon, so a title "Date" is shown as "Date:".
			itemholder.title.setText(mList.get(position).getWdyylist().get(i)
					.getTitle()
					+ ":");
			itemholder.info.setText(mList.get(position).getWdyylist().get(i)
					.getInfo());
		}
		Button button = (Button) convertView.findViewById(R.id.btn_cancle);
		// The entry id is stored on the button, and the click handler reads it from the clicked
		// view rather than from the list.
		button.setTag(mList.get(position).getId());
		// A new listener replaces the old one on every bind, so a reused row never cancels the
		// entry it showed before.
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				System.out.println("============" + v.getTag());
				// The query is built from the base URL, the application's public field string,
				// "&appointid=" and the id from the button's tag, in that order.
				String url = "https://api.service.example/YBMAP/appapi30306.json"
						+ GjjApplication.getInstance().getPublicField("5344")
						+ "&appointid="
						+ v.getTag().toString();
				httpRequest(url);
			}
		});
		return convertView;
	}

	/**
	 * Holds only the latest request; each call to httpRequest overwrites it.
	 */
	private StringRequest request;

	private void httpRequest(String url) {
		System.out.println("url === " + url);
		request = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String s) {
						JSONObject jsonObject;
						String recode = null;
						String msg = null;
						// A body that does not parse as JSON gets the same failure Toast as a
						// Volley error, and handling stops there.
						try {
							jsonObject = new JSONObject(s);

							System.out.println("============" + s);
						} catch (Exception e) {
							Toast.makeText(mContext, "网络请求失败！",
									Toast.LENGTH_SHORT).show();
							return;
						}
						try {
							// A response with no recode field shows no message at all.
							if (jsonObject.has("recode")) {
								recode = jsonObject.getString("recode");
								if (jsonObject.has("msg")) {
									msg = jsonObject.getString("msg");
								}
								// Only "000000" counts as success; any other recode shows the server's msg.
								if (recode.equals("000000")) {
									Toast.makeText(mContext, "撤销成功！",
											Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(mContext, msg,
											Toast.LENGTH_SHORT).show();
								}
							}
						} catch (Exception e) {
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						Toast.makeText(mContext, "网络请求失败！", Toast.LENGTH_SHORT)
								.show();
					}
				});
		queue.add(request);
	}

	/**
	 * Its layout's child count is the value the reuse check in getView compares against the nested
	 * list size.
	 */
	private class ViewHolder {
		LinearLayout layout;

	}

	private class ItemHolder {
		TextView title;
		TextView info;
	}
}
