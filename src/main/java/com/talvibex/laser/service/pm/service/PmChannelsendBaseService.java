/*
 * Declares the remote operations of the promotion module as one interface: channel data sends,
 * creating, editing, reviewing and deleting promotions, issuing and writing back user coupons, and
 * gift pushes for orders, refunds, registration, bindings, birthdays and festivals. Each method
 * has no body here; the @ApiMethod on it binds it to a service code under the @ApiService id. Its
 * paramStr gives the parameter names, comma-separated, in the same order as the signature. Most
 * methods declare ApiException, but some declare none, so their callers need no checked catch.
 * Most that return a value return a String.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.pm.domain.OcContractDomain;
import com.talvibex.laser.service.pm.domain.OcRefundDomain;
import com.talvibex.laser.service.pm.domain.OcRefundReDomain;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.PmChannelsendDomain;
import com.talvibex.laser.service.pm.domain.PmChannelsendlistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskexBean;
import com.talvibex.laser.service.pm.domain.PmUserCouponsendDomain;
import com.talvibex.laser.service.pm.domain.ShShsettlUserDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.UmUser;
import com.talvibex.laser.service.pm.domain.UmUserinfo;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmChannelsendlist;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionEdit;
import com.talvibex.laser.service.pm.model.PmPromotionIn;

import java.util.List;
import java.util.Map;

/**
 * 渠道数据发送
 */
@ApiService(id = "pmChannelsendBaseService", name = "渠道数据发送", description = "渠道数据发送服务")
public interface PmChannelsendBaseService extends BaseService {
    /**
     * 渠道数据发送批量新增
     *
     * @param pmChannelsendDomains
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendChannelsendBatch", name = "渠道数据发送批量新增", paramStr = "pmChannelsendDomains", description = "渠道数据发送批量新增")
    String sendChannelsendBatch(List<PmChannelsendDomain> pmChannelsendDomains) throws ApiException;

    /**
     * 渠道数据发送批量新增
     *
     * @param pmChannelsendlistDomainList
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendChannelsendlistBatch", name = "渠道数据发送批量新增", paramStr = "pmChannelsendlistDomainList", description = "渠道数据发送批量新增")
    List<PmChannelsendlist> sendChannelsendlistBatch(List<PmChannelsendlistDomain> pmChannelsendlistDomainList) throws ApiException;

    /**
     * 渠道数据发送批量新增
     *
     * @param disChannelsendlistDomainList
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendChannelsendlistAuto", name = "渠道数据发送批量新增", paramStr = "disChannelsendlistDomainList", description = "渠道数据发送批量新增")
    String sendChannelsendlistAuto(List<PmChannelsendlist> disChannelsendlistDomainList) throws ApiException;

    /**
     * 发送数据
     *
     * @param disChannelsend
     */
    @ApiMethod(code = "pm.channelsendBase.sendSaveSendChannelsend", name = "发送数据", paramStr = "disChannelsend", description = "发送数据")
    void sendSaveSendChannelsend(PmChannelsend disChannelsend);

    /**
     * 营销新增
     *
     * @param pmPromotionDomain
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendSavePromotion", name = "营销新增", paramStr = "pmPromotionDomain", description = "营销新增")
    String sendSavePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException;

    /**
     * 营销新增
     *
     * @param pmPromotionDomain
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendSavePromotionState", name = "营销新增", paramStr = "pmPromotionDomain,dataState", description = "营销新增并提交")
    String sendSavePromotionState(PmPromotionDomain pmPromotionDomain, Integer dataState) throws ApiException;

    /**
     * 营销新增
     *
     * @param pmPromotionDomainList
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendSavePromotionBatch", name = "营销批量新增", paramStr = "pmPromotionDomainList", description = "营销批量新增")
    String sendSavePromotionBatch(List<PmPromotionDomain> pmPromotionDomainList) throws ApiException;

    /**
     * 营销状态更新ID
     *
     * @param promotionId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "pm.channelsendBase.sendUpdatePromotionState", name = "营销状态更新ID", paramStr = "promotionId,dataState,oldDataState,promotionAuremark,promotionAucode,promotionAuname", description = "营销状态更新ID")
    void sendUpdatePromotionState(Integer promotionId, Integer dataState, Integer oldDataState, String promotionAuremark,String promotionAucode,String promotionAuname)
            throws ApiException;

    /**
     * 营销状态更新CODE
     *
     * @param promotionCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "pm.channelsendBase.sendUpdatePromotionStateByCode", name = "营销状态更新CODE", paramStr = "tenantCode,promotionCode,dataState,oldDataState", description = "营销状态更新CODE")
    void sendUpdatePromotionStateByCode(String tenantCode, String promotionCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     *
     * 营销状态更新CODE new
     * @param tenantCode
     * @param promotionCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "pm.channelsendBase.sendUpdatePromotionStateByCodeNew", name = "营销状态更新CODE new", paramStr = "tenantCode,promotionCode,dataState,oldDataState", description = "营销状态更新CODE new ")
    void sendUpdatePromotionStateByCodeNew(String tenantCode, String promotionCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 营销修改
     *
     * @param pmPromotionDomain
     */
    @ApiMethod(code = "pm.channelsendBase.sendUpdatePromotion", name = "营销修改", paramStr = "pmPromotionDomain", description = "营销修改")
    void sendUpdatePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException;

