/*
 * Producer for ProcessesService: run puts each CtCustCluePprocessDomain from its constructor list
 * onto the service's queue as is, for ProcessesPollThread to take and process.
 */
package com.talvibex.laser.service.customer.engine;

import com.talvibex.laser.service.customer.domain.CtCustCluePprocessDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class ProcessesPutThread extends AbstractEtcInfoThread{
	public static final String SYS_CODE = "ct.ctCustClueCtrPutThread";
	private ProcessesService processesService;
	private List<CtCustCluePprocessDomain> custCluePprocessesList;
	
	
	
	public ProcessesPutThread(ProcessesService processesService, List<CtCustCluePprocessDomain> custCluePprocessesList) {
		this.processesService = processesService;
		this.custCluePprocessesList = custCluePprocessesList;
	}


	@Override
	public void run() {
		// Failures in off are only logged, and then the thread ends. Items after the one that
		// failed are never queued.
		try {
			off(custCluePprocessesList);
		} catch (Exception e) {
			logger.error(SYS_CODE+".run.e", e);
		}
		
	}
	
	public void off(List<CtCustCluePprocessDomain> custCluePprocessesList) {
		// A null or empty list queues nothing.
		if(null==custCluePprocessesList||custCluePprocessesList.isEmpty()){
			return ;
		}
		for (CtCustCluePprocessDomain ctCustCluePprocessDomain : custCluePprocessesList) {
			processesService.putQueue(ctCustCluePprocessDomain);
		}
		
	}
	


}
