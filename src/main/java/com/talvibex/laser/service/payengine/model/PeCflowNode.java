/*
 * Mutable bean for one flow node with several code strings (cflowCode, cflowNodeCode,
 * cflowNodeParentcode, cflowNodeNextcode) and two condition and parameter pairs. It also holds a
 * cflowPserviceCode named like PeCflowPservice's field, plus flags kept as text. Every accessor is
 * a plain get or set. Nothing here checks that the codes match any existing node or service, and
 * string fields are never trimmed or parsed.
 */
package com.talvibex.laser.service.payengine.model;

import java.util.Date;

public class PeCflowNode {
    private String cflowCode;
    /**
     * Just a string; nothing here checks it against any node's cflowNodeCode, and null or an empty
     * string is stored as given.
     */
    private String cflowNodeNextcode;
    /**
     * Callcon and callparam form one pair, and Scallcon and Scallparam form a second pair with
     * separate fields; setting one pair leaves the other unchanged.
     */
    private String cflowNodeCallcon;
    private String cflowNodeCallparam;
    private String cflowNodeScallcon;
    private String cflowNodeScallparam;
    private String tenantCode;
    /**
     * Boxed, so it is null until set; compare it with equals or after a null check.
     */
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;
    private String cflowNodeCode;
    private String cflowNodeParentcode;
    private Integer cflowNodeId;
    /**
     * Same name as PeCflowPservice.cflowPserviceCode; the node stores only this code, not a
     * service object.
     */
    private String cflowPserviceCode;
    /**
     * cflowNodeStart, cflowNodeAsyn and cflowNodeCondition are Strings, not booleans, so any text,
     * including null, is accepted and how to read it is left to the caller.
     */
    private String cflowNodeStart;
    /**
     * Held as text, so ordering nodes by this value as strings puts "10" before "9"; parse it to a
     * number first if numeric order is needed.
     */
    private String cflowNodeIndex;
    /**
     * Shares its name with fields on PeCflowPservice and PeProtCruleInfoDomain; each class stores
     * its own separate copy.
     */
    private String dicActorCode;
    private String cflowNodeAsyn;
    private String cflowNodeCondition;

    public String getCflowCode() {
        return cflowCode;
    }

    public void setCflowCode(String cflowCode) {
        this.cflowCode = cflowCode;
    }

    public String getCflowNodeNextcode() {
        return cflowNodeNextcode;
    }

    public void setCflowNodeNextcode(String cflowNodeNextcode) {
        this.cflowNodeNextcode = cflowNodeNextcode;
    }

    public String getCflowNodeCallcon() {
        return cflowNodeCallcon;
    }

    public void setCflowNodeCallcon(String cflowNodeCallcon) {
        this.cflowNodeCallcon = cflowNodeCallcon;
    }

    public String getCflowNodeCallparam() {
        return cflowNodeCallparam;
    }

    public void setCflowNodeCallparam(String cflowNodeCallparam) {
        this.cflowNodeCallparam = cflowNodeCallparam;
    }

    public String getCflowNodeScallcon() {
        return cflowNodeScallcon;
    }

    public void setCflowNodeScallcon(String cflowNodeScallcon) {
        this.cflowNodeScallcon = cflowNodeScallcon;
    }

    public String getCflowNodeScallparam() {
        return cflowNodeScallparam;
    }

    public void setCflowNodeScallparam(String cflowNodeScallparam) {
        this.cflowNodeScallparam = cflowNodeScallparam;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getCflowNodeCode() {
        return cflowNodeCode;
    }

    public void setCflowNodeCode(String cflowNodeCode) {
        this.cflowNodeCode = cflowNodeCode;
    }

    public String getCflowNodeParentcode() {
        return cflowNodeParentcode;
    }

    public void setCflowNodeParentcode(String cflowNodeParentcode) {
        this.cflowNodeParentcode = cflowNodeParentcode;
    }

    public Integer getCflowNodeId() {
        return cflowNodeId;
    }

    public void setCflowNodeId(Integer cflowNodeId) {
        this.cflowNodeId = cflowNodeId;
    }

    public String getCflowPserviceCode() {
        return cflowPserviceCode;
    }

    public void setCflowPserviceCode(String cflowPserviceCode) {
        this.cflowPserviceCode = cflowPserviceCode;
    }

    public String getCflowNodeStart() {
        return cflowNodeStart;
    }

    public void setCflowNodeStart(String cflowNodeStart) {
        this.cflowNodeStart = cflowNodeStart;
    }

    public String getCflowNodeIndex() {
        return cflowNodeIndex;
    }

    public void setCflowNodeIndex(String cflowNodeIndex) {
        this.cflowNodeIndex = cflowNodeIndex;
    }

    public String getDicActorCode() {
        return dicActorCode;
    }

    public void setDicActorCode(String dicActorCode) {
        this.dicActorCode = dicActorCode;
    }

    public String getCflowNodeAsyn() {
        return cflowNodeAsyn;
    }

    public void setCflowNodeAsyn(String cflowNodeAsyn) {
        this.cflowNodeAsyn = cflowNodeAsyn;
    }

    public String getCflowNodeCondition() {
        return cflowNodeCondition;
    }

    public void setCflowNodeCondition(String cflowNodeCondition) {
        this.cflowNodeCondition = cflowNodeCondition;
    }
}
