/*
 * Represents a named public pool for a tenant, with a database id, a code, a name and an integer
 * type. A convenience constructor fills the name, type and tenant, and leaves the id and code
 * null.
 */
package com.talvibex.laser.service.estate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class EstPublicPoolDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = -5903672295805386724L;

    //  数据库主键
    private Integer publicPoolId;
    
    //  CODE
    @ColumnName("CODE")
    private String publicPoolCode;
    
    //  公共池名称
    @ColumnName("公共池名称")
    private String publicPoolName;
    
    //  公共池类型
    @ColumnName("公共池类型")
    private Integer publicPoolType;
    
    //  租户ID
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * The explicit no-arg constructor is needed because declaring the three-argument constructor
     * removes the implicit default one, and bean-style creation followed by setters still relies
     * on it.
     */
    public EstPublicPoolDomain() {}
    
    /**
     * publicPoolId and publicPoolCode stay null after this constructor, so they must be set before
     * anything that reads them.
     */
    public EstPublicPoolDomain(String publicPoolName, Integer publicPoolType, String tenantCode) {
    	this.publicPoolName = publicPoolName;
    	this.publicPoolType = publicPoolType;
    	this.tenantCode = tenantCode;
    }
    
    public Integer getPublicPoolId() {
        return publicPoolId;
    }

    public void setPublicPoolId(Integer publicPoolId) {
        this.publicPoolId = publicPoolId;
    }

	public String getPublicPoolCode() {
		return publicPoolCode;
	}

	public void setPublicPoolCode(String publicPoolCode) {
		this.publicPoolCode = publicPoolCode;
	}

	public Integer getPublicPoolType() {
		return publicPoolType;
	}

	public void setPublicPoolType(Integer publicPoolType) {
		this.publicPoolType = publicPoolType;
	}

	public String getPublicPoolName() {
		return publicPoolName;
	}

	public void setPublicPoolName(String publicPoolName) {
		this.publicPoolName = publicPoolName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
