/*
 * Base screen for the plain activities. It gives each screen its own Volley queue, makes the up
 * arrow close the screen with a slide-back animation, and offers a form POST helper. post unwraps
 * the server's envelope: a "recode" of "000000" hands the "result" object to the caller's
 * OnResult. Any other code shows the server's "msg". A network error or a JSON error, including
 * one thrown by the callback, shows one fixed failure toast.
 */
package com.quanovik.bsgjj;

import android.os.Bundle;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.hxyd.bsgjj.R;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the screens: a Volley queue, and the up arrow goes back.
 */
public class BaseActivity extends SherlockActivity {

	protected RequestQueue queue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The queue exists only after this line, so a subclass must call super.onCreate before it
		// calls post.
		queue = Volley.newRequestQueue(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			// Slides out to the right, the reverse of the in-from-right animation used when a
			// screen is opened.
			overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * A callback may throw JSONException while it reads the result. post catches it and shows the
	 * failure toast, so the screen stays open.
	 */
	public interface OnResult {
		void onResult(JSONObject result) throws JSONException;
	}

	/** POSTs the form; on recode 000000 hands on the result, else toasts the server's msg. */
	protected void post(String url, final Map<String, String> params, final OnResult onResult) {
		queue.add(new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject json = new JSONObject(response);
					// getString throws when "recode" is missing, and getJSONObject throws when
					// "result" is not an object. Both cases end in the catch below.
					if (json.getString("recode").equals("000000")) {
						onResult.onResult(json.getJSONObject("result"));
					} else {
						Toast.makeText(BaseActivity.this, json.optString("msg"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					Toast.makeText(BaseActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(BaseActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				// Volley form-encodes this map as the POST body, so the caller's map is what goes
				// to the server.
				return params;
			}
		});
	}
}
