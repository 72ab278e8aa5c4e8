package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PteDpriceConfDomain;
import com.talvibex.laser.service.paytradeengine.model.PteDpriceConf;

import java.util.List;
import java.util.Map;

/**
 * 描述:全渠道商品分润设置配置明细服务接口
 */
@ApiService(id = "pteDpriceConfService", name = "全渠道商品分润设置配置明细", description = "全渠道商品分润设置配置明细服务")
public interface PteDpriceConfService extends BaseService {
    /**
     * 全渠道商品分润设置配置明细新增
     * 
     */
    @ApiMethod(code = "pte.dpriceConf.saveDpriceConf", name = "全渠道商品分润设置配置明细新增", paramStr = "pteDpriceConfDomain", description = "全渠道商品分润设置配置明细新增")
    public String saveDpriceConf(PteDpriceConfDomain pteDpriceConfDomain) throws ApiException;

    /**
     * 全渠道商品分润设置配置明细批量新增
     * 
     */
    @ApiMethod(code = "pte.dpriceConf.saveDpriceConfBatch", name = "全渠道商品分润设置配置明细批量新增", paramStr = "pteDpriceConfDomainList", description = "全渠道商品分润设置配置明细批量新增")
    public String saveDpriceConfBatch(List<PteDpriceConfDomain> pteDpriceConfDomainList) throws ApiException;

    /**
     * 服务调用更改状态方法 pte.dpriceConf.updateDpriceConfState
     * 
     */
    @ApiMethod(code = "pte.dpriceConf.updateDpriceConfState", name = "全渠道商品分润设置配置明细状态更新ID", paramStr = "dpriceConfId,dataState,oldDataState,map", description = "全渠道商品分润设置配置明细状态更新ID")
    public void updateDpriceConfState(Integer dpriceConfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 服务调用更改状态方法 pte.dpriceConf.updateDpriceConfStateByCode
     * 
     */
    @ApiMethod(code = "pte.dpriceConf.updateDpriceConfStateByCode", name = "全渠道商品分润设置配置明细状态更新CODE", paramStr = "tenantCode,dpriceConfCode,dataState,oldDataState,map", description = "全渠道商品分润设置配置明细状态更新CODE")
    public void updateDpriceConfStateByCode(String tenantCode, String dpriceConfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 全渠道商品分润设置配置明细修改
     * 
     */
    @ApiMethod(code = "pte.dpriceConf.updateDpriceConf", name = "全渠道商品分润设置配置明细修改", paramStr = "pteDpriceConfDomain", description = "全渠道商品分润设置配置明细修改")
    public void updateDpriceConf(PteDpriceConfDomain pteDpriceConfDomain) throws ApiException;

    /**
     * 根据ID获取 PteDpriceConf 对象
     * 
     */
    @ApiMethod(code = "pte.dpriceConf.getDpriceConf", name = "根据ID获取全渠道商品分润设置配置明细", paramStr = "dpriceConfId", description = "根据ID获取全渠道商品分润设置配置明细")
    public PteDpriceConf getDpriceConf(Integer dpriceConfId);

    /**
     * 根据ID删除 PteDpriceConf 对象
     * 
     */
    @ApiMethod(code = "pte.dpriceConf.deleteDpriceConf", name = "根据ID删除全渠道商品分润设置配置明细", paramStr = "dpriceConfId", description = "根据ID删除全渠道商品分润设置配置明细")
    public void deleteDpriceConf(Integer dpriceConfId) throws ApiException;

    /**
     * 全渠道商品分润设置配置明细分页查询
     * 
     * @param paramMap
     * 
     */
    @ApiMethod(code = "pte.dpriceConf.queryDpriceConfPage", name = "全渠道商品分润设置配置明细分页查询", paramStr = "map", description = "全渠道商品分润设置配置明细分页查询")
    public QueryResult<PteDpriceConf> queryDpriceConfPage(Map<String, Object> paramMap);

    /**
     * 根据code 获取 PteDpriceConf 对象
     * 
     * @param tenantCode
     *            商户代码
     * @param dpriceConfCode
     *            dpriceConf代码
     * @return PteDpriceConf
     */
    @ApiMethod(code = "pte.dpriceConf.getDpriceConfByCode", name = "根据code获取全渠道商品分润设置配置明细", paramStr = "tenantCode,dpriceConfCode", description = "根据code获取全渠道商品分润设置配置明细")
    public PteDpriceConf getDpriceConfByCode(String tenantCode, String dpriceConfCode) throws ApiException;

    /**
     * 根据tenantCode和dpriceConfCode删除dpriceConf数据
     * 
     * @param tenantCode
     *            商户代码
     * @param dpriceConfCode
     *            dpriceConf代码
     * 
     */
    @ApiMethod(code = "pte.dpriceConf.deleteDpriceConfByCode", name = "根据code删除全渠道商品分润设置配置明细", paramStr = "tenantCode,dpriceConfCode", description = "根据code删除全渠道商品分润设置配置明细")
    public void deleteDpriceConfByCode(String tenantCode, String dpriceConfCode) throws ApiException;
}
