package com.talvibex.laser.service.ext.channel.jdvop.goods.service;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.OpenRpcResult;
import com.jd.open.api.sdk.domain.vopsp.SkuInfoGoodsProvider.response.getSkuDetailInfo.GetSkuPoolInfoGoodsResp;
import com.jd.open.api.sdk.request.vopsp.VopGoodsGetSkuDetailInfoRequest;
import com.jd.open.api.sdk.response.vopsp.VopGoodsGetSkuDetailInfoResponse;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.RsSkuDomain;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.jdvop.domain.EditSkuDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisGoodsServiceImpl extends DisGoodsBaseService {

    private String SYS_CODE = "jdvop.DisGoodsServiceImpl";

    public static void main(String[] args) {
        JdClient client = new DefaultJdClient("https://api.jd.com/routerjson", "YOUR_ACCESS_TOKEN", "YOUR_APP_KEY", "YOUR_APP_SECRET");
        VopGoodsGetSkuDetailInfoRequest request = new VopGoodsGetSkuDetailInfoRequest();
        request.setSkuId(3713001L);
        VopGoodsGetSkuDetailInfoResponse getSkuDetailResponse = null;
        try {
            getSkuDetailResponse = client.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OpenRpcResult getSkuDetailResult = getSkuDetailResponse.getOpenRpcResult();
        if (!getSkuDetailResult.getSuccess()) {
        }
        System.out.println(JsonUtil.buildNormalBinder().toJson(getSkuDetailResult.getResult()));
    }

    protected String saveGoodsSku(Long skuId, DisChannel disChannel, JdClient client, String pntreeCode){
        String tenantCode = null == disChannel ? null : disChannel.getTenantCode();
        // Returns a status string, never throws for lookup failures: "ERROR" means this SKU should
        // be treated as failed, "SUCCESS" also covers SKUs that were skipped on purpose.
        // tenantCode is read before the null check so the log lines below can include it even when
        // client or skuId is missing.
        if (null == client || null == disChannel || null == skuId) return "ERROR";
        GetSkuPoolInfoGoodsResp jdVopGoodsInfo =null;
        try {
            jdVopGoodsInfo = 	getSkuPoolInfoGoodsResp(client, skuId);  //获取商品信息
            logger.error("saveGoodsSku.getSkuPoolInfoGoodsResp",JsonUtil.buildNormalBinder().toJson(jdVopGoodsInfo));
        }catch (Exception e1){
            logger.error(SYS_CODE+".saveGoods.jdVopGoodsInfo.e1"+tenantCode+ "--",e1);
            // A failed detail fetch is logged and reported as "SUCCESS", so the caller does not
            // count it as an error and no goods record is written.
            return "SUCCESS";
        }
        if (null==jdVopGoodsInfo){
            logger.error(SYS_CODE+".saveGoods.jdVopGoodsInfo.null"+tenantCode+ "--",skuId);
            return "SUCCESS";
        }
        // Only skuState 1 is synced; every other state is skipped with "SUCCESS". getSkuState() is
        // compared as a primitive, so a null state would throw here.
        if (jdVopGoodsInfo.getSkuState()!= 1) {
            logger.error(SYS_CODE+".saveGoods.getSkuState"+tenantCode+ "--",jdVopGoodsInfo.getSkuState());
            return "SUCCESS";
        }
        //同步商品数据
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        rsResourceGoodsDomain.setGoodsOrigin("0");
        rsResourceGoodsDomain.setMschannelCode(disChannel.getChannelCode());
        rsResourceGoodsDomain.setMschannelName(disChannel.getChannelName());
        //检查获取品牌
        String brandName =jdVopGoodsInfo.getBrandName();
        String brandCode =checkBrandMap( brandName,  tenantCode);

        //检查获取分类
        String jdVopCategory=jdVopGoodsInfo.getCategory();
        // The category is a ";"-separated path and only the last segment becomes the class tree
        // code. With "670;671;672" this gives "672". With no ";" lastIndexOf is -1 and the whole
        // string is used.
        int last=jdVopCategory.lastIndexOf(";");
        String lastClasstree=jdVopCategory.substring(last+1);
        rsResourceGoodsDomain.setClasstreeCode(lastClasstree);
        rsResourceGoodsDomain.setPntreeCode(pntreeCode);
        rsResourceGoodsDomain.setPntreeName("京东默认");
        String classtreeName=checkClasstreeMap(lastClasstree,jdVopCategory,client,disChannel,pntreeCode,tenantCode);
        // A goods record without a resolved class tree name is not sent; this is one of the two
        // "ERROR" exits before any remote write.
        if(StringUtils.isBlank(classtreeName)){
            logger.error(SYS_CODE+".sendComSaveGoods.classtreeName"+tenantCode+ "--","is null");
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
        // new BigDecimal(String) throws on a null or non-numeric weight, and nothing in this
        // method catches it.
        rsResourceGoodsDomain.setGoodsOneweight(new BigDecimal(jdVopGoodsInfo.getWeight()));
        rsResourceGoodsDomain.setProductareaName(jdVopGoodsInfo.getProductArea());
        rsResourceGoodsDomain.setGoodsMaterial(jdVopGoodsInfo.getWareInfo());

        rsResourceGoodsDomain.setGoodsName(jdVopGoodsInfo.getSkuName());
        rsResourceGoodsDomain.setDataPic(jdVopGoodsInfo.getImagePath());
        rsResourceGoodsDomain.setPartsnameNumunit(jdVopGoodsInfo.getSaleUnit());

        // The minimum purchase quantity falls back to 1 when lowestBuy is null, zero or negative.
        // For example, lowestBuy 0 gives 1 and lowestBuy 3 gives 3.
        rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal(null !=jdVopGoodsInfo.getLowestBuy() && jdVopGoodsInfo.getLowestBuy().intValue()>0?jdVopGoodsInfo.getLowestBuy().intValue():1));
        //商品属性
        rsResourceGoodsDomain.setGoodsWebremark(jdVopGoodsInfo.getIntroduceWechat());
        rsResourceGoodsDomain.setSaleChannel(String.valueOf(jdVopGoodsInfo.getSkuType()));
        rsResourceGoodsDomain.setGoodsProperty3(String.valueOf(jdVopGoodsInfo.getSelfSellType()));
        rsResourceGoodsDomain.setDataOpbillstate(1);
        // Stock is fixed at 999 rather than read from the source SKU; the same value is set again
        // below and on the SKU.
        rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
        //库存
        rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));


        //商品编码
        rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
        rsResourceGoodsDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
        // 设置默认商品类型
        rsResourceGoodsDomain.setGoodsType("40");
        rsResourceGoodsDomain.setGoodsPro("11");
        rsResourceGoodsDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));

        rsResourceGoodsDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));

        rsResourceGoodsDomain.setGoodsRemark(jdVopGoodsInfo.getIntroduce());


        List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
        //SKU
        String seoModel=jdVopGoodsInfo.getSeoModel();  //SEO型号
        // 无型号时取商品名称最后一个空格后的部分
        if(StringUtils.isBlank(seoModel)){
            // The fallback takes the text after the last space of the SKU name. "Brand Phone X1"
            // gives "X1", and a name with no space is used whole.
            seoModel=jdVopGoodsInfo.getSkuName().substring(jdVopGoodsInfo.getSkuName().lastIndexOf(" ")+1);
        }
        rsSkuDomain.setSkuName(seoModel);
        rsSkuDomain.setDataPic(jdVopGoodsInfo.getImagePath());
        rsSkuDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        //库存 999
        rsSkuDomain.setGoodsNum(new BigDecimal("999"));
        rsSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
        rsSkuDomain.setGoodsNo(String.valueOf(jdVopGoodsInfo.getSkuId()));
        rsSkuDomain.setGoodsEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
        rsSkuDomain.setSkuEocode(String.valueOf(jdVopGoodsInfo.getSkuId()));
        rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
        rsSkuDomain.setSkuNo(String.valueOf(jdVopGoodsInfo.getSkuId()));

        rsSkuDomain.setRsGoodsFileDomainList(getGoodsFile(String.valueOf(jdVopGoodsInfo.getSkuId()),client,tenantCode));

        // The goods-level prices are copied from the SKU after makePrice, so this call must stay
        // before the copy and the null check.
        makePrice(jdVopGoodsInfo, client, rsSkuDomain);
        //同价规格
        rsResourceGoodsDomain.setPricesetPrefprice(rsSkuDomain.getPricesetPrefprice());
        rsResourceGoodsDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice());
        rsResourceGoodsDomain.setPricesetMakeprice(rsSkuDomain.getPricesetMakeprice());
        rsResourceGoodsDomain.setPricesetAsprice(rsSkuDomain.getPricesetAsprice());
        // If any of the make, as or n price is null the goods are not saved; a null pref price
        // alone does not stop the sync.
        if(rsResourceGoodsDomain.getPricesetMakeprice()==null||rsResourceGoodsDomain.getPricesetAsprice()==null||rsResourceGoodsDomain.getPricesetNprice()==null){
            logger.error(SYS_CODE+".sendComSaveGoods.pricesetNprice"+tenantCode+ "--"+rsResourceGoodsDomain.getPricesetPrefprice(),rsResourceGoodsDomain.getPricesetNprice());
            return "ERROR";
        }

        // The SKU is added only after the price check, so the goods always carry exactly one SKU
        // and makeSpec sees it in the list.
        rsSkuDomainList.add(rsSkuDomain);
        rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
        //规格处理
        makeSpec(rsResourceGoodsDomain,rsSkuDomain);
        //属性处理
        makeProperties(rsResourceGoodsDomain,jdVopGoodsInfo);








        Map<String, Object> goodsparamMap=new HashMap<String, Object>();

        List<RsResourceGoodsDomain> goodsList =new ArrayList<RsResourceGoodsDomain>();
        goodsList .add(rsResourceGoodsDomain);
        goodsparamMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsList));

        Map<String, Object> params =new HashMap<String, Object>();
        params.put("skuNo",String.valueOf(jdVopGoodsInfo.getSkuId()));
        params.put("memberCode",rsSkuDomain.getMemberCode());
        params.put("memberCcode",rsSkuDomain.getMemberCcode());
        params.put("channelCode",null);
        params.put("tenantCode",disChannel.getTenantCode());

        // The lookup is by skuNo, which is the source SKU id, so a SKU that already exists is
        // updated in place instead of being created twice.
        RsSkuDomain goodsBean=(RsSkuDomain) this.getForObject("rs.sku.getSkuBySkuNo",RsSkuDomain.class,params);
        if(null!=goodsBean){ //编辑处理
            EditSkuDomain editSkuDomain=new EditSkuDomain();
            editSkuDomain.setSkuId(goodsBean.getSkuId());
            editSkuDomain.setGoodsCode(goodsBean.getGoodsCode());
            editSkuDomain.setSkuCode(goodsBean.getSkuCode());
            editSkuDomain.setSkuNo(rsSkuDomain.getSkuNo());     //sku编码
            editSkuDomain.setPricesetNprice(rsSkuDomain.getPricesetNprice()); //普通价格
            editSkuDomain.setPricesetMakeprice(rsSkuDomain.getPricesetMakeprice());      //结算价格
            editSkuDomain.setPricesetPrefprice(rsSkuDomain.getPricesetPrefprice());      //市场价格
            editSkuDomain.setPricesetAsprice(rsSkuDomain.getPricesetAsprice());
            // The edit uses disChannel's memberCode, while the goods record above sets memberCode
            // from getMemberCcode.
            editSkuDomain.setMemberCode(disChannel.getMemberCode());
            editSkuDomain.setMemberCcode(disChannel.getMemberCcode());
            editSkuDomain.setTenantCode(disChannel.getTenantCode());
            String json= JsonUtil.buildNormalBinder().toJson(editSkuDomain);
            try {
                Map<String, Object> updateMap=new HashMap<String, Object>();
                updateMap.put("editSkuDomain",json);
                // On the edit path only the SKU number and prices are pushed; names, pictures,
                // specs and properties built above are not sent. A failed update is logged and
                // still reported as "SUCCESS".
                getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit", updateMap);  //编辑
            } catch (Exception e) {
                logger.error(SYS_CODE+".synJdVopPrice.e",e);
            }
            return "SUCCESS";
        }
        String resultGoods=null;
        try {
            logger.error(SYS_CODE+".sendSavePassResourceGoodsBatch-------",JsonUtil.buildNormalBinder().toJson(goodsparamMap));
            // New goods go through the batch save with a one-element list serialized to JSON under
            // "goodsList". The returned string is never checked; only an exception leads to
            // "ERROR".
            resultGoods = (String) getInternalRouter().inInvoke("rs.resource.sendSavePassResourceGoodsBatch", goodsparamMap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".sendComSaveGoods.e"+tenantCode+ "--",
                    resultGoods, e);
            return "ERROR";
        }
        return "SUCCESS";
    }
}
