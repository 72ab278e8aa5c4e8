/*
 * Gathers the string constants the channel-manage code shares: one system code and a set of cache
 * key names. Every key except CACHE_KEY_CHANNELAPI starts with the Fchannel_ prefix.
 */
package com.talvibex.laser.service.channelmanage;

public class ChannelManageConstants {
    /** 当前系统编码*/
    public static final String SYS_CODE = "cm";
    /** 接口信息详情缓存*/
    public static final String CACHE_KEY_PARSE = "Fchannel_parse_pro";
    /** 产品信息缓存*/
    public static final String CACHE_KEY_PRO = "Fchannel_pro";
    /** 产品编号信息缓存*/
    public static final String CACHE_KEY_APICODE = "Fchannel_apicode";
    /** 渠道信息*/
    public static final String CACHE_KEY_INFO = "Fchannel_info";
    /** 渠道分类*/
    public static final String CACHE_KEY_CLASSIFY = "Fchannel_classify";
    /** 渠道编号接口连接*/
    public static final String CACHE_KEY_CHANNELAPI = "channel_api";
    /** 接口信息缓存*/
    public static final String CACHE_KEY_API = "Fchannel_api";
    /** 渠道账户信息*/
    public static final String CACHE_KEY_BANK = "Fchannel_bank";
    /** 接口参数*/
    public static final String CACHE_KEY_APIPARAM = "Fchannel_apiparam";
    /** 接口返回码*/
    public static final String CACHE_KEY_APIRES = "Fchannel_apires";
    /** 接口配置信息缓存*/
    public static final String CACHE_KEY_CONFIG = "Fchannel_config";
    /**
     * Two more key names without doc comments. Both share the Fchannel_small_ stem and differ only
     * by the proapp segment.
     */
    public final static String FCHANNEL_SMALL_BANK = "Fchannel_small_bank";
    public final static String FCHANNEL_SMALL_PROAPP_BANK = "Fchannel_small_proapp_bank";
}
