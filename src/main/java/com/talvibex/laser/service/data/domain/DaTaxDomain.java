/*
 * Holds one invoice-and-order record as a mutable bean: order and invoice numbers, invoice type
 * and dates, buyer name, tax number, bank and address details, money totals and rate, delivery and
 * e-invoice links, and app and tenant codes. Most fields carry a @ColumnName label, chiefly a
 * Chinese heading, that pairs them with a named column, and for the generic taxValueN and
 * dateValueN fields only that label tells what each holds. gmtCreate, gmtModified and taxState
 * carry no label. Every getter and setter only reads or writes its own field, with no checks, so
 * null and any value pass through unchanged.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Its accessors do not follow the field order: the dataState and timestamp pairs come first and
 * the taxState field is declared at the end.
 */
public class DaTaxDomain extends BaseDomain implements Serializable {
	@ColumnName("id")
	private Integer taxId;
	@ColumnName("code")
	private String taxCode;
	
	@ColumnName("订单号")
	private String orderNo;
	@ColumnName("发票号码")
	private String invoiceNo;
	/**
	 * The type is an Integer code whose values are not defined here, so callers must agree on them
	 * elsewhere.
	 */
	@ColumnName("发票类型")
	private Integer invoiceType;
	/**
	 * Despite its name, the label marks this as the invoicing date, not the start of a period.
	 */
	@ColumnName("开票日期")
	private Date invoiceStartTime;
	@ColumnName("订单日期")
	private Date orderTime;
	@ColumnName("购方名称")
	private String memberName;
	@ColumnName("购方税号")
	private String memberTaxCode;
	@ColumnName("购方银行及账户号")
	private String memberBankCode;
	@ColumnName("购方地址和电话")
	private String memberDea;
	/**
	 * Labelled as the tax-exclusive total, the total tax and the rate; the class computes nothing
	 * from them, so a total of 100.00 at a given rate yields no tax amount unless one is set, and
	 * the scale of the rate is not fixed here.
	 */
	@ColumnName("合计不含税金额")
	private BigDecimal taxNMoney;
	@ColumnName("合计税额")
	private BigDecimal taxMoney;
	@ColumnName("税率")
	private BigDecimal taxRate;
	@ColumnName("发票备注栏")
	private String taxDea;
	@ColumnName("原始订单")
	private String taxOldOrder;
	@ColumnName("发票收件人")
	private String invoiceRecipient;
	@ColumnName("纸制发票收件人地址")
	private String invoiceRecipientAddr;
	@ColumnName("电子发票URL")
	private String invoiceUrl;
	@ColumnName("电子发票原文件下载URL")
	private String invoiceDownUrl;
	/**
	 * Labelled as the number of the original blue invoice, kept as text next to the original order
	 * reference above.
	 */
	@ColumnName("原蓝票号码")
	private String taxBlueOldno;
	@ColumnName("纸制发票快递单号")
	private String invoiceOrderNo;
	@ColumnName("appcode")
	private String appmanageIcode;
	@ColumnName("租户code")
	private String tenantCode;
	/**
	 * The labels give these slots their meaning: taxValue1 to taxValue3 are BigDecimal amounts
	 * (payment, payment without tax, undiscounted price), while taxValue4 and taxValue5 are
	 * Strings for refund type and invoice code.
	 */
	@ColumnName("支付金额")
	private BigDecimal taxValue1;
	@ColumnName("支付金额不含税")
	private BigDecimal taxValue2;
	@ColumnName("无折扣价格")
	private BigDecimal taxValue3;
	@ColumnName("退单类型")
	private String taxValue4;
	@ColumnName("发票代码")
	private String taxValue5;
	/**
	 * taxValue6 to taxValue8 remain plain extension slots, labelled only by number.
	 */
	@ColumnName("扩展字段6")
	private String taxValue6;
	@ColumnName("扩展字段7")
	private String taxValue7;
	@ColumnName("扩展字段8")
	private String taxValue8;
	/**
	 * dateValue1 to dateValue4 hold payment, shipping, receipt and return times, and dateValue5
	 * (completion time) is declared further down, after the order status.
	 */
	@ColumnName("支付时间")
	private Date dateValue1;
	@ColumnName("发货时间")
	private Date dateValue2;
	@ColumnName("收货时间")
	private Date dateValue3;
	@ColumnName("退货时间")
	private Date dateValue4;
	@ColumnName("支付流水号")
	private String payNo;
	/**
	 * The two counts split items by price: unpriced ones (samples and gifts) in giftNumber and
	 * priced ones in productNumber; no total is kept, so a sum must be taken by the caller and a
	 * null in either one needs handling.
	 */
	@ColumnName("没有价格的产品数量（小样+赠品）")
	private Integer giftNumber;
	@ColumnName("有价格的产品数量（正品）")
	private Integer productNumber;
	/**
	 * Order status and the record's own status are separate Integer fields with separate labels,
	 * so setting one never changes the other.
	 */
	@ColumnName("订单状态")
	private Integer ocState;
	@ColumnName("完成时间")
	private Date dateValue5;
	@ColumnName("状态")
	private Integer dataState;

