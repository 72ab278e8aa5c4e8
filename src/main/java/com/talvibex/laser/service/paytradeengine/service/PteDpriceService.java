package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PteDpriceConfDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteDpriceDomain;
import com.talvibex.laser.service.paytradeengine.model.PteDprice;
import com.talvibex.laser.service.paytradeengine.model.PteDpriceConf;

import java.util.List;
import java.util.Map;

/**
 * 分润设置
 *
 */
@ApiService(id = "pteDpriceService", name = "分润设置", description = "分润设置服务")
public interface PteDpriceService extends BaseService {
    /**
    * 新增
    * @param pteDpriceDomain
    * @return String
    * @throws ApiException
     */
    @ApiMethod(code = "pte.dprice.saveDprice", name = "分润设置新增", paramStr = "pteDpriceDomain", description = "分润设置新增")
    public String saveDprice(PteDpriceDomain pteDpriceDomain) throws ApiException;                


    /**
    * 批量新增
    * @param pteDpriceDomainList
    * @return String
    * @throws ApiException
     */
    @ApiMethod(code = "pte.dprice.saveDpriceBatch", name = "分润设置批量新增", paramStr = "pteDpriceDomainList", description = "分润设置批量新增")
    public String saveDpriceBatch(List<PteDpriceDomain> pteDpriceDomainList) throws ApiException;   

    /**
     * 状态更新ID
     * @param dpriceId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "pte.dprice.updateDpriceState", name = "分润设置状态更新ID", paramStr = "dpriceId,dataState,oldDataState,map", description = "分润设置状态更新ID")
    public void updateDpriceState(Integer dpriceId,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException;              

    /**
     * 状态更新CODE
     * @param tenantCode
     * @param dpriceCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "pte.dprice.updateDpriceStateByCode", name = "分润设置状态更新CODE", paramStr = "tenantCode,dpriceCode,dataState,oldDataState,map", description = "分润设置状态更新CODE")
    public void updateDpriceStateByCode(String tenantCode,String dpriceCode,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException;              

    /**
     * 修改
     * @param pteDpriceDomain
     * @throws ApiException
     */
    @ApiMethod(code = "pte.dprice.updateDprice", name = "分润设置修改", paramStr = "pteDpriceDomain", description = "分润设置修改")
    public void updateDprice(PteDpriceDomain pteDpriceDomain) throws ApiException;                 

    /**
     * 根据ID获取
     * @param dpriceId
     * @return PteDprice
     */
    @ApiMethod(code = "pte.dprice.getDprice", name = "根据ID获取分润设置", paramStr = "dpriceId", description = "根据ID获取分润设置")
    public PteDprice getDprice(Integer dpriceId);                          
        
    /**
     * 根据ID删除
     * @param dpriceId
     * @throws ApiException
     */
    @ApiMethod(code = "pte.dprice.deleteDprice", name = "根据ID删除分润设置", paramStr = "dpriceId", description = "根据ID删除分润设置")
    public void deleteDprice(Integer dpriceId) throws ApiException;
    
    /**
     * 获取分页对象
     * @param map
     * @return QueryResult<PteDprice>
     */
    @ApiMethod(code = "pte.dprice.queryDpricePage", name = "分润设置分页查询", paramStr = "map", description = "分润设置分页查询")
    public QueryResult<PteDprice> queryDpricePage(Map<String, Object> map);

    /**
     * 根据code获取
     * @param tenantCode
     * @param dpriceCode
     * @return PteDprice
     * @throws ApiException
     */
    @ApiMethod(code = "pte.dprice.getDpriceByCode", name = "根据code获取分润设置", paramStr = "tenantCode,dpriceCode", description = "根据code获取分润设置")
    public PteDprice getDpriceByCode(String tenantCode,String dpriceCode)throws ApiException;


    /**
     * 根据code删除
     * @param tenantCode
     * @param dpriceCode
     * @throws ApiException
     */
    @ApiMethod(code = "pte.dprice.deleteDpriceByCode", name = "根据code删除分润设置", paramStr = "tenantCode,dpriceCode", description = "根据code删除分润设置")
    public void deleteDpriceByCode(String tenantCode,String dpriceCode)throws ApiException;

    /**
    * 新增
    * @param pteDpriceConfDomain
    * @return String
    * @throws ApiException
     */
    @ApiMethod(code = "pte.dpriceConf.saveDpriceConf", name = "全渠道商品分润设置配置明细新增", paramStr = "pteDpriceConfDomain", description = "全渠道商品分润设置配置明细新增")
    public String saveDpriceConf(PteDpriceConfDomain pteDpriceConfDomain) throws ApiException;


