package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.domain.RsGoodsClassReDomain;
import com.talvibex.laser.service.adapter.fuji.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.adapter.fuji.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.domain.RsSkuDomain;
import com.talvibex.laser.service.adapter.fuji.domain.RsSpecValueDomain;
import com.talvibex.laser.service.adapter.fuji.model.InfGoods;
import com.talvibex.laser.service.adapter.fuji.model.RsBrand;
import com.talvibex.laser.service.adapter.fuji.model.RsClasstree;
import com.talvibex.laser.service.adapter.fuji.model.RsGoodsClass;
import com.talvibex.laser.service.adapter.fuji.model.RsPntree;
import com.talvibex.laser.service.adapter.fuji.model.ViewChangeunitgoods;
import com.talvibex.laser.service.adapter.fuji.service.InfGoodsService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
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

public class InfGoodsServiceImpl extends BaseServiceImpl implements InfGoodsService {


    public RsResourceGoodsDomain saveGoods(RsBrand rsBrand, RsClasstree rsClasstree, RsPntree rsPntree, RsSkuDomain rsSkuMomDomain, List<RsSpecValueDomain> rsSpecValueDomainsList, InfGoods infGoods, List<RsGoodsClass> goodsClassList, boolean isChildFlag, Map<String, Object> paramMap) {
        // Returns null when there are no params, so callers must handle a null result.
        if (MapUtil.isEmpty(paramMap)) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveGoods.null", "map is null");
            return null;
        }
        String goodsPrice = null == paramMap.get("goodsPrice") ? "" : String.valueOf(paramMap.get("goodsPrice"));
        String goodsStockNum = null == paramMap.get("goodsStockNum") ? "" : String.valueOf(paramMap.get("goodsStockNum"));
        String goodsOneweight = null == paramMap.get("goodsOneweight") ? "" : String.valueOf(paramMap.get("goodsOneweight"));
        String goodsName = null == paramMap.get("goodsName") ? "" : String.valueOf(paramMap.get("goodsName"));
        String barCode = "";
        String goodsClass = null == paramMap.get("goodsClass") ? "" : String.valueOf(paramMap.get("goodsClass"));
        String goodsCode = String.valueOf(paramMap.get("goodsCode"));
        // Request overrides from paramMap only apply when goodsCode matches this item's goodsid;
        // for any other item they are all cleared, so every field below falls back to the InfGoods
        // values. A missing goodsCode becomes the string "null" and never matches.
        if (!goodsCode.equals(infGoods.getGoodsid())) {
            goodsPrice = "";
            goodsStockNum = "";
            goodsOneweight = "";
            goodsName = "";
            barCode = "";
            goodsClass = "";
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        rsResourceGoodsDomain.setGoodsEocode(infGoods.getGoodsid());
        rsResourceGoodsDomain.setTenantCode(rsBrand.getTenantCode());
        rsResourceGoodsDomain.setBrandCode(rsBrand.getBrandCode());
        rsResourceGoodsDomain.setBrandName(rsBrand.getBrandName());
        rsResourceGoodsDomain.setPntreeCode(rsPntree.getPntreeCode()); // 类目映射编码
        rsResourceGoodsDomain.setPntreeName(rsPntree.getPntreeName());
        rsResourceGoodsDomain.setClasstreeCode(rsClasstree.getClasstreeCode()); // 商品分类映射编码
        rsResourceGoodsDomain.setClasstreeName(rsClasstree.getClasstreeName());
        rsResourceGoodsDomain.setGoodsNo(infGoods.getGoodsid()); // 商品编码
        rsResourceGoodsDomain.setGoodsName(infGoods.getGoodsname());
        // The tenant's user code from the distributed cache is used as both member code and member
        // name.
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", rsBrand.getTenantCode());
        rsResourceGoodsDomain.setMemberCode(memberCode);
        rsResourceGoodsDomain.setMemberName(memberCode);
        rsResourceGoodsDomain.setMemberCode(memberCode);
        rsResourceGoodsDomain.setMemberName(memberCode);
        rsResourceGoodsDomain.setProductareaName(infGoods.getProducingarea());
        if (StringUtils.isBlank(goodsName)) {
            goodsName = infGoods.getGoodsname();
        }
        rsResourceGoodsDomain.setGoodsShowname(goodsName);
        if (StringUtils.isNotBlank(goodsClass)) {
            // Expected form is "shopCode-shopName". Anything that does not split into exactly two
            // parts, such as a name containing "-", is logged and leaves the shop class unset. The
            // goodsClassList fallback is not used in that case.
            String[] split = goodsClass.split("-");
            if (null == split || split.length != 2) {
                logger.error("service.adapter.fuji.InfGoodsServiceImplgoodsClass", goodsClass);
            } else {
                rsResourceGoodsDomain.setClasstreeShopcode(split[0]);// 商品店铺分类代码
                rsResourceGoodsDomain.setClasstreeShopname(split[1]);
            }
        } else if (ListUtil.isNotEmpty(goodsClassList)) {
            rsResourceGoodsDomain.setClasstreeShopcode(goodsClassList.get(0).getGoodsClassCode());// 商品店铺分类代码
            rsResourceGoodsDomain.setClasstreeShopname(goodsClassList.get(0).getGoodsClassName());
        }
        if (StringUtils.isNotBlank(goodsPrice)) {
            // A non-numeric goodsPrice, stock or weight string throws NumberFormatException from
            // the BigDecimal constructor.
            rsResourceGoodsDomain.setPricesetNprice(new BigDecimal(goodsPrice));
        } else
            rsResourceGoodsDomain.setPricesetNprice(infGoods.getAdviceprice());

        rsResourceGoodsDomain.setPartsnameNumunit(infGoods.getUnitname());
        rsResourceGoodsDomain.setPartsnameWeightunit(infGoods.getUnitname());
        rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal(1));

