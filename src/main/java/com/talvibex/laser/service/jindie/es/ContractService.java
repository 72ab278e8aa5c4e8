/*
 * Queue service for contract status checks: contracts that ContractPollThread takes from its queue
 * go to doStart, which hands them to MemberSettleInService.queryContactStatus.
 */
package com.talvibex.laser.service.jindie.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.jindie.domain.OcContractDomain;
import com.talvibex.laser.service.jindie.service.MemberSettleInService;

import java.util.concurrent.TimeUnit;

/**
 * 合同状态查询的队列处理服务
 */
public class ContractService extends BaseProcessService<OcContractDomain> {

	private MemberSettleInService memberSettleInService;

	public ContractService(MemberSettleInService memberSettleInService){
		this.memberSettleInService = memberSettleInService;
		pollExecutor(200, 200, 30L, TimeUnit.SECONDS);
	}
	public MemberSettleInService getMemberSettleInService() {
		return memberSettleInService;
	}

	public void setOcContractEngineService(MemberSettleInService memberSettleInService) {
		this.memberSettleInService = memberSettleInService;
	}

	protected void updateEnd() {

	}

	public void doStart(OcContractDomain ocContractDomain) {
		memberSettleInService.queryContactStatus(ocContractDomain);
	}

	@Override
	protected String getKey(OcContractDomain t) {
		if (null == t)
			return "";
		// Joins bill code and tenant code with a dash, so C01 and T9 give C01-T9; a null item
		// gives the empty string, and a null field shows up as the text null.
		return t.getContractBillcode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(OcContractDomain t) {
		// Returns false for every item.
		return false;
	}
}
