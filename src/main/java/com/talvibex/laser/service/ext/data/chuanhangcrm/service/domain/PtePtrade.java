/*
 * Holds one payment trade record with these kinds of data: partner, tenant and merchant codes,
 * sequence numbers from the payer, the channel and the system, order amounts, fee and currency,
 * payment URLs, status flags and timestamps. It has no behaviour beyond accessors. Most String
 * setters trim surrounding whitespace and keep null as null, but a few store the value as given.
 * BigDecimal, Date and Integer setters keep the passed object unchanged.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 支付交易表
 * @ClassName: PtePtrade
 * @Description: PAYMENT DB
 */


public class PtePtrade {
	
	/**
	 * The key is an Integer, so an unset key is null rather than 0.
	 */
	private Integer ptradeId;
	//运营ID  运营ID（默认tenantcode）
	private String partnerCode;
	//商户ID  租户ID
	private String tenantCode;
    //商户后台号
	private String merchantCode;
	//外部付款流水号  支付方把业务流水号给调整到这个字段中
	private String paymentSeqno;
	//通道交易流水号
	private String acquireSeqno;
	//支付交易号
	private String ptradeSeqno;
	//业务订单编号
	private String businessOrder;
	//业务订单编号
	private String businessOrderno;
	//业务类型
	@ColumnName("业务类型")
	private String businessType;
	//父交易号
	private String ptradeBatchno;
	//支付渠道方式 group-tradecode-pcode
	private String fchannelPmodeCode;
	//交易码
	private String paymentTecode;
	//经度
	private String paymentLocation;
	//支付款附带信息
	private String paymentMemo;
	//支付款操作者   
	private String paymentOperator;
	//支付款通知地址
	private String paymentReturnurl;
	//支付款服务响应地址
	private String paymentNotifyurl;
	//支付请求方目录
	private String routerDir;
	//支付用户
	private String opuserCode;
	//支付用户名称
	private String opuserName;
	//支付交易类型(10支付20提现)
	private String ptradeType;
	//支付交易码  pay-的按照支付的执行，pay-100- ？ 是收款，pay-200- ？是退款   仅作为系统对账， 统计
	private String ptradpdeCode;
	//订单金额
	private BigDecimal orderAmount;
	//订单折扣金额
	private BigDecimal orderPortion;
	//订单支付金额
	private BigDecimal orderPrice;
	//订单币种
	private String orderCurrency;
    //手续费
	private BigDecimal ptradeFee;
	//是否重复请求 是否重复请求（N不是Y是）
	private String isDuplicate;
	//回调
	private String ptradeNotstatus;
    //商户页面
	private String orderShowurl;
	//申请支付日期
	private Date gmtPaySubmit;
	//支付帐户appId  支付用户的appid
	private String appId;
	//交易确认时间
	private Date gmtPaid;
	//创建日期
	private Date gmtCreate;
	//修改日期
	private Date gmtModified;
	//支付结果信息
	private String memo;
	//商户状态
	private Integer dataState;

    //扩展字段
	private String ptradeExtension;
	//paymentSeqno 的系统内流水号
	private String extension;


	/**
	 * Of the three fields below, only paymentReturnparam is trimmed on set; ptradeOldseqno is
	 * stored as given, and orderOamount is a BigDecimal kept by reference.
	 */
	private String ptradeOldseqno;
	
	private BigDecimal orderOamount;

	private String  paymentReturnparam;
	/** 商户支付帐户类型，1是账户ID，0贷号 */
	private String merchantFaccountType;
	
