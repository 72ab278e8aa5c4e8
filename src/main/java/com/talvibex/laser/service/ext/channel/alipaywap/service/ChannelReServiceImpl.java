/*
 * Implements the refund call for the Alipay WAP channel on top of ChannelReBaseService.
 * getFchannelCode reports the channel code, and httpInvoke does the refund work. httpInvoke first
 * validates a ChannelRequest. It then builds a DefaultAlipayClient and fills an
 * AlipayTradeRefundModel from the request's CmChannelClear record. It returns the gateway's raw
 * response body. Its inputs come from four parts of the request: the API record gives the gateway
 * URL, the config map gives the app id and both RSA keys, the request data gives format, charset
 * and sign type, and the clear record gives the refund fields. No state is kept between calls, and
 * main repeats the same client and model construction on embedded JSON without the validation
 * steps.
 */
package com.talvibex.laser.service.ext.channel.alipaywap.service;

import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.domain.AlipayTradeRefundModel;
import com.alipay.api.request.AlipayTradeRefundRequest;
import com.alipay.api.response.AlipayTradeRefundResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.alipaywap.AlipaywapConstants;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.com.service.ChannelReBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * Declares no fields of its own; the logger used below is inherited from the base service.
 */
public class ChannelReServiceImpl extends ChannelReBaseService {

    /**
     * Overrides the base declaration with the constant from AlipaywapConstants, so the code lives
     * in one place instead of being repeated here.
     */
    @Override
    public String getFchannelCode() {
        return AlipaywapConstants.channelCode;
    }

    /**
     * Builds and sends a trade refund for the clear record in the request, signed with the
     * configured RSA keys. It returns the gateway's response body, and throws ApiException when the
     * client call throws an AlipayApiException. It throws ApiException when any required request,
     * configuration or clear field is missing.
     */
    @Override
    protected String httpInvoke(ChannelRequest channelRequest) {

        // The first guard rejects a missing request or an empty configuration map before anything
        // else is read. Its log entry serializes the clear record, or null when the request itself
        // is null. It throws with a different code from the two later guards, so callers can tell
        // this failure apart.
        if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty()) {
            logger.error("cmc.ChannelReBaseService.alipay.httpInvoke.channelRequest1", JsonUtil.buildNormalBinder().toJson(null == channelRequest ? null : channelRequest.getCmChannelClear()));
            throw new ApiException("cmc.ChannelReBaseService.sign.null", "");
        }
        // The second guard covers the gateway URL, which comes from the API record, so a missing
        // record or URL stops here. By this point the first guard has already ended any call with
        // a null request, so the log call can read the clear record directly.
        if (null == channelRequest || null == channelRequest.getCmFchannelApi() || null == channelRequest.getCmFchannelApi().getFchannelApiUrl()) {
            logger.error("cmc.ChannelReBaseService.alipay.httpInvoke.channelRequest2", JsonUtil.buildNormalBinder().toJson(channelRequest.getCmChannelClear()));
            throw new ApiException("cmc.ChannelReBaseService.alipay.httpInvoke.channelRequest");
        }
        
        // From here on the request, the API record and the URL are known to be non-null. The maps
        // and the clear record are still checked below.
        String fchannelApiUrl = channelRequest.getCmFchannelApi().getFchannelApiUrl();
        Map<String, String> requestData = channelRequest.getRequestData();
        Map<String, String> configMap = channelRequest.getConfigMap();
        CmChannelClear cmChannelClear = channelRequest.getCmChannelClear();
    
