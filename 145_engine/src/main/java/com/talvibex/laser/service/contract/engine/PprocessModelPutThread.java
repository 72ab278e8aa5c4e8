/*
 * Runs in the background to turn a batch of flow-process records into domain objects, fill in each
 * one's contract and flow-node definition, and hand each one to the process service's queue.
 * Contracts are looked up by bill code and tenant. Node definitions come from the
 * "ocProtCflowNode" cache, first under the tenant's key and then under a fixed fallback key. run
 * logs any exception, which leaves the rest of the batch unqueued.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.domain.OcCflowNodeReDomain;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.model.OcCflowPprocess;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PprocessModelPutThread extends AbstractEtcInfoThread{
	public static final String SYS_CODE = "oc.CONTRACT.PprocessModelPutThread";
	private PprocessService pprocessService;
	private OcContractService ocContractService;
	private List<OcCflowPprocess> pprocessList;

	public PprocessModelPutThread(PprocessService pprocessService,OcContractService ocContractService,List<OcCflowPprocess> pprocessList) {
		this.pprocessService=pprocessService;
		this.ocContractService=ocContractService;
		this.pprocessList= pprocessList;
		
	}

	@Override
	public void run() {	
		try {
			off(pprocessList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}
	
	public void off(List<OcCflowPprocess> pprocessList){
		if(null == pprocessList || pprocessList.isEmpty()){
			return;
		}
		// One map is reused for every record; both keys are overwritten before each lookup, so no
		// values carry over from an earlier record.
		Map<String,Object> map=new HashMap<String,Object>();
		for(OcCflowPprocess ocCflowPprocess:pprocessList){
			OcCflowPprocessDomain ocCflowPprocessDomain=make(ocCflowPprocess);
			// The contract is looked up only when the copied object has none yet.
			if(null==ocCflowPprocessDomain.getOcContractDomain()){
				map.put("contractBillcode", ocCflowPprocessDomain.getContractBillcode());
				map.put("tenantCode", ocCflowPprocessDomain.getTenantCode());
				ocCflowPprocessDomain.setOcContractDomain(ocContractService.getContractByCode(map));
			}			
			if(null==ocCflowPprocessDomain.getOcCflowNodeReDomain()){
				// The cache key joins the node code and tenant code with a hyphen, e.g. node "N1"
				// and tenant "T9" give "N1-T9".
				OcCflowNodeReDomain ocCflowNodeReDomain=DisUtil.getMapJson("ocProtCflowNode", ocCflowPprocessDomain.getCflowNodeCode()+"-"+ocCflowPprocessDomain.getTenantCode(), OcCflowNodeReDomain.class);
				// fall back to the default tenant's node definition
				if(null==ocCflowNodeReDomain){
					ocCflowNodeReDomain=DisUtil.getMapJson("ocProtCflowNode", ocCflowPprocessDomain.getCflowNodeCode()+"-"+"00000000", OcCflowNodeReDomain.class);
				}
				if(null!=ocCflowNodeReDomain){
					ocCflowPprocessDomain.setOcCflowNodeReDomain(ocCflowNodeReDomain);
				}else{
					// The record is still queued below, just without a node definition.
					logger.error(SYS_CODE + ".off.ocCflowNodeReDomain",ocCflowPprocessDomain.getCflowNodeCode());
				}
			}		
			// Keeps the source record's data state alongside the domain copy.
			ocCflowPprocessDomain.setOldDataState(ocCflowPprocess.getDataState());
			pprocessService.putQueue(ocCflowPprocessDomain);
		}
	}
	
	private OcCflowPprocessDomain make(OcCflowPprocess ocCflowPprocess){
		if(null == ocCflowPprocess){
			return null;
		}
		OcCflowPprocessDomain ocCflowPprocessDomain =new OcCflowPprocessDomain();
		try {
			BeanUtils.copyAllPropertys(ocCflowPprocessDomain, ocCflowPprocess);
		} catch (Exception e) {
			// A failed copy is only logged, so a partly filled object is returned and queued.
			logger.error(SYS_CODE + ".make.e", e);
		} 
		return ocCflowPprocessDomain;
	}
		


}
