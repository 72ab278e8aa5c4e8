/*
 * Holds one potential record as mutable fields with paired getters and setters, plus a small
 * feature map kept as the text of a JSON object in potentialFeature. addFeature parses that text
 * with fastjson, puts one code and value, and writes the whole object back as text.
 * getFeatureByCode parses it again on every read and caches nothing. setPotentialFeature and
 * initFeature both store text unchecked, so text that is not a JSON object is accepted there and
 * only throws later, when one of the two feature methods parses it.
 */
package com.talvibex.laser.service.potential.model;

import java.math.BigDecimal;
import java.util.List;
import java.util.Date;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import java.io.Serializable;

/** Model of a PtPotential row (table pt_potential). */
public class PtPotential implements Serializable {

	/**
	 * Fixed at 1 so Java serialization accepts streams written by earlier compatible forms of the
	 * class; changing it makes such streams fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String potentialName;
	private Integer potentialType;
	private Integer potentialCustomerType;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private Integer potentialLevel;
	private Integer potentialCustomerStatus;
	private Integer potentialStatus;
	/**
	 * The getter and setter pass the same list object, so a caller that changes the returned list
	 * changes this record too; null is allowed.
	 */
	private List<String> attachList;
	private String potentialCode;
	private String tenantCode;
	private String potentialCertNo;
	/**
	 * Compare with compareTo, not equals: equals also checks scale, so 5.0 and 5.00 are unequal
	 * under equals while compareTo returns 0.
	 */
	private BigDecimal potentialFeeBalance;
	private Integer potentialId;
	private Integer potentialCreateType;
	private Integer potentialSourceType;
	private String userCode;
	private String userName;
	private String goodsClass;
	/**
	 * Null or blank means no features; otherwise it must be JSON object text such as {"k":"v"} for
	 * the feature methods to work.
	 */
	private String potentialFeature;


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

	public Integer getPotentialLevel() {
		return potentialLevel;
	}

	public void setPotentialLevel(Integer potentialLevel) {
		this.potentialLevel = potentialLevel;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPotentialCertNo() {
		return potentialCertNo;
	}

	public void setPotentialCertNo(String potentialCertNo) {
		this.potentialCertNo = potentialCertNo;
	}

	public BigDecimal getPotentialFeeBalance() {
		return potentialFeeBalance;
	}

	public void setPotentialFeeBalance(BigDecimal potentialFeeBalance) {
		this.potentialFeeBalance = potentialFeeBalance;
	}

	public Integer getPotentialId() {
		return potentialId;
	}

	public void setPotentialId(Integer potentialId) {
		this.potentialId = potentialId;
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

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getPotentialFeature() {
		return potentialFeature;
	}

	public void setPotentialFeature(String potentialFeature) {
		this.potentialFeature = potentialFeature;
	}

	/**
	 * Sets the stored feature text (a JSON object of feature code to value) as it stands.
	 */
	public void initFeature(String potentialFeature) {
		// Does exactly what setPotentialFeature does; the text is not parsed here, so malformed
		// JSON is stored as given.
		this.potentialFeature = potentialFeature;
	}

	/**
	 * Puts one value under its feature code into the feature JSON, keeping the other codes.
	 */
	public void addFeature(String code, String value) {
		JSONObject features = null;
		// Only non-blank text is parsed; if parseObject throws, the field keeps its old text
		// because the assignment below is never reached.
		if (potentialFeature != null && !potentialFeature.trim().isEmpty()) {
			features = JSON.parseObject(potentialFeature);
		}
		// Starts from an empty object when the text was blank or the parse returned null.
		if (features == null) {
			features = new JSONObject();
		}
		// Overwrites any value already under this code, so codes stay unique: {"a":"1"} with
		// addFeature("a","2") becomes {"a":"2"}, and a further addFeature("b","3") leaves both
		// keys present.
		features.put(code, value);
		// Re-serializes the whole object, so the stored text becomes fastjson's output rather than
		// the text originally set.
		this.potentialFeature = features.toJSONString();
	}

	/**
	 * The value stored under a feature code, or null.
	 */
	public String getFeatureByCode(String code) {
		// Returns null without parsing when nothing is stored, the same result as for a code that
		// is absent.
		if (potentialFeature == null || potentialFeature.trim().isEmpty()) {
			return null;
		}
		// Parsed afresh on each call; text that is not a JSON object throws here rather than
		// returning null.
		JSONObject features = JSON.parseObject(potentialFeature);
		// getString turns a non-string value into its text, so a stored number 5 comes back as
		// "5".
		return features == null ? null : features.getString(code);
	}

	public String getPotentialName() {
		return potentialName;
	}

	public void setPotentialName(String potentialName) {
		this.potentialName = potentialName;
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
}
