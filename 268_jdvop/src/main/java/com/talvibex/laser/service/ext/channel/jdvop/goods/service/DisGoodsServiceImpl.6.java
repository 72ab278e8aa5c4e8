package com.talvibex.laser.service.ext.channel.jdvop.goods.service;

import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSellPrice.GetSellPriceGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.ParamAttributeResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.ParamGroupAttributeGoodsResp;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.RsSpecValueDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.RsPropertiesDomain;
import com.talvibex.laser.service.ext.channel.jdvop.domain.RsSpecDomain;
import com.talvibex.laser.service.ext.channel.jdvop.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.ext.channel.jdvop.model.RsSpec;
import com.talvibex.laser.service.ext.channel.jdvop.model.RsSpecGroup;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisGoodsServiceImpl  extends DisGoodsBaseService {

    private String SYS_CODE = "jdvop.DisGoodsServiceImpl";
    /**
     * Copies JD parameter groups into property values on the goods domain. The list is attached
     * before it is filled, so an existing list is replaced even when every attribute is skipped.
     */
    private void makeProperties(RsResourceGoodsDomain rsResourceGoodsDomain, com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo) {
        if(null==rsResourceGoodsDomain||null==jdVopGoodsInfo){
            return;
        }
        List<ParamGroupAttributeGoodsResp> jdpro=jdVopGoodsInfo.getParamGroupAttrList();
        if(ListUtil.isEmpty(jdpro)){
            return;
        }
        List<RsPropertiesValueDomain> rsPropertiesValueDomainList=new ArrayList<>();
        rsResourceGoodsDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomainList);
        Map<String,String> promap=new HashMap<>();
        for (ParamGroupAttributeGoodsResp paramGroupAttributeGoodsResp : jdpro) {
             List< ParamAttributeResp> attriList=paramGroupAttributeGoodsResp.getParamAttributeList();
            if(ListUtil.isEmpty(attriList)){
                continue;
            }
            for (ParamAttributeResp paramAttributeResp : attriList) {
                List<String[]> vlist=paramAttributeResp.getParamAttrValList();
                if(ListUtil.isEmpty(vlist)){
                    continue;
                }
                //取属性编码，取不到则跳过
                String propertiesCode=saveProperties(promap,paramAttributeResp,rsResourceGoodsDomain.getTenantCode(), rsResourceGoodsDomain.getPntreeCode());
                if(StringUtils.isBlank(propertiesCode)){
                    continue;
                }
                for (String[] strings : vlist) {
                    RsPropertiesValueDomain rsPropertiesValueDomain=new RsPropertiesValueDomain();
                    rsPropertiesValueDomain.setPropertiesCode(propertiesCode);
                    rsPropertiesValueDomain.setPropertiesName(paramAttributeResp.getParamAttrName());
                    // Each entry of the value list becomes one property value, so one attribute
                    // can yield several rows.
                    rsPropertiesValueDomain.setPropertiesValueType("1");
                    //取第一值
                    rsPropertiesValueDomain.setPropertiesValueValue(strings[0]);
                    rsPropertiesValueDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
                    rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
                }
            }
        }

    }

    /**
     * 按属性名称取属性编码，库中没有则新建
     * @param promap
     * @param paramAttributeResp
     * @param tenantCode
     * @param pntreeCode
     * @return
     */
    private String saveProperties(Map<String, String> promap, ParamAttributeResp paramAttributeResp, String tenantCode,String pntreeCode) {
        String propertiesName=paramAttributeResp.getParamAttrName();
        if(StringUtils.isBlank(propertiesName)){
            return null;
        }
        String propertiesCode=promap.get(propertiesName);
        if(StringUtils.isNotBlank(propertiesCode)){
            //从缓存中取
            return  propertiesCode;
        }
        Map<String,Object> specGroupMap=new HashMap<>();
        Map<String,Object> specGroupMapStr=new HashMap<>();
        specGroupMapStr.put("propertiesName",propertiesName);
        specGroupMapStr.put("tenantCode",tenantCode);
        specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
        SupQueryResult<RsPropertiesDomain> supQueryResult=sendReSupObject("rs.properties.queryPropertiesPage",specGroupMap, RsPropertiesDomain.class);
        if(null!=supQueryResult&& !ListUtil.isEmpty(supQueryResult.getList())){
            //先从库中取数据，取不到创建，取到了取第一条
            propertiesCode=supQueryResult.getList().get(0).getPropertiesCode();
        }else{
            RsPropertiesDomain rsPropertiesDomain=new RsPropertiesDomain();
            rsPropertiesDomain.setTenantCode(tenantCode);
            rsPropertiesDomain.setPntreeCode(pntreeCode);
            // New properties are created under the goods' category tree code, while the lookup
            // above filters only by name and tenant.
            rsPropertiesDomain.setPropertiesType("1");
            rsPropertiesDomain.setPropertiesName(propertiesName);
            Map<String,Object> paramMap=new HashMap<>();
            paramMap.put("rsPropertiesDomain", JsonUtil.buildNormalBinder().toJson(rsPropertiesDomain));
            propertiesCode = internalInvoke("rs.properties.saveProperties", paramMap);
            if(StringUtils.isBlank(propertiesCode)){
                logger.error(SYS_CODE+".saveProperties.propertiesCode");
                return null;
            }
        }
        return propertiesCode;
    }


    /**
     * Gives the goods exactly one spec value named after the SKU. The spec group for the category
     * is reused or created, then its first spec is reused or a default spec is created.
     */
    private void makeSpec(RsResourceGoodsDomain rsResourceGoodsDomain, RsSkuDomain rsSkuDomain) {
        if(null==rsResourceGoodsDomain||null==rsSkuDomain){
            return;
        }
        String tenantCode=rsResourceGoodsDomain.getTenantCode();
        Map<String,Object> specGroupMap=new HashMap<>();
        Map<String,Object> specGroupMapStr=new HashMap<>();
        specGroupMapStr.put("pntreeCode",rsResourceGoodsDomain.getPntreeCode());
        specGroupMapStr.put("tenantCode",tenantCode);
        specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
        RsSpecValueDomain rsSpecValueDomain=new RsSpecValueDomain();
        SupQueryResult<RsSpecGroup> supQueryResult=sendReSupObject("rs.spec.querySpecGroupPage",specGroupMap, RsSpecGroup.class);
        // When a group exists for the category, its first spec is reused and its own name is
        // ignored. The spec value still takes the SKU name.
        if(null!=supQueryResult&& !ListUtil.isEmpty(supQueryResult.getList())){
            RsSpecGroup rsSpecGroup=supQueryResult.getList().get(0);
            rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
            Map<String,Object> querySpecMap=new HashMap<>();
            Map<String,Object> querySpecMapStr=new HashMap<>();
            querySpecMapStr.put("specGroupCode",rsSpecGroup.getSpecGroupCode());
            querySpecMapStr.put("tenantCode",tenantCode);
            querySpecMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(querySpecMapStr));
            SupQueryResult<RsSpec> supRsSpecQueryResult=sendReSupObject("rs.spec.querySpecPage",querySpecMap, RsSpec.class);
            if(null!=supRsSpecQueryResult&& !ListUtil.isEmpty(supRsSpecQueryResult.getList())){
                rsSpecValueDomain.setSpecCode(supRsSpecQueryResult.getList().get(0).getSpecCode());
                rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
                rsSpecValueDomain.setSpecName(rsSkuDomain.getSkuName());
            }else{
                //为空后创建默认规格
                Map<String,Object> mapStr=new HashMap<>();
                RsSpecDomain rsSpecDomain=new RsSpecDomain();
                rsSpecDomain.setSpecName(rsSkuDomain.getSkuName());
                rsSpecDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
                // A spec created here is flagged as the default for its group.
                rsSpecDomain.setSpecDefault("1");
                rsSpecDomain.setTenantCode(tenantCode);
                mapStr.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
                String specCode=(String) getInternalRouter().inInvoke("rs.spec.saveSpec",mapStr);
                if(StringUtils.isBlank(specCode)){
                    logger.error(SYS_CODE+".makeSpec.checkGoods.saveSpec","specCode:"+specCode+",请求参数rsSpecDomain:"+JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                    // If creating the spec fails, the method returns without setting any spec
                    // value list on the goods.
                    return;
                }
                rsSpecValueDomain.setSpecCode(specCode);
                rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
                rsSpecValueDomain.setSpecName(rsSkuDomain.getSkuName());
            }
        }else{
            //为空后创建
            Map<String,Object> mapStr=new HashMap<>();
            RsSpecGroupDomain rsSpecGroupDomain=new RsSpecGroupDomain();
            rsSpecGroupDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
            // A new group is named after the category, using pntreeName.
            rsSpecGroupDomain.setSpecGroupName(rsResourceGoodsDomain.getPntreeName());
            rsSpecGroupDomain.setTenantCode(tenantCode);
            mapStr.put("rsSpecGroupDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecGroupDomain));
          String specGroupCode=(String) getInternalRouter().inInvoke("rs.spec.saveSpecGroup",mapStr);
          if(StringUtils.isBlank(specGroupCode)){
          logger.error(SYS_CODE+".makeSpec.checkGoods.saveSpecGroup","规格组添加失败！！！rsSpecGroupDomain:"+JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
          return;
            }
            RsSpecDomain rsSpecDomain=new RsSpecDomain();
            rsSpecDomain.setSpecName(rsSkuDomain.getSkuName());
            rsSpecDomain.setSpecGroupCode(specGroupCode);
            rsSpecDomain.setSpecDefault("1");
            rsSpecDomain.setTenantCode(tenantCode);
            // The same parameter map is reused, so the saveSpec call also carries the
            // rsSpecGroupDomain entry.
            mapStr.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
            String specCode=(String) getInternalRouter().inInvoke("rs.spec.saveSpec",mapStr);
            if(StringUtils.isBlank(specCode)){
                logger.error(SYS_CODE+".makeSpec.checkGoods.saveSpec","specCode:"+specCode+",请求参数rsSpecDomain:"+JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                return;
            }
            rsSpecValueDomain.setSpecCode(specCode);
            rsSpecValueDomain.setSpecGroupCode(specGroupCode);
            rsSpecValueDomain.setSpecName(rsSkuDomain.getSkuName());
        }
        List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
        rsSpecValueDomain.setTenantCode(tenantCode);
        // The value text copies the spec name, which is the SKU name on every path that reaches
        // here.
        rsSpecValueDomain.setSpecValueValue(rsSpecValueDomain.getSpecName());
        rsSpecValueDomain.setSpecValueType("1");
        rsSpecValueDomain.setSpecValueFlag("1");
        rsSpecValueDomainList.add(rsSpecValueDomain);
        // Replaces any spec value list already on the goods with this single entry.
        rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
    }

    /**
     * Fills the four preset prices from the JD sale-price quote. Only quote entries whose skuId
     * matches the goods info are applied; the others are logged and skipped.
     */
    private void makePrice(com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo, JdClient client, RsSkuDomain rsSkuDomain) {
        if(null==client||null==rsSkuDomain){
            return;
        }
        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client, rsSkuDomain.getSkuNo());
        if (ListUtil.isEmpty(jdVopSellPriceInfo)) {
            //报价为空则返回
            logger.error(SYS_CODE + ".sendComSaveGoods.jdVopSellPriceInfo", rsSkuDomain.getSkuNo());
            return;
        }
        // The computed base price can be null here, and it is written into nprice as is.
        BigDecimal bigDecimal = makePrice(jdVopSellPriceInfo, client, rsSkuDomain.getSkuNo());
        for (GetSellPriceGoodsResp getSellPriceGoodsResp : jdVopSellPriceInfo) {
            if (jdVopGoodsInfo.getSkuId() != getSellPriceGoodsResp.getSkuId()) {
                logger.error(SYS_CODE + ".sendComSaveGoods.getSellPriceGoodsResp", jdVopGoodsInfo.getSkuId());
                continue;
            }
            rsSkuDomain.setPricesetNprice(bigDecimal);
            rsSkuDomain.setPricesetPrefprice(getSellPriceGoodsResp.getSalePrice());
            rsSkuDomain.setPricesetMakeprice(getSellPriceGoodsResp.getJdPrice());
            rsSkuDomain.setPricesetAsprice(getSellPriceGoodsResp.getSalePrice());
        }
    }

    /**
     * A cached tenant price setting, when present, takes priority over the JD quote. Its jdPrice
     * and salePrice fill the prices directly, and makeprice is set to zero.
     */
    private void makeNPriceByJdPrice(com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo, JdClient client, RsSkuDomain rsSkuDomain) {
        //有缓存的定价设置时直接按设置取价
        String value=SupDisUtil.getMap("DdFalgSetting-key",rsSkuDomain.getTenantCode().concat("-").concat("jdVopSellPriceInfo").concat("-").concat("jdVopSellPriceInfo"));
        if(StringUtils.isNotBlank(value)){
            Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(value, String.class, String.class);
            // The cached JSON must hold jdPrice and salePrice, otherwise get returns null and
            // toString throws.
            rsSkuDomain.setPricesetNprice(new BigDecimal(jsonToMap.get("jdPrice").toString()));
            rsSkuDomain.setPricesetPrefprice(new BigDecimal(jsonToMap.get("salePrice").toString()));
            rsSkuDomain.setPricesetMakeprice(new BigDecimal(0));
            rsSkuDomain.setPricesetAsprice(new BigDecimal(jsonToMap.get("salePrice").toString()));
            return;
        }

        if(null==client||null==rsSkuDomain){
            return;
        }
        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client, rsSkuDomain.getSkuNo());
        if (ListUtil.isEmpty(jdVopSellPriceInfo)) {
            //报价为空则返回
            logger.error(SYS_CODE + ".sendComSaveGoods.jdVopSellPriceInfo", rsSkuDomain.getSkuNo());
            return;
        }
        BigDecimal bigDecimal = makePrice(jdVopSellPriceInfo, client, rsSkuDomain.getSkuNo());
        // When the computed base price is null the SKU is left unchanged instead of being given a
        // null nprice.
        if (null==bigDecimal) {
            logger.error(SYS_CODE + ".synJdVopPrice.makePrice", rsSkuDomain.getSkuNo());
            return;
        }
        for (GetSellPriceGoodsResp getSellPriceGoodsResp : jdVopSellPriceInfo) {
            if (jdVopGoodsInfo.getSkuId() != getSellPriceGoodsResp.getSkuId()) {
                logger.error(SYS_CODE + ".sendComSaveGoods.getSellPriceGoodsResp", jdVopGoodsInfo.getSkuId());
                continue;
            }
            rsSkuDomain.setPricesetNprice(bigDecimal);
            rsSkuDomain.setPricesetPrefprice(getSellPriceGoodsResp.getSalePrice());
            //进货价格
            rsSkuDomain.setPricesetMakeprice(new BigDecimal(0));
            rsSkuDomain.setPricesetAsprice(getSellPriceGoodsResp.getSalePrice());
        }
    }
    /**
     * Prices the SKU from the JD quote and then converts it to a points price. On a missing points
     * configuration or a null from makePriceCrm, all four preset prices are set to null before
     * returning, so the SKU never keeps a half-converted price.
     */
    private void makePriceEx(com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo, JdClient client, RsSkuDomain rsSkuDomain) {
        if(null==client||null==rsSkuDomain){
            return;
        }
        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client, rsSkuDomain.getSkuNo());
        if (ListUtil.isEmpty(jdVopSellPriceInfo)) {
            //报价为空则返回
            logger.error(SYS_CODE + ".makePriceEx.jdVopSellPriceInfo", rsSkuDomain.getSkuNo());
            return;
        }
        BigDecimal bigDecimal = makePrice(jdVopSellPriceInfo, client, rsSkuDomain.getSkuNo());
        if (null==bigDecimal) {
            logger.error(SYS_CODE + ".synJdVopPrice.makePrice", rsSkuDomain.getSkuNo());
            return;
        }
        for (GetSellPriceGoodsResp getSellPriceGoodsResp : jdVopSellPriceInfo) {
            if (jdVopGoodsInfo.getSkuId() != getSellPriceGoodsResp.getSkuId()) {
                logger.error(SYS_CODE + ".makePriceEx.getSellPriceGoodsResp", jdVopGoodsInfo.getSkuId());
                continue;
            }
            rsSkuDomain.setPricesetNprice(bigDecimal);
            rsSkuDomain.setPricesetPrefprice(getSellPriceGoodsResp.getSalePrice());
            rsSkuDomain.setPricesetMakeprice(getSellPriceGoodsResp.getJdPrice());
            rsSkuDomain.setPricesetAsprice(getSellPriceGoodsResp.getSalePrice());
            //进行积分解析定价
            Map<String, Object> map=getupmPoints(rsSkuDomain.getMemberCcode(),rsSkuDomain.getTenantCode());
            if (MapUtil.isEmpty(map)) {
                logger.error(SYS_CODE + ".makePriceEx.getupmPoints", null);
                rsSkuDomain.setPricesetNprice(null);
                rsSkuDomain.setPricesetPrefprice(null);
                rsSkuDomain.setPricesetMakeprice(null);
                rsSkuDomain.setPricesetAsprice(null);
                return;
            }
            // The configuration map must contain pointsRemark, pointsLimit and pointsRatio as
            // numeric text. A missing key throws NullPointerException, and non-numeric text throws
            // NumberFormatException.
            String pointsRemark=map.get("pointsRemark").toString();
            String pointsLimit=map.get("pointsLimit").toString();
            String pointsRatio=map.get("pointsRatio").toString();
            BigDecimal nprice=new BigDecimal(pointsRemark);
            BigDecimal limit=new BigDecimal(pointsLimit);
            BigDecimal ratio=new BigDecimal(pointsRatio);
            // The price arguments are the values set just above: asprice is the JD sale price and
            // makeprice is the JD price.
            BigDecimal bigDecimals= makePriceCrm(rsSkuDomain.getPricesetAsprice(),rsSkuDomain.getPricesetMakeprice(),rsSkuDomain.getPricesetRefrice(),nprice,limit,ratio,"00");
            if(null==bigDecimals){
                logger.error(SYS_CODE + ".makePriceEx.makePriceCrm", null);
                rsSkuDomain.setPricesetNprice(null);
                rsSkuDomain.setPricesetPrefprice(null);
                rsSkuDomain.setPricesetMakeprice(null);
                rsSkuDomain.setPricesetAsprice(null);
                return;
            }
            // After conversion the points price sits in prefprice and the quoted price moves to
            // baseprice. nprice is set to zero, so baseprice must be read before nprice is reset.
            rsSkuDomain.setPricesetPrefprice(bigDecimals);
            rsSkuDomain.setPricesetBaseprice(rsSkuDomain.getPricesetNprice());
            rsSkuDomain.setPricesetNprice(BigDecimal.ZERO);
        }
    }

    /**
     * Turns a SKU's sale price into a points price rounded up to a multiple of ten. It returns
     * null if any of the three input prices is null, or if the result equals pricesetRefrice, so
     * callers treat null as "no new price". Example: asprice 100 times nprice 1.2 gives 120; with
     * makeprice 110 the larger value, 120, is kept; dividing by ratio 0.5 gives 240.00, then 24.00
     * tens, rounded up to 24, so the result is 240.
     */
    public BigDecimal makePriceCrm(BigDecimal pricesetAsprice, BigDecimal pricesetMakeprice, BigDecimal pricesetRefrice, BigDecimal nprice, BigDecimal pointsLimit,BigDecimal pointsRatio,String goodsPro) {
        if(null==pricesetAsprice||null==pricesetMakeprice||null==pricesetRefrice){
            return null;
        }
        //乘以会员价格倍率
        BigDecimal asprice=pricesetAsprice.multiply(nprice);
        //比较asprice与进货价的大小
        BigDecimal pricesetNprice = asprice.compareTo(pricesetMakeprice)>0?asprice:pricesetMakeprice;
        BigDecimal divide=null;
        BigDecimal ten=new BigDecimal(10);
        // Only goodsPro "41" divides by pointsLimit. Every other code, including the "00" passed
        // by makePriceEx, divides by pointsRatio. A zero divisor throws ArithmeticException.
        if("41".equals(goodsPro)){
            divide=pricesetNprice.divide(pointsLimit,2,BigDecimal.ROUND_UP);
        }else{
            divide=pricesetNprice.divide(pointsRatio,2,BigDecimal.ROUND_UP);
        }
        //按十取整
        BigDecimal bigDecimal=divide.divide(ten,2,BigDecimal.ROUND_UP).setScale(0,BigDecimal.ROUND_UP);
        BigDecimal multiply=bigDecimal.multiply(ten);
        // A result equal to the stored reference price yields null, which makePriceEx reads as a
        // failure and uses to clear all prices.
        if(pricesetRefrice.compareTo(multiply)!=0){
            return multiply;
        }
        return null;
    }


    /**
     * Builds the cache key from the literal "null" text, because a null reference concatenated
     * into a String prints as "null". Member-level keys start with "1-" and tenant-wide keys start
     * with "0-all-".
     */
    public Map<String, Object> getupmPoints(String memberMcode,String tenantCode) {
        String upmPointskey="1-"+memberMcode+"-"+null+"-"+tenantCode;
     Map<String, Object> UpmPointsReDomain = DisUtil.getMapJson("UpmPoints-type",upmPointskey, Map.class);
        if (MapUtil.isEmpty(UpmPointsReDomain)) {
            //会员没有配置时取租户通用配置
            upmPointskey = "0-all-" + null + "-" + tenantCode;
            UpmPointsReDomain = DisUtil.getMapJson("UpmPoints-type",upmPointskey, Map.class);
        }
        return UpmPointsReDomain;
    }


}
