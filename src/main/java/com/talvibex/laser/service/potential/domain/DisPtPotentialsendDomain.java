/*
 * Carries one send record as a serializable bean extending BaseDomain: an Integer id plus six
 * String fields, each String labelled with @ColumnName. The getters and setters store and return
 * values unchanged.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 渠道编码推送表
 */
public class DisPtPotentialsendDomain extends BaseDomain implements Serializable {
    /**
     * Explicit version id: Java serialization rejects a stream whose id differs, so keep it unless
     * older serialized objects must stop deserializing.
     */
    private static final long serialVersionUID = 6598928022704677523L;

	/** 渠道编码推送编码ID */
    private Integer potentialsendId;

    /** 代码 */
    @ColumnName("代码")
    private String potentialsendCode;

    /** 渠道代码 */
    @ColumnName("渠道代码")
    private String potentialCode;

    /** 类型 */
    @ColumnName("类型")
    private String potentialsendType;

    /** 操作addeditdel */
    @ColumnName("操作addeditdel")
    private String potentialsendDir;

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;

    /** 数据 */
    @ColumnName("数据")
    private String potentialsendTxt;


    /**
     * 渠道编码推送编码ID
     * @return Integer
     */
	public Integer getPotentialsendId() {
		// The id carries no @ColumnName label, unlike the other fields, and is null until set.
		return potentialsendId;
	}

	/**
	 * 设置 渠道编码推送编码ID 
	 */
	public void setPotentialsendId(Integer potentialsendId) {
		this.potentialsendId = potentialsendId;
	}

    /**
     * 代码
     * @return String
     */
	public String getPotentialsendCode() {
		return potentialsendCode;
	}

	/**
	 * 设置 代码 
	 */
	public void setPotentialsendCode(String potentialsendCode) {
		this.potentialsendCode = potentialsendCode;
	}

    /**
     * 渠道代码
     * @return String
     */
	public String getPotentialCode() {
		return potentialCode;
	}

	/**
	 * 设置 渠道代码 
	 */
	public void setPotentialCode(String potentialCode) {
		this.potentialCode = potentialCode;
	}

    /**
     * 类型
     * @return String
     */
	public String getPotentialsendType() {
		return potentialsendType;
	}

	/**
	 * 设置 类型 
	 */
	public void setPotentialsendType(String potentialsendType) {
		this.potentialsendType = potentialsendType;
	}

    /**
     * 操作addeditdel
     * @return String
     */
	public String getPotentialsendDir() {
		// The operation is kept as free text; nothing here limits it to the add, edit or del
		// values named in its label.
		return potentialsendDir;
	}

	/**
	 * 设置 操作addeditdel 
	 */
	public void setPotentialsendDir(String potentialsendDir) {
		this.potentialsendDir = potentialsendDir;
	}

    /**
     * 租户ID
     * @return String
     */
	public String getTenantCode() {
		// Returns null until a tenant is set.
		return tenantCode;
	}

	/**
	 * 设置 租户ID 
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

    /**
     * 数据
     * @return String
     */
	public String getPotentialsendTxt() {
		return potentialsendTxt;
	}

	/**
	 * 设置 数据 
	 */
	public void setPotentialsendTxt(String potentialsendTxt) {
		// The payload is stored as a single String, with no parsing or length limit here.
		this.potentialsendTxt = potentialsendTxt;
	}

}
