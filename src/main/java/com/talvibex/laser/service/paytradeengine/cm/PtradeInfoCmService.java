/*
 * Adapts the shared BaseProcessService queue handling to PtePtrade. Trades are keyed by their
 * seqno, and each trade is processed by passing it to PtePtradeService.sendPtradeCommitnew. The
 * end-of-update hook and the extra error check both do nothing.
 */
package com.talvibex.laser.service.paytradeengine.cm;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.paytradeengine.model.PtePtrade;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeService;

import java.util.concurrent.TimeUnit;

public class PtradeInfoCmService extends BaseProcessService<PtePtrade>{

	private PtePtradeService ptePtradeService;

	public PtePtradeService getPtePtradeService() {
		return ptePtradeService;
	}
	public void setPtePtradeService(PtePtradeService ptePtradeService) {
		this.ptePtradeService = ptePtradeService;
	}
	
	public PtradeInfoCmService(PtePtradeService ptePtradeService) {
		super();
		this.ptePtradeService = ptePtradeService;
		// Starts the base class's polling executor as soon as the service is built;
		// ptePtradeService is assigned on the line before, so it is already set when polling
		// begins.
		this.pollExecutor(100, 100, 30L,TimeUnit.SECONDS);
	}
	
	@Override
	protected void updateEnd() {
		return;
	}

	public void doStart(PtePtrade ptePtrade){
		ptePtradeService.sendPtradeCommitnew(ptePtrade);
	}
	@Override
	protected String getKey(PtePtrade ptePtrade) {
		// A null trade gives a null key instead of throwing.
		if(null==ptePtrade){
			return null;
		}
		return ptePtrade.getPtradeSeqno();
	}

	@Override
	protected boolean checkErrorEx(PtePtrade t) {
		return false;
	}
}
