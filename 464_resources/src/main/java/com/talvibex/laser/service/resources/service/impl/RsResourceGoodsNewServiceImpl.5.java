package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.dao.RsSkuMapper;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsResourceGoodsNewService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service for goods and SKU state changes and SKU edits; each finished SKU edit also queues
 * flow-data messages for the SKU and its goods.
 */
public class RsResourceGoodsNewServiceImpl extends BaseServiceImpl implements RsResourceGoodsNewService {
    private RsResourceGoodsMapper rsResourceGoodsMapper;

    private RsSkuMapper rsSkuMapper;

    private RsSkuService rsSkuService;

    @Override
    public void sendUpdateGoodsStateById(Integer goodsId, Integer dataState, Integer oldDataState) {

        // A null id is ignored silently, but an id with no goods row throws.
        if (null == goodsId) {
            return;
        }

        RsResourceGoods resourceGoods = getResourceGoodsModelById(goodsId);
        if (null == resourceGoods) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.sendUpdateGoodsStateById.null", "resourceGoods is null");
        }
        List<Integer> ids = new ArrayList<>();
        ids.add(resourceGoods.getGoodsId());

        // Only states 0 (off shelf) and 2 (on shelf) trigger an action; any other dataState,
        // including null, does nothing. oldDataState is not used.
        if (dataState == ResourcesConstants.GOODS_DATA_STATE_0) {
            // 商品下架
            this.sendUpdateSoldOutGoods(ids);
        } else if (dataState == ResourcesConstants.GOODS_DATA_STATE_2) {
            // 商品上架
            this.sendUpdateShelveGoods(ids);
        }


