/*
 * Loads a notice text from the same notice endpoint YywdActivity uses and shows it in the messages
 * TextView. onCreate starts the action-bar spinner and calls httpRequest. Its listener stores the
 * first result's templates in textContent and sends message 1 to handler, which sets the text and
 * stops the spinner. Every failure path stops the spinner and shows a toast instead.
 */
package com.quanovik.bsgjj.ui.wkf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectTwentyHoursRequest;
import com.quanovik.bsgjj.BaseActivity;
import com.quanovik.bsgjj.Constant;
import com.quanovik.bsgjj.GjjApplication;
import com.quanovik.bsgjj.utils.Log;
import com.hxyd.bsgjj.R;

import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock.PullToRefreshAttacher;

public class ZysxActivity extends BaseActivity implements Constant{

	public static final String TAG = "ZysxActivity";
	
	private PullToRefreshAttacher mPullToRefreshAttacher;
	private TextView text ;
	/**
	 * Assigned once in httpRequest and queued right after.
	 */
	private JsonObjectTwentyHoursRequest request;
	private String textContent ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zysx);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		getSupportActionBar().setTitle(R.string.wkf_zysx);
		

		text = (TextView) this.findViewById(R.id.messages);
		
		mPullToRefreshAttacher = new PullToRefreshAttacher(this);
		// The spinner stays on until handler or a failure path calls setRefreshComplete.
		mPullToRefreshAttacher.setRefreshing(true);
		
		String url = "http://app.service.example/YBMAP/appapi30307.json"+GjjApplication.getInstance().getPublicField("5345");
		httpRequest(url);
	}
	
	public void httpRequest(String url){
		Log.i(TAG, "url === "+url);
		request = new JsonObjectTwentyHoursRequest(Request.Method.GET, url, null,
		          new Response.Listener<JSONObject>() {
		              @Override
		              public void onResponse(JSONObject response) {
		            	// Null when the response has no "msg".
		            	String msg = null;
		            	  try{
	            		  Log.i(TAG, "response === "+response.toString());
	            		  if(response.has("recode")){
	            			  String recode = response.getString("recode");
	            			  
	            			  if(response.has("msg")){
	            				  msg = response.getString("msg");
	            			  }
	            			  
	            			  // A success without result still sends message 1, so the view
	            			  // receives whatever textContent holds, which is null on the first
	            			  // load.
	            			  if(recode.equals("000000")){
	            				  if(response.has("result")){
	            					  final JSONArray result = response.getJSONArray("result");
	            					  // Only the first result entry's templates is used. An empty
	            					  // result throws into the catch below, which reports a failure.
	            					  final JSONObject notice = result.getJSONObject(0);
	            					  textContent = notice.getString("templates");
	            					  
	            				  }
	            				Message message = new Message();
	            				message.what = 1;
	            				handler.sendMessage(message);
	            				 
	            			  }else{
	        					mPullToRefreshAttacher.setRefreshComplete();
	            			  	Toast.makeText(ZysxActivity.this, msg, Toast.LENGTH_SHORT).show();
	            			  }
	            		  }else{
	            			  mPullToRefreshAttacher.setRefreshComplete();
	            			  // In this branch msg is always null, because msg is only read after
	            			  // recode is found.
	            			  Toast.makeText(ZysxActivity.this, msg, Toast.LENGTH_SHORT).show();
	            		  }
	            		  
	            	  }catch (Exception e){
	            		  mPullToRefreshAttacher.setRefreshComplete();
	            		  Toast.makeText(ZysxActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
	            		  
	            	  }
		              }
		          }, new Response.ErrorListener() {
		              @Override
		              public void onErrorResponse(VolleyError error) {
		            	  mPullToRefreshAttacher.setRefreshComplete();
		                  	Toast.makeText(ZysxActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
		         }
		      });
		      queue.add(request);
	}
	
	/**
	 * Message 1 is the only handled case. Returning false lets the Handler's own handleMessage
	 * also run.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
        case 1:
				// 设置内容
        	text.setText(textContent);
				mPullToRefreshAttacher.setRefreshComplete();
            break;
        default:
            break;
    }
			return false;
		}
	});
}
