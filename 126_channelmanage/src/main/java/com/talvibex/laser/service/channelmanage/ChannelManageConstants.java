/*
 * Central string constants for the cm module: the system code plus the cache key names for channel
 * data such as message conversion, merchant, parameter, info, classification, API, bank, API
 * parameter, response and configuration entries. Each key begins with Fchannel_ except
 * CACHE_KEY_CHANNELAPI, which is plain channel_api.
 */
package com.talvibex.laser.service.channelmanage;

/**
 * Holds only public static final fields, so every value is read through the class name and never
 * changes at run time.
 */
public class ChannelManageConstants {

    //系统Code
    public static final String SYS_CODE = "cm";
    //工厂接口报文转换 缓存key
    public static final String CACHE_KEY_PARSE = "Fchannel_parse_pro";

    //工厂商户缓存key
    public static final String CACHE_KEY_PRO = "Fchannel_pro";

    //工厂参数缓存 key
    public static final String CACHE_KEY_APICODE = "Fchannel_apicode";

    //工厂信息缓存 key
    public static final String CACHE_KEY_INFO = "Fchannel_info";

    //工厂分类缓存 key
    public static final String CACHE_KEY_CLASSIFY = "Fchannel_classify";

    //工厂分类API 支付方式关系接口缓存
    public static final String CACHE_KEY_CHANNELAPI = "channel_api";
    /**
     * 工厂api缓存 key
     */
    public static final String CACHE_KEY_API ="Fchannel_api";
    /**
     * 工厂银行缓存类型
     */
    public static final String CACHE_KEY_BANK ="Fchannel_bank";
    /**
     * 工厂api参数缓存
     */
    public static final String CACHE_KEY_APIPARAM ="Fchannel_apiparam";
    /**
     * 工厂返回报文缓存
     */
    public static final String CACHE_KEY_APIRES ="Fchannel_apires";
    /**
     * 工厂配置缓存
     */
    public static final String CACHE_KEY_CONFIG = "Fchannel_config";
}
