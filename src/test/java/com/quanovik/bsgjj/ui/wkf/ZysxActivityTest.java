/*
 * Opens ZysxActivity against the Server and checks that it shows the notice text the server
 * returns. The screen fills the text in asynchronously, hence the wait for it to become non-empty.
 */
package com.quanovik.bsgjj.ui.wkf;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.hxyd.bsgjj.R;
import com.quanovik.bsgjj.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZysxActivityTest {

	@Test
	public void showsTheNoticeText() throws Exception {
		Server.start();
		ZysxActivity a = Robolectric.buildActivity(ZysxActivity.class).setup().get();
		TextView text = (TextView) a.findViewById(R.id.messages);
		Server.waitFor(() -> text.getText().length() > 0);
		assertEquals("1.请携带本人身份证原件按预约时间到场办理。\n2.不能按时到场的，请提前取消预约。", text.getText().toString());
	}
}
