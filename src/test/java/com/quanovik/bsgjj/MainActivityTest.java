/*
 * Checks that the home list shows nine titles in order, and that clicking each row starts the
 * expected activity, or none for rows 0 and 3.
 */
package com.quanovik.bsgjj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.hxyd.bsgjj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void homeListsTheServicesAndEachRowOpensItsScreen() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.main_listview);
		shadowOf(list).populateItems();
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			shown.append(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText()).append('\n');
		}
		System.out.print("Home screen:\n" + shown);
		assertEquals("贷款服务\n贷款试算\n贷款楼盘查询\n微客服\n公积金提取预约\n注意事项\n我的消息\n网点排队\n意见反馈\n", shown.toString());
		// One entry per row, with null meaning the click must start no activity. The regex strips
		// the package, so only simple class names are compared.
		String[] screens = { null, "DkssActivity", "AreaActivity", null, "YywdActivity", "ZysxActivity", "DxxActivity", "WdpdActivity", "YjfkActivity" };
		for (int i = 0; i < screens.length; i++) {
			shadowOf(list).performItemClick(i);
			Intent next = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i], next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
		}
	}
}
