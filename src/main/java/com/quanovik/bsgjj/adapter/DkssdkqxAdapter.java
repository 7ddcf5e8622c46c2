package com.quanovik.bsgjj.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * 贷款期限: the terms of the loan calculator's spinner.
 */
public class DkssdkqxAdapter extends ArrayAdapter<String> {

	public DkssdkqxAdapter(Context context, String[] list) {
		super(context, android.R.layout.simple_spinner_item, list);
		// The closed spinner uses the compact item layout; the open list uses the dropdown layout.
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
}
