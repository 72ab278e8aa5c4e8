package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsChannlSkuMapper;
import com.talvibex.laser.service.resources.domain.RsChannelskuPriceskuDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuRemDomain;
import com.talvibex.laser.service.resources.domain.RsChannlGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsChannlSkuDomain;
import com.talvibex.laser.service.resources.model.RsChannelskuPricesku;
import com.talvibex.laser.service.resources.model.RsChannelskuRem;
import com.talvibex.laser.service.resources.model.RsChannlGoods;
import com.talvibex.laser.service.resources.model.RsChannlSku;
import com.talvibex.laser.service.resources.service.RsChannelgoodsService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class covers four record kinds that share one pattern. Each has single and batch save,
 * update by id or by tenant and code, state change, lookup, delete and paged query. Lookups and
 * deletes by code always require a tenant as well.
 */
public class RsChannelgoodserviceImpl extends BaseServiceImpl implements RsChannelgoodsService {

    @Override
    public String saveChannelskuPricesku(RsChannelskuPriceskuDomain rsChannelskuPriceskuDomain) throws ApiException {
        // The returned code is read from the model after the save, so it is whatever the create
        // and save steps left on it.
        RsChannelskuPricesku rsChannelskuPricesku = createRsChannelskuPricesku(rsChannelskuPriceskuDomain);
        saveChannelskuPriceskuModel(rsChannelskuPricesku);
        return rsChannelskuPricesku.getChannelskuPriceskuCode();
    }

    @Override
    public String saveChannelskuPriceskuBatch(List<RsChannelskuPriceskuDomain> rsChannelskuPriceskuDomainList) throws ApiException {
        // An empty or null batch returns null, not the empty string used as the loop seed. With at
        // least one element the result is that element's code.
        if (null == rsChannelskuPriceskuDomainList || rsChannelskuPriceskuDomainList.isEmpty()) {
            return null;
        }
        List<RsChannelskuPricesku> rsChannelskuPriceskuList = new ArrayList<RsChannelskuPricesku>();
        // Ends up holding only the code of the last element in the list, because each pass
        // overwrites it. Callers that need every generated code must read them from the saved
        // models, not from the return value.
        String code = "";
        for (RsChannelskuPriceskuDomain rsChannelskuPriceskuDomain : rsChannelskuPriceskuDomainList) {
            RsChannelskuPricesku rsChannelskuPricesku = createRsChannelskuPricesku(rsChannelskuPriceskuDomain);
            // The code is read from the built model before the batch save, so it is whatever the
            // create step put on the model.
            code = rsChannelskuPricesku.getChannelskuPriceskuCode();
            rsChannelskuPriceskuList.add(rsChannelskuPricesku);
        }
        // Every model is built before this single batch save. An exception from any create step
        // leaves nothing saved by this method.
        saveChannelskuPriceskuBatchModel(rsChannelskuPriceskuList);
        return code;
    }

