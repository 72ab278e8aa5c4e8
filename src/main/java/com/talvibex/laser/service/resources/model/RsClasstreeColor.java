/*
 * Holds a single record as a flat set of private properties, each with a getter and a setter, and
 * has no other behaviour. Every property starts as null and accepts any value, null included,
 * without checks. It carries classtreeId, classtreeCode, classtreeName and classtreeEocode side by
 * side, and nothing here keeps them consistent with each other or with an RsClasstree object.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_classtree_color; properties are its columns.
 */
public class RsClasstreeColor {
	/**
	 * Integer key that is null until set; unboxing it while it is null throws
	 * NullPointerException.
	 */
	private Integer classtreeColorId;
	private Integer dataState;
	/**
	 * Date is mutable and the getters return the stored object, so a caller that changes it with
	 * setTime changes this record's value as well.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String classtreeCode;
	private String tenantCode;
	private Integer classtreeId;
	private String classtreeName;
	/**
	 * colorName is stored exactly as given; no format or allowed set of values is checked.
	 */
	private String colorName;
	private String channelCode;
	private String channelName;
	private String memberCode;
	private String memberName;
	private String classtreeEocode;
	private String appmanageIcode;

	public Integer getClasstreeColorId() {
		return classtreeColorId;
	}

	public void setClasstreeColorId(Integer classtreeColorId) {
		this.classtreeColorId = classtreeColorId;
	}

	/**
	 * Returns null when unset, so a comparison such as getDataState() == 0 throws
	 * NullPointerException through unboxing.
	 */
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

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getClasstreeId() {
		return classtreeId;
	}

	public void setClasstreeId(Integer classtreeId) {
		this.classtreeId = classtreeId;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getColorName() {
		return colorName;
	}

	public void setColorName(String colorName) {
		this.colorName = colorName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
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

	public String getClasstreeEocode() {
		return classtreeEocode;
	}

	public void setClasstreeEocode(String classtreeEocode) {
		this.classtreeEocode = classtreeEocode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
}
