/*
 * Processes PtPotentialSendList items from a queue, built on BaseProcessService with a worker pool
 * set up in the constructor. doStart saves one item through PtPotentialSendListService and treats
 * any non-blank returned message as failure. It stores that message as a memo on the record, then
 * throws so the poll thread moves the item to the error queue. getKey identifies an item by list
 * code and tenant code.
 */
package com.talvibex.laser.service.potential.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.potential.model.PtPotentialSendList;
import com.talvibex.laser.service.potential.service.PtPotentialSendListService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EsSendEngineService extends BaseProcessService<PtPotentialSendList>{
	/** 服务基类 **/
	private PtPotentialSendListService ptPotentialSendListService;
	
	public PtPotentialSendListService getPtPotentialSendListService() {
		return ptPotentialSendListService;
	}

	public void setPtPotentialSendListService(PtPotentialSendListService ptPotentialSendListService) {
		this.ptPotentialSendListService = ptPotentialSendListService;
	}

	public EsSendEngineService(PtPotentialSendListService ptPotentialSendListService) {
		this.ptPotentialSendListService=ptPotentialSendListService;
		// The arguments follow ThreadPoolExecutor's order: 50 core and 100 maximum threads, a
		// 30-second keep-alive, an unbounded task queue and caller-runs rejection.
		pollExecutor(50, 100, 30l, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                Executors.defaultThreadFactory(), new ThreadPoolExecutor.CallerRunsPolicy()); 
	}

    protected void updateEnd() {
    }

    public void doStart(PtPotentialSendList ptPotentialSendList) throws Exception {
		String msg = ptPotentialSendListService.saveApiSendPtPotentialSendList(ptPotentialSendList);
    	if (StringUtils.isNotBlank(msg)) {
    		Map<String,Object> map=new HashMap<String,Object>();
    		map.put("memo", msg);
    		// Both state arguments get the item's current data state, and the map carries the
    		// message under the key memo.
    		ptPotentialSendListService.updatePtPotentialSendListStateByCode(ptPotentialSendList.getTenantCode(), ptPotentialSendList.getPotentialsendListCode(), ptPotentialSendList.getDataState(), ptPotentialSendList.getDataState(), map);
    		throw new Exception(msg);
    	}
        
    }

    @Override
    protected String getKey(PtPotentialSendList t) {
    	if (null == t) return "";
        // For list code PSL01 and tenant T1 the key is PSL01-T1.
        return t.getPotentialsendListCode() + "-" + t.getTenantCode();
    }

    @Override
    protected boolean checkErrorEx(PtPotentialSendList t) {
    	return true;
    }

}
