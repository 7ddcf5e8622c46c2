/*
 * Shows one message: the action bar gets the fixed R.string.mymsg title, and the intent's "title",
 * "content" and "phone" extras fill their text views.
 */
package com.quanovik.bsgjj.ui.wkf;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quanovik.bsgjj.BaseActivity;
import com.quanovik.bsgjj.Constant;
import com.hxyd.bsgjj.R;

public class DxxcontentActivity_new extends BaseActivity implements Constant {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dxxcontent);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(R.string.mymsg);
		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
		((TextView) findViewById(R.id.content)).setText(getIntent().getStringExtra("content"));
		((TextView) findViewById(R.id.phone)).setText(getIntent().getStringExtra("phone"));
		LinearLayout images = (LinearLayout) findViewById(R.id.images);
		// The "image" extra holds comma-separated URLs; each non-empty one gets a new ImageView
		// appended to the layout, which ImageLoader fills asynchronously, so "a,,b" yields two
		// images.
		for (String url : getIntent().getStringExtra("image").split(",")) {
			if (!url.equals("")) {
				ImageView iv = new ImageView(this);
				images.addView(iv);
				ImageLoader.getInstance().displayImage(url, iv);
			}
		}
	}
}
