package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务接口实现:资源（商品）表服务
 */
public class RsResourceGoodsBaseServiceImpl extends BaseServiceImpl {
	
    private RsResourceGoodsMapper rsResourceGoodsMapper;
    private RsSkuService rsSkuService;

    /**
     * Builds the SKU list for a goods record from distribution rows. With no goods code every row
     * becomes a new SKU; otherwise the rows are matched to stored SKUs by old code, and stored
     * SKUs left unmatched are listed for deletion.
     */
    private void makeDissku(RsResourceGoodsDomain rsResourceGoodsDomain, List<DisRsSkuDomain> disRsSkuDomainList) {
        if(ListUtil.isEmpty(disRsSkuDomainList) || null==rsResourceGoodsDomain){
            return;
        }
        List<RsSkuDomain> skuList=new ArrayList<>();
        List<Integer> delSkuIdList = new ArrayList<>();
        RsSkuDomain rsSkuDomain;
        String goodsCode = rsResourceGoodsDomain.getGoodsCode();
        BigDecimal goodsNum=BigDecimal.ZERO;
        BigDecimal goodsWeight=BigDecimal.ZERO;
        BigDecimal goodsHangnum=BigDecimal.ZERO;
        BigDecimal goodsHangweight=BigDecimal.ZERO;
        // A blank goods code means the goods is new, so there are no stored SKUs to match against.
        if(StringUtils.isBlank(goodsCode)) {
            for (DisRsSkuDomain disRsSkuDomain : disRsSkuDomainList) {
                rsSkuDomain = new RsSkuDomain();
                builSku(rsSkuDomain, disRsSkuDomain, null, rsResourceGoodsDomain);
                goodsNum=goodsNum.add(rsSkuDomain.getGoodsNum());
                goodsWeight=goodsWeight.add(rsSkuDomain.getGoodsWeight());
                goodsHangnum=goodsHangnum.add(rsSkuDomain.getGoodsHangnum());
                goodsHangweight=goodsHangweight.add(rsSkuDomain.getGoodsHangweight());
                skuList.add(rsSkuDomain);
            }
        }else{
            Map<String,Object> parammap = new HashMap<String, Object>();
            parammap.put("goodsCode",  goodsCode);
            parammap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
            Map<String, RsSku> map = makeSkuMap(goodsCode,rsResourceGoodsDomain.getTenantCode());
            // When the goods code is set but no stored SKUs are found, the method returns without
            // building any SKU list or totals, so the incoming rows are ignored.
            if(null==map || map.isEmpty()){
                return;
            }
            RsSku rsSku;
            for (DisRsSkuDomain disRsSkuDomain : disRsSkuDomainList) {
                rsSkuDomain = new RsSkuDomain();
                // remove rather than get: each old SKU can be matched once, and whatever stays in
                // the map afterwards is exactly the set of old SKUs that no incoming row claimed.
                rsSku = map.remove(disRsSkuDomain.getSkuOldcode());
                if(null!=rsSku){
                    try {
                        // If the copy fails the error is only logged, and builSku still runs on a
                        // partly filled domain.
                        BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
                        rsSkuDomain.setOldDataState(rsSku.getDataState());
                    } catch (Exception e) {
                        logger.error("rs.RsResourceGoodsBaseServiceImpl.makeDissku.e",e);
                    }
                }
                builSku(rsSkuDomain, disRsSkuDomain, rsSku, rsResourceGoodsDomain);
                // Totals are summed from every built SKU. A null quantity or weight from builSku
                // would throw a NullPointerException here.
                goodsNum=goodsNum.add(rsSkuDomain.getGoodsNum());
                goodsWeight=goodsWeight.add(rsSkuDomain.getGoodsWeight());
                goodsHangnum=goodsHangnum.add(rsSkuDomain.getGoodsHangnum());
                goodsHangweight=goodsHangweight.add(rsSkuDomain.getGoodsHangweight());
                skuList.add(rsSkuDomain);
            }
            //未匹配上的旧sku记为待删除
            if(null!=map && !map.isEmpty()){
                for(String key:map.keySet()){
                    delSkuIdList.add(map.get(key).getSkuId());
                }
            }
        }
        rsResourceGoodsDomain.setRsSkuDomainList(skuList);
        rsResourceGoodsDomain.setGoodsHangnum(goodsHangnum);
        rsResourceGoodsDomain.setGoodsHangweight(goodsHangweight);
        rsResourceGoodsDomain.setGoodsNum(goodsNum);
        rsResourceGoodsDomain.setGoodsWeight(goodsWeight);
        // Supply quantity and weight are reset to the summed totals on every rebuild.
        rsResourceGoodsDomain.setGoodsSupplynum(goodsNum);
        rsResourceGoodsDomain.setGoodsSupplyweight(goodsWeight);
        // The delete list is set only when it is non-empty, so any earlier value on the domain
        // stays in place otherwise.
        if(null!=delSkuIdList && !delSkuIdList.isEmpty()){
            rsResourceGoodsDomain.setDelSkuId(delSkuIdList);
        }
    }

