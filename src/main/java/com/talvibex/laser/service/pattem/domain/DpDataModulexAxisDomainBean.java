/*
 * Links a view module, by its code, to one X-axis property with its code, name and position index.
 * It is a serializable BaseDomain subtype with plain accessors. It has the same fields as the Y-
 * and Z-axis beans apart from the id field's name. Like them, it changes only the tenant code on
 * set.
 */
package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * <p>
 * Title:DpDataModulexAxisDomainBean
 * </p>
 * <p>
 * Description: 视图模块X轴表
 * </p>
 *
 */
public class DpDataModulexAxisDomainBean extends BaseDomain implements Serializable {
	/**
	 * Keep this value fixed, because a different one makes earlier serialized instances fail to
	 * load.
	 */
	private static final long serialVersionUID = 172797307829376380L;
	
	private Integer dataModXaxisId;
	
	/** 视图模块code */
	@ColumnName("视图模块code")
	private String dataModuleCode;
	
	/** X轴变量Code */
	@ColumnName("X轴变量Code")
	private String dataPropertyCode;
	
	/** X轴变量名 */
	@ColumnName("X轴变量名")
	private String dataPropertyName;
	
	/** 排序 */
	@ColumnName("属性序号")
	private Integer dataPropertyIndex;
	
	private String tenantCode;

	
    public Integer getDataModXaxisId() {
		return dataModXaxisId;
	}
	
    public void setDataModXaxisId(Integer dataModXaxisId) {
		this.dataModXaxisId = dataModXaxisId;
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
     * The position index is a nullable Integer and is not checked here for duplicates or gaps.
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
        // " T01 " is stored as "T01", and null is stored unchanged.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

}
