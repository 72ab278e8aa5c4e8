package com.talvibex.laser.service.ext.channel.jdvop.goods.service;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.ParamAttributeResp;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.ParamGroupAttributeGoodsResp;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.RsPropertiesDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisGoodsServiceImpl extends DisGoodsBaseService{
    private String SYS_CODE = "jdvop.DisGoodsServiceImpl";
    final String FUNC_CODE = SYS_CODE + ".saveGoodsSkulog ----> ";
    /**
     * Imports one pool SKU as one goods record with one SKU and returns "SUCCESS" or "ERROR". No
     * exception escapes the fetch or the save calls; those failures are logged and become "ERROR".
     */
    protected String saveGoodsSkulog(Long skuId, DisChannel disChannel, JdClient client, String pntreeCode) {
        logger.error(FUNC_CODE + "start", skuId);
        String tenantCode = null == disChannel ? null : disChannel.getTenantCode();
        // All three of client, channel and skuId are required; if any is null, nothing is fetched
        // and the result is "ERROR".
        if (null != client && null != disChannel && null != skuId) {
            GetSkuPoolInfoGoodsResp jdVopGoodsInfo = null;
            try {
                jdVopGoodsInfo = this.getSkuPoolInfoGoodsResp(client, skuId);
                logger.error(FUNC_CODE + "jdVopGoodsInfo", jdVopGoodsInfo);
            } catch (Exception e1) {
                logger.error(FUNC_CODE + "error e1", "getSkuPoolInfoGoodsResp cause error");
                e1.printStackTrace();
                return "ERROR";
            }

            if (null == jdVopGoodsInfo) {
                logger.error(FUNC_CODE + "error", "jdVopGoodsInfo is null");
                return "ERROR";
            } else if (jdVopGoodsInfo.getSkuState() != 1) {
                logger.error(FUNC_CODE + "error", "jdVopGoodsInfo.skuState != 1");
                return "ERROR";
            } else {
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setPricesetType("4");
                rsResourceGoodsDomain.setGoodsOrigin("0");
                rsResourceGoodsDomain.setMschannelCode(disChannel.getChannelCode());
                rsResourceGoodsDomain.setMschannelName(disChannel.getChannelName());
                String brandName = jdVopGoodsInfo.getBrandName();
                String brandCode = checkBrandMap(brandName, tenantCode);
                String jdVopCategory = jdVopGoodsInfo.getCategory();
                // The category is a ";"-separated path, and only its last segment becomes the
                // class tree code, e.g. "1;2;3" gives "3". With no ";" lastIndexOf is -1, so the
                // whole string is used.
                int last = jdVopCategory.lastIndexOf(";");
                String lastClasstree = jdVopCategory.substring(last + 1);
                rsResourceGoodsDomain.setClasstreeCode(lastClasstree);
                rsResourceGoodsDomain.setPntreeCode(pntreeCode);
                rsResourceGoodsDomain.setPntreeName("京东默认");
                // A blank class tree name aborts the import before any goods data is sent.
                String classtreeName = checkClasstreeMap(lastClasstree, jdVopCategory, client, disChannel, pntreeCode, tenantCode);
                if(StringUtils.isBlank(classtreeName)){
                    logger.error(FUNC_CODE + "error", "classtreeName is null");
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
                rsResourceGoodsDomain.setGoodsOneweight(new BigDecimal(jdVopGoodsInfo.getWeight()));
                rsResourceGoodsDomain.setProductareaName(jdVopGoodsInfo.getProductArea());//产地
                rsResourceGoodsDomain.setGoodsMaterial(jdVopGoodsInfo.getWareInfo());
                rsResourceGoodsDomain.setGoodsName(jdVopGoodsInfo.getSkuName());
                rsResourceGoodsDomain.setDataPic("https://img13.360buyimg.com/n12/s550x550_jfs/" + jdVopGoodsInfo.getImagePath());
                rsResourceGoodsDomain.setPartsnameNumunit(jdVopGoodsInfo.getSaleUnit());//计量单位
                // A missing or non-positive lowest purchase quantity falls back to 1, so the
                // minimum is always at least 1.
                rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal(null != jdVopGoodsInfo.getLowestBuy() && jdVopGoodsInfo.getLowestBuy().intValue() > 0 ? jdVopGoodsInfo.getLowestBuy().intValue() : 1));
                rsResourceGoodsDomain.setGoodsWebremark(jdVopGoodsInfo.getIntroduceWechat());//商品特征
                rsResourceGoodsDomain.setSaleChannel(String.valueOf(jdVopGoodsInfo.getSkuType())); //4: 同时在移动端和PC端上架 5：仅PC端上架 8：在移动端独立上架（产品定制）
                rsResourceGoodsDomain.setGoodsProperty3(String.valueOf(jdVopGoodsInfo.getSelfSellType()));//0-非自营商品,1-自营商品,2-由第三方销售，但使用京东配送的商品
                rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));//库存
                rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
                rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);

                rsResourceGoodsDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));

                rsResourceGoodsDomain.setGoodsType("40");//实体商品
                rsResourceGoodsDomain.setGoodsPro("11");//实体商品
                // This overwrites the origin "0" set at the start, so the record is sent with
                // origin "6".
                rsResourceGoodsDomain.setGoodsOrigin("6");//导入
                rsResourceGoodsDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
                rsResourceGoodsDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()), client, tenantCode));
                rsResourceGoodsDomain.setGoodsRemark(jdVopGoodsInfo.getIntroduce());


                List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();

                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                // The SKU name is built as colour and size joined by a full-width comma, e.g.
                // "Red，XL". If both are blank, the SEO model is used, and after that the text
                // after the last space in the SKU name.
                String seoModel = "";
                if(StringUtils.isNotBlank(jdVopGoodsInfo.getColor())){
                    seoModel = jdVopGoodsInfo.getColor();
                }
                if(StringUtils.isNotBlank(jdVopGoodsInfo.getSize())){
                    if(StringUtils.isNotBlank(seoModel)){
                        seoModel = seoModel + "，" + jdVopGoodsInfo.getSize();
                    }else{
                        seoModel = jdVopGoodsInfo.getSize();
                    }
                }
                if(StringUtils.isBlank(seoModel)){
                    seoModel = jdVopGoodsInfo.getSeoModel();
                    if(StringUtils.isBlank(seoModel)){
                        // If the SKU name has no space, lastIndexOf gives -1 and the whole name is
                        // used.
                        seoModel = jdVopGoodsInfo.getSkuName().substring(jdVopGoodsInfo.getSkuName().lastIndexOf(" ") + 1);
                    }
                }
                rsSkuDomain.setSkuName(seoModel);
                rsSkuDomain.setTenantCode(tenantCode);
                rsSkuDomain.setDataPic("https://img13.360buyimg.com/n12/s550x550_jfs/" + jdVopGoodsInfo.getImagePath());
                rsSkuDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
                rsSkuDomain.setGoodsNum(new BigDecimal("999"));
                rsSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
                rsSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
                rsSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
                rsSkuDomain.setSkuEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
                rsSkuDomain.setSkuNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
                rsSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()), client, tenantCode));
                //商品价格同步获取京东价格
                makePrice(jdVopGoodsInfo, client, rsSkuDomain);
                // The goods-level prices are copied from the SKU that makePrice filled, so
                // makePrice has to run before these lines.
                rsResourceGoodsDomain.setPricesetPrefprice(rsSkuDomain.getPricesetPrefprice());
                rsResourceGoodsDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice());
                rsResourceGoodsDomain.setPricesetMakeprice(rsSkuDomain.getPricesetMakeprice());
                rsResourceGoodsDomain.setPricesetAsprice(rsSkuDomain.getPricesetAsprice());
                rsResourceGoodsDomain.setPricesetBaseprice(rsSkuDomain.getPricesetBaseprice());
                rsResourceGoodsDomain.setPricesetRefrice(rsSkuDomain.getPricesetRefrice());
                // A null make, as or n price rejects the whole SKU, so no goods record with
                // incomplete pricing is sent.
                if (rsResourceGoodsDomain.getPricesetMakeprice() == null || rsResourceGoodsDomain.getPricesetAsprice() == null || rsResourceGoodsDomain.getPricesetNprice() == null) {
                    logger.error(FUNC_CODE + "error", "has null, " + rsResourceGoodsDomain);
                    return "ERROR";
                }
                rsSkuDomainList.add(rsSkuDomain);
                rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
                // makeSpec and makeProperties run after the SKU list is attached, so they see the
                // finished goods record and its single SKU.
                makeSpec(rsResourceGoodsDomain, rsSkuDomain);
                makeProperties(rsResourceGoodsDomain, jdVopGoodsInfo);

                Map<String, Object> goodsparamMap = new HashMap<>();
                String resultGoods = null;
                //判断上下架
                if (checkUpAndDown(tenantCode, rsSkuDomain.getPricesetMakeprice(), rsSkuDomain.getPricesetBaseprice(), rsSkuDomain.getPricesetAsprice())) {
                    rsResourceGoodsDomain.setDataOpbillstate(1);
                    List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
                    goodsList.add(rsResourceGoodsDomain);
                    goodsparamMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsList));
                    try{
                        logger.error(SYS_CODE+".sendSavePassResourceGoodsBatch-----"+rsSkuDomain.getSkuNo()+"--");
                        resultGoods = (String) getInternalRouter().inInvoke("rs.resource.sendSavePassResourceGoodsBatch", goodsparamMap);
                    }catch (Exception e){
                        logger.error(SYS_CODE+".sendSavePassResourceGoodsBatch.e"+tenantCode+"--",resultGoods, e);
                        return "ERROR";
                    }
                } else {
                    List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
                    goodsList.add(rsResourceGoodsDomain);
                    goodsparamMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsList));
                    try{
                        logger.error(SYS_CODE+".sendSaveResourceGoodsBatch-----"+tenantCode+"--");
                        resultGoods = (String) getInternalRouter().inInvoke("rs.resource.sendSaveResourceGoodsBatch", goodsparamMap);
                    }catch (Exception e){
                        logger.error(SYS_CODE+".sendSaveResourceGoodsBatch.e"+tenantCode+"--",resultGoods, e);
                        return "ERROR";
                    }
                }
                return "SUCCESS";
            }
        } else {
            logger.error(FUNC_CODE + "error", String.format("param is null, skuId: %s, disChannel: %s, client: %s", skuId, disChannel, client));
            return "ERROR";
        }
    }



    //价格倒挂比例
    private static final BigDecimal profit = new BigDecimal("0.02");
    /*
     * 校验是否倒挂
     */
    public boolean checkUpAndDown(String tenantCode, BigDecimal pricesetMakeprice, BigDecimal pricesetNprice, BigDecimal pricesetAsprice) {
            //添加校验百分比
            if(null == pricesetNprice||null == pricesetAsprice){
                // If either compared price is missing, the result is false, so the goods takes the
                // plain save path.
                logger.error(SYS_CODE+".checkUpAndDown pricesetNprice："+pricesetNprice+"--pricesetAsprice："+pricesetAsprice);
                return false;
            }
            // The margin is (second price − as price) / second price, rounded to 3 decimals
            // HALF_UP. It must be strictly above 0.02, e.g. 100 and 97 give 0.030 and return true,
            // while 100 and 98 give 0.020 and return false.
            BigDecimal subtract = pricesetNprice.subtract(pricesetAsprice);
            BigDecimal divide = subtract.divide(pricesetNprice, 3, RoundingMode.HALF_UP);
            if(divide.compareTo(profit)>0){
                return true;
            }
            return false;
        }



    /*
     * 保存属性
     */
    private void makeProperties(RsResourceGoodsDomain rsResourceGoodsDomain, GetSkuPoolInfoGoodsResp jdVopGoodsInfo) {
        // Nothing is attached when the source has no parameter groups, so the goods keeps whatever
        // property list it already had.
        if (null == rsResourceGoodsDomain || null == jdVopGoodsInfo) {
            return;
        }
        List<ParamGroupAttributeGoodsResp> jdpro = jdVopGoodsInfo.getParamGroupAttrList();
        if (ListUtil.isEmpty(jdpro)) {
            return;
        }
        List<RsPropertiesValueDomain> rsPropertiesValueDomainList = new ArrayList<>();
        // The list is attached before it is filled; values added in the loop below appear on the
        // goods without a second set.
        rsResourceGoodsDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomainList);
        Map<String,String> promap = new HashMap<>();//【属性Map,属性Code】
        for (ParamGroupAttributeGoodsResp paramGroupAttributeGoodsResp : jdpro) {
            List<ParamAttributeResp> attriList = paramGroupAttributeGoodsResp.getParamAttributeList();
            if (ListUtil.isEmpty(attriList)) {
                continue;
            }
            for (ParamAttributeResp paramAttributeResp : attriList) {
                List<String[]> vlist = paramAttributeResp.getParamAttrValList();
                // Attributes without values are skipped before saveProperties, so no property code
                // is looked up or created for them.
                if (ListUtil.isEmpty(vlist)) {
                    continue;
                }
                String propertiesCode = saveProperties(promap, paramAttributeResp, rsResourceGoodsDomain.getTenantCode(), rsResourceGoodsDomain.getPntreeCode());
                // When no property code can be resolved (blank name or a failed save), that
                // attribute's values are dropped and the import goes on.
                if (StringUtils.isBlank(propertiesCode)) {
                    continue;
                }
                for (String[] strings : vlist) {
                    RsPropertiesValueDomain rsPropertiesValueDomain = new RsPropertiesValueDomain();
                    rsPropertiesValueDomain.setPropertiesCode(propertiesCode);
                    rsPropertiesValueDomain.setPropertiesName(paramAttributeResp.getParamAttrName());
                    rsPropertiesValueDomain.setPropertiesValueType("1");
                    // Only the first element of each value array is stored. Each array yields one
                    // property value record.
                    rsPropertiesValueDomain.setPropertiesValueValue(strings[0]);
                    rsPropertiesValueDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
                    rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
                }

            }
        }
    }

    /*
     * 保存属性，返回属性编码
     */
    private String saveProperties(Map<String,String> promap, ParamAttributeResp paramAttributeResp,  String tenantCode, String pntreeCode){
        // Resolves a property by name within the tenant. The order is: a code already in promap,
        // then the first match from the properties query, then a newly saved property of type 1
        // under the given pntree code.
        String propertiesName = paramAttributeResp.getParamAttrName();
        // A blank attribute name gives null, and the caller skips the attribute.
        if(StringUtils.isBlank(propertiesName)){
            return null;
        }
        String propertiesCode = promap.get(propertiesName);
        if(StringUtils.isNotBlank(propertiesCode)){
            return propertiesCode;
        }
        Map<String, Object> specGroupMap = new HashMap<>();
        Map<String, Object> specGroupMapStr = new HashMap<>();
        specGroupMapStr.put("propertiesName", propertiesName);
        specGroupMapStr.put("tenantCode", tenantCode);
        specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
        SupQueryResult<RsPropertiesDomain> supQueryResult = sendReSupObject("rs.properties.queryPropertiesPage", specGroupMap, RsPropertiesDomain.class);
        if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())){
            RsPropertiesDomain rsPropertiesDomain = new RsPropertiesDomain();
            rsPropertiesDomain.setTenantCode(tenantCode);
            rsPropertiesDomain.setPntreeCode(pntreeCode);
            rsPropertiesDomain.setPropertiesType("1");
            rsPropertiesDomain.setPropertiesName(propertiesName);
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("rsPropertiesDomain", JsonUtil.buildNormalBinder().toJson(rsPropertiesDomain));
            propertiesCode = internalInvoke("rs.properties.saveProperties", paramMap);
            if (StringUtils.isBlank(propertiesCode)) {
                logger.error(SYS_CODE+".saveProperties.propertiesCode");
                return null;
            }
            return propertiesCode;
        }
        // If several properties share the name, the first one in the query result is used.
        return supQueryResult.getList().get(0).getPropertiesCode();
    }

}
