/*
 * Links a view module, by its code, to one Z-axis property or indicator, holding its code, name
 * and position index. It mirrors the X- and Y-axis beans field for field, except for the id name,
 * with plain accessors over BaseDomain and Java serialization support. Only setTenantCode
 * normalizes its input.
 */
package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * <p>
 * Title:DpDataModulezAxisDomainBean
 * </p>
 * <p>
 * Description: 视图模块Z轴表
 * </p>
 *
 */
public class DpDataModulezAxisDomainBean extends BaseDomain implements Serializable {
	/**
	 * Fixed version id; a new value would make previously serialized objects unreadable.
	 */
	private static final long serialVersionUID = -6876505631866005586L;
	
	private Integer dataModZaxisId;
	
	/** 外键，视图模块code */
	@ColumnName("视图模块code")
	private String dataModuleCode;
	
	/** Z轴属性、指标code */
	@ColumnName("Z轴属性、指标code")
	private String dataPropertyCode;
	
	/** Z轴属性、指标name */
	@ColumnName("Z轴属性、指标name")
	private String dataPropertyName;
	
	/** 排序 */
	@ColumnName("属性序号")
	private Integer dataPropertyIndex;
	
	private String tenantCode;

	
    public Integer getDataModZaxisId() {
		return dataModZaxisId;
	}

	public void setDataModZaxisId(Integer dataModZaxisId) {
		this.dataModZaxisId = dataModZaxisId;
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
	 * Boxed index that is null when unset, and no uniqueness across axis rows is enforced here.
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
        // Stores the trimmed value, so " T01" becomes "T01"; null passes through unchanged.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

}
