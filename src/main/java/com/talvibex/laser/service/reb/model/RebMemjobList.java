/*
 * Holds one record of values in a mutable object with no behaviour of its own. Each private field
 * is read and written only through its matching public getter and setter, with no check,
 * conversion or rule across fields. No field has an initializer and only the implicit no-argument
 * constructor exists, so every property is null until a setter runs. Nothing overrides equals or
 * hashCode, so two instances holding identical values are still unequal under equals.
 */
package com.talvibex.laser.service.reb.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebMemjobList {
	private String channelCode;
	private String channelName;
	/**
	 * Boxed Integer, so it can be null; unboxing it into an int, as in int s = getDataState() on a
	 * fresh bean, throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * Date is mutable, and both the setter and the getter pass the same instance through. Calling
	 * setTime on a Date after setGmtCreate, or on the one getGmtCreate returns, therefore also
	 * changes this bean's value.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberName;
	private String memjobCode;
	private String memjobDatatype;
	private String memjobListCode;
	private String memjobListDatatype;
	private String memjobListDatetype;
	/**
	 * The four BigDecimal amounts keep whatever scale the caller used. equals treats 5.0 and 5.00
	 * as different while compareTo returns 0 for them, so compare these values with compareTo.
	 */
	private BigDecimal memjobListExlimit;
	private BigDecimal memjobListExnum;
	/**
	 * Compare this id with equals, not ==. Two separately boxed Integer values of 1000 are
	 * normally distinct objects, so == can report them unequal; == is only reliable inside the
	 * cached range -128 to 127.
	 */
	private Integer memjobListId;
	private BigDecimal memjobListLimit;
	private String memjobListName;
	private BigDecimal memjobListNum;
	private String memjobType;
	private String tenantCode;
	/** the channel class of the job entry (545_oa's approved points take it) */
	private String fchannelClassifyCode;
	private String fchannelClassifyName;
	/**
	 * Stored apart from memjobListDatetype, and likewise memjobDatatype is apart from
	 * memjobListDatatype. No setter touches its counterpart, so a caller that needs both must set
	 * each one.
	 */
	private String memjobDatetype;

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

	public String getMemjobCode() {
		return memjobCode;
	}

	public void setMemjobCode(String memjobCode) {
		this.memjobCode = memjobCode;
	}

	public String getMemjobDatatype() {
		return memjobDatatype;
	}

	public void setMemjobDatatype(String memjobDatatype) {
		this.memjobDatatype = memjobDatatype;
	}

	public String getMemjobListCode() {
		return memjobListCode;
	}

	public void setMemjobListCode(String memjobListCode) {
		this.memjobListCode = memjobListCode;
	}

	public String getMemjobListDatatype() {
		return memjobListDatatype;
	}

	public void setMemjobListDatatype(String memjobListDatatype) {
		this.memjobListDatatype = memjobListDatatype;
	}

	public String getMemjobListDatetype() {
		return memjobListDatetype;
	}

	public void setMemjobListDatetype(String memjobListDatetype) {
		this.memjobListDatetype = memjobListDatetype;
	}

	public BigDecimal getMemjobListExlimit() {
		return memjobListExlimit;
	}

	public void setMemjobListExlimit(BigDecimal memjobListExlimit) {
		this.memjobListExlimit = memjobListExlimit;
	}

	public BigDecimal getMemjobListExnum() {
		return memjobListExnum;
	}

	public void setMemjobListExnum(BigDecimal memjobListExnum) {
		this.memjobListExnum = memjobListExnum;
	}

	public Integer getMemjobListId() {
		return memjobListId;
	}

	public void setMemjobListId(Integer memjobListId) {
		this.memjobListId = memjobListId;
	}

	public BigDecimal getMemjobListLimit() {
		return memjobListLimit;
	}

	public void setMemjobListLimit(BigDecimal memjobListLimit) {
		this.memjobListLimit = memjobListLimit;
	}

	public String getMemjobListName() {
		return memjobListName;
	}

	public void setMemjobListName(String memjobListName) {
		this.memjobListName = memjobListName;
	}

	public BigDecimal getMemjobListNum() {
		return memjobListNum;
	}

	public void setMemjobListNum(BigDecimal memjobListNum) {
		this.memjobListNum = memjobListNum;
	}

	public String getMemjobType() {
		return memjobType;
	}

	public void setMemjobType(String memjobType) {
		this.memjobType = memjobType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	/**
	 * Sets only the code; fchannelClassifyName is not updated to match, so callers keep the pair
	 * consistent themselves.
	 */
	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getFchannelClassifyName() {
		return fchannelClassifyName;
	}

	public void setFchannelClassifyName(String fchannelClassifyName) {
		this.fchannelClassifyName = fchannelClassifyName;
	}

	public String getMemjobDatetype() {
		return memjobDatetype;
	}

	public void setMemjobDatetype(String memjobDatetype) {
		this.memjobDatetype = memjobDatetype;
	}
}
