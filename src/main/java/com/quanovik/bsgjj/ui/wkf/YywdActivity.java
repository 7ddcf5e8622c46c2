/*
 * Shows a pull-to-refresh list of branches, each with per-date counts, for the business id passed
 * in the launching intent, and on first entry also shows a notice dialog. onCreate builds the list
 * URL from getPublicField(busstype) plus appobusiid and passes it to httpRequest. The response
 * listener parses the JSON into mList and dateCountMap, then sends message 1 to handler, which
 * builds a new YywdAdapter and ends both refresh indicators. When the stored isFirstYYIn flag is
 * true, httpNoticeRequest loads textContent and noticeHandler shows it in a dialog whose checkbox
 * can clear that flag. Pulling from the top repeats the list request.
 */
package com.quanovik.bsgjj.ui.wkf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectTwentyHoursRequest;
import com.android.volley.toolbox.StringRequest;
import com.quanovik.bsgjj.BaseActivity_Fragment;
import com.quanovik.bsgjj.Constant;
import com.quanovik.bsgjj.GjjApplication;
import com.quanovik.bsgjj.adapter.YywdAdapter;
import com.quanovik.bsgjj.bean.wkf.YywdListBean;
import com.quanovik.bsgjj.bean.wkf.YywdSubBean;
import com.quanovik.bsgjj.utils.Log;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hxyd.bsgjj.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshAttacher;

public class YywdActivity extends BaseActivity_Fragment implements Constant {

	public static final String TAG = "YywdActivity";
	
