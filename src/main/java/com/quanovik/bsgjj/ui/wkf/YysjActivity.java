/*
 * Books the branch, business and date carried in the "dateCount" parcelable. onCreate shows them
 * as three lines, and each press of the commit button posts them to the booking service. The
 * "appointid" of the reply is written into the messages view.
 */
package com.quanovik.bsgjj.ui.wkf;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quanovik.bsgjj.BaseActivity;
import com.quanovik.bsgjj.Constant;
import com.quanovik.bsgjj.GjjApplication;
import com.quanovik.bsgjj.common.DateCountParcelable;
import com.quanovik.bsgjj.utils.Log;
import com.hxyd.bsgjj.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约: books the branch and date of "dateCount" for its business and shows the booking's id.
 */
public class YysjActivity extends BaseActivity implements Constant {

	public static final String TAG = "YysjActivity";

	private DateCountParcelable dateCount;
	/**
	 * Written from the reply callback, so it is kept as a field rather than a local.
	 */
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

	/**
	 * Maps the parcel to the server's parameter names: business id to appobusiid, orgid to
	 * appobranchid and the date to appodate. BaseActivity's post gets the URL, these parameters
	 * and the callback; a reply without "appointid" makes getString throw JSONException out of
	 * onResult.
	 */
	private void httpRequest(String url) {
		Log.i(TAG, "url === " + url);
		Map<String, String> params = new HashMap<String, String>();
		params.put("appobusiid", dateCount.getAppobusiid());
		params.put("appobranchid", dateCount.getOrgid());
		params.put("appodate", dateCount.getDate());
		post(url, params, new OnResult() {
			@Override
			public void onResult(JSONObject json) throws JSONException {
				result.setText("预约成功，预约号：" + json.getString("appointid"));
			}
		});
	}
}
