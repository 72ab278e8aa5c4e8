/*
 * Holds one row of product shipping configuration as plain mutable state, with paired getters and
 * setters and no validation or defaults. Every value, including the quantity and count fields, is
 * a String, so callers parse numbers themselves and a blank or non-numeric value is stored as is.
 * Most fields carry @ColumnName labels, but id and requestid have none. The class extends
 * BaseDomain and is Serializable.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class SksSgConfigDomain  extends BaseDomain implements Serializable {
	
	private String id;


	private String requestid;


	@ColumnName("状态")
    private String tenantCode;

	@ColumnName("中类")
	private String cpzl;

	@ColumnName("中类编号")
	private String cpzlcode;

	@ColumnName("小类")
	private String cpxl;

	@ColumnName("小类编号")
	private String cpxlcode;

	@ColumnName("产品编号")
	private String bomid;

	@ColumnName("产品名称")
	private String bomiddesc;

	/**
	 * Held as text rather than a number: a value like "10" stays the string "10" until a caller
	 * converts it, and handling an empty or non-numeric string on conversion is left to the
	 * caller.
	 */
	@ColumnName("最低发货量")
	private String zdfhl;

	@ColumnName("整车发货量")
	private String zcfhl;

	@ColumnName("送货类型")
	private String shlx;

	/**
	 * Like the shipment quantities above, this count is text with no range check, so a negative,
	 * empty or null value is kept unchanged.
	 */
	@ColumnName("最大拆分次数")
	private String zdcfcs;

	@ColumnName("申请部门")
	private String sqbm;

	public String getSqbm() {
		return sqbm;
	}

	public void setSqbm(String sqbm) {
		this.sqbm = sqbm;
	}

	public String getZdcfcs() {
		return zdcfcs;
	}

	public void setZdcfcs(String zdcfcs) {
		this.zdcfcs = zdcfcs;
	}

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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getCpzl() {
		return cpzl;
	}

	public void setCpzl(String cpzl) {
		this.cpzl = cpzl;
	}

	public String getCpzlcode() {
		return cpzlcode;
	}

	public void setCpzlcode(String cpzlcode) {
		this.cpzlcode = cpzlcode;
	}

	public String getCpxl() {
		return cpxl;
	}

	public void setCpxl(String cpxl) {
		this.cpxl = cpxl;
	}

	public String getCpxlcode() {
		return cpxlcode;
	}

	public void setCpxlcode(String cpxlcode) {
		this.cpxlcode = cpxlcode;
	}

	public String getBomid() {
		return bomid;
	}

	public void setBomid(String bomid) {
		this.bomid = bomid;
	}

	public String getBomiddesc() {
		return bomiddesc;
	}

	public void setBomiddesc(String bomiddesc) {
		this.bomiddesc = bomiddesc;
	}

	public String getZdfhl() {
		return zdfhl;
	}

	public void setZdfhl(String zdfhl) {
		this.zdfhl = zdfhl;
	}

	public String getZcfhl() {
		return zcfhl;
	}

	public void setZcfhl(String zcfhl) {
		this.zcfhl = zcfhl;
	}

	public String getShlx() {
		return shlx;
	}

	public void setShlx(String shlx) {
		this.shlx = shlx;
	}
}
