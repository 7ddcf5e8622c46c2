/*
 * Opens AreaActivity with different query extras and compares the first line of each listed
 * property, then follows a tap through to ContentActivity's detail text.
 */
package com.quanovik.bsgjj.ui.wdcx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.hxyd.bsgjj.R;
import com.quanovik.bsgjj.Server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AreaActivityTest {

	private AreaActivity activity;
	private ListView list;

	@Before
	public void setUp() {
		Server.start();
	}

	/**
	 * Extras come as key, value pairs, so an odd count would read past the array's end.
	 */
	private String rows(String... extras) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AreaActivity.class);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		activity = Robolectric.buildActivity(AreaActivity.class, intent).setup().get();
		list = (ListView) activity.findViewById(R.id.lv_wdcx_area);
		// The adapter is set only after the server answers, so polling for it waits out the
		// request.
		Server.waitFor(() -> list.getAdapter() != null);
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			shown.append(((TextView) list.getAdapter().getView(i, null, list)).getText().toString().split("\n")[0]).append(' ');
		}
		return shown.toString();
	}

	@Test
	public void allPropertiesListedAndATapShowsTheDetail() throws Exception {
		assertEquals("楼盘名称：保山花园 楼盘名称：永昌府小区 楼盘名称：施甸阳光城 楼盘名称：甸阳新苑 ", rows("selectType", "2"));
		assertEquals("楼盘名称：保山花园\n开发商：保山花园房地产开发有限公司\n楼盘地址：隆阳区正阳南路88号",
				((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
		// populateItems lays out the list's children, which performItemClick needs.
		shadowOf(list).populateItems();
		shadowOf(list).performItemClick(0);
		// The intent the tap started is replayed into a new ContentActivity. Its title is the
		// property name and its body holds the remaining fields.
		ContentActivity content = Robolectric.buildActivity(ContentActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals("保山花园", content.getSupportActionBar().getTitle());
		assertEquals("所属区域：隆阳区\n联系电话：0875-2120001\n经度：99.1671\n纬度：25.1120",
				((TextView) content.findViewById(R.id.tv_content)).getText().toString());
	}

	@Test
	public void areaAndNameQueriesListTheirProperties() throws Exception {
		// selectType "1" filters by selectValue and "3" by a name fragment; "阳" matches two
		// properties.
		assertEquals("楼盘名称：保山花园 楼盘名称：永昌府小区 ", rows("selectType", "1", "selectValue", "530502"));
		assertEquals("楼盘名称：施甸阳光城 楼盘名称：甸阳新苑 ", rows("selectType", "3", "websiteName", "阳"));
	}
}
