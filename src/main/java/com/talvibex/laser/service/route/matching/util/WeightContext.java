/*
 * Holds one routing candidate: an application type and code, a product code, a weight number and a
 * flag marking it as a default entry. The default selection in WeightMathingUtil uses that flag to
 * drop candidates before sorting.
 */
package com.talvibex.laser.service.route.matching.util;

public class WeightContext {
	private String productCode;
	private String appmanageIcode;
	private String appmanageApptype;
	/**
	 * Kept as an Integer so it may be null; the default selection in WeightMathingUtil never reads
	 * it.
	 */
	private Integer weightNum;
	private boolean defaultPro;
	
	public boolean isDefaultPro() {
		return defaultPro;
	}

	public void setDefaultPro(boolean defaultPro) {
		this.defaultPro = defaultPro;
	}

	/**
	 * Arguments come in the order type, code, product, weight, flag, which differs from the field
	 * order.
	 */
	public WeightContext(String appmanageApptype, String appmanageIcode,String productCode,Integer weightNum,boolean defaultPro){
		this.productCode = productCode;
		this.appmanageIcode = appmanageIcode;
		this.appmanageApptype = appmanageApptype;
		this.weightNum = weightNum;
		this.defaultPro = defaultPro;
	}
	
	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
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

	public Integer getWeightNum() {
		return weightNum;
	}

	public void setWeightNum(Integer weightNum) {
		this.weightNum = weightNum;
	}
	
}
