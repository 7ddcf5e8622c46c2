/*
 * Backs an icon pager indicator with one YwzxydFragment per step in the list, titled by the step's
 * name. Each fragment receives the whole list plus its own position.
 */
package com.quanovik.bsgjj.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quanovik.bsgjj.bean.gjj.YwzxydBean;
import com.quanovik.bsgjj.ui.gjj.YwzxydFragment;
import com.hxyd.bsgjj.R;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.List;

public class YwzxydFragmentAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
	private List<YwzxydBean> mList;
	
	/**
	 * Only nine numbered icons exist, so a tenth page and later ones get no icon (0).
	 */
	public int[] res = {R.drawable.selector_num_1,R.drawable.selector_num_2,R.drawable.selector_num_3,
			R.drawable.selector_num_4,R.drawable.selector_num_5,R.drawable.selector_num_6,R.drawable.selector_num_7,
			R.drawable.selector_num_8,R.drawable.selector_num_9,};
	
	public YwzxydFragmentAdapter(FragmentManager fm, List<YwzxydBean> mlist) {
		super(fm);
		this.mList = mlist;
	}
	@Override
	public int getIconResId(int index) {
		// Index 8 gives selector_num_9, and index 9 or higher gives 0.
		return index < res.length ? res[index] : 0;
	}
	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when it holds no fragment for the position yet,
		// then keeps and reuses the created fragment.
		return YwzxydFragment.newInstance(mList,position);
	}
	@Override
	public CharSequence getPageTitle(int position) {
		return mList.get(position).getStepname();
	}
	@Override
	public int getCount() {
		return mList.size();
	}
	
}
