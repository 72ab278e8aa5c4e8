/*
 * Queue-backed service for MnsMnslistDomainBean entries. SendPutThread fills the queue, and
 * SendPollThread takes each entry and passes it to doStart, which sends it through MnsService.
 */
package com.talvibex.laser.service.mns.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.mns.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.mns.service.MnsService;

public class SendService extends BaseProcessService<MnsMnslistDomainBean> {
	
    private MnsService mnsService; 
	public SendService(MnsService mnsService){
		this.mnsService=mnsService;
	}
	
	public MnsService getMnsService() {
		return mnsService;
	}

	public void setMnsService(MnsService mnsService) {
		this.mnsService = mnsService;
	}

	@Override
	protected void updateEnd() {
		
	}

    public void doStart(MnsMnslistDomainBean mnsMnslistDomainBean){
    	// Exceptions are left to SendPollThread, which logs them and puts the entry on the error
    	// queue.
    	mnsService.sendMnsBlist(mnsMnslistDomainBean);
	}

	@Override
	protected String getKey(MnsMnslistDomainBean t) {
		if (null==t) {
			return "";
		}
		// Same key shape as in SendMnsBlistService: code A1 with tenant T9 gives A1-T9.
		return t.getMnslistCode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(MnsMnslistDomainBean t) {
		return false;
	}

}
