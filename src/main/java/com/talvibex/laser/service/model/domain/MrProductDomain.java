/*
 * Transfer form of a product with the same non-audit fields, names and types as MrProduct; the
 * class only stores them and checks nothing.
 */
package com.talvibex.laser.service.model.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 产品的传输形式。
 */
public class MrProductDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 152398088894173867L;

	/**
	 * Integer, so an unset id is null rather than 0; unboxing it into int throws
	 * NullPointerException.
	 */
	private Integer productId;
	/**
	 * This class never fills it; it stays null until a caller sets it.
	 */
	private String productCode;
	private String productName;
	/**
	 * Together with appmanageApptype, a plain string key to the application and its type; neither
	 * is checked here.
	 */
	private String appmanageIcode;
	private String appmanageApptype;
	private String tenantCode;

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getAppmanageApptype() {
		return appmanageApptype;
	}

	public void setAppmanageApptype(String appmanageApptype) {
		this.appmanageApptype = appmanageApptype;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
