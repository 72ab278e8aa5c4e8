package com.talvibex.laser.service.ext.channel.jdvop.goods.service;

import com.jd.open.api.sdk.JdClient;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisGoodsServiceImpl extends DisGoodsBaseService {
    private String SYS_CODE = "jdvop.DisGoodsServiceImpl";

    /**
     * 保存商品: 保存前校验商品信息, 保存商品到资源中心
     * 商品信息优先从缓存配置读取, 否则调用接口获取
     *
     * @param skuId     商品Id
     * @param disChannel    渠道对象
     * @param client    连接对象
     * @return SUCCESS：成功或跳过，ERROR：失败
     */
    protected String saveGoodsSkulog(Long skuId, DisChannel disChannel, JdClient client, String pntreeCode){
        String tenantCode = disChannel.getTenantCode();
        logger.error(SYS_CODE+".saveGoodsSkulog-------->"+tenantCode+"--",skuId);
        com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo = null;
        // When a cached goods JSON is configured for the tenant, it replaces the remote lookup for
        // every skuId, so all calls build the same goods. The key is
        // "<tenantCode>-jdVopGoodsInfo-jdVopGoodsInfo". disChannel is dereferenced here and above
        // before any null check, so a null channel throws instead of returning "ERROR".
        String value = SupDisUtil.getMap("DdFalgSetting-key",disChannel.getTenantCode().concat("-").concat("jdVopGoodsInfo").concat("-").concat("jdVopGoodsInfo"));
        if(StringUtils.isNotBlank(value)){
            jdVopGoodsInfo = (com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp) JsonUtil.buildNormalBinder().getJsonToObject(value, com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp.class);
        }else{
            // The null check on client, channel and skuId runs only when no cached value exists.
            // With a cached value, a null client still reaches getGoodsFile and the price calls
            // further down.
            if (null == client || null == disChannel || null == skuId) {
                return "ERROR";
            }
        }
        if(null == jdVopGoodsInfo){
            //调用接口, 获取商品对象
            try {
                jdVopGoodsInfo = getSkuPoolInfoGoodsResp(client, skuId); // 接口获取商品对象
            } catch (Exception e1) {
                logger.error(SYS_CODE+".saveGoodsSkulog.jdVopGoodsInfo.e1"+tenantCode+"--",e1);
                // A failed remote lookup is reported as "SUCCESS", so callers treat it as a skip
                // rather than a failure. Only a missing classtree name, incomplete prices or a
                // failed save return "ERROR".
                return "SUCCESS";
            }
        }
        //获取不到商品，不添加
        if (null == jdVopGoodsInfo) {
            logger.error(SYS_CODE+".saveGoodsSkulog.jdVopGoodsInfo.null"+tenantCode+"--",skuId);
            return "SUCCESS";
        }
        //商品状态不正常，不添加
        if (jdVopGoodsInfo.getSkuState() != 1) {
            logger.error(SYS_CODE+".saveGoodsSkulog.getSkuState"+tenantCode+"--",jdVopGoodsInfo.getSkuState());
            return "SUCCESS";
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        rsResourceGoodsDomain.setGoodsOrigin("0");
        //渠道Code/Name
        rsResourceGoodsDomain.setMschannelCode(disChannel.getChannelCode());
        rsResourceGoodsDomain.setMschannelName(disChannel.getChannelName());
        //品牌Code/Name
        String brandName =  jdVopGoodsInfo.getBrandName();
        String brandCode = checkBrandMap(brandName,tenantCode);
        //分类Code/Name
        String jdVopCategory = jdVopGoodsInfo.getCategory(); // 例: 1;958;864;lastCode   0：一级类目，1：二级类目，2：三级类目
        // The category looks like "1;958;864". The last segment, here "864", becomes the classtree
        // code. When there is no ';', lastIndexOf gives -1, so the whole string is used.
        int last = jdVopCategory.lastIndexOf(";"); // 获取最后一个 ";"
        String lastClasstree = jdVopCategory.substring(last+1); // 获取分类编码
        rsResourceGoodsDomain.setClasstreeCode(lastClasstree);
        //分组Code/Name
        rsResourceGoodsDomain.setPntreeCode(pntreeCode);
        rsResourceGoodsDomain.setPntreeName("京东默认");
        // The classtree name must resolve before saving. A blank name aborts with "ERROR" before
        // any price lookup is made.
        String classtreeName = checkClasstreeMap(lastClasstree,jdVopCategory,client, disChannel,pntreeCode,tenantCode);
        if(StringUtils.isBlank(classtreeName)){
            logger.error(SYS_CODE+".saveGoodsSkulog.classtreeName"+tenantCode+"--","is null");
            return "ERROR";
        }
        rsResourceGoodsDomain.setClasstreeName(classtreeName);
        rsResourceGoodsDomain.setBrandCode(brandCode);
        rsResourceGoodsDomain.setBrandName(brandName);
        rsResourceGoodsDomain.setMemberCode(disChannel.getMemberCcode());
        rsResourceGoodsDomain.setMemberName(disChannel.getMemberCname());
        rsResourceGoodsDomain.setMemberCcode(disChannel.getMemberCcode());
        rsResourceGoodsDomain.setMemberCname(disChannel.getMemberCname());
        rsResourceGoodsDomain.setMemberMname(disChannel.getMemberMname());
        rsResourceGoodsDomain.setMemberMcode(disChannel.getMemberMcode());
        rsResourceGoodsDomain.setChannelCode("");
        rsResourceGoodsDomain.setTenantCode(tenantCode);
        // new BigDecimal(String) throws NumberFormatException if the weight is null or not
        // numeric, and nothing here catches it.
        rsResourceGoodsDomain.setGoodsOneweight(new BigDecimal(jdVopGoodsInfo.getWeight())); // 重量
        rsResourceGoodsDomain.setProductareaName(jdVopGoodsInfo.getProductArea()); // 产地
        rsResourceGoodsDomain.setGoodsMaterial(jdVopGoodsInfo.getWareInfo()); // 配置信息
        rsResourceGoodsDomain.setGoodsName(jdVopGoodsInfo.getSkuName());
        rsResourceGoodsDomain.setDataPic(jdVopGoodsInfo.getImagePath());
        rsResourceGoodsDomain.setPartsnameNumunit(jdVopGoodsInfo.getSaleUnit()); //单位
        // A missing or non-positive lowest-buy quantity falls back to 1. For example, null or 0
        // gives 1, and 5 stays 5.
        rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal(jdVopGoodsInfo.getLowestBuy() != null && jdVopGoodsInfo.getLowestBuy()>0 ? jdVopGoodsInfo.getLowestBuy() : 1)); //最小销售量
        rsResourceGoodsDomain.setGoodsWebremark(jdVopGoodsInfo.getIntroduceWechat()); //手机长描述
        rsResourceGoodsDomain.setSaleChannel(String.valueOf(jdVopGoodsInfo.getSkuType()));
        rsResourceGoodsDomain.setGoodsProperty3(String.valueOf(jdVopGoodsInfo.getSelfSellType())); //自营类型
        // Stock and supply are fixed at 999 and are not taken from the remote data.
        rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
        rsResourceGoodsDomain.setGoodsSupplynum(new BigDecimal("999"));
        // The zero net price is only a starting value. It is copied to the SKU below and then
        // overwritten by the price conversion.
        rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
        rsResourceGoodsDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
        rsResourceGoodsDomain.setGoodsType("40");
        rsResourceGoodsDomain.setGoodsPro("11");
        rsResourceGoodsDomain.setPricesetMakeshow("0");
        rsResourceGoodsDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId())); //商品编号
        rsResourceGoodsDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));
        rsResourceGoodsDomain.setGoodsRemark(jdVopGoodsInfo.getIntroduce()); //pc长描述
        String seoModel;
        List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();  //rssku
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
        seoModel = jdVopGoodsInfo.getSeoModel();
        if( StringUtils.isBlank(seoModel)){
            // Without a SEO model, the SKU name is the text after the last space of the goods
            // name. For example, "Brand Phone 128G" gives "128G", and a name with no space is used
            // whole.
            seoModel = jdVopGoodsInfo.getSkuName().substring(jdVopGoodsInfo.getSkuName().lastIndexOf(" ")+1);
        }
        rsSkuDomain.setDataPic(jdVopGoodsInfo.getImagePath());
        rsSkuDomain.setSkuName(seoModel);
        rsSkuDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        rsSkuDomain.setGoodsNum(new BigDecimal("999"));
        rsSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
        rsSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
        rsSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
        rsSkuDomain.setSkuEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));// 商品编号
        rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
        rsSkuDomain.setSkuNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
        rsSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));
        // The price conversion fills the SKU's prices. The goods-level prices and the completeness
        // check below both read from the SKU, so this call must come first.
        makeNPriceByJdPrice(jdVopGoodsInfo,client,rsSkuDomain); // 价格转换

        // The state defaults to 0 and becomes 1 only when jdPrice accepts the net and sale prices.
        // This choice decides which save service is called.
        rsResourceGoodsDomain.setDataOpbillstate(0);
        if(jdPrice(rsSkuDomain.getPricesetNprice(), rsSkuDomain.getPricesetAsprice(), tenantCode, rsSkuDomain.getSkuNo(), "新增商品")){
            rsResourceGoodsDomain.setDataOpbillstate(1); // 价格校验结果决定保存方式
        }
        rsResourceGoodsDomain.setPricesetPrefprice(rsSkuDomain.getPricesetPrefprice());
        rsResourceGoodsDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice());
        rsResourceGoodsDomain.setPricesetMakeprice(rsSkuDomain.getPricesetMakeprice());
        rsResourceGoodsDomain.setPricesetAsprice(rsSkuDomain.getPricesetAsprice());
        //价格不全时不新增资源商品
        if (rsResourceGoodsDomain.getPricesetMakeprice() == null || rsResourceGoodsDomain.getPricesetAsprice() == null || rsResourceGoodsDomain.getPricesetNprice() == null) {
            logger.error(SYS_CODE+".saveGoodsSkulog.pricesetNprice"+tenantCode+"--"+rsResourceGoodsDomain.getPricesetPrefprice(),rsResourceGoodsDomain.getPricesetNprice());
            return "ERROR";
        }
        // The SKU is attached before makeSpec and makeProperties run, which both receive the goods
        // that already holds its SKU list.
        rsSkuDomainList.add(rsSkuDomain);
        rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
        makeSpec(rsResourceGoodsDomain,rsSkuDomain); //构造规格
        makeProperties(rsResourceGoodsDomain,jdVopGoodsInfo); //构造属性
        Map<String, Object> goodsparamMap = new HashMap<>();
        String resultGoods = null;
        try {
            // State 1 sends a one-element list to the batch "pass" save. Any other state sends the
            // single goods to the plain save.
            if(null != rsResourceGoodsDomain.getDataOpbillstate() && rsResourceGoodsDomain.getDataOpbillstate() == 1){
                List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
                goodsList.add(rsResourceGoodsDomain);
                goodsparamMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsList));
                logger.error(SYS_CODE+"saveGoodsSkulog.sendSavePassResourceGoodsBatch-----"+tenantCode+"--");
                resultGoods = (String) getInternalRouter().inInvoke("rs.resource.sendSavePassResourceGoodsBatch", goodsparamMap);
            }else{
                goodsparamMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
                resultGoods = (String) getInternalRouter().inInvoke("rs.resource.sendSaveResourceGoods", goodsparamMap);
            }
            // "SUCCESS" is returned whatever resultGoods contains. Only an exception from the
            // router counts as a failure.
            return "SUCCESS";
        } catch (Exception e) {
            logger.error(SYS_CODE+".saveGoodsSkulog.e"+tenantCode+"--",resultGoods,e);
            return "ERROR";
        }
    }





    /**
     * Imports one remote SKU as resource goods and always saves it through the batch "pass"
     * service. This differs from saveGoodsSkulog, which has no cached-goods path and no
     * jdVopGoodsInfo branch, uses makePriceEx, sets goods type "00" and price-set type "3", and
     * also copies the base price. Return values have the same meaning: "SUCCESS" means saved or
     * skipped, and "ERROR" means failed.
     */
    protected String saveGoodsSkuEx(Long skuId, DisChannel disChannel, JdClient client, String pntreeCode){
        // disChannel is dereferenced before the null check below, so a null channel throws a
        // NullPointerException rather than returning "ERROR".
        String tenantCode = disChannel.getTenantCode();
        logger.error(SYS_CODE+".saveGoodsSku-------->"+tenantCode+"--",skuId);
        if (null == client || null == disChannel || null == skuId) {
            return "ERROR";
        }
        com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo = null;
        try {
            jdVopGoodsInfo = getSkuPoolInfoGoodsResp(client, skuId); // 接口获取商品对象
        } catch (Exception e1) {
            logger.error(SYS_CODE+".saveGoods.jdVopGoodsInfo.e1"+tenantCode+"--",e1);
            // A lookup exception counts as a skip and returns "SUCCESS", not "ERROR".
            return "SUCCESS";
        }
        //获取不到商品，不添加
        if (null == jdVopGoodsInfo) {
            logger.error(SYS_CODE+".saveGoods.jdVopGoodsInfo.null"+tenantCode+"--",skuId);
            return "SUCCESS";
        }
        //商品状态不正常，不添加
        if (jdVopGoodsInfo.getSkuState() != 1) {
            logger.error(SYS_CODE+".saveGoods.getSkuState"+tenantCode+"--",jdVopGoodsInfo.getSkuState());
            return "SUCCESS";
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        rsResourceGoodsDomain.setGoodsOrigin("0");
        //渠道Code/Name
        rsResourceGoodsDomain.setMschannelCode(disChannel.getChannelCode());
        rsResourceGoodsDomain.setMschannelName(disChannel.getChannelName());
        //品牌Code/Name
        String brandName =  jdVopGoodsInfo.getBrandName();
        String brandCode = checkBrandMap(brandName,tenantCode);
        //分类Code/Name
        String jdVopCategory = jdVopGoodsInfo.getCategory(); // 例: 1;958;864;lastCode   0：一级类目，1：二级类目，2：三级类目
        // Takes the last ';'-separated segment as the classtree code. For example, "1;958;864"
        // gives "864".
        int last = jdVopCategory.lastIndexOf(";"); // 获取最后一个 ";"
        String lastClasstree = jdVopCategory.substring(last+1); // 获取分类编码
        rsResourceGoodsDomain.setClasstreeCode(lastClasstree);
        //分组Code/Name
        rsResourceGoodsDomain.setPntreeCode(pntreeCode);
        rsResourceGoodsDomain.setPntreeName("京东默认");
        String classtreeName = checkClasstreeMap(lastClasstree,jdVopCategory,client, disChannel,pntreeCode,tenantCode);
        if(StringUtils.isBlank(classtreeName)){
            logger.error(SYS_CODE+".sendComSaveGoods.classtreeName"+tenantCode+"--","is null");
            return "ERROR";
        }
        rsResourceGoodsDomain.setClasstreeName(classtreeName);
        rsResourceGoodsDomain.setBrandCode(brandCode);
        rsResourceGoodsDomain.setBrandName(brandName);
        rsResourceGoodsDomain.setMemberCode(disChannel.getMemberCcode());
        rsResourceGoodsDomain.setMemberName(disChannel.getMemberCname());
        rsResourceGoodsDomain.setMemberCcode(disChannel.getMemberCcode());
        rsResourceGoodsDomain.setMemberCname(disChannel.getMemberCname());
        rsResourceGoodsDomain.setMemberMname(disChannel.getMemberMname());
        rsResourceGoodsDomain.setMemberMcode(disChannel.getMemberMcode());
        rsResourceGoodsDomain.setChannelCode("");
        rsResourceGoodsDomain.setTenantCode(tenantCode);
        rsResourceGoodsDomain.setGoodsOneweight(new BigDecimal(jdVopGoodsInfo.getWeight())); // 重量
        rsResourceGoodsDomain.setProductareaName(jdVopGoodsInfo.getProductArea()); // 产地
        rsResourceGoodsDomain.setGoodsMaterial(jdVopGoodsInfo.getWareInfo()); // 配置信息
        rsResourceGoodsDomain.setGoodsName(jdVopGoodsInfo.getSkuName());
        rsResourceGoodsDomain.setDataPic(jdVopGoodsInfo.getImagePath());
        rsResourceGoodsDomain.setPartsnameNumunit(jdVopGoodsInfo.getSaleUnit()); //单位
        rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal(jdVopGoodsInfo.getLowestBuy() != null && jdVopGoodsInfo.getLowestBuy()>0 ? jdVopGoodsInfo.getLowestBuy() : 1)); //最小销售量
        rsResourceGoodsDomain.setGoodsWebremark(jdVopGoodsInfo.getIntroduceWechat()); //手机长描述
        rsResourceGoodsDomain.setSaleChannel(String.valueOf(jdVopGoodsInfo.getSkuType()));
        rsResourceGoodsDomain.setGoodsProperty3(String.valueOf(jdVopGoodsInfo.getSelfSellType())); //自营类型
        // State 1 is set unconditionally here. Unlike saveGoodsSkulog, there is no price check
        // that chooses the save service.
        rsResourceGoodsDomain.setDataOpbillstate(1);
        rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
        rsResourceGoodsDomain.setGoodsSupplynum(new BigDecimal("999"));
        rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
        rsResourceGoodsDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
        rsResourceGoodsDomain.setGoodsType("00"); // 销售方式
        rsResourceGoodsDomain.setPricesetType("3");
        rsResourceGoodsDomain.setGoodsPro("11");
        rsResourceGoodsDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId())); //商品编号
        rsResourceGoodsDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));
        rsResourceGoodsDomain.setGoodsRemark(jdVopGoodsInfo.getIntroduce()); //pc长描述
        String seoModel;
        List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();  //rssku
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
        seoModel = jdVopGoodsInfo.getSeoModel();
        if( StringUtils.isBlank(seoModel)){
            // Falls back to the last space-separated word of the SKU name when there is no SEO
            // model.
            seoModel = jdVopGoodsInfo.getSkuName().substring(jdVopGoodsInfo.getSkuName().lastIndexOf(" ")+1);
        }
        rsSkuDomain.setSkuName(seoModel);
        rsSkuDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        rsSkuDomain.setGoodsNum(new BigDecimal("999"));
        rsSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
        rsSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
        rsSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
        rsSkuDomain.setSkuEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));// 商品编号
        rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
        rsSkuDomain.setSkuNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
        rsSkuDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCcode());
        rsSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));
        // makePriceEx fills the SKU prices, including the base price. The goods copies those
        // prices immediately after, so this order must be kept.
        makePriceEx(jdVopGoodsInfo,client,rsSkuDomain); // 价格转换
        rsResourceGoodsDomain.setPricesetPrefprice(rsSkuDomain.getPricesetPrefprice());
        rsResourceGoodsDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice());
        rsResourceGoodsDomain.setPricesetMakeprice(rsSkuDomain.getPricesetMakeprice());
        rsResourceGoodsDomain.setPricesetAsprice(rsSkuDomain.getPricesetAsprice());
        rsResourceGoodsDomain.setPricesetBaseprice(rsSkuDomain.getPricesetBaseprice());
        //价格不全时不新增资源商品
        if (rsResourceGoodsDomain.getPricesetMakeprice() == null || rsResourceGoodsDomain.getPricesetAsprice() == null || rsResourceGoodsDomain.getPricesetNprice() == null) {
            logger.error(SYS_CODE+".sendComSaveGoods.pricesetNprice"+tenantCode+"--"+rsResourceGoodsDomain.getPricesetPrefprice(),rsResourceGoodsDomain.getPricesetNprice());
            return "ERROR";
        }
        rsSkuDomainList.add(rsSkuDomain);
        rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
        makeSpec(rsResourceGoodsDomain,rsSkuDomain); //构造规格
        makeProperties(rsResourceGoodsDomain,jdVopGoodsInfo); //构造属性
        Map<String, Object> goodsparamMap = new HashMap<>();
        List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
        goodsList.add(rsResourceGoodsDomain);
        goodsparamMap.put("goodsList",JsonUtil.buildNormalBinder().toJson(goodsList));
        String resultGoods = null;
        try {
            logger.error(SYS_CODE+".sendSavePassResourceGoodsBatch-----"+tenantCode+"--");
            // Only a thrown exception is treated as failure. The returned resultGoods string is
            // not inspected.
            resultGoods = (String) getInternalRouter().inInvoke("rs.resource.sendSavePassResourceGoodsBatch", goodsparamMap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".sendComSaveGoods.e"+tenantCode+"--",resultGoods,e);
            return "ERROR";
        }
        return "SUCCESS";
    }
}
