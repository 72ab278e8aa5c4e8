/*
 * Runs a service operation that returns channel send records, then hands those records to an
 * asynchronous sending engine. Recharge operations delegate to the recharge service; when the
 * returned list is not empty, it is wrapped in a SendPutThread and added to the put pool of the
 * shared send service held statically by CrmsChannelSendServiceImpl. Saving a channel send instead
 * yields CrmsChannelSendList items, which are queued through an EsSendEnginePutThread on the
 * engine from CrmsChannelSendListServiceImpl. In every method the service call finishes before
 * anything is queued.
 */
package com.talvibex.laser.service.crmServer.service.impl;

import com.talvibex.laser.service.crmServer.domain.CrmsURechargeDomain;
import com.talvibex.laser.service.crmServer.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.crmServer.engine.SendPutThread;
import com.talvibex.laser.service.crmServer.model.CrmsChannelSend;
import com.talvibex.laser.service.crmServer.model.CrmsChannelSendList;
import com.talvibex.laser.service.crmServer.service.CrmsChannelSendBaseService;
import com.talvibex.laser.service.crmServer.service.CrmsChannelSendService;
import com.talvibex.laser.service.crmServer.service.CrmsURechargeService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;
import java.util.Map;

/**
 * 渠道请求Base方法实现
 * 
 */
public class CrmsChannelSendBaseServiceImpl extends BaseServiceImpl implements CrmsChannelSendBaseService {
	
	// 日志前缀
	protected static final String SYS_CODE = "service.crmServer.CrmsChannelSendBaseServiceImpl";
    
	// 渠道请求 service
	private CrmsChannelSendService crmsChannelSendService;
	/**
	 * Exposes the injected channel send service.
	 */
	public CrmsChannelSendService getCrmsChannelSendService() {
		return crmsChannelSendService;
	}
	public void setCrmsChannelSendService(CrmsChannelSendService crmsChannelSendService) {
		this.crmsChannelSendService = crmsChannelSendService;
	}
	
	// 用户充值表 service
	private CrmsURechargeService crmsURechargeService;
	public void setCrmsURechargeService(CrmsURechargeService crmsURechargeService) {
		this.crmsURechargeService = crmsURechargeService;
	}
	
	@Override
	public void sendSaveChannelSend(CrmsChannelSend channelSend){
		
		// The list items returned for the saved send drive the second step, and that step does
		// nothing when the list is empty.
		List<CrmsChannelSendList> es = crmsChannelSendService.saveSendCrmsChannelSend(channelSend);
		sendSaveChannelSendLists(es);	
	}
	
	@Override
	public String sendSaveChannelSendLists(List<CrmsChannelSendList> crmsChannelSendListList) {
		
		if (ListUtil.isNotEmpty(crmsChannelSendListList)) {
			// The same static engine instance owns the pool and is also passed into the put thread
			// it runs.
			CrmsChannelSendListServiceImpl.getEsSendEngineService().addPutPool(
					new EsSendEnginePutThread(CrmsChannelSendListServiceImpl.getEsSendEngineService(),
							crmsChannelSendListList));
		}
		// Always returns null, whether or not anything was queued.
		return null;
	}

	@Override
	public String saveURecharge(CrmsURechargeDomain domain) throws ApiException {
		List<CrmsChannelSend> channelSendList = crmsURechargeService.saveURecharge(domain);
		
		// 将渠道请求放入发送池
		if (ListUtil.isNotEmpty(channelSendList)) {
			CrmsChannelSendServiceImpl.getSendService().addPutPool(
                    new SendPutThread(CrmsChannelSendServiceImpl.getSendService(),channelSendList));
	    }
		// Returns the opcode of the first channel send record produced by the recharge.
		return channelSendList.get(0).getChannelsendOpcode();
	}
	
	@Override
	public String saveURechargeBatch(List<CrmsURechargeDomain> uRechargeDomainList) throws ApiException {
		List<CrmsChannelSend> channelSendList = crmsURechargeService.saveURechargeBatch(uRechargeDomainList);
		// 将渠道请求放入发送池
		if (ListUtil.isNotEmpty(channelSendList)) {
			CrmsChannelSendServiceImpl.getSendService().addPutPool(
                    new SendPutThread(CrmsChannelSendServiceImpl.getSendService(),channelSendList));
			 // For a batch, only the first record's opcode is returned; with no records, nothing
			 // is queued and the method returns null.
			 return channelSendList.get(0).getChannelsendOpcode();
	    }
		return null;
	}
	
	@Override
	public void updateURechargeState(Integer uRechargeId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Update and delete operations queue whatever send records the recharge service returns
		// and give nothing back to the caller.
		List<CrmsChannelSend> channelSendList = crmsURechargeService.updateURechargeState(uRechargeId, dataState, oldDataState, paramMap);
		// 将渠道请求放入发送池
		if (ListUtil.isNotEmpty(channelSendList)) {
			CrmsChannelSendServiceImpl.getSendService().addPutPool(
                    new SendPutThread(CrmsChannelSendServiceImpl.getSendService(),channelSendList));
	    }
	}

	
	@Override
	public void updateURechargeStateByCode(String tenantCode, String uRechargeCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Same as the update by id, but the recharge is identified by tenant and code.
		List<CrmsChannelSend> channelSendList = crmsURechargeService.updateURechargeStateByCode(tenantCode, uRechargeCode, dataState, oldDataState, paramMap);
		// 将渠道请求放入发送池
		if (ListUtil.isNotEmpty(channelSendList)) {
			CrmsChannelSendServiceImpl.getSendService().addPutPool(
                    new SendPutThread(CrmsChannelSendServiceImpl.getSendService(),channelSendList));
	    }
	}

	@Override
	public void updateURecharge(CrmsURechargeDomain domain) throws ApiException {
		List<CrmsChannelSend> channelSendList = crmsURechargeService.updateURecharge(domain);
		// 将渠道请求放入发送池
		if (ListUtil.isNotEmpty(channelSendList)) {
			CrmsChannelSendServiceImpl.getSendService().addPutPool(
                    new SendPutThread(CrmsChannelSendServiceImpl.getSendService(),channelSendList));
	    }
	}


	@Override
	public void deleteURecharge(Integer uRechargeId) throws ApiException {
		// A delete can also produce send records, and they are queued the same way.
		List<CrmsChannelSend> channelSendList = crmsURechargeService.deleteURecharge(uRechargeId);
		// 将渠道请求放入发送池
		if (ListUtil.isNotEmpty(channelSendList)) {
			CrmsChannelSendServiceImpl.getSendService().addPutPool(
                    new SendPutThread(CrmsChannelSendServiceImpl.getSendService(),channelSendList));
	    }
	}

	@Override
	public void deleteURechargeByCode(String tenantCode, String uRechargeCode) throws ApiException {
		List<CrmsChannelSend> channelSendList = crmsURechargeService.deleteURechargeByCode(tenantCode, uRechargeCode);
		// 将渠道请求放入发送池
		if (ListUtil.isNotEmpty(channelSendList)) {
			CrmsChannelSendServiceImpl.getSendService().addPutPool(
                    new SendPutThread(CrmsChannelSendServiceImpl.getSendService(),channelSendList));
	    }
	}
	
}
