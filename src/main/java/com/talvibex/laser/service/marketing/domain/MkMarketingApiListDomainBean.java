/*
 * Carries one API list entry on top of BaseDomain: its Integer id, its apilistNo, name, code and
 * version strings, and the tenant.
 */
package com.talvibex.laser.service.marketing.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * MkMarketingApiListDomainBean
 */
public class MkMarketingApiListDomainBean extends BaseDomain implements Serializable {

	/**
	 * The explicit id keeps serialized instances readable across recompiles; changing it breaks
	 * reading earlier serialized forms.
	 */
	private static final long serialVersionUID = 403881130872649021L;

	private Integer apilistId;
	/**
	 * apilistNo has the same name and type as the field in the API link and app API beans, while
	 * those beans carry no apilistId.
	 */
	private String apilistNo;
	private String apilistName;
	private String apilistCode;
	private String apilistVersion;
	private String tenantCode;

	public Integer getApilistId() {
		return apilistId;
	}

	public void setApilistId(Integer apilistId) {
		this.apilistId = apilistId;
	}

	public String getApilistNo() {
		return apilistNo;
	}

	public void setApilistNo(String apilistNo) {
		this.apilistNo = apilistNo;
	}

	public String getApilistName() {
		return apilistName;
	}

	public void setApilistName(String apilistName) {
		this.apilistName = apilistName;
	}

	public String getApilistCode() {
		return apilistCode;
	}

	public void setApilistCode(String apilistCode) {
		this.apilistCode = apilistCode;
	}

	public String getApilistVersion() {
		return apilistVersion;
	}

	public void setApilistVersion(String apilistVersion) {
		this.apilistVersion = apilistVersion;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
