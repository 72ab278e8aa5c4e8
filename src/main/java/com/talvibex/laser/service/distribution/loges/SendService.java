/*
 * Adapts the generic BaseProcessService to DisContractlog records. The queue methods that the send
 * threads call come from that base class, while this class supplies the per-record work, the
 * record key and the error check.
 */
package com.talvibex.laser.service.distribution.loges;

import com.talvibex.laser.service.distribution.model.DisContractlog;
import com.talvibex.laser.service.distribution.service.DisChannelsendBaseService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

public class SendService extends  BaseProcessService<DisContractlog>{
	private DisChannelsendBaseService disChannelsendBaseService;

	public SendService(DisChannelsendBaseService disChannelsendBaseService) {
		this.disChannelsendBaseService = disChannelsendBaseService;
	}


	protected void updateEnd() {
		
	}

	/**
	 * Delegates straight to sendSaveSendLog. Any exception reaches the caller, and in
	 * SendPollThread that sends the record to the error queue.
	 */
	public void doStart(DisContractlog disContractlog) {
		disChannelsendBaseService.sendSaveSendLog(disContractlog);
	}

	@Override
	protected String getKey(DisContractlog t) {
		// Joins the contract log code and the tenant code with a dash, so code C1 and tenant T1
		// give C1-T1. A null record gives an empty key, and a null field prints as null.
		if(null==t) return "";
		return t.getContractlogCode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(DisContractlog t) {
		
		// Returns false for every record, whatever its content.
		return false;
	}

}
