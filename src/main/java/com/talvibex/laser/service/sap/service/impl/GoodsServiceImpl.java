/*
 * Turns a JSON batch of material records into goods, SKU, property, unit and spec changes, each
 * sent as an internal router call. receiveSaveResourceGoods walks data.list in order. For each
 * record it resolves the class tree and unit, then routes on BEHVO and BKLAS either to a goods
 * path or to assGoodsSku. assGoodsSku either attaches a child SKU to the goods named by BISMT
 * through addOrUpdateSku or creates or updates a stand-alone goods. Children whose parent is not
 * yet stored are retried once after the whole list. makeDzGoods and makeCzSku map record fields
 * onto domains, and any exception ends the batch with earlier calls already sent.
 */
package com.talvibex.laser.service.sap.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sap.JbsSapServerConstants;
import com.talvibex.laser.service.sap.domian.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.sap.domian.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.sap.domian.RsUnitReDomain;
import com.talvibex.laser.service.sap.model.HtmlJsonReBean;
import com.talvibex.laser.service.resources.model.RsSpec;
import com.talvibex.laser.service.resources.model.RsUnit;
import com.talvibex.laser.service.sap.service.GoodsService;
import com.talvibex.laser.service.sap.utils.ParamsUtils;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Router access, logging and the sendReSupObject and internalInvoke helpers come from
 * BaseServiceImpl; every remote effect below goes through them.
 */
public class GoodsServiceImpl extends BaseServiceImpl implements GoodsService {
    /**
     * Prefix for the log keys written below; it is read only for logging.
     */
    private String SYS_CODE = "jbsSap.ReceiveDataServiceImpl";

    /**
     * Entry point: dataStr must be a JSON object whose data member holds a list of record maps.
     * Records are handled one at a time in list order, and each call is sent as soon as its domain
     * is built. There is no rollback, so an exception thrown for one record leaves all records
     * before it applied. The success bean comes back only when every record, including deferred
     * children, went through.
     */
    @Override
    public HtmlJsonReBean receiveSaveResourceGoods(String dataStr) throws Exception {
        // The raw payload is logged before parsing so that a payload which fails later can still
        // be traced.
        logger.error(SYS_CODE + ".receiveSaveResourceGoods.dataStr", "------------" + dataStr);
        JSONObject object = JSONObject.json2object(dataStr);
        // Both checks throw the same message: the first for a blank data member, the second for an
        // empty list.
        if (StringUtils.isBlank(object.getString("data")))
            throw new Exception("data参数不能为空！");
        if(ListUtil.isEmpty((ArrayList<Object>)((HashMap)object.get("data")).get("list")) )
            throw new Exception("data参数不能为空！");
        // The casts need data to arrive as a HashMap and list as an ArrayList of HashMaps; any
        // other shape fails with a ClassCastException.
        ArrayList<HashMap<String,Object>>list=(ArrayList<HashMap<String,Object>>)((HashMap)object.get("data")).get("list");
        // paramsMap is a shared scratch map. checkClassTree and checkUnit clear it before filling
        // it, and the goods path reuses it for its own calls.
        Map<String,Object> paramsMap=new HashMap<>();
        Map<String,Object> map=new HashMap<>();
        // Holds BEHVO 20 records whose BISMT parent goods was not found in the first pass; they
        // are replayed after the loop.
        List<Map<String,Object>> skuMap = new ArrayList<>();
        for (HashMap<String,Object> data:list) {
            // Fresh domains for each record. checkClassTree writes the class tree code and name
            // into both of them, and the branches below read those values back from here.
            RsResourceGoodsDomain rsResourceGoodsReDomain = new RsResourceGoodsDomain();
            RsSkuDomain rsSkuReDomain=new RsSkuDomain();
            // Throws when MATKL is blank or no class tree matches it, which stops the whole batch.
            checkClassTree(paramsMap, ParamsUtils.getString(data.get("MATKL")), rsResourceGoodsReDomain, rsSkuReDomain);
            // Failures of the unit query or save are caught inside checkUnit and reported only
            // through its return value, which is not read here, so they do not stop the record.
            checkUnit(paramsMap, map, ParamsUtils.getString(data.get("MEINH")));
            //BEHVO 为 10 或 BKLAS 为 3000 时按商品处理
            if ("10".equals(ParamsUtils.getString(data.get("BEHVO"))) || "3000".equals(ParamsUtils.getString(data.get("BKLAS")))) {
                // Goods path. The spec list holds one entry whose value is GROES. It is attached
                // to the incoming domain before the create/update split, so both branches carry
                // it.
                List<RsSpecValueDomain> rsSpecValueDomains = checkOrAddSpecGroup(data, null);
                rsResourceGoodsReDomain.setRsSpecValueDomainList(rsSpecValueDomains);
                // The goods is looked up with MATNR as its goods number; an empty result means the
                // goods is new.
                List<RsResourceGoodsDomain> goodsList = getGoodsList(ParamsUtils.getString(data.get("MATNR")));
                if (ListUtil.isEmpty(goodsList)) {
                    // New goods: property values start from nothing, and a null stored list with
                    // flag true also appends the blank properties. makeDzGoods then fills the
                    // defaults, the record fields and one SKU built on a fresh domain.
                    assPropertiesValueDomainList(data, rsResourceGoodsReDomain, null, true);
                    makeDzGoods(data, rsResourceGoodsReDomain, true, true, true, new RsSkuDomain());
                    // Cleared so that the keys checkClassTree and checkUnit left for this record
                    // are not sent with the save.
                    paramsMap.clear();
                    paramsMap.put("rsResourceGoodsDomain", JsonUtil.buildNonNullBinder().toJson(rsResourceGoodsReDomain));
                    getInternalRouter().inInvoke("rs.resource.sendSaveResourceGoods", paramsMap);
                    // continue skips the update calls and assGoodsOpt. A new goods takes its
                    // initial state from makeDzGoods, where isDown true sets DataOpbillstate 0.
                    continue;
                }
                // Existing goods: only the first row is used when the query returns several.
                RsResourceGoodsDomain goodsReDomain = goodsList.get(0);
                // Stored property values are fetched by the stored goods' code and tenant, then
                // merged with the record. Existing values are updated in place and missing ones
                // are appended.
                List<RsPropertiesValueDomain> propertiesValue = getPropertiesValue(goodsReDomain.getGoodsCode(),goodsReDomain.getTenantCode() );
                assPropertiesValueDomainList(data, rsResourceGoodsReDomain, propertiesValue, false);
                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                // Picks the stored SKU whose SKU number equals MATNR as the base for the SKU edit.
                // If the goods has SKUs but none matches, rsSkuDomain holds only OldDataState and
                // its SkuId stays null.
                if (ListUtil.isNotEmpty(goodsReDomain.getSkuList())) {
                    String skuNo=ParamsUtils.getString(data.get("MATNR"));
                    for (RsSku rsSku:goodsReDomain.getSkuList()) {
                        if(rsSku.getSkuNo().equals(skuNo)){
                            BeanUtils.copyAllPropertysNotNull(rsSkuDomain, rsSku);
                            break;
                        }
                    }
                    // Puts the goods' current data state on the SKU domain as OldDataState.
                    rsSkuDomain.setOldDataState(goodsReDomain.getDataState());
                }
                // Update mode. defaultFlag false leaves the stored defaults alone, and isSku true
                // refreshes rsSkuDomain from the record on top of the stored SKU values. isDown
                // false leaves SkuSort as the stored SKU had it.
                makeDzGoods(data, rsResourceGoodsReDomain, false, true, false, rsSkuDomain);
                EditSkuDomain editSkuDomain = new EditSkuDomain();
                // The incoming domain is laid over the stored goods. The edit domain is then
                // filled from the merged goods and after that from the SKU, so the later copy
                // takes precedence. A copy failure is only logged at debug level, which leaves the
                // edit partly filled.
                try {
                    BeanUtils.copyAllPropertysNotNull(goodsReDomain,rsResourceGoodsReDomain);
                    BeanUtils.copyAllPropertysNotNull(editSkuDomain, goodsReDomain);
                    BeanUtils.copyAllPropertysNotNull(editSkuDomain, rsSkuDomain);
                } catch (Exception e) {
                    logger.debug(SYS_CODE + ".receiveSaveResourceGoods", e);
                }
                // The class tree comes from this record's checkClassTree result and replaces
                // whatever the copies put there; the prices come from the merged goods.
                editSkuDomain.setClasstreeCode(rsSkuReDomain.getClasstreeCode());
                editSkuDomain.setClasstreeName(rsSkuReDomain.getClasstreeName());
                editSkuDomain.setPricesetMakeprice(goodsReDomain.getPricesetMakeprice());
                editSkuDomain.setPricesetAsprice(goodsReDomain.getPricesetAsprice());
                editSkuDomain.setPricesetAllprice(goodsReDomain.getPricesetAllprice());
                editSkuDomain.setPricesetChannenprice(goodsReDomain.getPricesetAllprice());
                editSkuDomain.setPricesetNprice1(goodsReDomain.getPricesetNprice1());
                editSkuDomain.setGoodsWeightstr(rsSkuDomain.getGoodsWeightstr());
                goodsReDomain.setIsDel(true);
                paramsMap.put("rsResourceGoodsDomain", JsonUtil.buildNonNullBinder().toJson(goodsReDomain));
                getInternalRouter().inInvoke("rs.resource.sendUpdateResourceGoods", paramsMap);
                logger.error(SYS_CODE + ".receiveSaveResourceGoods.rsResourceGoodsDomain", paramsMap.toString());
                paramsMap.clear();
                // SkuId is null when no stored SKU matched MATNR above.
                editSkuDomain.setSkuId(rsSkuDomain.getSkuId());
                editSkuDomain.setSkuEdit(false);
                paramsMap.put("editSkuDomain", JsonUtil.buildNonNullBinder().toJson(editSkuDomain));
                getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit", paramsMap);
                logger.error(SYS_CODE + ".receiveSaveResourceGoods.editSkuDomain", paramsMap.toString());
                // Runs after both updates, so the state calls use the stored goods id and the
                // DataOpbillstate as merged above.
                assGoodsOpt(data, goodsReDomain);
            } else if ("20".equals(ParamsUtils.getString(data.get("BEHVO")))) {
                // SKU path for BEHVO 20, except BKLAS 3000 records, which the goods path already
                // took. flag false lets a record whose parent is missing be deferred into skuMap.
                assGoodsSku(data, skuMap, false, rsSkuReDomain, rsResourceGoodsReDomain);
            } else
                throw new Exception("BEHVO 参数错误：" + ParamsUtils.getString(data.get("BEHVO")));
        }
        // Second pass over the deferred children. flag true makes a still-missing parent throw
        // instead of re-adding the record, so skuMap is not modified while it is iterated. Fresh
        // domains are built and checkClassTree does not run again, so the class tree set in the
        // first pass does not carry over.
        for (Map<String,Object> stringObjectMap : skuMap) {
            RsResourceGoodsDomain rsResourceGoodsReDomain = new RsResourceGoodsDomain();
            RsSkuDomain rsSkuReDomain=new RsSkuDomain();
            assGoodsSku(stringObjectMap, skuMap, true, rsSkuReDomain, rsResourceGoodsReDomain);
        }
        // Reached only when every record and every deferred child completed without an exception.
        return new HtmlJsonReBean("success");
    }

