/*
 * Province record holding its numeric id, code, name, remark, region code and name, app code and
 * tenant. Each field has a ColumnName annotation whose value is a Chinese label, or "appcode" for
 * the app field.
 */
package com.talvibex.laser.service.exdate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 省份表domain
 */
public class BsProvinceDomain extends BaseDomain implements Serializable {
    /**
     * Fixed version id, so serialized instances stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = 8422004484624935059L;
    
    /**
     * A boxed Integer, so the id reads null until it is assigned.
     */
    @ColumnName("自增列")
    private Integer provinceId;//自增列
    
    @ColumnName("省份代码")
    private String provinceCode;//省份代码
    
    @ColumnName("省份名称")
    private String provincName;//省份名称
    
    @ColumnName("备注")
    private String provincRemark;//备注
    
    @ColumnName("大区代码")
    private String perganaCode;//大区代码
    
    @ColumnName("大区名称")
    private String perganaName;//大区名称
    
    /**
     * The annotation label "appcode" differs from the field name appmanageIcode; code that looks
     * fields up by either name must use the right one.
     */
    @ColumnName("appcode")
    private String appmanageIcode;//所属模块
    
    /**
     * Tenant code kept as a String, alongside the app code, on each province row.
     */
    @ColumnName("租户ID")
    private String tenantCode;//租户ID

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

}
