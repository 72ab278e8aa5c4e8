/*
 * Carries one auction file record as a plain serializable bean whose setters store values
 * unchecked and whose getters return them as stored. It holds codes, names, a file type, state and
 * timestamps, all scalar or Date fields with no child objects.
 */
package com.talvibex.laser.service.prb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * PrbAuctionFileDomain: the properties its callers get and set.
 */
public class PrbAuctionFileDomain extends BaseDomain implements Serializable {

	/**
	 * Version pinned at 1; it only needs changing when older serialized instances must no longer
	 * be accepted.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, like dataState, so a bean built empty reports null here rather than 0, and
	 * auto-unboxing that null throws.
	 */
	private Integer auctionFileId;
	private String auctionCode;
	private String auctionFileCode;
	/**
	 * Plain String with no set of allowed values enforced; whatever the caller sets, including
	 * null or empty, is kept.
	 */
	private String auctionFileType;
	private String auctionName;
	private Integer dataState;
	/**
	 * Mutable Date kept by reference, so later changes to the passed or returned object are
	 * visible through the bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Member codes and names are independent fields; setting memberBcode does not change
	 * memberBname, so callers keep pairs matched.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	private String tenantCode;

	public Integer getAuctionFileId() {
		return auctionFileId;
	}

	public void setAuctionFileId(Integer auctionFileId) {
		this.auctionFileId = auctionFileId;
	}

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public String getAuctionFileCode() {
		return auctionFileCode;
	}

	public void setAuctionFileCode(String auctionFileCode) {
		this.auctionFileCode = auctionFileCode;
	}

	public String getAuctionFileType() {
		return auctionFileType;
	}

	public void setAuctionFileType(String auctionFileType) {
		this.auctionFileType = auctionFileType;
	}

	public String getAuctionName() {
		return auctionName;
	}

	public void setAuctionName(String auctionName) {
		this.auctionName = auctionName;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
