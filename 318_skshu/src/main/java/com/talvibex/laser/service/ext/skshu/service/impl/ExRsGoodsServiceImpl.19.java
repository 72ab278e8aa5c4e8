package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.es.AccurateQueryDomain;
import com.talvibex.laser.service.ext.skshu.domain.es.ReturnBean;
import com.talvibex.laser.service.ext.skshu.domain.es.SearchDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceCategory;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProd;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProdsmall;
import com.talvibex.laser.service.ext.skshu.service.SksSourceCategoryService;
import com.talvibex.laser.service.ext.skshu.service.SksSourceProdService;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;

public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {
    // 产品
    @Autowired
    private SksSourceProdService sksSourceProdService;
    // 产品分类
    @Autowired
    private SksSourceCategoryService sksSourceCategoryService;
    // 产品小类
    @Autowired
    private SksSourceProdsmallServiceImpl sksSourceProdsmallService;

    /**
     * 处理classtreeCode列表
     *
     * @param classtreeCodeList            商品分类编号
     * @param classtreeCodeNotList         不包括的商品分类编号
     * @param classtreeCodeProvinceList    省全商品分类编号名单
     * @param classtreeCodeProvinceNotList 省全不包括的商品分类编号
     * @param classtreeCodeDeptList        归属机构商品分类编号名单
     * @param classtreeCodeDeptNotList     归属机构不包括的商品分类编号
     * @return
     */
    public Map<String, List<String>> makeClasstreeCodeList(List<String> classtreeCodeList, List<String> classtreeCodeNotList, List<String> classtreeCodeProvinceList, List<String> classtreeCodeProvinceNotList, List<String> classtreeCodeDeptList, List<String> classtreeCodeDeptNotList) {
        // Exclusions are gathered first and then removed from the merged allow lists, so an
        // exclusion wins over an allow at any level. The returned map always has both keys, even
        // when the lists are empty.
        List<String> notList = new ArrayList<>();
        // 省权处排除在全集团之外的
        List<String> listrem = listrem(classtreeCodeProvinceNotList, classtreeCodeList);
        if (ListUtil.isNotEmpty(listrem)) {
            notList.addAll(listrem);
        }
        // 归属机构排除在全集团之外的
        List<String> listrem1 = listrem(classtreeCodeDeptNotList, classtreeCodeList);
        if (ListUtil.isNotEmpty(listrem1)) {
            notList.addAll(listrem1);
        }
        // 全部排查省权处,
        List<String> listrem2 = listrem(notList, classtreeCodeProvinceList);
        // 全集团排查
        if (ListUtil.isNotEmpty(classtreeCodeNotList)) {
            listrem2.addAll(classtreeCodeNotList);
        }
        // After this line, list1 is the combined exclusion set: the filtered province and dept
        // exclusions plus every group-wide exclusion. It is returned as classtreeCodeNotList.
        List list1 = removeDuplicate(listrem2);

        List<String> list = new ArrayList<>();
        // 全公司权限
        if (ListUtil.isNotEmpty(classtreeCodeList)) {
            list.addAll(classtreeCodeList);
        }
        // 省权限
        if (ListUtil.isNotEmpty(classtreeCodeProvinceList)) {
            list.addAll(classtreeCodeProvinceList);
        }
        // 归属机构权限
        if (ListUtil.isNotEmpty(classtreeCodeDeptList)) {
            list.addAll(classtreeCodeDeptList);
        }

        // The allow lists from all three levels are merged before the exclusions are removed. A
        // code allowed at any one level survives unless it also appears in list1.
        List list2 = removeDuplicate(list);

        // 把排除的从权限级别中踢出去保留干净数据
        List<String> listrem3 = listrem(list2, list1);

        Map<String, List<String>> mapList = new HashMap<>();
        mapList.put("classtreeCodeList", listrem3);
        mapList.put("classtreeCodeNotList", list1);
        return mapList;
    }

    /**
     * 处理省全商品规则
     *
     * @param ginfoCodeProvinceList    省全商品分类编号名单
     * @param ginfoCodeProvinceNotList 地区不包括的商品分类编号
     * @param ginfoCodeDeptList        部门商品分类编号名单
     * @param ginfoCodeDeptNotList     部门不包括的商品分类编号
     * @return
     */
    public Map<String, List<String>> makeGinfoCodeProvince(List<String> ginfoCodeProvinceList, List<String> ginfoCodeProvinceNotList, List<String> ginfoCodeDeptList, List<String> ginfoCodeDeptNotList) {
        // Unlike the class-tree rules, there is no group-wide level here; only province and dept
        // inputs are combined. The returned map always contains both keys.
        List<String> notList = new ArrayList<>();

        // 部门排除在省权之外的
        List<String> listrem1 = listrem(ginfoCodeDeptNotList, ginfoCodeProvinceList);
        if (ListUtil.isNotEmpty(listrem1)) {
            notList.addAll(listrem1);
        }
        if (ListUtil.isNotEmpty(ginfoCodeProvinceNotList)) {
            notList.addAll(ginfoCodeProvinceNotList);
        }
        // The not-list is built from the filtered dept exclusions plus all province exclusions.
        // makeRuleAlgorithm reads only ginfoCodeList from the result, so this list is not sent
        // out.
        List list3 = removeDuplicate(notList);

        List<String> list = new ArrayList<>();

        List<String> listrem = listrem(ginfoCodeDeptList, ginfoCodeProvinceNotList);
        if (ListUtil.isNotEmpty(listrem)) {
            list.addAll(listrem);
        }

        // 省权限
        if (ListUtil.isNotEmpty(ginfoCodeProvinceList)) {
            list.addAll(ginfoCodeProvinceList);
        }

        List list2 = removeDuplicate(list);


        Map<String, List<String>> mapList = new HashMap<>();
        mapList.put("ginfoCodeList", list2);
        mapList.put("ginfoCodeNotList", list3);
        return mapList;
    }

    /**
     * 查询规则客户类型
     *
     * @param map
     * @param bizType
     * @return
     */
    public ReturnBean makeCustLevelEsList(Map<String, Object> map, String bizType) {
        // An empty ReturnBean is returned, not an exception, when a required input is missing.
        // Callers must treat an empty bean as "no rule found".
        ReturnBean returnBean = new ReturnBean();
        logger.info("makeCustLevelEsList：" + "map" + "#" + JsonUtil.buildNormalBinder().toJson(map));

        // 租户
        if (map.get("tenantCode") == null) {
            return returnBean;
        }
        // 查询产品类型规则
        if (bizType.equals("custpelaunch") && null == map.get("customertype")) {
            return returnBean;
        }

        // 城市等级
        if (bizType.equals("citylevel") && null == map.get("citylevel")) {
            return returnBean;
        }

        // 租户
        String tenantCode = (String) map.get("tenantCode");
        // 新建SearchDomain
        SearchDomain searchDomain = new SearchDomain();
        searchDomain.setTenantCode(tenantCode);
        searchDomain.setBizType(bizType);

        // 构建分页信息
        Map<String, Object> pageMap = new HashMap<>();
        // Only the first page of up to 10000 hits is requested. Any matches beyond that are not
        // seen by the caller.
        pageMap.put("rows", 10000);
        pageMap.put("page", 1);
        searchDomain.setPageMap(pageMap);

        // Each condition is added only when its key is present. With neither key present, the
        // search is sent with an empty condition list.
        List<AccurateQueryDomain> orConditions = new ArrayList<>();

        // 1. 城市等级
        String citylevel = getString(map, "citylevel");
        if (citylevel != null) {
            AccurateQueryDomain cond1_1 = new AccurateQueryDomain();
            cond1_1.setAccurateField("citylevel.keyword");
            cond1_1.setAccurateFieldValue(citylevel);
            orConditions.add(cond1_1);
        }
        // 2. 客户类型
        String customertype = getString(map, "customertype");
        if (customertype != null) {
            AccurateQueryDomain cond2_1 = new AccurateQueryDomain();
            cond2_1.setAccurateField("customertype.keyword");
            cond2_1.setAccurateFieldValue(customertype);
            orConditions.add(cond2_1);
        }

        searchDomain.setAccurateQueryList(orConditions);

        Map<String, Object> searchMap = new HashMap<>();
        searchMap.put("searchDomain", JsonUtil.buildNormalBinder().toJson(searchDomain));
        try {
            returnBean = getReturnBean(searchMap);
        } catch (Exception e) {
            // Checked failures from the search are rethrown unchecked, so the caller gets an
            // exception instead of an empty bean.
            throw new RuntimeException(e);
        }
        return returnBean;
    }

    /**
     * The value is trimmed but an empty result is kept. For example, "  " becomes "" and still
     * adds a condition that matches an empty field.
     */
    private String getString(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? null : value.toString().trim();
    }

    /**
     * 同步查询是否排除
     *
     * @param map
     * @param bizType
     * @return
     */
    public ReturnBean makeProdEsList(Map<String, Object> map, String bizType) {
        ReturnBean returnBean = new ReturnBean();

        // Only tenantCode is required. When no group below can be built, the search is sent with
        // an empty complexAndGroups.
        if (map.get("tenantCode") == null) {
            return returnBean;
        }

        // 租户
        String tenantCode = (String) map.get("tenantCode");
        // 新建SearchDomain
        SearchDomain searchDomain = new SearchDomain();

        searchDomain.setTenantCode(tenantCode);
        searchDomain.setBizType(bizType);

        // 构建分页信息
        Map<String, Object> pageMap = new HashMap<>();
        pageMap.put("rows", 10000);
        pageMap.put("page", 1);
        searchDomain.setPageMap(pageMap);
        // 嵌套结构的 complexAndGroups
        List<List<AccurateQueryDomain>> complexAndGroups = new ArrayList<>();
        // 1. (memo = 3 AND deptid)
        String memo = getString(map, "memo");
        String deptid = getString(map, "deptid");
        // The memo must be exactly "3" after trimming; for example " 3 " matches, but "03" does
        // not.
        if ("3".equals(memo) && deptid != null) {
            List<AccurateQueryDomain> orCondition1 = new ArrayList<>();
            AccurateQueryDomain cond1_1 = new AccurateQueryDomain();
            cond1_1.setAccurateField("memo.keyword");
            cond1_1.setAccurateFieldValue("3");
            orCondition1.add(cond1_1);

            AccurateQueryDomain cond1_2 = new AccurateQueryDomain();
            cond1_2.setAccurateField("deptid.keyword");
            cond1_2.setAccurateFieldValue(deptid);
            orCondition1.add(cond1_2);

            complexAndGroups.add(orCondition1);
        }
        // 2. (deptid AND province)
        String province = getString(map, "province");
        if (deptid != null && province != null) {
            List<AccurateQueryDomain> orCondition2 = new ArrayList<>();
            AccurateQueryDomain cond2_1 = new AccurateQueryDomain();
            cond2_1.setAccurateField("deptid.keyword");
            cond2_1.setAccurateFieldValue(deptid);
            orCondition2.add(cond2_1);

            AccurateQueryDomain cond2_2 = new AccurateQueryDomain();
            cond2_2.setAccurateField("province.keyword");
            cond2_2.setAccurateFieldValue(province);
            orCondition2.add(cond2_2);
            complexAndGroups.add(orCondition2);
        }
        // 3. (deptid AND custid)
        String custid = getString(map, "custid");
        if (deptid != null && custid != null) {
            List<AccurateQueryDomain> orCondition3 = new ArrayList<>();
            AccurateQueryDomain cond3_1 = new AccurateQueryDomain();
            cond3_1.setAccurateField("deptid.keyword");
            cond3_1.setAccurateFieldValue(deptid);
            orCondition3.add(cond3_1);

            AccurateQueryDomain cond3_2 = new AccurateQueryDomain();
            cond3_2.setAccurateField("custid.keyword");
            cond3_2.setAccurateFieldValue(custid);
            orCondition3.add(cond3_2);
            complexAndGroups.add(orCondition3);
        }
        searchDomain.setComplexAndGroups(complexAndGroups);
        Map<String, Object> searchMap = new HashMap<>();
        searchMap.put("searchDomain", JsonUtil.buildNormalBinder().toJson(searchDomain));
        try {
            returnBean = getReturnBean(searchMap);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return returnBean;
    }

    /**
     * 自主开品算法
     *
     * @param map
     * @return
     */
    @Override
    public String makeRuleAlgorithm(Map<String, Object> map) {
        // 产品ID
        List<String> goodShownoList = new ArrayList<>();
        List<String> goodShownoNotList = new ArrayList<>();
        // 产品编号
        List<String> goodsNoList = new ArrayList<>();
        List<String> goodsNoNotList = new ArrayList<>();

        // outList輸出省权处
        List<String> goodShownoProvinceList = new ArrayList<>();
        List<String> goodShownoProvinceNotList = new ArrayList<>();
        List<String> goodsNoProvinceList = new ArrayList<>();
        List<String> goodsNoProvinceNotList = new ArrayList<>();

        // outList归属机构
        List<String> goodShownoDeptList = new ArrayList<>();
        List<String> goodShownoDeptNotList = new ArrayList<>();
        List<String> goodsNoDeptList = new ArrayList<>();
        List<String> goodsNoDeptNotList = new ArrayList<>();

        // 产品小类编号
        List<String> classtreeCodeList = new ArrayList<>();
        List<String> classtreeCodeNotList = new ArrayList<>();

        // 产品小类编号 省权处
        List<String> classtreeCodeProvinceList = new ArrayList<>();
        List<String> classtreeCodeProvinceNotList = new ArrayList<>();

        // 产品小类编号 归属机构
        List<String> classtreeCodeDeptList = new ArrayList<>();
        List<String> classtreeCodeDeptNotList = new ArrayList<>();

        // 产品查询条件
        Map<String, Object> newMap = new HashMap<>();

        // tenantCode
        newMap.put("tenantCode", map.get("tenantCode"));
        // deptid=归属机构
        newMap.put("deptid", map.get("newdepartOcode"));
        // custid=客户ID
        newMap.put("custid", map.get("custid"));
        // province=省权处
        newMap.put("province", map.get("province"));


        newMap.put("prodCode", map.get("prodCode"));

        newMap.put("mark", true);
        newMap.put("fuzzy", true);

        String qualityQtypeName = (String) map.get("qualityQtypeName");
        // 走集团全品
        if (StringUtils.isNotBlank(qualityQtypeName) && qualityQtypeName.equals("8a8ad0a039b8615c0139b9ce9766055b")) {
            newMap.remove("province");
            newMap.remove("deptid");
            newMap.remove("custid");
            // 传递归属机构查询省权处，其他的不查询
            newMap.put("newdepartOcode", map.get("newdepartOcode"));
            newMap.put("newcustid", map.get("custid"));
        }
        // startData1 is set once, so every later log shows the time elapsed since the product
        // query began, not the time of each step.
        Long startData1 = System.currentTimeMillis();
        logger.info("SKS.RsGoodsBaseService.makeRuleAlgorithm.qualityQtypeName====="+ JsonUtil.buildNormalBinder().toJson(newMap),qualityQtypeName);
        // Rows are split by memo: "1" counts only when its custid equals the request custid, "2"
        // only when its province equals the request province, and "3" is taken for any returned
        // row with no extra match here. The filtering for "3" therefore depends entirely on the
        // deptid sent in newMap.
        QueryResult<SksSourceProd> sksSourceProdQueryResult = sksSourceProdService.querysourceprodPage1(newMap);
        logger.info(Thread.currentThread().toString(),"makeRuleAlgorithm：sksSourceProdService#" + (System.currentTimeMillis() - startData1) + "#");
        if (ListUtil.isNotEmpty(sksSourceProdQueryResult.getList())) {
            sksSourceProdQueryResult.getList().forEach(sksSourceProd -> {
                // 按客户区分
                if ("1".equals(sksSourceProd.getMemo()) && StringUtils.isNotBlank((String) map.get("custid")) &&
                        !"".equals(map.get("custid")) && map.get("custid").equals(sksSourceProd.getCustid())) {
                    // 1 展示
                    if ("1".equals(sksSourceProd.getSellflag())) {
                        goodShownoList.add(sksSourceProd.getProdid());
                        goodsNoList.add(sksSourceProd.getProdcode());
                    } else {
                        goodShownoNotList.add(sksSourceProd.getProdid());
                        goodsNoNotList.add(sksSourceProd.getProdcode());
                    }
                }
                // 按大区区分
                if ("2".equals(sksSourceProd.getMemo()) && StringUtils.isNotBlank((String) map.get("province")) &&
                        !"".equals(map.get("province")) && map.get("province").equals(sksSourceProd.getProvince())) {
                    // 1 展示
                    if ("1".equals(sksSourceProd.getSellflag())) {
                        goodShownoProvinceList.add(sksSourceProd.getProdid());
                        goodsNoProvinceList.add(sksSourceProd.getProdcode());
                    } else {
                        goodShownoProvinceNotList.add(sksSourceProd.getProdid());
                        goodsNoProvinceNotList.add(sksSourceProd.getProdcode());
                    }
                }
                // 按机构区分
                if ("3".equals(sksSourceProd.getMemo())) {
                    // 1 展示
                    if ("1".equals(sksSourceProd.getSellflag())) {
                        goodShownoDeptList.add(sksSourceProd.getProdid());
                        goodsNoDeptList.add(sksSourceProd.getProdcode());
                    } else {
                        goodShownoDeptNotList.add(sksSourceProd.getProdid());
                        goodsNoDeptNotList.add(sksSourceProd.getProdcode());
                    }
                }
            });
        }

        // Only non-empty lists are put into the result, so a missing key in the returned JSON
        // means "no entries", not an empty array. For example, with no matching rows at all the
        // result is "{}".
        Map<String, List<String>> jsonList = new HashMap<>();

        // The product id lists and the product code lists are combined separately but from the
        // same rows, so both follow the same memo and sellflag split.
        Map<String, List<String>> mapList = makeGoodShownoList(goodShownoList, goodShownoNotList, goodShownoProvinceList, goodShownoProvinceNotList, goodShownoDeptList, goodShownoDeptNotList);
        List<String> list = null;
        List<String> goodShownoNotListStr = null;
        if (MapUtil.isNotEmpty(mapList)) {
            list = mapList.get("goodShownoList");
            goodShownoNotListStr = mapList.get("goodShownoNotList");
            if (ListUtil.isNotEmpty(list)) {
                jsonList.put("goodShownoList", list);
            }
            if (ListUtil.isNotEmpty(goodShownoNotListStr)) {
                jsonList.put("goodShownoNotList", goodShownoNotListStr);
            }
        }

        Map<String, List<String>> mapGoodsNoList = makeGoodsNoList(goodsNoList, goodsNoNotList, goodsNoProvinceList, goodsNoProvinceNotList, goodsNoDeptList, goodsNoDeptNotList);
        List<String> listGoodsNoList = null;
        List<String> goodNoNotListStr = null;
        if (MapUtil.isNotEmpty(mapGoodsNoList)) {
            listGoodsNoList = mapGoodsNoList.get("goodsNoList");
            goodNoNotListStr = mapGoodsNoList.get("goodsNoNotList");
            if (ListUtil.isNotEmpty(listGoodsNoList)) {
                jsonList.put("goodsNoList", listGoodsNoList);
            }
            if (ListUtil.isNotEmpty(goodNoNotListStr)) {
            }
        }


        // 不走集团全品
        if (StringUtils.isNotBlank(qualityQtypeName) && !qualityQtypeName.equals("8a8ad0a039b8615c0139b9ce9766055b")) {
            // 关联商品类型
            List<String> ginfoCodeProvinceList = new ArrayList<>();
            List<String> ginfoCodeProvinceNotList = new ArrayList<>();

            List<String> ginfoCodeDeptList = new ArrayList<>();
            List<String> ginfoCodeDeptNotList = new ArrayList<>();

            Map<String, Object> hashMap = new HashMap<>();

            // tenantCode
            hashMap.put("tenantCode", map.get("tenantCode"));
            // deptid=归属机构
            hashMap.put("deptid", map.get("newdepartOcode"));
            // province=省全
            hashMap.put("province", map.get("province"));

            hashMap.put("mark", true);
            hashMap.put("fuzzy", true);

            QueryResult<SksSourceCategory> sksSourceCategoryQueryResult = sksSourceCategoryService.querysourceCategoryPage(hashMap);
            logger.info(Thread.currentThread().toString(),"makeRuleAlgorithm：sksSourceProdService#.1" + (System.currentTimeMillis() - startData1) + "#");

            logger.info(Thread.currentThread().toString(),"makeRuleAlgorithm：sksSourceProdService#.1" + (System.currentTimeMillis() - startData1) + "#");
            if (ListUtil.isNotEmpty(sksSourceCategoryQueryResult.getList())) {
                // Categories have no per-customer level. Only memo "2" rows with a matching
                // province, and memo "3" rows, are used.
                sksSourceCategoryQueryResult.getList().forEach(sksSourceCategory -> {
                    // 按大区区分
                    if ("2".equals(sksSourceCategory.getMemo()) && StringUtils.isNotBlank((String) map.get("province")) &&
                            !"".equals(map.get("province")) && map.get("province").equals(sksSourceCategory.getProvince())) {
                        // 1 展示
                        if ("1".equals(sksSourceCategory.getSellflag())) {
                            ginfoCodeProvinceList.add(sksSourceCategory.getProdtype());
                        } else {
                            ginfoCodeProvinceNotList.add(sksSourceCategory.getProdtype());
                        }
                    }
                    // 按机构区分
                    if ("3".equals(sksSourceCategory.getMemo())) {
                        // 1 展示
                        if ("1".equals(sksSourceCategory.getSellflag())) {
                            ginfoCodeDeptList.add(sksSourceCategory.getProdtype());
                        } else {
                            ginfoCodeDeptNotList.add(sksSourceCategory.getProdtype());
                        }
                    }
                });
            }

            // This reuses newMap from the product query. That is only reached when
            // qualityQtypeName is not the group-wide value, so newMap still carries deptid, custid
            // and province here.
            QueryResult<SksSourceProdsmall> sksSourceProdsmallQueryResult = sksSourceProdsmallService.querysourceProdsmallPage(newMap);
            logger.info(Thread.currentThread().toString(),"makeRuleAlgorithm：sksSourceProdService#.2" + (System.currentTimeMillis() - startData1) + "#");
            if (ListUtil.isNotEmpty(sksSourceProdsmallQueryResult.getList())) {
                sksSourceProdsmallQueryResult.getList().forEach(sksSourceProdsmall -> {
                    // 产品小类按客户区分
                    if ("1".equals(sksSourceProdsmall.getMemo()) && StringUtils.isNotBlank((String) map.get("custid")) &&
                            !"".equals(map.get("custid")) && map.get("custid").equals(sksSourceProdsmall.getCustid())) {
                        // 1 展示
                        if ("1".equals(sksSourceProdsmall.getSellflag())) {
                            classtreeCodeList.add(sksSourceProdsmall.getProdsmallcode());
                        } else {
                            classtreeCodeNotList.add(sksSourceProdsmall.getProdsmallcode());
                        }
                    }
                    // 产品小类按大区区分
                    if ("2".equals(sksSourceProdsmall.getMemo()) && StringUtils.isNotBlank((String) map.get("province")) &&
                            !"".equals(map.get("province")) && map.get("province").equals(sksSourceProdsmall.getProvince())) {
                        // 1 展示
                        if ("1".equals(sksSourceProdsmall.getSellflag())) {
                            classtreeCodeProvinceList.add(sksSourceProdsmall.getProdsmallcode());
                        } else {
                            classtreeCodeProvinceNotList.add(sksSourceProdsmall.getProdsmallcode());
                        }
                    }
                    // 产品小类按机构区分
                    if ("3".equals(sksSourceProdsmall.getMemo())) {
                        // 1 展示
                        if ("1".equals(sksSourceProdsmall.getSellflag())) {
                            classtreeCodeDeptList.add(sksSourceProdsmall.getProdsmallcode());
                        } else {
                            classtreeCodeDeptNotList.add(sksSourceProdsmall.getProdsmallcode());
                        }
                    }
                });
            }

            // The small-class allow list is sent with the exclusions already removed, and the
            // exclusion list is sent as well.
            Map<String, List<String>> mapList2 = makeClasstreeCodeList(classtreeCodeList, classtreeCodeNotList, classtreeCodeProvinceList, classtreeCodeProvinceNotList, classtreeCodeDeptList, classtreeCodeDeptNotList);

            List<String> listClassTree = null;
            List<String> classtreeCodeNotListStr = null;
            if (MapUtil.isNotEmpty(mapList2)) {
                listClassTree = mapList2.get("classtreeCodeList");

                classtreeCodeNotListStr = mapList2.get("classtreeCodeNotList");

                if (ListUtil.isNotEmpty(listClassTree)) {
                    jsonList.put("classtreeCodeList", listClassTree);
                }
                if (ListUtil.isNotEmpty(classtreeCodeNotListStr)) {
                    jsonList.put("classtreeCodeNotList", classtreeCodeNotListStr);
                }
            }
            Map<String, List<String>> mapList1 = makeGinfoCodeProvince(ginfoCodeProvinceList, ginfoCodeProvinceNotList, ginfoCodeDeptList, ginfoCodeDeptNotList);
            List<String> listGinfo = null;
            if (MapUtil.isNotEmpty(mapList1)) {
                listGinfo = mapList1.get("ginfoCodeList");

                if (ListUtil.isNotEmpty(listGinfo)) {
                    jsonList.put("ginfoCodeList", listGinfo);
                }
            }
        }

        logger.info(Thread.currentThread().toString(),"makeRuleAlgorithm：sksSourceProdService#.3" + (System.currentTimeMillis() - startData1) + "#");

        logger.info(Thread.currentThread().toString(),"makeRuleAlgorithm：CustomerType#.3" + (System.currentTimeMillis() - startData1) + "#");

        return JsonUtil.buildNormalBinder().toJson(jsonList);
    }

}
