/*
 * Holds one option of a specification. It stores both the spec code and the group code as plain
 * Strings and holds no object reference, so the caller must set both. Nothing here checks that
 * they agree with the spec's own specGroupCode.
 */
package com.talvibex.laser.service.ext.channel.jdjos.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 *
 *商品规格选项定义Domain
 */
public class RsSpecOptionDomain extends BaseDomain implements Serializable {
    /**
     * Serialization version; keep it stable so previously serialized options remain readable.
     */
    private static final long serialVersionUID = -1069050135303069333L;

    private Integer specOptionId;
    @ColumnName("代码")
    private String specOptionCode;
    @ColumnName("规格选项名称")
    private String specOptionName;
    /**
     * A copy of the group code kept alongside specCode; setting one does not update the other.
     */
    @ColumnName("规格组代码")
    private String specGroupCode;
    @ColumnName("规格代码")
    private String specCode;
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getSpecOptionId() {
        return specOptionId;
    }

    public void setSpecOptionId(Integer specOptionId) {
        this.specOptionId = specOptionId;
    }

    public String getSpecOptionCode() {
        return specOptionCode;
    }

    public void setSpecOptionCode(String specOptionCode) {
        this.specOptionCode = specOptionCode;
    }

    public String getSpecOptionName() {
        return specOptionName;
    }

    public void setSpecOptionName(String specOptionName) {
        this.specOptionName = specOptionName;
    }

    public String getSpecGroupCode() {
        return specGroupCode;
    }

    public void setSpecGroupCode(String specGroupCode) {
        this.specGroupCode = specGroupCode;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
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
