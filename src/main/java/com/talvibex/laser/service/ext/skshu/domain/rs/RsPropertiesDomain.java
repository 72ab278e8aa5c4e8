/*
 * Holds one attribute record, linked to a category by pntreeCode, together with the option records
 * that belong to it. It is a plain mutable bean with no logic, and nesting the option list lets an
 * attribute and its options travel as one object. Only the labelled fields carry @ColumnName;
 * propertiesId and the option list do not.
 */
package com.talvibex.laser.service.ext.skshu.domain.rs;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * 属性
 * */
public class RsPropertiesDomain extends BaseDomain implements Serializable{

    /**
     * Fixed serial id; changing it breaks deserialization of earlier serialized forms.
     */
    private static final long serialVersionUID = 3739088685324198338L;
    /**属性ID*/
    private Integer propertiesId;

    /** 代码 */
    @ColumnName("代码")
    private String propertiesCode;

    /** 属性名称 */
    @ColumnName("属性名称")
    private String propertiesName;

    /** 分类代码 */
    @ColumnName("分类代码")
    private String pntreeCode;

    /** 属性类型，0：可选，1：可输 */
    @ColumnName("属性类型，0：可选，1：可输")
    private String propertiesType;

    /**appcode*/
    @ColumnName("appcode")
    private String appmanageIcode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Holds option entries whose propertiesCode is meant to match this attribute's code; that link
     * is not checked here, and the list stays null until set.
     */
    private List<RsPropertiesOptionDomain> propertiesOptionList;


    public Integer getPropertiesId() {
        return propertiesId;
    }

    public void setPropertiesId(Integer propertiesId) {
        this.propertiesId = propertiesId;
    }

    public String getPropertiesCode() {
        return propertiesCode;
    }

    public void setPropertiesCode(String propertiesCode) {
        this.propertiesCode = propertiesCode;
    }

    public String getPropertiesName() {
        return propertiesName;
    }

    public void setPropertiesName(String propertiesName) {
        this.propertiesName = propertiesName;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getPropertiesType() {
        return propertiesType;
    }

    /**
     * Stored as a String, so the documented 0 and 1 arrive as "0" and "1"; any other text is
     * accepted unchanged.
     */
    public void setPropertiesType(String propertiesType) {
        this.propertiesType = propertiesType;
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

    public List<RsPropertiesOptionDomain> getPropertiesOptionList() {
        return propertiesOptionList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through the getter.
     */
    public void setPropertiesOptionList(List<RsPropertiesOptionDomain> propertiesOptionList) {
        this.propertiesOptionList = propertiesOptionList;
    }
}
