/*
 * Turns member-job rebate requests into channel-send records and queues them for asynchronous
 * delivery. Each method asks the injected RebMemjobService for a list of RebChannelsend. When that
 * list is non-empty, it is wrapped in a RebChannelSendPutThread and handed to the send service
 * obtained statically from RebChannelsendServiceImpl. Results are the strings success or error,
 * and setRebMemjobService must be called before either method runs.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;
import com.talvibex.laser.service.reb.es.RebChannelSendPutThread;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.service.RebMemjobBaseService;
import com.talvibex.laser.service.reb.service.RebMemjobService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

/**
 * 会员任务处理
 * <p>所属模块：会员返利</p>
 */
public class RebMemjobBaseServiceImpl extends BaseServiceImpl implements RebMemjobBaseService {
	/**
	 * Prefix for log tags, for example reb.RebMemjobBaseServiceImpl.sendSaveBaseMemjob.
	 */
	private static final String SYS_CODE = "reb.RebMemjobBaseServiceImpl";

	/*
	 * 会员返利发放服务
	 */
	private RebMemjobService rebMemjobService;

    public RebMemjobService getRebMemjobService() {
        return rebMemjobService;
    }

    public void setRebMemjobService(RebMemjobService rebMemjobService) {
        this.rebMemjobService = rebMemjobService;
    }

    /*
	 * 会员返利发放
	 */
	@Override
	public String sendSaveBaseMemjob(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException {
		// Logs the whole request as JSON at error level before the null check runs.
		logger.error(SYS_CODE + ".sendSaveBaseMemjob", JsonUtil.buildNormalBinder().toJson(rebUpointsClearDomain));

		if (null == rebUpointsClearDomain) {
			logger.error(SYS_CODE + ".sendSaveBaseMemjob", "rebUpointsClearDomain is null");
			return "error";
		}
		// Delegates the record creation. The returned list is the batch handed to the send pool
		// below.
		List<RebChannelsend> list = rebMemjobService.saveSendMemjob(rebUpointsClearDomain);
		
		if(ListUtil.isNotEmpty(list)){
			// getSendService is called twice: once for the pool that receives the thread, and once
			// as the thread's own argument.
			RebChannelsendServiceImpl.getSendService()
        	.addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(),list));
			return "success";
		}
		// Reached when ListUtil.isNotEmpty rejects the list. Note that this log tag reads
		// saveBaseMemjob, not the method name.
		logger.error(SYS_CODE + ".saveBaseMemjob.list");
		return "error";
	}
	
	/**
	 * 生成历史会员任务的发放请求
	 */
	@Override
	public String sendHistoryMemJob(String tenantCode) throws ApiException {
		logger.error(SYS_CODE + ".sendHistoryMemJob", "===start=====");
		// Collects send records for the tenant's history member jobs. Dispatch and result strings
		// follow the same rules as sendSaveBaseMemjob, but tenantCode is not null-checked.
		List<RebChannelsend> list = rebMemjobService.queryHistoryMemjobList(tenantCode);
		if(ListUtil.isNotEmpty(list)){
			RebChannelsendServiceImpl.getSendService()
        	.addPutPool(new RebChannelSendPutThread(RebChannelsendServiceImpl.getSendService(),list));
			return "success";
		}
		logger.error(SYS_CODE + ".sendHistoryMemJob.list");
		return "error";
	}
}
