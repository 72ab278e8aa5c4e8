/*
 * Queue-backed service for MnsMnsblistDomainBean entries. SendMnsBlistPutThread fills the queue,
 * and SendMnsBlistPollThread takes each entry and calls doStart, which saves it through
 * MnslistService.
 */
package com.talvibex.laser.service.mns.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.mns.domain.MnsMnsblistDomainBean;
import com.talvibex.laser.service.mns.service.MnslistService;

public class SendMnsBlistService extends BaseProcessService<MnsMnsblistDomainBean> {
	
    private MnslistService mnslistService; 
	public SendMnsBlistService(MnslistService mnslistService){
		this.mnslistService=mnslistService;
	}
	
	public MnslistService getMnslistService() {
		return mnslistService;
	}

	public void setMnslistService(MnslistService mnslistService) {
		this.mnslistService = mnslistService;
	}

	@Override
	protected void updateEnd() {
		
	}

    /**
     * Exceptions from the save are not caught here; they reach SendMnsBlistPollThread, which puts
     * the entry on the error queue.
     */
    public void doStart(MnsMnsblistDomainBean mnsMnsblistDomainBean){
    	mnslistService.saveMnsBlistSend(mnsMnsblistDomainBean);
	}

	@Override
	protected String getKey(MnsMnsblistDomainBean t) {
		if (null==t) {
			return "";
		}
		// Code A1 with tenant T9 gives A1-T9, and a null entry gives the empty string.
		return t.getMnslistCode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(MnsMnsblistDomainBean t) {
		return false;
	}

}
