/*
 * Holds one classtree record as a mutable bean of fifteen private String and Integer fields, each
 * behind a plain getter and setter. The last three fields are declared after the methods, and that
 * placement has no effect on how they are stored or reached. classtreeParentcode and pntreeCode
 * are plain Strings, and nothing here links them to another instance's classtreeCode.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsClasstreeDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed so default Java serialization does not derive an ID from the class shape; adding one
	 * of these fields keeps old streams readable, with the new field null.
	 */
	private static final long serialVersionUID = 1L;

	private String classtreeName;

	private String tenantCode;

	private String channelCode;

	private String classtreeCode;

	/**
	 * The only non-String field; a boxed Integer that stays null until setClasstreeId is called.
	 */
	private Integer classtreeId;

	private String classtreeOldno;

	private String memberCode;

	private String channelName;

	private String memberName;

	/**
	 * Kept verbatim: a null or empty value is stored as it is, and nothing stops it from equalling
	 * this record's own classtreeCode.
	 */
	private String classtreeParentcode;

	private String pntreeCode;

	private String classtreeNo;

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public Integer getClasstreeId() {
		return classtreeId;
	}

	public void setClasstreeId(Integer classtreeId) {
		this.classtreeId = classtreeId;
	}

	public String getClasstreeOldno() {
		return classtreeOldno;
	}

	public void setClasstreeOldno(String classtreeOldno) {
		this.classtreeOldno = classtreeOldno;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getClasstreeParentcode() {
		return classtreeParentcode;
	}

	public void setClasstreeParentcode(String classtreeParentcode) {
		this.classtreeParentcode = classtreeParentcode;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getClasstreeNo() {
		return classtreeNo;
	}

	public void setClasstreeNo(String classtreeNo) {
		this.classtreeNo = classtreeNo;
	}

	private String classtreeLast;

	private String classtreeType;

	/**
	 * Read and written only through its own pair of accessors below; no other method here reads
	 * it.
	 */
	private String classtreeEocode;

	public String getClasstreeEocode() {
		return classtreeEocode;
	}

	public void setClasstreeEocode(String classtreeEocode) {
		this.classtreeEocode = classtreeEocode;
	}

	public String getClasstreeLast() {
		return classtreeLast;
	}

	public void setClasstreeLast(String classtreeLast) {
		this.classtreeLast = classtreeLast;
	}

	public String getClasstreeType() {
		return classtreeType;
	}

	public void setClasstreeType(String classtreeType) {
		this.classtreeType = classtreeType;
	}
}