	private ListView mListView ;
	private PullToRefreshAttacher mPullToRefreshAttacher;
	private PullToRefreshListView mPullRefreshListView;
	private YywdAdapter mAdapter;
	private List<YywdListBean> mList;
	private String appobusiid;
	private String appobusiname;
	/**
	 * Passed to getPublicField for the list request only; the notice request passes its own
	 * literal code.
	 */
	private String busstype = "5341";
	/**
	 * Maps each appobranchid to that branch's full content JSONArray. This class adds entries on
	 * every load and never clears them, so a branch id seen again overwrites its earlier array.
	 */
	HashMap<String, Object> dateCountMap = new HashMap<String, Object>();

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yywd);

		// isFirstYYIn defaults to true when the key is absent; only the notice dialog's button
		// writes false here.
		preferences = getSharedPreferences("spn_set", MODE_PRIVATE);
		isFirstYYIn = preferences.getBoolean("isFirstYYIn", true);

		
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		Intent intent = getIntent();
		// A missing extra yields null, and string concatenation then puts the text "null" into the
		// request URL.
		appobusiid = intent.getStringExtra("appobusiid");
		appobusiname = intent.getStringExtra("title");
		System.out.println(appobusiid + "===================");

		getSupportActionBar().setTitle(appobusiname);

		mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.lv_yywd);
		mPullToRefreshAttacher = new PullToRefreshAttacher(this);
		
		// Starts the action-bar spinner. Every success and error path of the list request calls
		// setRefreshComplete so the spinner does not stay on.
		mPullToRefreshAttacher.setRefreshing(true);
		
		// Limits the refresh gesture to pulling down from the top of the list.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(
					PullToRefreshBase<ListView> refreshView) {
				
				// Rebuilt on every pull with the appobusiid read in onCreate, so it matches the
				// initial load URL.
				String url = "http://app.service.example/YBMAP/appapi30302.json"+GjjApplication.getInstance().getPublicField(busstype)+"&appobusiid="+appobusiid;
				httpRequest(url);
			}			
		});
		
        mListView = mPullRefreshListView.getRefreshableView();
        
        String url = "http://app.service.example/YBMAP/appapi30302.json"+GjjApplication.getInstance().getPublicField(busstype)+"&appobusiid="+appobusiid;
        httpRequest(url);
        
        // The notice request runs alongside the list request, and the two responses may arrive in
        // either order.
        if (isFirstYYIn) {
        	String noticeUrl = "http://app.service.example/YBMAP/appapi30307.json"+GjjApplication.getInstance().getPublicField("5345");
    		httpNoticeRequest(noticeUrl);
		}


	}
	
	/**
	 * POSTs the URL and parses the string body itself. A success recode sends message 1; another
	 * recode toasts the server msg; no recode or any parse exception toasts a generic failure; a
	 * Volley error toasts a timeout. Each non-success path stops both refresh indicators directly.
	 */
	private void httpRequest(String url){
		
		Log.i(TAG, "url === "+url);

		StringRequest req = new StringRequest(Request.Method.POST, url, 
				new Response.Listener<String>(){         
            @Override         
            public void onResponse(String response) {     
				try{
					JSONObject jsonObject = new JSONObject(response);
					Log.i(TAG, "response === "+jsonObject.toString());
					// The list is replaced when a response arrives, so two loads in flight do not add
					// to one list. The adapter only receives it through the handler on success.
					mList = new ArrayList<YywdListBean>();
					

					// Expected shape: recode, optional msg, and a result array of branches, each
					// with appobranchid, appobranchname and a content array of {appodate,
					// appocnt}.
					if(jsonObject.has("recode")){
						String recode = jsonObject.getString("recode");

						String msg = null;
          			  	if(jsonObject.has("msg")){
          			  		msg = jsonObject.getString("msg");
          			  	}
						// Only "000000" counts as success. A success without result still sends
						// message 1, so the adapter is rebuilt with an empty list.
						if(recode.equals("000000")){
							if(jsonObject.has("result")){
								final JSONArray res = jsonObject.getJSONArray("result");
								
								for(int i = 0;i<res.length();i++){
									
									JSONObject json = res.getJSONObject(i);
									
									YywdListBean mBean = new YywdListBean();
									// getString throws if appobranchid, appobranchname or content
									// is missing. The catch below then drops the whole response.
									mBean.setOrgId(json.getString("appobranchid"));
									mBean.setTitle("网点名称");
									mBean.setInfo(json.getString("appobranchname"));
									
									final JSONArray info = json.getJSONArray("content");
									
									// Because the key is appobranchid, two branches sharing an id
									// both appear in mList but keep only the later array in the
									// map.
									dateCountMap.put(json.getString("appobranchid"), info);
									
									// summary row shows the first three dates of each branch
									List<YywdSubBean> listsub = new ArrayList<YywdSubBean>();
									// Extra dates remain reachable only through dateCountMap.
									for (int j=0;j<3&&j<info.length();j++) {
										// Example: a content array of 5 entries gives j = 0, 1, 2;
										// with 2 entries the loop stops at j = 2 because of
										// info.length().
										JSONObject jsons = info.getJSONObject(j);
										
										YywdSubBean sbean = new YywdSubBean();
										
										sbean.setDate(jsons.getString("appodate"));
										sbean.setInfo(jsons.getString("appocnt"));
										
										listsub.add(sbean);
									}
									mBean.setYywdlist(listsub);
									
									mList.add(mBean);
								}
							}


							
							// The parsed list reaches the adapter only through handler, never
							// directly from this listener.
							Message message = new Message();
				        	message.what = 1;
				        	handler.sendMessage(message);

							
						}else{
							mPullToRefreshAttacher.setRefreshComplete();
							mPullRefreshListView.onRefreshComplete();
							Toast.makeText(YywdActivity.this, msg, Toast.LENGTH_SHORT).show();
						}
					}else{
						mPullToRefreshAttacher.setRefreshComplete();
						mPullRefreshListView.onRefreshComplete();
						Toast.makeText(YywdActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
					}
				}catch (Exception e1) {
					e1.printStackTrace();
					mPullToRefreshAttacher.setRefreshComplete();
					mPullRefreshListView.onRefreshComplete();
					Toast.makeText(YywdActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
				}

				}         } , new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				mPullToRefreshAttacher.setRefreshComplete();
				mPullRefreshListView.onRefreshComplete();
				Log.i(TAG, "error === "+error.toString());
				// Every VolleyError gets the same timeout message, whatever its cause.
				Toast.makeText(YywdActivity.this, "网络请求超时！", Toast.LENGTH_SHORT).show();
			}
        });
         queue.add(req);
	 }

	/**
	 * Message 1 is the only case. It creates a fresh adapter on each load instead of updating the
	 * old one, passing the current mList and the shared dateCountMap.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 1:
				mAdapter = new YywdAdapter(YywdActivity.this, mList,appobusiid,appobusiname,dateCountMap);
				mListView.setAdapter(mAdapter);
				mAdapter.notifyDataSetChanged();
				mPullToRefreshAttacher.setRefreshComplete();
				mPullRefreshListView.onRefreshComplete();
				break;
			}
		}
		
	};
	
	/**
	 * Assigned in onCreate before any request starts, and later used by the dialog button to store
	 * the flag.
	 */
	SharedPreferences preferences ;
	
	boolean isFirstYYIn = false;
	/**
	 * Written by the notice response and read by noticeHandler when it builds the dialog.
	 */
	String textContent ;
	/**
	 * Fetches the notice text (templates of the first result entry) and shows it in a dialog via
	 * noticeHandler. Only called when isFirstYYIn is true.
	 */
	public void httpNoticeRequest(String url){
		Log.i(TAG, "notice url === "+url);
		// A GET request whose listener receives the already parsed JSONObject.
		JsonObjectTwentyHoursRequest req = new JsonObjectTwentyHoursRequest(Request.Method.GET, url, null,
		          new Response.Listener<JSONObject>() {
		              @Override
		              public void onResponse(JSONObject response) {
		            	  try{
	            		  Log.i(TAG, "notice response === "+response.toString());
	            		  if(response.has("recode")){
	            			  String recode = response.getString("recode");
	            			  String msg = null;
	            			  if(response.has("msg")){
	            				  msg = response.getString("msg");
	            			  }
	            			  
	            			  // On success, message 1 is sent even when result is absent, so the
	            			  // dialog can show with textContent still null.
	            			  if(recode.equals("000000")){
	            				  if(response.has("result")){
	            					  final JSONArray result = response.getJSONArray("result");
	            					  // Only the first entry is read. An empty result array throws
	            					  // into the catch below, which does nothing, so no dialog
	            					  // appears.
	            					  final JSONObject notice = result.getJSONObject(0);
	            					  textContent = notice.getString("templates");

	            				  }
		            			  
			        			Message message = new Message();
					        	message.what = 1;
					        	noticeHandler.sendMessage(message);
								
	            			  }else{
	        					// A non-success recode stops the spinner and shows a generic
	        					// message instead of the server msg.
	        					mPullToRefreshAttacher.setRefreshComplete();
	            			  	Toast.makeText(YywdActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
	            			  }
	            		  }
	            		  
	            	  }catch (Exception e){
	            		  
	            	  }
		              }
		          }, new Response.ErrorListener() {
		              @Override
		              public void onErrorResponse(VolleyError error) {
		            	  mPullToRefreshAttacher.setRefreshComplete();
		                  	Toast.makeText(YywdActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
		         }
		      });
			// 90000 ms timeout, 0 retries and a backoff multiplier of 1, so a failed notice load
			// is not retried.
			req.setRetryPolicy(new DefaultRetryPolicy(90000, 0, 1));
		      queue.add(req);
	}
	
		/**
		 * Message 1 inflates dialog_nomore and fills its messages view with textContent. Returning
		 * false lets the Handler's own handleMessage run afterwards.
		 */
		private Handler noticeHandler = new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
		        case 1:
		    	AlertDialog.Builder builder = new AlertDialog.Builder(YywdActivity.this);
				// dialog and check are stored in fields so the button's click listener can reach
				// them.
				dialog = builder.create();
				/*
				 * 设置自定义布局
				 */
				ScrollView layout = (ScrollView) getLayoutInflater().inflate(
							R.layout.dialog_nomore, null);
				TextView text = (TextView) layout.findViewById(R.id.messages);
				text.setText(textContent);
				check = (CheckBox) layout.findViewById(R.id.nomore);
				Button btn = (Button) layout.findViewById(R.id.btn_commit);
				btn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Only a ticked box stores false, which stops the notice on later
						// launches. Otherwise the dialog appears again the next time onCreate
						// runs.
						if (check.isChecked()) {
							SharedPreferences.Editor editor = preferences.edit();
							editor.putBoolean("isFirstYYIn", false);
							// commit writes synchronously on the UI thread before the dialog is
							// dismissed.
							editor.commit();
						}
						dialog.dismiss();
						
					}
				});
				// Zero spacing lets the inflated ScrollView fill the dialog.
				dialog.setView(layout, 0, 0, 0, 0);
				dialog.show();
		            break;

		        default:
		            break;
		    }
				return false;
			}
		});
		AlertDialog dialog;
	CheckBox check;


		
}
