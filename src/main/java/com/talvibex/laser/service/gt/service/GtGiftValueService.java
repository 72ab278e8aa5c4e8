package com.talvibex.laser.service.gt.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.domain.GtGiftValueDomain;
import com.talvibex.laser.service.gt.model.GtGiftValue;

import java.util.List;
import java.util.Map;

/**
 * 
 *礼品规格属性值接口类
 *
 */
@ApiService(id = "gtGiftValueService", name = "礼品规格属性值", description = "礼品规格属性值服务")
public interface GtGiftValueService  extends  BaseService {
	
	/**
	 * 保存礼品规格属性值
	 * @param gtGiftValueDomain 礼品规格属性值信息
	 */
	@ApiMethod(code = "gt.gtgiftvalue.saveGiftValue", name = "礼品规格属性值新增", paramStr = "gtGiftValueDomain", description = "礼品规格属性值新增")
	String saveGiftValue(GtGiftValueDomain gtGiftValueDomain) throws ApiException;

	/**
	 * 批量保存礼品规格属性值
	 * @param gtGiftValueDomainList 礼品规格属性值信息列表
	 */
	@ApiMethod(code = "gt.gtgiftvalue.saveGiftValueBatch", name = "礼品规格属性值批量新增", paramStr = "gtGiftValueDomainList", description = "礼品规格属性值批量新增")
	String saveGiftValueBatch(List<GtGiftValueDomain> gtGiftValueDomainList) throws ApiException;
	
	/**
	 * 更新礼品规格属性值状态
	 * @param giftValueId 礼品规格属性值ID
	 * @param dataState 新状态
	 * @param oldDataState 原状态
	 */
	@ApiMethod(code = "gt.gtgiftvalue.updateGiftValueState", name = "礼品规格属性值状态更新ID", paramStr = "giftValueId,dataState,oldDataState", description = "礼品规格属性值状态更新ID")
	void updateGiftValueState(Integer giftValueId, Integer dataState, Integer oldDataState) throws ApiException;
	
	/**
	 * 更新礼品规格属性值状态
	 * @param tenantCode 租户代码
	 * @param giftValueCode 礼品规格属性值代码
	 * @param dataState 新状态
	 * @param oldDataState 原状态
	 */
	@ApiMethod(code = "gt.gtgiftvalue.updateGiftValueStateByCode", name = "礼品规格属性值状态更新CODE", paramStr = "tenantCode,giftValueCode,dataState,oldDataState", description = "礼品规格属性值状态更新CODE")
	void updateGiftValueStateByCode(String tenantCode, String giftValueCode, Integer dataState, Integer oldDataState) throws ApiException;
	
	/**
	 * 修改礼品规格属性值
	 * @param gtGiftValueDomain 礼品规格属性值信息
	 */
	@ApiMethod(code = "gt.gtgiftvalue.updateGiftValue", name = "礼品规格属性值修改", paramStr = "gtGiftValueDomain", description = "礼品规格属性值修改")
	void updateGiftValue(GtGiftValueDomain gtGiftValueDomain) throws ApiException;
	
    /**
	 * 根据ID获取礼品规格属性值
	 * @param giftValueId 礼品规格属性值ID
	 */
	@ApiMethod(code = "gt.gtgiftvalue.getGiftValue", name = "根据ID获取礼品规格属性值", paramStr = "giftValueId", description = "根据ID获取礼品规格属性值")
	GtGiftValue getGiftValue(Integer giftValueId);

    /**
	 * 根据ID删除礼品规格属性值
	 * @param giftValueId 礼品规格属性值ID
	 */
	@ApiMethod(code = "gt.gtgiftvalue.deleteGiftValue", name = "根据ID删除礼品规格属性值", paramStr = "giftValueId", description = "根据ID删除礼品规格属性值")
	void deleteGiftValue(Integer giftValueId) throws ApiException;

	/**
	 * 获取礼品规格属性值分页列表信息
	 * @param paramMap 请求参数，paramMap
	 * @return QueryResult<GtGiftValue>
	 */
	@ApiMethod(code = "gt.gtgiftvalue.queryGiftValuePage", name = "礼品规格属性值分页查询", paramStr = "map", description = "礼品规格属性值分页查询")
	QueryResult<GtGiftValue> queryGiftValuePage(Map<String, Object> paramMap);

	/**
	 * 根据编号获取礼品规格属性值
	 * @param tenantCode 请求参数，tenantCode
	 * @param giftValueCode 请求参数，giftValueCode
	 * @return GtGiftValue
	 */
	@ApiMethod(code = "gt.gtgiftvalue.getGiftValueByCode", name = "根据code获取礼品规格属性值", paramStr = "tenantCode,giftValueCode", description = "根据code获取礼品规格属性值")
	GtGiftValue getGiftValueByCode(String tenantCode, String giftValueCode) throws ApiException;

	/**
	 * 根据编号删除礼品规格属性值
	 * @param tenantCode 请求参数，tenantCode
	 * @param giftValueCode 请求参数，giftValueCode
	 */
	@ApiMethod(code = "gt.gtgiftvalue.deleteGiftValueByCode", name = "根据code删除礼品规格属性值", paramStr = "tenantCode,giftValueCode", description = "根据code删除礼品规格属性值")
	void deleteGiftValueByCode(String tenantCode, String giftValueCode) throws ApiException;
	

}
