/*
 * Holds one material line of a forecast demand as a serializable bean extending BaseDomain: ids
 * and codes, quantities as BigDecimal, dates as java.util.Date and two Integer push statuses, plus
 * channel, goods class, member and operator fields. Every accessor only stores or returns its
 * field, so no quantity here is derived from another and no value is checked. Most fields carry a
 * @ColumnName label, but the five channel, goods class and member fields do not. No
 * serialVersionUID is declared, so Java serialization computes one from the class shape and any
 * field change alters it.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 需求单物料档案 
 */
public class PtForecastDemandMaterialDomain extends BaseDomain implements Serializable {

	/** 自增列 */
    @ColumnName("自增列")
    private java.lang.Integer forecastMaterialId;

    /** 预测单物料编号 */
    @ColumnName("预测单物料编号")
    private String forecastMaterialCode;

    /** 预测单编号 */
    @ColumnName("预测单编号")
    private String forecastSummaryCode;

    /** 物料档案编码 */
    @ColumnName("物料档案编码")
    private String materialCode;

    /** 物料档案名称 */
    @ColumnName("物料档案名称")
    private String materialName;

    /** 物料档案数量 */
    @ColumnName("物料档案数量")
    private java.math.BigDecimal materialNum;

    /** 变更后数量 */
    @ColumnName("变更后数量")
    private java.math.BigDecimal materialChangedNum;

    /** 订单部期望交期 */
    @ColumnName("订单部期望交期")
    private java.util.Date orderdpDeliveryTime;

    /** 批次号 */
    @ColumnName("批次号")
    private String batchNumber;

    /** 确认交期 */
    @ColumnName("确认交期")
    private java.util.Date confirmDeliveryDate;

    /** 满足需求数 */
    @ColumnName("满足需求数")
    private java.math.BigDecimal satisfiedQty;

    /** 当月入库数 */
    @ColumnName("当月入库数")
    private java.math.BigDecimal monthlyStockinQty;

    /** 后续派产数 */
    @ColumnName("后续派产数")
    private java.math.BigDecimal followupProductionQty;

    /** 生产地点 */
    @ColumnName("生产地点")
    private String productionSite;

    /** 推送平台状态1.待推送2.已推送 */
    @ColumnName("推送平台状态1.待推送2.已推送")
    private java.lang.Integer platformPushStatus;

    /** 推送ERP状态1.待推送2.已推送 */
    @ColumnName("推送ERP状态1.待推送2.已推送")
    private java.lang.Integer erpPushStatus;

    /** 关闭数量 */
    @ColumnName("关闭数量")
    private java.math.BigDecimal closedQty;
    
    private String channelCode;
    
    private String channelName;
    
    private String goodsClass;
    
    private String memberMcode;
    
    private String memberMname;

    /** 操作员CODE */
    @ColumnName("操作员CODE")
    private String userCode;

    /** 操作员名称 */
    @ColumnName("操作员名称")
    private String userName;

    /** 修改操作员代码 */
    @ColumnName("修改操作员代码")
    private String userEcode;

    /** 修改操作员名称 */
    @ColumnName("修改操作员名称")
    private String userEname;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;


    /**
     * 自增列
     * @return java.lang.Integer
     */
	public java.lang.Integer getForecastMaterialId() {
		// Integer rather than int, so a row not yet given an id reads as null, not 0; unboxing it
		// into an int throws NullPointerException.
		return forecastMaterialId;
	}

	/**
	 * 设置 自增列 
	 */
	public void setForecastMaterialId(java.lang.Integer forecastMaterialId) {
		this.forecastMaterialId = forecastMaterialId;
	}

    /**
     * 预测单物料编号
     * @return String
     */
	public String getForecastMaterialCode() {
		// Codes are plain Strings with no format check; forecastMaterialCode and
		// forecastSummaryCode are not linked by any code here.
		return forecastMaterialCode;
	}

	/**
	 * 设置 预测单物料编号 
	 */
	public void setForecastMaterialCode(String forecastMaterialCode) {
		this.forecastMaterialCode = forecastMaterialCode;
	}

    /**
     * 预测单编号
     * @return String
     */
	public String getForecastSummaryCode() {
		return forecastSummaryCode;
	}

	/**
	 * 设置 预测单编号 
	 */
	public void setForecastSummaryCode(String forecastSummaryCode) {
		this.forecastSummaryCode = forecastSummaryCode;
	}

    /**
     * 物料档案编码
     * @return String
     */
	public String getMaterialCode() {
		return materialCode;
	}

	/**
	 * 设置 物料档案编码 
	 */
	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

    /**
     * 物料档案名称
     * @return String
     */
	public String getMaterialName() {
		return materialName;
	}

	/**
	 * 设置 物料档案名称 
	 */
	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

    /**
     * 物料档案数量
     * @return java.math.BigDecimal
     */
	public java.math.BigDecimal getMaterialNum() {
		// BigDecimal quantities keep their scale: equals sees 10.0 and 10.00 as different while
		// compareTo returns 0, so compare with compareTo.
		return materialNum;
	}

	/**
	 * 设置 物料档案数量 
	 */
	public void setMaterialNum(java.math.BigDecimal materialNum) {
		this.materialNum = materialNum;
	}

    /**
     * 变更后数量
     * @return java.math.BigDecimal
     */
	public java.math.BigDecimal getMaterialChangedNum() {
		// Kept apart from materialNum; setting the changed quantity leaves the original untouched,
		// so both can be read side by side.
		return materialChangedNum;
	}

	/**
	 * 设置 变更后数量 
	 */
	public void setMaterialChangedNum(java.math.BigDecimal materialChangedNum) {
		this.materialChangedNum = materialChangedNum;
	}

