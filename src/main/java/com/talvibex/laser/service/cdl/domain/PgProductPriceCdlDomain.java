/*
 * Holds one product price record as a plain mutable bean, with one getter and one setter per field
 * and no logic linking them. The price figures srp, topDmSppTax and listPriceForSalesUnitVat200
 * are kept as strings exactly as set. No parsing, rounding or validation happens here, so callers
 * must convert these values before doing arithmetic. Being Serializable, instances can be written
 * with Java serialization.
 */
package com.talvibex.laser.service.cdl.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PgProductPriceCdlDomain extends BaseDomain implements Serializable{

	/**
	 * id is the only non-string field; as a boxed Integer it stays null until set, so unboxing it
	 * without a check throws a NullPointerException.
	 */
	private Integer id;
	private String code;
	private String fpcCode;
	private String itemBarcode;
	/**
	 * Setters store values verbatim, including null, empty strings or surrounding spaces; nothing
	 * is trimmed, unlike the String setters in PgLabel.
	 */
	private String srp;
	private String topDmSppTax;
	private String listPriceForSalesUnitVat200;
	private String launchAreaChannelName;
	private String launchArea;
	private String tenantCode;
	private String productNature1;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getFpcCode() {
		return fpcCode;
	}
	public void setFpcCode(String fpcCode) {
		this.fpcCode = fpcCode;
	}
	public String getItemBarcode() {
		return itemBarcode;
	}
	public void setItemBarcode(String itemBarcode) {
		this.itemBarcode = itemBarcode;
	}
	public String getSrp() {
		return srp;
	}
	public void setSrp(String srp) {
		this.srp = srp;
	}
	public String getTopDmSppTax() {
		return topDmSppTax;
	}
	public void setTopDmSppTax(String topDmSppTax) {
		this.topDmSppTax = topDmSppTax;
	}
	public String getListPriceForSalesUnitVat200() {
		return listPriceForSalesUnitVat200;
	}
	public void setListPriceForSalesUnitVat200(String listPriceForSalesUnitVat200) {
		this.listPriceForSalesUnitVat200 = listPriceForSalesUnitVat200;
	}
	public String getLaunchAreaChannelName() {
		return launchAreaChannelName;
	}
	public void setLaunchAreaChannelName(String launchAreaChannelName) {
		this.launchAreaChannelName = launchAreaChannelName;
	}
	public String getLaunchArea() {
		return launchArea;
	}
	public void setLaunchArea(String launchArea) {
		this.launchArea = launchArea;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getProductNature1() {
		return productNature1;
	}
	public void setProductNature1(String productNature1) {
		this.productNature1 = productNature1;
	}
	
	
}
