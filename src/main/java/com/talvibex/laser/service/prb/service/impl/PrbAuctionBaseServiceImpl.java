/*
 * Saves a channel-send record and, when that produces list rows, queues them for the send engine.
 * The auction and channel-send services are injected through setters. The engine is reached
 * through a static accessor on PrbChannelsendlistServiceImpl rather than a field of this class.
 */
package com.talvibex.laser.service.prb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.prb.domain.PrbAuctionDomain;
import com.talvibex.laser.service.prb.engine.EsSendEnginePutThread;
import com.talvibex.laser.service.prb.model.PrbChannelsend;
import com.talvibex.laser.service.prb.model.PrbChannelsendlist;
import com.talvibex.laser.service.prb.service.PrbAuctionBaseService;
import com.talvibex.laser.service.prb.service.PrbAuctionService;
import com.talvibex.laser.service.prb.service.PrbChannelsendService;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

public class PrbAuctionBaseServiceImpl extends BaseServiceImpl implements PrbAuctionBaseService {
	private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".AtAuctionBaseServiceImpl";

	private PrbAuctionService prbAuctionService;
	public PrbAuctionService getPrbAuctionService() {
		return prbAuctionService;
	}

	public void setPrbAuctionService(PrbAuctionService prbAuctionService) {
		this.prbAuctionService = prbAuctionService;
	}
	
	private PrbChannelsendService prbChannelsendService;
	public PrbChannelsendService getPrbChannelsendService() {
		return prbChannelsendService;
	}

	public void setPrbChannelsendService(PrbChannelsendService prbChannelsendService) {
		this.prbChannelsendService = prbChannelsendService;
	}

	@Override
	public String sendSaveatAuction(PrbAuctionDomain prbAuctionDomain) throws ApiException {

		return null;
	}
	
	@Override
	public void sendSaveChannelsend(PrbChannelsend prbChannelsend) {
		// The channel-send service handles the record and returns the list rows it produced, and
		// only these rows are handed on to the engine.
		List<PrbChannelsendlist> atChannelsendlistList = prbChannelsendService.saveSendChannelsend(prbChannelsend);
		// A null or empty result queues nothing, so no engine thread is built when there is
		// nothing to send.
		if(ListUtil.isNotEmpty(atChannelsendlistList)){
			// The same engine instance is passed to the put thread's constructor and used to add
			// that thread to its put pool.
			PrbChannelsendlistServiceImpl.getEsSendEngineService().addPutPool(new EsSendEnginePutThread(PrbChannelsendlistServiceImpl.getEsSendEngineService(), atChannelsendlistList));
		}
	}

}
