/*
 * Carries one MrAppmodel entry between layers as a serializable bean extending BaseDomain, with
 * plain accessors. Most fields carry a @ColumnName label; the id and tenant code have none, and
 * the tenant code setter is the only accessor that changes what it stores.
 */
package com.talvibex.laser.service.model.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class MrAppmodelDomain extends BaseDomain implements Serializable{
	
	/**
	 * Fixed value so serialized instances stay readable while the fields stay compatible; changing
	 * it makes older serialized data fail to load.
	 */
	private static final long serialVersionUID = 2893764012019987158L;

	private Integer appmodelId;
    //代码
	@ColumnName(value="代码")
    private String appmodelCode;
    //应用分类
	@ColumnName(value="应用分类")
    private String appmanageApptype;
    //属性代码
	@ColumnName(value="属性代码")
    private String propertyCode;
    //顺序
	@ColumnName(value="顺序")
    private Integer appmodelOrder;
    //扩展字段1
	@ColumnName(value="扩展字段1")
    private String appmodelExt1;
    //扩展字段2
	@ColumnName(value="扩展字段2")
    private String appmodelExt2;
    //扩展字段3
	@ColumnName(value="扩展字段3")
    private String appmodelExt3;
	
    /**
     * Unlabelled, unlike the fields above it.
     */
    private String tenantCode;

    public Integer getAppmodelId() {
        return appmodelId;
    }

    public void setAppmodelId(Integer appmodelId) {
        this.appmodelId = appmodelId;
    }

    public String getAppmodelCode() {
        return appmodelCode;
    }

    public void setAppmodelCode(String appmodelCode) {
        this.appmodelCode = appmodelCode;
    }
    
    public String getAppmanageApptype() {
		return appmanageApptype;
	}

	public void setAppmanageApptype(String appmanageApptype) {
		this.appmanageApptype = appmanageApptype;
	}

	public String getPropertyCode() {
        return propertyCode;
    }

    public void setPropertyCode(String propertyCode) {
        this.propertyCode = propertyCode;
    }
    
    

    /**
     * Returns null when no order has been set.
     */
    public Integer getAppmodelOrder() {
		return appmodelOrder;
	}

	public void setAppmodelOrder(Integer appmodelOrder) {
		this.appmodelOrder = appmodelOrder;
	}

	public String getAppmodelExt1() {
        return appmodelExt1;
    }

    public void setAppmodelExt1(String appmodelExt1) {
        this.appmodelExt1 = appmodelExt1;
    }

    public String getAppmodelExt2() {
        return appmodelExt2;
    }

    public void setAppmodelExt2(String appmodelExt2) {
        this.appmodelExt2 = appmodelExt2;
    }

    public String getAppmodelExt3() {
        return appmodelExt3;
    }

    public void setAppmodelExt3(String appmodelExt3) {
        this.appmodelExt3 = appmodelExt3;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Trims surrounding whitespace, so " T1 " is stored as "T1"; null is kept as null rather than
     * throwing.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
