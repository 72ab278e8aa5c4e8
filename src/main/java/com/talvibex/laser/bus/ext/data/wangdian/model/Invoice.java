/*
 * Holds one tenant's invoice platform settings as plain mutable properties with no checks, bound
 * from the tenant's JSON setting before each invoice is issued.
 */
package com.talvibex.laser.bus.ext.data.wangdian.model;

import java.io.Serializable;

/**
 * The tenant's invoice platform setting (flag Invoice-Invoice, JSON): its address, app key and secret, user, the seller's tax number and terminal, and the tax goods code, name and rate of the freight line.
 */
public class Invoice implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * url, appKey and appSecret serve twice: for the password login that yields the access token
	 * and for the REST client that sends the issue request.
	 */
	private String url;
	private String appKey;
	private String appSecret;
	/**
	 * These three fields are read only when building the password login.
	 */
	private String username;
	private String password;
	private String userSalt;
	/**
	 * taxNo and invoiceTerminalCode go onto the issue request itself, not onto the invoice data.
	 */
	private String taxNo;
	private String invoiceTerminalCode;
	private String goodsCode;
	private String goodsName;
	/**
	 * Kept as text and parsed with new BigDecimal only when a freight line is added, so a blank or
	 * non-numeric rate fails only for orders with freight.
	 */
	private String goodsTaxRate;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUserSalt() {
		return userSalt;
	}

	public void setUserSalt(String userSalt) {
		this.userSalt = userSalt;
	}

	public String getTaxNo() {
		return taxNo;
	}

	public void setTaxNo(String taxNo) {
		this.taxNo = taxNo;
	}

	public String getInvoiceTerminalCode() {
		return invoiceTerminalCode;
	}

	public void setInvoiceTerminalCode(String invoiceTerminalCode) {
		this.invoiceTerminalCode = invoiceTerminalCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsTaxRate() {
		return goodsTaxRate;
	}

	public void setGoodsTaxRate(String goodsTaxRate) {
		this.goodsTaxRate = goodsTaxRate;
	}

}
