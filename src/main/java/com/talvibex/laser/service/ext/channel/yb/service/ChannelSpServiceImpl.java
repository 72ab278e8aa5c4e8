/*
 * Sends a split-payment (divide) request to the Yeepay YOP gateway under the channel code "yb".
 * httpInvoke checks the ChannelRequest and reads appKey, merchantNo, parentMerchantNo and hmacKey
 * from its config map. It takes the order ids from the clearing record and the amount and request
 * id from the request data. It then signs the divide fields with HmacUtils, posts to a fixed REST
 * path and returns the "status" field of the result. main sends one such request built from
 * literal values and prints the outcome.
 */
package com.talvibex.laser.service.ext.channel.yb.service;

import com.yeepay.g3.sdk.yop.client.YopRequest;
import com.yeepay.g3.sdk.yop.client.YopResponse;
import com.yeepay.g3.sdk.yop.client.YopRsaClient;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelSpBaseService;
import com.talvibex.laser.service.ext.channel.yb.util.HmacUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.io.IOException;
import java.util.Map;

public class ChannelSpServiceImpl extends ChannelSpBaseService{
	@Override
	public String getFchannelCode() {
		return "yb";
	}
	
	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {
		// A null request or a null or empty config map fails first, since every credential read
		// below comes from that map.
		if (null == channelRequest
				|| null == channelRequest.getConfigMap()
				|| channelRequest.getConfigMap().isEmpty()) {
			logger.error("cmc.ChannelSpBaseService.sign.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
			throw new ApiException("cmc.ChannelSpBaseService.sign.null", "");
		}
		// The channel API and its URL must also be present, or an ApiException is thrown before
		// any request is built.
		if (null == channelRequest
				|| null == channelRequest.getCmFchannelApi()
				|| null == channelRequest.getCmFchannelApi().getFchannelApiUrl()) {
			logger.error("cmc.ChannelSpBaseService.httpInvoke.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
			throw new ApiException("cmc.ChannelSpBaseService.httpInvoke.channelRequest");
		}
		/**获取业务数据**/
		Map<String,String> requestData = channelRequest.getRequestData();

		logger.error("cmc.ChannelSpBaseService.httpInvoke.ChannelSpServiceImpl","divide begin : ...");
		String appKey = (String) channelRequest.getConfigMap().get("appKey");
		String merchantNo = (String) channelRequest.getConfigMap().get("merchantNo");//商户号
		String parentMerchantNo = (String) channelRequest.getConfigMap().get("parentMerchantNo");//父商户号

		// orderId is the original transaction's sequence number from the clearing record, and
		// uniqueOrderNo below is that record's original bank sequence.
		String orderId = channelRequest.getCmChannelClear().getChannelClearOldseqno();//源交易订单号
		YopRequest request = new YopRequest(appKey);
		request.addParam("parentMerchantNo",parentMerchantNo);
		request.addParam("merchantNo",merchantNo);
		request.addParam("orderId",orderId);
		request.addParam("uniqueOrderNo",channelRequest.getCmChannelClear().getOrderOldbankseq());//填写父商户号交易流水号
		request.addParam("amount",requestData.get("amount"));//本次分账金额

		//分账明细
		String ledgerNo = "10028627374";//接收分账金额标识或者手机号标识
		String ledgerName = "子商户74";// 接收分账金额标识名
		String param = "[{\"ledgerNo\":\"" + ledgerNo + "\",\"ledgerName\":\"" + ledgerName + "\", \"amount\":\"" + requestData.get("amount") + "\"}]";
		request.addParam("divideDetail",param);

		request.addParam("divideRequestId",requestData.get("divideRequestId"));//父商户号自己生成
		request.addParam("divideDetail",requestData.get("divideDetail"));//分账明细
		request.addParam("isUnfreezeResidualAmount","FALSE");//分账完成是否自动解冻

		//签名值计算，注意选择分账Hmac
		String hmacKey = (String) channelRequest.getConfigMap().get("hmacKey");
		// The signature covers only the divideHmac fields, in this order: parentMerchantNo,
		// merchantNo, orderId, uniqueOrderNo, divideRequestId; amount and divideDetail are sent
		// unsigned. The signature must be computed after those five params are added, and hmac is
		// added last so it is not part of its own input.
		request.addParam("hmac", HmacUtils.hmac(request.getParams(), HmacUtils.divideHmac,hmacKey));
		logger.error("cmc.ChannelSpBaseService.httpInvoke.ChannelSpServiceImpl",request);
		// status stays null when the post throws IOException, so a null return covers both a
		// failed post and a result without "status"; other exceptions propagate to the caller.
		String status = null;
		try {
			YopResponse response = YopRsaClient.post("/rest/v1.0/sys/trade/divide", request);
			Map<String, String> result =(Map<String, String>) response.getResult();
			status = result.get("status");
			logger.error("cmc.ChannelSpBaseService.httpInvoke.ybDivide", response);
		}catch (IOException e) {
			logger.error("ChannelSpServiceImpl.httpInvoke.ybDivide.error", e); //分账失败
		}
		return status;
	}

	/**
	 * Runs the same divide call on its own, with literal merchant, order and key values. The 0.01
	 * amount is a double concatenated into the JSON as "0.01". Unlike httpInvoke, it catches every
	 * Exception and prints it.
	 */
	public static void main(String[] args) {
		String orderId = "order_1619335278153";
		String uniqueOrderNo = "1001202104250000002207185296";


		YopRequest request = new YopRequest("YOUR_APP_KEY");
		request.addParam("parentMerchantNo","10028627373");//父商户号
		request.addParam("merchantNo","10028627374");//子商户号
		request.addParam("orderId",orderId);//订单号
		request.addParam("uniqueOrderNo",uniqueOrderNo);//父商户号交易流水号
		request.addParam("divideRequestId","divide_0425_005");//父商户号自己生成

		//分账明细
		String ledgerNo = "10028627374";//接收分账金额标识或者手机号标识
		String ledgerName = "子商户74";// 接收分账金额标识名
		String param = "[{\"ledgerNo\":\"" + ledgerNo + "\",\"ledgerName\":\"" + ledgerName + "\", \"amount\":\"" + 0.01 + "\"}]";
		request.addParam("divideDetail",param);
		request.addParam("isUnfreezeResidualAmount","FALSE");//分账完成是否自动解冻

		//签名值计算
		request.addParam("hmac", HmacUtils.hmac(request.getParams(), HmacUtils.divideHmac ,"YOUR_HMAC_KEY"));

		try {
			YopResponse response = YopRsaClient.post("/rest/v1.0/sys/trade/divide", request);
			Map<String, String> result =(Map<String, String>) response.getResult();
			String status = result.get("status");//success
			System.out.println(status);
			System.out.println(response.toString());
		} catch (Exception e) {
			System.err.println("Exception when calling YopRsaClient.post");
			e.printStackTrace();
		}
	}
	
}
