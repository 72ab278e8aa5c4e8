package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.FileType;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {

    private RsResourceGoodsMapper rsResourceGoodsMapper;
    private RsGoodsOtherService rsGoodsOtherService;

    private RsResourceGoods makeResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoods rsResourceGoods) {
        if (null == rsResourceGoodsDomain) {
            return null;
        }
        boolean edit = true;
        if (null == rsResourceGoods) {
            rsResourceGoods = new RsResourceGoods();
            edit = false;
        }

        // The existing goods code is read before the bean copy so a blank code in the domain
        // cannot overwrite it; on create it is null and whatever the domain carries is kept.
        String goodsEocode = rsResourceGoods.getGoodsEocode();

        //编辑时保留原有状态
        Integer dataOpbillstate = null;
        Integer dataOpnextbillstate = null;
        Integer dataState = null;
        // On edit, the three state fields are saved here because the bean copy overwrites them;
        // each is restored below only when the domain left it null. On create they stay null.
        if (edit) {
            dataOpbillstate = rsResourceGoods.getDataOpbillstate();
            dataOpnextbillstate = rsResourceGoods.getDataOpnextbillstate();
            dataState = rsResourceGoods.getDataState();
        }

        try {
            // Copies the domain onto the model; any failure makes the whole method return null,
            // which saveRgoods treats as "nothing saved".
            BeanUtils.copyAllPropertys(rsResourceGoods, rsResourceGoodsDomain);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.makeResourceGoods", e);
            return null;
        }
        if (StringUtils.isNotBlank(goodsEocode)) {
            rsResourceGoods.setGoodsEocode(goodsEocode);
        }

        if (null == rsResourceGoodsDomain.getDataOpbillstate()) {
            rsResourceGoods.setDataOpbillstate(dataOpbillstate);
        }

        if (null == rsResourceGoodsDomain.getDataOpnextbillstate()) {
            rsResourceGoods.setDataOpnextbillstate(dataOpnextbillstate);
        }

        if (null == rsResourceGoodsDomain.getDataState()) {
            rsResourceGoods.setDataState(dataState);
        }

        //sku_list为空时，SpecValueList有值生成Sku
        if ((null == rsResourceGoodsDomain.getRsSkuDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().isEmpty()) && null != rsResourceGoodsDomain.getRsSpecValueDomainList() && !rsResourceGoodsDomain.getRsSpecValueDomainList().isEmpty()) {
            List<RsSkuDomain> skulist = this.makeSkuList(rsResourceGoods, rsResourceGoodsDomain.getRsSpecValueDomainList(), rsResourceGoodsDomain.getRsGoodsFileDomainList());
            if (null != skulist && !skulist.isEmpty()) {
                rsResourceGoodsDomain.setRsSkuDomainList(skulist);
            }
        }

        // A blank or missing tenant flag resets all eight goods-level quantity and weight totals
        // to zero before the SKU loop, so the totals become the sum of the SKUs only; when the
        // flag has a value, SKU amounts are added on top of the totals the caller supplied.
        String updateRsNums = DisUtil.getRemotMap("DdFalgSetting-key", rsResourceGoods.getTenantCode() + "-" + "UPDATE_RESOURCE_NUMS" + "-" + "UPDATE_RESOURCE_NUMS");
        if (StringUtils.isBlank(updateRsNums)) {
            rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            rsResourceGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            rsResourceGoodsDomain.setGoodsSupplynum(BigDecimal.ZERO);
            rsResourceGoodsDomain.setGoodsSupplyweight(BigDecimal.ZERO);
            rsResourceGoodsDomain.setGoodsAhnum(BigDecimal.ZERO);
            rsResourceGoodsDomain.setGoodsAhweight(BigDecimal.ZERO);
            rsResourceGoodsDomain.setGoodsHangnum(BigDecimal.ZERO);
            rsResourceGoodsDomain.setGoodsHangweight(BigDecimal.ZERO);
        }
        // Must run after the possible reset and before the SKU loop, because the loop calls add()
        // on the goods-level totals and would throw on a null one.
        this.checkNumInfo(rsResourceGoodsDomain);
        // A missing or zero unit weight becomes 1, so SKUs that inherit it below get weight equal
        // to their count, e.g. 5 units gives weight 5.
        if (null == rsResourceGoodsDomain.getGoodsOneweight() || rsResourceGoodsDomain.getGoodsOneweight().compareTo(BigDecimal.ZERO) == 0) {
            rsResourceGoodsDomain.setGoodsOneweight(new BigDecimal("1"));
        }
        if (null == rsResourceGoodsDomain.getGoodsMinnum() || rsResourceGoodsDomain.getGoodsMinnum().compareTo(BigDecimal.ZERO) == 0) {
            rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal("1"));
        }

        if (null != rsResourceGoodsDomain.getRsSkuDomainList() && ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
            for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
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
                // Inherits the goods unit weight, which is at least 1 after the defaulting above,
                // so the weight derivation below always runs for SKUs with zero weight.
                if (null == rsSkuDomain.getGoodsOneweight() || rsSkuDomain.getGoodsOneweight().compareTo(BigDecimal.ZERO) == 0) {
                    rsSkuDomain.setGoodsOneweight(rsResourceGoodsDomain.getGoodsOneweight());
                }

                //总数量和供货数量只有一个有值时互相补齐
                if (rsSkuDomain.getGoodsNum().compareTo(BigDecimal.ZERO) == 0 && rsSkuDomain.getGoodsSupplynum().compareTo(BigDecimal.ZERO) != 0) {
                    rsSkuDomain.setGoodsNum(rsSkuDomain.getGoodsSupplynum());
                }
                if (rsSkuDomain.getGoodsNum().compareTo(BigDecimal.ZERO) != 0 && rsSkuDomain.getGoodsSupplynum().compareTo(BigDecimal.ZERO) == 0) {
                    rsSkuDomain.setGoodsSupplynum(rsSkuDomain.getGoodsNum());
                }
                // Zero weight is derived as count times unit weight, e.g. 8 x 2.5 = 20, and supply
                // weight is overwritten with it even if it had a value.
                if (rsSkuDomain.getGoodsWeight().compareTo(BigDecimal.ZERO) == 0 && rsSkuDomain.getGoodsOneweight().compareTo(BigDecimal.ZERO) != 0) {
                    rsSkuDomain.setGoodsWeight(rsSkuDomain.getGoodsNum().multiply(rsSkuDomain.getGoodsOneweight()));
                    rsSkuDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsWeight());
                }
                if (rsSkuDomain.getGoodsSupplyweight().compareTo(BigDecimal.ZERO) == 0) {
                    rsSkuDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsWeight());
                }

                // Guards the add below; checkNumInfo already set this, so it only matters if that
                // step is moved.
                if (null == rsResourceGoodsDomain.getGoodsAhnum()) {
                    rsResourceGoodsDomain.setGoodsAhnum(BigDecimal.ZERO);
                }

                // Per-SKU amounts are added to the goods totals; the null checks cannot fire for
                // the eight fields, which were defaulted to zero above.
                rsResourceGoodsDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum().add(null == rsSkuDomain.getGoodsNum() ? BigDecimal.ZERO : rsSkuDomain.getGoodsNum()));
                rsResourceGoodsDomain.setGoodsWeight(rsResourceGoodsDomain.getGoodsWeight().add(null == rsSkuDomain.getGoodsWeight() ? BigDecimal.ZERO : rsSkuDomain.getGoodsWeight()));
                rsResourceGoodsDomain.setGoodsSupplynum(rsResourceGoodsDomain.getGoodsSupplynum().add(null == rsSkuDomain.getGoodsSupplynum() ? BigDecimal.ZERO : rsSkuDomain.getGoodsSupplynum()));
                rsResourceGoodsDomain.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsSupplyweight().add(null == rsSkuDomain.getGoodsSupplyweight() ? BigDecimal.ZERO : rsSkuDomain.getGoodsSupplyweight()));
                rsResourceGoodsDomain.setGoodsAhnum(rsResourceGoodsDomain.getGoodsAhnum().add(null == rsSkuDomain.getGoodsAhnum() ? BigDecimal.ZERO : rsSkuDomain.getGoodsAhnum()));
                rsResourceGoodsDomain.setGoodsAhweight(rsResourceGoodsDomain.getGoodsAhweight().add(null == rsSkuDomain.getGoodsAhweight() ? BigDecimal.ZERO : rsSkuDomain.getGoodsAhweight()));
                rsResourceGoodsDomain.setGoodsHangnum(rsResourceGoodsDomain.getGoodsHangnum().add(null == rsSkuDomain.getGoodsHangnum() ? BigDecimal.ZERO : rsSkuDomain.getGoodsHangnum()));
                rsResourceGoodsDomain.setGoodsHangweight(rsResourceGoodsDomain.getGoodsHangweight().add(null == rsSkuDomain.getGoodsHangweight() ? BigDecimal.ZERO : rsSkuDomain.getGoodsHangweight()));

            }
        }

        // The computed totals are copied back explicitly because the bean copy ran before they
        // were calculated.
        rsResourceGoods.setGoodsNum(rsResourceGoodsDomain.getGoodsNum());
        rsResourceGoods.setGoodsWeight(rsResourceGoodsDomain.getGoodsWeight());
        rsResourceGoods.setGoodsSupplynum(rsResourceGoodsDomain.getGoodsSupplynum());
        rsResourceGoods.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsSupplyweight());
        rsResourceGoods.setGoodsAhnum(rsResourceGoodsDomain.getGoodsAhnum());
        rsResourceGoods.setGoodsAhweight(rsResourceGoodsDomain.getGoodsAhweight());
        rsResourceGoods.setGoodsHangnum(rsResourceGoodsDomain.getGoodsHangnum());
        rsResourceGoods.setGoodsHangweight(rsResourceGoodsDomain.getGoodsHangweight());
        rsResourceGoods.setFlagAddCar(rsResourceGoodsDomain.getFlagAddCar());
        rsResourceGoods.setFlagSearch(rsResourceGoodsDomain.getFlagSearch());

        return rsResourceGoods;
    }

    //检查货品库存的,防止空值
    private void checkNumInfo(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null != rsResourceGoodsDomain) {
            rsResourceGoodsDomain.setGoodsNum(null == rsResourceGoodsDomain.getGoodsNum() ? BigDecimal.ZERO : rsResourceGoodsDomain.getGoodsNum());
            rsResourceGoodsDomain.setGoodsWeight(null == rsResourceGoodsDomain.getGoodsWeight() ? BigDecimal.ZERO : rsResourceGoodsDomain.getGoodsWeight());
            rsResourceGoodsDomain.setGoodsSupplynum(null == rsResourceGoodsDomain.getGoodsSupplynum() ? BigDecimal.ZERO : rsResourceGoodsDomain.getGoodsSupplynum());
            rsResourceGoodsDomain.setGoodsSupplyweight(null == rsResourceGoodsDomain.getGoodsSupplyweight() ? BigDecimal.ZERO : rsResourceGoodsDomain.getGoodsSupplyweight());
            rsResourceGoodsDomain.setGoodsAhnum(null == rsResourceGoodsDomain.getGoodsAhnum() ? BigDecimal.ZERO : rsResourceGoodsDomain.getGoodsAhnum());
            rsResourceGoodsDomain.setGoodsAhweight(null == rsResourceGoodsDomain.getGoodsAhweight() ? BigDecimal.ZERO : rsResourceGoodsDomain.getGoodsAhweight());
            rsResourceGoodsDomain.setGoodsHangnum(null == rsResourceGoodsDomain.getGoodsHangnum() ? BigDecimal.ZERO : rsResourceGoodsDomain.getGoodsHangnum());
            rsResourceGoodsDomain.setGoodsHangweight(null == rsResourceGoodsDomain.getGoodsHangweight() ? BigDecimal.ZERO : rsResourceGoodsDomain.getGoodsHangweight());
        }
    }

    //查询
    private List<RsResourceGoods> queryResourceGoodsModelPage(Map<String, Object> parammap) {
        try {
            return rsResourceGoodsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.queryResourceGoodsModel", e);
            return null;
        }
    }

    //查询总数
    private int countResourceGoods(Map<String, Object> map) {
        int i = 0;
        try {
            i = rsResourceGoodsMapper.count(map);

        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.countResourceGoods", map.toString(), e);
        }
        return i;
    }

    private int countResourcesGoodsRtag(Map<String, Object> map) {
        int i = 0;
        try {
            i = rsResourceGoodsMapper.countResourcesGoodsRtag(map);

        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.countResourcesGoodsRtag", e);
        }
        return i;
    }

    private int countSkuGoodsRtag(Map<String, Object> map) {
        int i = 0;
        try {
            i = rsResourceGoodsMapper.countSkuGoodsRtag(map);

        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.countSkuGoodsRtag", e);
        }
        return i;
    }

    private int countResourcesGoodsRtagByGoodsClass(Map<String, Object> map) {
        int i = 0;
        try {
            i = rsResourceGoodsMapper.countResourcesGoodsRtagByGoodsClass(map);

        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.countResourcesGoodsRtagByGoodsClass", e);
        }
        return i;
    }

    @Override
    public List<RsSenddata> saveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {
        if (null == rsResourceGoodsDomain) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.saveResourceGoods", "rsResourceGoodsDomain is null");
        }
        List<RsSenddataDomain> skuSenddataList = this.saveRgoods(rsResourceGoodsDomain);
        return getRsSenddataBaseService().saveDatasendBatch(skuSenddataList);
    }

    /**
     * The goods send data comes first and the SKU send data, filled in by saveResourceGoodsRe, is
     * appended after it. Returns null if the goods could not be built.
     */
    private List<RsSenddataDomain> saveRgoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.saveRgoods", "rsResourceGoodsDomain is null");
        }
        List<RsSenddataDomain> skuSenddataList = new ArrayList<>();
        // skuSenddataList is passed in empty and filled as a side effect of saving the SKUs.
        RsResourceGoods rsResourceGoods = this.saveResourceGoodsRe(rsResourceGoodsDomain, skuSenddataList);
        if (null == rsResourceGoods) {
            return null;
        }
        List<RsResourceGoods> rsResourceGoodsList = new ArrayList<>();
        rsResourceGoodsList.add(rsResourceGoods);
        List<RsSenddataDomain> goodsSenddataList = this.saveSenddata(rsResourceGoodsList, "add", true);
        if (null == goodsSenddataList) {
            goodsSenddataList = new ArrayList<>();
        }
        if (ListUtil.isNotEmpty(skuSenddataList)) {
            goodsSenddataList.addAll(skuSenddataList);
        }
        return goodsSenddataList;
    }

    //保存资源文件并更新商品及SKU主图
    @Override
    public void saveGoodsFileList(List<RsGoodsFileDomain> rsGoodsFileDomainList) throws ApiException {

        if (ListUtil.isEmpty(rsGoodsFileDomainList)) {
            return;
        }

        Map<String, String> goodsMap = new HashMap<String, String>();
        Map<String, String> skuMap = new HashMap<String, String>();
        for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
            if (StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())) {
                continue;
            }

            // A file with a SKU code only updates the SKU image, never the goods image, even when
            // it also has a goods code.
            if (StringUtils.isNotBlank(rsGoodsFileDomain.getSkuCode())) {
                if (StringUtils.isBlank(skuMap.get(rsGoodsFileDomain.getSkuCode())) && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())) {
                    skuMap.put(rsGoodsFileDomain.getSkuCode(), rsGoodsFileDomain.getGoodsFileUrl());
                }
                continue;
            }

            if (StringUtils.isNotBlank(rsGoodsFileDomain.getGoodsCode()) && StringUtils.isBlank(goodsMap.get(rsGoodsFileDomain.getGoodsCode()))) {

                if (FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())) {
                    goodsMap.put(rsGoodsFileDomain.getGoodsCode(), rsGoodsFileDomain.getGoodsFileUrl());
                }
            }
        }


        Map<String, Object> map = new HashMap<String, Object>();
        for (String key : goodsMap.keySet()) {
            map.put("dataPic", goodsMap.get(key));
            map.put("goodsCode", key);
            // Tenant is taken from the first file for every update, so all files in one call are
            // assumed to share a tenant.
            map.put("tenantCode", rsGoodsFileDomainList.get(0).getTenantCode());
            this.updateGoodsPicByCodeModel(map);
        }
        // The same map is reused for the SKU updates, so goodsCode is removed to keep the last
        // goods code from narrowing them.
        map.remove("goodsCode");
        for (String key : skuMap.keySet()) {
            map.put("dataPic", skuMap.get(key));
            map.put("skuCode", key);
            map.put("tenantCode", rsGoodsFileDomainList.get(0).getTenantCode());
            this.updateSkuPicByCodeModel(map);
        }

        // The file records themselves are saved after the image updates, including non-picture
        // files.
        rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);
    }

    public Map<String, Object> getMap(String pntreeCode, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("pntreeCode", pntreeCode);
        map.put("tenantCode", tenantCode);


        return map;
    }
}
