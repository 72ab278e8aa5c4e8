/*
 * Processes channel send records taken from its queue by forwarding each one to an internal route.
 * The polling thread calls doStart and sends the record to the error queue if it throws. getKey
 * and checkErrorEx fill the base class's per-record hooks.
 */
package com.talvibex.laser.service.organize.engine;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.organize.model.OrgChannelsend;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 
 * 渠道发送 处理服务
 */

public class SendService extends BaseProcessService<OrgChannelsend>{

	private InternalRouter internalRouter;
	
	
 	public SendService( InternalRouter internalRouter){
        this.internalRouter  = internalRouter;
        this.pollExecutor(30, 100, 30L, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>(),
			Executors.defaultThreadFactory(),
			new ThreadPoolExecutor.CallerRunsPolicy());
    }

	/**
	 * 消费完毕后置修改操作
	 */
	protected void updateEnd(){

	}


	public void doStart(OrgChannelsend resChannelsend) {

		Map<String, Object> paramMap = new HashMap<String, Object>();
        // The record travels as a JSON string under the key orgChannelsend. The router's result is
        // ignored, so only an exception marks a failure.
        paramMap.put("orgChannelsend",  JsonUtil.buildNormalBinder().toJson(resChannelsend));
        internalRouter.inInvoke("org.ChannelsendBase.sendSaveChannelSend", paramMap);


	}

	@Override
	protected String getKey(OrgChannelsend t) {

		if (null == t){
			return "";
		}
		// For example, code CS01 and tenant T1 give CS01-T1.
		return  t.getChannelsendCode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(OrgChannelsend t) {
		return true;
	}


}
