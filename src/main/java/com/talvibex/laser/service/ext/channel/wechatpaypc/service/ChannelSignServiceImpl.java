/*
 * Signs and sends a WeChat Pay request, and checks the signature of a WeChat Pay notification.
 * sign copies the tenant's merchant id, key, appid and certificate settings from the
 * DdFalgSetting-key cache into the config and request data, adds sub_mch_id and signs through
 * WeChatPaySubmit. It then posts the XML to the api code's address and replaces the request data
 * with the parsed reply plus the order's fields. verifySign parses a notification and checks its
 * signature unless the tenant's pay_sign_flag turns that off. It then merges any nested res JSON
 * and passes the map to the inherited buildApiCallParam.
 */
package com.talvibex.laser.service.ext.channel.wechatpaypc.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseSignService;
import com.talvibex.laser.service.ext.channel.wechatpaypc.util.WeChatPayConfig;
import com.talvibex.laser.service.ext.channel.wechatpaypc.util.WeChatPayNotify;
import com.talvibex.laser.service.ext.channel.wechatpaypc.util.WeChatPaySubmit;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;
import com.talvibex.laser.service.tool.util.XmlUtil;

import java.io.IOException;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ChannelSignServiceImpl extends ChannelBaseSignService {

    public static final String SYS_CODE = "cmc.ChannelSignServiceImpl";

    @Override
    public void sign(ChannelRequest channelRequest) {
        // A request without a non-empty config map is rejected with the .sign.null ApiException in
        // the else branch.
        if (null != channelRequest && null != channelRequest.getConfigMap() && !channelRequest.getConfigMap().isEmpty()) {

            // Personal split-payment calls leave the request untouched and send nothing.
            if(channelRequest.getCmFchannelApi().getChannelApiCode().equals("cmc.channelOut.channelSOut")){//个人分账，直接返回不做
                return;
            }
            //获配置取当前商户的支付体系
            Map<String,String> exmap = JsonUtil.buildNormalBinder().getJsonToMap(channelRequest.getCmChannelClear().getExtension(), String.class, String.class);
            // The merchant account comes from the userOcode entry of the clearing record's
            // extension JSON. When that is blank, the tenant's defaultChannel setting is used; for
            // example, tenant T1 reads field T1-defaultChannel-defaultChannel.
            String userAccount = exmap.get("userOcode");
            if(StringUtils.isBlank(userAccount)){
                userAccount = SupDisUtil.getMap("DdFalgSetting-key",channelRequest.getCmChannelClear().getTenantCode()+"-"+"defaultChannel"+"-"+"defaultChannel");
            }
            //获取当前的支付配置，存储格式为JSON格式(key :当前商家code,value:支付配置，支付配置之间-无特殊含决定拼接key-key的方式)
            String payJson = SupDisUtil.getMap("DdFalgSetting-key",channelRequest.getCmChannelClear().getTenantCode()+"-"+"pay_config"+"-"+"pay_config");
            //微信公众号的appid
            String appIdCache = SupDisUtil.getMap("DdFalgSetting-key",channelRequest.getCmChannelClear().getTenantCode()+"-"+"pay_config_appId"+"-"+"pay_config_appId");
            // A cached appid overrides the configured one in both maps, so the signed request
            // carries it.
            if(StringUtils.isNotBlank(appIdCache)){
                channelRequest.getConfigMap().put("appid",appIdCache);
                channelRequest.getRequestData().put("appid",appIdCache);
            }
            if(StringUtils.isNotBlank(payJson)){
                //这里进行内部字符串进行拆分
                Map<String,String> payMap = JsonUtil.buildNormalBinder().getJsonToMap(payJson, String.class, String.class);
                // pay_config maps each merchant account to "mchId-payKey", so "M1-K1" gives mch_id
                // M1 and pay_key K1. The value must contain a '-', and any text after a second '-'
                // is dropped.
                String pay =  payMap.get(userAccount);
                if(StringUtils.isNotBlank(pay)){
                    String[] pays = pay.split("-");
                    // pay_key also goes into the request data because the signing step appends it
                    // as &key=...
                    channelRequest.getConfigMap().put("mch_id",pays[0]);
                    channelRequest.getConfigMap().put("pay_key",pays[1]);
                    channelRequest.getRequestData().put("mch_id",pays[0]);
                    channelRequest.getRequestData().put("pay_key",pays[1]);
                }
            }
            String returnJson = SupDisUtil.getMap("DdFalgSetting-key",channelRequest.getCmChannelClear().getTenantCode()+"-"+"return_config"+"-"+"return_config");
            if(StringUtils.isNotBlank(returnJson)){
                //这里进行内部字符串进行拆分
                Map<String,String> payMap = JsonUtil.buildNormalBinder().getJsonToMap(returnJson, String.class, String.class);
                // return_config values are "password#certPath", the reverse order of pay_config:
                // "p#/c.p12" gives certfile_pwd p and certfile_path /c.p12.
                String pay =  payMap.get(userAccount);
                if(StringUtils.isNotBlank(pay)){
                    String[] pays = pay.split("#");
                    channelRequest.getConfigMap().put("certfile_path",pays[1]);
                    channelRequest.getConfigMap().put("certfile_pwd",pays[0]);
                }
            }
            // The key and certificate password are removed from a copy before logging, so the
            // config map itself keeps them.
            Map<String, String> logConfig = new HashMap<>(channelRequest.getConfigMap());
            logConfig.remove("pay_key");
            logConfig.remove("certfile_pwd");
            logger.info("ChannelSignServiceImpl.sign", "微信支付请求config："+ JsonUtil.buildNormalBinder().toJson(logConfig));

            // 是否服务商模式
            makeSubmch(channelRequest.getConfigMap(), channelRequest.getRequestData());

            // 将原始数据进行MD5签名等处理，返回签名及请求数据
            Map<String, String> params = WeChatPaySubmit.buildRequestPara(channelRequest.getRequestData());

            // params still holds pay_key after signing, so only the logged copy drops it.
            Map<String, String> logParams = new HashMap<>(params);
            logParams.remove("pay_key");
            logger.info("ChannelSignServiceImpl.sign", "微信支付请求："+ logParams);

            String resXml = "";
            try {
                // The signed map is posted as UTF-8 XML to the address held in the api code, with
                // two 5000 ms timeouts.
                resXml = WebUtils.doPost(channelRequest.getCmFchannelApi().getAppapiCode(),
                        "text/html;charset=utf-8", XmlUtil.callMapToXML(params).getBytes(StandardCharsets.UTF_8),
                        5000, 5000);
            } catch (IOException e) {
                // An IOException is only logged, and the flow continues with an empty resXml.
                logger.error("wechatpc", e);
            }

            logger.info("ChannelSignServiceImpl.sign", "微信支付返回：" + resXml);

            CmChannelClear cmChannelClear = channelRequest.getCmChannelClear();

            // 封装返回的结果
            Map<String, String> res = new HashMap<>();
            // The reply fields are copied first, so the order fields put after them win on any
            // clash; a reply out_trade_no, for example, is replaced by the clearing seqno.
            Map<String, String> resMap = XmlUtil.getMapFromXML(resXml);
            if (null != resMap && !resMap.isEmpty()) {
                res.putAll(resMap);
            }

            // 渠道交易流水
            res.put("out_trade_no", cmChannelClear.getChannelClearSeqno());
            // 渠道编号
            res.put("fchannelCode", cmChannelClear.getFchannelCode());
            res.put("tenantCode", cmChannelClear.getTenantCode());
            res.put("fchannelPmode", cmChannelClear.getFchannelPmodeCode());
            // 订单金额
            res.put("total_fee", cmChannelClear.getOrderAmount().setScale(2, RoundingMode.HALF_UP).toString());
            // The request data is replaced by the reply map, so code after sign sees WeChat's
            // answer with the order fields rather than the sent parameters. total_fee above is
            // rounded half-up to two places, so 10.005 gives "10.01".
            channelRequest.setRequestData(res);
        } else {
            throw new ApiException(SYS_CODE+".sign.null", "");
        }
    }

    /**
     * Copies sub_mch_id into the request data for service-provider mode. It runs before
     * buildRequestPara so that the sub-merchant id is covered by the signature.
     */
    private void makeSubmch(Map<String, String> configMap, Map<String, String> requestMap) {
        if (configMap != null && configMap.containsKey("sub_mch_id")) {
            requestMap.put("sub_mch_id", configMap.get("sub_mch_id"));
        }
    }

    @Override
    public ChannelRest verifySign(BankRequest bankRequest) {
        if(null != bankRequest && null != bankRequest.getConfigMap() && !bankRequest.getConfigMap().isEmpty()) {

            logger.error(SYS_CODE+".verifySign.sign", "bankRequest："+
                    JsonUtil.buildNonDefaultBinder().toJson(bankRequest.getRequestData()));

            Map<String, String> res = bankRequest.getRequestData();
            // Only a signed request is parsed from the resStream XML and checked; otherwise the
            // request data map is used as it is.
            if(bankRequest.isSing()) {
                res = XmlUtil.getMapFromXML(bankRequest.getRequestData().get("resStream"));
                // The merchant key is added so that WeChatPayNotify.verify can rebuild the
                // signature over the notification fields.
                res.put(WeChatPayConfig.pay_key,  bankRequest.getConfigMap().get(WeChatPayConfig.pay_key));
                String signFlag = SupDisUtil.getMap("DdFalgSetting-key",bankRequest.getTenantCode()+"-"+"pay_sign_flag"+"-"+"pay_sign_flag");
                // Verification runs when pay_sign_flag is blank or parses as true. "false" or any
                // other text, such as "yes", turns it off, since Boolean.valueOf accepts only
                // "true", ignoring case.
                Boolean flag = StringUtils.isBlank(signFlag) || Boolean.valueOf(signFlag);
                if(flag && !WeChatPayNotify.verify(res)) {
                    throw new ApiException(SYS_CODE+".verifySign.verify", "");
                }
            }
            // A nested res JSON string is merged in, and its keys override same-named ones. When
            // the request was not signed, this changes the request data map in place.
            if(res.containsKey("res")){
                String resJson = res.get("res");
                Map<String,String> resMap = (Map<String,String>)JsonUtil.buildNormalBinder().getJsonToMap(resJson, String.class, String.class);
                res.putAll(resMap);
            }
            // 日志中不输出签名密钥
            Map<String, String> logRes = new HashMap<>(res);
            logRes.remove(WeChatPayConfig.pay_key);
            logger.error(SYS_CODE+".verifySign.sign", "res："+
                    JsonUtil.buildNonDefaultBinder().toJson(logRes));

            bankRequest.setRequestData(res);

            return buildApiCallParam(bankRequest);
        }else {
            throw new ApiException(SYS_CODE+".verifySign.null", "");
        }
    }

    /**
     * Parses a sample notification, then prints it and the verify result for a fixed key.
     */
    public static void main(String[] args) {
        String as = "<xml><appid><![CDATA[YOUR_APP_ID]]></appid>\\n<bank_type><![CDATA[OTHERS]]></bank_type>\\n<cash_fee><![CDATA[10]]></cash_fee>\\n<fee_type><![CDATA[CNY]]></fee_type>\\n<is_subscribe><![CDATA[N]]></is_subscribe>\\n<mch_id><![CDATA[YOUR_MCH_ID]]></mch_id>\\n<nonce_str><![CDATA[432859816507998208]]></nonce_str>\\n<openid><![CDATA[o-exampleOpenId]]></openid>\\n<out_trade_no><![CDATA[2021040900000094]]></out_trade_no>\\n<result_code><![CDATA[SUCCESS]]></result_code>\\n<return_code><![CDATA[SUCCESS]]></return_code>\\n<sign><![CDATA[BC035C6579EADE8B9070E605C3DC2AA7]]></sign>\\n<time_end><![CDATA[20210409111052]]></time_end>\\n<total_fee>10</total_fee>\\n<trade_type><![CDATA[NATIVE]]></trade_type>\\n<transaction_id><![CDATA[4200000932202104091114578486]]></transaction_id>\\n</xml>";
        Map<String, String> res = XmlUtil.getMapFromXML(as);
        System.out.println(res);


        res.put("pay_key", "YOUR_PAY_KEY");
        System.out.println(WeChatPayNotify.verify(res));

    }
}
