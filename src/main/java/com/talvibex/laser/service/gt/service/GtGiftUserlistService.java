package com.talvibex.laser.service.gt.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.domain.BuyGiftBean;
import com.talvibex.laser.service.gt.domain.GtGiftUserBean;
import com.talvibex.laser.service.gt.domain.GtGiftUserlistDomain;
import com.talvibex.laser.service.gt.domain.OcReorderDomain;
import com.talvibex.laser.service.gt.model.GtGiftUserlist;

import java.util.List;
import java.util.Map;

/**
 *
 * GtGiftUserlistService
 *
 */
@ApiService(id = "gtGiftUserlistService", name = "礼品归属流水", description = "礼品归属流水服务")
public interface GtGiftUserlistService extends BaseService {

    /**
     * 保存礼品归属流水
     *
     * @param gtGiftUserlistDomain
     */
    @ApiMethod(code = "gt.gtgiftuserlist.saveGiftUserlist", name = "礼品归属流水新增", paramStr = "gtGiftUserlistDomain", description = "礼品归属流水新增")
    String saveGiftUserlist(GtGiftUserlistDomain gtGiftUserlistDomain) throws ApiException;

    /**
     * 批量保存礼品归属流水
     *
     * @param gtGiftUserlistDomainList
     */
    @ApiMethod(code = "gt.gtgiftuserlist.saveGiftUserlistBatch", name = "礼品归属流水批量新增", paramStr = "gtGiftUserlistDomainList", description = "礼品归属流水批量新增")
    String saveGiftUserlistBatch(List<GtGiftUserlistDomain> gtGiftUserlistDomainList) throws ApiException;
    
    /**
     * 更新礼品归属流水状态ID
     *
     * @param giftUserlistId 
     * @param dataState 
     * @param oldDataState 
     */
    @ApiMethod(code = "gt.gtgiftuserlist.updateGiftUserlistState", name = "礼品归属流水状态更新ID", paramStr = "giftUserlistId,dataState,oldDataState", description = "礼品归属流水状态更新ID")
    void updateGiftUserlistState(Integer giftUserlistId,Integer dataState,Integer oldDataState) throws ApiException;
    
    /**
     * 更新礼品归属流水状态CODE
     *
     * @param tenantCode 租户
     * @param giftUserlistCode
     * @param dataState 
     * @param oldDataState 
     */
    @ApiMethod(code = "gt.gtgiftuserlist.updateGiftUserlistStateByCode", name = "礼品归属流水状态更新CODE", paramStr = "tenantCode,giftUserlistCode,dataState,oldDataState", description = "礼品归属流水状态更新CODE")
    void updateGiftUserlistStateByCode(String tenantCode, String giftUserlistCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改礼品归属流水
     *
     * @param gtGiftUserlistDomain
     */
    @ApiMethod(code = "gt.gtgiftuserlist.updateGiftUserlist", name = "礼品归属流水修改", paramStr = "gtGiftUserlistDomain", description = "礼品归属流水修改")
    void updateGiftUserlist(GtGiftUserlistDomain gtGiftUserlistDomain) throws ApiException;

    /**
     * 获取礼品归属流水信息
     *
     * @param giftUserlistId
     */
    @ApiMethod(code = "gt.gtgiftuserlist.getGiftUserlist", name = "根据ID获取礼品归属流水", paramStr = "giftUserlistId", description = "根据ID获取礼品归属流水")
    GtGiftUserlist getGiftUserlist(Integer giftUserlistId);

    /**
     * 删除礼品归属流水
     *
     * @param giftUserlistId
     */
    @ApiMethod(code = "gt.gtgiftuserlist.deleteGiftUserlist", name = "根据ID删除礼品归属流水", paramStr = "giftUserlistId", description = "根据ID删除礼品归属流水")
    void deleteGiftUserlist(Integer giftUserlistId) throws ApiException;


    /**
     * 查询符合条件的 礼品归属流水数据
     *
     * @param params
     * @return
     */
    @ApiMethod(code = "gt.gtgiftuserlist.queryGiftUserlistPage", name = "礼品归属流水分页查询", paramStr = "map", description = "礼品归属流水分页查询")
    QueryResult<GtGiftUserlist> queryGiftUserlistPage(Map<String, Object> params);
    
    /**
     * 获取礼品归属流水信息
     *
     * @param tenantCode 租户
     * @param giftUserlistCode
     * @return
     */
    @ApiMethod(code = "gt.gtgiftuserlist.getGiftUserlistByCode", name = "根据code获取礼品归属流水", paramStr = "tenantCode,giftUserlistCode", description = "根据code获取礼品归属流水")
    GtGiftUserlist getGiftUserlistByCode(String tenantCode, String giftUserlistCode) throws ApiException;

    /**
     * 删除礼品归属流水
     *
     * @param tenantCode 租户
     * @param giftUserlistCode
     */
    @ApiMethod(code = "gt.gtgiftuserlist.deleteGiftUserlistByCode", name = "根据code删除礼品归属流水", paramStr = "tenantCode,giftUserlistCode", description = "根据code删除礼品归属流水")
    void deleteGiftUserlistByCode(String tenantCode, String giftUserlistCode) throws ApiException;
    
    // -------------------------------------------------------业务--------------------------------------------------------------------
    /**
     * 生成我的礼包与流水信息
     * 
     * @param gtGiftUserBeanList
     *            
     */
    @ApiMethod(code = "gt.gtgiftuserlist.saveGiftUserAndList", name = "生成我的礼包与流水信息", paramStr = "gtGiftUserBeanList", description = "生成我的礼包与流水信息")
    OcReorderDomain saveGiftUserAndList(List<GtGiftUserBean> gtGiftUserBeanList) throws ApiException;

    /**
     * 礼包购买后加入我的礼包
     * 
     * @param buyGiftBeanList
     * @return
     */
    @ApiMethod(code = "gt.gtgiftuserlist.saveGiftUserByBuyGift", name = "礼包购买后加入我的礼包", paramStr = "buyGiftBeanList", description = "礼包购买后加入我的礼包")
    String saveGiftUserByBuyGift(List<BuyGiftBean> buyGiftBeanList) throws ApiException;
}
