package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsSkuStoreDomain;
import com.talvibex.laser.service.resources.model.RsSkuStore;

import java.util.List;
import java.util.Map;

/**
 *
 * RsSkuStoreService接口
 * 商品库存明细服务
 *
 */
@ApiService(id="rsSkuStoreService",name="商品库存明细",description="商品库存明细服务")
public interface RsSkuStoreService extends BaseService {

    /**
     * 商品库存明细新增
     * @param rsSkuStoreDomain 商品库存明细Domain
     * @return 商品库存明细id
     * @throws ApiException 异常对象
     */
    @ApiMethod(code="rs.rsSkuStore.saveSkuStore",name="商品库存明细新增",paramStr="rsSkuStoreDomain",description="商品库存明细新增")
    String saveSkuStore(RsSkuStoreDomain rsSkuStoreDomain) throws ApiException ;

    /**
     * 商品库存明细批量新增
     * @param rsSkuStoreDomainList 商品库存明细Domain
     * @return 商品库存明细id
     * @throws ApiException 异常对象
     */
    @ApiMethod(code="rs.rsSkuStore.saveSkuStoreBatch",name="商品库存明细批量新增",paramStr="rsSkuStoreDomainList",description="商品库存明细批量新增")
    String saveSkuStoreBatch(List<RsSkuStoreDomain> rsSkuStoreDomainList) throws ApiException ;

    /**
     * 商品库存明细状态更新ID
     * @param storeId 商品库存明细ID
     * @throws ApiException 异常对象
     */
    @ApiMethod(code="rs.rsSkuStore.updateSkuStoreState",name="商品库存明细状态更新ID",paramStr="storeId,dataState,oldDataState,map",description="商品库存明细状态更新ID")
    void updateSkuStoreState(Integer storeId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;

    /**
     * 商品库存明细状态更新CODE
     * @param tenantCode 租户码
     * @param storeCode 库存明细内码
     * @throws ApiException 异常对象
     */
    @ApiMethod(code="rs.rsSkuStore.updateSkuStoreStateByCode",name="商品库存明细状态更新CODE",paramStr="tenantCode,storeCode,dataState,oldDataState,map",description="商品库存明细状态更新CODE")
    void updateSkuStoreStateByCode(String tenantCode, String storeCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException ;

    /**
     * 商品库存明细修改
     * @param rsSkuStoreDomain 商品库存明细Domain对象
     * @throws ApiException 异常对象
     */
    @ApiMethod(code="rs.rsSkuStore.updateSkuStore",name="商品库存明细修改",paramStr="rsSkuStoreDomain",description="商品库存明细修改")
    void updateSkuStore(RsSkuStoreDomain rsSkuStoreDomain) throws ApiException ;

    /**
     * 根据ID获取商品库存明细Model对象
     * @param storeId 商品库存明细ID
     */
    @ApiMethod(code="rs.rsSkuStore.getSkuStore",name="根据ID获取商品库存明细",paramStr="storeId",description="根据ID获取商品库存明细")
    RsSkuStore getSkuStore(Integer storeId);

    /**
     * 根据ID删除商品库存明细Model对象
     * @param storeId 商品库存明细ID
     * @throws ApiException 异常对象
     */
    @ApiMethod(code="rs.rsSkuStore.deleteSkuStore",name="根据ID删除商品库存明细",paramStr="storeId",description="根据ID删除商品库存明细")
    void deleteSkuStore(Integer storeId) throws ApiException ;

    /**
     * 商品库存明细分页查询
     * @param map 查询参数
     * @return 商品库存明细Model分页对象查询结果
     */
    @ApiMethod(code="rs.rsSkuStore.querySkuStorePage",name="商品库存明细分页查询",paramStr="map",description="商品库存明细分页查询")
    QueryResult<RsSkuStore> querySkuStorePage(Map<String, Object> map);

    /**
     * 根据code获取商品库存明细Model
     * @param storeCode 商品库存明细内码
     * @param tenantCode 租户
     * @return 商品库存明细Model对象
     * @throws ApiException 异常对象
     */
    @ApiMethod(code="rs.rsSkuStore.getSkuStoreByCode",name="根据code获取商品库存明细",paramStr="tenantCode,storeCode",description="根据code获取商品库存明细")
    RsSkuStore getSkuStoreByCode(String tenantCode, String storeCode) throws ApiException ;

    /**
     * 根据code删除商品库存明细Model
     * @param storeCode 商品库存明细内码
     * @param tenantCode 租户
     * @throws ApiException 异常对象
     */
    @ApiMethod(code="rs.rsSkuStore.deleteSkuStoreByCode",name="根据code删除商品库存明细",paramStr="tenantCode,storeCode",description="根据code删除商品库存明细")
    void deleteSkuStoreByCode(String tenantCode, String storeCode) throws ApiException ;
}
