/*
 * Declares the service contract for gift-pack detail records, with each operation tagged by an
 * ApiMethod code under the pm.activityGiftPackDetail prefix. It covers single and batch creation,
 * lookup by numeric giftPackDetailId or by tenant code plus detail code, paged querying driven by
 * a parameter map, update, deletion by id or by code, and state changes by id or by code. The
 * interface holds no state of its own, and the implementing class supplies all behaviour.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmActivityGiftPackDetailDomain;
import com.talvibex.laser.service.pm.model.PmActivityGiftPackDetail;

import java.util.List;
import java.util.Map;

/**
 * The service id pmActivityGiftPackDetailService and the shared method-code prefix are the strings
 * through which these operations are named. Changing either one changes how callers refer to them.
 * getActivityGiftPackDetail and queryActivityGiftPackDetailPage are the only methods here without
 * throws ApiException, so their declared signatures report no checked failure. Every by-code
 * method here takes a tenantCode ahead of the detail code, so the same detail code can be paired
 * with different tenants.
 */
@ApiService(id = "pmActivityGiftPackDetailService", name = "活动礼包明细", description = "活动礼包明细服务")

public interface PmActivityGiftPackDetailService extends BaseService {
	
	/**
	 * 保存对象
	 * @param pmActivityGiftPackDetailDomain
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.activityGiftPackDetail.saveActivityGiftPackDetail", name = "活动礼包明细新增", paramStr = "pmActivityGiftPackDetailDomain", description = "活动礼包明细新增")
	public String saveActivityGiftPackDetail(PmActivityGiftPackDetailDomain pmActivityGiftPackDetailDomain) throws ApiException;

	/**
	 * 批量保存对象
	 * @param pmActivityGiftPackDetailDomainList
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.activityGiftPackDetail.saveActivityGiftPackDetailBatch", name = "活动礼包明细批量新增", paramStr = "pmActivityGiftPackDetailDomainList", description = "活动礼包明细批量新增")
	String saveActivityGiftPackDetailBatch(List<PmActivityGiftPackDetailDomain> pmActivityGiftPackDetailDomainList) throws ApiException;

	/**
	 * 根据Id获取
	 * @param giftPackDetailId
	 * @return PmActivityGiftPackDetail
	 */
	@ApiMethod(code = "pm.activityGiftPackDetail.getActivityGiftPackDetail", name = "根据ID获取活动礼包明细", paramStr = "giftPackDetailId", description = "根据ID获取活动礼包明细")
	PmActivityGiftPackDetail getActivityGiftPackDetail(Integer giftPackDetailId);

	/**
	 * 更新对象
	 * @param pmActivityGiftPackDetailDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.activityGiftPackDetail.updateActivityGiftPackDetail", name = "活动礼包明细修改", paramStr = "pmActivityGiftPackDetailDomain", description = "活动礼包明细修改")
	void updateActivityGiftPackDetail(PmActivityGiftPackDetailDomain pmActivityGiftPackDetailDomain) throws ApiException;

	/**
	 * 根据Id删除对象
	 * @param giftPackDetailId
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.activityGiftPackDetail.deleteActivityGiftPackDetail", name = "根据ID删除活动礼包明细", paramStr = "giftPackDetailId", description = "根据ID删除活动礼包明细")
	void deleteActivityGiftPackDetail(Integer giftPackDetailId) throws ApiException;

	/**
	 * 根据条件分页查询
	 * @param param
	 * @return  QueryResult
	 */
	@ApiMethod(code = "pm.activityGiftPackDetail.queryActivityGiftPackDetailPage", name = "活动礼包明细分页查询", paramStr = "map", description = "活动礼包明细分页查询")
	QueryResult<PmActivityGiftPackDetail> queryActivityGiftPackDetailPage(Map<String, Object> param);
	
	/**
	 * 根据Code获取
	 * @param tenantCode
	 * @param giftPackDetailCode
	 * @return  PmActivityGiftPackDetail
	 */
	@ApiMethod(code = "pm.activityGiftPackDetail.getActivityGiftPackDetailByCode", name = "根据code获取活动礼包明细", paramStr = "tenantCode,giftPackDetailCode", description = "根据code获取活动礼包明细")
	PmActivityGiftPackDetail getActivityGiftPackDetailByCode(String tenantCode,String giftPackDetailCode) throws ApiException;

	/**
	 * 根据Code删除对象
	 * @param tenantCode
	 * @param giftPackDetailCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.activityGiftPackDetail.deleteActivityGiftPackDetailByCode", name = "根据code删除活动礼包明细", paramStr = "tenantCode,giftPackDetailCode", description = "根据code删除活动礼包明细")
	void deleteActivityGiftPackDetailByCode(String tenantCode,String giftPackDetailCode) throws ApiException;

	/**
	 * 根据Id更新状态
	 * @param giftPackDetailId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.activityGiftPackDetail.updateActivityGiftPackDetailState", name = "活动礼包明细状态更新ID", paramStr = "giftPackDetailId,dataState,oldDataState,map", description = "活动礼包明细状态更新ID")
	void updateActivityGiftPackDetailState(Integer giftPackDetailId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

 	/**
 	 * This is the code-based counterpart of updateActivityGiftPackDetailState. It takes tenantCode
 	 * and giftPackDetailCode in place of the numeric id, and it keeps the same trailing arguments:
 	 * the new dataState, a separate oldDataState value, and a parameter map listed in paramStr as
 	 * map. paramStr names all five arguments in the order they are declared.
 	 */
 	@ApiMethod(code = "pm.activityGiftPackDetail.updateActivityGiftPackDetailStateByCode", name = "活动礼包明细状态更新CODE", paramStr = "tenantCode,giftPackDetailCode,dataState,oldDataState,map", description = "活动礼包明细状态更新CODE")
     void updateActivityGiftPackDetailStateByCode(String tenantCode, String giftPackDetailCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    

}
