/*
 * Carries an enrollment record as a plain serializable bean whose getters return fields as stored
 * and whose setters assign them without checks. Along with codes, names, a type string, state and
 * timestamps, it holds one child list of PrbAuctionEnrollfileDomain beans, so a record and its
 * file rows travel together.
 */
package com.talvibex.laser.service.prb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * PrbAuctionEnrollDomain: the properties its callers get and set.
 */
public class PrbAuctionEnrollDomain extends BaseDomain implements Serializable {

	/**
	 * Serialization version fixed at 1; leaving it unchanged keeps data serialized before
	 * compatible changes, such as an added field, readable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, as is dataState, so null stands for unset and unboxing it into int throws
	 * NullPointerException.
	 */
	private Integer auctionEnrollId;
	private String auctionCode;
	private String auctionEnrollCode;
	private String auctionName;
	private String auctionType;
	private Integer dataState;
	/**
	 * Both timestamps are mutable Date objects held by reference, so a later change to a Date
	 * passed in or returned shows up in this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * The member codes and names are separate fields: setting memberBcode leaves memberBname as it
	 * was, so callers keep each pair consistent.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	/**
	 * The setter keeps the caller's list itself rather than a copy, and the getter hands back that
	 * same list, so both sides share one mutable list; null until set.
	 */
	private List<PrbAuctionEnrollfileDomain> prbAuctionEnrollfileDomainList;
	private String tenantCode;

	public Integer getAuctionEnrollId() {
		return auctionEnrollId;
	}

	public void setAuctionEnrollId(Integer auctionEnrollId) {
		this.auctionEnrollId = auctionEnrollId;
	}

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public String getAuctionEnrollCode() {
		return auctionEnrollCode;
	}

	public void setAuctionEnrollCode(String auctionEnrollCode) {
		this.auctionEnrollCode = auctionEnrollCode;
	}

	public String getAuctionName() {
		return auctionName;
	}

	public void setAuctionName(String auctionName) {
		this.auctionName = auctionName;
	}

	public String getAuctionType() {
		return auctionType;
	}

	public void setAuctionType(String auctionType) {
		this.auctionType = auctionType;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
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

	public List<PrbAuctionEnrollfileDomain> getPrbAuctionEnrollfileDomainList() {
		return prbAuctionEnrollfileDomainList;
	}

	public void setPrbAuctionEnrollfileDomainList(List<PrbAuctionEnrollfileDomain> prbAuctionEnrollfileDomainList) {
		this.prbAuctionEnrollfileDomainList = prbAuctionEnrollfileDomainList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
