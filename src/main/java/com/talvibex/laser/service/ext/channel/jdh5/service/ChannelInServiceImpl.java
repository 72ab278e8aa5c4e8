/*
 * Places a JD H5 cashier payment for one clearing record and returns the cashier page URL. The
 * channel config map supplies agent_code, success_url, mer_id and notify_url, and also builds the
 * SDK client through JDSDKConfig. Two calls run in order: accept-order, then get-url. The get-url
 * request needs the tradeOrderNo that the first response returns. A non-"00000" code from either
 * call, or any exception, ends in an ApiException.
 */
package com.talvibex.laser.service.ext.channel.jdh5.service;

import com.jddglobal.open.client.JddClient;
import com.jddglobal.open.request.TrademCashierAcceptOrderRequest;
import com.jddglobal.open.request.TrademCashierGeturlRequest;
import com.jddglobal.open.response.TrademCashierAcceptOrderResponse;
import com.jddglobal.open.response.TrademCashierGeturlResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.com.service.ChannelInBaseService;
import com.talvibex.laser.service.ext.channel.jdh5.JDPayH5Constants;
import com.talvibex.laser.service.ext.channel.jdh5.config.JDSDKConfig;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.RoundingMode;

public class ChannelInServiceImpl extends ChannelInBaseService {
	private static final String CODE = "jdh5.ChannelInServiceImpl";

