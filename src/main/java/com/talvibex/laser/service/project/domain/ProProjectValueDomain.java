/*
 * Holds one property value attached to a project, as a plain mutable bean whose fields are read
 * and written only through their getter and setter pairs. The meaning of the value field depends
 * on the type field, and the setters do not check either against the other, so callers must set
 * both together.
 */
package com.talvibex.laser.service.project.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 项目属性值
 * 
 */
public class ProProjectValueDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed serialization version. Keep it while the fields are unchanged so that previously
	 * serialized instances still deserialize.
	 */
	private static final long serialVersionUID = 8145831371049692603L;
    /** 项目属性值id */
    private Integer projectValueId;

    /** 代码 */
    @ColumnName("代码")
    private String projectValueCode;

    /** 项目编码 */
    @ColumnName("项目代码")
    private String projectCode;

    /** 属性代码 */
    @ColumnName("属性代码")
    private String propertiesCode;

    /** 属性名称 */
    @ColumnName("属性名称")
    private String propertiesName;

    /** 属性值（属性值类型0，存属性选项代码；1，存输入的值） */
    @ColumnName("属性值（属性值类型0，存属性选项代码；1，存输入的值）")
    private String propertiesValueValue;

    /** 属性值类型，0：选择，1：输入 */
    @ColumnName("属性值类型，0：选择，1：输入")
    private String propertiesValueType;
    
    //appcode
  	@ColumnName("appcode")
  	private String appmanageIcode;
  	
  	//租户ID
  		@ColumnName("租户ID")
  	private String tenantCode;
  	
    public Integer getProjectValueId() {
        return this.projectValueId;
    }

    public void setProjectValueId(Integer projectValueId) {
        this.projectValueId = projectValueId;
    }

    public String getProjectValueCode() {
        return this.projectValueCode;
    }

    public void setProjectValueCode(String projectValueCode) {
        this.projectValueCode = projectValueCode;
    }

    public String getProjectCode() {
        return this.projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getPropertiesCode() {
        return this.propertiesCode;
    }

    public void setPropertiesCode(String propertiesCode) {
        this.propertiesCode = propertiesCode;
    }

    public String getPropertiesName() {
        return this.propertiesName;
    }

    public void setPropertiesName(String propertiesName) {
        this.propertiesName = propertiesName;
    }

    public String getPropertiesValueValue() {
        return this.propertiesValueValue;
    }

    public void setPropertiesValueValue(String propertiesValueValue) {
        this.propertiesValueValue = propertiesValueValue;
    }

    /**
     * The type is a String, so a check must compare it against "0" or "1" as text, and any other
     * text passes through unchanged. With "0" the value field holds an option code rather than
     * entered text.
     */
    public String getPropertiesValueType() {
        return this.propertiesValueType;
    }

    public void setPropertiesValueType(String propertiesValueType) {
        this.propertiesValueType = propertiesValueType;
    }

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * The tenant code defaults to null, and nothing here supplies it.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
