/*
 * Serializable holder of a location's longitude and latitude, both kept as strings. A caller must
 * parse them into numbers before using them as coordinates.
 */
package com.quanovik.bsgjj.bean.wdcx;

import java.io.Serializable;

/**
 * 楼盘位置
 */
public class MapShortBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String longitude;
	private String latitude;

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
}
