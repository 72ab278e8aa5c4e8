/*
 * Holds one product specification, identified by specCode and placed in a group by specGroupCode.
 * It also carries the group name, a copy that nothing here keeps in step with
 * RsSpecGroupDomain.specGroupName. Its options come as a nested list of RsSpecOptionDomain.
 */
package com.talvibex.laser.service.ext.channel.jdjos.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 *
 *商品规格定义Domain
 */
public class RsSpecDomain extends BaseDomain implements Serializable {
    /**
     * Serialization version; keep it stable for compatibility with previously serialized
     * instances.
     */
    private static final long serialVersionUID = -1026258407170081472L;

    private Integer specId;
    @ColumnName("代码")
    private String specCode;
    @ColumnName("规格名称")
    private String specName;
    @ColumnName("规格组代码")
    private String specGroupCode;
    private String specDefault;
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("规格组名称")
    private String specGroupName;

    @ColumnName("备注")
    private String memo;

    /**
     * Null until set. The getter returns this same list, so a caller that adds options through it
     * changes this record. RsSpecGroupDomain lists specs the same way, so group, spec and option
     * form a hierarchy held by code values plus these lists.
     */
    private List<RsSpecOptionDomain> specOptionList;
    
    

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public List<RsSpecOptionDomain> getSpecOptionList() {
        return specOptionList;
    }

    public void setSpecOptionList(List<RsSpecOptionDomain> specOptionList) {
        this.specOptionList = specOptionList;
    }

    public Integer getSpecId() {
        return specId;
    }

    public void setSpecId(Integer specId) {
        this.specId = specId;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecGroupCode() {
        return specGroupCode;
    }

    public void setSpecGroupCode(String specGroupCode) {
        this.specGroupCode = specGroupCode;
    }

    public String getSpecDefault() {
        return specDefault;
    }

    public void setSpecDefault(String specDefault) {
        this.specDefault = specDefault;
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

    public String getSpecGroupName() {
        return specGroupName;
    }

    public void setSpecGroupName(String specGroupName) {
        this.specGroupName = specGroupName;
    }
}
