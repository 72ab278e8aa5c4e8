package com.talvibex.laser.service.ext.skshu.service.impl;
import com.google.common.collect.Lists;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.model.SksDisAllprod;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {
    /**
     * 按部门、分销商和省份的投放规则筛选可售的商品
     */
    @Override
    public Map ruleFiltration(Map<String,Object> resStream) {
        logger.error("SKS.RsGoodsBaseService.ruleFiltration", resStream);
        String searchParam = (String) resStream.get("searchParam");
        String classtreeParentcode = (String) resStream.get("classtreeCode");
        String departCode = (String) resStream.get("newdepartOcode");
        String custid = (String) resStream.get("custid");
        Map<String, Object> disAllprodMap = new HashMap<>();
        Map<String, Object> resultMap = new HashMap<>();
        disAllprodMap.put("searchParam",searchParam);
        disAllprodMap.put("classtreeCode",classtreeParentcode);
        disAllprodMap.put("deptid",departCode);
        logger.error("SKS.RsGoodsBaseService.ruleFiltration.disAllprodMap", disAllprodMap);
        Long startTime = System.currentTimeMillis();
        //从缓存中取出该部门下的所有投放规则
        List<SksDisAllprod> list = new ArrayList<>();
        // Rules are read from the cache for the request's department. Every value in the map is a
        // JSON array of rules, and all of them are merged into one list before filtering.
        Map<String, String> mapAll = DisUtil.getMapAll(departCode);
        for (String s : mapAll.keySet()) {
            String s1 = mapAll.get(s);
            List<SksDisAllprod> jsonToList = JsonUtil.buildNormalBinder().getJsonToList(s1, SksDisAllprod.class);
            list.addAll(jsonToList);
        }
        logger.info("SKS.RsGoodsBaseService.ruleFiltration.redis.list",list.size());
        List<String> skuNoList = new ArrayList<>();
        List<String> goodsNoList = new ArrayList<>();

        /**
         * 属于商品的 goodsId skuid
         */
        //部门+分销商查询,属于商品的
        List<SksDisAllprod> prodDeptAndClientList =
                list.stream().filter(disAllprod -> "0".equals(disAllprod.getThrowtype()) && StringUtils.isNotBlank(disAllprod.getDeptid())
                                                   && null != departCode && departCode.equals(disAllprod.getDeptid()) && StringUtils.isNotBlank(disAllprod.getCustid()) && null != (resStream.get("custid")) && resStream.get("custid").equals(disAllprod.getCustid()) && (StringUtils.isBlank(disAllprod.getProvince()) || "".equals(disAllprod.getProvince())))
                        .collect(Collectors.toList());
        //部门+分销商查询,分销商skuId,属于商品的
        List<String> prodDeptAndClientProdIdList =
                prodDeptAndClientList.stream().map(SksDisAllprod::getProperty1).distinct().collect(Collectors.toList());
        //判断qualityQtypeName是否为8a8ad0a039b8615c0139b9ce9766055b
        String qualityQtypeName  = (String) resStream.get("qualityQtypeName");
        logger.info("session中的qualityQtypeName====="+qualityQtypeName);
        // The quality type given in the request switches to a customer-only path. Only department
        // plus customer product rules are consulted, and every province, department-only and
        // category rule is ignored.
        if(StringUtils.isNotBlank(qualityQtypeName) && qualityQtypeName.equals("8a8ad0a039b8615c0139b9ce9766055b")){
            prodDeptAndClientProdIdList.stream().forEach(property1->{
                // The customer is checked again here, although the source list was already
                // filtered on it. Without the null check, a key with no match would be skipped
                // only through the sellflag test.
                SksDisAllprod sksDisAllprod = prodDeptAndClientList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())&& (resStream.get("custid").equals(disAllprod.getCustid()))).findAny().orElse(null);
                if(null != sksDisAllprod && "1".equals(sksDisAllprod.getSellflag())){
                    skuNoList.add(sksDisAllprod.getProperty1());
                    goodsNoList.add(sksDisAllprod.getProperty2());
                }
            });
            List<String> skuNoCollect = skuNoList.stream().distinct().collect(Collectors.toList());
            List<String> goodsNoCollect = goodsNoList.stream().distinct().collect(Collectors.toList());
            // goodsNoNoPage joins every distinct goods number, ignoring paging. goodsNoList joins
            // only the current page.
            String goodsNoNoPage = com.alibaba.nacos.client.utils.StringUtils.join(goodsNoCollect, ",");
            String page = (String) resStream.get("page");
            // page and rows must be present numeric strings. A missing or non-numeric value
            // throws, and rows of "0" causes a division by zero in the page count.
            Integer pageNo = Integer.valueOf(page);
            String rows = (String) resStream.get("rows");
            Integer pageSize = Integer.valueOf(rows);

            Integer total=goodsNoCollect.size();
            // This is a ceiling division. For example, 23 goods with 10 rows per page gives 3
            // pages, and 20 goods gives 2 pages.
            Integer pageSum = total % pageSize == 0 ? (total / pageSize) : (total / pageSize) + 1;
            // Page numbers start at 1. With page 2 and 10 rows, items 10 to 19 are returned. A
            // page past the end gives an empty list, so goodsNoList becomes "".
            List<String> subList = goodsNoCollect.stream().skip((pageNo - 1) * pageSize).limit(pageSize).collect(Collectors.toList());

            String goodsNo = "";
            if(null != subList && subList.size()>0){
                // A single element is used as is. Two or more are joined with commas, so the
                // result never has a trailing separator.
                goodsNo = subList.get(0);
                if(subList.size()>1){
                    goodsNo = com.alibaba.nacos.client.utils.StringUtils.join(subList,",");
                }
            }
            String rsSkuNo = "";
            // The SKU list is never paged. All distinct SKUs are returned even though goods are
            // sliced by page.
            if(null != skuNoCollect && skuNoCollect.size()>0){
                rsSkuNo = skuNoCollect.get(0);
                if(skuNoCollect.size()>1){
                    rsSkuNo = com.alibaba.nacos.client.utils.StringUtils.join(skuNoCollect,",");
                }
            }
            logger.info("直销商"+goodsNo+"aaaaaaaaaaaaa"+subList.size());
            // On this path the result also carries the paging figures: page count, page number,
            // page size and total record count. The general path returns only the three list keys.
            resultMap.put("rsSkuNoList",rsSkuNo);
            resultMap.put("goodsNoList",goodsNo);
            resultMap.put("goodsNoNoPage", goodsNoNoPage);
            resultMap.put("pageCount", pageSum);
            resultMap.put("pageNo", pageNo);
            resultMap.put("pageSize", pageSize);
            resultMap.put("recordCount", total);
            return resultMap;
        }

        //部门查询,分销商skuId,属于商品的
        List<SksDisAllprod> prodDeptList =
                list.stream().filter(disAllprod -> "0".equals(disAllprod.getThrowtype()) && StringUtils.isNotBlank(disAllprod.getDeptid())
                                                   && null != departCode && departCode.equals(disAllprod.getDeptid()) && (StringUtils.isBlank(disAllprod.getCustid()) || "".equals(disAllprod.getCustid())) && (StringUtils.isBlank(disAllprod.getProvince()) || "".equals(disAllprod.getProvince())))
                        .collect(Collectors.toList());
        //部门查询,分销商skuId,属于商品的
        List<String> prodDeptProdIdList =
                prodDeptList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());

        //部门+城市(区域)查询,分销商skuId,属于商品的
        List<SksDisAllprod>  prodDeptAndProvinceList =
                list.stream().filter(disAllprod -> "0".equals(disAllprod.getThrowtype()) && StringUtils.isNotBlank(disAllprod.getDeptid())
                                                   && null != departCode && departCode.equals(disAllprod.getDeptid()) && StringUtils.isNotBlank(disAllprod.getProvince()) && null != (resStream.get("province")) && resStream.get("province").equals(disAllprod.getProvince()) && (StringUtils.isBlank(disAllprod.getCustid())|| "".equals(disAllprod.getCustid())))
                        .collect(Collectors.toList());
        //部门+城市(区域)查询,分销商skuId,属于商品的
        List<String> prodDeptAndProvinceProdIdList =
                prodDeptAndProvinceList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());
        /**
         * 属于分类的 goodsId skuid
         */
        //部门+城市(区域)查询,分销商skuId,属于分类的
        List<SksDisAllprod>  categoryDeptAndProvinceList =
                list.stream().filter(disAllprod -> "1".equals(disAllprod.getThrowtype()) && StringUtils.isNotBlank(disAllprod.getDeptid())
                                                   && null != departCode && departCode.equals(disAllprod.getDeptid()) && StringUtils.isNotBlank(disAllprod.getProvince()) && null != (resStream.get("province")) && resStream.get("province").equals(disAllprod.getProvince()) && (StringUtils.isBlank(disAllprod.getCustid())|| "".equals(disAllprod.getCustid())))
                        .collect(Collectors.toList());
        //部门+城市(区域)查询,分销商skuId,属于分类的
        List<String> categoryDeptAndProvinceProdIdList =
                categoryDeptAndProvinceList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());

        //部门查询,分销商skuId,属于分类的
        List<SksDisAllprod> categoryDeptList =
                list.stream().filter(disAllprod -> "1".equals(disAllprod.getThrowtype()) && StringUtils.isNotBlank(disAllprod.getDeptid())
                                                   && null != departCode && departCode.equals(disAllprod.getDeptid()) && (StringUtils.isBlank(disAllprod.getCustid()) || "".equals(disAllprod.getCustid())) && (StringUtils.isBlank(disAllprod.getProvince()) || "".equals(disAllprod.getProvince())))
                        .collect(Collectors.toList());
        //部门查询,分销商skuId,属于分类的
        List<String> categoryDeptProdIdList =
                categoryDeptList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());

        /**
         * 属于分类小类的 goodsId skuid
         */
        //部门+分销商查询,分销商skuId,属于分类小类的
        List<SksDisAllprod> categorySmallDeptAndClientList =
                list.stream().filter(disAllprod -> "2".equals(disAllprod.getThrowtype()) && StringUtils.isNotBlank(disAllprod.getDeptid())
                                                   && null != departCode && departCode.equals(disAllprod.getDeptid()) && StringUtils.isNotBlank(disAllprod.getCustid()) && null != (resStream.get("custid")) && resStream.get("custid").equals(disAllprod.getCustid()) && (StringUtils.isBlank(disAllprod.getProvince()) || "".equals(disAllprod.getProvince())))
                        .collect(Collectors.toList());
        //部门+分销商查询,分销商skuId,属于分类小类的
        List<String> categorySmallDeptAndClientProdIdList =
                categorySmallDeptAndClientList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());

        //部门+城市(区域)查询,分销商skuId,属于分类小类的
        List<SksDisAllprod>  categorySmallDeptAndProvinceList =
                list.stream().filter(disAllprod -> "2".equals(disAllprod.getThrowtype()) && StringUtils.isNotBlank(disAllprod.getDeptid())
                                                   && null != departCode && departCode.equals(disAllprod.getDeptid()) && StringUtils.isNotBlank(disAllprod.getProvince()) && null != (resStream.get("province")) && resStream.get("province").equals(disAllprod.getProvince()) && (StringUtils.isBlank(disAllprod.getCustid())|| "".equals(disAllprod.getCustid())))
                        .collect(Collectors.toList());
        //部门+城市(区域)查询,分销商skuId,属于分类小类的
        List<String> categorySmallDeptAndProvinceProdIdList =
                categorySmallDeptAndProvinceList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());

        //部门查询,分销商skuId,属于分类小类的
        List<SksDisAllprod> categorySmallDeptList =
                list.stream().filter(disAllprod -> "2".equals(disAllprod.getThrowtype()) && StringUtils.isNotBlank(disAllprod.getDeptid())
                                                   && null != departCode && departCode.equals(disAllprod.getDeptid()) && (StringUtils.isBlank(disAllprod.getCustid()) || "".equals(disAllprod.getCustid())) && (StringUtils.isBlank(disAllprod.getProvince()) || "".equals(disAllprod.getProvince())))
                        .collect(Collectors.toList());
        //部门查询,分销商skuId,属于分类小类的
        List<String> categorySmallDeptProdIdList =
                categorySmallDeptList.stream().map(SksDisAllprod::getProperty1).collect(Collectors.toList());
        //新集合存放
        List<String> allList = new ArrayList<>();
        //一  部门+分销商查询,分销商skuId,属于商品的
         List<String> prodDeptAndClientProdIdListAll = prodDeptAndClientProdIdList.parallelStream().collect(Collectors.toList());
        //二  部门+城市(区域)查询,分销商skuId,属于商品的
         List<String> prodDeptAndProvinceProdIdListAll = prodDeptAndProvinceProdIdList.parallelStream().collect(Collectors.toList());
        //三  部门查询,分销商skuId,属于商品的
         List<String> prodDeptProdIdListAll = prodDeptProdIdList.parallelStream().collect(Collectors.toList());

        //四  部门+城市(区域)查询,分销商skuId,属于分类的
         List<String> categoryDeptAndProvinceProdIdListAll = categoryDeptAndProvinceProdIdList.parallelStream().collect(Collectors.toList());
        //五  部门查询,分销商skuId,属于分类的
         List<String> categoryDeptProdIdListAll = categoryDeptProdIdList.parallelStream().collect(Collectors.toList());

        //六  部门+分销商查询,分销商skuId,属于分类小类的
         List<String> categorySmallDeptAndClientProdIdListAll = categorySmallDeptAndClientProdIdList.parallelStream().collect(Collectors.toList());
        //七  部门+城市(区域)查询,分销商skuId,属于分类小类的
         List<String> categorySmallDeptAndProvinceProdIdListAll = categorySmallDeptAndProvinceProdIdList.parallelStream().collect(Collectors.toList());
        //八  部门查询,分销商skuId,属于分类小类的
         List<String> categorySmallDeptProdIdListAll = categorySmallDeptProdIdList.parallelStream().collect(Collectors.toList());
        // Insertion order follows the priority order, so the first occurrence of each key decides
        // its position after de-duplication. That position sets the order of the output lists and
        // therefore the paging.
        allList.addAll(prodDeptAndClientProdIdListAll);
        allList.addAll(prodDeptAndProvinceProdIdListAll);
        allList.addAll(prodDeptProdIdListAll);
        allList.addAll(categoryDeptAndProvinceProdIdListAll);
        allList.addAll(categoryDeptProdIdListAll);
        allList.addAll(categorySmallDeptAndClientProdIdListAll);
        allList.addAll(categorySmallDeptAndProvinceProdIdListAll);
        allList.addAll(categorySmallDeptProdIdListAll);

        // Removing duplicates here makes each key evaluated once in the priority loop. The
        // per-category lists above may still contain repeats.
        List<String> listAllDistinct = allList.stream().distinct().collect(Collectors.toList());
        // No matching rule of any kind means an empty map is returned, with no paging keys.
        if(ListUtil.isEmpty(listAllDistinct)){
            logger.error("SKS.RsGoodsBaseService.listAllDistinct", "isnull");
            return resultMap;
        }
        List<String> deptCustList = Lists.newArrayList();
        deptCustList.addAll(prodDeptAndClientProdIdListAll);
        deptCustList.addAll(categorySmallDeptAndClientProdIdListAll);

        List<String> deptProvince = Lists.newArrayList();
        deptProvince.addAll(prodDeptAndProvinceProdIdListAll);
        deptProvince.addAll(categoryDeptAndProvinceProdIdListAll);
        deptProvince.addAll(categorySmallDeptAndProvinceProdIdListAll);

        List<String> deptList = Lists.newArrayList();
        deptList.addAll(prodDeptProdIdListAll);
        deptList.addAll(categoryDeptProdIdListAll);
        deptList.addAll(categorySmallDeptProdIdListAll);

        listAllDistinct.stream().forEach(property1 ->{
            if(deptCustList.contains(property1)){

            }

        });
        //按优先级依次匹配规则,命中即停止
        listAllDistinct.stream().forEach(property1 ->{
           // Rules are tried in a fixed priority order: department plus customer product rules,
           // then department plus province product rules, then department-only product rules, then
           // customer subcategory rules, then province category or subcategory rules, then
           // department-only category or subcategory rules. Only the first branch whose list
           // contains the key is evaluated. A higher-priority rule with sellflag other than "1"
           // therefore hides the item, even when a lower-priority rule would allow it.
           if(prodDeptAndClientProdIdListAll.contains(property1)){
               // The lookup cannot come back empty here, because the contains check above
               // guarantees a matching rule in this list. When several rules share the key,
               // findAny picks one of them, so duplicates should carry the same sellflag.
               SksDisAllprod sksDisAllprod = prodDeptAndClientList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
               if("1".equals(sksDisAllprod.getSellflag())){
                   skuNoList.add(sksDisAllprod.getProperty1());
                   goodsNoList.add(sksDisAllprod.getProperty2());
               }
           }else if(prodDeptAndProvinceProdIdListAll.contains(property1)){
               SksDisAllprod sksDisAllprod = prodDeptAndProvinceList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
               if("1".equals(sksDisAllprod.getSellflag())){
                   skuNoList.add(sksDisAllprod.getProperty1());
                   goodsNoList.add(sksDisAllprod.getProperty2());
               }
           }else if(prodDeptProdIdListAll.contains(property1)){
               SksDisAllprod sksDisAllprod = prodDeptList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
               if("1".equals(sksDisAllprod.getSellflag())){
                   skuNoList.add(sksDisAllprod.getProperty1());
                   goodsNoList.add(sksDisAllprod.getProperty2());
               }
           }else if(categorySmallDeptAndClientProdIdListAll.contains(property1)){
               SksDisAllprod sksDisAllprod = categorySmallDeptAndClientList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
               if("1".equals(sksDisAllprod.getSellflag())){
                   skuNoList.add(sksDisAllprod.getProperty1());
                   goodsNoList.add(sksDisAllprod.getProperty2());
               }
           }else if(categoryDeptAndProvinceProdIdListAll.contains(property1) || categorySmallDeptAndProvinceProdIdListAll.contains(property1)){
               SksDisAllprod sksDisAllprod = categoryDeptAndProvinceList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
               SksDisAllprod sksDisAllprods = categorySmallDeptAndProvinceList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
               if((null != sksDisAllprod && "1".equals(sksDisAllprod.getSellflag())) || (null != sksDisAllprods && "1".equals(sksDisAllprods.getSellflag()))){
                   if(null != sksDisAllprod){
                       skuNoList.add(sksDisAllprod.getProperty1());
                       goodsNoList.add(sksDisAllprod.getProperty2());
                   }else{
                       skuNoList.add(sksDisAllprods.getProperty1());
                       goodsNoList.add(sksDisAllprods.getProperty2());
                   }
               }
           }else if(categoryDeptProdIdListAll.contains(property1) || categorySmallDeptProdIdListAll.contains(property1)){
               SksDisAllprod sksDisAllprod = categoryDeptList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
               SksDisAllprod sksDisAllprods = categorySmallDeptList.stream().filter(disAllprod -> property1.equals(disAllprod.getProperty1())).findAny().orElse(null);
               if((null != sksDisAllprod && "1".equals(sksDisAllprod.getSellflag())) || (null != sksDisAllprods && "1".equals(sksDisAllprods.getSellflag()))){
                   if(null != sksDisAllprod){
                       skuNoList.add(sksDisAllprod.getProperty1());
                       goodsNoList.add(sksDisAllprod.getProperty2());
                   }else{
                       skuNoList.add(sksDisAllprods.getProperty1());
                       goodsNoList.add(sksDisAllprods.getProperty2());
                   }
               }
           }
        });
        if(skuNoList.isEmpty() || goodsNoList.isEmpty()){
            logger.error("SKS.RsGoodsBaseService.skuNoList", skuNoList.isEmpty() +""+goodsNoList.isEmpty());
            // When rules exist but none allow sale, the method returns null. When no rule matches
            // at all, it returns an empty map instead. Callers must handle both results.
            return null;
        }
        // Duplicates are removed after collection because separate rules can yield the same goods
        // number for different SKUs. The total counts distinct goods, not SKUs.
        List<String> skuNoCollect = skuNoList.stream().distinct().collect(Collectors.toList());
        List<String> goodsNoCollect = goodsNoList.stream().distinct().collect(Collectors.toList());
        String goodsNoNoPage = com.alibaba.nacos.client.utils.StringUtils.join(goodsNoCollect, ",");
        String page = (String) resStream.get("page");
        Integer pageNo = Integer.valueOf(page);
        String rows = (String) resStream.get("rows");
        Integer pageSize = Integer.valueOf(rows);

        Integer total=goodsNoCollect.size();
        Integer pageSum = total % pageSize == 0 ? (total / pageSize) : (total / pageSize) + 1;
        List<String> subList = goodsNoCollect.stream().skip((pageNo - 1) * pageSize).limit(pageSize).collect(Collectors.toList());

        String goodsNo = "";
        if(null != subList && subList.size()>0){
            goodsNo = subList.get(0);
            if(subList.size()>1){
                goodsNo = com.alibaba.nacos.client.utils.StringUtils.join(subList,",");
            }
        }
        String rsSkuNo = "";
        if(null != skuNoCollect && skuNoCollect.size()>0){
            rsSkuNo = skuNoCollect.get(0);
            if(skuNoCollect.size()>1){
                rsSkuNo = com.alibaba.nacos.client.utils.StringUtils.join(skuNoCollect,",");
            }
        }
        resultMap.put("rsSkuNoList",rsSkuNo);
        resultMap.put("goodsNoList",goodsNo);
        resultMap.put("goodsNoNoPage", goodsNoNoPage);
        // The elapsed time covers the cache read, the filtering and the paging, measured from the
        // start mark taken before the cache lookup.
        logger.error("SKS.RsGoodsBaseService.ruleFiltration.startTime.resultMap"+ disAllprodMap,
                "查询结束了，耗时："+(System.currentTimeMillis() - startTime) + "#");

        return resultMap;
    }

}
