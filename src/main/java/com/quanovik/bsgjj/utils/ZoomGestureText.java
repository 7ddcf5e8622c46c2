/*
 * Turns two-finger pinches on a WebView into font size steps. onMyTouch stores both finger
 * positions when the second finger goes down and compares finger spacing on each move. It moves
 * textsize by 3 within the device's five-size table, then applies it through the page's
 * changeFontSize JavaScript function and a toast. The flags stop the toast at either limit from
 * repeating until the other direction is used.
 */
package com.quanovik.bsgjj.utils;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.quanovik.bsgjj.GjjApplication;

public class ZoomGestureText {
	final int TEXT_MOBILE[] = {12,15,18,21,24};
	final int TEXT_PAD[] = {14,17,20,23,26};
	/**
	 * Picked in the constructor from GjjApplication.ispad. Both tables step by 3, so steps of 3
	 * from TEXT_SIZE[3] stay on table values.
	 */
	int TEXT_SIZE[];
	
	float OldX1, OldY1 , OldX2, OldY2, NewX1, NewY1, NewX2, NewY2;
	Context c;
	WebView webview;
	int textsize;

	/**
	 * -1 means the toast at the smallest size has not been shown since the last zoom in; set to 0
	 * after it is shown once.
	 */
	int zoomout_flg = -1;
	int zoomin_flg = -1;

	final String SMALLER	= "超小字体";
	final String SMALL		= "小号字体";
	final String MIDDLE		= "中号字体";
	final String BIG		= "大号字体";
	final String BIGGER		= "超大字体";
	

	public ZoomGestureText(Context c, WebView webview) {
		this.c = c;
		this.webview = webview;
		if (GjjApplication.ispad) {
			TEXT_SIZE = TEXT_PAD;
		} else {
			TEXT_SIZE = TEXT_MOBILE;
		}
		// Starts at the fourth entry: 21 on phones, 23 on pads.
		textsize = TEXT_SIZE[3];
	}

	public void onMyTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_POINTER_2_DOWN:
			if (event.getPointerCount() == 2) {
				OldX1 = event.getX(0);
				OldY1 = event.getY(0);
				OldX2 = event.getX(1);
				OldY2 = event.getY(1);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (event.getPointerCount()<2) {
				// -1 marks "no baseline"; the MOVE branch checks for it before measuring.
				OldX1 = -1;
				OldY1 = -1;
				OldX2 = -1;
				OldY2 = -1;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() == 2&&(OldX1!=-1||OldX2!=-1)) {
				
				NewX1 = event.getX(0);
				NewY1 = event.getY(0);
				NewX2 = event.getX(1);
				NewY2 = event.getY(1);
				// Fingers at (0,0) and (100,0) as the baseline, then at (0,0) and (60,0), give 100
				// and 60: a 40 px shrink, which is one zoom-out step.
				float disOld = (float) Math.sqrt(Math.pow(OldX2 - OldX1, 2)
						+ Math.pow(OldY2 - OldY1, 2));
				float disNew = (float) Math.sqrt(Math.pow(NewX2 - NewX1, 2)
						+ Math.pow(NewY2 - NewY1, 2));
				Log.e("onTouch", "disOld=" + disOld + "|disNew=" + disNew);
				// A finger distance change of 30 px or more from the reference points counts as one
				// step; smaller changes add up until they reach it.
				if (disOld - disNew >= 30) {
					textsize-=3;
					// On phones, 12 - 3 = 9 is clamped back to 12.
					if(textsize < TEXT_SIZE[0]){
						textsize = TEXT_SIZE[0];
					}
					webview.loadUrl("javascript:changeFontSize("+textsize+")");

					zoomin_flg = -1;
					// A toast is shown on every step above the minimum, but at the minimum only
					// the first time.
					if(textsize > TEXT_SIZE[0]){
						showFontSizeToast(textsize);
					}else if(textsize == TEXT_SIZE[0] && zoomout_flg == -1){
						showFontSizeToast(textsize);
						zoomout_flg++;
					}

					Log.e("onTouch", "zoomOut");
				} else if (disNew - disOld >= 30) {
					textsize+=3;
					if(textsize>TEXT_SIZE[4]){
						textsize =  TEXT_SIZE[4];
					}
					webview.loadUrl("javascript:changeFontSize("+textsize+")");
					// Mirrors the zoom-out branch: this resets the lower-limit flag, and
					// zoomin_flg limits the toast at the largest size.
					zoomout_flg = -1;
					if(textsize < TEXT_SIZE[4]){
						showFontSizeToast(textsize);
					}else if(textsize == TEXT_SIZE[4] && zoomin_flg == -1){
						showFontSizeToast(textsize);
						zoomin_flg++;
					}
					
					
					Log.e("onTouch", "zoomIn");
				}
				// Moving the baseline after a step makes each further 30 px of pinch another step.
				if (Math.abs(disNew - disOld) >= 30) {
					OldX1 = NewX1;
					OldX2 = NewX2;
					OldY1 = NewY1;
					OldY2 = NewY2;
				}
			}
			break;
		}
	}

	public void showFontSizeToast(int fontsize){
		// Phone and pad sizes share five labels, so 15 and 17 both show the small label; other
		// values show nothing.
		switch(fontsize){
		case 12:
			showToast(SMALLER);
			break;
		case 14:
			showToast(SMALLER);
			break;
		case 15:
			showToast(SMALL);
			break;
		case 17:
			showToast(SMALL);
			break;
		case 18:
			showToast(MIDDLE);
			break;
		case 20:
			showToast(MIDDLE);
			break;
		case 21:
			showToast(BIG);
			break;
		case 23:
			showToast(BIG);
			break;
		case 24:
			showToast(BIGGER);
			break;
		case 26:
			showToast(BIGGER);
			break;
			default:
				break;
		}
	}
	
	void showToast(String str) {
		Toast.makeText(c, str, Toast.LENGTH_SHORT).show();
	}

}
