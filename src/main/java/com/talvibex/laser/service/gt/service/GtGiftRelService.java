package com.talvibex.laser.service.gt.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.domain.GtGiftRelDomain;
import com.talvibex.laser.service.gt.model.GtGiftRel;

import java.util.List;
import java.util.Map;

/**
 * 礼品关联商品信息
 */
@ApiService(id = "gtGiftRelService", name = "礼品关联商品信息", description = "礼品关联商品信息服务")
public interface GtGiftRelService extends BaseService {
    /**
     * 礼品关联商品信息新增
     */
    @ApiMethod(code = "gt.gtgiftrel.saveGiftRel", name = "礼品关联商品信息新增", paramStr = "gtGiftRelDomain", description = "礼品关联商品信息新增")
    public String saveGiftRel(GtGiftRelDomain gtGiftRelDomain) throws ApiException;

    /**
     * 礼品关联商品信息批量新增
     */
    @ApiMethod(code = "gt.gtgiftrel.saveGiftRelBatch", name = "礼品关联商品信息批量新增", paramStr = "gtGiftRelDomainList", description = "礼品关联商品信息批量新增")
    public String saveGiftRelBatch(List<GtGiftRelDomain> gtGiftRelDomainList) throws ApiException;
    /**
     * 礼品关联商品信息状态更新ID
     */
    @ApiMethod(code = "gt.gtgiftrel.updateGiftRelState", name = "礼品关联商品信息状态更新ID", paramStr = "giftRelId,dataState,oldDataState", description = "礼品关联商品信息状态更新ID")
    public void updateGiftRelState(Integer giftRelId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 礼品关联商品信息状态更新CODE
     */
    @ApiMethod(code = "gt.gtgiftrel.updateGiftRelStateByCode", name = "礼品关联商品信息状态更新CODE", paramStr = "tenantCode,giftRelCode,dataState,oldDataState", description = "礼品关联商品信息状态更新CODE")
    public void updateGiftRelStateByCode(String tenantCode,String giftRelCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 礼品关联商品信息修改
     */
    @ApiMethod(code = "gt.gtgiftrel.updateGiftRel", name = "礼品关联商品信息修改", paramStr = "gtGiftRelDomain", description = "礼品关联商品信息修改")
    public void updateGiftRel(GtGiftRelDomain gtGiftRelDomain) throws ApiException;

    /**
     * 礼品关联商品信息查询
     */
    @ApiMethod(code = "gt.gtgiftrel.getGiftRel", name = "根据ID获取礼品关联商品信息", paramStr = "giftRelId", description = "根据ID获取礼品关联商品信息")
    public GtGiftRel getGiftRel(Integer giftRelId);

    /**
     * 礼品关联商品信息删除
     */
    @ApiMethod(code = "gt.gtgiftrel.deleteGiftRel", name = "根据ID删除礼品关联商品信息", paramStr = "giftRelId", description = "根据ID删除礼品关联商品信息")
    public void deleteGiftRel(Integer giftRelId) throws ApiException;

    /**
     * 礼品关联商品信息查询带分页
     */
    @ApiMethod(code = "gt.gtgiftrel.queryGiftRelPage", name = "礼品关联商品信息分页查询", paramStr = "map", description = "礼品关联商品信息分页查询")
    public QueryResult<GtGiftRel> queryGiftRelPage(Map<String, Object> map);

    /**
     * 礼品关联商品信息查询
     */
    @ApiMethod(code = "gt.gtgiftrel.getGiftRelByCode", name = "根据code获取礼品关联商品信息", paramStr = "tenantCode,giftRelCode", description = "根据code获取礼品关联商品信息")
    public GtGiftRel getGiftRelByCode(String tenantCode, String giftRelCode)throws ApiException;

    /**
     * 礼品关联商品信息删除
     */
    @ApiMethod(code = "gt.gtgiftrel.deleteGiftRelByCode", name = "根据code删除礼品关联商品信息", paramStr = "tenantCode,giftRelCode", description = "根据code删除礼品关联商品信息")
    public void deleteGiftRelByCode(String tenantCode, String giftRelCode)throws ApiException;

    /**
     * 根据礼品code删除关联商品信息
     * @param tenantCode
     * @param giftCode
     * @throws ApiException
     */
    @ApiMethod(code = "gt.gtgiftrel.deleteGiftRelByGiftCode", name = "根据礼品code删除关联商品信息", paramStr = "tenantCode,giftCode", description = "根据礼品code删关联商品信息")
    public void deleteGiftRelByGiftCode(String tenantCode, String giftCode)throws ApiException;
}
