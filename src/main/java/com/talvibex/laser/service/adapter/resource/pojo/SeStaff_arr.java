/*
 * Five-string bean for one staff member; its snake_case accessors make bean-based mappers use the
 * names cert_type, cert_no and the rest, and values are stored as given.
 */
package com.talvibex.laser.service.adapter.resource.pojo;

/**
 * One staff member of the welfare platform's staff creation request.
 */
public class SeStaff_arr {

	private String cert_type;
	/**
	 * Nothing here checks that cert_no fits cert_type.
	 */
	private String cert_no;
	private String name;
	/**
	 * RtStaff_arr carries a field with the same name.
	 */
	private String cardno;
	private String mobile;

	public String getCert_type() {
		return cert_type;
	}

	public void setCert_type(String cert_type) {
		this.cert_type = cert_type;
	}

	public String getCert_no() {
		return cert_no;
	}

	public void setCert_no(String cert_no) {
		this.cert_no = cert_no;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCardno() {
		return cardno;
	}

	public void setCardno(String cardno) {
		this.cardno = cardno;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
