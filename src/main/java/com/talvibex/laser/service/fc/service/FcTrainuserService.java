package com.talvibex.laser.service.fc.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.domain.FcTrainuserDomain;
import com.talvibex.laser.service.fc.model.FcTrainuser;

import java.util.List;
import java.util.Map;

/**
 * 培训人员接口
 */
@ApiService(id = "fcTrainuserService", name = "培训记录", description = "培训记录服务")
public interface FcTrainuserService extends BaseService {

	/**
	 * 培训人员新增
	 * @param fcTrainuserDomain 培训人员信息
	 * @return 新增结果
	 */
	@ApiMethod(code = "fc.fctrainuser.saveTrainuser", name = "培训记录新增", paramStr = "fcTrainuserDomain", description = "培训记录新增")
	String saveTrainuser(FcTrainuserDomain fcTrainuserDomain) throws ApiException;

	/**
	 * 培训人员批量新增
	 * @param fcTrainuserDomainList 培训人员数组
	 * @return 新增结果
	 */
	@ApiMethod(code = "fc.fctrainuser.saveTrainuserBatch", name = "培训记录批量新增", paramStr = "fcTrainuserDomainList", description = "培训记录批量新增")
	String saveTrainuserBatch(List<FcTrainuserDomain> fcTrainuserDomainList) throws ApiException;

	/**
	 * 培训人员状态更新ID
	 * @param trainuserId 培训人员id
	 * @param dataState 状态
	 * @param oldDataState 原状态
	 */
	@ApiMethod(code = "fc.fctrainuser.updateTrainuserState", name = "培训记录状态更新ID", paramStr = "trainuserId,dataState,oldDataState", description = "培训记录状态更新ID")
	void updateTrainuserState(Integer trainuserId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 培训人员状态更新CODE
	 * @param tenantCode 租户
	 * @param trainuserCode 培训人员编码
	 * @param dataState 状态
	 * @param oldDataState 原状态
	 */
	@ApiMethod(code = "fc.fctrainuser.updateTrainuserStateByCode", name = "培训记录状态更新CODE", paramStr = "tenantCode,trainuserCode,dataState,oldDataState", description = "培训记录状态更新CODE")
	void updateTrainuserStateByCode(String tenantCode, String trainuserCode, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 培训人员修改
	 * @param fcTrainuserDomain 培训人员
	 */
	@ApiMethod(code = "fc.fctrainuser.updateTrainuser", name = "培训记录修改", paramStr = "fcTrainuserDomain", description = "培训记录修改")
	void updateTrainuser(FcTrainuserDomain fcTrainuserDomain) throws ApiException;

	/**
	 * 根据ID获取培训人员
	 * @param trainuserId 培训人员id
	 * @return 培训人员
	 */
	@ApiMethod(code = "fc.fctrainuser.getTrainuser", name = "根据ID获取培训记录", paramStr = "trainuserId", description = "根据ID获取培训记录")
	FcTrainuser getTrainuser(Integer trainuserId);

	/**
	 * 根据ID删除培训人员
	 * @param trainuserId 培训人员id
	 */
	@ApiMethod(code = "fc.fctrainuser.deleteTrainuser", name = "根据ID删除培训记录", paramStr = "trainuserId", description = "根据ID删除培训记录")
	void deleteTrainuser(Integer trainuserId) throws ApiException;

	/**
	 * 培训人员分页查询
	 * @param map 查询条件
	 * @return 培训人员
	 */
	@ApiMethod(code = "fc.fctrainuser.queryTrainuserPage", name = "培训记录分页查询", paramStr = "map", description = "培训记录分页查询")
	QueryResult<FcTrainuser> queryTrainuserPage(Map<String, Object> map);

	/**
	 * 根据code获取培训人员
	 * @param tenantCode 租户
	 * @param trainuserCode 培训人员
	 * @return 培训人员
	 */
	@ApiMethod(code = "fc.fctrainuser.getTrainuserByCode", name = "根据code获取培训记录", paramStr = "tenantCode,trainuserCode", description = "根据code获取培训记录")
	FcTrainuser getTrainuserByCode(String tenantCode, String trainuserCode) throws ApiException;

	/**
	 * 根据code删除培训人员
	 * @param tenantCode 租户
	 * @param trainuserCode 培训人员编码
	 */
	@ApiMethod(code = "fc.fctrainuser.deleteTrainuserByCode", name = "根据code删除培训记录", paramStr = "tenantCode,trainuserCode", description = "根据code删除培训记录")
	void deleteTrainuserByCode(String tenantCode, String trainuserCode) throws ApiException;

	/**
	 * 回调更新培训状态
	 * @param tenantCode 租户
	 * @param trainuserCode 培训人员编码
	 * @return 更新结果
	 */
	@ApiMethod(code = "fc.fctrainuser.updateTrainuserCallBack", name = "回调更新培训状态", paramStr = "tenantCode,trainuserCode", description = "回调更新培训状态")
	String updateTrainuserCallBack(String tenantCode, String trainuserCode) throws ApiException;

}
