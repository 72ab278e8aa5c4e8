/*
 * Serializable bean for one sm_seclog row with six fields and plain accessors. seclistId has the
 * same name and Integer type as in SmSeclistDomain, and seclogOlecontent and seclogNewcontent are
 * free text kept as given.
 */
package com.talvibex.laser.service.security.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 客户端安全控制日志（sm_seclog）传输对象。
 */
public class SmSeclogDomain extends BaseDomain implements Serializable {

	/**
	 * Kept fixed so instances written before a compatible change still deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Integer ids start null until set; unboxing an unset one to int throws NullPointerException.
	 */
	private Integer seclogId;
	private Integer seclistId;
	private String seclogType;
	private String seclogOlecontent;
	private String seclogNewcontent;
	private String tenantCode;

	public Integer getSeclogId() {
		return seclogId;
	}

	public void setSeclogId(Integer seclogId) {
		this.seclogId = seclogId;
	}

	public Integer getSeclistId() {
		return seclistId;
	}

	public void setSeclistId(Integer seclistId) {
		this.seclistId = seclistId;
	}

	public String getSeclogType() {
		return seclogType;
	}

	public void setSeclogType(String seclogType) {
		this.seclogType = seclogType;
	}

	public String getSeclogOlecontent() {
		return seclogOlecontent;
	}

	public void setSeclogOlecontent(String seclogOlecontent) {
		this.seclogOlecontent = seclogOlecontent;
	}

	public String getSeclogNewcontent() {
		return seclogNewcontent;
	}

	public void setSeclogNewcontent(String seclogNewcontent) {
		this.seclogNewcontent = seclogNewcontent;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
