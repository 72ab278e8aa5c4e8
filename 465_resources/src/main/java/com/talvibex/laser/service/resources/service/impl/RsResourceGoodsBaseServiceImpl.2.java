package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsBaseServiceImpl extends BaseServiceImpl {
    
    /**
     * 商品资源 DAO
     */
    private RsResourceGoodsMapper rsResourceGoodsMapper;

    /**
     * Builds the goods model from the domain and recomputes all stock totals from the SKU list;
     * returns null when the domain is null or the copy fails. The domain is also mutated, so
     * callers see the recomputed totals on it.
     */
    private RsResourceGoods makeResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoods rsResourceGoods) {
        if (null == rsResourceGoodsDomain) {
            return null;
        }
        if (null == rsResourceGoods) {
            rsResourceGoods = new RsResourceGoods();
        }
        // The incoming goodsEocode is kept across the bulk property copy so the domain cannot
        // overwrite it on an existing record.
        String goodsEocode = rsResourceGoods.getGoodsEocode();
        try {
            BeanUtils.copyAllPropertys(rsResourceGoods, rsResourceGoodsDomain);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsBaseServiceImpl.makeResourceGoods", e);
            return null;
        }
        rsResourceGoods.setGoodsEocode(goodsEocode);

        // SKUs are generated from spec values only when none were passed in; an empty generated
        // list leaves the domain's SKU list untouched.
        if ((null == rsResourceGoodsDomain.getRsSkuDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().isEmpty()) && null != rsResourceGoodsDomain.getRsSpecValueDomainList() && !rsResourceGoodsDomain.getRsSpecValueDomainList().isEmpty()) {
            List<RsSkuDomain> skulist = makeSkuList(rsResourceGoods, rsResourceGoodsDomain.getRsSpecValueDomainList(), rsResourceGoodsDomain.getRsGoodsFileDomainList());
            if (null != skulist && !skulist.isEmpty()) {
                rsResourceGoodsDomain.setRsSkuDomainList(skulist);
            }
        }
        // Goods-level totals are reset before summing, so any totals sent by the caller are
        // discarded and replaced by the sum over SKUs.
        rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        rsResourceGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        rsResourceGoodsDomain.setGoodsSupplynum(BigDecimal.ZERO);
        rsResourceGoodsDomain.setGoodsSupplyweight(BigDecimal.ZERO);
        // 该租户保留传入的 goodsAhnum
        if(!"2021011200000001".equals(rsResourceGoodsDomain.getTenantCode())) {
            rsResourceGoodsDomain.setGoodsAhnum(BigDecimal.ZERO);
        }
        rsResourceGoodsDomain.setGoodsAhweight(BigDecimal.ZERO);
        rsResourceGoodsDomain.setGoodsHangnum(BigDecimal.ZERO);
        rsResourceGoodsDomain.setGoodsHangweight(BigDecimal.ZERO);
        // A null or zero unit weight becomes 1, which also becomes the fallback unit weight for
        // every SKU.
        if (null == rsResourceGoodsDomain.getGoodsOneweight() || rsResourceGoodsDomain.getGoodsOneweight().compareTo(BigDecimal.ZERO) == 0) {
            rsResourceGoodsDomain.setGoodsOneweight(new BigDecimal("1"));
        }
        // A null or zero minimum quantity becomes 1.
        if (null == rsResourceGoodsDomain.getGoodsMinnum() || rsResourceGoodsDomain.getGoodsMinnum().compareTo(BigDecimal.ZERO) == 0) {
            rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal("1"));
        }
        if (null != rsResourceGoodsDomain.getRsSkuDomainList() && ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
            for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
                // sku库存信息没有维护时，默认为0库存
                if (null == rsSkuDomain.getGoodsNum()) {
                    rsSkuDomain.setGoodsNum(BigDecimal.ZERO);
                }
                if (null == rsSkuDomain.getGoodsWeight()) {
                    rsSkuDomain.setGoodsWeight(BigDecimal.ZERO);
                }
                if (null == rsSkuDomain.getGoodsSupplynum()) {
                    rsSkuDomain.setGoodsSupplynum(BigDecimal.ZERO);
                }
                if (null == rsSkuDomain.getGoodsSupplyweight()) {
                    rsSkuDomain.setGoodsSupplyweight(BigDecimal.ZERO);
                }
                if (null == rsSkuDomain.getGoodsAhnum()) {
                    rsSkuDomain.setGoodsAhnum(BigDecimal.ZERO);
                }
                if (null == rsSkuDomain.getGoodsAhweight()) {
                    rsSkuDomain.setGoodsAhweight(BigDecimal.ZERO);
                }
                if (null == rsSkuDomain.getGoodsHangnum()) {
                    rsSkuDomain.setGoodsHangnum(BigDecimal.ZERO);
                }
                if (null == rsSkuDomain.getGoodsHangweight()) {
                    rsSkuDomain.setGoodsHangweight(BigDecimal.ZERO);
                }
                // A SKU without its own unit weight inherits the goods unit weight, which is never
                // zero after the default above.
                if (null == rsSkuDomain.getGoodsOneweight() || rsSkuDomain.getGoodsOneweight().compareTo(BigDecimal.ZERO) == 0) {
                    rsSkuDomain.setGoodsOneweight(rsResourceGoodsDomain.getGoodsOneweight());
                }
                // 库存、供货数量其中一个为0时，取另一个
                if (rsSkuDomain.getGoodsNum().compareTo(BigDecimal.ZERO) == 0 && rsSkuDomain.getGoodsSupplynum().compareTo(BigDecimal.ZERO) != 0) {
                    rsSkuDomain.setGoodsNum(rsSkuDomain.getGoodsSupplynum());
                }
                if (rsSkuDomain.getGoodsNum().compareTo(BigDecimal.ZERO) != 0 && rsSkuDomain.getGoodsSupplynum().compareTo(BigDecimal.ZERO) == 0) {
                    rsSkuDomain.setGoodsSupplynum(rsSkuDomain.getGoodsNum());
                }
                // 重量没有维护时，通过数量和单位重量计算
                if (rsSkuDomain.getGoodsWeight().compareTo(BigDecimal.ZERO) == 0 && rsSkuDomain.getGoodsOneweight().compareTo(BigDecimal.ZERO) != 0) {
                    rsSkuDomain.setGoodsWeight(rsSkuDomain.getGoodsNum().multiply(rsSkuDomain.getGoodsOneweight()));
                    rsSkuDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsWeight());
                }
                // Supply weight still zero here falls back to weight, which may itself be zero.
                if (rsSkuDomain.getGoodsSupplyweight().compareTo(BigDecimal.ZERO) == 0) {
                    rsSkuDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsWeight());
                }
                // Guards the later add against a null ahnum, which can only come from the reserved
                // tenant's input.
                if (null == rsResourceGoodsDomain.getGoodsAhnum()) {
                    rsResourceGoodsDomain.setGoodsAhnum(BigDecimal.ZERO);
                }
                // sku 加到接口实体
                rsResourceGoodsDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum().add(null == rsSkuDomain.getGoodsNum() ? BigDecimal.ZERO : rsSkuDomain.getGoodsNum()));
                rsResourceGoodsDomain.setGoodsWeight(rsResourceGoodsDomain.getGoodsWeight().add(null == rsSkuDomain.getGoodsWeight() ? BigDecimal.ZERO : rsSkuDomain.getGoodsWeight()));
                rsResourceGoodsDomain.setGoodsSupplynum(rsResourceGoodsDomain.getGoodsSupplynum().add(null == rsSkuDomain.getGoodsSupplynum() ? BigDecimal.ZERO : rsSkuDomain.getGoodsSupplynum()));
                rsResourceGoodsDomain.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsSupplyweight().add(null == rsSkuDomain.getGoodsSupplyweight() ?
                        BigDecimal.ZERO : rsSkuDomain.getGoodsSupplyweight()));
                rsResourceGoodsDomain.setGoodsAhnum(rsResourceGoodsDomain.getGoodsAhnum().add(null == rsSkuDomain.getGoodsAhnum() ? BigDecimal.ZERO : rsSkuDomain.getGoodsAhnum()));
                rsResourceGoodsDomain.setGoodsAhweight(rsResourceGoodsDomain.getGoodsAhweight().add(null == rsSkuDomain.getGoodsAhweight() ? BigDecimal.ZERO : rsSkuDomain.getGoodsAhweight()));
                rsResourceGoodsDomain.setGoodsHangnum(rsResourceGoodsDomain.getGoodsHangnum().add(null == rsSkuDomain.getGoodsHangnum() ? BigDecimal.ZERO : rsSkuDomain.getGoodsHangnum()));
                rsResourceGoodsDomain.setGoodsHangweight(rsResourceGoodsDomain.getGoodsHangweight().add(null == rsSkuDomain.getGoodsHangweight() ? BigDecimal.ZERO : rsSkuDomain.getGoodsHangweight()));
            }
        }
        //  sku 加到商品实体
        rsResourceGoods.setGoodsNum(rsResourceGoodsDomain.getGoodsNum());
        rsResourceGoods.setGoodsWeight(rsResourceGoodsDomain.getGoodsWeight());
        rsResourceGoods.setGoodsSupplynum(rsResourceGoodsDomain.getGoodsSupplynum());
        rsResourceGoods.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsSupplyweight());
        rsResourceGoods.setGoodsAhnum(rsResourceGoodsDomain.getGoodsAhnum());
        rsResourceGoods.setGoodsAhweight(rsResourceGoodsDomain.getGoodsAhweight());
        rsResourceGoods.setGoodsHangnum(rsResourceGoodsDomain.getGoodsHangnum());
        rsResourceGoods.setGoodsHangweight(rsResourceGoodsDomain.getGoodsHangweight());
        return rsResourceGoods;
    }

    /**
     * Returns null rather than an empty list when the query throws.
     */
    private List<RsResourceGoods> queryResourceGoodsModelPage(Map<String, Object> parammap) {
        try {
            return this.rsResourceGoodsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsBaseServiceImpl.queryResourceGoodsModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count throws, so a failure cannot be told apart from no matches.
     */
    private int countResourceGoods(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.rsResourceGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsBaseServiceImpl.countResourceGoods", map.toString(), e);
        }
        return i;
    }
    
    protected int countResourcesGoodsRtag(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.rsResourceGoodsMapper.countResourcesGoodsRtag(map);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsBaseServiceImpl.countResourcesGoodsRtag", e);
        }
        return i;
    }

    protected int countResourcesGoodsRtagByGoodsClass(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.rsResourceGoodsMapper.countResourcesGoodsRtagByGoodsClass(map);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsBaseServiceImpl.countResourcesGoodsRtagByGoodsClass", e);
        }
        return i;
    }


    /**
     * Saves one goods record and returns the sync records: the goods record first, then any SKU
     * records. Returns null when the save yields no model, and throws on a null domain.
     */
    private List<RsSenddataDomain> saveRgoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
          if (null == rsResourceGoodsDomain) {
              throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.saveResourceGoods", "rsResourceGoodsDomain is null");
          }

        // 记录同步数据
        List<RsSenddataDomain> skuSenddataList = new ArrayList<>();
        // SKU sync records are gathered into this list during the save and appended after the
        // goods record.
        RsResourceGoods rsResourceGoods = saveResourceGoodsRe(rsResourceGoodsDomain, skuSenddataList);
        if (null == rsResourceGoods) {
            return null;
        }

        List<RsResourceGoods> rsResourceGoodsList = new ArrayList<>();
        rsResourceGoodsList.add(rsResourceGoods);
        List<RsSenddataDomain> goodsSenddataList = saveSenddata(rsResourceGoodsList, "add", true);
        // A null from saveSenddata is turned into an empty list, so the SKU records are still
        // returned.
        if (null == goodsSenddataList) {
            goodsSenddataList = new ArrayList<>();
        }
        if (ListUtil.isNotEmpty(skuSenddataList)) {
            goodsSenddataList.addAll(skuSenddataList);
        }
        return goodsSenddataList;
    }
}
