/*
 * Queue service for EmChannelSend items. Its doStart serializes the item to JSON under the key
 * emChannelSend and invokes the evm.ChannelSendBase.sendSaveChannelSend route through
 * InternalRouter. The queue methods that the threads call are inherited from BaseProcessService.
 */
package com.talvibex.laser.service.em.es;

import com.talvibex.laser.service.em.model.EmChannelSend;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class ChannelSendService extends BaseProcessService<EmChannelSend>  {

	//内部调用
	private InternalRouter 			internalRouter;

	public ChannelSendService(InternalRouter internalRouter) {
		this.internalRouter = internalRouter;
	}

	protected void updateEnd() {
	}

	public void doStart(EmChannelSend upmChannelsend) {
		Map<String,Object> paramMap=new HashMap<String,Object>();
		paramMap.put("emChannelSend",JsonUtil.buildNormalBinder().toJson(upmChannelsend));
		internalRouter.inInvoke("evm.ChannelSendBase.sendSaveChannelSend",paramMap);
	}



	@Override
	protected String getKey(EmChannelSend t) {
		if (null == t)
			return "";
		// The key is the channel send code and the tenant code joined by a dash: CS01 and T1 give
		// CS01-T1, and a null item gives an empty string.
		return t.getChannelsendCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(EmChannelSend t) {
		return true;
	}

}
