/*
 * Carries input for the save and update calls of BsProvinceService. It holds a province's id,
 * code, name and remark, the larger region it belongs to, an app code, a tenant and a data state.
 * Values are stored as given, with no checks or defaults.
 */
package com.talvibex.laser.service.basicsetting.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 省份
 * <p>Title:BsProvinceDomain</p>
 */
public class BsProvinceDomain extends  BaseDomain implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable across recompiles while the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 8422004484624935059L;

	@ColumnName("自增列")
    private Integer provinceId;

    @ColumnName("省份代码")
    private String provinceCode;

    /**
     * The field and its accessors are spelled provincName, so bean copies or maps keyed by
     * property name must use that spelling, not provinceName.
     */
    @ColumnName("省份名称")
    private String provincName;

    @ColumnName("备注")
    private String provincRemark;

    /**
     * Code and name of the larger region, labelled 大区; both are stored separately and never
     * checked against each other.
     */
    @ColumnName("大区代码")
    private String perganaCode;

    @ColumnName("大区名称")
    private String perganaName;

    @ColumnName("appcode")
    private String appmanageIcode;

    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvincName() {
        return provincName;
    }

    public void setProvincName(String provincName) {
        this.provincName = provincName;
    }

    public String getProvincRemark() {
        return provincRemark;
    }

    public void setProvincRemark(String provincRemark) {
        this.provincRemark = provincRemark;
    }

    public String getPerganaCode() {
        return perganaCode;
    }

    public void setPerganaCode(String perganaCode) {
        this.perganaCode = perganaCode;
    }

    public String getPerganaName() {
        return perganaName;
    }

    public void setPerganaName(String perganaName) {
        this.perganaName = perganaName;
    }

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

	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
