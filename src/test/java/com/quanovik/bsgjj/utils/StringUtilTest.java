/*
 * Pins one sample result for each StringUtil helper and runs without Android.
 */
package com.quanovik.bsgjj.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void eachHelperOnASample() {
		assertArrayEquals(new String[] { "a", "b" }, StringUtil.strToSubArray("a#b##"));
		assertEquals(List.of("a", "b"), StringUtil.toArray(new String[] { "a", "b" }));
		// indexOfSub gives a part's position among the "#"-separated parts, 2 for "c", and 0 when
		// the part is missing.
		assertEquals(2, StringUtil.indexOfSub("a#b#c", "c"));
		assertEquals(0, StringUtil.indexOfSub("a#b#c", "x"));
		assertEquals("ab", StringUtil.toLongStr(new String[] { "a", "b" }));
		assertNull(StringUtil.toLongStr(new String[0]));
		assertEquals("abc1中", StringUtil.upToLowChar("AbC1中"));
		// tipsAddEnter turns "::" into "：" plus a line break, and ";；" into "；" plus a line break.
		assertEquals("提示：\n带证件；\n排队", StringUtil.tipsAddEnter("提示::带证件;；排队"));
	}
}
