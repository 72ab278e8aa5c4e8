/*
 * Holds one file-list record as a serializable bean whose fields are read and written only through
 * getters and setters, on top of whatever BaseDomain adds.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class FmFilelistDomainBean extends BaseDomain implements  Serializable{
  
    /**
     * Serialized forms stay readable only while this value is unchanged.
     */
    private static final long serialVersionUID = 5593877424565449719L;
    
    /**
     * Boxed Integer, so an unset id reads back as null rather than zero.
     */
    private Integer filelistId;

    private String fileCode;

    private String filelistPath;

    private Integer fchannelType;

    private String fchannelCode;

    private String tenantCode;


    public Integer getFilelistId() {
        return filelistId;
    }

    public void setFilelistId(Integer filelistId) {
        this.filelistId = filelistId;
    }

    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public String getFilelistPath() {
        return filelistPath;
    }

    public void setFilelistPath(String filelistPath) {
        this.filelistPath = filelistPath;
    }

    public Integer getFchannelType() {
        return this.fchannelType;
    }

    public void setFchannelType(Integer fchannelType) {
        this.fchannelType = fchannelType;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Only this setter trims: " T01 " is stored as "T01", null stays null instead of throwing,
        // and the other string fields keep whitespace as given.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
