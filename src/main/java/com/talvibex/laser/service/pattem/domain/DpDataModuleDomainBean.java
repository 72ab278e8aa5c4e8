/*
 * Holds a view module's fields on top of BaseDomain, with plain accessors and Java serialization
 * support. These are its code, the view code it belongs to, its name, a size code, a sort order
 * and a template code. The size and the order are nullable Integers, while the template code is a
 * String. No setter checks ranges, and only setTenantCode alters what it is given.
 */
package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * <p>
 * Title:DpDataModuleDomainBean
 * </p>
 * <p>
 * Description: 视图模块表
 * </p>
 */
public class DpDataModuleDomainBean extends BaseDomain implements Serializable {
	/**
	 * Must stay unchanged for previously serialized forms to remain readable.
	 */
	private static final long serialVersionUID = 7560170133655105085L;
	
	private Integer dataModuleId;
	
	/** 模块code */
	@ColumnName("模块CODE")
	private String dataModuleCode;
	
	/** 外键，视图code */
	@ColumnName("视图CODE")
	private String dataViewCode;
	
	/** 模块name */
	@ColumnName("模块NAME")
	private String dataModuleName;
	
	/** 模块长宽(1.2.3.4等等字典) */
	@ColumnName("模块长宽(1.2.3.4等等字典)")
	private Integer dataModuleWithHeight;

	/** 排序 */
	@ColumnName("排序")
	private Integer dataModuleOrder;
	
	/** 模板类型类型（1.form，2.grid等等） */
	@ColumnName("模板类型类型（1.form，2.grid等等）")
	private String dataMarkerCode;

	private String tenantCode;

	
	
    public Integer getDataModuleId() {
		return dataModuleId;
	}
	
    public void setDataModuleId(Integer dataModuleId) {
		this.dataModuleId = dataModuleId;
	}
	
    public String getDataModuleCode() {
		return dataModuleCode;
	}
	
    public void setDataModuleCode(String dataModuleCode) {
		this.dataModuleCode = dataModuleCode;
	}
	
    public String getDataViewCode() {
		return dataViewCode;
	}
	
    public void setDataViewCode(String dataViewCode) {
		this.dataViewCode = dataViewCode;
	}
	
    public String getDataModuleName() {
		return dataModuleName;
	}
	
    public void setDataModuleName(String dataModuleName) {
		this.dataModuleName = dataModuleName;
	}
    
    public Integer getDataModuleWithHeight() {
		return dataModuleWithHeight;
	}

	public void setDataModuleWithHeight(Integer dataModuleWithHeight) {
		this.dataModuleWithHeight = dataModuleWithHeight;
	}
	
    /**
     * Returns null when no order was set, so any comparator that sorts modules on this value must
     * handle null.
     */
    public Integer getDataModuleOrder() {
		return dataModuleOrder;
	}
	
    public void setDataModuleOrder(Integer dataModuleOrder) {
		this.dataModuleOrder = dataModuleOrder;
	}
	
    public String getDataMarkerCode() {
		return dataMarkerCode;
	}
	
    public void setDataMarkerCode(String dataMarkerCode) {
		this.dataMarkerCode = dataMarkerCode;
	}

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trims surrounding whitespace, so " T01 " is stored as "T01"; null passes through as
        // null.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

}
