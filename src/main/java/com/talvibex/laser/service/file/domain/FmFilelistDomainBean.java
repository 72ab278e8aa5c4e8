/*
 * Serializable bean extending BaseDomain for one file-list entry: entry id and file code, physical
 * path, channel type, push mode and code, an outside-system code and tenant. Accessors are plain,
 * and fields are null until set.
 */
package com.talvibex.laser.service.file.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class FmFilelistDomainBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 5006081115546998622L;
	private Integer filelistId;

    /**
     * fileCode and fchannelCode both carry the label "代码", so the labels alone do not tell the two
     * codes apart.
     */
    @ColumnName("代码")
    private String fileCode;

    private Integer fchannelPush;

    @ColumnName("物理路径")
    private String filelistPath;

    /**
     * Integer, while the FileConstants channel type codes are Strings, so convert before
     * comparing; the label lists only 0 and 1.
     */
    @ColumnName("0FTP1本地")
    private Integer fchannelType;

    @ColumnName("代码")
    private String fchannelCode;

    @ColumnName("外系统代码")
    private String filelistOcode;

    @ColumnName("租户ID")
    private String tenantCode;


    public Integer getFchannelPush() {
        return fchannelPush;
    }

    public void setFchannelPush(Integer fchannelPush) {
        this.fchannelPush = fchannelPush;
    }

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
        return fchannelType;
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

    public String getFilelistOcode() {
        return filelistOcode;
    }

    public void setFilelistOcode(String filelistOcode) {
        this.filelistOcode = filelistOcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
