/*
 * This is the row type IdIdpmMapper reads and writes: insert, insertBatch and updateByPrimaryKey
 * take it, and query, getByCode and selectByPrimaryKey return it. It has IdIdpmDomain's fields
 * plus gmtCreate and gmtModified, the same field names IdIdpmReDomain holds. State changes and
 * deletes by code go through parameter maps, not through this object.
 */
package com.talvibex.laser.service.id.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 初始营销: one marketing record (promotion or user coupon) of an initial load, pushed to the api
 * idpmApi (row of id_idpm).
 */
public class IdIdpm implements Serializable {

	/**
	 * Fixed serialVersionUID: older serialized objects still read, with any later field null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, null until set; the mapper's selectByPrimaryKey and deleteByPrimaryKey take
	 * an Integer key.
	 */
	private Integer idpmId;
	private String idpmCode;
	private String idpmName;
	private String idpmType;
	private String idpmApi;
	private String dataFlag;
	private String dataParam;
	private String dataCom;
	/**
	 * Plain strings with no parsing or check here.
	 */
	private String idpmOldtxt;
	private String idpmNewtxt;
	private String memberCode;
	private String memberName;
	/**
	 * Dates are held by reference: the getters return the same instance, so changing it alters
	 * this object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Boxed Integer, so null is possible. The mapper's state updates take the new state in a
	 * parameter map, not from this field.
	 */
	private Integer dataState;
	/**
	 * Stored as given; no check for null or blank.
	 */
	private String tenantCode;

	public Integer getIdpmId() {
		return idpmId;
	}

	public void setIdpmId(Integer idpmId) {
		this.idpmId = idpmId;
	}

	public String getIdpmCode() {
		return idpmCode;
	}

	public void setIdpmCode(String idpmCode) {
		this.idpmCode = idpmCode;
	}

	public String getIdpmName() {
		return idpmName;
	}

	public void setIdpmName(String idpmName) {
		this.idpmName = idpmName;
	}

	public String getIdpmType() {
		return idpmType;
	}

	public void setIdpmType(String idpmType) {
		this.idpmType = idpmType;
	}

	public String getIdpmApi() {
		return idpmApi;
	}

	public void setIdpmApi(String idpmApi) {
		this.idpmApi = idpmApi;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	public String getDataParam() {
		return dataParam;
	}

	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
	}

	public String getDataCom() {
		return dataCom;
	}

	public void setDataCom(String dataCom) {
		this.dataCom = dataCom;
	}

	public String getIdpmOldtxt() {
		return idpmOldtxt;
	}

	public void setIdpmOldtxt(String idpmOldtxt) {
		this.idpmOldtxt = idpmOldtxt;
	}

	public String getIdpmNewtxt() {
		return idpmNewtxt;
	}

	public void setIdpmNewtxt(String idpmNewtxt) {
		this.idpmNewtxt = idpmNewtxt;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
