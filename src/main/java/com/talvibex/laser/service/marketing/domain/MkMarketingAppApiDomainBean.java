/*
 * Carries one app API entry on top of BaseDomain, holding an appapiCode and appapiName together
 * with an appmanageAppkey, an apilistNo and the tenant.
 */
package com.talvibex.laser.service.marketing.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * MkMarketingAppApiDomainBean
 */
public class MkMarketingAppApiDomainBean extends BaseDomain implements Serializable {

	/**
	 * The explicit id keeps serialized instances readable across recompiles.
	 */
	private static final long serialVersionUID = 404823000123396207L;

	private Integer appapiId;
	private String appapiCode;
	private String appapiName;
	/**
	 * The name matches the mode beans and differs from appmanageKey in the link and order beans,
	 * so a by-name copy between those pairs leaves this field unset.
	 */
	private String appmanageAppkey;
	private String apilistNo;
	private String tenantCode;

	public Integer getAppapiId() {
		return appapiId;
	}

	public void setAppapiId(Integer appapiId) {
		this.appapiId = appapiId;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getAppapiName() {
		return appapiName;
	}

	public void setAppapiName(String appapiName) {
		this.appapiName = appapiName;
	}

	public String getAppmanageAppkey() {
		return appmanageAppkey;
	}

	public void setAppmanageAppkey(String appmanageAppkey) {
		this.appmanageAppkey = appmanageAppkey;
	}

	public String getApilistNo() {
		return apilistNo;
	}

	public void setApilistNo(String apilistNo) {
		this.apilistNo = apilistNo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