    /**
     * Sends a goods state change.
     */
    private void sendUpdateGoodsStateById(Integer goodsId, Integer dataState, Integer oldDataState) {
        Map<String,Object> paramsMap=new HashMap<>();
        // Each argument goes out as a decimal string. For example, goodsId 42, dataState -1 and
        // oldDataState null become "42", "-1" and "", which is how assGoodsOpt sends no old state
        // when MSTAE is Z2.
        paramsMap.put("goodsId", goodsId == null ? "" : goodsId.toString());
        paramsMap.put("dataState", dataState == null ? "" : dataState.toString());
        paramsMap.put("oldDataState", oldDataState == null ? "" : oldDataState.toString());
        getInternalRouter().inInvoke("rs.resource.sendUpdateGoodsStateById", paramsMap);
    }

    /**
     * Same string encoding as sendUpdateGoodsStateById, keyed by skuId for the SKU state service;
     * addOrUpdateSku is its caller.
     */
    private void sendUpdateSkuStateById(Integer skuId, Integer dataState, Integer oldDataState) {
        Map<String,Object> paramsMap=new HashMap<>();
        paramsMap.put("skuId", skuId == null ? "" : skuId.toString());
        paramsMap.put("dataState", dataState == null ? "" : dataState.toString());
        paramsMap.put("oldDataState", oldDataState == null ? "" : oldDataState.toString());
        getInternalRouter().inInvoke("rs.resource.sendUpdateSkuStateById", paramsMap);
    }

    /**
     * Marks one SKU sold out; a null id is sent as an empty string.
     */
    private void sendUpdateSoldOutSku(Integer skuId) {

        Map<String,Object> paramsMap=new HashMap<>();
        paramsMap.put("skuId",skuId==null?"":skuId.toString() );
        internalInvoke("rs.resource.sendUpdateSoldOutSku",paramsMap);
    }

    /**
     * Wraps the single id in a one-element JSON list under goodsIds; for example, id 42 is sent as
     * a list holding 42.
     */
    private void sendUpdateSoldOutGoods(Integer goodsId) {
        Map<String,Object> paramsMap=new HashMap<>();
        paramsMap.put("goodsIds",JsonUtil.buildNormalBinder().toJson( Arrays.asList(goodsId)));
        internalInvoke("rs.resource.sendUpdateSoldOutGoods",paramsMap);
    }