    @Override
    public void updateChannelskuPriceskuState(Integer channelskuPriceskuId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null id returns quietly instead of failing, so callers get no signal that nothing
        // changed.
        if (null == channelskuPriceskuId) {
            return;
        }
        updateStateChannelskuPriceskuModel(channelskuPriceskuId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannelskuPriceskuStateByCode(String tenantCode, String channelskuPriceskuCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A blank code or a blank tenant makes this a silent no-op, with no exception. The state
        // change is always scoped by both values.
        if (StringUtils.isBlank(channelskuPriceskuCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        updateStateChannelskuPriceskuModelByCode(tenantCode, channelskuPriceskuCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannelskuPricesku(RsChannelskuPriceskuDomain rsChannelskuPriceskuDomain) throws ApiException {
        // The check runs before the stored row is loaded, so invalid input fails without a lookup.
        // Any non-blank message is treated as a validation failure and carried in the exception.
        String  checkInfo=checkChannelskuPricesku(rsChannelskuPriceskuDomain);
        if(StringUtils.isNotBlank(checkInfo)){
            throw new ApiException( "rs.RsChannelgoodserviceImpl.updateChannelskuPricesku.checkChannelskuPricesku", checkInfo);
        }
        // The existing row is loaded by the id carried in the domain object. A missing row is
        // reported separately from a failed check.
        RsChannelskuPricesku oldRsChannelskuPricesku=getChannelskuPriceskuModelById(rsChannelskuPriceskuDomain.getChannelskuPriceskuId());
        if(null==oldRsChannelskuPricesku){
            throw new ApiException( "rs.RsChannelgoodserviceImpl.updateChannelskuPricesku.null", "数据为空");
        }
        // The update model is built from both the incoming domain and the stored row. Update
        // defaults are applied after that merge, so they are not overwritten by domain values.
        RsChannelskuPricesku rsChannelskuPricesku=makeChannelskuPricesku(rsChannelskuPriceskuDomain, oldRsChannelskuPricesku);
        setChannelskuPriceskuUpdataDefault(rsChannelskuPricesku);
        updateChannelskuPriceskuModel(rsChannelskuPricesku);
    }

    @Override
    public RsChannelskuPricesku getChannelskuPricesku(Integer channelskuPriceskuId) {
        // A null id returns null without querying.
        if(null == channelskuPriceskuId){
            return null;
        }
        return getChannelskuPriceskuModelById(channelskuPriceskuId);
    }

    @Override
    public void deleteChannelskuPricesku(Integer channelskuPriceskuId) throws ApiException {
        // A null id makes the delete a silent no-op.
        if(null == channelskuPriceskuId){
            return;
        }
        deleteChannelskuPriceskuModel(channelskuPriceskuId);
    }

    @Override
    public QueryResult<RsChannelskuPricesku> queryChannelskuPriceskuPage(Map<String, Object> paramMap) {
        // The page list and the total count are fetched with the same parameter map, in two
        // separate calls. A row written between them can make the count disagree with the list.
        List<RsChannelskuPricesku> rsChannelskuPriceskuList = queryChannelskuPriceskuModelPage(paramMap);
        QueryResult<RsChannelskuPricesku> queryResult = new QueryResult<RsChannelskuPricesku>();
        PageTools pageTools = new PageTools();
        // The count goes into the page tools as the total record count, not the size of the
        // returned page.
        int count = countChannelskuPricesku(paramMap);
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsChannelskuPriceskuList);
        return queryResult;
    }

    @Override
    public RsChannelskuPricesku getChannelskuPriceskuByCode(String tenantCode, String channelskuPriceskuCode) throws ApiException {
        // Both tenant and code are required. If either is blank the method returns null, the same
        // result as a row that does not exist.
        if (StringUtils.isBlank(channelskuPriceskuCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // These map keys are the parameter names the code lookup receives. Renaming them changes
        // what the lookup sees.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelskuPriceskuCode", channelskuPriceskuCode);
        return getChannelskuPriceskuModelByCode(map);
    }

    @Override
    public void deleteChannelskuPriceskuByCode(String tenantCode, String channelskuPriceskuCode) throws ApiException {
        // A blank tenant or code makes the delete a silent no-op, so nothing outside the tenant is
        // targeted by code alone.
        if (StringUtils.isBlank(channelskuPriceskuCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // The delete keys must match those used by the code lookup for the same row.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelskuPriceskuCode", channelskuPriceskuCode);
        delChannelskuPriceskuModelByCode(map);
    }

    @Override
    public String saveChannelskuRem(RsChannelskuRemDomain rsChannelskuRemDomain) throws ApiException {
        RsChannelskuRem rsChannelskuRem = createRsChannelskuRem(rsChannelskuRemDomain);
        saveChannelskuRemModel(rsChannelskuRem);
        return rsChannelskuRem.getChannelskuRemCode();
    }

    @Override
    public String saveChannelskuRemBatch(List<RsChannelskuRemDomain> rsChannelskuRemDomainList) throws ApiException {
        // A null or empty list returns null and saves nothing.
        if (null == rsChannelskuRemDomainList || rsChannelskuRemDomainList.isEmpty()) {
            return null;
        }
        List<RsChannelskuRem> rsChannelskuRemList = new ArrayList<RsChannelskuRem>();
        // As in the price batch, only the last model's code survives the loop and is returned.
        String code = "";
        for (RsChannelskuRemDomain rsChannelskuRemDomain : rsChannelskuRemDomainList) {
            RsChannelskuRem rsChannelskuRem = createRsChannelskuRem(rsChannelskuRemDomain);
            code = rsChannelskuRem.getChannelskuRemCode();
            rsChannelskuRemList.add(rsChannelskuRem);
        }
        saveChannelskuRemBatchModel(rsChannelskuRemList);
        return code;
    }

    @Override
    public void updateChannelskuRemState(Integer channelskuRemId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelskuRemId) {
            return;
        }
        updateStateChannelskuRemModel(channelskuRemId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannelskuRemStateByCode(String tenantCode, String channelskuRemCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Both tenant and code must be non-blank, otherwise nothing happens.
        if (StringUtils.isBlank(channelskuRemCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        updateStateChannelskuRemModelByCode(tenantCode, channelskuRemCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannelskuRem(RsChannelskuRemDomain rsChannelskuRemDomain) throws ApiException {
        // The check comes first, then the stored row is loaded; a non-blank message aborts the
        // update.
        String  checkInfo=checkChannelskuRem(rsChannelskuRemDomain);
        if(StringUtils.isNotBlank(checkInfo)){
            throw new ApiException( "rs.RsChannelgoodserviceImpl.updateChannelskuRem.checkChannelskuRem", checkInfo);
        }
        RsChannelskuRem oldRsChannelskuRem=getChannelskuRemModelById(rsChannelskuRemDomain.getChannelskuRemId());
        if(null==oldRsChannelskuRem){
            throw new ApiException( "rs.RsChannelgoodserviceImpl.updateChannelskuRem.null", "数据为空");
        }
        // The incoming values are merged with the stored row before update defaults are set.
        RsChannelskuRem rsChannelskuRem=makeChannelskuRem(rsChannelskuRemDomain, oldRsChannelskuRem);
        setChannelskuRemUpdataDefault(rsChannelskuRem);
        updateChannelskuRemModel(rsChannelskuRem);
    }

    @Override
    public RsChannelskuRem getChannelskuRem(Integer channelskuRemId) {
        if(null == channelskuRemId){
            return null;
        }
        return getChannelskuRemModelById(channelskuRemId);
    }

    @Override
    public void deleteChannelskuRem(Integer channelskuRemId) throws ApiException {
        if(null == channelskuRemId){
            return;
        }
        deleteChannelskuRemModel(channelskuRemId);
    }

    @Override
    public QueryResult<RsChannelskuRem> queryChannelskuRemPage(Map<String, Object> paramMap) {
        // The list and the count are separate queries over the same parameters.
        List<RsChannelskuRem> rsChannelskuRemList = queryChannelskuRemModelPage(paramMap);
        QueryResult<RsChannelskuRem> queryResult = new QueryResult<RsChannelskuRem>();
        PageTools pageTools = new PageTools();
        int count = countChannelskuRem(paramMap);
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsChannelskuRemList);
        return queryResult;
    }

    @Override
    public RsChannelskuRem getChannelskuRemByCode(String tenantCode, String channelskuRemCode) throws ApiException {
        // Both tenant and code must be non-blank; otherwise null is returned.
        if (StringUtils.isBlank(channelskuRemCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelskuRemCode", channelskuRemCode);
        return getChannelskuRemModelByCode(map);
    }

    @Override
    public void deleteChannelskuRemByCode(String tenantCode, String channelskuRemCode) throws ApiException {
        // A blank tenant or code skips the delete silently.
        if (StringUtils.isBlank(channelskuRemCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelskuRemCode", channelskuRemCode);
        delChannelskuRemModelByCode(map);
    }

    @Override
    public String saveChannlGoods(RsChannlGoodsDomain rsChannlGoodsDomain) throws ApiException {
        RsChannlGoods rsChannlGoods = createRsChannlGoods(rsChannlGoodsDomain);
        saveChannlGoodsModel(rsChannlGoods);
        return rsChannlGoods.getChannlGoodsCode();
    }

    @Override
    public String saveChannlGoodsBatch(List<RsChannlGoodsDomain> rsChannlGoodsDomainList) throws ApiException {
        // A null or empty list returns null and saves nothing.
        if (null == rsChannlGoodsDomainList || rsChannlGoodsDomainList.isEmpty()) {
            return null;
        }
        List<RsChannlGoods> rsChannlGoodsList = new ArrayList<RsChannlGoods>();
        // Only the code of the last goods model is returned; earlier codes are overwritten.
        String code = "";
        for (RsChannlGoodsDomain rsChannlGoodsDomain : rsChannlGoodsDomainList) {
            RsChannlGoods rsChannlGoods = createRsChannlGoods(rsChannlGoodsDomain);
            code = rsChannlGoods.getChannlGoodsCode();
            rsChannlGoodsList.add(rsChannlGoods);
        }
        saveChannlGoodsBatchModel(rsChannlGoodsList);
        return code;
    }

    @Override
    public void updateChannlGoodsState(Integer channlGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channlGoodsId) {
            return;
        }
        updateStateChannlGoodsModel(channlGoodsId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannlGoodsStateByCode(String tenantCode, String channlGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Both tenant and code must be non-blank, otherwise nothing happens.
        if (StringUtils.isBlank(channlGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        updateStateChannlGoodsModelByCode(tenantCode, channlGoodsCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannlGoods(RsChannlGoodsDomain rsChannlGoodsDomain) throws ApiException {
        // The check comes first, then the stored row is loaded; a non-blank message aborts the
        // update.
        String  checkInfo=checkChannlGoods(rsChannlGoodsDomain);
        if(StringUtils.isNotBlank(checkInfo)){
            throw new ApiException( "rs.RsChannelgoodserviceImpl.updateChannlGoods.checkChannlGoods", checkInfo);
        }
        RsChannlGoods oldRsChannlGoods=getChannlGoodsModelById(rsChannlGoodsDomain.getChannlGoodsId());
        if(null==oldRsChannlGoods){
            throw new ApiException( "rs.RsChannelgoodserviceImpl.updateChannlGoods.null", "数据为空");
        }
        // The incoming values are merged with the stored row before update defaults are set.
        RsChannlGoods rsChannlGoods=makeChannlGoods(rsChannlGoodsDomain, oldRsChannlGoods);
        setChannlGoodsUpdataDefault(rsChannlGoods);
        updateChannlGoodsModel(rsChannlGoods);
    }

    @Override
    public RsChannlGoods getChannlGoods(Integer channlGoodsId) {
        if(null == channlGoodsId){
            return null;
        }
        return getChannlGoodsModelById(channlGoodsId);
    }

    @Override
    public void deleteChannlGoods(Integer channlGoodsId) throws ApiException {
        if(null == channlGoodsId){
            return;
        }
        deleteChannlGoodsModel(channlGoodsId);
    }

    @Override
    public QueryResult<RsChannlGoods> queryChannlGoodsPage(Map<String, Object> paramMap) {
        // The list and the count are separate queries over the same parameters.
        List<RsChannlGoods> rsChannlGoodsList = queryChannlGoodsModelPage(paramMap);
        QueryResult<RsChannlGoods> queryResult = new QueryResult<RsChannlGoods>();
        PageTools pageTools = new PageTools();
        int count = countChannlGoods(paramMap);
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsChannlGoodsList);
        return queryResult;
    }

    @Override
    public RsChannlGoods getChannlGoodsByCode(String tenantCode, String channlGoodsCode) throws ApiException {
        // Both tenant and code must be non-blank; otherwise null is returned.
        if (StringUtils.isBlank(channlGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channlGoodsCode", channlGoodsCode);
        return getChannlGoodsModelByCode(map);
    }

    @Override
    public void deleteChannlGoodsByCode(String tenantCode, String channlGoodsCode) throws ApiException {
        // A blank tenant or code skips the delete silently.
        if (StringUtils.isBlank(channlGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channlGoodsCode", channlGoodsCode);
        delChannlGoodsModelByCode(map);
    }

    @Override
    public String saveChannlSku(RsChannlSkuDomain rsChannlSkuDomain) throws ApiException {
        RsChannlSku rsChannlSku = createRsChannlSku(rsChannlSkuDomain);
        saveChannlSkuModel(rsChannlSku);
        return rsChannlSku.getChannlSkuCode();
    }

    @Override
    public String saveChannlSkuBatch(List<RsChannlSkuDomain> rsChannlSkuDomainList) throws ApiException {
        // A null or empty list returns null and saves nothing.
        if (null == rsChannlSkuDomainList || rsChannlSkuDomainList.isEmpty()) {
            return null;
        }
        List<RsChannlSku> rsChannlSkuList = new ArrayList<RsChannlSku>();
        // Only the code of the last SKU model is returned; earlier codes are overwritten.
        String code = "";
        for (RsChannlSkuDomain rsChannlSkuDomain : rsChannlSkuDomainList) {
            RsChannlSku rsChannlSku = createRsChannlSku(rsChannlSkuDomain);
            code = rsChannlSku.getChannlSkuCode();
            rsChannlSkuList.add(rsChannlSku);
        }
        saveChannlSkuBatchModel(rsChannlSkuList);
        return code;
    }

    @Override
    public void updateChannlSkuState(Integer channlSkuId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channlSkuId) {
            return;
        }
        updateStateChannlSkuModel(channlSkuId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannlSkuStateByCode(String tenantCode, String channlSkuCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Both tenant and code must be non-blank, otherwise nothing happens.
        if (StringUtils.isBlank(channlSkuCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        updateStateChannlSkuModelByCode(tenantCode, channlSkuCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannlSku(RsChannlSkuDomain rsChannlSkuDomain) throws ApiException {
        // The check comes first, then the stored row is loaded; a non-blank message aborts the
        // update.
        String  checkInfo=checkChannlSku(rsChannlSkuDomain);
        if(StringUtils.isNotBlank(checkInfo)){
            throw new ApiException( "rs.RsChannelgoodserviceImpl.updateChannlSku.checkChannlSku", checkInfo);
        }
        RsChannlSku oldRsChannlSku=getChannlSkuModelById(rsChannlSkuDomain.getChannlSkuId());
        if(null==oldRsChannlSku){
            throw new ApiException( "rs.RsChannelgoodserviceImpl.updateChannlSku.null", "数据为空");
        }
        // The incoming values are merged with the stored row before update defaults are set.
        RsChannlSku rsChannlSku=makeChannlSku(rsChannlSkuDomain, oldRsChannlSku);
        setChannlSkuUpdataDefault(rsChannlSku);
        updateChannlSkuModel(rsChannlSku);
    }

    @Override
    public RsChannlSku getChannlSku(Integer channlSkuId) {
        if(null == channlSkuId){
            return null;
        }
        return getChannlSkuModelById(channlSkuId);
    }

    @Override
    public void deleteChannlSku(Integer channlSkuId) throws ApiException {
        if(null == channlSkuId){
            return;
        }
        deleteChannlSkuModel(channlSkuId);
    }

    @Override
    public QueryResult<RsChannlSku> queryChannlSkuPage(Map<String, Object> paramMap) {
        // The list and the count are separate queries over the same parameters.
        List<RsChannlSku> rsChannlSkuList = queryChannlSkuModelPage(paramMap);
        QueryResult<RsChannlSku> queryResult = new QueryResult<RsChannlSku>();
        PageTools pageTools = new PageTools();
        int count = countChannlSku(paramMap);
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsChannlSkuList);
        return queryResult;
    }

    @Override
    public RsChannlSku getChannlSkuByCode(String tenantCode, String channlSkuCode) throws ApiException {
        // Both tenant and code must be non-blank; otherwise null is returned.
        if (StringUtils.isBlank(channlSkuCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channlSkuCode", channlSkuCode);
        return getChannlSkuModelByCode(map);
    }

    @Override
    public void deleteChannlSkuByCode(String tenantCode, String channlSkuCode) throws ApiException {
        // A blank tenant or code skips the delete silently.
        if (StringUtils.isBlank(channlSkuCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("channlSkuCode", channlSkuCode);
        delChannlSkuModelByCode(map);
    }

    /**
     * Any exception from the mapper query is logged and swallowed, so callers get null rather than
     * an exception. Callers must treat null as "query failed" and an empty list as "no match".
     */
    @Override
    public List<String> querySkuByRule(Map<String, Object> parameters) {
        // Starts as null so that null is what comes back when the query throws before assigning.
        List<String> skuCodes = null;
        try {
            skuCodes = rsChannlSkuMapper.querySkuByRule(parameters);
        } catch (Exception e) {
            logger.error("rs.RsChannelgoodserviceImpl.querySkuByRule", e);
        }

        return skuCodes;
    }

    private RsChannlSkuMapper rsChannlSkuMapper;

}
