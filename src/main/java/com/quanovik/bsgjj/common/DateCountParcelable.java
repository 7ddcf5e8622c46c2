/*
 * Parcelable bundle of one branch, the appointment business, the chosen date and that branch's
 * list of dates, so the whole choice can pass between screens. All values are set once in the
 * constructor. writeToParcel writes the five strings and then the typed list. createFromParcel
 * reads them back in the same order into the constructor. Adding or reordering a field means
 * changing the constructor, writeToParcel and createFromParcel together.
 */
package com.quanovik.bsgjj.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A branch of an appointment business, the chosen date ("yyyy-MM-dd", or "" for none yet) and
 * all its dates.
 */
public class DateCountParcelable implements Parcelable {

	/**
	 * The declaration order is the same order in which the strings are parcelled and passed to the
	 * constructor.
	 */
	private String orgid, orgname, date, appobusiid, appobusiname;
	private ArrayList<DateBeanParcelable> dateList;

	public DateCountParcelable(String orgid, String orgname, String date, String appobusiid,
			String appobusiname, ArrayList<DateBeanParcelable> dateList) {
		this.orgid = orgid;
		this.orgname = orgname;
		this.date = date;
		this.appobusiid = appobusiid;
		this.appobusiname = appobusiname;
		this.dateList = dateList;
	}

	public String getOrgid() {
		return orgid;
	}

	public String getOrgname() {
		return orgname;
	}

	public String getDate() {
		return date;
	}

	public String getAppobusiid() {
		return appobusiid;
	}

	public String getAppobusiname() {
		return appobusiname;
	}

	public ArrayList<DateBeanParcelable> getDateList() {
		return dateList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(orgid);
		dest.writeString(orgname);
		dest.writeString(date);
		dest.writeString(appobusiid);
		dest.writeString(appobusiname);
		// Each element is written through DateBeanParcelable.writeToParcel, so that class's format
		// is part of this one.
		dest.writeTypedList(dateList);
	}

	public static final Parcelable.Creator<DateCountParcelable> CREATOR = new Parcelable.Creator<DateCountParcelable>() {
		public DateCountParcelable createFromParcel(Parcel in) {
			// The five readString calls run left to right in the written order.
			// createTypedArrayList then rebuilds the dates with DateBeanParcelable.CREATOR.
			return new DateCountParcelable(in.readString(), in.readString(), in.readString(),
					in.readString(), in.readString(), in.createTypedArrayList(DateBeanParcelable.CREATOR));
		}

		public DateCountParcelable[] newArray(int size) {
			return new DateCountParcelable[size];
		}
	};
}
