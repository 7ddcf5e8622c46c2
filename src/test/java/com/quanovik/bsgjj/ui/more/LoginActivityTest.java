/*
 * Signs in with a wrong password against the Server and checks three things: the server's message
 * is toasted, the screen stays open and no user id is stored.
 */
package com.quanovik.bsgjj.ui.more;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.hxyd.bsgjj.R;
import com.quanovik.bsgjj.GjjApplication;
import com.quanovik.bsgjj.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Test
	public void aWrongPasswordShowsTheServersMsgAndStays() throws Exception {
		Server.start();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.account)).setText("zhangsan");
		((EditText) login.findViewById(R.id.password)).setText("000000");
		login.findViewById(R.id.login).performClick();
		// The login reply arrives asynchronously, so the test polls until the toast appears before
		// checking the state it left.
		Server.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertTrue(GjjApplication.getInstance().hasNoUserId());
	}
}
