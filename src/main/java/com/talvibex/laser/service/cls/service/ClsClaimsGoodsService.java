package com.talvibex.laser.service.cls.service;

import com.talvibex.laser.service.cls.domain.ClsClaimsGoodsDomain;
import com.talvibex.laser.service.cls.model.ClsClaimsGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 退货商品
 */
@ApiService(id = "clsClaimsGoodsService", name = "退货商品", description = "退货商品服务")
public interface ClsClaimsGoodsService extends BaseService{

    
    /**
     * 保存退货商品信息
     * @param clsClaimsGoodsDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cls.claimsgoods.saveclaimsgoods", name = "退货商品新增", paramStr = "clsClaimsGoodsDomain", description = "退货商品新增")
    public String saveclaimsgoods(ClsClaimsGoodsDomain clsClaimsGoodsDomain) throws ApiException;

    /**
     * 保存退货商品信息（集合）
     * @param clsClaimsGoodsDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cls.claimsgoods.saveclaimsgoodsBatch", name = "退货商品批量新增", paramStr = "clsClaimsGoodsDomainList", description = "退货商品批量新增")
    public String saveclaimsgoodsBatch(List<ClsClaimsGoodsDomain> clsClaimsGoodsDomainList) throws ApiException;

    /**
     * 根据退货商品ID更改退货商品状态
     * @param ClaimsGoodsId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "cls.claimsgoods.updateclaimsgoodsState", name = "退货商品状态更新ID", paramStr = "ClaimsGoodsId,dataState,oldDataState,map", description = "退货商品状态更新ID")
    public void updateclaimsgoodsState(Integer ClaimsGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据退货商品编号更改退货商品状态
     * @param tenantCode
     * @param ClaimsGoodsCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "cls.claimsgoods.updateclaimsgoodsStateByCode", name = "退货商品状态更新CODE", paramStr = "tenantCode,ClaimsGoodsCode,dataState,oldDataState,map", description = "退货商品状态更新CODE")
    public void updateclaimsgoodsStateByCode(String tenantCode, String ClaimsGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改退货商品信息
     */
    @ApiMethod(code = "cls.claimsgoods.updateclaimsgoods", name = "退货商品修改", paramStr = "clsClaimsGoodsDomain", description = "退货商品修改")
    public void updateclaimsgoods(ClsClaimsGoodsDomain clsClaimsGoodsDomain) throws ApiException;

    /**
     * 获取退货商品信息
     * @param ClaimsGoodsId
     * @return
     */
    @ApiMethod(code = "cls.claimsgoods.getclaimsgoods", name = "根据ID获取退货商品", paramStr = "ClaimsGoodsId", description = "根据ID获取退货商品")
    public ClsClaimsGoods getclaimsgoods(Integer ClaimsGoodsId);

    /**
     * 删除退货商品信息
     * @param ClaimsGoodsId
     * @throws ApiException
     */
    @ApiMethod(code = "cls.claimsgoods.deleteclaimsgoods", name = "根据ID删除退货商品", paramStr = "ClaimsGoodsId", description = "根据ID删除退货商品")
    public void deleteclaimsgoods(Integer ClaimsGoodsId) throws ApiException;

    /**
     * 查询退货商品信息列表分页
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "cls.claimsgoods.queryclaimsgoodsPage", name = "退货商品分页查询", paramStr = "map", description = "退货商品分页查询")
    public QueryResult<ClsClaimsGoods> queryclaimsgoodsPage(Map<String, Object> paramMap);

    /**
     * 获取退货商品信息
     * @param tenantCode
     * @param ClaimsGoodsCode
     * @return
     */
    @ApiMethod(code = "cls.claimsgoods.getclaimsgoodsByCode", name = "根据code获取退货商品", paramStr = "tenantCode,ClaimsGoodsCode", description = "根据code获取退货商品")
    public ClsClaimsGoods getclaimsgoodsByCode(String tenantCode, String ClaimsGoodsCode) throws ApiException;

    /**
     * 删除退货商品信息
     * @param tenantCode
     * @param ClaimsGoodsCode
     * @throws ApiException
     */
    @ApiMethod(code = "cls.claimsgoods.deleteclaimsgoodsByCode", name = "根据code删除退货商品", paramStr = "tenantCode,ClaimsGoodsCode", description = "根据code删除退货商品")
    public void deleteclaimsgoodsByCode(String tenantCode, String ClaimsGoodsCode) throws ApiException;
}