    /**
     * 订单部期望交期
     * @return java.util.Date
     */
	public java.util.Date getOrderdpDeliveryTime() {
		// Returns the stored Date object itself, so a caller that changes it changes this field
		// too.
		return orderdpDeliveryTime;
	}

	/**
	 * 设置 订单部期望交期 
	 */
	public void setOrderdpDeliveryTime(java.util.Date orderdpDeliveryTime) {
		// Keeps the caller's Date reference; changing that Date afterwards changes this delivery
		// time as well.
		this.orderdpDeliveryTime = orderdpDeliveryTime;
	}

    /**
     * 批次号
     * @return String
     */
	public String getBatchNumber() {
		return batchNumber;
	}

	/**
	 * 设置 批次号 
	 */
	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}

    /**
     * 确认交期
     * @return java.util.Date
     */
	public java.util.Date getConfirmDeliveryDate() {
		return confirmDeliveryDate;
	}

	/**
	 * 设置 确认交期 
	 */
	public void setConfirmDeliveryDate(java.util.Date confirmDeliveryDate) {
		// The same reference rule as the expected delivery time applies: the given Date is kept,
		// not copied.
		this.confirmDeliveryDate = confirmDeliveryDate;
	}

    /**
     * 满足需求数
     * @return java.math.BigDecimal
     */
	public java.math.BigDecimal getSatisfiedQty() {
		// Not computed from the other quantities; it holds whatever was last set, or null.
		return satisfiedQty;
	}

	/**
	 * 设置 满足需求数 
	 */
	public void setSatisfiedQty(java.math.BigDecimal satisfiedQty) {
		// Stores the value as given; no check ties it to materialNum or materialChangedNum, so it
		// may exceed either.
		this.satisfiedQty = satisfiedQty;
	}

    /**
     * 当月入库数
     * @return java.math.BigDecimal
     */
	public java.math.BigDecimal getMonthlyStockinQty() {
		return monthlyStockinQty;
	}

	/**
	 * 设置 当月入库数 
	 */
	public void setMonthlyStockinQty(java.math.BigDecimal monthlyStockinQty) {
		this.monthlyStockinQty = monthlyStockinQty;
	}

    /**
     * 后续派产数
     * @return java.math.BigDecimal
     */
	public java.math.BigDecimal getFollowupProductionQty() {
		// Null until set, like every quantity field here, since BigDecimal has no primitive
		// default.
		return followupProductionQty;
	}

	/**
	 * 设置 后续派产数 
	 */
	public void setFollowupProductionQty(java.math.BigDecimal followupProductionQty) {
		this.followupProductionQty = followupProductionQty;
	}

    /**
     * 生产地点
     * @return String
     */
	public String getProductionSite() {
		return productionSite;
	}

	/**
	 * 设置 生产地点 
	 */
	public void setProductionSite(String productionSite) {
		this.productionSite = productionSite;
	}

    /**
     * 推送平台状态1.待推送2.已推送
     * @return java.lang.Integer
     */
	public java.lang.Integer getPlatformPushStatus() {
		// Any Integer is accepted, including values other than the two listed; null means it was
		// never set.
		return platformPushStatus;
	}

	/**
	 * 设置 推送平台状态1.待推送2.已推送 
	 */
	public void setPlatformPushStatus(java.lang.Integer platformPushStatus) {
		// The platform and ERP statuses are separate fields, so marking one as pushed leaves the
		// other as it was.
		this.platformPushStatus = platformPushStatus;
	}

    /**
     * 推送ERP状态1.待推送2.已推送
     * @return java.lang.Integer
     */
	public java.lang.Integer getErpPushStatus() {
		return erpPushStatus;
	}

	/**
	 * 设置 推送ERP状态1.待推送2.已推送 
	 */
	public void setErpPushStatus(java.lang.Integer erpPushStatus) {
		// Accepts null or any number, with no range check.
		this.erpPushStatus = erpPushStatus;
	}

    /**
     * 关闭数量
     * @return java.math.BigDecimal
     */
	public java.math.BigDecimal getClosedQty() {
		return closedQty;
	}

	/**
	 * 设置 关闭数量 
	 */
	public void setClosedQty(java.math.BigDecimal closedQty) {
		// The closed quantity is stored on its own; it is not subtracted from any other quantity
		// here.
		this.closedQty = closedQty;
	}

	public String getChannelCode() {
		// Channel code and name are set independently; nothing keeps the name in step with the
		// code.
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

	public String getMemberMcode() {
		// Member code and name, like the channel pair, are two unlinked fields.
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

    /**
     * 操作员CODE
     * @return String
     */
	public String getUserCode() {
		return userCode;
	}

	/**
	 * 设置 操作员CODE 
	 */
	public void setUserCode(String userCode) {
		// The operator pair and the modifying operator pair (userEcode, userEname) are separate;
		// setting one never fills the other.
		this.userCode = userCode;
	}

    /**
     * 操作员名称
     * @return String
     */
	public String getUserName() {
		return userName;
	}

	/**
	 * 设置 操作员名称 
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

    /**
     * 修改操作员代码
     * @return String
     */
	public String getUserEcode() {
		return userEcode;
	}

	/**
	 * 设置 修改操作员代码 
	 */
	public void setUserEcode(String userEcode) {
		this.userEcode = userEcode;
	}

    /**
     * 修改操作员名称
     * @return String
     */
	public String getUserEname() {
		return userEname;
	}

	/**
	 * 设置 修改操作员名称 
	 */
	public void setUserEname(String userEname) {
		this.userEname = userEname;
	}

    /**
     * 租户ID
     * @return String
     */
	public String getTenantCode() {
		// The tenant id is a String here, null until set, and nothing in this class checks it
		// against any other record.
		return tenantCode;
	}

	/**
	 * 设置 租户ID 
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
