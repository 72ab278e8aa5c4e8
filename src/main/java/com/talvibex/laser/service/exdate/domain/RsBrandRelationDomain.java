/*
 * Describes a brand relation row as a BaseDomain subclass: its own code, the brand code and name,
 * a category code, an app code and the tenant. Every field except the id carries a @ColumnName
 * label, and each accessor just reads or writes one field.
 */
package com.talvibex.laser.service.exdate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RsBrandRelationDomain extends BaseDomain implements Serializable {
    /**
     * The fixed serialVersionUID lets earlier serialized instances still be read after compatible
     * field changes; change it only to make them unreadable.
     */
    private static final long serialVersionUID = 1817679596836802128L;
    private Integer brandRelationId;

    @ColumnName("代码")
    private String brandRelationCode;

    @ColumnName("品牌代码")
    private String brandCode;

    @ColumnName("大类代码")
    private String pntreeCode;

    @ColumnName("appcode")
    private String appmanageIcode;

    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("品牌名称")
    private String brandName;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Integer getBrandRelationId() {
        return brandRelationId;
    }

    public void setBrandRelationId(Integer brandRelationId) {
        this.brandRelationId = brandRelationId;
    }

    public String getBrandRelationCode() {
        return brandRelationCode;
    }

    public void setBrandRelationCode(String brandRelationCode) {
        this.brandRelationCode = brandRelationCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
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

    /**
     * Each setter stores its argument as given; null is accepted and clears the field.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