    /**
     * 根据ID删除营销
     *
     * @param promotionId
     */
    @ApiMethod(code = "pm.channelsendBase.deletePromotion", name = "根据ID删除营销", paramStr = "promotionId", description = "根据ID删除营销")
    void sendDeletePromotion(Integer promotionId) throws ApiException;

    /**
     * 根据code删除营销
     *
     * @param promotionCode
     */
    @ApiMethod(code = "pm.channelsendBase.sendDeletePromotionByCode", name = "根据code删除营销", paramStr = "tenantCode,promotionCode", description = "根据code删除营销")
    void sendDeletePromotionByCode(String tenantCode, String promotionCode) throws ApiException;

    /**
     * 处理营销状态
     *
     * @param promotion
     */
    @ApiMethod(code = "pm.channelsendBase.sendSaveCouponBatch", name = "处理营销状态", paramStr = "promotion", description = "处理营销状态")
    void sendSaveCouponBatch(PmPromotion promotion);

    /**
     * 处理优惠券活动过期
     *
     * @param promotion
     */
    @ApiMethod(code = "pm.channelsendBase.sendSaveCouponTimeEnd", name = "处理优惠券活动过期", paramStr = "promotion", description = "处理优惠券活动过期")
    void sendSaveCouponTimeEnd(PmPromotionIn promotion);

    /**
     * 团购拼团秒杀回写
     *
     * @param orderCallBackBean
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendUpdateCouponByOrderCallBack", name = "团购拼团秒杀回写", paramStr = "orderCallBackBean", description = "订单生成回调通知优惠券使用完成")
    String sendUpdateCouponByOrderCallBack(OrderCallBackBean orderCallBackBean);

    /**
     * 团购拼团秒杀回写
     *
     * @param orderCallBackBean
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendUpdateCouponByOrderCallBackCH", name = "团购拼团秒杀回写(示例客户)", paramStr = "orderCallBackBean", description = "订单生成回调通知优惠券使用完成")
    String sendUpdateCouponByOrderCallBackCH(OcContractDomain orderCallBackBean);

    /**
     * 通过渠道推送营销
     *
     * @param pmChannelsendlist
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendSaveDisPromotion", name = "通过渠道推送营销", paramStr = "pmChannelsendlist", description = "营销新增")
    String sendSaveDisPromotion(PmChannelsendlist pmChannelsendlist) throws ApiException;

    /**
     * 营销范围（商品）修改
     *
     * @param pmPromotionDomain
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendUpdatePromotionRangelist", name = "营销范围（商品）修改", paramStr = "pmPromotionDomain", description = "营销范围（商品）修改")
    String sendUpdatePromotionRangelist(PmPromotionDomain pmPromotionDomain) throws ApiException;

    /**
     * 用户优惠券流水新增
     *
     * @param pmUserCouponsendDomain
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendSaveuserCouponsend", name = "用户优惠券流水新增", paramStr = "pmUserCouponsendDomain", description = "用户优惠券流水新增")
    String sendSaveuserCouponsend(PmUserCouponsendDomain pmUserCouponsendDomain) throws ApiException;

    /**
     * 用户优惠券流水批量新增
     *
     * @param pmUserCouponsendDomainList
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendSaveuserCouponsendBatch", name = "用户优惠券流水批量新增", paramStr = "pmUserCouponsendDomainList", description = "用户优惠券流水批量新增")
    String sendSaveuserCouponsendBatch(List<PmUserCouponsendDomain> pmUserCouponsendDomainList) throws ApiException;

    /**
     * 系统发放营销
     *
     * @param pbCode
     * @param skuBean
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendSaveMarketingPromotion", name = "系统发放营销", paramStr = "pbCode,skuBean,tenantCode", description = "系统发放营销")
    String sendSaveMarketingPromotion(String pbCode, SkuBean skuBean, String tenantCode) throws ApiException;

    /**
     * 生日有礼推送
     *
     * @param umUserinfo
     * @param umUser
     * @param optype
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendUserBirthday", name = "生日有礼推送", paramStr = "umUserinfo,umUser,optype", description = "生日有礼推送")
    String sendUserBirthday(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException;

    /**
     * 注册有礼推送
     *
     * @param umUserinfo
     * @param umUser
     * @param optype
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendUserRegister", name = "注册有礼推送", paramStr = "umUserinfo,umUser,optype", description = "注册有礼推送")
    String sendUserRegister(UmUserinfo umUserinfo, UmUser umUser, String optype) throws ApiException;

    /**
     * 节日有礼推送
     *
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendFestivalEtiquette", name = "节日有礼推送", paramStr = "", description = "节日有礼推送")
    String sendFestivalEtiquette() throws ApiException;

    /**
     * 生日有礼推送
     *
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendBirthdayGift", name = "生日有礼推送", paramStr = "", description = "生日有礼推送")
    String sendBirthdayGift() throws ApiException;

    /**
     * 订单有礼推送
     *
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendOrderRegister", name = "订单有礼推送", paramStr = "ocContractDomain", description = "订单有礼推送")
    String sendOrderRegister(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 订单有礼推送取消
     *
     * @param ocRefundDomain
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.updateUserCouponByOrderCallBack", name = "订单有礼推送取消", paramStr = "ocRefundDomain", description = "订单有礼推送取消")
    String updateUserCouponByOrderCallBack(OcRefundDomain ocRefundDomain) throws ApiException;

    /**
     * 订单有礼推送取消
     *
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.updateUserCouponByRefuntcode", name = "订单有礼推送取消", paramStr = "ocContractDomain", description = "订单有礼推送取消")
    String updateUserCouponByRefuntcode(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 营销审核状态更新CODE
     *
     * @param promotionCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "pm.channelsendBase.updatePromotionEditStateByCode", name = "营销审核状态更新CODE", paramStr = "tenantCode,promotionEditCode,dataState,oldDataState,map", description = "营销审核状态更新CODE")
    void updatePromotionEditStateByCode(String tenantCode, String promotionEditCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 红包订单推送
     *
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendOrderRedEnvelopes", name = "红包订单推送", paramStr = "ocContractDomain", description = "红包订单推送")
    String sendOrderRedEnvelopes(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 支付下单活动记录
     *
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendOrderPmRecord", name = "支付下单活动记录", paramStr = "ocContractDomain", description = "支付下单活动记录")
    String sendOrderPmRecord(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 取消订单活动核销
     *
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendUserCouponByRefuntcode", name = "取消订单活动核销", paramStr = "ocContractDomain", description = "取消订单活动核销")
    String sendUserCouponByRefuntcode(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 订单退款返还活动
     *
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendUserCouponByRefund", name = "订单退款返还活动", paramStr = "ocContractDomain", description = "订单退款返还活动")
    String sendUserCouponByRefund(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 增加营销对象
     *
     * @param pmPromotionDomain
     */
    @ApiMethod(code = "pm.channelsendBase.sendUpdatePromotionStr", name = "增加营销对象", paramStr = "pmPromotionDomain", description = "增加营销对象")
    void sendUpdatePromotionStr(PmPromotionDomain pmPromotionDomain) throws ApiException;

