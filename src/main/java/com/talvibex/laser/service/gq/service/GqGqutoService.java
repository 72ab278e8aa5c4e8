package com.talvibex.laser.service.gq.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gq.domain.GqGqutoDomain;
import com.talvibex.laser.service.gq.domain.GqGqutoGoodsDomain;
import com.talvibex.laser.service.gq.domain.GqGqutoGoodslistDomain;
import com.talvibex.laser.service.gq.model.GqGquto;
import com.talvibex.laser.service.gq.model.GqGqutoGoods;
import com.talvibex.laser.service.gq.model.GqGqutoGoodslist;

import java.util.List;
import java.util.Map;

/**
 * 商品配额管理接口
 */
@ApiService(id = "gqGqutoService", name = "商品配额管理", description = "商品配额管理服务")
public interface GqGqutoService extends BaseService{
    /**
     * 商品配额管理新增
     * @param gqGqutoDomain
     */
    @ApiMethod(code = "gq.GqGquto.saveGquto", name = "商品配额管理新增", paramStr = "gqGqutoDomain",description = "商品配额管理新增")
    public String saveGquto(GqGqutoDomain gqGqutoDomain)throws ApiException;
    
    /**
     * 商品配额管理批量新增
     * @param gqGqutoDomainList
     * @return
     */
    @ApiMethod(code = "gq.GqGquto.saveGqutoBatch", name = "商品配额管理批量新增", paramStr = "gqGqutoDomainList",description = "商品配额管理批量新增")
    public String saveGqutoBatch(List<GqGqutoDomain> gqGqutoDomainList)throws ApiException;

    /**
     * 商品配额管理状态修改ID
     * @param gqutoId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "gq.GqGquto.updateGqutoState", name = "商品配额管理状态更新ID", paramStr = "gqutoId,dataState,oldDataState,map",description = "商品配额管理状态更新ID")
    public void updateGqutoState(Integer gqutoId, Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException;

    /**
     * 商品配额管理状态修改CODE
     * @param tenantCode
     * @param gqutoCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "gq.GqGquto.updateGqutoStateByCode", name = "商品配额管理状态更新CODE", paramStr = "tenantCode,gqutoCode,dataState,oldDataState,map",description = "商品配额管理状态更新CODE")
    public void updateGqutoStateByCode(String tenantCode, String gqutoCode, Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException;

    /**
     * 商品配额管理修改
     * @param gqGqutoDomain
     */
    @ApiMethod(code = "gq.GqGquto.updateGquto", name = "商品配额管理修改", paramStr = "gqGqutoDomain",description = "商品配额管理修改")
    public void updateGquto(GqGqutoDomain gqGqutoDomain)throws ApiException ;

    /**
     * 通过ID查询商品配额管理
     * @param gqutoId
     * @return
     */
    @ApiMethod(code = "gq.GqGquto.getGquto", name = "根据ID获取商品配额管理", paramStr = "gqutoId",description = "根据ID获取商品配额管理")
    public GqGquto getGquto(Integer gqutoId);

    /**
     *  根据ID删除商品配额管理
     * @param gqutoId
     */
    @ApiMethod(code = "gq.GqGquto.deleteGquto", name = "根据ID删除商品配额管理", paramStr = "gqutoId",description = "根据ID删除商品配额管理")
    public void deleteGquto(Integer gqutoId)throws ApiException;


    /**
     * 商品配额管理分页查询方法
     * @param map
     * @return
     */
    @ApiMethod(code = "gq.GqGquto.queryGqutoPage", name = "商品配额管理分页查询", paramStr = "map",description = "商品配额管理分页查询")
    public QueryResult<GqGquto>  queryGqutoPage(Map<String, Object> map);

    /**
     * 通过code查询商品配额管理
     * @param tenantCode
     * @param gqutoCode
     * @return
     */
    @ApiMethod(code = "gq.GqGquto.getGqutoByCode", name = "根据code获取商品配额管理", paramStr = "tenantCode,gqutoCode",description = "根据code获取商品配额管理")
    public GqGquto getGqutoByCode(String tenantCode, String gqutoCode)throws ApiException;
    /**
     *  根据code删除商品配额管理
     * @param tenantCode
     * @param gqutoCode
     */
    @ApiMethod(code = "gq.GqGquto.deleteGqutoByCode", name = "根据code删除商品配额管理", paramStr = "tenantCode,gqutoCode",description = "根据code删除商品配额管理")
    public void deleteGqutoByCode(String tenantCode, String gqutoCode)throws ApiException;
 
	
	/**
     * 商品配额管理新增
     * @param gqGqutoGoodsDomain
     */
    @ApiMethod(code = "gq.GqGquto.saveGqutoGoods", name = "商品配额管理新增", paramStr = "gqGqutoGoodsDomain",description = "商品配额管理新增")
    public String saveGqutoGoods(GqGqutoGoodsDomain gqGqutoGoodsDomain)throws ApiException;
    
