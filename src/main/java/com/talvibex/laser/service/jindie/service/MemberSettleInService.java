/*
 * Declares the 通商云 member settle-in operations as an interface on BaseService; no implementation
 * appears here. Each method carries an ApiMethod annotation whose code, name and description
 * identify it, and whose paramStr names its arguments, comma-separated, in declared order.
 * Outbound steps take user records (UmUser with UmUserinfo), a loose parameter map, or order and
 * refund domains. Callback-style entries instead take a raw bizContent string plus a tenantCode.
 * Most methods return String; queryBankCard and sendUnBindBankCard return Object, and notification
 * and queryContactStatus return nothing.
 */
package com.talvibex.laser.service.jindie.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.jindie.domain.OcContractDomain;
import com.talvibex.laser.service.jindie.domain.OcRefundDomain;
import com.talvibex.laser.service.jindie.model.UmUser;
import com.talvibex.laser.service.jindie.model.UmUserinfo;

import java.util.Map;

/**
 * 会员入驻
 */
@ApiService(id="memberSettleInService",name="通商云接口服务",description="通商云接口服务")
public interface MemberSettleInService extends BaseService {

    /**
     * 通商云创建会员
     * @param umUser 用户主表
     * @param umUserinfo 用户信息表
     * @return
     */
    @ApiMethod(code = "jindie.tongshangyun.createMember", name = "通商云创建会员", paramStr = "umUser,umUserinfo", description = "通商云创建会员")
    String createMember(UmUser umUser, UmUserinfo umUserinfo);
    /**
     * 通商云实名-个人实名认证
     * @param umUser 用户主表
     * @param umUserinfo 用户信息表
     * @return
     */
    @ApiMethod(code = "jindie.tongshangyun.setRealName", name = "个人实名认证", paramStr = "umUser,umUserinfo", description = "个人实名认证")
    String setRealName(UmUser umUser, UmUserinfo umUserinfo);
    /**
     * Takes all of its inputs in one map, so this signature does not fix which keys the signing
     * step reads. paramStr names that single argument map. Its code,
     * jindie.tongshangyun.signContract, is the outbound half of the member e-contract flow whose
     * callback is declared next.
     */
    @ApiMethod(code = "jindie.tongshangyun.signContract", name = "会员电子协议签约", paramStr = "map", description = "会员电子协议签约")
    String signContract(Map<String,Object> map);

    /**
     * Its description marks it as the callback notice for member e-contract signing. The notice
     * content arrives as the bizContent string, not as a typed object, so parsing is left to the
     * implementation. paramStr lists bizContent then tenantCode, matching the parameter order.
     */
    @ApiMethod(code = "jindie.tongshangyun.callBackSignContract", name = "回调通知", paramStr = "bizContent,tenantCode", description = "会员电子协议签约回调通知")
    String callBackSignContract(String bizContent,String tenantCode);

    /**
     * Uses the same UmUser and UmUserinfo pair as createMember and setRealName, so the user master
     * record and its info record travel together. Its annotation name marks it as enterprise
     * member photocopy collection.
     */
    @ApiMethod(code = "jindie.tongshangyun.idcardCollect", name = "企业会员影印采集", paramStr = "umUser,umUserinfo", description = "企业会员影印采集")
    String idcardCollect(UmUser umUser, UmUserinfo umUserinfo);

    /**
     * Serves as the notice counterpart of idcardCollect. It has the same bizContent and tenantCode
     * shape as the other callback entries and returns a String.
     */
    @ApiMethod(code = "jindie.tongshangyun.idcardCollectNotice", name = "企业会员影印采集通知", paramStr = "bizContent,tenantCode", description = "企业会员影印采集通知")
    String idcardCollectNotice(String bizContent,String tenantCode);

    /**
     * Reads its request fields from map. Like the phone-binding methods after it, it declares no
     * checked exception, unlike getMemberInfo and the payment methods further down.
     */
    @ApiMethod(code = "jindie.tongshangyun.sendVerificationCode", name = "发送验证码", paramStr = "map", description = "通商云发送验证码")
    String sendVerificationCode(Map<String,Object> map);
    /**
     * Its annotation name reads 绑定手机号, binding a phone number. It shares the map-only signature
     * used by sendVerificationCode.
     */
    @ApiMethod(code = "jindie.tongshangyun.bindPhone", name = "绑定手机号", paramStr = "map", description = "绑定手机号")
    String bindPhone(Map<String,Object> map);

