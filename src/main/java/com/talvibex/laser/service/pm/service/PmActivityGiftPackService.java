/*
 * Declares the service contract for gift-pack records, with each operation carrying an ApiMethod
 * code under the pm.activityGiftPack prefix. It offers single and batch save, lookup by numeric
 * giftPackId or by tenant code plus pack code, paged querying from a parameter map, update,
 * deletion by id or code, and state changes by id or code. The implementing class supplies all
 * behaviour, and nothing is stored here.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmActivityGiftPackDomain;
import com.talvibex.laser.service.pm.model.PmActivityGiftPack;

import java.util.List;
import java.util.Map;

/**
 * Every method code below begins with pm.activityGiftPack, matching the pmActivityGiftPackService
 * id, and any caller that names an operation relies on these exact strings. Only
 * getActivityGiftPack and queryActivityGiftPackPage omit throws ApiException. Both by-code methods
 * put tenantCode before giftPackCode, in the same order as their paramStr lists.
 */
@ApiService(id = "pmActivityGiftPackService", name = "活动礼包", description = "活动礼包服务")

public interface PmActivityGiftPackService extends BaseService {
	
	/**
	 * 保存对象
	 * @param pmActivityGiftPackDomain
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.activityGiftPack.saveActivityGiftPack", name = "活动礼包新增", paramStr = "pmActivityGiftPackDomain", description = "活动礼包新增")
	public String saveActivityGiftPack(PmActivityGiftPackDomain pmActivityGiftPackDomain) throws ApiException;

	/**
	 * 批量保存对象
	 * @param pmActivityGiftPackDomainList
	 * @return String
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.activityGiftPack.saveActivityGiftPackBatch", name = "活动礼包批量新增", paramStr = "pmActivityGiftPackDomainList", description = "活动礼包批量新增")
	String saveActivityGiftPackBatch(List<PmActivityGiftPackDomain> pmActivityGiftPackDomainList) throws ApiException;

	/**
	 * 根据Id获取
	 * @param giftPackId
	 * @return PmActivityGiftPack
	 */
	@ApiMethod(code = "pm.activityGiftPack.getActivityGiftPack", name = "根据ID获取活动礼包", paramStr = "giftPackId", description = "根据ID获取活动礼包")
	PmActivityGiftPack getActivityGiftPack(Integer giftPackId);

	/**
	 * 更新对象
	 * @param pmActivityGiftPackDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.activityGiftPack.updateActivityGiftPack", name = "活动礼包修改", paramStr = "pmActivityGiftPackDomain", description = "活动礼包修改")
	void updateActivityGiftPack(PmActivityGiftPackDomain pmActivityGiftPackDomain) throws ApiException;

	/**
	 * 根据Id删除对象
	 * @param giftPackId
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.activityGiftPack.deleteActivityGiftPack", name = "根据ID删除活动礼包", paramStr = "giftPackId", description = "根据ID删除活动礼包")
	void deleteActivityGiftPack(Integer giftPackId) throws ApiException;

	/**
	 * 根据条件分页查询
	 * @param param
	 * @return  QueryResult
	 */
	@ApiMethod(code = "pm.activityGiftPack.queryActivityGiftPackPage", name = "活动礼包分页查询", paramStr = "map", description = "活动礼包分页查询")
	QueryResult<PmActivityGiftPack> queryActivityGiftPackPage(Map<String, Object> param);
	
	/**
	 * 根据Code获取
	 * @param tenantCode
	 * @param giftPackCode
	 * @return  PmActivityGiftPack
	 */
	@ApiMethod(code = "pm.activityGiftPack.getActivityGiftPackByCode", name = "根据code获取活动礼包", paramStr = "tenantCode,giftPackCode", description = "根据code获取活动礼包")
	PmActivityGiftPack getActivityGiftPackByCode(String tenantCode,String giftPackCode) throws ApiException;

	/**
	 * 根据Code删除对象
	 * @param tenantCode
	 * @param giftPackCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.activityGiftPack.deleteActivityGiftPackByCode", name = "根据code删除活动礼包", paramStr = "tenantCode,giftPackCode", description = "根据code删除活动礼包")
	void deleteActivityGiftPackByCode(String tenantCode,String giftPackCode) throws ApiException;

	/**
	 * 根据Id更新状态
	 * @param giftPackId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "pm.activityGiftPack.updateActivityGiftPackState", name = "活动礼包状态更新ID", paramStr = "giftPackId,dataState,oldDataState,map", description = "活动礼包状态更新ID")
	void updateActivityGiftPackState(Integer giftPackId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)throws ApiException;

 	/**
 	 * This is the code-based counterpart of updateActivityGiftPackState. It locates the pack by
 	 * tenantCode and giftPackCode instead of giftPackId, and it keeps the same trailing dataState,
 	 * oldDataState and parameter map. paramStr lists those five names in the order they are
 	 * declared, with paramMap published as map.
 	 */
 	@ApiMethod(code = "pm.activityGiftPack.updateActivityGiftPackStateByCode", name = "活动礼包状态更新CODE", paramStr = "tenantCode,giftPackCode,dataState,oldDataState,map", description = "活动礼包状态更新CODE")
     void updateActivityGiftPackStateByCode(String tenantCode, String giftPackCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
    

}
