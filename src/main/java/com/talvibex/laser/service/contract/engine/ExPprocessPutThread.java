/*
 * Puts a batch of flow-process domains on the ExPprocessService queue after reloading each one's
 * contract and logging it as JSON. run calls off once on the constructor's list and logs any
 * exception, which stops the remaining items. Each item is filtered by ContractQueryCall checks.
 * For flows that pass checkMNode, it is also filtered by a remote cache entry kept per flow code.
 */
package com.talvibex.laser.service.contract.engine;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.es.ContractQueryCall;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExPprocessPutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "oc.CONTRACT.ContractPutThread";
	private ExPprocessService pprocessService;
	private OcContractService ocContractService;
	private List<OcCflowPprocessDomain> pprocessList;
	public ExPprocessPutThread(ExPprocessService pprocessService,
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
		// A single map serves every lookup, and its two keys are overwritten on each pass.
		Map<String , Object> map = new HashMap<String , Object>();
		
			for (OcCflowPprocessDomain ocCflowPprocessDomain : pprocessList) {
				
					map.put("contractBillcode", ocCflowPprocessDomain.getContractBillcode());
					map.put("tenantCode", ocCflowPprocessDomain.getTenantCode());
					// Each item gets a freshly loaded contract, replacing any that was attached.
					ocCflowPprocessDomain.setOcContractDomain(ocContractService.getContractByCode(map))
					;
				
				// Every item is logged before filtering, including items that end up not queued.
				logger.info("ExPprocessPutThread入队：{}", JSON.toJSONString(ocCflowPprocessDomain));
				// If checkMNode is true and the entry "OC_FLOW_NODEMN-mnode-" plus flow code is
				// non-blank, the item is skipped. If that entry is blank, the item stores its
				// pprocess code there and is queued, so later items for that flow are skipped
				// while the entry stays set.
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
						// Otherwise the item is queued only when checkNowNodeEx returns false for
						// both node values taken from its node details.
						if(!ContractQueryCall.checkNowNodeEx(ocCflowPprocessDomain.getContractBillcode(), ocCflowPprocessDomain.getTenantCode(), ContractQueryCall.getMbNodeMnNode(ocCflowPprocessDomain.getOcCflowNodeReDomain()))
								&& !ContractQueryCall.checkNowNodeEx(ocCflowPprocessDomain.getContractBillcode(), ocCflowPprocessDomain.getTenantCode(), ContractQueryCall.getMnNodeMnNode(ocCflowPprocessDomain.getOcCflowNodeReDomain()))){
							pprocessService.putQueue(ocCflowPprocessDomain);
						}
				}
			}
	}
}
