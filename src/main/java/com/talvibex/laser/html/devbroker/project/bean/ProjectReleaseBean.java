/*
 * Holds the data of one project release as a mutable bean: the linked business record, the
 * customer's name and phone, the commission type and value, several free-text descriptions, the
 * average price, the product name and the house type. Callers fill it through the setters and read
 * it back through the getters. setCommission is the only setter that changes its input, since it
 * drops percent signs before storing; every other accessor stores or returns its field unchanged.
 */
package com.talvibex.laser.html.devbroker.project.bean;

import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;

public class ProjectReleaseBean {
	
	/** 关联业务单号 */
    private String relationBillno;
    
    /** 关联业务名称 */
    private String relationName;
    
    /** 关联业务码 */
    private String relationCode;
	/**
	 * 客户姓名
	 */
	private String customerName;
	/**
	 * 客户电话
	 */
	private String customerPhone;
	/**
	 * 佣金类型
	 */
	private Integer commissionType;
	/**
	 * 佣金类型值
	 */
	private String commission;
	/**
	 * 最新动态
	 */
	private String newDynamic;
	/**
	 * 当前优惠
	 */
	private String presentLable;
	/**
	 * 房源亮点
	 */
	private String recommendRule;
	/**
	 * 注意事项
	 */
	private String recommendStep;
	/**
	 * 销售说明
	 */
	private String sellIntroduce;
	/**
	 * 均价
	 */
	private BigDecimal averagePrice;
	/**
	 * 产品户型名称
	 */
	private String productName;
	/**
	 * 房源户型
	 */
	private Integer houseType;
	/**
	 * 关联业务单号 
	 * @return
	 */
	public String getRelationBillno() {
		return relationBillno;
	}
	/**
	 * Stored as given, with no check; like the other boxed and String fields, it stays null until
	 * set.
	 */
	public void setRelationBillno(String relationBillno) {
		this.relationBillno = relationBillno;
	}
	public String getRelationName() {
		return relationName;
	}
	public void setRelationName(String relationName) {
		this.relationName = relationName;
	}
	public String getRelationCode() {
		return relationCode;
	}
	public void setRelationCode(String relationCode) {
		this.relationCode = relationCode;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getCustomerPhone() {
		return customerPhone;
	}
	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}
	/**
	 * This is a boxed Integer, so an unset type reads back as null rather than zero.
	 */
	public Integer getCommissionType() {
		return commissionType;
	}
	public void setCommissionType(Integer commissionType) {
		this.commissionType = commissionType;
	}
	public String getCommission() {
		return commission;
	}
	/**
	 * The commission value is kept as plain text, separate from its type in commissionType.
	 */
	public void setCommission(String commission) {
		// Only a value that StringUtils.isEmpty does not count as empty is rewritten, so replace
		// is never called on one it treats as empty.
		if(!StringUtils.isEmpty(commission)){
			// String.replace drops every percent sign, not just a trailing one: "5%" is stored as
			// "5" and "1%%" as "1".
			commission = commission.replace("%", "");
		}
		this.commission = commission;
	}
	public String getNewDynamic() {
		return newDynamic;
	}
	public void setNewDynamic(String newDynamic) {
		this.newDynamic = newDynamic;
	}
	public String getPresentLable() {
		return presentLable;
	}
	public void setPresentLable(String presentLable) {
		this.presentLable = presentLable;
	}
	public String getRecommendRule() {
		return recommendRule;
	}
	public void setRecommendRule(String recommendRule) {
		this.recommendRule = recommendRule;
	}
	public String getRecommendStep() {
		return recommendStep;
	}
	public void setRecommendStep(String recommendStep) {
		this.recommendStep = recommendStep;
	}
	public String getSellIntroduce() {
		return sellIntroduce;
	}
	public void setSellIntroduce(String sellIntroduce) {
		this.sellIntroduce = sellIntroduce;
	}
	/**
	 * BigDecimal keeps the average price exact, and no scale or rounding is applied here.
	 */
	public BigDecimal getAveragePrice() {
		return averagePrice;
	}
	public void setAveragePrice(BigDecimal averagePrice) {
		this.averagePrice = averagePrice;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public Integer getHouseType() {
		return houseType;
	}
	public void setHouseType(Integer houseType) {
		this.houseType = houseType;
	}
}
