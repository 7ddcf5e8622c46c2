/*
 * Shows the signed-in user's push messages in a pull-to-refresh list, with two radio tabs that
 * filter by message type "01" or "00". Messages are stored locally with FinalDb. On create (when a
 * user id exists) or on a pull, httpRequest fetches only messages newer than the last stored
 * messageid. It saves them to the database, records the newest id in SharedPreferences, then posts
 * SHOW_MESSAGES. The handler rereads the database for the checked tab and rebinds the list.
 * Tapping an unread row marks it read locally, sends a signed read notice and a broadcast, and
 * then opens the detail screen.
 */
package com.quanovik.bsgjj.ui.wkf;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectTenMinRequest;
import com.android.volley.toolbox.StringRequest;
import com.quanovik.bsgjj.BaseActivity;
import com.quanovik.bsgjj.Constant;
import com.quanovik.bsgjj.GjjApplication;
import com.quanovik.bsgjj.adapter.DxxAdapter;
import com.quanovik.bsgjj.bean.wkf.WkfBean;
import com.quanovik.bsgjj.ui.more.LoginActivity;
import com.quanovik.bsgjj.utils.DataCleanManager;
import com.quanovik.bsgjj.utils.EncryptionByMD5;
import com.quanovik.bsgjj.utils.Log;
import com.quanovik.bsgjj.utils.RSAEncrypt;
import com.hxyd.bsgjj.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import net.tsz.afinal.FinalDb;

import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshAttacher;

/**
 * Every screen update goes through the handler's database query, so the list always shows what has
 * been persisted, not the raw response.
 */
@SuppressLint("NewApi")
public class DxxActivity extends BaseActivity implements Constant{
	public static final String TAG = "DxxActivity";
	
	private ListView mListView;
	private PullToRefreshAttacher mPullToRefreshAttacher;
	private RadioGroup mRadioGroup;
	private RadioButton radio_gr,radio_gg;
	/**
	 * Batch parsed from the latest response; replaced at the start of each httpRequest.
	 */
	private List<WkfBean> mList;
	private DxxAdapter mAdapter;
	
	/**
	 * Rows currently bound to the adapter; item click positions index into this list, so it must
	 * be the same list the adapter was built with.
	 */
	private List<WkfBean> currentList = new ArrayList<WkfBean>();
	FinalDb db = null;
	/**
	 * Holds "message_count" (sent as rowsum, default "50") and "message_id" plus user id, the
	 * newest messageid already stored for that user.
	 */
	private SharedPreferences spn_set;
	private SharedPreferences.Editor editor_set;
	
	private JsonObjectTenMinRequest request;
	public static final int SHOW_MESSAGES = 1;
	
