/*
 * Puts a batch of flow-process domains back on the error-process service's queue after reloading
 * each one's contract. run calls off once on the list given to the constructor and logs any
 * exception, which ends the rest of the batch. Whether an item is queued depends on
 * ContractQueryCall checks. For flows that pass checkMNode, it also depends on a remote cache
 * entry kept per flow code.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.es.ContractQueryCall;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorPprocessPutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "oc.CONTRACT.ContractPutThread";
	private ErrorPprocessService pprocessService;
	private OcContractService ocContractService;
	private List<OcCflowPprocessDomain> pprocessList;
	public ErrorPprocessPutThread(ErrorPprocessService pprocessService,
			OcContractService ocContractService,List<OcCflowPprocessDomain> pprocessList) {
		this.pprocessService = pprocessService;
		this.ocContractService = ocContractService;
		this.pprocessList = pprocessList;
		
		
	}
	public void run() {
		try {
					off(pprocessList);
				
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e );
		}
	}
	public void off(List<OcCflowPprocessDomain> pprocessList){
		if(null == pprocessList || pprocessList.isEmpty()){
			return ;
		}
		// The map is reused for every lookup, and both keys are replaced on each iteration.
		Map<String , Object> map = new HashMap<String , Object>();
		
			for (OcCflowPprocessDomain ocCflowPprocessDomain : pprocessList) {
				
					map.put("contractBillcode", ocCflowPprocessDomain.getContractBillcode());
					map.put("tenantCode", ocCflowPprocessDomain.getTenantCode());
					// The contract is reloaded for every item and replaces any contract already
					// attached.
					ocCflowPprocessDomain.setOcContractDomain(ocContractService.getContractByCode(map))
					;
				
				
				// When checkMNode is true, the item is skipped if the entry
				// "OC_FLOW_NODEMN-mnode-" plus flow code is non-blank. Otherwise the item writes
				// its own pprocess code to that entry and is queued, so later items with the same
				// flow code are skipped while the entry stays set.
				if(ContractQueryCall.checkMNode(ocCflowPprocessDomain.getCflowCode())){
						//缓存中已有此流程的M节点 ，则不进行重发操作
					String mn =DisUtil.getRemot("OC_FLOW_NODEMN-mnode-"+ocCflowPprocessDomain.getCflowCode());
					if(!StringUtils.isBlank(mn)){
						continue;
					}else{
						DisUtil.set("OC_FLOW_NODEMN-mnode-"+ocCflowPprocessDomain.getCflowCode(), ocCflowPprocessDomain.getCflowPprocessCode());
						pprocessService.putQueue(ocCflowPprocessDomain);
					}
				}else{
						// Other flows are queued only when checkNowNodeEx returns false for both
						// node values derived from the item's node details.
						if(!ContractQueryCall.checkNowNodeEx(ocCflowPprocessDomain.getContractBillcode(), ocCflowPprocessDomain.getTenantCode(), ContractQueryCall.getMbNodeMnNode(ocCflowPprocessDomain.getOcCflowNodeReDomain()))
								&& !ContractQueryCall.checkNowNodeEx(ocCflowPprocessDomain.getContractBillcode(), ocCflowPprocessDomain.getTenantCode(), ContractQueryCall.getMnNodeMnNode(ocCflowPprocessDomain.getOcCflowNodeReDomain()))){
							pprocessService.putQueue(ocCflowPprocessDomain);
						}
				}
				
			}
	}
}
