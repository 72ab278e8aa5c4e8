/*
 * Copies one externally sourced product, described by a SkuData, into the resource service as a
 * goods record with a single SKU, calling every remote operation through the internal router.
 * saveSkuIds drives the flow: it rejects SKU numbers that already exist, resolves or creates the
 * brand, classtree path and spec entries, then sends the assembled goods as a JSON list. Brand
 * codes are cached in a static map guarded by a lock object. Classtree codes are cached in a
 * remote map through SupDisUtil. Brand and classtree records are written before the price checks
 * run, so they remain saved even when the copy is later rejected.
 */
package com.talvibex.laser.service.ext.data.cyy.service.goods.service;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.resources.model.RsBrand;
import com.talvibex.laser.service.resources.model.RsClasstree;
import com.talvibex.laser.service.resources.model.RsSpec;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.model.RsSpecGroup;
import com.talvibex.laser.service.ext.data.cyy.service.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.domain.RsSpecOptionDomain;
import com.talvibex.laser.service.ext.data.cyy.service.domain.SkuData;
import com.talvibex.laser.service.ext.data.cyy.service.goods.EsGoodsService;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every operation goes through the internal router, and most results are read back from JSON
 * strings with JsonUtil.
 */
public class EsGoodsServiceImpl extends BaseServiceImpl implements EsGoodsService {

    /**
     * Prefix put in front of each log key written by this class.
     */
    private String SYS_CODE = ".EsGoodsServiceImpl";

    /**
     * Static cache from brand key to brand code, shared by all instances; checkBrandMap reads and
     * writes it only while holding brandlock.
     */
    protected static Map<String, Object> brandMap = new HashMap<String, Object>();

    /**
     * Name of the remote map, accessed through SupDisUtil, that holds classtree codes keyed by
     * full classtree name and tenant.
     */
    protected static final String inClasstreeCodeRedisKey = "inClasstreeCodeKey";

    /**
     * Monitor that makes checkBrandMap's read, save and put one atomic step.
     */
    protected static final Object brandlock = new Object();


    /**
     * Route codes passed to the internal router; each string selects a remote operation.
     */
    private static final String CLASSTREE_QUERY_API_CODE ="rs.rsClasstree.getClasstreeByCode";
    private static final String CLASSTREE_QUERY_API_PAGE ="rs.rsClasstree.queryClasstreePage";
    private static final String BRAND_QUERY_API_CODE = "rs.brand.queryBrandPage";
    private static final String BRAND_ADD_API_CODE = "rs.resource.sendSaveBrand";
    private static final String BRAND_GET_API_CODE = "rs.brand.getBrandByName";
    private static final String RESOURCEGOODS_ADD_CODE_PASS = "rs.resource.sendSavePassResourceGoodsBatch";
    private static final String RESOURCEGOODS_ADD_CODE = "rs.resource.sendSaveResourceGoodsBatch";
    private static final String RESOURCEGOODS_UPDATE_CODE = "rs.resourceGoods.updateSkuByEdit";
    private static final String RESOURCEGOODS_DEL_CODE = "rs.resource.sendUpdateSoldOutGoods";
    private static final String RESOURCEGOODS_SOLD_CODE = "rs.resource.sendUpdateSoldOutBatchSku";
    private static final String RESOURCEGOODS_SHELVE_CODE = "rs.resource.sendUpdateShelveBatchSku";
    private static final String RESOURCEGOODS_QUERY_No = "rs.resourceGoods.queryResourceGoodsPage";
    private static final String RESOURCEGOODS_QUERY_GOODS_PAGE = "rs.resourceGoods.queryResourceGoodsPage";
    private static final String CLASSTREE_ADD_API_CODE = "rs.resource.sendSaveClasstree";
    private static final String PNTREE_QUERY_API_CODE = "rs.pntree.queryPntreePage";
    private static final String RESOURCEGOODS_GETNO_API_CODE = "rs.resourceGoods.getResourceBySkuNo";
    private static final String SKU_QUERY_API_CODE = "rs.sku.getSkuBySkuNo";
    private static final String IMG_ADDRESS_N1 = "http://img13.360buyimg.com/n1/";


