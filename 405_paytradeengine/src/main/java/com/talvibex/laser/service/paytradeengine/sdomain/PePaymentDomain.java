/*
 * Holds one payment-execution record as a mutable bean: every field is read and written through a
 * plain getter/setter pair with no checks, conversion or derived values, so a caller gets back
 * exactly what it stored. Most fields carry @ColumnName labels naming the stored column, while
 * orderDomainList, orderShowurl and extension carry none. Instances are Serializable, and every
 * field stays null until its setter runs.
 */
package com.talvibex.laser.service.paytradeengine.sdomain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 支付执行表
 */
public class PePaymentDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed id for Java serialization: changing it makes previously serialized records fail to
	 * read back with an InvalidClassException, while adding a field under the same id just leaves
	 * that field null on read.
	 */
	private static final long serialVersionUID = -5160012629202450234L;		
		/**
		 * The orders this payment covers; the getter hands out the stored list itself, so edits
		 * through it change this record, and serializing the record also writes the list, so its
		 * elements must be serializable at that moment.
		 */
		private List<PePaymentOrderDomain> orderDomainList;
	@ColumnName("创建时间")
	private Date gmtCreate;
	public List<PePaymentOrderDomain> getOrderDomainList() {
		return orderDomainList;
	}
	public void setOrderDomainList(List<PePaymentOrderDomain> orderDomainList) {
		this.orderDomainList = orderDomainList;
	}
	/**
	 * Returns the stored Date object, not a copy, so calling setTime on the result changes this
	 * record's creation time.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
	/**
	 * Boxed Integer that is null until set, so unboxing it into an int throws a
	 * NullPointerException.
	 */
	@ColumnName("ID")
	private Integer paymentId;
	@ColumnName("合作方ID")
	private String partnerCode;
	@ColumnName("支付载体流水")
	private String paymentSeqno;
	@ColumnName("收单流水号-收单系统")
	private String acquireSeqno;
	@ColumnName("交易流水号-交易引擎")
	private String ptradeSeqno;
	@ColumnName("业务订单号")
	private String businessOrderno;
	/**
	 * Its label says AN marks a normal payment and AB a rollback; the setter accepts any string,
	 * so nothing here limits it to those two values.
	 */
	@ColumnName("业务类型：AN正常AB回退")
	private String paymentType;
	/**
	 * Its label ties it to the rollback case: it holds the carrier serial number of the payment
	 * being rolled back, and this class does not check that it is filled when paymentType is AB.
	 */
	@ColumnName("回退支付载体流水")
	private String paymentOldseqno;
	@ColumnName("业务描述")
	private String businessDscpt;
	@ColumnName("交易批次号-交易引擎")
	private String ptradeBatchno;
	@ColumnName("渠道终端编码支付字典里设置")
	private String fchannelPmodeCode;
	@ColumnName("终端编码")
	private String paymentTecode;
	@ColumnName("交易所在地")
	private String paymentLocation;
	@ColumnName("备注")
	private String paymentMemo;
	@ColumnName("操作人")
	private String tPaymentInfoOperator;
	@ColumnName("回调地址")
	private String paymentReturnurl;
	@ColumnName("租户ID")
	private String tenantCode;
	private String orderShowurl;
	public String getOrderShowurl() {
		return orderShowurl;
	}
	public void setOrderShowurl(String orderShowurl) {
		this.orderShowurl = orderShowurl;
	}
	/**
	 * Boxed state code: null until set, so unboxing an unset value into an int throws a
	 * NullPointerException.
	 */
	@ColumnName("状态")
	private Integer dataState;
	private String extension;
	@ColumnName("业务类型")
	private String businessType;
	/**
	 * Kept apart from businessOrderno; its label says that in a batch order payment it holds the
	 * one specific order number.
	 */
	@ColumnName("业务号（订单批量支付时这个是具体订单号）")
	private String businessOrder;
	public String getExtension() {
		return extension;
	}
	public void setExtension(String extension) {
		this.extension = extension;
	}
	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	public Integer getPaymentId() {
		return paymentId;
	}
	public void setPaymentId(Integer paymentId) {
		this.paymentId = paymentId;
	}
	public String getPartnerCode() {
		return partnerCode;
	}
	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}
	public String getPaymentSeqno() {
		return paymentSeqno;
	}
	public void setPaymentSeqno(String paymentSeqno) {
		this.paymentSeqno = paymentSeqno;
	}
	public String getAcquireSeqno() {
		return acquireSeqno;
	}
	public void setAcquireSeqno(String acquireSeqno) {
		this.acquireSeqno = acquireSeqno;
	}
	public String getPtradeSeqno() {
		return ptradeSeqno;
	}
	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}
	public String getBusinessOrderno() {
		return businessOrderno;
	}
	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}
	public String getPaymentType() {
		return paymentType;
	}
	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}
	public String getPaymentOldseqno() {
		return paymentOldseqno;
	}
	public void setPaymentOldseqno(String paymentOldseqno) {
		this.paymentOldseqno = paymentOldseqno;
	}
	public String getBusinessDscpt() {
		return businessDscpt;
	}
	public void setBusinessDscpt(String businessDscpt) {
		this.businessDscpt = businessDscpt;
	}
	public String getPtradeBatchno() {
		return ptradeBatchno;
	}
	public void setPtradeBatchno(String ptradeBatchno) {
		this.ptradeBatchno = ptradeBatchno;
	}
	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}
	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}
	public String getPaymentTecode() {
		return paymentTecode;
	}
	public void setPaymentTecode(String paymentTecode) {
		this.paymentTecode = paymentTecode;
	}
	public String getPaymentLocation() {
		return paymentLocation;
	}
	public void setPaymentLocation(String paymentLocation) {
		this.paymentLocation = paymentLocation;
	}
	public String getPaymentMemo() {
		return paymentMemo;
	}
	public void setPaymentMemo(String paymentMemo) {
		this.paymentMemo = paymentMemo;
	}
	
	/**
	 * The lowercase t after get and set makes JavaBeans naming yield the property name
	 * tPaymentInfoOperator, matching the field; renaming these to getTPaymentInfoOperator would
	 * expose TPaymentInfoOperator instead, since names whose first two letters are capitals are
	 * left unchanged.
	 */
	public String gettPaymentInfoOperator() {
		return tPaymentInfoOperator;
	}
	public void settPaymentInfoOperator(String tPaymentInfoOperator) {
		this.tPaymentInfoOperator = tPaymentInfoOperator;
	}
	public String getPaymentReturnurl() {
		return paymentReturnurl;
	}
	public void setPaymentReturnurl(String paymentReturnurl) {
		this.paymentReturnurl = paymentReturnurl;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getBusinessType() {
		return businessType;
	}
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
	public String getBusinessOrder() {
		return businessOrder;
	}
	public void setBusinessOrder(String businessOrder) {
		this.businessOrder = businessOrder;
	}
	
	
}
