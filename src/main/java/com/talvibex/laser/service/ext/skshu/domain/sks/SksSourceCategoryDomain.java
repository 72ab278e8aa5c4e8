/*
 * Holds one row of a product placement record as plain mutable state, with paired getters and
 * setters and no checks or defaults. Most fields carry @ColumnName labels, but rn and categorycode
 * have none. The class extends BaseDomain and is Serializable.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class SksSourceCategoryDomain  extends BaseDomain implements Serializable {


	@ColumnName("id值")
    private String id;
	
	@ColumnName("投放类型")
    private String throwtype;
	
	@ColumnName("省份")
    private String province;
	
	/**
	 * sellflag is free text: no allowed values are checked here, so any string, empty or null, is
	 * kept.
	 */
	@ColumnName("可售禁售标志")
    private String sellflag;
	
	@ColumnName("投放部门")
    private String deptid;
	
	/**
	 * createdate is a String rather than a Date, so no date format is enforced: whatever text is
	 * set is returned unchanged, and callers parse it themselves.
	 */
	@ColumnName("投放日期")
    private String createdate;
	
	@ColumnName("产品类型")
    private String prodtype;
	
	@ColumnName("requestid值code")
    private String requestid;
	
	@ColumnName("投放状态")
    private String state;
	
	/**
	 * Boxed, so it is null until setRn runs, and unboxing it to int before then throws a
	 * NullPointerException.
	 */
	private Integer rn;
	
	@ColumnName("产品id")
    private String fprodid;

	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * Set only through its setter; nothing here fills it from fprodid, prodtype or any other
	 * field.
	 */
	private String categorycode;


	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getThrowtype() {
		return throwtype;
	}
	public void setThrowtype(String throwtype) {
		this.throwtype = throwtype;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getSellflag() {
		return sellflag;
	}
	public void setSellflag(String sellflag) {
		this.sellflag = sellflag;
	}
	public String getDeptid() {
		return deptid;
	}
	public void setDeptid(String deptid) {
		this.deptid = deptid;
	}
	public String getCreatedate() {
		return createdate;
	}
	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}
	public String getProdtype() {
		return prodtype;
	}
	public void setProdtype(String prodtype) {
		this.prodtype = prodtype;
	}
	public String getRequestid() {
		return requestid;
	}
	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public Integer getRn() {
		return rn;
	}
	public void setRn(Integer rn) {
		this.rn = rn;
	}
	public String getFprodid() {
		return fprodid;
	}
	public void setFprodid(String fprodid) {
		this.fprodid = fprodid;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getCategorycode() {
		return categorycode;
	}

	public void setCategorycode(String categorycode) {
		this.categorycode = categorycode;
	}
}
