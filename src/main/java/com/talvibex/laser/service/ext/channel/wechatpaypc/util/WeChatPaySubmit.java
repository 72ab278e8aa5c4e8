/*
 * Builds the parameters of a WeChat Pay request together with their signature. buildRequestPara
 * adds limit_pay and the local IP to the caller's map and filters it through
 * WeChatPayCore.paraFilter. buildRequestMysign then signs the filtered map, and the result is
 * stored under sign.
 */
package com.talvibex.laser.service.ext.channel.wechatpaypc.util;

import com.talvibex.laser.service.ext.channel.wechatpaypc.sign.MD5;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.OpenUtils;

import java.util.Map;

/**
 * <p>
 * 构造微信支付请求参数并签名
 * </p>
 */
public class WeChatPaySubmit {
    /** 日志 */
    protected static final SupperLogUtil logger = new SupperLogUtil(WeChatPaySubmit.class);

    /**
     * 生成签名结果
     *
     * @param sPara 要签名的数组
     * @return 签名结果字符串
     */
    public static String buildRequestMysign(Map<String, String> sPara) {
        String prestr = WeChatPayCore.createLinkString(sPara); // 把数组所有元素，按照“参数=参数值”的模式用“&”字符拼接成字符串
        String mysign = "";
        // With any sign_type other than MD5, the signature stays the empty string.
        if (WeChatPayConfig.sign_type.equals("MD5")){
            mysign = MD5.MD5Encode(prestr).toUpperCase();
        }
        logger.info("ChannelSignServiceImpl.WeChatPaySubmit", "微信支付签名：" + mysign);
        return mysign;
    }

    /**
     * 生成要请求给微信的参数数组
     * @param sParaTemp 请求前的参数数组
     * @return 要请求的参数数组
     */
    public static Map<String, String> buildRequestPara(Map<String, String>sParaTemp) {

        // 充值交易不允许使用信用卡
        String ptradpdeCode = sParaTemp.get("ptradpdeCode");
        // The match ignores case, so "recharge" also blocks credit cards.
        if(ptradpdeCode != null && ptradpdeCode.equalsIgnoreCase("RECHARGE")){
            sParaTemp.put("limit_pay", "no_credit");
        }
        // 传入终端ip
        sParaTemp.put("spbill_create_ip", OpenUtils.getLocalNetWorkIp());

        //除去数组中的空值和签名参数
        Map<String, String> sPara = WeChatPayCore.paraFilter(sParaTemp);
        // The signature is computed over the filtered map, which excludes any earlier sign, so
        // sign is added only afterwards.
        String mysign = buildRequestMysign(sPara);

        // 写入签名
        sPara.put("sign", mysign);

        return sPara;
    }
}
