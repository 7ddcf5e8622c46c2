/*
 * Parcelable pair of an appointment date and its free places, so lists of dates can travel in
 * Intents. The date and count are fixed once constructed, since there are no setters. The write
 * and read order must match.
 */
package com.quanovik.bsgjj.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One appointment date ("yyyy-MM-dd") and its free places.
 */
public class DateBeanParcelable implements Parcelable {

	private String date;
	private String count;

	public DateBeanParcelable(String date, String count) {
		this.date = date;
		this.count = count;
	}

	public String getDate() {
		return date;
	}

	public String getCount() {
		return count;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here, date then count, must match the reads in createFromParcel.
		dest.writeString(date);
		dest.writeString(count);
	}

	public static final Parcelable.Creator<DateBeanParcelable> CREATOR = new Parcelable.Creator<DateBeanParcelable>() {
		public DateBeanParcelable createFromParcel(Parcel in) {
			// Java evaluates arguments left to right, so the first readString fills date and the
			// second fills count.
			return new DateBeanParcelable(in.readString(), in.readString());
		}

		public DateBeanParcelable[] newArray(int size) {
			return new DateBeanParcelable[size];
		}
	};
}
