/*
 * Login screen. A tap on the button posts the trimmed account and the AES-encrypted password
 * through BaseActivity.post with business type 5001. On success it stores the returned user in
 * GjjApplication, reports result code 1 to the caller and closes. On failure BaseActivity shows a
 * toast and the screen stays open.
 */
package com.quanovik.bsgjj.ui.more;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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
		Map<String, String> params = new HashMap<String, String>();
		// Whitespace around the account and password is removed before they are sent.
		params.put("userId", account.getText().toString().trim());
		// The password is encrypted with the application's aes helper before it is sent.
		params.put("password", GjjApplication.getInstance().aes.encrypt(password.getText().toString().trim()));
		// The common query fields come from getPublicField and still hold empty user values here,
		// because setUser has not run yet.
		post("http://www.12329app.com/YBMAP/appapi50001.json" + GjjApplication.getInstance().getPublicField("5001"), params, new OnResult() {
			@Override
			public void onResult(JSONObject result) {
				Log.i(TAG, "result === " + result);
				GjjApplication.getInstance().setUser(result);
				// Result code 1 tells the calling screen that a user is now signed in.
				setResult(1);
				finish();
			}
		});
	}
}
