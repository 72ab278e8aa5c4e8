/*
 * Pulls product records from a remote product service and stores each new one as resource goods
 * through internal router calls. saveGoodsInfo drives the run: getBizData posts a signed list
 * query, apiUpcDetail fetches the detail map for each listed row, and checkGoods turns that map
 * into an RsResourceGoodsDomain. checkGoods fills in a brand and a class tree found by fixed
 * codes, the category (pntree) linked to that class tree, and the first spec group and spec of
 * that category. saveGoodsInfo saves the result only when the tenant has no goods with the same
 * goods number. Both remote calls read the secret, token and base URL through HaoJiUtil.getUrl and
 * carry an MD5 sign header. A failure at any step is logged and that product is skipped, so the
 * loop goes on with the next row.
 */
package com.talvibex.laser.service.adapter.haoji.service.impl;

import com.talvibex.laser.service.adapter.haoji.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.adapter.haoji.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.adapter.haoji.domain.RsSkuDomain;
import com.talvibex.laser.service.adapter.haoji.domain.RsSpecValueDomain;
import com.talvibex.laser.service.adapter.haoji.model.RsBrand;
import com.talvibex.laser.service.adapter.haoji.model.RsClasstree;
import com.talvibex.laser.service.adapter.haoji.model.RsPntree;
import com.talvibex.laser.service.adapter.haoji.model.RsResourceGoods;
import com.talvibex.laser.service.adapter.haoji.model.RsSpec;
import com.talvibex.laser.service.adapter.haoji.model.RsSpecGroup;
import com.talvibex.laser.service.adapter.haoji.service.GoodsInfoService;
import com.talvibex.laser.service.adapter.haoji.utils.GetMD5OMS;
import com.talvibex.laser.service.adapter.haoji.utils.HaoJiUtil;
import com.talvibex.laser.service.adapter.haoji.utils.MD5;
import com.talvibex.laser.service.adapter.haoji.utils.RequestUtils;
import com.talvibex.laser.service.adapter.haoji.utils.StringUtils;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

/**
 * The logger and getInternalRouter used below are not declared in this class and come from its
 * supertypes; every internal call passes a parameter map and gets back a JSON string.
 */
public class GoodsInfotServiceImpl extends BaseServiceImpl implements GoodsInfoService {


    /**
     * Used as the log key or key prefix for most log lines in this class.
     */
    private static final String SYS_CODE = "com.talvibex.laser.service.adapter.haoji.service.impl.GoodsInfotServiceImpl";


    /**
     * Internal API that returns the tenant's existing goods for a goods number; the two string
     * pieces join into the single code "rs.resourceGoods.checkGoodsNo".
     */
    private final String API_CODE_CHECK_GOODS_NO = "rs.resourceGoods.checkGoods" +
            "No";



