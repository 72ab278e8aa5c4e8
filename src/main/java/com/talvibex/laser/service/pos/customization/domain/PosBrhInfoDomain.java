/*
 * Serializable bean extending BaseDomain that holds brhInfoId, brhId, brhName, mchtId, brhAddr,
 * contactName, contactPhone and dataState. It has the same fields as PosBrhInfo except the two
 * Date timestamps.
 */
package com.talvibex.laser.service.pos.customization.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 机构信息
 */
public class PosBrhInfoDomain extends BaseDomain implements Serializable {

	/**
	 * A fixed serial version id keeps serialized data readable after compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = 1L;

	private Integer brhInfoId;
	private String brhId;
	private String brhName;
	private String mchtId;
	private String brhAddr;
	private String contactName;
	private String contactPhone;
	/**
	 * Boxed, so it stays null until set.
	 */
	private Integer dataState;

	public Integer getBrhInfoId() {
		return brhInfoId;
	}

	public void setBrhInfoId(Integer brhInfoId) {
		this.brhInfoId = brhInfoId;
	}

	public String getBrhId() {
		return brhId;
	}

	public void setBrhId(String brhId) {
		// Unlike the baseinfo model setters, values are stored exactly as given, without trimming,
		// so " B1 " keeps its spaces.
		this.brhId = brhId;
	}

	public String getBrhName() {
		return brhName;
	}

	public void setBrhName(String brhName) {
		this.brhName = brhName;
	}

	public String getMchtId() {
		return mchtId;
	}

	public void setMchtId(String mchtId) {
		this.mchtId = mchtId;
	}

	public String getBrhAddr() {
		return brhAddr;
	}

	public void setBrhAddr(String brhAddr) {
		this.brhAddr = brhAddr;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