    /**
     * 商品配额管理批量新增
     * @param gqGqutoGoodsDomainList
     * @return
     */
    @ApiMethod(code = "gq.GqGquto.saveGqutoGoodsBatch", name = "商品配额管理批量新增", paramStr = "gqGqutoGoodsDomainList",description = "商品配额管理批量新增")
    public String saveGqutoGoodsBatch(List<GqGqutoGoodsDomain> gqGqutoGoodsDomainList)throws ApiException;

    /**
     * 商品配额管理状态修改ID
     * @param gqutoGoodsId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "gq.GqGquto.updateGqutoGoodsState", name = "商品配额管理状态更新ID", paramStr = "gqutoGoodsId,dataState,oldDataState,map",description = "商品配额管理状态更新ID")
    public void updateGqutoGoodsState(Integer gqutoGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException;

    /**
     * 商品配额管理状态修改CODE
     * @param tenantCode
     * @param gqutoGoodsCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "gq.GqGquto.updateGqutoGoodsStateByCode", name = "商品配额管理状态更新CODE", paramStr = "tenantCode,gqutoGoodsCode,dataState,oldDataState,map",description = "商品配额管理状态更新CODE")
    public void updateGqutoGoodsStateByCode(String tenantCode, String gqutoGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException;

    /**
     * 商品配额管理修改
     * @param gqGqutoGoodsDomain
     */
    @ApiMethod(code = "gq.GqGquto.updateGqutoGoods", name = "商品配额管理修改", paramStr = "gqGqutoGoodsDomain",description = "商品配额管理修改")
    public void updateGqutoGoods(GqGqutoGoodsDomain gqGqutoGoodsDomain)throws ApiException ;

    /**
     * 通过ID查询商品配额管理
     * @param gqutoGoodsId
     * @return
     */
    @ApiMethod(code = "gq.GqGquto.getGqutoGoods", name = "根据ID获取商品配额管理", paramStr = "gqutoGoodsId",description = "根据ID获取商品配额管理")
    public GqGqutoGoods getGqutoGoods(Integer gqutoGoodsId);

    /**
     *  根据ID删除商品配额管理
     * @param gqutoGoodsId
     */
    @ApiMethod(code = "gq.GqGquto.deleteGqutoGoods", name = "根据ID删除商品配额管理", paramStr = "gqutoGoodsId",description = "根据ID删除商品配额管理")
    public void deleteGqutoGoods(Integer gqutoGoodsId)throws ApiException;


    /**
     * 商品配额管理分页查询方法
     * @param map
     * @return
     */
    @ApiMethod(code = "gq.GqGquto.queryGqutoGoodsPage", name = "商品配额管理分页查询", paramStr = "map",description = "商品配额管理分页查询")
    public QueryResult<GqGqutoGoods>  queryGqutoGoodsPage(Map<String, Object> map);

    /**
     * 通过code查询商品配额管理
     * @param tenantCode
     * @param gqutoGoodsCode
     * @return
     */
    @ApiMethod(code = "gq.GqGquto.getGqutoGoodsByCode", name = "根据code获取商品配额管理", paramStr = "tenantCode,gqutoGoodsCode",description = "根据code获取商品配额管理")
    public GqGqutoGoods getGqutoGoodsByCode(String tenantCode, String gqutoGoodsCode)throws ApiException;
    /**
     *  根据code删除商品配额管理
     * @param tenantCode
     * @param gqutoGoodsCode
     */
    @ApiMethod(code = "gq.GqGquto.deleteGqutoGoodsByCode", name = "根据code删除商品配额管理", paramStr = "tenantCode,gqutoGoodsCode",description = "根据code删除商品配额管理")
    public void deleteGqutoGoodsByCode(String tenantCode, String gqutoGoodsCode)throws ApiException;
 
	
	/**
     * 商品配额管理新增
     * @param gqGqutoGoodslistDomain
     */
    @ApiMethod(code = "gq.GqGquto.saveGqutoGoodslist", name = "商品配额管理新增", paramStr = "gqGqutoGoodslistDomain",description = "商品配额管理新增")
    public String saveGqutoGoodslist(GqGqutoGoodslistDomain gqGqutoGoodslistDomain)throws ApiException;
    
