package com.talvibex.laser.service.logistics.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.logistics.LogisticsConstants;
import com.talvibex.laser.service.logistics.domain.WlFreightExpReDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpallDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpdisDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExptagDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExp;
import com.talvibex.laser.service.logistics.model.WlFreightExpall;
import com.talvibex.laser.service.logistics.service.WlFreightTemService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WlFreightTemServiceImpl extends BaseServiceImpl implements WlFreightTemService {

    /**
     * 条件判断 新校验
     *
     * @param wlFreightExpList
     * @param goodsBeanMap
     * @param objmap
     * @return
     */
    private WlFreightExpReDomain newCheckFreightExp(List<WlFreightExp> wlFreightExpList,
                                                    List<Map<String, Object>> goodsBeanMap, Map<String, Object> objmap) {

        if (ListUtil.isEmpty(wlFreightExpList)) {
            return null;
        }
        WlFreightExpReDomain wlFreightExpReDomain = null;
        WlFreightExpReDomain reWlFreightExpReDomain = null;
        WlFreightExpallDomain wlFreightExpallDomain = null;
        List<WlFreightExpdisDomain> wlFreightExpdisDo = new ArrayList<>();

        for (WlFreightExp wlFreightExp : wlFreightExpList) {


            wlFreightExpReDomain = makeFreightExpReDomain(wlFreightExp);

            logger.info("wl.LOGISTICS.WlFreightTemServiceImpl.newCheckFreightExp---1" + JsonUtil
                    .buildNonDefaultBinder().toJson(wlFreightExpReDomain));
            //校验disList

            if (LogisticsConstants.FREIGHT_TEM_TYPE_0.equals(wlFreightExp.getFreightTemType())) {
                // wlFreightExpdisDo is only replaced for type-0 templates. A template of any other
                // type is checked against the dis list left over from the previous type-0
                // template, or against the empty list if none came before.
                wlFreightExpdisDo = wlFreightExpReDomain.getWlFreightExpdisDomainList();
            }

            // checkDis runs twice, once for this log and once for the test, so any side effect it
            // has (such as makeDislist defaulting fields) happens twice.
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.checkDis==========================", Boolean.valueOf(checkDis(wlFreightExpdisDo, objmap)));
            // The first template whose dis conditions fail ends the whole search. Later templates
            // are not tried, and the caller gets a bare domain holding only the failed conditions
            // and that template's remark.
            if (!checkDis(wlFreightExpdisDo, objmap)) {
                reWlFreightExpReDomain = new WlFreightExpReDomain();
                //如果运费模板条件不匹配,则返回 限制条件 和remark
                reWlFreightExpReDomain.setWlFreightExpdisDomainList(wlFreightExpdisDo);
                reWlFreightExpReDomain.setFreightExpRemark(wlFreightExp.getFreightExpRemark());
                logger.info("wl.LOGISTICS.WlFreightTemServiceImpl.newCheckFreightExp---2" + JsonUtil.buildNonDefaultBinder().toJson(reWlFreightExpReDomain) + "objmap" + objmap);
                return reWlFreightExpReDomain;
            }
            logger.info("wl.LOGISTICS.WlFreightTemServiceImpl.newCheckFreightExp---3" + JsonUtil.buildNonDefaultBinder().toJson(wlFreightExp));
            if (LogisticsConstants.FREIGHT_TEM_TYPE_0.equals(wlFreightExp.getFreightTemType())) {
                //校验 地区

                wlFreightExpallDomain = newCheckPall(wlFreightExpReDomain.getFreightExpallList(), objmap, wlFreightExpReDomain.getExpressCode());

                // No price band of this type-0 template fits, so try the next template rather than
                // failing.
                if (null == wlFreightExpallDomain) {
                    continue;
                }
                // On a match the dis conditions are cleared, so the caller sees only the matched
                // band, not the limits.
                wlFreightExpReDomain.setWlFreightExpdisDomainList(null);
                wlFreightExpReDomain.setWlFreightExpallDomain(wlFreightExpallDomain);
                return wlFreightExpReDomain;
            }

        }
        // Reached only when no type-0 template matched or the last template was not type 0. This
        // is the last template's domain, and wlFreightExpallDomain is whatever the last
        // newCheckPall call returned (null if none matched).
        logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.wlFreightExpReDomain-===" + JsonUtil.buildNonDefaultBinder().toJson(wlFreightExpReDomain) + "objmap" + objmap);
        // A non-empty list always enters the loop at least once, so wlFreightExpReDomain is set by
        // makeFreightExpReDomain here, assuming that call never returns null.
        wlFreightExpReDomain.setWlFreightExpallDomain(wlFreightExpallDomain);

        return wlFreightExpReDomain;
    }


    /**
     * 筛选与地区匹配的标签
     * @param wlFreightExpallDomain
     */
    private List<WlFreightExptagDomain> checktagList(WlFreightExpallDomain wlFreightExpallDomain,
                                                     List<WlFreightExptagDomain> wlFreightExptagDomains) {
        List<WlFreightExptagDomain> wlFreightExptagDo = new ArrayList<>();
        for (WlFreightExptagDomain wlFreightExptagDomain : wlFreightExptagDomains) {
            if (wlFreightExpallDomain.getFreightExpallArea().equals(wlFreightExptagDomain.getFreightExptagValue2())) {
                wlFreightExptagDo.add(wlFreightExptagDomain);
            }
        }
        return wlFreightExptagDo;
    }


    /**
     * 根据模板标签校验
     * @param wlFreightExpReDomain
     * @param objmap
     * @return
     */
    private List<WlFreightExptagDomain> queryTagTime(WlFreightExpReDomain wlFreightExpReDomain,
                                                   Map<String, Object> objmap) {
        List<WlFreightExptagDomain> tagList = makeTag(wlFreightExpReDomain,objmap);
        if (ListUtil.isEmpty(tagList)) {
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.queryTagTime.tenantCode.null", "tagList is null");
            return null;
        }
        List<WlFreightExptagDomain> freightExptagDomains = null;
        for (WlFreightExptagDomain tag : tagList) {
            // Each tag gets its own fresh list, so conditions are checked one tag at a time rather
            // than combined.
            freightExptagDomains = new ArrayList<>();
            freightExptagDomains.add(tag);

            Map<String, List<String>> listMap = makeTaglist(freightExptagDomains);

            logger.error("listMap---1" + listMap.toString());
            //标签校验
            if(!checkTagTime(listMap, objmap)){
                return freightExptagDomains;
            }
        }

        return null;
    }

    /**
     * 标签校验时效
     * @param map
     * @param objmap
     * @return
     */
    private boolean checkTagTime(Map<String, List<String>> map, Map<String, Object> objmap){
        /*设置默认校验成功*/
        if (null == map || map.isEmpty()) {
            return true;
        }
        /*获取校验状态*/
        boolean flag = true;
        String term = "";
        String key = "";
        /* 解析map*/
        for (String keys : map.keySet()) {
            String[] keyStr = keys.split("\\|");
            if (null == keyStr || keyStr.length == 0) {
                continue;
            }
            key = keyStr[0];
            if (keyStr.length > 1) {
                // term is not reset between keys. A key with no "|" part reuses the operator from
                // the previous key in map iteration order.
                term = keyStr[1];
            }
            Object objValue = BeanUtils.newForceGetProperty(objmap, key);
            List<String> valueList = map.get(keys);
            // The instanceof test already rules out null, so the null check never decides
            // anything. indexOf(",") > 0 needs a comma after the first character, so a value
            // starting with a comma takes the else branch.
            if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {

                String[] otrs = objValue.toString().split("\\,");
                for (String o : otrs) {
                    // For a comma-joined value, any one part that satisfies cond stops the inner
                    // loop. No part ever sets flag to false, so a multi-valued property can never
                    // fail the check.
                    if (cond(valueList, term, o)) {
                        break;
                    }
                }
            }else {
                // For the "into" operator the key may list several property names joined by
                // commas. Their values are joined with a trailing comma. Example: key "a,b" with
                // a=1 and b=2 gives "1,2,". A missing property appends "null,".
                if("into".equals(term)){
                    StringBuffer buffer = new StringBuffer();
                    String[] ke = key.split(",");
                    for (String k : ke) {
                        buffer.append(objmap.get(k)+",");
                    }
                    objValue = buffer.toString();
                }

                logger.error("valueList==1"+valueList+"---term:"+term+"---"+objValue);
                if (!cond(valueList, term, objValue)) {
                    flag = false;
                    break;
                }

            }

        }
        return flag;
    }

    private WlFreightExpallDomain newCheckPall(List<WlFreightExpallDomain> wlFreightExpallDomainList,
                                            Map<String, Object> map,String expressCode) {
        logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.newCheckPall---" + JsonUtil.buildNonDefaultBinder().toJson(wlFreightExpallDomainList));
        logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.newCheckPall" + JsonUtil.buildNonDefaultBinder().toJson(map));
        //根据价格获取运费模板地区
        BigDecimal areaPrice = map.get("price") == null ? BigDecimal.ZERO : new BigDecimal(map.get("price").toString());
        if (ListUtil.isEmpty(wlFreightExpallDomainList)||StringUtils.isBlank(expressCode)) {
            logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.newCheckPallStr" + " isnull");
            return null;
        }
        for (WlFreightExpallDomain wlFreightExpallDomain : wlFreightExpallDomainList) {
            // A band is only usable with a remark (the comparison sign), a start value and a
            // postage value. Incomplete bands are skipped.
            if(StringUtils.isBlank(wlFreightExpallDomain.getFreightExpRemark())||StringUtils.isBlank(wlFreightExpallDomain.getFreightExpallStart())||null==wlFreightExpallDomain.getFreightExpallPostage()){
                logger.info("wl.LOGISTICS.WlFreightTemServiceImpl.newCheckPall---" + JsonUtil.buildNormalBinder().toJson(wlFreightExpallDomain));
                continue;
            }

            // freightExpallStart must parse as a decimal, or NumberFormatException is thrown.
            BigDecimal price = new BigDecimal(wlFreightExpallDomain.getFreightExpallStart());
            // expressCode selects the rule. "0" matches the first "<" band with price strictly
            // below start. Example: start 99 and price 98.5 match, price 99 does not.
            if(expressCode.equals("0")){
                if(wlFreightExpallDomain.getFreightExpRemark().equals("<") && areaPrice.compareTo(price) < 0){
                    return wlFreightExpallDomain;
                }
            }else if(expressCode.equals("1")){
                BigDecimal priceplus = null == wlFreightExpallDomain.getFreightExpallPostageplus() ? BigDecimal.ZERO : wlFreightExpallDomain.getFreightExpallPostageplus();
                boolean flag = false;
                if(wlFreightExpallDomain.getFreightExpRemark().equals("<") && areaPrice.compareTo(price) <= 0 ){
                    flag = true;
                }
                boolean flag1 = false;
                if(">=".equals(wlFreightExpallDomain.getFreightExpallPlus()) && areaPrice.compareTo(priceplus) >= 0){
                    flag1 = true;
                }
                if(flag && flag1){
                    return wlFreightExpallDomain;
                }

            }
        }
        logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.newCheckPall" + " isnull");
        return null;
    }


    /**
     * 地区校验
     * @param wlFreightExpallDomainList
     * @return
     */
    private WlFreightExpallDomain checkPall(List<WlFreightExpallDomain> wlFreightExpallDomainList,
                                            Map<String, Object> map) {
        logger.error("wlFreightExpallDomainList---" + JsonUtil.buildNonDefaultBinder().toJson(wlFreightExpallDomainList));
        logger.error("map---" + JsonUtil.buildNonDefaultBinder().toJson(map));
        if (ListUtil.isEmpty(wlFreightExpallDomainList)) {
            return null;
        }

        for (WlFreightExpallDomain wlFreightExpallDomain : wlFreightExpallDomainList) {

            if(StringUtils.isBlank(wlFreightExpallDomain.getFreightExpallStart())
                    || null==wlFreightExpallDomain.getFreightExpallPostage() || "".equals(wlFreightExpallDomain.getFreightExpallPostage())
                    || StringUtils.isBlank(wlFreightExpallDomain.getAppmanageIcode())){
                continue;
            }
            // appmanageIcode names the key in map whose numeric value is checked against this
            // band.
            Object obj = map.get(wlFreightExpallDomain.getAppmanageIcode());
            if(null == obj){
                continue;
            }
            BigDecimal objs = new BigDecimal(obj.toString());
            BigDecimal start = new BigDecimal(wlFreightExpallDomain.getFreightExpallStart());
            // A band matches when the value is above start and at most postage, which is the
            // half-open range (start, postage]. Example: start 0 and postage 50 take 0.01 to 50
            // but not 0.
            if(objs.compareTo(start) == 1 &&
                    objs.compareTo(wlFreightExpallDomain.getFreightExpallPostage()) < 1 ){
                return  wlFreightExpallDomain;
            }
        }
        return  null;
    }

    /**
     * 全国模板校验
     * @param wlFreightExpallDomainList
     * @return
     */
    private WlFreightExpallDomain checkAll(List<WlFreightExpallDomain> wlFreightExpallDomainList,
                                            Map<String, Object> map) {

        if (ListUtil.isEmpty(wlFreightExpallDomainList)||MapUtil.isEmpty(map)) {
            return null;
        }

        WlFreightExpallDomain expall = null;
        WlFreightExpallDomain all = null;
        WlFreightExpallDomain defaultExpall = new WlFreightExpallDomain();
        String areaCode =(String)map.get("areaCode");
        for (WlFreightExpallDomain wlFreightExpallDomain : wlFreightExpallDomainList) {
            // getFreightExpallArea().contains(areaCode) is a substring test. A null areaCode makes
            // contains throw NullPointerException. A null area on any band also throws.
            if(wlFreightExpallDomain.getFreightExpallArea().contains(areaCode)){
                return  wlFreightExpallDomain;
            }
        }

        Map<String,Object> paramMap =new HashMap<>();
        // The fallback uses the template and tenant of the first band, so every band in the list
        // is expected to share them.
        paramMap.put("freightExpCode",wlFreightExpallDomainList.get(0).getFreightExpCode());
        paramMap.put("tenantCode",wlFreightExpallDomainList.get(0).getTenantCode());
        // When no band covers the area, the band stored under area "100000" for the same template
        // is used as the default. The default is a copy of the first row found.
        paramMap.put("freightExpallArea","100000");
        logger.error("paramMap--2"+JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        List<WlFreightExpall> freightExpallList = queryFreightExpallModelPage(paramMap);
        logger.error("freightExpallList--2"+JsonUtil.buildNonDefaultBinder().toJson(freightExpallList));
        if(ListUtil.isEmpty(freightExpallList)){
            return null;
        }
        // freightExpCode is set twice with the same value. The second call changes nothing.
        defaultExpall.setFreightExpCode(freightExpallList.get(0).getFreightExpCode());
        defaultExpall.setFreightExpallAreaName(freightExpallList.get(0).getFreightExpallAreaName());
        defaultExpall.setFreightExpallStart(freightExpallList.get(0).getFreightExpallStart());
        defaultExpall.setFreightExpallDefault(freightExpallList.get(0).getFreightExpallDefault());
        defaultExpall.setFreightExpCode(freightExpallList.get(0).getFreightExpCode());
        defaultExpall.setFreightExpallPostage(freightExpallList.get(0).getFreightExpallPostage());
        defaultExpall.setFreightExpallPlus(freightExpallList.get(0).getFreightExpallPlus());
        defaultExpall.setTenantCode(freightExpallList.get(0).getTenantCode());
        defaultExpall.setFreightExpallArea(freightExpallList.get(0).getFreightExpallArea());
        defaultExpall.setFreightExpallPostageplus(freightExpallList.get(0).getFreightExpallPostageplus());
        //全国默认运费模板

        logger.error("defaultExpall--2"+JsonUtil.buildNonDefaultBinder().toJson(defaultExpall));
        return defaultExpall;

    }

    private List<WlFreightExpdisDomain> checkExpdis(List<WlFreightExpdisDomain> wlFreightExpdisDomainList,
                                            Map<String, Object> map) {

        if (ListUtil.isEmpty(wlFreightExpdisDomainList)||MapUtil.isEmpty(map)) {
            return null;
        }

        String areaCode =(String)map.get("areaCode");

        List<WlFreightExpdisDomain> domainList = new ArrayList<>();
        for (WlFreightExpdisDomain wlFreightExpallDomain : wlFreightExpdisDomainList) {
            // This is a substring match on value4, so a short code matches any longer code that
            // contains it. A null areaCode or value4 throws NullPointerException.
            if(wlFreightExpallDomain.getFreightExpdisValue4().contains(areaCode)){// 属性
                domainList.add(wlFreightExpallDomain);
            }
        }
        return  domainList;
    }
    private boolean checkTag(List<WlFreightExptagDomain> wlFreightExptagDomainList, Map<String, Object> objmap) {
        // An empty tag list means no restriction, so the check passes.
        if (ListUtil.isEmpty(wlFreightExptagDomainList)) {
            return true;
        }
        // 生成条件
        Map<String, List<String>> map = makeTaglist(wlFreightExptagDomainList);
        if (null == map || map.isEmpty()) {
            return true;
        }
        // 默认校验成功
        boolean flag = true;
        String term = "";
        String key = "";
        // 解析map
        for (String keys : map.keySet()) {
            String[] keyStr = keys.split("\\|");// |
            if (null == keyStr || keyStr.length == 0) {
                continue;
            }
            key = keyStr[0];
            if (keyStr.length > 1) {
                term = keyStr[1];
            }
            Object objValue = BeanUtils.newForceGetProperty(objmap, key);// 属性
            List<String> valueList = map.get(keys);// 属性值
            // This matches checkTagTime and checkDis, except there is no "into" handling here. The
            // multi-valued branch also cannot set flag to false.
            if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {

                String[] otrs = objValue.toString().split("\\,");
                for (String o : otrs) {
                    if (cond(valueList, term, o)) {
                        break;
                    }
                }
            }else {
                logger.error("valueList-=2"+valueList+"---term="+term+"---"+objValue);
                if (!cond(valueList, term, objValue)) {
                    flag = false;
                    break;
                }
            }

        }
        return flag;
    }

    private Map<String, List<String>> makeTaglist(List<WlFreightExptagDomain> apiconfList) {

        if (ListUtil.isEmpty(apiconfList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<>();
        List<String> list;
        boolean flag = false;
        for (WlFreightExptagDomain atChannelsendApiconf : apiconfList) {
            flag = false;
            if (StringUtils.isBlank(atChannelsendApiconf.getFreightExptagOp())) {
                // The operator defaults to "=". This changes the caller's domain object in place.
                atChannelsendApiconf.setFreightExptagOp("=");
            }
            // Conditions are grouped by "property|operator". Tags sharing both go into one list,
            // so cond receives every allowed value for that pair.
            list = map.get(atChannelsendApiconf.getFreightExptagPro() + "|" + atChannelsendApiconf.getFreightExptagOp());
            if (null == list) {
                list = new ArrayList<>();
                map.put(atChannelsendApiconf.getFreightExptagPro() + "|" + atChannelsendApiconf.getFreightExptagOp(), list);
            }
            if (StringUtils.isBlank(atChannelsendApiconf.getFreightExptagValue())) {
                // A blank value is normalized to "" in place, so the list never holds null.
                atChannelsendApiconf.setFreightExptagValue("");
            }
            if (StringUtils.isBlank(atChannelsendApiconf.getFreightExptagValue1())) {
                atChannelsendApiconf.setFreightExptagValue1("");
            } else {
                // When value1 is present the entry is stored as "value=value1", so cond gets both
                // parts in one string.
                flag = true;
            }
            if (flag) {
                list.add(atChannelsendApiconf.getFreightExptagValue() + "=" + atChannelsendApiconf.getFreightExptagValue1());
            } else {
                list.add(atChannelsendApiconf.getFreightExptagValue());
            }

        }

        return map;

    }
    private boolean checkDis(List<WlFreightExpdisDomain> wlFreightExpdisDomainList, Map<String, Object> objmap) {
        // Having no dis conditions counts as a pass, which lets a template with no limits go on to
        // the area check.
        if (ListUtil.isEmpty(wlFreightExpdisDomainList)) {
            return true;
        }
        // 生成条件
        Map<String, List<String>> map = makeDislist(wlFreightExpdisDomainList);
        logger.error("map---1"+map.toString());
        // makeDislist may produce no conditions, and that also counts as a pass.
        if (null == map || map.isEmpty()) {
            return true;
        }
        // 默认校验成功
        boolean flag = true;
        String term = "";
        String key = "";
        // 解析map
        for (String keys : map.keySet()) {
            String[] keyStr = keys.split("\\|");// |
            if (null == keyStr || keyStr.length == 0) {
                continue;
            }
            key = keyStr[0];
            if (keyStr.length > 1) {
                term = keyStr[1];
            }
            Object objValue = BeanUtils.newForceGetProperty(objmap, key);// 属性
            List<String> valueList = map.get(keys);// 属性值
            if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {

                String[] otrs = objValue.toString().split("\\,");
                for (String o : otrs) {
                    if (cond(valueList, term, o)) {
                        break;
                    }
                }
            }else {
                if("into".equals(term)){
                    StringBuffer buffer = new StringBuffer();
                    String[] ke = key.split(",");
                    for (String k : ke) {
                        buffer.append(objmap.get(k)+",");
                    }
                    objValue = buffer.toString();
                }
                logger.error("valueList==5"+valueList+"---term:"+term+"---"+objValue);
                if (!cond(valueList, term, objValue)) {
                    flag = false;
                    break;
                }

            }

        }
        return flag;
    }

    /**
     * This is a standalone copy of the checkDis loop with fixed sample data. "zhiyingjigou" is "0"
     * against an allowed value of "1", and price 497 is compared with ">= 30000". The method
     * returns nothing, and flag is never read.
     */
    public static  void main11(String[] args) {
        Map<String,Object> objmap= new HashMap<>();

        objmap.put("price","497");
        objmap.put("zhiyingjigou","0");
        Map<String, List<String>> map = new HashMap<>();
        List<String> strings = new ArrayList<>();
        strings.add("30000");
        List<String> stringList = new ArrayList<>();
        stringList.add("1");
        map.put("zhiyingjigou|=", stringList);
        map.put("price|>=", strings);
        System.out.println(map);
        // 默认校验成功
        boolean flag = true;
        String term = "";
        String key = "";
        // 解析map
        for (String keys : map.keySet()) {
            String[] keyStr = keys.split("\\|");// |
            if (null == keyStr || keyStr.length == 0) {
                continue;
            }
            key = keyStr[0];
            if (keyStr.length > 1) {
                term = keyStr[1];
            }
            System.out.println("objmap"+objmap);
            Object objValue = BeanUtils.newForceGetProperty(objmap, key);// 属性
            List<String> valueList = map.get(keys);// 属性值
            System.out.println(valueList);
            if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {

                String[] otrs = objValue.toString().split("\\,");
                for (String o : otrs) {
                    if (cond(valueList, term, o)) {
                        break;
                    }
                }
            }else {
                if("into".equals(term)){
                    StringBuffer buffer = new StringBuffer();
                    String[] ke = key.split(",");
                    for (String k : ke) {
                        buffer.append(objmap.get(k)+",");
                    }
                    objValue = buffer.toString();
                }
                if (!cond(valueList, term, objValue)) {
                    flag = false;
                    break;
                }

            }

        }

    }

}
