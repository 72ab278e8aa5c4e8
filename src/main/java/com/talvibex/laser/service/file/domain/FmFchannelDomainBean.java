/*
 * Serializable storage channel bean extending BaseDomain: a code and name, the file sort it
 * serves, channel type and push mode, path, file name, address, port, user, password, parameters,
 * remark, tenant and timestamps. Most fields carry a Chinese @ColumnName label. Accessors are
 * plain, with no validation or defaults, so every field is null until set.
 */
package com.talvibex.laser.service.file.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class FmFchannelDomainBean extends BaseDomain implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 8621703050493905852L;
	private Integer fchannelId;

    @ColumnName("代码")
    private String fchannelCode;

    @ColumnName("名称")
    private String fchannelName;

    /**
     * A String, so it can hold sort codes such as FileConstants.FILE_SORT_FILE_11 without
     * conversion.
     */
    @ColumnName("分类业务分类上传文件的分类(具体由需要使用的业务来定义)：SDK等根据这个信息获取T_VFO_FCHANNEL设置的存储管道定义")
    private String fileSort;

    /**
     * The label lists only 0 to 2, while FileConstants defines codes up to "6", and nothing here
     * restricts the value. Because this field is Integer and the constants are Strings, compare
     * after conversion: Integer.valueOf(FileConstants.FCHANNEL_TYPE_LOCAL) is 1, which equals a
     * stored 1.
     */
    @ColumnName("0FTP1本地2OSS")
    private Integer fchannelType;

    /**
     * Per the label 0 or 1, but any Integer or null is accepted.
     */
    @ColumnName("0直接推送1异步推送")
    private Integer fchannelPush;

    @ColumnName("目录")
    private String fchannelPath;

    private String fchannelFilename;

    @ColumnName("地址")
    private String fchannelUrl;

    /**
     * An unset port stays null, and unboxing it to int throws NullPointerException.
     */
    @ColumnName("端口")
    private Integer fchannelPort;

    @ColumnName("用户名")
    private String fchannelUser;

    @ColumnName("密码")
    private String fchannelPasswd;

    @ColumnName("参数")
    private String fchannelParam;

    @ColumnName("描述")
    private String fchannelRemark;

    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * getGmtCreate and getGmtModified return the same mutable Date instances the bean holds, so a
     * caller that changes one changes this bean; copy before modifying.
     */
    @ColumnName("创建时间")
    private Date gmtCreate;

    @ColumnName("修改时间")
    private Date gmtModified;

    public Date getGmtCreate() { return gmtCreate; }
    public void setGmtCreate(Date gmtCreate) { this.gmtCreate = gmtCreate; }
    public Date getGmtModified() { return gmtModified; }
    public void setGmtModified(Date gmtModified) { this.gmtModified = gmtModified; }


	public Integer getFchannelId() {
        return fchannelId;
    }

    public void setFchannelId(Integer fchannelId) {
        this.fchannelId = fchannelId;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getFchannelName() {
        return fchannelName;
    }

    public void setFchannelName(String fchannelName) {
        this.fchannelName = fchannelName;
    }

    public String getFileSort() {
        return fileSort;
    }

    public void setFileSort(String fileSort) {
        this.fileSort = fileSort;
    }

    public Integer getFchannelType() {
        return fchannelType;
    }

    public void setFchannelType(Integer fchannelType) {
        this.fchannelType = fchannelType;
    }

    public Integer getFchannelPush() {
        return fchannelPush;
    }

    public void setFchannelPush(Integer fchannelPush) {
        this.fchannelPush = fchannelPush;
    }

    public String getFchannelPath() {
        return fchannelPath;
    }

    public void setFchannelPath(String fchannelPath) {
        this.fchannelPath = fchannelPath;
    }

    public String getFchannelFilename() {
        return fchannelFilename;
    }

    public void setFchannelFilename(String fchannelFilename) {
        this.fchannelFilename = fchannelFilename;
    }

    public String getFchannelUrl() {
        return fchannelUrl;
    }

    public void setFchannelUrl(String fchannelUrl) {
        this.fchannelUrl = fchannelUrl;
    }

    public Integer getFchannelPort() {
        return fchannelPort;
    }

    public void setFchannelPort(Integer fchannelPort) {
        this.fchannelPort = fchannelPort;
    }

    public String getFchannelUser() {
        return fchannelUser;
    }

    public void setFchannelUser(String fchannelUser) {
        this.fchannelUser = fchannelUser;
    }

    public String getFchannelPasswd() {
        return fchannelPasswd;
    }

    public void setFchannelPasswd(String fchannelPasswd) {
        this.fchannelPasswd = fchannelPasswd;
    }

    public String getFchannelParam() {
        return fchannelParam;
    }

    public void setFchannelParam(String fchannelParam) {
        this.fchannelParam = fchannelParam;
    }

    public String getFchannelRemark() {
        return fchannelRemark;
    }

    public void setFchannelRemark(String fchannelRemark) {
        this.fchannelRemark = fchannelRemark;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
