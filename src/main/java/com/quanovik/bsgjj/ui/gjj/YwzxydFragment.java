package com.quanovik.bsgjj.ui.gjj;

import android.support.v4.app.Fragment;

import com.quanovik.bsgjj.bean.gjj.YwzxydBean;

import java.util.List;

public class YwzxydFragment extends Fragment {

	public static YwzxydFragment newInstance(List<YwzxydBean> list, int position) {
		return new YwzxydFragment();
	}
}
