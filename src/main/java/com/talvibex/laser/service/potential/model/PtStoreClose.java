/*
 * Holds one store-closing record as a mutable serializable bean with getter and setter pairs.
 * Alongside the code strings it keeps a direct reference to a UmUserinfo object. Fields start null
 * and are stored exactly as given.
 */
package com.talvibex.laser.service.potential.model;

import java.util.Date;
import java.io.Serializable;

/** Model of a PtStoreClose row (table pt_store_close). */
public class PtStoreClose implements Serializable {

	private static final long serialVersionUID = 1L;

	private String channelCode;
	private Integer storeCloseId;

	/**
	 * This field is part of the serialized state. Serializing a PtStoreClose therefore also
	 * serializes the referenced UmUserinfo, which must itself be Serializable or writeObject
	 * throws NotSerializableException; a null reference is written as null.
	 */
	private UmUserinfo umUserinfo;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String storeCloseCode;
	/**
	 * Typed String here, while PtStoreDecoration declares its storeChannelType as Integer. Values
	 * need conversion when moved between the two.
	 */
	private String storeChannelType;
	private String tenantCode;
	private String storeCode;


	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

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

	public String getStoreCloseCode() {
		return storeCloseCode;
	}

	public void setStoreCloseCode(String storeCloseCode) {
		this.storeCloseCode = storeCloseCode;
	}

	public String getStoreChannelType() {
		return storeChannelType;
	}

	public void setStoreChannelType(String storeChannelType) {
		this.storeChannelType = storeChannelType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public UmUserinfo getUmUserinfo() {
		return umUserinfo;
	}

	public void setUmUserinfo(UmUserinfo umUserinfo) {
		this.umUserinfo = umUserinfo;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getStoreCloseId() {
		return storeCloseId;
	}

	public void setStoreCloseId(Integer storeCloseId) {
		this.storeCloseId = storeCloseId;
	}
}
