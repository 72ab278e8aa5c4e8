/*
 * Carries the input for creating a trade: partner, tenant and merchant codes, and sequence numbers
 * from the payment carrier, acquiring system and trade engine. It also holds order amounts, share
 * and price as BigDecimal, submit and paid times, and routing hints. It is a mutable bean of
 * getter and setter pairs with no logic, so no field is validated, defaulted or derived, and each
 * stays null until set. Every field up to ptradeExtension carries a @ColumnName label; of the
 * later ones only businessType does. It extends BaseDomain and is Serializable, so every field,
 * the nested PtradeBean included, goes into its serialized form.
 */
package com.talvibex.laser.service.chargeProvided.trade.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 入参 创建PtePtradeDomain
 */
public class PtePtradeDomain extends BaseDomain implements Serializable   {
	/**
	 * Fixed stream version for Java serialization; changing it makes instances serialized under
	 * the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 4010054401171494628L;
	//自增列
    @ColumnName(value = "自增列")
    private Integer ptradeId;
    //合作方ID
    @ColumnName(value = "合作方ID")
    private String partnerCode;
    //租户ID
    @ColumnName(value = "租户ID")
    private String tenantCode;
    //商户代码
    @ColumnName(value = "商户代码")
    private String merchantCode;
    //支付载体流水
    @ColumnName(value = "支付载体流水")
    private String paymentSeqno;
    //收单流水号-收单系统
    @ColumnName(value = "收单流水号-收单系统")
    private String acquireSeqno;
    //交易流水号-交易引擎
    @ColumnName(value = "交易流水号-交易引擎")
    private String ptradeSeqno;
    //业务订单号
    @ColumnName(value = "业务订单号")
    private String businessOrderno;
    //交易批次号-交易引擎
    @ColumnName(value = "交易批次号-交易引擎")
    private String ptradeBatchno;
    //渠道终端编码
    @ColumnName(value = "渠道终端编码")
    private String fchannelPmodeCode;
    //终端编码
    @ColumnName(value = "终端编码")
    private String paymentTecode;
    //交易所在地
    @ColumnName(value = "交易所在地")
    private String paymentLocation;
    //备注
    @ColumnName(value = "备注")
    private String paymentMemo;
    //操作人
    @ColumnName(value = "操作人")
    private String tPaymentInfoOperator;
    //回调地址
    @ColumnName(value = "回调地址")
    private String paymentReturnurl;
    //用户代码
    @ColumnName(value = "用户代码")
    private String opuserCode;
    //用户名称
    @ColumnName(value = "用户名称")
    private String opuserName;
    //业务类型
    @ColumnName(value = "业务类型")
    private String ptradeType;
    //交友产品编码
    @ColumnName(value = "交友产品编码")
    private String ptradpdeCode;
    //金额
    @ColumnName(value = "金额")
    private BigDecimal orderAmount;
    //订单金额
    @ColumnName(value = "订单金额")
    private BigDecimal orderOamount;
    //份额
    @ColumnName(value = "份额")
    private BigDecimal orderPortion;
    //单价
    @ColumnName(value = "单价")
    private BigDecimal orderPrice;
    //币种
    @ColumnName(value = "币种")
    private String orderCurrency;
    //费用
    @ColumnName(value = "费用")
    private BigDecimal ptradeFee;
    //是否重复支付
    @ColumnName(value = "是否重复支付")
    private String isDuplicate;
    //通知状态
    @ColumnName(value = "通知状态")
    private String ptradeNotstatus;
    //支付提交时间
    @ColumnName(value = "支付提交时间")
    private Date gmtPaySubmit;
    //支付完成
    @ColumnName(value = "支付完成")
    private Date gmtPaid;
    //拓展信息
    @ColumnName(value = "拓展信息")
    private String ptradeExtension;

    /**获取拓展信息*/
    private String extension;
    
    /**交易实体类**/
    private PtradeBean ptradeBean;
    
    /**通知地址**/
    private String paymentNotifyurl;

	/**业务相关**/
	@ColumnName(value = "业务类型")
	private String businessType;
    
    /**业务订单号**/
    private String businessOrder;
    
    /**指定路由**/
    private String routerDir;
    
    /**指定多应用**/
    private String appId;
    
    /**
     * Reads extension, which is a field of its own; it is neither filled from nor copied to
     * ptradeExtension, so set whichever one the reader expects.
     */
    public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	/**
	 * businessOrder is separate from businessOrderno; setting one leaves the other untouched and
	 * null.
	 */
	public String getBusinessOrder() {
		return businessOrder;
	}

	public void setBusinessOrder(String businessOrder) {
		this.businessOrder = businessOrder;
	}

	/**
 	 * get 通知地址
	 **/
	public String getPaymentNotifyurl() {
		// paymentNotifyurl is held apart from paymentReturnurl; this class never fills one from
		// the other.
		return paymentNotifyurl;
	}

