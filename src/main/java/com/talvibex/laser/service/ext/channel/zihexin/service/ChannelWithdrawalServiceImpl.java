/*
 * Routes withdrawal-channel calls by their channel API code to one of nine operations: balance,
 * large-order query and cancel, withdrawal apply and result, fund detail, in-platform transfer and
 * its result, and reconciliation file download. Each operation runs through a pair of methods. A
 * wrapper pulls the request's config map and turns any exception into an ApiException. A builder
 * merges agentNum from that config with business fields from the caller's map. Every builder posts
 * its map as JSON to WITHDRAWAL_URL plus its path, signed with the config's secretKey and
 * accesskey, and returns the raw answer text, or null when the HTTP call failed; transferApply
 * alone reduces it to "success" or "error".
 */
package com.talvibex.laser.service.ext.channel.zihexin.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelWithdrawalBaseService;
import com.talvibex.laser.service.ext.channel.zihexin.ZihexinConstants;
import com.talvibex.laser.service.ext.channel.zihexin.util.HttpClientUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ChannelWithdrawalServiceImpl extends ChannelWithdrawalBaseService {
    /**
     * Prefix of this class's log keys and ApiException codes. The path fields below are both
     * appended to WITHDRAWAL_URL and passed alone as the signing path, and the
     * cmc.channelWithdrawal.* fields are the channel API codes that retrunParam matches.
     */
    public static final String SYS_CODE = "cmc.ChannelWithdrawalServiceImpl";
    
    //零钱余额查询
    private static String balance = "/agent/account/balance/query";
    //零钱大额交易订单查询
    private static String orderGuery = "/v3/order/query";
    //零钱通交易取消
    private static String orderCancel = "/v2/agent/order/cancel";
    //零钱通提现
    private static String withdrawal = "/agent/cash/withdrawal/apply";
    //零钱通提现结果查询
    private static String withdrawalResult = "/agent/cash/withdrawal/result/query";
    //代理商账户资金明细查询
    private static String fundDetail = "/agent/deposit/fund/detail/query";
    //平台内转账
    private static String transfer = "/agent/transfer/account/apply";
    //平台内转账结果查询
    private static String transferResult = "/agent/cash/transfer/result/query";
    //对账文件下载
    private static String checkaccountfileDownload = "/v1/agent/checkaccountfile/download";
    
    //查询余额
    private static String querybalance = "cmc.channelWithdrawal.querybalance";
    //订单结果查询
    private static String orderGueryApi = "cmc.channelWithdrawal.orderGuery";
    //订单取消
    private static String orderCancelApi = "cmc.channelWithdrawal.orderCancel";
    //提现申请
    private static String withdrawalApply = "cmc.channelWithdrawal.withdrawalApply";
    //提现结果查询
    private static String withdrawalResultQuery = "cmc.channelWithdrawal.withdrawalResultQuery";
    //交易明细查询
    private static String fundDetailQuery = "cmc.channelWithdrawal.fundDetailQuery";
    //转账申请
    private static String transferApply = "cmc.channelWithdrawal.transferApply";
    //转账结果查询
    private static String transferResultQuery = "cmc.channelWithdrawal.transferResultQuery";
    //对账文件下载
    private static String checkaccountfileDownloadApi = "cmc.channelWithdrawal.checkaccountfileDownload";
    
    
    /**
     * Dispatches on the channel API code by exact, case-sensitive equals against the nine codes,
     * and returns the result of the first match. The request and map are logged as JSON first.
     * Example: a request with code cmc.channelWithdrawal.withdrawalApply reaches withdrawalApply
     * and returns the channel's answer text.
     */
    @Override protected Object retrunParam(ChannelRlRequest channelRequest, Map<String,Object> map){
		logger.error(SYS_CODE+".retrunParam.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
		logger.error(SYS_CODE+".retrunParam.map", JsonUtil.buildNormalBinder().toJson(map));
		
		// Both the app API code and the channel API code must be non-blank, or the call fails with
		// an ApiException carrying the fchannel API code. getCmFchannelApi() must be non-null
		// here, because it is dereferenced before any check.
		if (StringUtils.isBlank(channelRequest.getCmFchannelApi().getAppapiCode()) || StringUtils.isBlank(channelRequest.getChannelApiCode())) {
			throw new ApiException(SYS_CODE + ".send.apicode", channelRequest.getCmFchannelApi().getFchannelApiCode());

		}
		//查询余额
		if (querybalance.equals(channelRequest.getChannelApiCode())) {
			return querybalance(channelRequest, map);
		}
		//订单结果查询
		if (orderGueryApi.equals(channelRequest.getChannelApiCode())) {
			return orderGuery(channelRequest, map);
		}
		//订单取消
		if (orderCancelApi.equals(channelRequest.getChannelApiCode())) {
			return orderCancel(channelRequest, map);
		}
		//提现申请
		if (withdrawalApply.equals(channelRequest.getChannelApiCode())) {
			return withdrawalApply(channelRequest, map);
		}
		//提现结果查询
		if (withdrawalResultQuery.equals(channelRequest.getChannelApiCode())) {
			return withdrawalResultQuery(channelRequest, map);
		}
		//交易明细查询
		if (fundDetailQuery.equals(channelRequest.getChannelApiCode())) {
			return fundDetailQuery(channelRequest, map);
		}
		//转账申请
		if (transferApply.equals(channelRequest.getChannelApiCode())) {
			return transferApply(channelRequest, map);
		}
		//转账结果查询
		if (transferResultQuery.equals(channelRequest.getChannelApiCode())) {
			return transferResultQuery(channelRequest, map);
		}
		//对账文件下载
		if (checkaccountfileDownloadApi.equals(channelRequest.getChannelApiCode())) {
			return checkaccountfileDownload(channelRequest, map);
		}
		
		// A non-blank code that matches none of the nine operations is not an error: nothing is
		// sent and the caller gets null.
		return null;

	}
    /**
     * 查询余额
     * 
     * @param channelRequest
     * @param map
     * @return
     */
	private String querybalance(ChannelRlRequest channelRequest, Map<String, Object> map) {
		// Every wrapper has this shape: it reads the config map from the request and calls the
		// same-named builder. HttpClientUtil returns null instead of throwing, so the catch sees
		// faults raised while the request is built, such as a null map or config map, and rethrows
		// them as ApiException.
		try {
			Map<String, String> configMap = channelRequest.getConfigMap();
			return querybalance(map, configMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + "partnerCreate.e", e);
		}
	}

	/**
     * 大额交易订单查询
     * 
     * @param channelRequest
     * @param map
     * @return
     */
    private String orderGuery(ChannelRlRequest channelRequest, Map<String, Object> map) {
        try {
            Map<String, String> configMap = channelRequest.getConfigMap();
            return orderGuery(map, configMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + "partnerCreate.e", e);
        }
    }
    /**
     * 订单取消
     * 
     * @param channelRequest
     * @param map
     * @return
     */
    private String orderCancel(ChannelRlRequest channelRequest, Map<String, Object> map) {
    	try {
    		Map<String, String> configMap = channelRequest.getConfigMap();
    		return orderCancel(map, configMap);
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE + "partnerCreate.e", e);
    	}
    }
    /**
     * 零钱包 提现申请
     * 
     * @param channelRequest
     * @param map
     * @return
     */
    private String withdrawalApply(ChannelRlRequest channelRequest, Map<String, Object> map) {
        try {
            Map<String, String> configMap = channelRequest.getConfigMap();
            return withdrawalApply(map, configMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + "partnerCreate.e", e);
        }
    }
    /**
	 * 提现结果查询
	 * 
	 * @param channelRequest
	 * @param map
	 * @return
	 */
	private String withdrawalResultQuery(ChannelRlRequest channelRequest, Map<String, Object> map) {
		try {
			Map<String, String> configMap = channelRequest.getConfigMap();
			return withdrawalResultQuery(map, configMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + "partnerCreate.e", e);
		}
	}
	/**
     * 交易明细查询
     * 
     * @param channelRequest
     * @param map
     * @return
     */
    private String fundDetailQuery(ChannelRlRequest channelRequest, Map<String, Object> map) {
    	try {
    		Map<String, String> configMap = channelRequest.getConfigMap();
    		return fundDetailQuery(map, configMap);
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE + "partnerCreate.e", e);
    	}
    }
    /**
     * 平台内转账
     * 
     * @param channelRequest
     * @param map
     * @return
     */
    private String transferApply(ChannelRlRequest channelRequest, Map<String, Object> map) {
    	try {
    		Map<String, String> configMap = channelRequest.getConfigMap();
    		return transferApply(map, configMap);
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE + "partnerCreate.e", e);
    	}
    }
    /**
	 * 平台内转账结果查询
	 * 
	 * @param channelRequest
	 * @param map
	 * @return
	 */
	private String transferResultQuery(ChannelRlRequest channelRequest, Map<String, Object> map) {
		try {
			Map<String, String> configMap = channelRequest.getConfigMap();
			return transferResultQuery(map, configMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + "partnerCreate.e", e);
		}
	}
	/**
	 * 对账文件下载
	 * 
	 * @param channelRequest
	 * @param map
	 * @return
	 */
	private String checkaccountfileDownload(ChannelRlRequest channelRequest, Map<String, Object> map) {
		try {
			Map<String, String> configMap = channelRequest.getConfigMap();
			return checkaccountfileDownload(map, configMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + "partnerCreate.e", e);
		}
	}
    
    /**
	 * 查询余额
	 * 
	 * @param map
	 * @param configMap
	 * @return
	 */
	private String querybalance(Map<String, Object> map, Map<String, String> configMap) {
		// The merchant number comes from the caller's map and the agent number from channel
		// config. A key missing from either map is put as a null value, not left out.
		Map<String, Object> requestmap = new HashMap<String, Object>();
		requestmap.put("customerNum", map.get("customerNum"));//特约商户号
		requestmap.put("agentNum", configMap.get("agentNum"));//服务商号
		// The path is used twice: appended to WITHDRAWAL_URL to form the address, and passed alone
		// as the signing path. The HMAC therefore covers the path and the timestamp, but not the
		// host or the JSON body. Example: "/agent/account/balance/query" plus the timestamp is
		// what gets signed.
		return post(ZihexinConstants.WITHDRAWAL_URL + balance, requestmap, configMap.get("secretKey"), configMap.get("accesskey"), balance);
	}
	
	/**
	 * 大额交易订单查询
	 * 
	 * @param map
	 * @param configMap
	 * @return
	 */
	private String orderGuery(Map<String, Object> map, Map<String, String> configMap) {
		// Unlike the cancel call, the query also carries shopNum. All four fields are put
		// unconditionally, so missing caller keys become null entries.
		Map<String, Object> requestmap = new HashMap<String, Object>();
		requestmap.put("customerNum", map.get("customerNum"));//特约商户号
		requestmap.put("shopNum", map.get("shopNum"));
		requestmap.put("requestNum", map.get("requestNum"));//请求流水号
		requestmap.put("agentNum", configMap.get("agentNum"));
		return post(ZihexinConstants.WITHDRAWAL_URL + orderGuery, requestmap, configMap.get("secretKey"), configMap.get("accesskey"), orderGuery);
	}
    /**
	 * 订单取消
	 * 
	 * @param map
	 * @param configMap
	 * @return
	 */
	private String orderCancel(Map<String, Object> map, Map<String, String> configMap) {
		// The order is identified by customerNum plus requestNum; no shopNum is sent, unlike
		// orderGuery.
		Map<String, Object> requestmap = new HashMap<String, Object>();
		requestmap.put("agentNum", configMap.get("agentNum"));
		requestmap.put("customerNum", map.get("customerNum"));//特约商户号
		requestmap.put("requestNum", map.get("requestNum"));//请求流水号
		return post(ZihexinConstants.WITHDRAWAL_URL + orderCancel, requestmap, configMap.get("secretKey"), configMap.get("accesskey"), orderCancel);
	}
    /**
	 * 通用调用httpclient的post请求
	 * 
	 * @param url
	 * @param map
	 * @param secretKey
	 * @param accesskey
	 * @param path
	 * @return
	 */
    public String post(String url, Map<String, Object> map, String secretKey, String accesskey, String path){
    	// All nine builders share this method. It logs the URL, the path and the body, calls
    	// HttpClientUtil.post, then logs the answer. When the HTTP call failed, the answer is the
    	// null that HttpClientUtil returns, and this method passes it straight on.
    	logger.error(SYS_CODE +".post.request",url+"———"+path+"———"+ JsonUtil.buildNormalBinder().toJson(map));
		String response = HttpClientUtil.post(url,map,secretKey,accesskey,path);
		logger.error(SYS_CODE +".post.response", JsonUtil.buildNormalBinder().toJson(response));
    	return response;
	}
	/**
	 * 通用调用httpclient的get请求
	 * 
	 * @param url
	 * @param secretKey
	 * @param accesskey
	 * @param path
	 * @return
	 */
	public String get(String url, String secretKey, String accesskey, String path) {
		// Unlike post, no body is sent and only the answer is logged. It too returns null when
		// HttpClientUtil.get fails.
		String response = HttpClientUtil.get(url,secretKey,accesskey,path);
		logger.error(SYS_CODE +".get.response", JsonUtil.buildNormalBinder().toJson(response));
		return response;
	}
	/**
	 * 提现申请
	 * 
	 * @param map
	 * @param configMap
	 * @return
	 */
	private String withdrawalApply(Map<String, Object> map, Map<String, String> configMap) {
		// The amount and the request number are passed through exactly as the caller gave them,
		// with no formatting or checks here.
		Map<String, Object> requestMap = new HashMap<String, Object>();
		requestMap.put("agentNum", configMap.get("agentNum"));//服务商号
		requestMap.put("customerNum", map.get("customerNum"));//商户号
		requestMap.put("totalAmount", map.get("totalAmount"));//提现金额
		requestMap.put("requestNum", map.get("requestNum"));//请求流水号
		// withdrawMode comes from channel config, not from the caller. It is added only when
		// non-blank, so a blank or missing setting leaves the key out of the body entirely.
		if (StringUtils.isNotBlank(configMap.get("withdrawMode"))) {
			requestMap.put("withdrawMode", configMap.get("withdrawMode"));//补充提现方式
		}
		return post(ZihexinConstants.WITHDRAWAL_URL + withdrawal, requestMap, configMap.get("secretKey"), configMap.get("accesskey"), withdrawal);
	}
	/**
	 * 提现结果查询
	 * 
	 * @param map
	 * @param configMap
	 * @return
	 */
	private String withdrawalResultQuery(Map<String, Object> map, Map<String, String> configMap) {
		// Sends the same identifying fields as the apply call, without the amount.
		Map<String, Object> requestMap = new HashMap<String, Object>();
		requestMap.put("agentNum", configMap.get("agentNum"));//服务商号
		requestMap.put("customerNum", map.get("customerNum"));//商户号
		requestMap.put("requestNum", map.get("requestNum"));//订单号
		return post(ZihexinConstants.WITHDRAWAL_URL + withdrawalResult, requestMap, configMap.get("secretKey"), configMap.get("accesskey"), withdrawalResult);
	}
	/**
	 * 交易明细查询
	 * 
	 * @param map
	 * @param configMap
	 * @return
	 */
	private String fundDetailQuery(Map<String, Object> map, Map<String, String> configMap) {
		Map<String, Object> requestMap = new HashMap<String, Object>();
		requestMap.put("agentNum", configMap.get("agentNum"));//服务商号
		requestMap.put("customerNum", map.get("customerNum"));//特约商户号
		// startTime, endTime and pageNum are optional and added only when the caller's value is
		// non-null. An empty string still passes this check and is sent.
		if (null != map.get("startTime")) {
			requestMap.put("startTime", map.get("startTime"));//交易开始时间
		}
		if (null != map.get("endTime")) {
			requestMap.put("endTime", map.get("endTime"));//交易结束时间
		}
		if (null != map.get("pageNum")) {
			requestMap.put("pageNum", map.get("pageNum"));//页码
		}
		return post(ZihexinConstants.WITHDRAWAL_URL + fundDetail, requestMap, configMap.get("secretKey"), configMap.get("accesskey"), fundDetail);
	}
	/**
	 * 转账申请
	 * 
	 * @param map
	 * @param configMap
	 * @return
	 */
	private String transferApply(Map<String, Object> map, Map<String, String> configMap) {
		Map<String, Object> requestMap = new HashMap<String, Object>();
		requestMap.put("agentNum", configMap.get("agentNum"));
		requestMap.put("customerNum", map.get("customerNum"));//转账方特约商户号
		requestMap.put("transferAmount", map.get("transferAmount"));//转账金额
		requestMap.put("transerCustomerNum", map.get("transerCustomerNum"));//被收款方特约商户号
		requestMap.put("requestNum", map.get("requestNum"));//请求流水号
		String response = post(ZihexinConstants.WITHDRAWAL_URL + transfer, requestMap, configMap.get("secretKey"), configMap.get("accesskey"), transfer);
		// Only a non-blank answer whose first character is '{' gets parsed. The blank check runs
		// first, so substring(0, 1) never sees an empty string. Examples: {"result":"success"}
		// gives "success", {"result":"fail"} gives "error", and " {...}" with a leading space
		// gives "error".
		if (StringUtils.isNotBlank(response) && response.substring(0, 1).equals("{")) {
			Map<String, Object> returnmap = JsonUtil.buildNormalBinder().getJsonToMap(response, String.class, Object.class);
			// Only the exact string "success" under the key result counts. Callers see no other
			// detail of the answer.
			if (MapUtil.isNotEmpty(returnmap) && "success".equals(returnmap.get("result"))) {
				return "success";
			}
		}
		return "error";
	}
	
	public static void main(String[] args) {
		Map<String, Object> requestMap = new HashMap<String, Object>();
		requestMap.put("agentNum", "AGENT_NUM_PLACEHOLDER");
		requestMap.put("customerNum", "CUSTOMER_NUM_PLACEHOLDER");//转账方特约商户号
		requestMap.put("transferAmount", "0.01");//转账金额
		requestMap.put("transerCustomerNum", "TRANSFER_CUSTOMER_NUM_PLACEHOLDER");//被收款方特约商户号
		requestMap.put("requestNum", "REQUEST_NUM_PLACEHOLDER");//请求流水号

	}
	/**
	 * 平台内转账结果查询
	 * 
	 * @param map
	 * @param configMap
	 * @return
	 */
	private String transferResultQuery(Map<String, Object> map, Map<String, String> configMap) {
		// Looks the transfer up by transferNum, not by the requestNum sent with transferApply.
		Map<String, Object> requestMap = new HashMap<String, Object>();
		requestMap.put("agentNum", configMap.get("agentNum"));//服务商号
		requestMap.put("customerNum", map.get("customerNum"));//特约商户号
		requestMap.put("transferNum", map.get("transferNum"));//转账流水号
		return post(ZihexinConstants.WITHDRAWAL_URL + transferResult, requestMap, configMap.get("secretKey"), configMap.get("accesskey"), transferResult);
	}
	/**
	 * 对账文件下载
	 * 
	 * @param map
	 * @param configMap
	 * @return
	 */
	private String checkaccountfileDownload(Map<String, Object> map, Map<String, String> configMap) {
		// The date is passed through as given; no format is applied here.
		Map<String, Object> requestMap = new HashMap<String, Object>();
		requestMap.put("agentNum", configMap.get("agentNum"));//服务商号
		requestMap.put("customerNum", map.get("customerNum"));//特约商户号
		requestMap.put("date", map.get("date"));//日期
		return post(ZihexinConstants.WITHDRAWAL_URL + checkaccountfileDownload, requestMap, configMap.get("secretKey"), configMap.get("accesskey"), checkaccountfileDownload);
	}
    
    /**
     * No HTTP call happens here; send only logs the request and returns the same object. The
     * channel calls are made in retrunParam.
     */
    @Override protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> param){
        logger.error(SYS_CODE + ".send", JsonUtil.buildNormalBinder().toJson(channelRequest));
        return channelRequest;
        
    }

    /**
     * Reports the same channel code as the OAuth service in this package.
     */
    @Override public String getFchannelCode(){
        return ZihexinConstants.CHANNEL_CODE;
    }


}