        return;
    }

    /**
     * Returns null for a null or empty map and also when the query fails; the failure is only
     * logged, so callers cannot tell it apart from "not found".
     */
    public RsResourceGoods getResourceGoodsModelByOldCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }

        try {
            return rsResourceGoodsMapper.getByOldCode(paramMap);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsNewServiceImpl.getResourceGoodsModelByOldCode", paramMap.toString(), e);
            return null;
        }

    }

    /**
     * Returns an empty string when valid, otherwise every failed rule joined with ';'. It also
     * mutates the domain by syncing quantity fields, so calling it twice, as saveSkuEdit does, is
     * intended to re-sync after quantities change.
     */
    private String checkSkuEdit(EditSkuDomain editSkuDomain) {
        if (null == editSkuDomain) {
            return "参数为空";        }
        String str = "";
        // A skuNo alone can stand in for skuId, skuCode and goodsCode; sendUpdateSkuEdit later
        // resolves those from the SKU found by skuNo.
        if (null == editSkuDomain.getSkuId() && StringUtils.isBlank(editSkuDomain.getSkuNo())) {
            str += "SkuNo为空;";
        }
        if (StringUtils.isBlank(editSkuDomain.getTenantCode())) {
            str += "TenantCode为空;";
        }
        if (StringUtils.isBlank(editSkuDomain.getSkuCode()) && StringUtils.isBlank(editSkuDomain.getSkuNo())) {
            str += "skuCode为空;";
        }
        if (StringUtils.isBlank(editSkuDomain.getGoodsCode()) && StringUtils.isBlank(editSkuDomain.getSkuNo())) {
            str += "goodsCode为空;";
        }
        // Num/weight and their supply twins are copied each way when one side is null, so a later
        // compareTo never sees a null argument unless both sides were null.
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

        // By this point supply values win: if supply and plain values differ, the plain value is
        // overwritten, so a caller sending both gets the supply figure, e.g. supplynum 8 and
        // goodsNum 5 gives goodsNum 8.
        if ((null != editSkuDomain.getGoodsSupplynum()) && (editSkuDomain.getGoodsSupplynum().compareTo(editSkuDomain.getGoodsNum()) != 0)) {
            editSkuDomain.setGoodsNum(editSkuDomain.getGoodsSupplynum());
        }
        if ((null != editSkuDomain.getGoodsSupplyweight()) && (editSkuDomain.getGoodsSupplyweight().compareTo(editSkuDomain.getGoodsWeight()) != 0)) {
            editSkuDomain.setGoodsWeight(editSkuDomain.getGoodsSupplyweight());
        }

        return str;
    }

    /**
     * Returns true only if at least one row was updated; a database error is rethrown as
     * ApiException instead of returning false.
     */
    private boolean updateGoods(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return false;
        }
        int editNum = 0;
        try {
            editNum = rsResourceGoodsMapper.updateGoodsNumByCode(paramMap);
            return editNum > 0;
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateGoods", paramMap.toString(), e);
        }

    }

    @Override
    public void sendUpdateSkuEdit(EditSkuDomain editSkuDomain) throws ApiException {
        if (null == editSkuDomain) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuEdit", "editSkuDomain = null");
        }

        String str = checkSkuEdit(editSkuDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuEdit.checkSku", str);
        }

        RsSku oldRsSku = null;

        // The skuNo lookup runs only when neither skuCode nor skuId was given; it fills channel,
        // skuCode, goodsCode and skuId from the stored SKU so the later steps can use code-based
        // queries.
        if (StringUtils.isNotBlank(editSkuDomain.getSkuNo()) && StringUtils.isBlank(editSkuDomain.getSkuCode()) && null == editSkuDomain.getSkuId()) {
            oldRsSku = rsSkuService.getSkuBySkuNo(editSkuDomain.getSkuNo(), editSkuDomain.getMemberCode(), editSkuDomain.getMemberCcode(), editSkuDomain.getChannelCode(), editSkuDomain.getTenantCode());
            if (null == oldRsSku) {
                throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuEdit.oldRsSku3", (editSkuDomain.getSkuNo() + "=" + editSkuDomain.getMemberCode() + "=" + editSkuDomain.getMemberCcode() + "=" + editSkuDomain.getChannelCode() + "=" + editSkuDomain.getTenantCode()));
            }
            editSkuDomain.setChannelCode(oldRsSku.getChannelCode());
            editSkuDomain.setSkuCode(oldRsSku.getSkuCode());
            editSkuDomain.setGoodsCode(oldRsSku.getGoodsCode());
            editSkuDomain.setSkuId(oldRsSku.getSkuId());
        }

        if (StringUtils.isBlank(editSkuDomain.getGoodsCode())) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuEdit.goodsCode", "goodsCode is null");
        }

        Map<String, Object> map = new HashMap<>();
        map.put("goodsCode", editSkuDomain.getGoodsCode());
        map.put("tenantCode", editSkuDomain.getTenantCode());
        // The goods row is locked before it is read, so the goods read and the SKU update below
        // run against a locked row; a failed lock aborts the whole edit.
        if (!this.lockGoodsData(map)) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuEdit.lockGoodsData", map.toString());
        }
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        if (null == rsResourceGoods) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuEdit.rsResourceGoods", map.toString());
        }

        // With a skuCode the SKU is reloaded by code and tenant, otherwise by skuId; a SKU found
        // by skuNo above is fetched again here.
        if (StringUtils.isBlank(editSkuDomain.getSkuCode())) {
            oldRsSku = rsSkuService.getSku(editSkuDomain.getSkuId());
        } else {
            oldRsSku = rsSkuService.getSkuByCode(getQueryMapParam("skuCode,tenantCode", new Object[]{editSkuDomain.getSkuCode(), editSkuDomain.getTenantCode()}));
        }
        if (null == oldRsSku) {
            // The message carries skuId even when the lookup was by skuCode, so it may read
            // "null".
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuEdit.oldRsSku1", (editSkuDomain.getSkuId() + "" ));
        }
        this.saveSkuEdit(editSkuDomain, rsResourceGoods, oldRsSku);

    }

    /**
     * Null input is a no-op; mapper failures are wrapped in ApiException.
     */
    private void updateEditSku(EditSkuDomain editSkuDomain) throws ApiException {
        if (null == editSkuDomain) {
            return;
        }
        try {
            rsSkuMapper.updateEditSku(editSkuDomain);
            return;
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateEditSku.ex", e);
        }
    }

    /**
     * Applies an edit to one SKU: normalizes ordered amounts, optionally deducts them, builds the
     * goods update map, updates stock, re-validates, writes the SKU and queues downstream sync
     * messages. Silently does nothing if any argument is null.
     */
    private void saveSkuEdit(EditSkuDomain editSkuDomain, RsResourceGoods rsResourceGoods, RsSku oldRsSku) {

        if (null == oldRsSku || null == editSkuDomain || null == rsResourceGoods) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isBlank(editSkuDomain.getType())) {
            editSkuDomain.setType("0");
        }

        // A dgoodsPic of "0" drops the supplied file list and reuses the goods' existing main
        // picture when it has one.
        if ("0".equals(editSkuDomain.getDgoodsPic())) {
            editSkuDomain.setRsGoodsFileDomainList(null);
            if (StringUtils.isNotBlank(rsResourceGoods.getDataPic())) {
                editSkuDomain.setDataPic(rsResourceGoods.getDataPic());
            }
        }

        // Null or negative ordered amounts are treated as zero so the deduction below never
        // increases stock.
        if (null == oldRsSku.getGoodsOrdnum()) {
            oldRsSku.setGoodsOrdnum(BigDecimal.ZERO);
        }
        if (null == oldRsSku.getGoodsOrdweight()) {
            oldRsSku.setGoodsOrdweight(BigDecimal.ZERO);
        }

        if (oldRsSku.getGoodsOrdnum().compareTo(BigDecimal.ZERO) < 0) {
            oldRsSku.setGoodsOrdnum(BigDecimal.ZERO);
        }
        if (oldRsSku.getGoodsOrdweight().compareTo(BigDecimal.ZERO) < 0) {
            oldRsSku.setGoodsOrdweight(BigDecimal.ZERO);
        }


        // Example for type "1": goodsNum 10, ordered 3, weight 50, ordered weight 12 gives num 7
        // and weight 38; goodsNum 3 with ordered 3 gives 0 and 0, since the test is strictly
        // greater.
        if ("1".equals(editSkuDomain.getType())) {
            //类型为1时扣除已下单的数量和重量
            if (null != editSkuDomain.getGoodsNum() && editSkuDomain.getGoodsNum().compareTo(BigDecimal.ZERO) > 0) {
                if (editSkuDomain.getGoodsNum().compareTo(oldRsSku.getGoodsOrdnum()) > 0) {
                    editSkuDomain.setGoodsNum(editSkuDomain.getGoodsNum().subtract(oldRsSku.getGoodsOrdnum()));
                    // Weight is reduced by the ordered weight regardless of its own size, so it
                    // can become negative, and a null goodsWeight here would throw.
                    editSkuDomain.setGoodsWeight(editSkuDomain.getGoodsWeight().subtract(oldRsSku.getGoodsOrdweight()));
                } else {
                    editSkuDomain.setGoodsNum(BigDecimal.ZERO);
                    editSkuDomain.setGoodsWeight(BigDecimal.ZERO);
                }
            }

            if (null != editSkuDomain.getGoodsSupplynum() && editSkuDomain.getGoodsSupplynum().compareTo(BigDecimal.ZERO) > 0) {
                if (editSkuDomain.getGoodsSupplynum().compareTo(oldRsSku.getGoodsOrdnum()) > 0) {
                    editSkuDomain.setGoodsSupplynum(editSkuDomain.getGoodsSupplynum().subtract(oldRsSku.getGoodsOrdnum()));
                    editSkuDomain.setGoodsSupplyweight(editSkuDomain.getGoodsSupplyweight().subtract(oldRsSku.getGoodsOrdweight()));
                } else {
                    editSkuDomain.setGoodsSupplynum(BigDecimal.ZERO);
                    editSkuDomain.setGoodsSupplyweight(BigDecimal.ZERO);
                }
            }
        }

        // Only non-blank or non-null fields go into the map, so absent edit fields leave the
        // stored goods values unchanged.
        map.put("goodsCode", rsResourceGoods.getGoodsCode());
        map.put("tenantCode", rsResourceGoods.getTenantCode());

        if (StringUtils.isNotBlank(editSkuDomain.getGinfoCode())) {
            map.put("ginfoCode", editSkuDomain.getGinfoCode());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsSpec())) {
            map.put("goodsSpec", editSkuDomain.getGoodsSpec());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsSpec1())) {
            map.put("goodsSpec1", editSkuDomain.getGoodsSpec1());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsSpec2())) {
            map.put("goodsSpec2", editSkuDomain.getGoodsSpec2());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsSpec3())) {
            map.put("goodsSpec3", editSkuDomain.getGoodsSpec3());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsSpec4())) {
            map.put("goodsSpec4", editSkuDomain.getGoodsSpec4());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsSpec5())) {
            map.put("goodsSpec5", editSkuDomain.getGoodsSpec5());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsProperty())) {
            map.put("goodsProperty", editSkuDomain.getGoodsProperty());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsProperty1())) {
            map.put("goodsProperty1", editSkuDomain.getGoodsProperty1());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsProperty2())) {
            map.put("goodsProperty2", editSkuDomain.getGoodsProperty2());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsProperty3())) {
            map.put("goodsProperty3", editSkuDomain.getGoodsProperty3());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsProperty4())) {
            map.put("goodsProperty4", editSkuDomain.getGoodsProperty4());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsProperty5())) {
            map.put("goodsProperty5", editSkuDomain.getGoodsProperty5());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsUnitstr())) {
            map.put("goodsUnitstr", editSkuDomain.getGoodsUnitstr());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getGoodsWeightstr())) {
            map.put("goodsWeightstr", editSkuDomain.getGoodsWeightstr());
        }

        if (StringUtils.isNotBlank(editSkuDomain.getClasstreeShopcode())) {
            map.put("classtreeShopcode", editSkuDomain.getClasstreeShopcode());
        } else {
            // With no explicit shop class code, the first shop entry supplies both code and name;
            // an explicit classtreeShopname set below still overrides that name.
            if (ListUtil.isNotEmpty(editSkuDomain.getRsGoodsShopDomainList())) {
                map.put("classtreeShopcode", ((RsGoodsShopDomain) editSkuDomain.getRsGoodsShopDomainList().get(0)).getGoodsClassCode());
                map.put("classtreeShopname", ((RsGoodsShopDomain) editSkuDomain.getRsGoodsShopDomainList().get(0)).getGoodsClassName());
            }
        }
        if (StringUtils.isNotBlank(editSkuDomain.getClasstreeShopname())) {
            map.put("classtreeShopname", editSkuDomain.getClasstreeShopname());
        }

        if (StringUtils.isNotBlank(editSkuDomain.getGoodsPro())) {
            map.put("goodsPro", editSkuDomain.getGoodsPro());
            rsResourceGoods.setGoodsPro(editSkuDomain.getGoodsPro());
        }
        if (StringUtils.isNotBlank(editSkuDomain.getSaleChannel())) {
            map.put("saleChannel", editSkuDomain.getSaleChannel());
        }
        if (null != editSkuDomain.getGoodsSdate()) {
            map.put("goodsSdate", editSkuDomain.getGoodsSdate());
        }
        if (null != editSkuDomain.getGoodsEdate()) {
            map.put("goodsEdate", editSkuDomain.getGoodsEdate());
        }
        // The SKU dates are also written as goods-level dates under both key pairs.
        if(null != editSkuDomain.getSkuOdate()){
            map.put("skuOdate", editSkuDomain.getSkuOdate());
            map.put("goodsOdate", editSkuDomain.getSkuOdate());
        }
        if(null != editSkuDomain.getSkuHdate()){
            map.put("skuHdate", editSkuDomain.getSkuHdate());
            map.put("goodsHdate", editSkuDomain.getSkuHdate());
        }

        // Warehouse fields check for null, not blank, so an empty string is written through and
        // clears the value.
        if (null != editSkuDomain.getWarehouseCode()) {
            map.put("warehouseCode", editSkuDomain.getWarehouseCode());
            rsResourceGoods.setWarehouseCode(editSkuDomain.getWarehouseCode());

        }
        if (null != editSkuDomain.getWarehouseName()) {
            map.put("warehouseName", editSkuDomain.getWarehouseName());
            rsResourceGoods.setWarehouseName(editSkuDomain.getWarehouseName());
        }

        //处理库存数量
        this.updateGoodsNum(oldRsSku, editSkuDomain, rsResourceGoods, map);
        // Validation runs again because updateGoodsNum may have changed quantities; checkSkuEdit
        // re-syncs the supply and plain fields before the SKU row is written.
        String str = this.checkSkuEdit(editSkuDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuEdit.checkSku", str);
        }

        //更新sku编辑信息
        this.updateEditSku(editSkuDomain);

        List<String> skuCodes = new ArrayList<>();
        skuCodes.add(editSkuDomain.getSkuCode());

        List<RsFlowdata> rsFlowdataList = new ArrayList<>();

        // 按skuCode推送sku数据更新

        RsFlowdata flowdata = new RsFlowdata();
        flowdata.setTenantCode(editSkuDomain.getTenantCode());
        flowdata.setEsrequestType("edit");
        flowdata.setChannelsendApiApicode("dataUpdateNew");
        flowdata.setFdBizcode(editSkuDomain.getSkuCode());
        rsFlowdataList.add(flowdata);


        //推送sku到ES
        flowdata = new RsFlowdata();
        flowdata.setTenantCode(editSkuDomain.getTenantCode());
        flowdata.setEsrequestType("edit");
        flowdata.setChannelsendApiApicode("RsSkuEsNew");
        flowdata.setFdBizcode(editSkuDomain.getSkuCode());
        rsFlowdataList.add(flowdata);

        List<String> goodsCodes = new ArrayList<>();
        goodsCodes.add(editSkuDomain.getGoodsCode());

        //推送商品到ES
        flowdata = new RsFlowdata();
        flowdata.setTenantCode(editSkuDomain.getTenantCode());
        flowdata.setEsrequestType("update");
        flowdata.setChannelsendApiApicode("RsResourceGoodsEsNew");
        flowdata.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(goodsCodes));
        flowdata.setFdBizcode(editSkuDomain.getGoodsCode());
        rsFlowdataList.add(flowdata);
        getRsSenddataBaseService().sendFlowdataBatchData(rsFlowdataList);

    }
}
