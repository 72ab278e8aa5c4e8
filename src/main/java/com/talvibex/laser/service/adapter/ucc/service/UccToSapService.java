package com.talvibex.laser.service.adapter.ucc.service;

import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

/**
 *sap接口对接
 */
@ApiService(id = "uccToSapService", name = "ucc to sap", description = "ucc to sap")
public interface UccToSapService {
	
	/**
	 * 保存库存和商品价格
	 * @param receiveJson
	 * @throws ApiException
	 */
	@ApiMethod(code = "omns.ucc.saveSkuPriceAndInventory", name = "保存库存和商品价格", paramStr = "receiveJson,tenantCode",description = "保存库存和商品价格")
	String saveSkuPriceAndInventory(String receiveJson,String tenantCode)throws ApiException;
	
	
	/**
	 * 销售退款接口
	 * @param ocRefundReDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "omns.ucc.salesRefund", name = "销售退款",paramStr = "ocRefundReDomain",description = "销售退款")
	String salesRefund(OcRefundReDomain ocRefundReDomain)throws ApiException;
	
	
	/**
	 * 销售退货接口
	 * @param ocRefundReDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "omns.ucc.returnGoods", name = "销售退货",paramStr = "ocRefundReDomain",description = "销售退货")
	String returnGoods(OcRefundReDomain ocRefundReDomain)throws ApiException;
	
	
	
	/**
	 * 会员同步服务
	 * @param umUser
	 * @param umUserinfo
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "omns.ucc.membercreat", name = "会员同步",paramStr = "umUser,umUserinfo", description = "会员同步服务")
	String memberCreat(UmUser umUser,UmUserinfo umUserinfo)throws ApiException;
	
	/**
	 * 发货单回传
	 * @param json
	 * @param sequenceID
	 * @param tenantCode
	 * @param token
	 * @throws ApiException
	 */
	@ApiMethod(code = "omns.sap.saDelivery", name = "发货单回传", paramStr = "json,sequenceID,tenantCode,token", description = "发货单回传")
	void saDelivery(String json,Integer sequenceID,String tenantCode,String token)throws ApiException;
	
	
	/**
	 * 获取物料主数据
	 * @param json
	 * @param sequenceID
	 * @param token
	 * @param flag
	 * @throws ApiException
	 */
	@ApiMethod(code = "omns.sap.getCommodity", name = "物料主数据", paramStr = "json,sequenceID,token,tenantCode,flag",description = "获取物料主数据")
	void getCommodity(String json,Integer sequenceID,String token,String tenantCode,String flag)throws ApiException;
	
	
	/**
	 * 退货单状态更新
	 * @param json
	 * @param sequenceID
	 * @param token
	 * @throws ApiException
	 */
	@ApiMethod(code = "omns.sap.salesReturnStatusReturn", name = "退货单状态更新", paramStr = "json,sequenceID,token,tenantCode", description = "退货单状态更新")
	void salesReturnStatusReturn(String json,Integer sequenceID,String token,String tenantCode)throws ApiException;
	
	
	/**
	 * 发货单状态更新
	 * @param json
	 * @param sequenceID
	 * @param token
	 * @throws ApiException
	 */
	@ApiMethod(code = "omns.sap.saDeliveryStatusUpdate", name = "发货单状态更新", paramStr = "json,sequenceID,token,tenantCode", description = "发货单状态更新")
	void saDeliveryStatusUpdate(String json,Integer sequenceID,String token,String tenantCode)throws ApiException;
	
	
	
	/**
	 * 订单完成推送
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "omns.sap.saOrderCompletion", name = "订单完成推送",paramStr = "ocContractDomain", description = "订单完成推送")
	String saOrderCompletion(OcContractDomain ocContractDomain)throws ApiException;

}