    /**
     * 批量新增
     * @param pteDpriceConfDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "pte.dpriceConf.saveDpriceConfBatch", name = "全渠道商品分润设置配置明细批量新增", paramStr = "pteDpriceConfDomainList", description = "全渠道商品分润设置配置明细批量新增")
    public String saveDpriceConfBatch(List<PteDpriceConfDomain> pteDpriceConfDomainList) throws ApiException;

   /**
    * 状态更新ID
    * @param dpriceConfId
    * @param dataState
    * @param oldDataState
    * @param map
    * @throws ApiException
    */
    @ApiMethod(code = "pte.dpriceConf.updateDpriceConfState", name = "全渠道商品分润设置配置明细状态更新ID", paramStr = "dpriceConfId,dataState,oldDataState,map", description = "全渠道商品分润设置配置明细状态更新ID")
    public void updateDpriceConfState(Integer dpriceConfId,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException;

   /**
    * 状态更新CODE
    * @param tenantCode
    * @param dpriceConfCode
    * @param dataState
    * @param oldDataState
    * @param map
    * @throws ApiException
    */
    @ApiMethod(code = "pte.dpriceConf.updateDpriceConfStateByCode", name = "全渠道商品分润设置配置明细状态更新CODE", paramStr = "tenantCode,dpriceConfCode,dataState,oldDataState,map", description = "全渠道商品分润设置配置明细状态更新CODE")
    public void updateDpriceConfStateByCode(String tenantCode,String dpriceConfCode,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException;

   /**
    * 修改
    * @param pteDpriceConfDomain
    * @throws ApiException
    */
    @ApiMethod(code = "pte.dpriceConf.updateDpriceConf", name = "全渠道商品分润设置配置明细修改", paramStr = "pteDpriceConfDomain", description = "全渠道商品分润设置配置明细修改")
    public void updateDpriceConf(PteDpriceConfDomain pteDpriceConfDomain) throws ApiException;

   /**
    * 根据ID获取
    * @param dpriceConfId
    * @return PteDpriceConf
    */
    @ApiMethod(code = "pte.dpriceConf.getDpriceConf", name = "根据ID获取全渠道商品分润设置配置明细", paramStr = "dpriceConfId", description = "根据ID获取全渠道商品分润设置配置明细")
    public PteDpriceConf getDpriceConf(Integer dpriceConfId);

   /**
    * 根据ID删除
    * @param dpriceConfId
    * @throws ApiException
    */
    @ApiMethod(code = "pte.dpriceConf.deleteDpriceConf", name = "根据ID删除全渠道商品分润设置配置明细", paramStr = "dpriceConfId", description = "根据ID删除全渠道商品分润设置配置明细")
    public void deleteDpriceConf(Integer dpriceConfId) throws ApiException;

    /**
     * 获取分页对象
     * @param map
     * @return QueryResult<PteDpriceConf>
     */
    @ApiMethod(code = "pte.dpriceConf.queryDpriceConfPage", name = "全渠道商品分润设置配置明细分页查询", paramStr = "map", description = "全渠道商品分润设置配置明细分页查询")
    public QueryResult<PteDpriceConf> queryDpriceConfPage(Map<String, Object> map);

   /**
    * 根据code获取
    * @param tenantCode
    * @param dpriceConfCode
    * @return PteDpriceConf
    * @throws ApiException
    */
    @ApiMethod(code = "pte.dpriceConf.getDpriceConfByCode", name = "根据code获取全渠道商品分润设置配置明细", paramStr = "tenantCode,dpriceConfCode", description = "根据code获取全渠道商品分润设置配置明细")
    public PteDpriceConf getDpriceConfByCode(String tenantCode,String dpriceConfCode)throws ApiException;

   /**
    * 根据code删除
    * @param tenantCode
    * @param dpriceConfCode
    * @throws ApiException
    */
    @ApiMethod(code = "pte.dpriceConf.deleteDpriceConfByCode", name = "根据code删除全渠道商品分润设置配置明细", paramStr = "tenantCode,dpriceConfCode", description = "根据code删除全渠道商品分润设置配置明细")
    public void deleteDpriceConfByCode(String tenantCode,String dpriceConfCode)throws ApiException;



    /**
     * 加载价格
     */
    @ApiMethod(code = "pte.dprice.queryDpriceLoadCache", name = "加载价格", paramStr = "", description = "加载价格")
   void  queryDpriceLoadCache();
}
