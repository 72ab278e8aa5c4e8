/*
 * Links the save and state-change services for channel sends and service orders to send engines.
 * Each save or update method first calls WaChannelsendService or WaWaiterService, which return the
 * records still to be sent. When that result is non-empty, it is wrapped in a put-thread and
 * passed to addPutPool of an engine taken from a static getter on WaChannelsendServiceImpl or
 * WaChannelsendlistServiceImpl. sendUpdateWaiter reacts to a task in data state 2 by moving the
 * matching waiter to WA_DATASTATE_5. Both services must be set through their setters before use.
 */
package com.talvibex.laser.service.wa.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.wa.WaConstants;
import com.talvibex.laser.service.wa.domain.WaChannelsendDomain;
import com.talvibex.laser.service.wa.domain.WaWaiterDomain;
import com.talvibex.laser.service.wa.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.wa.engine.SendPutThread;
import com.talvibex.laser.service.wa.model.TkTask;
import com.talvibex.laser.service.wa.model.WaChannelsend;
import com.talvibex.laser.service.wa.model.WaChannelsendlist;
import com.talvibex.laser.service.wa.model.WaWaiter;
import com.talvibex.laser.service.wa.service.WaChannelsendBaseService;
import com.talvibex.laser.service.wa.service.WaChannelsendService;
import com.talvibex.laser.service.wa.service.WaWaiterService;

import java.util.List;
import java.util.Map;

/**
 * 渠道发送及服务单处理接口实现
 * <p>保存后将待发送数据放入发送线程池</p>
 */
public class WaChannelsendBaseServiceImpl extends BaseServiceImpl implements WaChannelsendBaseService {
	
	private static final String SYS_CODE = "wa.WaChannelsendBaseServiceImpl";
	/**
	 * Saves and updates service orders and returns the channel sends they produce.
	 */
	private WaWaiterService waWaiterService;
	/**
	 * Saves channel sends and returns the records to hand to the engines.
	 */
	private WaChannelsendService waChannelsendService;
   
	public void setWaChannelsendService(WaChannelsendService waChannelsendService) {
		this.waChannelsendService = waChannelsendService;
	}

	public void setWaWaiterService(WaWaiterService waWaiterService) {
		this.waWaiterService = waWaiterService;
	}

	@Override
	public void sendSaveChannelSend(WaChannelsend waChannelsend) {
		 // The saved send's list entries are what gets queued, through the same path
		 // sendSaveChannelSendLists uses.
		 List<WaChannelsendlist> resChannelsendlistList = waChannelsendService.saveSendWaChannelsend(waChannelsend);
		 sendSaveChannelSendLists(resChannelsendlistList);
	}

	@Override
	public String sendSaveChannelSendLists(List<WaChannelsendlist> resChannelsendlistList) {
		// A null or empty list queues nothing; the method returns null in every case.
		if (ListUtil.isNotEmpty(resChannelsendlistList)) {
			// The same engine instance is passed both to the put-thread and to addPutPool.
			WaChannelsendlistServiceImpl.getEsSendEngineService()
					.addPutPool(new EsSendEnginePutThread(WaChannelsendlistServiceImpl.getEsSendEngineService(),resChannelsendlistList));
		}
		return null;
	}

	@Override
	public String sendChannelSendBatch(List<WaChannelsendDomain> waChannelsendDomainList) throws ApiException {
		// Returns "success" whether or not any send was saved or queued.
		List<WaChannelsend> resChannelsendList =waChannelsendService.saveChannelsendBatch(waChannelsendDomainList);
		if (ListUtil.isNotEmpty(resChannelsendList)) {
			WaChannelsendServiceImpl.getSendService().addPutPool(
					new SendPutThread(WaChannelsendServiceImpl.getSendService(),resChannelsendList));
		}
		return "success";
	}

