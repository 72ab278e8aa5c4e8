package com.talvibex.laser.service.ats.model;

import java.io.Serializable;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AtSingleAuctionEnroll implements Serializable {
	private static final long serialVersionUID = 1L;
	private String auctionEnrollCode;
	private Integer auctionruleDptype;
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	private String tenantCode;

	public String getAuctionEnrollCode() {
		return auctionEnrollCode;
	}

	public void setAuctionEnrollCode(String auctionEnrollCode) {
		this.auctionEnrollCode = auctionEnrollCode;
	}

	public Integer getAuctionruleDptype() {
		return auctionruleDptype;
	}

	public void setAuctionruleDptype(Integer auctionruleDptype) {
		this.auctionruleDptype = auctionruleDptype;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
