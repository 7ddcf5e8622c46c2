/*
 * Home screen. It builds a list of services and opens the matching screen on a tap. add appends to
 * mList and intents together, so a row's list position is also its index into intents. Section
 * titles are added with icon 0 and a null intent, so a tap on them does nothing. Each opened
 * screen slides in from the right.
 */
package com.quanovik.bsgjj;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quanovik.bsgjj.adapter.ZhcxAdapter;
import com.quanovik.bsgjj.ui.dk.DkssActivity;
import com.quanovik.bsgjj.ui.more.WdpdActivity;
import com.quanovik.bsgjj.ui.more.YjfkActivity;
import com.quanovik.bsgjj.ui.wdcx.AreaActivity;
import com.quanovik.bsgjj.ui.wkf.DxxActivity;
import com.quanovik.bsgjj.ui.wkf.YywdActivity;
import com.quanovik.bsgjj.ui.wkf.ZysxActivity;
import com.hxyd.bsgjj.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页: the services; rows 0 and 3 are section titles, a tap on another row opens its screen.
 */
public class MainActivity extends BaseActivity implements Constant {

	/**
	 * One map per row with "title" and "icon", read by ZhcxAdapter. Its indices line up with
	 * intents.
	 */
	private List<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
	/**
	 * The screen to open for each row, or null for a section title.
	 */
	private List<Intent> intents = new ArrayList<Intent>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_lv);
		add("贷款服务", 0, null);
		add("贷款试算", R.drawable.icon_dkss, new Intent(this, DkssActivity.class));
		add("贷款楼盘查询", R.drawable.icon_lpcx, new Intent(this, AreaActivity.class).putExtra("selectType", "2"));
		add("微客服", 0, null);
		// The appointment screen receives the business id "01" and its title as extras.
		add("公积金提取预约", R.drawable.icon_yywd, new Intent(this, YywdActivity.class).putExtra("appobusiid", "01").putExtra("title", "公积金提取预约"));
		add("注意事项", R.drawable.icon_zysx, new Intent(this, ZysxActivity.class));
		add("我的消息", R.drawable.icon_dxx, new Intent(this, DxxActivity.class));
		add("网点排队", R.drawable.icon_wdpd, new Intent(this, WdpdActivity.class));
		add("意见反馈", R.drawable.icon_yjfk, new Intent(this, YjfkActivity.class));
		ListView listView = (ListView) findViewById(R.id.main_listview);
		listView.setAdapter(new ZhcxAdapter(this, mList));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// For example, position 3 ("微客服") holds null and is skipped.
				if (intents.get(position) != null) {
					startActivity(intents.get(position));
					// The reverse of BaseActivity's back animation.
					overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
				}
			}
		});
	}

	/**
	 * Rows appear in call order. Both lists must grow together, or a tap would open the wrong
	 * screen.
	 */
	private void add(String title, int icon, Intent intent) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("title", title);
		row.put("icon", icon);
		mList.add(row);
		intents.add(intent);
	}
}