    /**
     * 商品配额管理批量新增
     * @param gqGqutoGoodslistDomainList
     * @return
     */
    @ApiMethod(code = "gq.GqGquto.saveGqutoGoodslistBatch", name = "商品配额管理批量新增", paramStr = "gqGqutoGoodslistDomainList",description = "商品配额管理批量新增")
    public String saveGqutoGoodslistBatch(List<GqGqutoGoodslistDomain> gqGqutoGoodslistDomainList)throws ApiException;

    /**
     * 商品配额管理状态修改ID
     * @param gqutoGoodslistId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "gq.GqGquto.updateGqutoGoodslistState", name = "商品配额管理状态更新ID", paramStr = "gqutoGoodslistId,dataState,oldDataState,map",description = "商品配额管理状态更新ID")
    public void updateGqutoGoodslistState(Integer gqutoGoodslistId, Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException;

    /**
     * 商品配额管理状态修改CODE
     * @param tenantCode
     * @param gqutoGoodslistCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "gq.GqGquto.updateGqutoGoodslistStateByCode", name = "商品配额管理状态更新CODE", paramStr = "tenantCode,gqutoGoodslistCode,dataState,oldDataState,map",description = "商品配额管理状态更新CODE")
    public void updateGqutoGoodslistStateByCode(String tenantCode, String gqutoGoodslistCode, Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException;

    /**
     * 商品配额管理修改
     * @param gqGqutoGoodslistDomain
     */
    @ApiMethod(code = "gq.GqGquto.updateGqutoGoodslist", name = "商品配额管理修改", paramStr = "gqGqutoGoodslistDomain",description = "商品配额管理修改")
    public void updateGqutoGoodslist(GqGqutoGoodslistDomain gqGqutoGoodslistDomain)throws ApiException ;

    /**
     * 通过ID查询商品配额管理
     * @param gqutoGoodslistId
     * @return
     */
    @ApiMethod(code = "gq.GqGquto.getGqutoGoodslist", name = "根据ID获取商品配额管理", paramStr = "gqutoGoodslistId",description = "根据ID获取商品配额管理")
    public GqGqutoGoodslist getGqutoGoodslist(Integer gqutoGoodslistId);

    /**
     *  根据ID删除商品配额管理
     * @param gqutoGoodslistId
     */
    @ApiMethod(code = "gq.GqGquto.deleteGqutoGoodslist", name = "根据ID删除商品配额管理", paramStr = "gqutoGoodslistId",description = "根据ID删除商品配额管理")
    public void deleteGqutoGoodslist(Integer gqutoGoodslistId)throws ApiException;


    /**
     * 商品配额管理分页查询方法
     * @param map
     * @return
     */
    @ApiMethod(code = "gq.GqGquto.queryGqutoGoodslistPage", name = "商品配额管理分页查询", paramStr = "map",description = "商品配额管理分页查询")
    public QueryResult<GqGqutoGoodslist>  queryGqutoGoodslistPage(Map<String, Object> map);

    /**
     * 通过code查询商品配额管理
     * @param tenantCode
     * @param gqutoGoodslistCode
     * @return
     */
    @ApiMethod(code = "gq.GqGquto.getGqutoGoodslistByCode", name = "根据code获取商品配额管理", paramStr = "tenantCode,gqutoGoodslistCode",description = "根据code获取商品配额管理")
    public GqGqutoGoodslist getGqutoGoodslistByCode(String tenantCode, String gqutoGoodslistCode)throws ApiException;
    /**
     *  根据code删除商品配额管理
     * @param tenantCode
     * @param gqutoGoodslistCode
     */
    @ApiMethod(code = "gq.GqGquto.deleteGqutoGoodslistByCode", name = "根据code删除商品配额管理", paramStr = "tenantCode,gqutoGoodslistCode",description = "根据code删除商品配额管理")
    public void deleteGqutoGoodslistByCode(String tenantCode, String gqutoGoodslistCode)throws ApiException;
 

    /**
     * 更改锁定配额商品库存
     * @param gqGqutoGoodsList
     * @return
     */
    @ApiMethod(code = "gq.GqGquto.updateGqutoGoodsLockNum", name = "更改商品配额商品库存", paramStr = "gqGqutoGoodsList",description = "更改商品配额商品库存")
    public String updateGqutoGoodsLockNum(List<GqGqutoGoods> gqGqutoGoodsList);

}
