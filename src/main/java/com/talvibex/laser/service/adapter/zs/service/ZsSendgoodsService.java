/*
 * Declares the goods-sending operations exposed through ApiService and ApiMethod. Each method has
 * an api code, and paramStr names its parameters in declaration order, so renaming or reordering a
 * parameter needs the same change in paramStr. Every method returns a String and may throw
 * ApiException.
 */
package com.talvibex.laser.service.adapter.zs.service;

import com.talvibex.laser.service.adapter.zs.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.adapter.zs.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

@ApiService(id = "zsSendgoodsService", name = "发货单对接", description = "发货单对接服务")
public interface ZsSendgoodsService {

	/**
	 * paramStr names a single parameter, so the whole domain object is the one argument.
	 */
	@ApiMethod(code = "zs.sendgoods.sendSaveSendgoods", name = "同步发货信息", paramStr = "sgSendgoodsDomain", description = "同步发货信息")
	String sendSaveSendgoods(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException;

	/**
	 * Has the same parameter list as sendGoodsCancelSendgoods; only the api code and names set the
	 * two apart.
	 */
	@ApiMethod(code = "zs.sendgoods.sendUpdateSendgoodsStateByCode", name = "同步取消订单", paramStr = "tenantCode,sendgoodsCode,userCode,userName,sendgoodsRemark", description = "同步取消订单")
	String sendUpdateSendgoodsStateByCode(String tenantCode, String sendgoodsCode, String userCode, String userName, String sendgoodsRemark) throws ApiException;

	@ApiMethod(code = "zs.sendgoods.sendGoodsCancelSendgoods", name = "取消订单", paramStr = "tenantCode,sendgoodsCode,userCode,userName,sendgoodsRemark", description = "取消订单")
	String sendGoodsCancelSendgoods(String tenantCode, String sendgoodsCode, String userCode, String userName, String sendgoodsRemark) throws ApiException;

	/**
	 * The parameter spelling goodsReceiptArrdess must stay equal in paramStr and in the signature.
	 */
	@ApiMethod(code = "zs.sendgoods.sendGoodsGetadressInfo", name = "APP获取地址信息", paramStr = "tenantCode,memberBcode,goodsReceiptArrdess", description = "APP获取地址信息")
	String sendGoodsGetadressInfo(String tenantCode, String memberBcode, String goodsReceiptArrdess) throws ApiException;

	/**
	 * Takes the log entry as one domain object, named alone in paramStr.
	 */
	@ApiMethod(code = "zs.sendgoods.sendSaveSendgoodsLog", name = "APP通知日志接口", paramStr = "sgSendgoodsLogDomain", description = "APP通知日志接口")
	String sendSaveSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain) throws ApiException;

}
