/*
 * Sends a request to the bank's open API through its SDK client. send looks up a client
 * configuration path for the channel and fills in the sequence number, transaction time,
 * transaction code and merchant fields on the caller's JSON body. It then invokes the named
 * interface, logging the request and the response. getPath reads a JSON list of channel-to-path
 * entries from a remote setting and picks the entry for the channel.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.util;

import com.alibaba.fastjson.JSONObject;
import com.pingan.openbank.api.sdk.client.ApiClient;
import com.pingan.openbank.api.sdk.common.http.HttpResult;
import com.pingan.openbank.api.sdk.entity.SdkRequest;
import com.pingan.openbank.api.sdk.exception.OpenBankSdkException;
import com.talvibex.laser.service.ext.channel.pinganbank.domain.PropetiesDomain;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

public class PinganSdkUtils {
	
	protected static final SupperLogUtil logger = new SupperLogUtil(PinganSdkUtils.class);

	public static HttpResult send(JSONObject jsonObject,String txnCode,String serviceId,String channelCode,Map<String, String> configMap) throws OpenBankSdkException {
		
		String path = getPath(channelCode);
		
		// When no path is configured for the channel, nothing is sent and the caller receives null
		// rather than an exception.
		if(StringUtils.isBlank(path)) {
			return null;
		}
		
	    ApiClient apiClient = ApiClient.getInstance(path);
	    
	    // 生成流水号
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
	    // The sequence number is the 14-digit timestamp followed by an unpadded random number from
	    // 0 to 99999998, so its length varies, e.g. 20240101120000 plus 42 gives 16 digits.
	    if(jsonObject.get("CnsmrSeqNo")==null) {
	    	Random rand = new Random();
	    	String pattern = sdf.format(new Date())+"" + rand.nextInt(99999999);
	    	jsonObject.put("CnsmrSeqNo",pattern);// 消费方流水号
	    }else {
	    	jsonObject.put("CnsmrSeqNo",jsonObject.get("CnsmrSeqNo"));
	    }
	    
	    
	    // 交易时间 
	    if(jsonObject.get("TxnTime")==null) {
	    	jsonObject.put("TxnTime", sdf.format(new Date()));
	    }else {
	    	jsonObject.put("TxnTime", jsonObject.get("TxnTime"));
	    }
	    jsonObject.put("TxnCode", txnCode);             //交易代码
	    
	    // These config values always overwrite any caller-supplied fields of the same name, and a
	    // missing key puts null.
	    jsonObject.put("MrchCode", configMap.get("MrchCode")); //商户号
	    jsonObject.put("TxnClientNo", configMap.get("TxnClientNo")); //交易客户号
	    jsonObject.put("FundSummaryAcctNo", configMap.get("FundSummaryAcctNo")); // 归集账户

		SdkRequest sdkRequest = new SdkRequest();
	    sdkRequest.setInterfaceName(serviceId);
	    sdkRequest.setBody(jsonObject);
	    logger.info("PinganSdkUtils.send.invoke.req", JsonUtil.buildNormalBinder().toJson(sdkRequest));
		HttpResult httpResult = (HttpResult) apiClient.invoke(sdkRequest);
	    logger.info("PinganSdkUtils.send.invoke.res", JsonUtil.buildNormalBinder().toJson(httpResult));
		return httpResult;
	}
	
	public static String getPath(String channelCode) {
		// The remote value is expected to be a JSON array of PropetiesDomain entries, each holding
		// a channel code and a path.
		String remotMap = SupDisUtil.getRemotMap("DdFalgSetting-key", "728243877368496147-pingan-propertiesPath");
		if(StringUtils.isBlank(remotMap)) {
			logger.error("PinganSdkUtils.send.remotMap.isnull", "key==="+remotMap);
			return null;
		}
		
		List<PropetiesDomain> jsonToList = JsonUtil.buildNonDefaultBinder().getJsonToList(remotMap, PropetiesDomain.class);
		
		if(CollectionUtils.isEmpty(jsonToList)) {
			logger.error("PinganSdkUtils.send.jsonToList.isnull", "key==="+remotMap);
			return null;
		}
		
		List<PropetiesDomain> collect = jsonToList.stream().filter(u -> u.getChannelCode().equals(channelCode)).collect(Collectors.toList());
		
		if(CollectionUtils.isEmpty(collect)) {
			logger.error("PinganSdkUtils.send.collect.isnull", "key==="+remotMap);
			return null;
		}
		
		// If several entries share the channel code, only the first one in list order is used.
		return collect.get(0).getPath();

	}
	

	
}
