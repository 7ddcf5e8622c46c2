package com.quanovik.bsgjj.ui.more;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.quanovik.bsgjj.BaseActivity;
import com.quanovik.bsgjj.Constant;
import com.quanovik.bsgjj.GjjApplication;
import com.quanovik.bsgjj.utils.Log;
import com.hxyd.bsgjj.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 绑定公积金账号
 */
public class UserBindActivity extends BaseActivity implements Constant {
	public static final String TAG = "UserBindActivity";
	private EditText account;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_bind);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("绑定公积金账号");
		account = (EditText) findViewById(R.id.bind_account);
		findViewById(R.id.bind_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				httpRequest("http://www.12329app.com/YBMAP/appapi50002.json" + GjjApplication.getInstance().getPublicField("5002"));
			}
		});
	}

	private void httpRequest(String url) {
		Log.i(TAG, "url === " + url);
		StringRequest req = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject json = new JSONObject(response);
					Log.i(TAG, "response === " + json);
					if (json.getString("recode").equals("000000")) {
						GjjApplication.getInstance().setBindFlg("0");
						Toast.makeText(UserBindActivity.this, "绑定成功！", Toast.LENGTH_SHORT).show();
						finish();
					} else {
						Toast.makeText(UserBindActivity.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(UserBindActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("surplusAccount", GjjApplication.getInstance().aes.encrypt(account.getText().toString().trim()));
				return params;
			}
		};
		queue.add(req);
	}
}
