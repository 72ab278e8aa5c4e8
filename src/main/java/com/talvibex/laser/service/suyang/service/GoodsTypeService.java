/*
 * Declares the service contract for goods category analysis records, an interface extending
 * BaseService that holds only method signatures. Writes take GoodsTypeDomain, alone or in a list,
 * and reads return the GoodsType model, either singly or inside a QueryResult for the map-driven
 * paged query. A record can be addressed by an Integer id, or by a tenantCode together with a code
 * string, and the state change, fetch and delete each exist in both forms.
 */
package com.talvibex.laser.service.suyang.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.domain.GoodsTypeDomain;
import com.talvibex.laser.service.suyang.model.GoodsType;

import java.util.List;
import java.util.Map;

@ApiService(id="goodsTypeService",name="商品类目分析",description="商品类目分析服务")
public interface GoodsTypeService extends BaseService{
	/**
     * 商品类目分析新增
     * @param goodsTypeDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsType.saveGoodsType",name="商品类目分析新增",paramStr="goodsTypeDomain",description="商品类目分析新增")
	public String saveGoodsType(GoodsTypeDomain goodsTypeDomain) throws ApiException;
    /**
     * 商品类目分析批量新增
     * @param goodsTypeDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsType.saveGoodsTypeBatch",name="商品类目分析批量新增",paramStr="goodsTypeDomainList",description="商品类目分析批量新增")
	public String saveGoodsTypeBatch(List<GoodsTypeDomain> goodsTypeDomainList) throws ApiException;
    /**
     * 商品类目分析状态更新ID
     * @param goodsTypeId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsType.updateGoodsTypeState", name = "商品类目分析状态更新ID", paramStr = "GoodsTypeId,dataState,oldDataState,map", description = "商品类目分析状态更新ID")
    public void updateGoodsTypeState(Integer goodsTypeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
     * 商品类目分析状态更新CODE
     * @param tenantCode
     * @param goodsTypeCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "suyang.GoodsType.updateGoodsTypeStateByCode", name = "商品类目分析状态更新CODE", paramStr = "tenantCode,GoodsTypeCode,dataState,oldDataState,map", description = "商品类目分析状态更新CODE")
    public void updateGoodsTypeStateByCode(String tenantCode, String goodsTypeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
     /**
     * 商品类目分析修改
     * @param goodsTypeDomain
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsType.updateGoodsType",name="商品类目分析修改",paramStr="goodsTypeDomain",description="商品类目分析修改")
	public void updateGoodsType(GoodsTypeDomain goodsTypeDomain) throws ApiException;
    /**
     * 根据ID获取商品类目分析
     * @param GoodsTypeId
     * @return
     */
    @ApiMethod(code="suyang.GoodsType.getGoodsType",name="根据ID获取商品类目分析",paramStr="GoodsTypeId",description="根据ID获取商品类目分析")
	public GoodsType getGoodsType(Integer GoodsTypeId);
     /**
     * 根据ID删除商品类目分析
     * @param GoodsTypeId
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsType.deleteGoodsType",name="根据ID删除商品类目分析",paramStr="GoodsTypeId",description="根据ID删除商品类目分析")
    public void deleteGoodsType(Integer GoodsTypeId) throws ApiException;
    /**
     * 商品类目分析分页查询
     * @param map
     * @return
     */
    @ApiMethod(code="suyang.GoodsType.queryGoodsTypePage",name="商品类目分析分页查询",paramStr="map",description="商品类目分析分页查询")
	public QueryResult<GoodsType> queryGoodsTypePage(Map<String, Object> map);
    /**
     * 根据code获取商品类目分析
     * @param tenantCode
     * @param GoodsTypeCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsType.getGoodsTypeByCode",name="根据code获取商品类目分析",paramStr="tenantCode,GoodsTypeCode",description="根据code获取商品类目分析")
    public GoodsType getGoodsTypeByCode(String tenantCode, String GoodsTypeCode) throws ApiException;
    /**
     * 根据code删除商品类目分析
     * @param tenantCode
     * @param GoodsTypeCode
     * @throws ApiException
     */
    @ApiMethod(code="suyang.GoodsType.deleteGoodsTypeByCode",name="根据code删除商品类目分析",paramStr="tenantCode,GoodsTypeCode",description="根据code删除商品类目分析")
    public void deleteGoodsTypeByCode(String tenantCode, String GoodsTypeCode) throws ApiException;
}
