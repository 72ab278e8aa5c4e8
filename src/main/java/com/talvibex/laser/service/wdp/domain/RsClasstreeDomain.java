/*
 * Carries a class-tree record between service calls. It has the six fields of RsClasstree under
 * the same names, plus pntreeCode, classtreeCode, classtreeType, memberCode and memberName.
 * Copying from this class into RsClasstree by matching names keeps only the six shared fields and
 * drops the other five.
 */
package com.talvibex.laser.service.wdp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** The RsClasstree fields as a service call passes them. */
public class RsClasstreeDomain extends BaseDomain implements Serializable {

	/**
	 * The value is fixed at 1, so data serialized before a field change still deserializes. Fields
	 * that are no longer declared are skipped, and newly declared fields stay null.
	 */
	private static final long serialVersionUID = 1L;

	private String classtreeName;
	private String pntreeCode;
	private String classtreeCode;
	private String classtreeType;
	private String tenantCode;
	private String memberCode;
	private String memberName;
	/**
	 * This starts as null. Unboxing it, as in getDataState() == 1, throws NullPointerException
	 * while it is unset.
	 */
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeType() {
		return classtreeType;
	}

	public void setClasstreeType(String classtreeType) {
		this.classtreeType = classtreeType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * The caller's Date object is stored as is, not copied, so later changes to it through either
	 * reference show up in both places.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
}
