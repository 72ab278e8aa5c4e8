/*
 * Serializable bean for a PfsMemmodelTag record, extending BaseDomain. It holds member, mmodel,
 * model, tenant and tag codes, a member name and a tag value string. It also holds an Integer id
 * and data state, timestamps, and a nested list of PfsMemmodelTagvalueDomain beans. Every field
 * starts null, including the list. The list is stored and returned by reference, so callers share
 * one list with the bean.
 */
package com.talvibex.laser.service.producestaticfile.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PfsMemmodelTagDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L. Altering it makes earlier serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String memberCode;
	/**
	 * mmodelCode and modelCode are separate Strings, and the bean does not derive either one from
	 * the other.
	 */
	private String mmodelCode;
	private String modelCode;
	private String tenantCode;
	/**
	 * Starts null rather than empty, so code must check for null before looping over it.
	 * Serializing this bean also serializes the list and its elements, which then need to be
	 * serializable themselves.
	 */
	private List<PfsMemmodelTagvalueDomain> pfsMemmodelTagvalueDomainList;
	/**
	 * An Integer wrapper, null until an id is assigned.
	 */
	private Integer memmodelTagId;
	/**
	 * An Integer wrapper. An unset state is null, and unboxing it then throws
	 * NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The getters return the stored Date itself, so changing a returned date changes this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memmodelTagCode;
	private String memberName;
	/**
	 * A single String, separate from the nested list of tag value beans. The bean keeps no rule
	 * tying it to that list's contents.
	 */
	private String modelTagValue;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMmodelCode() {
		return mmodelCode;
	}

	public void setMmodelCode(String mmodelCode) {
		this.mmodelCode = mmodelCode;
	}

	public String getModelCode() {
		return modelCode;
	}

	public void setModelCode(String modelCode) {
		this.modelCode = modelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored list itself, not a copy. Adding or removing elements through the result
	 * changes this bean's list.
	 */
	public List<PfsMemmodelTagvalueDomain> getPfsMemmodelTagvalueDomainList() {
		return pfsMemmodelTagvalueDomainList;
	}

	/**
	 * Stores the caller's list reference without copying it. Later changes the caller makes to
	 * that list show up here too.
	 */
	public void setPfsMemmodelTagvalueDomainList(List<PfsMemmodelTagvalueDomain> pfsMemmodelTagvalueDomainList) {
		this.pfsMemmodelTagvalueDomainList = pfsMemmodelTagvalueDomainList;
	}

	public Integer getMemmodelTagId() {
		return memmodelTagId;
	}

	public void setMemmodelTagId(Integer memmodelTagId) {
		this.memmodelTagId = memmodelTagId;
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

	public String getMemmodelTagCode() {
		return memmodelTagCode;
	}

	public void setMemmodelTagCode(String memmodelTagCode) {
		this.memmodelTagCode = memmodelTagCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getModelTagValue() {
		return modelTagValue;
	}

	public void setModelTagValue(String modelTagValue) {
		this.modelTagValue = modelTagValue;
	}
}
