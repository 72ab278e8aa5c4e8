/*
 * Loads tenant-specific settings into public static strings once, after an instance is built. The
 * tenant code comes first, looked up under the fixed code 00000000, and every later value is
 * looked up under that tenant code through getDdFlag. Endpoint fields join the prefix URL with a
 * looked-up path, so callers must read them only after init has run.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.config;

import com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util.BusBaseService;

import javax.annotation.PostConstruct;

/**
 * 请求配置
 */
public class RequestConfiguration extends BusBaseService {
	//----商户号
    public static String TENANTCODE;
    //----前缀域名
    public static String PREFIXURL;
    //----渠道编号
    public static String CH_CHANNELCODE;
    //----密钥
    public static String CH_PRIVATEKEY;
    //----获取令牌
    public static String AUTHORIZE;
    //----创建权益订单
    public static String CREATEBENEFITORDER;
    //----获取商品详情
    public static String PRODUCTOFR;
    //----通过订单流水号查询份额卡密
    public static String BYORDERNO;
    //----份额订单返回通知
    public static String RETURNCARD;
    //----支付通知
    public static String RETURNCHECK;
	//----支付连接
    public static String PAYURL;
    /**
     * Private, so other classes cannot call new; the static fields are filled by init instead.
     */
    private RequestConfiguration(){
    	
    }

    @PostConstruct
    public void init(){
		//----商户号
    	TENANTCODE=getDdFlag("00000000", "tenantCode", "tenantCode");
        //----前缀域名
    	PREFIXURL=getDdFlag(TENANTCODE, "prefixURL", "prefixURL");
		//----渠道编号
        CH_CHANNELCODE =getDdFlag(TENANTCODE, "chChannelCode", "chChannelCode");
        //----密钥
        CH_PRIVATEKEY = getDdFlag(TENANTCODE, "chPrivatekey", "chPrivatekey");
	        //----获取令牌
        AUTHORIZE = PREFIXURL+getDdFlag(TENANTCODE, "authorize", "authorize");
		//----创建权益订单
        CREATEBENEFITORDER = PREFIXURL+getDdFlag(TENANTCODE, "createBenefitOrder", "createBenefitOrder");
        //----获取商品详情
        PRODUCTOFR = PREFIXURL+getDdFlag(TENANTCODE, "productofr", "productofr");
        //----通过订单流水号查询份额卡密
        BYORDERNO = PREFIXURL+getDdFlag(TENANTCODE, "byOrderNo", "byOrderNo");
        //----份额订单返回通知
        RETURNCARD = PREFIXURL+getDdFlag(TENANTCODE, "returnCard", "returnCard");
        //----支付通知
        RETURNCHECK = PREFIXURL+getDdFlag(TENANTCODE, "returnCheck", "returnCheck");
		//----支付连接
        PAYURL = PREFIXURL+getDdFlag(TENANTCODE, "cardPayUri", "cardPayUri");

    }
}
