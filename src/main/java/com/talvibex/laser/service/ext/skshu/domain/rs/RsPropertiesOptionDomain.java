/*
 * Holds one option of an attribute as a plain mutable bean, tied to its attribute by
 * propertiesCode and nested in RsPropertiesDomain's option list. Only the labelled fields carry
 * @ColumnName; propertiesOptionId has none.
 */
package com.talvibex.laser.service.ext.skshu.domain.rs;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 属性选项
 */
public class RsPropertiesOptionDomain extends BaseDomain implements Serializable{

    /**
     * Fixed serial id; altering it stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = -1373535749724348969L;
    /**
     * Numeric id kept apart from the string code; it has no column label and is null until set.
     */
    private Integer propertiesOptionId;

    /** 代码 */
    @ColumnName("代码")
    private String propertiesOptionCode;

    /** 属性选项名称 */
    @ColumnName("属性选项名称")
    private String propertiesOptionName;

    /** 属性代码 */
    @ColumnName("属性代码")
    private String propertiesCode;

    /**appcode*/
    @ColumnName("appcode")
    private String appmanageIcode;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getPropertiesOptionId() {
        return propertiesOptionId;
    }

    public void setPropertiesOptionId(Integer propertiesOptionId) {
        this.propertiesOptionId = propertiesOptionId;
    }

    public String getPropertiesOptionCode() {
        return propertiesOptionCode;
    }

    public void setPropertiesOptionCode(String propertiesOptionCode) {
        this.propertiesOptionCode = propertiesOptionCode;
    }

    public String getPropertiesOptionName() {
        return propertiesOptionName;
    }

    public void setPropertiesOptionName(String propertiesOptionName) {
        this.propertiesOptionName = propertiesOptionName;
    }

    public String getPropertiesCode() {
        return propertiesCode;
    }

    /**
     * Links the option to its attribute; nothing here checks that the code names an existing
     * attribute or matches the list that holds this option.
     */
    public void setPropertiesCode(String propertiesCode) {
        this.propertiesCode = propertiesCode;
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