    /**
     * Returns true only when the batch save call finishes without throwing; it returns false for
     * null input, an existing SKU, a blank classtree code or any missing price. The router's reply
     * is not inspected.
     */
    @Override
    public boolean saveSkuIds(SkuData skuData) {
        // A null channel is rejected here because every member, channel and tenant field below is
        // read from it.
        if(skuData == null || skuData.getDisChannel() == null){
            return false;
        }

        String tenantCode = skuData.getTenantCode();
        String goodsNo = skuData.getGoodsNo();
        DisChannel disChannel = skuData.getDisChannel();

        // sku
        logger.error(SYS_CODE + "saveVopJdSkuIds",goodsNo);

        // 查询sku表

        RsSkuDomain rsSku = this.getSkuBySkuNo(goodsNo,disChannel.getMemberCcode(),tenantCode);
        // Duplicate guard: a SKU number already stored for this member and tenant stops the copy,
        // so calling again with the same goods number does nothing.
        if (rsSku != null) {
            logger.error(SYS_CODE + ".saveSkuIds.rsSku.existence",goodsNo+"-"+ disChannel.getMemberCcode()+"-"+tenantCode);
            return false;
        }
        //复制商品
        RsResourceGoodsDomain rsResourceGoodsDomain =  new RsResourceGoodsDomain();
        rsResourceGoodsDomain.setTenantCode(skuData.getTenantCode());
        // Origin is set to "2" here and again further down; both writes store the same value.
        rsResourceGoodsDomain.setGoodsOrigin("2"); // 商品来源
        rsResourceGoodsDomain.setMschannelCode(disChannel.getChannelCode());
        rsResourceGoodsDomain.setMschannelName(disChannel.getChannelName());

        // 判断品牌是否存在
        String brandCode = checkBrandMap(skuData.getBrandName(),tenantCode);
        // The brand code comes from checkBrandMap, which can create the brand remotely. That
        // happens before any validation below, so the brand remains even if this method later
        // returns false.
        rsResourceGoodsDomain.setBrandCode(brandCode);
        rsResourceGoodsDomain.setBrandName(skuData.getBrandName());
        //外部分类ID
        rsResourceGoodsDomain.setPntreeCode(skuData.getPntreeCode());
        //外部分类名称
        rsResourceGoodsDomain.setPntreeName(skuData.getPntreeName());
        // The classtree is resolved next and can also save classtree levels before the price
        // checks run.
        String classTreeCode = null;
        // 判断外部分类是否存在
        classTreeCode = checkClasstreeMap(skuData.getClasstreeName(),skuData.getClasstreeCode(), disChannel,skuData.getPntreeCode());
        if (StringUtils.isBlank(classTreeCode)) {
            logger.error(SYS_CODE + ".sendComSaveGoods.classtreeName is null", skuData.getClasstreeName());
            return false;
        }

        // All three prices are required: the copy stops at the first one that is null.
        if (skuData.getPricesetAsprice() == null) {
            logger.error(SYS_CODE + ".sendComSaveGoods.getPricesetAsprice is null", skuData.getPricesetAsprice());
            return false;
        }

        if (skuData.getPricesetNprice() == null) {
            logger.error(SYS_CODE + ".sendComSaveGoods.getPricesetNprice is null", skuData.getPricesetNprice());
            return false;
        }

        if (skuData.getPricesetMakeprice() == null) {
            logger.error(SYS_CODE + ".sendComSaveGoods.getPricesetMakeprice is null", skuData.getPricesetMakeprice());
            return false;
        }

        rsResourceGoodsDomain.setGoodsType(skuData.getGoodsType());
        rsResourceGoodsDomain.setGoodsSpec1(skuData.getGoodsSpec1());
        rsResourceGoodsDomain.setClasstreeCode(classTreeCode);
        // Only the segment after the last comma is stored as the classtree name. For example,
        // "Food,Drinks,Tea" gives "Tea", and a name with no comma is kept whole because
        // lastIndexOf returns -1.
        rsResourceGoodsDomain.setClasstreeName(skuData.getClasstreeName().substring(skuData.getClasstreeName().lastIndexOf(",") + 1)); //获取三级分类
        rsResourceGoodsDomain.setClasstreeFullName(skuData.getClasstreeName());
        rsResourceGoodsDomain.setMemberCode(disChannel.getMemberCcode());
        rsResourceGoodsDomain.setMemberName(disChannel.getMemberCname());
        rsResourceGoodsDomain.setMemberCcode(disChannel.getMemberCcode());
        rsResourceGoodsDomain.setMemberCname(disChannel.getMemberCname());
        rsResourceGoodsDomain.setMemberMname(disChannel.getMemberMname());
        rsResourceGoodsDomain.setMemberMcode(disChannel.getMemberMcode());
        rsResourceGoodsDomain.setChannelCode("");
        rsResourceGoodsDomain.setTenantCode(tenantCode);
        rsResourceGoodsDomain.setGoodsName(skuData.getGoodsName()); // 获取商品详细
        rsResourceGoodsDomain.setDataPic(skuData.getDataPic());
        rsResourceGoodsDomain.setGoodsProperty(skuData.getGoodsProperty());
        // Defaults used when the source leaves a field null: property1 "1", property2 "13",
        // property5 "0", weight 1 and minimum purchase 1.
        rsResourceGoodsDomain.setGoodsProperty1(skuData.getGoodsProperty1() == null ? "1" : skuData.getGoodsProperty1());
        rsResourceGoodsDomain.setGoodsProperty2(skuData.getGoodsProperty2() == null ? "13" : skuData.getGoodsProperty2());
        rsResourceGoodsDomain.setGoodsProperty5(skuData.getGoodsProperty5() == null ? "0" : skuData.getGoodsProperty5());
        rsResourceGoodsDomain.setPartsnameNumunit("件");
        rsResourceGoodsDomain.setGoodsOneweight(skuData.getGoodsOneweight() == null ? new BigDecimal("1") : skuData.getGoodsOneweight()); // 重量
        rsResourceGoodsDomain.setGoodsMinnum(skuData.getGoodsMinnum() == null ? new BigDecimal("1") : skuData.getGoodsMinnum());    // 最小购买数量
        rsResourceGoodsDomain.setDataState(1);
        rsResourceGoodsDomain.setDataOpbillstate(0);
        rsResourceGoodsDomain.setGoodsNum(skuData.getGoodsNum());
        // Supply quantity starts equal to stock quantity on both the goods and the SKU.
        rsResourceGoodsDomain.setGoodsSupplynum(skuData.getGoodsNum());
        rsResourceGoodsDomain.setPricesetNprice(skuData.getPricesetNprice());
        rsResourceGoodsDomain.setPricesetMakeprice(skuData.getPricesetMakeprice());//保本价
        rsResourceGoodsDomain.setPricesetAsprice(skuData.getPricesetAsprice());//妥投结算价
        rsResourceGoodsDomain.setGoodsNo(goodsNo);//外部商品编码
        rsResourceGoodsDomain.setGoodsPro("11");
        rsResourceGoodsDomain.setGoodsOrigin("2");
        // The external goods number is used as the goods number, the external goods code and, on
        // the SKU, as the SKU number and SKU code.
        rsResourceGoodsDomain.setGoodsEocode(goodsNo);//外部goodscode 等于sku
        rsResourceGoodsDomain.setGoodsRemark(skuData.getGoodsRemark());//商品描述
        rsResourceGoodsDomain.setFreightTemCode(skuData.getFreightTemCode());
        //商品文件
        rsResourceGoodsDomain.setRsGoodsFileDomainList(getGoodsFile(skuData.getGoodsFileList(), tenantCode));

        // sku
        List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
        // The single SKU repeats the goods' member, classtree and stock fields, so both records
        // point to the same classtree code.
        RsSkuDomain rsSkuDomain= new RsSkuDomain();
        rsSkuDomain.setClasstreeCode(classTreeCode);
        rsSkuDomain.setTenantCode(tenantCode);
        rsSkuDomain.setMemberCode(disChannel.getMemberCcode());
        rsSkuDomain.setMemberName(disChannel.getMemberCname());
        rsSkuDomain.setMemberCcode(disChannel.getMemberCcode());
        rsSkuDomain.setMemberCname(disChannel.getMemberCname());
        rsSkuDomain.setMemberMname(disChannel.getMemberMname());
        rsSkuDomain.setMemberMcode(disChannel.getMemberMcode());
        rsSkuDomain.setClasstreeName(skuData.getClasstreeName().substring(skuData.getClasstreeName().lastIndexOf(",") +1));
        rsSkuDomain.setSkuName(skuData.getSkuName());
        rsSkuDomain.setDataPic(skuData.getDataPic());
        rsSkuDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        rsSkuDomain.setGoodsNum(skuData.getGoodsNum());
        rsSkuDomain.setGoodsSupplynum(skuData.getGoodsNum());
        rsSkuDomain.setGoodsNo(goodsNo);
        rsSkuDomain.setGoodsEocode(goodsNo);
        rsSkuDomain.setSkuEocode(goodsNo);
        rsSkuDomain.setDataState(1);
        rsSkuDomain.setDataOpbillstate(0);
        // Prices are copied from the goods record, which already holds the checked non-null
        // values.
        rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
        rsSkuDomain.setPricesetMakeprice(rsResourceGoodsDomain.getPricesetMakeprice());
        rsSkuDomain.setPricesetAsprice(rsResourceGoodsDomain.getPricesetAsprice());
        rsSkuDomain.setSkuNo(goodsNo);//外部商品编码
        rsSkuDomain.setFreightTemCode(skuData.getFreightTemCode());
        //商品文件
        rsSkuDomain.setRsGoodsFileDomainList(getGoodsFile(skuData.getGoodsFileList(), tenantCode));
        rsSkuDomainList.add(rsSkuDomain);
        rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
        // 规格
        rsResourceGoodsDomain.setRsSpecValueDomainList(makeSpec(rsSkuDomain));

        //数据向dis存进商品
        Map<String,Object> goodsparamMap = new HashMap<String, Object>();
        // The save operation takes a JSON array, so even this single goods record is wrapped in a
        // one-element list.
        List<RsResourceGoodsDomain> goodsList = new ArrayList<RsResourceGoodsDomain>();
        goodsList.add(rsResourceGoodsDomain);
        goodsparamMap.put("goodsList",JsonUtil.buildNormalBinder().toJson(goodsList));
        String resultGoods = null;
        try {
            logger.error(SYS_CODE + ".sendSaveResourceGoodsBatch-----" + tenantCode+"--");
            // Success is decided only by the absence of an exception. The returned string is kept
            // only so the error log can show it.
            resultGoods = (String) getInternalRouter().inInvoke(RESOURCEGOODS_ADD_CODE, goodsparamMap);
            return true;
        }catch (Exception e){
            logger.error(SYS_CODE + ".sendComSaveGoods.e" + tenantCode + "--" + resultGoods,e);
            return false;
        }
    }


