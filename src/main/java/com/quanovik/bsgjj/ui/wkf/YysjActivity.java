package com.quanovik.bsgjj.ui.wkf;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.quanovik.bsgjj.BaseActivity;
import com.quanovik.bsgjj.Constant;
import com.quanovik.bsgjj.GjjApplication;
import com.quanovik.bsgjj.common.DateCountParcelable;
import com.quanovik.bsgjj.utils.Log;
import com.hxyd.bsgjj.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 预约: books the branch and date of "dateCount" for its business and shows the booking's id.
 */
public class YysjActivity extends BaseActivity implements Constant {

	public static final String TAG = "YysjActivity";

	private DateCountParcelable dateCount;
	private TextView result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yysj);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("预约");

		dateCount = getIntent().getParcelableExtra("dateCount");
		((TextView) findViewById(R.id.info)).setText("网点名称：" + dateCount.getOrgname() + "\n预约业务："
				+ dateCount.getAppobusiname() + "\n预约日期：" + dateCount.getDate());
		result = (TextView) findViewById(R.id.messages);
		findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				httpRequest("http://app.service.example/YBMAP/appapi30303.json" + GjjApplication.getInstance().getPublicField("5342"));
			}
		});
	}

	private void httpRequest(String url) {
		Log.i(TAG, "url === " + url);
		StringRequest req = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					Log.i(TAG, "response === " + response);
					if (jsonObject.getString("recode").equals("000000")) {
						result.setText("预约成功，预约号：" + jsonObject.getJSONObject("result").getString("appointid"));
					} else {
						Toast.makeText(YysjActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					Toast.makeText(YysjActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.i(TAG, "error === " + error.toString());
				Toast.makeText(YysjActivity.this, "网络请求超时！", Toast.LENGTH_SHORT).show();
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("appobusiid", dateCount.getAppobusiid());
				params.put("appobranchid", dateCount.getOrgid());
				params.put("appodate", dateCount.getDate());
				return params;
			}
		};
		queue.add(req);
	}
}
