/*
 * Processes channel-send list records taken from its queue by saving each through
 * RebChannelsendListService. doStart treats a non-blank message from saveApiSendChannelsendlist as
 * failure: it stores the message as a memo on the list record and throws, so the calling poll
 * thread sends the record to the error queue. getKey and checkErrorEx serve the base class for
 * each record.
 */
package com.talvibex.laser.service.reb.es;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.reb.model.RebChannelsendList;
import com.talvibex.laser.service.reb.service.RebChannelsendListService;

import java.util.HashMap;
import java.util.Map;

/**
 * Queue-backed processor that saves channel-send list records through RebChannelsendListService.
 */
public class RebEsSendEngineService extends BaseProcessService<RebChannelsendList> {

	private RebChannelsendListService shChannelsendListService;
	private InternalRouter internalRouter;

	public RebChannelsendListService getShChannelsendListService() {
		return shChannelsendListService;
	}

	public void setShChannelsendListService(RebChannelsendListService shChannelsendListService) {
		this.shChannelsendListService = shChannelsendListService;
	}

	public RebEsSendEngineService(RebChannelsendListService shChannelsendListService, InternalRouter internalRouter) {
		this.internalRouter = internalRouter;
		this.shChannelsendListService = shChannelsendListService;
	}

	@Override
	protected void updateEnd() {

	}

	public void doStart(RebChannelsendList resChannelsendlist) throws Exception {
		/**
		 * 创建渠道发送保存
		 */
		String msg = shChannelsendListService.saveApiSendChannelsendlist(resChannelsendlist);
		// A blank message means the save succeeded, and doStart returns normally.
		if (StringUtils.isNotBlank(msg)) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("memo", msg);
			// The record's dataState is passed for both state arguments, with the message under
			// the map key "memo".
			shChannelsendListService.updateChannelsendListStateByCode(resChannelsendlist.getTenantCode(), resChannelsendlist.getChannelsendlistCode(), resChannelsendlist.getDataState(), resChannelsendlist.getDataState(), map);
			throw new Exception(msg);
		}
	}

	/**
	 * The key is channelsendlistCode-tenantCode, so L01 with tenant T1 gives "L01-T1"; a null
	 * record gives "".
	 */
	@Override
	protected String getKey(RebChannelsendList t) {
		if (null == t) {
			return "";
		}
		return t.getChannelsendlistCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(RebChannelsendList t) {
		return true;
	}

}
