/*
 * Runs each save, update or delete through the channel-send service or the sale forecast service,
 * then queues whatever those calls return onto a worker pool. Lists of channel sends go to the
 * send service's put pool wrapped in a SendPutThread. Lists of channel-send list rows go to the ES
 * send engine's put pool wrapped in an EsSendEnginePutThread. Both engines come from static
 * getters on StChannelsendServiceImpl, while the two services arrive through setters and must be
 * set before any send method runs. Queueing happens only after the save returns, so a save that
 * throws queues nothing.
 */
package com.talvibex.laser.service.saleforecast.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.saleforecast.domain.StChannelsendDomain;
import com.talvibex.laser.service.saleforecast.domain.StSaleforecastDomain;
import com.talvibex.laser.service.saleforecast.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.saleforecast.engine.SendPutThread;
import com.talvibex.laser.service.saleforecast.model.StChannelsend;
import com.talvibex.laser.service.saleforecast.model.StChannelsendlist;
import com.talvibex.laser.service.saleforecast.service.StChannelsendBaseService;
import com.talvibex.laser.service.saleforecast.service.StChannelsendService;
import com.talvibex.laser.service.saleforecast.service.StSaleforecastService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;
import java.util.Map;

/**
 * st.channelsendBase: saves the channel sends and hands them to st's send pool and ES engine,
 * as the other services' channel-send bases do.
 */
public class StChannelsendBaseServiceImpl extends BaseServiceImpl implements StChannelsendBaseService {
	/**
	 * Prefix for log entries and is joined with the method name, as in the error logged by
	 * sendSaveSaleforecast.
	 */
	private static final String SYS_CODE = "st.StChannelsendBaseServiceImpl";

	/**
	 * Null until its setter runs. Every method except sendSaveChannelSendLists calls this service
	 * or the sale forecast one, and would then fail with a NullPointerException.
	 */
	private StChannelsendService stChannelsendService;

	private StSaleforecastService stSaleforecastService;

	public void setStChannelsendService(StChannelsendService stChannelsendService) {
		this.stChannelsendService = stChannelsendService;
	}

	public void setStSaleforecastService(StSaleforecastService stSaleforecastService) {
		this.stSaleforecastService = stSaleforecastService;
	}

	@Override
	public void sendSaveChannelSend(StChannelsend stChannelsend) {
		// The list returned by the save is queued unchanged, and the null that
		// sendSaveChannelSendLists returns is dropped.
		sendSaveChannelSendLists(stChannelsendService.saveSendOrgChannelsend(stChannelsend));
	}

	@Override
	public String sendSaveChannelSendLists(List<StChannelsendlist> stChannelsendList) {
		// Nothing is queued when ListUtil reports the list empty, so a save that produced no rows
		// only leads to the null return.
		if (ListUtil.isNotEmpty(stChannelsendList)) {
			StChannelsendServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(StChannelsendServiceImpl.getEsSendEngineService(), stChannelsendList));
		}
		// Returns null whether or not anything was queued, so the result cannot tell the two cases
		// apart.
		return null;
	}

	@Override
	public String sendChannelSendBatch(List<StChannelsendDomain> stChannelsendDomainList) throws ApiException {
		sendPut(stChannelsendService.saveSendOrgChannelsendBatch(stChannelsendDomainList));
		// Reports success even when the save returned no sends and nothing was queued.
		return "success";
	}

	@Override
	public String sendSaveSaleforecast(StSaleforecastDomain stSaleforecastDomain) throws ApiException {
		List<StChannelsend> stChannelsendList = stSaleforecastService.saveSaleforecast(stSaleforecastDomain);
		// Queues before the empty check. An empty result is skipped inside sendPut, so this order
		// only matters when sends exist. For example, with three sends all three are queued in one
		// thread and the first one's opcode is returned.
		sendPut(stChannelsendList);
		if (ListUtil.isEmpty(stChannelsendList)) {
			logger.error(SYS_CODE + ".sendSaveSaleforecast", "is null");
			return null;
		}
		return stChannelsendList.get(0).getChannelsendOpcode();
	}

	@Override
	public String sendSaveSaleforecastBatch(List<StSaleforecastDomain> stSaleforecastDomainList) throws ApiException {
		sendPut(stSaleforecastService.saveSaleforecastBatch(stSaleforecastDomainList));
		return "success";
	}

	@Override
	public void sendUpdateSaleforecastState(Integer saleforecastId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		sendPut(stSaleforecastService.updateSaleforecastState(saleforecastId, dataState, oldDataState, map));
	}

	@Override
	public void sendUpdateSaleforecastStateByCode(String tenantCode, String saleforecastCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		sendPut(stSaleforecastService.updateSaleforecastStateByCode(tenantCode, saleforecastCode, dataState, oldDataState, map));
	}

	@Override
	public void sendUpdateSaleforecast(StSaleforecastDomain stSaleforecastDomain) throws ApiException {
		sendPut(stSaleforecastService.updateSaleforecast(stSaleforecastDomain));
	}

	@Override
	public void sendDeleteSaleforecast(Integer saleforecastId) throws ApiException {
		sendPut(stSaleforecastService.deleteSaleforecast(saleforecastId));
	}

	@Override
	public void sendDeleteSaleforecastByCode(String tenantCode, String saleforecastCode) throws ApiException {
		sendPut(stSaleforecastService.deleteSaleforecastByCode(tenantCode, saleforecastCode));
	}

	/**
	 * Shared by every saleforecast and batch method. It wraps the whole list in one SendPutThread,
	 * so a single pool entry carries all the sends of one call, and it adds nothing for an empty
	 * list.
	 */
	private void sendPut(List<StChannelsend> stChannelsendList) {
		if (ListUtil.isNotEmpty(stChannelsendList)) {
			StChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(StChannelsendServiceImpl.getSendService(), stChannelsendList));
		}
	}
}
