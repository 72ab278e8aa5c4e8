/*
 * Remote API contract for gift-user records. The interface is registered through @ApiService and
 * extends BaseService, and every method carries an @ApiMethod code beginning with gt.gtgiftuser.
 * The first group creates, updates, reads and deletes records either by Integer giftUserId or by
 * the pair tenantCode plus giftUserCode; reads return GtGiftUser, while writes take
 * GtGiftUserDomain. The business group covers buying, receive callbacks, back-off and
 * contract-driven changes, taking BuyGiftBean lists, ReceiveGiftUserDomain lists or
 * OcContractReDomain. Each paramStr lists the parameter names in order, "map" for a Map argument,
 * or is empty for the two no-argument timer tasks.
 */
package com.talvibex.laser.service.gt.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.domain.BuyGiftBean;
import com.talvibex.laser.service.gt.domain.GtGiftUserDomain;
import com.talvibex.laser.service.gt.domain.OcContractReDomain;
import com.talvibex.laser.service.gt.domain.ReceiveGiftUserDomain;
import com.talvibex.laser.service.gt.model.GtGiftUser;

import java.util.List;
import java.util.Map;

/**
 *
 * GtGiftUserService
 *
 */
@ApiService(id = "gtGiftUserService", name = "礼品归属", description = "礼品归属服务")
public interface GtGiftUserService extends BaseService {

    /**
     * 保存礼品归属
     *
     * @param gtGiftUserDomain
     */
    @ApiMethod(code = "gt.gtgiftuser.saveGiftUser", name = "礼品归属新增", paramStr = "gtGiftUserDomain", description = "礼品归属新增")
    String saveGiftUser(GtGiftUserDomain gtGiftUserDomain) throws ApiException;

    /**
     * 批量保存礼品归属
     *
     * @param gtGiftUserDomainList
     */
    @ApiMethod(code = "gt.gtgiftuser.saveGiftUserBatch", name = "礼品归属批量新增", paramStr = "gtGiftUserDomainList", description = "礼品归属批量新增")
    String saveGiftUserBatch(List<GtGiftUserDomain> gtGiftUserDomainList) throws ApiException;
    
    /**
     * 更新礼品归属状态ID
     *
     * @param giftUserId 
     * @param dataState 
     * @param oldDataState 
     */
    @ApiMethod(code = "gt.gtgiftuser.updateGiftUserState", name = "礼品归属状态更新ID", paramStr = "giftUserId,dataState,oldDataState", description = "礼品归属状态更新ID")
    void updateGiftUserState(Integer giftUserId,Integer dataState,Integer oldDataState) throws ApiException;
    