	@Override
	public String getFchannelCode() {
		return JDPayH5Constants.CHANNEL_CODE;
	}

	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {
		// The record is logged before validation, and a null request logs null instead of throwing
		// here.
		logger.error(CODE + ".httpInvoke.channelRequest.param", JsonUtil.buildNonDefaultBinder().toJson(null == channelRequest ? null : channelRequest.getCmChannelClear()));
		// Rejects a null request, a null or empty config map, or a missing clearing record before
		// any config key is read.
		if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty() || null == channelRequest.getCmChannelClear()) {
			logger.error(CODE + ".channelRequest.param", JsonUtil.buildNonDefaultBinder().toJson(channelRequest));
			throw new ApiException(CODE + ".channelRequest.param is null");
		}
		CmChannelClear cmChannelClear = channelRequest.getCmChannelClear();
		String agentCode = channelRequest.getConfigMap().get("agent_code");
		String success_url = channelRequest.getConfigMap().get("success_url");// 前台跳转地址
		String mer_id = channelRequest.getConfigMap().get("mer_id");
		String notifyUrl = channelRequest.getConfigMap().get("notify_url");
		// All four keys must be non-blank, because each one is sent to JD in one of the two
		// requests.
		if(StringUtils.isBlank(agentCode) || StringUtils.isBlank(success_url) || StringUtils.isBlank(mer_id) || StringUtils.isBlank(notifyUrl)){
			logger.error(CODE, "代理商编码和前台跳转地址不能为空,检查(cm_fChannel_config)配置");
			throw new ApiException(CODE, "必要配置为空");
		}
		TrademCashierAcceptOrderRequest trademCashierAcceptOrderRequest = new TrademCashierAcceptOrderRequest();
		// The clearing sequence number is sent as both the platform serial and the merchant order
		// number, and the get-url request repeats that pairing.
		trademCashierAcceptOrderRequest.setPlatformSerialNo(cmChannelClear.getChannelClearSeqno()); // 平台流水号（订单号/退款单号）
		trademCashierAcceptOrderRequest.setMerchantOrderNo(cmChannelClear.getChannelClearSeqno()); // 商户订单号
		trademCashierAcceptOrderRequest.setAgentCode(agentCode); // 服务商分账号 agent_code 服务商号
		trademCashierAcceptOrderRequest.setPlatformMerchantId(mer_id); // 商户编号（平台商户号）
		trademCashierAcceptOrderRequest.setPlatformUserId(cmChannelClear.getOpuserCode()); // 用户id（平台用户id）
		// The amount is rounded to two decimals half-up. For example, 12.345 becomes 12.35 and
		// 12.344 becomes 12.34.
		trademCashierAcceptOrderRequest.setOrderAmount(cmChannelClear.getOrderAmount().setScale(2, RoundingMode.HALF_UP)); // 订单金额
		trademCashierAcceptOrderRequest.setPlatformUserName(cmChannelClear.getBusinessOrderno()); // 商品标题
		trademCashierAcceptOrderRequest.setNotifyUrl(notifyUrl); // 后台回调地址
		try {
			//获取SDK配置信息
			JDSDKConfig jdsdkConfig = new JDSDKConfig(channelRequest.getConfigMap());
			JddClient jddClient = jdsdkConfig.jddClient;
			//下单
			logger.info(CODE+".京东H5支付请求.param", JsonUtil.buildNonDefaultBinder().toJson(trademCashierAcceptOrderRequest));
			// The SDK call uses the client that JDSDKConfig built from the same config map.
			TrademCashierAcceptOrderResponse httpEntity = jddClient.execute(trademCashierAcceptOrderRequest);
			logger.info(CODE+".京东H5支付请求返回.param", JsonUtil.buildNonDefaultBinder().toJson(httpEntity));
			// Only "00000" counts as success. On any other code the response message goes into the
			// ApiException, and the catch below wraps it again.
			if(!"00000".equals(httpEntity.getCode())){
				logger.error(CODE + ".京东H5支付预下单失败", JsonUtil.buildNonDefaultBinder().toJson(httpEntity));
				throw new ApiException(CODE + ".ex", httpEntity.getMsg());
			}
			//调用获取收银台地址API
			TrademCashierGeturlRequest trademCashierGeturlRequest = new TrademCashierGeturlRequest();
			trademCashierGeturlRequest.setAgentCode(agentCode);// 服务商分账号 agent_code 服务商号
			trademCashierGeturlRequest.setPlatformMerchatId(mer_id);// 商户编号 平台商户号
			trademCashierGeturlRequest.setPlatformUserId(cmChannelClear.getOpuserCode());// 用户id
			trademCashierGeturlRequest.setPlatformUserName(cmChannelClear.getBusinessOrderno());// 用户名
			trademCashierGeturlRequest.setPlatformSerialNo(cmChannelClear.getChannelClearSeqno  ()); // 平台流水号（订单号/退款单号）
			trademCashierGeturlRequest.setMerchantOrderNo(cmChannelClear.getChannelClearSeqno  ()); // 商户订单号
			trademCashierGeturlRequest.setAgentUserRole(0);// 代理用户角色 ，0:用户注册 ，1:商户注册 ，2:内部交易
			trademCashierGeturlRequest.setTradeType(1);//是否内部交易 0：内部交易1：外部交易
			// This links the cashier URL to the order just accepted. A failed first call never
			// reaches this line because of the code check.
			trademCashierGeturlRequest.setTradeOrderNo(httpEntity.getData().getTradeOrderNo());//收银台订单号
			// The business order number is appended with no separator, so success_url must end
			// exactly where that number belongs.
			trademCashierGeturlRequest.setSuccessUrl(success_url+cmChannelClear.getBusinessOrderno());// 前台回跳地址
			logger.info(CODE+".getUrl.param", JsonUtil.buildNonDefaultBinder().toJson(trademCashierGeturlRequest));
			TrademCashierGeturlResponse trademCashierGeturlResponse = jddClient.execute(trademCashierGeturlRequest);
			logger.info(CODE+".getUrl.result", JsonUtil.buildNonDefaultBinder().toJson(trademCashierGeturlResponse));
			if(!"00000".equals(trademCashierGeturlResponse.getCode())){
				logger.error(CODE + ".京东H5预下单返回失败", JsonUtil.buildNonDefaultBinder().toJson(trademCashierGeturlResponse));
				throw new ApiException(CODE + ".ex", trademCashierGeturlResponse.getMsg());
			}
			return trademCashierGeturlResponse.getData().getTradeUrl();
		} catch (Exception e) {
			// Every failure in the try block lands here, including the ApiExceptions thrown above,
			// and is rethrown with the original as its cause.
			throw new ApiException(CODE+"京东Pay请求异常.ex", e);
		}
	}
}
