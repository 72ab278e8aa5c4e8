package com.talvibex.laser.service.ats.service.impl;

import com.talvibex.laser.service.ats.domain.OcContractDomain;
import com.talvibex.laser.service.ats.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.ats.domain.OcPackageDomain;
import com.talvibex.laser.service.ats.domain.OcShoppingGoodsReDomain;
import com.talvibex.laser.service.ats.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ats.domain.RsSkuReDomain;
import com.talvibex.laser.service.ats.domain.SkuDomain;
import com.talvibex.laser.service.ats.domain.TypeBean;
import com.talvibex.laser.service.ats.service.AtsAuctionService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtsAuctionServiceImpl extends BaseServiceImpl implements AtsAuctionService {

    /**
     * Builds one contract-goods row per purchased item, then one per gift SKU. Rows come from
     * shoppingGoodsIdList when it is non-empty, otherwise from skuIdList; the other list is then
     * ignored. skuIdList must be non-empty even on the shopping-cart path, or the call fails
     * before any lookup. The contract is changed in place: member code and name are filled only if
     * still blank, and channel fields are overwritten by each item, so the last item's channel
     * wins.
     */
    public List<OcContractGoodsDomain> makeContractGoodsDomainList(String packageCode, List<Integer> shoppingGoodsIdList,
                                                                   List<SkuDomain> skuIdList, OcContractDomain ocContractDomain, List<SkuDomain> giftSkuIdList) throws Exception{
        if(ListUtil.isEmpty(skuIdList)){
            logger.info("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.shoppingGoodsIdList.empty","购物车参数为空");
            throw new Exception("购物车数据为空");
        }
        // The initial value is always replaced by the branch below; only the emptiness of
        // shoppingGoodsIdList decides the mode.
        boolean shop = true;  //true 购物车完成，false 普通skuId完成
        if(!ListUtil.isEmpty(shoppingGoodsIdList)){
            shop = true;
        }else{
            shop = false;
        }

        List<OcContractGoodsDomain> contractGoodsDomainList = new ArrayList<>();
        if(shop){
            for(Integer id: shoppingGoodsIdList){
                OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();

                //查询购物车数据
                OcShoppingGoodsReDomain ocShoppingGoodsReDomain = getShoppingGoods(id);
                if(ocShoppingGoodsReDomain == null){
                    logger.error("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.shoppingGoodsId","购物车商品不存在  "+id);
                    throw new Exception("购物车商品不存在");
                }

                //校验 购物车对应的所有者与登录账号（memberBcode）是否一致
                if(!ocShoppingGoodsReDomain.getMemberBcode().equals(ocContractDomain.getMemberBcode())){
                    logger.error("ats.AtAuctionServiceImpl", String.format("购物车购买人与登录账号不一致，shoppingGoodsId=%s,所有者账号=%s,登录账号=%s", id, ocShoppingGoodsReDomain.getMemberBcode(), ocContractDomain.getMemberBcode()));
                    throw new Exception("购物车数据有误，请重新选择");
                }

                // The first item with a member code fills the contract's member; later items never
                // override it.
                if(StringUtils.isBlank(ocContractDomain.getMemberCode())){
                    ocContractDomain.setMemberCode(ocShoppingGoodsReDomain.getMemberCode());
                    ocContractDomain.setMemberName(ocShoppingGoodsReDomain.getMemberName());
                }

                Map<String, Object> skumap = new HashMap<>();
                skumap.put("skuCode", ocShoppingGoodsReDomain.getSkuCode());
                skumap.put("tenantCode", ocShoppingGoodsReDomain.getTenantCode()); //租户编码
                String reSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSkuByCode", skumap);
                RsSkuReDomain reSkuReDomain = JsonUtil.buildNormalBinder().getJsonToObject(reSkuReDomainStr, RsSkuReDomain.class);
                if(null == reSkuReDomain){
                    logger.error("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.skuCode","商品不存在  "+ocShoppingGoodsReDomain.getSkuCode());
                    throw new Exception("商品不存在");
                }
                // Cart path: the SKU must be in state 1 and have stock at least the cart quantity.
                // For example, supply 5 with quantity 5 passes (5 - 5 = 0), and quantity 6 fails.
                // A null cart quantity makes subtract throw.
                if( 1 != reSkuReDomain.getDataOpbillstate()
                        || null == reSkuReDomain.getGoodsSupplynum() || reSkuReDomain.getGoodsSupplynum().intValue() < 0
                        || reSkuReDomain.getGoodsSupplynum().subtract(ocShoppingGoodsReDomain.getGoodsCamount()).intValue() < 0)
                        {
                    logger.error("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.rsSkuReDomain","GoodsSupplynum is null");
                    throw new Exception("商品不存在或库存不足");
                }

                //查询商品对应的资源数据
                Map<String, Object> map = new HashMap<>();
                map.put("goodsCode", ocShoppingGoodsReDomain.getGoodsCode());
                map.put("tenantCode", ocShoppingGoodsReDomain.getTenantCode()); //租户编码

                String resourceGoodsStr = (String) getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", map);
                RsResourceGoodsReDomain rsResourceGoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(resourceGoodsStr,RsResourceGoodsReDomain.class);
                if(null == rsResourceGoodsReDomain){
                    logger.error("ats.AtAuctionServiceImpl.rsResourceGoodsReDomain.goodsCode","购物车商品不存在  ");
                    throw new Exception("购物车商品不存在");
                }

                // The copy order matters: fields present on both sources take the cart row's
                // value, because it is copied last.
                BeanUtils.copyAllPropertys(contractGoodsDomain,rsResourceGoodsReDomain);
                BeanUtils.copyAllPropertys(contractGoodsDomain,ocShoppingGoodsReDomain);

                // Each item overwrites the contract's channel, so with mixed channels the last
                // item decides.
                ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
                ocContractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());
                ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
                ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());

                contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
                contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());

                //------------------------------商品数量-------------------------------------------//
                contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
                contractGoodsDomain.setGoodsCweight(ocShoppingGoodsReDomain.getGoodsCweight());
                contractGoodsDomain.setGoodsNum(ocShoppingGoodsReDomain.getGoodsCamount());
                contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
                contractGoodsDomain.setGoodsWeight(ocShoppingGoodsReDomain.getGoodsCweight());

                contractGoodsDomain.setPackageCode(packageCode);

                // A missing settlement price becomes zero on the cart row itself before it is used
                // as the settlement price.
                if (null == ocShoppingGoodsReDomain.getPricesetRefrice()) {
                    ocShoppingGoodsReDomain.setPricesetRefrice(BigDecimal.ZERO);
                }

                //结算价格
                contractGoodsDomain.setContractGoodsPefprice(ocShoppingGoodsReDomain.getPricesetRefrice());

                //-----------------------------根据商品规则，制造本期合约商品购买信息-------------------------------------------------------------//
                makeGoods(contractGoodsDomain);

                contractGoodsDomainList.add(contractGoodsDomain);
            }


        }else{

            for(SkuDomain skuDomain: skuIdList){
                OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
                //操作包的商品信息
                contractGoodsDomain.setPackageCode(packageCode);

                //规格信息
                RsSkuReDomain reSkuReDomain = null;
                // skuId takes precedence over skuCode. With neither set, the lookup is skipped and
                // the row fails as not found.
                if(null != skuDomain.getSkuId()){
                    Map<String,Object> maps = new HashMap<>();
                    maps.put("skuId",skuDomain.getSkuId());
                    String  rsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSku", maps);
                    reSkuReDomain = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuReDomainStr,RsSkuReDomain.class);
                }else if(StringUtils.isNotBlank(skuDomain.getSkuCode())){
                    Map<String, Object> map = new HashMap<>();
                    map.put("skuCode", skuDomain.getSkuCode());
                    map.put("tenantCode", ocContractDomain.getTenantCode()); //租户编码
                    String RsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSkuByCode", map);
                    reSkuReDomain = JsonUtil.buildNormalBinder().getJsonToObject(RsSkuReDomainStr,RsSkuReDomain.class);
                }

                if(null == reSkuReDomain){
                    logger.error("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.skuCode","商品不存在  "+skuDomain.getSkuCode());
                    throw new Exception("商品不存在");
                }
                // The direct-SKU path only requires stock above zero; the requested quantity is
                // not compared with supply, unlike the cart path.
                if( 1 != reSkuReDomain.getDataOpbillstate()
                        || null == reSkuReDomain.getGoodsSupplynum() || reSkuReDomain.getGoodsSupplynum().longValue() <= 0L){
                    logger.error("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.rsSkuReDomain","GoodsSupplynum is null");
                    throw new Exception("商品不存在或库存不足");
                }

                //资源商品信息
                Map<String, Object> map = new HashMap<>();
                map.put("goodsCode", reSkuReDomain.getGoodsCode());
                map.put("tenantCode", reSkuReDomain.getTenantCode()); //租户编码
                // Here the query is wrapped under a "map" key, while the cart and gift paths pass
                // the fields directly to the same route.
                Map<String, Object> pmap = new HashMap<>();
                pmap.put("map", map);
                String resourceGoodsStr = (String) getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", pmap);
                RsResourceGoodsReDomain resourceGoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(resourceGoodsStr,RsResourceGoodsReDomain.class);
                if(null == resourceGoodsReDomain){
                    logger.error("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.skuId","商品不存在  "+skuDomain.getSkuId());
                    throw new Exception("商品不存在");
                }

                if(StringUtils.isBlank(ocContractDomain.getMemberCode())){
                    ocContractDomain.setMemberCode(resourceGoodsReDomain.getMemberCode());
                    ocContractDomain.setMemberName(resourceGoodsReDomain.getMemberName());
                }


                // The SKU is copied after the resource goods, so its values win on shared fields.
                BeanUtils.copyAllPropertys(contractGoodsDomain,resourceGoodsReDomain);
                BeanUtils.copyAllPropertys(contractGoodsDomain,reSkuReDomain);


                ocContractDomain.setChannelCode(resourceGoodsReDomain.getChannelCode());
                ocContractDomain.setChannelName(resourceGoodsReDomain.getChannelName());
                ocContractDomain.setMschannelCode(resourceGoodsReDomain.getMschannelCode());
                ocContractDomain.setMschannelName(resourceGoodsReDomain.getMschannelName());

                contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
                contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());

                //-----------------------------商品数量------------------------------------------------------------------------------------//
                contractGoodsDomain.setGoodsName(resourceGoodsReDomain.getGoodsName());
                // The weight defaults to zero for the contracted weight but stays as given
                // (possibly null) for goodsWeight.
                contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
                contractGoodsDomain.setGoodsCweight(null == skuDomain.getGoodsWeght()?BigDecimal.ZERO:skuDomain.getGoodsWeght());
                contractGoodsDomain.setGoodsNum(skuDomain.getGoodsNum());
                contractGoodsDomain.setGoodsWeight(skuDomain.getGoodsWeght());

                contractGoodsDomain.setPackageCode(packageCode);

                // A blank goodsContract on the request leaves whatever the copied beans supplied.
                if(StringUtils.isNotBlank(skuDomain.getGoodsContract())){
                    contractGoodsDomain.setGoodsContract(skuDomain.getGoodsContract());
                }

                //结算价格
                if (null == reSkuReDomain.getPricesetRefrice()) {
                    reSkuReDomain.setPricesetRefrice(BigDecimal.ZERO);
                }
                contractGoodsDomain.setContractGoodsPefprice(reSkuReDomain.getPricesetRefrice());

                //---------------------------根据商品规则，设置本期合约商品购买的商品价格等信息-----------------------------------------------------------//
                makeGoods(contractGoodsDomain);

                contractGoodsDomainList.add(contractGoodsDomain);
            }
        }

        // Gift rows skip makeGoods and get all money and price fields forced to zero. They also do
        // not update the contract's channel fields.
        if(null != giftSkuIdList && giftSkuIdList.size()>0){
            //赠送合约商品
            for (SkuDomain skuDomain:giftSkuIdList){
                OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();

                RsSkuReDomain reSkuReDomain = null;
                if(null != skuDomain.getSkuId()){
                    Map<String,Object> maps = new HashMap<>();
                    maps.put("skuId",skuDomain.getSkuId());
                    String  rsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSku", maps);
                    reSkuReDomain = JsonUtil.buildNormalBinder().getJsonToObject(rsSkuReDomainStr,RsSkuReDomain.class);
                }else if(StringUtils.isNotBlank(skuDomain.getSkuCode())){
                    Map<String, Object> map = new HashMap<>();
                    map.put("skuCode", skuDomain.getSkuCode());
                    map.put("tenantCode", ocContractDomain.getTenantCode());
                    String RsSkuReDomainStr = (String) getInternalRouter().inInvoke("rs.sku.getSkuByCode", map);
                    reSkuReDomain = JsonUtil.buildNormalBinder().getJsonToObject(RsSkuReDomainStr,RsSkuReDomain.class);
                }


                if(null == reSkuReDomain){
                    logger.error("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.skuId","赠品商品不存在  "+skuDomain.getSkuId());
                    throw new Exception("赠品商品不存在");
                }
                // Gifts need state 1 and positive stock, but the gift quantity is not checked
                // against supply.
                if( 1 != reSkuReDomain.getDataOpbillstate()
                        || null == reSkuReDomain.getGoodsSupplynum() || reSkuReDomain.getGoodsSupplynum().longValue() <= 0L){
                    logger.error("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.rsSkuReDomain","GoodsSupplynum is null");
                    throw new Exception("赠品商品不存在或库存不足");
                }

                //资源商品信息
                Map<String, Object> map = new HashMap<>();
                map.put("goodsCode", reSkuReDomain.getGoodsCode());
                map.put("tenantCode", reSkuReDomain.getTenantCode()); //租户编码

                String resourceGoodsStr = (String) getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode", map);
                RsResourceGoodsReDomain resourceGoodsReDomain = JsonUtil.buildNormalBinder().getJsonToObject(resourceGoodsStr,RsResourceGoodsReDomain.class);
                if(null == resourceGoodsReDomain){
                    logger.error("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.skuId","赠品商品不存在  "+skuDomain.getSkuId());
                    throw new Exception("赠品商品不存在");
                }

                if(StringUtils.isBlank(ocContractDomain.getMemberCode())){
                    ocContractDomain.setMemberCode(resourceGoodsReDomain.getMemberCode());
                    ocContractDomain.setMemberName(resourceGoodsReDomain.getMemberName());
                }


                BeanUtils.copyAllPropertys(contractGoodsDomain,resourceGoodsReDomain);
                BeanUtils.copyAllPropertys(contractGoodsDomain,reSkuReDomain);

                contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
                contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());

                contractGoodsDomain.setGoodsName(resourceGoodsReDomain.getGoodsName());
                contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
                contractGoodsDomain.setGoodsCweight(null == skuDomain.getGoodsWeght()?BigDecimal.ZERO:skuDomain.getGoodsWeght());
                contractGoodsDomain.setGoodsNum(skuDomain.getGoodsNum());
                contractGoodsDomain.setGoodsWeight(skuDomain.getGoodsWeght());

                //------------------------以下是赠送的商品--------------------------------------------------------------//
                contractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO); //合约预计商品进货金额
                contractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO); //合约预计商品售卖金额
                contractGoodsDomain.setContractGoodsPrice(BigDecimal.ZERO); //合约商品售卖价格

                contractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO); //合约实际进货金额
                contractGoodsDomain.setContractGoodsPefmoney(BigDecimal.ZERO); //合约实际售卖金额
                contractGoodsDomain.setContractGoodsPefprice(BigDecimal.ZERO); //合约商品实际售卖价格

                contractGoodsDomain.setContractGoodsAppraise(0);  //合约商品评价
                contractGoodsDomain.setRefundFlag(0);             //合约期退赔付标志

                contractGoodsDomainList.add(contractGoodsDomain);
            }

        }

        // This is reached only if the chosen source list held nothing, for example an empty cart
        // list with skuIdList used instead but yielding no rows.
        if (ListUtil.isEmpty(contractGoodsDomainList)) {
            logger.info("ats.AtAuctionServiceImpl.makeContractGoodsDomainList.contractGoodsDomainList.empty","购物车为空");
            throw new Exception("购物车为空");
        }



        return contractGoodsDomainList;
    }

    /**
     * Rolls up the package's contract goods into package totals and computes freight. Null goods
     * fields are set to zero on the goods themselves, not just treated as zero. If either argument
     * is null the method does nothing. A null contract-goods list throws NullPointerException.
     */
    public void makePack(OcContractDomain ocContractDomain, OcPackageDomain ocPackageDomain) throws Exception {

        if (null == ocPackageDomain || null == ocContractDomain)
            return;

        BigDecimal goodsMoney = BigDecimal.ZERO;
        BigDecimal goodsInmoney = BigDecimal.ZERO;
        // goodsPef sums the actual in-money (pefinmoney), not the actual sale money; it becomes
        // the package settlement price.
        BigDecimal goodsPef = BigDecimal.ZERO;
        BigDecimal packageGoodsWeight = BigDecimal.ZERO;
        BigDecimal packageGoodsNum = BigDecimal.ZERO;

        for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {

            if (null == ocContractGoodsDomain.getGoodsNum()) {
                ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }
            packageGoodsNum = packageGoodsNum.add(ocContractGoodsDomain.getGoodsNum());

            if (null == ocContractGoodsDomain.getContractGoodsInmoney()) {
                ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
            }
            goodsInmoney = goodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());

            if (null == ocContractGoodsDomain.getContractGoodsMoney()) {
                ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
            }
            goodsMoney = goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());

            if (null == ocContractGoodsDomain.getContractGoodsPefinmoney()) {
                ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
            }
            goodsPef = goodsPef.add(ocContractGoodsDomain.getContractGoodsPefinmoney());

            if (null == ocContractGoodsDomain.getGoodsWeight())
                ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            packageGoodsWeight = packageGoodsWeight.add(ocContractGoodsDomain.getGoodsWeight());


            // The contract's member is filled from the first goods row that has one; rows after
            // that never change it.
            if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
                ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
            }

            if (StringUtils.isBlank(ocPackageDomain.getMemberCode())) {
                ocPackageDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                ocPackageDomain.setMemberName(ocContractGoodsDomain.getMemberName());
            }

        }
        ocPackageDomain.setGoodsWeight(packageGoodsWeight);
        ocPackageDomain.setGoodsNum(packageGoodsNum);
        ocPackageDomain.setWarehouseName(ocContractDomain.getWarehouseName());

        ocPackageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
        ocPackageDomain.setMemberBname(ocContractDomain.getMemberBname());


        //校验合约类型是否需要邮费， (需要邮费金额调用计算)
        BigDecimal freightFare = BigDecimal.ZERO;
        TypeBean typeBean = getOcSetting(ocContractDomain.getContractType(), ocContractDomain.getTenantCode());
        // Freight is computed when no setting exists for the contract type, or when the setting
        // asks for freight. Otherwise it stays zero.
        if (null == typeBean || checkFreight(typeBean)) {
            freightFare = getFreightFare(ocPackageDomain.getContractGoodsList(), ocContractDomain.getAreaCode());
        }

        // Guards against getFreightFare returning null, so packageFare is always a number string,
        // e.g. "0".
        if (null == freightFare) {
            freightFare = BigDecimal.ZERO;
        }

        ocPackageDomain.setPackageFare(freightFare.toString());
        // goodsMoney on the package is the summed in-money, while the summed sale money goes to
        // goodsPmoney below.
        ocPackageDomain.setGoodsMoney(goodsInmoney);

        //结算价格
        ocPackageDomain.setPricesetRefrice(goodsPef);
        //支付价格
        ocPackageDomain.setGoodsPmoney(goodsMoney);

    }

}
