/*
 * Shows a list screen whose action-bar filter item opens a full-width drop-down popup holding a
 * grid of area buttons. onCreate must run initPopup before any menu selection, because
 * onOptionsItemSelected and onBackPressed both use the pop field it creates. While the popup is
 * open the list is dimmed to 20% opacity, and the popup's dismiss listener restores it, so closing
 * by outside touch or by the back key undoes the dimming.
 */
package com.quanovik.bsgjj.ui.more;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.quanovik.bsgjj.BaseActivity;
import com.quanovik.bsgjj.adapter.WdpdAdapter;
import com.quanovik.bsgjj.bean.more.WdpdBean;
import com.hxyd.bsgjj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示网点排队
 * 
 */
@SuppressLint("NewApi") 
public class WdpdActivity extends BaseActivity {
	public static final String TAG = "WdpdActivity";
	// 网点列表
	private ListView mListView;
	private WdpdAdapter mAdapter;
	private List<WdpdBean> mList;
	private View view_flg;
	PopupWindow pop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_lv);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(R.string.wdpd);

		// Anchor view below which the filter popup drops down.
		view_flg = findViewById(R.id.main_view_flg);
		mListView = (ListView) findViewById(R.id.main_listview);
		initPopup();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Id 0 is the value matched by case 0 in onOptionsItemSelected; the item sits in the
		// action bar when there is room.
		menu.add(0, 0, 0, R.string.sx).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;

		switch (item.getItemId()) {
		case 0:
			Toast.makeText(this, "筛选", Toast.LENGTH_SHORT).show();
			// The 0.2 alpha set here is reset to 1.0 only by the popup's dismiss listener.
			pop.showAsDropDown(view_flg);
			mListView.setAlpha(0.2f);
			break;
		// Arrives from the up arrow enabled in onCreate; the custom transition makes the screen
		// slide out to the right.
		case android.R.id.home:
			finish();
			overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			break;

		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}

		return handled;
	}

	/*
	 * 初始化筛选窗口
	 */
	@SuppressLint("NewApi")
	private void initPopup() {
		View view = View.inflate(this, R.layout.popup_view, null);
		GridView areas = (GridView) view.findViewById(R.id.pop_gv);
		// The grid adapter calls getListData on every count, item and view request, so each call
		// works on a freshly built ten-entry list.
		areas.setAdapter(new BaseAdapter() {
			
			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				Button button = new Button(WdpdActivity.this);
				button.setPadding(4, 4, 4, 4);
				button.setText(getListData().get(position).getAreaname());
				button.setTextColor(getResources().getColor(R.color.main_header_bg));
				button.setBackgroundResource(R.drawable.btn_bg_shape);
				
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Toast.makeText(WdpdActivity.this, "第几项来着？==="+position, Toast.LENGTH_SHORT).show();
					}
				});
				return button;
			}
			
			@Override
			public long getItemId(int position) {
				return position;
			}
			
			@Override
			public Object getItem(int position) {
				return getListData().get(position);
			}
			
			@Override
			public int getCount() {
				return getListData().size();
			}
		});
		pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		pop.setTouchable(true);
		pop.setOutsideTouchable(true);
		// A non-null background drawable, here fully transparent (colour 0), lets PopupWindow
		// close on outside touches and the back key on older platform versions.
		pop.setBackgroundDrawable(new ColorDrawable(0));
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				mListView.setAlpha(1.0f);
			}
		});
	}
	
	private List<WdpdBean> getListData() {
		List<WdpdBean> list = new ArrayList<WdpdBean>();
		WdpdBean bean = new WdpdBean();
		bean.setAreaname("保山市");
		bean.setCentername("保山市住房公积金管理中心");
		bean.setWaitPersons("等待人数8");
		// The same bean object is added ten times, so all ten entries share one instance and every
		// grid button shows the same area name.
		for (int i = 0; i < 10; i++) {
			list.add(bean);
		}
		return list;
	}

	@Override
	public void onBackPressed() {
		// Back closes an open popup first, which also restores list opacity, and leaves the screen
		// only when no popup is showing.
		if (pop.isShowing()) {
			pop.dismiss();
		} else
			super.onBackPressed();
	}
}
