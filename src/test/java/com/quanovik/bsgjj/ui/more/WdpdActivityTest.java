/*
 * Drives the filter popup of WdpdActivity: the first menu item opens it and dims the list, a grid
 * cell toasts its position, and back closes it instead of leaving the screen.
 */
package com.quanovik.bsgjj.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ListView;

import com.hxyd.bsgjj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WdpdActivityTest {

	@Test
	public void filterPopupOpensTapsAndClosesOnBack() {
		WdpdActivity activity = Robolectric.buildActivity(WdpdActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.main_listview);
		shadowOf(activity).clickMenuItem(0);
		assertTrue(activity.pop.isShowing());
		// Opening the popup sets the list's alpha to 0.2, and closing it restores 1.
		assertEquals(0.2f, list.getAlpha(), 0);
		GridView areas = (GridView) activity.pop.getContentView().findViewById(R.id.pop_gv);
		areas.getAdapter().getView(3, null, areas).performClick();
		assertEquals("第几项来着？===3", ShadowToast.getTextOfLatestToast());
		// With the popup open, back only dismisses it, so the activity must not be finishing.
		activity.onBackPressed();
		assertFalse(activity.pop.isShowing());
		assertEquals(1f, list.getAlpha(), 0);
		assertFalse(activity.isFinishing());
	}
}
