/*
 * Holds one detail record of an account movement as a plain mutable bean. It carries identifiers
 * and sequence numbers, the accounting date and transaction data, and the order's amount, portion
 * and price. A BF group and an AF group each hold that same trio plus a direction, followed by
 * related order numbers, tenant, timestamps and a data state. There is no constructor logic,
 * validation or derived value, and every String setter trims its input and passes null through,
 * while Date, BigDecimal and Integer setters store the given reference unchanged. Because nothing
 * links the fields, callers must fill and keep consistent any values that belong together.
 */
package com.talvibex.laser.service.adapter.ujiu.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every field null
 * and is filled by setter calls in any order.
 */
public class VdFaccountOuterDt {
	
	/**
	 * Boxed Integer, so the id stays null until set instead of defaulting to zero.
	 */
	private Integer faccountOuterDtId;    //表单序列
	
	private String faccountOuterDtSqeno;    //交易往来序列
	
	private String faccountOuterDtOsqeno;    //VdFaccountOuterDt日志序列
	
	/**
	 * Kept as text rather than a Date, so no format is parsed or checked; the setter only strips
	 * surrounding whitespace.
	 */
	private String faccountingDate;    //记账日期
	
	private String faccountOuterNo;    //外部流水号
	
	private String faccountOuterName;    //外部流水号名称
	
	private String faccountTitileCode;    //会计科目
	
	/**
	 * A mutable java.util.Date whose reference is stored and returned as is, so changing the Date
	 * object passed in later also changes this record.
	 */
	private Date txnTime;    //交易时间
	
	private String contextVoucherNo;    //对账单号
	
	private String paymentOrderMemo;    //描述
	
	private String voucherNo;    //凭证号数
	
	private String txnType;    //交易码
	
	private String txnDscpt;    //交易描述
	
	private String currencyCode;    //币别
	
	private String fundType;    //资金来源
	
	/**
	 * Free text with no allowed set of values enforced here; the BF and AF direction fields are
	 * likewise plain strings.
	 */
	private String orderDc;    //资金方向
	
	/**
	 * Amount, portion and price are set independently; nothing here checks that amount equals
	 * portion times price, e.g. portion 2 at price 5 with amount 9 is accepted.
	 */
	private BigDecimal orderAmount;    //交易金额
	
	private BigDecimal orderPortion;    //交易份额
	
	private BigDecimal orderPrice;    //金额单价
	
	/**
	 * Starts the BF group (direction, amount, portion, price), which mirrors the order trio;
	 * nothing in this class derives it from the order values or the AF group.
	 */
	private String currencyBfdirection;    //BF方向
	
	private BigDecimal faccountBfamount;    //BF金额
	
	private BigDecimal faccountBfportion;    //BF份额
	
	private BigDecimal faccountBfprice;    //BF单价
	
	/**
	 * Starts the AF group; no code here computes it from the BF values and the order amount, so
	 * the caller must set both groups.
	 */
	private String currencyAfdirection;    //AF方向
	
	private BigDecimal faccountAfamount;    //AF金额
	
	private BigDecimal faccountAfportion;    //AF份额
	
	private BigDecimal faccountAfprice;    //AF单价
	
	private String clearOrderSeqno;    //清算订单号
	
	private String paymentOrderSeqno;    //支付订单号
	
	/**
	 * This field, the two after it and businessOrder have no field comment; they are plain strings
	 * trimmed by their setters like the others.
	 */
	private String dicPaypdCode;
	
	private String ptradpdeCode;
	
	private String protEtcDefSeqno;
	
	private String businessOrderno;    //业务订单号
	
	private String businessType;    //业务类型
	
	private String businessOrder;
	
	private String clearOrderSuitno;    //外部订单号
	
	private String tenantCode;    //租户
	
	/**
	 * Neither timestamp is filled automatically; both remain null unless a caller sets them.
	 */
	private Date gmtCreate;    //创建时间
	
	private Date gmtModified;    //修改时间
	
	private String memo;    //备注
	
	/**
	 * Boxed so an unset state is null; no range of values is checked.
	 */
	private Integer dataState;    //数据状态

	
	public Integer getFaccountOuterDtId(){
		return this.faccountOuterDtId;
	}
	public void setFaccountOuterDtId(Integer faccountOuterDtId){
		this.faccountOuterDtId = faccountOuterDtId;
	}

