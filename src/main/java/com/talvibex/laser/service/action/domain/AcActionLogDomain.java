/*
 * Carries one action-log entry as a serializable object. The entry records which app and page it
 * came from, when it started and ended and how long it lasted, several member and channel
 * code-and-name pairs, the goods involved, and the client IP and host. Each field has a plain
 * getter and setter, and no setter validates, copies or converts its argument. Each field also
 * carries a @ColumnName label that repeats its Chinese doc comment as an annotation value.
 */
package com.talvibex.laser.service.action.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Extends BaseDomain, so instances also carry whatever state that class declares. The fields
 * declared here are all String, Integer or Date values, which the JDK can serialize.
 */
public class AcActionLogDomain extends BaseDomain implements java.io.Serializable {
    /**
     * 自增列
     */
    @ColumnName("自增列")
    private Integer actionLogId;
    /**
     * 流水号
     */
    @ColumnName("流水号")
    private String actionLogCode;
    /**
     * 类型
     */
    @ColumnName("类型")
    private String actionLogType;
    /**
     * app内部代码
     */
    @ColumnName("app内部代码")
    private String appmanageIcode;
    /**
     * 行为来源
     */
    @ColumnName("行为来源")
    private String actionSource;
    /**
     * 页面来源
     */
    @ColumnName("页面来源")
    private String pageSource;
    /**
     * 行为开始时间
     */
    @ColumnName("行为开始时间")
    private java.util.Date startDate;
    /**
     * 行为结束时间
     */
    @ColumnName("行为结束时间")
    private java.util.Date endDate;
    /**
     * 行为时长
     */
    @ColumnName("行为时长")
    private Integer dataLength;
    /**
     * 省区
     */
    @ColumnName("省区")
    private String area;
    /**
     * 经销商
     */
    @ColumnName("经销商")
    private String memberCode;
    /**
     * 经销商名称
     */
    @ColumnName("经销商名称")
    private String memberName;
    /**
     * 合伙人
     */
    @ColumnName("合伙人")
    private String memberDiscode;
    /**
     * 合伙人名称
     */
    @ColumnName("合伙人名称")
    private String memberDisname;
    /**
     * 代理商
     */
    @ColumnName("代理商")
    private String memberMcode;
    /**
     * 代理商名称
     */
    @ColumnName("代理商名称")
    private String memberMname;
    /**
     * 合伙人手机号
     */
    @ColumnName("合伙人手机号")
    private String memberDisPhone;
    /**
     * 用户
     */
    @ColumnName("用户")
    private String memberBcode;
    /**
     * 用户名称
     */
    @ColumnName("用户名称")
    private String memberBname;
    /**
     * 渠道代码
     */
    @ColumnName("渠道代码")
    private String channelCode;
    /**
     * 渠道名称
     */
    @ColumnName("渠道名称")
    private String channelName;
    /**
     * 资源类别
     */
    @ColumnName("资源类别")
    private String goodsClass;
    /**
     * 商品名称
     */
    @ColumnName("商品名称")
    private String goodsName;
    /**
     * 商品规格名称
     */
    @ColumnName("商品规格名称")
    private String skuName;
    /**
     * 货品编码
     */
    @ColumnName("货品编码")
    private String skuNo;
    /**
     * 商品编码
     */
    @ColumnName("商品编码")
    private String goodsNo;
    /**
     * IP地址
     */
    @ColumnName("IP地址")
    private String logIp;
    /**
     * 机器名称
     */
    @ColumnName("机器名称")
    private String logHostname;
    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;
    
    /**
     * This is the one field without a doc comment; its label means operation information. It holds
     * free text with no length or format check here.
     */
    @ColumnName("操作信息")
    private String logMessage;
    
    
    
    /**
     * The id is a boxed Integer, so this returns null until an id has been set, and callers
     * unboxing it to int must check for that first.
     */
    public Integer getActionLogId() {
		return actionLogId;
	}

	public void setActionLogId(Integer actionLogId) {
		this.actionLogId = actionLogId;
	}

	public String getActionLogCode() {
		return actionLogCode;
	}

	public void setActionLogCode(String actionLogCode) {
		this.actionLogCode = actionLogCode;
	}

	/**
	 * The type is a free string rather than an enum, so any value, including null, is accepted.
	 */
	public String getActionLogType() {
		return actionLogType;
	}

	public void setActionLogType(String actionLogType) {
		this.actionLogType = actionLogType;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getActionSource() {
		return actionSource;
	}

	public void setActionSource(String actionSource) {
		this.actionSource = actionSource;
	}

	public String getPageSource() {
		return pageSource;
	}

	public void setPageSource(String pageSource) {
		this.pageSource = pageSource;
	}

	/**
	 * Returns the stored Date itself, not a copy, so a caller that mutates the result also changes
	 * this object's start time.
	 */
	public java.util.Date getStartDate() {
		return startDate;
	}

	/**
	 * Keeps the caller's Date reference, so later changes to that Date show up here. Nothing
	 * checks that it comes before endDate.
	 */
	public void setStartDate(java.util.Date startDate) {
		this.startDate = startDate;
	}

	public java.util.Date getEndDate() {
		return endDate;
	}

	/**
	 * Nothing checks the order against startDate, and dataLength is not recomputed when either
	 * date changes.
	 */
	public void setEndDate(java.util.Date endDate) {
		this.endDate = endDate;
	}

	public Integer getDataLength() {
		return dataLength;
	}

	/**
	 * The duration is stored as given, not derived from the two dates. A caller that sets dates 90
	 * seconds apart must still set this value separately, or it stays null.
	 */
	public void setDataLength(Integer dataLength) {
		this.dataLength = dataLength;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getMemberCode() {
		return memberCode;
	}

	/**
	 * Code and name are separate fields, so setting the code leaves memberName untouched. The pair
	 * can drift apart unless both are set together.
	 */
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberDiscode() {
		return memberDiscode;
	}

	/**
	 * This follows the same independent code-and-name pairing as memberCode, as do memberMcode,
	 * memberBcode and channelCode with their name fields.
	 */
	public void setMemberDiscode(String memberDiscode) {
		this.memberDiscode = memberDiscode;
	}

	public String getMemberDisname() {
		return memberDisname;
	}

	public void setMemberDisname(String memberDisname) {
		this.memberDisname = memberDisname;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberDisPhone() {
		return memberDisPhone;
	}

	/**
	 * The phone number is stored as a raw string with no format check.
	 */
	public void setMemberDisPhone(String memberDisPhone) {
		this.memberDisPhone = memberDisPhone;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSkuNo() {
		return skuNo;
	}

	/**
	 * skuNo and goodsNo are set independently, and no link between them is enforced here.
	 */
	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getLogIp() {
		return logIp;
	}

	/**
	 * Takes any string, including null, and checks no IP address format.
	 */
	public void setLogIp(String logIp) {
		this.logIp = logIp;
	}

	public String getLogHostname() {
		return logHostname;
	}

	public void setLogHostname(String logHostname) {
		this.logHostname = logHostname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * The field has no default value, so the tenant code stays null unless this setter is called.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getLogMessage() {
		return logMessage;
	}

	/**
	 * The message is assigned as is, with no truncation, so any limit on stored length is not
	 * enforced by this class.
	 */
	public void setLogMessage(String logMessage) {
		this.logMessage = logMessage;
	}
    
    
}
