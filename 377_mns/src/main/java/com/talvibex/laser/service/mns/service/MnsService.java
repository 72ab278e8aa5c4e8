/*
 * Declares the contract of the message service as annotated operations, each described in its
 * @ApiMethod name as sending one kind of message. Inputs are either a business record (order,
 * user, refund, restock line, message-list bean) or loose strings such as a tenant code. Each
 * annotated method gets an "mns.ser." code, and its paramStr names the arguments in call order.
 * Every method throws ApiException, and the String-returning ones hand back a value whose form the
 * implementation decides.
 */
package com.talvibex.laser.service.mns.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.mns.domain.MnsMnslistDomainBean;
import com.talvibex.laser.service.mns.domain.OcContractReDomain;
import com.talvibex.laser.service.mns.domain.OcRefundReDomain;
import com.talvibex.laser.service.mns.domain.PmPromotionReDomain;
import com.talvibex.laser.service.mns.domain.PmUserCouponReDomain;
import com.talvibex.laser.service.mns.domain.RsOrdsku;
import com.talvibex.laser.service.mns.domain.UmUserinfo;

import java.util.List;

/**
 * The annotation gives the service the id "mnsService" and labels it the message service, while
 * each method's code identifies a single operation within it.
 */
@ApiService(id = "mnsService",name = "消息服务",description  = "消息服务")
public interface MnsService extends BaseService {

    /**
     * 消息发送
     * @param  mnsMnslistDomainBean
     */
    @ApiMethod(code = "mns.ser.sendMnslist",name = "消息发送",paramStr = "mnsMnslistDomainBean",description  = "")
    void sendMnslist(MnsMnslistDomainBean mnsMnslistDomainBean)throws ApiException;

    /**
     * 发送消息
     * @param templateParam
     * @param phoneNumbers
     * @param businessType
     * @param app_id
     * @param tenantCode
     */
    @ApiMethod(code = "mns.ser.saveSendPlus",name = "发送消息",paramStr = "TemplateParam,phoneNumbers,businessType,app_id,tenantCode",description  = "发送消息")
    void saveSendPlus(String templateParam, String phoneNumbers, String businessType, String app_id,String tenantCode)throws ApiException;


    /**
     * 发送订单消息
     * @param contractBillcode
     * @param busType
     * @param memberBcode
     * @param tenantCode
     */
    @ApiMethod(code = "mns.ser.sendOrderMnslist",name = "发订单送消息",paramStr = "contractBillcode,busType,memberBcode,tenantCode",description  = "发送订单消息")
    String sendOrderMnslist(String contractBillcode, String busType, String memberBcode, String tenantCode)throws ApiException;

    /**
     * 消息发送
     * @param  mnsMnslistDomainBean
     */
    @ApiMethod(code = "mns.ser.sendMnsBlist",name = "消息发送",paramStr = "MnsMnslistDomainBean mnsMnslistDomainBean",description  = "")
    void sendMnsBlist(MnsMnslistDomainBean mnsMnslistDomainBean)throws ApiException;

    /**
     * 订单消息发送
     * @param  ocContractDomain
     */
    @ApiMethod(code = "mns.ser.sendOrderDomain",name = "订单消息发送",paramStr = "ocContractDomain",description  = "订单消息发送")
    String sendOrderDomain(OcContractReDomain ocContractDomain )throws ApiException;

    /**
     * 用户消息发送
     * @param  umUserinfo
     */
    @ApiMethod(code = "mns.ser.sendUserDomain",name = "用户消息发送",paramStr = "umUserinfo",description  = "用户消息发送")
    String sendUserDomain(UmUserinfo umUserinfo )throws ApiException;

    /**
     * 退货审核消息发送
     * @param  ocRefundDomain
     */
    @ApiMethod(code = "mns.ser.sendRefundDomain",name = "退货审核消息发送",paramStr = "ocRefundDomain",description  = "退货审核消息发送")
    String sendRefundDomain(OcRefundReDomain ocRefundDomain )throws ApiException;
    /**
     * 领劵消息发送
     * @param  tenantCode
     */
    @ApiMethod(code = "mns.ser.sendCouponDomain",name = "领劵消息发送",paramStr = "tenantCode",description  = "领劵消息发送")
    String sendCouponDomain( String tenantCode )throws ApiException;
    /**
     * 活动消息发送
     * @param  tenantCode
     */
    @ApiMethod(code = "mns.ser.sendPromotionDomain",name = "活动消息发送",paramStr = "tenantCode",description  = "活动消息发送")
    String sendPromotionDomain( String tenantCode )throws ApiException;


    /**
     * 补货消息发送
     * @param  rsOrdsku
     */
    @ApiMethod(code = "mns.ser.sendGoodsDomain",name = "补货消息发送",paramStr = "rsOrdsku",description  = "用户消息发送")
    String sendGoodsDomain( RsOrdsku rsOrdsku )throws ApiException;


    List<PmUserCouponReDomain> queryCouponDomain(String tenantCode)throws ApiException;

    /**
     * Returns a list of PmPromotionReDomain for a tenant code, matching the single input of
     * sendPromotionDomain.
     */
    List<PmPromotionReDomain> queryPromotionDomain(String tenantCode)throws ApiException;
}