    /**
 	 * set 通知地址
	 **/
	public void setPaymentNotifyurl(String paymentNotifyurl) {
		this.paymentNotifyurl = paymentNotifyurl;
	}
    /**
 	 * get 自增列
	 **/
	public Integer getPtradeId(){
	    return ptradeId;
	}
    /**
 	 * set 自增列
	 **/
	public void setPtradeId(Integer ptradeId) {
		this.ptradeId = ptradeId;
	}
    /**
 	 * get 合作方ID
	 **/
	public String getPartnerCode(){
	    return partnerCode;
	}
    /**
 	 * set 合作方ID
	 **/
	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}
    /**
 	 * get 租户ID
	 **/
	public String getTenantCode(){
	    return tenantCode;
	}
    /**
 	 * set 租户ID
	 **/
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
    /**
 	 * get 商户代码
	 **/
	public String getMerchantCode(){
	    return merchantCode;
	}
    /**
 	 * set 商户代码
	 **/
	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}
    /**
 	 * get 支付载体流水
	 **/
	public String getPaymentSeqno(){
	    return paymentSeqno;
	}
    /**
 	 * set 支付载体流水
	 **/
	public void setPaymentSeqno(String paymentSeqno) {
		this.paymentSeqno = paymentSeqno;
	}
    /**
 	 * get 收单流水号-收单系统
	 **/
	public String getAcquireSeqno(){
	    return acquireSeqno;
	}
    /**
 	 * set 收单流水号-收单系统
	 **/
	public void setAcquireSeqno(String acquireSeqno) {
		this.acquireSeqno = acquireSeqno;
	}
    /**
 	 * get 交易流水号-交易引擎
	 **/
	public String getPtradeSeqno(){
	    return ptradeSeqno;
	}
    /**
 	 * set 交易流水号-交易引擎
	 **/
	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}
    /**
 	 * get 业务订单号
	 **/
	public String getBusinessOrderno(){
	    return businessOrderno;
	}
    /**
 	 * set 业务订单号
	 **/
	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}
    /**
 	 * get 交易批次号-交易引擎
	 **/
	public String getPtradeBatchno(){
	    return ptradeBatchno;
	}
    /**
 	 * set 交易批次号-交易引擎
	 **/
	public void setPtradeBatchno(String ptradeBatchno) {
		this.ptradeBatchno = ptradeBatchno;
	}
    /**
 	 * get 渠道终端编码
	 **/
	public String getFchannelPmodeCode(){
	    return fchannelPmodeCode;
	}
    /**
 	 * set 渠道终端编码
	 **/
	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}
    /**
 	 * get 终端编码
	 **/
	public String getPaymentTecode(){
	    return paymentTecode;
	}
    /**
 	 * set 终端编码
	 **/
	public void setPaymentTecode(String paymentTecode) {
		this.paymentTecode = paymentTecode;
	}
    /**
 	 * get 交易所在地
	 **/
	public String getPaymentLocation(){
	    return paymentLocation;
	}
    /**
 	 * set 交易所在地
	 **/
	public void setPaymentLocation(String paymentLocation) {
		this.paymentLocation = paymentLocation;
	}
    /**
 	 * get 备注
	 **/
	public String getPaymentMemo(){
	    return paymentMemo;
	}
    /**
 	 * set 备注
	 **/
	public void setPaymentMemo(String paymentMemo) {
		this.paymentMemo = paymentMemo;
	}
    /**
 	 * get 操作人
	 **/
	public String gettPaymentInfoOperator(){
	    // The accessor pair keeps the field's lower-case t right after get and set, giving
	    // gettPaymentInfoOperator and settPaymentInfoOperator, so code that finds properties by
	    // accessor name must use these exact spellings.
	    return tPaymentInfoOperator;
	}
    /**
 	 * set 操作人
	 **/
	public void settPaymentInfoOperator(String tPaymentInfoOperator) {
		this.tPaymentInfoOperator = tPaymentInfoOperator;
	}
    /**
 	 * get 回调地址
	 **/
	public String getPaymentReturnurl(){
	    return paymentReturnurl;
	}
    /**
 	 * set 回调地址
	 **/
	public void setPaymentReturnurl(String paymentReturnurl) {
		this.paymentReturnurl = paymentReturnurl;
	}
    /**
 	 * get 用户代码
	 **/
	public String getOpuserCode(){
	    return opuserCode;
	}
    /**
 	 * set 用户代码
	 **/
	public void setOpuserCode(String opuserCode) {
		this.opuserCode = opuserCode;
	}
    /**
 	 * get 用户名称
	 **/
	public String getOpuserName(){
	    return opuserName;
	}
    /**
 	 * set 用户名称
	 **/
	public void setOpuserName(String opuserName) {
		this.opuserName = opuserName;
	}
    /**
 	 * get 业务类型
	 **/
	public String getPtradeType(){
	    return ptradeType;
	}
    /**
 	 * set 业务类型
	 **/
	public void setPtradeType(String ptradeType) {
		this.ptradeType = ptradeType;
	}
    /**
 	 * get 交友产品编码
	 **/
	public String getPtradpdeCode(){
	    return ptradpdeCode;
	}
    /**
 	 * set 交友产品编码
	 **/
	public void setPtradpdeCode(String ptradpdeCode) {
		this.ptradpdeCode = ptradpdeCode;
	}
    /**
 	 * get 金额
	 **/
	public BigDecimal getOrderAmount(){
	    // orderAmount is stored exactly as given; nothing here computes it from orderPortion and
	    // orderPrice or checks that the three agree.
	    return orderAmount;
	}
    /**
 	 * set 金额
	 **/
	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}
    /**
 	 * get 份额
	 **/
	public BigDecimal getOrderPortion(){
	    return orderPortion;
	}
    /**
 	 * set 份额
	 **/
	public void setOrderPortion(BigDecimal orderPortion) {
		this.orderPortion = orderPortion;
	}
    /**
 	 * get 单价
	 **/
	public BigDecimal getOrderPrice(){
	    return orderPrice;
	}
    /**
 	 * set 单价
	 **/
	public void setOrderPrice(BigDecimal orderPrice) {
		this.orderPrice = orderPrice;
	}
    /**
 	 * get 币种
	 **/
	public String getOrderCurrency(){
	    return orderCurrency;
	}
    /**
 	 * set 币种
	 **/
	public void setOrderCurrency(String orderCurrency) {
		this.orderCurrency = orderCurrency;
	}
    /**
 	 * get 费用
	 **/
	public BigDecimal getPtradeFee(){
	    return ptradeFee;
	}
    /**
 	 * set 费用
	 **/
	public void setPtradeFee(BigDecimal ptradeFee) {
		this.ptradeFee = ptradeFee;
	}
    /**
 	 * get 是否重复支付
	 **/
	public String getIsDuplicate(){
	    // isDuplicate, like ptradeNotstatus below, is held as a String rather than a boolean or
	    // enum, so this class puts no limit on the values used.
	    return isDuplicate;
	}
    /**
 	 * set 是否重复支付
	 **/
	public void setIsDuplicate(String isDuplicate) {
		this.isDuplicate = isDuplicate;
	}
    /**
 	 * get 通知状态
	 **/
	public String getPtradeNotstatus(){
	    return ptradeNotstatus;
	}
    /**
 	 * set 通知状态
	 **/
	public void setPtradeNotstatus(String ptradeNotstatus) {
		this.ptradeNotstatus = ptradeNotstatus;
	}
    /**
 	 * get 支付提交时间
	 **/
	public Date getGmtPaySubmit(){
	    // Returns the stored Date object itself, so changing it through the returned reference
	    // also changes this domain; gmtPaid and both setters behave the same way, keeping the
	    // caller's object.
	    return gmtPaySubmit;
	}
    /**
 	 * set 支付提交时间
	 **/
	public void setGmtPaySubmit(Date gmtPaySubmit) {
		this.gmtPaySubmit = gmtPaySubmit;
	}
    /**
 	 * get 支付完成
	 **/
	public Date getGmtPaid(){
	    return gmtPaid;
	}
    /**
 	 * set 支付完成
	 **/
	public void setGmtPaid(Date gmtPaid) {
		this.gmtPaid = gmtPaid;
	}
    /**
 	 * get 拓展信息
	 **/
	public String getPtradeExtension(){
	    return ptradeExtension;
	}
    /**
 	 * set 拓展信息
	 **/
	public void setPtradeExtension(String ptradeExtension) {
		this.ptradeExtension = ptradeExtension;
	}

	public PtradeBean getPtradeBean() {
		// The nested PtradeBean is kept by reference and is null until set; because the field
		// isn't transient, serializing this domain serializes it too.
		return ptradeBean;
	}

	public void setPtradeBean(PtradeBean ptradeBean) {
		this.ptradeBean = ptradeBean;
	}
	/**获取指定路由**/
	public String getRouterDir() {
		return routerDir;
	}

	public void setRouterDir(String routerDir) {
		this.routerDir = routerDir;
	}
	/**获取指定多应用**/
	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}
	/***获取订单金额***/
	public BigDecimal getOrderOamount() {
		// orderOamount is a field of its own, separate from orderAmount; nothing here derives one
		// from the other or keeps them equal.
		return orderOamount;
	}

	public void setOrderOamount(BigDecimal orderOamount) {
		this.orderOamount = orderOamount;
	}

	public String getBusinessType() {
		// businessType carries the same @ColumnName label as ptradeType, so the label alone does
		// not tell which of the two fields a value belongs to.
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	// 132_impl's recharge sends the recharge's channel with the trade
	private String channelCode;

	private String channelName;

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
}
