/*
 * Builds one text block from the intent: each entry of the serialized "mList" extra becomes a
 * "title：info" line, then the longitude and latitude of the "mapList" extra close it, while the
 * "title" extra becomes the action-bar title.
 */
package com.quanovik.bsgjj.ui.wdcx;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quanovik.bsgjj.BaseActivity;
import com.quanovik.bsgjj.Constant;
import com.quanovik.bsgjj.bean.wdcx.ContentBean;
import com.quanovik.bsgjj.bean.wdcx.MapShortBean;
import com.hxyd.bsgjj.R;

import java.util.List;

/**
 * 楼盘详情: the property's name as title, its entries and its position.
 */
public class ContentActivity extends BaseActivity implements Constant {

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		Intent intent = getIntent();
		getSupportActionBar().setTitle(intent.getStringExtra("title"));
		StringBuilder text = new StringBuilder();
		// The extra is cast to List<ContentBean> unchecked, hence the suppressed warning; every
		// entry ends with a newline, so the coordinates always start on their own line.
		for (ContentBean item : (List<ContentBean>) intent.getSerializableExtra("mList")) {
			text.append(item.getTitle()).append("：").append(item.getInfo()).append("\n");
		}
		MapShortBean map = (MapShortBean) intent.getSerializableExtra("mapList");
		text.append("经度：").append(map.getLongitude()).append("\n纬度：").append(map.getLatitude());
		((TextView) findViewById(R.id.tv_content)).setText(text);
	}
}
