/*
 * Serializable transfer object for a hostname entry, holding an ID and hostname plus a schedule
 * name kept as an additional field and a tenant code.
 */
package com.talvibex.laser.service.job.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * <p>
 * 描述: IP表
 * </p>
 *
 */
public class JobHostnameDomain  extends BaseDomain  implements Serializable {

	/**
	 * 序列化
	 */
	private static final long serialVersionUID = -6197782668617659793L;

	/**
	 * ID
	 */
	private Integer hostnameId;

	/**
	 * ip
	 */
	private String hostnameName;

	
	//附加字段
	/**
	 * 调度名称
	 */
	private String scheduleName;

	/**
	 * The setter stores this as given, without the trimming that JobScheduleDomainBean applies to
	 * its tenant code.
	 */
	private String tenantCode;

	public Integer getHostnameId() {
		return hostnameId;
	}

	public void setHostnameId(Integer hostnameId) {
		this.hostnameId = hostnameId;
	}

	public String getHostnameName() {
		return hostnameName;
	}

	public void setHostnameName(String hostnameName) {
		this.hostnameName = hostnameName;
	}

	public String getScheduleName() {
		return scheduleName;
	}

	public void setScheduleName(String scheduleName) {
		this.scheduleName = scheduleName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Only calls the BaseDomain constructor, so every field stays null until its setter is called.
	 */
	public JobHostnameDomain() {
		super();
	}
	
	


}
