/*
 * Holds one operation record as a mutable bean: an Integer id and type, code strings, a tenant,
 * two Date stamps, a memo, an Integer state and a name, each behind a plain getter and setter.
 * Nothing is derived or checked. Setters store what they are given, null included, and getters
 * return that same reference.
 */
package com.talvibex.laser.service.estate.model;

import com.talvibex.laser.service.estate.domain.EstPublicPoolOpDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * EstPublicPoolOp: row of the estate service's table (properties of EstPublicPoolOpDomain plus the row's own dates, memo and state).
 */
public class EstPublicPoolOp implements Serializable {

	/**
	 * Fixed at 1L, so Java serialization does not derive the number from the class's members, and
	 * a field added to the class reads back from older data as null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer publicPoolOpId;
	private String publicPoolOpCode;
	private String publicPoolCode;
	private String opBillno;
	private String parentCode;
	/**
	 * Compare with equals, not ==. Autoboxed values from -128 to 127 come from a shared cache, so
	 * two boxed 5s are ==, but two boxed 200s are usually distinct objects and == gives false.
	 */
	private Integer publicPoolOpType;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getPublicPoolOpId() {
		return publicPoolOpId;
	}

	public void setPublicPoolOpId(Integer publicPoolOpId) {
		this.publicPoolOpId = publicPoolOpId;
	}

	public String getPublicPoolOpCode() {
		return publicPoolOpCode;
	}

	public void setPublicPoolOpCode(String publicPoolOpCode) {
		this.publicPoolOpCode = publicPoolOpCode;
	}

	public String getPublicPoolCode() {
		return publicPoolCode;
	}

	public void setPublicPoolCode(String publicPoolCode) {
		this.publicPoolCode = publicPoolCode;
	}

	public String getOpBillno() {
		return opBillno;
	}

	public void setOpBillno(String opBillno) {
		this.opBillno = opBillno;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public Integer getPublicPoolOpType() {
		return publicPoolOpType;
	}

	public void setPublicPoolOpType(Integer publicPoolOpType) {
		this.publicPoolOpType = publicPoolOpType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
	/**
	 * Handled like the fields above; setting it leaves publicPoolOpType and publicPoolOpCode
	 * unchanged.
	 */
	private String opName;

	public String getOpName() {
		return opName;
	}

	public void setOpName(String opName) {
		this.opName = opName;
	}
}
