/*
 * Producer half of the CustcluectrService pipeline. run converts each CtCustClueCtr in the list
 * given at construction into a CtCustClueCtrReDomain and puts it on the service's queue, where
 * CtCustClueCtrPollThread takes it. Each instance feeds its list once and then finishes.
 */
package com.talvibex.laser.service.customer.engine;

import com.talvibex.laser.service.customer.domain.CtCustClueCtrDomain;
import com.talvibex.laser.service.customer.domain.CtCustClueCtrReDomain;
import com.talvibex.laser.service.customer.model.CtCustClueCtr;
import com.talvibex.laser.service.customer.service.CtCustClueCtrService;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.List;

public class CtCustClueCtrPutThread extends AbstractEtcInfoThread{
	public static final String SYS_CODE = "ct.ctCustClueCtrPutThread";
	private CustcluectrService custcluectrService;
	private CtCustClueCtrService ctCustClueCtrService;
	private List<CtCustClueCtr> ctCustClueCtrList;
	
	
	public CtCustClueCtrPutThread(CustcluectrService custcluectrService,CtCustClueCtrService ctCustClueCtrService, List<CtCustClueCtr> ctCustClueCtrList) {
		this.custcluectrService = custcluectrService;
		this.ctCustClueCtrService =ctCustClueCtrService;
		this.ctCustClueCtrList = ctCustClueCtrList;
	}


	@Override
	public void run() {
		// Any exception from off is only logged, and then the thread ends. Items queued before the
		// failure stay queued; the rest are not queued.
		try {
			off(ctCustClueCtrList);
		} catch (Exception e) {
			logger.error(SYS_CODE+".run.e", e);
		}
		
	}
	
	
	public void off(List<CtCustClueCtr> ctCustClueCtrList) {
		if(null==ctCustClueCtrList||ctCustClueCtrList.isEmpty()){
			return ;
		}
		CtCustClueCtrDomain ctCustClueCtrDomain = null;
		for (CtCustClueCtr ctCustClueCtr : ctCustClueCtrList) {
			// A null element or a failed copy yields null here, and that null is still passed to
			// putQueue.
			ctCustClueCtrDomain = makeCtCustClueCtrReDomain(ctCustClueCtr);
			custcluectrService.putQueue(ctCustClueCtrDomain);
			System.out.println("--------putQueue");
		}
		
	}
	
	/**
	 * The result is a CtCustClueCtrReDomain, a subtype of CtCustClueCtrDomain, so it fits the
	 * queue's element type.
	 */
	private CtCustClueCtrReDomain makeCtCustClueCtrReDomain(CtCustClueCtr ctCustClueCtr) {
		if(null==ctCustClueCtr){
    		return null;
    	}
		CtCustClueCtrReDomain ctCustClueCtrReDomain = new CtCustClueCtrReDomain();
		try {
			BeanUtils.copyAllPropertys(ctCustClueCtrReDomain, ctCustClueCtr);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeCtCustClueCtrReDomain", e);
			return null;
		}
    	
		return ctCustClueCtrReDomain;
	}
}
