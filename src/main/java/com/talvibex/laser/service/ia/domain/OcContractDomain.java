/*
 * Holds a contract bill code, a member code and a tenant code as a serializable bean, together
 * with a list of OcContractGoodsDomain goods lines. Unlike the insurance beans, it has no numeric
 * id, state or timestamps.
 */
package com.talvibex.laser.service.ia.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.List;

/**
 * Bean of the insurance service; the properties its callers get and set.
 */
public class OcContractDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Holds the caller's list reference as is; it is null until set.
	 */
	private List<OcContractGoodsDomain> goodsList;
	private String contractBillcode;
	private String memberCode;
	private String tenantCode;

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
