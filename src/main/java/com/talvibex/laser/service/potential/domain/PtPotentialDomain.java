/*
 * Carries a set of plain fields about one potential record, plus a feature text that the class
 * treats as a JSON object mapping codes to values. Most members are plain getters and setters;
 * addFeature and getFeatureByCode parse that text with fastjson on each call, so the field holds
 * only the serialized string and no parsed copy is cached. initFeature and setPotentialFeature
 * both store the text unchecked, so text that is not a JSON object makes the next parse in either
 * method fail.
 */
package com.talvibex.laser.service.potential.domain;

import java.util.List;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import java.io.Serializable;

/** 潜客 Domain */
public class PtPotentialDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer potentialCustomerStatus;
	private Integer potentialStatus;
	private String potentialCertNo;

	/**
	 * Serialized JSON object text; null or blank counts as having no features in addFeature and
	 * getFeatureByCode.
	 */
	private String potentialFeature;

	private String userCode;
	private String userName;
	private String goodsClass;

	private String potentialName;
	private Integer potentialLevel;
	private String tenantCode;
	private Integer potentialCreateType;
	private Integer potentialSourceType;
	private Integer potentialType;
	private Integer potentialCustomerType;
	private Integer potentialId;
	/**
	 * Kept by reference: setAttachList stores the caller's list and getAttachList returns that
	 * same list, so edits on either side show in both.
	 */
	private List<String> attachList;
	private String potentialCode;


	public String getPotentialName() {
		return potentialName;
	}

	public void setPotentialName(String potentialName) {
		this.potentialName = potentialName;
	}

	public Integer getPotentialLevel() {
		return potentialLevel;
	}

	public void setPotentialLevel(Integer potentialLevel) {
		this.potentialLevel = potentialLevel;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getPotentialCreateType() {
		return potentialCreateType;
	}

	public void setPotentialCreateType(Integer potentialCreateType) {
		this.potentialCreateType = potentialCreateType;
	}

	public Integer getPotentialSourceType() {
		return potentialSourceType;
	}

	public void setPotentialSourceType(Integer potentialSourceType) {
		this.potentialSourceType = potentialSourceType;
	}

	public Integer getPotentialType() {
		return potentialType;
	}

	public void setPotentialType(Integer potentialType) {
		this.potentialType = potentialType;
	}

	public Integer getPotentialCustomerType() {
		return potentialCustomerType;
	}

	public void setPotentialCustomerType(Integer potentialCustomerType) {
		this.potentialCustomerType = potentialCustomerType;
	}

	public Integer getPotentialId() {
		return potentialId;
	}

	public void setPotentialId(Integer potentialId) {
		this.potentialId = potentialId;
	}

	public List<String> getAttachList() {
		return attachList;
	}

	public void setAttachList(List<String> attachList) {
		this.attachList = attachList;
	}

	public String getPotentialCode() {
		return potentialCode;
	}

	public void setPotentialCode(String potentialCode) {
		this.potentialCode = potentialCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	/**
	 * Sets the stored feature text (a JSON object of feature code to value) as it stands.
	 */
	public void initFeature(String potentialFeature) {
		this.potentialFeature = potentialFeature;
	}

	/**
	 * Puts one value under its feature code into the feature JSON, keeping the other codes.
	 */
	public void addFeature(String code, String value) {
		JSONObject features = null;
		// Whitespace-only text is skipped instead of parsed, so it ends up replaced by a fresh
		// object below.
		if (potentialFeature != null && !potentialFeature.trim().isEmpty()) {
			features = JSON.parseObject(potentialFeature);
		}
		// Also covers text that the parser turns into no object, so the put below never runs on
		// null.
		if (features == null) {
			features = new JSONObject();
		}
		// Replaces any earlier value under the same code; with {"a":"1"} stored,
		// addFeature("a","2") leaves one key a with value 2, while addFeature("b","2") keeps a and
		// adds b.
		features.put(code, value);
		// Writes the whole object back as text, since the field holds only the serialized form.
		this.potentialFeature = features.toJSONString();
	}

	/**
	 * The value stored under a feature code, or null.
	 */
	public String getFeatureByCode(String code) {
		// Same blank rule as addFeature, so empty or whitespace-only text yields null without
		// parsing.
		if (potentialFeature == null || potentialFeature.trim().isEmpty()) {
			return null;
		}
		JSONObject features = JSON.parseObject(potentialFeature);
		// getString gives null for a missing code and the value's text otherwise, so a stored
		// number 5 comes back as "5".
		return features == null ? null : features.getString(code);
	}

	public String getPotentialFeature() {
		return potentialFeature;
	}

	public void setPotentialFeature(String potentialFeature) {
		this.potentialFeature = potentialFeature;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Integer getPotentialCustomerStatus() {
		return potentialCustomerStatus;
	}

	public void setPotentialCustomerStatus(Integer potentialCustomerStatus) {
		this.potentialCustomerStatus = potentialCustomerStatus;
	}

	public Integer getPotentialStatus() {
		return potentialStatus;
	}

	public void setPotentialStatus(Integer potentialStatus) {
		this.potentialStatus = potentialStatus;
	}

	public String getPotentialCertNo() {
		return potentialCertNo;
	}

	public void setPotentialCertNo(String potentialCertNo) {
		this.potentialCertNo = potentialCertNo;
	}
}
