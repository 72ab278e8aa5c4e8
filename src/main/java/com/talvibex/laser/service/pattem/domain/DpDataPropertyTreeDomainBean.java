/*
 * Represents one node of a tree that holds its own child nodes, with a String id, a pId String, a
 * display name and code, and flags for check state. Children are built either by handing in a
 * whole list through setChildren or by appending one node at a time through addChildren, which
 * creates the list on first use.
 */
package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class DpDataPropertyTreeDomainBean extends BaseDomain implements Serializable {
    private String code;
    private String id;
    private String name;
    /**
     * isParent and open are Strings, not booleans, so whatever text is set is carried through
     * unchanged.
     */
    private String isParent;
    private String formCode;
    private String open;
    /**
     * chkDisabled, nocheck and checked are primitive booleans, so all three start false until set.
     */
    private boolean chkDisabled;
    private boolean nocheck;
    private String pId;
    private boolean checked;
    /**
     * Null until setChildren or addChildren is called, so readers must allow for null on a node
     * with no children.
     */
    private List<DpDataPropertyTreeDomainBean> children;

    private static final long serialVersionUID = 1L;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsParent() {
        return isParent;
    }

    public void setIsParent(String isParent) {
        this.isParent = isParent;
    }

    public String getFormCode() {
        return formCode;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public boolean getChkDisabled() {
        return chkDisabled;
    }

    public void setChkDisabled(boolean chkDisabled) {
        this.chkDisabled = chkDisabled;
    }

    public boolean getNocheck() {
        return nocheck;
    }

    public void setNocheck(boolean nocheck) {
        this.nocheck = nocheck;
    }

    /**
     * The lowercase p after get keeps the derived bean property name as pId, matching the field.
     */
    public String getpId() {
        return pId;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<DpDataPropertyTreeDomainBean> getChildren() {
        return children;
    }

    public void setChildren(List<DpDataPropertyTreeDomainBean> children) {
        this.children = children;
    }

    /**
     * Creates an ArrayList on the first call when none exists. After setChildren, it appends into
     * the list that was passed in, so the caller's list grows too, and a null child is added as
     * is.
     */
    public void addChildren(DpDataPropertyTreeDomainBean child) {
        if (children == null) {
            children = new java.util.ArrayList<DpDataPropertyTreeDomainBean>();
        }
        children.add(child);
    }

    public void setpId(String pId) {
        this.pId = pId;
    }
}
