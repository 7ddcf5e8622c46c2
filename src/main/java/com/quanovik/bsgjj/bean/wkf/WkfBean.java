/*
 * Plain holder mirroring one stored message. It has an int id, and every other field is a string:
 * owner user id, two message ids, title, body, time, push type, read flag, phone and image. It has
 * no logic, so each getter returns exactly what its setter stored, and an unset string field stays
 * null.
 */
package com.quanovik.bsgjj.bean.wkf;

/**
 * 短消息, one row of the local message table
 */
public class WkfBean {

	/**
	 * The only numeric field; every other value here is text.
	 */
	private int id;
	private String userid;
	private String messageid;
	/**
	 * Separate from messageid. Each has its own accessors, and nothing here links the two.
	 */
	private String msgid;
	private String messagetitle;
	private String messagebody;
	private String messagetime;
	private String pusMessageType;
	/**
	 * The read state is a string, not a boolean, so callers compare text values.
	 */
	private String isread;
	private String phone;
	private String image;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getMessageid() {
		return messageid;
	}

	public void setMessageid(String messageid) {
		this.messageid = messageid;
	}

	public String getMsgid() {
		return msgid;
	}

	public void setMsgid(String msgid) {
		this.msgid = msgid;
	}

	public String getMessagetitle() {
		return messagetitle;
	}

	public void setMessagetitle(String messagetitle) {
		this.messagetitle = messagetitle;
	}

	public String getMessagebody() {
		return messagebody;
	}

	public void setMessagebody(String messagebody) {
		this.messagebody = messagebody;
	}

	public String getMessagetime() {
		return messagetime;
	}

	public void setMessagetime(String messagetime) {
		this.messagetime = messagetime;
	}

	public String getPusMessageType() {
		return pusMessageType;
	}

	public void setPusMessageType(String pusMessageType) {
		this.pusMessageType = pusMessageType;
	}

	public String getIsread() {
		return isread;
	}

	public void setIsread(String isread) {
		this.isread = isread;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
