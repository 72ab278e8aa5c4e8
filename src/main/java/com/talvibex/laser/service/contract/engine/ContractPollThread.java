/*
 * Runs an endless loop that takes contract domains from the contract service's queue and hands
 * each one to doStart. It logs the time spent taking and the time spent handling each contract.
 * When a pass throws, the loop keeps running and the contract taken in that pass goes to
 * putErrorQueue so it can be retried.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class ContractPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "oc.CONTRACT.PatmentPollThread";
	
	private ContractService contractService;
	
	public ContractPollThread(ContractService contractService) {
		this.contractService = contractService;
	}

	public void run() {
		// Cleared at the start of each pass, so a failure before a new take resubmits nothing.
		OcContractDomain ocContractDomain = null;
		while (true) {
			ocContractDomain = null;
			try {
				long startTime = System.currentTimeMillis();
				ocContractDomain = (OcContractDomain) contractService.takeQueue();
				logger.info(".sendContractByDel.Queue==" + ocContractDomain.getContractBillcode() + "==take",
						System.currentTimeMillis() - startTime);
				if (null != ocContractDomain) {
					long startTime1 = System.currentTimeMillis();
					// An exception here reaches the catch below while ocContractDomain is still
					// set, and that is what sends this contract to the error queue.
					contractService.doStart(ocContractDomain);
					logger.debug(".sendContractByDel.Queue==" + ocContractDomain.getContractBillcode() + "==ex",
							System.currentTimeMillis() - startTime1);
				}
			} catch (Exception e) {
				// 将原数据返回队列
				logger.error(SYS_CODE, e);
				if (null != ocContractDomain) {
					logger.error(SYS_CODE, "=======sendContractByDel.rere=======:" + ocContractDomain.getContractBillcode());
					contractService.putErrorQueue(ocContractDomain);
				}
			}
		}
	}
}
