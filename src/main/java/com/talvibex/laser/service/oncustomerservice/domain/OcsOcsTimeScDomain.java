/*
 * Mutable, serializable bean for one ocstimeSc entry: its own ocstimeScCode, the ocstimeCode and
 * ocstimeId it shares with OcsOcsTimeDomain, and its type, value and name as Strings. Accessors
 * pass values straight through without checks.
 */
package com.talvibex.laser.service.oncustomerservice.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * OcsOcsTimeScDomain: the properties its callers get and set.
 */
public class OcsOcsTimeScDomain extends BaseDomain implements Serializable {

	/**
	 * Explicit, so the serialization id stays 1 whatever fields are added later.
	 */
	private static final long serialVersionUID = 1L;

	private String ocstimeCode;
	/**
	 * ocstimeScTyppe is kept as spelled; its getter and setter names follow it, and so does the
	 * same property in OcsOcsTimeSc and OcsOcsTimeDto.
	 */
	private String ocstimeScTyppe;
	private String ocstimeScValue;
	private String ocstimeScName;
	private String tenantCode;
	private Integer ocstimeId;
	/**
	 * Integer, so null stands for a state that was never set and is distinct from any number.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String ocstimeScCode;
	private String memo;

	public String getOcstimeCode() {
		return ocstimeCode;
	}

	public void setOcstimeCode(String ocstimeCode) {
		this.ocstimeCode = ocstimeCode;
	}

	public String getOcstimeScTyppe() {
		return ocstimeScTyppe;
	}

	public void setOcstimeScTyppe(String ocstimeScTyppe) {
		this.ocstimeScTyppe = ocstimeScTyppe;
	}

	public String getOcstimeScValue() {
		return ocstimeScValue;
	}

	public void setOcstimeScValue(String ocstimeScValue) {
		this.ocstimeScValue = ocstimeScValue;
	}

	public String getOcstimeScName() {
		return ocstimeScName;
	}

	public void setOcstimeScName(String ocstimeScName) {
		this.ocstimeScName = ocstimeScName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getOcstimeId() {
		return ocstimeId;
	}

	public void setOcstimeId(Integer ocstimeId) {
		this.ocstimeId = ocstimeId;
	}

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

	public String getOcstimeScCode() {
		return ocstimeScCode;
	}

	public void setOcstimeScCode(String ocstimeScCode) {
		this.ocstimeScCode = ocstimeScCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
