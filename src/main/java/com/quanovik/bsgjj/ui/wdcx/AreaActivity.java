/*
 * Loads the loan property projects that match the query passed in the launching Intent from a
 * remote JSON endpoint, shows them in a pull-to-refresh list, and opens a detail screen for a
 * tapped entry. onCreate reads the query parameters and wires the list click and refresh gesture,
 * then calls selectHttpRequest. selectHttpRequest picks a URL by selectType and passes it to
 * httpRequest. httpRequest swaps in a new mList, sends a Volley GET, and on success fills mList
 * from the "result" array before posting message 1 to the handler. The handler then binds a new
 * adapter and stops the refresh indicator.
 */
package com.quanovik.bsgjj.ui.wdcx;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectTwentyHoursRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.quanovik.bsgjj.BaseActivity;
import com.quanovik.bsgjj.Constant;
import com.quanovik.bsgjj.GjjApplication;
import com.quanovik.bsgjj.adapter.ArealistAdapter;
import com.quanovik.bsgjj.bean.dk.LpcxBean;
import com.quanovik.bsgjj.utils.Log;
import com.hxyd.bsgjj.R;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshAttacher;

public class AreaActivity extends BaseActivity implements Constant{
	
	public static final String TAG = "AreaActivity";
	private ListView mListView;
	private List<LpcxBean> mList;
	private ArealistAdapter mAdapter;
	private String selectType; //查询类型
	private String selectValue;	//区域编码
	private String areaName;
	/**
	 * Fixed at "2" and appended to every request URL, whatever the selectType.
	 */
	private String websiteType = "2";
	private String websiteName;
	private PullToRefreshAttacher mPullToRefreshAttacher;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_area);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("贷款楼盘查询");
		Intent intent = getIntent();
		areaName = intent.getStringExtra("areaName");
		selectType = intent.getStringExtra("selectType");
		// selectValue is only read for selectType "1", and websiteName only for selectType "3".
		if(intent.hasExtra("selectValue")){
			selectValue = intent.getStringExtra("selectValue");
		}
		if(intent.hasExtra("websiteName")){
			websiteName = intent.getStringExtra("websiteName");
		}
		mListView = (ListView)findViewById(R.id.lv_wdcx_area);
		mListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			                        long arg3) {
				Intent intent = new Intent(AreaActivity.this,ContentActivity.class);
				// The title comes from the first element of the tapped item's getList(), so an
				// item whose list is empty would throw here.
				intent.putExtra("title", mList.get(position).getList().get(0).getInfo());
				intent.putExtra("mList", (Serializable)mList.get(position).getContent());
				intent.putExtra("mapList", mList.get(position).getMap());
				startActivity(intent);
				overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			}
		});

		mPullToRefreshAttacher = new PullToRefreshAttacher(this);
		// The first load calls selectHttpRequest directly rather than through the refresh
		// listener, so the indicator is switched on by hand here.
		mPullToRefreshAttacher.setRefreshing(true);
		mPullToRefreshAttacher.setRefreshableView(mListView, new PullToRefreshAttacher.OnRefreshListener() {

			@Override
			public void onRefreshStarted(View view) {
				selectHttpRequest();
			}
		});
		selectHttpRequest();
	}
	
	void selectHttpRequest(){
		// mAdapter stays null until the first successful load, so there is nothing to clear before
		// then; on later refreshes the old rows vanish while the new request runs.
		if(mAdapter!=null){
			mList.clear();
			mAdapter.notifyDataSetChanged();
		}
		// "1" filters by area code, "2" adds no filter, and "3" filters by website name; any other
		// value sends no request.
		if(selectType.equals("1")){
			try {
				// URLEncoder turns non-ASCII area codes into percent-escaped UTF-8 so they survive
				// in the query string.
				httpRequest("http://www.12329app.com/YBMAP/appapi10105.json"+GjjApplication.getInstance().getPublicField("5504")+"&selectType="+selectType+"&areaId="+ URLEncoder.encode(selectValue,"UTF-8")+"&websiteType="+websiteType);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}else if(selectType.equals("2")){
			try {
				httpRequest("http://www.12329app.com/YBMAP/appapi10105.json"+GjjApplication.getInstance().getPublicField("5504")+"&selectType="+selectType+"&websiteType="+websiteType);
			}catch (Exception e){
				e.printStackTrace();
			}
		}else if(selectType.equals("3")){
			try{
				httpRequest("http://www.12329app.com/YBMAP/appapi10105.json"+GjjApplication.getInstance().getPublicField("5504")+"&selectType="+selectType+"&websiteType="+websiteType+"&websiteName="+ URLEncoder.encode(websiteName,"UTF-8"));
		}catch (Exception e){
			e.printStackTrace();
		}
		}
	}
	
	private void httpRequest(String url){
		Log.i(TAG, "url === "+url);
		mPullToRefreshAttacher.setRefreshing(true);
		// A fresh list is made per request, so the adapter on screen keeps its old list until the
		// handler swaps in a new adapter.
		mList = new ArrayList<LpcxBean>();
		JsonObjectTwentyHoursRequest jsonObjectRequest = new JsonObjectTwentyHoursRequest(
				Request.Method.GET, url, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.i(TAG, "response ==== "+response);
						try {
							String recode = null, msg = null;
							// A reply without "recode" is treated as a failed request and ends the
							// refresh early.
							if(response.has("recode")){
								recode = response.getString("recode");
							}else{
								Toast.makeText(AreaActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
								mPullToRefreshAttacher.setRefreshComplete();
								return;
							}
							if(response.has("msg")){
								msg = response.getString("msg");
							}
							// Only "000000" counts as success; any other code shows the server's
							// "msg" text instead.
							if(recode.equals("000000")){
								if(response.has("result")){
									JsonParser parser = new JsonParser();
									// "result" is read as a string and then parsed as a JSON
									// array, each element mapped to one LpcxBean in order.
									JsonElement el = parser.parse(response.getString("result"));
									JsonArray ja = el.getAsJsonArray();
									Gson gson = new GsonBuilder().create();
									Iterator<JsonElement> it = ja.iterator();
									while (it.hasNext()) {
										JsonElement je = it.next();
										LpcxBean b = gson.fromJson(je,
												LpcxBean.class);
										mList.add(b);
									}
								}
								// This is sent even when "result" is absent, so the list is then
								// rebound as empty.
								Message message = new Message();
								message.what = 1;
								handler.sendMessage(message);
							}else{
								mPullToRefreshAttacher.setRefreshComplete();
								Toast.makeText(AreaActivity.this, msg, Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							mPullToRefreshAttacher.setRefreshComplete();
							Toast.makeText(AreaActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
						}
					}

				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Network errors only stop the indicator; no message is shown and the list
						// stays as it was.
						mPullToRefreshAttacher.setRefreshComplete();
					}
				});
		queue.add(jsonObjectRequest);
	}
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Each successful load builds a new adapter over the current mList, replacing the
				// previous one.
				mAdapter = new ArealistAdapter(AreaActivity.this,mList);
				mListView.setAdapter(mAdapter);
				mAdapter.notifyDataSetChanged();
				mPullToRefreshAttacher.setRefreshComplete();
			}
		}
	};
}
