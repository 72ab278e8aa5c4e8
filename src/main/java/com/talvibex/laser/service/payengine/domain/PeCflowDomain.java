/*
 * Mutable holder for one record identified by cflowId and cflowCode, carrying tenantCode,
 * dicPaypdCode, a dataState, creation and modification dates, and a list of PeCflowNode entries.
 * Accessors read and write the fields directly, with no checks.
 */
package com.talvibex.laser.service.payengine.domain;

import com.talvibex.laser.service.payengine.model.PeCflowNode;
import java.util.Date;
import java.util.List;

public class PeCflowDomain {
    /**
     * The boxed Integer fields here are null until set, so unboxing getCflowId() or getDataState()
     * into an int before they are assigned throws NullPointerException.
     */
    private Integer cflowId;
    private Integer dataState;
    /**
     * Date objects are stored and returned as the same instance, so calling setTime on a returned
     * Date changes the value held here.
     */
    private Date gmtCreate;
    private Date gmtModified;
    private String dicPaypdCode;
    private String tenantCode;
    private String cflowCode;
    /**
     * The list is kept by reference and starts as null, not empty, so readers must check for null
     * before iterating it.
     */
    private List<PeCflowNode> peCflowNode;

    public Integer getCflowId() {
        return cflowId;
    }

    public void setCflowId(Integer cflowId) {
        this.cflowId = cflowId;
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

    public String getDicPaypdCode() {
        return dicPaypdCode;
    }

    public void setDicPaypdCode(String dicPaypdCode) {
        this.dicPaypdCode = dicPaypdCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getCflowCode() {
        return cflowCode;
    }

    public void setCflowCode(String cflowCode) {
        this.cflowCode = cflowCode;
    }

    public List<PeCflowNode> getPeCflowNode() {
        return peCflowNode;
    }

    public void setPeCflowNode(List<PeCflowNode> peCflowNode) {
        this.peCflowNode = peCflowNode;
    }
}
