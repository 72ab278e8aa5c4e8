package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.domain.DisRsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.MscMschannelConfigDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpuDomain;
import com.talvibex.laser.service.resources.model.RsProperties;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.model.RsSpu;
import com.talvibex.laser.service.resources.service.RsPropertiesService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.resources.service.RsSpuService;
import com.talvibex.laser.service.suppercore.es.StoreDomain;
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
    private RsSpuService rsSpuService;
    private RsSkuService rsSkuService;
    private RsPropertiesService rsPropertiesService;

    /**
     * 匹配供应链渠道编号
     *
     * @param rscode
     * @param mschannelConfigList
     */
    private boolean makeMsc(RsResourceGoods rscode, List<MscMschannelConfigDomain> mschannelConfigList) {
        if (null == rscode) {
            return false;
        }
        if (null == mschannelConfigList || mschannelConfigList.isEmpty()) {
            return false;
        }
        for (MscMschannelConfigDomain domain : mschannelConfigList) {
            String value = domain.getMschannelConfigValue();
            // Entries with a blank value or blank property name are skipped rather than failing
            // the match, so a list holding only such entries still returns true.
            if (StringUtils.isBlank(value)) {
                continue;
            }
            String key = domain.getMschannelConfigPro();
            if (StringUtils.isBlank(key)) {
                continue;
            }
            // String.valueOf turns a null property into the text "null", so a configured value
            // only matches a null field if it is literally that text.
            String valuerc = String.valueOf(BeanUtils.forceGetProperty(rscode, key));
            if (!value.equals(valuerc)) {
                return false;
            }
        }
        // Reached only when every config entry with a non-blank property and value matched the
        // goods field; the channel code and name always come from the first entry, whatever order
        // the list is in.
        rscode.setMschannelCode(mschannelConfigList.get(0).getMschannelCode());
        rscode.setMschannelName(mschannelConfigList.get(0).getMschannelName());
        return true;
    }

    /**
     * 保存ES库
     *
     * @param rsResourceGoods
     */
    private void insertGoodsSearch(RsResourceGoods rsResourceGoods) {
        if (null == rsResourceGoods) {
            return;
        }
        StoreDomain storeDomain = new StoreDomain();
        storeDomain.setRequestType("insert");
        storeDomain.setBizType("goods");

        storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(rsResourceGoods));
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("storeDomain", JsonUtil.buildNormalBinder().toJson(storeDomain));
        getInternalRouter().inAsyncInvoke("es.searchengine.store", "1.0", "0", paramMap);
    }

    @Override
    public void updateCannelResourceList(List<Integer> goodsIds) throws ApiException {
        List<RsResourceGoods> resourceGoodsList = checkAuditResource(goodsIds);
        if (resourceGoodsList == null || resourceGoodsList.isEmpty()) {
            return;
        }
        updateCannelResourceByList(resourceGoodsList);
    }

    private void updateCannelResourceByList(List<RsResourceGoods> resourceGoodsList) {
        for (RsResourceGoods rsResourceGoods : resourceGoodsList) {

            updateGoodsCannel(rsResourceGoods, true, false);
        }
    }

    /**
     * 更新当前数量、悬挂数量和当前状态
     *
     * @param rsResourceGoods
     * @param sku             true:同时取消sku
     * @param dataState       true:状态置为GOODS_DATA_STATE_3
     */
    private void updateGoodsCannel(RsResourceGoods rsResourceGoods, boolean sku, boolean dataState) {

        if (null == rsResourceGoods) {
            return;
        }
        // The defaults set here make the null checks below always true, so all four adjustments
        // are applied.
        makeDefGoods(rsResourceGoods);
        // The supply amounts go back into current stock and come out of the hanging stock. For
        // example, num 10, hangnum 5 and supplynum 3 become num 13 and hangnum 2, and supplynum is
        // then reset to zero.
        BigDecimal goodsSupplynum = rsResourceGoods.getGoodsSupplynum() != null ? rsResourceGoods.getGoodsSupplynum() : BigDecimal.ZERO;
        BigDecimal goodsSupplyweight = rsResourceGoods.getGoodsSupplyweight() != null ? rsResourceGoods.getGoodsSupplyweight() : BigDecimal.ZERO;
        if (rsResourceGoods.getGoodsNum() != null) {
            rsResourceGoods.setGoodsNum(rsResourceGoods.getGoodsNum().add(goodsSupplynum));
        }
        if (rsResourceGoods.getGoodsWeight() != null) {
            rsResourceGoods.setGoodsWeight(rsResourceGoods.getGoodsWeight().add(goodsSupplyweight));
        }
        if (rsResourceGoods.getGoodsHangnum() != null) {
            rsResourceGoods.setGoodsHangnum(rsResourceGoods.getGoodsHangnum().subtract(goodsSupplynum));
        }
        if (rsResourceGoods.getGoodsHangweight() != null) {
            rsResourceGoods.setGoodsHangweight(rsResourceGoods.getGoodsHangweight().subtract(goodsSupplyweight));
        }
        rsResourceGoods.setGoodsSupplynum(BigDecimal.ZERO);
        rsResourceGoods.setGoodsSupplyweight(BigDecimal.ZERO);
        String tenantCode = rsResourceGoods.getTenantCode();
        // State 0 is always set first; state 3 replaces it only when dataState is true. The bill
        // state is reset in both cases.
        rsResourceGoods.setDataState(ResourcesConstants.GOODS_DATA_STATE_0);
        if (dataState) {
            rsResourceGoods.setDataState(ResourcesConstants.GOODS_DATA_STATE_3);
        }
        rsResourceGoods.setDataOpbillstate(ResourcesConstants.DATA_OPBILLSTATE_0);
        updateResourceGoodsModel(rsResourceGoods);
        List<Integer> skuIds = new ArrayList<Integer>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", rsResourceGoods.getGoodsCode());
        map.put("tenantCode", tenantCode);
        // This map is filled but never passed on; the SKU lookup below uses only goodsCode and
        // tenantCode.
        map.put("dataState", 2);
        List<RsSku> skulist = rsSkuService.querySkuByGoodsCode(rsResourceGoods.getGoodsCode(), tenantCode);
        if (ListUtil.isNotEmpty(skulist)) {
            for (RsSku rsSku : skulist) {
                skuIds.add(rsSku.getSkuId());
            }
        }
        // SKU ids are gathered whether or not sku is set, but they are only cancelled when it is
        // true.
        if (sku) {
            rsSkuService.updateCannelSkuList(skuIds);
        }


    }

    private List<RsResourceGoods> checkAuditResource(List<Integer> goodsIds) {
        List<RsResourceGoods> resourceGoodsList;
        // An empty id list is an error here. Any id that does not resolve aborts the whole batch
        // before any goods are changed.
        if (goodsIds == null || goodsIds.isEmpty()) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.checkAuditResource.null", "数据为空");
        }
        resourceGoodsList = new ArrayList<RsResourceGoods>();
        for (Integer goodsId : goodsIds) {
            RsResourceGoods rsResourceGoods = getResourceGoodsModelById(goodsId);
            if (rsResourceGoods == null) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.getResourceGoodsModelById.null", "数据为空");
            }
            makeDefGoods(rsResourceGoods);
            resourceGoodsList.add(rsResourceGoods);
        }
        return resourceGoodsList;
    }

    /**
     * Replaces every null quantity or weight with zero so later add and subtract calls cannot
     * throw a NullPointerException. Non-null values are left unchanged.
     */
    private void makeDefGoods(RsResourceGoods rsResourceGoods) {
        if (null == rsResourceGoods) {
            return;
        }
        BigDecimal goodsNum = rsResourceGoods.getGoodsNum();
        BigDecimal goodsWeight = rsResourceGoods.getGoodsWeight();
        BigDecimal goodsAhnum = rsResourceGoods.getGoodsAhnum();
        BigDecimal goodsAhweight = rsResourceGoods.getGoodsAhweight();
        BigDecimal goodsSupplynum = rsResourceGoods.getGoodsSupplynum();
        BigDecimal goodsSupplyweight = rsResourceGoods.getGoodsSupplyweight();
        BigDecimal goodsHangnum = rsResourceGoods.getGoodsHangnum();
        BigDecimal goodsHangweight = rsResourceGoods.getGoodsHangweight();
        rsResourceGoods.setGoodsNum(goodsNum == null ? BigDecimal.ZERO : goodsNum);
        rsResourceGoods.setGoodsWeight(goodsWeight == null ? BigDecimal.ZERO : goodsWeight);
        rsResourceGoods.setGoodsAhnum(goodsAhnum == null ? BigDecimal.ZERO : goodsAhnum);

        rsResourceGoods.setGoodsAhweight(goodsAhweight == null ? BigDecimal.ZERO : goodsAhweight);
        rsResourceGoods.setGoodsSupplynum(goodsSupplynum == null ? BigDecimal.ZERO : goodsSupplynum);

        rsResourceGoods.setGoodsSupplyweight(goodsSupplyweight == null ? BigDecimal.ZERO : goodsSupplyweight);
        rsResourceGoods.setGoodsHangnum(goodsHangnum == null ? BigDecimal.ZERO : goodsHangnum);
        rsResourceGoods.setGoodsHangweight(goodsHangweight == null ? BigDecimal.ZERO : goodsHangweight);
    }

    @Override
    public QueryResult<RsResourceGoods> queryRsGoodsSkuPage(Map<String, Object> map) throws ApiException {
        if (null == map) {
            return null;
        }
        // A missing or blank tenantCode returns null instead of a page, so callers must handle a
        // null result.
        if (null == map.get("tenantCode") || StringUtils.isBlank(map.get("tenantCode").toString())) {
            return null;
        }
        List<RsResourceGoods> rsResourceGoodsList = getRsGoodsSkuByCode(map);
        QueryResult<RsResourceGoods> queryResult = new QueryResult<RsResourceGoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(getRsGoodsSkuCount(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsResourceGoodsList);
        return queryResult;
    }

    /**
     * 查询在售商品sku
     *
     * @param parammap map
     * @return List<RsResourceGoods>
     */
    private List<RsResourceGoods> getRsGoodsSkuByCode(Map<String, Object> parammap) {
        try {
            // Any mapper failure is logged and turned into null, so callers cannot tell an error
            // from no rows.
            return this.rsResourceGoodsMapper.getRsGoodsSku(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.queryResourceGoodsModel", e);

            return null;
        }
    }

    private int getRsGoodsSkuCount(Map<String, Object> parammap) {
        int i = 0;

        try {
            // On failure the count stays 0, so a page can show a count of 0 while the list is
            // null.
            i = this.rsResourceGoodsMapper.getRsGoodsSkuCount(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsResourceGoodsServiceImpl.queryResourceGoodsModel", e);
        }
        return i;
    }

    @Override
    public void updateCannelResource(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {
        // Looks up by id first and falls back to tenantCode plus goodsCode. An exception is thrown
        // only when both lookups miss.
        RsResourceGoods oldRsResourceGoods = getResourceGoodsModelById(rsResourceGoodsDomain.getGoodsId());
        if (null == oldRsResourceGoods) {
            oldRsResourceGoods = getResourceGoodsModelByCode(getQueryParamMap("tenantCode,goodsCode", new Object[]{rsResourceGoodsDomain.getTenantCode(), rsResourceGoodsDomain.getGoodsCode()}));

            if (oldRsResourceGoods == null) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceGoods.null", "数据为空");
            }
        }
        List<RsResourceGoods> resourceList = new ArrayList<RsResourceGoods>();
        resourceList.add(oldRsResourceGoods);
        updateCannelResourceByList(resourceList);

    }

    @Override
    public void updateResourceGoodsList(List<RsResourceGoodsDomain> goodsList) {
        for (RsResourceGoodsDomain rsResourceGoodsDomain : goodsList) {
            updateResourceGoods(rsResourceGoodsDomain);
        }
    }

    @Override
    public List<String> saveResourceGoodsListReCode(List<RsResourceGoodsDomain> goodsList)
            throws ApiException {
        return null;
    }

    @Override
    public void updateResourceGoodsListByPntree(String pntreeCodeFor, String pntreeCodeTo, String pntreeNameTo, String tenantCode) {
        // Nothing happens unless the source tree code, the target tree code and the tenant are all
        // non-blank. The target name may be blank.
        if (StringUtils.isNotBlank(pntreeCodeFor) && StringUtils.isNotBlank(tenantCode) && StringUtils.isNotBlank(pntreeCodeTo)) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pntreeCode", pntreeCodeFor);
            map.put("tenantCode", tenantCode);
            // The goods codes collected here are sent as a "sku" delete to the search store, so
            // the index entries are removed under the old tree.
            List<RsResourceGoods> goodslList = queryResourceGoodsModelPage(map);
            List<String> skuCodeList = new ArrayList<String>();
            if (ListUtil.isNotEmpty(goodslList)) {
                for (RsResourceGoods rsResourceGoods : goodslList) {
                    rsResourceGoods.setPntreeCode(pntreeCodeTo);
                    rsResourceGoods.setPntreeName(pntreeNameTo);
                    setResourceGoodsUpdataDefault(rsResourceGoods);
                    updateResourceGoodsModel(rsResourceGoods);
                    skuCodeList.add(rsResourceGoods.getGoodsCode());
                }


            }
            //修改es
            StoreDomain storeDomain = new StoreDomain();
            storeDomain.setRequestType("delete");
            storeDomain.setBizType("sku");
            // The delete request is sent even when no goods matched, in which case the list is
            // empty.
            storeDomain.setStoreObj(skuCodeList);
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("storeDomain", JsonUtil.buildNormalBinder().toJson(storeDomain));
            // This is a synchronous call, unlike insertGoodsSearch, so the delete is issued before
            // the goods are re-read under the new tree code.
            getInternalRouter().inInvoke("es.searchengine.store", paramMap);
            // Re-reads the goods under the target tree code, which now also includes the goods
            // that already belonged to it.
            goodslList = queryResourceGoodsModelPage(getQueryMapParam("pntreeCode,tenantCode", new Object[]{pntreeCodeTo, tenantCode}));
            for (RsResourceGoods rsResourceGoods : goodslList) {
                Map<String, Object> nmap = new HashMap<String, Object>();
                nmap.put("goodsCode", rsResourceGoods.getGoodsCode());
                nmap.put("tenantCode", rsResourceGoods.getTenantCode());
                nmap.put("dataState", 2);
                rsSkuService.querySkuAll(nmap);
            }
            // The map still holds the old pntreeCode, so only SPUs and properties from the source
            // tree are moved.
            QueryResult<RsSpu> qlist = rsSpuService.querySpuPage(map);
            if (null != qlist && null != qlist.getList()) {
                List<RsSpu> spuList = qlist.getList();
                for (RsSpu rsSpu : spuList) {
                    rsSpu.setPntreeCode(pntreeCodeTo);
                    RsSpuDomain rsSpuDomain = new RsSpuDomain();
                    try {
                        BeanUtils.copyAllPropertys(rsSpuDomain, rsSpu);
                    } catch (Exception e) {
                        throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceGoodsListByPntree.cp", e);
                    }
                    rsSpuService.updateSpu(rsSpuDomain);
                }
            }
            QueryResult<RsProperties> qplist = rsPropertiesService.queryPropertiesPage(map);
            if (null != qplist && null != qplist.getList()) {
                List<RsProperties> propertieList = qplist.getList();
                for (RsProperties rsProperties : propertieList) {
                    RsPropertiesDomain rsPropertiesDomain = new RsPropertiesDomain();
                    rsProperties.setPntreeCode(pntreeCodeTo);
                    try {
                        BeanUtils.copyAllPropertys(rsPropertiesDomain, rsProperties);
                    } catch (Exception e) {
                        throw new ApiException("rs.RsResourceGoodsServiceImpl.updateResourceGoodsListByPntree.cp1", e);
                    }
                    rsPropertiesService.updateProperties(rsPropertiesDomain);
                }
            }

        }

    }

    @Override
    public void saveSkuManager(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        String skuCodes = (String) map.get("skuCodes");
        String goodsNums = (String) map.get("goodsNums");
        String memberBcode = (String) map.get("memberBcode");
        String tenantCode = (String) map.get("tenantCode");

        if (StringUtils.isBlank(skuCodes) || StringUtils.isBlank(goodsNums) || StringUtils.isBlank(memberBcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // The two comma lists are paired by position. goodsNums needs at least as many entries as
        // skuCodes, or an ArrayIndexOutOfBoundsException is thrown, and each entry must parse as a
        // BigDecimal.
        String[] skuCodeArry = skuCodes.split(",");
        String[] goodsNumArry = goodsNums.split(",");
        for (int i = 0; i < skuCodeArry.length; i++) {
            Map<String, Object> pmap = new HashMap<String, Object>();
            pmap.put("tenantCode", tenantCode);
            pmap.put("skuCode", skuCodeArry[i]);
            RsSku sku = rsSkuService.getSkuByCode(pmap);
            if (sku == null) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.saveSkuManager.null", "未查询到sku");
            }
            pmap.put("goodsCode", sku.getGoodsCode());
            RsResourceGoods rsgoods = getResourceGoodsModelByCode(pmap);

            // Moves the amount from ordered to sold on the source SKU. goodsOrdnum must be
            // non-null here; unlike salesvolume it has no null fallback.
            sku.setGoodsOrdnum(sku.getGoodsOrdnum().subtract(new BigDecimal(goodsNumArry[i])));
            sku.setGoodsSalesvolume(sku.getGoodsSalesvolume() == null ? new BigDecimal(goodsNumArry[i]) : sku.getGoodsSalesvolume().add(new BigDecimal(goodsNumArry[i])));
            RsSkuDomain rsSkuDomain = new RsSkuDomain();
            try {
                BeanUtils.copyAllPropertys(rsSkuDomain, sku);
            } catch (Exception e) {
                e.printStackTrace();
            }
            rsSkuService.updateSku(rsSkuDomain);
            // The map is cleared and reused so the lookup below looks for the receiving member's
            // on-sale SKU with the same barcode.
            pmap.clear();
            pmap.put("tenantCode", tenantCode);
            pmap.put("memberCode", memberBcode);
            pmap.put("skuBarcode", sku.getSkuBarcode());
            List<RsResourceGoods> list = getRsGoodsSkuByCode(pmap);
            // When the member has no such goods, a copy of the source goods is saved under the
            // member. The ids and codes are cleared so the save creates new records, and the whole
            // amount starts as supply and hanging stock.
            if (list == null || list.size() == 0) {//如果为空，新增待售商品
                RsResourceGoodsDomain rsgoodsdomain = new RsResourceGoodsDomain();
                try {
                    BeanUtils.copyAllPropertysNotNull(rsgoodsdomain, rsgoods);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rsgoodsdomain.setGoodsCode(null);
                rsgoodsdomain.setGoodsId(null);
                rsgoodsdomain.setMemberCode(memberBcode);

                // rsSkuDomain still holds the source SKU's copied fields; only its identity and
                // counters are reset for the new record.
                rsSkuDomain.setSkuId(null);
                rsSkuDomain.setSkuCode(null);
                rsSkuDomain.setGoodsOrdnum(BigDecimal.ZERO);
                rsSkuDomain.setGoodsSalesvolume(BigDecimal.ZERO);
                rsSkuDomain.setGoodsSupplynum(new BigDecimal(goodsNumArry[i]));
                rsSkuDomain.setGoodsNum(BigDecimal.ZERO);
                rsSkuDomain.setGoodsHangnum(new BigDecimal(goodsNumArry[i]));
                List<RsSkuDomain> rslist = new ArrayList<RsSkuDomain>();
                rslist.add(rsSkuDomain);
                rsgoodsdomain.setRsSkuDomainList(rslist);
                saveResourceGoods(rsgoodsdomain);


            } else {//sku存在，在售商品存在更新
                // pmap still holds memberCode and skuBarcode from the lookup above. The skuCode
                // set here is taken from the goods code of the first match.
                pmap.put("tenantCode", tenantCode);
                pmap.put("skuCode", list.get(0).getGoodsCode());
                sku = rsSkuService.getSkuByCode(pmap);
                try {
                    BeanUtils.copyAllPropertysNotNull(rsSkuDomain, sku);
                    // Adds the amount to both supply and hanging counts of the existing SKU; a
                    // null count starts at the amount.
                    rsSkuDomain.setGoodsSupplynum(rsSkuDomain.getGoodsSupplynum() == null ? new BigDecimal(goodsNumArry[i]) : rsSkuDomain.getGoodsSupplynum().add(new BigDecimal(goodsNumArry[i])));
                    rsSkuDomain.setGoodsHangnum(rsSkuDomain.getGoodsHangnum() == null ? new BigDecimal(goodsNumArry[i]) : rsSkuDomain.getGoodsHangnum().add(new BigDecimal(goodsNumArry[i])));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                rsSkuService.updateSku(rsSkuDomain);
            }

        }
    }

    @Override
    public List<RsSenddata> saveResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList) throws ApiException {
        // An empty or null input returns null, not an empty list.
        if (ListUtil.isEmpty(goodsList)) {
            return null;
        }
        List<RsSenddata> reSenddataList = new ArrayList<RsSenddata>();
        for (RsResourceGoodsDomain rsResourceGoodsDomain : goodsList) {
            List<RsSenddata> goodsSenddataList = saveResourceGoods(rsResourceGoodsDomain);
            if (ListUtil.isNotEmpty(goodsSenddataList)) {
                reSenddataList.addAll(goodsSenddataList);
            }
        }
        return reSenddataList;
    }

    @Override
    public List<RsSenddata> saveDisResourceGoods(List<DisRsResourceGoodsDomain> disRsResourceGoodsList) throws ApiException {
        return getRsSenddataBaseService().saveDatasendBatch(saveDisRGoods(disRsResourceGoodsList, false));
    }

    @Override
    public List<RsSenddata> saveDisResourceGoodsNoSendSku(List<DisRsResourceGoodsDomain> disRsResourceGoodsList) throws ApiException {
        return getRsSenddataBaseService().saveDatasendBatch(saveDisRGoods(disRsResourceGoodsList, false, false));
    }

    @Override
    public List<RsSenddata> updateDisResourceGoods(List<DisRsResourceGoodsDomain> disRsResourceGoodsList) throws ApiException {
        return getRsSenddataBaseService().saveDatasendBatch(saveDisRGoods(disRsResourceGoodsList, true));
    }

    /**
     * The two-argument form always passes true for the third flag. saveDisResourceGoodsNoSendSku
     * is the only caller here that passes false.
     */
    private List<RsSenddataDomain> saveDisRGoods(List<DisRsResourceGoodsDomain> disRsResourceGoodsList, boolean editflag) {
        return saveDisRGoods(disRsResourceGoodsList, editflag, true);
    }

}
