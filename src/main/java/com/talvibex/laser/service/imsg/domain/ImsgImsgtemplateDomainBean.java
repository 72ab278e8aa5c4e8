/*
 * Serializable bean for a message template: id, code, name, description and content text, scoped
 * by a tenant code. It has plain getters and setters, apart from the trimming in setTenantCode.
 */
package com.talvibex.laser.service.imsg.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class ImsgImsgtemplateDomainBean extends BaseDomain implements Serializable{

    /**
     * Fixed serialVersionUID; altering it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 6266030984213035571L;

    private Integer imsgtemplateId;

    private String imsgtemplateCode;

    private String imsgtemplateName;

    private String imsgtemplateDes;

    /**
     * Template content is held as an unchecked String.
     */
    private String imsgtemplateContent;

    private String tenantCode;

    public Integer getImsgtemplateId() {
        return imsgtemplateId;
    }

    public void setImsgtemplateId(Integer imsgtemplateId) {
        this.imsgtemplateId = imsgtemplateId;
    }

    public String getImsgtemplateCode() {
        return imsgtemplateCode;
    }

    public void setImsgtemplateCode(String imsgtemplateCode) {
        this.imsgtemplateCode = imsgtemplateCode;
    }

    public String getImsgtemplateName() {
        return imsgtemplateName;
    }

    public void setImsgtemplateName(String imsgtemplateName) {
        this.imsgtemplateName = imsgtemplateName;
    }

    public String getImsgtemplateDes() {
        return imsgtemplateDes;
    }

    public void setImsgtemplateDes(String imsgtemplateDes) {
        this.imsgtemplateDes = imsgtemplateDes;
    }

    public String getImsgtemplateContent() {
        return imsgtemplateContent;
    }

    public void setImsgtemplateContent(String imsgtemplateContent) {
        this.imsgtemplateContent = imsgtemplateContent;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trims the tenant code and keeps null as null, so " T1 " and "T1" are stored the same.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