    /**
     * Runs the whole import for one tenant in order: list, detail, convert, existence check, save.
     * Progress and results are written with logger.error even when nothing failed.
     */
    @Override
    public void saveGoodsInfo(String tenantCode) {

        //未传租户编码时使用默认租户
        if (StringUtils.isBlank(tenantCode)) {
            // A blank or null tenant code falls back to this fixed tenant, which is the same code
            // getBizData and apiUpcDetail always use to read their settings.
            tenantCode = "2020060600000001";
        }

        logger.error(SYS_CODE,"=================开始拉取商品信息=================");

        /** API说明：
         * 查询SPU列表
         * 接口URI：https://upcmgt.yonyoucloud.com/api/upc/getBizData?access_token=<ACCESS_TOKEN>
         * 功能描述：查询指定过滤条件的SPU列表
         * @apiParam {String} fullname
         * @apiParamExample data
         * @apiParamExample condition
         * @apiParamExample body 请求参数示例
         *{
         * "fullname": "pc.product.Product",
         * "data": "id,productApplyRange.id,productApplyRange.isCreator,productApplyRange.isApplied,productApplyRange.orgId.code",
         * "condition": {
         * "simpleVOs" : [{
         * "field" : "productApplyRange.orgId.code",
         * "op" : "eq",
         * "value1" : "000101001001"
         * }]
         * }
         *}
         */

        Map<String, Object> response = getBizData("pc.product.Product","id,productApplyRange.id,productApplyRange.isCreator,productApplyRange.isApplied,productApplyRange.orgId.code");
        //转换对象
        Map<String, Object> jsonToMap = (Map<String, Object>) JsonUtil.buildNonEmptyBinder().getJsonToMap(JsonUtil.buildNonEmptyBinder().toJson(response), String.class, Object.class);
        // The response is written to JSON and read back, so the rows are plain maps. The row keys
        // read below use underscores, such as productApplyRange_id, where the field list requested
        // in getBizData uses dots.
        List<Map<String,Object>> data= (List<Map<String,Object>>)jsonToMap.get("data");

        // The progress log counts from one, so with 10 rows the third pass logs 第3条 out of 共有10条.
        for (int i = 0; i < data.size(); i++) {
            logger.error(SYS_CODE,"=================正在操作第"+(i+1)+"条数据，共有"+data.size()+"条数据=================");
            // Four fields of the list row identify the product for the detail request; a null
            // result means the detail reply had no "data", and the row is skipped.
            Map<String, Object> stringObjectMap = apiUpcDetail(data.get(i).get("id"), data.get(i).get("productApplyRange_id"), data.get(i).get("productApplyRange_isCreator"), data.get(i).get("productApplyRange_isApplied"));
            if (null == stringObjectMap) {
                continue;
            }
            //转换商品对象
            RsResourceGoodsDomain rsResourceGoodsDomain = checkGoods(stringObjectMap, tenantCode);
            // When a lookup in checkGoods fails, it returns either null or a domain that carries
            // only a goodsRemark and no goods number, so this check skips both cases before
            // anything is saved.
            if (null == rsResourceGoodsDomain || StringUtil.isBlank(rsResourceGoodsDomain.getGoodsNo())){
                continue;
            }
            //用商品编码判断该商品在数据库中是否已存在
            Map<String, Object> map = new HashMap<>();
            map.put("goodsNo", rsResourceGoodsDomain.getGoodsNo());
            map.put("tenantCode", tenantCode);
            // The list stays null until the existence check answers, which is why the failure log
            // prints null. When the check throws, the product is skipped and not saved, so a
            // product is only saved after a successful lookup.
            List<RsResourceGoods> resourceGoodsList = null;
            try {
                String resourceGoodsListStr = (String) this.getInternalRouter().inInvoke(API_CODE_CHECK_GOODS_NO, map);
                resourceGoodsList = JsonUtil.buildNormalBinder()
                        .getJsonToList(resourceGoodsListStr, RsResourceGoods.class);
            } catch (Exception e) {
                logger.error(".saveGoodsInfo.checkGoodsNoApiCode" + ".resourceGoodsList", "=================resourceGoodsList->" + resourceGoodsList);
                continue;
            }

            Map<String, Object> goodsparamMap = new HashMap<>();
            // Only goods with no existing record (an empty or null list) are saved; a goods number
            // that already exists for the tenant is left unchanged, and there is no update branch.
            if (ListUtil.isEmpty(resourceGoodsList)) {
                // The state flag picks the save route: 1 sends a one-item batch through the
                // save-and-pass API, and any other value, including null, goes through the plain
                // save.
                if (null != rsResourceGoodsDomain.getDataOpbillstate()
                        && rsResourceGoodsDomain.getDataOpbillstate() == 1) {
                    List<RsResourceGoodsDomain> saveList = new ArrayList<>();
                    saveList.add(rsResourceGoodsDomain);
                    // The batch API expects the list as a JSON string under "goodsList", even for
                    // one item.
                    goodsparamMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(saveList));
                    try {
                        this.getInternalRouter().inInvoke("rs.resource.sendSavePassResourceGoodsBatch", goodsparamMap);
                        logger.error(SYS_CODE,
                                "========1=========" + rsResourceGoodsDomain.getGoodsCode() + "->" + rsResourceGoodsDomain
                                        .getGoodsName() + "->新增成功=================");
                    } catch (Exception e) {
                        // A failed save is only logged with its parameters, and the loop moves on
                        // to the next row.
                        logger.error(".saveGoodsInfo.goodsList" + ".goodsList", goodsparamMap);
                    }
                } else {
                    // The plain save takes the single domain as a JSON string under
                    // "rsResourceGoodsDomain".
                    goodsparamMap.put("rsResourceGoodsDomain",
                            JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
                    try {
                        this.getInternalRouter().inInvoke("rs.resourceGoods.saveResourceGoods", goodsparamMap);
                        logger.error(SYS_CODE,
                                "=========2========" + rsResourceGoodsDomain.getGoodsCode() + "->" + rsResourceGoodsDomain
                                        .getGoodsName() + "->新增成功=================");
                    } catch (Exception e) {
                        logger.error(".saveGoodsInfo.resourceGoods",
                                "=================resourceGoodsList->" + goodsparamMap, e);
                    }
                }
            }
        }
        // Reached after every row has been processed or skipped; no count of saved products is
        // kept.
        logger.error(SYS_CODE,"=================拉取商品信息结束=================");
        logger.error(SYS_CODE,"=================拉取完成=================");
        logger.error(SYS_CODE,"=================接口调用结束，SUCCESS——成功！=================");
    }



