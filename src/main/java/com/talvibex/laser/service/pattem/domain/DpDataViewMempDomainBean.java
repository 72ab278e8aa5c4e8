/*
 * Holds one link between a view code and a project member, given by a member type and a member
 * code, as a serializable bean with plain accessors. Only the tenant-code setter alters its input;
 * the others store values exactly as passed.
 */
package com.talvibex.laser.service.pattem.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class DpDataViewMempDomainBean extends BaseDomain implements Serializable {


	/**
	 * 系统版本号
	 */
	private static final long serialVersionUID = -5825723708545624016L;

	/**
	 * The annotation text marks this as the auto-increment primary key; the bean itself never
	 * assigns it.
	 */
	@ColumnName("主键自增列")
    private Integer dataViewMempId;
	@ColumnName("视图编号")
    private String dataViewCode;
	@ColumnName("项目成员类型")
    private String dataProMempType;
	@ColumnName("项目成员编号")
    private String dataProMempCode;
	
	private String tenantCode;

    public Integer getDataViewMempId() {
        return dataViewMempId;
    }

    public void setDataViewMempId(Integer dataViewMempId) {
        this.dataViewMempId = dataViewMempId;
    }

    public String getDataViewCode() {
        return dataViewCode;
    }

    public void setDataViewCode(String dataViewCode) {
        this.dataViewCode = dataViewCode;
    }

    public String getDataProMempType() {
        return dataProMempType;
    }

    public void setDataProMempType(String dataProMempType) {
        this.dataProMempType = dataProMempType;
    }

    public String getDataProMempCode() {
        return dataProMempCode;
    }

    public void setDataProMempCode(String dataProMempCode) {
        this.dataProMempCode = dataProMempCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trims surrounding whitespace, so " A " becomes "A", and lets null through unchanged.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