	public String getFaccountOuterDtSqeno(){
		return this.faccountOuterDtSqeno;
	}
	public void setFaccountOuterDtSqeno(String faccountOuterDtSqeno){
		// Shared setter pattern for String fields: the null check avoids calling trim on null, and
		// trim removes only leading and trailing whitespace, so " AB 12 " is stored as "AB 12" and
		// a whitespace-only value becomes an empty string, not null.
		this.faccountOuterDtSqeno = faccountOuterDtSqeno == null ? null:faccountOuterDtSqeno.trim();
	}

	public String getFaccountOuterDtOsqeno(){
		return this.faccountOuterDtOsqeno;
	}
	public void setFaccountOuterDtOsqeno(String faccountOuterDtOsqeno){
		this.faccountOuterDtOsqeno = faccountOuterDtOsqeno == null ? null:faccountOuterDtOsqeno.trim();
	}

	public String getFaccountingDate(){
		return this.faccountingDate;
	}
	public void setFaccountingDate(String faccountingDate){
		this.faccountingDate = faccountingDate == null ? null:faccountingDate.trim();
	}

	public String getFaccountOuterNo(){
		return this.faccountOuterNo;
	}
	public void setFaccountOuterNo(String faccountOuterNo){
		this.faccountOuterNo = faccountOuterNo == null ? null:faccountOuterNo.trim();
	}

	public String getFaccountOuterName(){
		return this.faccountOuterName;
	}
	public void setFaccountOuterName(String faccountOuterName){
		this.faccountOuterName = faccountOuterName == null ? null:faccountOuterName.trim();
	}

	public String getFaccountTitileCode(){
		return this.faccountTitileCode;
	}
	public void setFaccountTitileCode(String faccountTitileCode){
		this.faccountTitileCode = faccountTitileCode == null ? null:faccountTitileCode.trim();
	}

	public Date getTxnTime(){
		return this.txnTime;
	}
	public void setTxnTime(Date txnTime){
		// No trimming or copying for Date: the caller's object becomes the field value.
		this.txnTime = txnTime;
	}

	public String getContextVoucherNo(){
		return this.contextVoucherNo;
	}
	public void setContextVoucherNo(String contextVoucherNo){
		this.contextVoucherNo = contextVoucherNo == null ? null:contextVoucherNo.trim();
	}

	public String getPaymentOrderMemo(){
		return this.paymentOrderMemo;
	}
	public void setPaymentOrderMemo(String paymentOrderMemo){
		this.paymentOrderMemo = paymentOrderMemo == null ? null:paymentOrderMemo.trim();
	}

	public String getVoucherNo(){
		return this.voucherNo;
	}
	public void setVoucherNo(String voucherNo){
		this.voucherNo = voucherNo == null ? null:voucherNo.trim();
	}

	public String getTxnType(){
		return this.txnType;
	}
	public void setTxnType(String txnType){
		this.txnType = txnType == null ? null:txnType.trim();
	}

	public String getTxnDscpt(){
		return this.txnDscpt;
	}
	public void setTxnDscpt(String txnDscpt){
		this.txnDscpt = txnDscpt == null ? null:txnDscpt.trim();
	}

	public String getCurrencyCode(){
		return this.currencyCode;
	}
	public void setCurrencyCode(String currencyCode){
		this.currencyCode = currencyCode == null ? null:currencyCode.trim();
	}

	public String getFundType(){
		return this.fundType;
	}
	public void setFundType(String fundType){
		this.fundType = fundType == null ? null:fundType.trim();
	}

	public String getOrderDc(){
		return this.orderDc;
	}
	public void setOrderDc(String orderDc){
		this.orderDc = orderDc == null ? null:orderDc.trim();
	}

	public BigDecimal getOrderAmount(){
		return this.orderAmount;
	}
	public void setOrderAmount(BigDecimal orderAmount){
		// BigDecimal is immutable, so sharing the reference cannot change the stored value later;
		// the scale is kept as given, so 10.50 and 10.5 stay distinct under equals although
		// compareTo treats them as equal.
		this.orderAmount = orderAmount;
	}

	public BigDecimal getOrderPortion(){
		return this.orderPortion;
	}
	public void setOrderPortion(BigDecimal orderPortion){
		this.orderPortion = orderPortion;
	}

	public BigDecimal getOrderPrice(){
		return this.orderPrice;
	}
	public void setOrderPrice(BigDecimal orderPrice){
		this.orderPrice = orderPrice;
	}

	public String getCurrencyBfdirection(){
		return this.currencyBfdirection;
	}
	public void setCurrencyBfdirection(String currencyBfdirection){
		this.currencyBfdirection = currencyBfdirection == null ? null:currencyBfdirection.trim();
	}

	public BigDecimal getFaccountBfamount(){
		return this.faccountBfamount;
	}
	public void setFaccountBfamount(BigDecimal faccountBfamount){
		this.faccountBfamount = faccountBfamount;
	}