        // The third guard requires every value that the client constructor and the refund model
        // need, except the amount, to be non-blank. The app id and both RSA keys are read from the
        // config map. Format, charset and sign type (key signtype) are read from the request data,
        // so a value placed in the other map fails here. A blank string counts the same as a
        // missing key.
        if (null == cmChannelClear || MapUtils.isEmpty(requestData) || MapUtils.isEmpty(configMap) 
                || StringUtils.isBlank(configMap.get("app_id")) || StringUtils.isBlank(configMap.get("rsa_private_key")) || StringUtils.isBlank(requestData.get("format")) || StringUtils.isBlank(requestData.get("charset"))|| StringUtils.isBlank(configMap.get("rsa_public_key")) || StringUtils.isBlank(requestData.get("signtype"))) {
            logger.error("cmc.ChannelReBaseService.alipay.httpInvoke.channelRequest3", JsonUtil.buildNormalBinder().toJson(cmChannelClear));
            throw new ApiException("cmc.ChannelReBaseService.alipay.httpInvoke.channelRequest is null");
        }
          
        // The argument order follows the DefaultAlipayClient constructor: gateway URL, app id,
        // merchant private key, format, charset, Alipay public key, sign type. A new client is
        // built on each call, so the keys and URL always come from the current request.
        AlipayClient client = new DefaultAlipayClient(fchannelApiUrl,configMap.get("app_id"),configMap.get("rsa_private_key"),requestData.get("format"),requestData.get("charset"),configMap.get("rsa_public_key"),requestData.get("signtype"));
        AlipayTradeRefundRequest alipay_request = new AlipayTradeRefundRequest();
        
        // The model names the original payment in two ways: by its merchant order number, taken
        // from the clear record's old sequence number, and by the gateway trade number, taken from
        // the old bank sequence. It names this refund with the current clear sequence number as
        // the out request number.
        AlipayTradeRefundModel model = new AlipayTradeRefundModel();
        model.setOutTradeNo(cmChannelClear.getChannelClearOldseqno());
        model.setTradeNo(cmChannelClear.getOrderOldbankseq());
        // The amount is cut, not rounded, to two decimals: 0.01000000 becomes "0.01" and 12.349
        // becomes "12.34". A null order amount throws NullPointerException here. That happens
        // outside the guards and outside the try block, so it is not turned into an ApiException.
        model.setRefundAmount(cmChannelClear.getOrderAmount().setScale(2, BigDecimal.ROUND_DOWN).toString());
        model.setOutRequestNo(cmChannelClear.getChannelClearSeqno());
        alipay_request.setBizModel(model);
        // Declared before the try so the response can be read once execute returns; only its body
        // leaves this method.
        AlipayTradeRefundResponse alipay_response = null;
        
