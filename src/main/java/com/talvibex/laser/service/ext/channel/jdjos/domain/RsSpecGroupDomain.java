/*
 * Holds one specification group, tied to a category by pntreeCode, with its specs as a nested
 * RsSpecDomain list. Specs refer back only by their specGroupCode and may hold their own copy of
 * the group name, so renaming a group here does not change any spec object already built.
 */
package com.talvibex.laser.service.ext.channel.jdjos.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 *
 *商品规格组定义Domain
 */
public class RsSpecGroupDomain extends BaseDomain implements Serializable {
    /**
     * Serialization version; changing it breaks deserialization of older serialized instances.
     */
    private static final long serialVersionUID = -455660397169982049L;

    private Integer specGroupId;
    @ColumnName("代码")
    private String specGroupCode;
    @ColumnName("规格组名称")
    private String specGroupName;
    /**
     * The category code is stored as given; nothing here checks that such a category exists.
     */
    @ColumnName("分类代码")
    private String pntreeCode;
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("备注")
    private String memo;

    private List<RsSpecDomain> specList;

    public List<RsSpecDomain> getSpecList() {
        return specList;
    }

    public void setSpecList(List<RsSpecDomain> specList) {
        this.specList = specList;
    }

    public Integer getSpecGroupId() {
        return specGroupId;
    }

    public void setSpecGroupId(Integer specGroupId) {
        this.specGroupId = specGroupId;
    }

    public String getSpecGroupCode() {
        return specGroupCode;
    }

    public void setSpecGroupCode(String specGroupCode) {
        this.specGroupCode = specGroupCode;
    }

    public String getSpecGroupName() {
        return specGroupName;
    }

    public void setSpecGroupName(String specGroupName) {
        this.specGroupName = specGroupName;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