	public BigDecimal getFaccountBfportion(){
		return this.faccountBfportion;
	}
	public void setFaccountBfportion(BigDecimal faccountBfportion){
		this.faccountBfportion = faccountBfportion;
	}

	public BigDecimal getFaccountBfprice(){
		return this.faccountBfprice;
	}
	public void setFaccountBfprice(BigDecimal faccountBfprice){
		this.faccountBfprice = faccountBfprice;
	}

	public String getCurrencyAfdirection(){
		return this.currencyAfdirection;
	}
	public void setCurrencyAfdirection(String currencyAfdirection){
		this.currencyAfdirection = currencyAfdirection == null ? null:currencyAfdirection.trim();
	}

	public BigDecimal getFaccountAfamount(){
		return this.faccountAfamount;
	}
	public void setFaccountAfamount(BigDecimal faccountAfamount){
		this.faccountAfamount = faccountAfamount;
	}

	public BigDecimal getFaccountAfportion(){
		return this.faccountAfportion;
	}
	public void setFaccountAfportion(BigDecimal faccountAfportion){
		this.faccountAfportion = faccountAfportion;
	}

	public BigDecimal getFaccountAfprice(){
		return this.faccountAfprice;
	}
	public void setFaccountAfprice(BigDecimal faccountAfprice){
		this.faccountAfprice = faccountAfprice;
	}

	public String getClearOrderSeqno(){
		return this.clearOrderSeqno;
	}
	public void setClearOrderSeqno(String clearOrderSeqno){
		this.clearOrderSeqno = clearOrderSeqno == null ? null:clearOrderSeqno.trim();
	}

                /**
                 * Returns the field without the this qualifier used elsewhere; the behaviour is
                 * the same.
                 */
                public String getPaymentOrderSeqno() {
        return paymentOrderSeqno;
    }

    public void setPaymentOrderSeqno(String paymentOrderSeqno) {
        this.paymentOrderSeqno = paymentOrderSeqno == null ? null : paymentOrderSeqno.trim();
    }

                public String getDicPaypdCode() {
        return dicPaypdCode;
    }

    public void setDicPaypdCode(String dicPaypdCode) {
        this.dicPaypdCode = dicPaypdCode == null ? null : dicPaypdCode.trim();
    }

                public String getPtradpdeCode() {
        return ptradpdeCode;
    }

    public void setPtradpdeCode(String ptradpdeCode) {
        this.ptradpdeCode = ptradpdeCode == null ? null : ptradpdeCode.trim();
    }

                public String getProtEtcDefSeqno() {
        return protEtcDefSeqno;
    }

    public void setProtEtcDefSeqno(String protEtcDefSeqno) {
        this.protEtcDefSeqno = protEtcDefSeqno == null ? null : protEtcDefSeqno.trim();
    }

    public String getBusinessOrderno(){
		return this.businessOrderno;
	}
	public void setBusinessOrderno(String businessOrderno){
		this.businessOrderno = businessOrderno == null ? null:businessOrderno.trim();
	}

	public String getBusinessType(){
		return this.businessType;
	}
	public void setBusinessType(String businessType){
		this.businessType = businessType == null ? null:businessType.trim();
	}

	public String getBusinessOrder(){
		return this.businessOrder;
	}
	public void setBusinessOrder(String businessOrder){
		this.businessOrder = businessOrder == null ? null:businessOrder.trim();
	}

	public String getClearOrderSuitno(){
		return this.clearOrderSuitno;
	}
	public void setClearOrderSuitno(String clearOrderSuitno){
		this.clearOrderSuitno = clearOrderSuitno == null ? null:clearOrderSuitno.trim();
	}

	public String getTenantCode(){
		return this.tenantCode;
	}
	public void setTenantCode(String tenantCode){
		this.tenantCode = tenantCode == null ? null:tenantCode.trim();
	}

	public Date getGmtCreate(){
		return this.gmtCreate;
	}
	public void setGmtCreate(Date gmtCreate){
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified(){
		return this.gmtModified;
	}
	public void setGmtModified(Date gmtModified){
		// Nothing here updates this on other setter calls; it changes only when set explicitly.
		this.gmtModified = gmtModified;
	}

	public String getMemo(){
		return this.memo;
	}
	public void setMemo(String memo){
		this.memo = memo == null ? null:memo.trim();
	}

	public Integer getDataState(){
		return this.dataState;
	}
	/**
	 * Stores the value unchecked, including null.
	 */
	public void setDataState(Integer dataState){
		this.dataState = dataState;
	}

}
