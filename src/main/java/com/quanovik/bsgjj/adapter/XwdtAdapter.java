/*
 * Shows news items as rows with a thumbnail, a title and a release-date label. Rows are recycled
 * through ViewHolder. Thumbnails load through the shared ImageLoader using the cached, RGB_565
 * options built in the constructor. The release date is shortened by the Utils date checks: the
 * time for today, "昨天" for yesterday, a weekday within the last seven days, and otherwise the date
 * part.
 */
package com.quanovik.bsgjj.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanovik.bsgjj.Constant;
import com.quanovik.bsgjj.bean.xwdt.XwdtBean;
import com.quanovik.bsgjj.utils.Utils;
import com.hxyd.bsgjj.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 新闻动态 listadapter
 */
public class XwdtAdapter extends BaseAdapter implements Constant {

	private LayoutInflater mInflater;
	private Context mContext;
	private List<XwdtBean> mList;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	
	public XwdtAdapter(Context mContext,List<XwdtBean> list) {
		super();
		this.mContext = mContext;
		this.mList = list;
		mInflater = LayoutInflater.from(mContext);
		// Results are cached in memory and on disk, so repeated scrolling reuses loaded images.
		// RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, which halves thumbnail
		// memory.
		options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_xwdt_list, parent,false);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.releaseDate = (TextView) convertView.findViewById(R.id.releaseDate);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		XwdtBean bean = mList.get(position);
		holder.image.setTag(bean.getImgUrl());
		// Loading is skipped when the URL is null or empty.
		if(mList.get(position).getImgUrl()!= null && !mList.get(position).getImgUrl().equals("")){
			imageLoader.displayImage(mList.get(position).getImgUrl(), holder.image, options);
		}
		holder.title.setText(mList.get(position).getTitle());
		String releaseDate = mList.get(position).getReleaseDate();
        // The string is expected in the form yyyy-MM-dd HH:mm:ss. For today, substring(11) keeps
        // HH:mm:ss.
        if (Utils.compareCurentDate(releaseDate)) {
            releaseDate = releaseDate.substring(11);
        } else if (Utils.compareYesterDayDate(releaseDate)) {
        	releaseDate = "昨天";
        } else if (Utils.compareCurentSevenDayDate(releaseDate)) {
        	// Only the yyyy-MM-dd part goes to getWeekday. If that throws, the label stays the
        	// full original string.
        	String relDate = releaseDate.substring(0, 10);
            try {
            	releaseDate = Utils.getWeekday(relDate);
			} catch (Exception e) {
				e.printStackTrace();
			}
        } else {
        	// Older dates keep the first ten characters, the yyyy-MM-dd part.
        	releaseDate = releaseDate.substring(0,10);
        }
		holder.releaseDate.setText(releaseDate);
		
		return convertView;
	}

	private class ViewHolder {
		ImageView image;
		TextView title;
		TextView releaseDate;
	}

}
