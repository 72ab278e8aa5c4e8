package com.talvibex.laser.service.ext.skshu.service.impl;

import com.google.common.collect.Lists;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.es.AccurateQueryDomain;
import com.talvibex.laser.service.ext.skshu.domain.es.SearchDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSkuOneDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksAtnDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksColorinfoDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceBomtypeReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceCitylevelDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceCusttypelaunchDomain;
import com.talvibex.laser.service.ext.skshu.model.SksDisAllprod;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {

    /**
     * Works out which sku ids the caller may see from the distribution rules cached for its
     * department. Inputs come from resStream: goodsNo, newdepartOcode, province, custid and
     * qualityQtypeName.
     */
    @Override
    public Map ruleFiltrationShop(Map<String, Object> resStream) {
        logger.error("SKS.RsGoodsBaseService.ruleFiltrationShop",resStream);
        String goodsNo = (String)resStream.get("goodsNo");//skusuid
        String departCode = (String)resStream.get("newdepartOcode");//总部代码 deptid
        Map resultMap = new HashMap();
        List<SksDisAllprod> list = Lists.newArrayList() ;
        SearchDomain searchDomain=new SearchDomain();
        //精确查询条件
        List<AccurateQueryDomain> accurateQueryList = new ArrayList();
        // A blank department adds no department term to the query.
        if (StringUtils.isNotBlank(departCode)) {
            AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("deptid.keyword");
            accurateQueryDomain.setAccurateFieldValue(departCode);
            accurateQueryList.add(accurateQueryDomain);
        }
        String goodsWhCodeStr = goodsNo;
        // The goods number is matched exactly against property2.
        if (StringUtils.isNotBlank(goodsWhCodeStr)) {
            AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("property2.keyword");
            accurateQueryDomain.setAccurateFieldValue(goodsWhCodeStr);
            accurateQueryList.add(accurateQueryDomain);
        }
        searchDomain.setAccurateQueryList(accurateQueryList);
        searchDomain.setBizType("sks");
        searchDomain.setTenantCode("606480622092365916");
        // Each value in the remote map for this department is a JSON array of SksDisAllprod; all
        // arrays are merged into one list. An empty map leaves the list empty, and the result is
        // then an empty rsSkuNoList.
        Map<String, String> mapAll = DisUtil.getRemotMapAll(departCode);
        for (String s:mapAll.keySet()) {
            String s1 = mapAll.get(s);
            List<SksDisAllprod> jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(s1, SksDisAllprod.class);
            list.addAll(jsonToList);
        }
        logger.error("SKS.RsGoodsBaseService.ruleFiltration.list.list", list.size());
        List<String> skuNoList = new ArrayList<>();//最终的skuId
        List<String> goodsNoList = new ArrayList<>();
        // Department-only product rules: throwtype "0" with neither custid nor province set. A
        // record with both custid and province set fits none of the three scopes (department,
        // department+province, department+client) and is never used.
        List<SksDisAllprod> prodDeptList = list.stream()
                .filter(disAllprod -> "0".equals(disAllprod.getThrowtype())
                        && StringUtils.isNotBlank(disAllprod.getDeptid())
                        && null != departCode
                        && departCode.equals(disAllprod.getDeptid())
                        && (StringUtils.isBlank(disAllprod.getCustid()) || "".equals(disAllprod.getCustid()))
                        && (StringUtils.isBlank(disAllprod.getProvince()) || "".equals(disAllprod.getProvince()))).collect(Collectors.toList());
        // property1 is the id used to match records across the scope lists and is what ends up in
        // rsSkuNoList.
        List<String> prodDeptProdIdList = prodDeptList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());
        // Product rules scoped to the caller's province; resStream "province" is compared with
        // equals, so a missing or differently typed value matches nothing.
        List<SksDisAllprod> prodDeptAndProvinceList = list.stream()
                .filter(disAllprod -> "0".equals(disAllprod.getThrowtype())
                        && StringUtils.isNotBlank(disAllprod.getDeptid())
                        && null != departCode
                        && departCode.equals(disAllprod.getDeptid())
                        && StringUtils.isNotBlank(disAllprod.getProvince())
                        && null != resStream.get("province")
                        && resStream.get("province").equals(disAllprod.getProvince())
                        && (StringUtils.isBlank(disAllprod.getCustid()) || "".equals(disAllprod.getCustid()))).collect(Collectors.toList());
        List<String> prodDeptAndProvinceProdIdList = prodDeptAndProvinceList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());
        // Product rules scoped to the caller's customer via resStream "custid"; the record must
        // have no province.
        List<SksDisAllprod> prodDeptAndClientList = list.stream()
                .filter(disAllprod -> "0".equals(disAllprod.getThrowtype())
                        && StringUtils.isNotBlank(disAllprod.getDeptid())
                        && null != departCode
                        && departCode.equals(disAllprod.getDeptid())
                        && StringUtils.isNotBlank(disAllprod.getCustid())
                        && null != resStream.get("custid")
                        && resStream.get("custid").equals(disAllprod.getCustid())
                        && (StringUtils.isBlank(disAllprod.getProvince()) || "".equals(disAllprod.getProvince()))).collect(Collectors.toList());
        List<String> prodDeptAndClientProdIdList = prodDeptAndClientList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());
        // Throwtype "1" rules for department plus province; no client-scoped variant is built for
        // this throwtype.
        List<SksDisAllprod> categoryDeptAndProvinceList = list.stream()
                .filter(disAllprod -> "1".equals(disAllprod.getThrowtype())
                        && StringUtils.isNotBlank(disAllprod.getDeptid())
                        && null != departCode
                        && departCode.equals(disAllprod.getDeptid())
                        && StringUtils.isNotBlank(disAllprod.getProvince())
                        && null != resStream.get("province")
                        && resStream.get("province").equals(disAllprod.getProvince())
                        && (StringUtils.isBlank(disAllprod.getCustid()) || "".equals(disAllprod.getCustid()))).collect(Collectors.toList());
        List<String> categoryDeptAndProvinceProdIdList = categoryDeptAndProvinceList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());
        List<SksDisAllprod> categoryDeptList = list.stream()
                .filter(disAllprod -> "1".equals(disAllprod.getThrowtype())
                        && StringUtils.isNotBlank(disAllprod.getDeptid())
                        && null != departCode
                        && departCode.equals(disAllprod.getDeptid())
                        && (StringUtils.isBlank(disAllprod.getCustid()) || "".equals(disAllprod.getCustid()))
                        && (StringUtils.isBlank(disAllprod.getProvince()) || "".equals(disAllprod.getProvince()))).collect(Collectors.toList());
        List<String> categoryDeptProdIdList = categoryDeptList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());
        // Throwtype "2" rules are split into client, province and department-only scopes, like
        // throwtype "0".
        List<SksDisAllprod> categorySmallDeptAndClientList = list.stream()
                .filter(disAllprod -> "2".equals(disAllprod.getThrowtype())
                        && StringUtils.isNotBlank(disAllprod.getDeptid())
                        && null != departCode
                        && departCode.equals(disAllprod.getDeptid())
                        && StringUtils.isNotBlank(disAllprod.getCustid())
                        && null != resStream.get("custid")
                        && resStream.get("custid").equals(disAllprod.getCustid())
                        && (StringUtils.isBlank(disAllprod.getProvince()) || "".equals(disAllprod.getProvince()))).collect(Collectors.toList());
        List<String> categorySmallDeptAndClientProdIdList = categorySmallDeptAndClientList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());
        List<SksDisAllprod> categorySmallDeptAndProvinceList = list.stream()
                .filter(disAllprod -> "2".equals(disAllprod.getThrowtype())
                        && StringUtils.isNotBlank(disAllprod.getDeptid())
                        && null != departCode
                        && departCode.equals(disAllprod.getDeptid())
                        && StringUtils.isNotBlank(disAllprod.getProvince())
                        && null != resStream.get("province")
                        && resStream.get("province").equals(disAllprod.getProvince())
                        && (StringUtils.isBlank(disAllprod.getCustid()) || "".equals(disAllprod.getCustid()))).collect(Collectors.toList());
        List<String> categorySmallDeptAndProvinceProdIdList = categorySmallDeptAndProvinceList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());
        List<SksDisAllprod> categorySmallDeptList = list.stream()
                .filter(disAllprod -> "2".equals(disAllprod.getThrowtype())
                        && StringUtils.isNotBlank(disAllprod.getDeptid())
                        && null != departCode
                        && departCode.equals(disAllprod.getDeptid())
                        && (StringUtils.isBlank(disAllprod.getCustid()) || "".equals(disAllprod.getCustid()))
                        && (StringUtils.isBlank(disAllprod.getProvince()) || "".equals(disAllprod.getProvince()))).collect(Collectors.toList());
        List<String> categorySmallDeptProdIdList = categorySmallDeptList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());

        List<String> allList = new ArrayList<>();

        // These are plain copies of the id lists; contains() on them decides which tier claims an
        // id below.
        List<String> prodDeptAndClientProdIdListAll = prodDeptAndClientProdIdList.parallelStream().collect(Collectors.toList());
        List<String> prodDeptAndProvinceProdIdListAll = prodDeptAndProvinceProdIdList.parallelStream().collect(Collectors.toList());
        List<String> prodDeptProdIdListAll = prodDeptProdIdList.parallelStream().collect(Collectors.toList());
        List<String> categoryDeptAndProvinceProdIdListAll = categoryDeptAndProvinceProdIdList.parallelStream().collect(Collectors.toList());
        List<String> categoryDeptProdIdListAll = categoryDeptProdIdList.parallelStream().collect(Collectors.toList());
        List<String> categorySmallDeptAndClientProdIdListAll = categorySmallDeptAndClientProdIdList.parallelStream().collect(Collectors.toList());
        List<String> categorySmallDeptAndProvinceProdIdListAll = categorySmallDeptAndProvinceProdIdList.parallelStream().collect(Collectors.toList());
        List<String> categorySmallDeptProdIdListAll = categorySmallDeptProdIdList.parallelStream().collect(Collectors.toList());

        allList.addAll(prodDeptAndClientProdIdListAll);
        allList.addAll(prodDeptAndProvinceProdIdListAll);
        allList.addAll(prodDeptProdIdListAll);
        allList.addAll(categoryDeptAndProvinceProdIdListAll);
        allList.addAll(categoryDeptProdIdListAll);
        allList.addAll(categorySmallDeptAndClientProdIdListAll);
        allList.addAll(categorySmallDeptAndProvinceProdIdListAll);
        allList.addAll(categorySmallDeptProdIdListAll);

        // Each id appears once here, in first-seen order. The tier that decides an id is chosen by
        // the if/else chain below, not by this order.
        List<String> listAllDistinct = allList.stream().distinct().collect(Collectors.toList());

        //----------------------------规则取货逻辑start-------------------------
        String qualityQtypeName = (String) resStream.get("qualityQtypeName");
        // For this one qualityQtypeName value, client-level product rules are applied once here
        // and again in the pass below. The same id can therefore be added twice; the distinct step
        // on the result removes the repeat.
        if (StringUtils.isNotBlank(qualityQtypeName) && qualityQtypeName.equals("8a8ad0a039b8615c0139b9ce9766055b")) {
            listAllDistinct.stream().forEach(property1 -> {
                if (prodDeptAndClientProdIdListAll.contains(property1)) {
                    SksDisAllprod sksDisAllprod = prodDeptAndClientList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
                    // Only sellflag "1" adds the id; any other value, including null, leaves it
                    // out.
                    if ("1".equals(sksDisAllprod.getSellflag())) {
                        skuNoList.add(sksDisAllprod.getProperty1());
                        goodsNoList.add(sksDisAllprod.getProperty2());
                    }
                }
            });
        }
        // the most specific matching rule decides: client, then province, then department
        listAllDistinct.stream().forEach(property1 -> {
            if (prodDeptAndClientProdIdListAll.contains(property1)) {
                SksDisAllprod sksDisAllprod = prodDeptAndClientList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
                if ("1".equals(sksDisAllprod.getSellflag())) {
                    skuNoList.add(sksDisAllprod.getProperty1());
                    goodsNoList.add(sksDisAllprod.getProperty2());
                }
            } else if (prodDeptAndProvinceProdIdListAll.contains(property1)) {
                SksDisAllprod sksDisAllprod = prodDeptAndProvinceList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
                if ("1".equals(sksDisAllprod.getSellflag())) {
                    skuNoList.add(sksDisAllprod.getProperty1());
                    goodsNoList.add(sksDisAllprod.getProperty2());
                }
            } else if (prodDeptProdIdListAll.contains(property1)) {
                SksDisAllprod sksDisAllprod = prodDeptList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
                if ("1".equals(sksDisAllprod.getSellflag())) {
                    skuNoList.add(sksDisAllprod.getProperty1());
                    goodsNoList.add(sksDisAllprod.getProperty2());
                }
            } else if (categorySmallDeptAndClientProdIdListAll.contains(property1)) {
                SksDisAllprod sksDisAllprod = categorySmallDeptAndClientList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
                if ("1".equals(sksDisAllprod.getSellflag())) {
                    skuNoList.add(sksDisAllprod.getProperty1());
                    goodsNoList.add(sksDisAllprod.getProperty2());
                }
            } else if (categoryDeptAndProvinceProdIdListAll.contains(property1) || categorySmallDeptAndProvinceProdIdListAll.contains(property1)) {
                SksDisAllprod sksDisAllprod = categoryDeptAndProvinceList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
                SksDisAllprod sksDisAllprods = categorySmallDeptAndProvinceList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
                // && binds tighter than ||, so this passes when either record exists with sellflag
                // "1". When the throwtype "1" record exists, its ids are the ones added. skuNoList
                // gets the same value from either record, because both were found by matching
                // property1.
                if (null != sksDisAllprod && "1".equals(sksDisAllprod.getSellflag()) || (null != sksDisAllprods && "1".equals(sksDisAllprods.getSellflag()))) {
                    if (null != sksDisAllprod) {
                        skuNoList.add(sksDisAllprod.getProperty1());
                        goodsNoList.add(sksDisAllprod.getProperty2());
                    } else {
                        skuNoList.add(sksDisAllprods.getProperty1());
                        goodsNoList.add(sksDisAllprods.getProperty2());
                    }
                }
            } else if (categoryDeptProdIdListAll.contains(property1) || categorySmallDeptProdIdListAll.contains(property1)) {
                SksDisAllprod sksDisAllprod = categoryDeptList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
                SksDisAllprod sksDisAllprods = categorySmallDeptList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
                if (null != sksDisAllprod && "1".equals(sksDisAllprod.getSellflag()) || (null != sksDisAllprods && "1".equals(sksDisAllprods.getSellflag()))) {
                    if (null != sksDisAllprod) {
                        skuNoList.add(sksDisAllprod.getProperty1());
                        goodsNoList.add(sksDisAllprod.getProperty2());
                    } else {
                        skuNoList.add(sksDisAllprods.getProperty1());
                        goodsNoList.add(sksDisAllprods.getProperty2());
                    }
                }
            }
        });
        //最终结果
        resultMap.put("rsSkuNoList", skuNoList.stream().distinct().collect(Collectors.toList()));
        return resultMap;
    }




    /**
     * Stops at the first missing field and returns its message. When name, external code and
     * tenant code are all present it returns a message with no text.
     */
    public static String checkGoods(RsResourceGoodsDomain rsResourceGoodsDomain){
        if (null ==rsResourceGoodsDomain){
            return "参数为空";
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsName())){
            return "商品名称不能为空";
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsEocode())){
            return "商品外系统编码不能为空";
        }
        if (StringUtils.isBlank(rsResourceGoodsDomain.getTenantCode())){
            return "租户号不能为空";
        }
        return  "" ;
    }


    /**
     * Unlike checkGoods, each checkMap overload collects every failing field into one message,
     * each ending in "! ". A null argument returns only the null-parameter message.
     */
    private String checkMap(SksColorinfoDomain sksColorinfoDomain) {
        if (null == sksColorinfoDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksColorinfoDomain.getColorno())) {
            msg = msg + "组合色号编码为空! ";
        }
        if (StringUtils.isBlank(sksColorinfoDomain.getId())) {
            msg = msg + "id为空! ";
        }
        if (StringUtils.isBlank(sksColorinfoDomain.getRequestid())) {
            msg = msg + "Requestid为空! ";
        }
        if (StringUtils.isBlank(sksColorinfoDomain.getTenantCode())) {
            msg = msg + "tenantCode为空! ";
        }
        return msg;
    }

    private String checkMap(SksSourceCitylevelDomain sksSourceCitylevelDomain) {
        if (null == sksSourceCitylevelDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksSourceCitylevelDomain.getCitylevel())) {
            msg = msg + "城市等级为空! ";
        }
        // At least one of category, subcategory, minorcategory or storeid must be set, since one
        // of them is the rule the record is launched by; all four blank is rejected.
        if ((StringUtils.isBlank(sksSourceCitylevelDomain.getCategory())
                && StringUtils.isBlank(sksSourceCitylevelDomain.getSubcategory())
                && StringUtils.isBlank(sksSourceCitylevelDomain.getMinorcategory())
                && StringUtils.isBlank(sksSourceCitylevelDomain.getStoreid()))) {
            msg = msg + "大中小类或存货代码为空,请选择规则进行投放! ";
        }
        return msg;
    }

    private String checkMap(SksSourceCusttypelaunchDomain sksSourceCusttypelaunchDomain) {
        if (null == sksSourceCusttypelaunchDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksSourceCusttypelaunchDomain.getCustomertype())) {
            msg = msg + "客户类型为空! ";
        }
        // Same launch rule as the city-level check: one classification level or a store id is
        // required.
        if ((StringUtils.isBlank(sksSourceCusttypelaunchDomain.getCategory())
                && StringUtils.isBlank(sksSourceCusttypelaunchDomain.getSubcategory())
                && StringUtils.isBlank(sksSourceCusttypelaunchDomain.getMinorcategory())
                && StringUtils.isBlank(sksSourceCusttypelaunchDomain.getStoreid()))) {
            msg = msg + "大中小类或存货代码为空,请选择规则进行投放! ";
        }
        return msg;
    }

    private String checkMap(SksAtnDomain sksAtnDomain) {
        if (null == sksAtnDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksAtnDomain.getRequestid())) {
            msg = msg + "Requestid为空! ";
        }
        if (StringUtils.isBlank(sksAtnDomain.getTenantCode())) {
            msg = msg + "tenantCode为空! ";
        }
        return msg;
    }

    private String checkMap(RsSkuOneDomain rsSkuOneDomain) {
        if (null == rsSkuOneDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(rsSkuOneDomain.getSkuNo())) {
            msg = msg + "skuNo为空! ";
        }
        if (StringUtils.isBlank(rsSkuOneDomain.getTenantCode())) {
            msg = msg + "tenantCode为空! ";
        }
        // These two fields are checked only for null, so an empty value passes.
        if (null == rsSkuOneDomain.getSkuOneNum()) {
            msg = msg + "skuOneNum 为空! ";
        }
        if (null == rsSkuOneDomain.getSkuOneCode()) {
            msg = msg + "skuOneCode 为空! ";
        }
        return msg;
    }

    private String checkMap(SksSourceBomtypeReDomain sksSourceBomtypeReDomain) {
        if (null == sksSourceBomtypeReDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksSourceBomtypeReDomain.getTenantCode())) {
            msg = msg + "tenantCode为空! ";
        }
        if (StringUtils.isBlank(sksSourceBomtypeReDomain.getRequestid())) {
            msg = msg + "requestid为空! ";
        }
        // typeleve is required along with tenant and request ids.
        if (StringUtils.isBlank(sksSourceBomtypeReDomain.getTypeleve())) {
            msg = msg + "typeleve为空! ";
        }

        return msg;
    }

}
