/*
 * Holds one record's values in a serializable object: an Integer id, a table and a column string,
 * a code and value pair, a remark, an Integer order and a tenant code. Every field starts as null
 * and is read and written through plain accessors. Only setTenantCode changes its input, by
 * trimming it.
 */
package com.talvibex.laser.service.oauthserver.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OsDdDomain extends BaseDomain implements Serializable {

	/**
	 * A fixed serialization id keeps previously serialized instances readable for as long as this
	 * value stays unchanged.
	 */
	private static final long serialVersionUID = -4005457080137455965L;

	public OsDdDomain() {        
    }
    private Integer ddId;
    private String ddTable;
    private String ddColumn;
    private String ddCode;
    private String ddValue;
    private String ddRemark;
    /**
     * ddOrder is an Integer, so it is null when no order is set, and any sort on it must allow for
     * that.
     */
    private Integer ddOrder;
    
    private String tenantCode;
	public Integer getDdId() {
		return ddId;
	}
	public void setDdId(Integer ddId) {
		this.ddId = ddId;
	}
	public String getDdTable() {
		return ddTable;
	}
	public void setDdTable(String ddTable) {
		this.ddTable = ddTable;
	}
	public String getDdColumn() {
		return ddColumn;
	}
	public void setDdColumn(String ddColumn) {
		this.ddColumn = ddColumn;
	}
	public String getDdCode() {
		return ddCode;
	}
	public void setDdCode(String ddCode) {
		this.ddCode = ddCode;
	}
	public String getDdValue() {
		return ddValue;
	}
	public void setDdValue(String ddValue) {
		this.ddValue = ddValue;
	}
	public String getDdRemark() {
		return ddRemark;
	}
	public void setDdRemark(String ddRemark) {
		this.ddRemark = ddRemark;
	}
	public Integer getDdOrder() {
		return ddOrder;
	}
	public void setDdOrder(Integer ddOrder) {
		this.ddOrder = ddOrder;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		// Keeps null as null instead of calling trim on it, so no NullPointerException is thrown;
		// for example " T01 " is stored as "T01".
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

}
