/*
 * Declares the four operations exposed under the service id hwSaasService, each bound through
 * @ApiMethod to a code and a paramStr list of argument names. Every method returns its answer as a
 * String.
 */
package com.talvibex.laser.service.hw.saas.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * Cloud marketplace: its product (instance) requests, licence activation and heartbeat, licence
 * state changes.
 */
@ApiService(id = "hwSaasService", name = "云市场", description = "云市场实例与许可")
public interface HwSaasService extends BaseService {

	/**
	 * paramStr lists all 27 parameter names in the signature's order; keep the two in step when
	 * either changes. timeStamp and authToken carry the names TokenUtils.verificationRequestParams
	 * reads from its parameter map.
	 */
	@ApiMethod(code = "hw.saas.productInterface", name = "商品实例接口", paramStr = "instanceId,activity,customerId,customerName,userId,userName,mobilePhone,email,businessId,orderId,skuCode,productId,testFlag,trialFlag,expireTime,chargingMode,saasExtendParams,amount,diskSize,bandWidth,periodType,periodNumber,orderAmount,provisionType,acceptanceTime,timeStamp,authToken", description = "新购、续费、过期、释放、升级实例")
	String productInterface(String instanceId, String activity, String customerId, String customerName, String userId,
			String userName, String mobilePhone, String email, String businessId, String orderId, String skuCode,
			String productId, String testFlag, String trialFlag, String expireTime, String chargingMode,
			String saasExtendParams, Integer amount, Integer diskSize, Integer bandWidth, String periodType,
			Integer periodNumber, BigDecimal orderAmount, Integer provisionType, String acceptanceTime,
			String timeStamp, String authToken) throws IOException;

	@ApiMethod(code = "hw.saas.activate", name = "激活许可", paramStr = "hwActiveCode,tmsceneId", description = "激活许可")
	String activate(String hwActiveCode, Long tmsceneId);

	@ApiMethod(code = "hw.saas.heartbeat", name = "许可心跳", paramStr = "tenantCode,tmsceneId", description = "许可心跳")
	String heartbeat(String tenantCode, Long tmsceneId);

	/**
	 * signature, timestamp and nonce are the three values IsvProduceAPI.verifySignature checks
	 * against a request body; unlike the other methods this one declares the broad Exception.
	 */
	@ApiMethod(code = "hw.saas.modifyState", name = "许可状态变更", paramStr = "signature,timestamp,nonce,resStream", description = "许可状态变更")
	String modifyState(String signature, String timestamp, String nonce, String resStream) throws Exception;
}
