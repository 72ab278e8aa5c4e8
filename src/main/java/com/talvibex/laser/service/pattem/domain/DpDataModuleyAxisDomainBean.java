/*
 * Links a view module, by its code, to one Y-axis property or indicator with its code, name and
 * position index. It follows the same accessor-only, serializable BaseDomain pattern as the X- and
 * Z-axis beans, which share its fields except for the id name. No value is checked, and the tenant
 * code is the one field trimmed on set.
 */
package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * <p>
 * Title:DpDataModuleyAxisDomainBean
 * </p>
 * <p>
 * Description: 视图模板Y轴表
 * </p>
 *
 */
public class DpDataModuleyAxisDomainBean extends BaseDomain implements Serializable {
	/**
	 * Changing this id makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 4287185031683910956L;
	
	/**
	 * Unlabelled key, null until assigned.
	 */
	private Integer dataModYaxisId;
	
	/** 外键视图模板表 */
	@ColumnName("视图模板CODE")
	private String dataModuleCode;
	
	/** Y轴属性、指标code */
	@ColumnName("y轴属性、指标code")
	private String dataPropertyCode;
	
	/** Y轴属性、指标name */
	@ColumnName("y轴属性、指标name")
	private String dataPropertyName;
	
	/** 排序 */
	@ColumnName("属性序号")
	private Integer dataPropertyIndex;
	
	private String tenantCode;
	
	
    public Integer getDataModYaxisId() {
		return dataModYaxisId;
	}
	
    public void setDataModYaxisId(Integer dataModYaxisId) {
		this.dataModYaxisId = dataModYaxisId;
	}
	
    public String getDataModuleCode() {
		return dataModuleCode;
	}
	
    public void setDataModuleCode(String dataModuleCode) {
		this.dataModuleCode = dataModuleCode;
	}
	
    public String getDataPropertyCode() {
		return dataPropertyCode;
	}
	
    public void setDataPropertyCode(String dataPropertyCode) {
		this.dataPropertyCode = dataPropertyCode;
	}
	
    public String getDataPropertyName() {
		return dataPropertyName;
	}
	
    public void setDataPropertyName(String dataPropertyName) {
		this.dataPropertyName = dataPropertyName;
	}
	
    /**
     * Can return null if no index was set, so unboxing it to int or sorting on it must allow for
     * that.
     */
    public Integer getDataPropertyIndex() {
		return dataPropertyIndex;
	}
	
    public void setDataPropertyIndex(Integer dataPropertyIndex) {
		this.dataPropertyIndex = dataPropertyIndex;
	}

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trims whitespace, so "T01 " becomes "T01"; null is kept.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

}
