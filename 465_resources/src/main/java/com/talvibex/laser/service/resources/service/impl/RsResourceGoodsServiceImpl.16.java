package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.channeles.ChannelGoodsBean;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.domain.DisGoodsPriceDomain;
import com.talvibex.laser.service.resources.domain.DisRsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsPriceDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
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

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {
    private RsResourceGoodsMapper rsResourceGoodsMapper;

    private RsSkuService rsSkuService;

    /**
     * 计算库存<br/>
     * dgnumSync为空时默认为1；仅当dgnumSync为0时按dgnumPro配置重新计算规格及商品库存
     */
    private void setNum(RsSkuDomain rsSkuDomain, DisRsSkuDomain disRsSkuDomain, RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == disRsSkuDomain || null == rsSkuDomain) {
            return;
        }
        if (StringUtils.isBlank(disRsSkuDomain.getDgnumSync())) {
            disRsSkuDomain.setDgnumSync("1");
        }
        // A null dgnumVer counts as 0, which later leaves the computed stock at whatever scale the
        // dgnumPro branch produced.
        int ver = null == disRsSkuDomain.getDgnumVer() ? 0 : disRsSkuDomain.getDgnumVer();
        disRsSkuDomain.setDgnumSync(disRsSkuDomain.getDgnumSync());
        // Only dgnumSync "0" recalculates stock; any other value, including the "1" defaulted
        // above, leaves both domains untouched apart from the defaults already written.
        if (!"0".equals(disRsSkuDomain.getDgnumSync())) {
            return;
        }
        String pro = disRsSkuDomain.getDgnumPro();
        // A blank dgnumPro is treated as "1", the percentage mode, and written back so later
        // readers see the mode that was actually applied.
        if (StringUtils.isBlank(pro)) {
            pro = "1";
        }
        disRsSkuDomain.setDgnumPro(pro);
        if (null == disRsSkuDomain.getDgnumMin()) {
            disRsSkuDomain.setDgnumMin(BigDecimal.ZERO);
        }
        BigDecimal rnum = BigDecimal.ZERO;
        BigDecimal rweight = BigDecimal.ZERO;
        if (null == rsSkuDomain.getGoodsHangnum()) {
            rsSkuDomain.setGoodsHangnum(BigDecimal.ZERO);
        }
        if (null == rsSkuDomain.getGoodsHangweight()) {
            rsSkuDomain.setGoodsHangweight(BigDecimal.ZERO);
        }
        if (null == disRsSkuDomain.getDgnumPrice()) {
            disRsSkuDomain.setDgnumPrice(BigDecimal.ZERO);
        }
        // 优先取挂起库存
        BigDecimal goodsNum = rsSkuDomain.getGoodsHangnum();
        BigDecimal goodsWeight = rsSkuDomain.getGoodsHangweight();
        // 挂起库存为零，取库存
        if (goodsNum.compareTo(BigDecimal.ZERO) == 0) {
            goodsNum = rsSkuDomain.getGoodsNum();
        }
        // 挂起库存为零，取库存
        if (goodsWeight.compareTo(BigDecimal.ZERO) == 0) {
            goodsWeight = rsSkuDomain.getGoodsWeight();
        }

        // These checks come after the fallback because goodsNum and goodsWeight may be null from
        // the plain stock getters even though the hang values were defaulted to zero.
        if (null == goodsNum) {
            goodsNum = BigDecimal.ZERO;
        }
        if (null == goodsWeight) {
            goodsWeight = BigDecimal.ZERO;
        }

        // Only "0", "1" and "2" are handled; any other dgnumPro leaves rnum and rweight at zero,
        // which then takes the SKU off sale through the dgnumMin check below.
        if ("0".equals(pro)) {
            // Mode "0" subtracts the configured amount from both count and weight, so the result
            // can go negative, for example 5 - 8 = -3.
            rnum = goodsNum.subtract(disRsSkuDomain.getDgnumPrice()); // 库存=库存-库存配置
            rweight = goodsWeight.subtract(disRsSkuDomain.getDgnumPrice()); // 库存=库存-库存配置
        } else if ("1".equals(pro)) { // 百分比
            // The percentage is rounded to two decimals before multiplying, so 33.333 becomes 0.33
            // and 0.33 × 200 = 66.00 rather than 66.666.
            rnum = disRsSkuDomain.getDgnumPrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(goodsNum);
            rweight = disRsSkuDomain.getDgnumPrice().divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).multiply(goodsWeight);
        } else if ("2".equals(pro)) { // 固定值
            // Mode "2" uses the configured amount as a fixed stock for both count and weight,
            // whatever the source stock is.
            rnum = disRsSkuDomain.getDgnumPrice();
            rweight = disRsSkuDomain.getDgnumPrice();
        }

        // 按dgnumVer设置精度：1、2、3、4
        if (0 != ver) {

            if (1 == ver) {
                rnum = rnum.setScale(1, BigDecimal.ROUND_HALF_UP);
                rweight = rweight.setScale(1, BigDecimal.ROUND_HALF_UP);
            } else if (2 == ver) {
                rnum = rnum.setScale(0, BigDecimal.ROUND_HALF_UP);
                rweight = rweight.setScale(0, BigDecimal.ROUND_HALF_UP);
            } else if (3 == ver) {
                rnum = rnum.setScale(0, BigDecimal.ROUND_DOWN);
                rweight = rweight.setScale(0, BigDecimal.ROUND_DOWN);
            } else if (4 == ver) {
                rnum = rnum.setScale(2, BigDecimal.ROUND_HALF_UP);
                rweight = rweight.setScale(2, BigDecimal.ROUND_HALF_UP);
            }

        }
        // 库存下架条件
        if (rnum.compareTo(disRsSkuDomain.getDgnumMin()) <= 0) {
            disRsSkuDomain.setDgoodsPut("0");
        }
        // Supply values are set equal to the recalculated stock, so the SKU's count and supply
        // always agree after a recalculation.
        rsSkuDomain.setGoodsNum(rnum);
        rsSkuDomain.setGoodsWeight(rweight);
        rsSkuDomain.setGoodsSupplynum(rnum);
        rsSkuDomain.setGoodsSupplyweight(rweight);
        // The goods total is adjusted by this SKU's delta (old source stock out, new stock in).
        // For example, a total of 100 with source 40 and rnum 10 becomes 100 - 40 + 10 = 70.
        // goodsNum and goodsWeight on the goods domain must be non-null here.
        if (null != rsResourceGoodsDomain) {
            rsResourceGoodsDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum().subtract(goodsNum).add(rnum));
            rsResourceGoodsDomain.setGoodsWeight(rsResourceGoodsDomain.getGoodsWeight().subtract(goodsWeight).add(rweight));
            rsResourceGoodsDomain.setGoodsSupplynum(rsResourceGoodsDomain.getGoodsNum());
            rsResourceGoodsDomain.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsWeight());
        }
    }

    /**
     * Builds the SKU domains for a goods from its distribution SKUs and recomputes the goods stock
     * totals as the sum over the SKUs. An empty list or a null goods logs an error and changes
     * nothing.
     */
    private void makeDissku(RsResourceGoodsDomain rsResourceGoodsDomain, List<DisRsSkuDomain> disRsSkuDomainList) {
        if (ListUtil.isEmpty(disRsSkuDomainList) || null == rsResourceGoodsDomain) {
            logger.error("rs.RsResourceGoodsServiceImpl.makeDissku.null");
            return;
        }
        List<RsSkuDomain> skuList = new ArrayList<RsSkuDomain>();
        List<Integer> delSkuIdList = new ArrayList<Integer>();
        Map<String, RsSku> map = null;
        String goodsCode = rsResourceGoodsDomain.getGoodsCode();
        BigDecimal goodsNum = BigDecimal.ZERO;
        BigDecimal goodsWeight = BigDecimal.ZERO;
        BigDecimal goodsHangnum = BigDecimal.ZERO;
        BigDecimal goodsHangweight = BigDecimal.ZERO;
        // A blank goodsCode means there are no stored SKUs to match against, so every distribution
        // SKU is built as new.
        if (StringUtils.isBlank(goodsCode)) {
            for (DisRsSkuDomain disRsSkuDomain : disRsSkuDomainList) {
                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                builSku(rsSkuDomain, disRsSkuDomain, null, rsResourceGoodsDomain);
                goodsNum = goodsNum.add(rsSkuDomain.getGoodsNum());
                goodsWeight = goodsWeight.add(rsSkuDomain.getGoodsWeight());
                goodsHangnum = goodsHangnum.add(rsSkuDomain.getGoodsHangnum());
                goodsHangweight = goodsHangweight.add(rsSkuDomain.getGoodsHangweight());
                if (ListUtil.isNotEmpty(disRsSkuDomain.getDisGoodsPriceDomainList())) {
                    List<RsGoodsPriceDomain> rsGoodsPriceDomainList = new ArrayList<RsGoodsPriceDomain>();
                    for (DisGoodsPriceDomain disGoodsPriceDomain : disRsSkuDomain.getDisGoodsPriceDomainList()) {
                        RsGoodsPriceDomain rsGoodsPriceDomain = new RsGoodsPriceDomain();
                        rsGoodsPriceDomain.setGoodsPriceType("1");
                        try {
                            // The copy order matters: fields from the price entry overwrite
                            // same-named fields from the SKU. The preset price type "1" survives
                            // unless a source carries that field. Copy failures are ignored, and
                            // the entry is still added.
                            BeanUtils.copyAllPropertys(rsGoodsPriceDomain, disRsSkuDomain);
                            BeanUtils.copyAllPropertys(rsGoodsPriceDomain, disGoodsPriceDomain);
                        } catch (Exception e) {
                        }
                        rsGoodsPriceDomainList.add(rsGoodsPriceDomain);
                    }
                    rsSkuDomain.setRsGoodsPriceDomainList(rsGoodsPriceDomainList);
                }
                skuList.add(rsSkuDomain);
            }
        } else {
            // If no stored SKUs are found, the method returns before writing anything, so the
            // goods keeps its previous SKU list and totals.
            map = makeSkuMap(goodsCode, rsResourceGoodsDomain.getTenantCode());
            if (null == map || map.isEmpty()) {
                return;
            }
            for (DisRsSkuDomain disRsSkuDomain : disRsSkuDomainList) {
                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                // remove rather than get: each stored SKU can be matched once, and whatever stays
                // in the map afterwards is treated as no longer present. A second distribution SKU
                // with the same old code gets no match and is built as new.
                RsSku rsSku = map.remove(disRsSkuDomain.getSkuOldcode());
                if (null != rsSku) {
                    try {
                        BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
                        rsSkuDomain.setOldDataState(rsSku.getDataState());
                    } catch (Exception e) {
                        logger.error("rs.RsResourceGoodsServiceImpl.makeDissku.e", e);
                    }
                }
                builSku(rsSkuDomain, disRsSkuDomain, rsSku, rsResourceGoodsDomain);
                goodsNum = goodsNum.add(rsSkuDomain.getGoodsNum());
                goodsWeight = goodsWeight.add(rsSkuDomain.getGoodsWeight());
                goodsHangnum = goodsHangnum.add(rsSkuDomain.getGoodsHangnum());
                goodsHangweight = goodsHangweight.add(rsSkuDomain.getGoodsHangweight());
                if (ListUtil.isNotEmpty(disRsSkuDomain.getDisGoodsPriceDomainList())) {
                    List<RsGoodsPriceDomain> rsGoodsPriceDomainList = new ArrayList<RsGoodsPriceDomain>();
                    for (DisGoodsPriceDomain disGoodsPriceDomain : disRsSkuDomain.getDisGoodsPriceDomainList()) {
                        RsGoodsPriceDomain rsGoodsPriceDomain = new RsGoodsPriceDomain();
                        rsGoodsPriceDomain.setGoodsPriceType("1");
                        try {
                            BeanUtils.copyAllPropertys(rsGoodsPriceDomain, disRsSkuDomain);
                            BeanUtils.copyAllPropertys(rsGoodsPriceDomain, disGoodsPriceDomain);
                        } catch (Exception e) {
                        }
                        rsGoodsPriceDomainList.add(rsGoodsPriceDomain);
                    }
                    rsSkuDomain.setRsGoodsPriceDomainList(rsGoodsPriceDomainList);
                }
                skuList.add(rsSkuDomain);
            }
            // 未匹配到的已有规格记为删除
            if (null != map && !map.isEmpty()) {
                for (String key : map.keySet()) {
                    delSkuIdList.add(map.get(key).getSkuId());
                }
            }
        }
        // 回写商品库存合计
        rsResourceGoodsDomain.setRsSkuDomainList(skuList);
        rsResourceGoodsDomain.setGoodsHangnum(goodsHangnum);
        rsResourceGoodsDomain.setGoodsHangweight(goodsHangweight);
        rsResourceGoodsDomain.setGoodsNum(goodsNum);
        rsResourceGoodsDomain.setGoodsWeight(goodsWeight);
        rsResourceGoodsDomain.setGoodsSupplynum(goodsNum);
        rsResourceGoodsDomain.setGoodsSupplyweight(goodsWeight);
        if (null != delSkuIdList && !delSkuIdList.isEmpty()) {
            // delSkuId is set only when there is something to delete, so an existing value on the
            // domain is kept otherwise.
            rsResourceGoodsDomain.setDelSkuId(delSkuIdList);
        }
    }

    /**
     * Returns a map keyed by skuOldcode, or null for a blank code or tenant or when no SKUs exist.
     * If SKUs share an old code, the last one returned wins.
     */
    private Map<String, RsSku> makeSkuMap(String goodsCode, String tenantCode) {
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        List<RsSku> skuList = rsSkuService.querySkuByGoodsCode(goodsCode, tenantCode);
        if (ListUtil.isEmpty(skuList)) {
            return null;
        }
        Map<String, RsSku> map = new HashMap<String, RsSku>();
        for (RsSku rsSku : skuList) {
            map.put(rsSku.getSkuOldcode(), rsSku);
        }
        return map;

    }

    @Override
    public List<RsSenddata> savePassResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList) throws ApiException {
        if (ListUtil.isEmpty(goodsList)) {
            return null;
        }
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
        List<RsSenddataDomain> skuSenddataList = new ArrayList<RsSenddataDomain>();
        for (RsResourceGoodsDomain rsResourceGoodsDomain : goodsList) {
            logger.debug("rs.RsResourceGoodsServiceImpl.savePassResourceGoodsBatch.rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
            RsResourceGoods rsResourceGoods = saveResourceGoodsRe(rsResourceGoodsDomain, skuSenddataList);
            logger.debug("rs.RsResourceGoodsServiceImpl.savePassResourceGoodsBatch.rsResourceGoodsDomain1", JsonUtil.buildNormalBinder().toJson(rsResourceGoods));

            List<RsResourceGoods> rsResourceGoodsList = new ArrayList<RsResourceGoods>();
            rsResourceGoodsList.add(rsResourceGoods);
            List<RsSenddataDomain> addSenddataList = saveSenddata(rsResourceGoodsList, "add", true);
            if (ListUtil.isNotEmpty(addSenddataList)) {
                rsSenddataList.addAll(addSenddataList);
            }
            // Moves the goods from data state 2 to 0 as part of passing it; the returned send
            // records are queued with the rest.
            List<RsSenddataDomain> goodsSenddataList = updateGoodsPass(rsResourceGoods, true, ResourcesConstants.GOODS_DATA_STATE_2, ResourcesConstants.GOODS_DATA_STATE_0, null);
            if (ListUtil.isNotEmpty(goodsSenddataList)) {
                rsSenddataList.addAll(goodsSenddataList);
            }

        }

        if (ListUtil.isNotEmpty(skuSenddataList)) {
            rsSenddataList.addAll(skuSenddataList);
        }
        return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

    @Override
    public List<RsSenddata> savePassResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {
        if (null == rsResourceGoodsDomain) {
            return null;
        }
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
        List<RsSenddataDomain> skuSenddataList = new ArrayList<RsSenddataDomain>();
        RsResourceGoods rsResourceGoods = saveResourceGoodsRe(rsResourceGoodsDomain, skuSenddataList);

        try {
            // Saved values such as ids and state are copied back onto the caller's domain. A copy
            // failure is only printed and does not stop the pass.
            BeanUtils.copyAllPropertys(rsResourceGoodsDomain, rsResourceGoods);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<RsSenddataDomain> goodsSenddataList = updateGoodsPass(rsResourceGoods, true, ResourcesConstants.GOODS_DATA_STATE_2, ResourcesConstants.GOODS_DATA_STATE_0, null);
        if (ListUtil.isNotEmpty(goodsSenddataList)) {
            rsSenddataList.addAll(goodsSenddataList);
        }
        if (ListUtil.isNotEmpty(skuSenddataList)) {
            rsSenddataList.addAll(skuSenddataList);
        }

        return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

    private List<RsSenddataDomain> saveSenddataToChannelCode(List<RsResourceGoods> rsResourceGoodsList, String requestType, boolean sku, String toChannelCode) {
        return saveSenddata(rsResourceGoodsList, requestType, sku, null, toChannelCode);
    }

    private List<RsSenddataDomain> saveSenddata(List<RsResourceGoods> rsResourceGoodsList, String requestType, boolean sku) {
        return saveSenddata(rsResourceGoodsList, requestType, sku, null, null);
    }

    private List<RsSenddataDomain> saveSendGiftReldata(List<RsResourceGoods> rsResourceGoodsList, String requestType) {
        return saveSendGiftReldata(rsResourceGoodsList, requestType, null);
    }

    private List<RsSenddataDomain> saveSenddataSku(RsSku rsSku, String requestType, String toChannelCode, ChannelGoodsBean channelGoodsBean) {
        if (null == rsSku || null == channelGoodsBean) {
            return null;
        }
        List<RsSenddataDomain> rsSenddataDomainList = new ArrayList<RsSenddataDomain>();

        // The passed requestType is always replaced, so every SKU send record built here is
        // "skuinsert".
        requestType = "skuinsert";

        RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();
        rsSenddataDomain.setSenddataCode(channelGoodsBean.getSenddataCode());
        rsSenddataDomain.setSenddataParentcode(channelGoodsBean.getSenddataParentcode());
        rsSenddataDomain.setEsrequestType(requestType);
        rsSenddataDomain.setMemberCode(rsSku.getMemberCode());
        rsSenddataDomain.setChannelCode(rsSku.getChannelCode());
        rsSenddataDomain.setTenantCode(rsSku.getTenantCode());
        rsSenddataDomain.setAppmanageIcode(rsSku.getAppmanageIcode());
        rsSenddataDomain.setFdBizcode(rsSku.getSkuCode());  //记录同步skuCode
        rsSenddataDomain.setFdBiztype("RsSku");
        rsSenddataDomain.setFdBizcodestr(null);
        rsSenddataDomain.setFdState(rsSku.getDataState());
        rsSenddataDomain.setFdBizid(rsSku.getSkuId());
        rsSenddataDomainList.add(rsSenddataDomain);

        // A second record for the same SKU is emitted under biztype "RcRsSku", without the
        // senddata codes carried by the first.
        RsSenddataDomain rsSenddata1Domain = new RsSenddataDomain();
        rsSenddata1Domain.setEsrequestType(requestType);
        rsSenddata1Domain.setMemberCode(rsSku.getMemberCode());
        rsSenddata1Domain.setChannelCode(rsSku.getChannelCode());
        rsSenddata1Domain.setTenantCode(rsSku.getTenantCode());
        rsSenddata1Domain.setAppmanageIcode(rsSku.getAppmanageIcode());
        rsSenddata1Domain.setFdBizcode(rsSku.getSkuCode());
        rsSenddata1Domain.setFdBiztype("RcRsSku");
        rsSenddata1Domain.setFdBizcodestr(null);
        rsSenddata1Domain.setFdState(rsSku.getDataState());
        rsSenddata1Domain.setFdBizid(rsSku.getSkuId());
        rsSenddataDomainList.add(rsSenddata1Domain);

        return rsSenddataDomainList;
    }

    /**
     * 组装商品发送日志数据
     *
     * @param rsResourceGoodsList
     * @param requestType
     */
    private List<RsSenddataDomain> saveSenddata(List<RsResourceGoods> rsResourceGoodsList, String requestType, boolean sku, RsSkuDomain rsSkuDomain,
                                                String toChannelCode) {
        if (ListUtil.isEmpty(rsResourceGoodsList)) {
            return null;
        }
        List<RsSenddataDomain> rsSenddataDomainList = new ArrayList<RsSenddataDomain>();

        for (RsResourceGoods rsResourceGoods : rsResourceGoodsList) {

            String fdBizcodestr = "";
            // Only delete requests embed the full goods as JSON; all other request types send an
            // empty string. toChannelCode and rsSkuDomain are not used when building these
            // records.
            if ("skudelete".equals(requestType)) {
                fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsResourceGoods);
            } else if ("delete".equals(requestType)) {
                fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsResourceGoods);
            }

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

    private List<RsSenddataDomain> saveSendGiftReldata(List<RsResourceGoods> rsResourceGoodsList, String requestType, String toChannelCode) {
        if (ListUtil.isEmpty(rsResourceGoodsList)) {
            return null;
        }

        List<RsSenddataDomain> rsSenddataDomainList = new ArrayList<RsSenddataDomain>();

        for (RsResourceGoods rsResourceGoods : rsResourceGoodsList) {
            // Same layout as the goods records, but tagged "RsResourceGoodsGift" so receivers can
            // tell gift relations apart.
            String fdBizcodestr = "";
            if ("skudelete".equals(requestType)) {
                fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsResourceGoods);
            } else if ("delete".equals(requestType)) {
                fdBizcodestr = JsonUtil.buildNormalBinder().toJson(rsResourceGoods);
            }

            RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();
            rsSenddataDomain.setEsrequestType(requestType);
            rsSenddataDomain.setMemberCode(rsResourceGoods.getMemberCode());
            rsSenddataDomain.setChannelCode(rsResourceGoods.getChannelCode());
            rsSenddataDomain.setTenantCode(rsResourceGoods.getTenantCode());
            rsSenddataDomain.setAppmanageIcode(rsResourceGoods.getAppmanageIcode());
            rsSenddataDomain.setFdBizcode(rsResourceGoods.getGoodsCode());
            rsSenddataDomain.setFdBiztype("RsResourceGoodsGift");
            rsSenddataDomain.setFdBizcodestr(fdBizcodestr);
            rsSenddataDomain.setFdBizid(rsResourceGoods.getGoodsId());
            rsSenddataDomain.setFdState(rsResourceGoods.getDataState());
            rsSenddataDomainList.add(rsSenddataDomain);
        }
        return rsSenddataDomainList;

    }

    @Override
    public QueryResult<RsResourceGoods> queryDisSkuPage(Map<String, Object> map) {
        return null;
    }

    /**
     * 查询商品列表
     */
    @Override
    public List<RsResourceGoods> queryPntreeBySaleList(Map<String, Object> map) {
        // A null filter map returns null instead of querying with no conditions.
        if (map == null) {
            return null;
        }

        return queryPntreeBySale(map);
    }

    /**
     * 查询商品列表，异常时返回null
     */
    private List<RsResourceGoods> queryPntreeBySale(Map<String, Object> parammap) {

        // Any mapper exception is logged and turned into null, so callers cannot tell a failed
        // query from a null result.
        try {
            return rsResourceGoodsMapper.queryPntreeBySale(parammap);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsServiceImpl.queryResourceGoodsModel", e);
            return null;
        }
    }

    @Override
    public void saveStoreByCode(String rsAllocationCode, String tenantCode) {
    }

}
