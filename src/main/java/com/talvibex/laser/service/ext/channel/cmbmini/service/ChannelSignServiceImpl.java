/*
 * Signs and sends cmbmini payment-order and refund requests, and verifies the bank's signed
 * notifications. sign builds a signed JSON body through signMethod for orders or signRefunt for
 * refunds, choosing by the channel API code. It then adds an MD5 API signature in the headers,
 * posts the body and checks the response's RSA signature with the configured public key. On a
 * SUCCESS respCode it replaces the request data with the response's biz_content plus order fields.
 * verifySign checks a notification's RSA signature before handing the request to
 * buildApiCallParam.
 */
package com.talvibex.laser.service.ext.channel.cmbmini.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.cmbmini.util.MD5Utils;
import com.talvibex.laser.service.ext.channel.cmbmini.util.SignatureUtil;
import com.talvibex.laser.service.ext.channel.cmbmini.util.Utils;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseSignService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ChannelSignServiceImpl extends ChannelBaseSignService {
    /**
     * Prefix for every log key and ApiException code raised in this class.
     */
    public static final String SYS_CODE = "cmc.ChannelSignServiceImpl";
	@Override
	public void sign(ChannelRequest channelRequest) {

    	// A missing or empty config map is rejected outright; every key read below, such as appId,
    	// privateKey and publicKey, comes from this map.
    	if(null==channelRequest || null==channelRequest.getConfigMap() ||channelRequest.getConfigMap().isEmpty())
    		throw new ApiException( SYS_CODE + ".sign.null","");
    	logger.error(SYS_CODE + ".sign.channelApiCode========================", channelRequest.getChannelApiCode());
    	logger.error(SYS_CODE + ".sign.channelRequest========================",JsonUtil.buildNonDefaultBinder().toJson(channelRequest));
        String publicKey = channelRequest.getConfigMap().get("publicKey");

        String url=channelRequest.getConfigMap().get("url");
        // With no url configured, the built-in default endpoint is used; for the refund API code
        // the url is replaced further down anyway.
        if (StringUtils.isBlank(url)) {
        	url = "https://api.cmburl.cn:8065/polypay/v1.0/mchorders/qrcodeapply";
		}
         
         String appId = channelRequest.getConfigMap().get("appId");
         // Without an appId the method returns silently: nothing is signed or sent, and the
         // request is left as it was.
         if (StringUtils.isBlank(appId)) {
        	 return;
		}
         String appSecret = channelRequest.getConfigMap().get("appSecret");
         String termId = channelRequest.getConfigMap().get("termId");
         String userId = channelRequest.getConfigMap().get("userId");
         String notify_url = channelRequest.getConfigMap().get("notify_url");
         String  merId= channelRequest.getConfigMap().get("merId");
         String signResult="";
        // Only this API code takes the refund path, which posts to the API's appapiCode instead of
        // the configured url; every other code is signed as a new order.
        if ("cmc.channelRe.channelSRe".equals( channelRequest.getChannelApiCode())) {
        	url = channelRequest.getCmFchannelApi().getAppapiCode();
        	 signResult=signRefunt(channelRequest);
		}else {
			signResult=signMethod(channelRequest);
		}
         logger.error(SYS_CODE + ".sign.channelApiCode========================", channelRequest.getChannelApiCode());
    	logger.error(SYS_CODE + ".sign.channelRequest========================",JsonUtil.buildNonDefaultBinder().toJson(channelRequest));

        try {
            ObjectMapper mapper = new ObjectMapper();
            // The signed body is parsed back into a map only to read its sign value for the API
            // signature; the body that is posted is still the original signResult string.
            Map<String, String> map2 = mapper.readValue(signResult, Map.class);
    		//构建API签名
    		Map<String, String> apiSign = new TreeMap<String, String>();
    		// The TreeMap keeps keys in alphabetical order (appid, secret, sign, timestamp), so
    		// getSignContent always receives them in the same sequence.
    		apiSign.put("appid", appId);
    		apiSign.put("secret", appSecret);
    		apiSign.put("sign", map2.get("sign"));
    		// Unix time in seconds, e.g. 1234567 ms becomes "1234"; the same value goes into both
    		// the hashed content and the timestamp header.
    		String timestamp = (System.currentTimeMillis()/1000) + "";
    		apiSign.put("timestamp", timestamp);
    		
    		//调用MD5工具类生成apiSign
    		String MD5Content = SignatureUtil.getSignContent(apiSign);
    		// The MD5 of the sorted content is lower-cased before it goes into the apisign header;
    		// the secret is part of the hashed content but is not sent as a header.
    		String apiSignString =  MD5Utils.getMD5Content(MD5Content).toLowerCase();
    		Map<String, String> apiHeader = new HashMap<String, String> ();
    		apiHeader.put("appid", appId);
    		apiHeader.put("timestamp", timestamp);
    		apiHeader.put("apisign", apiSignString);
            Map<String, String> response = Utils.postForEntity(url, signResult,apiHeader);
            logger.error(SYS_CODE + ".response", JsonUtil.buildNonDefaultBinder().toJson(response));
            // The response map is written back to JSON so checkSign can re-parse it and strip the
            // sign; a failed check or any respCode other than SUCCESS ends the call without
            // touching the request.
            Boolean checkResult1 = checkSign(mapper.writeValueAsString(response),publicKey);
            if (!checkResult1) {
            	return;
			}
            if (!"SUCCESS".equals(response.get("respCode"))) {
				return;
			}
            // biz_content arrives as a JSON string and is turned into a map, then enriched with
            // the order's clearing sequence number and its channel, tenant and payment-mode codes.
            Map<String, String> biz_content=JsonUtil.buildNonEmptyBinder().getJsonToMap(response.get("biz_content"), String.class, String.class);
       	 	CmChannelClear cmChannelClear = channelRequest.getCmChannelClear();
       	 	biz_content.put("out_trade_no", cmChannelClear.getChannelClearSeqno());
       	 	biz_content.put("fchannelCode", cmChannelClear.getFchannelCode());
       	 	biz_content.put("tenantCode", cmChannelClear.getTenantCode());
       	 	biz_content.put("fchannelPmode", cmChannelClear.getFchannelPmodeCode());
       	 	// The amount is rounded half-up to two decimals, e.g. 12.345 becomes "12.35" and 5
       	 	// becomes "5.00".
       	 	biz_content.put("total_fee", cmChannelClear.getOrderAmount().setScale(2,RoundingMode.HALF_UP).toString());
            //返回请求参数
       	 	channelRequest.setRequestData(biz_content);
            // Setting requestData and bankRescode is the only output of sign; callers see the
            // result through the request object.
            channelRequest.setBankRescode(response.get("respCode"));
        } catch (Exception e) {
        	// Any failure in parsing, posting or building biz_content is only logged, so sign
        	// returns normally and the request data may not have been replaced.
        	logger.error(SYS_CODE + ".response.e",  e);
        }

	}


	/**
	 * Verifies a response: it re-parses the JSON, removes sign, builds the sign content from the
	 * remaining fields and checks it with RSA against the public key; any exception counts as a
	 * failed check.
	 */
	private static Boolean checkSign(String string,String publicKey) {
        //解析报文
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            Map<String, String> responseBodyMap = objectMapper.readValue(string, Map.class);
            String sign = responseBodyMap.remove("sign");

            String contentStr = SignatureUtil.getSignContent(responseBodyMap);
            boolean result = SignatureUtil.rsaCheck(contentStr, sign, publicKey, "UTF-8");
            if (result) {
                System.out.println("报文验签成功!");
            } else {
                System.out.println("报文验签失败!");
            }

            return result;

        } catch (Exception e) {
            System.out.println("验签发生异常！");
            e.printStackTrace();
            return false;
        }
    }

	@Override
	public ChannelRest verifySign(BankRequest bankRequest) {
        // As in sign, a missing config map raises an ApiException; a failed signature check also
        // throws, so only verified notifications reach buildApiCallParam.
        if(null==bankRequest || null==bankRequest.getConfigMap() ||bankRequest.getConfigMap().isEmpty())
            throw new ApiException(SYS_CODE +".verifySign.null","");
        logger.error(SYS_CODE +"verifySign.processDate",JsonUtil.buildNonDefaultBinder().toJson(bankRequest));
        Map<String, String> res = bankRequest.getRequestData();
        if (!checkNotifySign(res, bankRequest.getConfigMap().get("publicKey"))) {
            throw new ApiException(SYS_CODE + ".verifySign.sign", "");
        }

        bankRequest.setRequestData(res);
        return buildApiCallParam(bankRequest);
	}
	
	/**
	 * Returns false for null or empty data, a blank public key, a missing sign field or any
	 * exception.
	 */
	private static boolean checkNotifySign(Map<String, String> data, String publicKey) {
		if (null == data || data.isEmpty() || StringUtils.isBlank(publicKey)) {
			return false;
		}
		try {
			// Works on a copy, so removing sign does not alter the caller's request data, which
			// verifySign passes on afterwards.
			Map<String, String> content = new HashMap<String, String>(data);
			String sign = content.remove("sign");
			if (StringUtils.isBlank(sign)) {
				return false;
			}
			return SignatureUtil.rsaCheck(SignatureUtil.getSignContent(content), sign, publicKey, "UTF-8");
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 下单
	 * @param channelRequest
	 * @return
	 */
	private static String signMethod(ChannelRequest channelRequest) {
		//公共参数
		Map<String, String> requestPublicParams =  new TreeMap<String, String>();
		String requestStr=null;
		try {
			// The public parameters live in a TreeMap so they are serialised and signed in
			// alphabetical key order.
			requestPublicParams.put("version", "0.0.1");
			requestPublicParams.put("encoding", "UTF-8");
			requestPublicParams.put("signMethod", "01");
			
			//生成biz_content参数
			Map<String, String> requestTransactionParams = new HashMap<String, String> ();
			// The order fields for biz_content come from the clearing record and the channel
			// config; a missing config key is stored as null.
			requestTransactionParams.put("body", channelRequest.getCmChannelClear().getPaymentOrderMemo());
			requestTransactionParams.put("currencyCode", "156");
			requestTransactionParams.put("merId", channelRequest.getConfigMap().get("merId"));
			requestTransactionParams.put("notifyUrl", channelRequest.getConfigMap().get("notify_url"));
			requestTransactionParams.put("orderId", channelRequest.getCmChannelClear().getChannelClearSeqno());
			requestTransactionParams.put("tradeScene", "OFFLINE");
			requestTransactionParams.put("payValidTime", "1200");
			requestTransactionParams.put("termId",  channelRequest.getConfigMap().get("termId"));
			// The amount is expressed in hundredths and truncated: 12.34 gives "1234", and 12.345
			// gives 1234.5, which intValue cuts to "1234".
			requestTransactionParams.put("txnAmt",
					String.valueOf(channelRequest.getCmChannelClear().getOrderAmount().multiply(new BigDecimal(100)).intValue()));
			requestTransactionParams.put("userId",  channelRequest.getConfigMap().get("userId"));
			//将biz_content参数转成json格式
			ObjectMapper mapper = new ObjectMapper();
			// biz_content is embedded as a JSON string, so the signature covers it as a single
			// field.
			requestPublicParams.put("biz_content", mapper.writeValueAsString(requestTransactionParams));
			
			//调用RSA工具类签名生成sign参数
			String privateKey = channelRequest.getConfigMap().get("privateKey");
			// The sign is computed before it is added to the map, so the signed content never
			// includes the sign itself.
			String signContent = SignatureUtil.getSignContent(requestPublicParams);
			requestPublicParams.put("sign", SignatureUtil.rsaSign(signContent, privateKey, "UTF-8"));
			
			//传递给服务器的最终参数
			requestStr = mapper.writeValueAsString(requestPublicParams);
			return requestStr;
		} catch (Exception e) {
			// Any failure here aborts sign with an ApiException, unlike the refund helper.
			throw new ApiException(SYS_CODE + ".sign.e", "加签发生异常！"); 
		}
	}
	
	 /**
	  * Builds the refund body the same way as signMethod, adding origOrderId and refundAmt. On an
	  * exception it prints the stack trace and returns requestStr, which is still null at that
	  * point.
	  */
	 private static String signRefunt (ChannelRequest channelRequest) {
        //公共参数
        Map<String, String> requestPublicParams =  new TreeMap<String, String>();
        String requestStr=null;
        try {
            requestPublicParams.put("version", "0.0.1");
            requestPublicParams.put("encoding", "UTF-8");
            requestPublicParams.put("signMethod", "01");

            //生成biz_content参数
            Map<String, String> requestTransactionParams = new HashMap<String, String> ();
            requestTransactionParams.put("merId", channelRequest.getConfigMap().get("merId"));
            requestTransactionParams.put("notifyUrl", channelRequest.getConfigMap().get("notify_url"));
            requestTransactionParams.put("merId", channelRequest.getConfigMap().get("merId"));
            requestTransactionParams.put("orderId", channelRequest.getCmChannelClear().getChannelClearSeqno());
            requestTransactionParams.put("userId", channelRequest.getConfigMap().get("userId"));
            // origOrderId links the refund to the original order's clearing sequence number.
            requestTransactionParams.put("origOrderId", channelRequest.getCmChannelClear().getChannelClearOldseqno());
            requestTransactionParams.put("txnAmt",
                    String.valueOf(channelRequest.getCmChannelClear().getOrderAmount().multiply(new BigDecimal(100)).intValue()));
            // refundAmt is taken as given from the request data's refund_fee, while txnAmt is the
            // original order amount converted to hundredths.
            requestTransactionParams.put("refundAmt", channelRequest.getRequestData().get("refund_fee"));
            requestTransactionParams.put("currencyCode", "156");

            //将biz_content参数转成json格式
            ObjectMapper mapper = new ObjectMapper();
            requestPublicParams.put("biz_content", mapper.writeValueAsString(requestTransactionParams));

            //调用RSA工具类签名生成sign参数
            String privateKey = channelRequest.getConfigMap().get("privateKey");
            String signContent = SignatureUtil.getSignContent(requestPublicParams);
            requestPublicParams.put("sign", SignatureUtil.rsaSign(signContent, privateKey, "UTF-8"));

            //传递给服务器的最终参数
            requestStr = mapper.writeValueAsString(requestPublicParams);
            return requestStr;
        } catch (Exception e) {
            System.out.println("加签发生异常！");
            e.printStackTrace();
            return requestStr;
        }
    }

}
