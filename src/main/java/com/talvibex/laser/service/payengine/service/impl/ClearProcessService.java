package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.payengine.model.PeClearOrder;
import com.talvibex.laser.service.payengine.model.PeProtEtcInfo;
import com.talvibex.laser.service.payengine.service.PeClearOrderService;
import com.talvibex.laser.service.payengine.service.PeProtClearagService;
import com.talvibex.laser.service.payengine.service.PeProtEtcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The clear orders of one ETC info: once its time (protEtcPreTime) has come the put thread loads
 * the orders still in state 0, one list per channel, and the poll thread sends each list.
 */
public class ClearProcessService extends BaseProcessService<List<PeClearOrder>> {

	private PeProtEtcInfo peProtEtcInfo;
	private PeProtClearagService peProtClearagService;
	private PeClearOrderService peClearOrderService;
	private PeProtEtcService peProtEtcService;
	private EtcInfoProcessService etcInfoProcessService;

	ClearProcessService(PeProtEtcInfo peProtEtcInfo, PeProtClearagService peProtClearagService,
			PeClearOrderService peClearOrderService, PeProtEtcService peProtEtcService,
			EtcInfoProcessService etcInfoProcessService) {
		this.peProtEtcInfo = peProtEtcInfo;
		this.peProtClearagService = peProtClearagService;
		this.peClearOrderService = peClearOrderService;
		this.peProtEtcService = peProtEtcService;
		this.etcInfoProcessService = etcInfoProcessService;
		// One poll thread per ETC info.
		pollExecutor(1, 1, 30L, TimeUnit.SECONDS);
	}

	public PeProtEtcInfo getPeProtEtcInfo() {
		return peProtEtcInfo;
	}

	/**
	 * Milliseconds until the ETC info's time; 0 when it has come or none is set.
	 */
	public long getWaitTime() {
		if (null == peProtEtcInfo.getProtEtcPreTime()) {
			return 0;
		}
		long wait = peProtEtcInfo.getProtEtcPreTime().getTime() - System.currentTimeMillis();
		return wait > 0 ? wait : 0;
	}

	/**
	 * Loads the orders of this ETC info still in state 0 and queues them, one list per channel.
	 */
	public void loadOrder() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("protEtcInfoSeqno", peProtEtcInfo.getProtEtcInfoSeqno());
		map.put("tenantCode", peProtEtcInfo.getTenantCode());
		map.put("dataState", 0);
		QueryResult<PeClearOrder> result = peClearOrderService.queryClearOrderPage(map);
		if (null == result || null == result.getList() || result.getList().isEmpty()) {
			return;
		}
		Map<String, List<PeClearOrder>> channelMap = new LinkedHashMap<String, List<PeClearOrder>>();
		for (PeClearOrder peClearOrder : result.getList()) {
			List<PeClearOrder> list = channelMap.get(peClearOrder.getFchannelCode());
			if (null == list) {
				list = new ArrayList<PeClearOrder>();
				channelMap.put(peClearOrder.getFchannelCode(), list);
			}
			list.add(peClearOrder);
		}
		for (List<PeClearOrder> list : channelMap.values()) {
			putQueue(list);
		}
	}

	protected void updateEnd() {

	}

	public void doStart(List<PeClearOrder> list) {
		peClearOrderService.saveClearOrderSend(list);
	}

	@Override
	protected String getKey(List<PeClearOrder> t) {
		if (null == t) {
			return "";
		}
		String key = "";
		for (PeClearOrder v : t) {
			if (!"".equals(key)) {
				key += "-";
			}
			key += v.getClearOrderSeqno() + "-" + v.getTenantCode();
		}
		return key;
	}

	@Override
	protected boolean checkErrorEx(List<PeClearOrder> t) {
		return false;
	}
}
