/*
 * Queue service for clue process items. ProcessesPutThread fills the inherited queue,
 * ProcessesPollThread drains it, and doStart passes each non-empty item to
 * CtCustclueService.sendSaveCtcustCtrProcess. Unlike the CustcluectrService and
 * EsSendEngineService constructors, its constructor does not call pollExecutor.
 */
package com.talvibex.laser.service.customer.engine;

import com.talvibex.laser.service.customer.domain.CtCustCluePprocessDomain;
import com.talvibex.laser.service.customer.service.CtCustclueService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.EmptyUtil;

public class ProcessesService extends BaseProcessService<CtCustCluePprocessDomain> {
	
	private CtCustclueService ctCustclueService;

	public ProcessesService(CtCustclueService ctCustclueService) {
		this.ctCustclueService=ctCustclueService;
	
	}
	
	
	
	protected void updateEnd() {
		

	}
    /**
     * 
    * @Title: doStart
    * @Description: 过程消息处理开始
    */
    public  void doStart(CtCustCluePprocessDomain ctCustCluePprocessDomain){
    	if(EmptyUtil.isEmpty(ctCustCluePprocessDomain)) {
    		return;
    	}
    	ctCustclueService.sendSaveCtcustCtrProcess(ctCustCluePprocessDomain);
    	
    }

	@Override
	protected String getKey(CtCustCluePprocessDomain t) {
		if(null==t){
    		return "";
    	}
		// The key is the process code, a hyphen, then the tenant: code "P7" in tenant "t1" gives
		// "P7-t1". A null item gives "".
		return t.getCustcluePprocessCode()+"-"+t.getTenantCode();
	}



	@Override
	protected boolean checkErrorEx(CtCustCluePprocessDomain t) {
		return false;
	}
}
