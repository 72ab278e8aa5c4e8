/*
 * Serializable BaseDomain subtype carrying eleven String fields and one list of SkuVoDomain lines.
 * Unlike the upper-case types beside it, its fields use camel case. It declares no constructor, so
 * the implicit no-argument one leaves every field null, and no getter or setter adds checks.
 */
package com.talvibex.laser.service.ext.bus.app.domain.crm;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class SendOrderNotifyDomain extends  BaseDomain implements Serializable{

	private static final long serialVersionUID = 1L;

	
	private String orderId;
	
	private String storage;

	/**
	 * Stored and returned as the same list reference. Each SkuVoDomain pairs a bn with a num, and
	 * nothing here rejects a repeated bn or an empty list.
	 */
	private List<SkuVoDomain> sku;

	/**
	 * type and status are free text: no set of allowed values is enforced.
	 */
	private String type;

	private String status;

	/**
	 * shipTime is a String, so no date format is parsed or enforced.
	 */
	private String shipTime;

	private String logisticsCompany;

	/**
	 * logisticsList holds one String, not a collection, unlike sku.
	 */
	private String logisticsList;

	private String logisticsContent;

	private String deliveryId;

	private String lgortLinkman;

	private String lgortAddr;
	
	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	
	public String getStorage() {
		return storage;
	}

	public void setStorage(String storage) {
		this.storage = storage;
	}

	public List<SkuVoDomain> getSku() {
		return sku;
	}

	public void setSku(List<SkuVoDomain> sku) {
		this.sku = sku;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	
	public String getShipTime() {
		return shipTime;
	}

	public void setShipTime(String shipTime) {
		this.shipTime = shipTime;
	}

	
	public String getLogisticsCompany() {
		return logisticsCompany;
	}

	public void setLogisticsCompany(String logisticsCompany) {
		this.logisticsCompany = logisticsCompany;
	}

	
	public String getLogisticsList() {
		return logisticsList;
	}

	public void setLogisticsList(String logisticsList) {
		this.logisticsList = logisticsList;
	}

	
	public String getLogisticsContent() {
		return logisticsContent;
	}

	public void setLogisticsContent(String logisticsContent) {
		this.logisticsContent = logisticsContent;
	}

	
	public String getDeliveryId() {
		return deliveryId;
	}

	public void setDeliveryId(String deliveryId) {
		this.deliveryId = deliveryId;
	}

	
	public String getLgortLinkman() {
		return lgortLinkman;
	}

	public void setLgortLinkman(String lgortLinkman) {
		this.lgortLinkman = lgortLinkman;
	}

	
	public String getLgortAddr() {
		return lgortAddr;
	}

	public void setLgortAddr(String lgortAddr) {
		this.lgortAddr = lgortAddr;
	}

	
}
