/*
 * Creates an Alipay precreate order from a ChannelRequest and returns the raw response body.
 * httpInvoke first checks that the config map is non-empty and that the API record has a gateway
 * URL. It then builds a DefaultAlipayClient from config-map credentials and request-data format
 * fields, fills a precreate request from the biz_content JSON and executes it. Unlike the query
 * and refund services, it returns the body whole instead of unwrapping an inner node. A main
 * method repeats the same client construction against an inline sample request and prints whether
 * a fixed precreate call succeeded.
 */
package com.talvibex.laser.service.ext.channel.alipaypc.service;

import com.alibaba.fastjson.JSONObject;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.domain.AlipayTradePrecreateModel;
import com.alipay.api.request.AlipayTradePrecreateRequest;
import com.alipay.api.response.AlipayTradePrecreateResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.alipaypc.AlipaypcConstants;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelInBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

public class ChannelInServiceImpl extends ChannelInBaseService {
    @Override
    public String getFchannelCode() {
        return AlipaypcConstants.channelCode;
    }

    /**
     * Throws ApiException when the configuration or the gateway URL is missing. Returns an empty
     * string when the SDK call fails with AlipayApiException, and otherwise the unparsed response
     * body.
     */
    protected String httpInvoke(ChannelRequest channelRequest) {
        // The request data is logged before validation, and the null check here lets a null
        // request reach the guard below instead of failing on this line.
        logger.error("cmc.ChannelInBaseService" + "httpInvoke" + ".sign.channelRequest", JsonUtil.buildNormalBinder().toJson(null == channelRequest ? null : channelRequest.getRequestData()));
        // The config map supplies the app_id and both RSA keys used to sign and verify, so a null
        // or empty map is rejected before any client exists.
        if (null == channelRequest ||null== channelRequest.getConfigMap()|| channelRequest.getConfigMap().isEmpty()) {
            logger.error("cmc.ChannelInBaseService" + ".sign.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
            throw new ApiException("cmc.ChannelInBaseService" + ".sign.null", "");
        }
        // The gateway URL from the API record is the server address given to the client, and no
        // call can be made without it.
        if (null == channelRequest || null == channelRequest.getCmFchannelApi() || null == channelRequest.getCmFchannelApi().getFchannelApiUrl()) {
            logger.error("cmc.ChannelInBaseService" + ".httpInvoke.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest.getRequestData()));
            throw new ApiException("cmc.ChannelInBaseService" + ".httpInvoke.channelRequest");
        }
        String GATEWAY_URL=channelRequest.getCmFchannelApi().getFchannelApiUrl();
        Map<String, String> map =channelRequest.getRequestData();
        Map<String, String> mapj =channelRequest.getConfigMap();
        // Arguments follow the SDK constructor order: gateway URL, app id, merchant private key,
        // format, charset, Alipay public key and sign type. Credentials come from mapj, the config
        // map, while format, charset and sign_type come from map, the request data.
        AlipayClient alipayClient = new DefaultAlipayClient(GATEWAY_URL, mapj.get("app_id"), mapj.get("rsa_private_key"), map.get("format"),
                map.get("charset"),mapj.get("rsa_public_key"), map.get("sign_type"));
        AlipayTradePrecreateRequest request = new AlipayTradePrecreateRequest();
        String ifstr="";
        // biz_content must be a JSON object string. The whole parsed object is forwarded as the
        // biz content, including any keys beyond the three copied into the model below.
        JSONObject jsonArray = JSONObject.parseObject(map.get("biz_content"));
        // The model repeats out_trade_no, subject and total_amount from the parsed object.
        // total_amount is read with getString, so a numeric JSON value is passed on in string
        // form.
        AlipayTradePrecreateModel model = new AlipayTradePrecreateModel();
        //订单号 唯一
        model.setOutTradeNo(jsonArray.getString("out_trade_no"));
        //商品名称
        model.setSubject(jsonArray.getString("subject"));
        //金额
        model.setTotalAmount(jsonArray.getString("total_amount"));
        request.setBizContent(jsonArray.toString());
        request.setBizModel(model);  //设置请求的模型类
        // The notify and return URLs are read from the request data, not from the config map, so
        // the request-data values are the ones sent.
        request.setNotifyUrl(map.get("notify_url"));
        request.setReturnUrl(map.get("return_url"));
        logger.info("alipayClient.req", JsonUtil.buildNonDefaultBinder().toJson(request));
        try {
            // Only AlipayApiException is caught. In that case ifstr stays empty, and the empty
            // string is logged and returned.
            AlipayTradePrecreateResponse response = alipayClient.execute(request);
            ifstr = response.getBody();
        } catch (AlipayApiException e) {
            e.printStackTrace();
            logger.error("调用失败",e);
        }
        logger.info("alipayClient.res", JsonUtil.buildNonDefaultBinder().toJson(ifstr));
        return ifstr;
    }

    /**
     * Builds a ChannelRequest from an inline JSON sample and constructs a client exactly as
     * httpInvoke does. It then sends a precreate with a fixed biz content and prints the outcome
     * and the serialized response to standard output.
     */
    public static void main(String[] args) {
      String json="{\"apiRetype\":\"4\",\"bankRescode\":null,\"bankResmsg\":null,\"bankSeqno\":null,\"bmsg\":null,\"channelAcceptDate\":null,\"channelApiCode\":\"cmc.channelIn.channelSPay\",\"cmChannelClear\":{\"businessOrderno\":\"661246223488442372\",\"cflowPprocessCode\":\"1cc02311c87e43e387f6f6311ef77bd4\",\"channelClearBatchno\":\"974b560709fd41bdab8dec0a2acce8e4\",\"channelClearCallstate\":0,\"channelClearFchannel\":\"alipaywap\",\"channelClearId\":0,\"channelClearOldseqno\":\"653689757009240135\",\"channelClearOnstate\":0,\"channelClearSeqno\":\"662607739521392666\",\"channelClearState\":0,\"clearOrderCtype\":\"02\",\"clearOrderSeqno\":\"df03baeb2faf497585f16c66ca97ae9e\",\"clearOrderSuitno\":\"1\",\"clearOrderTime\":\"2023-01-03 11:23:18\",\"dataState\":1,\"dicActorCode\":\"BANK\",\"dicClearCode\":\"PAY\",\"dicClearreqCode\":\"APPLY\",\"dicPayType\":\"IN\",\"dicPaypdCode\":\"PD01\",\"exfaccountAname\":null,\"exfaccountBranch\":null,\"exfaccountCity\":null,\"exfaccountId\":null,\"exfaccountIdType\":null,\"exfaccountLocation\":null,\"exfaccountName\":null,\"exfaccountProvince\":null,\"exopuserCode\":null,\"extension\":\"{\\\"wap_name\\\":\\\"003\\\",\\\"userOcode\\\":null,\\\"wap_url\\\":\\\"shop.example\\\",\\\"openId\\\":null,\\\"client_ip\\\":\\\"203.0.113.10\\\",\\\"wap_type\\\":\\\"wap\\\"}\",\"faccountAname\":null,\"faccountBranch\":null,\"faccountCity\":null,\"faccountId\":\"\",\"faccountIdType\":\"ACCOUNT\",\"faccountLocation\":\"\",\"faccountName\":null,\"faccountProvince\":null,\"fchannelClassifyCode\":\"alipay\",\"fchannelClassifyName\":\"支付宝\",\"fchannelCode\":\"alipaywap\",\"fchannelLocation\":null,\"fchannelName\":\"支付宝手机支付\",\"fchannelPmodeCode\":\"wap\",\"fundType\":\"01\",\"gmtCreate\":\"2023-01-03 11:23:18\",\"gmtModified\":\"2023-01-03 11:23:18\",\"memo\":null,\"opuserCode\":\"10000210397798\",\"orderAmount\":370,\"orderBankseq\":null,\"orderCurrency\":\"01\",\"orderDc\":null,\"orderOldbankseq\":null,\"orderPortion\":null,\"orderPrice\":null,\"orderShowurl\":null,\"partnerCode\":\"20000210397304\",\"paymentOrderMemo\":\"661246223488442372\",\"paymentOrderSeqno\":\"79576de582cb4eea8af0e98c0e4f68ec\",\"protClearinfoSeqno\":\"971d79314816482dbeafe9a01aa24d82\",\"protEtcCode\":\"0004\",\"protEtcInfoSeqno\":\"577af6ee151b4297aabaedd8554f7b8a\",\"protEtcSeqno\":\"ETCNOW-0004-alipaywap\",\"ptradpdeCode\":\"PAYMENT\",\"tenantCode\":\"650073645168255129\"},\"cmFchannelApi\":{\"appapiCode\":\"cmc.channelIn.channelSPay\",\"channelApiCode\":\"cmc.channelIn.channelSPay\",\"dataState\":1,\"fchannelApiAuth\":null,\"fchannelApiCallext\":\"var htmlstr='';htmlstr+='<form id=\\\"paaspaysubmit\\\" name=\\\"alipaysubmit\\\" action=\\\"'+cmFchannelApi.fchannelApiUrl+'_input_charset=utf-8\\\"';\\r\\nhtmlstr+=' method=\\\"post\\\">';\\r\\nfor (var i in map.keySet().toArray()) {\\r\\nvar name = map.keySet().toArray()[i];\\r\\nif(name!='_input_charset'){\\r\\nvar value = map.get(name);\\r\\nhtmlstr+='<input type=\\\"hidden\\\" name=\\\"' + name + '\\\" value=\\\"' + value + '\\\"/>';}}\\r\\nhtmlstr+='<input type=\\\"submit\\\" value=\\\"确定\\\" style=\\\"display:none;\\\"></form>';\\r\\nreturn htmlstr;\",\"fchannelApiCode\":\"alwa003\",\"fchannelApiCtype\":\"1\",\"fchannelApiFilepath\":null,\"fchannelApiFiletype\":null,\"fchannelApiId\":10,\"fchannelApiMaxnum\":null,\"fchannelApiMethod\":\"alipay.wap.create.direct.pay.by.user\",\"fchannelApiName\":\"单笔支付\",\"fchannelApiReparse\":null,\"fchannelApiResign\":\"0\",\"fchannelApiRetype\":\"4\",\"fchannelApiSecure\":\"0\",\"fchannelApiType\":\"SP\",\"fchannelApiUrl\":\"https://mapi.alipay.com/gateway.do\",\"fchannelApiVersion\":null,\"fchannelCode\":\"alipaywap\",\"gmtCreate\":null,\"gmtModified\":null,\"memo\":null,\"tenantCode\":\"00000000\"},\"configMap\":{\"seller_email\":\"seller@shop.example\",\"partner\":\"<PARTNER_ID>\",\"rsa_private_key\":\"<RSA_PRIVATE_KEY>\",\"seller_account_name\":\"seller@shop.example\",\"return_url\":\"http://shop.example/paas/shop-master/index.html＃/transition\",\"notify_url\":\"https://shop.example/laserBank/http/post/bank/alipaypc/PRO/650073645168255129/\",\"app_id\":\"<APP_ID>\",\"rsa_public_key\":\"<ALIPAY_PUBLIC_KEY>\",\"seller_id\":\"示例商户\"},\"debitFlag\":false,\"debitResult\":null,\"htmlStr\":null,\"requestData\":{\"charset\":\"utf-8\",\"biz_content\":\"{\\\"out_trade_no\\\":\\\"662607739521392666\\\",\\\"total_amount\\\":370.00,\\\"subject\\\":\\\"661246223488442372\\\",\\\"product_code\\\":\\\"FAST_INSTANT_TRADE_PAY\\\"}\",\"method\":\"alipay.trade.precreate\",\"format\":\"JSON\",\"sign\":\"XOfeH44NdO2xFlubn0wG/b1LON+uHIhz1lB9Wnxgm5BsU9JYmqzTBQi9ReG4wHfxc1owtPzuugaycBr6Rwrl8/OTVrMWbe/HapePUIycjGsKGrZXO+ppBwcZHNQ1vQnMoU2e0UFUMkBt3dxupC//fLIw5WWVPBVQXtMIRSkX6LY5RoZ6aEf5qo7fs2eOfcK5JxPll7FyCC0l+WLWX2/upY4wXEhfD8qxbttFhxBjVmmcztJck3WI1Wc9yyb+kF4KzQcRuwfUXGCKjNCLCtqYAWyLDA0gOnp2rgJLvFglj/citQgPVPo9/MbaEaAcK4wlWKRR+fVaDJk8adza7SWOuA==\",\"return_url\":\"http://shop.example/paas/shop-master/index.html＃/transition\",\"notify_url\":\"https://shop.example/laserBank/http/post/bank/alipaywap/PRO/650073645168255129/\",\"app_id\":\"<APP_ID>\",\"version\":\"1.0\",\"sign_type\":\"RSA2\",\"timestamp\":\"2023-01-03 11:23:19\"},\"success\":true}\n";

        // In the sample, cmFchannelApi supplies the gateway URL, configMap the credentials, and
        // requestData the format, charset and sign type.
        ChannelRequest channelRequest=(ChannelRequest)JsonUtil.buildNormalBinder().getJsonToObject(json,ChannelRequest.class); String GATEWAY_URL=channelRequest.getCmFchannelApi().getFchannelApiUrl();
        Map<String, String> map =channelRequest.getRequestData();
        Map<String, String> mapj =channelRequest.getConfigMap();
        AlipayClient alipayClient = new DefaultAlipayClient(GATEWAY_URL, mapj.get("app_id"), mapj.get("rsa_private_key"), map.get("format"),
                map.get("charset"),mapj.get("rsa_public_key"), map.get("sign_type"));
        AlipayTradePrecreateRequest request = new AlipayTradePrecreateRequest();
        request.setNotifyUrl("");
        // Unlike httpInvoke, only bizContent is set here. It holds just out_trade_no, total_amount
        // and subject, with no biz model or return URL.
        JSONObject jsonArray=new JSONObject();

        jsonArray.put("out_trade_no", "20250817010101003");
        jsonArray.put("total_amount", 0.08);
        jsonArray.put("subject", "测试商品");
        request.setBizContent(jsonArray.toString());
        AlipayTradePrecreateResponse response=null;
        // An AlipayApiException is printed to standard error and leaves response null.
        try {
            response = alipayClient.execute(request);
        } catch (AlipayApiException e) {
            e.printStackTrace();
        }
        // response stays null if execute threw, which is reported as a failed call.
        if(response != null && response.isSuccess()){
            System.out.println("调用成功");
        } else {
            System.out.println("调用失败");
        }
        // Serializes the response object itself rather than its raw body.
        System.out.println("接口返回结果:" +JsonUtil.buildNonNullBinder().toJson(response));

    }
}
