package com.talvibex.laser.service.gt.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.domain.GtGiftUserrelDomain;
import com.talvibex.laser.service.gt.model.GtGiftUserrel;

import java.util.List;
import java.util.Map;

/**
 *
 * GtGiftUserrelService
 *
 */
@ApiService(id = "gtGiftUserrelService", name = "礼品归属关联商品", description = "礼品归属关联商品服务")
public interface GtGiftUserrelService extends BaseService {

    /**
     * 保存礼品归属关联商品
     *
     * @param gtGiftUserrelDomain
     */
    @ApiMethod(code = "gt.gtgiftuserrel.saveGiftUserrel", name = "礼品归属关联商品新增", paramStr = "gtGiftUserrelDomain", description = "礼品归属关联商品新增")
    String saveGiftUserrel(GtGiftUserrelDomain gtGiftUserrelDomain) throws ApiException;

    /**
     * 批量保存礼品归属关联商品
     *
     * @param gtGiftUserrelDomainList
     */
    @ApiMethod(code = "gt.gtgiftuserrel.saveGiftUserrelBatch", name = "礼品归属关联商品批量新增", paramStr = "gtGiftUserrelDomainList", description = "礼品归属关联商品批量新增")
    String saveGiftUserrelBatch(List<GtGiftUserrelDomain> gtGiftUserrelDomainList) throws ApiException;
    
    /**
     * 更新礼品归属关联商品状态ID
     *
     * @param giftUserrelId 
     * @param dataState 
     * @param oldDataState 
     */
    @ApiMethod(code = "gt.gtgiftuserrel.updateGiftUserrelState", name = "礼品归属关联商品状态更新ID", paramStr = "giftUserrelId,dataState,oldDataState", description = "礼品归属关联商品状态更新ID")
    void updateGiftUserrelState(Integer giftUserrelId,Integer dataState,Integer oldDataState) throws ApiException;
    
    /**
     * 更新礼品归属关联商品状态CODE
     *
     * @param tenantCode 租户
     * @param giftUserrelCode
     * @param dataState 
     * @param oldDataState 
     */
    @ApiMethod(code = "gt.gtgiftuserrel.updateGiftUserrelStateByCode", name = "礼品归属关联商品状态更新CODE", paramStr = "tenantCode,giftUserrelCode,dataState,oldDataState", description = "礼品归属关联商品状态更新CODE")
    void updateGiftUserrelStateByCode(String tenantCode, String giftUserrelCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改礼品归属关联商品
     *
     * @param gtGiftUserrelDomain
     */
    @ApiMethod(code = "gt.gtgiftuserrel.updateGiftUserrel", name = "礼品归属关联商品修改", paramStr = "gtGiftUserrelDomain", description = "礼品归属关联商品修改")
    void updateGiftUserrel(GtGiftUserrelDomain gtGiftUserrelDomain) throws ApiException;

    /**
     * 获取礼品归属关联商品信息
     *
     * @param giftUserrelId
     */
    @ApiMethod(code = "gt.gtgiftuserrel.getGiftUserrel", name = "根据ID获取礼品归属关联商品", paramStr = "giftUserrelId", description = "根据ID获取礼品归属关联商品")
    GtGiftUserrel getGiftUserrel(Integer giftUserrelId);

    /**
     * 删除礼品归属关联商品
     *
     * @param giftUserrelId
     */
    @ApiMethod(code = "gt.gtgiftuserrel.deleteGiftUserrel", name = "根据ID删除礼品归属关联商品", paramStr = "giftUserrelId", description = "根据ID删除礼品归属关联商品")
    void deleteGiftUserrel(Integer giftUserrelId) throws ApiException;


    /**
     * 查询符合条件的 礼品归属关联商品数据
     *
     * @param params
     * @return
     */
    @ApiMethod(code = "gt.gtgiftuserrel.queryGiftUserrelPage", name = "礼品归属关联商品分页查询", paramStr = "map", description = "礼品归属关联商品分页查询")
    QueryResult<GtGiftUserrel> queryGiftUserrelPage(Map<String, Object> params);
    
    /**
     * 获取礼品归属关联商品信息
     *
     * @param tenantCode 租户
     * @param giftUserrelCode
     * @return
     */
    @ApiMethod(code = "gt.gtgiftuserrel.getGiftUserrelByCode", name = "根据code获取礼品归属关联商品", paramStr = "tenantCode,giftUserrelCode", description = "根据code获取礼品归属关联商品")
    GtGiftUserrel getGiftUserrelByCode(String tenantCode, String giftUserrelCode) throws ApiException;

    /**
     * 删除礼品归属关联商品
     *
     * @param tenantCode 租户
     * @param giftUserrelCode
     */
    @ApiMethod(code = "gt.gtgiftuserrel.deleteGiftUserrelByCode", name = "根据code删除礼品归属关联商品", paramStr = "tenantCode,giftUserrelCode", description = "根据code删除礼品归属关联商品")
    void deleteGiftUserrelByCode(String tenantCode, String giftUserrelCode) throws ApiException;

    //--------------------------------------------业务-----------------------------------------------------

    /**
     * 获取已领取商品比率
     * @param giftSendCode
     * @param tenantCode
     * @param memberCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "gt.gtgiftuserrel.countGoodsByGiftCode", name = "获取已领取商品比率", paramStr = "giftSendCode,tenantCode,memberCode", description = "获取已领取商品比率")
    List<Map<String, Object>> countGoodsByGiftCode(String giftSendCode, String tenantCode, String memberCode) throws ApiException;
}
