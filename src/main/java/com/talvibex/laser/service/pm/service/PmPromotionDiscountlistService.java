/*
 * Declares the remote contract for promotion discount entries: single and batch create, state
 * change by ppdlId or by tenant code plus ppdlCode, update, fetch, delete, paged query, and amount
 * updates. Despite its name, deletePromotionDiscountlistByCode takes a promotionCode rather than a
 * ppdlCode, so it is keyed on the promotion. By contrast, getPromotionDiscountlistByCode and the
 * code-based state update use ppdlCode. Annotated methods carry a
 * pm.PmPromotionDiscountlist.<method> code and a paramStr repeating their parameter names in
 * declaration order. The two amount methods carry no annotation.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountlistDomain;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;

import java.util.List;
import java.util.Map;

/**
 * 营销优惠 服务类
 */
@ApiService(id = "pmPromotionDiscountlistService", name = "营销优惠", description = "营销优惠服务")
public interface PmPromotionDiscountlistService extends BaseService {

    /**
     * 营销优惠新增
     * 
     * @param pmPromotionDiscountlistDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionDiscountlist.savePromotionDiscountlist", name = "营销优惠新增", paramStr = "pmPromotionDiscountlistDomain", description = "营销优惠新增")
    String savePromotionDiscountlist(PmPromotionDiscountlistDomain pmPromotionDiscountlistDomain) throws ApiException;

    /**
     * 营销优惠批量新增
     * 
     * @param pmPromotionDiscountlistDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionDiscountlist.savePromotionDiscountlistBatch", name = "营销优惠批量新增", paramStr = "pmPromotionDiscountlistDomainList", description = "营销优惠批量新增")
    String savePromotionDiscountlistBatch(List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistDomainList) throws ApiException;

    /**
     * 营销优惠状态更新ID
     * 
     * @param ppdlId,dataState,oldDataState
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionDiscountlist.updatePromotionDiscountlistState", name = "营销优惠状态更新ID", paramStr = "ppdlId,dataState,oldDataState", description = "营销优惠状态更新ID")
    void updatePromotionDiscountlistState(Integer ppdlId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 营销优惠状态更新CODE
     * 
     * @param tenantCode,ppdlCode,dataState,oldDataState
     * @return void
     * @throws  ApiException
     */
    @ApiMethod(code = "pm.PmPromotionDiscountlist.updatePromotionDiscountlistStateByCode", name = "营销优惠状态更新CODE", paramStr = "tenantCode,ppdlCode,dataState,oldDataState", description = "营销优惠状态更新CODE")
    void updatePromotionDiscountlistStateByCode(String tenantCode, String ppdlCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 营销优惠修改
     * 
     * @param pmPromotionDiscountlistDomain
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionDiscountlist.updatePromotionDiscountlist", name = "营销优惠修改", paramStr = "pmPromotionDiscountlistDomain", description = "营销优惠修改")
    void updatePromotionDiscountlist(PmPromotionDiscountlistDomain pmPromotionDiscountlistDomain) throws ApiException;

    /**
     * 根据ID获取营销优惠
     * 
     * @param  ppdlId
     * @return PmPromotionDiscountlist
     */
    @ApiMethod(code = "pm.PmPromotionDiscountlist.getPromotionDiscountlist", name = "根据ID获取营销优惠", paramStr = "ppdlId", description = "根据ID获取营销优惠")
    PmPromotionDiscountlist getPromotionDiscountlist(Integer ppdlId);

    /**
     * 根据ID删除营销优惠
     * 
     * @param  ppdlId
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionDiscountlist.deletePromotionDiscountlist", name = "根据ID删除营销优惠", paramStr = "ppdlId", description = "根据ID删除营销优惠")
    void deletePromotionDiscountlist(Integer ppdlId) throws ApiException;

    /**
     * 营销优惠分页查询
     * 
     * @param  map
     * @return QueryResult<PmPromotionDiscountlist>
     */
    @ApiMethod(code = "pm.PmPromotionDiscountlist.queryPromotionDiscountlistPage", name = "营销优惠分页查询", paramStr = "map", description = "营销优惠分页查询")
    QueryResult<PmPromotionDiscountlist> queryPromotionDiscountlistPage(Map<String, Object> map);

    /**
     * 根据code获取营销优惠
     * 
     * @param  tenantCode,ppdlCode
     * @return PmPromotionDiscountlist
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionDiscountlist.getPromotionDiscountlistByCode", name = "根据code获取营销优惠", paramStr = "tenantCode,ppdlCode", description = "根据code获取营销优惠")
    PmPromotionDiscountlist getPromotionDiscountlistByCode(String tenantCode, String ppdlCode) throws ApiException;

    /**
     * 根据营销code删除营销优惠
     * 
     * @param  tenantCode,promotionCode
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "pm.PmPromotionDiscountlist.deletePromotionDiscountlistByCode", name = "根据营销code删除营销优惠", paramStr = "tenantCode,promotionCode", description = "根据code删除营销优惠")
    void deletePromotionDiscountlistByCode(String tenantCode, String promotionCode) throws ApiException;

	/**
	 * Takes its keys in a Map<String, Object> rather than as typed arguments, so the compiler
	 * checks neither key names nor value types. A missing or misspelt key goes unnoticed until the
	 * implementation reads the map. Its name differs from updateAmountByPmCodeDisCode below only
	 * by the word And, which makes the two easy to confuse when calling or overriding them.
	 */
	void updateAmountByPmCodeAndDisCode(Map<String, Object> map) throws ApiException;

	void updateAmountByPmCodeDisCode(String promotionCode, String tenantCode) throws ApiException;


}
