/*
 * Holds one play plan record, tied to an advertise code and a relationBillon string. It also
 * carries a begin and end cycle, an integer cycle type, a data state, an id, a code and
 * timestamps. It is a plain serializable bean in which each accessor reads or writes a single
 * field with no conversion.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class CmsPlayPlanDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer playPlanId;
	private String advertiseCode;
	private String relationBillon;
	/**
	 * Begin and end cycle are strings rather than dates, so this class neither parses them nor
	 * checks their order; their format is up to the code that fills and reads them.
	 */
	private String beginCycle;
	private String endCycle;
	/**
	 * Null until set, since the field is a boxed Integer with no default.
	 */
	private Integer cycleType;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String playPlanCode;

	public Integer getPlayPlanId() {
		return playPlanId;
	}

	public void setPlayPlanId(Integer playPlanId) {
		this.playPlanId = playPlanId;
	}

	public String getAdvertiseCode() {
		return advertiseCode;
	}

	public void setAdvertiseCode(String advertiseCode) {
		this.advertiseCode = advertiseCode;
	}

	public String getRelationBillon() {
		return relationBillon;
	}

	public void setRelationBillon(String relationBillon) {
		this.relationBillon = relationBillon;
	}

	public String getBeginCycle() {
		return beginCycle;
	}

	public void setBeginCycle(String beginCycle) {
		this.beginCycle = beginCycle;
	}

	public String getEndCycle() {
		return endCycle;
	}

	public void setEndCycle(String endCycle) {
		this.endCycle = endCycle;
	}

	public Integer getCycleType() {
		return cycleType;
	}

	public void setCycleType(Integer cycleType) {
		this.cycleType = cycleType;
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

	public String getPlayPlanCode() {
		return playPlanCode;
	}

	public void setPlayPlanCode(String playPlanCode) {
		this.playPlanCode = playPlanCode;
	}
}