	public String getBusinessType() {
		return businessType;
	}


	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}


	public String getMerchantFaccountType() {
		return merchantFaccountType;
	}


	/**
	 * Stored untrimmed, unlike most String setters in this class; setPtradeOldseqno below behaves
	 * the same way.
	 */
	public void setMerchantFaccountType(String merchantFaccountType) {
		this.merchantFaccountType = merchantFaccountType;
	}


	public BigDecimal getOrderOamount() {
		return orderOamount;
	}


	public void setOrderOamount(BigDecimal orderOamount) {
		this.orderOamount = orderOamount;
	}


	public String getPtradeOldseqno() {
		return ptradeOldseqno;
	}


	public void setPtradeOldseqno(String ptradeOldseqno) {
		this.ptradeOldseqno = ptradeOldseqno;
	}


	/**
	 * gmtPayout, the trade end time, is declared below its own accessors, after the extension
	 * accessors.
	 */
	public Date getGmtPayout() {
		return gmtPayout;
	}


	/**
	 * The Date instance itself is kept, so changing it after this call also changes this record.
	 */
	public void setGmtPayout(Date gmtPayout) {
		this.gmtPayout = gmtPayout;
	}


	
	public String getExtension() {
		return extension;
	}


	/**
	 * extension is stored as given, while the separate ptradeExtension field is trimmed.
	 */
	public void setExtension(String extension) {
		this.extension = extension;
	}


	//交易结束日期
	private Date   gmtPayout;
	
	public Integer getPtradeId() {
		return ptradeId;
	}

	public void setPtradeId(Integer ptradeId) {
		this.ptradeId = ptradeId;
	}
	
	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		// Most String setters follow this trim pattern: " T01 " becomes "T01", null stays null,
		// and an all-space value becomes the empty string. String.trim removes only characters up
		// to U+0020, so full-width spaces remain.
		this.partnerCode = partnerCode == null ? null : partnerCode.trim();
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode == null ? null : merchantCode.trim();
	}

	public String getPaymentSeqno() {
		return paymentSeqno;
	}

	public void setPaymentSeqno(String paymentSeqno) {
		this.paymentSeqno = paymentSeqno == null ? null : paymentSeqno.trim();
	}

	public String getAcquireSeqno() {
		return acquireSeqno;
	}

	public void setAcquireSeqno(String acquireSeqno) {
		this.acquireSeqno = acquireSeqno == null ? null : acquireSeqno.trim();
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		// ptradeSeqno is trimmed like the other sequence numbers, paymentSeqno and acquireSeqno.
		this.ptradeSeqno = ptradeSeqno == null ? null : ptradeSeqno.trim();
	}

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno == null ? null : businessOrderno.trim();
	}

	public String getPtradeBatchno() {
		return ptradeBatchno;
	}

	public void setPtradeBatchno(String ptradeBatchno) {
		this.ptradeBatchno = ptradeBatchno == null ? null : ptradeBatchno.trim();
	}

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode == null ? null : fchannelPmodeCode.trim();
	}

	public String getPaymentTecode() {
		return paymentTecode;
	}

	public void setPaymentTecode(String paymentTecode) {
		this.paymentTecode = paymentTecode == null ? null : paymentTecode.trim();
	}

	public String getPaymentLocation() {
		return paymentLocation;
	}

	public void setPaymentLocation(String paymentLocation) {
		this.paymentLocation = paymentLocation == null ? null : paymentLocation.trim();
	}

	public String getPaymentMemo() {
		return paymentMemo;
	}

	public void setPaymentMemo(String paymentMemo) {
		this.paymentMemo = paymentMemo == null ? null : paymentMemo.trim();
	}

	public String getPaymentOperator() {
		return paymentOperator;
	}

	public void setPaymentOperator(String paymentOperator) {
		this.paymentOperator = paymentOperator == null ? null : paymentOperator.trim();
	}

	public String getPaymentReturnurl() {
		return paymentReturnurl;
	}

	public void setPaymentReturnurl(String paymentReturnurl) {
		// Return and notify URLs are trimmed, so a trailing newline or tab is removed before
		// storage.
		this.paymentReturnurl = paymentReturnurl == null ? null : paymentReturnurl.trim();
	}

	public String getPaymentNotifyurl() {
		return paymentNotifyurl;
	}

	public void setPaymentNotifyurl(String paymentNotifyurl) {
		this.paymentNotifyurl = paymentNotifyurl == null ? null : paymentNotifyurl.trim();
	}

	public String getRouterDir() {
		return routerDir;
	}

	public void setRouterDir(String routerDir) {
		this.routerDir = routerDir == null ? null : routerDir.trim();
	}

	public String getOpuserCode() {
		return opuserCode;
	}

	public void setOpuserCode(String opuserCode) {
		this.opuserCode = opuserCode == null ? null : opuserCode.trim();
	}

	public String getOpuserName() {
		return opuserName;
	}

	public void setOpuserName(String opuserName) {
		this.opuserName = opuserName == null ? null : opuserName.trim();
	}

	public String getPtradeType() {
		return ptradeType;
	}

	public void setPtradeType(String ptradeType) {
		// The value is trimmed; the 10 and 20 codes named in the field comment are not checked.
		this.ptradeType = ptradeType == null ? null : ptradeType.trim();
	}

	public String getPtradpdeCode() {
		return ptradpdeCode;
	}

	public void setPtradpdeCode(String ptradpdeCode) {
		// Trimmed on set, so " pay-100-x" is stored as "pay-100-x".
		this.ptradpdeCode = ptradpdeCode == null ? null : ptradpdeCode.trim();
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	/**
	 * Amounts are stored as given, with no scale, sign or rounding applied. No relation among
	 * orderAmount, orderPortion and orderPrice is enforced.
	 */
	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public BigDecimal getOrderPortion() {
		return orderPortion;
	}

	public void setOrderPortion(BigDecimal orderPortion) {
		this.orderPortion = orderPortion;
	}

	public BigDecimal getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(BigDecimal orderPrice) {
		this.orderPrice = orderPrice;
	}

	public String getOrderCurrency() {
		return orderCurrency;
	}

	public void setOrderCurrency(String orderCurrency) {
		this.orderCurrency = orderCurrency == null ? null : orderCurrency.trim();
	}

	public BigDecimal getPtradeFee() {
		return ptradeFee;
	}

	public void setPtradeFee(BigDecimal ptradeFee) {
		this.ptradeFee = ptradeFee;
	}

	public String getIsDuplicate() {
		return isDuplicate;
	}

	public void setIsDuplicate(String isDuplicate) {
		// Trimmed on set; the field comment names N or Y, but any text is accepted.
		this.isDuplicate = isDuplicate == null ? null : isDuplicate.trim();
	}

	public String getPtradeNotstatus() {
		return ptradeNotstatus;
	}

	public void setPtradeNotstatus(String ptradeNotstatus) {
		this.ptradeNotstatus = ptradeNotstatus == null ? null : ptradeNotstatus.trim();
	}

	public String getOrderShowurl() {
		return orderShowurl;
	}

	public void setOrderShowurl(String orderShowurl) {
		this.orderShowurl = orderShowurl == null ? null : orderShowurl.trim();
	}

	public Date getGmtPaySubmit() {
		return gmtPaySubmit;
	}

	public void setGmtPaySubmit(Date gmtPaySubmit) {
		this.gmtPaySubmit = gmtPaySubmit;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId == null ? null : appId.trim();
	}

	public Date getGmtPaid() {
		return gmtPaid;
	}

	public void setGmtPaid(Date gmtPaid) {
		this.gmtPaid = gmtPaid;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo == null ? null : memo.trim();
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * dataState is an Integer, unlike the String status fields, and has no range check.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getPaymentReturnparam() {
		return paymentReturnparam;
	}

	public void setPaymentReturnparam(String paymentReturnparam) {
		this.paymentReturnparam = paymentReturnparam == null ? null : paymentReturnparam.trim();
	}

	public String getPtradeExtension() {
		return ptradeExtension;
	}

	public void setPtradeExtension(String ptradeExtension) {
		this.ptradeExtension = ptradeExtension == null ? null : ptradeExtension.trim();
	}


	public String getBusinessOrder() {
		return businessOrder;
	}


	/**
	 * Unlike setBusinessOrderno, this setter does not trim, so the two order-number fields can
	 * differ by surrounding whitespace for the same input.
	 */
	public void setBusinessOrder(String businessOrder) {
		this.businessOrder = businessOrder;
	}
	
	
	
}