	/**
	 * Runs on the main thread; each SHOW_MESSAGES rereads the tab's rows for the current user and
	 * ends the refresh indicator.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_MESSAGES:        //SQLite
				if(radio_gr.isChecked()){
					// "id DESC" puts the highest row id first; httpRequest saves each batch
					// last-to-first so the response's first item gets saved last.
					currentList = db.findAllByWhere(WkfBean.class, "pusMessageType = '"+"01"+"' and userid = '"+GjjApplication.getInstance().getUserId_2()+"'","id DESC");
				}else if(radio_gg.isChecked()){
					currentList = db.findAllByWhere(WkfBean.class, "pusMessageType = '"+"00"+"' and userid = '"+GjjApplication.getInstance().getUserId_2()+"'","id DESC");
				}
				// A new adapter is built on every refresh, so it always wraps the freshly queried
				// currentList.
				mAdapter=new DxxAdapter(DxxActivity.this,currentList);
				mListView.setAdapter(mAdapter);
				mAdapter.notifyDataSetChanged();
				mPullToRefreshAttacher.setRefreshComplete();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dxx);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
	    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(R.string.mymsg); 
		spn_set = getSharedPreferences("spn_set", MODE_PRIVATE);
		editor_set = spn_set.edit();
		db = FinalDb.create(getApplicationContext(),"gjj_wkf.db",true);
		mListView=(ListView) findViewById(R.id.lv_dxx);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Only rows whose isread is "0" are marked; already-read rows go straight to the
				// detail screen.
				if(currentList.get(position).getIsread().equals("0")){
					WkfBean wb = currentList.get(position);
					wb.setIsread("1");
					// Persisting the flag matters because the next handler query rebuilds the list
					// from the database.
					db.update(wb);
					mAdapter.notifyDataSetChanged();
					// Sent without waiting: the local read flag is already saved whatever the
					// server answers.
					doReadRequest("http://www.12329app.com/YBMAP/appapi30202.json", currentList.get(position).getMessageid());
					Intent i = new Intent();
					// Broadcast with a custom action so other receivers in the app can react to a
					// message being read.
					i.setAction("android.intent.action.isread");
					sendBroadcast(i);
				}
				// The detail screen receives all its content through extras, so it needs no
				// database lookup of its own.
				Intent mIntent = new Intent(DxxActivity.this,DxxcontentActivity_new.class);
				mIntent.putExtra("phone", currentList.get(position).getPhone());
				mIntent.putExtra("title", currentList.get(position).getMessagetitle());
				mIntent.putExtra("content", currentList.get(position).getMessagebody());
				mIntent.putExtra("image", currentList.get(position).getImage());
				mIntent.putExtra("msgid", currentList.get(position).getMsgid());
				mIntent.putExtra("messageid", currentList.get(position).getMessageid());
				startActivity(mIntent);
				DxxActivity.this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			}

		});
		
		mRadioGroup=(RadioGroup) findViewById(R.id.radiogroup_dxx);
		radio_gr=(RadioButton) findViewById(R.id.radio_gr);
		radio_gg=(RadioButton) findViewById(R.id.radio_gg);
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// All branches send the same message; the handler itself checks which button is
				// checked.
				switch (checkedId) {
				case R.id.radio_gr:
					Message msg_gr = new Message();
					msg_gr.what = SHOW_MESSAGES;
					handler.sendMessage(msg_gr);
					break;
				case R.id.radio_gg:
					Message msg_gg = new Message();
					msg_gg.what = SHOW_MESSAGES;
					handler.sendMessage(msg_gg);
					break;
				default:
					Message msg_def = new Message();
					msg_def.what = SHOW_MESSAGES;
					handler.sendMessage(msg_def);
					break;
				}
			}
		});
		mPullToRefreshAttacher = new PullToRefreshAttacher(this);
		// Starts the indicator at once; the login branch below and every response path in
		// httpRequest end it.
		mPullToRefreshAttacher.setRefreshing(true);
		
		mPullToRefreshAttacher.setRefreshableView(mListView, new uk.co.senab.actionbarpulltorefresh.library.PullToRefreshAttacher.OnRefreshListener() {

			@Override
			public void onRefreshStarted(View view) {
				// Query string: shared public fields for business code "5302", rowsum from prefs,
				// and the last stored messageid for this user (empty on first load, so no lower
				// bound is sent).
				httpRequest("http://www.12329app.com/YBMAP/appapi30201.json"+
			                GjjApplication.getInstance().getPublicField("5302")+"&rowsum="+spn_set.getString("message_count", "50")+"&messageid="+spn_set.getString("message_id"+GjjApplication.getInstance().getUserId_2(), ""));
			}
		});
		
		// With no user id, the login screen opens under request code 1 instead of fetching.
		if(GjjApplication.getInstance().hasNoUserId()){
			mPullToRefreshAttacher.setRefreshComplete();
			Intent intent_login = new Intent(DxxActivity.this, LoginActivity.class);
			startActivityForResult(intent_login, 1);
		    overridePendingTransition(R.anim.bottom_to_top, 0);
		}else{
			httpRequest("http://www.12329app.com/YBMAP/appapi30201.json"+
		                GjjApplication.getInstance().getPublicField("5302")+"&rowsum="+spn_set.getString("message_count", "50")+"&messageid="+spn_set.getString("message_id"+GjjApplication.getInstance().getUserId_2(), ""));
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode 1 is handled; the activity restarts so onCreate runs again with the new
		// user id.
		switch(resultCode){
			case 1:
				// recreate() exists from Honeycomb on; older versions finish and restart with the
				// same intent.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					recreate();
				}
				else {
					Intent intent = getIntent();
					finish();
					startActivity(intent);
				}
				break;
		}
	}

	private void httpRequest(String url){
		// A fresh list per request, so rows from an earlier response are never saved twice.
		mList=new ArrayList<WkfBean>();
		request = new JsonObjectTenMinRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.i(TAG, "response === " + response.toString());
				String recode = null,msg = null;
				try {
					// A response without "recode" falls to the generic failure toast and does not
					// refresh the list.
					if (response.has("recode")) {
						recode = response.getString("recode");
						if (response.has("msg")) {
							msg = response.getString("msg");
						}
						if (recode.equals("000000")) {
							if (response.has("result")) {
								JSONArray result = response.getJSONArray("result");
								for (int i = 0; i < result.length(); i++) {
									JSONObject json = result.getJSONObject(i);
									WkfBean bean=new WkfBean();
									if(json.has("phone")){
										bean.setPhone(json.getString("phone"));
									}
									if(json.has("messagebody")){
										bean.setMessagebody(json.getString("messagebody"));
									}
									if(json.has("pusMessageType")){
										bean.setPusMessageType(json.getString("pusMessageType"));
									}
									if(json.has("messagetime")){
										bean.setMessagetime(json.getString("messagetime"));
									}
									if(json.has("messagetitle")){
										bean.setMessagetitle(json.getString("messagetitle"));
									}
									if(json.has("isread")){
										bean.setIsread(json.getString("isread"));
									}
								    // Image URLs are joined with commas: for ["a","b"], the buffer
								    // holds "a," then "a,b,", and the trailing comma is trimmed
								    // each pass, ending at "a,b". An empty array stores "".
								    if(json.has("image")){
								    	StringBuffer sb = new StringBuffer();
										JSONArray image = json.getJSONArray("image");
										if(image.length()>0){
											for (int j = 0; j < image.length(); j++) {
												sb.append(image.get(j) + ",");
									    		bean.setImage(sb.substring( 0, sb.length() - 1 ));
											}
										}else{
											bean.setImage("");
										}
							    	}
								    if(json.has("messageid")){
										bean.setMessageid(json.getString("messageid"));
								    }
								    if(json.has("msgid")){
										bean.setMsgid(json.getString("msgid"));
								    }
							    	// Stamping the current user id lets the handler's query show
							    	// only this user's messages.
							    	bean.setUserid(GjjApplication.getInstance().getUserId_2());
							    	mList.add(bean);
								}
								// The first item's messageid becomes the cursor for the next
								// request; it is only updated when the batch is non-empty.
								if(mList.size()>0){
							    	editor_set.putString("message_id"+GjjApplication.getInstance().getUserId_2(), mList.get(0).getMessageid());
							    	editor_set.commit();
							    	// Walks backward, so the response's first item is saved last.
							    	ListIterator<WkfBean> iterator = mList.listIterator(mList.size());
							        while(iterator.hasPrevious()){
							        	WkfBean message = iterator.previous();
							        	db.save(message);
							        }
								} 
							}
						}else if (recode.equals("100001")) {// 没有登录的用户
							mPullToRefreshAttacher.setRefreshComplete();
							Intent intent_login = new Intent(DxxActivity.this, LoginActivity.class);
							startActivity(intent_login);
						    overridePendingTransition(R.anim.bottom_to_top, 0);
						}else if (recode.equals("180001")) {
							mPullToRefreshAttacher.setRefreshComplete();
				            Toast.makeText(DxxActivity.this,"暂时没有新的短消息",Toast.LENGTH_SHORT).show();
				            // Drops the cached response for this request so a later call cannot
				            // replay it.
				            DataCleanManager.cleanActivityHttpCache(getApplicationContext(), request.getCacheKey());
						}else {
							mPullToRefreshAttacher.setRefreshComplete();
				            Toast.makeText(DxxActivity.this,msg,Toast.LENGTH_SHORT).show();
				            DataCleanManager.cleanActivityHttpCache(getApplicationContext(), request.getCacheKey());
						}
						// Reached for every recode branch, so the list is rebuilt from stored rows
						// even when nothing new arrived or the server reported an error.
						Message msg_gr = new Message();
						msg_gr.what = SHOW_MESSAGES;
						handler.sendMessage(msg_gr);
					} else {
						mPullToRefreshAttacher.setRefreshComplete();
						Toast.makeText(DxxActivity.this,"网络请求失败！",Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					mPullToRefreshAttacher.setRefreshComplete();
					Toast.makeText(DxxActivity.this,"网络请求失败！",Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.i(TAG, "error === " + error.toString());
				//判断本地是否有数据,有数据则展示在页面上
				if(db.findAll(WkfBean.class).size()>0){
					Message msg_def = new Message();
		    		msg_def.what = SHOW_MESSAGES;
		    		handler.sendMessage(msg_def);
				}else{
					mPullToRefreshAttacher.setRefreshComplete();
					Toast.makeText(DxxActivity.this,"网络请求失败！",Toast.LENGTH_SHORT).show();
				}
			}
		});
		// Removing the cache entry first makes the request go to the network instead of being
		// served from the cache.
		queue.getCache().remove(request.getCacheKey());
		queue.add(request);
	}
	
	/**
	 * Posts a read notice for one message; both listeners are empty, so success and failure are
	 * ignored.
	 */
	public void doReadRequest(String url,final String messageid){
		StringRequest requestRead = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
		    @Override
		    public void onResponse(String response) {

		    }
		}, new Response.ErrorListener() {
		    @Override
		    public void onErrorResponse(VolleyError error) {
		    	 
		    }
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// These form fields must match, value for value, the string signed in getHeaders.
				Map<String, String> params= new HashMap<String, String>();
				params.put("centerId", GjjApplication.getInstance().getCenterId());
				params.put("userId", GjjApplication.getInstance().getUserId_2());
				params.put("surplusAccount", GjjApplication.getInstance().getSurplusAccount());
				params.put("deviceType", GjjApplication.getInstance().getDeviceType());
				params.put("deviceToken", GjjApplication.getInstance().getDeviceToken());
				params.put("currenVersion", GjjApplication.getInstance().getCurrenVersion());
				params.put("buzType", "5302");
				params.put("devtoken", GjjApplication.getInstance().getDevtoken());
				params.put("channel", GjjApplication.getInstance().getChannel());
				params.put("messageid", messageid);
				return params;
			}

