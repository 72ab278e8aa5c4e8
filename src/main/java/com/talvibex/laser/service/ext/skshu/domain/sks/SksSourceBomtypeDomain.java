/*
 * Holds one row of a product type record as plain mutable state, with paired getters and setters
 * and no validation, defaults or derived values. uptype stores the parent type as a value only;
 * nothing here looks it up or checks that it exists, so callers build any hierarchy. Most fields
 * carry @ColumnName labels, and the class extends BaseDomain and is Serializable.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class SksSourceBomtypeDomain  extends BaseDomain implements Serializable {

	@ColumnName("id值")
	private String id;

	@ColumnName("requestid值code")
	private String requestid;
	
	@ColumnName("类别代码")
	private String typecode;
	
	@ColumnName("类别名称")
	private String typename;
	
	/**
	 * Held as a String, so any caller that orders by it compares text: under String.compareTo,
	 * "10" sorts before "2".
	 */
	@ColumnName("级别")
	private String typeleve;
	
	@ColumnName("档次")
	private String prodlevel;
	
	@ColumnName("品牌")
	private String prodbrand;
	
	@ColumnName("特性")
	private String prodkind;
	
	@ColumnName("上级类别")
	private String uptype;
	
	@ColumnName("显示名称")
	private String showname;
	
	@ColumnName("归属部门")
	private String orgunit;
	
	private Integer rn;

	@ColumnName("租户ID")
	private String tenantCode;

	private String bomtypecode;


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
	public String getTypecode() {
		return typecode;
	}
	public void setTypecode(String typecode) {
		this.typecode = typecode;
	}
	public String getTypename() {
		return typename;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}
	public String getTypeleve() {
		return typeleve;
	}
	public void setTypeleve(String typeleve) {
		this.typeleve = typeleve;
	}
	public String getProdlevel() {
		return prodlevel;
	}
	public void setProdlevel(String prodlevel) {
		this.prodlevel = prodlevel;
	}
	public String getProdbrand() {
		return prodbrand;
	}
	public void setProdbrand(String prodbrand) {
		this.prodbrand = prodbrand;
	}
	public String getProdkind() {
		return prodkind;
	}
	public void setProdkind(String prodkind) {
		this.prodkind = prodkind;
	}
	public String getUptype() {
		return uptype;
	}
	public void setUptype(String uptype) {
		this.uptype = uptype;
	}
	public String getShowname() {
		return showname;
	}
	public void setShowname(String showname) {
		this.showname = showname;
	}
	public String getOrgunit() {
		return orgunit;
	}
	public void setOrgunit(String orgunit) {
		this.orgunit = orgunit;
	}
	public Integer getRn() {
		return rn;
	}
	public void setRn(Integer rn) {
		this.rn = rn;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getBomtypecode() {
		return bomtypecode;
	}

	public void setBomtypecode(String bomtypecode) {
		this.bomtypecode = bomtypecode;
	}
}
