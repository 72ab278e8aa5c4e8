/*
 * Carries one shop evaluation: member and contract values, the evaluation text, a list of scope
 * entries, codes, a channel code, an id, a visibility flag, a state, a memo and timestamps.
 * Getters and setters pass each value through unchanged. The scope list is kept by reference, so
 * the caller that supplies it decides its contents and order.
 */
package com.talvibex.laser.service.evaluate.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * ResEvaluateShopDomain: the properties its callers get and set.
 */
public class ResEvaluateShopDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serial id. The list field serializes only if the supplied List implementation is
	 * serializable, since Java serialization walks every non-transient field.
	 */
	private static final long serialVersionUID = 1L;

	private String contractBillcode;
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberName;
	private String tenantCode;
	private String evaluateShopContent;
	/**
	 * Same declared type as on the goods record. ResEvaluateScopeReDomain elements fit, but a
	 * List<ResEvaluateScopeReDomain> is not assignable here because generics are invariant.
	 */
	private List<ResEvaluateScopeDomain> evaluateScopeList;
	private String evaluateShopCode;
	private String channelCode;
	private Integer evaluateShopId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Boolean flag that can be null, true or false; unboxing a null value, as in a plain if test,
	 * throws NullPointerException.
	 */
	private Boolean evaluateShopShow;
	private String memo;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getEvaluateShopContent() {
		return evaluateShopContent;
	}

	public void setEvaluateShopContent(String evaluateShopContent) {
		this.evaluateShopContent = evaluateShopContent;
	}

	/**
	 * Returns the same list object it holds, so edits through it change this record.
	 */
	public List<ResEvaluateScopeDomain> getEvaluateScopeList() {
		return evaluateScopeList;
	}

	/**
	 * No copy or null check; a null argument simply clears the list reference.
	 */
	public void setEvaluateScopeList(List<ResEvaluateScopeDomain> evaluateScopeList) {
		this.evaluateScopeList = evaluateScopeList;
	}

	public String getEvaluateShopCode() {
		return evaluateShopCode;
	}

	public void setEvaluateShopCode(String evaluateShopCode) {
		this.evaluateShopCode = evaluateShopCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getEvaluateShopId() {
		return evaluateShopId;
	}

	public void setEvaluateShopId(Integer evaluateShopId) {
		this.evaluateShopId = evaluateShopId;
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

	public Boolean getEvaluateShopShow() {
		return evaluateShopShow;
	}

	public void setEvaluateShopShow(Boolean evaluateShopShow) {
		this.evaluateShopShow = evaluateShopShow;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