		   @Override
		    public Map<String, String> getHeaders() throws AuthFailureError {
			   Map<String, String> headers = new HashMap<String, String>();  
		       // Names the signed parameters in the exact order they are concatenated for the
		       // signature.
		       headers.put("headpara", "centerId,"+"userId,"+"surplusAccount,"+"deviceType,"+"deviceToken,"
		                         +"currenVersion,"+"buzType,"+"devtoken,"+"channel,"+"messageid"); 
		       // Builds "centerId=…&userId=…&…&messageid=…" in headpara order, passes its bytes to
		       // getMD5, and signs the bytes of that result with the private key loaded from
		       // RSA_PRIVATE_KEY. The signature is Base64-encoded with newlines removed, since
		       // Base64.DEFAULT breaks long output into lines. Changing any parameter in getParams
		       // means changing it here too.
		       headers.put("headparaMD5",  //签名的数据
		    		   Base64.encodeToString(RSAEncrypt.encryptPrivateSignature(RSAEncrypt.loadPrivateKey(RSA_PRIVATE_KEY),
		           EncryptionByMD5.getMD5(("centerId="+GjjApplication.getInstance().getCenterId()+
		        		           "&userId="+GjjApplication.getInstance().getUserId_2()
		        		          +"&surplusAccount="+GjjApplication.getInstance().getSurplusAccount()
		        		          +"&deviceType="+GjjApplication.getInstance().getDeviceType()
		        		          +"&deviceToken="+GjjApplication.getInstance().getDeviceToken()
		                          +"&currenVersion="+GjjApplication.getInstance().getCurrenVersion()
		                          +"&buzType="+"5302"
		                          +"&devtoken="+GjjApplication.getInstance().getDevtoken()
		                          +"&channel="+GjjApplication.getInstance().getChannel()
		                          +"&messageid="+messageid).getBytes())
		           .getBytes()), 
		           Base64.DEFAULT).replaceAll("\n", ""));
		       return headers;
		    }
		  };
		// No cache entry is removed here, unlike httpRequest.
		queue.add(requestRead);
	}
}
