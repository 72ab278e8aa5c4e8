package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.model.RsSpec;
import com.talvibex.laser.service.resources.service.RsResourceGoodsNewService;
import com.talvibex.laser.service.resources.service.RsSpecService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商产表-服务实现
 *
 */
public class RsResourceGoodsNewServiceImpl extends BaseServiceImpl implements RsResourceGoodsNewService {


    private RsResourceGoodsMapper rsResourceGoodsMapper;

    private RsSpecService rsSpecService;

    @Override
    public void savePassResourceGoodsBatch(List<RsResourceGoodsDomain> goodsList) throws ApiException {
        List<String> goodsCodes = new ArrayList<String>();
        for (RsResourceGoodsDomain rsResourceGoodsDomain : goodsList) {
            RsResourceGoods resourceGoods = saveResourceGoodsRe(rsResourceGoodsDomain);
            if (ResourcesConstants.DATA_OPBILLSTATE_1.equals(resourceGoods.getDataOpbillstate())){
                goodsCodes.add(resourceGoods.getGoodsCode());
            }
        }
        // Every saved goods record of the batch is processed first, then the ES records go out in
        // one call. Codes are collected only for records whose dataOpbillstate equals
        // DATA_OPBILLSTATE_1, the same test sendSaveResourceGoods uses. The tenant is taken from
        // the first element, so the whole batch is treated as one tenant, and an empty list throws
        // IndexOutOfBoundsException here. If no record qualifies, sendESGoods only logs and sends
        // nothing.
        sendESGoods(goodsCodes, goodsList.get(0).getTenantCode(), "insert");
    }



    /**
     * 保存商品，状态为已上架时发送ES
     *
     * @param rsResourceGoodsDomain
     * @return GoodsCode
     * @throws ApiException
     */
    @Override
    public String sendSaveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {
        RsResourceGoods resourceGoods = saveResourceGoodsRe(rsResourceGoodsDomain);

        if (ResourcesConstants.DATA_OPBILLSTATE_1.equals(resourceGoods.getDataOpbillstate())){
            List<String> goodsCodes = new ArrayList<String>();
            goodsCodes.add(resourceGoods.getGoodsCode());
            sendESGoods(goodsCodes, resourceGoods.getTenantCode(), "insert");
        }
        return rsResourceGoodsDomain.getGoodsCode();
    }

    public RsResourceGoods saveResourceGoodsRe(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {
        if (null == rsResourceGoodsDomain) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.saveResourceGoods", "rsResourceGoodsDomain is null");
        }
        String msg = checkResourceGoods(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.saveResourceGoods.checkResourceGoods",msg);
        }
        // The steps below run in a fixed order. Defaults and the SPU code must be on the model
        // before it is saved. The goods code only exists after saveResourceGoodsModel, and it is
        // copied back to the domain before the spec, property, relation and SKU steps that read it
        // from there.
        RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain, null);
        setResourceGoodsDefault(rsResourceGoods);
        String spuCode = rsResourceGoodsDomain.getSpuCode();
        // When no SPU code is given, one is created from the goods model. A blank result aborts
        // the save before any goods row is written.
        if (StringUtils.isBlank(spuCode)) {
            //可不传
            spuCode = saveSpu(rsResourceGoods);
            if(StringUtils.isBlank(spuCode)){
                throw new ApiException("rs.RsResourceGoodsNewServiceImpl.saveResourceGoods.spuCode","null");
            }
            // The new SPU code is written to both the domain and the model so the later steps and
            // the saved row agree.
            rsResourceGoodsDomain.setSpuCode(spuCode);
            rsResourceGoods.setSpuCode(spuCode);
        }
        makeFile(rsResourceGoods,rsResourceGoodsDomain);
        this.saveResourceGoodsModel(rsResourceGoods);
        rsResourceGoodsDomain.setGoodsCode(rsResourceGoods.getGoodsCode());

        makeRsSpecValue(rsResourceGoodsDomain);

        makeRsPropertiesValue(rsResourceGoodsDomain);

