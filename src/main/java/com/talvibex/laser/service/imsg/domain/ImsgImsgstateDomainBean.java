/*
 * Serializable bean that links an imsg code and type to a receiver user code under a tenant, with
 * its own id and code. No field is annotated, and only setTenantCode alters what it is given.
 */
package com.talvibex.laser.service.imsg.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class ImsgImsgstateDomainBean extends BaseDomain implements Serializable{

    /**
     * Fixed serialVersionUID; changing it breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = -7765326041677392928L;

    private Integer imsgstateId;

    private String imsgstateCode;

    private String imsgCode;

    private String imsgType;

    private String imsgAuserCode;

    private String tenantCode;

    public Integer getImsgstateId() {
        return imsgstateId;
    }

    public void setImsgstateId(Integer imsgstateId) {
        this.imsgstateId = imsgstateId;
    }

    public String getImsgstateCode() {
        return imsgstateCode;
    }

    public void setImsgstateCode(String imsgstateCode) {
        this.imsgstateCode = imsgstateCode;
    }

    public String getImsgCode() {
        return imsgCode;
    }

    public void setImsgCode(String imsgCode) {
        this.imsgCode = imsgCode;
    }

    public String getImsgType() {
        return imsgType;
    }

    public void setImsgType(String imsgType) {
        this.imsgType = imsgType;
    }

    public String getImsgAuserCode() {
        return imsgAuserCode;
    }

    public void setImsgAuserCode(String imsgAuserCode) {
        this.imsgAuserCode = imsgAuserCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // A null stays null; any other value is trimmed, e.g. " T1 " is stored as "T1", so tenant
        // codes compare without padding.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
