package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.model.RsGoodsShop;

import java.util.List;
import java.util.Map;

/**
 * 商品商品多分类接口
 */
@ApiService(id="rsGoodsShopService",name="商品商品多分类",description = "商品商品多分类服务")
public interface RsGoodsShopService extends BaseService {
    /**
     * 商品商品多分类新增
     *
     * @param rsGoodsShopDomain 商品商品多分类
     * @throws ApiException
     */
    @ApiMethod(code="rs.rsGoodsShop.saveGoodsShop",name="商品商品多分类新增",paramStr="rsGoodsShopDomain",description="商品商品多分类新增")
    String saveGoodsShop(RsGoodsShopDomain rsGoodsShopDomain) throws ApiException;

    /**
     * 商品商品多分类批量新增
     *
     * @param rsGoodsShopDomainList 商品商品多分类List
     * @throws ApiException
     */
    @ApiMethod(code="rs.rsGoodsShop.saveGoodsShopBatch",name="商品商品多分类批量新增",paramStr="rsGoodsShopDomainList",description="商品商品多分类批量新增")
    String saveGoodsShopBatch(List<RsGoodsShopDomain> rsGoodsShopDomainList) throws ApiException;

    /**
     * 商品商品多分类批量新增(删除之前的并且同步数据)
     *
     * @param rsGoodsShopDomainList 商品商品多分类List
     * @throws ApiException
     */
    @ApiMethod(code="rs.rsGoodsShop.saveGoodsShopBatchByGoodsCode",name="商品商品多分类批量新增(删除之前的并且同步数据)",paramStr="rsGoodsShopDomainList",description="商品商品多分类批量新增")
    String saveGoodsShopBatchByGoodsCode(List<RsGoodsShopDomain> rsGoodsShopDomainList) throws ApiException;

    /**
     * 商品商品多分类状态更新ID
     *
     * @param goodsShopId 商品商品多分类ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param map 修改domain
     * @throws ApiException
     */
    @ApiMethod(code="rs.rsGoodsShop.updateGoodsShopState",name="商品商品多分类状态更新ID",paramStr="goodsShopId,dataState,oldDataState,map",description="商品商品多分类状态更新ID")
    void updateGoodsShopState(Integer goodsShopId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 商品商品多分类状态更新CODE
     *
     * @param tenantCode 租户
     * @param goodsShopCode 商品商品多分类code
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param map 修改domain
     * @throws ApiException
     */
    @ApiMethod(code="rs.rsGoodsShop.updateGoodsShopStateByCode",name="商品商品多分类状态更新CODE",paramStr="tenantCode,goodsShopCode,dataState,oldDataState,map",description="商品商品多分类状态更新CODE")
    void updateGoodsShopStateByCode(String tenantCode, String goodsShopCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 商品商品多分类修改
     *
     * @param rsGoodsShopDomain 商品商品多分类修改
     * @throws ApiException
     */
    @ApiMethod(code="rs.rsGoodsShop.updateGoodsShop",name="商品商品多分类修改",paramStr="rsGoodsShopDomain",description="商品商品多分类修改")
    void updateGoodsShop(RsGoodsShopDomain rsGoodsShopDomain) throws ApiException;

    /**
     * 根据ID获取商品商品多分类
     *
     * @param goodsShopId 商品商品多分类ID
     * @return 商品商品多分类
     */
    @ApiMethod(code="rs.rsGoodsShop.getGoodsShop",name="根据ID获取商品商品多分类",paramStr="goodsShopId",description="根据ID获取商品商品多分类")
    RsGoodsShop getGoodsShop(Integer goodsShopId);

    /**
     * 根据ID删除商品商品多分类
     *
     * @param goodsShopId 商品商品多分类ID
     * @throws ApiException
     */
    @ApiMethod(code="rs.rsGoodsShop.deleteGoodsShop",name="根据ID删除商品商品多分类",paramStr="goodsShopId",description="根据ID删除商品商品多分类")
    void deleteGoodsShop(Integer goodsShopId) throws ApiException ;

    /**
     * 商品商品多分类分页查询
     * @param map 查询条件
     * @return 商品商品多分类
     */
    @ApiMethod(code="rs.rsGoodsShop.queryGoodsShopPage",name="商品商品多分类分页查询",paramStr="map",description="商品商品多分类分页查询")
    QueryResult<RsGoodsShop> queryGoodsShopPage(Map<String, Object> map);

    /**
     * 根据code获取商品商品多分类
     *
     * @param tenantCode 商品商品多分类租户
     * @param goodsClassCode 商品分类code
     * @return 商品商品多分类
     * @throws ApiException
     */
    @ApiMethod(code="rs.rsGoodsShop.getGoodsShopByCodeWrite",name="根据code获取商品商品多分类",paramStr="tenantCode,goodsClassCode",description="根据code获取商品商品多分类")
    List<RsGoodsShop> getGoodsShopByCodeWrite(String tenantCode,String goodsClassCode)throws ApiException;

    /**
     * 根据code获取商品商品多分类
     *
     * @param tenantCode 商品商品多分类租户
     * @param goodsShopCode 商品商品多分类code
     * @return 商品商品多分类
     * @throws ApiException
     */
    @ApiMethod(code="rs.rsGoodsShop.getGoodsShopByCode",name="根据code获取商品商品多分类",paramStr="tenantCode,goodsShopCode",description="根据code获取商品商品多分类")
    RsGoodsShop getGoodsShopByCode(String tenantCode,String goodsShopCode)throws ApiException;

    /**
     * 根据code删除商品商品多分类
     *
     * @param tenantCode 商品商品多分类租户
     * @param goodsShopCode 商品商品多分类code
     * @throws ApiException
     */
    @ApiMethod(code="rs.rsGoodsShop.deleteGoodsShopByCode",name="根据code删除商品商品多分类",paramStr="tenantCode,goodsShopCode",description="根据code删除商品商品多分类")
    void deleteGoodsShopByCode(String tenantCode,String goodsShopCode) throws ApiException;

    /**
     * 商品商品多分类批量新增(覆盖)
     *
     * @param rsGoodsShopDomainList 商品商品多分类List
     * @throws ApiException
     */
    @ApiMethod(code="rs.rsGoodsShop.saveNewGoodsShopBatch",name="覆盖模式商品商品多分类批量新增",paramStr="rsGoodsShopDomainList",description="商品商品多分类批量新增")
    String saveNewGoodsShopBatch(List<RsGoodsShopDomain> rsGoodsShopDomainList) throws ApiException;

    /**
     * 根据goodsCode删除
     * @param tenantCode 租户
     * @param goodsCode 商品code
     * @throws ApiException
     */
    @ApiMethod(code="rs.rsGoodsShop.deleteGoodsShopByGoodsCode",name="根据code删除商品商品多分类",paramStr="tenantCode,goodsCode",description="根据code删除商品商品多分类")
    void deleteGoodsShopByGoodsCode(String tenantCode,String goodsCode) throws ApiException;

}
