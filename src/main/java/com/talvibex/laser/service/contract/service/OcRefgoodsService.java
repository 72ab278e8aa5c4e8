package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcRefgoodsDomain;
import com.talvibex.laser.service.contract.model.OcRefgoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Published as "ocRefgoodsService" for return-goods price settings; callers depend on the
 * ApiMethod codes, which must not change. Records are reached either by numeric refgoodsId or by
 * tenantCode plus refgoodsCode, so a code is only unique within a tenant. Each state update
 * carries both the desired dataState and the expected oldDataState, allowing a guarded transition,
 * plus a paramMap published as "map" for extra conditions. The batch save accepts a list of
 * domains and returns a single String. getrefgoods and queryrefgoodsPage are the only methods
 * without a declared ApiException.
 */
@ApiService(id="ocRefgoodsService",name="退货商品价格设置",description="退货商品价格设置服务")
public interface OcRefgoodsService extends BaseService{
	
    /**
     * 保存退货商品价格设置信息
     * @param ocRefgoodsDomain 退货商品价格设置信息
     * @return String
     */
    @ApiMethod(code="oc.refgoods.saverefgoods",name="退货商品价格设置新增",paramStr="ocRefgoodsDomain",description="退货商品价格设置新增")
    public String saverefgoods(OcRefgoodsDomain ocRefgoodsDomain) throws ApiException;

    /**
     * 批量保存退货商品价格设置信息
     * @param ocRefgoodsDomainList 退货商品价格设置信息集合
     * @return String
     */
    @ApiMethod(code="oc.refgoods.saverefgoodsBatch",name="退货商品价格设置批量新增",paramStr="ocRefgoodsDomainList",description="退货商品价格设置批量新增")
    public String saverefgoodsBatch(List<OcRefgoodsDomain> ocRefgoodsDomainList) throws ApiException;

    /**
     * 通过id更新退货商品价格设置信息的数据状态
     * @param refgoodsId 退货商品价格设置信息entyId
     * @param dataState 目标状态
     * @param oldDataState 原状态
     * @param paramMap 可能需要的条件
     */
    @ApiMethod(code="oc.refgoods.updaterefgoodsState",name="退货商品价格设置状态更新ID",paramStr="refgoodsId,dataState,oldDataState,map",description="退货商品价格设置状态更新ID")
    public void updaterefgoodsState(Integer refgoodsId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;

    /**
     * 通过编码更新退货商品价格设置信息的数据状态
     * @param tenantCode 租户码
     * @param refgoodsCode 退货商品价格设置信息code
     * @param dataState 目标状态
     * @param oldDataState 原状态
     * @param paramMap 可能需要的条件
     */
    @ApiMethod(code="oc.refgoods.updaterefgoodsStateByCode",name="退货商品价格设置状态更新CODE",paramStr="tenantCode,refgoodsCode,dataState,oldDataState,map",description="退货商品价格设置状态更新CODE")
    public void updaterefgoodsStateByCode(String tenantCode, String refgoodsCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;

    /**
     * 更新退货商品价格设置信息
     * @param ocRefgoodsDomain 退货商品价格设置信息
     * @return void
     */
    @ApiMethod(code="oc.refgoods.updaterefgoods",name="退货商品价格设置修改",paramStr="ocRefgoodsDomain",description="退货商品价格设置修改")
    public void updaterefgoods(OcRefgoodsDomain ocRefgoodsDomain) throws ApiException;

    /**
     * 通过 id 获得退货商品价格设置信息
     * @param refgoodsId
     * @return OcRefgoods
     */
    @ApiMethod(code="oc.refgoods.getrefgoods",name="根据ID获取退货商品价格设置",paramStr="refgoodsId",description="根据ID获取退货商品价格设置")
    public OcRefgoods getrefgoods(Integer refgoodsId);

    /**
     * 通过id删除 退货商品价格设置信息中的一条数据
     * @param refgoodsId
     * @return void
     */
    @ApiMethod(code="oc.refgoods.deleterefgoods",name="根据ID删除退货商品价格设置",paramStr="refgoodsId",description="根据ID删除退货商品价格设置")
    public void deleterefgoods(Integer refgoodsId) throws ApiException;

    /**
     * 按传入的条件分页查询 退货商品价格设置信息
     * @param paramMap
     * @return QueryResult<OcRefgoods>
     */
    @ApiMethod(code="oc.refgoods.queryrefgoodsPage",name="退货商品价格设置分页查询",paramStr="map",description="退货商品价格设置分页查询")
    public QueryResult<OcRefgoods> queryrefgoodsPage(Map<String, Object> paramMap);

    /**
     * 通过 tenantCode 获得 退货商品价格设置信息中的 退货商品价格设置信息
     * @param tenantCode 租户码
     * @param refgoodsCode 退货商品价格设置信息编码
     * @return OcRefgoods
     */
    @ApiMethod(code="oc.refgoods.getrefgoodsByCode",name="根据code获取退货商品价格设置",paramStr="tenantCode,refgoodsCode",description="根据code获取退货商品价格设置")
    public OcRefgoods getrefgoodsByCode(String tenantCode, String refgoodsCode) throws ApiException;

    /**
     * 通过编码删除 退货商品价格设置信息中的一条数据
     * @param tenantCode 租户码
     * @param refgoodsCode 退货商品价格设置信息编码
     * @return void
     */
    @ApiMethod(code="oc.refgoods.deleterefgoodsByCode",name="根据code删除退货商品价格设置",paramStr="tenantCode,refgoodsCode",description="根据code删除退货商品价格设置")
    public void deleterefgoodsByCode(String tenantCode, String refgoodsCode)throws ApiException;

}
