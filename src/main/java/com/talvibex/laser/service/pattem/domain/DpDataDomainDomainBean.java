/*
 * Carries a data domain's id, code, name, tenantCode and memo as a Serializable bean built on
 * BaseDomain, with plain accessors and no logic of its own.
 */
package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class DpDataDomainDomainBean extends BaseDomain implements Serializable {

    /**
     * Fixed at 1L, so Java serialization keeps matching this class after compatible field changes
     * instead of failing on a recomputed UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so null stands for no id instead of 0.
     */
    private Integer dataDomainId;

    private String dataDomainCode;

    private String dataDomainName;

    private String tenantCode;

    private String memo;

    public Integer getDataDomainId() {
        return dataDomainId;
    }

    public void setDataDomainId(Integer dataDomainId) {
        this.dataDomainId = dataDomainId;
    }

    public String getDataDomainCode() {
        return dataDomainCode;
    }

    public void setDataDomainCode(String dataDomainCode) {
        this.dataDomainCode = dataDomainCode;
    }

    public String getDataDomainName() {
        return dataDomainName;
    }

    public void setDataDomainName(String dataDomainName) {
        this.dataDomainName = dataDomainName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

}