	private Date gmtCreate;

	private Date gmtModified;




	/**
	 * Listed first, ahead of the accessors for the fields declared before it.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it alters this record; the
	 * same holds for every Date getter in this class.
	 */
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


	public Integer getTaxId() {
		return taxId;
	}

	/**
	 * Takes a boxed Integer, so null is accepted and stored as-is, as with every numeric setter
	 * here.
	 */
	public void setTaxId(Integer taxId) {
		this.taxId = taxId;
	}

	public String getTaxCode() {
		return taxCode;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public Integer getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(Integer invoiceType) {
		this.invoiceType = invoiceType;
	}

	public Date getInvoiceStartTime() {
		return invoiceStartTime;
	}

	public void setInvoiceStartTime(Date invoiceStartTime) {
		this.invoiceStartTime = invoiceStartTime;
	}

	public Date getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(Date orderTime) {
		this.orderTime = orderTime;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberTaxCode() {
		return memberTaxCode;
	}

	public void setMemberTaxCode(String memberTaxCode) {
		this.memberTaxCode = memberTaxCode;
	}

	public String getMemberBankCode() {
		return memberBankCode;
	}

	public void setMemberBankCode(String memberBankCode) {
		this.memberBankCode = memberBankCode;
	}

	public String getMemberDea() {
		return memberDea;
	}

	public void setMemberDea(String memberDea) {
		this.memberDea = memberDea;
	}

	public BigDecimal getTaxNMoney() {
		return taxNMoney;
	}

	public void setTaxNMoney(BigDecimal taxNMoney) {
		this.taxNMoney = taxNMoney;
	}

	public BigDecimal getTaxMoney() {
		return taxMoney;
	}

	public void setTaxMoney(BigDecimal taxMoney) {
		this.taxMoney = taxMoney;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public String getTaxDea() {
		return taxDea;
	}

	public void setTaxDea(String taxDea) {
		this.taxDea = taxDea;
	}

	public String getTaxOldOrder() {
		return taxOldOrder;
	}

	public void setTaxOldOrder(String taxOldOrder) {
		this.taxOldOrder = taxOldOrder;
	}

	public String getInvoiceRecipient() {
		return invoiceRecipient;
	}

	public void setInvoiceRecipient(String invoiceRecipient) {
		this.invoiceRecipient = invoiceRecipient;
	}

	public String getInvoiceRecipientAddr() {
		return invoiceRecipientAddr;
	}

	public void setInvoiceRecipientAddr(String invoiceRecipientAddr) {
		this.invoiceRecipientAddr = invoiceRecipientAddr;
	}

	public String getInvoiceUrl() {
		return invoiceUrl;
	}

	public void setInvoiceUrl(String invoiceUrl) {
		this.invoiceUrl = invoiceUrl;
	}

	public String getInvoiceDownUrl() {
		return invoiceDownUrl;
	}

	public void setInvoiceDownUrl(String invoiceDownUrl) {
		this.invoiceDownUrl = invoiceDownUrl;
	}

	public String getTaxBlueOldno() {
		return taxBlueOldno;
	}

	public void setTaxBlueOldno(String taxBlueOldno) {
		this.taxBlueOldno = taxBlueOldno;
	}

	public String getInvoiceOrderNo() {
		return invoiceOrderNo;
	}

	public void setInvoiceOrderNo(String invoiceOrderNo) {
		this.invoiceOrderNo = invoiceOrderNo;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getTaxValue1() {
		return taxValue1;
	}

	public void setTaxValue1(BigDecimal taxValue1) {
		this.taxValue1 = taxValue1;
	}

	public BigDecimal getTaxValue2() {
		return taxValue2;
	}

	public void setTaxValue2(BigDecimal taxValue2) {
		this.taxValue2 = taxValue2;
	}

	public BigDecimal getTaxValue3() {
		return taxValue3;
	}

	public void setTaxValue3(BigDecimal taxValue3) {
		this.taxValue3 = taxValue3;
	}

	public String getTaxValue4() {
		return taxValue4;
	}

	/**
	 * Unlike taxValue1 to taxValue3, this setter takes a String, so refund type values are stored
	 * as text.
	 */
	public void setTaxValue4(String taxValue4) {
		this.taxValue4 = taxValue4;
	}

	public String getTaxValue5() {
		return taxValue5;
	}

	public void setTaxValue5(String taxValue5) {
		this.taxValue5 = taxValue5;
	}

	public String getTaxValue6() {
		return taxValue6;
	}

	public void setTaxValue6(String taxValue6) {
		this.taxValue6 = taxValue6;
	}

	public String getTaxValue7() {
		return taxValue7;
	}

	public void setTaxValue7(String taxValue7) {
		this.taxValue7 = taxValue7;
	}

	public String getTaxValue8() {
		return taxValue8;
	}

	public void setTaxValue8(String taxValue8) {
		this.taxValue8 = taxValue8;
	}

	public Date getDateValue1() {
		return dateValue1;
	}

	public void setDateValue1(Date dateValue1) {
		this.dateValue1 = dateValue1;
	}

	public Date getDateValue2() {
		return dateValue2;
	}

	public void setDateValue2(Date dateValue2) {
		this.dateValue2 = dateValue2;
	}

	public Date getDateValue3() {
		return dateValue3;
	}

	public void setDateValue3(Date dateValue3) {
		this.dateValue3 = dateValue3;
	}

	public Date getDateValue4() {
		return dateValue4;
	}

	public void setDateValue4(Date dateValue4) {
		this.dateValue4 = dateValue4;
	}

	public String getPayNo() {
		return payNo;
	}

	public void setPayNo(String payNo) {
		this.payNo = payNo;
	}

	public Integer getGiftNumber() {
		return giftNumber;
	}

	public void setGiftNumber(Integer giftNumber) {
		this.giftNumber = giftNumber;
	}

	public Integer getProductNumber() {
		return productNumber;
	}

	public void setProductNumber(Integer productNumber) {
		this.productNumber = productNumber;
	}

	public Integer getOcState() {
		return ocState;
	}

	public void setOcState(Integer ocState) {
		this.ocState = ocState;
	}

	public Date getDateValue5() {
		return dateValue5;
	}

	public void setDateValue5(Date dateValue5) {
		this.dateValue5 = dateValue5;
	}

	/** the invoice list's state, which 177_erp's Aisino invoice sets on its tax record (no column keeps it) */
	private Integer taxState;

	/**
	 * The plain accessor pair for taxState, the last field in the class.
	 */
	public Integer getTaxState() {
		return taxState;
	}

	public void setTaxState(Integer taxState) {
		this.taxState = taxState;
	}
}
