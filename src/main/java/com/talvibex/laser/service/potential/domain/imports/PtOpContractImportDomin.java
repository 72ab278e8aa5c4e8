/*
 * Holds one imported contract row as plain fields with getters and setters and no logic. The later
 * fields carry @ColumnName labels, while the contract code, tenant, channel, user and the Integer
 * type, sign type, nature and user-type codes have none. Type, sign type, nature and user type
 * each appear twice, as an Integer code and as a labeled String. Nothing in this class converts
 * one form into the other, so each pair is filled independently. The validity dates use Spring's
 * @DateTimeFormat.
 */
package com.talvibex.laser.service.potential.domain.imports;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Unlike the forecast import classes, this one does not extend BaseDomain; it only implements
 * Serializable.
 */
public class PtOpContractImportDomin implements Serializable {
	/*
	 * 子合同代码
	 */
	private String opcontractCode;

	/*
	 * 租户
	 */

	private String tenantCode;
	/*
	 * 渠道唯一码
	 */

	private String channelCode;
	/*
	 * 渠道名称
	 */

	private String channelName;
	/*
	 * 用户唯一码(登录的账号)
	 */
	private String userCode;
	/*
	 * 用户名称(渠道商名称)
	 */
	private String userName;
	/*
	 * 合同类别
	 */
	private Integer opcontractType;
	/*
	 * 合同签署类型
	 */

	private Integer opcontractSignType;
	/*
	 * 合同性质
	 */
	private Integer opcontractNature;
	/*
	 * 用户类型
	 */
	private Integer userinfoType;

	/*
	 * 渠道类型
	 */
	@ColumnName("渠道类型")
	private Integer opcontractChannelType;

	/*
	 * 合同类别 字符串
	 */
	@ColumnName("合同类别 字符串")
	private String opcontractTypeStr;

	/*
	 * 签署类型 字符串
	 */
	@ColumnName("签署类型 字符串")
	private String opcontractSignTypeStr;

	/*
	 * 用户类型 字符串
	 */
	@ColumnName("用户类型 字符串")
	private String userinfoTypeStr;

	/*
	 * 潜客/客户代码
	 */
	@ColumnName("潜客/客户代码")
	private String userinfoCode;

	/*
	 * 潜客/客户名称
	 */
	@ColumnName("潜客/客户名称")
	private String userinfoName;

	/*
	 * 合同年份
	 */
	@ColumnName("合同年份")
	private Integer opcontractYear;

	/*
	 * 合同名称
	 */
	@ColumnName("合同名称")
	private String opcontractName;

	/**
	 * 有效期开始时间
	 */
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ColumnName("有效期开始时间")
	private Date opcontractLifeStart;

	/**
	 * 有效期结束时间
	 */
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ColumnName("有效期结束时间")
	private Date opcontractLifeEnd;


	/*
	 * 合同性质 字符串
	 */
	@ColumnName("合同性质 字符串")
	private String opcontractNatureStr;

	/*
	 * 合同描述
	 */
	@ColumnName("合同描述")
	private String opcontractRemark;

	/*
	 * 备注
	 */
	@ColumnName("备注")
	private String memo;

	/**
	 * Channel type is a labeled Integer with no String counterpart, unlike type, sign type, nature
	 * and user type.
	 */
	public Integer getOpcontractChannelType() {
		return opcontractChannelType;
	}

	public void setOpcontractChannelType(Integer opcontractChannelType) {
		this.opcontractChannelType = opcontractChannelType;
	}

	public String getOpcontractName() {
		return opcontractName;
	}

	public void setOpcontractName(String opcontractName) {
		this.opcontractName = opcontractName;
	}

	/**
	 * Setting the string form leaves opcontractType untouched, so a previously set code is kept
	 * and the two can disagree.
	 */
	public String getOpcontractTypeStr() {
		return opcontractTypeStr;
	}

	public void setOpcontractTypeStr(String opcontractTypeStr) {
		this.opcontractTypeStr = opcontractTypeStr;
	}

	public String getOpcontractSignTypeStr() {
		return opcontractSignTypeStr;
	}

	public void setOpcontractSignTypeStr(String opcontractSignTypeStr) {
		this.opcontractSignTypeStr = opcontractSignTypeStr;
	}

	public String getOpcontractNatureStr() {
		return opcontractNatureStr;
	}

	public void setOpcontractNatureStr(String opcontractNatureStr) {
		this.opcontractNatureStr = opcontractNatureStr;
	}

	public String getUserinfoTypeStr() {
		return userinfoTypeStr;
	}

	public void setUserinfoTypeStr(String userinfoTypeStr) {
		this.userinfoTypeStr = userinfoTypeStr;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}

	/**
	 * The year is stored as any Integer; nothing compares it with the validity start or end dates.
	 */
	public Integer getOpcontractYear() {
		return opcontractYear;
	}

	public void setOpcontractYear(Integer opcontractYear) {
		this.opcontractYear = opcontractYear;
	}

	public Date getOpcontractLifeStart() {
		return opcontractLifeStart;
	}

	public void setOpcontractLifeStart(Date opcontractLifeStart) {
		this.opcontractLifeStart = opcontractLifeStart;
	}

	public Date getOpcontractLifeEnd() {
		return opcontractLifeEnd;
	}

	/**
	 * Nothing checks that the end comes after the start; both may be null or in either order.
	 */
	public void setOpcontractLifeEnd(Date opcontractLifeEnd) {
		this.opcontractLifeEnd = opcontractLifeEnd;
	}

	public String getOpcontractRemark() {
		return opcontractRemark;
	}

	public void setOpcontractRemark(String opcontractRemark) {
		this.opcontractRemark = opcontractRemark;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getOpcontractCode() {
		return opcontractCode;
	}

	public void setOpcontractCode(String opcontractCode) {
		this.opcontractCode = opcontractCode;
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

	/**
	 * The numeric type code is unlabeled and is never derived from opcontractTypeStr inside this
	 * class.
	 */
	public Integer getOpcontractType() {
		return opcontractType;
	}

	public void setOpcontractType(Integer opcontractType) {
		this.opcontractType = opcontractType;
	}

	public Integer getOpcontractSignType() {
		return opcontractSignType;
	}

	public void setOpcontractSignType(Integer opcontractSignType) {
		this.opcontractSignType = opcontractSignType;
	}

	public Integer getOpcontractNature() {
		return opcontractNature;
	}

	public void setOpcontractNature(Integer opcontractNature) {
		this.opcontractNature = opcontractNature;
	}

	/**
	 * User type is unlabeled too; its text form is held separately in userinfoTypeStr.
	 */
	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