    private void setPrice(RsSkuDomain rsSkuDomain, DisRsSkuDomain disRsSkuDomain, RsResourceGoodsDomain rsResourceGoodsDomain) {
        if(null==rsSkuDomain || null==disRsSkuDomain){
            return;
        }
        String pro = disRsSkuDomain.getDpricePro();
        String dpriceSync = disRsSkuDomain.getDpriceSync();
        if(StringUtils.isBlank(dpriceSync)){
            dpriceSync="1";
        }
        // Prices are recomputed only when sync is "0". A blank value is treated as "1", so a SKU
        // without a sync flag keeps its current prices and the method leaves both objects
        // unchanged.
        if(!"0".equals(dpriceSync)){
            return;
        }
        Integer ver = disRsSkuDomain.getDpriceVer();
        if (null==ver){
            ver=0;
        }
        //处理null
        if(null==disRsSkuDomain.getPricesetMakeprice()){
            disRsSkuDomain.setPricesetMakeprice(BigDecimal.ZERO);
        }
        if(null==disRsSkuDomain.getPricesetNprice()){
            disRsSkuDomain.setPricesetNprice(BigDecimal.ZERO);
        }
        if(null==disRsSkuDomain.getPricesetRefrice()){
            disRsSkuDomain.setPricesetRefrice(BigDecimal.ZERO);
        }
        if(null==disRsSkuDomain.getDpricePrice()){
            disRsSkuDomain.setDpricePrice(BigDecimal.ZERO);
        }
        if(null==disRsSkuDomain.getDpriceMprice()){
            disRsSkuDomain.setDpriceMprice(BigDecimal.ZERO);
        }
        if(null==disRsSkuDomain.getDpricePricedef()){
            disRsSkuDomain.setDpricePricedef(BigDecimal.ZERO);
        }
        if(null==disRsSkuDomain.getDpriceMpricedef()){
            disRsSkuDomain.setDpriceMpricedef(BigDecimal.ZERO);
        }
        //最终值展示值
        BigDecimal rmoney=BigDecimal.ZERO;
        //成本价
        BigDecimal money = rsSkuDomain.getPricesetAsprice();
        //最终值制造值
        BigDecimal rmmoney=BigDecimal.ZERO;
        //成本价
        BigDecimal mmoney = rsSkuDomain.getPricesetBaseprice();
        if(null==money){
            money=BigDecimal.ZERO;
        }
        if(null==mmoney){
            mmoney=BigDecimal.ZERO;
        }
        // A zero or missing SKU cost price falls back to the configured default. Because of this,
        // a real price of zero cannot be kept and is always replaced by dpricePricedef or
        // dpriceMpricedef.
        if(money.compareTo(BigDecimal.ZERO)==0){
            money=disRsSkuDomain.getDpricePricedef();
        }
        if(mmoney.compareTo(BigDecimal.ZERO)==0){
            mmoney=disRsSkuDomain.getDpriceMpricedef();
        }
        // dpricePro picks how the distribution price is derived from the base: "0" adds
        // dpricePrice to the base, "1" treats it as a percentage of the base, "2" uses it as the
        // absolute price. Any other value leaves both results at zero, and zero is then written as
        // the new price.
        if("0".equals(pro)){
            rmoney = money.add(disRsSkuDomain.getDpricePrice());
            rmmoney = mmoney.add(disRsSkuDomain.getDpriceMprice());
        }else if("1".equals(pro)){
            // Percent mode: the rate is divided by 100 and rounded to 2 decimals with rounding
            // mode 4 (HALF_UP) before multiplying, so a rate of 12.345 becomes 0.12 and a base of
            // 50 yields 6.00, not 6.1725. Rates finer than two decimal places of a fraction are
            // lost here.
            rmoney = disRsSkuDomain.getDpricePrice().divide(new BigDecimal("100"),2, 4).multiply(money);
            rmmoney = disRsSkuDomain.getDpriceMprice().divide(new BigDecimal("100"),2, 4).multiply(mmoney);
        }else if("2".equals(pro)){
            rmoney = disRsSkuDomain.getDpricePrice();
            rmmoney = disRsSkuDomain.getDpriceMprice();
        }
        // dpriceVer picks the rounding of the final prices: 0 gives 2 decimals, 1 gives 1, 2 gives
        // whole units, and 3 or any other value keeps the scale produced above. Example: 12.345
        // becomes 12.35, 12.3 or 12 for versions 0, 1 and 2.
        if ( 0 == ver) {
            rmoney = rmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
            rmmoney = rmmoney.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else if( 1== ver) {
            rmoney = rmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
            rmmoney = rmmoney.setScale(1, BigDecimal.ROUND_HALF_UP);
        } else if( 2== ver) {
            rmoney = rmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
            rmmoney = rmmoney.setScale(0, BigDecimal.ROUND_HALF_UP);
        } else if( 3== ver){
        }
        if(null!=rsResourceGoodsDomain) {
            rsResourceGoodsDomain.setPricesetNprice(rmoney);
        }
        //设置制造商价格
        if(disRsSkuDomain.getDpriceMprice().compareTo(BigDecimal.ZERO)!=0){
            if(null!=rsResourceGoodsDomain) {
                rsResourceGoodsDomain.setPricesetMakeprice(rmmoney);
            }
            if(null!=rsSkuDomain) {
                rsSkuDomain.setPricesetMakeprice(rmmoney);
            }
        }
        if(null!=rsSkuDomain) {
            rsSkuDomain.setPricesetNprice(rmoney);
        }
        rmoney=BigDecimal.ZERO;
        money=BigDecimal.ZERO;
        if(null!=rsResourceGoodsDomain) {
            money = rsResourceGoodsDomain.getPricesetRefrice();
        }
        // The SKU reference price, when a SKU is given, overrides the goods one read just above.
        // Only a positive reference price is recalculated; no ver rounding is applied to this
        // value.
        if(null!=rsSkuDomain){
            money = rsSkuDomain.getPricesetRefrice();
        }
        if(null==money){
            money=BigDecimal.ZERO;
        }
        if(money.compareTo(BigDecimal.ZERO)>0){
            if("0".equals(pro)){
                rmoney = money.add(disRsSkuDomain.getDpricePrice());
            }else if("1".equals(pro)){
                rmoney = disRsSkuDomain.getDpricePrice().divide(new BigDecimal("100"),2, 4).multiply(money);
            }else if("2".equals(pro)){
                rmoney = disRsSkuDomain.getDpricePrice();
            }
            if(null!=rsResourceGoodsDomain) {
                rsResourceGoodsDomain.setPricesetRefrice(rmoney);
            }
            if(null!=rsSkuDomain) {
                rsSkuDomain.setPricesetRefrice(rmoney);
            }
        }
    }

    /**
     * Keys stored SKUs by their old code. If two SKUs share an old code, the later one in the list
     * overwrites the earlier. Returns null when either code is blank or nothing is found.
     */
    private Map<String, RsSku> makeSkuMap(String goodsCode, String tenantCode) {
        if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        List<RsSku> skuList = rsSkuService.querySkuByGoodsCode(goodsCode,tenantCode);
        if(ListUtil.isEmpty(skuList)){
            return null;
        }
        Map<String,RsSku> map = new HashMap<String,RsSku> ();
        for(RsSku rsSku : skuList){
            map.put(rsSku.getSkuOldcode(),rsSku);
        }
        return map;
    }
    
    /**
     *
     * 商品保存数据发送
     *
     */
    protected List<RsSenddataDomain> saveSenddata(List<RsResourceGoods> rsResourceGoodsList, String requestType,boolean sku) {
        return saveSenddata(rsResourceGoodsList,requestType,sku,null);
    }

    /**
     * Builds one outgoing data record per goods. When sku is true the goods state and dates are
     * copied onto its SKUs; otherwise the single given SKU is attached only if the goods has none.
     * Returns null for an empty list.
     */
    private List<RsSenddataDomain> saveSenddata(List<RsResourceGoods> rsResourceGoodsList, String requestType,boolean sku,RsSkuDomain rsSkuDomain) {
        if (ListUtil.isEmpty(rsResourceGoodsList)){
            return null;
        }
        List<RsSenddataDomain>rsSenddataDomainList = new ArrayList<>();
        for (RsResourceGoods rsResourceGoods : rsResourceGoodsList){
            RsResourceGoodsReDomain rsResourceGoodsReDomain= makeReDoamin(rsResourceGoods, true);
            if (sku &&ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
                for (RsSkuDomain rsSkuDomainn:rsResourceGoodsReDomain.getRsSkuDomainList()){
                    rsSkuDomainn.setDataOpbillstate(rsResourceGoods.getDataOpbillstate());
                    rsSkuDomainn.setSkuHdate(rsResourceGoods.getGoodsHdate());
                    rsSkuDomainn.setGoodsPro(rsResourceGoods.getGoodsPro());
                    rsSkuDomainn.setGoodsType(rsResourceGoods.getGoodsType());
                }
            }else if(ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList()) && null!= rsSkuDomain){
                List<RsSkuDomain> rsSkuDomainList=new ArrayList<>();
                rsSkuDomain.setSkuHdate(rsResourceGoods.getGoodsHdate());
                rsSkuDomain.setGoodsPro(rsResourceGoods.getGoodsPro());
                rsSkuDomain.setGoodsType(rsResourceGoods.getGoodsType());
                rsSkuDomainList.add(rsSkuDomain);
                rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuDomainList);
            }
            // Serialised after the SKU fields are updated, so the payload carries those values.
            String fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain);
            //更新数据
            RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();
            rsSenddataDomain.setEsrequestType(requestType);
            rsSenddataDomain.setMemberCode(rsResourceGoods.getMemberCode());
            rsSenddataDomain.setChannelCode(rsResourceGoods.getChannelCode());
            rsSenddataDomain.setTenantCode(rsResourceGoods.getTenantCode());
            rsSenddataDomain.setAppmanageIcode(rsResourceGoods.getAppmanageIcode());
            rsSenddataDomain.setFdBizcode(rsResourceGoods.getGoodsCode());
            rsSenddataDomain.setFdBiztype("RsResourceGoods");
            rsSenddataDomain.setFdBizcodestr(fdBizcodestr);
            rsSenddataDomain.setFdBizid(rsResourceGoods.getGoodsId());
            rsSenddataDomain.setFdState(rsResourceGoods.getDataState());
            rsSenddataDomainList.add(rsSenddataDomain);
        }
        return rsSenddataDomainList;
    }

    
    /**
     * 查询所有树
     */
    protected List<RsResourceGoods> queryPntreeBySale(Map<String, Object> parammap){
        List<RsResourceGoods> rsResourceGoods=null;
    	try {
    		rsResourceGoods=rsResourceGoodsMapper.queryPntreeBySale(parammap);
		} catch (Exception e) {
			logger.error("rs.RsResourceGoodsBaseServiceImpl.queryResourceGoodsModel", e);
            return null;
		}
    	return rsResourceGoods;
    }

    /**
     * Pushes the source goods fields onto every goods whose goodsCodeOld equals this code, while
     * keeping each copy's own identity, channel, member, prices and display fields.
     */
    protected void updateChannelGoods(RsResourceGoods rsResourceGoods) {
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode", rsResourceGoods.getTenantCode());
        map.put("goodsCodeOld", rsResourceGoods.getGoodsCode());
        List<RsResourceGoods> goodsList = queryResourceGoodsModelPage(map);
        if(goodsList==null){
            return;
        }
        for(RsResourceGoods goods:goodsList){
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            try {
                //复制所有非null数据
                BeanUtils.copyAllPropertysNotNull(rsResourceGoodsDomain, rsResourceGoods);
            } catch (Exception e) {
                logger.error("updateChannelGoods", e);
            }


            //下面设置为自己的goodsid
            rsResourceGoodsDomain.setGoodsId(goods.getGoodsId());
            rsResourceGoodsDomain.setGoodsCode(goods.getGoodsCode());
            rsResourceGoodsDomain.setChannelCode(goods.getChannelCode());
            rsResourceGoodsDomain.setMemberCode(goods.getMemberCode());
            rsResourceGoodsDomain.setMemberName(goods.getMemberName());
            rsResourceGoodsDomain.setPricesetAsprice(goods.getPricesetAsprice());
            rsResourceGoodsDomain.setPricesetBaseprice(goods.getPricesetBaseprice());
            rsResourceGoodsDomain.setPricesetNprice(goods.getPricesetNprice());
            rsResourceGoodsDomain.setPricesetMakeprice(goods.getPricesetMakeprice());
            // The SKU list is cleared so the source goods' SKUs are not written onto the copied
            // goods.
            rsResourceGoodsDomain.setRsSkuDomainList(null);
            rsResourceGoodsDomain.setGoodsOldcode(goods.getGoodsOldcode());
            rsResourceGoodsDomain.setGoodsCodeOld(goods.getGoodsCodeOld());
            rsResourceGoodsDomain.setGoodsOrigin(goods.getGoodsOrigin());
            rsResourceGoodsDomain.setChannelName(goods.getChannelName());
            rsResourceGoodsDomain.setGoodsShowno(goods.getGoodsShowno());
            rsResourceGoodsDomain.setGoodsSale1(goods.getGoodsSale1());
            updateResourceGoodsByOld(rsResourceGoodsDomain,null,true);
        }
    }

    /**
     * 保存商品sku编辑
     * @param editSkuDomain
     * @param rsResourceGoods
     * @param oldRsSku
     * @return
     */
    protected List<RsSenddataDomain> saveSkuEdit(EditSkuDomain editSkuDomain, RsResourceGoods rsResourceGoods, RsSku oldRsSku ) {
        if( null==oldRsSku || null==editSkuDomain || null ==rsResourceGoods){
            return null;
        }
        Map<String,Object> map=new HashMap<>();
        map.put("goodsCode", rsResourceGoods.getGoodsCode());
        map.put("tenantCode", rsResourceGoods.getTenantCode());
        if (StringUtils.isNotBlank(editSkuDomain.getGinfoCode())){
            map.put("ginfoCode", editSkuDomain.getGinfoCode());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getClasstreeShopcode())){
            map.put("classtreeShopcode", editSkuDomain.getClasstreeShopcode());
        }else if (ListUtil.isNotEmpty(editSkuDomain.getRsGoodsShopDomainList())){
            map.put("classtreeShopcode", ((RsGoodsShopDomain) editSkuDomain.getRsGoodsShopDomainList().get(0)).getGoodsClassCode());
            map.put("classtreeShopname", ((RsGoodsShopDomain) editSkuDomain.getRsGoodsShopDomainList().get(0)).getGoodsClassName());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getClasstreeShopname())){
            map.put("classtreeShopname", editSkuDomain.getClasstreeShopname());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsPro())){
            map.put("goodsPro", editSkuDomain.getGoodsPro());
            rsResourceGoods.setGoodsPro(editSkuDomain.getGoodsPro());
        }

        if (StringUtils.isNotBlank(editSkuDomain.getSaleChannel())){
            map.put("saleChannel", editSkuDomain.getSaleChannel());
        }
        if (null!=editSkuDomain.getGoodsSdate()){
            map.put("goodsSdate", editSkuDomain.getGoodsSdate());
        }
        if (null!=editSkuDomain.getGoodsEdate()){
            map.put("goodsEdate", editSkuDomain.getGoodsEdate());
        }
        // One date value feeds both the SKU and the goods fields so that they stay the same.
        if (null!=editSkuDomain.getSkuOdate()){
            map.put("skuOdate", editSkuDomain.getSkuOdate());
            map.put("goodsOdate", editSkuDomain.getSkuOdate());
        }

        if (null!=editSkuDomain.getSkuHdate()){
            map.put("skuHdate", editSkuDomain.getSkuHdate());
            map.put("goodsHdate", editSkuDomain.getSkuHdate());
        }
        // Goods quantities are updated before the SKU edit, and both sets of outgoing records go
        // into one list.
        List<RsSenddataDomain> rsSenddataList = updateGoodsNum(oldRsSku, editSkuDomain, rsResourceGoods, map);
        if (null == rsSenddataList) {
            rsSenddataList = new ArrayList<>();
        }
        //修改sku
        List<RsSenddataDomain> skursSenddataList = rsSkuService.updateSkuEdit(editSkuDomain,rsResourceGoods);
        if (ListUtil.isNotEmpty(skursSenddataList)){
            rsSenddataList.addAll(skursSenddataList);
        }
        // A null bill state counts as 0. The comparisons work by value only while the constants
        // are int; if they were Integer objects the == test would compare references.
        Integer dataOpbillstate = rsResourceGoods.getDataOpbillstate();
        if (null==dataOpbillstate){
            dataOpbillstate=0;
        }
        //按sku单据状态同步商品的单据状态
        if (dataOpbillstate==ResourcesConstants.DATA_OPBILLSTATE_0){
            Map<String, Object> skumap = new HashMap<>();
            skumap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            skumap.put("tenantCode", rsResourceGoods.getTenantCode());
            skumap.put("goodsCode", rsResourceGoods.getGoodsCode());
            QueryResult<RsSku> qlist = rsSkuService.querySkuOnePage(skumap);
            if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
                map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_2);
                map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
                map.put("tenantCode", rsResourceGoods.getTenantCode());
                map.put("goodsCode", rsResourceGoods.getGoodsCode());
                updateGoods(map);
            }
        }else if( dataOpbillstate==ResourcesConstants.DATA_OPBILLSTATE_1){
            Map<String, Object> skumap = new HashMap<>();
            skumap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            skumap.put("tenantCode", rsResourceGoods.getTenantCode());
            skumap.put("goodsCode", rsResourceGoods.getGoodsCode());
            QueryResult<RsSku> qlist = rsSkuService.querySkuOnePage(skumap);
            if (null == qlist ||ListUtil.isEmpty(qlist.getList())) {
                map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_0);
                map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
                map.put("tenantCode", rsResourceGoods.getTenantCode());
                map.put("goodsCode", rsResourceGoods.getGoodsCode());
                updateGoods(map);
            }
        }
        return rsSenddataList;
    }

}
