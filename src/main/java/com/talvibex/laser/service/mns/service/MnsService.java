/*
 * Declares the message-sending operations of one service as an interface extending BaseService,
 * with no code of its own. Callers pass a prepared message bean, an order, refund, user or goods
 * record, a raw string map, loose strings such as a template parameter and phone numbers, or just
 * a tenant code. Results are void, a String, or, for the two query methods, lists of coupon or
 * promotion records looked up by tenant code, and every method may throw ApiException. Three
 * methods take the same OcContractReDomain type, so the method the caller picks, not the argument
 * type, decides which operation is requested.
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
import java.util.Map;

@ApiService(id = "mnsService", name = "消息服务", description = "消息服务")
public interface MnsService extends BaseService {

	/**
	 * 消息发送
	 * @param mnsMnslistDomainBean
	 * @throws ApiException
	 */
    @ApiMethod(code = "mns.ser.sendMnslist", name = "消息发送", paramStr = "mnsMnslistDomainBean", description = "")
	public void sendMnslist(MnsMnslistDomainBean mnsMnslistDomainBean)throws ApiException;
    /**
	 * 发送消息
	 */
    @ApiMethod(code = "mns.ser.saveSendPlus", name = "发送消息", paramStr = "TemplateParam,phoneNumbers,businessType,app_id,tenantCode", description = "发送消息")
	public void saveSendPlus(String TemplateParam, String phoneNumbers, String businessType,String app_id,String tenantCode) throws ApiException;

	/**
	 * 发订单送消息
	 * @param contractBillcode
	 * @param busType
	 * @param memberBcode
	 * @param tenantCode
	 * @throws ApiException
	 */
	@ApiMethod(code = "mns.ser.sendOrderMnslist", name = "发订单送消息", paramStr = "contractBillcode,busType,memberBcode,tenantCode", description = "发送订单消息")
	public String sendOrderMnslist(String contractBillcode, String busType, String memberBcode,String tenantCode)
			throws ApiException;
	
	/**
	 * 消息发送
	 * @param mnsMnslistDomainBean
	 * @throws ApiException
	 */
    @ApiMethod(code = "mns.ser.sendMnsBlist", name = "消息发送", paramStr = "MnsMnslistDomainBean mnsMnslistDomainBean", description = "")
	public void sendMnsBlist(MnsMnslistDomainBean mnsMnslistDomainBean)throws ApiException;
	
	/**
	 * 消息发送
	 * @param ocContractDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "mns.ser.sendOrderDomain", name = "订单消息发送", paramStr = "ocContractDomain", description = "订单消息发送")
	public String sendOrderDomain(OcContractReDomain ocContractDomain) throws ApiException;
	
	/**
	 * 消息发送
	 * @param ocContractDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "mns.ser.sendMnsOrder", name = "订单消息发送", paramStr = "ocContractDomain", description = "订单消息发送")
	public String sendMnsOrder(OcContractReDomain ocContractDomain) throws ApiException;
	
	/**
	 * 消息发送
	 * @param ocContractDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "mns.ser.sendMnsRefund", name = "订单售后消息发送", paramStr = "ocContractDomain", description = "订单消息发送")
	public String sendMnsRefund(OcContractReDomain ocContractDomain) throws ApiException;
	
	
	/**
	 * 消息通知
	 * @param param
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "mns.ser.sendMns", name = "消息通知", paramStr = "param", description = "消息通知")
	public String sendMns(Map<String, String> param) throws ApiException;
	
	
	/**
	 * 用户消息发送
	 * @param umUserinfo
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "mns.ser.sendUserDomain", name = "用户消息发送", paramStr = "umUserinfo", description = "用户消息发送")
	public String sendUserDomain(UmUserinfo umUserinfo) throws ApiException;
	
	/**
	 * 退货审核消息发送
	 * @param ocRefundDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "mns.ser.sendRefundDomain", name = "退货审核消息发送", paramStr = "ocRefundDomain", description = "退货审核消息发送")
	public String sendRefundDomain(OcRefundReDomain ocRefundDomain) throws ApiException;
	
	
	/**
	 * 领劵消息发送
	 * @param tenantCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "mns.ser.sendCouponDomain", name = "领劵消息发送", paramStr = "tenantCode", description = "领劵消息发送")
	public String sendCouponDomain(String tenantCode) throws ApiException;
	
	/**
	 * 活动消息发送
	 * @param tenantCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "mns.ser.sendPromotionDomain", name = "活动消息发送", paramStr = "tenantCode", description = "活动消息发送")
	public String sendPromotionDomain(String tenantCode) throws ApiException;
	
	
	/**
	 * 商品消息发送
	 * @param rsOrdsku
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "mns.ser.sendGoodsDomain", name = "补货消息发送", paramStr = "rsOrdsku", description = "用户消息发送")
	public String sendGoodsDomain(RsOrdsku rsOrdsku) throws ApiException;
	
	/**
	 * 领劵消息发送查询
	 * @param tenantCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "mns.ser.queryCouponDomain", name = "补货消息发送", paramStr = "tenantCode", description = "用户消息发送")
	public List<PmUserCouponReDomain> queryCouponDomain(String tenantCode) throws ApiException;

	/**
	 * 活动消息发送查询
	 * @param tenantCode
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "mns.ser.queryPromotionDomain", name = "补货消息发送", paramStr = "tenantCode", description = "用户消息发送")
	public List<PmPromotionReDomain> queryPromotionDomain(String tenantCode) throws ApiException;
	
}
