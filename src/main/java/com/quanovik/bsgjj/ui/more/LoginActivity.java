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

public class LoginActivity extends BaseActivity implements Constant {
	public static final String TAG = "LoginActivity";
	private EditText account, password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("登录");
		account = (EditText) findViewById(R.id.account);
		password = (EditText) findViewById(R.id.password);
		findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
	}

	private void login() {
		StringRequest req = new StringRequest(Request.Method.POST, "http://www.12329app.com/YBMAP/appapi50001.json"
				+ GjjApplication.getInstance().getPublicField("5001"), new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject json = new JSONObject(response);
					Log.i(TAG, "response === " + json);
					if (json.getString("recode").equals("000000")) {
						GjjApplication.getInstance().setUser(json.getJSONObject("result"));
						setResult(1);
						finish();
					} else {
						Toast.makeText(LoginActivity.this, json.optString("msg"), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					Toast.makeText(LoginActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(LoginActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userId", account.getText().toString().trim());
				params.put("password", GjjApplication.getInstance().aes.encrypt(password.getText().toString().trim()));
				return params;
			}
		};
		queue.add(req);
	}
}
