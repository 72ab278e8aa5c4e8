/*
 * Starts the initial sending of resource class-tree and goods class data. Each method asks the
 * class-tree or goods class service to save init data, either for one tenant code or for a channel
 * parameter map, and receives a list of RsSenddata. A non-empty list is wrapped in a SendPutThread
 * and handed to the shared send service that RsSenddataServiceImpl provides; an empty list queues
 * nothing. Both services are injected through setters and must be set before any method is called.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.es.SendPutThread;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsClasstreeService;
import com.talvibex.laser.service.resources.service.RsGoodsClassService;
import com.talvibex.laser.service.resources.service.RsInitService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;
import java.util.Map;

public class RsInitServiceImpl extends BaseServiceImpl implements RsInitService {
	/**
	 * Prefix used in this class's log messages.
	 */
	public static final String SYS_CODE = "rs.RsInitServiceImpl";
	RsGoodsClassService rsGoodsClassService;
	RsClasstreeService rsClasstreeService;

	public void setRsGoodsClassService(RsGoodsClassService rsGoodsClassService) {
		this.rsGoodsClassService = rsGoodsClassService;
	}

	public void setRsClasstreeService(RsClasstreeService rsClasstreeService) {
		this.rsClasstreeService = rsClasstreeService;
	}

	/**
	 * The saved send data is queued on the send service's put pool instead of being sent in this
	 * call.
	 */
	@Override
	public void sendResourceInit(String tenantCode) throws ApiException {
		List<RsSenddata> rsSenddatalist = rsClasstreeService.saveResourceInit(tenantCode);
		if(ListUtil.isNotEmpty(rsSenddatalist)){
			RsSenddataServiceImpl.getSendService().addPutPool(new SendPutThread(RsSenddataServiceImpl.getSendService(),rsSenddatalist));
		}
	}
	@Override
	public void sendResourceByChannelInit(Map<String, Object> param) throws ApiException {
		logger.info(SYS_CODE+".sendResourceByChannelInit param：",param);
		// The map is passed unchanged to the class-tree service, which decides what it selects.
		List<RsSenddata> rsSenddatalist = rsClasstreeService.saveResourceByChannelInit(param);
		if(ListUtil.isNotEmpty(rsSenddatalist)){
			RsSenddataServiceImpl.getSendService().addPutPool(new SendPutThread(RsSenddataServiceImpl.getSendService(),rsSenddatalist));
		}
	}

	@Override
	public void sendGoodsClassInit(String tenantCode) throws ApiException {
		// Same flow as the resource init, using the goods class service's saved list.
		List<RsSenddata> rsSenddatalist = rsGoodsClassService.saveGoodsClassInit(tenantCode);
		if(ListUtil.isNotEmpty(rsSenddatalist)){
			RsSenddataServiceImpl.getSendService().addPutPool(new SendPutThread(RsSenddataServiceImpl.getSendService(),rsSenddatalist));
		}
	}

	@Override
	public void sendGoodsClassByChannelInit(Map<String, Object> param) throws ApiException {
		logger.info(SYS_CODE+".sendGoodsClassByChannelInit param：",param);
		List<RsSenddata> rsSenddatalist = rsGoodsClassService.saveGoodsClassByChannelInit(param);
		if(ListUtil.isNotEmpty(rsSenddatalist)){
			RsSenddataServiceImpl.getSendService().addPutPool(new SendPutThread(RsSenddataServiceImpl.getSendService(),rsSenddatalist));
		}
	}

}
