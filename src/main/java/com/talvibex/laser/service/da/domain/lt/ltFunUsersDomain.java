package com.talvibex.laser.service.da.domain.lt;

/**
 * A member card of a lottery (hyType 1/2: only these members draw); name, phone, level and store are read for the list.
 */
public class ltFunUsersDomain {

	private String id;
	private String ltId;
	private String hykh;
	private String hyName;
	private String phone;
	private String level;
	private String md;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLtId() {
		return ltId;
	}

	public void setLtId(String ltId) {
		this.ltId = ltId;
	}

	public String getHykh() {
		return hykh;
	}

	public void setHykh(String hykh) {
		this.hykh = hykh;
	}

	public String getHyName() {
		return hyName;
	}

	public void setHyName(String hyName) {
		this.hyName = hyName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getMd() {
		return md;
	}

	public void setMd(String md) {
		this.md = md;
	}

}
