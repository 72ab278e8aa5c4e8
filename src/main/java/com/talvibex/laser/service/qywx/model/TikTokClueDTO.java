package com.talvibex.laser.service.qywx.model;

import java.util.Map;

/**
 * A clue pushed by the ad platform (resStream): its id, contact and the form answers (remark_dict).
 */
public class TikTokClueDTO {

	private String id;
	private String name;
	private String telphone;
	private Map<String, String> remark_dict;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTelphone() {
		return telphone;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	public Map<String, String> getRemark_dict() {
		return remark_dict;
	}

	public void setRemark_dict(Map<String, String> remark_dict) {
		this.remark_dict = remark_dict;
	}
}
