package com.talvibex.laser.service.gt.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.domain.GtGiftUserRedeemDomain;
import com.talvibex.laser.service.gt.model.GtGiftUserRedeem;

import java.util.List;
import java.util.Map;

/**
 * 礼包兑换服务
 */
@ApiService(id="gtGiftUserRedeemService", name="礼包兑换", description="礼包兑换服务")
public interface GtGiftUserRedeemService extends BaseService {

    /**
     * 礼包兑换新增
     * @param gtGiftUserRedeemDomain
     * @throws ApiException
     */
    @ApiMethod(code="gt.gtgiftuserredeem.saveGiftUserRedeem",name="礼包兑换新增",paramStr="gtGiftUserRedeemDomain",description="礼包兑换新增")
    String saveGiftUserRedeem(GtGiftUserRedeemDomain gtGiftUserRedeemDomain)  throws ApiException;

    /**
     * 礼包兑换批量新增
     * @param gtGiftUserRedeemDomainList
     * @throws ApiException
     */
    @ApiMethod(code="gt.gtgiftuserredeem.saveGiftUserRedeemBatch",name="礼包兑换批量新增",paramStr="gtGiftUserRedeemDomainList",description="礼包兑换批量新增")
    String saveGiftUserRedeemBatch(List<GtGiftUserRedeemDomain> gtGiftUserRedeemDomainList) throws ApiException;


    /**
     * 礼包兑换状态更新ID
     * @param giftUserRedeemId 序号
     * @param dataState 新状态
     * @param oldDataState 老状态
     * @param paramsMap
     * @throws ApiException
     */
    @ApiMethod(code="gt.gtgiftuserredeem.updateGiftUserRedeemState",name="礼包兑换状态更新ID",paramStr="giftUserRedeemId,dataState,oldDataState,map",description="礼包兑换状态更新ID")
    public void updateGiftUserRedeemState(Integer giftUserRedeemId,Integer dataState,Integer oldDataState,Map<String, Object> paramsMap)  throws ApiException;

    /**
     * 礼包兑换状态更新CODE
     * @param tenantCode 租户码
     * @param giftUserRedeemCode 代码
     * @param dataState 新状态
     * @param oldDataState 老状态
     * @param paramsMap
     * @throws ApiException
     */
    @ApiMethod(code="gt.gtgiftuserredeem.updateGiftUserRedeemStateByCode",name="礼包兑换状态更新CODE",paramStr="tenantCode,giftUserRedeemCode,dataState,oldDataState,map",description="礼包兑换状态更新CODE")
    public void updateGiftUserRedeemStateByCode(String tenantCode,String giftUserRedeemCode,Integer dataState,Integer oldDataState,Map<String, Object> paramsMap)  throws ApiException;

    /**
     * 礼包兑换修改
     * @param gtGiftUserRedeemDomain
     * @throws ApiException
     */
    @ApiMethod(code="gt.gtgiftuserredeem.updateGiftUserRedeem",name="礼包兑换修改",paramStr="gtGiftUserRedeemDomain",description="礼包兑换修改")
    public void updateGiftUserRedeem(GtGiftUserRedeemDomain gtGiftUserRedeemDomain)  throws ApiException;

    /**
     * 根据ID获取礼包兑换
     * @param giftUserRedeemId
     * @return
     */
    @ApiMethod(code="gt.gtgiftuserredeem.getGiftUserRedeem",name="根据ID获取礼包兑换",paramStr="giftUserRedeemId",description="根据ID获取礼包兑换")
    public GtGiftUserRedeem getGiftUserRedeem(Integer giftUserRedeemId);

    /**
     * 根据ID删除礼包兑换
     * @param giftUserRedeemId
     * @throws ApiException
     */
    @ApiMethod(code="gt.gtgiftuserredeem.deleteGiftUserRedeem",name="根据ID删除礼包兑换",paramStr="giftUserRedeemId",description="根据ID删除礼包兑换")
    public void deleteGiftUserRedeem(Integer giftUserRedeemId)  throws ApiException;

    /**
     * 礼包兑换分页查询
     * @param  paramMap
     * @return
     */
    @ApiMethod(code="gt.gtgiftuserredeem.queryGiftUserRedeemPage",name="礼包兑换分页查询",paramStr="map",description="礼包兑换分页查询")
    public QueryResult<GtGiftUserRedeem> queryGiftUserRedeemPage(Map<String, Object> paramMap);

    /**
     * 根据code获取礼包兑换
     * @param tenantCode
     * @param giftUserRedeemCode
     * @return
     */
    @ApiMethod(code="gt.gtgiftuserredeem.getGiftUserRedeemByCode",name="根据code获取礼包兑换",paramStr="tenantCode,giftUserRedeemCode",description="根据code获取礼包兑换")
    public GtGiftUserRedeem getGiftUserRedeemByCode(String tenantCode, String giftUserRedeemCode)throws ApiException;

    /**
     * 根据code删除礼包兑换
     * @param tenantCode
     * @param giftUserRedeemCode
     * @throws ApiException
     */
    @ApiMethod(code="gt.gtgiftuserredeem.deleteGiftUserRedeemByCode",name="根据code删除礼包兑换",paramStr="tenantCode,giftUserRedeemCode",description="根据code删除礼包兑换")
    public void deleteGiftUserRedeemByCode(String tenantCode, String giftUserRedeemCode)throws ApiException;

}