        // With no stock override the stock defaults to 0, so goodsNum, supplynum and both total
        // weights start at zero.
        if (StringUtils.isBlank(goodsStockNum)) {
            goodsStockNum = "0";
        }

        rsResourceGoodsDomain.setGoodsNum(new BigDecimal(goodsStockNum)); // 商品总量
        rsResourceGoodsDomain.setGoodsSupplynum(rsResourceGoodsDomain.getGoodsNum()); // 商品可供应量

        // Unit weight precedence is the override, then InfGoods goodsweight, then 1.
        if (StringUtils.isBlank(goodsOneweight)) {
            Integer goodsweight = infGoods.getGoodsweight();

            if (goodsweight == null) {
                rsResourceGoodsDomain.setGoodsOneweight(BigDecimal.ONE);
            } else {
                rsResourceGoodsDomain.setGoodsOneweight(new BigDecimal(infGoods.getGoodsweight()));
            }

        } else {
            rsResourceGoodsDomain.setGoodsOneweight(new BigDecimal(goodsOneweight));
        }
        // 商品总重量 = 总量 * 单重
        BigDecimal multiplyWeight = rsResourceGoodsDomain.getGoodsOneweight().multiply(rsResourceGoodsDomain.getGoodsNum());
        rsResourceGoodsDomain.setGoodsWeight(multiplyWeight);
        rsResourceGoodsDomain.setGoodsSupplyweight(multiplyWeight);

        // Only child goods get goodsPro here. Otherwise goodsPro is left unset unless
        // dataOpbillstate is 1.
        if (isChildFlag) {
            rsResourceGoodsDomain.setGoodsOrigin("20"); // 20=子单
            rsResourceGoodsDomain.setGoodsPro("3");
        } else {
            rsResourceGoodsDomain.setGoodsOrigin("0");
        }


        // 商品类型
        rsResourceGoodsDomain.setGoodsType("00");
        rsResourceGoodsDomain.setGoodsCodeOld(infGoods.getGoodsid());

