/*
 * Ticket screen for a branch queue. It shows the branch name, job name and tips passed in the
 * Intent. A tap on submit posts that Intent's websitecode and jobid with business type 5331, and
 * on success shows the ticket number and waiting count. Each tap sends a new request, and failures
 * are reported by BaseActivity's toasts.
 */
package com.quanovik.bsgjj.ui.more;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quanovik.bsgjj.BaseActivity;
import com.quanovik.bsgjj.Constant;
import com.quanovik.bsgjj.GjjApplication;
import com.quanovik.bsgjj.utils.Log;
import com.quanovik.bsgjj.utils.StringUtil;
import com.hxyd.bsgjj.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排队领号
 */
public class PdlhActivity extends BaseActivity implements Constant {
	public static final String TAG = "PdlhActivity";
	private TextView ticket;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdlh);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("排队领号");
		((TextView) findViewById(R.id.pdlh_websitename)).setText(getIntent().getStringExtra("websitename"));
		((TextView) findViewById(R.id.pdlh_jobname)).setText(getIntent().getStringExtra("jobname"));
		((TextView) findViewById(R.id.pdlh_tips)).setText(StringUtil.tipsAddEnter(getIntent().getStringExtra("tips")));
		// Starts empty and is filled only by a successful response.
		ticket = (TextView) findViewById(R.id.pdlh_ticket);
		findViewById(R.id.pdlh_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The common query fields, including the user id, are read at tap time.
				httpRequest("http://app.service.example/YBMAP/appapi30101.json" + GjjApplication.getInstance().getPublicField("5331"));
			}
		});
	}

	private void httpRequest(String url) {
		Log.i(TAG, "url === " + url);
		Map<String, String> params = new HashMap<String, String>();
		// Both parameters come from the Intent that opened the screen. A missing extra is passed
		// on as null.
		params.put("websitecode", getIntent().getStringExtra("websitecode"));
		params.put("jobid", getIntent().getStringExtra("jobid"));
		post(url, params, new OnResult() {
			@Override
			public void onResult(JSONObject result) throws JSONException {
				// getString throws when either key is missing. BaseActivity.post catches that and
				// shows the failure toast instead.
				ticket.setText("排队号：" + result.getString("ticketNo") + "\n等待人数：" + result.getString("waitcount"));
			}
		});
	}
}
