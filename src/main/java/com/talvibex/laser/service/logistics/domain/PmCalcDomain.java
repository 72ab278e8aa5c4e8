/*
 * Extends the promotion calculation bean with four string codes of its own. One object can then
 * carry both the maps inherited from PmCalcBean and the bill, tenant and member codes that go with
 * them.
 */
package com.talvibex.laser.service.logistics.domain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class PmCalcDomain extends PmCalcBean  implements Serializable{

    /**
     * Same value that PmCalcBean declares. Serialization records an id for each class in the
     * hierarchy, so each must match only its own earlier forms.
     */
    private static final long serialVersionUID = 787709025077180966L;
    private String contractBillCode;
    private String tenantCode;
    private String memberBcode;
    private String oauthEnvCode;
    
	/**
	 *@param
	 *@return String
	 *@throws
	 *@see  订单id
	 */
	public String getContractBillCode() {
		return contractBillCode;
	}
	public void setContractBillCode(String contractBillCode) {
		this.contractBillCode = contractBillCode;
	}
    public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getMemberBcode() {
		return memberBcode;
	}
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}
	public String getOauthEnvCode() {
		return oauthEnvCode;
	}
	public void setOauthEnvCode(String oauthEnvCode) {
		this.oauthEnvCode = oauthEnvCode;
	}

}