        // Exactly one SKU is built per goods, mirroring the goods' quantities, price, shop class
        // and member.
        List<RsSkuDomain> rsSkuDomainsList = new ArrayList<RsSkuDomain>();
        rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainsList);
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
        rsSkuDomainsList.add(rsSkuDomain);
        rsSkuDomain.setSkuCodeOld(infGoods.getGoodsid());
        rsSkuDomain.setGoodsShowname(rsResourceGoodsDomain.getGoodsShowname());
        rsSkuDomain.setClasstreeShopcode(rsResourceGoodsDomain.getClasstreeShopcode());
        rsSkuDomain.setClasstreeShopname(rsResourceGoodsDomain.getClasstreeShopname());

        rsSkuDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
        rsSkuDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
        rsSkuDomain.setGoodsMinnum(new BigDecimal(1));
        rsSkuDomain.setSkuName(infGoods.getGoodsspec());
        // 设置售价
        if (StringUtils.isNotBlank(goodsPrice)) {
            rsSkuDomain.setPricesetNprice(new BigDecimal(goodsPrice));
        } else {
            rsSkuDomain.setPricesetNprice(infGoods.getAdviceprice());
        }
        // 设置进价
        rsSkuDomain.setPricesetAsprice(infGoods.getAdvicecost());
        if (StringUtils.isBlank(barCode)) {
            barCode = infGoods.getBarcode();
        }
        rsSkuDomain.setSkuBarcode(barCode);
        rsSkuDomain.setPartsnameNumunit(infGoods.getUnitname());
        rsSkuDomain.setPartsnameWeightunit(infGoods.getUnitname());
        rsSkuDomain.setTenantCode(rsBrand.getTenantCode());
        rsSkuDomain.setSkuNo(infGoods.getGoodsid());
        rsSkuDomain.setGoodsNo(infGoods.getGoodsid());// 商品编码
        rsSkuDomain.setSpecList(rsSpecValueDomainsList); // 规格列表

        rsSkuDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum());
        rsSkuDomain.setGoodsSupplynum(rsResourceGoodsDomain.getGoodsSupplynum());
        rsSkuDomain.setGoodsOneweight(rsResourceGoodsDomain.getGoodsOneweight());
        rsSkuDomain.setGoodsWeight(rsResourceGoodsDomain.getGoodsWeight());
        rsSkuDomain.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsSupplyweight());
        // When a parent SKU is given, a single relation of type "4" pointing at it is shared by
        // both the goods and its SKU.
        if (rsSkuMomDomain != null) {
            List<RsGoodsRelDomain> rsGoodsRelDomainList = new ArrayList<RsGoodsRelDomain>();
            RsGoodsRelDomain rsGoodsRelDomain = new RsGoodsRelDomain();
            rsGoodsRelDomain.setGoodsRelGcode(rsSkuMomDomain.getGoodsCode()); // 主商品编码
            rsGoodsRelDomain.setGoodsRelType("4");
            rsGoodsRelDomain.setSkuCode(rsSkuMomDomain.getSkuCode());
            rsGoodsRelDomain.setSkuName(rsSkuMomDomain.getSkuName());
            rsGoodsRelDomain.setPricesetNprice(rsSkuMomDomain.getPricesetNprice());
            rsGoodsRelDomain.setSkuNo(rsSkuMomDomain.getSkuNo());
            rsGoodsRelDomain.setGoodsName(rsSkuMomDomain.getGoodsName());
            rsGoodsRelDomainList.add(rsGoodsRelDomain);
            rsResourceGoodsDomain.setRsGoodsRelDomainList(rsGoodsRelDomainList);
            rsSkuDomain.setRsGoodsRelDomainList(rsGoodsRelDomainList);
        }
        // The cast requires dataOpbillstate to be an Integer if present. Any other type throws
        // ClassCastException. A value of 1 forces goodsPro "0" on both goods and SKU, overriding
        // the "3" set for child goods.
        Integer dataOpbillstate = (Integer) paramMap.get("dataOpbillstate");
        if (null != dataOpbillstate && dataOpbillstate.compareTo(1) == 0) {
            rsResourceGoodsDomain.setGoodsPro("0");
            rsSkuDomain.setGoodsPro("0");
        }

        return rsResourceGoodsDomain;
    }

    private String getClassMap(String tenantCode, String memberCode, String goodsClassName) {
        // Returns null for any blank input, an empty class list, or no matching path.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(memberCode) || StringUtils.isBlank(goodsClassName)) {
            return null;
        }
        Map<String, String> classMap = new HashMap<String, String>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberCode", memberCode);
        map.put("tenantCode", tenantCode);

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String json = (String) getInternalRouter().inInvoke("rs.goodsClass.queryGoodsClassPage", paramMap);
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<RsGoodsClassReDomain> rsGoodsClassReDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsGoodsClassReDomain.class);
        if (ListUtil.isEmpty(rsGoodsClassReDomainList)) {
            return null;
        }
        //存放所有的分类
        Map<String, String> classallMap = new HashMap<String, String>();
        // Each value is stored as "name/parentCode" so that getParantName can walk up the tree by
        // splitting on "/". Duplicate class codes keep the last entry.
        for (RsGoodsClassReDomain rsG : rsGoodsClassReDomainList) {
            classallMap.put(rsG.getGoodsClassCode(), rsG.getGoodsClassName() + "/" + rsG.getGoodsClassParentcode());
        }
        String parantName = null;
        // Each class is keyed by memberCode plus its ancestor names joined with "/" and then its
        // own name. A top-level class, with a blank or "-1" parent, gets no prefix.
        for (RsGoodsClassReDomain rsG : rsGoodsClassReDomainList) {
            parantName = "";
            if (StringUtils.isNotBlank(rsG.getGoodsClassParentcode()) && !"-1".equals(rsG.getGoodsClassParentcode()))
                parantName = getParantName(rsG.getGoodsClassParentcode(), classallMap);
            classMap.put(memberCode + "-" + (parantName + rsG.getGoodsClassName()), rsG.getGoodsClassCode());
        }
        // The lookup key has the form memberCode-ancestorPath+name, so goodsClassName must carry
        // the full slash-joined ancestor path, e.g. "M1-Food/Snacks/Chips" for Chips under Snacks
        // under Food.
        String goodsClassCode = classMap.get(memberCode + "-" + goodsClassName);
        return goodsClassCode;
    }

    private String getParantName(String parentCode, Map<String, String> classallMap) {
        if (StringUtils.isBlank(parentCode) || "-1".equals(parentCode) || null == classallMap)
            return "";
        String parantNameStr = classallMap.get(parentCode);
        if (StringUtils.isBlank(parantNameStr)) {
            return "";
        }
        // The split assumes class names contain no "/". If a name contains one, the part count is
        // not 2, the walk stops there and the path is cut short. Parent chains are followed
        // recursively with no cycle check, so a loop in the parent codes recurses until the stack
        // overflows.
        String[] pStr = parantNameStr.split("/");
        if (null != pStr && pStr.length == 2) {
            String parantName1 = pStr[0] + "/";
            String parantName2 = getParantName(pStr[1], classallMap);
            return parantName1 + parantName2;
        }
        // This is reached when the entry has no parent part, for example "Food/" splits to
        // ["Food"], so the walk ends at this ancestor.
        return pStr[0] + "/";
    }

    @Override
    public List<InfGoods> queryGoodsByPage(final Integer pageNo, final Integer pageSize, String lasttime) {
        Map<String, Object> map = new HashMap<>();
        // Despite the name, "pageNo" here is a row offset: page 2 with size 50 gives 100. pageNo
        // is zero-based, and null pageNo or pageSize throws on unboxing.
        map.put("pageNo", pageNo * pageSize);
        map.put("pageSize", pageSize);
        map.put("lasttime", lasttime);
        QueryResult<InfGoods> infGoodsQueryResult = queryGoodsPage(map);
        return infGoodsQueryResult.getList();
    }

    public static void main(String[] args) {
        String requestUrl = "http://203.0.113.10:8089";

        InfGoodsServiceImpl infGoodsService = new InfGoodsServiceImpl();
        InfGoods infGoods = infGoodsService.queryGoods("405557", requestUrl);
        System.out.println(JsonUtil.buildNonDefaultBinder().toJson(infGoods));

        new ViewChangeunitgoods();
    }

	
}