    /**
     * Converts one detail map into a goods domain with one SKU, one file and one spec value. The
     * lookups run in a fixed chain, because each one needs a code from the one before: brand by
     * fixed code, class tree by fixed code, pntree by the class tree's pntreeCode, spec group by
     * pntreeCode, then spec by specGroupCode. Each internal query takes its filter as a JSON
     * string under the key "map". When a lookup fails, the method ends early with null or with a
     * domain that only carries a remark.
     */
    public RsResourceGoodsDomain checkGoods(Map<String, Object> map, String tenantCode) {


        //品牌暂时统一使用一个品牌
        String brandCode = "2020060600000080";

        // rootMap holds the class tree query parameters; the brand query below uses the incoming
        // detail map instead.
        Map<String, Object> rootMap = new HashMap<>();
        Map<String,Object> brandNameparamMap = new HashMap<>();
        brandNameparamMap.put("brandCode",brandCode);
        brandNameparamMap.put( "tenantCode",tenantCode );
        // The brand filter is stored in the caller's detail map under "map", so the whole detail
        // map is sent as the brand query's parameters, and the added entry also shows in the
        // detail log near the end.
        map.put("map",JsonUtil.buildNonDefaultBinder().toJson(brandNameparamMap));
        String brandStr = "";
        try
        {
            brandStr = (String) this.getInternalRouter().inInvoke("rs.brand" + "" +
               ".queryBrandPage", map);
            // A blank brand reply ends the conversion with null; only the thrown-exception and
            // empty-list cases return a domain with a remark.
            if (StringUtils.isBlank(brandStr))
            {
                logger.error(".inertGoodsByPage.checkGoods" +
                        ".queryBrandPage" + ".rsBrand", "brandStr:" + brandStr
                        + ",请求参数" + "map：" +
                    brandNameparamMap);
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setGoodsRemark(
                    "当前商品:" + brandCode + "," + brandCode + ":品牌不存在");
                return null;
            }
        }
        catch (Exception e)
        {
            logger.error(".inertGoodsByPage.checkGoods"
                + ".queryBrandPage" + ".rsBrand" + ".e", "调用异常！！！请求参数map：" +
                brandNameparamMap);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain
                .setGoodsRemark("当前商品:" + brandCode + "查询品牌id:" + brandCode + "-异常！！！");
            return rsResourceGoodsDomain;
        }
        // The page reply is parsed into SupQueryResult, and its list is then written to JSON again
        // and parsed as RsBrand, so the elements get the concrete type; the same two-step parse is
        // used for every page query below.
        SupQueryResult<RsBrand> supQueryResultStrStr
            = JsonUtil.buildNormalBinder().getJsonToObject(brandStr,
            SupQueryResult.class);
        List<RsBrand> rsBrands = JsonUtil.buildNormalBinder()
                .getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStrStr.getList()), RsBrand.class);
        if (ListUtil.isEmpty(rsBrands))
        {
            logger.error(".inertGoodsByPage.checkGoods"
                + ".queryBrandPage" + ".rsBrand", "brandStr:" + brandStr
                + ",请求参数" + "map：" +
                brandNameparamMap);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain
                .setGoodsRemark("当前商品:" + brandCode + "查询品牌id:" + brandCode + "-不存在！！！");
            return rsResourceGoodsDomain;
        }
        // Only the first brand in the page is used.
        RsBrand rsBrand = rsBrands.get(0);

        //给一个固定的分类id
        String classtreeCode = "89700d9e21164f9090cadb745930c3d7";
        // The class tree is looked up by a fixed code, so every imported product gets the same
        // class tree.
        Map<String, Object> classtreeNameparamMap = new HashMap<>();
        classtreeNameparamMap.put("classtreeCode",classtreeCode);
        classtreeNameparamMap.put( "tenantCode",tenantCode );
        rootMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(classtreeNameparamMap));
        String rsClasstreeStr = "";
        try {
            rsClasstreeStr = (String)this.getInternalRouter().inInvoke("rs.rsClasstree" + "" +
                ".queryClasstreePage", rootMap);
            if (StringUtils.isBlank(rsClasstreeStr)) {
                logger.error(".inertGoodsByPage.checkGoods" +
                    ".queryClasstreePage" + ".rsClasstreeStr", "rsClasstreeStr:" +
                    rsClasstreeStr + ",请求参数" + "map：" +
                    classtreeNameparamMap);
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setGoodsRemark(
                    "当前商品:" + classtreeCode + "查询分类id:" + classtreeCode + "" + "-不存在");
                return rsResourceGoodsDomain;
            }
        } catch (Exception e) {
            logger.error(".inertGoodsByPage.checkGoods" + "" +
                ".checkClasstreeNameApiCode" + ".rsClasstree" + ".e", "调用异常！！！请求参数map：" +
                classtreeNameparamMap);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain
                .setGoodsRemark("当前商品:" + classtreeCode + "查询分类id:" + classtreeCode + "" + "-异常！！！");
            return rsResourceGoodsDomain;
        }
        SupQueryResult<RsClasstree> supQueryResultStr
            = JsonUtil.buildNormalBinder().getJsonToObject(rsClasstreeStr,
            SupQueryResult.class);
        List<RsClasstree> rsClasstrees = JsonUtil.buildNormalBinder()
                .getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsClasstree.class);

        if (ListUtil.isEmpty(rsClasstrees)) {
            logger.error(".inertGoodsByPage.checkGoods" +
                ".queryClasstreePage" + ".rsClasstrees", "rsClasstreeStr:" +
                rsClasstreeStr + ",请求参数" + "map：" +
                classtreeNameparamMap);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain
                .setGoodsRemark("当前商品:" + classtreeCode + "查询分类id:" + classtreeCode + "" + "-不存在！！！");
            return rsResourceGoodsDomain;
        }
        // Only the first class tree found is used; its pntreeCode leads to the category and the
        // spec lookups.
        RsClasstree rsClasstree = rsClasstrees.get(0);


        String pntreeCode = rsClasstree.getPntreeCode();

        // A class tree without a linked category stops the conversion, because the spec group
        // lookup below needs that category code.
        if (StringUtils.isBlank(pntreeCode)) {
            logger
                .error(".inertGoodsByPage.checkGoods.queryClasstreePage"
                        + ".pntreeCode",
                    "该分类没有关联类别！！！rsClassTreeName:" + rsClasstree.getClasstreeName() +
                        ",pntreeCode:" + pntreeCode);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            // From here on, the remarks name the product by the detail map's "code" value.
            rsResourceGoodsDomain.setGoodsRemark(
                    "当前商品:" + map.get("code") + "分类id:" + map.get("code") + "存在，分类对应的类别" + "-不存在！！！");
            return rsResourceGoodsDomain;
        }

        //根据类别获取类别对象查询规格
        Map<String, Object> pntreeCodeparamMap = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("pntreeCode",pntreeCode);
        mapStr.put("tenantCode",tenantCode);
        // The category query takes the same "map" layout as the others but returns a single
        // object, which is parsed straight into RsPntree rather than read from a page.
        pntreeCodeparamMap.put( "map", JsonUtil.buildNormalBinder().toJson(mapStr));
        RsPntree rsPntree = null;

        String rsPntreeStr = "";
        try {
            rsPntreeStr = (String)this.getInternalRouter().inInvoke("rs.pntree" + "" +
                ".getPntreeByCode", pntreeCodeparamMap);
            if (StringUtils.isBlank(rsPntreeStr)) {
                logger.error(".inertGoodsByPage.checkGoods" +
                    ".getPntreeByCodeApiCode" + ".rsPntree", "rsPntreeStr:" +
                    rsPntreeStr + ",请求参数" + "pntreeCodeparamMap：" +
                    pntreeCodeparamMap);
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setGoodsRemark("当前商品:" + map.get("code") + "查询分类id:" +
                    map.get("code") + "关联的类别（" + pntreeCode + "）-不存在！！！");
                return rsResourceGoodsDomain;
            }
            rsPntree = JsonUtil.buildNormalBinder().getJsonToObject(rsPntreeStr, RsPntree.class);
        } catch (Exception e) {
            logger.error(".inertGoodsByPage.checkGoods.getPntreeByCodeApiCode"
                    + ".rsPntree" + ".e", "调用异常！！！请求参数pntreeCodeparamMap：" + pntreeCodeparamMap);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain.setGoodsRemark("当前商品:" + map.get("code") + "查询分类id:" +
                map.get("code") + "关联的类别（" + pntreeCode + "）-异常！！！");
            return rsResourceGoodsDomain;
        }


        //根据类别获取规格组
        Map<String, Object> specMap = new HashMap<>();

        // Spec groups are queried by the category code; a blank reply returns null, a thrown error
        // returns a remark domain, and an empty list returns a remark domain.
        Map<String, Object> specGroupMap = new HashMap<>();
        Map<String,Object> specGroupMapStr = new HashMap<>();
        specGroupMapStr.put("pntreeCode",pntreeCode);
        specGroupMapStr.put("tenantCode",tenantCode);
        specGroupMap.put( "map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
        String specGroupJsonList = "";
        try {
            specGroupJsonList = (String)this.getInternalRouter()
                .inInvoke("rs.spec.querySpecGroupPage", specGroupMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".checkGoods.querySpecGroupPage.e"
                + "", "根据类别查询规格组异常!!!map:" + specGroupMapStr, e);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain.setGoodsRemark("当前商品:" +
                map.get("code") + "根据类别查询规格组异常！！！map:" + specGroupMapStr);
            return rsResourceGoodsDomain;
        }
        if (StringUtil.isBlank(specGroupJsonList)) {
            return null;
        }
        SupQueryResult<RsSpecGroup> supQueryResult = JsonUtil.buildNormalBinder()
                .getJsonToObject(specGroupJsonList, SupQueryResult.class);
        List<RsSpecGroup> specGroupList = JsonUtil.buildNormalBinder()
                .getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsSpecGroup.class);
        RsSpec rsSpec = null;
        if (ListUtil.isEmpty(specGroupList)) {
            logger.error(SYS_CODE + ".checkGoods.querySpecGroupPage.e"
                    + "", "根据类别查询规格异常!!!map:"
            );
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain.setGoodsRemark("当前商品:" +
                map.get("code") + "根据类别查询规格异常！！！map:" + specGroupMapStr);
            return rsResourceGoodsDomain;
        }
        // Only the first spec group of the category is used, and its code is the filter for the
        // spec query.
        RsSpecGroup rsSpecGroup = specGroupList.get(0);
        specMap.put("specGroupCode", rsSpecGroup.getSpecGroupCode());
        //获取规格
        Map<String, Object> querySpecMap = new HashMap<>();
        // The spec query filters by spec group and tenant.
        Map<String,Object> querySpecMapStr = new HashMap<>();
        querySpecMapStr.put("specGroupCode",rsSpecGroup.getSpecGroupCode());
        querySpecMapStr.put("tenantCode",tenantCode);
        querySpecMap.put( "map", JsonUtil.buildNonDefaultBinder().toJson(querySpecMapStr));
        String querySpecJson = "";
        try {
            querySpecJson = (String)this.getInternalRouter()
                .inInvoke("rs.spec.querySpecPage", querySpecMap);

        } catch (Exception e) {
            logger.error(SYS_CODE + ".checkGoods.querySpecPage.e"
                + "", "根据规格组查询规格异常!!!map:" + querySpecMapStr, e);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain.setGoodsRemark("当前商品:" +
                map.get("code") + "根据规格组查询规格异常！！！map:" + specGroupMapStr);
            return rsResourceGoodsDomain;
        }
        // A blank or null spec response parses to null, and the caller skips that null result.
        SupQueryResult<RsSpec> querySpecQueryResult = JsonUtil.buildNormalBinder()
                .getJsonToObject(querySpecJson, SupQueryResult.class);
        if (null == querySpecQueryResult) {
            return null;
        }
        List<RsSpec> specList = JsonUtil.buildNormalBinder()
                .getJsonToList(JsonUtil.buildNormalBinder().toJson(querySpecQueryResult.getList()), RsSpec.class);

        if (ListUtil.isEmpty(specList)){
            logger.error(SYS_CODE + ".checkGoods.querySpecPage"
                + "", "根据规格组查询规格为空!!!map:" + querySpecMapStr);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain.setGoodsRemark(
                "当前商品:" + map.get("code") + "根据规格组查询规格为空！！！map:" + specGroupMapStr);
            return rsResourceGoodsDomain;
        }
        // Only the first spec in the group is used; its group and spec codes go into the goods'
        // single spec value.
        rsSpec = specList.get(0);




        // All lookups succeeded; from here the goods domain is assembled from the lookup results
        // and the detail map.
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        rsResourceGoodsDomain.setTenantCode(tenantCode);
        // The goods number is the detail "code" up to the first underscore, so "A1001_02" gives
        // "A1001", and a code without an underscore is used whole. The same value becomes the
        // goods code, show number and goods number. With no "code", the goods number stays unset
        // and saveGoodsInfo skips the product.
        if (map.get("code") != null) {
            //商品编码取"_"之前的部分
            int end = map.get("code").toString().indexOf("_");
            String code = null;
            if(end != -1)
            {
              code = map.get("code").toString().substring(0,end);
            }else{
              code = map.get("code").toString();
            }
                rsResourceGoodsDomain.setGoodsCode(code);
                rsResourceGoodsDomain.setGoodsShowno(code);
                rsResourceGoodsDomain.setGoodsNo(code);
        }

        // Brand, class tree and category names are copied from the lookups, so the saved goods do
        // not depend on names in the detail map.
        rsResourceGoodsDomain.setBrandCode(rsBrand.getBrandCode());
        rsResourceGoodsDomain.setBrandName(rsBrand.getBrandName());
        rsResourceGoodsDomain.setClasstreeCode(rsClasstree.getClasstreeCode());
        rsResourceGoodsDomain.setClasstreeName(rsClasstree.getClasstreeName());
        rsResourceGoodsDomain.setPntreeCode(rsPntree.getPntreeCode());
        rsResourceGoodsDomain.setPntreeName(rsPntree.getPntreeName());
        // The freight template, member codes and member names are fixed values, set the same for
        // every imported product.
        rsResourceGoodsDomain.setFreightTemCode("241b388606164a30b3102254c626cb14");
        rsResourceGoodsDomain.setMemberCode("20000210325220");
        rsResourceGoodsDomain.setMemberCcode("20000210325220");
        rsResourceGoodsDomain.setMemberName("示例商家");
        rsResourceGoodsDomain.setMemberCname("示例商家");
        // Creation dates must match "yyyy-MM-dd HH:mm:ss"; a missing date or one that cannot be
        // parsed leaves goodsHdate null, and only a stack trace is printed.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm" + ":ss");
        Date date = null;
        try {
            if (map.get("createDate") != null) {
                date = simpleDateFormat.parse(map.get("createDate").toString());
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        rsResourceGoodsDomain.setGoodsHdate(date);
        // Origin, property and type codes are set to the same fixed values for every product.
        rsResourceGoodsDomain.setGoodsOrigin("0");
        rsResourceGoodsDomain.setGoodsPro("0");
        rsResourceGoodsDomain.setGoodsType("00");
        if (map.get("name") != null) {
            rsResourceGoodsDomain.setGoodsName(map.get("name").toString());
        }

        if (map.get("name") != null) {
            rsResourceGoodsDomain.setGoodsName(map.get("name").toString());
        }
        // Detail keys are read exactly as the remote reply names them, with "_" and "!" inside the
        // key; an absent key leaves that field unset.
        if (map.get("unit_Name") != null)
        {
            rsResourceGoodsDomain.setPartsnameNumunit(map.get("unit_Name").toString());
        }//计量单位名称
        if (map.get("detail!batchUnit_Name") != null)
        {
            rsResourceGoodsDomain.setPartsnameWeightunit(map.get("detail!batchUnit_Name").toString());
        }//批量单位名称
        if (map.get("url") != null)
        {
            rsResourceGoodsDomain.setDataPic(map.get("url").toString());
        }
        if (map.get("modelDescription") != null)
        {
            rsResourceGoodsDomain.setGoodsSpec(map.get("modelDescription").toString());
        }
        // The same weight fills both the single weight and the goods weight. Text that is not a
        // number makes the BigDecimal constructor throw NumberFormatException, and nothing in this
        // method catches it.
        if (map.get("detail!weight") != null)
        {
            BigDecimal weight =  new BigDecimal(map.get("detail!weight").toString());
            rsResourceGoodsDomain.setGoodsOneweight(weight);
            rsResourceGoodsDomain.setGoodsWeight(weight);
        }//获取商品重量
        if (map.get("detail!fMarkPrice") != null)
        {
            // The price text is read directly into BigDecimal, so the exact decimal value is kept.
            rsResourceGoodsDomain.setPricesetNprice(new BigDecimal(map.get("detail!fMarkPrice").toString()));
        }
        // Logs the full detail map, including the "map" entry added for the brand query.
        logger.error(".checkGoods" + "map" + map);
        // Imported goods are created with opbillstate 0 and data state 0, and saveGoodsInfo then
        // takes its plain-save branch for them.
        rsResourceGoodsDomain.setDataOpbillstate(0);//设置是否生效为否
        rsResourceGoodsDomain.setDataState(0);


        // One SKU mirrors the goods: its number is the goods number, its name is the model
        // description, and its weight and price are copied from the goods.
        List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
        rsSkuDomain.setSkuNo(rsResourceGoodsDomain.getGoodsNo());//Sku编码
        rsSkuDomain.setSkuName(rsResourceGoodsDomain.getGoodsSpec());//Sku名称
        rsSkuDomain.setGoodsWeight(rsResourceGoodsDomain.getGoodsWeight()); //默认商品重量
        rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());  //默认设置成现价
        if (map.get("detail!lInventoryCount") != null)
        {
            // Inventory text is parsed as a double and then wrapped in a BigDecimal, so "12"
            // becomes 12; without an inventory value the supply number is 0.
            rsSkuDomain.setGoodsSupplynum(new BigDecimal(Double.valueOf(map.get("detail!lInventoryCount").toString())));  //库存
        }else {
            rsSkuDomain.setGoodsSupplynum(new BigDecimal(0));//库存
        }
        // The SKU's supply weight reuses the goods' single weight, so it is null when the detail
        // had no weight.
        rsSkuDomain.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsOneweight());  //最小批量商品重量
        rsSkuDomain.setDataOpbillstate(0);//是否生效
        rsSkuDomain.setDataState(0);//数据状态

        // One file entry holds the picture URL, which may be null. The same list object is set on
        // both the goods and the SKU, so a change made through one is seen through the other.
        List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<>();
        RsGoodsFileDomain rsGoodsFileDomain = new RsGoodsFileDomain();
        rsGoodsFileDomain.setGoodsFileUrl(rsResourceGoodsDomain.getDataPic());
        rsGoodsFileDomainList.add(rsGoodsFileDomain);
        rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
        rsSkuDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);

        rsSkuDomainList.add(rsSkuDomain);
        rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);


        // One spec value links the first spec of the group to the model description text.
        List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
        RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
        rsSpecValueDomain.setSpecGroupCode(rsSpec.getSpecGroupCode());
        rsSpecValueDomain.setSpecCode(rsSpec.getSpecCode());
        rsSpecValueDomain.setSpecValueValue(rsResourceGoodsDomain.getGoodsSpec());
        rsSpecValueDomainList.add(rsSpecValueDomain);
        rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);

        return rsResourceGoodsDomain;
    }


    //查询商品列表并返回接口结果
    public Map<String, Object> getBizData(String fullname, String data){
        // The secret, token and base URL are always read for this fixed tenant code, whatever
        // tenant saveGoodsInfo is running for; the token goes into the URL as the access_token
        // query parameter.
        String SECRET = HaoJiUtil.getUrl("2020060600000001", "haojiSecret", "secret");
        String TOKEN = HaoJiUtil.getUrl("2020060600000001", "haojiToken", "token");
        String URL1 = HaoJiUtil.getUrl("2020060600000001", "haojiUrl", "url") + "/api/upc/getBizData?access_token=" + TOKEN;

        // The body names the entity and the fields to return, and filters with one equality
        // condition on productApplyRange.orgId.code against a fixed org code.
        Map<String, Object> paramMap = new HashMap<>(16);
        paramMap.put("fullname", fullname);
        paramMap.put("data", data);
        Map<String, Object> condition = new HashMap<>();
        Map<String, Object> simpleVOs = new HashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        simpleVOs.put("field", "productApplyRange.orgId.code");
        simpleVOs.put("op", "eq");
        simpleVOs.put("value1", "000101001001");
        list.add(simpleVOs);
        condition.put("simpleVOs", list);
        paramMap.put("condition", condition);

        // The sign is built from this same parameter map and the secret, and the same map is sent
        // as the JSON body, so any change to the body must be made before this line.
        String sign = GetMD5OMS.buildMD5Sign(paramMap,SECRET,"utf-8");
        logger.error(SYS_CODE + ".saveGoodsInfo", "=================生成的sign为：->" + sign);

        Map<String, String> headerMap = new HashMap<>(16);
        headerMap.put("sign", sign);

        // Logs the JSON body exactly as it is posted.
        logger.error(SYS_CODE + ".saveGoodsInfo", "=================请求json数据：->" + JsonUtil.buildNonEmptyBinder().toJson(paramMap));
        // The whole response map is returned unchanged; saveGoodsInfo reads its "data" list.
        Map<String, Object> response = RequestUtils.postForEntity(URL1, JsonUtil.buildNonEmptyBinder().toJson(paramMap), headerMap);
        logger.error(SYS_CODE + ".saveGoodsInfo", "=================调用接口返回结果：->" + response);

        return response;
    }


    //请求商品详情并返回其中的data
    public Map<String, Object> apiUpcDetail(Object id, Object productApplyRangeId, Object isCreator, Object isApplied){
        // The settings are read the same way as in getBizData, for the same fixed tenant code.
        String SECRET = HaoJiUtil.getUrl("2020060600000001", "haojiSecret", "secret");
        String TOKEN = HaoJiUtil.getUrl("2020060600000001", "haojiToken", "token");
        // The URL ends with "&", so the query string built from the four parameters follows
        // straight after the token.
        String URL2 = HaoJiUtil.getUrl("2020060600000001", "haojiUrl", "url") + "/api/upc/detail?billnum=pc_product&access_token=" + TOKEN + "&";

        Map<String, Object> dataParam = new HashMap<>(16);
        dataParam.put("id", id);
        dataParam.put("productApplyRangeId", productApplyRangeId);
        dataParam.put("isCreator", isCreator);
        dataParam.put("isApplied", isApplied);
        // The four list-row values become the query string appended to the detail URL.
        String linkString = GetMD5OMS.createLinkString(dataParam);

        String url = URL2 + linkString;
        // Unlike getBizData, which signs the parameter map, this sign covers "data=" plus the full
        // URL, token and query string included.
        String sign2 = MD5.getRequestToMD5("data=" + url, SECRET, "utf-8");
        logger.error(SYS_CODE + ".saveGoodsInfo", "=================生成的sign为：->" + sign2);

        Map<String, String> headerMap2 = new HashMap<>(16);
        headerMap2.put("sign", sign2);
        //日志中不输出access_token
        String logUrl = url.replace("access_token=" + TOKEN, "access_token=***");
        // Only the masked URL is logged; the request itself uses the real one.
        logger.error(SYS_CODE + ".saveGoodsInfo", "=================请求连接为：->" + logUrl);
        // A GET request with the sign header; the response is read as a map.
        Map<String, Object> response2 = RequestUtils.getForEntity(url, headerMap2);
        // The raw response is logged before its "data" part is taken out.
        logger.error(SYS_CODE + ".saveGoodsInfo", "=================调用接口返回结果：->" + response2);
        // Only the "data" part of the response is returned. If the response has no "data", this
        // returns null, and the caller skips that product.
        Map<String, Object> response = (Map<String, Object>) response2.get("data");
        return response;
    }


}