    /**
     * 退单活动记录
     * @param ocRefundDomain
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendRefundPmRecord", name = "退单活动记录", paramStr = "ocRefundDomain", description = "支付下单活动记录")
    String sendRefundPmRecord(OcRefundReDomain ocRefundDomain) throws ApiException;

    /**
     * 绑定有礼推送
     *
     * @param shShsettlUserDomain
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendBindingRegister", name = "绑定有礼推送", paramStr = "shShsettlUserDomain", description = "绑定有礼推送")
    String sendBindingRegister(ShShsettlUserDomain shShsettlUserDomain) throws ApiException;

    /**
     * 任务业务流水
     *
     * @param pmPtaskexBean
     * @return
     */
    @ApiMethod(code = "pm.Ptasklist.sendSavePtasklistEx", name = "任务业务流水", paramStr = "pmPtaskexBean", description = "任务业务流水")
    String sendSavePtasklistEx(PmPtaskexBean pmPtaskexBean) throws ApiException;

    /**
     * 营销审核状态更新CODE
     * @param promotionCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException
     */
    @ApiMethod(code = "pm.channelsendBase.sendPromotionEditStateByCode", name = "营销审核状态更新CODE", paramStr = "tenantCode,promotionEditCode,dataState,oldDataState,map", description = "营销审核状态更新CODE")
    void sendPromotionEditStateByCode(String tenantCode, String promotionEditCode, Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException;


    /**
     * 审核通过更新营销
     *
     * @param pmPromotionEdit
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendUpdateSendpmPromotion", name = "审核通过更新营销", paramStr = "pmPromotionEdit", description = "审核通过更新营销")
    String sendUpdateSendpmPromotion(PmPromotionEdit pmPromotionEdit) throws ApiException;

    /**
     * Exposes a job-style update of user coupon state under its own service code. It takes no
     * arguments, so paramStr is the empty string, and it returns void, so a caller gets no status
     * or count back. Unlike most methods in this interface it declares no ApiException, so callers
     * need no checked catch for it.
     */
    @ApiMethod(code = "pm.channelsendBase.sendUpdateUsercouponDataStateJob", name = "更新用户优惠券状态", paramStr = "", description = "更新用户优惠券状态")
    void sendUpdateUsercouponDataStateJob();

    /**
     * 根据用户code更新参与的状态
     *
     * @param userInfoCode
     * @return
     */
    @ApiMethod(code = "pm.channelsendBase.sendUpdateUsecouponByUserInfoCode", name = "根据用户code更新参与的状态", paramStr = "tenantCode,userInfoCode", description = "根据用户code更新参与的状态")
    String sendUpdateUsecouponByUserInfoCode(String tenantCode,String userInfoCode)throws ApiException;

}
