/*
 * Extends PeCflowNodeDomain with a children list of the same type, so instances can form a tree,
 * and redeclares ten of the parent's string fields with overriding getters and setters. Java
 * fields are not overridden, so each of those names exists twice in an instance; the overriding
 * accessors always use this class's copy, and the parent's private copy is never reached through
 * them. Fields not redeclared here, such as cflowNodeId, cflowNodeParentcode and the dates, still
 * use the parent's storage.
 */
package com.talvibex.laser.service.payengine.domain;

import java.util.List;

public class PeCflowNodeReDomain extends PeCflowNodeDomain {
    /**
     * This field shadows the parent's cflowNodeNextcode; a value set through setCflowNodeNextcode
     * on an instance of this class lands here, not in the parent's field.
     */
    private String cflowNodeNextcode;
    private String cflowCode;
    private String cflowPserviceCode;
    private String cflowNodeStart;
    private String cflowNodeIndex;
    private String dicActorCode;
    private String cflowNodeAsyn;
    private String cflowNodeCode;
    private String cflowNodeCondition;
    private String tenantCode;
    /**
     * Each child is itself a PeCflowNodeReDomain, so the structure can nest to any depth; the list
     * is null until set and is held by reference.
     */
    private List<PeCflowNodeReDomain> children;

    public String getCflowNodeNextcode() {
        return cflowNodeNextcode;
    }

    public void setCflowNodeNextcode(String cflowNodeNextcode) {
        this.cflowNodeNextcode = cflowNodeNextcode;
    }

    public String getCflowCode() {
        return cflowCode;
    }

    public void setCflowCode(String cflowCode) {
        this.cflowCode = cflowCode;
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

    public String getCflowNodeCode() {
        return cflowNodeCode;
    }

    public void setCflowNodeCode(String cflowNodeCode) {
        this.cflowNodeCode = cflowNodeCode;
    }

    public String getCflowNodeCondition() {
        return cflowNodeCondition;
    }

    public void setCflowNodeCondition(String cflowNodeCondition) {
        this.cflowNodeCondition = cflowNodeCondition;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public List<PeCflowNodeReDomain> getChildren() {
        return children;
    }

    public void setChildren(List<PeCflowNodeReDomain> children) {
        this.children = children;
    }
}
