/*
 * Flat, serializable bean that puts side by side the OcsOcsTime entry's own codes and channel
 * strings, one ocstimeIt item's type, value, start and end, and one ocstimeSc entry's type, value
 * and name. Unlike OcsOcsTimeDomain it holds no lists and does not extend BaseDomain, so one
 * instance carries at most one It set and one Sc set, and a time with several of either takes
 * several instances. Every field is a String and starts as null.
 */
package com.talvibex.laser.service.oncustomerservice.domain;

import java.io.Serializable;

/**
 * OcsOcsTimeDto: a service time rule with its day item and service type, flat (the properties its callers get and set).
 */
public class OcsOcsTimeDto implements Serializable {

	/**
	 * Fixed at 1 so this class keeps the same serialization id when fields are added; otherwise
	 * the id is derived from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String memberCode;
	private String ocstimeCode;
	private String channelStartt;
	private String channelEndt;
	private String channelSort;
	/**
	 * Only the ocstimeItStart/ocstimeItEnd pair is carried here; the ocstimeItStartt/ocstimeItEndt
	 * pair that OcsOcsTimeItDomain also has has no field in this class.
	 */
	private String ocstimeItType;
	private String ocstimeItValue;
	private String ocstimeItStart;
	private String ocstimeItEnd;
	/**
	 * The property name ocstimeScTyppe is the same in OcsOcsTimeScDomain and OcsOcsTimeSc, so
	 * copying values by property name lines these fields up.
	 */
	private String ocstimeScTyppe;
	private String ocstimeScValue;
	private String ocstimeScName;
	private String memo;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getOcstimeCode() {
		return ocstimeCode;
	}

	public void setOcstimeCode(String ocstimeCode) {
		this.ocstimeCode = ocstimeCode;
	}

	public String getChannelStartt() {
		return channelStartt;
	}

	public void setChannelStartt(String channelStartt) {
		this.channelStartt = channelStartt;
	}

	public String getChannelEndt() {
		return channelEndt;
	}

	public void setChannelEndt(String channelEndt) {
		this.channelEndt = channelEndt;
	}

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

	public String getOcstimeItType() {
		return ocstimeItType;
	}

	public void setOcstimeItType(String ocstimeItType) {
		this.ocstimeItType = ocstimeItType;
	}

	public String getOcstimeItValue() {
		return ocstimeItValue;
	}

	public void setOcstimeItValue(String ocstimeItValue) {
		this.ocstimeItValue = ocstimeItValue;
	}

	public String getOcstimeItStart() {
		return ocstimeItStart;
	}

	public void setOcstimeItStart(String ocstimeItStart) {
		this.ocstimeItStart = ocstimeItStart;
	}

	public String getOcstimeItEnd() {
		return ocstimeItEnd;
	}

	public void setOcstimeItEnd(String ocstimeItEnd) {
		this.ocstimeItEnd = ocstimeItEnd;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
