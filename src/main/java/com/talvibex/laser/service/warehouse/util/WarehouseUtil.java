/*
 * Chooses the warehouse member rule that applies to a contract or refund goods line and its user,
 * reading rule lists and condition hashes from the DisUtil cache. Each public method turns the
 * goods and the user into field maps once. It then walks the cached rules, testing the goods map
 * against a rule's goods conditions with checkConf and, unless the rule's userwhUpro is "all",
 * testing the user map against its member conditions. checkConf splits each condition key into a
 * field name and an operator and passes each field value to cond, which looks up the configured
 * value and compares. The only state is the cache-key prefix fields, which are joined with each
 * rule's userwhCode and tenantCode to name its hashes.
 */
package com.talvibex.laser.service.warehouse.util;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.warehouse.domain.WhUserwhDomain;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 仓库工具类
 */
public class WarehouseUtil extends BaseServiceImpl {
    public static final String SYS_CODE = "wh.WarehouseUtil";
    /**
     * Name of the cache map whose values are JSON lists of WhUserwhDomain rules; all of its
     * entries are scanned on every lookup.
     */
    private String userwhCodeCachekey = "whuserwhconf-userwhCode";
    /**
     * Prefix of a per-rule hash whose field names are the goods conditions, written as "field" or
     * "field-operator", e.g. "goodsNum->=".
     */
    private String userwhCodeCachekey_key = "whuserwhconf-userwhCode-key";
    /**
     * Prefix of the per-rule hash that holds the configured values the goods conditions compare
     * against.
     */
    private String userwhCodeCachekey_value = "whuserwhconf-userwhCode-value";

    /**
     * Member-side twins of the two prefixes above, used only for rules whose userwhUpro is not
     * "all".
     */
    private String userwhCodeMemCachekey_key = "whuserwhmem-userwhCode-key";
    private String userwhCodeMemCachekey_value = "whuserwhmem-userwhCode-value";

    /**
     * 获取仓库会员规则
     */
    public WhUserwhDomain makeWhUserwh(OcContractGoodsDomain ocContractGoodsDomain, UmUserinfoDomainBean umUserinfoDomainBean) {
        // With either argument null no rule can be checked, so the caller gets null just as when
        // nothing matches.
        if (null == ocContractGoodsDomain || null == umUserinfoDomainBean) {
            logger.error(SYS_CODE + ".makeWhUserwh", "is null");
            return null;
        }
        // Both field maps are built once here and reused for every rule in the loop below.
        Map<String, Object> objMap = makeObject(ocContractGoodsDomain),objMapMen = makeObjectMen(umUserinfoDomainBean);
        Map<String, String> ddMap = DisUtil.getMapAll(userwhCodeCachekey);
        logger.error(SYS_CODE + ".makeWhUserwh", "ddMap" + JsonUtil.buildNormalBinder().toJson(ddMap));
        if (MapUtil.isNotEmpty(ddMap)) {
            for (String key : ddMap.keySet()) {
                logger.error(SYS_CODE + ".makeWhUserwh.key", "key" + JsonUtil.buildNormalBinder().toJson(key));
                List<WhUserwhDomain> whUserwhDomainList = JsonUtil.buildNormalBinder().getJsonToList(ddMap.get(key), WhUserwhDomain.class);
                logger.error(SYS_CODE + ".makeWhUserwh.whUserwhDomainList", "key" + JsonUtil.buildNormalBinder().toJson(key) + "whUserwhDomainList"
                        + JsonUtil.buildNormalBinder().toJson(whUserwhDomainList));
                if (ListUtil.isNotEmpty(whUserwhDomainList)) {
                    for (WhUserwhDomain whUserwhDomain : whUserwhDomainList) {
                        // Each rule's hash names end in "-userwhCode-tenantCode", so a rule with
                        // code W1 in tenant T1 reads "whuserwhconf-userwhCode-key-W1-T1".
                        Map<String, String> keymap = DisUtil.getRemotMapAll(userwhCodeCachekey_key + "-" + whUserwhDomain.getUserwhCode() + "-" + whUserwhDomain.getTenantCode());
                        String vaulemap = userwhCodeCachekey_value + "-" + whUserwhDomain.getUserwhCode() + "-" + whUserwhDomain.getTenantCode();
                        logger.error(SYS_CODE + ".makeWhUserwh", "keymap" + JsonUtil.buildNormalBinder().toJson(keymap) + "vaulemap"
                                + JsonUtil.buildNormalBinder().toJson(vaulemap) + "objMap" + JsonUtil.buildNormalBinder().toJson(objMap));
                        // Goods conditions are checked first; a rule with no condition hash or a
                        // blank value-hash name passes this step, because checkConf returns true
                        // for those.
                        if (checkConf(keymap, vaulemap, objMap, whUserwhDomain)) {
                            logger.error(SYS_CODE + ".makeWhUserwh1", "keymap" + JsonUtil.buildNormalBinder().toJson(keymap) + "vaulemap"
                                    + JsonUtil.buildNormalBinder().toJson(vaulemap) + "objMap" + JsonUtil.buildNormalBinder().toJson(objMap));
                            String userwhUpro = whUserwhDomain.getUserwhUpro();
                            // A userwhUpro of exactly "all" means the rule applies to every user,
                            // so the member check is skipped.
                            if (StringUtils.isNotBlank(userwhUpro) && "all".equals(userwhUpro)) {
                                return whUserwhDomain;
                            }
                            Map<String, String> keymapMen = DisUtil.getRemotMapAll(userwhCodeMemCachekey_key + "-" + whUserwhDomain.getUserwhCode() + "-" + whUserwhDomain.getTenantCode());
                            String vaulemapMen = userwhCodeMemCachekey_value + "-" + whUserwhDomain.getUserwhCode() + "-" + whUserwhDomain.getTenantCode();
                            logger.error(SYS_CODE + ".makeWhUserwh2", "keymapMen" + JsonUtil.buildNormalBinder().toJson(keymapMen) + "vaulemapMen"
                                    + JsonUtil.buildNormalBinder().toJson(vaulemapMen) + "objMapMen" + JsonUtil.buildNormalBinder().toJson(objMapMen));
                            if (checkConf(keymapMen, vaulemapMen, objMapMen, whUserwhDomain)) {
                                // The first rule that passes both checks wins, in the iteration
                                // order of the map returned for ddMap and then list order.
                                return whUserwhDomain;
                            }
                        }
                    }
                }
            }
        }
        // Reached when the rule cache is empty or no rule passes its checks.
        logger.error(SYS_CODE + ".makeWhUserwh111111111111", "is null");
        return null;
    }


