/*
 * Holds one product placement record that ties a product, a customer, a department and a province
 * to a placement type, a sell flag, a state and a date, along with a request id, a tenant code and
 * a few unlabelled extras. Each accessor stores or returns its value unchanged, so fields left
 * unset are null and no call order is needed.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class SksSourceProdDomain extends BaseDomain implements Serializable{
	@ColumnName("id值")
	private String id;     //id值
	@ColumnName("投放类型")
	private String throwtype;               //投放类型
	@ColumnName("省份")
	private String province;                //省份
	/**
	 * The sell flag is free text; nothing limits it to particular values.
	 */
	@ColumnName("可售禁售标志")
	private String sellflag;              //可售禁售标志
	@ColumnName("投放部门")
	private String deptid;                  //投放部门
	@ColumnName("客户ID")
	private String custid;               //客户ID
	/**
	 * The placement date is kept as a String, not a Date, so nothing parses or validates it and it
	 * keeps whatever format the caller stored.
	 */
	@ColumnName("投放日期")
	private String createdate;            //投放日期
	@ColumnName("requestid值code")
	private String requestid;          //requestid
	@ColumnName("产品ID值")
	private String prodid;           //产品ID
	/**
	 * The state is a free String under the same label as in the small-product record; nothing
	 * restricts its values.
	 */
	@ColumnName("投放状态")
	private String state;
	private Integer rn;
	private String applydept;
	@ColumnName("租户ID")
	private String tenantCode;              //租户ID
	private String memo;              //备注
	private String prodcode;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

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

	public String getCustid() {
		return custid;
	}

	public void setCustid(String custid) {
		this.custid = custid;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

	public String getProdid() {
		return prodid;
	}

	public void setProdid(String prodid) {
		this.prodid = prodid;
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

	public String getApplydept() {
		return applydept;
	}

	public void setApplydept(String applydept) {
		this.applydept = applydept;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getProdcode() {
		return prodcode;
	}

	public void setProdcode(String prodcode) {
		this.prodcode = prodcode;
	}
}
