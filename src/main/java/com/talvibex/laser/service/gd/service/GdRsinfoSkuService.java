package com.talvibex.laser.service.gd.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gd.domain.GdRsinfoSkuDomain;
import com.talvibex.laser.service.gd.model.GdRsinfoSku;

import java.util.List;
import java.util.Map;

/**
 * 三方商品信息表
 */
@ApiService(id="gdRsinfoSkuService",name="三方商品信息",description="三方商品信息服务")
public interface GdRsinfoSkuService extends BaseService{
    /**
     * 新增
     */
    @ApiMethod(code = "gd.gdRsinfoSku.saversinfoSku", name = "三方商品信息新增", paramStr = "gdRsinfoSkuDomain", description = "三方商品信息新增")
    public String saversinfoSku(GdRsinfoSkuDomain gdRsinfoSkuDomain) throws ApiException;

    /**
     * 批量新增
     */
    @ApiMethod(code = "gd.gdRsinfoSku.saversinfoSkuBatch", name = "三方商品信息批量新增", paramStr = "gdRsinfoSkuDomainList", description = "三方商品信息批量新增")
    public String saversinfoSkuBatch(List<GdRsinfoSkuDomain> gdRsinfoSkuDomainList) throws ApiException;

    /**
     * 基于主键更新数据状态
     */
    @ApiMethod(code = "gd.gdRsinfoSku.updatersinfoSkuState", name = "三方商品信息状态更新ID", paramStr = "rsinfoSkuId,dataState,oldDataState,map", description = "三方商品信息状态更新ID")
    public void updatersinfoSkuState(Integer rsinfoSkuId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 基于code更新数据状态
     */
    @ApiMethod(code = "gd.gdRsinfoSku.updatersinfoSkuStateByCode", name = "三方商品信息状态更新CODE", paramStr = "tenantCode,rsinfoSkuCode,dataState,oldDataState,map", description = "三方商品信息状态更新CODE")
    public void updatersinfoSkuStateByCode(String tenantCode, String rsinfoSkuCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改
     */
    @ApiMethod(code = "gd.gdRsinfoSku.updatersinfoSku", name = "三方商品信息修改", paramStr = "gdRsinfoSkuDomain", description = "三方商品信息修改")
    public void updatersinfoSku(GdRsinfoSkuDomain gdRsinfoSkuDomain) throws ApiException;

    /**
     * 根据主键ID查询
     */
    @ApiMethod(code = "gd.gdRsinfoSku.getrsinfoSku", name = "根据ID获取三方商品信息", paramStr = "rsinfoSkuId", description = "根据ID获取三方商品信息")
    public GdRsinfoSku getrsinfoSku(Integer rsinfoSkuId);

    /**
     * 根据主键ID删除
     */
    @ApiMethod(code = "gd.gdRsinfoSku.deletersinfoSku", name = "根据ID删除三方商品信息", paramStr = "rsinfoSkuId", description = "根据ID删除三方商品信息")
    public void deletersinfoSku(Integer rsinfoSkuId) throws ApiException;

    /**
     * 分页查询
     */
    @ApiMethod(code = "gd.gdRsinfoSku.queryrsinfoSkuPage", name = "三方商品信息分页查询", paramStr = "map", description = "三方商品信息分页查询")
    public QueryResult<GdRsinfoSku> queryrsinfoSkuPage(Map<String, Object> map);

    /**
     * 根据rsinfoSkuCode查询
     */
    @ApiMethod(code = "gd.gdRsinfoSku.getrsinfoSkuByCode", name = "根据code获取三方商品信息", paramStr = "tenantCode,rsinfoSkuCode", description = "根据code获取三方商品信息")
    public GdRsinfoSku getrsinfoSkuByCode(String tenantCode, String rsinfoSkuCode) throws ApiException;

    /**
     * 根据rsinfoSkuCode删除
     */
    @ApiMethod(code = "gd.gdRsinfoSku.deletersinfoSkuByCode", name = "根据code删除三方商品信息", paramStr = "tenantCode,rsinfoSkuCode", description = "根据code删除三方商品信息")
    public void deletersinfoSkuByCode(String tenantCode, String rsinfoSkuCode) throws ApiException;
}
