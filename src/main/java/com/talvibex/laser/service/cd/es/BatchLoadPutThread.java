/*
 * Producer side of the batch load: run pushes each card from the list given at construction onto
 * the BatchLoadService queue, where BatchLoadPollThread takes them.
 */
package com.talvibex.laser.service.cd.es;

import com.talvibex.laser.service.cd.model.CdCardp;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

public class BatchLoadPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "BatchCouponPutThread.ContractPutThread";
	private BatchLoadService batchLoadService;
	private List<CdCardp> cdCardpList;

	public BatchLoadPutThread(BatchLoadService batchLoadService, List<CdCardp> cdCardpList) {
		this.batchLoadService = batchLoadService;
		this.cdCardpList = cdCardpList;

	}

	public void run() {
		try {
			off(cdCardpList);
		}catch (Exception e){
			// Failures are only logged; cards queued before the failure stay queued.
			logger.error(SYS_CODE+".run.e", e);
		}
	}

	public void off(List<CdCardp> rcBlogLibraryList) {

		// An empty list returns before touching the queue.
		if(ListUtil.isEmpty(rcBlogLibraryList)){
			return ;
		}

		for (CdCardp recvCenterSjs : rcBlogLibraryList) {
			batchLoadService.putQueue(recvCenterSjs);
		}
	}
}
