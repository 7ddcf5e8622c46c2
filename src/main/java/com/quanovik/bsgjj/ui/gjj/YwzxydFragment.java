/*
 * Fragment that shows one guide step's entries in a plain ListView. newInstance copies the chosen
 * step's entries into the fragment's arguments. onCreateView reads them back to feed the adapter,
 * so the list is still available when the system recreates the fragment.
 */
package com.quanovik.bsgjj.ui.gjj;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quanovik.bsgjj.adapter.YwzxydAdapter;
import com.quanovik.bsgjj.bean.gjj.GuiderelationBean;
import com.quanovik.bsgjj.bean.gjj.YwzxydBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务咨询引导: one step's entries
 */
public class YwzxydFragment extends Fragment {

	public static YwzxydFragment newInstance(List<YwzxydBean> list, int position) {
		YwzxydFragment fragment = new YwzxydFragment();
		Bundle args = new Bundle();
		// putSerializable needs a Serializable, so the step's list is copied into an ArrayList.
		// The position must be a valid index into list.
		args.putSerializable("list", new ArrayList<GuiderelationBean>(list.get(position).getGuiderelation()));
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView listView = new ListView(getActivity());
		// The cast matches what newInstance stored under "list".
		listView.setAdapter(new YwzxydAdapter(getActivity(), (List<GuiderelationBean>) getArguments().getSerializable("list")));
		return listView;
	}
}
