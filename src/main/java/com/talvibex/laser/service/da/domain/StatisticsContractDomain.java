/*
 * Holds contract statistics as text, plus two member totals as integers. Each String setter turns
 * blank input or the literal text "null" into "0", so the getters never hand back that word. The
 * three refund-count setters also cut off everything from the first decimal point, which leaves
 * whole counts. The Integer totals are stored exactly as passed and may be null.
 */
package com.talvibex.laser.service.da.domain;

import com.talvibex.laser.service.tool.util.StringUtils;

public class StatisticsContractDomain {
    
    /**
     * Amounts and counts are kept as strings and never parsed here, so a non-numeric value passed
     * to a setter is stored unchanged.
     */
    private String contactPrice;//合同金额
    
    private String contactNum;//合同数量
    
    private String goodsNum;//商品数量
    
    private String discount;//折扣
    
    private String customerPrice;//客户金额
    
    private String unitPrice;//单价
    
    private String payPrice;//付款
    
    private String refundMoney;//已退款金额
    
    private String onlyRefundNum;//仅退款商品数量
    
    private String returnRefundNum;//退货退款商品数量
    
    private String exchangeRefundNum;// 换货商品数量
    
    /**
     * The Integer totals skip the "0" default that the String fields get.
     */
    private Integer memberTotal;//会员总数
    
    private Integer memberQdTotal;//渠道会员总数
    
    
    public Integer getMemberQdTotal() {
		return memberQdTotal;
	}

	public void setMemberQdTotal(Integer memberQdTotal) {
		this.memberQdTotal = memberQdTotal;
	}

	public Integer getMemberTotal() {
		return memberTotal;
	}

	public void setMemberTotal(Integer memberTotal) {
		this.memberTotal = memberTotal;
	}

	public String getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(String refundMoney) {
		// The text "null" is checked as well as blank input, since String.valueOf or concatenation
		// of a null reference yields that word.
		if(StringUtils.isBlank(refundMoney)||"null".equals(refundMoney)){
			refundMoney="0";
		}
		this.refundMoney = refundMoney;
	}

	public String getOnlyRefundNum() {
		return onlyRefundNum;
	}

	public void setOnlyRefundNum(String onlyRefundNum) {
		if(StringUtils.isBlank(onlyRefundNum)||"null".equals(onlyRefundNum)){
			onlyRefundNum="0";
		}else if(onlyRefundNum.contains(".")){
			onlyRefundNum =onlyRefundNum.substring(0, onlyRefundNum.indexOf("."));
		}
		this.onlyRefundNum = onlyRefundNum;
	}

	public String getReturnRefundNum() {
		return returnRefundNum;
	}

	public void setReturnRefundNum(String returnRefundNum) {
		// Same defaulting and truncation as onlyRefundNum.
		if(StringUtils.isBlank(returnRefundNum)||"null".equals(returnRefundNum)){
			returnRefundNum="0";
		}else if(returnRefundNum.contains(".")){
			returnRefundNum =returnRefundNum.substring(0, returnRefundNum.indexOf("."));
		}
		this.returnRefundNum = returnRefundNum;
	}

	public String getExchangeRefundNum() {
		return exchangeRefundNum;
	}

	public void setExchangeRefundNum(String exchangeRefundNum) {
		// Same defaulting and truncation as onlyRefundNum.
		if(StringUtils.isBlank(exchangeRefundNum)||"null".equals(exchangeRefundNum)){
			exchangeRefundNum="0";
		}else if(exchangeRefundNum.contains(".")){
			exchangeRefundNum =exchangeRefundNum.substring(0, exchangeRefundNum.indexOf("."));
		}
		this.exchangeRefundNum = exchangeRefundNum;
	}

	public String getPayPrice() {
		return payPrice;
	}


	public void setPayPrice(String payPrice) {
		// Unlike the refund counts, amounts keep their decimals, so "12.50" stays "12.50".
		if(StringUtils.isBlank(payPrice)||"null".equals(payPrice)){
			payPrice="0";
		}
		this.payPrice = payPrice;
	}


	public String getContactPrice() {
		return contactPrice;
	}

	public void setContactPrice(String contactPrice) {
		if(StringUtils.isBlank(contactPrice)||"null".equals(contactPrice)){
			contactPrice="0";
		}
		this.contactPrice = contactPrice;
	}

	public String getContactNum() {
		return contactNum;
	}

	public void setContactNum(String contactNum) {
		// This count is not truncated, so "3.0" is stored as "3.0", unlike the refund counts.
		if(StringUtils.isBlank(contactNum)||"null".equals(contactNum)){
			contactNum="0";
		}
		this.contactNum = contactNum;
	}

	public String getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(String goodsNum) {
		if(StringUtils.isBlank(goodsNum)||"null".equals(goodsNum)){
			goodsNum="0";
		}
		this.goodsNum = goodsNum;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		// A blank discount becomes "0" here, the same default as every other String field.
		if(StringUtils.isBlank(discount)||"null".equals(discount)){
			discount="0";
		}
		this.discount = discount;
	}

	public String getCustomerPrice() {
		return customerPrice;
	}

	public void setCustomerPrice(String customerPrice) {
		if(StringUtils.isBlank(customerPrice)||"null".equals(customerPrice)){
			customerPrice="0";
		}
		this.customerPrice = customerPrice;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		if(StringUtils.isBlank(unitPrice)||"null".equals(unitPrice)){
			unitPrice="0";
		}
		this.unitPrice = unitPrice;
	}
}
