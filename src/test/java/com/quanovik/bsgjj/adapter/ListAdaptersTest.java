/*
 * Robolectric tests that render adapters into a fresh ListView on a bare activity and read rows
 * back through small position/id helpers. They cover XwdtAdapter's relative dates and image load,
 * GjjmxAdapter's fields and arrow, and how ZhmxcxAdapter rebuilds nested sub-rows in a recycled
 * view. They also check the dot on the MyCenter/MyFragment lists and the pages
 * YwzxydFragmentAdapter builds from steps.
 */
package com.quanovik.bsgjj.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.hxyd.bsgjj.R;
import com.quanovik.bsgjj.Server;
import com.quanovik.bsgjj.bean.gjj.*;
import com.quanovik.bsgjj.bean.xwdt.XwdtBean;

import java.text.SimpleDateFormat;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {
	private Activity activity;
	private ListView list;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Replaces the list on every call, so a test may show several adapters in turn; populateItems
	 * lays out the rows so getChildAt can reach them.
	 */
	private void show(BaseAdapter adapter) {
		list = new ListView(activity);
		list.setAdapter(adapter);
		activity.setContentView(list);
		shadowOf(list).populateItems();
	}

	/**
	 * Looks rows up among the list's current children, so only rows that are laid out can be
	 * reached.
	 */
	private View at(int row, int id) {
		return list.getChildAt(row).findViewById(id);
	}

	private int shown(int row, int id) {
		return at(row, id).getVisibility();
	}

	private String text(int row, int id) {
		return ((TextView) at(row, id)).getText().toString();
	}

	@Test
	public void xwdtRowsShowTitleImageAndRelativeDate() throws Exception {
		Server.start();
		List<XwdtBean> beans = new ArrayList<>();
		String expected = "";
		// Four beans dated 0, 1, 3 and 10 days back. The expected text is each index followed by
		// what that age should show: the time of day for today, 昨天 for yesterday, the Chinese
		// weekday within a week, and the yyyy-MM-dd date beyond that.
		for (int i = 0; i < 4; i++) {
			Calendar day = Calendar.getInstance();
			day.add(Calendar.DATE, -new int[] { 0, 1, 3, 10 }[i]);
			String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day.getTime());
			expected += i + new String[] { date.substring(11), "昨天", new SimpleDateFormat("EEEE", Locale.CHINA).format(day.getTime()), date.substring(0, 10) }[i];
			XwdtBean bean = new XwdtBean();
			bean.setTitle("" + i);
			bean.setReleaseDate(date);
			// Only row 0 gets an image URL; the test later waits for its ImageView to receive a
			// drawable.
			bean.setImgUrl(i == 0 ? "http://www.12329app.com/images/pic.png" : null);
			beans.add(bean);
		}
		show(new XwdtAdapter(activity, beans));
		String rows = "";
		for (int i = 0; i < 4; i++) {
			rows += text(i, R.id.title) + text(i, R.id.releaseDate);
		}
		assertEquals(expected, rows);
		// Image loading finishes off the main thread, so Server.waitFor idles the looper until the
		// drawable arrives and fails after ten seconds.
		Server.waitFor(() -> ((ImageView) at(0, R.id.image)).getDrawable() != null);
	}

	/**
	 * Turns alternating title/info strings into sub-entries, so detail("a", "1") makes one entry;
	 * it needs an even number of arguments.
	 */
	private ZhmxcxBean detail(String... sub) {
		ZhmxcxBean bean = new ZhmxcxBean();
		bean.setZhmxcxsub(new ArrayList<>());
		for (int i = 0; i < sub.length; i += 2) {
			ZhmxcxsubBean entry = new ZhmxcxsubBean();
			entry.setTitle(sub[i]);
			entry.setInfo(sub[i + 1]);
			bean.getZhmxcxsub().add(entry);
		}
		return bean;
	}

	@Test
	public void gjjmxShowsFourFieldsAndTheArrowForANextLevel() {
		// The first bean's 下一级 entry is "1" and the second's "0"; only the first row expects the
		// arrow, and the four texts come from the infos of entries a to d.
		show(new GjjmxAdapter(activity, List.of(detail("a", "汇缴", "b", "500", "c", "01-05", "d", "8000", "下一级", "1"), detail("a", "", "b", "", "c", "", "d", "", "下一级", "0"))));
		assertEquals("汇缴 500 01-05 8000", text(0, R.id.gjjmx_title) + " " + text(0, R.id.gjjmx_info) + " " + text(0, R.id.gjjmx_time) + " " + text(0, R.id.gjjmx_yue));
		assertEquals(View.VISIBLE, shown(0, R.id.gjjmx_arrow));
		assertEquals(View.INVISIBLE, shown(1, R.id.gjjmx_arrow));
	}

	@Test
	public void zhmxcxHasASubRowPerEntryAlsoInARecycledRow() {
		// Three beans with three, four and one sub-entries, used below to test view recycling.
		ZhmxcxAdapter adapter = new ZhmxcxAdapter(activity, List.of(detail("账号", "10020030", "余额", "8000", "状态", "正常"), detail("a", "1", "b", "2", "c", "3", "d", "4"), detail("a", "1")));
		show(adapter);
		ViewGroup row = (ViewGroup) list.getChildAt(0);
		assertEquals(3, row.getChildCount());
		assertEquals("余额", ((TextView) row.getChildAt(1).findViewById(R.id.title)).getText());
		assertEquals("8000", ((TextView) row.getChildAt(1).findViewById(R.id.info)).getText());
		// Row 0's view is passed as convertView. The four-entry bean must grow it to four sub-rows
		// and the one-entry bean must shrink it to one, so no stale sub-rows remain.
		row = (ViewGroup) adapter.getView(1, row, list);
		assertEquals("4", ((TextView) row.getChildAt(3).findViewById(R.id.info)).getText());
		assertEquals(1, ((ViewGroup) adapter.getView(2, row, list)).getChildCount());
	}

	@Test
	public void myCenterHasATitleRowAndTheDotShowsOnRowTwoWithMessages() {
		// The middle map has no icon, and row 1 is expected to have no R.id.icon view at all while
		// its title still shows.
		show(new MyCenterAdapter(activity, List.of(Map.of("title", "a", "icon", R.drawable.icon_dxx), Map.of("title", "b"), Map.of("title", "c", "icon", R.drawable.icon_yjfk))));
		assertNull(at(1, R.id.icon));
		assertEquals("bc", text(1, R.id.title) + text(2, R.id.title));
		Map<String, Integer> row = Map.of("icon", R.drawable.icon_dxx, "title", R.string.wdpd);
		// Runs once with hasmsg true and once false: row 2's dot follows the flag, while row 1's
		// stays invisible either way.
		for (boolean hasmsg : new boolean[] { true, false }) {
			show(new MyFragmentListviewAdapter(activity, List.of(row, row, row), hasmsg));
			assertEquals("网点排队", text(2, R.id.item_pta_title));
			assertEquals(View.INVISIBLE, shown(1, R.id.item_pta_dot));
			assertEquals(hasmsg ? View.VISIBLE : View.INVISIBLE, shown(2, R.id.item_pta_dot));
		}
	}

	@Test
	public void ywzxydPagesAreTheStepsEachListingItsSections() {
		// Ten steps, of which only index 1 gets two sections with two children each; child 0 has
		// isleafflg "0" and child 1 has "1".
		List<YwzxydBean> steps = new ArrayList<>();
		for (int s = 1; s <= 10; s++) {
			YwzxydBean step = new YwzxydBean();
			step.setStepname("第" + s);
			step.setGuiderelation(new ArrayList<>());
			steps.add(step);
		}
		for (int g = 1; g <= 2; g++) {
			GuiderelationBean section = new GuiderelationBean();
			section.setDetail("组" + g);
			section.setChildren(new ArrayList<>());
			for (int c = 0; c <= 1; c++) {
				ChildrenBean child = new ChildrenBean();
				child.setDetail("项" + g + c);
				child.setIsleafflg("" + c);
				section.getChildren().add(child);
			}
			steps.get(1).getGuiderelation().add(section);
		}
		// FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so the
		// pager needs an id for the lookup of page 1's fragment below.
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		ViewPager pager = new ViewPager(host);
		pager.setId(R.id.main_listview);
		YwzxydFragmentAdapter adapter = new YwzxydFragmentAdapter(host.getSupportFragmentManager(), steps);
		pager.setAdapter(adapter);
		host.setContentView(pager);
		pager.setCurrentItem(1);
		// Idling the main looper runs the pending fragment transactions, so page 1's view exists.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("第2", adapter.getPageTitle(1));
		// Position 1 maps to selector_num_2, while position 9, the tenth step, has no icon and
		// returns 0.
		assertEquals(R.drawable.selector_num_2, adapter.getIconResId(1));
		assertEquals(0, adapter.getIconResId(9));
		list = (ListView) ((ViewGroup) host.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_listview + ":1").getView()).getChildAt(0);
		shadowOf(list).populateItems();
		// Sections and children flatten into one list: row 0 is 组1's heading with a bullet, rows 1
		// and 2 are its children, row 3 is 组2's heading, and row 5 is 项21.
		assertEquals("●  组1 项10 项21", text(0, R.id.title) + " " + text(1, R.id.title) + " " + text(5, R.id.title));
		// The heading line is hidden only for the first section. A child with isleafflg "0" shows
		// the click marker and one with "1" hides it, and the item line is invisible on a
		// section's last child.
		assertEquals(View.GONE, shown(0, R.id.head_line));
		assertEquals(View.VISIBLE, shown(3, R.id.head_line));
		assertEquals(View.VISIBLE, shown(1, R.id.click));
		assertEquals(View.GONE, shown(2, R.id.click));
		assertEquals(View.VISIBLE, shown(1, R.id.item_line));
		assertEquals(View.INVISIBLE, shown(2, R.id.item_line));
	}
}
