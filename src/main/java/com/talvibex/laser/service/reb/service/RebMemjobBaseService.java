package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.reb.domain.RebUpointsClearDomain;

/**
 * 任务根据业务类型生成方法（由子类实现） RebMemjobBaseService.java
 */
@ApiService(id = "rebMemjobBaseService", name = "任务", description = "任务")
public interface RebMemjobBaseService extends BaseService{
	/**
	 * 任务根据业务类型生成方法（由子类实现）
	 * @param rebUpointsClearDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.memjobBase.sendSaveBaseMemjob", name = "异步待结算返利更新用户任务返利量", paramStr = "rebUpointsClearDomain", description = "异步待结算返利新增任务")
	public String sendSaveBaseMemjob(RebUpointsClearDomain rebUpointsClearDomain) throws ApiException;

	
	/**
	 * 历史任务发起结算 结算
	 * @param tenantCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "reb.memjobBase.sendHistoryMemJob", name = "历史任务发起结算(job)", paramStr = "tenantCode", description = "历史任务发起结算(job)")
	public String sendHistoryMemJob(String tenantCode) throws ApiException;
	
}
