/*
 * Carries one province row as a serializable bean read and written through paired getters and
 * setters: its code, name and remark, the code and name of the larger region it belongs to, its
 * app code and its tenant.
 */
package com.talvibex.laser.service.ext.channel.xfs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class BsProvinceDomain extends BaseDomain implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible changes such
	 * as adding a field, which then deserializes as null.
	 */
	private static final long serialVersionUID = 8422004484624935059L;
	@ColumnName("自增列")
	private Integer provinceId;
	@ColumnName("省份代码")
	private String provinceCode;
	@ColumnName("省份名称")
	private String provincName;
	@ColumnName("备注")
	private String provincRemark;
	/**
	 * The region code and name are set separately, and nothing here checks that they agree.
	 */
	@ColumnName("大区代码")
	private String perganaCode;
	@ColumnName("大区名称")
	private String perganaName;
	@ColumnName("appcode")
	private String appmanageIcode;
	@ColumnName("租户ID")
	private String tenantCode;


	/**
	 *自增列
	 */
	public Integer getProvinceId() {
		return provinceId;
	}

	/**
	*自增列
	*/
	public void setProvinceId(Integer provinceId) {
		this.provinceId = provinceId;
	}

	/**
	 *省份代码
	 */
	public String getProvinceCode() {
		return provinceCode;
	}

	/**
	*省份代码
	*/
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	/**
	 *省份名称
	 */
	public String getProvincName() {
		return provincName;
	}

	/**
	*省份名称
	*/
	public void setProvincName(String provincName) {
		this.provincName = provincName;
	}

	/**
	 *备注
	 */
	public String getProvincRemark() {
		return provincRemark;
	}

	/**
	*备注
	*/
	public void setProvincRemark(String provincRemark) {
		this.provincRemark = provincRemark;
	}

	/**
	 *大区代码
	 */
	public String getPerganaCode() {
		return perganaCode;
	}

	/**
	*大区代码
	*/
	public void setPerganaCode(String perganaCode) {
		this.perganaCode = perganaCode;
	}

	/**
	 *大区名称
	 */
	public String getPerganaName() {
		return perganaName;
	}

	/**
	*大区名称
	*/
	public void setPerganaName(String perganaName) {
		this.perganaName = perganaName;
	}

	/**
	 * Like the other accessors, these store and return values as given, with no null or format
	 * check.
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
