/*
 * Holds one statement record through getter and setter pairs. It carries channel, member and
 * tenant codes and names, many BigDecimal money, count and weight values, some dates as Date and
 * some as String, and remarks. A second block after the first accessors adds two more codes and
 * two more Dates. Nothing is calculated or cross-checked, and every field starts null and keeps
 * only what was last set.
 */
package com.talvibex.laser.service.distribution.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisStatement {
	private String appmanageIcode;
	private String channelCode;
	private String channelName;
	/**
	 * dataBmoney, dataBnum and dataBweight are stored apart from statementBmoney, statementNum and
	 * statementWeight. No code here copies or compares them.
	 */
	private BigDecimal dataBmoney;
	private BigDecimal dataBnum;
	private BigDecimal dataBweight;
	private Integer dataState;
	/**
	 * ddTypeCurrency is a free String, and the amounts are not tagged with it. BigDecimals from
	 * two statements with different values here can still be added together with no check.
	 */
	private String ddTypeCurrency;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	/**
	 * statementAssistweight is independent of statementWeight; setting either leaves the other
	 * unchanged.
	 */
	private BigDecimal statementAssistweight;
	private String statementBinfo;
	private BigDecimal statementBmoney;
	private String statementCode;
	private Date statementCreate;
	/**
	 * statementDate and statementDatestr are Strings, while statementCreate and statementOkdate
	 * are Dates. No parsing or formatting links them, so a caller that changes one date must set
	 * the others itself.
	 */
	private String statementDate;
	private String statementDatestr;
	private BigDecimal statementGmoney;
	/**
	 * Integer id, null on a new bean. Equals is Object's identity check, so two statements with
	 * the same id are still different keys in a HashMap.
	 */
	private Integer statementId;
	/**
	 * The seven statement money fields (Bmoney, Gmoney, Money, Paygmoney, Pmoney, Refoney, Smoney)
	 * are not sums or differences of each other. Setting statementGmoney to 100 and
	 * statementRefoney to 20 leaves statementMoney null unless it is set too.
	 */
	private BigDecimal statementMoney;
	/**
	 * statementNum is a BigDecimal, so counts may carry fractions. Equals also weighs scale, so 5
	 * and 5.0 differ under equals but match under compareTo.
	 */
	private BigDecimal statementNum;
	/**
	 * Date setters keep the caller's instance, so mutating a Date after passing it in also changes
	 * this bean's value.
	 */
	private Date statementOkdate;
	private BigDecimal statementPaygmoney;
	private BigDecimal statementPmoney;
	private BigDecimal statementRefoney;
	/**
	 * statementRemark, statementSremark and statementBinfo are free text with no length or content
	 * check.
	 */
	private String statementRemark;
	private BigDecimal statementSmoney;
	private String statementSremark;
	private BigDecimal statementWeight;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public BigDecimal getDataBnum() {
		return dataBnum;
	}

	public void setDataBnum(BigDecimal dataBnum) {
		this.dataBnum = dataBnum;
	}

	public BigDecimal getDataBweight() {
		return dataBweight;
	}

	public void setDataBweight(BigDecimal dataBweight) {
		this.dataBweight = dataBweight;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDdTypeCurrency() {
		return ddTypeCurrency;
	}

	public void setDdTypeCurrency(String ddTypeCurrency) {
		this.ddTypeCurrency = ddTypeCurrency;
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

	public BigDecimal getStatementAssistweight() {
		return statementAssistweight;
	}

	public void setStatementAssistweight(BigDecimal statementAssistweight) {
		this.statementAssistweight = statementAssistweight;
	}

	public String getStatementBinfo() {
		return statementBinfo;
	}

	public void setStatementBinfo(String statementBinfo) {
		this.statementBinfo = statementBinfo;
	}

	public BigDecimal getStatementBmoney() {
		return statementBmoney;
	}

	public void setStatementBmoney(BigDecimal statementBmoney) {
		this.statementBmoney = statementBmoney;
	}

	public String getStatementCode() {
		return statementCode;
	}

	public void setStatementCode(String statementCode) {
		this.statementCode = statementCode;
	}

	public Date getStatementCreate() {
		return statementCreate;
	}

	public void setStatementCreate(Date statementCreate) {
		this.statementCreate = statementCreate;
	}

	public String getStatementDate() {
		return statementDate;
	}

	public void setStatementDate(String statementDate) {
		this.statementDate = statementDate;
	}

	public String getStatementDatestr() {
		return statementDatestr;
	}

	public void setStatementDatestr(String statementDatestr) {
		this.statementDatestr = statementDatestr;
	}

	public BigDecimal getStatementGmoney() {
		return statementGmoney;
	}

	public void setStatementGmoney(BigDecimal statementGmoney) {
		this.statementGmoney = statementGmoney;
	}

	public Integer getStatementId() {
		return statementId;
	}

	public void setStatementId(Integer statementId) {
		this.statementId = statementId;
	}

	public BigDecimal getStatementMoney() {
		return statementMoney;
	}

	public void setStatementMoney(BigDecimal statementMoney) {
		this.statementMoney = statementMoney;
	}

	public BigDecimal getStatementNum() {
		return statementNum;
	}

	public void setStatementNum(BigDecimal statementNum) {
		this.statementNum = statementNum;
	}

	public Date getStatementOkdate() {
		return statementOkdate;
	}

	public void setStatementOkdate(Date statementOkdate) {
		this.statementOkdate = statementOkdate;
	}

	public BigDecimal getStatementPaygmoney() {
		return statementPaygmoney;
	}

	public void setStatementPaygmoney(BigDecimal statementPaygmoney) {
		this.statementPaygmoney = statementPaygmoney;
	}

	public BigDecimal getStatementPmoney() {
		return statementPmoney;
	}

	public void setStatementPmoney(BigDecimal statementPmoney) {
		this.statementPmoney = statementPmoney;
	}

	public BigDecimal getStatementRefoney() {
		return statementRefoney;
	}

	public void setStatementRefoney(BigDecimal statementRefoney) {
		this.statementRefoney = statementRefoney;
	}

	public String getStatementRemark() {
		return statementRemark;
	}

	public void setStatementRemark(String statementRemark) {
		this.statementRemark = statementRemark;
	}

	public BigDecimal getStatementSmoney() {
		return statementSmoney;
	}

	public void setStatementSmoney(BigDecimal statementSmoney) {
		this.statementSmoney = statementSmoney;
	}

	public String getStatementSremark() {
		return statementSremark;
	}

	public void setStatementSremark(String statementSremark) {
		this.statementSremark = statementSremark;
	}

	public BigDecimal getStatementWeight() {
		return statementWeight;
	}

	public void setStatementWeight(BigDecimal statementWeight) {
		this.statementWeight = statementWeight;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/** the outside system's number of the statement, a second mark of it and its period (298_xfs's bill) */
	private String statementOcode;
	private String statementOcode1;
	/**
	 * statementSdate may be set later than statementEdate, because nothing compares the two.
	 */
	private Date statementSdate;
	private Date statementEdate;

	/**
	 * These accessors follow the same pattern as the rest: no copy on set or get, and null until
	 * set.
	 */
	public String getStatementOcode() {
		return statementOcode;
	}

	public void setStatementOcode(String statementOcode) {
		this.statementOcode = statementOcode;
	}

	public String getStatementOcode1() {
		return statementOcode1;
	}

	public void setStatementOcode1(String statementOcode1) {
		this.statementOcode1 = statementOcode1;
	}

	public Date getStatementSdate() {
		return statementSdate;
	}

	public void setStatementSdate(Date statementSdate) {
		this.statementSdate = statementSdate;
	}

	public Date getStatementEdate() {
		return statementEdate;
	}

	public void setStatementEdate(Date statementEdate) {
		this.statementEdate = statementEdate;
	}
}
