/*
 * Holds one ex-factory price row of a price-adjustment request as plain mutable state, read and
 * written only through paired getters and setters with no checks or defaults. It mirrors the
 * department price row but has no department or rate fields. In place of a special price it
 * carries distprice, and it adds oaRequestid beside requestid. Fields carry @ColumnName labels,
 * and the class extends BaseDomain and is Serializable.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SksRespriceExfactorypriceDomain extends BaseDomain implements Serializable {

	@ColumnName("id值")
	private String id;

	@ColumnName("唯一标识")
	private String requestid;

	/**
	 * Kept separate from requestid: the two are never linked or copied into each other here, so
	 * each must be set on its own.
	 */
	@ColumnName("oarequestid")
	private String oaRequestid;

	/**
	 * Boxed, so it is null until setRn runs, and unboxing it before then throws a
	 * NullPointerException.
	 */
	@ColumnName("行号")
	private Integer rn;

	@ColumnName("调价类型")
	private String changetype;

	@ColumnName("价格体系")
	private String channeltype;

	@ColumnName("产品")
	private String prodid;

	@ColumnName("成本价")
	private BigDecimal distprice;

	@ColumnName("基准价")
	private BigDecimal baseprice;

	/**
	 * The setters store, and the getters return, the same mutable Date instances, so edits made
	 * through a returned Date reach this object.
	 */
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

	public String getOaRequestid() {
		return oaRequestid;
	}

	public void setOaRequestid(String oaRequestid) {
		this.oaRequestid = oaRequestid;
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

	public BigDecimal getDistprice() {
		return distprice;
	}

	public void setDistprice(BigDecimal distprice) {
		this.distprice = distprice;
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
