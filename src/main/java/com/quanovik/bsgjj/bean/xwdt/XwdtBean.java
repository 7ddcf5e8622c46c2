/*
 * Holder for one news item: its title, image URL and release date, all kept as strings, with
 * getters and setters.
 */
package com.quanovik.bsgjj.bean.xwdt;

/**
 * 新闻动态
 */
public class XwdtBean {

	private String title;
	private String imgUrl;
	private String releaseDate;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}
}