    /**
     * 获取仓库会员规则
     */
    public WhUserwhDomain makeRefundWhUserwh(OcRefundGoodsDomain ocContractGoodsDomain, UmUserinfoDomainBean umUserinfoDomainBean) {
        // Same search as makeWhUserwh, except that the goods map is built from a refund goods line
        // through the OcRefundGoodsDomain overload of makeObject.
        if (null == ocContractGoodsDomain || null == umUserinfoDomainBean) {
            logger.error(SYS_CODE + ".makeWhUserwh", "is null");
            return null;
        }
        Map<String, Object> objMap = makeObject(ocContractGoodsDomain),objMapMen = makeObjectMen(umUserinfoDomainBean);
        Map<String, String> ddMap = DisUtil.getMapAll(userwhCodeCachekey);
        logger.error(SYS_CODE + ".makeWhUserwh", "ddMap" + JsonUtil.buildNormalBinder().toJson(ddMap));
        if (MapUtil.isNotEmpty(ddMap)) {
            for (String key : ddMap.keySet()) {
                logger.error(SYS_CODE + ".makeWhUserwh.key", "key" + JsonUtil.buildNormalBinder().toJson(key));
                List<WhUserwhDomain> whUserwhDomainList = JsonUtil.buildNormalBinder().getJsonToList(ddMap.get(key), WhUserwhDomain.class);
                logger.error(SYS_CODE + ".makeWhUserwh.whUserwhDomainList", "key" + JsonUtil.buildNormalBinder().toJson(key) + "whUserwhDomainList"
                        + JsonUtil.buildNormalBinder().toJson(whUserwhDomainList));
                if (ListUtil.isNotEmpty(whUserwhDomainList)) {
                    for (WhUserwhDomain whUserwhDomain : whUserwhDomainList) {
                        Map<String, String> keymap = DisUtil.getRemotMapAll(userwhCodeCachekey_key + "-" + whUserwhDomain.getUserwhCode() + "-" + whUserwhDomain.getTenantCode());
                        String vaulemap = userwhCodeCachekey_value + "-" + whUserwhDomain.getUserwhCode() + "-" + whUserwhDomain.getTenantCode();
                        logger.error(SYS_CODE + ".makeWhUserwh", "keymap" + JsonUtil.buildNormalBinder().toJson(keymap) + "vaulemap"
                                + JsonUtil.buildNormalBinder().toJson(vaulemap) + "objMap" + JsonUtil.buildNormalBinder().toJson(objMap));
                        if (checkConf(keymap, vaulemap, objMap, whUserwhDomain)) {
                            logger.error(SYS_CODE + ".makeWhUserwh1", "keymap" + JsonUtil.buildNormalBinder().toJson(keymap) + "vaulemap"
                                    + JsonUtil.buildNormalBinder().toJson(vaulemap) + "objMap" + JsonUtil.buildNormalBinder().toJson(objMap));
                            String userwhUpro = whUserwhDomain.getUserwhUpro();
                            if (StringUtils.isNotBlank(userwhUpro) && "all".equals(userwhUpro)) {
                                return whUserwhDomain;
                            }
                            Map<String, String> keymapMen = DisUtil.getRemotMapAll(userwhCodeMemCachekey_key + "-" + whUserwhDomain.getUserwhCode() + "-" + whUserwhDomain.getTenantCode());
                            String vaulemapMen = userwhCodeMemCachekey_value + "-" + whUserwhDomain.getUserwhCode() + "-" + whUserwhDomain.getTenantCode();
                            logger.error(SYS_CODE + ".makeWhUserwh2", "keymapMen" + JsonUtil.buildNormalBinder().toJson(keymapMen) + "vaulemapMen"
                                    + JsonUtil.buildNormalBinder().toJson(vaulemapMen) + "objMapMen" + JsonUtil.buildNormalBinder().toJson(objMapMen));
                            if (checkConf(keymapMen, vaulemapMen, objMapMen, whUserwhDomain)) {
                                return whUserwhDomain;
                            }
                        }
                    }
                }
            }
        }
        logger.error(SYS_CODE + ".makeWhUserwh111111111111", "is null");
        return null;
    }


