/*
 * Queue service for channel sends. doStart serializes each CtChannelsend to JSON and invokes the
 * internal route "ct.channelsendBase.sendSaveChannelSend" with it, so the save runs behind the
 * router rather than through a direct call.
 */
package com.talvibex.laser.service.customer.engine;

import com.talvibex.laser.service.customer.model.CtChannelsend;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class SendService extends BaseProcessService<CtChannelsend> {
	
	private InternalRouter internalRouter;

	public SendService( InternalRouter internalRouter) {
		this.internalRouter = internalRouter;
	}
	
	
	protected void updateEnd() {
		

	}
    /**
     * 
    * @Title: doStart
    * @Description: 过程消息处理开始
    */
    public  void doStart(CtChannelsend resChannelsend){
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The router receives the whole object as one JSON string under the "ctChannelsend" key,
		// and the route's result is not read.
		paramMap.put("ctChannelsend", JsonUtil.buildNormalBinder().toJson(resChannelsend));
		internalRouter.inInvoke("ct.channelsendBase.sendSaveChannelSend", paramMap);
    }

	@Override
	protected String getKey(CtChannelsend t) {
		if(null==t){
    		return "";
    	}
		return t.getChannelsendCode()+"-"+t.getTenantCode();
	}



	@Override
	protected boolean checkErrorEx(CtChannelsend t) {
		return true;
	}
}
