package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsGoodsShopService;
import com.talvibex.laser.service.tool.util.FileType;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsBaseServiceImpl extends BaseServiceImpl {


    private RsResourceGoodsMapper rsResourceGoodsMapper;


    private RsGoodsOtherService rsGoodsOtherService;


    private RsGoodsShopService rsGoodsShopService;

 
    /**
     * 根据sku修改商品的库存、价格、商品信息、图片文件等信息
     *
     * @param oldRsSku       修改前的sku
     * @param editSkuDomain sku最新数据
     * @param rsResourceGoods 商品对象
     * @param map 商品更新参数
     * @return 始终为null
     */
    protected List<RsSenddataDomain> updateGoodsNum(RsSku oldRsSku, EditSkuDomain editSkuDomain,RsResourceGoods rsResourceGoods, Map<String,Object> map) {
        // rsResourceGoods is not checked here, yet it is dereferenced right away, so callers must
        // pass a non-null goods object.
        if (null == oldRsSku || null == editSkuDomain || null == map) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateGoodsNum.param");
        }

        // Null amounts are set to zero before the subtraction below, which would otherwise throw
        // on a null operand; a missing figure counts as zero.
        if (null == rsResourceGoods.getGoodsSupplynum()) {
            rsResourceGoods.setGoodsSupplynum(BigDecimal.ZERO);
        }
        if (null == rsResourceGoods.getGoodsSupplyweight()) {
            rsResourceGoods.setGoodsSupplyweight(BigDecimal.ZERO);
        }
        if (null == oldRsSku.getGoodsSupplynum()) {
            oldRsSku.setGoodsSupplynum(BigDecimal.ZERO);
        }
        if (null == oldRsSku.getGoodsSupplyweight()) {
            oldRsSku.setGoodsSupplyweight(BigDecimal.ZERO);
        }

        // 判断是否有发货数量
        if (null != editSkuDomain.getGoodsSupplynum()) {
            // The goods total is the whole goods figure with this SKU's old amount swapped for its
            // new one, e.g. total 100, old SKU 30, new SKU 45 gives 115. The total goes into the
            // map, while the in-memory object takes the SKU's own new value, so the two differ
            // when the goods has more than one SKU.
            BigDecimal supplyNum = rsResourceGoods.getGoodsSupplynum().subtract(oldRsSku.getGoodsSupplynum()).add(editSkuDomain.getGoodsSupplynum());//商品数量，去掉修改sku之前的数量，加上当前sku数量
            map.put("goodsSupplynum", supplyNum);
            map.put("goodsNum", supplyNum);
            rsResourceGoods.setGoodsSupplynum(editSkuDomain.getGoodsSupplynum());
            rsResourceGoods.setGoodsNum(editSkuDomain.getGoodsNum());

        }

        // 判断是否有发货重量
        if (null != editSkuDomain.getGoodsSupplyweight()) {
            // Weight uses the same swap as quantity: total 50.0, old SKU 10.0, new SKU 12.5 gives
            // 52.5 for the row update, while the object keeps the SKU value 12.5.
            BigDecimal goodsSupplyweight = rsResourceGoods.getGoodsSupplyweight().subtract(oldRsSku.getGoodsSupplyweight()).add(editSkuDomain.getGoodsSupplyweight());//商品重量，去掉修改sku之前的重量，加上当前sku重量
            map.put("goodsSupplyweight", goodsSupplyweight);
            map.put("goodsWeight", goodsSupplyweight);
            rsResourceGoods.setGoodsSupplyweight(editSkuDomain.getGoodsSupplyweight());
            rsResourceGoods.setGoodsWeight(editSkuDomain.getGoodsWeight());

        }

        // 判断是否有门店零售价
        if (null != editSkuDomain.getPricesetNprice()) {
            map.put("pricesetNprice", editSkuDomain.getPricesetNprice());
            rsResourceGoods.setPricesetNprice(editSkuDomain.getPricesetNprice());
        }

        // 判断是否有店主进货价
        if (null != editSkuDomain.getPricesetMakeprice()) {
            map.put("pricesetMakeprice", editSkuDomain.getPricesetMakeprice());
            rsResourceGoods.setPricesetMakeprice(editSkuDomain.getPricesetMakeprice());
        }

        // 判断是否有供应价
        if (null != editSkuDomain.getPricesetAsprice()) {
            map.put("pricesetAsprice", editSkuDomain.getPricesetAsprice());
            rsResourceGoods.setPricesetAsprice(editSkuDomain.getPricesetAsprice());
        }

        if (null != editSkuDomain.getGoodsType()) {
            map.put("goodsType", editSkuDomain.getGoodsType());
            rsResourceGoods.setGoodsType(editSkuDomain.getGoodsType());
        }

        if (null != editSkuDomain.getPricesetType()) {
            map.put("pricesetType", editSkuDomain.getPricesetType());
            rsResourceGoods.setPricesetType(editSkuDomain.getPricesetType());
        }

        if (null != editSkuDomain.getGoodsTopnum()) {
            map.put("goodsTopnum", editSkuDomain.getGoodsTopnum());
            rsResourceGoods.setGoodsTopnum(editSkuDomain.getGoodsTopnum());
        }

        if (null != editSkuDomain.getGoodsMinnum()) {
            map.put("goodsMinnum", editSkuDomain.getGoodsMinnum());
            rsResourceGoods.setGoodsMinnum(editSkuDomain.getGoodsMinnum());
        }

        if (StringUtils.isNotBlank(editSkuDomain.getGoodsRemark())) {
            map.put("goodsRemark", editSkuDomain.getGoodsRemark());
            rsResourceGoods.setGoodsRemark(editSkuDomain.getGoodsRemark());
        }

        if (StringUtils.isNotBlank(editSkuDomain.getGoodsWebremark())) {
            map.put("goodsWebremark", editSkuDomain.getGoodsWebremark());
            rsResourceGoods.setGoodsWebremark(editSkuDomain.getGoodsWebremark());
        }

        if (StringUtils.isNotBlank(editSkuDomain.getGoodsName())) {
            map.put("goodsName", editSkuDomain.getGoodsName());
            rsResourceGoods.setGoodsName(editSkuDomain.getGoodsName());
            rsResourceGoods.setGoodsShowname(editSkuDomain.getGoodsName());
        }

        if (null != editSkuDomain.getGoodsSort()) {
            map.put("goodsSort", editSkuDomain.getGoodsSort());
            rsResourceGoods.setGoodsSort(editSkuDomain.getGoodsSort());
        }

        if (StringUtils.isNotBlank(editSkuDomain.getGoodsDayinfo())) {
            map.put("goodsDayinfo", editSkuDomain.getGoodsDayinfo());
            rsResourceGoods.setGoodsDayinfo(editSkuDomain.getGoodsDayinfo());
        }

        if (null != editSkuDomain.getGoodsOneweight()) {
            map.put("goodsOneweight", editSkuDomain.getGoodsOneweight());
            rsResourceGoods.setGoodsOneweight(editSkuDomain.getGoodsOneweight());
        }

        // 判断是否有销售渠道
        if (StringUtils.isNotBlank(editSkuDomain.getSaleChannel())) {
            map.put("saleChannel", editSkuDomain.getSaleChannel());
            rsResourceGoods.setSaleChannel(editSkuDomain.getSaleChannel());
        }

        if (null != editSkuDomain.getPricesetMakeshow()) {
            map.put("pricesetMakeshow", editSkuDomain.getPricesetMakeshow());
            rsResourceGoods.setPricesetMakeshow(editSkuDomain.getPricesetMakeshow());
        }


        //设置商品图片
        List<RsGoodsFileDomain> rsGoodsFileDomainList = updateGoodsPric(editSkuDomain, rsResourceGoods, map);

        // This runs even when no field was supplied; the map then holds only what the caller put
        // in it, and an empty map updates nothing.
        updateGoods(map); // 修改商品


        //判断是否有图片
        if (ListUtil.isNotEmpty(rsGoodsFileDomainList)) {
            // Files are replaced as a set: all rows for this goods code and tenant are removed,
            // then the new list is saved. An empty or missing list leaves the existing files
            // alone.
            rsGoodsOtherService.delGoodsFileByGoodsCode(getQueryParamMap("goodsCode,tenantCode", new Object[]{rsResourceGoods.getGoodsCode(), editSkuDomain.getTenantCode()}));//删除文件数据
            rsGoodsOtherService.saveGoodsFileList(rsGoodsFileDomainList);
        }
        //商品门店信息
        if (ListUtil.isNotEmpty(editSkuDomain.getRsGoodsShopDomainList())) {
            // Shop links are also replaced as a set. Each entry is stamped with the goods'
            // channel, app, code, number and member before the batch save, so values sent by the
            // caller for these fields are overwritten.
            rsGoodsShopService.deleteGoodsShopByGoodsCode(editSkuDomain.getTenantCode(), rsResourceGoods.getGoodsCode());//先根据商品编号与租户编号删除商品门店关系
            for (RsGoodsShopDomain rsGoodsShopDomain : editSkuDomain.getRsGoodsShopDomainList()) {
                rsGoodsShopDomain.setChannelCode(rsResourceGoods.getChannelCode());
                rsGoodsShopDomain.setAppmanageIcode(rsResourceGoods.getAppmanageIcode());
                rsGoodsShopDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsShopDomain.setGoodsNo(rsResourceGoods.getGoodsNo());
                rsGoodsShopDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsShopDomain.setMemberName(rsResourceGoods.getMemberName());
            }
            rsGoodsShopService.saveNewGoodsShopBatch(editSkuDomain.getRsGoodsShopDomainList());
        }

        // Every path that returns gives null.
        return  null;

    }

    /**
     * 设置商品主图并整理商品文件
     *
     * @param editSkuDomain
     * @param rsResourceGoods
     * @param map
     * @return 商品文件列表
     */
    private List<RsGoodsFileDomain> updateGoodsPric(EditSkuDomain editSkuDomain, RsResourceGoods rsResourceGoods, Map<String, Object> map) {
        List<RsGoodsFileDomain> rsGoodsFileDomainList = editSkuDomain.getRsGoodsFileDomainList();
        String dataPic = editSkuDomain.getDataPic();
        // The first file's URL is the starting main picture. When it is not a picture type, the
        // first later entry that is a picture replaces it.
        if (ListUtil.isNotEmpty(rsGoodsFileDomainList) && null != rsGoodsFileDomainList.get(0)) {
            dataPic = rsGoodsFileDomainList.get(0).getGoodsFileUrl();
            boolean picflag = false;
            if (!FileType.fileTypepic(dataPic)) {
                picflag = true;
            }
            for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
                // Id, code and SKU code are cleared so the entries are saved as new goods-level
                // rows rather than matched to earlier ones.
                rsGoodsFileDomain.setGoodsFileId(null);
                rsGoodsFileDomain.setGoodsFileCode(null);
                // Entries with a blank URL are skipped before they are stamped with goods, tenant
                // and member, so those fields stay as sent.
                if (StringUtils.isBlank(rsGoodsFileDomain.getGoodsFileUrl())) {
                    continue;
                }
                if (picflag && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())) {
                    dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                    picflag = false;
                }
                rsGoodsFileDomain.setSkuCode(null);
                rsGoodsFileDomain.setGoodsCode(rsResourceGoods.getGoodsCode());
                rsGoodsFileDomain.setTenantCode(rsResourceGoods.getTenantCode());
                rsGoodsFileDomain.setMemberCode(rsResourceGoods.getMemberCode());
                rsGoodsFileDomain.setMemberName(rsResourceGoods.getMemberName());
                // A picture file flagged as default wins outright and ends the loop. Entries after
                // it are not stamped with goods, tenant or member codes.
                if (rsGoodsFileDomain.getDefaultState() != null && rsGoodsFileDomain.getDefaultState() == ResourcesConstants.FILE_DEFAULTSTATE_1 && FileType.fileTypepic(rsGoodsFileDomain.getGoodsFileUrl())) {
                    dataPic = rsGoodsFileDomain.getGoodsFileUrl();
                    break;
                }
            }
        }
        // The chosen picture is written back to the edit domain even when it is blank, but the map
        // and goods object change only when it is not blank.
        editSkuDomain.setDataPic(dataPic);
        if (StringUtils.isNotBlank(dataPic)) {
            map.put("dataPic", dataPic);
            rsResourceGoods.setDataPic(dataPic);
        }
        return rsGoodsFileDomainList;
    }

    /**
     * 检查修改的sku参数
     *
     * @param editSkuDomain
     * @return 错误信息，无错误时为空串
     */
    private String checkSkuEdit(EditSkuDomain editSkuDomain) {
        if (null == editSkuDomain) {
            return "参数为空";
        }
        String msg = "";
        // Each identifier check is waived when skuNo is given, so skuNo alone is enough to
        // identify the SKU.
        if (null == editSkuDomain.getSkuId() && StringUtils.isBlank(editSkuDomain.getSkuNo())) {
            msg += "SkuId为空;";
        }
        if (StringUtils.isBlank(editSkuDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        if (StringUtils.isBlank(editSkuDomain.getSkuCode()) && StringUtils.isBlank(editSkuDomain.getSkuNo())) {
            msg += "skuCode为空;";
        }
        if (StringUtils.isBlank(editSkuDomain.getGoodsCode()) && StringUtils.isBlank(editSkuDomain.getSkuNo())) {
            msg += "goodsCode为空;";
        }

        // Supply and stock amounts are filled from each other, supply taking priority, so that
        // either one alone sets both. For example, supplynum 5 with goodsNum 3 ends as 5 and 5.
        if (null != editSkuDomain.getGoodsSupplynum() && null == editSkuDomain.getGoodsNum()) {
            editSkuDomain.setGoodsNum(editSkuDomain.getGoodsSupplynum());
        }
        if (null != editSkuDomain.getGoodsSupplyweight() && null == editSkuDomain.getGoodsWeight()) {
            editSkuDomain.setGoodsWeight(editSkuDomain.getGoodsSupplyweight());
        }

        if (null == editSkuDomain.getGoodsSupplynum() && null != editSkuDomain.getGoodsNum()) {
            editSkuDomain.setGoodsSupplynum(editSkuDomain.getGoodsNum());
        }
        if (null == editSkuDomain.getGoodsSupplyweight() && null != editSkuDomain.getGoodsWeight()) {
            editSkuDomain.setGoodsSupplyweight(editSkuDomain.getGoodsWeight());
        }

        // By this point goodsNum is non-null whenever supplynum is, so compareTo cannot be given
        // null.
        if (null != editSkuDomain.getGoodsSupplynum() && editSkuDomain.getGoodsSupplynum().compareTo(editSkuDomain.getGoodsNum()) != 0) {
            editSkuDomain.setGoodsNum(editSkuDomain.getGoodsSupplynum());
        }
        if (null != editSkuDomain.getGoodsSupplyweight() && editSkuDomain.getGoodsSupplyweight().compareTo(editSkuDomain.getGoodsWeight()) != 0) {
            editSkuDomain.setGoodsWeight(editSkuDomain.getGoodsSupplyweight());
        }
        // Empty string means the checks passed. A non-empty result joins every failed check, each
        // ending in ';'.
        return msg;
    }

    /**
     * 商品更新
     *
     * @param map
     * @return 是否有数据被更新
     */
    private boolean updateGoods(Map<String, Object> map) {
        // A null or empty map returns false with no database call. Mapper failures are rethrown as
        // ApiException carrying the map text.
        if (null == map || map.isEmpty()) {
            return false;
        }
        int i = 0;
        try {
            i = rsResourceGoodsMapper.updateGoodsNumByCode(map);
            return i > 0;
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateGoods", map.toString(), e);
        }
    }

    /**
     * Same guard and error handling as updateGoods, using the mapper's next-by-code update.
     */
    protected boolean updateGoodsNextByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return false;
        }
        int i = 0;
        try {
            i = rsResourceGoodsMapper.updateGoodsNextByCode(map);
            return i > 0;
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateGoodsNextByCode", map.toString(), e);
        }
    }

    /**
     * Same guard and error handling as updateGoods, using the mapper's updateGoodsSp statement.
     */
    protected boolean updateGoodsSpByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return false;
        }
        int i = 0;
        try {
            i = rsResourceGoodsMapper.updateGoodsSp(map);
            return i > 0;
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.updateGoodsSpByCode", map.toString(), e);
        }
    }
    /**
     * 锁定商品数据
     *
     * @param map
     * @return 是否有数据被锁定
     */
    private boolean lockGoodsData(Map<String, Object> map) {
        // Unlike the update methods, this does not guard against null, so a null map throws
        // NullPointerException here.
        if (map.isEmpty()) {
            return false;
        }
        int i = 0;
        try {
            i = rsResourceGoodsMapper.lockDataByCode(map);
            return i > 0;
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsBaseServiceImpl.lockGoodsData", map.toString(), e);
        }
    }

}
