/*
 * Queue-backed processor for channel send records. doStart serializes a record to JSON and invokes
 * an internal route with it. getKey gives each record an identity built from its code and tenant,
 * while updateEnd is empty and checkErrorEx returns a fixed answer.
 */
package com.talvibex.laser.service.userpointsmanager.es;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsend;

import java.util.HashMap;
import java.util.Map;

public class ChannelSendService extends BaseProcessService<UpmChannelsend> {

	private InternalRouter internalRouter;

	public ChannelSendService(InternalRouter internalRouter) {
		this.internalRouter = internalRouter;
	}

	/**
	 * 处理完成后
	 */
	protected void updateEnd() {

	}

	/**
	 * Sends the record as a JSON string under the key upmChannelsend and ignores the route's
	 * return value, so only an exception from inInvoke reaches the poll thread as a failure.
	 */
	public void doStart(UpmChannelsend upmChannelsend) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("upmChannelsend", JsonUtil.buildNormalBinder().toJson(upmChannelsend));

		// 执行ES方法接口
		internalRouter.inInvoke("upm.ChannelsendBase.sendSaveChannelSend", paramMap);
	}

	@Override
	protected String getKey(UpmChannelsend t) {
		if (null == t) {
			return "";
		}
		// Example: code CS01 and tenant T1 give "CS01-T1"; a null field appears as the text null,
		// because that is how Java string concatenation renders it.
		return t.getChannelsendCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(UpmChannelsend t) {
		// Returns true for every record, as EsSendEngineService does; SendService returns false.
		return true;
	}
}
