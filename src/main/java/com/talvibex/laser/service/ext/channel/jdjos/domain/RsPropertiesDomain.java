/*
 * Holds one product property definition, identified by propertiesCode and tied to its category by
 * pntreeCode. Its selectable values come as a nested list of RsPropertiesOptionDomain. Each option
 * refers back only through its own propertiesCode, not through an object reference.
 */
package com.talvibex.laser.service.ext.channel.jdjos.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 *
 *商品属性表Domain
 */
public class RsPropertiesDomain extends BaseDomain implements Serializable {
    /**
     * Serialization version; keep it stable across changes that must stay compatible with stored
     * instances.
     */
    private static final long serialVersionUID = 3739088685324198338L;

    private Integer propertiesId;
    @ColumnName("代码")
    private String propertiesCode;
    @ColumnName("属性名称")
    private String propertiesName;
    @ColumnName("分类代码")
    private String pntreeCode;
    /**
     * Kept as a String, so the choice between selectable and free input is tested against the text
     * "0" or "1"; no setter checks it.
     */
    @ColumnName("属性类型，0：可选，1：可输")
    private String propertiesType;
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;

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

    public void setPropertiesOptionList(List<RsPropertiesOptionDomain> propertiesOptionList) {
        this.propertiesOptionList = propertiesOptionList;
    }
}
