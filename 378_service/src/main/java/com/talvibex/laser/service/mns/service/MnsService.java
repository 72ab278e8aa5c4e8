/*
 * Declares the messaging operations of a service registered under the id mnsService. Each method
 * carries an @ApiMethod whose code is mns.ser. followed by the method name, and whose paramStr
 * names its arguments. Callers pass in a domain object, a string map or plain strings such as
 * tenantCode. Every method may throw ApiException, and because the interface extends BaseService,
 * any implementation must also satisfy that type.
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
import com.talvibex.laser.service.mns.domain.RsOrdsku;
import com.talvibex.laser.service.mns.domain.UmUserinfo;

import java.util.List;
import java.util.Map;

@ApiService(id = "mnsService", name = "消息服务", description = "消息服务")
public interface MnsService extends BaseService {

    /**
     * This is one of three void methods. It shares both its bean type and its display name with
     * sendMnsBlist, so only the code string tells the two apart.
     */
    @ApiMethod(
            code = "mns.ser.sendMnslist",
            name = "消息发送",
            paramStr = "mnsMnslistDomainBean",
            description = "")
    void sendMnslist(MnsMnslistDomainBean mnsMnslistDomainBean)
            throws ApiException;

    /**
     * All five inputs are plain strings, and paramStr lists them in signature order with the same
     * spelling, including TemplateParam and app_id. Renaming a parameter therefore means editing
     * paramStr to match.
     */
    @ApiMethod(
            code = "mns.ser.saveSendPlus",
            name = "发送消息",
            paramStr = "TemplateParam,phoneNumbers,businessType,app_id,tenantCode",
            description = "发送消息")
    void saveSendPlus(String TemplateParam, String phoneNumbers, String businessType ,String app_id,String tenantCode)
            throws ApiException;


    /**
     * The order is identified by contractBillcode and the member by memberBcode rather than by a
     * domain object, and a String comes back.
     */
    @ApiMethod(
            code = "mns.ser.sendOrderMnslist",
            name = "发订单送消息",
            paramStr = "contractBillcode,busType,memberBcode,tenantCode",
            description = "发送订单消息")
    String sendOrderMnslist(String contractBillcode, String busType,String memberBcode,String tenantCode)
            throws ApiException;


    @ApiMethod(
            code = "mns.ser.sendMnsBlist",
            name = "消息发送",
            paramStr = "MnsMnslistDomainBean mnsMnslistDomainBean",
            description = "")
    void sendMnsBlist(MnsMnslistDomainBean mnsMnslistDomainBean)
            throws ApiException;


    /**
     * sendOrderDomain, sendMnsOrder and sendMnsRefund all take the same OcContractReDomain, return
     * a String and share one description. Their codes and display names are what separate them.
     */
    @ApiMethod(
            code = "mns.ser.sendOrderDomain",
            name = "订单消息发送",
            paramStr = "ocContractDomain",
            description = "订单消息发送")
    String sendOrderDomain(OcContractReDomain ocContractDomain)
            throws ApiException;

    @ApiMethod(
            code = "mns.ser.sendMnsOrder",
            name = "订单消息发送",
            paramStr = "ocContractDomain",
            description = "订单消息发送")
    String sendMnsOrder(OcContractReDomain ocContractDomain)
            throws ApiException;


    @ApiMethod(
            code = "mns.ser.sendMnsRefund",
            name = "订单售后消息发送",
            paramStr = "ocContractDomain",
            description = "订单消息发送")
    String sendMnsRefund(OcContractReDomain ocContractDomain)
            throws ApiException;


    /**
     * This is the only map-based entry point, so the keys an implementation reads are not fixed by
     * this signature.
     */
    @ApiMethod(
            code = "mns.ser.sendMns",
            name = "消息通知",
            paramStr = "param",
            description = "消息通知")
    String sendMns(Map<String, String> param)
            throws ApiException;

    @ApiMethod(
            code = "mns.ser.sendUserDomain",
            name = "用户消息发送",
            paramStr = "umUserinfo",
            description = "用户消息发送")
    String sendUserDomain(UmUserinfo umUserinfo)
            throws ApiException;


    @ApiMethod(
            code = "mns.ser.sendRefundDomain",
            name = "退货审核消息发送",
            paramStr = "ocRefundDomain",
            description = "退货审核消息发送")
    String sendRefundDomain(OcRefundReDomain ocRefundDomain)
            throws ApiException;

    /**
     * minute and time arrive as strings, so any numeric meaning or parsing is left to the
     * implementation.
     */
    @ApiMethod(
            code = "mns.ser.sendCoupon",
            name = "领劵消息发送",
            paramStr = "tenantCode,minute,time",
            description = "领劵消息发送")
    String sendCoupon(String tenantCode,String  minute,String  time)
            throws ApiException;

    /**
     * This method takes only a tenant code, as queryPromotionDomain does.
     */
    @ApiMethod(
            code = "mns.ser.sendPromotionDomain",
            name = "活动消息发送",
            paramStr = "tenantCode",
            description = "活动消息发送")
    String sendPromotionDomain(String tenantCode)
            throws ApiException;

    @ApiMethod(
            code = "mns.ser.sendGoodsDomain",
            name = "补货消息发送",
            paramStr = "rsOrdsku",
            description = "用户消息发送")
    String sendGoodsDomain(RsOrdsku rsOrdsku)
            throws ApiException;

    /**
     * This is the only method that returns data rather than a String or nothing: a list of
     * PmPromotionReDomain for the given tenant. Its annotation name and description repeat those
     * of sendGoodsDomain.
     */
    @ApiMethod(
            code = "mns.ser.queryPromotionDomain",
            name = "补货消息发送",
            paramStr = "tenantCode",
            description = "用户消息发送")
    List<PmPromotionReDomain> queryPromotionDomain(String tenantCode)
            throws ApiException;

}
