/*
 * Processes channel send list records from its queue. doStart saves each record through
 * OrgChannelsendListService and throws on failure, so the polling thread moves the record to the
 * error queue. getKey and checkErrorEx answer the base class's per-record key and error checks.
 */
package com.talvibex.laser.service.organize.engine;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.organize.model.OrgChannelsendList;
import com.talvibex.laser.service.organize.service.OrgChannelsendListService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 
 * 渠道发送清单 处理服务
 */

public class EsSendEngineService  extends BaseProcessService<OrgChannelsendList>{
	

    private OrgChannelsendListService orgChannelsendListService;

    public OrgChannelsendListService getOrgChannelsendListService() {
        return orgChannelsendListService;
    }

    public void setOrgChannelsendListService(OrgChannelsendListService orgChannelsendListService) {
        this.orgChannelsendListService = orgChannelsendListService;
    }

 	public EsSendEngineService(OrgChannelsendListService orgChannelsendListService,InternalRouter internalRouter){
        this.orgChannelsendListService = orgChannelsendListService;
        
        // The arguments follow the shape of ThreadPoolExecutor's constructor: 50 core and 100
        // maximum threads, a 30-second keep-alive, an unbounded work queue, and caller-runs on
        // rejection.
        this.pollExecutor(50, 100, 30L, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>(),
			Executors.defaultThreadFactory(),
			new ThreadPoolExecutor.CallerRunsPolicy());
    }

	/**
	 * 消费完毕后置修改操作
	 */
	protected void updateEnd(){

	}


	public void doStart(OrgChannelsendList resChannelsendlist) throws Exception{
		String msg=orgChannelsendListService.saveApiSendChannelsendlist(resChannelsendlist);
		// A non-blank message from the save means failure. The message is stored as the memo, with
		// the record's current data state passed as both state arguments, and then thrown.
		if(StringUtils.isNotBlank(msg)){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("memo", msg);
            orgChannelsendListService.updateChannelsendListStateByCode(resChannelsendlist.getTenantCode(),resChannelsendlist.getChannelsendlistCode(),resChannelsendlist.getDataState(),resChannelsendlist.getDataState(), map);
            throw new Exception(msg);
		}
	}

	@Override
	protected String getKey(OrgChannelsendList t) {

		if (null == t){
			return "";
		}
		// For example, code CL01 and tenant T1 give the key CL01-T1; a null record gives the empty
		// string.
		return  t.getChannelsendlistCode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(OrgChannelsendList t) {
		return true;
	}


}
