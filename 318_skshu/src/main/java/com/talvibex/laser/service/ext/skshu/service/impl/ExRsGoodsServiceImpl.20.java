package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.es.ReturnBean;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Builds the goods filter rules for one customer as a JSON map of code lists. Each list comes from
 * search results for goods, categories, customer type and city level.
 */
public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {

    //根据不同条件去请求接口返回商品编码
    @Override
    public String makeRuleAlgorithmNew(Map<String, Object> map) {
        //1、过滤商品
        List<String> goodShownoList = new ArrayList<>();//白名单商品#
        List<String> goodShownoNotList = new ArrayList<>();//黑名单商品#
        List<String> goodsNoList = new ArrayList<>();//白名单商品商品编码#
        List<String> goodsNoNotList = new ArrayList<>();//黑名单商品商品编码#
        List<String> goodShownoProvinceList = new ArrayList<>();//限采商品 的地址id 白名单（省区的数据）#
        List<String> goodShownoProvinceNotList = new ArrayList<>();//限采商品 的地址id 黑名单（省区的数据）#
        List<String> goodsNoProvinceList = new ArrayList<>();//限采商品 的地址id 白名单（省区的数据）#
        List<String> goodsNoProvinceNotList = new ArrayList<>();//限采商品 的地址id 黑名单（省区的数据）#
        List<String> goodShownoDeptList = new ArrayList<>();//限采商品 的当前门店id 白名单（门店数据）#
        List<String> goodShownoDeptNotList = new ArrayList<>();//限采商品 的当前门店id 黑名单（门店数据）#
        List<String> goodsNoDeptList = new ArrayList<>();//限采商品 的当前门店id 白名单（门店数据）#
        List<String> goodsNoDeptNotList = new ArrayList<>();//限采商品 的当前门店id 黑名单（门店数据）#
        //1、过滤品类
        List<String> classtreeCodeList = new ArrayList<>();//经营品类编码 白名单（当前客户数据）#
        List<String> classtreeCodeNotList = new ArrayList<>();//经营品类编码 黑名单（当前客户数据）#
        List<String> classtreeCodeProvinceList = new ArrayList<>();//经营省区品类编码 的地址id（省区的数据）#
        List<String> classtreeCodeProvinceNotList = new ArrayList<>();//经营省区品类编码 的地址id 黑名单（省区的数据）#
        List<String> classtreeCodeDeptList = new ArrayList<>();//经营省区品类编码 的当前门店id（门店数据）#
        List<String> classtreeCodeDeptNotList = new ArrayList<>();//经营省区品类编码 的当前门店id 黑名单（门店数据）#
        //1、过滤商品区域
        List<String> ginfoCodeProvinceList = new ArrayList<>();//商品池表 的地址id（省区的数据）#
        List<String> ginfoCodeProvinceNotList = new ArrayList<>();//商品池表 的地址id（省区的数据）#
        List<String> ginfoCodeDeptList = new ArrayList<>();//商品池表 的当前门店id（门店数据）#
        List<String> ginfoCodeDeptNotList = new ArrayList<>();//商品池表 的当前门店id（门店数据）#

        Long startData1 = System.currentTimeMillis();
        logger.info( "SKS.RsGoodsBaseService.makeRuleAlgorithm.map=====" + JsonUtil.buildNormalBinder().toJson(map));
        String qualityQtypeName = (String) map.get("qualityQtypeName");
        Map<String, Object> GoodsMap = new HashMap<String, Object>();
        GoodsMap.put("deptid", map.get("newdepartOcode")); //当前门店id#
        GoodsMap.put("custid", map.get("custid"));//当前客户的custid#
        GoodsMap.put("province", map.get("province"));//当前客户的收货地址（省市区的code）#
        GoodsMap.put("memo", "3");
        GoodsMap.put("tenantCode", map.get("tenantCode"));//租户编码tenantCode#

        // For this qualityQtypeName the goods query is sent without province and memo. The
        // category stage is then skipped and the method returns early with only the goods lists.
        if (StringUtils.isNotBlank(qualityQtypeName) && qualityQtypeName.equals("8a8ad0a039b8615c0139b9ce9766055b")) {
            GoodsMap.remove("province");//不传收货地址#
            GoodsMap.remove("memo");//不传memo#
        }

        ReturnBean returnBean = makeProdEsList(GoodsMap, "skuprod");
        if (null != returnBean && ListUtil.isNotEmpty(returnBean.getSourcelist())) {
            logger.info(Thread.currentThread().toString(), "makeRuleAlgorithmNew：returnBean#" + returnBean.getSourcelist().size() + "#");
            logger.info(Thread.currentThread().toString(), "makeRuleAlgorithmNew：returnBean#" + (System.currentTimeMillis() - startData1) + "#");
            for (Map<String, Object> stringObjectMap : returnBean.getSourcelist()) {
                String memo = (String) stringObjectMap.get("memo");
                String custid = (String) stringObjectMap.get("custid");
                String sellflag = (String) stringObjectMap.get("sellflag");
                String prodid = (String) stringObjectMap.get("prodid");
                String prodcode = (String) stringObjectMap.get("prodcode");
                String province = (String) stringObjectMap.get("province");
                //限采商品 筛选当前客户
                if ("1".equals(memo) && StringUtils.isNotBlank((String) stringObjectMap.get("custid")) && (!"".equals(map.get("custid")) && map.get("custid").equals(custid))) {
                    // A sellflag of "1" means whitelist. Any other value, null included, puts the
                    // row on the blacklist.
                    if ("1".equals(sellflag)) {
                        // prodid and prodcode are added in step, so each id list stays
                        // index-aligned with its code list.
                        goodShownoList.add(prodid);
                        goodsNoList.add(prodcode);
                    } else {
                        goodShownoNotList.add(prodid);
                        goodsNoNotList.add(prodcode);
                    }
                }
                //限采商品 商品池表 筛选客户所在省市区
                if ("2".equals(memo) && StringUtils.isNotBlank((String) map.get("province")) && (!"".equals(map.get("province")) && map.get("province").equals(province))) {
                    if ("1".equals(sellflag)) {
                        goodShownoProvinceList.add(prodid);
                        goodsNoProvinceList.add(prodcode);
                    } else {
                        goodShownoProvinceNotList.add(prodid);
                        goodsNoProvinceNotList.add(prodcode);
                    }
                }
                //限采商品 商品池表 筛选门店
                if ("3".equals(memo)) {
                    if ("1".equals(sellflag)) {
                        goodShownoDeptList.add(prodid);
                        goodsNoDeptList.add(prodcode);
                    } else {
                        goodShownoDeptNotList.add(prodid);
                        goodsNoDeptNotList.add(prodcode);
                    }
                }
            }
        }
        // Keys are added only for non-empty lists. A missing key means no rule of that kind, not
        // an empty rule.
        Map<String, List<String>> jsonList = new HashMap<>();
        Map<String, List<String>> mapList = makeGoodShownoList(goodShownoList, goodShownoNotList, goodShownoProvinceList, goodShownoProvinceNotList, goodShownoDeptList, goodShownoDeptNotList);
        List<String> goodShownoNotListStr = null;
        if (MapUtil.isNotEmpty(mapList)) {
            List<String> list = mapList.get("goodShownoList");
            goodShownoNotListStr = mapList.get("goodShownoNotList");
            if (ListUtil.isNotEmpty(list)) {
                jsonList.put("goodShownoList", list);
            }
            if (ListUtil.isNotEmpty(goodShownoNotListStr)) {
                jsonList.put("goodShownoNotList", goodShownoNotListStr);
            }
        }
        Map<String, List<String>> mapGoodsNoList = makeGoodsNoList(goodsNoList, goodsNoNotList, goodsNoProvinceList, goodsNoProvinceNotList, goodsNoDeptList, goodsNoDeptNotList);
        List<String> goodNoNotListStr = null;
        if (MapUtil.isNotEmpty(mapGoodsNoList)) {
            List<String> list = mapGoodsNoList.get("goodsNoList");
            goodNoNotListStr = mapGoodsNoList.get("goodsNoNotList");
            if (ListUtil.isNotEmpty(list)) {
                jsonList.put("goodsNoList", list);
            }
            if (ListUtil.isNotEmpty(goodNoNotListStr)) {

            }
        }

        // A blank qualityQtypeName also skips the category stage. Unlike the special value, it
        // still goes on to the customer type and city level stage.
        if (StringUtils.isNotBlank(qualityQtypeName) && !qualityQtypeName.equals("8a8ad0a039b8615c0139b9ce9766055b")) {
            Long startData4 = System.currentTimeMillis();
            //2、过滤品类
            Map<String, Object> GoodsCategoryMap = new HashMap<String, Object>();
            GoodsCategoryMap.put("deptid", map.get("newdepartOcode")); //当前门店id#
            GoodsCategoryMap.put("province", map.get("province"));//当前客户的收货地址（省市区的code）#
            GoodsCategoryMap.put("memo", "3");
            GoodsCategoryMap.put("tenantCode", map.get("tenantCode"));//租户编码tenantCode#
            // The category query carries no custid, so only province (memo "2") and store (memo
            // "3") rows are used.
            ReturnBean returnCategoryProvinceBean = makeProdEsList(GoodsCategoryMap, "categoryone");
            if (null != returnCategoryProvinceBean && ListUtil.isNotEmpty(returnCategoryProvinceBean.getSourcelist())) {
                logger.info(Thread.currentThread().toString(), "makeRuleAlgorithmNew：returnCategoryProvinceBean#" + returnCategoryProvinceBean.getSourcelist().size() + "#");
                logger.info(Thread.currentThread().toString(), "makeRuleAlgorithmNew：returnCategoryProvinceBean#" + (System.currentTimeMillis() - startData4) + "#");
                for (Map<String, Object> stringObjectMap : returnCategoryProvinceBean.getSourcelist()) {
                    String memo = (String) stringObjectMap.get("memo");
                    String province = (String) stringObjectMap.get("province");
                    String prodtype = (String) stringObjectMap.get("prodtype");
                    String sellflag = (String) stringObjectMap.get("sellflag");
                    //商品池表 筛选客户所在省市区
                    if ("2".equals(memo) && StringUtils.isNotBlank((String) map.get("province")) && (!"".equals(map.get("province")) && map.get("province").equals(province))) {
                        if ("1".equals(sellflag)) {
                            ginfoCodeProvinceList.add(prodtype);
                        } else {
                            ginfoCodeProvinceNotList.add(prodtype);
                        }
                    }
                    //商品池表 筛选门店
                    if ("3".equals(memo)) {
                        if ("1".equals(sellflag)) {
                            ginfoCodeDeptList.add(prodtype);
                        } else {
                            ginfoCodeDeptNotList.add(prodtype);
                        }
                    }
                }
            }

            Long startData6 = System.currentTimeMillis();
            //2、过滤品类
            ReturnBean returnProdsmallBean = makeProdEsList(GoodsMap, "prodsmall");
            if (null != returnProdsmallBean && ListUtil.isNotEmpty(returnProdsmallBean.getSourcelist())) {
                logger.info(Thread.currentThread().toString(), "makeRuleAlgorithmNew：returnProdsmallBean#" + returnProdsmallBean.getSourcelist().size() + "#");
                logger.info(Thread.currentThread().toString(), "makeRuleAlgorithmNew：returnProdsmallBean#" + (System.currentTimeMillis() - startData6) + "#");
                for (Map<String, Object> stringObjectMap : returnProdsmallBean.getSourcelist()) {
                    String memo = (String) stringObjectMap.get("memo");
                    String province = (String) stringObjectMap.get("province");
                    String custid = (String) stringObjectMap.get("custid");
                    String sellflag = (String) stringObjectMap.get("sellflag");
                    String prodsmallcode = (String) stringObjectMap.get("prodsmallcode");
                    //品类 筛选当前客户
                    if ("1".equals(memo) && StringUtils.isNotBlank((String) stringObjectMap.get("custid")) && (!"".equals(map.get("custid")) && map.get("custid").equals(custid))) {
                        if ("1".equals(sellflag)) {
                            classtreeCodeList.add(prodsmallcode);
                        } else {
                            classtreeCodeNotList.add(prodsmallcode);
                        }
                    }
                    //品类 筛选客户所在省市区
                    if ("2".equals(memo) && StringUtils.isNotBlank((String) map.get("province")) && (!"".equals(map.get("province")) && map.get("province").equals(province))) {
                        if ("1".equals(sellflag)) {
                            classtreeCodeProvinceList.add(prodsmallcode);
                        } else {
                            classtreeCodeProvinceNotList.add(prodsmallcode);
                        }
                    }
                    //品类 筛选门店
                    if ("3".equals(memo)) {
                        if ("1".equals(sellflag)) {
                            classtreeCodeDeptList.add(prodsmallcode);
                        } else {
                            classtreeCodeDeptNotList.add(prodsmallcode);
                        }
                    }
                }
            }

            logger.info("makeRuleAlgorithmNew：classtreeCodeDeptList", classtreeCodeDeptList.size());
            Map<String, List<String>> mapList2 = makeClasstreeCodeList(classtreeCodeList, classtreeCodeNotList, classtreeCodeProvinceList, classtreeCodeProvinceNotList, classtreeCodeDeptList, classtreeCodeDeptNotList);
            logger.info("makeRuleAlgorithmNew：mapList2", mapList2.size());
            List<String> classtreeCodeNotListStr = null;
            if (MapUtil.isNotEmpty(mapList2)) {
                List<String> list = mapList2.get("classtreeCodeList");
                classtreeCodeNotListStr = mapList2.get("classtreeCodeNotList");
                if (ListUtil.isNotEmpty(list)) {
                    jsonList.put("classtreeCodeList", list);
                }
                if (ListUtil.isNotEmpty(classtreeCodeNotListStr)) {
                    jsonList.put("classtreeCodeNotList", classtreeCodeNotListStr);
                }
            }
            // Only the merged whitelist is published for the goods pool. Its blacklists feed
            // nothing else.
            Map<String, List<String>> mapList1 = makeGinfoCodeProvince(ginfoCodeProvinceList, ginfoCodeProvinceNotList, ginfoCodeDeptList, ginfoCodeDeptNotList);
            if (MapUtil.isNotEmpty(mapList1)) {
                List<String> list = mapList1.get("ginfoCodeList");
                if (ListUtil.isNotEmpty(list)) {
                    jsonList.put("ginfoCodeList", list);
                }
            }
        }
        logger.info(Thread.currentThread().toString(), "makeRuleAlgorithm：sksSourceProdService#.3" + (System.currentTimeMillis() - startData1) + "#");
        // The early return happens after the goods lists are built. The customer type and city
        // level lookups never run for this value.
        if (StringUtils.isNotBlank(qualityQtypeName) && qualityQtypeName.equals("8a8ad0a039b8615c0139b9ce9766055b")) {
            return JsonUtil.buildNormalBinder().toJson(jsonList);
        }

        Map<String, Object> customerType = new HashMap<String, Object>();
        customerType.put("customertype", map.get("customerType"));//当前客户的客户类型customertype#
        customerType.put("tenantCode", map.get("tenantCode"));//租户编码tenantCode#
        List<String> custTypeStoreidList = new ArrayList<>();
        List<String> custTypeCategoryList = new ArrayList<>();
        List<String> custTypeSubcategoryList = new ArrayList<>();
        List<String> custTypeMinorcategoryList = new ArrayList<>();
        Long startData9 = System.currentTimeMillis();
        //按照客户类型
        ReturnBean returncustpelaunchBean = makeCustLevelEsList(customerType, "custpelaunch");
        if (null != returncustpelaunchBean && ListUtil.isNotEmpty(returncustpelaunchBean.getSourcelist())) {
            logger.info(Thread.currentThread().toString(), "makeRuleAlgorithmNew：returncustpelaunchBean#" + returncustpelaunchBean.getSourcelist().size() + "#");
            logger.info(Thread.currentThread().toString(), "makeRuleAlgorithmNew：returncustpelaunchBean#" + (System.currentTimeMillis() - startData9) + "#");
            for (Map<String, Object> stringObjectMap : returncustpelaunchBean.getSourcelist()) {
                String category = (String) stringObjectMap.get("category");
                String subcategory = (String) stringObjectMap.get("subcategory");
                String minorcategory = (String) stringObjectMap.get("minorcategory");
                String storeid = (String) stringObjectMap.get("storeid");
                if (StringUtils.isNotBlank(category)) {
                    custTypeCategoryList.add(category);
                }
                if (StringUtils.isNotBlank(subcategory)) {
                    custTypeSubcategoryList.add(subcategory);
                }
                if (StringUtils.isNotBlank(minorcategory)) {
                    custTypeMinorcategoryList.add(minorcategory);
                }
                if (StringUtils.isNotBlank(storeid)) {
                    custTypeStoreidList.add(storeid);
                }
            }
        }

        customerType.put("citylevel", map.get("citylevel"));//当前客户的客户等级类型citylevel#
        // customertype is removed so the city-level query filters only by citylevel and
        // tenantCode.
        if (customerType.containsKey("customertype")) {
            customerType.remove("customertype");//按照客户等级时请求此接口去掉参数customertype
        }
        List<String> cityLevelStoreidList = new ArrayList<>();
        List<String> cityLevelCategoryList = new ArrayList<>();
        List<String> cityLevelSubcategoryList = new ArrayList<>();
        List<String> cityLevelMinorcategoryList = new ArrayList<>();
        Long startData10 = System.currentTimeMillis();
        //按照客户等级
        ReturnBean returncityLevelBean = makeCustLevelEsList(customerType, "citylevel");
        if (null != returncityLevelBean && ListUtil.isNotEmpty(returncityLevelBean.getSourcelist())) {
            logger.info(Thread.currentThread().toString(), "makeRuleAlgorithmNew：returncityLevelBean#" + returncityLevelBean.getSourcelist().size() + "#");
            logger.info(Thread.currentThread().toString(), "makeRuleAlgorithmNew：returncityLevelBean#" + (System.currentTimeMillis() - startData10) + "#");
            for (Map<String, Object> stringObjectMap : returncityLevelBean.getSourcelist()) {
                String category = (String) stringObjectMap.get("category");
                String subcategory = (String) stringObjectMap.get("subcategory");
                String minorcategory = (String) stringObjectMap.get("minorcategory");
                String storeid = (String) stringObjectMap.get("storeid");
                if (StringUtils.isNotBlank(category)) {
                    cityLevelCategoryList.add(category);
                }
                if (StringUtils.isNotBlank(subcategory)) {
                    cityLevelSubcategoryList.add(subcategory);
                }
                if (StringUtils.isNotBlank(minorcategory)) {
                    cityLevelMinorcategoryList.add(minorcategory);
                }
                if (StringUtils.isNotBlank(storeid)) {
                    cityLevelStoreidList.add(storeid);
                }
            }
        }

        // These intersections keep the customer-type order and drop duplicates. Both lists must be
        // non-empty, otherwise nothing is computed.
        if (ListUtil.isNotEmpty(custTypeCategoryList) && ListUtil.isNotEmpty(cityLevelCategoryList)){
            List<String> saleCategoryList = custTypeCategoryList.stream().filter(cityLevelCategoryList::contains).distinct().collect(Collectors.toList());
        }

        if (ListUtil.isNotEmpty(custTypeSubcategoryList) && ListUtil.isNotEmpty(cityLevelSubcategoryList)){
            List<String> saleCategoryMiddleList = custTypeSubcategoryList.stream().filter(cityLevelSubcategoryList::contains).distinct().collect(Collectors.toList());
        }

        // Only the small-category intersection changes the result. A category must be allowed by
        // both customer type and city level.
        if (ListUtil.isNotEmpty(custTypeMinorcategoryList) && ListUtil.isNotEmpty(cityLevelMinorcategoryList)){
            List<String> saleCategorySmallList = custTypeMinorcategoryList.stream().filter(cityLevelMinorcategoryList::contains).distinct().collect(Collectors.toList());
            logger.info("makeRuleAlgorithmNew：saleCategorySmallList========" + JsonUtil.buildNormalBinder().toJson(saleCategorySmallList));
            if (ListUtil.isNotEmpty(saleCategorySmallList)){
                // The raw category blacklists are passed here, not the merged result of
                // makeClasstreeCodeList.
                List<String> classtreeCodeFilterList = makeclasstreeCodeList(saleCategorySmallList,classtreeCodeNotList,classtreeCodeProvinceNotList,classtreeCodeDeptNotList);
                logger.info("makeRuleAlgorithmNew：classtreeCodeFilterList========" + JsonUtil.buildNormalBinder().toJson(classtreeCodeFilterList));
                if (ListUtil.isNotEmpty(classtreeCodeFilterList)){
                    List<String> classtreeCodeStr = jsonList.get("classtreeCodeList");
                    if (ListUtil.isNotEmpty(classtreeCodeStr)){
                        // Intersection codes come first, followed by the codes already published.
                        // A code in both is kept twice.
                        classtreeCodeFilterList.addAll(classtreeCodeStr);
                    }
                    // This replaces the classtreeCodeList entry, so the old list survives only
                    // through the addAll above.
                    jsonList.put("classtreeCodeList",classtreeCodeFilterList);
                }
            }
        }

        // Storeid values from both sources are intersected and then checked against the goods-code
        // blacklists. They are handled as goods codes.
        if (ListUtil.isNotEmpty(custTypeStoreidList)&&ListUtil.isNotEmpty(cityLevelStoreidList)){
            List<String> storeidList = custTypeStoreidList.stream().filter(cityLevelStoreidList::contains).distinct().collect(Collectors.toList());
            logger.info("makeRuleAlgorithmNew：StoreidList========" + JsonUtil.buildNormalBinder().toJson(storeidList));
            if (ListUtil.isNotEmpty(storeidList)){
                List<String> storeidFilterList = makeStoreidList(storeidList,goodsNoNotList,goodsNoProvinceNotList,goodsNoDeptNotList);
                logger.info("makeRuleAlgorithmNew：StoreidFilterList========" + JsonUtil.buildNormalBinder().toJson(storeidFilterList));
                if (ListUtil.isNotEmpty(storeidFilterList)){
                    if (MapUtil.isNotEmpty(jsonList)){
                        List<String> goodsNoArr = jsonList.get("goodsNoList");
                        // customerLabelList is set only when other rules already exist. On an
                        // empty map, only goodsNoList is filled.
                        jsonList.put("customerLabelList",storeidFilterList);
                        if (ListUtil.isNotEmpty(goodsNoArr)){
                            // A copy is made so that appending goods codes does not change the
                            // list just stored under customerLabelList.
                            List<String> list = new ArrayList<>(storeidFilterList);
                            list.addAll(goodsNoArr);
                            jsonList.put("goodsNoList",list);
                        }else {
                            jsonList.put("goodsNoList",storeidFilterList);
                        }
                    }else {
                        // With no other rules at all, the filtered storeids become the whole
                        // goodsNoList.
                        jsonList.put("goodsNoList",storeidFilterList);
                    }
                }
            }
        }

        // The result is the JSON of jsonList. An empty map means no filter lists were found.
        return JsonUtil.buildNormalBinder().toJson(jsonList);
    }

    /**
     * Removes from the small-category intersection any code on the customer, province or store
     * category blacklist. A null blacklist counts as empty, and a null input gives an empty list.
     * Order and duplicates are kept: [A,B,A] with blacklist {B} gives [A,A].
     */
    public List<String> makeclasstreeCodeList(
            List<String> saleCategorySmallList,
            List<String> classtreeCodeNotList,
            List<String> classtreeCodeProvinceNotList,
            List<String> classtreeCodeDeptNotList){
        // 黑名单集合
        Set<String> blackSet = new HashSet<>();
        if (classtreeCodeNotList != null) {
            blackSet.addAll(classtreeCodeNotList);
        }
        if (classtreeCodeProvinceNotList != null) {
            blackSet.addAll(classtreeCodeProvinceNotList);
        }
        if (classtreeCodeDeptNotList != null) {
            blackSet.addAll(classtreeCodeDeptNotList);
        }
        List<String> filteredList = saleCategorySmallList == null
                ? new ArrayList<>()
                : saleCategorySmallList.stream()
                .filter(classtreeCode -> !blackSet.contains(classtreeCode))
                .collect(Collectors.toList());
        return filteredList;
    }

    /**
     * Same filtering as makeclasstreeCodeList, but for the customer-type/city-level storeid
     * intersection against the goods-code blacklists. A null list counts as empty, and input order
     * is kept.
     */
    public List<String> makeStoreidList(
            List<String> storeidList,
            List<String> goodsNoNotList,
            List<String> goodsNoProvinceNotList,
            List<String> goodsNoDeptNotList){
        // 黑名单集合
        Set<String> blackSet = new HashSet<>();
        if (goodsNoNotList != null) {
            blackSet.addAll(goodsNoNotList);
        }
        if (goodsNoProvinceNotList != null) {
            blackSet.addAll(goodsNoProvinceNotList);
        }
        if (goodsNoDeptNotList != null) {
            blackSet.addAll(goodsNoDeptNotList);
        }
        List<String> filteredList = storeidList == null
                ? new ArrayList<>()
                : storeidList.stream()
                .filter(storeId -> !blackSet.contains(storeId))
                .collect(Collectors.toList());
        return filteredList;
    }

}