    /**
     * 更新礼品归属状态CODE
     *
     * @param tenantCode 租户
     * @param giftUserCode
     * @param dataState 
     * @param oldDataState 
     */
    @ApiMethod(code = "gt.gtgiftuser.updateGiftUserStateByCode", name = "礼品归属状态更新CODE", paramStr = "tenantCode,giftUserCode,dataState,oldDataState", description = "礼品归属状态更新CODE")
    void updateGiftUserStateByCode(String tenantCode, String giftUserCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 修改礼品归属
     *
     * @param gtGiftUserDomain
     */
    @ApiMethod(code = "gt.gtgiftuser.updateGiftUser", name = "礼品归属修改", paramStr = "gtGiftUserDomain", description = "礼品归属修改")
    void updateGiftUser(GtGiftUserDomain gtGiftUserDomain) throws ApiException;

    /**
     * 获取礼品归属信息
     *
     * @param giftUserId
     */
    @ApiMethod(code = "gt.gtgiftuser.getGiftUser", name = "根据ID获取礼品归属", paramStr = "giftUserId", description = "根据ID获取礼品归属")
    GtGiftUser getGiftUser(Integer giftUserId);

    /**
     * 删除礼品归属
     *
     * @param giftUserId
     */
    @ApiMethod(code = "gt.gtgiftuser.deleteGiftUser", name = "根据ID删除礼品归属", paramStr = "giftUserId", description = "根据ID删除礼品归属")
    void deleteGiftUser(Integer giftUserId) throws ApiException;


    /**
     * 查询符合条件的 礼品归属数据
     *
     * @param params
     * @return
     */
    @ApiMethod(code = "gt.gtgiftuser.queryGiftUserPage", name = "礼品归属分页查询", paramStr = "map", description = "礼品归属分页查询")
    QueryResult<GtGiftUser> queryGiftUserPage(Map<String, Object> params);
    
    /**
     * 获取礼品归属信息
     *
     * @param tenantCode 租户
     * @param giftUserCode
     * @return
     */
    @ApiMethod(code = "gt.gtgiftuser.getGiftUserByCode", name = "根据code获取礼品归属", paramStr = "tenantCode,giftUserCode", description = "根据code获取礼品归属")
    GtGiftUser getGiftUserByCode(String tenantCode, String giftUserCode) throws ApiException;

    /**
     * 删除礼品归属
     *
     * @param tenantCode 租户
     * @param giftUserCode
     */
    @ApiMethod(code = "gt.gtgiftuser.deleteGiftUserByCode", name = "根据code删除礼品归属", paramStr = "tenantCode,giftUserCode", description = "根据code删除礼品归属")
    void deleteGiftUserByCode(String tenantCode, String giftUserCode) throws ApiException;

    
    // -------------------------------------------------------业务--------------------------------------------------------------------
    /**
     * 刷新我的礼包过期状态定时任务
     */
    @ApiMethod(code = "gt.gtgiftuser.autoGiftUserDataState", name = "刷新我的礼包过期状态定时任务", paramStr = "", description = "刷新我的礼包过期状态定时任务")
    void autoGiftUserDataState();

    
    /**
     * 礼包购买后加入我的礼包
     * 
     * @param buyGiftBeanList
     * @return
     */
    @ApiMethod(code = "gt.gtgiftuser.saveGiftUserByBuyGift", name = "礼包购买后加入我的礼包", paramStr = "buyGiftBeanList", description = "礼包购买后加入我的礼包")
    String saveGiftUserByBuyGift(List<BuyGiftBean> buyGiftBeanList) throws ApiException;

    /**
     * 回调领取我的礼包信息
     * 
     * @param receiveGiftUserDomain
     * @return
     */
    @ApiMethod(code = "gt.gtgiftuser.updateGiftUserCallBack", name = "回调领取我的礼包信息", paramStr = "receiveGiftUserDomain", description = "回调领取我的礼包信息")
    String updateGiftUserCallBack(List<ReceiveGiftUserDomain> receiveGiftUserDomain) throws ApiException;


    /**
     * 回调领取我的礼包信息(异步)
     * 
     * @param receiveGiftUserDomain
     * @return
     */
    @ApiMethod(code = "gt.gtgiftuser.updateGiftUserCallBackLock", name = "回调领取我的礼包信息(异步)", paramStr = "receiveGiftUserDomain", description = "回调领取我的礼包信息(异步)")
    String updateGiftUserCallBackLock(List<ReceiveGiftUserDomain> receiveGiftUserDomain) throws ApiException;

    /**
     * 回退我的礼包信息
     * 
     * @param receiveGiftUserDomainList
     * @return
     */
    @ApiMethod(code = "gt.gtgiftuser.updateGiftUserBackOff", name = "回退我的礼包信息", paramStr = "receiveGiftUserDomainList", description = "回调领取我的礼包信息")
    String updateGiftUserBackOff(List<ReceiveGiftUserDomain> receiveGiftUserDomainList) throws ApiException;
    
    /**
     * 发送消息
     * 
     * @param giftUserCode
     * @param tenantCode
     */
    
    @ApiMethod(code = "gt.gtgiftuser.sendGiftUserMsg", name = "发送消息", paramStr = "giftUserCode,tenantCode", description = "发送消息")
    void sendGiftUserMsg(String giftUserCode, String tenantCode);

    /**
     * 刷新买家合同状态定时任务
     */
    @ApiMethod(code = "gt.gtgiftuser.updateScontractDataState", name = "刷新买家合同状态定时任务", paramStr = "", description = "刷新买家合同状态定时任务")
    void updateScontractDataState();

    /**
     * Takes one OcContractReDomain named ocContractDomain, as paramStr says, and returns a String.
     * Unlike the two combination callbacks below, it declares ApiException. Its annotation
     * describes a contract callback that extends the gift-user time.
     */
    @ApiMethod(code = "gt.gtgiftuser.updateGiftUserTimePlusCallBack", name = "合同回调延长我的礼包时间", paramStr = "ocContractDomain", description = "合同回调延长我的礼包时间")
    String updateGiftUserTimePlusCallBack(OcContractReDomain ocContractDomain) throws ApiException;

    /**
     * Takes a raw Map, named "map" in paramStr, and returns nothing. It declares no checked
     * exception, so callers see no ApiException in its signature. The annotation describes
     * updating gift-user rules per gift.
     */
    @ApiMethod(code = "gt.gtgiftuser.updateGiftUserRule", name = "按礼包更新我的礼包规则", paramStr = "map", description = "按礼包更新我的礼包规则")
    void updateGiftUserRule(Map<String, Object> map);

    /**
     * Pairs with updateGiftUserCallBackCombinationBackOff: both take an OcContractReDomain, return
     * a String and declare no ApiException. The annotations describe this one as receiving
     * combined gift-user records.
     */
    @ApiMethod(code = "gt.gtgiftuser.updateGiftUserCallBackCombination", name = "合同回调领取我的礼包(组合)", paramStr = "ocContractDomain", description = "合同回调领取我的礼包(组合)")
    String updateGiftUserCallBackCombination(OcContractReDomain ocContractDomain);

    /**
     * Same parameter name and type as the receiving combination callback above; its annotation
     * describes it as the back-off side of that pair.
     */
    @ApiMethod(code = "gt.gtgiftuser.updateGiftUserCallBackCombinationBackOff", name = "合同回调回退我的礼包(组合)", paramStr = "ocContractDomain", description = "合同回调回退我的礼包(组合)")
    String updateGiftUserCallBackCombinationBackOff(OcContractReDomain ocContractDomain);
}
