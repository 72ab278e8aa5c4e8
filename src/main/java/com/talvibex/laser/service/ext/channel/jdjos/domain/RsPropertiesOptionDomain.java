/*
 * Holds one selectable option of a product property. It keeps no reference to a property object;
 * the only link is the propertiesCode value, which carries the same name as the code field of
 * RsPropertiesDomain.
 */
package com.talvibex.laser.service.ext.channel.jdjos.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 *
 *属性选项Domain
 */
public class RsPropertiesOptionDomain extends BaseDomain implements Serializable {
    /**
     * Serialization version used when instances are serialized; changing it breaks reading older
     * serialized forms.
     */
    private static final long serialVersionUID = -1373535749724348969L;

    private Integer propertiesOptionId;
    @ColumnName("代码")
    private String propertiesOptionCode;
    @ColumnName("属性选项名称")
    private String propertiesOptionName;
    /**
     * Stored as given; nothing here checks it against any property record.
     */
    @ColumnName("属性代码")
    private String propertiesCode;
    @ColumnName("appcode")
    private String appmanageIcode;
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
