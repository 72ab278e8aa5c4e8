/*
 * Extends the order service's cart domain with what the order pages fill in. It adds the
 * receiver's contact, the invoice text, the application and member codes, the cash back, the
 * buyer, seller and supplier names, and the chosen coupon. Every added field is a plain mutable
 * property that starts null. Nothing here checks, derives or links them, so the coupon id, hold
 * code and coupon object stay consistent only if the caller sets them together.
 */
package com.talvibex.laser.html.facade.exchange.domian;

/**
 * A cart the pages turn into an order (oc.shopping.saveContractByOcShopping): the order service's domain, with the seller.
 */
public class OcShoppingDomain extends com.talvibex.laser.service.contract.domain.OcShoppingDomain {

	/**
	 * Receiver name, address and phone are separate free-text fields, and bean binding matches the
	 * names as they are spelled, goodsReceiptArrdess included.
	 */
	private String goodsReceiptMem;

	private String goodsReceiptArrdess;

	private String goodsReceiptPhone;

	private String contractInvoice;

	private String appmanageIcode;

	private String memberCode;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getContractInvoice() {
		return contractInvoice;
	}

	public void setContractInvoice(String contractInvoice) {
		this.contractInvoice = contractInvoice;
	}

	/** the cash back the order earns (NewCartCon: calBackAmount of its money) */
	private java.math.BigDecimal cashback;

	public java.math.BigDecimal getCashback() {
		return cashback;
	}

	public void setCashback(java.math.BigDecimal cashback) {
		this.cashback = cashback;
	}

	/** the buyer's name, the seller (memberName) and the goods' supplier, named by the order page */
	private String memberBname;

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}


	private String memberName;

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}


	private String goodsSupplierCode;

	public String getGoodsSupplierCode() {
		return goodsSupplierCode;
	}

	public void setGoodsSupplierCode(String goodsSupplierCode) {
		this.goodsSupplierCode = goodsSupplierCode;
	}


	private String goodsSupplierName;

	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}

	public void setGoodsSupplierName(String goodsSupplierName) {
		this.goodsSupplierName = goodsSupplierName;
	}

	/** the coupon the buyer picked, the held coupon it comes from and the coupon read for it */
	private Integer couponId;

	public Integer getCouponId() {
		return couponId;
	}

	public void setCouponId(Integer couponId) {
		this.couponId = couponId;
	}


	private String couponHoldCode;

	public String getCouponHoldCode() {
		return couponHoldCode;
	}

	public void setCouponHoldCode(String couponHoldCode) {
		this.couponHoldCode = couponHoldCode;
	}


	/**
	 * Typed as the pages' coupon answer, which carries the rule, marketing set and shown validity
	 * on top of the service model.
	 */
	private com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponReDomain coupon;

	public com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponReDomain getCoupon() {
		return coupon;
	}

	public void setCoupon(com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponReDomain coupon) {
		this.coupon = coupon;
	}
}
