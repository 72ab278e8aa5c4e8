/*
 * Carries a flag, a message and a list of PmContractGoodsDomain lines together, all set by the
 * code that builds it; the class itself gives no meaning to flag values and never fills msg.
 */
package com.talvibex.laser.service.contract.domain;

import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class PmInfoBean {
	private Integer flag;
	private String msg;
	private List<PmContractGoodsDomain> pmContractGoodsDomainList;

	public Integer getFlag() {
		return flag;
	}

	public void setFlag(Integer flag) {
		this.flag = flag;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<PmContractGoodsDomain> getPmContractGoodsDomainList() {
		return pmContractGoodsDomainList;
	}

	public void setPmContractGoodsDomainList(List<PmContractGoodsDomain> pmContractGoodsDomainList) {
		this.pmContractGoodsDomainList = pmContractGoodsDomainList;
	}
}
