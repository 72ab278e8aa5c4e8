/*
 * Declares the API contract for promotion range list (营销范围列表) records under service id
 * pmPromotionRangelistService. Every method except updateRangeNum and updateRecoveryRangeNum
 * carries an @ApiMethod whose code begins pm.PmPromotionRangelist and whose paramStr names the
 * arguments in declaration order. Records are reached in three ways: by numeric pprlId, by
 * tenantCode with pprlCode, or by tenantCode with promotionCode, plus rangeCode for the narrower
 * updates. Save and update calls take a PmPromotionRangelistDomain. Reads return the
 * PmPromotionRangelist model, or a QueryResult page built from a free-form map.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;

import java.util.List;
import java.util.Map;

/**
 * 营销范围列表服务
 *
 */
@ApiService(id = "pmPromotionRangelistService", name = "营销范围列表", description = "营销范围列表服务")
public interface PmPromotionRangelistService extends BaseService {
    /**
     * 营销范围列表新增
     *
     * @param pmPromotionRangelistDomain
     */
    @ApiMethod(code = "pm.PmPromotionRangelist.savePromotionRangelist", name = "营销范围列表新增", paramStr = "pmPromotionRangelistDomain", description = "营销范围列表新增")
    String savePromotionRangelist(PmPromotionRangelistDomain pmPromotionRangelistDomain) throws ApiException;

    /**
     * 营销范围列表批量新增
     *
     * @param pmPromotionRangelistDomainList
     */
    @ApiMethod(code = "pm.PmPromotionRangelist.savePromotionRangelistBatch", name = "营销范围列表批量新增", paramStr = "pmPromotionRangelistDomainList", description = "营销范围列表批量新增")
    String savePromotionRangelistBatch(List<PmPromotionRangelistDomain> pmPromotionRangelistDomainList) throws ApiException;

    /**
     * 营销范围列表状态更新ID
     *
     * @param pprlId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "pm.PmPromotionRangelist.updatePromotionRangelistState", name = "营销范围列表状态更新ID", paramStr = "pprlId,dataState,oldDataState", description = "营销范围列表状态更新ID")
    void updatePromotionRangelistState(Integer pprlId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 营销范围列表状态更新CODE
     *
     * @param tenantCode
     * @param pprlCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "pm.PmPromotionRangelist.updatePromotionRangelistStateByCode", name = "营销范围列表状态更新CODE", paramStr = "tenantCode,pprlCode,dataState,oldDataState", description = "营销范围列表状态更新CODE")
    void updatePromotionRangelistStateByCode(String tenantCode, String pprlCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 营销范围列表修改
     *
     * @param pmPromotionRangelistDomain
     */
    @ApiMethod(code = "pm.PmPromotionRangelist.updatePromotionRangelist", name = "营销范围列表修改", paramStr = "pmPromotionRangelistDomain", description = "营销范围列表修改")
    void updatePromotionRangelist(PmPromotionRangelistDomain pmPromotionRangelistDomain) throws ApiException;

    /**
     * 根据ID获取营销范围列表
     *
     * @param pprlId
     * @return
     */
    @ApiMethod(code = "pm.PmPromotionRangelist.getPromotionRangelist", name = "根据ID获取营销范围列表", paramStr = "pprlId", description = "根据ID获取营销范围列表")
    PmPromotionRangelist getPromotionRangelist(Integer pprlId);

    /**
     * 根据ID删除营销范围列表
     *
     * @param pprlId
     */
    @ApiMethod(code = "pm.PmPromotionRangelist.deletePromotionRangelist", name = "根据ID删除营销范围列表", paramStr = "pprlId", description = "根据ID删除营销范围列表")
    void deletePromotionRangelist(Integer pprlId) throws ApiException;

    /**
     * 营销范围列表分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "pm.PmPromotionRangelist.queryPromotionRangelistPage", name = "营销范围列表分页查询", paramStr = "map", description = "营销范围列表分页查询")
    QueryResult<PmPromotionRangelist> queryPromotionRangelistPage(Map<String, Object> map);


    /**
     * Looks up one range-list record by the pair tenantCode and pprlCode, and is the code-based
     * counterpart of getPromotionRangelist. Unlike that ID lookup and the page query, it declares
     * ApiException.
     */
    @ApiMethod(code = "pm.PmPromotionRangelist.getPromotionRangelistByCode", name = "根据code获取营销范围列表", paramStr = "tenantCode,pprlCode", description = "根据code获取营销范围列表")
    PmPromotionRangelist getPromotionRangelistByCode(String tenantCode, String pprlCode) throws ApiException;

    /**
     * The second key is promotionCode, not the pprlCode used by getPromotionRangelistByCode, and
     * the annotation name describes deletion by promotion code. Callers therefore pass the
     * promotion's code here, not a range-list record code.
     */
    @ApiMethod(code = "pm.PmPromotionRangelist.deletePromotionRangelistByCode", name = "根据营销code删除营销范围列表", paramStr = "tenantCode,promotionCode", description = "根据code删除营销范围列表")
    void deletePromotionRangelistByCode(String tenantCode, String promotionCode) throws ApiException;

    /**
     * All inputs arrive in one untyped map (paramStr "map"), so this signature does not fix the
     * keys or value types. The annotation describes the call as updating the third-party state of
     * promotion goods.
     */
    @ApiMethod(code = "pm.PmPromotionRangelist.updatePrDataStateByCode", name = "更新营销商品第三方状态", paramStr = "map", description = "更新营销商品第三方状态")
    void updatePrDataStateByCode(Map<String, Object> map) throws ApiException;

    /**
     * Rows are selected by tenantCode, promotionCode and rangeCode, and goodsCode is the new
     * value, as the annotation's description of updating the promotion goods code says. All four
     * parameters are Strings, so only their order, which paramStr repeats, separates the keys from
     * the new value.
     */
    @ApiMethod(code = "pm.PmPromotionRangelist.updatePrGoodsCodeByCode", name = "更新营销商品代码", paramStr = "tenantCode,promotionCode,rangeCode,goodsCode", description = "更新营销商品代码")
    void updatePrGoodsCodeByCode(String tenantCode, String promotionCode, String rangeCode, String goodsCode) throws ApiException;


    /**
     * 根据营销code，范围code 修改营销商品状态
     *
     * @param tenantCode
     * @param promotionCode
     * @param rangeCode
     * @param dataState
     */
    @ApiMethod(code = "pm.PmPromotionRangelist.updateStateByRangeCode", name = "更新营销商品状态", paramStr = "tenantCode,promotionCode,rangeCode,dataState", description = "更新营销商品状态")
    void updateStateByRangeCode(String tenantCode, String promotionCode,String rangeCode,Integer dataState);

	void updateRangeNum(Integer pprlId, String tenantCode, String skuNo, String promotionCode, int num) throws ApiException;

	void updateRecoveryRangeNum(Integer pprlId, String tenantCode, String skuNo, String promotionCode, int num) throws ApiException;


}
