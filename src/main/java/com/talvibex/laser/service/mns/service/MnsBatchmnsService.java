package com.talvibex.laser.service.mns.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.domain.MnsBatchmnsDomain;
import com.talvibex.laser.service.mns.model.MnsBatchmns;

import java.util.List;
import java.util.Map;

/**
 * 描述：短信群发服务接口
 */


@ApiService(id = "mnsBatchmnsService", name = "短信群发服务", description = "短信群发服务")
public interface MnsBatchmnsService extends BaseService {

	/**
	 * 描述： 短信群发服务新增
	 *
	 * @param mnsBatchmnsDomain 短信群发服务
	 */	
	@ApiMethod(code = "mns.MnsBatchmns.saveBatchmns", name = "短信群发服务新增", paramStr = "mnsBatchmnsDomain", description = "短信群发服务新增")
	public String saveBatchmns(MnsBatchmnsDomain mnsBatchmnsDomain) throws ApiException;

	/**
	 * 描述： 短信群发服务批量新增
	 *
	 * @param mnsBatchmnsDomainList 短信群发服务
	 */	
	@ApiMethod(code = "mns.MnsBatchmns.saveBatchmnsBatch", name = "短信群发服务批量新增", paramStr = "mnsBatchmnsDomainList", description = "短信群发服务批量新增")
	public String saveBatchmnsBatch(List<MnsBatchmnsDomain> mnsBatchmnsDomainList) throws ApiException;

    /**
  	 * 描述： 短信群发服务状态更新
  	 */	
	@ApiMethod(code = "mns.MnsBatchmns.updateBatchmnsState", name = "短信群发服务状态更新ID", paramStr = "batchmnsId,dataState,oldDataState,map", description = "短信群发服务状态更新ID")
	public void updateBatchmnsState(Integer batchmnsId,Integer dataState,Integer oldDataState,Map<String,Object> map) throws ApiException;
	
	/**
  	 * 描述： 短信群发服务状态更新
  	 */	
	@ApiMethod(code = "mns.MnsBatchmns.updateBatchmnsStateByCode", name = "短信群发服务状态更新CODE", paramStr = "tenantCode,batchmnsCode,dataState,oldDataState,map", description = "短信群发服务状态更新CODE")
	public void updateBatchmnsStateByCode(String tenantCode,String batchmnsCode,Integer dataState,Integer oldDataState,Map<String,Object> map) throws ApiException;

	/**
	 * 描述： 修改短信群发服务
	 */
	@ApiMethod(code = "mns.MnsBatchmns.updateBatchmns", name = "短信群发服务修改", paramStr = "mnsBatchmnsDomain", description = "短信群发服务修改")
	public void updateBatchmns(MnsBatchmnsDomain mnsBatchmnsDomain) throws ApiException;

	/**
	 * 描述： 根据ID获取短信群发服务
	 *
	 * @param batchmnsId 短信群发服务的数据唯一Id
	 * @return MnsBatchmns 短信群发服务信息
	 */
	@ApiMethod(code = "mns.MnsBatchmns.getBatchmns", name = "根据ID获取短信群发服务", paramStr = "batchmnsId", description = "根据ID获取短信群发服务")
	public MnsBatchmns getBatchmns(Integer batchmnsId);

	/**
	 * 描述： 删除短信群发服务
	 * @param batchmnsId  短信群发服务的数据唯一Id
	 */
	@ApiMethod(code = "mns.MnsBatchmns.deleteBatchmns", name = "根据ID删除短信群发服务", paramStr = "batchmnsId", description = "根据ID删除短信群发服务")
	public void deleteBatchmns(Integer batchmnsId) throws ApiException;

	/**
	 * 描述：查询短信群发服务
	 */
	@ApiMethod(code = "mns.MnsBatchmns.queryBatchmnsPage", name = "短信群发服务分页查询", paramStr = "map", description = "短信群发服务分页查询")
	public QueryResult<MnsBatchmns> queryBatchmnsPage(Map<String, Object> map);

	/**
	 * 描述：根据code获取单一短信群发服务
	 */
	@ApiMethod(code = "mns.MnsBatchmns.getBatchmnsByCode", name = "根据code获取短信群发服务", paramStr = "tenantCode,batchmnsCode", description = "根据code获取短信群发服务")
	public MnsBatchmns getBatchmnsByCode(String tenantCode,String batchmnsCode) throws ApiException;

	/**
	 * 描述：根据code删除短信群发服务
	 */
	@ApiMethod(code = "mns.MnsBatchmns.deleteBatchmnsByCode", name = "根据code删除短信群发服务", paramStr = "tenantCode,batchmnsCode", description = "根据code删除短信群发服务")
	public void deleteBatchmnsByCode(String tenantCode,String batchmnsCode) throws ApiException;

	/**
	 * 描述：一键短信群发服务
	 */
	@ApiMethod(code = "mns.MnsBatchmns.releaseBatchmns", name = "一键短信群发服务", paramStr = "batchmnsId", description = "一键短信群发服务")
	public void releaseBatchmns(Integer batchmnsId) throws ApiException;


	/**
	 * 描述：活动报名通知（按随机码配置的业务类型发短信）
	 */
	@ApiMethod(code = "mns.MnsBatchmns.releasephones", name = "活动报名通知", paramStr = "phones,randomconfigBustype,tenantCode,questtempName", description = "活动报名通知")
	public void releasephones(String phones, String randomconfigBustype, String tenantCode, String questtempName) throws ApiException;

}
