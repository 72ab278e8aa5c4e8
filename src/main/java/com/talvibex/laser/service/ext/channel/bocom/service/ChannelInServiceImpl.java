/*
 * Builds a payment order request (MPNG210005) for one clearing record, sends it through
 * DefaultBocomClient and returns the response as JSON. httpInvoke first checks that the request
 * has a config map, because that map supplies every credential, URL and merchant id used later. It
 * then fills a request head and body from the CmChannelClear record and its optional JSON
 * extension. The transaction scene is chosen from the channel classify code and the extension's
 * appType. Any exception during execution becomes an empty-string result instead of being thrown.
 */
package com.talvibex.laser.service.ext.channel.bocom.service;

import com.bocom.api.DefaultBocomClient;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.bocom.BocomConstants;
import com.talvibex.laser.service.ext.channel.bocom.domain.MPNG210005RequestV1;
import com.talvibex.laser.service.ext.channel.bocom.domain.MPNG210005ResponseV1;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.com.service.ChannelInBaseService;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ChannelInServiceImpl extends ChannelInBaseService {
    /**
     * Prefix for every log key and ApiException code raised by this class.
     */
    private static final String CODE = "cmc.ChannelInBaseService.ChannelInServiceImpl";

    /** 交易渠道表编码 */
    @Override
    public String getFchannelCode() {
        return BocomConstants.channelCode;
    }

    @Override
    protected String httpInvoke(ChannelRequest channelRequest) {


        // A null request, a null config map or an empty config map fails here with an
        // ApiException, before any key such as appid or privateKey is read.
        if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty()) {
            logger.error(CODE+".sign.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
            throw new ApiException(CODE+".sign.null", "");
        }
        // 配置中含私钥，只记录清算数据
        logger.info(CODE+".httpInvoke.channelRequest2", JsonUtil.buildNormalBinder().toJson(channelRequest.getCmChannelClear()));
        Map<String,String> configMap = channelRequest.getConfigMap();

        CmChannelClear cmChannelClear = channelRequest.getCmChannelClear();
        Map<String, Object> map =  new HashMap<String, Object>();
        // The extension is optional; when it is blank, map stays empty, so map.get("openId") later
        // yields null and String.valueOf turns it into the text "null".
        if (StringUtils.isNotBlank(cmChannelClear.getExtension())) {
            map = JsonUtil.buildNonNullBinder().getJsonToObject(cmChannelClear.getExtension(), Map.class);
        }

        // The client is built per call from three config entries: appid, privateKey and publicKey.
        DefaultBocomClient client = new DefaultBocomClient(configMap.get("appid"), configMap.get("privateKey"), configMap.get("publicKey"));
        MPNG210005RequestV1 request = new MPNG210005RequestV1();

        // The endpoint is tradeUrl followed by a fixed path; if tradeUrl is missing, string
        // concatenation puts the text "null" in front of the path.
        request.setServiceUrl(configMap.get("tradeUrl") + "/api/pmssMpng/MPNG210005/v1");


        MPNG210005RequestV1.MPNG210005RequestV1Biz bizContent = new MPNG210005RequestV1.MPNG210005RequestV1Biz();

        MPNG210005RequestV1.MPNG210005RequestV1Biz.ReqHead reqHead =new MPNG210005RequestV1.MPNG210005RequestV1Biz.ReqHead();
        bizContent.setReqHead(reqHead);
        //请求时间
        try {
            // A ParseException is only printed, so transTime stays unset and the request is still
            // built and sent.
            reqHead.setTransTime(DateUtils.parseDateToString(cmChannelClear.getGmtCreate(), "yyyyMMddHHmmss"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //版本号
        reqHead.setVersion("1.0");
        MPNG210005RequestV1.MPNG210005RequestV1Biz.ReqBody reqBody = new MPNG210005RequestV1.MPNG210005RequestV1Biz.ReqBody();
        bizContent.setReqBody(reqBody);
        //商户订单的ip地址
        reqBody.setIp("192.168.1.10");
        //商户号
        reqBody.setMerPtcId(configMap.get("mchId"));
        //商户订单时间 HHmmss
        reqBody.setMerTradeTime(DateUtils.getDateString(cmChannelClear.getGmtCreate(), "HHmmss"));

        //	商户订单异步通知的地址
        reqBody.setNotifyUrl(configMap.get("notifyUrl"));
        //商户订单时间 yyyyMMdd
        reqBody.setMerTradeDate(DateUtils.getDateString(cmChannelClear.getGmtCreate(), "yyyyMMdd"));
        //商户系统生成的支付流水号
        reqBody.setPayMerTranNo(cmChannelClear.getChannelClearSeqno());
        // The "wechatmini" classify code selects the mini-program scene, which needs both the sub
        // app id from config and the user's openId from the extension.
        if ("wechatmini".equals(cmChannelClear.getFchannelClassifyCode())) {//微信小程序
            reqBody.setTranScene("B2C-MINIPROGRAM-WECHAT"); //业务类型：微信 ：B2C-SDKAPP-WECHAT 微信小程序：B2C-MINIPROGRAM-WECHAT
            reqBody.setSubAppId(configMap.get("wxAppid"));
            //subOpenId 微信小程序- 用户标识  （openid）
            reqBody.setSubOpenId(String.valueOf(map.get("openId")));
        } else {//APP支付
            // Every other classify code parses the extension again to read appType; an appType
            // other than "wechat", including a missing one (String.valueOf gives "null"), falls to
            // the H5 scene.
            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(cmChannelClear.getExtension(),String.class,Object.class);
            String appType = String.valueOf(objectToMap.get("appType"));
            if("wechat".equals(appType)) {
                reqBody.setTranScene("B2C-SDKAPP-WECHAT");
                reqBody.setSubAppId("");
            }else{
                reqBody.setTranScene("B2C-H5-ALIPAY");
                // For the H5 scene, subOpenId carries jumpUrl and is set only when that config
                // entry exists.
                if(configMap.get("jumpUrl") != null) {
                    reqBody.setSubOpenId(configMap.get("jumpUrl"));
                }
            }
        }
        // The pattern always gives two decimals and at least one integer digit, e.g. 12.5 becomes
        // "12.50" and 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat("#0.00");
        //订单金额
        reqBody.setTotalAmount(df.format(cmChannelClear.getOrderAmount()));
        //交易地点  ONLINE表示线上 OFFLINE 表示线下
        reqBody.setLocation("ONLINE");
        //交易币种（ISO 货币代码）
        reqBody.setCurrency("CNY");
        request.setBizContent(bizContent);
        //请求支付中心，返回支付状态
        MPNG210005ResponseV1 response = null;
        try {
            logger.info(CODE+".httpInvoke.client.execute.req", JsonUtil.buildNormalBinder().toJson(request));
            // The second argument is a fresh random UUID with its hyphens removed, i.e. 32 hex
            // characters per call.
            response = client.execute(request, UUID.randomUUID().toString().replace("-", ""));
            logger.info(CODE+".httpInvoke.client.execute.res", JsonUtil.buildNormalBinder().toJson(response));
        } catch (Exception e) {
            logger.error(CODE+".httpInvoke.client.execute.error.res", JsonUtil.buildNormalBinder().toJson(e.getMessage()));
            // Transport or signing errors are logged and turned into an empty string, so the
            // caller must treat "" as a failed call.
            return "";
        }
        // A successful response is serialized with the non-null binder, so null fields are left
        // out of the returned JSON.
        return JsonUtil.buildNonNullBinder().toJson(response);
    }
}
