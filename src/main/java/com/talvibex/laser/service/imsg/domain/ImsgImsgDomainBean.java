/*
 * Serializable transfer bean for one imsg record. It holds the record's codes, subject and type,
 * the sender and receiver codes and names, a check flag, content, an extension string and a tenant
 * code. It only holds values, and setTenantCode is the one method that changes its input.
 */
package com.talvibex.laser.service.imsg.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class ImsgImsgDomainBean extends BaseDomain implements Serializable{

    /**
     * Fixed serialVersionUID: changing it makes instances serialized earlier fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 4746297212438094610L;

    /**
     * Boxed Integer, so it is null until set; unboxing a null to int throws NullPointerException.
     */
    private Integer imsgId;

    @ColumnName("流水")
    private String imsgCode;

    @ColumnName("主题")
    private String imsgSubject;

    @ColumnName("信息类型")
    private String imsgType;

    @ColumnName("发送人")
    private String imsgSuserCode;

    @ColumnName("发送人名称")
    private String imsgSuserName;

    @ColumnName("接受人")
    private String imsgAuserCode;

    @ColumnName("接受人名称")
    private String imsgAuserName;

    /**
     * The flag is a String, so the 0 and 1 values named in its annotation must be compared as
     * text.
     */
    @ColumnName("检查标志（用于描述是否可以直接置为已完成，0可直接置完结状态1需要外部置完结状态）")
    private String imsgCheckFlag;

    @ColumnName("流水")
    private String manualmsgCode;

    @ColumnName("内容")
    private String imsgContent;

    /**
     * Holds JSON as a raw String; nothing in this bean parses or checks it.
     */
    @ColumnName("扩展信息MAPjson")
    private String imsgExp;

    private String tenantCode;

    public Integer getImsgId() {
        return imsgId;
    }

    public void setImsgId(Integer imsgId) {
        this.imsgId = imsgId;
    }

    public String getImsgCode() {
        return imsgCode;
    }

    public void setImsgCode(String imsgCode) {
        this.imsgCode = imsgCode;
    }

    public String getImsgSubject() {
        return imsgSubject;
    }

    public void setImsgSubject(String imsgSubject) {
        this.imsgSubject = imsgSubject;
    }

    public String getImsgType() {
        return imsgType;
    }

    public void setImsgType(String imsgType) {
        this.imsgType = imsgType;
    }

    public String getImsgSuserCode() {
        return imsgSuserCode;
    }

    public void setImsgSuserCode(String imsgSuserCode) {
        this.imsgSuserCode = imsgSuserCode;
    }

    public String getImsgSuserName() {
        return imsgSuserName;
    }

    public void setImsgSuserName(String imsgSuserName) {
        this.imsgSuserName = imsgSuserName;
    }

    public String getImsgAuserCode() {
        return imsgAuserCode;
    }

    public void setImsgAuserCode(String imsgAuserCode) {
        this.imsgAuserCode = imsgAuserCode;
    }

    public String getImsgAuserName() {
        return imsgAuserName;
    }

    public void setImsgAuserName(String imsgAuserName) {
        this.imsgAuserName = imsgAuserName;
    }

    public String getImsgCheckFlag() {
        return imsgCheckFlag;
    }

    public void setImsgCheckFlag(String imsgCheckFlag) {
        this.imsgCheckFlag = imsgCheckFlag;
    }

    public String getManualmsgCode() {
        return manualmsgCode;
    }

    public void setManualmsgCode(String manualmsgCode) {
        this.manualmsgCode = manualmsgCode;
    }

    public String getImsgContent() {
        return imsgContent;
    }

    public void setImsgContent(String imsgContent) {
        this.imsgContent = imsgContent;
    }

    public String getImsgExp() {
        return imsgExp;
    }

    public void setImsgExp(String imsgExp) {
        this.imsgExp = imsgExp;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trims surrounding whitespace so padded tenant codes match unpadded ones, e.g. " T1 " is
        // stored as "T1". A null stays null and does not become an empty string.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
