/*
 * Holds one image batch upload record as seven fields with paired accessors. Nothing is derived or
 * validated, so each value, null included, is read back exactly as it was set. The original file
 * location and the local image path are kept as two separate strings, and each record carries its
 * own member and tenant codes.
 */
package com.talvibex.laser.service.da.domain;

/**
 * 图片批量上传记录
 */
public class FileBigBatchUploadDomain {
    /** 批量上传标识 */
    private Integer id;
    /** 原文件路径 */
    private String fileUrl;
    /** 图片本地URL */
    private String imgPath;
    /** 数据状态 */
    private String dataState;
    /** 文件种类 */
    private String fileType;
    /** 用户代码 */
    private String memberCode;
    /** 租户代码 */
    private String tenantCode;

    public Integer getId() {
        return id;
    }

    /**
     * The id is a boxed Integer, so a record can hold null here, and unboxing that null to an int
     * throws NullPointerException.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getDataState() {
        return dataState;
    }

    /**
     * The state is free text; no set of allowed values is checked in this class.
     */
    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
