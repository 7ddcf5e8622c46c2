/*
 * Static helpers for '#'-separated strings and text formatting: splitting, list conversion,
 * finding a segment's position, concatenation, ASCII lowercasing, and putting a line break after
 * colons and semicolons. indexOfSub builds on strToSubArray.
 */
package com.quanovik.bsgjj.utils;

import java.util.ArrayList;

public class StringUtil {
	public static String[] strToSubArray(String str){
		return str.split("#");
	}
	public static ArrayList<String> toArray (String[] str){
		ArrayList<String> str_list = new ArrayList<String>();
		for(int i = 0 ;i<str.length;i++){
			str_list.add(str[i]);
		}
		return str_list;
	}
	/**
	 * Returns the index of the last segment equal to s, and 0 when none matches: for "a#b#a" and
	 * "a" it returns 2, for "c" it returns 0.
	 */
	public static int indexOfSub(String ss,String s){
		int index = 0;
		String[] urls = strToSubArray(ss);
		for(int i = 0 ;i<urls.length;i++){
			if(s.equals(urls[i])){
				index = i;
			}
		}
		return index;
	}
	public static String toLongStr(String[] string) {
		// Starting from null means an empty array returns null, not an empty string; ["a","b"]
		// gives "ab".
		String longstr = null;
		for(int i= 0;i<string.length;i++){
			longstr = (longstr == null ? "" : longstr)+string[i];
		}
		return longstr;
	}
	// 将ASCII码中的大写字母替换成小写字母
	public static String upToLowChar(String str) {
		// 不改变源字符串
		StringBuffer strb = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			char character = str.charAt(i);
			if (character >= 'A' && character <= 'Z') {
				strb.append((char) (character + 'a' - 'A'));
			} else {
				strb.append(character);
			}
		}
		return strb.toString();
	}
	public static String tipsAddEnter(String str){
		// Half-width marks become full-width, repeated marks collapse to one, and each then gets a
		// newline: "a::b;" becomes "a：\nb；\n".
		String s = str.replaceAll(":", "：").replaceAll(";", "；");
		while (s.contains("：：")) {
			s = s.replaceAll("：：", "：");
		}
		while (s.contains("；；")){
			s = s.replaceAll("；；", "；");
		}
		return s.replaceAll("：", "：\n").replaceAll("；", "；\n");
	}
	
}