    /**
     * Mirrors bindPhone with the same map-in, String-out shape. Its annotation name reads 解绑手机号,
     * unbinding a phone number.
     */
    @ApiMethod(code = "jindie.tongshangyun.unbindPhone", name = "解绑手机号", paramStr = "map", description = "解绑手机号")
    String unbindPhone(Map<String,Object> map);

    /**
     * Takes the user master and info pair, like createMember. Its annotation name 设置企业信息 sets
     * company information, and callCompanyNotice below is the matching callback.
     */
    @ApiMethod(code = "jindie.tongshangyun.setCompanyInfo", name = "设置企业信息", paramStr = "umUser,umUserinfo", description = "设置企业信息")
    String setCompanyInfo(UmUser umUser, UmUserinfo umUserinfo);

    /**
     * Receives the company-information callback as bizContent with tenantCode. paramStr lists them
     * in that order.
     */
    @ApiMethod(code = "jindie.tongshangyun.callCompanyNotice", name = "企业信息回调通知", paramStr = "bizContent,tenantCode", description = "企业信息回调通知")
    String callCompanyNotice(String bizContent,String tenantCode);

    /**
     * Looks up the card bin from values passed in map. The result is returned as a String rather
     * than a typed object.
     */
    @ApiMethod(code = "jindie.tongshangyun.getBankCardBin", name = "查询卡bin", paramStr = "map", description = "查询卡bin")
    String getBankCardBin(Map<String,Object> map);

    /**
     * Its annotation name 请求绑定银行卡 marks the request step of card binding. bindBankCard, named
     * 确认绑定银行卡, is the confirming step.
     */
    @ApiMethod(code = "jindie.tongshangyun.applyBindBankCard", name = "请求绑定银行卡", paramStr = "map", description = "请求绑定银行卡")
    String applyBindBankCard(Map<String,Object> map);


    /**
     * Serves as the confirmation step of card binding, again taking a plain map.
     */
    @ApiMethod(code = "jindie.tongshangyun.bindBankCard", name = "确认绑定银行卡", paramStr = "map", description = "确认绑定银行卡")
    String bindBankCard(Map<String,Object> map);

    /**
     * Declares its result only as Object, so callers must inspect or cast whatever comes back.
     */
    @ApiMethod(code = "jindie.tongshangyun.queryBankCard", name = "查询绑定银行卡", paramStr = "map", description = "查询绑定银行卡")
    Object queryBankCard(Map<String,Object> map);

    /**
     * Its code jindie.tongshangyun.sendUnBankCard differs from the Java method name. paramStr
     * labels the second argument tenantCode, while the parameter is declared sysCode. Unlike the
     * earlier bank-card methods, it declares ApiException and returns Object.
     */
    @ApiMethod(code = "jindie.tongshangyun.sendUnBankCard", name = "解绑绑定银行卡", paramStr = "map,tenantCode", description = "解绑绑定银行卡")
    Object sendUnBindBankCard(Map<String,Object> map, String sysCode) throws ApiException;

    /**
     * Returns nothing, so a failure can reach the caller only through ApiException. The map is its
     * only input, and its annotation describes it as an asynchronous notice.
     */
    @ApiMethod(code = "jindie.tongshangyun.notification", name = "异步通知", paramStr = "map", description = "异步通知")
    void notification(Map<String,Object> map) throws ApiException;

    /**
     * 通商云获取会员信息
     * @param userInfoCode 用户信息Code
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "jindie.tongshangyun.getMemberInfo", name = "获取会员信息", paramStr = "userInfoCode,tenantCode", description = "获取会员信息")
    String getMemberInfo(String userInfoCode, String sysCode) throws ApiException;

    /**
     * 企业会员绑定对公户
     * @param umUser 用户主表
     * @param umUserinfo 用户信息表
     * @return
     */
    @ApiMethod(code = "jindie.tongshangyun.bindCompanyAccount", name = "企业会员绑定对公户", paramStr = "umUser,umUserinfo", description = "企业会员绑定对公户")
    String bindCompanyAccount(UmUser umUser, UmUserinfo umUserinfo) throws ApiException;

    /**
     * 获取会员电子协议签约
     * @param map
     * @return
     */
    @ApiMethod(code = "omns.tongshangyun.signContractQuery", name = "获取会员电子协议签约", paramStr = "map", description = "获取会员电子协议签约")
    String getSignContract(Map<String, Object> map);

