package com.talvibex.laser.service.adapter.fuji.service.impl;
import com.talvibex.laser.service.adapter.fuji.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.domain.RsSkuDomain;
import com.talvibex.laser.service.adapter.fuji.domain.RsSpecDomain;
import com.talvibex.laser.service.adapter.fuji.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.adapter.fuji.model.InfGoods;
import com.talvibex.laser.service.adapter.fuji.model.RsBrand;
import com.talvibex.laser.service.adapter.fuji.model.RsClasstree;
import com.talvibex.laser.service.adapter.fuji.model.RsGoodsClass;
import com.talvibex.laser.service.adapter.fuji.model.RsPntree;
import com.talvibex.laser.service.adapter.fuji.model.RsSpec;
import com.talvibex.laser.service.adapter.fuji.model.RsSpecGroup;
import com.talvibex.laser.service.adapter.fuji.service.InfGoodsService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter service that maps an incoming goods record onto the resource-side brand, category, type
 * and spec data before handing it to saveGoods.
 */
public class InfGoodsServiceImpl extends BaseServiceImpl implements InfGoodsService {

    /**
     * Resolves brand, category, type, front category and spec for one goods record, then delegates
     * to saveGoods. Each failed lookup returns a domain whose only content is a goods remark
     * describing the failure, so callers must check the remark before treating the result as a
     * saved goods. specMap is an output parameter and receives specGroupCode, specCode and
     * specName once a spec is found or created. Brand id and category id must be non-null, because
     * toString() is called on them directly.
     */
    public RsResourceGoodsDomain checkGoods(InfGoods infGoods, boolean isChildFlag, RsSkuDomain rsSkuMomDomain, Map<String, Object> specMap, Map<String, Object> paramMap, String tenantCode) {

        Map<String, Object> brandNameparamMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        // The brand is matched by its external code (brandEocode), not by its internal code, and
        // the lookup is scoped to the tenant.
        brandNameparamMap.put("brandEocode", infGoods.getBrandid().toString());
        brandNameparamMap.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(brandNameparamMap));
        String brandStr = "";
        try {
            brandStr = (String) this.getInternalRouter().inInvoke("rs.brand.queryBrandPage", map);
            if (StringUtils.isBlank(brandStr)) {
                logger.error(".inertGoodsByPage.checkGoods.queryBrandPage.rsBrand", "brandStr:" + brandStr + ",请求参数map：" + brandNameparamMap);
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + infGoods.getBrandid() + ":品牌不存在");
                return null;
            }

        } catch (Exception e) {
            logger.error(".inertGoodsByPage.checkGoods.queryBrandPage.rsBrand.e", "调用异常！！！请求参数map：" + brandNameparamMap);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "查询品牌id:" + infGoods.getBrandid() + "-异常！！！");
            return rsResourceGoodsDomain;
        }

        // A paged result comes back as generic maps, so the list is serialized again and rebound
        // to get typed RsBrand objects. The same two-step binding is used for every page query
        // below.
        SupQueryResult<RsBrand> supQueryResultStrStr = (SupQueryResult<RsBrand>) JsonUtil.buildNormalBinder().getJsonToObject(brandStr, SupQueryResult.class);
        List<RsBrand> rsBrands = (List<RsBrand>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStrStr.getList()), RsBrand.class);
        if (ListUtil.isEmpty(rsBrands)) {
            logger.error(".inertGoodsByPage.checkGoods.queryBrandPage.rsBrand", "brandStr:" + brandStr + ",请求参数map：" + brandNameparamMap);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "查询品牌id:" + infGoods.getBrandid() + "-不存在！！！");
            return rsResourceGoodsDomain;
        }

        // When several brands share the external code, only the first one is used.
        RsBrand rsBrand = rsBrands.get(0);

        // The request map is reused for the next call, so it is cleared first and no brand key is
        // left in it.
        map.clear();

        Map<String, Object> classtreeNameparamMap = new HashMap<>();
        classtreeNameparamMap.put("classtreeEocode", infGoods.getCategoryid().toString());
        classtreeNameparamMap.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(classtreeNameparamMap));
        String rsClasstreeStr = "";
        try {
            rsClasstreeStr = (String) this.getInternalRouter().inInvoke("rs.rsClasstree.queryClasstreePage", map);
            if (StringUtils.isBlank(rsClasstreeStr)) {
                logger.error(".inertGoodsByPage.checkGoods.queryClasstreePage.rsClasstreeStr", "rsClasstreeStr:" + rsClasstreeStr + ",请求参数map：" + classtreeNameparamMap);
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "查询分类id:" + infGoods.getCategoryid() + "-不存在");
                return rsResourceGoodsDomain;
            }
        } catch (Exception e) {
            logger.error(".inertGoodsByPage.checkGoods.checkClasstreeNameApiCode.rsClasstree.e", "调用异常！！！请求参数map：" + classtreeNameparamMap);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "查询分类id:" + infGoods.getCategoryid() + "-异常！！！");
            return rsResourceGoodsDomain;
        }
        SupQueryResult<RsClasstree> supQueryResultStr = (SupQueryResult<RsClasstree>) JsonUtil.buildNormalBinder().getJsonToObject(rsClasstreeStr, SupQueryResult.class);
        List<RsClasstree> rsClasstrees = (List<RsClasstree>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsClasstree.class);
        if (ListUtil.isEmpty(rsClasstrees)) {
            logger.error(".inertGoodsByPage.checkGoods.queryClasstreePage.rsClasstrees", "rsClasstreeStr:" + rsClasstreeStr + ",请求参数map：" + classtreeNameparamMap);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "查询分类id:" + infGoods.getCategoryid() + "-不存在！！！");
            return rsResourceGoodsDomain;
        }

        // As with the brand, only the first matching category is used.
        RsClasstree rsClasstree = rsClasstrees.get(0);

        // A category with no type (pntree) cannot have specs, so the goods is rejected here
        // instead of later.
        String pntreeCode = rsClasstree.getPntreeCode();
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(".inertGoodsByPage.checkGoods.queryClasstreePage.pntreeCode", "该分类没有关联类别！！！rsClassTreeName:" + rsClasstree.getClasstreeName() + ",pntreeCode:" + pntreeCode);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "分类id:" + infGoods.getCategoryid() + "存在，分类对应的类别-不存在！！！");
            return rsResourceGoodsDomain;
        }

        Map<String, Object> pntreeCodeparamMap = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("pntreeCode", pntreeCode);
        mapStr.put("tenantCode", tenantCode);
        // The body is built with buildNormalBinder here, while the other requests use
        // buildNonDefaultBinder.
        pntreeCodeparamMap.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        RsPntree rsPntree = null;
        try {
            String rsPntreeStr = (String) this.getInternalRouter().inInvoke("rs.pntree.getPntreeByCode", pntreeCodeparamMap);
            if (StringUtils.isBlank(rsPntreeStr)) {
                logger.error(".inertGoodsByPage.checkGoods.getPntreeByCodeApiCode.rsPntree", "rsPntreeStr:" + rsPntreeStr + ",请求参数pntreeCodeparamMap：" + pntreeCodeparamMap);
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "查询分类id:" + infGoods.getCategoryid() + "关联的类别（" + pntreeCode + "）-不存在！！！");
                return rsResourceGoodsDomain;
            }
            // rsPntree is only set on this path. Every failure path above returns, so rsPntree is
            // non-null from here on.
            rsPntree = (RsPntree) JsonUtil.buildNormalBinder().getJsonToObject(rsPntreeStr, RsPntree.class);
        } catch (Exception e) {
            logger.error(".inertGoodsByPage.checkGoods.getPntreeByCodeApiCode.rsPntree.e", "调用异常！！！请求参数pntreeCodeparamMap：" + pntreeCodeparamMap);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "查询分类id:" + infGoods.getCategoryid() + "关联的类别（" + pntreeCode + "）-异常！！！");
            return rsResourceGoodsDomain;
        }

        map.clear();
        mapStr.clear();
        mapStr.put("classtreeCode", rsClasstree.getClasstreeCode());
        // The tenant for the front-category query comes from the category record, not from the
        // tenantCode argument.
        mapStr.put("tenantCode", rsClasstree.getTenantCode());
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        String goodsClassJson = "";
        try {
            // A blank response is not treated as an error here. Only an exception ends the check
            // early, and an empty front-category list still reaches saveGoods.
            goodsClassJson = (String) this.getInternalRouter().inInvoke("rs.goodsClass.queryGoodsClassPage", map);
        } catch (Exception e) {
            logger.error(".inertGoodsByPage.checkGoods.queryGoodsClassPage.e", "调用异常！！！请求参数map:" + mapStr);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "查询分类id:" + infGoods.getCategoryid() + "对应的前台分类-异常！！！");
            return rsResourceGoodsDomain;
        }
        SupQueryResult<RsGoodsClass> supQueryResultGoodsClass = (SupQueryResult<RsGoodsClass>) JsonUtil.buildNormalBinder().getJsonToObject(goodsClassJson, SupQueryResult.class);
        List<RsGoodsClass> goodsClassList = (List<RsGoodsClass>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultGoodsClass.getList()), RsGoodsClass.class);

        Map<String, Object> specGroupMap = new HashMap<>();
        Map<String, Object> specGroupMapStr = new HashMap<>();
        specGroupMapStr.put("pntreeCode", pntreeCode);
        specGroupMapStr.put("tenantCode", tenantCode);
        specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
        String specGroupJsonList = "";
        try {
            specGroupJsonList = (String) this.getInternalRouter().inInvoke("rs.spec.querySpecGroupPage", specGroupMap);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.checkGoods.querySpecGroupPage.e", "根据类别查询规格组异常!!!map:" + specGroupMapStr, e);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "根据类别查询规格组异常！！！map:" + specGroupMapStr);
            return rsResourceGoodsDomain;
        }

        SupQueryResult<RsSpecGroup> supQueryResult = (SupQueryResult<RsSpecGroup>) JsonUtil.buildNormalBinder().getJsonToObject(specGroupJsonList, SupQueryResult.class);
        List<RsSpecGroup> specGroupList = (List<RsSpecGroup>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsSpecGroup.class);
        // When the type has no spec group, one is created and named after the type. A single
        // default spec named from the goods spec is then added to it, so the next goods of this
        // type goes down the else branch instead.
        if (ListUtil.isEmpty(specGroupList)) {
            // mapStr is reused as the request body for both save calls. After the second put it
            // still holds rsSpecGroupDomain alongside rsSpecDomain.
            mapStr.clear();
            RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
            rsSpecGroupDomain.setPntreeCode(rsPntree.getPntreeCode());
            rsSpecGroupDomain.setSpecGroupName(rsPntree.getPntreeName());
            rsSpecGroupDomain.setTenantCode(tenantCode);
            mapStr.put("rsSpecGroupDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecGroupDomain));
            // This call and saveSpec are outside any try block, so an exception from either one
            // propagates to the caller instead of becoming a goods remark.
            String specGroupCode = (String) this.getInternalRouter().inInvoke("rs.spec.saveSpecGroup", mapStr);
            if (StringUtils.isBlank(specGroupCode)) {
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.inertGoodsByPage.checkGoods.saveSpecGroup", "规格组添加失败！！！rsSpecGroupDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "规格组添加失败！！！");
                return rsResourceGoodsDomain;
            }
            RsSpecDomain rsSpecDomain = new RsSpecDomain();
            rsSpecDomain.setSpecName(infGoods.getGoodsspec());
            rsSpecDomain.setSpecGroupCode(specGroupCode);
            // "1" marks this spec as the group's default.
            rsSpecDomain.setSpecDefault("1");
            rsSpecDomain.setTenantCode(tenantCode);
            mapStr.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
            String specCode = (String) this.getInternalRouter().inInvoke("rs.spec.saveSpec", mapStr);
            if (StringUtils.isBlank(specCode)) {
                logger.error(".inertGoodsByPage.checkGoods.saveSpec", "specCode:" + specCode + ",请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "规格添加失败！！！");
                return rsResourceGoodsDomain;
            }

            Map<String, Object> querySpecMap = new HashMap<>();
            Map<String, Object> querySpecMapStr = new HashMap<>();
            querySpecMapStr.put("specCode", specCode);
            querySpecMapStr.put("tenantCode", tenantCode);
            querySpecMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(querySpecMapStr));
            String querySpecJson = "";
            try {
                // The spec is read back after saving, so specName in specMap holds the stored
                // value rather than the submitted one.
                querySpecJson = (String) this.getInternalRouter().inInvoke("rs.spec.getSpecByCode", querySpecMap);
                if (StringUtils.isBlank(querySpecJson)) {
                    logger.error("service.adapter.fuji.InfGoodsServiceImpl.checkGoods.getSpecByCode", "插入规格之后，根据规格code查询该规格为空!!!map:" + querySpecMapStr);
                    RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                    rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "插入规格之后，根据规格code查询该规格为空！！！map:" + specGroupMapStr);
                    return rsResourceGoodsDomain;
                }
            } catch (Exception e) {
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.checkGoods.getSpecByCode.e", "插入规格之后，根据规格code查询该规格异常!!!map:" + querySpecMapStr, e);
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "插入规格之后，根据规格code查询该规格异常！！！map:" + specGroupMapStr);
                return rsResourceGoodsDomain;
            }
            RsSpec rsSpec = (RsSpec) JsonUtil.buildNormalBinder().getJsonToObject(querySpecJson, RsSpec.class);

            // specMap is filled only after every save and read-back has succeeded. A failure
            // partway through can still leave a new spec group or spec behind, while specMap stays
            // empty.
            specMap.put("specGroupCode", specGroupCode);
            specMap.put("specCode", specCode);
            specMap.put("specName", rsSpec.getSpecName());
        } else {
            // An existing group is reused. If the type has several groups, only the first is used.
            RsSpecGroup rsSpecGroup = specGroupList.get(0);
            // specGroupCode is written into specMap before the spec query, so it stays there even
            // when this branch returns an error remark below.
            specMap.put("specGroupCode", rsSpecGroup.getSpecGroupCode());
            Map<String, Object> querySpecMap = new HashMap<>();
            Map<String, Object> querySpecMapStr = new HashMap<>();
            querySpecMapStr.put("specGroupCode", rsSpecGroup.getSpecGroupCode());
            querySpecMapStr.put("tenantCode", tenantCode);
            querySpecMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(querySpecMapStr));
            String querySpecJson = "";
            try {
                querySpecJson = (String) this.getInternalRouter().inInvoke("rs.spec.querySpecPage", querySpecMap);
            } catch (Exception e) {
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.checkGoods.querySpecPage.e", "根据规格组查询规格异常!!!map:" + querySpecMapStr, e);
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "根据规格组查询规格异常！！！map:" + specGroupMapStr);
                return rsResourceGoodsDomain;
            }
            SupQueryResult<RsSpec> querySpecQueryResult = (SupQueryResult<RsSpec>) JsonUtil.buildNormalBinder().getJsonToObject(querySpecJson, SupQueryResult.class);
            List<RsSpec> specList = (List<RsSpec>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(querySpecQueryResult.getList()), RsSpec.class);
            if (ListUtil.isEmpty(specList)) {
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.checkGoods.querySpecPage", "根据规格组查询规格为空!!!map:" + querySpecMapStr);
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "根据规格组查询规格为空！！！map:" + specGroupMapStr);
                return rsResourceGoodsDomain;
            }
            // Only the first spec of the group is used. Other specs in the group are ignored for
            // this goods.
            specMap.put("specCode", specList.get(0).getSpecCode());
            specMap.put("specName", specList.get(0).getSpecName());
        }
        // Only reached after brand, category, type and spec are all resolved. The fifth argument
        // is always null from this method.
        return saveGoods(rsBrand, rsClasstree, rsPntree, rsSkuMomDomain, null, infGoods, goodsClassList, isChildFlag, paramMap);
    }

}
