/*
 * Holds one project card for the broker index page. BaseSupport.resolveRelations builds one per
 * project relation and copies in only the relation fields that are not null. productList then puts
 * the finished list into a query result as both its list and its rows.
 */
package com.talvibex.laser.html.estbroker.index.bean;

import java.math.BigDecimal;

/** A released project as the broker app's index lists it (built from pt.project.queryProjectRelationPage's answers). */
public class ProjectAppBean {

	private String projectCode; // the release's bill number
	private String projectName;
	private String productName;
	/**
	 * BaseSupport stores zero here when the relation has no average price, so beans built there
	 * never carry null.
	 */
	private BigDecimal averagePrice;
	/**
	 * The text is "0", with no suffix, when the relation lacks either the commission or its type.
	 */
	private String commission; // the commission with its type's suffix
	private String relationTenantCode;
	/**
	 * Looked up in the distributed cache by the relation's house type; left null when the relation
	 * has none.
	 */
	private String houseTypeDesc;
	private String customerName;
	private String customerPhone;
	/**
	 * Left null when the relation has no banner files.
	 */
	private String iconUrl; // the first banner picture
	/**
	 * Must be built after projectCode and relationTenantCode are set, because both are copied into
	 * its query string along with the relation code.
	 */
	private String redirectUrl; // the details page

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public BigDecimal getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(BigDecimal averagePrice) {
		this.averagePrice = averagePrice;
	}

	public String getCommission() {
		return commission;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	public String getRelationTenantCode() {
		return relationTenantCode;
	}

	public void setRelationTenantCode(String relationTenantCode) {
		this.relationTenantCode = relationTenantCode;
	}

	public String getHouseTypeDesc() {
		return houseTypeDesc;
	}

	public void setHouseTypeDesc(String houseTypeDesc) {
		this.houseTypeDesc = houseTypeDesc;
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

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}
}
