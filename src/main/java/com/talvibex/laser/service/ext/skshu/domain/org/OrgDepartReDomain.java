/*
 * Carries a department record plus a list of child records of this same type and a list of
 * department-employee records, so callers can walk a department tree through the child list. It
 * adds creation and modification timestamps, a remark, an integer state and an external-system
 * code, each labelled through @ColumnName. Values are stored and returned as given, with no
 * validation.
 */
package com.talvibex.laser.service.ext.skshu.domain.org;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import com.talvibex.laser.service.organize.domain.OrgDepartempReDomain;

public class OrgDepartReDomain extends OrgDepartDomain implements Serializable{

    private static final long serialVersionUID = 4607035761799911464L;

    /**
     * The element type is this class, so each child can hold its own children; it is
     * package-private and null until the setter runs.
     */
    List<OrgDepartReDomain> chileOrgDepartReDomainList;

    List<OrgDepartempReDomain> orgDepartempReDomainList;

    @ColumnName("创建时间")
    private Date gmtCreate;

    @ColumnName("修改时间")
    private Date gmtModified;

    @ColumnName("备注")
    private String memo;

    @ColumnName("状态")
    private Integer dataState;

    @ColumnName("外系统代码")
    private String departOcode;

    public List<OrgDepartReDomain> getChileOrgDepartReDomainList() {
        return chileOrgDepartReDomainList;
    }

    public void setChileOrgDepartReDomainList(List<OrgDepartReDomain> chileOrgDepartReDomainList) {
        this.chileOrgDepartReDomainList = chileOrgDepartReDomainList;
    }

    public List<OrgDepartempReDomain> getOrgDepartempReDomainList() {
        return orgDepartempReDomainList;
    }

    public void setOrgDepartempReDomainList(List<OrgDepartempReDomain> orgDepartempReDomainList) {
        this.orgDepartempReDomainList = orgDepartempReDomainList;
    }

    /**
     * Overrides the parent's accessors so both read and write the departOcode field declared here,
     * whatever static type the caller holds.
     */
    @Override
    public String getDepartOcode() {
        return departOcode;
    }

    @Override
    public void setDepartOcode(String departOcode) {
        this.departOcode = departOcode;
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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