    /**
     * Looks up an existing SKU by number for the member and tenant, limited to goods types 60, 61
     * and 62. A blank reply means not found and gives null.
     */
    private RsSkuDomain getSkuBySkuNo(String skuNo, String memberCode,String tenantCode) {

        Map<String, Object> mapP = new HashMap<>();
        mapP.put("skuNo", skuNo);
        mapP.put("memberCode", memberCode);
        // The member code goes into both memberCode and memberCcode, so either filter matches the
        // same member.
        mapP.put("memberCcode", memberCode);
        mapP.put("channelCode", null);
        mapP.put("tenantCode", tenantCode);
        mapP.put("goodsType", "60,61,62");
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        String skuStr = (String) internalRouter.inInvoke(SKU_QUERY_API_CODE, mapP);
        if(StringUtils.isBlank(skuStr)){
            return null;
        }
        // A non-blank reply is parsed into the SKU object that saveSkuIds treats as a duplicate.
        return (RsSkuDomain) JsonUtil.buildNormalBinder().getJsonToObject(skuStr, RsSkuDomain.class);
    }

    /**
     * Builds the spec value for the SKU by finding or creating a spec group for the member and
     * tenant, then a spec named after the SKU name in that group. Returns a one-element list, or
     * null on a null SKU or when a group or spec save returns blank. The method is synchronized,
     * so calls on the same instance cannot both create a group or spec at once.
     */
    public synchronized List<RsSpecValueDomain> makeSpec(RsSkuDomain rsSkuDomain) {

        if(null == rsSkuDomain){
            return null;
        }
        String tenantCode = rsSkuDomain.getTenantCode();
        String memberCode = rsSkuDomain.getMemberCode();
        String memberName = rsSkuDomain.getMemberName();
        String skuName  = rsSkuDomain.getSkuName();

        // Query parameters travel as a JSON string under the key "map"; the inner map is built
        // first and serialized into it.
        Map<String, Object> specGroupMap = new HashMap<>();
        Map<String, Object> specGroupMapStr = new HashMap<>();
        specGroupMapStr.put("memberCode", memberCode);
        specGroupMapStr.put("tenantCode", tenantCode);
        specGroupMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
        RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
        // Only the first group of the member's page is used; later groups are never checked for
        // the spec name.
        SupQueryResult<RsSpecGroup> supQueryResult = sendReSupObject("rs.spec.querySpecGroupPage",specGroupMap,RsSpecGroup.class);
        String specGroupCode;
        // No group exists: a new one is created with the member name as its group name, and its
        // code is whatever the save call returns.
        if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())){
            Map<String, Object> mapStr;
            RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
            rsSpecGroupDomain.setTenantCode(tenantCode);
            rsSpecGroupDomain.setMemberCode(memberCode);
            rsSpecGroupDomain.setMemberName(memberName);
            rsSpecGroupDomain.setSpecGroupName(memberName);// 用户名字作为规格组名
            rsSpecGroupDomain.setTenantCode(tenantCode);
            mapStr = new HashMap<>();
            mapStr.put("rsSpecGroupDomain",JsonUtil.buildNonDefaultBinder().toJson(rsSpecGroupDomain));
            specGroupCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpecGroup", mapStr);
            if(StringUtils.isBlank(specGroupCode)){
                logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpecGroup", "规格组添加失败！！！" + "rsSpecGroupDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
                return null;
            }
            // The same parameter map is reused with the spec name added. The query filters by
            // member, tenant and name, with no group code.
            specGroupMapStr.put("specName",skuName);
            specGroupMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
            SupQueryResult<RsSpec> querySpecPage = sendReSupObject("rs.spec.querySpecPage",specGroupMap,RsSpec.class);
            String specCode = null;
            // An existing spec is used as it is; the create branch adds a spec with default flag
            // "0", followed by a matching option.
            if (null != querySpecPage && !ListUtil.isEmpty(querySpecPage.getList())) {
                specCode =  querySpecPage.getList().get(0).getSpecCode();
            }else{

                Map<String, Object> mapStr1 = new HashMap<>();
                RsSpecDomain rsSpecDomain = new RsSpecDomain();
                rsSpecDomain.setSpecName(skuName);
                rsSpecDomain.setSpecGroupCode(specGroupCode);
                rsSpecDomain.setTenantCode(tenantCode);
                rsSpecDomain.setSpecDefault("0");
                rsSpecDomain.setMemberCode(memberCode);
                rsSpecDomain.setMemberName(memberName);
                mapStr1.put("rsSpecDomain",JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
                specCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpec", mapStr1);
                if(StringUtils.isBlank(specCode)){
                    logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpec", "specCode:" + specCode +",请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                    return null;
                }


                // 规格选项
                Map<String, Object> mapStr2 = new HashMap<>();
                RsSpecOptionDomain specOptionDomain = new RsSpecOptionDomain();
                specOptionDomain.setTenantCode(tenantCode);
                specOptionDomain.setSpecGroupCode(specGroupCode);
                specOptionDomain.setSpecCode(specCode);
                specOptionDomain.setSpecOptionName(skuName);
                specOptionDomain.setMemberCode(memberCode);
                specOptionDomain.setMemberName(memberName);
                mapStr2.put("rsSpecOptionDomain", JsonUtil.buildNonDefaultBinder().toJson(specOptionDomain));
                // A blank option code is only logged; the spec code is still used and the method
                // continues.
                String specOptionCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpecOption", mapStr2);
                if(StringUtils.isBlank(specOptionCode)){
                    logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpec", "specCode:" + specCode +",请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(specOptionDomain));
                }
            }

            // Either branch leaves the value holding the chosen spec code, the group code and the
            // SKU name as spec name.
            rsSpecValueDomain.setSpecCode(specCode);
            rsSpecValueDomain.setSpecGroupCode(specGroupCode);
            rsSpecValueDomain.setSpecName(skuName);
        }else{
            // An existing group is used: its first code becomes the group for the spec lookup
            // below.
            specGroupCode = supQueryResult.getList().get(0).getSpecGroupCode();
            rsSpecValueDomain.setSpecGroupCode(specGroupCode);
            // 查询规格组下，是否有该规格名
            Map<String, Object> querySpecMap = new HashMap<>();
            Map<String, Object> querySpecMapStr = new HashMap<>();
            querySpecMapStr.put("specGroupCode", specGroupCode);
            querySpecMapStr.put("specName", skuName);
            querySpecMapStr.put("memberCode", memberCode);
            querySpecMapStr.put("tenantCode", tenantCode);
            querySpecMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(querySpecMapStr));
            // This lookup, unlike the one in the new-group branch, also filters by the group code.
            SupQueryResult<RsSpec>  supRsSpecQueryResult = sendReSupObject("rs.spec.querySpecPage", querySpecMap, RsSpec.class);
            if (null != supRsSpecQueryResult && !ListUtil.isEmpty(supRsSpecQueryResult.getList())) {
                rsSpecValueDomain.setSpecCode(supRsSpecQueryResult.getList().get(0).getSpecCode());
                rsSpecValueDomain.setSpecGroupCode(specGroupCode);
                rsSpecValueDomain.setSpecName(skuName);
            } else {
                // 规格
                Map<String, Object> mapStr = new HashMap<>();
                RsSpecDomain rsSpecDomain = new RsSpecDomain();
                rsSpecDomain.setSpecName(skuName);
                rsSpecDomain.setSpecGroupCode(specGroupCode);
                rsSpecDomain.setTenantCode(tenantCode);
                rsSpecDomain.setSpecDefault("0");
                rsSpecDomain.setMemberCode(memberCode);
                rsSpecDomain.setMemberName(memberName);
                mapStr.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
                String specCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpec", mapStr);
                // A blank spec code ends the method with null, so saveSkuIds sends no spec values.
                if(StringUtils.isBlank(specCode)){
                    logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpec", "specCode:" + specCode +",请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                    return null;
                }


                // 规格选项
                Map<String, Object> mapStr2 = new HashMap<>();
                RsSpecOptionDomain specOptionDomain = new RsSpecOptionDomain();
                specOptionDomain.setTenantCode(tenantCode);
                specOptionDomain.setSpecGroupCode(specGroupCode);
                specOptionDomain.setSpecCode(specCode);
                specOptionDomain.setSpecOptionName(skuName);
                specOptionDomain.setMemberCode(memberCode);
                specOptionDomain.setMemberName(memberName);
                mapStr2.put("rsSpecOptionDomain", JsonUtil.buildNonDefaultBinder().toJson(specOptionDomain));
                // As in the other branch, a failed option save is logged but does not stop the
                // spec value from being returned.
                String specOptionCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpecOption", mapStr2);
                if(StringUtils.isBlank(specOptionCode)){
                    logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpec", "specOptionCode:" + specOptionCode +",请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(specOptionDomain));
                }

                rsSpecValueDomain.setSpecCode(specCode);
                rsSpecValueDomain.setSpecGroupCode(specGroupCode);
                rsSpecValueDomain.setSpecName(skuName);
            }
        }

        // Both branches end here, with one value holding the spec name as its value and "1" as
        // type and flag.
        List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
        //绑定值
        rsSpecValueDomain.setTenantCode(tenantCode);
        rsSpecValueDomain.setSpecValueValue(rsSpecValueDomain.getSpecName());
        rsSpecValueDomain.setSpecValueType("1");
        rsSpecValueDomain.setSpecValueFlag("1");
        rsSpecValueDomainList.add(rsSpecValueDomain);

        return rsSpecValueDomainList;
    }

    /**
     * 商品文件
     *
     * @return
     */
    public static List<RsGoodsFileDomain> getGoodsFile(List<String> goodsFileList, String tenantCode) {
        // Each URL becomes one file record tagged with the tenant, in list order. An empty list
        // gives an empty list; the list itself must be non-null, since the loop reads it directly.
        List<RsGoodsFileDomain> goodsFilesortDomainList = new ArrayList<RsGoodsFileDomain>();
        for (String goodsFileUrl : goodsFileList) {
            RsGoodsFileDomain rsGoodsFilesortDomain = new RsGoodsFileDomain();
            rsGoodsFilesortDomain.setGoodsFileUrl(goodsFileUrl);
            rsGoodsFilesortDomain.setTenantCode(tenantCode);
            goodsFilesortDomainList.add(rsGoodsFilesortDomain);
        }
        return goodsFilesortDomainList;
    }

    /**
     * 检查本地缓存数据品牌 如果没有则去调dis接口进行判断并存入缓存
     *
     * @param brandName
     * @return
     */
    public static String checkBrandMap(String brandName, String tenantCode) {
        // The whole lookup, remote save and cache insert run under brandlock, so two callers with
        // the same name and tenant cannot both save the brand.
        synchronized (brandlock) {
            // The full brand list is loaded only when the map field has been set to null; the
            // field starts out as an empty map.
            if (null == brandMap) {
                brandMap = getBrandAll(tenantCode);
            }
            // Cached codes are keyed by brand name and tenant, so each tenant keeps its own code.
            String brandKey = brandName + "-" + tenantCode;
            String brandCode = (String) brandMap.get(brandKey);

            // A missing name and a cached blank code are treated the same way. Both go to
            // saveBrand, and whatever it returns, null included, is stored under the name and tenant.
            if (StringUtils.isBlank(brandCode)) {
                if (null != brandName) {
                    brandCode = saveBrand(brandName, tenantCode);
                    brandMap.put(brandKey, brandCode);
                }
            }
            return brandCode;
        }
    }


    /**
     * 判断分类树
     *
     * return分类树
     */
    public static synchronized String checkClasstreeMap(String classtreeName, String classtreeCode, DisChannel disChannel,String pntreeCode) {
        // Both the name path and the code path are required; if either is blank, the caller
        // receives null and rejects the goods.
        if (StringUtils.isBlank(classtreeName) || StringUtils.isBlank(classtreeCode)) {
            return null;
        }
        String tenantCode = disChannel.getTenantCode();
        //从缓存中获取 有则返回本身
        String key = classtreeName + "-" + tenantCode;
        // The cache key joins the full comma-separated name with the channel's tenant, for example
        // "Food,Drinks,Tea-T1". Paths with the same leaf but different parents therefore use
        // separate entries.
        String classTreeCode = SupDisUtil.getRemotMap(inClasstreeCodeRedisKey, key);
        // 三级名称
        String classtreeName3 = classtreeName.substring(classtreeName.lastIndexOf(",") + 1);
        if(StringUtils.isBlank(classTreeCode)){
            // 去用户板查询该三级名称是否存在
            RsClasstree rsClasstree = checkClasstree(classtreeName3, tenantCode);
            // 如果用户板不存在 ， 则添加三级进用户板
            if(null != rsClasstree){
                SupDisUtil.setMap(inClasstreeCodeRedisKey, key, rsClasstree.getClasstreeCode());
                return rsClasstree.getClasstreeCode();
            }
            //添加list
            classTreeCode = saveClasstreeList(classtreeName, classtreeCode, disChannel,pntreeCode);
            // A blank result from saving the path is returned as null and not cached, so a later
            // call tries again.
            if(StringUtils.isBlank(classTreeCode)){
                return null;
            }
            SupDisUtil.setMap(inClasstreeCodeRedisKey, key, classTreeCode);
        }
        return classTreeCode;
    }

    /**
     * 根据分类名称统一赋值一个分类树 code
     *
     * @return
     */
    protected static RsClasstree checkClasstree(String classtreeName, String tenantCode) {
        // Searches classtrees of type "9" in the tenant by exact name and returns the first match,
        // or null when the reply is blank or has no rows.
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("tenantCode", tenantCode);
        map1.put("classtreeType", "9");
        map1.put("classtreeName",classtreeName); // 查询三级
        Map<String, Object> mapP = new HashMap<String, Object>();
        mapP.put("map", JsonUtil.buildNormalBinder().toJson(map1));
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        String classtreeStr = (String) internalRouter.inInvoke(CLASSTREE_QUERY_API_PAGE, mapP);
        if(StringUtils.isBlank(classtreeStr)){
            return null;
        }
        // The rows are written back to JSON and read again as a list of RsClasstree, so each
        // element has that type before the first one is returned.
        QueryResult<RsClasstree> rsClasstreeQueryResult = (QueryResult<RsClasstree>) JsonUtil.buildNormalBinder().getJsonToObject(classtreeStr, QueryResult.class);
        List<RsClasstree> rsClasstreeList = (List<RsClasstree>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(rsClasstreeQueryResult.getList()), RsClasstree.class);
        if (ListUtil.isEmpty(rsClasstreeList)) {
            return null;
        }
        return rsClasstreeList.get(0);
    }

    /**
     * 查询到list直接添加 多个
     *
     * @return
     */
    protected static String saveClasstreeList(String classtreeName, String classtreeCode, DisChannel disChannel,String pntreeCode) {
        // The name path and the code path are split in parallel; position i of each describes one
        // level. When the counts differ, only the shorter count is used.
        String[] split1 = classtreeName.split(",");
        String[] split2 = classtreeCode.split(",");
        // 循环三级 save
        for (int i = 0; i < split1.length && i < split2.length; i++) {
            RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();
            rsClasstreeDomain.setClasstreeName(split1[i]);
            rsClasstreeDomain.setClasstreeCode(split2[i]);
            rsClasstreeDomain.setClasstreeLast("1");
            // Levels are chained by code. For "Food,Drinks,Tea" with "10,20,30": 10 gets parent
            // "-1", 20 gets parent 10, and 30 gets parent 20, last flag "0" and the external
            // pntree code, and 30 is returned. Levels past the third get no parent code and keep
            // last flag "1".
            if (i == 0) {
                rsClasstreeDomain.setClasstreeParentcode("-1");
            } else if (i == 1) {
                rsClasstreeDomain.setClasstreeParentcode(split2[0]);
            } else if (i == 2) {
                rsClasstreeDomain.setClasstreeParentcode(split2[1]);
                rsClasstreeDomain.setClasstreeLast("0");
                rsClasstreeDomain.setPntreeCode(pntreeCode);
            }
            // Each level is saved as type "9" under the channel's tenant and member. The save
            // reply is not checked, so a failed level does not stop the loop.
            rsClasstreeDomain.setClasstreeType("9");
            rsClasstreeDomain.setTenantCode(disChannel.getTenantCode());
            rsClasstreeDomain.setMemberCode(disChannel.getMemberCode());
            rsClasstreeDomain.setMemberName(disChannel.getMemberName());
            Map<String, Object> mapR = new HashMap<>();
            mapR.put("rsClasstreeDomain", JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
            InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
            internalRouter.inInvoke(CLASSTREE_ADD_API_CODE, mapR);
        } 
        // The third code becomes the returned classtree code. Shorter paths return the code of
        // the last level that was sent for saving.
        return split2[Math.min(2, Math.min(split1.length, split2.length) - 1)];
    }

    //获取dis所有品牌信息
    private static Map<String, Object> getBrandAll(String tenantCode) {
        // Loads the tenant's brands in one page query and returns a map from brand name to code.
        // Keys here are plain names, unlike the name-and-tenant keys that checkBrandMap writes.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        Map<String, Object> mapP = new HashMap<String, Object>();
        mapP.put("map", JsonUtil.buildNormalBinder().toJson(map));
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        String brands = (String) internalRouter.inInvoke(BRAND_QUERY_API_CODE, mapP);
        List<RsBrand>  brandList = null;
        try {
            // Any parse failure is caught and ignored, which leaves brandList null and gives the
            // empty map below.
            SupQueryResult<RsBrand> supQueryResult = (SupQueryResult<RsBrand> )JsonUtil.buildNormalBinder().getJsonToObject(brands, SupQueryResult.class);
            // A reply with no rows returns null rather than an empty map.
            if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getRows())){
                return null;
            }
            brandList = (List<RsBrand>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getRows()), RsBrand.class);
        } catch (Exception e) {
        }
        if (ListUtil.isEmpty(brandList)) {
            return new HashMap<String, Object>();
        }
        Map<String, Object> mapRes = new HashMap<String, Object>();
        // If two brands share a name, the later one overwrites the earlier one.
        for (RsBrand rsBrand : brandList) {
            mapRes.put(rsBrand.getBrandName(), rsBrand.getBrandCode());
        }
        return mapRes;
    }

    private static String saveBrand(String brandName, String tenantCode) {
        // Returns null for a blank name or tenant, and checkBrandMap caches that null under the
        // key.
        if (StringUtils.isBlank(brandName) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // 判断dis中是否已经存在具体品牌
        Map<String, Object> mapP = new HashMap<>();
        mapP.put("tenantCode", tenantCode);
        mapP.put("brandName", brandName);
        InternalRouter internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
        // An existing brand with a non-blank code is reused, so the same name is not created twice
        // in a tenant.
        String brandStr = (String) internalRouter.inInvoke(BRAND_GET_API_CODE, mapP);
        RsBrand rsBrand= (RsBrand) JsonUtil.buildNormalBinder().getJsonToObject(brandStr, RsBrand.class);
        if(null != rsBrand && StringUtils.isNotBlank(rsBrand.getBrandCode())){
            return rsBrand.getBrandCode();
        }
        // Otherwise a brand holding only name and tenant is created, and the code returned by the
        // save call is passed back as it is, blank included.
        RsBrandDomain rsBrandDomain = new RsBrandDomain();
        rsBrandDomain.setBrandName(brandName);
        rsBrandDomain.setTenantCode(tenantCode);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
        String brandCode = (String) internalRouter.inInvoke(BRAND_ADD_API_CODE, map1);
        return  brandCode;
    }
}
