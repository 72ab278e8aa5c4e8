/*
 * Finds a flow configuration (OcRecflowReDomain) in the distributed cache map "ocProtRecflow" by
 * trying field names from most to least specific. Each field name joins dicPaypdCode with
 * whichever of proappCode, channelCode and goodsClass are non-blank, separated by "-". Each
 * candidate is tried first with the caller's tenantCode appended and then with the fixed default
 * tenant "00000000". The first hit is returned. Nothing is stored on the instance between calls,
 * so the cache contents alone decide the result, and a miss is logged and returned as null.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.domain.OcRecflowReDomain;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.StringUtils;

/**
 * Holds the lookup as a protected helper for subclasses; it builds on BaseServiceImpl, whose
 * logger is used to report misses.
 */
public class OcRefundSupperServiceImpl extends BaseServiceImpl {

    /**
     * Used as the prefix of the log event name ".getOcRecflowReDomain.noflow", so misses from this
     * class can be found in the logs.
     */
    public static final String SYS_CODE = "oc.CONTRACT.OcRefundSupperServiceImpl";

    /**
     * 按优先级从缓存获取流程配置，先按租户查找，再按默认租户查找
     *
     * @param dicPaypdCode dicPaypdCode
     * @param tenantCode   tenantCode
     * @param proappCode   proappCode
     * @param goodsClass   goodsClass
     * @param channelCode  channelCode
     * @return OcRecflowReDomain
     */
    protected OcRecflowReDomain getOcRecflowReDomain(String dicPaypdCode, String tenantCode, String proappCode, String goodsClass, String channelCode) {
        // Every cache field name starts with dicPaypdCode and ends with a tenant, so without both
        // no key can be formed; the method logs and returns null without reading the cache.
        if(StringUtils.isBlank(dicPaypdCode) || StringUtils.isBlank(tenantCode)){
            //1校验入参
            logger.error(SYS_CODE + ".getOcRecflowReDomain.noflow", "====dicPaypdCode===" + dicPaypdCode + "====tenantCode====" + tenantCode);
            return null;
        } else {
            //入参多个为空情况，按优先级处理，获取缓存
            OcRecflowReDomain ocRecflowReDomain = null;
            // Every branch sets key to the same map name, so all lookups read one map and only the
            // field name (id) changes between attempts.
            String key;
            // All three optional codes present, tried in order: all four parts, then
            // proapp+channel, proapp, channel, goodsClass, and finally the bare code below.
            // Example with dicPaypdCode "A", proapp "P", channel "C", goods "G", tenant "T":
            // "A-P-C-G-T", "A-P-C-G-00000000", "A-P-C-T", "A-P-C-00000000", "A-P-T" and so on down
            // to "A-00000000".
            if(StringUtils.isNotBlank(proappCode) && StringUtils.isNotBlank(channelCode) && StringUtils.isNotBlank(goodsClass)){
                //业务类型、系统、渠道、产品
                key ="ocProtRecflow";
                // Part order in the field name is code, proapp, channel, goods, which differs from
                // the parameter order; cache entries must be written in this same order to be
                // found.
                String id = dicPaypdCode + "-" + proappCode + "-" + channelCode + "-" + goodsClass;
                //1、添加tenantCode-
                ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + tenantCode, OcRecflowReDomain.class);
                if(null == ocRecflowReDomain){
                    //2、添加默认租户-
                    ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + "00000000", OcRecflowReDomain.class);
                }
                // Each later step is guarded by a null check, so a more specific match, even one
                // found only under the default tenant, always wins over a less specific one under
                // the caller's tenant.
                if(null == ocRecflowReDomain){
                    //3、无产品
                    key ="ocProtRecflow";
                    id = dicPaypdCode + "-" + proappCode + "-" + channelCode;
                    //1、添加tenantCode-
                    ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + tenantCode, OcRecflowReDomain.class);
                    if(null == ocRecflowReDomain){
                        //2、添加默认租户-
                        ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + "00000000", OcRecflowReDomain.class);
                    }
                }
                if(null == ocRecflowReDomain){
                    //4、无渠道、无产品
                    key ="ocProtRecflow";
                    id = dicPaypdCode + "-" + proappCode;
                    //1、添加tenantCode-
                    ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + tenantCode, OcRecflowReDomain.class);
                    if(null == ocRecflowReDomain){
                        //2、添加默认租户-
                        ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + "00000000", OcRecflowReDomain.class);
                    }
                }
                if(null == ocRecflowReDomain){
                    //5、无系统、无产品
                    key ="ocProtRecflow";
                    id = dicPaypdCode + "-" + channelCode;
                    //1、添加tenantCode-
                    ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + tenantCode, OcRecflowReDomain.class);
                    if(null == ocRecflowReDomain){
                        //2、添加默认租户-
                        ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + "00000000", OcRecflowReDomain.class);
                    }
                }
                if(null == ocRecflowReDomain){
                    //6、无系统、无渠道
                    key ="ocProtRecflow";
                    id = dicPaypdCode + "-" + goodsClass;
                    //1、添加tenantCode-
                    ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + tenantCode, OcRecflowReDomain.class);
                    if(null == ocRecflowReDomain){
                        //2、添加默认租户-
                        ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + "00000000", OcRecflowReDomain.class);
                    }
                }
            } else if(StringUtils.isNotBlank(proappCode) && StringUtils.isNotBlank(channelCode)){
                //1、无产品
                key ="ocProtRecflow";
                // Reached when goodsClass is blank but proappCode and channelCode are set; tries
                // proapp+channel, then proapp alone, then channel alone.
                String id = dicPaypdCode + "-" + proappCode + "-" + channelCode;
                //1、添加tenantCode-
                ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + tenantCode, OcRecflowReDomain.class);
                if(null == ocRecflowReDomain){
                    //2、添加默认租户-
                    ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + "00000000", OcRecflowReDomain.class);
                }
                if(null == ocRecflowReDomain){
                    //3、无渠道、无产品
                    key ="ocProtRecflow";
                    id = dicPaypdCode + "-" + proappCode;
                    //1、添加tenantCode-
                    ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + tenantCode, OcRecflowReDomain.class);
                    if(null == ocRecflowReDomain){
                        //2、添加默认租户-
                        ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + "00000000", OcRecflowReDomain.class);
                    }
                }
                if(null == ocRecflowReDomain){
                    //4、无系统、无产品
                    key ="ocProtRecflow";
                    id = dicPaypdCode + "-" + channelCode;
                    //1、添加tenantCode-
                    ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + tenantCode, OcRecflowReDomain.class);
                    if(null == ocRecflowReDomain){
                        //2、添加默认租户-
                        ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + "00000000", OcRecflowReDomain.class);
                    }
                }
            } else if(StringUtils.isNotBlank(proappCode)){
                //1、无渠道、无产品
                key ="ocProtRecflow";
                // Reached when proappCode is set and, because the previous branch did not match,
                // channelCode is blank; goodsClass may still be set, so it is tried after proapp
                // alone.
                String id = dicPaypdCode + "-" + proappCode;
                //1、添加tenantCode-
                ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + tenantCode, OcRecflowReDomain.class);
                if(null == ocRecflowReDomain){
                    //2、添加默认租户-
                    ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + "00000000", OcRecflowReDomain.class);
                }
                if(null == ocRecflowReDomain && StringUtils.isNotBlank(channelCode)){
                    //2、无系统、无产品
                    key ="ocProtRecflow";
                    id = dicPaypdCode + "-" + channelCode;
                    //1、添加tenantCode-
                    ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + tenantCode, OcRecflowReDomain.class);
                    if(null == ocRecflowReDomain){
                        //2、添加默认租户-
                        ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + "00000000", OcRecflowReDomain.class);
                    }
                }
                // Runs only if goodsClass was supplied; a blank value would otherwise produce a
                // field like "A--T".
                if(null == ocRecflowReDomain && StringUtils.isNotBlank(goodsClass)){
                    //3、无系统、无渠道
                    key ="ocProtRecflow";
                    id = dicPaypdCode + "-" + goodsClass;
                    //1、添加tenantCode-
                    ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + tenantCode, OcRecflowReDomain.class);
                    if(null == ocRecflowReDomain){
                        //2、添加默认租户-
                        ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + "00000000", OcRecflowReDomain.class);
                    }
                }
            } else if(StringUtils.isNotBlank(channelCode)){
                //1、无系统、无产品
                key ="ocProtRecflow";
                // Reached when proappCode is blank and channelCode is set; goodsClass is tried as
                // the single remaining part only if it was supplied.
                String id = dicPaypdCode + "-" + channelCode;
                //1、添加tenantCode-
                ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + tenantCode, OcRecflowReDomain.class);
                if(null == ocRecflowReDomain){
                    //2、添加默认租户-
                    ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + "00000000", OcRecflowReDomain.class);
                }
                if(null == ocRecflowReDomain && StringUtils.isNotBlank(goodsClass)){
                    //2、无系统、无渠道
                    key ="ocProtRecflow";
                    id = dicPaypdCode + "-" + goodsClass;
                    //1、添加tenantCode-
                    ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + tenantCode, OcRecflowReDomain.class);
                    if(null == ocRecflowReDomain){
                        //2、添加默认租户-
                        ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + "00000000", OcRecflowReDomain.class);
                    }
                }
            } else if(StringUtils.isNotBlank(goodsClass)){
                    //3、无系统、无渠道
                    key ="ocProtRecflow";
                    // Reached when goodsClass is the only optional code set.
                    String id = dicPaypdCode + "-" + goodsClass;
                    //1、添加tenantCode-
                    ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + tenantCode, OcRecflowReDomain.class);
                    if(null == ocRecflowReDomain){
                        //2、添加默认租户-
                        ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + "00000000", OcRecflowReDomain.class);
                    }
            }
            // Last fallback for every branch, and the only lookup when all three optional codes
            // are blank: field "A-T", then "A-00000000".
            if(null == ocRecflowReDomain) {
                //2、无系统、无渠道、无产品
                key ="ocProtRecflow";
                String id = dicPaypdCode;
                //1、添加tenantCode-
                ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + tenantCode, OcRecflowReDomain.class);
                if(null == ocRecflowReDomain){
                    //2、添加默认租户-
                    ocRecflowReDomain = DisUtil.getMapJson(key, id + "-" + "00000000", OcRecflowReDomain.class);
                }
            }
            // A miss is only logged, not thrown, so callers must handle a null return.
            if(null == ocRecflowReDomain){
                logger.error(SYS_CODE + ".getOcRecflowReDomain.noflow", "【"+dicPaypdCode+"】:【"+tenantCode+"】无流程配置");
            }
            // Holds the first entry found in the order above, or null if no candidate field name
            // exists in the map under either tenant.
            return ocRecflowReDomain;
        }
    }


}
