/*
 * Sends each non-null RsDisflowdata to the internal route rs.senddataBase.sendSaveRsDisflowdata as
 * a JSON string under the key rsDisflowdata. If routing throws, the item goes to the inherited
 * error queue instead. getKey and checkErrorEx override hooks of BaseProcessService, and
 * checkErrorEx accepts every item.
 */
package com.talvibex.laser.service.resources.disflow;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.resources.model.RsDisflowdata;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** 
 * 
 * 流转
 * 
 */
public class EsEngineService extends BaseProcessService<RsDisflowdata> {
	private InternalRouter internalRouter;
	public EsEngineService(InternalRouter internalRouter) {
		this.pollExecutor(100, 100, 30L,TimeUnit.SECONDS);// 设置异步队列的线程大小
		this.internalRouter = internalRouter;
	}

	protected void updateEnd() {
		
	}

	/**
	 * Null input returns at once, so nothing is routed, logged or queued.
	 */
	public void doStart(RsDisflowdata data) {
		if(null==data)
			return;
		try{
	           	Map<String,Object> params = new HashMap<String,Object>();
	           	params.put("rsDisflowdata", JsonUtil.buildNormalBinder().toJson(data));
	           	internalRouter.inInvoke("rs.senddataBase.sendSaveRsDisflowdata",params);
		}catch (Exception ex) {
            logger.error("EsEngineService.doStart.error", ex.getMessage());
            // A failed item is kept rather than dropped, and the boolean that putErrorQueue
            // returns is only logged.
            boolean boo = this.putErrorQueue(data);
            logger.error("EsEngineService.doStart.boolean", boo);
        }
	}

	@Override
	protected boolean checkErrorEx(RsDisflowdata data) {
		return true;
	}

	@Override
	protected String getKey(RsDisflowdata data) {
		if(null== data){
			return "";
		}
		// Example: code D7 with tenant T1 gives the key D7-T1; a null part shows up as the text
		// null, for instance D7-null.
		return data.getDisflowdataCode()+"-"+data.getTenantCode();
	}

}
