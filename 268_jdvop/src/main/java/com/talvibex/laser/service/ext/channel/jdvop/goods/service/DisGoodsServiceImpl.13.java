package com.talvibex.laser.service.ext.channel.jdvop.goods.service;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopsp.SkuPoolGoodsProvider.response.getSkuPoolInfo.GetSkuPoolInfoGoodsResp;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.GoodsBean;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.EditSkuDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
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
     * Rebuilds an EditSkuDomain from the JD detail response and sends it through
     * "rs.resource.sendUpdateSkuEdit". Nothing is sent when getGoodsBySkuNo finds no stored goods;
     * the method then returns null. Failures in the remote call return "ERROR", but exceptions
     * while assembling the domain, such as a null category, propagate.
     */
    public String updateInformation(JdClient client, com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo, DisChannel disChannel, String tenantCode, String pntreeCode, String skuId) {
        //组装domain
        EditSkuDomain editSkuDomain = new EditSkuDomain();

        //获得品牌
        String brandName = jdVopGoodsInfo.getBrandName();
        String brandCode = DisGoodsServiceImpl.checkBrandMap(brandName, tenantCode);
        //获得之前数据
        GoodsBean goodsBean = getGoodsBySkuNo(skuId, disChannel);
        RsResourceGoodsDomain rsResourceGoods = null;
        // Only goods that already exist are updated. Unknown SKUs fall through to return null.
        if (goodsBean!=null){
            rsResourceGoods = goodsBean.getRsResourceGoods();

            // Codes are copied only when both goodsCode and spuCode are non-blank, so the edit
            // keeps the stored identity rather than creating a new one.
            if (rsResourceGoods!=null&&StringUtils.isNotBlank(rsResourceGoods.getGoodsCode())&&StringUtils.isNotBlank(rsResourceGoods.getSpuCode())) {
                editSkuDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                editSkuDomain.setSpuCode(rsResourceGoods.getSpuCode());

            }
            String jdVopCategory= jdVopGoodsInfo.getCategory();
            //组装数据
            //分类取类目路径的最后一级
            int last = jdVopCategory.lastIndexOf(";");

            // When there is no ";", lastIndexOf gives -1 and the whole string is used. Example:
            // "670;671;672" gives "672".
            String lastClasstree = jdVopCategory.substring(last+1);
            editSkuDomain.setClasstreeCode(lastClasstree);
            editSkuDomain.setPntreeCode(pntreeCode);
            //获得平台分类名称
            String classtreeName = checkClasstreeMap(lastClasstree,jdVopCategory,client,disChannel,pntreeCode,tenantCode);
            editSkuDomain.setClasstreeName(classtreeName);
            //品牌
            editSkuDomain.setBrandCode(brandCode);
            //品牌名称
            editSkuDomain.setBrandName(brandName);
            // MemberCode and MemberName take the channel's Ccode and Cname values, not separate
            // fields.
            editSkuDomain.setMemberCode(disChannel.getMemberCcode());
            editSkuDomain.setMemberName(disChannel.getMemberCname());
            editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
            editSkuDomain.setMemberCname(disChannel.getMemberCname());
            editSkuDomain.setMemberMname(disChannel.getMemberMname());
            editSkuDomain.setMemberMcode(disChannel.getMemberMcode());

            //租户code
            editSkuDomain.setTenantCode(tenantCode);
            //规格重量
            editSkuDomain.setGoodsOneweight(new BigDecimal(jdVopGoodsInfo.getWeight()));
            editSkuDomain.setProductareaName(jdVopGoodsInfo.getProductArea());
            editSkuDomain.setGoodsMaterial(jdVopGoodsInfo.getWareInfo());
            //规格名称
            editSkuDomain.setGoodsName(jdVopGoodsInfo.getSkuName());
            //图片
            editSkuDomain.setDataPic(jdVopGoodsInfo.getImagePath());


            editSkuDomain.setPartsnameNumunit(jdVopGoodsInfo.getSaleUnit());

            // A null or non-positive lowestBuy falls back to 1. Example: 0 becomes 1, and 5 stays
            // 5.
            editSkuDomain.setGoodsMinnum(new BigDecimal(null != jdVopGoodsInfo.getLowestBuy() && jdVopGoodsInfo.getLowestBuy().intValue() > 0 ? jdVopGoodsInfo.getLowestBuy().intValue() : 1));
            editSkuDomain.setGoodsWebremark(jdVopGoodsInfo.getIntroduceWechat());
            //销售渠道编号
            editSkuDomain.setSaleChannel(String.valueOf(jdVopGoodsInfo.getSkuType()));
            editSkuDomain.setGoodsProperty3(String.valueOf(jdVopGoodsInfo.getSelfSellType()));
            //保底写死
            editSkuDomain.setGoodsNum(new BigDecimal("999"));
            //保底写死
            editSkuDomain.setGoodsNum(new BigDecimal("999"));
            //赋予默认0值
            editSkuDomain.setPricesetNprice(BigDecimal.ZERO);
            //供应商货号
            editSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
            //商品类型
            editSkuDomain.setGoodsType("40");
            //外部编号
            editSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
            editSkuDomain.setGoodsPro("11");
            //设置图链
            editSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));
            //商品描述
            editSkuDomain.setGoodsRemark(jdVopGoodsInfo.getIntroduce());
            //sku数量
            editSkuDomain.setGoodsNum(new BigDecimal("999"));
            //保底写死
            editSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
            //供应商货号
            editSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
            //外部编号
            editSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));


            // Existing stored prices replace the zero default set above. Without an rsSku,
            // PricesetNprice stays 0 unless makePrice changes it.
            RsSkuDomain rsSku = goodsBean.getRsSku();
            if (null != rsSku){

                //分销金额
                editSkuDomain.setPricesetNprice(rsSku.getPricesetNprice());
                editSkuDomain.setPricesetPrefprice(rsSku.getPricesetPrefprice());
                editSkuDomain.setPricesetMakeprice(rsSku.getPricesetMakeprice());
                editSkuDomain.setPricesetAsprice(rsSku.getPricesetAsprice());

            }

            editSkuDomain.setSkuNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
            //设置图链



            editSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));

            //变更的时候的价格相关
            makePrice(jdVopGoodsInfo,client,editSkuDomain);
            Map<String, Object> goodsparamMap = new HashMap<String, Object>();
            // The non-null binder omits fields that were never set. This avoids sending nulls over
            // stored values.
            goodsparamMap.put("editSkuDomain",JsonUtil.buildNonNullBinder().toJson(editSkuDomain));
            //调用修改商品接口
            String resultGoods = null;
            try {
                // The returned string is not inspected. Any call that does not throw counts as
                // "SUCCESS".
                resultGoods = (String) getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit",goodsparamMap);
                return "SUCCESS";
            }catch (Exception e){
                logger.error(SYS_CODE+".sendComSaveGoods.e", resultGoods, e);
                return "ERROR";
            }


        }
        // Null means no stored goods matched skuId and nothing was sent.
        return null;
    }

    /**
     * Same assembly as updateInformation, but the existing goods row is dropped once the edit is
     * sent. Returns null when no stored goods exist for skuId.
     */
    public String updateInformationEx(JdClient client, com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo, DisChannel disChannel, String tenantCode, String pntreeCode, String skuId) {
        //组装domain
        EditSkuDomain editSkuDomain = new EditSkuDomain();

        //获得品牌
        String brandName = jdVopGoodsInfo.getBrandName();
        String brandCode = DisGoodsServiceImpl.checkBrandMap(brandName, tenantCode);
        //获得之前数据
        GoodsBean goodsBean = getGoodsBySkuNo(skuId, disChannel);
        RsResourceGoodsDomain rsResourceGoods = null;
        if (goodsBean!=null){
            rsResourceGoods = goodsBean.getRsResourceGoods();

            if (rsResourceGoods!=null&&StringUtils.isNotBlank(rsResourceGoods.getGoodsCode())&&StringUtils.isNotBlank(rsResourceGoods.getSpuCode())) {
                editSkuDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                editSkuDomain.setSpuCode(rsResourceGoods.getSpuCode());

            }
            String jdVopCategory= jdVopGoodsInfo.getCategory();
            //组装数据
            //分类取类目路径的最后一级
            int last = jdVopCategory.lastIndexOf(";");

            String lastClasstree = jdVopCategory.substring(last+1);
            editSkuDomain.setClasstreeCode(lastClasstree);
            editSkuDomain.setPntreeCode(pntreeCode);
            //获得平台分类名称
            String classtreeName = checkClasstreeMap(lastClasstree,jdVopCategory,client,disChannel,pntreeCode,tenantCode);
            editSkuDomain.setClasstreeName(classtreeName);
            //品牌
            editSkuDomain.setBrandCode(brandCode);
            //品牌名称
            editSkuDomain.setBrandName(brandName);
            editSkuDomain.setMemberCode(disChannel.getMemberCcode());
            editSkuDomain.setMemberName(disChannel.getMemberCname());
            editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
            editSkuDomain.setMemberCname(disChannel.getMemberCname());
            editSkuDomain.setMemberMname(disChannel.getMemberMname());
            editSkuDomain.setMemberMcode(disChannel.getMemberMcode());

            //租户code
            editSkuDomain.setTenantCode(tenantCode);
            //规格重量
            editSkuDomain.setGoodsOneweight(new BigDecimal(jdVopGoodsInfo.getWeight()));
            editSkuDomain.setProductareaName(jdVopGoodsInfo.getProductArea());
            editSkuDomain.setGoodsMaterial(jdVopGoodsInfo.getWareInfo());
            //规格名称
            editSkuDomain.setGoodsName(jdVopGoodsInfo.getSkuName());
            //图片
            editSkuDomain.setDataPic(jdVopGoodsInfo.getImagePath());


            editSkuDomain.setPartsnameNumunit(jdVopGoodsInfo.getSaleUnit());

            editSkuDomain.setGoodsMinnum(new BigDecimal(null != jdVopGoodsInfo.getLowestBuy() && jdVopGoodsInfo.getLowestBuy().intValue() > 0 ? jdVopGoodsInfo.getLowestBuy().intValue() : 1));
            editSkuDomain.setGoodsWebremark(jdVopGoodsInfo.getIntroduceWechat());
            //销售渠道编号
            editSkuDomain.setSaleChannel(String.valueOf(jdVopGoodsInfo.getSkuType()));
            editSkuDomain.setGoodsProperty3(String.valueOf(jdVopGoodsInfo.getSelfSellType()));
            //保底写死
            editSkuDomain.setGoodsNum(new BigDecimal("999"));
            //保底写死
            editSkuDomain.setGoodsNum(new BigDecimal("999"));
            //赋予默认0值
            editSkuDomain.setPricesetNprice(BigDecimal.ZERO);
            //供应商货号
            editSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
            //商品类型


            editSkuDomain.setGoodsType("00");
            // This variant differs from updateInformation in goods type "00", this priceset type,
            // makePriceEx, and the deletion of the old goods afterwards.
            editSkuDomain.setPricesetType("3");
            //外部编号
            editSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
            editSkuDomain.setGoodsPro("11");
            //设置图链
            editSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));
            //商品描述
            editSkuDomain.setGoodsRemark(jdVopGoodsInfo.getIntroduce());
            //sku数量
            editSkuDomain.setGoodsNum(new BigDecimal("999"));
            //保底写死
            editSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
            //供应商货号
            editSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
            //外部编号
            editSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));


            RsSkuDomain rsSku = goodsBean.getRsSku();
            if (null != rsSku){

                //分销金额
                editSkuDomain.setPricesetNprice(rsSku.getPricesetNprice());
                editSkuDomain.setPricesetPrefprice(rsSku.getPricesetPrefprice());
                editSkuDomain.setPricesetMakeprice(rsSku.getPricesetMakeprice());
                editSkuDomain.setPricesetAsprice(rsSku.getPricesetAsprice());

            }

            editSkuDomain.setSkuNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
            //设置图链



            editSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));
            //变更的时候的价格相关
            makePriceEx(jdVopGoodsInfo,client,editSkuDomain);
            Map<String, Object> goodsparamMap = new HashMap<String, Object>();
            goodsparamMap.put("editSkuDomain",JsonUtil.buildNonNullBinder().toJson(editSkuDomain));
            //调用修改商品接口
            String resultGoods = null;
            try {

                // The edit is sent first. Only if it does not throw is the existing goods row
                // deleted. The ids list stays empty when there is no RsResourceGoods, so
                // delGoodsByGoodsIds receives an empty list.
                resultGoods = (String) getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit",goodsparamMap);
                List<Integer> ids = new ArrayList<>();
                if (null != goodsBean.getRsResourceGoods()){
                    ids.add(goodsBean.getRsResourceGoods().getGoodsId());
                }

                // Every successful call of this variant removes the previously stored goods by id.
                // Any exception from the edit or the delete returns "ERROR".
                delGoodsByGoodsIds(ids);

                return "SUCCESS";
            }catch (Exception e){
                logger.error(SYS_CODE+".sendComSaveGoods.e", resultGoods, e);
                return "ERROR";
            }


        }
        return null;
    }

    /**
     * Same assembly as updateInformation, but prices are derived by makeNPriceByJdPrice, and the
     * old goods are deleted only when the jdPrice ratio check fails. Returns null, "SUCCESS" or
     * "ERROR".
     */
    public String updateInformationDown(JdClient client, com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp jdVopGoodsInfo, DisChannel disChannel, String tenantCode, String pntreeCode, String skuId) {
        //组装domain
        EditSkuDomain editSkuDomain = new EditSkuDomain();

        //获得品牌
        String brandName = jdVopGoodsInfo.getBrandName();
        String brandCode = DisGoodsServiceImpl.checkBrandMap(brandName, tenantCode);
        //获得之前数据
        GoodsBean goodsBean = getGoodsBySkuNo(skuId, disChannel);
        RsResourceGoodsDomain rsResourceGoods = null;
        if (goodsBean!=null){
            rsResourceGoods = goodsBean.getRsResourceGoods();

            if (rsResourceGoods!=null&&StringUtils.isNotBlank(rsResourceGoods.getGoodsCode())&&StringUtils.isNotBlank(rsResourceGoods.getSpuCode())) {
                editSkuDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                editSkuDomain.setSpuCode(rsResourceGoods.getSpuCode());

            }
            String jdVopCategory= jdVopGoodsInfo.getCategory();
            //组装数据
            //分类取类目路径的最后一级
            int last = jdVopCategory.lastIndexOf(";");

            String lastClasstree = jdVopCategory.substring(last+1);
            editSkuDomain.setClasstreeCode(lastClasstree);
            editSkuDomain.setPntreeCode(pntreeCode);
            //获得平台分类名称
            String classtreeName = checkClasstreeMap(lastClasstree,jdVopCategory,client,disChannel,pntreeCode,tenantCode);
            editSkuDomain.setClasstreeName(classtreeName);
            //品牌
            editSkuDomain.setBrandCode(brandCode);
            //品牌名称
            editSkuDomain.setBrandName(brandName);
            editSkuDomain.setMemberCode(disChannel.getMemberCcode());
            editSkuDomain.setMemberName(disChannel.getMemberCname());
            editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
            editSkuDomain.setMemberCname(disChannel.getMemberCname());
            editSkuDomain.setMemberMname(disChannel.getMemberMname());
            editSkuDomain.setMemberMcode(disChannel.getMemberMcode());

            //租户code
            editSkuDomain.setTenantCode(tenantCode);
            //规格重量
            editSkuDomain.setGoodsOneweight(new BigDecimal(jdVopGoodsInfo.getWeight()));
            editSkuDomain.setProductareaName(jdVopGoodsInfo.getProductArea());
            editSkuDomain.setGoodsMaterial(jdVopGoodsInfo.getWareInfo());
            //规格名称
            editSkuDomain.setGoodsName(jdVopGoodsInfo.getSkuName());
            //图片
            editSkuDomain.setDataPic(jdVopGoodsInfo.getImagePath());


            editSkuDomain.setPartsnameNumunit(jdVopGoodsInfo.getSaleUnit());

            editSkuDomain.setGoodsMinnum(new BigDecimal(null != jdVopGoodsInfo.getLowestBuy() && jdVopGoodsInfo.getLowestBuy().intValue() > 0 ? jdVopGoodsInfo.getLowestBuy().intValue() : 1));
            editSkuDomain.setGoodsWebremark(jdVopGoodsInfo.getIntroduceWechat());
            //销售渠道编号
            editSkuDomain.setSaleChannel(String.valueOf(jdVopGoodsInfo.getSkuType()));
            editSkuDomain.setGoodsProperty3(String.valueOf(jdVopGoodsInfo.getSelfSellType()));
            //保底写死
            editSkuDomain.setGoodsNum(new BigDecimal("999"));
            //保底写死
            editSkuDomain.setGoodsNum(new BigDecimal("999"));
            //赋予默认0值
            editSkuDomain.setPricesetNprice(BigDecimal.ZERO);
            //供应商货号
            editSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
            //商品类型


            editSkuDomain.setGoodsType("40");
            //外部编号
            editSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
            editSkuDomain.setGoodsPro("11");
            //设置图链
            editSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));
            //商品描述
            editSkuDomain.setGoodsRemark(jdVopGoodsInfo.getIntroduce());
            //sku数量
            editSkuDomain.setGoodsNum(new BigDecimal("999"));
            //保底写死
            editSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
            //供应商货号
            editSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
            //外部编号
            editSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));


            RsSkuDomain rsSku = goodsBean.getRsSku();
            if (null != rsSku){

                //分销金额
                editSkuDomain.setPricesetNprice(rsSku.getPricesetNprice());
                editSkuDomain.setPricesetPrefprice(rsSku.getPricesetPrefprice());
                editSkuDomain.setPricesetMakeprice(rsSku.getPricesetMakeprice());
                editSkuDomain.setPricesetAsprice(rsSku.getPricesetAsprice());

            }

            editSkuDomain.setSkuNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
            //设置图链
            editSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));

            // This display flag is set only in the Down variant.
            editSkuDomain.setPricesetMakeshow("0");

            // Runs after the copied rsSku prices, so any price it sets takes precedence over them.
            makeNPriceByJdPrice(jdVopGoodsInfo,client,editSkuDomain);

            Map<String, Object> goodsparamMap = new HashMap<String, Object>();
            goodsparamMap.put("editSkuDomain",JsonUtil.buildNonNullBinder().toJson(editSkuDomain));
            //调用修改商品接口
            String resultGoods = null;
            try {

                resultGoods = (String) getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit",goodsparamMap);

                List<Integer> ids = new ArrayList<>();
                if (null != goodsBean.getRsResourceGoods()){
                    ids.add(goodsBean.getRsResourceGoods().getGoodsId());
                }
                // Here the recomputed PricesetNprice is passed as jdPrice and PricesetAsprice as
                // salePrice. The existing goods are deleted only when the check returns false.
                // This happens after the edit has already been sent, so a deletion does not undo
                // the update.
                if (!jdPrice(editSkuDomain.getPricesetNprice(),editSkuDomain.getPricesetAsprice(),tenantCode,editSkuDomain.getSkuNo(),"修改"))
                {
                    delGoodsByGoodsIds(ids);
                }
                return "SUCCESS";
            }catch (Exception e){
                logger.error(SYS_CODE+".sendComSaveGoods.e", resultGoods, e);
                return "ERROR";
            }


        }
        return null;
    }


    /**
     * Decides whether a SKU's price ratio falls inside the configured band. True means within the
     * band; false means outside it, or the check could not be made. The config is read from the
     * "DdFalgSetting-key" map under tenantCode + "-jdPrice-jdPrice", for example
     * "T01-jdPrice-jdPrice". A null tenantCode fails here, before the try, so addPool is not
     * reached.
     */
    public boolean jdPrice(BigDecimal jdPrice,BigDecimal salePrice,String tenantCode,String skuNo,String type){
        String value = SupDisUtil.getMap("DdFalgSetting-key",tenantCode.concat("-").concat("jdPrice").concat("-").concat("jdPrice") );
        String message = "";
        try {
            if (StringUtils.isBlank(value)) {
                message = "配置信息为空";
                logger.error(SYS_CODE+".jdPrice is null", message);
                return false;
            }
            Map<String, String> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(value, String.class, String.class);
            if (MapUtil.isEmpty(jsonToMap)) {
                message = "配置信息map为空";
                logger.error(SYS_CODE+".jsonToMap.e is null", message);
                return false;
            }
            String jdPriceStr = jsonToMap.get("jdPrice");
            String upDiscountRateStr = jsonToMap.get("upDiscountRate");
            String downDiscountRateStr = jsonToMap.get("downDiscountRate");
            // All three keys must be present and non-blank. A value that is present but not
            // numeric throws in the BigDecimal constructor and ends in the catch, returning false.
            if (StringUtils.isBlank(jdPriceStr) || StringUtils.isBlank(upDiscountRateStr) || StringUtils.isBlank(downDiscountRateStr)) {
                message = "配置内容为空";
                logger.error(SYS_CODE+".jsonToMap" + message, value);
                return false;
            }
            BigDecimal jdPriceBig = new BigDecimal(jdPriceStr);
            BigDecimal upDiscountRate = new BigDecimal(upDiscountRateStr);
            BigDecimal downDiscountRate = new BigDecimal(downDiscountRateStr);
            // The configured jdPrice acts as a threshold on salePrice, not on the jdPrice
            // argument. Below it, the lower downDiscountRate bound applies; at or above it,
            // upDiscountRate applies. Example: threshold 50, salePrice 85, jdPrice 100,
            // upDiscountRate 0.9 gives 0.850 ≤ 0.9, so the result is true.
            if (salePrice.compareTo(jdPriceBig)==-1){
                // The ratio is rounded to 3 places with rounding mode 4 (ROUND_HALF_UP). For
                // example, 85 ÷ 100 = 0.850. A zero jdPrice throws ArithmeticException, which the
                // catch turns into false.
                BigDecimal divide = salePrice.divide(jdPrice, 3, 4);
                // With a salePrice under the threshold, only a ratio at or below downDiscountRate
                // passes. Example: 0.850 against a rate of 0.8 returns false.
                if (divide.compareTo(downDiscountRate)<=0){
                    message = "京东协议价÷京东市场价≤"+downDiscountRate;
                    logger.error(SYS_CODE+".divide.compareTo(downDiscountRate)"+" jdPrice:"+jdPrice+"salePrice:"+salePrice, value);
                    return true;
                }else {
                    return false;
                }
            }else {
                BigDecimal divide = salePrice.divide(jdPrice, 3, 4);
                // The boundary is inclusive, so a ratio equal to upDiscountRate returns true.
                if (divide.compareTo(upDiscountRate)>0){
                    return false;
                }else {
                    message = "京东协议价÷京东市场价≤"+upDiscountRate;
                    logger.error(SYS_CODE+".divide.compareTo(downDiscountRate)"+" jdPrice:"+jdPrice+"salePrice:"+salePrice, value);
                    return true;
                }
            }
        }catch (Exception e){
            message = JsonUtil.buildNormalBinder().toJson(e);
            logger.error(SYS_CODE+".jdPrice.e", e);
            return false;
        }finally {
            addPool(jdPrice, salePrice, tenantCode, skuNo, type, value, message);
        }
    }
}
