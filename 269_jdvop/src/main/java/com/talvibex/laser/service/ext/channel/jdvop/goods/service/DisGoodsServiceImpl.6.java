package com.talvibex.laser.service.ext.channel.jdvop.goods.service;

import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSellPrice.GetSellPriceGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.RsSpecValueDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.EditSkuDomain;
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

public class DisGoodsServiceImpl extends DisGoodsBaseService {

    private String SYS_CODE = "jdvop.DisGoodsServiceImpl";

    /**
     * Attaches exactly one spec value, named after the SKU, to the goods. If the group or spec
     * lookups return nothing, it first creates a spec group and/or a default spec. Any failed save
     * returns early and leaves the goods' spec value list untouched.
     */
    private void makeSpec(RsResourceGoodsDomain rsResourceGoodsDomain, RsSkuDomain rsSkuDomain) {
        if(null == rsResourceGoodsDomain || null == rsSkuDomain){
            return;
        }

        String tenantCode = rsResourceGoodsDomain.getTenantCode();

        // 查询规格组
        Map<String, Object> specGroupMap = new HashMap<>();
        Map<String, Object> specGroupMapStr = new HashMap<>();
        specGroupMapStr.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
        specGroupMapStr.put("tenantCode", tenantCode);
        specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));

        RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();

        SupQueryResult<RsSpecGroup> supQueryResult = sendReSupObject("rs.spec.querySpecGroupPage", specGroupMap, RsSpecGroup.class);
        if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
            // Only the first spec group found for this category and tenant is used.
            RsSpecGroup rsSpecGroup = supQueryResult.getList().get(0);
            // 查询规格
            rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
            Map<String, Object> querySpecMap = new HashMap<>();
            Map<String, Object> querySpecMapStr = new HashMap<>();
            querySpecMapStr.put("specGroupCode", rsSpecGroup.getSpecGroupCode());
            querySpecMapStr.put("tenantCode", tenantCode);
            querySpecMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(querySpecMapStr));
            SupQueryResult<RsSpec> supRsSpecQueryResult = sendReSupObject("rs.spec.querySpecPage", querySpecMap, RsSpec.class);
            if (null != supRsSpecQueryResult && !ListUtil.isEmpty(supRsSpecQueryResult.getList())) {
                // Only the first spec of the group is used; the spec name is always set to the
                // fixed "规格".
                rsSpecValueDomain.setSpecCode(supRsSpecQueryResult.getList().get(0).getSpecCode());
                rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
                rsSpecValueDomain.setSpecName("规格");
            } else {
                Map<String, Object> mapStr = new HashMap<>();
                // 新增默认规格
                RsSpecDomain rsSpecDomain = new RsSpecDomain();
                rsSpecDomain.setSpecName("规格");
                rsSpecDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
                rsSpecDomain.setSpecDefault("1");
                rsSpecDomain.setTenantCode(tenantCode);
                mapStr.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
                // The returned value is taken as the new spec code; a blank value means the save
                // failed.
                String specCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpec", mapStr);
                if (StringUtils.isBlank(specCode)) {
                    logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpec", "specCode:" + specCode + ",请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                    return;
                }
                rsSpecValueDomain.setSpecCode(specCode);
                rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
                rsSpecValueDomain.setSpecName("规格");
            }
        } else {
            Map<String, Object> mapStr = new HashMap<>();
            // 新增规格组
            RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
            rsSpecGroupDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
            rsSpecGroupDomain.setSpecGroupName(rsResourceGoodsDomain.getPntreeName());
            rsSpecGroupDomain.setTenantCode(tenantCode);
            mapStr.put("rsSpecGroupDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecGroupDomain));
            // The new group is named after the category. Its returned code is needed before the
            // default spec can be created under it, so these two saves must stay in this order.
            String specGroupCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpecGroup", mapStr);
            if (StringUtils.isBlank(specGroupCode)) {
                logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpecGroup", "规格组添加失败！！！rsSpecGroupDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
                return;
            }
            // 新增默认规格
            RsSpecDomain rsSpecDomain = new RsSpecDomain();
            rsSpecDomain.setSpecName("规格");
            rsSpecDomain.setSpecGroupCode(specGroupCode);
            rsSpecDomain.setSpecDefault("1");
            rsSpecDomain.setTenantCode(tenantCode);
            // mapStr still holds the rsSpecGroupDomain entry here, so the spec save receives both
            // entries.
            mapStr.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
            String specCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpec", mapStr);
            if (StringUtils.isBlank(specCode)) {
                logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpec", "specCode:" + specCode + ",请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                return;
            }
            rsSpecValueDomain.setSpecCode(specCode);
            rsSpecValueDomain.setSpecGroupCode(specGroupCode);
            rsSpecValueDomain.setSpecName("规格");
        }

        List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
        rsSpecValueDomain.setTenantCode(tenantCode);
        rsSpecValueDomain.setSpecValueValue(rsSkuDomain.getSkuName());
        // Type and flag "1" are fixed for every generated spec value. The list is replaced, not
        // appended to, so any earlier spec values on the goods are dropped.
        rsSpecValueDomain.setSpecValueType("1");
        rsSpecValueDomain.setSpecValueFlag("1");
        rsSpecValueDomainList.add(rsSpecValueDomain);
        rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
    }

    public static String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode, String appmanageIcode) {
        // Returns null, with no cache lookup, when the tenant, type or code is blank.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // The field has the shape tenant-typeIcode-codeIcode. For example, "T1", "A", "B" and "X"
        // give "T1-AX-BX". A null appmanageIcode is appended as the text "null", and it is not
        // checked for blank like the other three arguments.
        String field = tenantCode.concat("-").concat(flagSettingType+appmanageIcode).concat("-").concat(flagSettingCode+appmanageIcode);
        String value = SupDisUtil.getMap("DdFalgSetting-key",field);
        return value;
    }

    private void makePrice(GetSkuPoolInfoGoodsResp jdVopGoodsInfo, JdClient client, RsSkuDomain rsSkuDomain) {
        // jdVopGoodsInfo is not null-checked, yet its skuId is read for every price entry.
        if(null == client || null == rsSkuDomain){
            return;
        }
        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client, rsSkuDomain.getSkuNo());
        // With no sell price returned, all price fields are left as they were.
        if (ListUtil.isEmpty(jdVopSellPriceInfo)) {
            logger.error(SYS_CODE + ".makePriceEx.jdVopSellPriceInfo", rsSkuDomain.getSkuNo());
            return;
        }

        for (GetSellPriceGoodsResp getSellPriceGoodsResp : jdVopSellPriceInfo) {
            // Only price entries whose skuId matches the goods entry are applied; others are
            // logged and skipped. The loop does not stop at a match, so a later matching entry
            // overwrites the fields set by an earlier one.
            if (jdVopGoodsInfo.getSkuId() != getSellPriceGoodsResp.getSkuId()) {
                logger.error(SYS_CODE + ".makePriceEx.getSellPriceGoodsResp", jdVopGoodsInfo.getSkuId());
                continue;
            }
            rsSkuDomain.setPricesetNprice(getSellPriceGoodsResp.getJdPrice());      //京东价
            rsSkuDomain.setPricesetPrefprice(getSellPriceGoodsResp.getSalePrice()); //市场价
            // The cost price is taken from the JD price, and the supply price from the sale price.
            rsSkuDomain.setPricesetMakeprice(getSellPriceGoodsResp.getJdPrice());   //成本价=京东售价
            rsSkuDomain.setPricesetAsprice(getSellPriceGoodsResp.getSalePrice());   //供货价
            rsSkuDomain.setPricesetBaseprice(rsSkuDomain.getPricesetAsprice());
            Map<String, Object> map = getupmPoints(rsSkuDomain.getMemberCcode(), rsSkuDomain.getTenantCode());
            if (MapUtil.isEmpty(map)) {
                logger.error(SYS_CODE + ".makePriceEx.getupmPoints", null);
                rsSkuDomain.setPricesetNprice(null);
                rsSkuDomain.setPricesetPrefprice(null);
                rsSkuDomain.setPricesetMakeprice(null);
                rsSkuDomain.setPricesetAsprice(null);
                // The supply price was just cleared, so this sets the base price to null as well,
                // leaving every price field empty for this SKU.
                rsSkuDomain.setPricesetBaseprice(rsSkuDomain.getPricesetAsprice());
                return;
            }
            // The points rule map must hold pointsRemark, pointsLimit and pointsRatio. A missing
            // key makes toString throw NullPointerException, and a non-numeric value makes the
            // BigDecimal constructor throw NumberFormatException.
            String pointsRemark = map.get("pointsRemark").toString();
            String pointsLimit = map.get("pointsLimit").toString();
            String pointsRatio = map.get("pointsRatio").toString();
            BigDecimal nprice = new BigDecimal(pointsRemark);
            BigDecimal limit = new BigDecimal(pointsLimit);
            BigDecimal ratio = new BigDecimal(pointsRatio);
            //一口价
            BigDecimal pricesetNprice = makePricesetNprice(rsSkuDomain.getPricesetAsprice(), rsSkuDomain.getPricesetMakeprice(), rsSkuDomain.getPricesetRefrice(), nprice, limit, ratio, "00");
            rsSkuDomain.setPricesetNprice(pricesetNprice);
            // The points value is computed from the one-off price that was just stored, not from
            // the JD price.
            BigDecimal bigDecimal = makePriceCrm(rsSkuDomain.getPricesetAsprice(), rsSkuDomain.getPricesetMakeprice(), rsSkuDomain.getPricesetRefrice(), pricesetNprice, limit, ratio, "00");
            // A null result only happens when the supply or cost price from JD is missing. In that
            // case every price field is cleared, as in the missing-rule path.
            if (null == bigDecimal) {
                logger.error(SYS_CODE + ".makePriceEx.makePriceCrm", null);
                rsSkuDomain.setPricesetNprice(null);
                rsSkuDomain.setPricesetPrefprice(null);
                rsSkuDomain.setPricesetMakeprice(null);
                rsSkuDomain.setPricesetAsprice(null);
                rsSkuDomain.setPricesetBaseprice(rsSkuDomain.getPricesetAsprice());
                return;
            }
            rsSkuDomain.setPricesetRefrice(bigDecimal); //会员价
            // Final layout on success: the base price holds the one-off price, the member price
            // holds the points value, and the one-off price field is zeroed. This order matters
            // because the base price must be read from the one-off price before that field is
            // overwritten with ZERO.
            rsSkuDomain.setPricesetBaseprice(rsSkuDomain.getPricesetNprice());
            rsSkuDomain.setPricesetNprice(BigDecimal.ZERO);
        }

    }

    //一口价计算
    public BigDecimal makePricesetNprice(BigDecimal pricesetAsprice, BigDecimal pricesetMakeprice, BigDecimal pricesetRefrice, BigDecimal nprice, BigDecimal pointsLimit, BigDecimal pointsRatio, String goodsPro) {
        if (null == pricesetAsprice || null == pricesetMakeprice) {
            logger.error(SYS_CODE + ".makePriceCrm.pricesetAsprice:" + pricesetAsprice + "--pricesetMakeprice:" + pricesetMakeprice, null);
            return null;
        }
        //一口价 = 供货价*系数
        BigDecimal asprice = pricesetAsprice.multiply(nprice);
        //一口价 = MAX（一口价，成本价）
        BigDecimal pricesetNprice = asprice.compareTo(pricesetMakeprice) > 0 ? asprice : pricesetMakeprice;
        return pricesetNprice;
    }

    //积分计算：一口价按比例换算后向上取整到十位
    public BigDecimal makePriceCrm(BigDecimal pricesetAsprice, BigDecimal pricesetMakeprice, BigDecimal pricesetRefrice, BigDecimal pricesetNprice, BigDecimal pointsLimit, BigDecimal pointsRatio, String goodsPro) {
        if (null == pricesetAsprice || null == pricesetMakeprice) {
            logger.error(SYS_CODE + ".makePriceCrm.pricesetAsprice:" + pricesetAsprice + "--pricesetMakeprice:" + pricesetMakeprice, null);
            return null;
        }
        BigDecimal divide = null;
        BigDecimal ten = new BigDecimal(10);
        if ("41".equals(goodsPro)) {
            // Goods type "41" divides by the points limit instead of the ratio. The callers here
            // always pass "00", so they always use the ratio. A zero divisor throws
            // ArithmeticException.
            divide = pricesetNprice.divide(pointsLimit, 4, BigDecimal.ROUND_UP);
        } else {
            divide = pricesetNprice.divide(pointsRatio, 4, BigDecimal.ROUND_UP);
        }
        // Points are the one-off price divided by the ratio, then rounded up to the next multiple
        // of ten. For example, 123.45 / 1 = 123.4500, then / 10 = 12.3450, which rounds up to 13,
        // and 13 × 10 = 130. An exact 120 / 1 stays at 120.
        BigDecimal bigDecimal = divide.divide(ten, 4, BigDecimal.ROUND_UP).setScale(0, BigDecimal.ROUND_UP);
        BigDecimal multiply = bigDecimal.multiply(ten);
        return multiply;
    }

    //查询积分规则
    public Map<String, Object> getupmPoints(String memberMcode, String tenantCode) {
        //优先级 当前会员》所有会员
        //查询当前站点会员
        String upmPointskey = "1-" + memberMcode + "-" + null + "-" + tenantCode;
        Map<String, Object> UpmPointsReDomain = (Map<String, Object>) DisUtil.getMapJson("UpmPoints-type", upmPointskey, Map.class);
        if (MapUtil.isEmpty(UpmPointsReDomain)) {
            //查询站点所有会员
            upmPointskey = "0-all-" + null + "-" + tenantCode;
            UpmPointsReDomain = (Map<String, Object>) DisUtil.getMapJson("UpmPoints-type", upmPointskey, Map.class);
        }
        // This returns null or an empty map when neither key is cached. The callers treat that
        // case as a pricing failure.
        return UpmPointsReDomain;
    }

    /**
     * Same pricing flow as the RsSkuDomain overload, applied to an EditSkuDomain so that edits get
     * identical price and points values.
     */
    private void makePrice(GetSkuPoolInfoGoodsResp jdVopGoodsInfo, JdClient client, EditSkuDomain rsSkuDomain) {
        if(null == client || null == rsSkuDomain){
            return;
        }
        List<GetSellPriceGoodsResp> jdVopSellPriceInfo = getJdVopSellPrice(client, rsSkuDomain.getSkuNo());
        if (ListUtil.isEmpty(jdVopSellPriceInfo)) {
            logger.error(SYS_CODE + ".makePriceEx.jdVopSellPriceInfo", rsSkuDomain.getSkuNo());
            return;
        }

        for (GetSellPriceGoodsResp getSellPriceGoodsResp : jdVopSellPriceInfo) {
            if (jdVopGoodsInfo.getSkuId() != getSellPriceGoodsResp.getSkuId()) {
                logger.error(SYS_CODE + ".makePriceEx.getSellPriceGoodsResp", jdVopGoodsInfo.getSkuId());
                continue;
            }
            rsSkuDomain.setPricesetNprice(getSellPriceGoodsResp.getJdPrice());      //京东价
            rsSkuDomain.setPricesetPrefprice(getSellPriceGoodsResp.getSalePrice()); //市场价
            rsSkuDomain.setPricesetMakeprice(getSellPriceGoodsResp.getJdPrice());   //成本价=京东售价
            rsSkuDomain.setPricesetAsprice(getSellPriceGoodsResp.getSalePrice());
            rsSkuDomain.setPricesetBaseprice(rsSkuDomain.getPricesetAsprice());
            Map<String, Object> map = getupmPoints(rsSkuDomain.getMemberCcode(), rsSkuDomain.getTenantCode());
            if (MapUtil.isEmpty(map)) {
                logger.error(SYS_CODE + ".makePriceEx.getupmPoints", null);
                rsSkuDomain.setPricesetNprice(null);
                rsSkuDomain.setPricesetPrefprice(null);
                rsSkuDomain.setPricesetMakeprice(null);
                rsSkuDomain.setPricesetAsprice(null);
                rsSkuDomain.setPricesetBaseprice(rsSkuDomain.getPricesetAsprice());
                return;
            }
            String pointsRemark = map.get("pointsRemark").toString();
            String pointsLimit = map.get("pointsLimit").toString();
            String pointsRatio = map.get("pointsRatio").toString();
            BigDecimal nprice = new BigDecimal(pointsRemark);
            BigDecimal limit = new BigDecimal(pointsLimit);
            BigDecimal ratio = new BigDecimal(pointsRatio);
            //一口价
            BigDecimal pricesetNprice = makePricesetNprice(rsSkuDomain.getPricesetAsprice(), rsSkuDomain.getPricesetMakeprice(), rsSkuDomain.getPricesetRefrice(), nprice, limit, ratio, "00");
            rsSkuDomain.setPricesetNprice(pricesetNprice);
            BigDecimal bigDecimal = makePriceCrm(rsSkuDomain.getPricesetAsprice(), rsSkuDomain.getPricesetMakeprice(), rsSkuDomain.getPricesetRefrice(), pricesetNprice, limit, ratio, "00");
            if (null == bigDecimal) {
                logger.error(SYS_CODE + ".makePriceEx.makePriceCrm", null);
                rsSkuDomain.setPricesetNprice(null);
                rsSkuDomain.setPricesetPrefprice(null);
                rsSkuDomain.setPricesetMakeprice(null);
                rsSkuDomain.setPricesetAsprice(null);
                rsSkuDomain.setPricesetBaseprice(rsSkuDomain.getPricesetAsprice());
                return;
            }
            rsSkuDomain.setPricesetRefrice(bigDecimal); //会员价
            rsSkuDomain.setPricesetBaseprice(rsSkuDomain.getPricesetNprice());
            rsSkuDomain.setPricesetNprice(BigDecimal.ZERO);
        }

    }
}
