/*
 * Holds one department price row of a price-adjustment request as plain mutable state. Each field
 * is set and read through its own getter and setter, with no validation, defaults or cross-field
 * checks. Fields carry @ColumnName labels, and the class extends BaseDomain and is Serializable,
 * so it can be passed to code that works on those types. Nothing here ties effectivedate to
 * enddate or deptrate to baseprice, so callers must keep any such rules.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SksRespriceDepartmentpriceDomain  extends BaseDomain implements Serializable {

	@ColumnName("id值")
	private String id;

	@ColumnName("requestid值code")
	private String requestid;

	@ColumnName("行号")
	private Integer rn;

	@ColumnName("调价类型")
	private String changetype;

	@ColumnName("价格体系")
	private String channeltype;

	@ColumnName("产品")
	private String prodid;

	@ColumnName("部门")
	private String deptid;

	/**
	 * Rate and price values use BigDecimal, so arithmetic done by callers stays exact in decimal.
	 * All three are null until set, and no scale or sign is enforced here.
	 */
	@ColumnName("部门价格比率")
	private BigDecimal deptrate;

	@ColumnName("特价")
	private BigDecimal sprice;

	@ColumnName("基准价")
	private BigDecimal baseprice;

	@ColumnName("生效日期")
	private Date effectivedate;

	@ColumnName("失效日期")
	private Date enddate;

	@ColumnName("业务状态")
	private String state;

	@ColumnName("版本")
	private String version;

	@ColumnName("租户ID")
	private String tenantCode;


	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getRequestid() {
		return requestid;
	}
	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}
	public Integer getRn() {
		return rn;
	}
	public void setRn(Integer rn) {
		this.rn = rn;
	}
	public String getChangetype() {
		return changetype;
	}
	public void setChangetype(String changetype) {
		this.changetype = changetype;
	}
	public String getChanneltype() {
		return channeltype;
	}
	public void setChanneltype(String channeltype) {
		this.channeltype = channeltype;
	}
	public String getProdid() {
		return prodid;
	}
	public void setProdid(String prodid) {
		this.prodid = prodid;
	}
	public String getDeptid() {
		return deptid;
	}
	public void setDeptid(String deptid) {
		this.deptid = deptid;
	}
	public BigDecimal getDeptrate() {
		return deptrate;
	}
	public void setDeptrate(BigDecimal deptrate) {
		this.deptrate = deptrate;
	}
	public BigDecimal getSprice() {
		return sprice;
	}
	public void setSprice(BigDecimal sprice) {
		this.sprice = sprice;
	}
	public BigDecimal getBaseprice() {
		return baseprice;
	}
	public void setBaseprice(BigDecimal baseprice) {
		this.baseprice = baseprice;
	}
	public Date getEffectivedate() {
		return effectivedate;
	}
	public void setEffectivedate(Date effectivedate) {
		this.effectivedate = effectivedate;
	}
	public Date getEnddate() {
		return enddate;
	}
	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
