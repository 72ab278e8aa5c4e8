/*
 * Holds six String properties for a user and company entry, with no logic.
 * KingdeeServiceImpl.getERPSupplier makes one per supplier row, then sends the list as JSON under
 * umUserinfoDomainBeanList to um.user.saveOrUpdateUserinfoBatches.
 */
package com.talvibex.laser.service.jindie.model;

/**
 * Bean of the Kingdee bridge; the properties its callers get and set.
 */
public class UmUserDomainBean {
	/**
	 * getERPSupplier puts the supplier's FNUMBER here.
	 */
	private String cityCode;
	/**
	 * getERPSupplier puts the supplier's FORGID here.
	 */
	private String companyCode;
	private String tenantCode;
	private String userCode;
	private String userOcode;
	/**
	 * Receives the supplier's FNAME. That path leaves userCode and userOcode null.
	 */
	private String userinfoCompname;

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserOcode() {
		return userOcode;
	}

	public void setUserOcode(String userOcode) {
		this.userOcode = userOcode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}
}
