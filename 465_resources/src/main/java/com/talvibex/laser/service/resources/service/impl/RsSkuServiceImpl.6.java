package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsSkuMapper;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

/**
 * SKU service: shelving, sold-out and state updates, deletions, price and quantity defaults,
 * and lookups by SKU number or code.
 */
public class RsSkuServiceImpl extends BaseServiceImpl implements RsSkuService {

    private RsSkuMapper rsSkuMapper;

    @Override
    public void updateShelveSku(RsSku sku) {
        if (null == sku) {
            throw new ApiException("rs.RsSkuServiceImpl.updateShelveSku.null");
        }
        // 修改商品SKU上架
        updatetSkuShelveBySkuCode(sku.getSkuCode(), sku.getTenantCode());
        // The SKU is re-read after shelving only to confirm it exists; the fetched copy is not
        // returned, because the parameter is just reassigned.
        sku = getSkuByCode(getQueryParamMap("skuCode,tenantCode", new Object[] { sku.getSkuCode(), sku.getTenantCode() }));
        if (sku == null) {
            throw new ApiException("rs.RsSkuServiceImpl.updateShelveSku.null");
        }
    }

    @Override
    public void updateSkuStateBySkuId(RsSku sku, Integer dataState, Integer oldState) {
        if (null == sku || null == dataState) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStateBySkuId.null");
        }
        // 修改商品SKU状态
        updateSkuStateBySkuCode(sku.getSkuCode(), sku.getTenantCode(), dataState, null, null);
        // The state is set on the passed object even when the database update failed or matched no
        // row, since that outcome is not checked. oldState is not passed to the update.
        sku.setDataState(dataState);
    }

    @Override
    public void deleteSkuByCode(RsSku sku) {
        if (null == sku) {
            throw new ApiException("rs.RsSkuServiceImpl.deleteSku.null");
        }
        // 删除商品SKU
        deleteSkuBySkuCode(sku.getSkuCode(), sku.getTenantCode());
    }

    @Override
    public List<RsSkuDomain> queryHotSkuList(Map<String, Object> paramMap) {
        // A null or empty map returns null without calling the remote service.
        if (MapUtil.isEmpty(paramMap)) {
            return null;
        }
        return queryHotGoods(paramMap);
    }

    /**
     * 获取热销商品数据
     * 
     * @param hotGoodsMap
     * @return
     */
    public List<RsSkuDomain> queryHotGoods(Map<String, Object> hotGoodsMap) {
        String rsSkuDomainrList = "";
        try {
            // The SKU list comes from another service through the internal router as a JSON
            // string. A blank reply or any exception is logged and yields null rather than an
            // exception.
            rsSkuDomainrList = (String) getInternalRouter().inInvoke("omns.mb.sendqueryGoodsList", hotGoodsMap);
            if (StringUtils.isBlank(rsSkuDomainrList)) {
                logger.error("rs.RsSkuServiceImpl.queryHotSkuList.queryHotGoods.getInternalRouter", "返回结果为空！！！传入参数map：" + hotGoodsMap);
                return null;
            }
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.queryHotSkuList.queryHotGoods.getInternalRouter.e", "调用异常！！！传入参数map：" + hotGoodsMap);
            return null;
        }
        // The reply is parsed into RsSkuDomain objects; the binder is built without defaults.
        List<RsSkuDomain> rsSkuDomainList = JsonUtil.buildNonDefaultBinder().getJsonToList(rsSkuDomainrList, RsSkuDomain.class);
        return rsSkuDomainList;
    }

    /**
     * 修改商品SKU下架
     * 
     * @param goodsCode
     * @param tenantCode
     */
    @Override
    public void updatetSkuSoldOutByGoodsCode(String goodsCode, String tenantCode) {
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            logger.error("rs.RsSkuServiceImpl.updateShelveSku", "goodsCode is null");
            throw new ApiException("rs.RsSkuServiceImpl.updatetSkuSoldOutByGoodsCode", "goodsCode is null");
        } else {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("goodsCode", goodsCode);
            paramMap.put("tenantCode", tenantCode);
            // 已上商品
            paramMap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);

            List<RsSku> rsSkus = querySkuByGoodsCodeAndState(paramMap);
            if (ListUtil.isEmpty(rsSkus)) {
                throw new ApiException("rs.RsSkuServiceImpl.updatetSkuSoldOutByGoodsCode.", "rsSkus is null");
            }
            // Each SKU is updated on its own, and per-SKU failures are only logged, so a partial
            // failure leaves some SKUs changed and others not.
            for (RsSku rsSku : rsSkus) {
                updateCannelSku(rsSku.getSkuCode(), rsSku.getTenantCode());
            }
        }
    }

    /**
     * 根据商品编号修改商品SKU上架
     * 
     * @param goodsCode
     * @param tenantCode
     */
    @Override
    public void updatetSkuShelveByGoodsCode(String goodsCode, String tenantCode) {
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.updatetSkuShelveByGoodsCode", "goodsCode is null");
        } else {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("goodsCode", goodsCode);
            paramMap.put("tenantCode", tenantCode);
            // 已下商品
            paramMap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
            List<RsSku> rsSkus = querySkuByGoodsCodeAndState(paramMap);
            if (ListUtil.isEmpty(rsSkus)) {
                throw new ApiException("rs.RsSkuServiceImpl.updatetSkuSoldOutByGoodsCode.", "rsSkus is null");
            }
            for (RsSku rsSku : rsSkus) {
                updatetSkuShelveBySkuCode(rsSku.getSkuCode(), rsSku.getTenantCode());
            }
        }
    }

    /**
     * 根据商品Code修改商品SKU状态
     * 
     * @param paramMap
     *            必须带上商品Code，状态dataState
     */
    @Override
    public void updateSkuStateByGoodsCode(Map<String, Object> paramMap) {
        if (null != paramMap && !paramMap.isEmpty()) {
            // Removing dataState both reads it and drops it from the caller's map, so the map
            // passed on to the query holds only filter keys; the caller's map is changed as a side
            // effect.
            Integer dataState = (Integer) paramMap.remove("dataState");
            if (null == dataState) {
                throw new ApiException("rs.RsSkuServiceImpl.updateSkuStateByGoodsCode", "dataState is null");
            }
            // Only SKUs with dataOpbillstate DATA_OPBILLSTATE_0 are selected, and this overwrites
            // any dataOpbillstate the caller put in the map.
            paramMap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
            List<RsSku> rsSkus = querySkuByGoodsCodeAndState(paramMap);
            if (ListUtil.isEmpty(rsSkus)) {
                throw new ApiException("rs.RsSkuServiceImpl.updateSkuStateByGoodsCode", "rsSkus is null");
            }
            for (RsSku rsSku : rsSkus) {
                updateSkuStateBySkuCode(rsSku.getSkuCode(), rsSku.getTenantCode(), dataState, null, null);
            }
        } else {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStateByGoodsCode", "parammap is null");
        }
    }

    /**
     * 根据商品Code删除SKU
     * 
     * @param goodsCode
     * @param tenantCode
     */
    @Override
    public void deleteSkuByGoodsCode(String goodsCode, String tenantCode) {
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.deleteSkuByGoodsCode", "goodsCode is null");
        } else {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("goodsCode", goodsCode);
            paramMap.put("tenantCode", tenantCode);
            // Only off-shelf SKUs of the goods are deleted; on-shelf SKUs are left in place.
            paramMap.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
            List<RsSku> rsSkus = querySkuByGoodsCodeAndState(paramMap);
            if (ListUtil.isEmpty(rsSkus)) {
                throw new ApiException("rs.RsSkuServiceImpl.deleteSkuByGoodsCode.", "rsSkus is null");
            }
            for (RsSku rsSku : rsSkus) {
                deleteSkuBySkuCode(rsSku.getSkuCode(), rsSku.getTenantCode());
            }
        }
    }

    /**
     * Blank codes throw instead of returning false.
     */
    private boolean deleteSkuBySkuCode(String skuCode, String tenantCode) {
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.deleteSkuBySkuCode", "skuCode is null");
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("skuCode", skuCode);
        paramMap.put("tenantCode", tenantCode);
        int d = 0;
        try {
            // Unlike the state updates, a delete failure is rethrown as ApiException with the
            // parameters, while zero deleted rows only returns false.
            d = rsSkuMapper.delByCode(paramMap);
            return d > 0;
        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.deleteSkuBySkuCode", paramMap.toString(), e);
        }

    }

    private boolean deleteSkuModelByGoodsCode(String goodsCode, String tenantCode) {
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.deleteSkuModelByGoodsCode", "goodsCode is null");
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("goodsCode", goodsCode);
        paramMap.put("tenantCode", tenantCode);
        int d = 0;
        try {
            // Returns false when no rows match the goods code; deleteSkuByGoodsCodeNew then stops
            // before deleting per-SKU data.
            d = rsSkuMapper.delByGoodsCode(paramMap);
            return d > 0;
        } catch (Exception e) {
            throw new ApiException("rs.RsSkuServiceImpl.deleteSkuModelByGoodsCode", paramMap.toString(), e);
        }

    }

    /**
     * dataOpbillstate and oldDataState may be null; they are passed to the mapper as they are.
     */
    private boolean updateSkuStateBySkuCode(String skuCode, String tenantCode, Integer dataState, Integer dataOpbillstate, Integer oldDataState) {
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode) || null == dataState) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStateBySkuCode", "parammap is null");
        } else {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("skuCode", skuCode);
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("dataState", dataState);
            paramMap.put("oldDataState", oldDataState);
            paramMap.put("dataOpbillstate", dataOpbillstate);

            int d = 0;
            try {
                // A mapper failure is logged and swallowed here, so it shows up to the caller only
                // as a false return, never as an exception.
                d = rsSkuMapper.updateSkuStateBySkuCode(paramMap);
            } catch (Exception e) {
                logger.error("rs.RsSkuServiceImpl.updateSkuStateBySkuCode", e);
            }
            return d > 0;
        }
    }

    public boolean updateSkuStateByGoodsCode(String goodsCode, String tenantCode, Integer dataState, Integer dataOpbillstate, Integer oldDataState, String oldDataStateStr) {
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode) || null == dataState) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuStateByGoodsCode", "parammap is null");
        } else {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("goodsCode", goodsCode);
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("dataState", dataState);
            paramMap.put("oldDataState", oldDataState);
            paramMap.put("dataOpbillstate", dataOpbillstate);
            paramMap.put("oldDataStateStr", oldDataStateStr);
            int d = 0;
            try {
                // Failures are logged and reported as false, the same as an update that touched no
                // rows.
                d = rsSkuMapper.updateSkuStateByGoodsCode(paramMap);
            } catch (Exception e) {
                logger.error("rs.RsSkuServiceImpl.updateSkuStateByGoodsCode", e);
            }
            return d > 0;
        }
    }

    private void updatetSkuShelveBySkuCode(String skuCode, String tenantCode) {
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.updatetSkuShelveBySkuCode.null");
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("skuCode", skuCode);
        paramMap.put("tenantCode", tenantCode);
        // Shelving goes through the pass update; mapper errors there are logged and not rethrown.
        updatetSkuPassBySkuCode(paramMap);
    }

    private void updatetSkuPassBySkuCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            throw new ApiException("rs.RsSkuServiceImpl.updatetSkuPassBySkuCodeMap is null");
        }
        try {
            rsSkuMapper.updatetSkuPassBySkuCode(paramMap);
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImplupdatetSkuShelveBySkuCode.", e);
        }

    }

    private void updateCannelSku(String skuCode, String tenantCode) {
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.updateCannelSku.null");
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("skuCode", skuCode);
        paramMap.put("tenantCode", tenantCode);
        updateCannelSkuBySkuCode(paramMap);
    }

    private void updateCannelSkuBySkuCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuCannel.map is null");
        }
        try {
            // Errors while taking the SKU off shelf are logged and not rethrown, so callers cannot
            // tell whether it succeeded.
            rsSkuMapper.updateCannelSkuBySkuCode(paramMap);
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.updateSkuCannel", e);
        }

    }

    private List<RsSku> querySkuByGoodsCodeAndState(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        List<RsSku> rsSkus = null;
        try {
            // A query failure is logged and yields null, which callers handle the same way as an
            // empty result: they throw "rsSkus is null".
            rsSkus = rsSkuMapper.querySkuByGoodsCodeAndState(paramMap);
        } catch (Exception e) {
            logger.error("rs.RsSkuServiceImpl.querySkuByGoodsCodeAndState", e);
        }
        return rsSkus;
    }

    /**
     * 为SKU的价格、数量、重量设置默认值0，避免出现空值
     * 
     * @param rsResourceGoods
     */
    private void makeDefSku(RsSku rsResourceGoods) {
        // A null SKU is ignored. Otherwise every listed price, quantity and weight field that is
        // null becomes BigDecimal.ZERO, and values already present are kept.
        if (null == rsResourceGoods) {
            return;
        }
        // 暂存数量和重量

        BigDecimal goodsNum = rsResourceGoods.getGoodsNum();
        BigDecimal goodsWeight = rsResourceGoods.getGoodsWeight();

        BigDecimal goodsAhnum = rsResourceGoods.getGoodsAhnum();
        BigDecimal goodsAhweight = rsResourceGoods.getGoodsAhweight();

        BigDecimal goodsSupplynum = rsResourceGoods.getGoodsSupplynum();
        BigDecimal goodsSupplyweight = rsResourceGoods.getGoodsSupplyweight();

        BigDecimal goodsHangnum = rsResourceGoods.getGoodsHangnum();
        BigDecimal goodsHangweight = rsResourceGoods.getGoodsHangweight();

        // 价格设定相关默认值
        rsResourceGoods.setPricesetMakeprice(rsResourceGoods.getPricesetMakeprice() == null ? BigDecimal.ZERO : rsResourceGoods.getPricesetMakeprice());
        rsResourceGoods.setPricesetBaseprice(rsResourceGoods.getPricesetBaseprice() == null ? BigDecimal.ZERO : rsResourceGoods.getPricesetBaseprice());
        rsResourceGoods.setPricesetAsprice(rsResourceGoods.getPricesetAsprice() == null ? BigDecimal.ZERO : rsResourceGoods.getPricesetAsprice());
        rsResourceGoods.setPricesetPrefprice(rsResourceGoods.getPricesetPrefprice() == null ? BigDecimal.ZERO : rsResourceGoods.getPricesetPrefprice());
        rsResourceGoods.setPricesetRefrice(rsResourceGoods.getPricesetRefrice() == null ? BigDecimal.ZERO : rsResourceGoods.getPricesetRefrice());
        rsResourceGoods.setPricesetInsideprice(rsResourceGoods.getPricesetInsideprice() == null ? BigDecimal.ZERO : rsResourceGoods.getPricesetInsideprice());
        // 数量、重量默认值
        rsResourceGoods.setGoodsNum(goodsNum == null ? BigDecimal.ZERO : goodsNum);
        rsResourceGoods.setGoodsNum(goodsNum == null ? BigDecimal.ZERO : goodsNum);
        rsResourceGoods.setGoodsNum(goodsNum == null ? BigDecimal.ZERO : goodsNum);
        rsResourceGoods.setGoodsWeight(goodsWeight == null ? BigDecimal.ZERO : goodsWeight);
        rsResourceGoods.setGoodsAhnum(goodsAhnum == null ? BigDecimal.ZERO : goodsAhnum);
        rsResourceGoods.setGoodsAhweight(goodsAhweight == null ? BigDecimal.ZERO : goodsAhweight);
        rsResourceGoods.setGoodsSupplynum(goodsSupplynum == null ? BigDecimal.ZERO : goodsSupplynum);
        rsResourceGoods.setGoodsSupplyweight(goodsSupplyweight == null ? BigDecimal.ZERO : goodsSupplyweight);
        rsResourceGoods.setGoodsHangnum(goodsHangnum == null ? BigDecimal.ZERO : goodsHangnum);
        rsResourceGoods.setGoodsHangweight(goodsHangweight == null ? BigDecimal.ZERO : goodsHangweight);
    }

    /**
     * 根据第三方编号查询
     * 
     * @param skuNo
     *            第三方编号
     * @param memberCode
     *            来源标记
     * @param memberCcode
     * @param channelCode
     *            销售渠道
     * @param tenantCode
     *            租户
     * @return
     */
    @Override
    public RsSku getSkuBySkuNo(String skuNo, String memberCode, String memberCcode, String channelCode, String tenantCode) {
        // The 6-argument overload is used with no goods type, so the type filter is null.
        return getSkuBySkuNoType(skuNo, memberCode, memberCcode, channelCode, null, tenantCode);
    }

    @Override
    public RsSku getSkuByMcodeSkuNo(String skuNo, String memberMcode, String memberCode, String memberCcode, String channelCode, String tenantCode) {
        // No goods type filter is applied; memberMcode is passed as well.
        return getSkuBySkuNoType(skuNo, memberMcode, memberCode, memberCcode, channelCode, null, tenantCode);
    }

    @Override
    public RsSku getSkuBySkuNoType(String skuNo, String memberCode, String memberCcode, String channelCode, String goodsType, String tenantCode) {
        // No memberMcode filter is applied.
        return getSkuBySkuNoType(skuNo, null, memberCode, memberCcode, channelCode, goodsType, tenantCode);
    }

    /**
     * 根据第三方编号，商品类型查询
     * 
     * @param skuNo
     *            第三方编号
     * @param memberMcode
     *            该SKU渠道物料编号
     * @param memberCode
     *            来源标记
     * @param memberCcode
     * @param channelCode
     *            销售渠道
     * @param goodsType
     *            商品类型
     * @param tenantCode
     *            租户
     * @return
     */
    public RsSku getSkuBySkuNoType(String skuNo, String memberMcode, String memberCode, String memberCcode, String channelCode, String goodsType, String tenantCode) {
        // The key order in the names string must match the value array position by position, so
        // reordering one without the other sends values under the wrong keys.
        Map<String, Object> map = getQueryParamMap("skuNo,memberMcode,memberCcode,memberCode,channelCode,goodsType,tenantCode",
                new Object[] { skuNo, memberMcode, memberCcode, memberCode, channelCode, goodsType, tenantCode });
        List<RsSku> rsSkuList = querySkuModelPage(map);
        if (ListUtil.isEmpty(rsSkuList)) {
            logger.error("rs.RsSkuServiceImpl.getSkuBySkuNoType,rsSkuList", map.toString());
            return null;
        }
        // A null channel is treated as the empty string, so a null argument matches SKUs whose
        // channelCode is null or empty, and nothing else.
        if (null == channelCode) {
            channelCode = "";
        }
        for (RsSku sku : rsSkuList) {
            // This writes "" into the returned SKU's channelCode, so callers see "" rather than
            // null on any SKU that was scanned.
            if (null == sku.getChannelCode()) {
                sku.setChannelCode("");
            }
            // The first SKU whose channel equals the requested one is returned. If the query finds
            // rows but none of them has that channel, the result is null.
            if (channelCode.equals(sku.getChannelCode())) {
                return sku;
            }
        }
        return null;
    }

    @Override
    public RsSku getSkuBySkuNoAndMemberCode(String skuNo, String memberCode, String tenantCode) {
        List<RsSku> rsSkuList = querySkuModelPage(getQueryParamMap("skuNo,memberCode,tenantCode", new Object[] { skuNo, memberCode, tenantCode }));
        if (ListUtil.isEmpty(rsSkuList)) {
            return null;
        }
        for (RsSku sku : rsSkuList) {
            // SKUs whose goodsOrigin is "18" are skipped. The first other SKU in query order is
            // returned, or null if every match has that origin.
            if (!"18".equals(sku.getGoodsOrigin())) {
                return sku;
            }
        }
        return null;
    }

    @Override
    public void updateSkuEocode(String skuCode, String skuEocode, String tenantCode) throws ApiException {
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuEocode.param");
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("skuCode", skuCode);
        // skuEocode may be null or blank here; only skuCode and tenantCode are required.
        paramMap.put("skuEocode", skuEocode);
        paramMap.put("tenantCode", tenantCode);
        updateSkuEocodeModelByCode(paramMap);
    }

    @Override
    public void updateSkuEocodeByNo(String skuNo, String memberCcode, String skuEocode, String channelCode, String tenantCode) throws ApiException {
        // Unlike updateSkuEocode, the code value is required here. memberCcode and channelCode may
        // be null and are passed through as filters.
        if (StringUtils.isBlank(skuEocode) || StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.updateSkuEocodeByNo.param");
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("skuNo", skuNo);
        paramMap.put("skuEocode", skuEocode);
        paramMap.put("memberCcode", memberCcode);
        paramMap.put("channelCode", channelCode);

        paramMap.put("tenantCode", tenantCode);
        updateSkuEocodeModelByCode(paramMap);

    }

    @Override
    public void updateVerByNo(String skuNo, String memberCcode, Integer channelTver, String channelCode, String tenantCode) throws ApiException {
        if (null == channelTver || StringUtils.isBlank(skuNo) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsSkuServiceImpl.updateVerByNo.param");
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("skuNo", skuNo);
        paramMap.put("channelTver", channelTver);
        paramMap.put("memberCcode", memberCcode);
        paramMap.put("channelCode", channelCode);
        paramMap.put("tenantCode", tenantCode);
        // This uses the same mapper update as the code change, with channelTver in place of
        // skuEocode.
        updateSkuEocodeModelByCode(paramMap);

    }

    @Override
    public List<RsSenddataDomain> deleteSkuByGoodsCodeNew(String goodsCode, String tenantCode, List<RsSku> rsSkuList) {
        // Blank codes or an empty SKU list do nothing. The return value is always null, so callers
        // get no send data from this method.
        if (StringUtil.isBlank(goodsCode) || StringUtil.isBlank(tenantCode) || ListUtil.isEmpty(rsSkuList)) {
            return null;
        }
        // All SKU rows of the goods are removed first. Per-SKU data is removed only if at least
        // one row was deleted.
        if (!deleteSkuModelByGoodsCode(goodsCode, tenantCode)) {
            return null;
        }
        for (RsSku rsSku : rsSkuList) {
            // tenantCode comes from the argument, not from each SKU.
            deleteSkuData(rsSku.getSkuCode(), tenantCode);
        }
        return null;
    }

    @Override
    public List<RsSenddataDomain> deleteSkuByGoodsCodeNoNew(String goodsCode, String tenantCode, String goodsEocode, Map<String, String> skuCodeMap) {
        if (StringUtil.isBlank(goodsCode) || StringUtil.isBlank(tenantCode)) {
            return null;
        }

        List<RsSku> skuList = querySkuByGoodsCode(goodsCode, tenantCode);
        if (ListUtil.isEmpty(skuList)) {
            return null;
        }

        // Nothing is ever added to relist, so a non-null result is always an empty list.
        List<RsSenddataDomain> relist = new ArrayList<RsSenddataDomain>();
        for (RsSku rsSku : skuList) {
            // SKUs listed in skuCodeMap are kept
            if (MapUtil.isNotEmpty(skuCodeMap)) {
                if (StringUtils.isNotBlank(skuCodeMap.get(rsSku.getSkuCode()))) {
                    continue;
                }
            }
            // Rows are deleted by id and their data by code, one SKU at a time.
            deleteSkuModel(rsSku.getSkuId());
            deleteSkuData(rsSku.getSkuCode(), rsSku.getTenantCode());
        }
        return relist;
    }

}
