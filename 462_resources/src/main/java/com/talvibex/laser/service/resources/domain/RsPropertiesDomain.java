/*
 * Carries one property definition, with its codes, name, type flag, tenant and channel identifiers
 * and a list of option entries. Every member is a plain getter or setter with no checks or
 * defaults, so each field stays null until it is set.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class RsPropertiesDomain extends BaseDomain implements Serializable {

    /**
     * A fixed value keeps the serialized form stable across rebuilds; changing it makes instances
     * serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 3739088685324198338L;

    //自增列
    private Integer propertiesId;

    //代码
    @ColumnName("代码")
    private String propertiesCode;

    //属性名称
    @ColumnName("属性名称")
    private String propertiesName;

    //分类代码
    @ColumnName("分类代码")
    private String pntreeCode;

    //属性类型，0：可选，1：可输
    @ColumnName("属性类型，0：可选，1：可输")
    private String propertiesType;

    //appcode
    @ColumnName("appcode")
    private String appmanageIcode;

    //租户ID
    @ColumnName("租户ID")
    private String tenantCode;

    //渠道代码
    @ColumnName("渠道代码")
    private String channelCode;

    //渠道名称
    @ColumnName("渠道名称")
    private String channelName;


    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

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

    /**
     * Returns the raw string flag. By the field's label, "0" and "1" are the two meaningful values
     * and must be compared as strings, for example with "1".equals(type); nothing here rejects
     * other values or null.
     */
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

    private List<RsPropertiesOptionDomain> propertiesOptionList;

    public List<RsPropertiesOptionDomain> getPropertiesOptionList() {
        return propertiesOptionList;
    }

    public void setPropertiesOptionList(List<RsPropertiesOptionDomain> propertiesOptionList) {
        this.propertiesOptionList = propertiesOptionList;
    }
}
