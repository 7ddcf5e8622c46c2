/*
 * Screen that links a housing-fund account to the signed-in user. A tap on submit posts the
 * trimmed, AES-encrypted account number with business type 5002. On success it records "0" as the
 * bind flag in GjjApplication, shows a success toast and closes. On failure BaseActivity's toast
 * appears and the screen stays open.
 */
package com.quanovik.bsgjj.ui.more;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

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
				// getPublicField adds the signed-in user's fields, so this call depends on setUser
				// having run earlier.
				httpRequest("http://www.12329app.com/YBMAP/appapi50002.json" + GjjApplication.getInstance().getPublicField("5002"));
			}
		});
	}

	private void httpRequest(String url) {
		Log.i(TAG, "url === " + url);
		Map<String, String> params = new HashMap<String, String>();
		// The account number is trimmed and then encrypted with the application's aes helper, the
		// same way LoginActivity handles the password.
		params.put("surplusAccount", GjjApplication.getInstance().aes.encrypt(account.getText().toString().trim()));
		post(url, params, new OnResult() {
			@Override
			public void onResult(JSONObject result) {
				// Only the locally held flag changes. The result object is not read, and
				// GjjApplication.getBindFlg will now return "0".
				GjjApplication.getInstance().setBindFlg("0");
				Toast.makeText(UserBindActivity.this, "绑定成功！", Toast.LENGTH_SHORT).show();
				finish();
			}
		});
	}
}
