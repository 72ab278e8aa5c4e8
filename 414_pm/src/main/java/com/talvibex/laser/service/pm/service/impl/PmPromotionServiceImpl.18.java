package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.UmUserinfo;
import com.talvibex.laser.service.pm.domain.UmUserinfoQua;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {

    @Override
    public boolean checkBasePm(PmPromotionInDomain pmPromotionInDomain, PmCheckBean pmCheckBean) {
        logger.error("pm.PmPromotionServiceImpl.checkBasePm.pmCheckBean:" + JsonUtil.buildNormalBinder().toJson(pmCheckBean));
        logger.error("pm.PmPromotionServiceImpl.checkBasePm.pmPromotionInDomain:" + JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        if (null == pmCheckBean || null == pmPromotionInDomain) {
            return false;
        }
        // 对象限制：
        if (null != pmPromotionInDomain.getTargetType() && pmPromotionInDomain.getTargetType().intValue() != PromotionConstants.TARGET_TYPE_0.intValue() && pmPromotionInDomain.getSendtype() != 4) {
            if (pmCheckBean.isCheckUser()) { // 是否检查用户
                if (null == pmCheckBean.getUserBean()) {
                    logger.debug("pm.PmPromotionServiceImpl.checkBasePm.userBean", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                    return false;
                }
                String targetCode = pmPromotionInDomain.getTargetCode();
                if (StringUtils.isBlank(targetCode)) {
                    logger.debug("pm.PmPromotionServiceImpl.checkBasePm.targetCode", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                    return false;
                }
                String value = "";
                if (PromotionConstants.TARGET_TYPE_3.intValue() == pmPromotionInDomain.getTargetType().intValue()) {
                }
                if (pmPromotionInDomain.getTargetType().intValue() == PromotionConstants.TARGET_TYPE_2.intValue()) {
                    value = pmCheckBean.getUserBean() == null ? "" : pmCheckBean.getUserBean().getMemberCode();
                } else if (pmPromotionInDomain.getTargetType().intValue() == PromotionConstants.TARGET_TYPE_1.intValue()) {
                } else if (pmPromotionInDomain.getTargetType().intValue() == PromotionConstants.TARGET_TYPE_6.intValue()) {
                    if (null == pmCheckBean.getUserBean())
                        return false;
                    if(MapUtil.isEmpty(pmCheckBean.getUserBean().getUserMap())){
                        logger.debug("pm.PmPromotionServiceImpl.checkBasePm.targetType6.getUserMap.null", JsonUtil.buildNonDefaultBinder().toJson(pmCheckBean));
                        return false;
                    }
                    // A missing userinfoOrder counts as "0". Any other value rejects the promotion
                    // outright.
                    String userinfoOrder = "0";
                    Object userinfoOrderStr = pmCheckBean.getUserBean().getUserMap().get("userinfoOrder");
                    if(null != userinfoOrderStr){
                        userinfoOrder = userinfoOrderStr.toString();
                    }
                    if (!"0".equals(userinfoOrder)) {
                        logger.debug("pm.PmPromotionServiceImpl.checkBasePm.userinfoOrder", pmCheckBean.getUserBean().getMemberCode() + "====" + userinfoOrder);
                        return false;
                    }
                    List<PmPromotionTargetlist> pmPromotionTargetlistList = pmPromotionInDomain.getPmPromotionTargetlistList();
                    if (ListUtil.isEmpty(pmPromotionTargetlistList)) {
                        logger.debug("pm.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlistList", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                        return false;
                    } else {
                        // Only the first target list entry is consulted. Its pptlType, when set,
                        // names an internal service whose non-blank answer replaces value.
                        PmPromotionTargetlist pmPromotionTargetlist = pmPromotionTargetlistList.get(0);
                        // Without a pptlType the value checked against targetCode is "0".
                        value = userinfoOrder;
                        if (StringUtils.isNotBlank(pmPromotionTargetlist.getPptlType())) {
                            Map<String, Object> paramMap = new HashMap<>();//参数
                            paramMap.put("userinfoCode", pmCheckBean.getUserBean().getMemberCode());
                            paramMap.put("tenantCode", pmCheckBean.getTenantCode());
                            String userinfoStr = internalInvoke(pmPromotionTargetlist.getPptlType(), paramMap);
                            if (StringUtils.isBlank(userinfoStr)) {// 没返回值
                                logger.debug("pm.PmPromotionServiceImpl.checkBasePm.userinfoStr.null", paramMap);
                                return false;
                            } else {
                                value = userinfoStr;
                            }
                        }
                    }
                } else if (pmPromotionInDomain.getTargetType().intValue() == PromotionConstants.TARGET_TYPE_7.intValue()) {
                } else if (pmPromotionInDomain.getTargetType().intValue() == PromotionConstants.TARGET_TYPE_8.intValue()) {
                } else if (pmPromotionInDomain.getTargetType().intValue() == PromotionConstants.TARGET_TYPE_9.intValue()) { //发展渠道
                    String userinfoOrder = "0";
                    List<PmPromotionTargetlist> pmPromotionTargetlistList = pmPromotionInDomain.getPmPromotionTargetlistList();
                    if (ListUtil.isEmpty(pmPromotionTargetlistList)) {
                        // The log argument dereferences getUserBean, which is checked for null
                        // only after this point.
                        logger.error("pm.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlistList9.pmPromotionTargetlistList.null", pmCheckBean.getUserBean().getMemberCode());
                        return false;
                    }
                    if (null == pmCheckBean.getUserBean()) {
                        logger.error("pm.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlistList9.pmCheckBean.getUserBean.null", pmCheckBean.getUserBean().getMemberCode());
                        return false;
                    } else if (null == pmCheckBean.getUserBean().getUserMap().get("userinfoDischannelcode")) {
                        logger.error("pm.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlistList9.userinfoDischannelcode.null",pmCheckBean.getUserBean().getUserMap());
                        return false;
                    }
                    boolean userinfoDischannelFlag = false;
                    // The user's distribution channel must equal the targetCode of at least one
                    // target list entry.
                    String userinfoDischannelcode = pmCheckBean.getUserBean().getUserMap().get("userinfoDischannelcode").toString();
                    for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetlistList) {
                        if (pmPromotionTargetlist.getTargetCode().equals(userinfoDischannelcode)) {
                            userinfoDischannelFlag = true;
                        }
                    }
                    if (!userinfoDischannelFlag) {
                        logger.error("pm.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlistList9.userinfoDischannelcode.pmPromotionTargetlistList.flag",pmCheckBean.getUserBean().getUserMap() + ";;;" + userinfoDischannelcode);
                        return false;
                    }
                    value = pmCheckBean.getUserBean().getUserMap().get("userinfoDischannelcode").toString();
                } else if (null != pmCheckBean.getUserBean() && null != pmCheckBean.getUserBean().getUserMap()) {//多条件
                    List<PmPromotionTargetlist> pmPromotionTargetlistList = pmPromotionInDomain.getPmPromotionTargetlistList();
                    if (ListUtil.isEmpty(pmPromotionTargetlistList)) {
                        logger.debug("pm.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlist.map");
                        return false;
                    }
                    value = checkPmTargetNew(pmCheckBean.getUserBean(), pmPromotionTargetlistList);
                    if (StringUtils.isBlank(value)) {
                        logger.debug("pm.PmPromotionServiceImpl.3.checkBasePm.value", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode());
                        return false;
                    }
                }
                // Types 1, 3, 7 and 8 leave value at "" and are rejected here whenever the user
                // check runs.
                if (StringUtils.isBlank(value)) {
                    logger.debug("pm.PmPromotionServiceImpl.checkBasePm.value", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode() + "=" + JsonUtil.buildNormalBinder().toJson(pmCheckBean));
                    return false;
                }
                // Parsing happens only after a value is found. An empty or unparsable map rejects
                // the promotion.
                Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(targetCode, String.class, Object.class);
                if (MapUtil.isEmpty(map)) {
                    logger.debug("pm.PmPromotionServiceImpl.checkBasePm.map.null", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode() + "1");
                    return false;
                }
                // targetCode is a JSON map. Key "0-=" holds a pipe-delimited allow list and "0-!="
                // a deny list. String.valueOf turns an absent key into "null", so the two checks
                // below test map.get for null before they use these strings.
                String beWorth = String.valueOf(map.get("0-="));
                String notBeWorth = String.valueOf(map.get("0-!="));
                // value may hold several comma-separated codes and every one must pass both lists.
                // Example: value "A,B" with "0-=" "|A|C|" fails on B.
                String[] values = value.split(",");
                for (String v : values) {
                    // Each code is wrapped in pipes before the search, so "1" does not match
                    // inside "|11|". The list string must begin and end with "|" for its first and
                    // last entries to match.
                    if (null != map.get("0-=") && beWorth.indexOf("|" + v + "|") < 0) {
                        logger.debug("pm.PmPromotionServiceImpl.checkBasePm.rangebeWorthcheck", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode() + "=" + v + "=" + beWorth);
                        return false;
                    }
                    if (null != map.get("0-!=") && notBeWorth.indexOf("|" + v + "|") >= 0) {
                        logger.debug("pm.PmPromotionServiceImpl.checkBasePm.notBeWorthcheck", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode() + "=" + v + "=" + notBeWorth);
                        return false;
                    }
                }
            }
        }

        // 渠道限制
        if (null != pmPromotionInDomain.getPromotionDis() && pmPromotionInDomain.getPromotionDis() == 1) {
            String channelCode = pmPromotionInDomain.getChannelDiscode();
            if (StringUtils.isBlank(channelCode)) {
                logger.debug("pm.PmPromotionServiceImpl.checkBasePm.channelCodenull");
                return false;
            }
            if (StringUtils.isBlank(pmCheckBean.getChannelCode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkBasePm.skunull");
                return false;
            }
            if (channelCode.indexOf("|" + pmCheckBean.getChannelCode() + "|") < 0) {
                logger.debug("pm.PmPromotionServiceImpl.checkBasePm.channelCodecheck", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode() + "=" + pmCheckBean.getChannelCode() + "=" + channelCode);
                return false;
            }
        }
        //终端限制
        if (null != pmPromotionInDomain.getPromotionTer() && pmPromotionInDomain.getPromotionTer() == 1) {
            String promotionTerstr = pmPromotionInDomain.getPromotionTerstr();
            if (StringUtils.isBlank(promotionTerstr)) {
                logger.debug("pm.PmPromotionServiceImpl.checkBasePm.promotionTerstrnull");
                return false;
            }
            if (StringUtils.isBlank(pmCheckBean.getProappCode())) {
                logger.debug("pm.PmPromotionServiceImpl.checkBasePm.proappCodenull");
                return false;
            }
            if (promotionTerstr.indexOf("|" + pmCheckBean.getProappCode() + "|") < 0) {
                logger.debug("pm.PmPromotionServiceImpl.checkBasePm.promotionTerstrcheck", pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode() + "=" + pmCheckBean.getProappCode() + "=" + promotionTerstr);
                return false;
            }
        }
        // Reached when every enabled restriction has passed, or when none is enabled.
        return true;

    }

    private String checkPmTargetNew(UserBean userBean, List<PmPromotionTargetlist> pmPromotionTargetList) {
        if (null == userBean) {
            return null;
        }
        Map<String, Object> userMap = userBean.getUserMap();
        if (MapUtil.isEmpty(userMap)) {
            return null;
        }
        // Targets are grouped by pptlType, which is the user attribute name. Each group must match
        // at least once for the result to count.
        Map<String, List<PmPromotionTargetlist>> targetMap = pmPromotionTargetList.stream().collect(Collectors.groupingBy(PmPromotionTargetlist::getPptlType));
        StringBuilder sb = new StringBuilder();
        targetMap.keySet().forEach(v -> {
            targetMap.get(v).forEach(kv -> {
                // The attribute is missing from the request's userMap, so it is filled from the
                // cached UmUserinfo. Values written here stay in userMap for later groups and for
                // the caller.
                if (!userMap.containsKey(v)) {
                    UmUserinfo umUserinfo = (UmUserinfo) DisUtil.getObjectJson("UmUserinfo-" + userBean.getMemberCode() + "-" + userBean.getTenantCode(), UmUserinfo.class);
                    if (null != umUserinfo) {
                        // Even a null property value is put under the key, so containsKey is true
                        // afterwards and the qualification fallback below only runs if the put did
                        // not add the key.
                        userMap.put(v, BeanUtils.forceGetProperty(umUserinfo, v));
                        if (!userMap.containsKey(v)) {
                            if (ListUtil.isEmpty(umUserinfo.getUmUserinfoQuaList())) {
                                // Region and QQ values come from qualification records. They are
                                // fetched remotely only when the cached user carries none, and
                                // only when one of the three keys is still missing.
                                if (!userMap.containsKey("userQq") || !userMap.containsKey("regionCode") || !userMap.containsKey("provincialRegionCode")) {
                                    Map<String, Object> paramMap = new HashMap<>();
                                    paramMap.put("userinfoCode", userBean.getMemberCode());
                                    paramMap.put("tenantCode", userBean.getTenantCode());
                                    paramMap.put("userinfoQuaKey", userBean.getUserMap().get("channelCode"));

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
                                    List<UmUserinfoQua> userinfoQuaList = (List<UmUserinfoQua>) readObj("um.userinfoQua.queryUserinfo", map, "list", new Object[]{UmUserinfoQua.class});
                                    if (ListUtil.isEmpty(userinfoQuaList)) {
                                        logger.debug("pm.PmPromotionServiceImpl.checkPmTargetNew.userinfoQuaStr.null", map);
                                    } else {
                                        setMapData(userinfoQuaList, userMap);
                                    }
                                }
                            } else {
                                // Only the qualification records whose key equals the request's
                                // channelCode are used. A record with a null key throws here.
                                List<UmUserinfoQua> quaReDomains = umUserinfo.getUmUserinfoQuaList().stream().filter(u -> u.getUserinfoQuaKey().equals(userBean.getUserMap().get("channelCode"))).collect(Collectors.toList());
                                setMapData(quaReDomains, userMap);
                            }
                        }
                    }
                }

                // The cast assumes the attribute value is a String. A non-String property read
                // from UmUserinfo throws ClassCastException.
                String targetCode = (String) userMap.get(v);
                if (kv.getTargetCode().equals(targetCode)) {
                    if (StringUtils.isNotBlank(sb.toString())) {
                        sb.append(",");
                    }
                    sb.append(targetCode);
                }
            });
        });
        // The result is accepted only when the number of matched codes equals the number of
        // attribute groups. Two matches from the same group also add to the count. Example: groups
        // {regionCode, userQq} need two appended codes. An empty sb splits to one empty element,
        // so with one group it returns "", and the caller then rejects it as blank.
        if (sb.toString().split(",").length == targetMap.keySet().size()) {
            return sb.toString();
        }
        return null;
    }

    private void setMapData(List<UmUserinfoQua> userinfoQuaList, Map<String, Object> userMap) {
        if (ListUtil.isNotEmpty(userinfoQuaList)) {
            userinfoQuaList.forEach(q -> {
                if (StringUtils.isBlank(q.getAppmanageIcode())) {
                    // Records with a blank appmanageIcode are marked "2". This edits the passed
                    // records, so they do not count as "1" in the filter below.
                    q.setAppmanageIcode("2");
                }
            });
            // A record marked "1" is preferred. Otherwise the first record supplies the three
            // values.
            List<UmUserinfoQua> quaReDomainList = userinfoQuaList.stream().filter(q -> "1".equals(q.getAppmanageIcode())).collect(Collectors.toList());
            if (ListUtil.isNotEmpty(quaReDomainList)) {
                userMap.put("userQq", quaReDomainList.get(0).getUserinfoQuaVaule2());
                userMap.put("regionCode", quaReDomainList.get(0).getUserinfoQuaVaule());
                userMap.put("provincialRegionCode", quaReDomainList.get(0).getUserinfoQuaVaule1());
            } else {
                userMap.put("userQq", userinfoQuaList.get(0).getUserinfoQuaVaule2());
                userMap.put("regionCode", userinfoQuaList.get(0).getUserinfoQuaVaule());
                userMap.put("provincialRegionCode", userinfoQuaList.get(0).getUserinfoQuaVaule1());
            }
        }
    }

    static public String getDirect(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode))
            return null;
        // Cache field key in the form tenantCode-flagSettingType-flagSettingCode, looked up within
        // the "DdFalgSetting-key" map.
        String Msql = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", Msql);
    }

    /**
     * 所有促销
     *
     * @param skuBean
     * @return
     */
    @Override
    public List<PmPromotionInDomain> queryPromotionPmBySku(SkuBean skuBean) {
        if (null == skuBean) {
            return null;
        }
        // "0" is passed through unchanged to queryMuex.
        return queryMuex(skuBean, "0");
    }
    /**
     * 所有促销
     *
     * @param skuBean
     * @return
     */
    @Override
    public SkuBean queryPromotionPmBySkuReSku(SkuBean skuBean) {
        if (null == skuBean) {
            return null;
        }
        List<PmPromotionInDomain> pmlist = queryMuex(skuBean, "0");
        // The passed SkuBean is changed in place and returned, so the caller's object carries the
        // promotion list.
        skuBean.setPmlist(pmlist);
        return skuBean;
    }    
}
