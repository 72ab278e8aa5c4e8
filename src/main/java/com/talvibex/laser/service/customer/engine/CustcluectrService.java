/*
 * Queue service for CtCustClueCtrDomain items. Its put and poll threads share the queue inherited
 * from BaseProcessService, and doStart passes each item taken to
 * CtChannelsendBaseService.sendCtcustRule.
 */
package com.talvibex.laser.service.customer.engine;

import com.talvibex.laser.service.customer.domain.CtCustClueCtrDomain;
import com.talvibex.laser.service.customer.service.CtChannelsendBaseService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.EmptyUtil;

import java.util.concurrent.TimeUnit;

public class CustcluectrService extends BaseProcessService<CtCustClueCtrDomain> {
	
	private CtChannelsendBaseService ctChannelsendBaseService;

	public CtChannelsendBaseService getCtChannelsendBaseService() {
		return ctChannelsendBaseService;
	}

	public void setCtChannelsendBaseService(CtChannelsendBaseService ctChannelsendBaseService) {
		this.ctChannelsendBaseService = ctChannelsendBaseService;
	}

	public CustcluectrService(CtChannelsendBaseService ctChannelsendBaseService) {
		this.ctChannelsendBaseService = ctChannelsendBaseService;
		pollExecutor(100, 100, 30L, TimeUnit.SECONDS);
	}
	
	
	protected void updateEnd() {
		

	}
    /**
     * 
    * @Title: doStart
    * @Description: 过程消息处理开始
    */
    public  void doStart(CtCustClueCtrDomain ctCustClueCtrDomain){
    	// Empty items return at once and never reach the channel-send service.
    	if(EmptyUtil.isEmpty(ctCustClueCtrDomain)) {
    		return;
    	}
    	ctChannelsendBaseService.sendCtcustRule(ctCustClueCtrDomain);
    }

	@Override
	protected String getKey(CtCustClueCtrDomain t) {
		if(null==t){
    		return "";
    	}
		// The key joins the clue control code and the tenant with a hyphen: code "A1" in tenant
		// "t9" gives "A1-t9", and a null field is printed as "null".
		return t.getCustclueCtrCode()+"-"+t.getTenantCode();
	}



	@Override
	protected boolean checkErrorEx(CtCustClueCtrDomain t) {
		return false;
	}
}
