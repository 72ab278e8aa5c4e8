/*
 * Holds a freight template's code, name, type and tenant together with a free text value, as a
 * bare bean of four fields without annotations plus one annotated code field. Unlike the domain
 * classes, it neither extends BaseDomain nor implements Serializable.
 */
package com.talvibex.laser.service.logistics.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;

public class WlFreightExpNew {
    private String freightTemName;
    private String freightType;
    private String tenantCode;
    private String targetStr;

    public String getFreightExpCode() {
        return freightExpCode;
    }

    public void setFreightExpCode(String freightExpCode) {
        this.freightExpCode = freightExpCode;
    }

    @ColumnName("代码")
    private String freightExpCode;

    public String getTargetStr() {
        return targetStr;
    }

    public void setTargetStr(String targetStr) {
        this.targetStr = targetStr;
    }

    public String getFreightTemName() {
        return freightTemName;
    }

    public void setFreightTemName(String freightTemName) {
        this.freightTemName = freightTemName;
    }

    public String getFreightType() {
        return freightType;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