	@Override
	public String saveWaiter(WaWaiterDomain waWaiterDomain) throws ApiException {
		// Sends produced by saving the order are queued right after it is saved.
		List<WaChannelsend> waChannelsends = waWaiterService.saveWaiter(waWaiterDomain);
		if (ListUtil.isNotEmpty(waChannelsends)) {
			WaChannelsendServiceImpl.getSendService().addPutPool(
					new SendPutThread(WaChannelsendServiceImpl.getSendService(),waChannelsends));
			}
		// An empty or null list yields no opcode.
		return ListUtil.isNotEmpty(waChannelsends) ? waChannelsends.get(0).getChannelsendOpcode() : null;
	}

	@Override
	public String saveWaiterBatch(List<WaWaiterDomain> waWaiterDomainList) throws ApiException {
		// All orders are saved in one call, and all resulting sends are queued in one put-thread.
		List<WaChannelsend> waChannelsends = waWaiterService.saveWaiterBatch(waWaiterDomainList);
		if (ListUtil.isNotEmpty(waChannelsends)) {
			WaChannelsendServiceImpl.getSendService().addPutPool(
					new SendPutThread(WaChannelsendServiceImpl.getSendService(),waChannelsends));
			}
		// Returns the first send's opcode, or null when the list is empty or null.
		return ListUtil.isNotEmpty(waChannelsends) ? waChannelsends.get(0).getChannelsendOpcode() : null;
	}

	@Override
	public void updateWaiterState(Integer waiterId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		// A null id returns before any state change or queuing.
		if (null == waiterId)
			return;
		// A state change can produce new sends, which are queued the same way as after a save.
		List<WaChannelsend> waChannelsends = waWaiterService.updateWaiterState(waiterId, dataState, oldDataState, map);
		if (ListUtil.isNotEmpty(waChannelsends)) {
			WaChannelsendServiceImpl.getSendService().addPutPool(
					new SendPutThread(WaChannelsendServiceImpl.getSendService(),waChannelsends));
			}
	}

	@Override
	public void updateWaiterStateByCode(String tenantCode, String waiterCode, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		
	}

	@Override
	public void updateWaiter(WaWaiterDomain waWaiterDomain) throws ApiException {
		
	}

	@Override
	public void deleteWaiter(Integer waiterId) throws ApiException {
		
	}

	@Override
	public String sendUpdateWaiter(TkTask tkTask) throws ApiException {
		logger.error(SYS_CODE+".sendUpdateWaiter.tkTask.json", JsonUtil.buildNonDefaultBinder().toJson(tkTask));
		if(null==tkTask) {
			logger.error(SYS_CODE+".sendUpdateWaiter.tkTask.null");
			return null;
		}
		// Only a task in data state 2 triggers an update; any other state is acknowledged with
		// "success" and changes nothing.
		if(2!=tkTask.getDataState()) {
			logger.error(SYS_CODE+".sendUpdateWaiter.tkTask.getDataState========2222222");
			return "success";
		}
		// The task's opcode is matched against the order's contractBillcode within the same
		// tenant.
		String contractBillcode=tkTask.getTaskOpcode();
		String tenantCode=tkTask.getTenantCode();
		Map<String, Object> paramMap = this.getQueryParamMap("contractBillcode,tenantCode", new Object[] { contractBillcode,tenantCode });
		QueryResult<WaWaiter> waWaiterQueryResult=waWaiterService.queryWaiterPage(paramMap);
		// A missing order is treated as success, so the caller gets no error.
		if(null==waWaiterQueryResult || ListUtil.isEmpty(waWaiterQueryResult.getList())) {
			logger.error(SYS_CODE+".sendUpdateWaiter.waWaiterQueryResult.null");
			return "success";
		}else {
			// Only the first matching order is considered.
			WaWaiter waWaiter=waWaiterQueryResult.getList().get(0);
			// An order already in WA_DATASTATE_5 is left alone, so repeated calls do not update it
			// again.
			if(WaConstants.WA_DATASTATE_5==waWaiter.getDataState()) {
				return "success";
			}
			// Goes through updateWaiterState, so sends produced by the change are queued; with no
			// old state or extra map it only checks the id.
			updateWaiterState(waWaiter.getWaiterId(),WaConstants.WA_DATASTATE_5, null, null);
			return "success";
		}
	}
	
}
