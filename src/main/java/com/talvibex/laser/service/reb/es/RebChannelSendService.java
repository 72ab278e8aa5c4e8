/*
 * Queue-backed processor for single channel-send records: doStart turns a record into JSON and
 * invokes the internal route reb.ChannelsendBase.sendSaveChannelSend, while getKey builds the key
 * the base class uses for each record.
 */
package com.talvibex.laser.service.reb.es;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.reb.model.RebChannelsend;

import java.util.HashMap;
import java.util.Map;

public class RebChannelSendService extends BaseProcessService<RebChannelsend> {

	private InternalRouter internalRouter;

	public RebChannelSendService(InternalRouter internalRouter) {
		this.internalRouter = internalRouter;
	}

	/**
	 * 处理完成后
	 */
	protected void updateEnd() {

	}

	/**
	 * The record is sent as JSON under the key "rebChannelsend", which the routed API reads.
	 */
	public void doStart(RebChannelsend rebChannelsend) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("rebChannelsend", JsonUtil.buildNormalBinder().toJson(rebChannelsend));

		// 执行ES方法接口
		internalRouter.inInvoke("reb.ChannelsendBase.sendSaveChannelSend", paramMap);
	}

	/**
	 * The key is channelsendCode-tenantCode, so code CS01 with tenant T1 gives "CS01-T1"; a null
	 * record gives "".
	 */
	@Override
	protected String getKey(RebChannelsend t) {
		if (null == t) {
			return "";
		}
		return t.getChannelsendCode() + "-" + t.getTenantCode();
	}

	/**
	 * Returns true for every record, whatever it holds.
	 */
	@Override
	protected boolean checkErrorEx(RebChannelsend t) {
		return true;
	}
}
