/*
 * Holds the fields of one mall member as plain strings, set and read one by one with no checks
 * between them.
 */
package com.talvibex.laser.bus.ext.data.baizhishan.domain;

import java.io.Serializable;

/**
 * A member of the app's mall system as its user api answers (getUserInfo).
 */
public class AppUser implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String phone;
	private String nickname;
	private String headPic;
	/**
	 * Kept as the text the api sends; nothing here parses it into a date, so any format passes
	 * through unchanged.
	 */
	private String createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

}