    /**
     * 托管代收交易即将用户（买方）资金代收到中间账户
     * @param param
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "jindie.tongshangyun.sendAgentCollectApply", name = "托管代收申请", paramStr = "map,ocContractDomain,tenantCode", description = "托管代收交易即将用户（买方）资金代收到中间账户")
    String sendAgentCollectApply(Map<String,Object> param, OcContractDomain ocContractDomain, String tenantCode) throws ApiException;

    /**
     * 批量托管代付
     * @param param
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "jindie.tongshangyun.sendBatchAgentPay", name = "批量托管代付", paramStr = "map,ocContractDomain,tenantCode", description = "批量托管代付即对于商品编号和业务码相同的若干笔托管代付交易，打包成一个批次进行处理")
    String sendBatchAgentPay(Map<String,Object> param, OcContractDomain ocContractDomain, String tenantCode) throws ApiException;
    /**
     * 前台+短信验证码确认
     * @param param
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "jindie.tongshangyun.sendPayBySMS", name = "确认支付", paramStr = "map,tenantCode", description = "前台+短信验证码确认")
    String sendPayBySMS(Map<String,Object> param, String tenantCode) throws ApiException;
    /**
     * 订单结果通知
     * @param bizContent
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "jindie.tongshangyun.callOrderResultNotify", name = "订单结果通知", paramStr = "bizContent,tenantCode", description = "订单结果通知")
    String callOrderResultNotify(String bizContent, String tenantCode) throws ApiException;
    /**
     * 退款申请
     * @param ocRefundDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "jindie.tongshangyun.sendRefund", name = "退款申请", paramStr = "ocRefundDomain", description = "退款申请")
    String sendRefund(OcRefundDomain ocRefundDomain) throws ApiException;
    /**
     * 查询余额
     * @param param
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "jindie.tongshangyun.sendQueryBalance", name = "查询余额", paramStr = "map,tenantCode", description = "查询余额")
    String sendQueryBalance(Map<String,Object> param,String accod) throws ApiException;
    /**
     * 查询订单状态
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "jindie.tongshangyun.queryOrderStatus", name = "查询订单状态", paramStr = "tenantCode", description = "查询订单状态")
    String queryOrderStatus(String tenantCode) throws ApiException;
    /**
     * 批量托管代付
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "jindie.tongshangyun.sendBatchAgentPayTask", name = "批量托管代付", paramStr = "tenantCode", description = "定时启动打账")
    String sendBatchAgentPayTask(String tenantCode) throws ApiException;
    /**
     * 批量托管代付
     * @param ocContractDomain
     * @throws ApiException
     */
    @ApiMethod(code = "jindie.tongshangyun.queryContactStatus", name = "批量托管代付", paramStr = "ocContractDomain", description = "定时启动打账")
    void queryContactStatus(OcContractDomain ocContractDomain) throws ApiException;
    /**
     * 提现申请
     * @param param
     * @param tenantCode
     * @return
     */

    @ApiMethod(code = "jindie.tongshangyun.sendWithdrawApply", name = "提现申请", paramStr = "map,tenantCode", description = "提现申请")
    String sendWithdrawApply(Map<String,Object> param, String tenantCode);
    /**
     * 查询账户收支明细
     * @param param
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "jindie.tongshangyun.queryInExpDetail", name = "查询账户收支明细接口", paramStr = "map,tenantCode", description = "查询账户收支明细接口")
    String queryInExpDetail(Map<String,Object> param,String tenantCode);
    /**
     * 付款方资金代付明细查询
     * @param param
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "jindie.tongshangyun.getPaymentInformationDetail", name = "付款方资金代付明细查询", paramStr = "map,tenantCode", description = "付款方资金代付明细查询")
    String getPaymentInformationDetail(Map<String,Object> param,String tenantCode);
    /**
     * 收款方在途资金明细查询
     * @param param
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "jindie.tongshangyun.getPayeeFundsInTransitDetail", name = "收款方在途资金明细查询", paramStr = "map,tenantCode", description = "收款方在途资金明细查询")
    String getPayeeFundsInTransitDetail(Map<String,Object> param,String tenantCode);
    /**
     * 订单分账明细查询
     * @param param
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "jindie.tongshangyun.getOrderSplitRuleListDetail", name = "订单分账明细查询", paramStr = "map,tenantCode", description = "订单分账明细查询")
    String getOrderSplitRuleListDetail(Map<String,Object> param,String tenantCode);
    /**
     * 订单关闭
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "jindie.tongshangyun.sendCloseOrder", name = "订单关闭", paramStr = "ocContractDomain", description = "订单关闭")
    String sendCloseOrder(OcContractDomain ocContractDomain);

}
