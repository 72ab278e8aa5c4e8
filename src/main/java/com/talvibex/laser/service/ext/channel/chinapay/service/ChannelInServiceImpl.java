/*
 * Builds the ChinaPay gateway payment form for the front end. httpInvoke checks the request and
 * fills the request data with the order number, date, time, amount in cents, notify and return
 * URLs and client IP, taken from the clear record, its extension JSON and the config. It then has
 * the channel's sign service sign that data, and returns the form that ChinaPayUtils.buildRequest
 * renders to post to the API URL. main builds a fixed parameter map and signs it with a SecssUtil
 * from ChinaPayUtils.cpConfig, initialising the config when the entry is missing. It then prints
 * the resulting form.
 */
package com.talvibex.laser.service.ext.channel.chinapay.service;

import com.chinapay.secss.SecssConstants;
import com.chinapay.secss.SecssUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.chinapay.ChinaPayConstants;
import com.talvibex.laser.service.ext.channel.chinapay.util.ChinaPayUtils;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelInBaseService;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * ChinaPay 网关支付,生成前台提交的表单
 */
public class ChannelInServiceImpl extends ChannelInBaseService {
	/**
	 * Resolves to cmc.ChannelInBaseService.hdbChinaPay; the first log in httpInvoke appends its
	 * suffix with no dot.
	 */
	public static final String CODE = "cmc.ChannelInBaseService".concat(".").concat("hdbChinaPay");

	@Override
	public String getFchannelCode() {
		return ChinaPayConstants.CHANNEL_CODE;
	}

	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {
		logger.error(CODE + "httpInvoke.in.channelRequest", JsonUtil.buildNormalBinder().toJson(null == channelRequest ? null : channelRequest.getCmChannelClear()));
		// A null request or an empty config fails with code CODE.in.null before any field is read.
		if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty()) {
			logger.error(CODE + ".in.channelRequest", JsonUtil.buildNormalBinder().toJson(null == channelRequest ? null : channelRequest.getCmChannelClear()));
			throw new ApiException(CODE + ".in.null", "param is null");
		}
		// The API URL is the form's target, so a missing URL is rejected as well.
		if (null == channelRequest || null == channelRequest.getCmFchannelApi()
				|| null == channelRequest.getCmFchannelApi().getFchannelApiUrl()) {
			logger.error(CODE + ".in.channelRequest", JsonUtil.buildNormalBinder().toJson(null == channelRequest ? null : channelRequest.getCmChannelClear()));
			throw new ApiException(CODE + ".in.httpInvoke.channelRequest");
		}
		String fchannelApiUrl = channelRequest.getCmFchannelApi().getFchannelApiUrl();
		Map<String, String> configMap = channelRequest.getConfigMap();
		// client_ip for RemoteAddr comes from the clear record's extension JSON, not from the
		// config.
		Map<String, String> exmap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(channelRequest.getCmChannelClear().getExtension(),
				String.class, String.class);
		//价格单位转换
		Integer contractMoney = channelRequest.getCmChannelClear().getOrderAmount().multiply(new BigDecimal("100")).intValue();
		// Date and time both come from gmtCreate, e.g. 2023-05-09 10:21:45 gives TranDate 20230509
		// and TranTime 102145.
		Date contractDate = channelRequest.getCmChannelClear().getGmtCreate();
		channelRequest.getRequestData().put("MerOrderNo", channelRequest.getCmChannelClear().getChannelClearSeqno());
		channelRequest.getRequestData().put("TranDate", DateUtils.getDateString(contractDate,"yyyyMMdd"));
		channelRequest.getRequestData().put("TranTime", DateUtils.getDateString(contractDate,"HHmmss"));
		channelRequest.getRequestData().put("OrderAmt", String.valueOf(contractMoney));
		channelRequest.getRequestData().put("MerBgUrl", configMap.get("notify_url"));
		channelRequest.getRequestData().put("MerPageUrl", configMap.get("return_url"));
		channelRequest.getRequestData().put("RemoteAddr", exmap.get("client_ip"));
		// Signing runs after every field is put, so the signature covers them; a field put after
		// this line would be left unsigned.
		getChannelSignService().sign(channelRequest);
		String buildRequest = ChinaPayUtils.buildRequest(channelRequest.getRequestData(), fchannelApiUrl, "post", "确定");
		return buildRequest;
	}
	
	public static void main(String[] args) { 
		HashMap<String, String> paramMap = new HashMap<>();
		Date date = null;
		try {
			date = DateUtils.parseDate("2023-05-09 10:21:45", "yyyy-MM-dd HH:mm:ss");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String contractMoney = "1";
		String remark = "Test";
		String goodsStr = "DemoTestGoods";
		String MerPageUrl = "http://baidu.com";
		String MerBgUrl = "http://baidu.com";
		String remoteIP = "203.0.113.10";
		paramMap.put("Version", "20140728");
		paramMap.put("AccessType", "0");
		paramMap.put("MerId", "MER_ID_PLACEHOLDER");
		paramMap.put("MerOrderNo", "DemoTest0001".trim());
		paramMap.put("TranDate",String.valueOf(DateUtils.getDateString(date,"yyyyMMdd")));
		paramMap.put("TranTime",String.valueOf(DateUtils.getDateString(date,"HHmmss")));
		paramMap.put("OrderAmt",String.valueOf(contractMoney));
		paramMap.put("BusiType", String.valueOf("0001"));
		paramMap.put("CurryNo", "CNY");
		paramMap.put("CommodityMsg", goodsStr.trim());
		paramMap.put("MerResv", remark.trim());
		paramMap.put("MerBgUrl",MerBgUrl);
		paramMap.put("MerPageUrl",MerPageUrl);
		paramMap.put("RemoteAddr",remoteIP);
		//init加签

		//MerId
		SecssUtil secssUtil = ChinaPayUtils.cpConfig.get("MER_ID_PLACEHOLDER");
		// If the merchant entry is still missing after initCPconfig, main returns without signing
		// or printing.
		if (null == secssUtil) {
			ChinaPayUtils.initCPconfig("2020063000000001",
					"MER_ID_PLACEHOLDER#/home/user/dev/payment-channel/src/main/resources/MER_ID_PLACEHOLDER.properties");
			secssUtil = ChinaPayUtils.cpConfig.get("MER_ID_PLACEHOLDER");
			if (null == secssUtil) {
				return;
			}
		}
		secssUtil.sign(paramMap);
		// A failed sign only prints a message; the run continues and adds whatever getSign
		// returns.
		if (!SecssConstants.SUCCESS.equals(secssUtil.getErrCode())) {
			System.out.println("FAIL!!!!");
		}
		String signature = secssUtil.getSign();
		paramMap.put("Signature", signature);
		String buildRequest = ChinaPayUtils.buildRequest(paramMap, "frontPayUrl", "post", "确定");
		
		System.out.println(buildRequest); 
	}
	
}
