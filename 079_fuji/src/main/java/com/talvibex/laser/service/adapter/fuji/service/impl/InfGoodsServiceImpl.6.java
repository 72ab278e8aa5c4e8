package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.adapter.fuji.domain.RsGoodsClassconfDomain;
import com.talvibex.laser.service.adapter.fuji.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.adapter.fuji.domain.RsSkuDomain;
import com.talvibex.laser.service.adapter.fuji.model.InfGoods;
import com.talvibex.laser.service.adapter.fuji.model.RsClasstree;
import com.talvibex.laser.service.adapter.fuji.model.RsGoodsClass;
import com.talvibex.laser.service.adapter.fuji.model.RsGoodsClassconf;
import com.talvibex.laser.service.adapter.fuji.model.RsSku;
import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.adapter.fuji.service.InfGoodsService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfGoodsServiceImpl extends BaseServiceImpl implements InfGoodsService {

    /**
     * Checks whether the goods class is already bound to the class tree. Callers must tell three
     * results apart: null means no binding, "已存在" means at least one binding, and any other string
     * means the lookup threw.
     */
    public String queryRsClassConf(String goodsClassCode, String classtreeCode, String tenantCode) {
        //查询此商品是否已经绑定了目录树
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("goodsClassCode", goodsClassCode);
        mapStr.put("goodsClassconfType", "classtreeCode");
        mapStr.put("goodsClassconfValue", classtreeCode);
        mapStr.put("tenantCode", tenantCode);
        // The filter goes to the router as one JSON string under the key "map", not as separate
        // parameters. The other page queries here use the same shape.
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        String rsGoodsClassConfJson = null;
        try {
            rsGoodsClassConfJson = (String) getInternalRouter().inInvoke("rs.goodsClassconf.queryGoodsClassconfPage", map);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.queryRsClassConf.e", "查询异常！！！map:" + map);
            return "queryRsClassConf查询异常";
        }
        SupQueryResult<RsGoodsClassconf> supQueryResultStr = (SupQueryResult) JsonUtil.buildNormalBinder()
                .getJsonToObject(rsGoodsClassConfJson, SupQueryResult.class);
        List<RsGoodsClassconf> rsGoodsClassConfList = (List) JsonUtil.buildNormalBinder().getJsonToList(
                JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsGoodsClassconf.class);
        // An empty page means the goods class has no classtreeCode binding, so null is the "not
        // bound" answer rather than an error.
        if (ListUtil.isEmpty(rsGoodsClassConfList)) {
            return null;
        }
        return "已存在";
    }

    /**
     * A blank onLineShop selects every store in the tenant. Otherwise it is a "-"-separated list
     * of store codes; for example "A01-B02" runs two lookups.
     */
    private List<UmUserinfo> getOnlineShop(String onLineShop, String tenantCode) {
        List<UmUserinfo> umUserinfoList = new ArrayList<>();
        // In this branch, finding no stores at all returns null, not an empty list.
        if(StringUtils.isBlank(onLineShop)){
            //获取所有门店
            Map<String, Object> umInfoMap = new HashMap<>();
            Map<String, Object> umInfoMapStr = new HashMap<>();
            umInfoMapStr.put("userinfoQuality", "store");
            // A fuzzy match on userinfoQuality "store" is used, so this branch does not look up
            // stores by code.
            umInfoMapStr.put("fuzzy", true);
            umInfoMapStr.put("tenantCode", tenantCode);
            umInfoMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(umInfoMapStr));
            String userListJson = "";
            try {
                userListJson = (String) getInternalRouter().inInvoke("um.user.queryUserinfoPage", umInfoMap);
            } catch (Exception e) {
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.queryUserinfoPage.e", "获取所有门店异常umInfoMapStr:"+umInfoMapStr, e);
                // A failed call returns null and drops any stores already collected.
                return null;
            }
            SupQueryResult<UmUserinfo> supQueryUserResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(userListJson, SupQueryResult.class);
            List<UmUserinfo> pList = (List) JsonUtil.buildNormalBinder().getJsonToList(
                    JsonUtil.buildNormalBinder().toJson(supQueryUserResult.getList()), UmUserinfo.class);
            if (ListUtil.isEmpty(pList)) {
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.queryUserinfoPage", "查询不到门店umInfoMapStr:"+umInfoMapStr);
                return null;
            }
            ListUtil.addAll(umUserinfoList, pList);
        } else {
            // Each code is looked up on its own. The result keeps input order, and a repeated code
            // adds the same store twice.
            String[] shopIdArray = onLineShop.split("-");
            for (String shopId : shopIdArray) {
                Map<String, Object> umInfoMap = new HashMap<>();
                Map<String, Object> umInfoMapStr = new HashMap<>();
                umInfoMapStr.put("userinfoOcode", shopId);// 门店编码
                umInfoMapStr.put("tenantCode", tenantCode);
                umInfoMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(umInfoMapStr));
                String userListJson = "";
                try {
                    userListJson = (String) getInternalRouter().inInvoke("um.user.queryUserinfoPage", umInfoMap);
                } catch (Exception e) {
                    logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.queryUserinfoPage.e", "获取所有门店异常umInfoMapStr:"+umInfoMapStr, e);
                    // An exception on any single code aborts the whole list and returns null, even
                    // if earlier codes resolved.
                    return null;
                }
                SupQueryResult<UmUserinfo> supQueryUserResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(userListJson, SupQueryResult.class);
                List<UmUserinfo> pList = (List) JsonUtil.buildNormalBinder().getJsonToList(
                        JsonUtil.buildNormalBinder().toJson(supQueryUserResult.getList()), UmUserinfo.class);
                if (ListUtil.isEmpty(pList)) {
                    logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.queryUserinfoPage", "查询不到门店umInfoMapStr:"+umInfoMapStr);
                    // A code with no matching store is logged and skipped. The result can then be
                    // shorter than the input, or empty.
                    continue;
                }
                // Only the first match per code is kept; any other matches are ignored.
                umUserinfoList.add(pList.get(0));
            }
        }
        return umUserinfoList;
    }

    /**
     * Builds a visible goods class with order 0 under parentCode for the given store. When falg is
     * true, it also attaches one classtreeCode binding to rsClasstree, which uses that tree's name
     * and code.
     */
    public String saveRsGoodsClass(String virtualClasstreeName, RsClasstree rsClasstree, String tenantCode, String parentCode, String classLast, String userinfoCode, Boolean falg) {
        RsGoodsClassDomain rsGoodsClassDomain = new RsGoodsClassDomain();
        rsGoodsClassDomain.setGoodsClassParentcode(parentCode);
        rsGoodsClassDomain.setGoodsClassLast(classLast);
        rsGoodsClassDomain.setGoodsClassName(virtualClasstreeName);
        if (rsClasstree != null) {
            rsGoodsClassDomain.setClasstreeCode(rsClasstree.getClasstreeCode());
        }
        rsGoodsClassDomain.setGoodsClassHide("0");
        rsGoodsClassDomain.setGoodsClassOrder(0);
        rsGoodsClassDomain.setMemberCode(userinfoCode);// 门店编码
        rsGoodsClassDomain.setTenantCode(tenantCode);
        // falg is the unboxed Boolean, so a null value throws here before anything is saved.
        if (falg) {
            List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList = new ArrayList<>();
            RsGoodsClassconfDomain rsGoodsClassconfDomain = new RsGoodsClassconfDomain();
            // The list is attached to the domain before the binding's fields are filled in. This
            // works because the same object is then filled, and it is only serialised later in
            // saveRsGoodsClass.
            rsGoodsClassconfDomainList.add(rsGoodsClassconfDomain);
            rsGoodsClassDomain.setRsGoodsClassconfDomainList(rsGoodsClassconfDomainList);
            rsGoodsClassconfDomain.setGoodsClassconfType("classtreeCode");
            rsGoodsClassconfDomain.setGoodsClassconfName(rsClasstree.getClasstreeName());
            rsGoodsClassconfDomain.setGoodsClassconfValue(rsClasstree.getClasstreeCode());
            rsGoodsClassconfDomain.setMemberCode(userinfoCode);
            rsGoodsClassconfDomain.setTenantCode(tenantCode);
        }
        return saveRsGoodsClass(rsGoodsClassDomain);
    }

    /**
     * Returns the first class tree whose classtreeEocode matches, or null if the call fails,
     * returns blank, or finds nothing.
     */
    public RsClasstree queryClasstree(String classtreeEocode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> classtreeNameparamMap = new HashMap<>();
        classtreeNameparamMap.put("classtreeEocode", classtreeEocode);
        classtreeNameparamMap.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(classtreeNameparamMap));
        String rsClasstreeStr = "";
        try {
            rsClasstreeStr = (String) getInternalRouter().inInvoke("rs.rsClasstree.queryClasstreePage", map);
            // A blank reply is treated like "not found" before any JSON parsing is tried.
            if(StringUtils.isBlank(rsClasstreeStr)){
                logger.error(".queryClasstree.queryClasstreePage", "rsClasstreeStr:" + rsClasstreeStr + ",请求参数map：" + classtreeNameparamMap);
                return null;
            }
        } catch (Exception e) {
            logger.error(".queryClasstree.queryClasstreePage.e", "调用异常！！！请求参数map：" + classtreeNameparamMap);
            return null;
        }
        SupQueryResult<RsClasstree> supQueryResultStr = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(rsClasstreeStr, SupQueryResult.class);
        List<RsClasstree> rsClasstrees = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsClasstree.class);
        if(ListUtil.isEmpty(rsClasstrees)){
            logger.error(".queryClasstree.queryClasstreePage", "rsClasstreeStr:" + rsClasstreeStr + ",请求参数map：" + classtreeNameparamMap);
            return null;
        }
        return rsClasstrees.get(0);
    }

    /**
     * Returns the new goods class code, or null if the service returns a blank code. Exceptions
     * from the router are not caught here and reach the caller.
     */
    public String saveRsGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
        Map<String, Object> map = new HashMap<>();
        map.put("rsGoodsClassDomain", JsonUtil.buildNonDefaultBinder().toJson(rsGoodsClassDomain));
        String rsGoodsClassCode = (String) getInternalRouter().inInvoke("rs.resource.saveGoodsClass", map);
        if (StringUtils.isBlank(rsGoodsClassCode)) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.saveRsGoodsClass.null",
                    "rsGoodsClassCode:" + rsGoodsClassCode + ",rsGoodsClassDomain:" + JsonUtil
                            .buildNormalBinder().toJson(rsGoodsClassDomain));
            return null;
        }
        return rsGoodsClassCode;
    }

    /**
     * Returns the code from the save call, or null when it is blank. Router exceptions propagate
     * as in saveRsGoodsClass.
     */
    public String saveRsGoodsClassConf(RsGoodsClassconfDomain rsGoodsClassconfDomain) {
        Map<String, Object> map = new HashMap<>();
        map.put("rsGoodsClassconfDomain", JsonUtil.buildNonDefaultBinder().toJson(rsGoodsClassconfDomain));
        String goodsClassCode = (String) getInternalRouter().inInvoke("rs.goodsClassconf.saveGoodsClassconf", map);
        if (StringUtils.isBlank(goodsClassCode)) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClassConf.saveGoodsClassconf.null",
                    "rsGoodsClassconfDomain:" + JsonUtil.buildNormalBinder().toJson(rsGoodsClassconfDomain));
            return null;
        }
        return goodsClassCode;
    }

    /**
     * Looks up a class by name under one parent and returns the first match. Null covers both a
     * failed call and no match, so the two cannot be told apart from the result.
     */
    public RsGoodsClass queryGoodsClass(String goodsClassName, String goodsClassParentcode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("goodsClassName", goodsClassName);
        mapStr.put("goodsClassParentcode", goodsClassParentcode);
        mapStr.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        String queryGoodsClassJson = "";
        try {
            queryGoodsClassJson = (String) getInternalRouter().inInvoke("rs.goodsClass.queryGoodsClassPage", map);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.queryGoodsClass.queryGoodsClassPage.e", "查询异常！！！map:"+mapStr, e);
            return null;
        }
        SupQueryResult<RsGoodsClass> queryGoodsClassResult = (SupQueryResult) JsonUtil.buildNormalBinder()
                .getJsonToObject(queryGoodsClassJson, SupQueryResult.class);
        List<RsGoodsClass> queryGoodsClassList = (List) JsonUtil.buildNormalBinder().getJsonToList(
                JsonUtil.buildNormalBinder().toJson(queryGoodsClassResult.getList()), RsGoodsClass.class);
        if (ListUtil.isEmpty(queryGoodsClassList)) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.queryGoodsClass.queryGoodsClassList",
                    "queryGoodsClassList:" + JsonUtil.buildNormalBinder().toJson(queryGoodsClassList));
            return null;
        }
        RsGoodsClass rsGoodsClass = queryGoodsClassList.get(0);
        return rsGoodsClass;
    }

    /**
     * Binds the child to the mother goods with two relation records of type "4". The first is
     * keyed by the child's goods code, and the second by the child's SKU code. Both point at the
     * mother's goods code. All remaining fields, including tenant and member, are taken from the
     * mother SKU.
     */
    public Boolean saveGoodsRel(RsSkuDomain rsSkuMomDomain, RsSkuDomain rsSkuChildDomain) {
        RsGoodsRelDomain rsGoodsRelDomain = new RsGoodsRelDomain();
        rsGoodsRelDomain.setGoodsCode(rsSkuChildDomain.getGoodsCode());
        rsGoodsRelDomain.setGoodsRelGcode(rsSkuMomDomain.getGoodsCode());
        rsGoodsRelDomain.setGoodsRelType("4");// 商品之间绑定
        rsGoodsRelDomain.setMemberCode(rsSkuMomDomain.getMemberCcode());
        rsGoodsRelDomain.setMemberName(rsSkuMomDomain.getMemberCname());
        rsGoodsRelDomain.setSkuCode(rsSkuMomDomain.getSkuCode());
        rsGoodsRelDomain.setSkuName(rsSkuMomDomain.getSkuName());
        rsGoodsRelDomain.setPricesetNprice(rsSkuMomDomain.getPricesetNprice());
        rsGoodsRelDomain.setGoodsNum(rsSkuMomDomain.getGoodsNum());
        rsGoodsRelDomain.setSkuNo(rsSkuMomDomain.getSkuNo());
        rsGoodsRelDomain.setDataPic(rsSkuMomDomain.getDataPic());
        rsGoodsRelDomain.setTenantCode(rsSkuMomDomain.getTenantCode());

        // 子商品规格与主商品绑定
        RsGoodsRelDomain rsGoodsRelDomainStr = new RsGoodsRelDomain();
        rsGoodsRelDomainStr.setGoodsSkuCode(rsSkuChildDomain.getSkuCode());
        rsGoodsRelDomainStr.setGoodsRelGcode(rsSkuMomDomain.getGoodsCode());
        rsGoodsRelDomainStr.setGoodsRelType("4");// 商品之间绑定
        rsGoodsRelDomainStr.setMemberCode(rsSkuMomDomain.getMemberCcode());
        rsGoodsRelDomainStr.setMemberName(rsSkuMomDomain.getMemberCname());
        rsGoodsRelDomainStr.setSkuCode(rsSkuMomDomain.getSkuCode());
        rsGoodsRelDomainStr.setSkuName(rsSkuMomDomain.getSkuName());
        rsGoodsRelDomainStr.setPricesetNprice(rsSkuMomDomain.getPricesetNprice());
        rsGoodsRelDomainStr.setGoodsNum(rsSkuMomDomain.getGoodsNum());
        rsGoodsRelDomainStr.setSkuNo(rsSkuMomDomain.getSkuNo());
        rsGoodsRelDomainStr.setDataPic(rsSkuMomDomain.getDataPic());
        rsGoodsRelDomainStr.setTenantCode(rsSkuMomDomain.getTenantCode());
        List<RsGoodsRelDomain> rsGoodsRelDomainList = new ArrayList<>();
        rsGoodsRelDomainList.add(rsGoodsRelDomain);
        // Both records go in a single saveGoodsRelList call, so they are sent together. The result
        // is false only when that call throws; its return value is not read.
        rsGoodsRelDomainList.add(rsGoodsRelDomainStr);
        Map<String, Object> saveGoodsRelMap = new HashMap<>();
        saveGoodsRelMap.put("rsGoodsRelDomainList", JsonUtil.buildNonDefaultBinder().toJson(rsGoodsRelDomainList));
        try {
            getInternalRouter().inInvoke("rs.goodsOther.saveGoodsRelList", saveGoodsRelMap);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl..saveExcelGoods.saveGoodsRel.saveGoodsRel.e", "添加异常！！！saveGoodsRelMap:"+saveGoodsRelMap);
            return false;
        }
        return true;
    }

    /**
     * Looks up the mother and child SKUs by skuNo through rs.sku.checkSkuNo. The result is false
     * only when a call throws. Otherwise it returns true whatever the lookups returned.
     */
    public boolean queryMomGoodsAndChildGoods(InfGoods momtherGoods, InfGoods childGoods, String tenantCode) {

        // 查询商品是否存在
        //1.查父商品
        Map<String, Object> momSkuMap = new HashMap<>();
        // The mother's goodsid is used as the SKU number for the lookup.
        momSkuMap.put("skuNo", momtherGoods.getGoodsid());
        momSkuMap.put("tenantCode", tenantCode);
        String momSkusJson = "";
        try {
            momSkusJson = (String) getInternalRouter().inInvoke("rs.sku.checkSkuNo", momSkuMap);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.queryMomGoodsAndChildGoods.e", "查询sku异常！！！momSkuMap:"+momSkuMap);
            return false;
        }
        // The parsed lists do not affect the return value.
        List<RsSku> rsMomSkuList = (List) JsonUtil.buildNonEmptyBinder().getJsonToList(momSkusJson, RsSku.class);
        //2.查子商品
        Map<String, Object> childSkuMap = new HashMap<>();
        childSkuMap.put("skuNo", momtherGoods.getGoodsid());
        childSkuMap.put("tenantCode", tenantCode);
        String childSkuJson = "";
        try {
            childSkuJson = (String) getInternalRouter().inInvoke("rs.sku.checkSkuNo", childSkuMap);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.queryMomGoodsAndChildGoods.e", "查询sku异常！！！momSkuMap:"+momSkuMap);
            return false;
        }
        List<RsSku> rsChildSkuList = (List) JsonUtil.buildNonEmptyBinder().getJsonToList(childSkuJson, RsSku.class);
        return true;
    }


}
