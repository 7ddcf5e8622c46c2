/*
 * Lists each date of one branch from the "dateCount" parcelable as "date  count人" rows, and opens
 * YysjActivity for a tapped date whose count is not "0". The new parcel copies the branch,
 * business and date list unchanged and replaces only the date with the tapped one, so the next
 * screen books that exact day.
 */
package com.quanovik.bsgjj.ui.wkf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quanovik.bsgjj.BaseActivity;
import com.quanovik.bsgjj.Constant;
import com.quanovik.bsgjj.common.DateBeanParcelable;
import com.quanovik.bsgjj.common.DateCountParcelable;
import com.hxyd.bsgjj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * All dates of one branch with their places; a date with places opens YysjActivity for it.
 */
public class CalendarViewActivity extends BaseActivity implements Constant {

	/**
	 * Kept as a field because the click listener reads the date list after onCreate returns.
	 */
	private DateCountParcelable dateCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calendar_view);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		dateCount = getIntent().getParcelableExtra("dateCount");
		getSupportActionBar().setTitle(dateCount.getOrgname());
		List<String> rows = new ArrayList<String>();
		for (DateBeanParcelable d : dateCount.getDateList()) {
			// Rows follow the order of getDateList, so a list position maps straight back to the
			// same DateBeanParcelable in the listener.
			rows.add(d.getDate() + "  " + d.getCount() + "人");
		}
		ListView listView = (ListView) findViewById(R.id.lv_date);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				DateBeanParcelable d = dateCount.getDateList().get(position);
				// Counts are compared as text: only the exact string "0" is skipped, and any other
				// count, such as "3", opens the booking screen.
				if (!d.getCount().equals("0")) {
					Intent intent = new Intent(CalendarViewActivity.this, YysjActivity.class);
					intent.putExtra("dateCount", new DateCountParcelable(dateCount.getOrgid(), dateCount.getOrgname(),
							d.getDate(), dateCount.getAppobusiid(), dateCount.getAppobusiname(), dateCount.getDateList()));
					startActivity(intent);
					overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
				}
			}
		});
	}
}