    /**
     * Round-trips the goods line through JSON to get a map from field name to value, which
     * checkConf reads by field name; null input gives an empty map.
     */
    protected Map<String, Object> makeObject(OcContractGoodsDomain ocContractGoodsDomain) {
        Map<String, Object> obj = new HashMap<String, Object>();
        if (null != ocContractGoodsDomain) {
            obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain), String.class, Object.class));
        }
        return obj;
    }

    /**
     * Refund counterpart of the method above, with the same JSON round trip and the same empty map
     * for null.
     */
    protected Map<String, Object> makeObject(OcRefundGoodsDomain ocContractGoodsDomain) {
        Map<String, Object> obj = new HashMap<String, Object>();
        if (null != ocContractGoodsDomain) {
            obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain), String.class, Object.class));
        }
        return obj;
    }

    /**
     * Builds the user's field map for the member conditions in the same JSON round-trip way.
     */
    protected Map<String, Object> makeObjectMen(UmUserinfoDomainBean umUserinfoDomainBean) {
        Map<String, Object> obj = new HashMap<String, Object>();
        if (null != umUserinfoDomainBean) {
            obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean), String.class, Object.class));
        }
        return obj;
    }

    /**
     * Returns true only if every condition key passes, stopping at the first failure; an empty
     * condition map or blank value-hash name counts as a match.
     */
    protected boolean checkConf(Map<String, String> keymap, String valuemap, Object obj, Object mainObj) {
        if (MapUtil.isEmpty(keymap) || StringUtils.isBlank(valuemap)) {
            return true;
        }

        boolean flag = true;
        String term = "";
        String key = "";

        for (String keys : keymap.keySet()) {
            // A key such as "amount-<" gives field "amount" and operator "<"; a key with no dash
            // has an empty operator, which cond treats as "=".
            String[] keyStr = keys.split("\\-");// 有的有-
            if (null == keyStr || keyStr.length == 0) {
                continue;// 为空时忽略，跳过
            }
            key = keyStr[0];
            term = "";
            if (keyStr.length > 1) {
                term = keyStr[1];
            }
            // Reads the field named by the key's first part from the object's field map.
            Object objValue = BeanUtils.newForceGetProperty(obj, key);

            // 多个值用逗号分隔时，任一值满足即可
            if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
                String[] otrs = objValue.toString().split("\\,");
                // Reset before the parts are tried, so a comma list passes only if one part passes
                // cond; e.g. field value "A,B" with key "brand" checks "brand-A" and then
                // "brand-B".
                flag = false;
                for (String o : otrs) {
                    if (cond(keys, valuemap, term, o, mainObj)) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    break;
                }
                continue;
            }
            if (!cond(keys, valuemap, term, objValue, mainObj)) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Returns false when the value hash name is blank; otherwise fetches one field of that hash
     * and applies the operator.
     */
    protected boolean cond(String keys, String valuemap, String term, Object objValue, Object mainObj) {
        if (StringUtils.isBlank(valuemap)) {
            return false;
        }
        if (StringUtils.isBlank(term)) {
            term = "=";//默认
        }
        boolean flag = true;
        if (term.equals("=") || term.equals("!=")) {
            // For equality operators the field value is appended to the hash field name, so "="
            // means the value is listed. A null value makes the name end in "-null", since string
            // concatenation turns null into that text.
            keys = keys + "-" + objValue;
        }
        // For the numeric operators, keys is still the bare condition key, so a single threshold
        // is stored under it.
        String value = DisUtil.getRemotMap(valuemap, keys);
        logger.error(SYS_CODE + ".cond==============", "keys:" + keys + "valuemap:" + valuemap + "value:" + JsonUtil.buildNormalBinder().toJson(value));
        if ("<".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            // The check passes only when the configured value is strictly less than the object
            // value. Both sides go through new BigDecimal, so a non-numeric string throws
            // NumberFormatException instead of returning false. For example, value "5" and
            // objValue "8" gives true.
            if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) >= 0) {
                flag = false;
            }
        } else if (">".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) <= 0) {
                flag = false;
            }
        } else if (">=".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) < 0) {
                flag = false;
            }
        } else if ("=<".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (new BigDecimal(value).compareTo(new BigDecimal(objValue.toString())) > 0) {
                flag = false;
            }
        } else if ("!=".equals(term)) {
            if (null == objValue) {
                objValue = "";
            }
            if (StringUtils.isNotBlank(value)) {
                flag = false;
            }
        } else {
            if (null == objValue) {
                objValue = "";
            }
            if (StringUtils.isBlank(value)) {
                flag = false;
            }
        }
        return flag;
    }


}
