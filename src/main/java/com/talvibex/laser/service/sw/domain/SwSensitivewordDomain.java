/*
 * Carries sensitive-word input from API callers into the service, which copies its properties onto
 * the persistent model before an insert or update. Each @ColumnName label gives its field a
 * display name.
 */
package com.talvibex.laser.service.sw.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 *  敏感词服务服务领域对象
 * 
 * 
 */
public class SwSensitivewordDomain extends BaseDomain implements Serializable{
	
	private static final long serialVersionUID = -6825942476987024756L;

	/** 
     * @字段含义：敏感词
     */ 
	@ColumnName("敏感词")
	private Integer swId;
	
	/** 
     * @字段含义：敏感词Code
     */ 
	@ColumnName("敏感词Code")
	private String swCode;
	
	/** 
     * @字段含义：敏感词名词
     */ 
	@ColumnName("敏感词名词")
	private String swWords;
	
	/** 
     * @字段含义：appcode
     */ 
	@ColumnName("appcode")
	private String appmanageIcode;
	
	/**
	 * This is the only field the service validates: a blank tenantCode rejects both save and
	 * update.
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	
	
	public Integer getSwId() {
		return swId;
	}

	/**
	 * On update the service loads the stored row by this id, and a missing match aborts with an
	 * error.
	 */
	public void setSwId(Integer swId) {
		this.swId = swId;
	}

	public String getSwCode() {
		return swCode;
	}

	/**
	 * On save a blank value is replaced by a generated code, which the save methods return to the
	 * caller.
	 */
	public void setSwCode(String swCode) {
		this.swCode = swCode;
	}

	public String getSwWords() {
		return swWords;
	}

	public void setSwWords(String swWords) {
		this.swWords = swWords;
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

	
	
    
}