        String body = null;
        // An AlipayApiException is logged and rethrown as an ApiException, so callers can tell that
        // failure apart from a response with no body. Other runtime exceptions propagate
        // unchanged.
        try {
            alipay_response = client.execute(alipay_request);
            body = alipay_response.getBody();
        } catch (AlipayApiException e) {
            logger.error("cmc.ChannelReBaseService.alipay.httpInvoke.e", e.getMessage());
            throw new ApiException("cmc.ChannelReBaseService.alipay.httpInvoke.e", e.getMessage());
        }
        // Returns the body exactly as the gateway sent it. No parsing or success-code check
        // happens in this method.
        return body;
    
    }
    
    /**
     * Runs one refund end to end against the gateway, using two embedded JSON documents instead of
     * a ChannelRequest from a caller. None of the three guards in httpInvoke run here. A missing
     * field therefore surfaces as an exception from the binder or the SDK, or as a
     * NullPointerException, not as an ApiException.
     */
    public static void main(String[] args) {
        // The first document is the clear record that drives the refund model. Its old sequence
        // number and old bank sequence point at the original payment, and its own sequence number
        // names the refund. Its amount of 0.01000000 becomes the refund amount "0.01".
        String json="{\n" +
                "\t\"channelClearId\": 0,\n" +
                "\t\"channelClearSeqno\": \"DWXSW220222000065\",\n" +
                "\t\"channelClearOldseqno\": \"DWXSW220222000004\",\n" +
                "\t\"cflowPprocessCode\": \"549163549084704768\",\n" +
                "\t\"channelClearBatchno\": \"549163735024168960\",\n" +
                "\t\"partnerCode\": \"20000210390713\",\n" +
                "\t\"clearOrderSeqno\": \"549163549202145280\",\n" +
                "\t\"clearOrderTime\": \"2022-02-24 00:00:00\",\n" +
                "\t\"orderBankseq\": \"DWXSW220222000004\",\n" +
                "\t\"orderOldbankseq\": \"2022022422001485691434865311\",\n" +
                "\t\"protEtcCode\": \"0003\",\n" +
                "\t\"protEtcSeqno\": \"ETCTYPE-0003-alipaywap\",\n" +
                "\t\"protClearinfoSeqno\": \"549163549109870592\",\n" +
                "\t\"paymentOrderSeqno\": \"549163547583143936\",\n" +
                "\t\"dicPayType\": \"INO\",\n" +
                "\t\"dicPaypdCode\": \"PD09\",\n" +
                "\t\"ptradpdeCode\": \"PAYMENTBACK\",\n" +
                "\t\"channelClearFchannel\": null,\n" +
                "\t\"fchannelCode\": \"alipaywap\",\n" +
                "\t\"paymentOrderMemo\": \"2022022400000042\",\n" +
                "\t\"fchannelPmodeCode\": \"wap\",\n" +
                "\t\"clearOrderCtype\": \"02\",\n" +
                "\t\"protEtcInfoSeqno\": \"548878774293848064\",\n" +
                "\t\"businessOrderno\": \"545974228376956994\",\n" +
                "\t\"clearOrderSuitno\": \"1\",\n" +
                "\t\"dicActorCode\": \"BANK\",\n" +
                "\t\"exopuserCode\": null,\n" +
                "\t\"opuserCode\": \"10000210411927\",\n" +
                "\t\"faccountIdType\": \"ACCOUNT\",\n" +
                "\t\"fchannelClassifyCode\": \"alipaywap\",\n" +
                "\t\"faccountId\": null,\n" +
                "\t\"orderDc\": null,\n" +
                "\t\"orderAmount\": 0.01000000,\n" +
                "\t\"orderPortion\": null,\n" +
                "\t\"orderPrice\": null,\n" +
                "\t\"orderCurrency\": \"01\",\n" +
                "\t\"fundType\": \"01\",\n" +
                "\t\"dicClearCode\": \"PAYOUT\",\n" +
                "\t\"dicClearreqCode\": \"ADVAN\",\n" +
                "\t\"tenantCode\": \"2021062400000001\",\n" +
                "\t\"gmtCreate\": \"2022-02-24 09:40:37\",\n" +
                "\t\"gmtModified\": \"2022-02-24 09:40:37\",\n" +
                "\t\"memo\": null,\n" +
                "\t\"dataState\": 1,\n" +
                "\t\"channelClearCallstate\": 0,\n" +
                "\t\"channelClearState\": 0,\n" +
                "\t\"channelClearOnstate\": 0,\n" +
                "\t\"fchannelName\": \"支付宝手机支付\",\n" +
                "\t\"fchannelLocation\": null,\n" +
                "\t\"fchannelClassifyName\": null,\n" +
                "\t\"faccountName\": null,\n" +
                "\t\"faccountAname\": null,\n" +
                "\t\"faccountBranch\": null,\n" +
                "\t\"faccountProvince\": null,\n" +
                "\t\"faccountCity\": null,\n" +
                "\t\"faccountLocation\": \"\",\n" +
                "\t\"exfaccountIdType\": null,\n" +
                "\t\"exfaccountId\": null,\n" +
                "\t\"exfaccountName\": null,\n" +
                "\t\"exfaccountAname\": null,\n" +
                "\t\"exfaccountBranch\": null,\n" +
                "\t\"exfaccountProvince\": null,\n" +
                "\t\"exfaccountCity\": null,\n" +
                "\t\"exfaccountLocation\": null,\n" +
                "\t\"orderShowurl\": null,\n" +
                "\t\"extension\": \"{\\\"wap_url\\\":\\\"mall.shop.example\\\",\\\"wap_name\\\":\\\"031\\\",\\\"orderAmount\\\":0.01000000,\\\"orderNoStart\\\":\\\"DWXSW\\\",\\\"userOcode\\\":null,\\\"wap_type\\\":\\\"wap\\\",\\\"client_ip\\\":\\\"172.20.1.1\\\",\\\"openId\\\":\\\"OPEN_ID_PLACEHOLDER\\\"}\"\n" +
                "}";
        // Parsed with the non-null binder, while the request below uses the normal binder. Only
        // the four fields the model reads matter from this record.
        CmChannelClear cmChannelClear=JsonUtil.buildNonNullBinder().getJsonToObject(json,CmChannelClear.class);
        // The second document supplies the ChannelRequest, and only three parts of it are used:
        // its API record URL, its config map and its request data. The clear record nested inside
        // it is ignored, because the model below reads from the record parsed above. The request
        // data holds both sign_type and signtype, but only signtype reaches the client.
        String json1="{\n" +
                "\t\"configMap\": {\n" +
                "\t\t\"rsa_public_key\": \"YOUR_RSA_PUBLIC_KEY\",\n" +
                "\t\t\"rsa_private_key\": \"YOUR_RSA_PRIVATE_KEY\",\n" +
                "\t\t\"notify_url\": \"https://mall.shop.example/laserBank/http/post/bank/alipaywap/PRO/2021062400000001/\",\n" +
                "\t\t\"app_id\": \"YOUR_APP_ID\",\n" +
                "\t\t\"return_url\": \"https://mall.shop.example/paas/shop-mini/index.html#/pages/paySuccess/paySuccess\"\n" +
                "\t},\n" +
                "\t\"success\": true,\n" +
                "\t\"bmsg\": null,\n" +
                "\t\"requestData\": {\n" +
                "\t\t\"sign\": \"SIGN_PLACEHOLDER\",\n" +
                "\t\t\"total_amount\": \"0.01\",\n" +
                "\t\t\"timestamp\": \"2022-02-23 17:39:19\",\n" +
                "\t\t\"subject\": \"支付宝订单\",\n" +
                "\t\t\"sign_type\": \"RSA2\",\n" +
                "\t\t\"notify_url\": \"https://mall.shop.example/laserBank/http/post/bank/alipaywap/PRO/2021062400000001/\",\n" +
                "\t\t\"charset\": \"UTF-8\",\n" +
                "\t\t\"format\": \"json\",\n" +
                "\t\t\"out_trade_no\": \"DWXSW220222000055\",\n" +
                "\t\t\"signtype\": \"RSA2\",\n" +
                "\t\t\"return_url\": \"https://mall.shop.example/paas/shop-mini/index.html#/pages/paySuccess/paySuccess\"\n" +
                "\t},\n" +
                "\t\"cmFchannelApi\": {\n" +
                "\t\t\"fchannelApiId\": 10,\n" +
                "\t\t\"fchannelApiCode\": \"alwa003\",\n" +
                "\t\t\"channelApiCode\": \"cmc.channelIn.channelSPay\",\n" +
                "\t\t\"fchannelCode\": \"alipaywap\",\n" +
                "\t\t\"fchannelApiName\": \"单笔支付\",\n" +
                "\t\t\"fchannelApiType\": \"SP\",\n" +
                "\t\t\"fchannelApiRetype\": \"4\",\n" +
                "\t\t\"appapiCode\": \"cmc.channelIn.channelSPay\",\n" +
                "\t\t\"fchannelApiCtype\": \"1\",\n" +
                "\t\t\"fchannelApiMethod\": \"https://openapi.alipay.com/gateway.do\",\n" +
                "\t\t\"fchannelApiVersion\": null,\n" +
                "\t\t\"fchannelApiSecure\": \"0\",\n" +
                "\t\t\"fchannelApiAuth\": null,\n" +
                "\t\t\"fchannelApiUrl\": \"https://openapi.alipay.com/gateway.do\",\n" +
                "\t\t\"fchannelApiMaxnum\": null,\n" +
                "\t\t\"fchannelApiFiletype\": null,\n" +
                "\t\t\"fchannelApiFilepath\": null,\n" +
                "\t\t\"tenantCode\": \"00000000\",\n" +
                "\t\t\"gmtCreate\": null,\n" +
                "\t\t\"gmtModified\": null,\n" +
                "\t\t\"memo\": null,\n" +
                "\t\t\"dataState\": 1,\n" +
                "\t\t\"fchannelApiReparse\": \"package com.talvibex.laser.service.ext.channel.alipaywap.util;\\r\\n\\r\\nimport com.talvibex.laser.service.ext.channel.com.api.BankCall;\\r\\nimport com.talvibex.laser.service.ext.channel.com.domain.BankHtmlForm;\\r\\nimport com.talvibex.laser.service.ext.channel.com.domain.BankRequest;\\r\\nimport com.talvibex.laser.service.tool.util.JsonUtil;\\r\\nimport com.talvibex.laser.service.tool.util.StringUtils;\\r\\n\\r\\nimport java.util.HashMap;\\r\\nimport java.util.Map;\\r\\n\\r\\npublic class BackCallTest implements BankCall{\\r\\n    public BankRequest callEx(Map<String,String> bankmap) {\\r\\n        BankRequest bankRequest=new BankRequest();\\r\\n        bankRequest.setChannelClearFchannel(bankmap.get(\\\"channelClearFchannel\\\"));\\r\\n        bankRequest.setTenantCode(bankmap.get(\\\"tenantCode\\\"));\\r\\n        bankRequest.setType(bankmap.get(\\\"type\\\"));\\r\\n        String resXml = bankmap.get(\\\"res\\\");\\r\\n        if (StringUtils.isNotBlank(resXml)) {\\r\\n\\r\\n            Map<String, String> res = new HashMap<>();\\r\\n            BankHtmlForm bankHtmlForm=new BankHtmlForm();\\r\\n            bankHtmlForm.setHtmlStr(resXml);\\r\\n            res.put(\\\"channelSubStr\\\", JsonUtil.buildNormalBinder().toJson(bankHtmlForm));\\r\\n            res.put(\\\"trade_status\\\", \\\"SEND_PAY\\\");\\r\\n            res.put(\\\"channelClearSeqno\\\",bankmap.get(\\\"channelClearSeqno\\\"));\\r\\n            bankRequest.setRequestData(res);\\r\\n        }\\r\\n        return bankRequest;\\r\\n    }\\r\\n}\",\n" +
                "\t\t\"fchannelApiCallext\": \"var htmlstr='';htmlstr+='<form id=\\\"paaspaysubmit\\\" name=\\\"alipaysubmit\\\" action=\\\"'+cmFchannelApi.fchannelApiUrl+'_input_charset=utf-8\\\"';\\r\\nhtmlstr+=' method=\\\"post\\\">';\\r\\nfor (var i in map.keySet().toArray()) {\\r\\nvar name = map.keySet().toArray()[i];\\r\\nif(name!='_input_charset'){\\r\\nvar value = map.get(name);\\r\\nhtmlstr+='<input type=\\\"hidden\\\" name=\\\"' + name + '\\\" value=\\\"' + value + '\\\"/>';}}\\r\\nhtmlstr+='<input type=\\\"submit\\\" value=\\\"确定\\\" style=\\\"display:none;\\\"></form>';\\r\\nreturn htmlstr;\",\n" +
                "\t\t\"fchannelApiResign\": \"0\"\n" +
                "\t},\n" +
                "\t\"cmChannelClear\": {\n" +
                "\t\t\"channelClearId\": 0,\n" +
                "\t\t\"channelClearSeqno\": \"DWXSW220222000055\",\n" +
                "\t\t\"channelClearOldseqno\": null,\n" +
                "\t\t\"cflowPprocessCode\": \"548921814760906752\",\n" +
                "\t\t\"channelClearBatchno\": \"548921814972395520\",\n" +
                "\t\t\"partnerCode\": \"20000210390713\",\n" +
                "\t\t\"clearOrderSeqno\": \"548921814878347264\",\n" +
                "\t\t\"clearOrderTime\": \"2022-02-23 17:39:19\",\n" +
                "\t\t\"orderBankseq\": null,\n" +
                "\t\t\"orderOldbankseq\": null,\n" +
                "\t\t\"protEtcCode\": \"0004\",\n" +
                "\t\t\"protEtcSeqno\": \"ETCNOW-0004-alipaywap\",\n" +
                "\t\t\"protClearinfoSeqno\": \"548921814777683968\",\n" +
                "\t\t\"paymentOrderSeqno\": \"548921814660243456\",\n" +
                "\t\t\"dicPayType\": \"IN\",\n" +
                "\t\t\"dicPaypdCode\": \"PD01\",\n" +
                "\t\t\"ptradpdeCode\": \"PAYMENT\",\n" +
                "\t\t\"channelClearFchannel\": \"alipaywap\",\n" +
                "\t\t\"fchannelCode\": \"alipaywap\",\n" +
                "\t\t\"paymentOrderMemo\": \"2022022300000013\",\n" +
                "\t\t\"fchannelPmodeCode\": \"wap\",\n" +
                "\t\t\"clearOrderCtype\": \"02\",\n" +
                "\t\t\"protEtcInfoSeqno\": \"528564879868125184\",\n" +
                "\t\t\"businessOrderno\": \"2022022300000013\",\n" +
                "\t\t\"clearOrderSuitno\": \"1\",\n" +
                "\t\t\"dicActorCode\": \"BANK\",\n" +
                "\t\t\"exopuserCode\": null,\n" +
                "\t\t\"opuserCode\": \"10000210411927\",\n" +
                "\t\t\"faccountIdType\": \"ACCOUNT\",\n" +
                "\t\t\"fchannelClassifyCode\": \"alipay\",\n" +
                "\t\t\"faccountId\": null,\n" +
                "\t\t\"orderDc\": null,\n" +
                "\t\t\"orderAmount\": 0.01000000000000000020816681711721685132943093776702880859375,\n" +
                "\t\t\"orderPortion\": null,\n" +
                "\t\t\"orderPrice\": null,\n" +
                "\t\t\"orderCurrency\": \"01\",\n" +
                "\t\t\"fundType\": \"01\",\n" +
                "\t\t\"dicClearCode\": \"PAY\",\n" +
                "\t\t\"dicClearreqCode\": \"APPLY\",\n" +
                "\t\t\"tenantCode\": \"2021062400000001\",\n" +
                "\t\t\"gmtCreate\": \"2022-02-23 17:39:19\",\n" +
                "\t\t\"gmtModified\": \"2022-02-23 17:39:19\",\n" +
                "\t\t\"memo\": null,\n" +
                "\t\t\"dataState\": 1,\n" +
                "\t\t\"channelClearCallstate\": 0,\n" +
                "\t\t\"channelClearState\": 0,\n" +
                "\t\t\"channelClearOnstate\": 0,\n" +
                "\t\t\"fchannelName\": \"支付宝手机支付\",\n" +
                "\t\t\"fchannelLocation\": null,\n" +
                "\t\t\"fchannelClassifyName\": \"支付宝\",\n" +
                "\t\t\"faccountName\": null,\n" +
                "\t\t\"faccountAname\": null,\n" +
                "\t\t\"faccountBranch\": null,\n" +
                "\t\t\"faccountProvince\": null,\n" +
                "\t\t\"faccountCity\": null,\n" +
                "\t\t\"faccountLocation\": \"\",\n" +
                "\t\t\"exfaccountIdType\": null,\n" +
                "\t\t\"exfaccountId\": null,\n" +
                "\t\t\"exfaccountName\": null,\n" +
                "\t\t\"exfaccountAname\": null,\n" +
                "\t\t\"exfaccountBranch\": null,\n" +
                "\t\t\"exfaccountProvince\": null,\n" +
                "\t\t\"exfaccountCity\": null,\n" +
                "\t\t\"exfaccountLocation\": null,\n" +
                "\t\t\"orderShowurl\": null,\n" +
                "\t\t\"extension\": \"{\\\"wap_url\\\":\\\"mall.shop.example\\\",\\\"wap_name\\\":\\\"031\\\",\\\"orderNoStart\\\":\\\"DWXSW\\\",\\\"userOcode\\\":null,\\\"wap_type\\\":\\\"wap\\\",\\\"client_ip\\\":\\\"172.20.2.0\\\",\\\"openId\\\":\\\"OPEN_ID_PLACEHOLDER\\\"}\"\n" +
                "\t},\n" +
                "\t\"channelApiCode\": \"cmc.channelIn.channelSPay\",\n" +
                "\t\"apiRetype\": \"4\",\n" +
                "\t\"htmlStr\": null,\n" +
                "\t\"debitFlag\": false,\n" +
                "\t\"debitResult\": null,\n" +
                "\t\"bankRescode\": null,\n" +
                "\t\"bankResmsg\": null,\n" +
                "\t\"bankSeqno\": null,\n" +
                "\t\"channelAcceptDate\": null\n" +
                "}";
        // If the binder returns null or the API record is absent, the next line throws
        // NullPointerException, since no guard runs in main.
        ChannelRequest channelRequest = JsonUtil.buildNormalBinder().getJsonToObject(json1, ChannelRequest.class);
        String fchannelApiUrl = channelRequest.getCmFchannelApi().getFchannelApiUrl();
        Map<String, String> requestData = channelRequest.getRequestData();
        Map<String, String> configMap = channelRequest.getConfigMap();

        // Same argument order as in httpInvoke. Here too the app id and both keys come from the
        // config map, and format, charset and sign type come from the request data.
        AlipayClient client = new DefaultAlipayClient(fchannelApiUrl,configMap.get("app_id"),configMap.get("rsa_private_key"),requestData.get("format"),requestData.get("charset"),configMap.get("rsa_public_key"),requestData.get("signtype"));
        AlipayTradeRefundRequest alipay_request = new AlipayTradeRefundRequest();

        // Mirrors the model built in httpInvoke, including the two-decimal truncation, so
        // 0.01000000 again becomes "0.01".
        AlipayTradeRefundModel model = new AlipayTradeRefundModel();
        model.setOutTradeNo(cmChannelClear.getChannelClearOldseqno());
        model.setTradeNo(cmChannelClear.getOrderOldbankseq());
        model.setRefundAmount(cmChannelClear.getOrderAmount().setScale(2, BigDecimal.ROUND_DOWN).toString());
        model.setOutRequestNo(cmChannelClear.getChannelClearSeqno());
        alipay_request.setBizModel(model);
        AlipayTradeRefundResponse alipay_response = null;

        // Unlike httpInvoke, main only prints an AlipayApiException and carries on. In that case
        // body stays null and the last line prints null.
        String body = null;
        try {
            alipay_response = client.execute(alipay_request);
            body = alipay_response.getBody();
        } catch (AlipayApiException e) {
            e.printStackTrace();
        }
        // Prints the raw response body, or null when execute threw.
        System.out.println(body);
    }
}
