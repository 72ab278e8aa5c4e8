/*
 * Declares the service operations for package goods records (套餐商品表). These are: create one record
 * or a batch, change the data state by id or by tenant and code, edit, fetch by id or code,
 * page-query with a parameter map, delete by id or code, and a quantity update by code. Each
 * method carries an @ApiMethod annotation with a code, name, paramStr and description, and all but
 * updateNum also have Javadoc. The state updates take the new dataState, the oldDataState and a
 * map of extra parameters. The interface extends BaseService and holds no state of its own.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.domain.PmActivityDiscountGoodsDomain;
import com.talvibex.laser.service.pm.model.PmActivityDiscountGoods;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

@ApiService(id = "pmActivityDiscountGoodsService", name = "套餐商品表", description = "套餐商品表服务")
public interface PmActivityDiscountGoodsService extends BaseService {

    /**
     * 保存数据
     *
     * @param pmActivityDiscountGoodsDomain
     */
    @ApiMethod(code = "pm.activityDiscountGoods.saveActivityDiscountGoods", name = "套餐商品表新增", paramStr = "pmActivityDiscountGoodsDomain", description = "套餐商品表新增")
    public String saveActivityDiscountGoods(PmActivityDiscountGoodsDomain pmActivityDiscountGoodsDomain) throws ApiException;

    /**
     * 批量保存数据
     *
     * @param pmActivityDiscountGoodsDomainList
     */
    @ApiMethod(code = "pm.activityDiscountGoods.saveActivityDiscountGoodsBatch", name = "套餐商品表批量新增", paramStr = "pmActivityDiscountGoodsDomainList", description = "套餐商品表批量新增")
    public String saveActivityDiscountGoodsBatch(List<PmActivityDiscountGoodsDomain> pmActivityDiscountGoodsDomainList) throws ApiException;

    /**
     * 更新数据状态根据ID
     *
     * @param activityDiscountGoodsId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "pm.activityDiscountGoods.updateActivityDiscountGoodsState", name = "套餐商品表状态更新ID", paramStr = "activityDiscountGoodsId,dataState,oldDataState,map", description = "套餐商品表状态更新ID")
    public void updateActivityDiscountGoodsState(Integer activityDiscountGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新数据状态根据CODE
     *
     * @param tenantCode
     * @param activityDiscountGoodsCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "pm.activityDiscountGoods.updateActivityDiscountGoodsStateByCode", name = "套餐商品表状态更新CODE", paramStr = "tenantCode,activityDiscountGoodsCode,dataState,oldDataState,map", description = "套餐商品表状态更新CODE")
    public void updateActivityDiscountGoodsStateByCode(String tenantCode, String activityDiscountGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新数据
     *
     * @param pmActivityDiscountGoodsDomain
     */
    @ApiMethod(code = "pm.activityDiscountGoods.updateActivityDiscountGoods", name = "套餐商品表修改", paramStr = "pmActivityDiscountGoodsDomain", description = "套餐商品表修改")
    public void updateActivityDiscountGoods(PmActivityDiscountGoodsDomain pmActivityDiscountGoodsDomain) throws ApiException;

    /**
     * 根据ID获取数据
     *
     * @param activityDiscountGoodsId
     */
    @ApiMethod(code = "pm.activityDiscountGoods.getActivityDiscountGoods", name = "根据ID获取套餐商品表", paramStr = "activityDiscountGoodsId", description = "根据ID获取套餐商品表")
    public PmActivityDiscountGoods getActivityDiscountGoods(Integer activityDiscountGoodsId);

    /**
     * 根据ID删除数据
     *
     * @param activityDiscountGoodsId
     */
    @ApiMethod(code = "pm.activityDiscountGoods.deleteActivityDiscountGoods", name = "根据ID删除套餐商品表", paramStr = "activityDiscountGoodsId", description = "根据ID删除套餐商品表")
    public void deleteActivityDiscountGoods(Integer activityDiscountGoodsId) throws ApiException;

    /**
     * 数据查询
     *
     * @param paramMap 查询条件参数
     */
    @ApiMethod(code = "pm.activityDiscountGoods.queryActivityDiscountGoodsPage", name = "套餐商品表分页查询", paramStr = "map", description = "套餐商品表分页查询")
    QueryResult<PmActivityDiscountGoods> queryActivityDiscountGoodsPage(Map<String, Object> paramMap);

    /**
     * 根据code查询数据
     *
     * @param tenantCode
     * @param activityDiscountGoodsCode
     */
    @ApiMethod(code = "pm.activityDiscountGoods.getActivityDiscountGoodsByCode", name = "根据code获取套餐商品表", paramStr = "tenantCode,activityDiscountGoodsCode", description = "根据code获取套餐商品表")
    public PmActivityDiscountGoods getActivityDiscountGoodsByCode(String tenantCode, String activityDiscountGoodsCode) throws ApiException;

    /**
     * 根据code删除
     *
     * @param tenantCode
     * @param activityDiscountGoodsCode
     */
    @ApiMethod(code = "pm.activityDiscountGoods.deleteActivityDiscountGoodsByCode", name = "根据code删除套餐商品表", paramStr = "tenantCode,activityDiscountGoodsCode", description = "根据code删除套餐商品表")
    public void deleteActivityDiscountGoodsByCode(String tenantCode, String activityDiscountGoodsCode) throws ApiException;
    /**
     * updateNum takes the goods code and a BigDecimal quantity and returns nothing. Unlike the
     * other write methods, it declares no ApiException and has no tenantCode parameter, so the
     * code alone identifies the record. Its paramStr names the second argument bigDecimal rather
     * than num.
     */
    @ApiMethod(code = "pm.activityDiscountGoods.updateNum", name = "減少库存", paramStr = "activityDiscountGoodsCode,bigDecimal", description = "減少库存")
 	void  updateNum(String activityDiscountGoodsCode,BigDecimal num);
}
