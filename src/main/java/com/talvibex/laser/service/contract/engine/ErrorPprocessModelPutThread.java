/*
 * Turns a batch of flow-process records into domain objects, fills in their contract and flow-node
 * details, and puts each one on the error-process service's queue. It runs once as a thread: run
 * calls off on the list given to the constructor and logs any exception. An exception ends the
 * rest of the batch, but items already queued stay queued. Every item is tagged with the
 * oldDataState passed in.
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

public class ErrorPprocessModelPutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "oc.CONTRACT.PprocessModelPutThread";
	private ErrorPprocessService pprocessService;
	private OcContractService ocContractService;
	private List<OcCflowPprocess> pprocessList;
	private Integer  oldDataState;
	public ErrorPprocessModelPutThread(ErrorPprocessService pprocessService,
			OcContractService ocContractService,List<OcCflowPprocess> pprocessList,Integer  oldDataState) {
		this.pprocessService = pprocessService;
		this.ocContractService = ocContractService;
		this.pprocessList = pprocessList;
		this.oldDataState=oldDataState;
	}
	public void run() {
		try {
					off(pprocessList);
				
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e );
		}
	}
	public void off(List<OcCflowPprocess> pprocessList){
		if(null == pprocessList || pprocessList.isEmpty()){
			return ;
		}
		// One map is reused for every contract lookup. Both keys are overwritten on each
		// iteration, so no value carries over from the previous item.
		Map<String , Object> map = new HashMap<String , Object>();
		OcCflowPprocessDomain ocCflowPprocessDomain;
			for (OcCflowPprocess ocCflowPprocess : pprocessList) {
				ocCflowPprocessDomain=make(ocCflowPprocess);
				// make returns null only for a null entry in the list, and in that case this call
				// throws and ends the batch.
				ocCflowPprocessDomain.setOldDataState(oldDataState);
					if (null == ocCflowPprocessDomain.getOcContractDomain()) {
						map.put("contractBillcode", ocCflowPprocessDomain.getContractBillcode());
						map.put("tenantCode", ocCflowPprocessDomain.getTenantCode());
						ocCflowPprocessDomain.setOcContractDomain(ocContractService.getContractByCode(map));
					} 
					if (null== ocCflowPprocessDomain.getOcCflowNodeReDomain()) {
						// Node details come from the cache map "ocProtCflowNode" under the node
						// code and tenant code, so node N1 in tenant T1 is read at "N1-T1". On a
						// miss, the same node code is tried again with the fixed tenant part
						// "00000000".
						OcCflowNodeReDomain ocCflowNodeReDomain = (OcCflowNodeReDomain) DisUtil.getMapJson("ocProtCflowNode", ocCflowPprocessDomain.getCflowNodeCode() + "-" + ocCflowPprocessDomain.getTenantCode(), OcCflowNodeReDomain.class);
						if (null == ocCflowNodeReDomain) {
							ocCflowNodeReDomain = (OcCflowNodeReDomain) DisUtil.getMapJson("ocProtCflowNode", ocCflowPprocessDomain.getCflowNodeCode() + "-" + "00000000", OcCflowNodeReDomain.class);
						}
						if (null != ocCflowNodeReDomain) {
							ocCflowPprocessDomain.setOcCflowNodeReDomain(ocCflowNodeReDomain);
						}else{
							// If neither key is found, the item is only logged. It is still queued
							// below, without node details.
							logger.error(SYS_CODE+".off.ocCflowNodeReDomain",ocCflowPprocessDomain.getCflowNodeCode());
						}
					}
				pprocessService.putQueue(ocCflowPprocessDomain);
			}
	}
	private OcCflowPprocessDomain make(OcCflowPprocess ocCflowPprocess)  {
		OcCflowPprocessDomain ocCflowPprocessDomain =null;
		if(null == ocCflowPprocess){
			return ocCflowPprocessDomain;
		}
		try {
			// If the property copy fails, the error is logged and the partly filled domain is
			// still returned. Only a null input yields null.
			ocCflowPprocessDomain = new OcCflowPprocessDomain() ;
		
				BeanUtils.copyAllPropertys(ocCflowPprocessDomain, ocCflowPprocess);
			
		} catch (Exception e) {
			logger.error(SYS_CODE + ".make.e", e );
		} 
		return ocCflowPprocessDomain;
	}
}
