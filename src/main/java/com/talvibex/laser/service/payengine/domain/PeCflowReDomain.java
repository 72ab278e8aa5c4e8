/*
 * Extends PeCflowDomain with a list of PeCflowNodeReDomain and redeclares cflowCode with
 * overriding accessors, so on this type the code lives in the subclass's field, not the parent's.
 */
package com.talvibex.laser.service.payengine.domain;

import java.util.List;

public class PeCflowReDomain extends PeCflowDomain {
    private List<PeCflowNodeReDomain> nodeReList;
    private String cflowCode;

    public List<PeCflowNodeReDomain> getNodeReList() {
        return nodeReList;
    }

    public void setNodeReList(List<PeCflowNodeReDomain> nodeReList) {
        this.nodeReList = nodeReList;
    }

    public String getCflowCode() {
        return cflowCode;
    }

    public void setCflowCode(String cflowCode) {
        this.cflowCode = cflowCode;
    }
}
