/*
 * Queue-backed processor for channel send list records. doStart asks UpmChannelsendListService to
 * save the record for API sending. A non-blank reply counts as failure: it is stored as a memo on
 * the record, and then an exception carries it to the poll thread. getKey identifies records by
 * list code and tenant.
 */
package com.talvibex.laser.service.userpointsmanager.es;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendList;
import com.talvibex.laser.service.userpointsmanager.service.UpmChannelsendListService;

import java.util.HashMap;
import java.util.Map;

public class EsSendEngineService extends BaseProcessService<UpmChannelsendList> {

	private UpmChannelsendListService shChannelsendListService;
	private InternalRouter internalRouter;

	/**
	 * The getter and setter let the list service be replaced after construction; doStart reads the
	 * field on each call, so it uses whichever service is current.
	 */
	public UpmChannelsendListService getShChannelsendListService() {
		return shChannelsendListService;
	}

	public void setShChannelsendListService(UpmChannelsendListService shChannelsendListService) {
		this.shChannelsendListService = shChannelsendListService;
	}

	public EsSendEngineService(UpmChannelsendListService shChannelsendListService, InternalRouter internalRouter) {
		this.internalRouter = internalRouter;
		this.shChannelsendListService = shChannelsendListService;
	}

	@Override
	protected void updateEnd() {

	}

	public void doStart(UpmChannelsendList resChannelsendlist) throws Exception {
		/**
		 * 创建渠道发送保存
		 */
		String msg = shChannelsendListService.saveApiSendChannelsendlist(resChannelsendlist);
		// A null or blank message means the save succeeded, and the method returns normally; any
		// other text is treated as a failure.
		if (StringUtils.isNotBlank(msg)) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("memo", msg);
			// Passes the record's current data state for both state arguments and the message
			// under the key memo, so the failure text is stored against the list code before the
			// exception is raised.
			shChannelsendListService.updateChannelsendListStateByCode(resChannelsendlist.getTenantCode(), resChannelsendlist.getChannelsendlistCode(), resChannelsendlist.getDataState(), resChannelsendlist.getDataState(), map);
			// Throwing lets EsSendEnginePollThread log the failure and send the record to the
			// error queue.
			throw new Exception(msg);
		}
	}

	@Override
	protected String getKey(UpmChannelsendList t) {
		if (null == t) {
			return "";
		}
		// Example: list code CL01 and tenant T1 give "CL01-T1"; a null record gives the empty
		// string.
		return t.getChannelsendlistCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(UpmChannelsendList t) {
		return true;
	}

}