    /**
     * Handles one BEHVO 20 record, or a deferred one. With BISMT set, the record is a child SKU of
     * goods BISMT; a missing parent is deferred when flag is false and is an error when flag is
     * true. With BISMT blank, the record is its own goods, looked up by MATNR and created or
     * updated like the goods path, except that its SKU edit is built from stored values only.
     */
    private void assGoodsSku(Map<String, Object> data, List<Map<String, Object>>skuMap, Boolean flag, RsSkuDomain rsSkuReDomain, RsResourceGoodsDomain rsResourceGoodsReDomain) throws Exception {
        Map<String,Object> paramsMap=new HashMap<>();
        String BISMT=ParamsUtils.getString(data.get("BISMT"));
        if( StringUtils.isNotBlank(BISMT)) {
            List<RsResourceGoodsDomain> goodsList = getGoodsList(BISMT);
            if( ListUtil.isEmpty(goodsList)) {
                // Deferral returns without touching the goods; the replay in
                // receiveSaveResourceGoods calls back here with flag true.
                if(flag)
                    throw new RuntimeException("母品数据不存在！");
                skuMap.add(data);
                return;
            }
            if(ListUtil.isNotEmpty(goodsList))
                addOrUpdateSku(rsSkuReDomain,data,goodsList.get(0));
        }else {
            // Class tree resolved by checkClassTree for this record, kept aside for the SKU edit.
            String classtreeCode = rsSkuReDomain.getClasstreeCode();
            String classtreeName = rsSkuReDomain.getClasstreeName();
            List<RsResourceGoodsDomain> goodsList = getGoodsList(ParamsUtils.getString(data.get("MATNR")));
            if (ListUtil.isEmpty(goodsList)) {
                // New stand-alone goods. BEHVO is 20 and BISMT is blank here, so makeDzGoods gives
                // both the goods and its one SKU goodsPro 99.
                makeDzGoods(data, rsResourceGoodsReDomain, true, true, true, new RsSkuDomain());
                // Runs after makeDzGoods, the reverse of the goods path. The two set different
                // fields, so the order does not change the result.
                assPropertiesValueDomainList(data, rsResourceGoodsReDomain, null, true);
                paramsMap.put("rsResourceGoodsDomain",  JsonUtil.buildNonNullBinder().toJson(rsResourceGoodsReDomain));
                getInternalRouter().inInvoke("rs.resource.sendSaveResourceGoods", paramsMap);
                logger.error(SYS_CODE + ".assGoodsSku.rsResourceGoodsDomain", paramsMap.toString());
            } else {
                // Existing goods: its stored property values are merged first. The stored goods is
                // then copied onto the incoming domain, so stored values form the base that
                // makeDzGoods overwrites from the record.
                List<RsPropertiesValueDomain> list = getPropertiesValue(goodsList.get(0).getGoodsCode(),goodsList.get(0).getTenantCode());
                assPropertiesValueDomainList(data, rsResourceGoodsReDomain, list, false);
                BeanUtils.copyAllPropertysNotNull(rsResourceGoodsReDomain, goodsList.get(0));
                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                // Selects the stored SKU whose SKU number equals the goods number. If several
                // match, the last one wins, and it is copied with copyAllPropertys rather than the
                // NotNull variant.
                if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getSkuList())) {
                    for (RsSku rsSku : rsResourceGoodsReDomain.getSkuList()) {
                        if (rsSku.getSkuNo().equals(rsResourceGoodsReDomain.getGoodsNo()))
                            BeanUtils.copyAllPropertys(rsSkuDomain, rsSku);
                    }
                }
                // isSku false: the SKU domain is not rebuilt from the record, so the edit below
                // carries the stored SKU values.
                makeDzGoods(data, rsResourceGoodsReDomain, false, false, false, rsSkuDomain);
                EditSkuDomain editSkuDomain = new EditSkuDomain();
                try {
                    BeanUtils.copyAllPropertysNotNull(editSkuDomain, rsResourceGoodsReDomain);
                    BeanUtils.copyAllPropertysNotNull(editSkuDomain, rsSkuDomain);
                } catch (Exception e) {
                    logger.debug(SYS_CODE + ".assGoodsSku", e);
                }
                editSkuDomain.setClasstreeCode(classtreeCode);
                editSkuDomain.setClasstreeName(classtreeName);
                editSkuDomain.setPricesetMakeprice(rsResourceGoodsReDomain.getPricesetMakeprice());
                editSkuDomain.setPricesetAsprice(rsResourceGoodsReDomain.getPricesetAsprice());
                editSkuDomain.setPricesetAllprice(rsResourceGoodsReDomain.getPricesetAllprice());
                editSkuDomain.setPricesetNprice1(rsResourceGoodsReDomain.getPricesetNprice1());
                // GoodsWeightstr takes the stored SKU name here, whereas the goods path takes the
                // SKU's GoodsWeightstr.
                editSkuDomain.setGoodsWeightstr(rsSkuDomain.getSkuName());
                rsResourceGoodsReDomain.setIsDel(true);
                paramsMap.put("rsResourceGoodsDomain",  JsonUtil.buildNonNullBinder().toJson(rsResourceGoodsReDomain));
                getInternalRouter().inInvoke("rs.resource.sendUpdateResourceGoods", paramsMap);
                logger.error(SYS_CODE + ".assGoodsSku.rsResourceGoodsDomain1", paramsMap.toString());
                paramsMap.clear();
                // The SKU id comes from the stored SKU that matched above; it is null when none
                // matched.
                editSkuDomain.setSkuId(rsSkuDomain.getSkuId());
                editSkuDomain.setSkuEdit(false);
                paramsMap.put("editSkuDomain",  JsonUtil.buildNonNullBinder().toJson(editSkuDomain));
                getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit", paramsMap);
                logger.error(SYS_CODE + ".assGoodsSku.sendUpdateSkuEdit", paramsMap.toString());
                // State handling reads the stored goods exactly as queried, not the merged domain,
                // so DataOpbillstate is the stored value.
                assGoodsOpt(data,goodsList.get(0));
            }
        }
    }

    /**
     * Returns the stored property values of one goods within a tenant; the result list comes
     * straight from the paged query, or is null when the query answers nothing.
     */
    private List<RsPropertiesValueDomain> getPropertiesValue(String goodsCode,String tenantCode) {
        Map<String,Object> map=new HashMap<>();
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("goodsCode",goodsCode);
        paramMap.put("tenantCode",tenantCode);
        map.put("map",JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        QueryResult<RsPropertiesValueDomain> queryResult = sendReSupObject("rs.propertiesValue.queryPropertiesValuePage", map,  RsPropertiesValueDomain.class);
        return null == queryResult ? null : queryResult.getList();
    }

    //根据 MSTAE/MSTAV 更新商品状态，必要时下架商品
    private void assGoodsOpt(Map<String, Object> data, RsResourceGoodsDomain goodsReDomain) {
        // Decision table, with s the goods' DataOpbillstate. MSTAE Z2 sends a sold-out call when s
        // is 1, then sets state -1. Otherwise, s 0 sets state 0 with old state -1. MSTAV non-blank
        // adds a sold-out call only when MSTAE was not Z2, s is 1 and BEHVO is 10. Example: MSTAE
        // blank, MSTAV X, s 1 and BEHVO 10 give one sold-out call and no state change. s is
        // unboxed for the comparisons, so it must be non-null.
        String MSTAE=ParamsUtils.getString(data.get("MSTAE"));
        Boolean flag=true;
        if(StringUtils.isNotBlank(MSTAE) && "Z2".equals(MSTAE)){
            if (goodsReDomain.getDataOpbillstate() == 1)
                sendUpdateSoldOutGoods(goodsReDomain.getGoodsId());
            sendUpdateGoodsStateById(goodsReDomain.getGoodsId(), -1, null);
            flag=false;
        } else if (goodsReDomain.getDataOpbillstate() == 0)
            sendUpdateGoodsStateById(goodsReDomain.getGoodsId(), 0, -1);

        String MSTAV=ParamsUtils.getString(data.get("MSTAV"));
        // For BEHVO 20 goods this condition is always false, so MSTAV on its own has no effect on
        // them.
        if(flag && StringUtils.isNotBlank(MSTAV) && goodsReDomain.getDataOpbillstate()==1 && "10".equals(ParamsUtils.getString(data.get("BEHVO")))){
            sendUpdateSoldOutGoods(goodsReDomain.getGoodsId());
        }
    }
    /**
     * 根据商品货号获取商品列表
     *
     */
    private List<RsResourceGoodsDomain> getGoodsList(String goodsNo) {
        // Takes the raw page string from checkResourceGoods and re-serializes its list so that
        // each row becomes a typed RsResourceGoodsDomain, SKU list included. A page without rows
        // yields an empty list, not null.
        HtmlJsonReBean rsResourceGoodsStr = checkResourceGoods( goodsNo);
        // getDataObj holds the unparsed page string that checkResourceGoods stored there.
        String resourceGoodsStr = ParamsUtils.getString(rsResourceGoodsStr.getDataObj());
        QueryResult queryResult= JsonUtil.buildNormalBinder().getJsonToObject(resourceGoodsStr,QueryResult.class);
        List<RsResourceGoodsDomain>  goodsList = new ArrayList<>();
        if(ListUtil.isNotEmpty(queryResult.getList()))
            goodsList = JsonUtil.buildNonEmptyBinder().getJsonToList(JsonUtil.buildNonDefaultBinder().toJson(queryResult.getList()), RsResourceGoodsDomain.class);
        return goodsList;
    }

    /**
     * Queries the goods page by goods number within the fixed tenant and the plat goods class,
     * with children set to true. The raw response string is returned unparsed inside a success
     * bean for getGoodsList to decode.
     */
    private HtmlJsonReBean checkResourceGoods(String goodsNo) {
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        paramsMap.put("goodsClass","plat");
        paramsMap.put("goodsNo",goodsNo);
        paramsMap.put("tenantCode","2019071800001392");
        paramsMap.put("children","true");
        // The filter is sent as a JSON string under the key map, the same shape the other page
        // queries in this class use.
        map.put("map",JsonUtil.buildNonNullBinder().toJson(paramsMap));
        String  resourceGoodsStr = (String)getInternalRouter().inInvoke("rs.resourceGoods.queryResourceGoodsPage", map);
        return new HtmlJsonReBean("success",null,resourceGoodsStr);
    }

    /**
     * 根据 data 组装商品属性值，已有属性值则更新
     *
     */
    private void assPropertiesValueDomainList(Map<String, Object> data, RsResourceGoodsDomain rsResourceGoodsReDomain, List<RsPropertiesValueDomain> valueDomainList, Boolean flag) {
        // Builds the full property list for the goods. Stored values enter first, with id and
        // value code cleared, indexed by property code. Each of the nine record fields that is
        // non-blank then overwrites the value of its property or appends a new type 0 entry.
        // Example: a stored list holding only the KOSCH property, plus a record with KOSCH and
        // MHDHB, gives that entry updated, one new MHDHB entry and no blanks.
        List<RsPropertiesValueDomain>rsPropertiesValueDomainList=new ArrayList<>();
        Map<String,RsPropertiesValueDomain>valueDomainMap=new HashMap<>();
        // vFlag records whether stored values exist; it later decides whether the blank entries
        // are added.
        Boolean vFlag=ListUtil.isNotEmpty(valueDomainList);
        if(vFlag) {
            for (RsPropertiesValueDomain valueDomain : valueDomainList) {
                // Only id and value code are cleared; each stored value keeps its property code,
                // name and value for the update.
                valueDomain.setPropertiesValueId(null);
                valueDomain.setPropertiesValueCode(null);
                valueDomainMap.put(valueDomain.getPropertiesCode(), valueDomain);
                rsPropertiesValueDomainList.add(valueDomain);
            }
        }
        RsPropertiesValueDomain rsPropertiesValueDomain = null;
        // A blank record field leaves the stored value as it was, so a property cannot be emptied
        // from the record.
        if(StringUtils.isNotBlank(ParamsUtils.getString(data.get("MHDHB")))){
            if(valueDomainMap.containsKey("91bdd4b699164b8d86c55d1920afd106"))
                valueDomainMap.get("91bdd4b699164b8d86c55d1920afd106").setPropertiesValueValue(ParamsUtils.getString(data.get("MHDHB")));
            else {
                rsPropertiesValueDomain = new RsPropertiesValueDomain();
                rsPropertiesValueDomain.setPropertiesCode("91bdd4b699164b8d86c55d1920afd106");
                rsPropertiesValueDomain.setPropertiesName("保质期");
                rsPropertiesValueDomain.setPropertiesValueType("0");
                rsPropertiesValueDomain.setPropertiesValueValue(ParamsUtils.getString(data.get("MHDHB")));
                valueDomainMap.put("91bdd4b699164b8d86c55d1920afd106", rsPropertiesValueDomain);
                rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
            }
        }
        if(StringUtils.isNotBlank(ParamsUtils.getString(data.get("KOSCH")))){
            if(valueDomainMap.containsKey("60852fd2b27a4b25b7d0f457b02689b7"))
                valueDomainMap.get("60852fd2b27a4b25b7d0f457b02689b7").setPropertiesValueValue(ParamsUtils.getString(data.get("KOSCH")));
            else {
                rsPropertiesValueDomain = new RsPropertiesValueDomain();
                rsPropertiesValueDomain.setPropertiesCode("60852fd2b27a4b25b7d0f457b02689b7");
                rsPropertiesValueDomain.setPropertiesName("国家等级");
                rsPropertiesValueDomain.setPropertiesValueType("0");
                rsPropertiesValueDomain.setPropertiesValueValue(ParamsUtils.getString(data.get("KOSCH")));
                valueDomainMap.put("60852fd2b27a4b25b7d0f457b02689b7", rsPropertiesValueDomain);
                rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
            }
        }
        if(StringUtils.isNotBlank(ParamsUtils.getString(data.get("RAUBE")))){
            if(valueDomainMap.containsKey("7f17c5443c3a4406a9834b07ca892291"))
                valueDomainMap.get("7f17c5443c3a4406a9834b07ca892291").setPropertiesValueValue(ParamsUtils.getString(data.get("RAUBE")));
            else {
                rsPropertiesValueDomain = new RsPropertiesValueDomain();
                rsPropertiesValueDomain.setPropertiesCode("7f17c5443c3a4406a9834b07ca892291");
                rsPropertiesValueDomain.setPropertiesName("存储条件");
                rsPropertiesValueDomain.setPropertiesValueType("0");
                rsPropertiesValueDomain.setPropertiesValueValue(ParamsUtils.getString(data.get("RAUBE")));
                valueDomainMap.put("7f17c5443c3a4406a9834b07ca892291", rsPropertiesValueDomain);
                rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
            }
        }
        if(StringUtils.isNotBlank(ParamsUtils.getString(data.get("LAENG_B")))){
            if(valueDomainMap.containsKey("eb5cc9e98c164e198defdc8c61606fda"))
                valueDomainMap.get("eb5cc9e98c164e198defdc8c61606fda").setPropertiesValueValue(ParamsUtils.getString(data.get("LAENG_B")));
            else {
                rsPropertiesValueDomain = new RsPropertiesValueDomain();
                rsPropertiesValueDomain.setPropertiesCode("eb5cc9e98c164e198defdc8c61606fda");
                rsPropertiesValueDomain.setPropertiesName("包装-长度");
                rsPropertiesValueDomain.setPropertiesValueType("0");
                rsPropertiesValueDomain.setPropertiesValueValue(ParamsUtils.getString(data.get("LAENG_B")));
                valueDomainMap.put("eb5cc9e98c164e198defdc8c61606fda", rsPropertiesValueDomain);
                rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
            }
        }
        if(StringUtils.isNotBlank(ParamsUtils.getString(data.get("BREIT_B")))){
            if(valueDomainMap.containsKey("5707d689bcf34ddd8a49d2723b5737bf"))
                valueDomainMap.get("5707d689bcf34ddd8a49d2723b5737bf").setPropertiesValueValue(ParamsUtils.getString(data.get("BREIT_B")));
            else {
                rsPropertiesValueDomain = new RsPropertiesValueDomain();
                rsPropertiesValueDomain.setPropertiesCode("5707d689bcf34ddd8a49d2723b5737bf");
                rsPropertiesValueDomain.setPropertiesName("包装-宽度");
                rsPropertiesValueDomain.setPropertiesValueType("0");
                rsPropertiesValueDomain.setPropertiesValueValue(ParamsUtils.getString(data.get("BREIT_B")));
                valueDomainMap.put("5707d689bcf34ddd8a49d2723b5737bf", rsPropertiesValueDomain);
                rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
            }
        }
        if(StringUtils.isNotBlank(ParamsUtils.getString(data.get("HOEHE_B")))){
            if(valueDomainMap.containsKey("3591d61eefc0426cb7ee2644f9ebdb7f"))
                valueDomainMap.get("3591d61eefc0426cb7ee2644f9ebdb7f").setPropertiesValueValue(ParamsUtils.getString(data.get("HOEHE_B")));
            else {
                rsPropertiesValueDomain = new RsPropertiesValueDomain();
                rsPropertiesValueDomain.setPropertiesCode("3591d61eefc0426cb7ee2644f9ebdb7f");
                rsPropertiesValueDomain.setPropertiesName("包装-高度");
                rsPropertiesValueDomain.setPropertiesValueType("0");
                rsPropertiesValueDomain.setPropertiesValueValue(ParamsUtils.getString(data.get("HOEHE_B")));
                valueDomainMap.put("3591d61eefc0426cb7ee2644f9ebdb7f", rsPropertiesValueDomain);
                rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
            }
        }
        if(StringUtils.isNotBlank(ParamsUtils.getString(data.get("LAENG")))){
            if(valueDomainMap.containsKey("1df9ce864c06436fbaf99caebba682ca"))
                valueDomainMap.get("1df9ce864c06436fbaf99caebba682ca").setPropertiesValueValue(ParamsUtils.getString(data.get("LAENG")));
            else {
                rsPropertiesValueDomain = new RsPropertiesValueDomain();
                rsPropertiesValueDomain.setPropertiesCode("1df9ce864c06436fbaf99caebba682ca");
                rsPropertiesValueDomain.setPropertiesName("产品-X");
                rsPropertiesValueDomain.setPropertiesValueType("0");
                rsPropertiesValueDomain.setPropertiesValueValue(ParamsUtils.getString(data.get("LAENG")));
                valueDomainMap.put("1df9ce864c06436fbaf99caebba682ca", rsPropertiesValueDomain);
                rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
            }
        }
        if(StringUtils.isNotBlank(ParamsUtils.getString(data.get("BREIT")))){
            if(valueDomainMap.containsKey("38edb30ce7694cbe9d88cba8d853771c"))
                valueDomainMap.get("38edb30ce7694cbe9d88cba8d853771c").setPropertiesValueValue(ParamsUtils.getString(data.get("BREIT")));
            else {
                rsPropertiesValueDomain = new RsPropertiesValueDomain();
                rsPropertiesValueDomain.setPropertiesCode("38edb30ce7694cbe9d88cba8d853771c");
                rsPropertiesValueDomain.setPropertiesName("产品-Y");
                rsPropertiesValueDomain.setPropertiesValueType("0");
                rsPropertiesValueDomain.setPropertiesValueValue(ParamsUtils.getString(data.get("BREIT")));
                valueDomainMap.put("38edb30ce7694cbe9d88cba8d853771c", rsPropertiesValueDomain);
                rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
            }
        }
        if(StringUtils.isNotBlank(ParamsUtils.getString(data.get("HOEHE")))){
            if(valueDomainMap.containsKey("f10bc39f465b4ecd97837284448a5f75"))
                valueDomainMap.get("f10bc39f465b4ecd97837284448a5f75").setPropertiesValueValue(ParamsUtils.getString(data.get("HOEHE")));
            else {
                rsPropertiesValueDomain = new RsPropertiesValueDomain();
                rsPropertiesValueDomain.setPropertiesCode("f10bc39f465b4ecd97837284448a5f75");
                rsPropertiesValueDomain.setPropertiesName("产品-Z");
                rsPropertiesValueDomain.setPropertiesValueType("0");
                rsPropertiesValueDomain.setPropertiesValueValue(ParamsUtils.getString(data.get("HOEHE")));
                valueDomainMap.put("f10bc39f465b4ecd97837284448a5f75", rsPropertiesValueDomain);
                rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
            }
        }
        // Sixteen blank type 1 entries are appended when flag is true or when there were no stored
        // values. These are added without checking the map, and in this class flag is true only
        // together with a null stored list.
        if(flag || !vFlag) {
            rsPropertiesValueDomain = new RsPropertiesValueDomain();
            rsPropertiesValueDomain.setPropertiesCode("a8bee17cd90a474fa18e2608bf5b14f9");
            rsPropertiesValueDomain.setPropertiesName("版本号");
            rsPropertiesValueDomain.setPropertiesValueType("1");
            rsPropertiesValueDomain.setPropertiesValueValue("");
            valueDomainMap.put("a8bee17cd90a474fa18e2608bf5b14f9", rsPropertiesValueDomain);
            rsPropertiesValueDomainList.add(rsPropertiesValueDomain);

            rsPropertiesValueDomain = new RsPropertiesValueDomain();
            rsPropertiesValueDomain.setPropertiesCode("03a0dc0859f248779d9d281073ed3d4f");
            rsPropertiesValueDomain.setPropertiesName("卖点1");
            rsPropertiesValueDomain.setPropertiesValueType("1");
            rsPropertiesValueDomain.setPropertiesValueValue("");
            valueDomainMap.put("03a0dc0859f248779d9d281073ed3d4f", rsPropertiesValueDomain);
            rsPropertiesValueDomainList.add(rsPropertiesValueDomain);

            rsPropertiesValueDomain = new RsPropertiesValueDomain();
            rsPropertiesValueDomain.setPropertiesCode("7daed305c7b448dc8d0b3651254696d1");
            rsPropertiesValueDomain.setPropertiesName("卖点2");
            rsPropertiesValueDomain.setPropertiesValueType("1");
            rsPropertiesValueDomain.setPropertiesValueValue("");
            valueDomainMap.put("7daed305c7b448dc8d0b3651254696d1", rsPropertiesValueDomain);
            rsPropertiesValueDomainList.add(rsPropertiesValueDomain);

            rsPropertiesValueDomain = new RsPropertiesValueDomain();
            rsPropertiesValueDomain.setPropertiesCode("01a5495347084c9c83ee62cb9f2c6edb");
            rsPropertiesValueDomain.setPropertiesName("烹饪方法");
            rsPropertiesValueDomain.setPropertiesValueType("1");
            rsPropertiesValueDomain.setPropertiesValueValue("");
            valueDomainMap.put("01a5495347084c9c83ee62cb9f2c6edb", rsPropertiesValueDomain);
            rsPropertiesValueDomainList.add(rsPropertiesValueDomain);

            rsPropertiesValueDomain = new RsPropertiesValueDomain();
            rsPropertiesValueDomain.setPropertiesCode("df91749ea02d462296a1f7a1b61e7155");
            rsPropertiesValueDomain.setPropertiesName("产品故事");
            rsPropertiesValueDomain.setPropertiesValueType("1");
            rsPropertiesValueDomain.setPropertiesValueValue("");
            valueDomainMap.put("df91749ea02d462296a1f7a1b61e7155", rsPropertiesValueDomain);
            rsPropertiesValueDomainList.add(rsPropertiesValueDomain);

            rsPropertiesValueDomain = new RsPropertiesValueDomain();
            rsPropertiesValueDomain.setPropertiesCode("bfa195ef859f485bb7dec30a3bd7f2cc");
            rsPropertiesValueDomain.setPropertiesName("营养成本表");
            rsPropertiesValueDomain.setPropertiesValueType("1");
            rsPropertiesValueDomain.setPropertiesValueValue("");
            valueDomainMap.put("bfa195ef859f485bb7dec30a3bd7f2cc", rsPropertiesValueDomain);
            rsPropertiesValueDomainList.add(rsPropertiesValueDomain);

            rsPropertiesValueDomain = new RsPropertiesValueDomain();
            rsPropertiesValueDomain.setPropertiesCode("588c323b6b1149a686a815a8d248c9c7");
            rsPropertiesValueDomain.setPropertiesName("销售渠道");
            rsPropertiesValueDomain.setPropertiesValueType("1");
            rsPropertiesValueDomain.setPropertiesValueValue("");
            valueDomainMap.put("588c323b6b1149a686a815a8d248c9c7", rsPropertiesValueDomain);
            rsPropertiesValueDomainList.add(rsPropertiesValueDomain);

            rsPropertiesValueDomain = new RsPropertiesValueDomain();
            rsPropertiesValueDomain.setPropertiesCode("06e9f0dba8034a738b95dd21aaaae454");
            rsPropertiesValueDomain.setPropertiesName("产品归属");
            rsPropertiesValueDomain.setPropertiesValueType("1");
            rsPropertiesValueDomain.setPropertiesValueValue("");
            valueDomainMap.put("06e9f0dba8034a738b95dd21aaaae454", rsPropertiesValueDomain);
            rsPropertiesValueDomainList.add(rsPropertiesValueDomain);

            rsPropertiesValueDomain = new RsPropertiesValueDomain();
            rsPropertiesValueDomain.setPropertiesCode("e5eced015a324d3fad28816a95a7febd");
            rsPropertiesValueDomain.setPropertiesName("厂商产品代码");
            rsPropertiesValueDomain.setPropertiesValueType("1");
            rsPropertiesValueDomain.setPropertiesValueValue("");
            valueDomainMap.put("e5eced015a324d3fad28816a95a7febd", rsPropertiesValueDomain);
            rsPropertiesValueDomainList.add(rsPropertiesValueDomain);

            rsPropertiesValueDomain = new RsPropertiesValueDomain();
            rsPropertiesValueDomain.setPropertiesCode("64c195059ee24b8a8d4e01dcb75100e8");
            rsPropertiesValueDomain.setPropertiesName("产品卡状态");
            rsPropertiesValueDomain.setPropertiesValueType("1");
            rsPropertiesValueDomain.setPropertiesValueValue("");
            valueDomainMap.put("64c195059ee24b8a8d4e01dcb75100e8", rsPropertiesValueDomain);
            rsPropertiesValueDomainList.add(rsPropertiesValueDomain);

            rsPropertiesValueDomain = new RsPropertiesValueDomain();
            rsPropertiesValueDomain.setPropertiesCode("d888a10950444c9e82204e5d5bf62d26");
            rsPropertiesValueDomain.setPropertiesName("厂商1名称");
            rsPropertiesValueDomain.setPropertiesValueType("1");
            rsPropertiesValueDomain.setPropertiesValueValue("");
            valueDomainMap.put("d888a10950444c9e82204e5d5bf62d26", rsPropertiesValueDomain);
            rsPropertiesValueDomainList.add(rsPropertiesValueDomain);

            rsPropertiesValueDomain = new RsPropertiesValueDomain();
            rsPropertiesValueDomain.setPropertiesCode("f23cf054140c4bf59a1d68ea29c53c92");
            rsPropertiesValueDomain.setPropertiesName("厂商1地址");
            rsPropertiesValueDomain.setPropertiesValueType("1");
            rsPropertiesValueDomain.setPropertiesValueValue("");
            valueDomainMap.put("f23cf054140c4bf59a1d68ea29c53c92", rsPropertiesValueDomain);
            rsPropertiesValueDomainList.add(rsPropertiesValueDomain);

            rsPropertiesValueDomain = new RsPropertiesValueDomain();
            rsPropertiesValueDomain.setPropertiesCode("bb87fc1e602747139f12c150cdd0e4f7");
            rsPropertiesValueDomain.setPropertiesName("厂商2名称");
            rsPropertiesValueDomain.setPropertiesValueType("1");
            rsPropertiesValueDomain.setPropertiesValueValue("");
            valueDomainMap.put("bb87fc1e602747139f12c150cdd0e4f7", rsPropertiesValueDomain);
            rsPropertiesValueDomainList.add(rsPropertiesValueDomain);

            rsPropertiesValueDomain = new RsPropertiesValueDomain();
            rsPropertiesValueDomain.setPropertiesCode("2da6892aba244b14a229dcefc7bc894e");
            rsPropertiesValueDomain.setPropertiesName("厂商2地址");
            rsPropertiesValueDomain.setPropertiesValueType("1");
            rsPropertiesValueDomain.setPropertiesValueValue("");
            valueDomainMap.put("2da6892aba244b14a229dcefc7bc894e", rsPropertiesValueDomain);
            rsPropertiesValueDomainList.add(rsPropertiesValueDomain);

            rsPropertiesValueDomain = new RsPropertiesValueDomain();
            rsPropertiesValueDomain.setPropertiesCode("0e995cacb45a426191fe405bac53a8bd");
            rsPropertiesValueDomain.setPropertiesName("检查时间");
            rsPropertiesValueDomain.setPropertiesValueType("1");
            rsPropertiesValueDomain.setPropertiesValueValue("");
            valueDomainMap.put("0e995cacb45a426191fe405bac53a8bd", rsPropertiesValueDomain);
            rsPropertiesValueDomainList.add(rsPropertiesValueDomain);

            rsPropertiesValueDomain = new RsPropertiesValueDomain();
            rsPropertiesValueDomain.setPropertiesCode("edf3a147bcc741c88dfeecd3ef0705aa");
            rsPropertiesValueDomain.setPropertiesName("工厂注册号");
            rsPropertiesValueDomain.setPropertiesValueType("1");
            rsPropertiesValueDomain.setPropertiesValueValue("");
            valueDomainMap.put("edf3a147bcc741c88dfeecd3ef0705aa", rsPropertiesValueDomain);
            rsPropertiesValueDomainList.add(rsPropertiesValueDomain);
        }
        // The assembled list, in the order its entries were added, is set on the goods domain.
        rsResourceGoodsReDomain.setRsPropertiesValueDomainList(rsPropertiesValueDomainList);
    }

    //检查单位，根据sap的单位名称查询后台库里是否存在，不存在则直接取sap单位保存后台
    private HtmlJsonReBean checkUnit(Map<String, Object> paramsMap, Map<String, Object> map, String meinh) {
        // Looks the unit up by name (MEINH) in the fixed tenant and saves a new unit with that
        // name when the answer is blank or has no rows. A blank meinh skips both calls. Any
        // exception from the query, parse or save is caught and turned into an error bean, so the
        // caller's record goes on.
        RsUnitReDomain rsUnitReDomain = null;
        if (StringUtils.isNotBlank(meinh)) {
            paramsMap.clear();
            paramsMap.put("unitName", meinh);
            paramsMap.put("tenantCode", "2019071800001392");
            map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
            try {
                // The unit page comes back as a raw JSON string and is parsed below into a
                // QueryResult.
                String unitStr = (String) getInternalRouter().inInvoke("rs.unit.queryUnitPage", map);
                // A blank answer is only logged here; the condition below tests blankness before
                // it touches the parsed list, and treats a blank answer as no unit.
                if (StringUtils.isBlank(unitStr)) {
                    logger.error(SYS_CODE + "checkUnit.unitStr", unitStr);
                }
                QueryResult<RsUnit> rsUnitList = JsonUtil.buildNormalBinder().getJsonToObject(unitStr, QueryResult.class);
                if (StringUtils.isBlank(unitStr) || null == rsUnitList.getList() || rsUnitList.getList().size() == 0) {
                    // The new unit gets the fixed tenant and member values used for every record
                    // this class creates.
                    rsUnitReDomain = new RsUnitReDomain();
                    rsUnitReDomain.setUnitName(meinh);
                    rsUnitReDomain.setTenantCode("2019071800001392");
                    rsUnitReDomain.setMemberName("Acme");
                    rsUnitReDomain.setMemberCode("20021000276227");
                    paramsMap.clear();
                    paramsMap.put("rsUnitDomain", JsonUtil.buildNonNullBinder().toJson(rsUnitReDomain));
                    getInternalRouter().inInvoke("rs.unit.saveUnit", paramsMap);
                }
            } catch (Exception e) {
                logger.debug("saveUnitApiCode.rsUnitReDomain", rsUnitReDomain);
                return new HtmlJsonReBean("error", "增加单位失败");
            }
        }
        return new HtmlJsonReBean("error", "单位为空");
    }

    //按商品树查询规格组及其规格，没有则新建重量规格组和规格，规格值取 GROES
    private List<RsSpecValueDomain> checkOrAddSpecGroup(Map<String, Object> data, String spuCode) {
        // Resolves a spec group and spec for the same pntree code that makeDzGoods gives new
        // goods, and returns a one-entry list. If any group exists, the first group and its first
        // spec are used, and a kg spec is created when the group has none. Otherwise a weight
        // group and its kg spec are both created.
        Map<String, Object> pmap = new HashMap<>();
        RsSpecValueDomain rsSpecValueDomain;
        Map<String, Object> map = new HashMap<>();
        rsSpecValueDomain = new RsSpecValueDomain();
        pmap.put("pntreeCode", "100001235");
        pmap.put("tenantCode", "2019071800001392");
        map.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
        // The answer is parsed as a JSON array of groups; a null array, or one with no entries,
        // sends control to the create branch.
        String groupStr = (String) getInternalRouter().inInvoke("rs.spec.getSpecGroupByPntree", map);
        JSONArray jsonArray = JSONArray.json2array(groupStr);
        if (jsonArray != null && jsonArray.size() != 0) {
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            rsSpecValueDomain.setSpecGroupCode(jsonObject.getString("specGroupCode"));
            Map<String, Object> querySpecMap = new HashMap<>();
            Map<String, Object> querySpecMapStr = new HashMap<>();
            querySpecMapStr.put("specGroupCode", jsonObject.get("specGroupCode"));
            querySpecMapStr.put("tenantCode", "2019071800001392");
            querySpecMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(querySpecMapStr));
            // Specs of the chosen group are queried by group code and tenant; only the first
            // returned spec is used.
            SupQueryResult<RsSpec> supRsSpecQueryResult = sendReSupObject("rs.spec.querySpecPage", querySpecMap, RsSpec.class);
            if (null != supRsSpecQueryResult && !ListUtil.isEmpty(supRsSpecQueryResult.getList())) {
                rsSpecValueDomain.setSpecCode(supRsSpecQueryResult.getList().get(0).getSpecCode());
            } else {
                //后台没有当前规格组对应的规格，增加当前 规格组对应的规格
                String specCode = saveRsSpec(jsonObject.getString("specGroupCode"));
                rsSpecValueDomain.setSpecCode(specCode);
            }
            rsSpecValueDomain.setSpecGroupCode(jsonObject.getString("specGroupCode"));
            // The spec name is GROES in this branch, but the fixed weight name when the group was
            // just created.
            rsSpecValueDomain.setSpecName(ParamsUtils.getString(data.get("GROES")));
        } else {
            // 添加重量规格组
            String specGroup = saveRsSpecGroup();
            //添加关联的规格
            String specCode = saveRsSpec(specGroup);
            rsSpecValueDomain.setSpecCode(specCode);
            rsSpecValueDomain.setSpecGroupCode(specGroup);
            rsSpecValueDomain.setSpecName("重量");
        }
        List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
        // Tenant and value are set after the branch, so both cases share them; an empty GROES
        // falls back to the no-spec label, so the value is never empty.
        rsSpecValueDomain.setTenantCode("2019071800001392");
        rsSpecValueDomain.setSpecValueValue(ParamsUtils.getString(data.get("GROES")));
        if(StringUtils.isEmpty(rsSpecValueDomain.getSpecValueValue())) rsSpecValueDomain.setSpecValueValue("无规格");
        rsSpecValueDomainList.add(rsSpecValueDomain);
        return rsSpecValueDomainList;
    }

    /**
     * Creates the weight spec group in the fixed tenant and returns the code the service answers.
     * A blank answer is logged and still returned, so the spec saved next receives that blank
     * group code.
     */
    private String saveRsSpecGroup() {
        Map<String, Object> map = new HashMap<>();
        RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
        rsSpecGroupDomain.setSpecGroupName("重量");
        rsSpecGroupDomain.setTenantCode("2019071800001392");
        map.put("rsSpecGroupDomain", JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
        String specGroup = (String) getInternalRouter().inInvoke("rs.spec.saveSpecGroup", map);
        if (StringUtils.isBlank(specGroup)) {
            logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpecGroup", "规格组添加失败！！！rsSpecGroupDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
        }
        return specGroup;
    }

    /**
     * Creates a kg spec with SpecDefault 0 under the given group and returns the code from the
     * service. A blank code is logged and returned unchanged.
     */
    private String saveRsSpec(String specGroup) {
        Map<String, Object> map = new HashMap<>();
        RsSpecDomain rsSpecDomain = new RsSpecDomain();
        rsSpecDomain.setSpecName("kg");
        rsSpecDomain.setSpecGroupCode(specGroup);
        rsSpecDomain.setSpecDefault("0");
        rsSpecDomain.setTenantCode("2019071800001392");
        map.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
        String specCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpec", map);
        if (StringUtils.isBlank(specCode)) {
            logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpec", "specCode:" + specCode + ",请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
        }
        return specCode;
    }

    //添加或修改子品
    private void addOrUpdateSku(RsSkuDomain rsSkuReDomain, Map<String, Object> data, RsResourceGoodsDomain rsResourceGoodsReDomain) {
        // Adds or updates the child SKU MATNR under the stored parent goods. The scan decides the
        // path. A stored SKU with the same SKU number means update. Otherwise a new SKU is saved,
        // after which a goodsPro 99 SKU on the parent that is not in state -2 is switched to 11
        // and moved to state -2. Every exception is logged and rethrown as a RuntimeException,
        // which ends the batch.
        Map<String,Object>paramsMap=new HashMap<>();
        // Captured before the scan copies a stored SKU into rsSkuReDomain and before makeCzSku
        // copies the parent goods into it, since either copy may replace these fields.
        String classtreeCode = rsSkuReDomain.getClasstreeCode();
        String classtreeName = rsSkuReDomain.getClasstreeName();
        logger.error(SYS_CODE + ".addOrUpdateSku.rsResourceGoodsReDomain", JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsReDomain));
        try {
            Boolean check=true;
            Boolean isDel=false;
            // Empty beans until the scan finds a match; after the scan each holds the last
            // matching SKU.
            RsSku rsSkuOld=new RsSku();
            RsSku rsSkuOld1=new RsSku();
            if(ListUtil.isNotEmpty(rsResourceGoodsReDomain.getSkuList())){
                for (RsSku rsSku:rsResourceGoodsReDomain.getSkuList()) {
                    // The cast needs MATNR to be a String in the map; with several equal SKU
                    // numbers, the last one is kept.
                    if(rsSku.getSkuNo().equals((String) data.get("MATNR"))){ //sku编码
                        BeanUtils.copyAllPropertysNotNull(rsSkuReDomain,rsSku);
                        check=false;
                        rsSkuOld1 = rsSku;
                    }
                    // goodsPro 99 is what makeDzGoods assigns to BEHVO 20 records without BISMT;
                    // if several such SKUs exist, only the last one is handled below.
                    if("99".equals(rsSku.getGoodsPro()) && rsSku.getDataState()!=-2){// 删除商品添加子品 删除虚品
                        isDel=true;
                        rsSkuOld = rsSku;
                    }
                }
            }
            if(check){
                // New SKU: built from the parent goods and the record, then given state 0 and a
                // fresh spec list before it is saved.
                makeCzSku(data, rsSkuReDomain, rsResourceGoodsReDomain);
                //默认状态
                rsSkuReDomain.setDataOpbillstate(0);
                //设置规格,sku所属规格组 异类规格
                List<RsSpecValueDomain> rsSpecValueDomains = checkOrAddSpecGroup(data, rsResourceGoodsReDomain.getSpuCode());
                rsSkuReDomain.setSpecList(rsSpecValueDomains);
                //添加子品
                paramsMap.put("rsSkuDomain",  JsonUtil.buildNonNullBinder().toJson(rsSkuReDomain));
                getInternalRouter().inInvoke("rs.sku.saveSku", paramsMap);
                logger.error(SYS_CODE + ".addOrUpdateSku.rsSkuDomain", paramsMap.toString());
                // The goodsPro 99 SKU is switched only when a new child was saved, not on update.
                if(isDel){
                    EditSkuDomain editSkuDomain=new EditSkuDomain();
                    editSkuDomain.setSkuId(rsSkuOld.getSkuId());
                    editSkuDomain.setGoodsPro("11");
                    editSkuDomain.setTenantCode("2019071800001392");
                    editSkuDomain.setSkuCode(rsSkuOld.getSkuCode());
                    editSkuDomain.setGoodsCode(rsSkuOld.getGoodsCode());
                    paramsMap.put("editSkuDomain", JsonUtil.buildNonNullBinder().toJson(editSkuDomain));
                    getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit",paramsMap);
                    logger.error(SYS_CODE + ".addOrUpdateSku.editSkuDomain",  JsonUtil.buildNonDefaultBinder().toJson(paramsMap));
                    paramsMap.clear();
                    // The goodsId key carries the SKU id of that entry, moving it from state 0 to
                    // -2.
                    paramsMap.put("goodsId", rsSkuOld.getSkuId() + "");
                    paramsMap.put("dataState", "-2");
                    paramsMap.put("oldDataState", "0");
                    logger.error(SYS_CODE + ".updateSkuStateById",  JsonUtil.buildNonDefaultBinder().toJson(paramsMap));
                    getInternalRouter().inInvoke("rs.resourceGoods.updateSkuStateById", paramsMap);
                }
            }else {//修改子品
                // rsSkuDomain is the same object as rsSkuReDomain, not a copy, so the edit below
                // sees every change makeCzSku and the following lines make.
                RsSkuDomain rsSkuDomain=rsSkuReDomain;
                makeCzSku(data, rsSkuReDomain, rsResourceGoodsReDomain);
                // Quantities, weights, code and id are restored from the stored SKU because
                // makeCzSku set GoodsNum to zero and SkuCode to null.
                rsSkuReDomain.setGoodsNum(rsSkuOld1.getGoodsNum());
                rsSkuReDomain.setGoodsWeight(rsSkuOld1.getGoodsWeight());
                rsSkuReDomain.setGoodsSupplynum(rsSkuOld1.getGoodsSupplynum());
                rsSkuReDomain.setGoodsSupplyweight(rsSkuOld1.getGoodsSupplyweight());
                // SkuSort is set to null after makeCzSku gave it the default sort.
                rsSkuReDomain.setSkuSort(null);
                rsSkuReDomain.setSkuCode(rsSkuOld1.getSkuCode());
                rsSkuReDomain.setSkuId(rsSkuOld1.getSkuId());
                EditSkuDomain editSkuDomain = new EditSkuDomain();
                try {
                    BeanUtils.copyAllPropertysNotNull(editSkuDomain, rsResourceGoodsReDomain);
                    BeanUtils.copyAllPropertysNotNull(editSkuDomain, rsSkuDomain);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".assGoodsSku.copy", e);
                }
                // The class tree comes from the values captured on entry; this edit is sent with
                // GoodsEdit true.
                editSkuDomain.setClasstreeCode(classtreeCode);
                editSkuDomain.setClasstreeName(classtreeName);
                editSkuDomain.setSkuId(rsSkuOld1.getSkuId());
                editSkuDomain.setGoodsEdit(true);
                paramsMap.put("editSkuDomain", JsonUtil.buildNonNullBinder().toJson(editSkuDomain));
                getInternalRouter().inInvoke("rs.resource.sendUpdateSkuEdit", paramsMap);
                logger.error(SYS_CODE + ".addOrUpdateSku.editSkuDomain1", JsonUtil.buildNonDefaultBinder().toJson(paramsMap));
                // Same MSTAE/MSTAV table as assGoodsOpt, applied to the SKU id and without the
                // BEHVO 10 condition on the MSTAV step. DataOpbillstate is unboxed and must be
                // non-null.
                String MSTAE = ParamsUtils.getString(data.get("MSTAE"));
                Boolean flag = true;
                if (StringUtils.isNotBlank(MSTAE) && "Z2".equals(MSTAE)) {
                    if (rsSkuReDomain.getDataOpbillstate() == 1)
                        sendUpdateSoldOutSku(rsSkuReDomain.getSkuId());
                    sendUpdateSkuStateById(rsSkuReDomain.getSkuId(), -1, null);
                    flag = false;
                } else if (rsSkuReDomain.getDataOpbillstate() == 0){
                    sendUpdateSkuStateById(rsSkuReDomain.getSkuId(), 0, -1);
                }
                if (flag && StringUtils.isNotBlank(ParamsUtils.getString(data.get("MSTAV"))) && rsSkuReDomain.getDataOpbillstate() == 1) {
                    sendUpdateSoldOutSku(rsSkuReDomain.getSkuId());
                }
            }
        } catch (Exception e) {
            // The caller sees only the fixed message; the original exception appears only in this
            // log entry.
            logger.error(SYS_CODE + ".assGoodsSku.e", e);
            throw new RuntimeException("添加/修改子品失败！");
        }
    }

    /**
     * Maps MATKL, through the classtreeEocode lookup in the fixed tenant, to a class tree and
     * writes its code and name onto both domains. A blank MATKL or a blank answer throws a checked
     * Exception, which stops the batch. paramsMap is cleared first because it is the caller's
     * shared scratch map.
     */
    private void checkClassTree(Map<String, Object> paramsMap, String matkl, RsResourceGoodsDomain rsResourceGoodsReDomain, RsSkuDomain rsSkuReDomain) throws Exception {
        if (StringUtils.isNotBlank(matkl)) {
            paramsMap.clear();
            paramsMap.put("classtreeEocode", matkl);
            paramsMap.put("tenantCode", "2019071800001392");
            Map<String, Object> map = new HashMap<>();
            String classTreeStr = null;
            //获取后台当前分类
            map.put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            // The answer is a raw JSON string for one class tree; a blank string means the code is
            // unknown.
            classTreeStr = (String) getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeByCode", map);
            if (StringUtils.isNotBlank(classTreeStr)) {
                RsClasstreeDomain rsClasstree = JsonUtil.buildNormalBinder().getJsonToObject(classTreeStr, RsClasstreeDomain.class);
                rsResourceGoodsReDomain.setClasstreeCode(rsClasstree.getClasstreeCode());
                rsResourceGoodsReDomain.setClasstreeName(rsClasstree.getClasstreeName());
                rsSkuReDomain.setClasstreeName(rsClasstree.getClasstreeName());
                rsSkuReDomain.setClasstreeCode(rsClasstree.getClasstreeCode());
            } else {
                logger.error(SYS_CODE + ".checkClassTree", "后台分类未维护全==" + JsonUtil.buildNormalBinder().toJson(paramsMap));
                throw new Exception("后台分类未维护全！");
            }
        } else{
            throw new Exception("matkl 不存在！");
        }
    }

    //子品信息处理
    private void makeCzSku(Map<String, Object> data, RsSkuDomain rsSkuReDomain, RsResourceGoodsDomain rsResourceGoodsDomain) throws Exception {
        // Rebuilds the SKU domain for a child record: parent goods values go in first, record
        // fields on top. When INHME is g, the record map itself changes, because INHBR and INHAL
        // are replaced with their kilogram values, so the conversion must run only once for a
        // given record map.
        BeanUtils.copyAllPropertysNotNull(rsSkuReDomain,rsResourceGoodsDomain);
        rsSkuReDomain.setGoodsPro("11");
        //处理重量单位，g 换算为 kg
        String INHME = ParamsUtils.getString(data.get("INHME"));
        // A blank INHME skips both the unit check and the conversion; any value other than g or
        // kg, in any letter case, throws.
        if (StringUtils.isNotBlank(INHME)) {
            if(!"g".equals(INHME.toLowerCase()) && !"kg".equals(INHME.toLowerCase()))
                throw new Exception("重量单位错误！INHME="+INHME);
            if ("g".equals(INHME.toLowerCase())) {
                // Zero stays zero; any other value is divided exactly by 1000, so INHBR 500
                // becomes 0.5 and INHAL 250 becomes 0.25.
                data.put("INHBR", BigDecimal.ZERO.compareTo(ParamsUtils.getBigDecimal(data.get("INHBR"))) == 0 ? BigDecimal.ZERO : ParamsUtils.getBigDecimal(data.get("INHBR")).divide(BigDecimal.valueOf(1000)));
                data.put("INHAL", BigDecimal.ZERO.compareTo(ParamsUtils.getBigDecimal(data.get("INHAL"))) == 0 ? BigDecimal.ZERO : ParamsUtils.getBigDecimal(data.get("INHAL")).divide(BigDecimal.valueOf(1000)));
            }
        }
        // The SKU name defaults to NTGEW and is replaced below by INHAL-INHBR when both are
        // present and BKLAS is not 3000.
        rsSkuReDomain.setSkuName(ParamsUtils.getString(data.get("NTGEW")));
        // Only BEHVO 20 records reach this method, so the barcode is MATNR here.
        rsSkuReDomain.setSkuBarcode("10".equals(ParamsUtils.getString(data.get("BEHVO"))) ? ParamsUtils.getString(data.get("EAN11")) : ParamsUtils.getString(data.get("MATNR")));
        // List prices take the raw VKP0, or zero when it is absent; the settlement prices below
        // use the INHBR-scaled value.
        BigDecimal price=ParamsUtils.getBigDecimal(data.get("VKP0"))==null?BigDecimal.ZERO:ParamsUtils.getBigDecimal(data.get("VKP0"));
        rsSkuReDomain.setPricesetMakeprice(price);
        rsSkuReDomain.setPricesetAsprice(price);
        rsSkuReDomain.setPricesetAllprice(price);
        rsSkuReDomain.setPricesetChannenprice(price);
        // The scaled price is INHBR times VKP0, rounded half up to two decimals. For example,
        // INHBR 0.5 and VKP0 39.99 give 19.995, stored as 20.00. INHBR is already in kg here when
        // INHME was g.
        if (StringUtils.isNotBlank(ParamsUtils.getString(data.get("INHBR"))))
            price = ParamsUtils.getBigDecimal(data.get("INHBR")).multiply(price).setScale(2, RoundingMode.HALF_UP);
        rsSkuReDomain.setGoodsOneweight(ParamsUtils.getBigDecimal(data.get("NTGEW"))); //单品重量
        //BKLAS 为 3000 时为单品
        if (StringUtils.isNotBlank(ParamsUtils.getString(data.get("INHAL"))) && StringUtils.isNotBlank(ParamsUtils.getString(data.get("INHBR")))
                && !"3000".equals(ParamsUtils.getString(data.get("BKLAS")))) {
            //规格名取 INHAL-INHBR
            rsSkuReDomain.setMschannelName(data.get("INHAL") + "-" + data.get("INHBR"));
            // The name uses the map values as converted above, so INHAL 250 and INHBR 500 given in
            // g become 0.25-0.5.
            rsSkuReDomain.setSkuName(data.get("INHAL") + "-" + data.get("INHBR"));
            rsSkuReDomain.setGoodsOneweight(ParamsUtils.getBigDecimal(data.get("INHBR"))); //单品重量
        }
        // DataOpnextbillstate is 1 only when MSTAE is Z1 and 0 otherwise, including when MSTAE is
        // absent.
        rsSkuReDomain.setDataOpnextbillstate(data.get("MSTAE") == null ? 0 : "Z1".equals(ParamsUtils.getString(data.get("MSTAE"))) ? 1 : 0);
        rsSkuReDomain.setPricesetNprice(price);
        rsSkuReDomain.setPricesetNprice1(price);
        // The channel price is set a second time here, so the scaled price replaces the raw one
        // set above.
        rsSkuReDomain.setPricesetChannenprice(price);
        rsSkuReDomain.setSkuNo(ParamsUtils.getString(data.get("MATNR"))); //SKU编号
        rsSkuReDomain.setGoodsName(ParamsUtils.getString(data.get("MAKXT_ZH")));
        rsSkuReDomain.setGoodsMinnum(ParamsUtils.getBigDecimal(data.get("MINBM")));
        // GoodsNo is the parent goods number BISMT, which ties the SKU to its goods.
        rsSkuReDomain.setGoodsNo(ParamsUtils.getString(data.get("BISMT"))); //商品编码
        rsSkuReDomain.setGoodsOrigin("0");
        rsSkuReDomain.setTenantCode("2019071800001392");
        rsSkuReDomain.setMemberCode("20021000276227");
        rsSkuReDomain.setMemberName("Acme");
        rsSkuReDomain.setGoodsNum(BigDecimal.ZERO);
        rsSkuReDomain.setGoodsClass("plat");
        rsSkuReDomain.setSkuSort(JbsSapServerConstants.GOODS_SORT);
        // SkuCode is cleared; the update path in addOrUpdateSku restores it from the stored SKU
        // afterwards.
        rsSkuReDomain.setSkuCode(null);
        // Copies the name chosen above, so it holds either INHAL-INHBR or NTGEW.
        rsSkuReDomain.setGoodsWeightstr(rsSkuReDomain.getSkuName());
        // A zero on either side counts as 1, and the ratio is normalised to x:1. Example: UMREZ_B
        // 3 and UMREN_B 2 give "1.5:1". A quotient that does not terminate, such as 1:3, is
        // rounded to 128-bit decimal precision.
        String UMREN_B=  "0".equals(ParamsUtils.getString(data.get("UMREN_B")))?"1":ParamsUtils.getString(data.get("UMREN_B"));
        String UMREZ_B=  "0".equals(ParamsUtils.getString(data.get("UMREZ_B")))?"1":ParamsUtils.getString(data.get("UMREZ_B"));
        if(!"1".equals(UMREN_B)){
            UMREZ_B=new BigDecimal(UMREZ_B).divide(new BigDecimal(UMREN_B), MathContext.DECIMAL128).toString();
            UMREN_B="1";
        }
        rsSkuReDomain.setGoodsUnitstr(UMREZ_B+":"+UMREN_B);//单位换算比例
    }

    //组装商品资料，defaultFlag 为 true 时新增商品，否则更新商品
    private void makeDzGoods(Map<String, Object> data, RsResourceGoodsDomain rsResourceGoodsReDomain, Boolean defaultFlag, Boolean isSku, Boolean isDown, RsSkuDomain rsSkuDomain) throws Exception {
        // Fills a goods domain from the record and, with isSku, fills the given SKU domain as its
        // only SKU. defaultFlag adds the fixed member, brand, tenant, tree and unit values used
        // for new goods. isDown sets DataOpbillstate 0 on new goods and the default sort on the
        // SKU. The INHME check and the g-to-kg rewrite of the record map work as in makeCzSku.
        String INHME = ParamsUtils.getString(data.get("INHME"));
        if (StringUtils.isNotBlank(INHME)) {
            if(!"g".equals(INHME.toLowerCase()) && !"kg".equals(INHME.toLowerCase()))
                throw new Exception("重量单位错误！INHME="+INHME);
            if ("g".equals(INHME.toLowerCase())) {
                data.put("INHBR", BigDecimal.ZERO.compareTo(ParamsUtils.getBigDecimal(data.get("INHBR"))) == 0 ? BigDecimal.ZERO : ParamsUtils.getBigDecimal(data.get("INHBR")).divide(BigDecimal.valueOf(1000)));
                data.put("INHAL", BigDecimal.ZERO.compareTo(ParamsUtils.getBigDecimal(data.get("INHAL"))) == 0 ? BigDecimal.ZERO : ParamsUtils.getBigDecimal(data.get("INHAL")).divide(BigDecimal.valueOf(1000)));
            }
        }
        // Ratio examples: UMREZ_B 10 with UMREN_B 0 stays 10:1, because a zero denominator counts
        // as 1. UMREZ_B 0 with UMREN_B 4 becomes 1 divided by 4, giving 0.25:1.
        String UMREN_B=  "0".equals(ParamsUtils.getString(data.get("UMREN_B")))?"1":ParamsUtils.getString(data.get("UMREN_B"));
        String UMREZ_B=  "0".equals(ParamsUtils.getString(data.get("UMREZ_B")))?"1":ParamsUtils.getString(data.get("UMREZ_B"));
        if(!"1".equals(UMREN_B)){
            UMREZ_B=new BigDecimal(UMREZ_B).divide(new BigDecimal(UMREN_B), MathContext.DECIMAL128).toString();
            UMREN_B="1";
        }
        List<RsSkuDomain>rsSkuDomainsList =new ArrayList<>();

        if (defaultFlag) {
            //保存商品需要添加的数据
            rsResourceGoodsReDomain.setMemberCode("20021000276227");
            rsResourceGoodsReDomain.setMemberMcode("20021000276227");
            rsResourceGoodsReDomain.setMemberName("Acme");
            rsResourceGoodsReDomain.setMemberMname("Acme");
            rsResourceGoodsReDomain.setGoodsClass("plat");
            rsResourceGoodsReDomain.setGoodsOrigin("0");
            rsResourceGoodsReDomain.setBrandCode("2021082900000001");
            rsResourceGoodsReDomain.setBrandName("Acme");
            rsResourceGoodsReDomain.setGoodsType("00");
            rsResourceGoodsReDomain.setGoodsPro("11");
            //非sku 为虚品
            if("20".equals(ParamsUtils.getString(data.get("BEHVO"))) && StringUtils.isBlank(ParamsUtils.getString(data.get("BISMT"))))
                rsResourceGoodsReDomain.setGoodsPro("99");
            rsResourceGoodsReDomain.setGoodsNum(BigDecimal.ZERO);
            rsResourceGoodsReDomain.setTenantCode("2019071800001392");
            if (isDown){
                rsResourceGoodsReDomain.setDataOpbillstate(0);
            }
            rsResourceGoodsReDomain.setPntreeCode("100001235");
            rsResourceGoodsReDomain.setGoodsSort(JbsSapServerConstants.GOODS_SORT);
            rsResourceGoodsReDomain.setPartsnameWeightunit("KG");//重量单位
            rsResourceGoodsReDomain.setPartsnameNumunit("PC");//数量单位
        }
        // These fields are set on new and updated goods alike, so every update overwrites them
        // from the record.
        rsResourceGoodsReDomain.setSpuCode(ParamsUtils.getString(data.get("MATNR")));//spu编码
        rsResourceGoodsReDomain.setGoodsNo(ParamsUtils.getString(data.get("MATNR")));//商品货号
        rsResourceGoodsReDomain.setGoodsName(ParamsUtils.getString(data.get("MAKXT_ZH")));
        rsResourceGoodsReDomain.setGoodsProperty4(ParamsUtils.getString(data.get("MAKXT_EN"))); //英文名称
        rsResourceGoodsReDomain.setPntreeName(ParamsUtils.getString(data.get("MTART")));// 物料类型
        rsResourceGoodsReDomain.setPartsnameName(ParamsUtils.getString(data.get("PLGTP")));
        rsResourceGoodsReDomain.setGoodsSpec3(ParamsUtils.getString(data.get("ZEINR")));
        rsResourceGoodsReDomain.setGoodsSpec(ParamsUtils.getString(data.get("GROES"))); //尺寸
        rsResourceGoodsReDomain.setGoodsSpec1(ParamsUtils.getString(data.get("MAGRV")));
        rsResourceGoodsReDomain.setGoodsMaterial(ParamsUtils.getString(data.get("ZEIAR")));
        rsResourceGoodsReDomain.setGoodsSpec4(ParamsUtils.getString(data.get("KOSCH")));//国家等级
        // The channel name defaults to NTGEW. BEHVO 20 with both INHAL and INHBR switches it to
        // INHAL-INHBR, without the BKLAS condition the SKU name uses.
        rsResourceGoodsReDomain.setMschannelName(ParamsUtils.getString(data.get("NTGEW")));
        //BEHVO 为 20 时取 INHAL-INHBR
        if ("20".equals(ParamsUtils.getString(data.get("BEHVO"))) && StringUtils.isNotBlank(ParamsUtils.getString(data.get("INHAL"))) && StringUtils.isNotBlank(ParamsUtils.getString(data.get("INHBR")))) {
            rsResourceGoodsReDomain.setMschannelName(data.get("INHAL") + "-" + data.get("INHBR"));
        }
        // PricesetType is 0 for BEHVO 10 and 3 for anything else, including BKLAS 3000 records
        // that reach the goods path with another BEHVO.
        if("10".equals(ParamsUtils.getString(data.get("BEHVO"))))
            rsResourceGoodsReDomain.setPricesetType("0");
        else
            rsResourceGoodsReDomain.setPricesetType("3");
        // The goods unit string and GoodsProperty3 both hold the same ratio text.
        rsResourceGoodsReDomain.setGoodsUnitstr(UMREZ_B+":"+UMREN_B);//单位换算比例
        rsResourceGoodsReDomain.setGoodsProperty3(UMREZ_B+":"+UMREN_B);//单位换算比例
        rsResourceGoodsReDomain.setGoodsProperty5(ParamsUtils.getString(data.get("EAN11_B")));
        rsResourceGoodsReDomain.setMschannelCode(ParamsUtils.getString(data.get("NUMTP_B")));
        rsResourceGoodsReDomain.setMemberContactQq(ParamsUtils.getString(data.get("RAUBE"))); //存储条件
        rsResourceGoodsReDomain.setGoodsProperty2(ParamsUtils.getString(data.get("BEHVO")));
        rsResourceGoodsReDomain.setGoodsSpec5(ParamsUtils.getString(data.get("MHDHB")));//保质期
        rsResourceGoodsReDomain.setProductareaName(ParamsUtils.getString(data.get("WHERL")));
        rsResourceGoodsReDomain.setGoodsMinnum(ParamsUtils.getBigDecimal(data.get("MINBM")));//商品最小购买数
        rsResourceGoodsReDomain.setAreaCode(ParamsUtils.getString(data.get("TAKLV")));
        // The goods scales its settlement price only for BEHVO 20, so a BEHVO 10 goods keeps VKP0
        // unchanged in every price.
        BigDecimal price=ParamsUtils.getBigDecimal(data.get("VKP0"))==null?BigDecimal.ZERO:ParamsUtils.getBigDecimal(data.get("VKP0"));
        rsResourceGoodsReDomain.setPricesetAsprice(price);//营销价
        rsResourceGoodsReDomain.setPricesetMakeprice(price);//生产成本价
        rsResourceGoodsReDomain.setPricesetAllprice(price);//市场价
        rsResourceGoodsReDomain.setPricesetChannenprice(price);
        if (StringUtils.isNotBlank(ParamsUtils.getString(data.get("INHBR"))) && "20".equals(ParamsUtils.getString(data.get("BEHVO")))) //按 INHBR 折算价格
            price = ParamsUtils.getBigDecimal(data.get("INHBR")).multiply(price).setScale(2, RoundingMode.HALF_UP);
        rsResourceGoodsReDomain.setPricesetNprice(price);//单品结算价
        rsResourceGoodsReDomain.setPricesetNprice1(price);//结算价
        rsResourceGoodsReDomain.setDataOpnextbillstate(data.get("MSTAE") == null ? 0 : "Z1".equals(ParamsUtils.getString(data.get("MSTAE"))) ? 1 : 0);
        // GoodsSpec2 is 1 only for BKLAS 3000 and 0 otherwise, including when BKLAS is absent.
        rsResourceGoodsReDomain.setGoodsSpec2(data.get("BKLAS") == null ? "0" : "3000".equals(ParamsUtils.getString(data.get("BKLAS"))) ? "1" : "0");//是否单品
        // The SKU built here becomes the goods' one-element SKU list. Its marketing and cost
        // prices use the raw VKP0, while its all-price and channel price take the goods' price,
        // which is already scaled for BEHVO 20.
        if (isSku) {
            // 组装商品下的 SKU 信息
            rsSkuDomain.setSkuName(ParamsUtils.getString(data.get("NTGEW")));//SKU标题
            rsSkuDomain.setGoodsUnitstr(UMREZ_B+":"+UMREN_B);//单位换算比例
            rsSkuDomain.setMschannelName(ParamsUtils.getString(data.get("NTGEW")));
            rsSkuDomain.setSkuNo(ParamsUtils.getString(data.get("MATNR"))); //物料号 SKU编号
            rsSkuDomain.setGoodsOneweight(ParamsUtils.getBigDecimal(data.get("NTGEW")));
            // Unlike the goods channel name, the SKU name switch also requires BKLAS other than
            // 3000.
            if ("20".equals(ParamsUtils.getString(data.get("BEHVO"))) && !"3000".equals(ParamsUtils.getString(data.get("BKLAS"))) && StringUtils.isNotBlank(ParamsUtils.getString(data.get("INHAL"))) && StringUtils.isNotBlank(ParamsUtils.getString(data.get("INHBR")))) {
                //规格名取 INHAL-INHBR
                rsSkuDomain.setMschannelName(data.get("INHAL") + "-" + data.get("INHBR"));
                rsSkuDomain.setSkuName(data.get("INHAL") + "-" + data.get("INHBR"));
                rsSkuDomain.setGoodsOneweight(ParamsUtils.getBigDecimal(data.get("INHBR"))); //单品重量
            }
            // NO SKU的商品，则设置GoodsPro 为 虚 99
            if("20".equals(ParamsUtils.getString(data.get("BEHVO"))) && StringUtils.isBlank(ParamsUtils.getString(data.get("BISMT"))))
                rsSkuDomain.setGoodsPro("99");
            //条码：BEHVO 为 10 取 EAN11，否则取物料号
            rsSkuDomain.setSkuBarcode("10".equals(ParamsUtils.getString(data.get("BEHVO"))) ? ParamsUtils.getString(data.get("EAN11")) : ParamsUtils.getString(data.get("MATNR")));
            //无母品时 SPU 编码取物料号，否则取母品编码
            if ("20".equals(ParamsUtils.getString(data.get("BEHVO"))) && StringUtils.isBlank(ParamsUtils.getString(data.get("BISMT")))) {
                rsSkuDomain.setSpuCode(ParamsUtils.getString(data.get("MATNR")));
                rsSkuDomain.setGoodsNo(ParamsUtils.getString(data.get("MATNR")));
            } else {
                rsSkuDomain.setSpuCode(ParamsUtils.getString(data.get("BISMT")));
                rsSkuDomain.setGoodsNo(ParamsUtils.getString(data.get("BISMT")));
            }
            rsSkuDomain.setGoodsName(ParamsUtils.getString(data.get("MAKXT_ZH")));//名字
            rsSkuDomain.setGoodsClass("plat");
            rsSkuDomain.setGoodsOrigin("0");
            BigDecimal skuprice=ParamsUtils.getBigDecimal(data.get("VKP0"))==null?BigDecimal.ZERO:ParamsUtils.getBigDecimal(data.get("VKP0"));
            rsSkuDomain.setPricesetAsprice(skuprice);//营销价
            rsSkuDomain.setPricesetMakeprice(skuprice);//生产成本价
            rsSkuDomain.setPricesetAllprice(price);//市场价
            rsSkuDomain.setPricesetChannenprice(price);
            if (StringUtils.isNotBlank(ParamsUtils.getString(data.get("INHBR"))) && "20".equals(ParamsUtils.getString(data.get("BEHVO")))) //按 INHBR 折算价格
                skuprice = ParamsUtils.getBigDecimal(data.get("INHBR")).multiply(skuprice).setScale(2, RoundingMode.HALF_UP);
            rsSkuDomain.setPricesetNprice(skuprice);//单品结算价
            rsSkuDomain.setPricesetNprice1(skuprice);//结算价
            rsSkuDomain.setGoodsNum(BigDecimal.ZERO);
            rsSkuDomain.setMemberCode("20021000276227");
            rsSkuDomain.setMemberName("Acme");
            rsSkuDomain.setMemberName("Acme");
            rsSkuDomain.setMemberMname("Acme");
            // Replaces the goods number chosen just above with the goods' own number, which is
            // MATNR; the SPU code keeps its BISMT or MATNR choice.
            rsSkuDomain.setGoodsNo(rsResourceGoodsReDomain.getGoodsNo());
            rsSkuDomain.setGoodsWeightstr(rsSkuDomain.getSkuName());
            rsSkuDomain.setDataOpnextbillstate(data.get("MSTAE") == null ? 0 : "Z1".equals(ParamsUtils.getString(data.get("MSTAE"))) ? 1 : 0);
            // Only new goods, where isDown is true, get the default SKU sort; on update the SKU
            // keeps the sort copied from the stored SKU.
            if (isDown )
                rsSkuDomain.setSkuSort(JbsSapServerConstants.GOODS_SORT);
            rsSkuDomainsList.add(rsSkuDomain);
            rsResourceGoodsReDomain.setRsSkuDomainList(rsSkuDomainsList);
        }
    }
}
