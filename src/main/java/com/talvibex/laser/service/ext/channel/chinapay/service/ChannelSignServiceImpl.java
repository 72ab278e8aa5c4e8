/*
 * Signs ChinaPay request data for one merchant account. The account comes from userOcode in the
 * clearing record's extension JSON, or else from the tenant's default in SupDisUtil. checkMerInfo
 * confirms merInfo configures that account and puts its MerId into the request. The SecssUtil for
 * the account is taken from ChinaPayUtils.cpConfig and built from merInfo on a miss, then used
 * under a lock to sign. The resulting Signature is added last. verifySign validates the bank
 * request's config and delegates to buildApiCallParam.
 */
package com.talvibex.laser.service.ext.channel.chinapay.service;

import com.chinapay.secss.SecssConstants;
import com.chinapay.secss.SecssUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.chinapay.util.ChinaPayUtils;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseSignService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class ChannelSignServiceImpl extends ChannelBaseSignService {

	public static final String SYS_CODE = "cmc.ChannelSignServiceImpl";

	@SuppressWarnings({ "unchecked"})
	public void sign(ChannelRequest channelRequest) {
		if (null == channelRequest || null == channelRequest.getConfigMap()
				|| channelRequest.getConfigMap().isEmpty()) {
			throw new ApiException(SYS_CODE + ".sign.null", "param is null");
		}
		// Requests for this API code return at once, without MerId or Signature added.
		if(channelRequest.getCmFchannelApi().getChannelApiCode().equals("cmc.channelOut.channelSOut")){
			return;
		}
		Map<String, String> exmap = (Map<String, String>) JsonUtil.buildNormalBinder()
				.getJsonToMap(channelRequest.getCmChannelClear().getExtension(), String.class, String.class);
		String userAccount =  exmap.get("userOcode");
		// fall back to the tenant's default channel account
		if (StringUtils.isBlank(userAccount)) {
			// The lookup key joins tenant code and suffix; tenant "T1" reads
			// "T1-defaultChannel-defaultChannel" under "DdFalgSetting-key".
			userAccount = SupDisUtil.getMap("DdFalgSetting-key",channelRequest.getCmChannelClear().getTenantCode()+"-defaultChannel-defaultChannel");
			if (StringUtils.isBlank(userAccount)){
				throw new ApiException(SYS_CODE + ".userAccount.null", "userAccount is null"+ JsonUtil.buildNormalBinder().toJson(exmap));
			}
		}
		// Runs before signing so that MerId is part of the signed data.
		checkMerInfo(userAccount,channelRequest);
		SecssUtil secssUtil = null;
		secssUtil = ChinaPayUtils.cpConfig.get(userAccount);
		// On a cache miss, every account in merInfo is loaded, then the lookup is retried. A
		// second miss throws.
		if(null==secssUtil){
			ChinaPayUtils.initCPconfig(channelRequest.getCmChannelClear().getTenantCode(),channelRequest.getConfigMap().get("merInfo"));
			secssUtil = ChinaPayUtils.cpConfig.get(userAccount);
			if(null==secssUtil){
				throw new ApiException("CP安全配置初始化失败" + userAccount);
			}
		}
		String signature;
		// One cached SecssUtil is shared by all calls for the account and holds the error code and
		// signature between calls. Locking keeps sign, getErrCode and getSign consistent for one
		// request.
		synchronized (secssUtil) {
			secssUtil.sign(channelRequest.getRequestData());
			if (!SecssConstants.SUCCESS.equals(secssUtil.getErrCode())){
				logger.error(SYS_CODE + ".sendPayment.sign.error", userAccount+"=="+ secssUtil.getErrCode()+"="+ secssUtil.getErrMsg());
				throw new ApiException("CP安全验签失败" + userAccount);
			}
			signature = secssUtil.getSign();
		}
		// Signature is added only after signing, so it is not part of the signed content.
		channelRequest.getRequestData().put("Signature", signature);
	}

	/**
	 * The config value for the account is '#'-separated; "123#x.properties" puts MerId "123".
	 */
	private void checkMerInfo(String userAccount, ChannelRequest channelRequest){
		String merInfo = channelRequest.getConfigMap().get("merInfo");
		if(StringUtils.isBlank(merInfo)){
			throw new ApiException(SYS_CODE + ".userAccountConfig1.null", "userAccountConfig is null");
		}
		Map<String, String>  merInfoMap =(Map<String, String>) JsonUtil.buildNormalBinder()
				.getJsonToMap(merInfo, String.class, String.class);
		String configStr = merInfoMap.get(userAccount);
		if(StringUtils.isBlank(configStr)){
			throw new ApiException(SYS_CODE + ".userAccountConfig2.null", "userAccountConfig is null:"+userAccount);
		}
		// first '#'-separated field is the merchant id
		String[] split = configStr.split("#");
		channelRequest.getRequestData().put("MerId", split[0]);
	}

	private void makeSubmch(Map<String, String> configMap, Map<String, String> requestMap){
		if(configMap != null && configMap.containsKey("sub_mch_id")){
			requestMap.put("sub_mch_id", configMap.get("sub_mch_id"));
		}
	}

	@Override
	public ChannelRest verifySign(BankRequest bankRequest) {
    	// A missing or empty config map is rejected before the request is logged and passed on.
    	if(null==bankRequest||null==bankRequest.getConfigMap()||bankRequest.getConfigMap().isEmpty()){
    		throw new ApiException(SYS_CODE + ".verifySign.null", "verifySign params null");
    	}
    	logger.info(SYS_CODE + ".verifySign.sign", "bankRequest："+JsonUtil.buildNonDefaultBinder().toJson(bankRequest));
    	return buildApiCallParam(bankRequest);
	}
}
