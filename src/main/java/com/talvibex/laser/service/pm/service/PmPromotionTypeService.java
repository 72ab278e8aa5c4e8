package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPromotionTypeDomain;
import com.talvibex.laser.service.pm.model.PmPromotionType;

import java.util.List;
import java.util.Map;

@ApiService(id="pmPromotionTypeService",name="营销活动类型",description="营销活动类型服务")
public interface PmPromotionTypeService  extends BaseService {


/**
* 营销活动类型新增
*
* @param pmPromotionTypeDomain 营销活动类型信息
* @return String 返回字符串
* @exception ApiException
*/
@ApiMethod(code = "pm.PmPromotionType.savePromotionType", name = "营销活动类型新增", paramStr = "pmPromotionTypeDomain", description = "营销活动类型新增")
public String savePromotionType(PmPromotionTypeDomain pmPromotionTypeDomain) throws ApiException;

	/**
	 * 营销活动类型批量新增
	 * @param pmPromotionTypeDomainList
	 */
	@ApiMethod(code = "pm.PmPromotionType.savePromotionTypeBatch", name = "营销活动类型批量新增", paramStr = "pmPromotionTypeDomainList", description = "营销活动类型批量新增")
	public String savePromotionTypeBatch(List<PmPromotionTypeDomain> pmPromotionTypeDomainList)  throws ApiException;
/**
* 营销活动类型状态更新ID
*
* @param promotionTypeId 通用更新对象ID
* @param dataState 数据状态
* @param oldDataState 原数据状态
* @param param 其它信息
* @return void 返回类型
* @exception ApiException
*/
@ApiMethod(code = "pm.PmPromotionType.updatePromotionTypeState", name = "营销活动类型状态更新ID", paramStr = "promotionTypeId,dataState,oldDataState,map", description = "营销活动类型状态更新ID")
public void updatePromotionTypeState(Integer promotionTypeId, Integer dataState, Integer oldDataState, Map<String, Object> param) throws ApiException;

/**
* 营销活动类型状态更新CODE
*
* @param tenantCode 租户代码
* @param promotionTypeCode 通用更新对象CODE
* @param dataState 数据状态
* @param oldDataState 原数据状态
* @param param 其它信息
* @return void 返回类型
* @exception ApiException
*/
@ApiMethod(code = "pm.PmPromotionType.updatePromotionTypeStateByCode", name = "营销活动类型状态更新CODE", paramStr = "tenantCode,promotionTypeCode,dataState,oldDataState,map", description = "营销活动类型状态更新CODE")
public void updatePromotionTypeStateByCode(String tenantCode, String promotionTypeCode, Integer dataState, Integer oldDataState, Map<String, Object> param) throws ApiException;

/**
 * 营销活动类型修改
 *
 * @param pmPromotionTypeDomain 营销活动类型信息
 * @return void 返回类型
 * @exception ApiException
 */
@ApiMethod(code = "pm.PmPromotionType.updatePromotionType", name = "营销活动类型修改", paramStr = "pmPromotionTypeDomain", description = "营销活动类型修改")
public void updatePromotionType(PmPromotionTypeDomain pmPromotionTypeDomain) throws ApiException;

	/**
	 * 根据ID获取营销活动类型
	 *
	 * @param promotionTypeId 营销活动类型ID
	 * @return PmPromotionType
	 */
	@ApiMethod(code = "pm.PmPromotionType.getPromotionType", name = "根据ID获取营销活动类型", paramStr = "promotionTypeId", description = "根据ID获取营销活动类型")
    public PmPromotionType getPromotionType(Integer promotionTypeId);
/**
 * 根据ID删除营销活动类型
 *
 * @param promotionTypeId 营销活动类型ID
 * @return void 返回类型
 * @exception ApiException
 */
@ApiMethod(code = "pm.PmPromotionType.deletePromotionType", name = "根据ID删除营销活动类型", paramStr = "promotionTypeId", description = "根据ID删除营销活动类型")
public void deletePromotionType(Integer promotionTypeId) throws ApiException;
	/**
	 * 营销活动类型分页查询
	 *
	 * @param map 分页查询参数
	 * @return QueryResult<PmPromotionType>
	 */
	@ApiMethod(code = "pm.PmPromotionType.queryPromotionTypePage", name = "营销活动类型分页查询", paramStr = "map", description = "营销活动类型分页查询")
    public QueryResult<PmPromotionType> queryPromotionTypePage(Map<String, Object> map);
/**
 * 根据code获取营销活动类型
 *
 * @param tenantCode 租户代码
 * @param promotionTypeCode 营销活动类型code
 * @return PmPromotionType
 * @exception ApiException
 */
@ApiMethod(code = "pm.PmPromotionType.getPromotionTypeByCode", name = "根据code获取营销活动类型", paramStr = "tenantCode,promotionTypeCode", description = "根据code获取营销活动类型")
public PmPromotionType getPromotionTypeByCode(String tenantCode, String promotionTypeCode) throws ApiException;
/**
 * 根据code删除营销活动类型
 *
 * @param tenantCode 租户代码
 * @param promotionTypeCode 营销活动类型code
 * @return void 返回类型
 * @exception ApiException
 */
@ApiMethod(code = "pm.PmPromotionType.deletePromotionTypeByCode", name = "根据code删除营销活动类型", paramStr = "tenantCode,promotionTypeCode", description = "根据code删除营销活动类型")
public void deletePromotionTypeByCode(String tenantCode, String promotionTypeCode) throws ApiException;

}