        makeRsGoodsRel(rsResourceGoodsDomain);
        makeRsSku(rsResourceGoodsDomain,rsResourceGoods);

        return rsResourceGoods;
    }


    private List<RsSpecValueDomain> processSpecValue(List<RsSpecValueDomain> rsSpecValueDomainList, String spuCode, String goodsCode, String tenantCode) {
        // An empty or null input returns null, not an empty list.
        if (ListUtil.isEmpty(rsSpecValueDomainList)) {
            return null;
        }
        Map<String, String> specNameMap = new HashMap<>(),
                specCodeMap = new HashMap<>();
        List<RsSpecValueDomain> newRsSpecValueDomainList = new ArrayList<>();
        for (RsSpecValueDomain specValue : rsSpecValueDomainList) {
            // Entries are de-duplicated on specCode plus "-" plus the value, so only the first
            // pair survives. For example, the pairs (S1, red), (S1, red) and (S1, blue) keep two
            // entries. A null value takes part as the text "null", so repeated null values also
            // collapse into one entry.
            if (null == specCodeMap.get(specValue.getSpecCode() + "-" + specValue.getSpecValueValue())) {
                newRsSpecValueDomainList.add(specValue);
                // The id is cleared so each kept entry is stored as a new row. The entry is also
                // tied to this goods code, SPU and tenant.
                specValue.setSpecValueId(null);
                specValue.setSpecValueBillno(goodsCode);
                specValue.setSpuCode(spuCode);
                if(StringUtils.isBlank(specValue.getSpecValueValue())){
                    specValue.setSpecValueType("0");
                }
                if(StringUtils.isBlank(specValue.getSpecValueFlag())){
                    specValue.setSpecValueFlag("1");
                }
                specValue.setTenantCode(tenantCode);
                specCodeMap.put(specValue.getSpecCode() + "-" + specValue.getSpecValueValue(), specValue.getSpecCode());
                // 设置规格名称
                if (StringUtils.isBlank(specValue.getSpecName())) {
                    String specCode = specValue.getSpecCode();
                    // Spec names are cached per spec code, so one spec is looked up at most once
                    // per call while a name is found. A spec that is not found is not cached and
                    // leaves the name null.
                    String specName = specNameMap.get(specCode);
                    if (StringUtils.isBlank(specName)) {
                        RsSpec rsSpec = rsSpecService.getSpecByCode(getQueryParamMap("specCode,tenantCode", new Object[]{specCode, tenantCode}));
                        if (null != rsSpec) {
                            specName = rsSpec.getSpecName();
                            specNameMap.put(specCode, specName);
                        }
                    }
                    specValue.setSpecName(specName);
                }
            }
        }
        return newRsSpecValueDomainList;
    }

    /**
     * Returns true only when the mapper reports at least one locked row. An empty map returns
     * false without a query, and a mapper failure is raised as ApiException.
     */
    private boolean lockGoodsData(Map<String, Object> map) {
        if(map.isEmpty()){
            return false;
        }
        int i = 0;
        try {
            i = rsResourceGoodsMapper.lockDataByCode(map);
            return i > 0;
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.lockGoodsData", map.toString(), e);
        }
    }

    /**
     * Returns null both for an empty map and for any mapper failure, so null does not by itself
     * mean "not found".
     */
    public RsResourceGoods getResourceGoodsModelByCode(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            logger.error("rs.RsResourceGoodsNewServiceImpl.getResourceGoodsModelByCode.map");
            return null;
        }
        try {
            return rsResourceGoodsMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsNewServiceImpl.getResourceGoodsModelByCode", e);
            return null;
        }
    }

    public RsResourceGoods getResourceGoodsModelByCode(String goodsCode , String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("goodsCode",goodsCode);
            map.put("tenantCode",tenantCode);
            return rsResourceGoodsMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsNewServiceImpl.getResourceGoodsModelByCode", e);
            return null;
        }
    }


    protected void updateStateResourceGoodsModel(Integer goodsId, Integer dataState , Integer oldDataState , Integer dataOpbillstate) throws ApiException {
        // A null id or target state makes this a no-op. oldDataState is passed so the mapper can
        // guard the transition. Zero updated rows is only logged, never thrown, so callers go on
        // as if the update happened.
        if (null == goodsId || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId",goodsId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        map.put("dataOpbillstate",dataOpbillstate);
        int i = 0;
        try {
            i = rsResourceGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateStateResourceGoodsModel.ex", e);
        }
        if (i <= 0 ) {
            logger.error("rs.RsResourceGoodsNewServiceImpl.updateStateResourceGoodsModel",JsonUtil.buildNormalBinder().toJson(map));
        }
    }




    private RsResourceGoods getResourceGoodsModelById(Integer goodsId) {
        if (null == goodsId ) {
            return null;
        }
        try {
            return rsResourceGoodsMapper.selectByPrimaryKey(goodsId);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsNewServiceImpl.getResourceGoodsModelById", e);
            return null;
        }
    }

    private List<RsResourceGoods> queryResourceGoodsModelPage(Map<String, Object> parammap) {
        try {
            return rsResourceGoodsMapper.query(parammap);
        } catch (Exception e) {
            logger.error("rs.RsResourceGoodsNewServiceImpl.queryResourceGoodsModel", e);
            return null;
        }
    }

    @Override
    public void sendUpdateSoldOutGoods(List<Integer> goodsIds) throws ApiException {
        if(ListUtil.isEmpty(goodsIds)){
            return;
        }
        List<String> goodsCodes = new ArrayList<String>();
        // Missing ids are skipped. The tenant used for sending is the tenant of the last goods
        // found, so all ids are expected to belong to one tenant. If none is found, tenantCode
        // stays null and sendGoods only logs.
        RsResourceGoods resourceGoods = null;
        String tenantCode = null;
        for (Integer goodsId : goodsIds) {
            resourceGoods = getResourceGoodsModelById(goodsId);
            if(null == resourceGoods){
                continue;
            }
            tenantCode = resourceGoods.getTenantCode();
            updateSoldOutGoods(resourceGoods, ResourcesConstants.GOODS_DATA_STATE_0, ResourcesConstants.DATA_OPBILLSTATE_0);
            goodsCodes.add(resourceGoods.getGoodsCode());
        }
        sendGoods(goodsCodes, tenantCode, "down");
    }

    @Override
    public void updateSoldOutGoodsByCode(String goodsCode, String tenantCode) throws ApiException{
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        List<String> goodsCodes = new ArrayList<String>();
        // Blank code or tenant, or no matching goods, returns silently without a state change or a
        // message.
        RsResourceGoods resourceGoods = getResourceGoodsModelByCode(getQueryParamMap("tenantCode,goodsCode", new Object[]{tenantCode, goodsCode}));
        if(null == resourceGoods){
            return;
        }
        updateSoldOutGoods(resourceGoods, ResourcesConstants.GOODS_DATA_STATE_0, ResourcesConstants.DATA_OPBILLSTATE_0);
        goodsCodes.add(resourceGoods.getGoodsCode());
        sendGoods(goodsCodes, resourceGoods.getTenantCode(), "down");
    }


    @Override
    public void sendUpdateShelveGoods(List<Integer> goodsIds) throws ApiException {
        if(ListUtil.isEmpty(goodsIds)){
            return;
        }
        List<String> goodsCodes = new ArrayList<String>();
        RsResourceGoods resourceGoods = null;
        String tenantCode = null;
        for (Integer goodsId : goodsIds) {
            resourceGoods = getResourceGoodsModelById(goodsId);
            if(null == resourceGoods){
                continue;
            }
            tenantCode = resourceGoods.getTenantCode();
            // updateShelveGoods already sends one ES "insert" per goods. The sendGoods call after
            // the loop sends the ES records again, together with the distribution record.
            updateShelveGoods(resourceGoods, ResourcesConstants.GOODS_DATA_STATE_2, ResourcesConstants.DATA_OPBILLSTATE_1, true);
            goodsCodes.add(resourceGoods.getGoodsCode());
        }
        sendGoods(goodsCodes, tenantCode, "insert");
    }

    /**
     * Two channels receive the same change: one distribution record holding all codes, then one ES
     * flow record per code.
     */
    private void sendGoods(List<String> goodsCodes , String tenantCode , String type){
        sendDisGoods(goodsCodes, tenantCode, type);
        sendESGoods(goodsCodes, tenantCode, type);
    }

    private void sendDisGoods(List<String> goodsCodes , String tenantCode , String type){
        // Empty codes or a null tenant produce an error log and no record. This is not an
        // exception.
        if(ListUtil.isEmpty(goodsCodes) || null == tenantCode){
            logger.error("rs.RsResourceGoodsNewServiceImpl.sendDisGoods is null"+tenantCode,JsonUtil.buildNormalBinder().toJson(goodsCodes));
            return;
        }

        List<RsSenddataDomain> rsSenddataDomainList = new ArrayList<RsSenddataDomain>();
        RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();
        rsSenddataDomain.setEsrequestType(type);
        rsSenddataDomain.setTenantCode(tenantCode);

        rsSenddataDomain.setFdBiztype("DisRsResourceGoodsNew");
        rsSenddataDomain.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(goodsCodes));

        rsSenddataDomainList.add(rsSenddataDomain);
        getRsSenddataBaseService().saveDatasendBatchData(rsSenddataDomainList);
    }

    // 每个商品编码单独发送一条ES流水
    private void sendESGoods(List<String> goodscodes , String tenantCode , String type){
        if(ListUtil.isEmpty(goodscodes) || null == tenantCode){
            logger.error("rs.RsResourceGoodsNewServiceImpl.sendESGoods is null"+tenantCode,JsonUtil.buildNormalBinder().toJson(goodscodes));
            return;
        }
        // Each code becomes its own single-element list and its own sendFlowdataBatchData call,
        // with fdBizcode set to that code. Three codes make three calls.
        for (String goodscode:goodscodes
             ) {
            List<String> codes = new ArrayList<String>();
            codes.add(goodscode);
            List<RsFlowdata> rsFlowdataList = new ArrayList<RsFlowdata>();
            RsFlowdata flowdata = new RsFlowdata();
            flowdata.setTenantCode(tenantCode);
            flowdata.setEsrequestType(type);
            flowdata.setChannelsendApiApicode("RsResourceGoodsEsNew");//es更新商品调用接口
            flowdata.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(codes));
            flowdata.setFdBizcode(goodscode);
            rsFlowdataList.add(flowdata);
            getRsSenddataBaseService().sendFlowdataBatchData(rsFlowdataList);
        }
    }

    private void sendSku(List<String> skuCodes , String tenantCode , String type){
        if(ListUtil.isEmpty(skuCodes) || null == tenantCode){
            logger.error("rs.RsResourceGoodsNewServiceImpl.sendSku is null"+tenantCode,JsonUtil.buildNormalBinder().toJson(skuCodes));
            return;
        }

        List<RsSenddataDomain> rsSenddataDomainList = new ArrayList<RsSenddataDomain>();
        RsSenddataDomain rsSenddataDomain = new RsSenddataDomain();
        rsSenddataDomain.setEsrequestType(type);
        rsSenddataDomain.setTenantCode(tenantCode);

        rsSenddataDomain.setFdBiztype("DisRsSkuNew");
        rsSenddataDomain.setFdBizcodestr(JsonUtil.buildNormalBinder().toJson(skuCodes));

        rsSenddataDomainList.add(rsSenddataDomain);
        getRsSenddataBaseService().saveDatasendBatchData(rsSenddataDomainList);
    }

    /**
     * The current dataState of the passed model is sent as oldDataState. A stale model can
     * therefore make the update match no row, which is then only logged.
     */
    public void updateSoldOutGoods(RsResourceGoods resourceGoods, Integer dataState , Integer dataOpbillstate) throws ApiException {
        updateStateResourceGoodsModel(resourceGoods.getGoodsId(),dataState,resourceGoods.getDataState(),dataOpbillstate);
        nextUpdateSoldOutGoods(resourceGoods, dataState, dataOpbillstate);
    }

    public void updateSoldOutSku(RsSku sku, Integer dataState, Integer dataOpbillstate) throws ApiException {
        List<RsSku> rsSkus = new ArrayList<>();
        rsSkus.add(sku);
        updateSku(rsSkus, "down", dataState, dataOpbillstate);
    }

    /**
     * The boolean is passed through unchanged to nextUpdateShelveGoods.
     */
    public void updateShelveGoods(RsResourceGoods resourceGoods, Integer dataState , Integer dataOpbillstate , Boolean type) throws ApiException {
        updateStateResourceGoodsModel(resourceGoods.getGoodsId(),dataState,resourceGoods.getDataState(),dataOpbillstate);
        nextUpdateShelveGoods(resourceGoods, dataState, dataOpbillstate, type);
        List<String> goodsCodes = new ArrayList<String>();
        goodsCodes.add(resourceGoods.getGoodsCode());
        sendESGoods(goodsCodes, resourceGoods.getTenantCode(), "insert");
    }

    public void updateShelveSku(RsSku sku, Integer dataState, Integer dataOpbillstate) throws ApiException {
        List<RsSku> rsSkus = new ArrayList<>();
        rsSkus.add(sku);
        updateSku(rsSkus, "insert", dataState, dataOpbillstate);
    }

    @Override
    public String sendNextSoldOutGoods(List<String> goodsCodes, String tenantCode) throws ApiException {
        if (ListUtil.isEmpty(goodsCodes)){
            // The result is a status text, not an exception: "goodsCodes is null" for empty input
            // and "success" otherwise.
            return "goodsCodes is null";
        }
        Map<String, Object> map = new HashMap<>();
        List<String> nextGoodsCodes = new ArrayList<String>();
        for (String goodsCode : goodsCodes) {
            // The same map is reused, and its three keys are overwritten on every pass. Only goods
            // that were derived from the given code through goodsOldcode and are in state
            // DATA_OPBILLSTATE_1 are taken down, and they move to GOODS_DATA_STATE_3.
            map.put("tenantCode", tenantCode);
            map.put("goodsOldcode", goodsCode);
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            List<RsResourceGoods> rsResourceGoods = queryResourceGoodsModelPage(map);
            for (RsResourceGoods goods : rsResourceGoods) {
                updateSoldOutGoods(goods, ResourcesConstants.GOODS_DATA_STATE_3, ResourcesConstants.DATA_OPBILLSTATE_0);
                nextGoodsCodes.add(goods.getGoodsCode());
            }
        }
        // All derived goods go out in one "down" send after the loop. With nothing found,
        // sendGoods only logs.
        sendGoods(nextGoodsCodes, tenantCode, "down");
        return "success";
    }

    @Override
    public String sendNextSoldOutSku(List<String> skuCodes, String tenantCode) throws ApiException {
        if (ListUtil.isEmpty(skuCodes)){
            return "skuCodes is null";
        }
        Map<String, Object> map = new HashMap<>();
        List<String> nextskuCodes = new ArrayList<String>();
        for (String skuCode : skuCodes) {
            map.put("tenantCode", tenantCode);
            // Mirrors sendNextSoldOutGoods for SKUs: derived SKUs are matched through skuOldcode.
            // Only the distribution record is sent, with no ES flow record.
            map.put("skuOldcode", skuCode);
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_1);
            List<RsSku> rsSkuList = querySkuModelPage(map);
            for (RsSku sku : rsSkuList) {
                updateSoldOutSku(sku, ResourcesConstants.GOODS_DATA_STATE_3, ResourcesConstants.DATA_OPBILLSTATE_0);
                nextskuCodes.add(sku.getSkuCode());
            }
        }
        sendSku(nextskuCodes, tenantCode, "down");
        return "success";
    }
}
