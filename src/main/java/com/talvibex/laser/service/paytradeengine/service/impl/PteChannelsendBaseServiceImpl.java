/*
 * Saves channel send records in batches and hands the saved results to shared send engines.
 * Channelsend rows go to the send service pool, while channelsendlist rows go to the ES send
 * engine pool. Each method passes work on only when the save returned a non-empty list.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendlistDomain;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsend;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsendlist;
import com.talvibex.laser.service.paytradeengine.send.EsSendEnginePutThread;
import com.talvibex.laser.service.paytradeengine.send.SendPutThread;
import com.talvibex.laser.service.paytradeengine.service.PteChannelsendBaseService;
import com.talvibex.laser.service.paytradeengine.service.PteChannelsendService;
import com.talvibex.laser.service.paytradeengine.service.PteChannelsendlistService;
import com.talvibex.laser.service.suppercore.supper.SupBaseServiceImpl;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

/**
 * 渠道接口报文-父级接口属性实现类
 */
public class PteChannelsendBaseServiceImpl extends SupBaseServiceImpl implements PteChannelsendBaseService {

	/**
	 * Package-private and set through its setter. It performs the saves whose results are passed
	 * to the send pools.
	 */
	PteChannelsendService pteChannelsendService;

	public PteChannelsendService getPteChannelsendService() {
		return pteChannelsendService;
	}

	public void setPteChannelsendService(PteChannelsendService pteChannelsendService) {
		this.pteChannelsendService = pteChannelsendService;
	}

	PteChannelsendlistService pteChannelsendlistService;

	public PteChannelsendlistService getPteChannelsendlistService() {
		return pteChannelsendlistService;
	}

	public void setPteChannelsendlistService(PteChannelsendlistService pteChannelsendlistService) {
		this.pteChannelsendlistService = pteChannelsendlistService;
	}



	/**
	 * Always returns an empty string; the saved rows, not the return value, carry the outcome.
	 */
	@Override
	public String sendChannelsendBatch(List<PteChannelsendDomain> pteChannelsendDomainList) throws ApiException {

		List<PteChannelsend> pteChannelsendList =  pteChannelsendService.saveChannelsendBatch(pteChannelsendDomainList);
		if (ListUtil.isNotEmpty(pteChannelsendList)) {
			PteChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PteChannelsendServiceImpl.getSendService(), pteChannelsendList));
		}
		return "";
	}

	@Override
	public String sendChannelsendlistBatch(List<PteChannelsendlistDomain> pteChannelsendlistDomainList) throws ApiException {

		// Saved list rows are queued on the ES send engine rather than on the send service used by
		// sendChannelsendBatch.
		List<PteChannelsendlist> pteChannelsendlistList = pteChannelsendlistService.saveChannelsendlistBatch(pteChannelsendlistDomainList);
		if (ListUtil.isNotEmpty(pteChannelsendlistList)) {
			PteChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(PteChannelsendlistServiceImpl.getEsSendEngineService(), pteChannelsendlistList));
		}
		return "";
	}

	/**
	 * A null record is ignored. Saving one send record yields list rows, and those rows are queued
	 * on the ES send engine when there are any.
	 */
	@Override
	public void sendSaveChannelsend(PteChannelsend pteChannelsend) {
		if (null == pteChannelsend) {
			return;
		}
		List<PteChannelsendlist> pteChannelsendlistList = pteChannelsendService.saveSendChannelsend(pteChannelsend);
		if (ListUtil.isNotEmpty(pteChannelsendlistList)) {
			PteChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(PteChannelsendlistServiceImpl.getEsSendEngineService(), pteChannelsendlistList));
		}
	}

}
