/*
 * Holds the fields of one store-close record: its numeric id and code, the store code and channel
 * type, and the tenant and channel codes, each behind a plain getter and setter with no checks.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/** 门店关闭 Domain */
public class PtStoreCloseDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A boxed Integer, so it is null until set, and unboxing it into an int would throw.
	 */
	private Integer storeCloseId;
	private String storeCloseCode;
	/**
	 * Kept as a String, so compare it with equals rather than ==, which tests only reference
	 * identity.
	 */
	private String storeChannelType;
	private String storeCode;

	private String tenantCode;
	private String channelCode;


	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}
}
