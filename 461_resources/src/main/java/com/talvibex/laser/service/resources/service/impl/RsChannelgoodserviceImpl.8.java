package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsChannelskuNumDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuNumskuDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuPriceDomain;
import com.talvibex.laser.service.resources.domain.RsChannelskuPricelistDomain;
import com.talvibex.laser.service.resources.model.RsChannelskuNum;
import com.talvibex.laser.service.resources.model.RsChannelskuNumsku;
import com.talvibex.laser.service.resources.model.RsChannelskuPrice;
import com.talvibex.laser.service.resources.model.RsChannelskuPricelist;
import com.talvibex.laser.service.resources.service.RsChannelgoodsService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service for four channel SKU record kinds: num, numsku, pricelist and price. Each kind has the
 * same set of operations: save, batch save, state change by id or code, update, get, delete and
 * paged query. Bad keys are handled the same way throughout. A null id or a blank tenant or code
 * returns early without an exception, so callers cannot tell a skipped call from a completed one.
 */
public class RsChannelgoodserviceImpl extends BaseServiceImpl implements RsChannelgoodsService {

    public String saveChannelskuNum(RsChannelskuNumDomain rsChannelskuNumDomain) throws ApiException{
        RsChannelskuNum rsChannelskuNum=createRsChannelskuNum(rsChannelskuNumDomain);
        this.saveChannelskuNumModel(rsChannelskuNum);
        return rsChannelskuNum.getChannelskuNumCode();
    }

    /**
     * Returns null for a null or empty list. Otherwise it returns only the code of the last
     * element, so callers needing every code must read them from the saved records.
     */
    public String saveChannelskuNumBatch(List<RsChannelskuNumDomain> rsChannelskuNumDomainList) throws ApiException{
        if(null==rsChannelskuNumDomainList||rsChannelskuNumDomainList.isEmpty()){
            return null;
        }
        RsChannelskuNum rsChannelskuNum;
        List<RsChannelskuNum> rsChannelskuNumList=new ArrayList<RsChannelskuNum>();
        String code="";
        // Every domain object is converted before anything is written. If a conversion throws,
        // this method has issued no write for the batch.
        for(RsChannelskuNumDomain rsChannelskuNumDomain:rsChannelskuNumDomainList){
            rsChannelskuNum=createRsChannelskuNum(rsChannelskuNumDomain);
            // Overwritten on each pass, so after the loop it holds the last record's code. The
            // initial empty string is never returned, because the list is known to be non-empty
            // here.
            code=rsChannelskuNum.getChannelskuNumCode();
            rsChannelskuNumList.add(rsChannelskuNum);
        }
        // All records go to storage in one call rather than one call per element.
        this.saveChannelskuNumBatchModel(rsChannelskuNumList);
        return code;
    }

    /**
     * A null id is ignored silently. dataState, oldDataState and map are passed on unchanged.
     */
    public void updateChannelskuNumState(Integer channelskuNumId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
        if (null == channelskuNumId ) {
            return;
        }
        this.updateStateChannelskuNumModel(channelskuNumId, dataState, oldDataState, map);
    }

    public void updateChannelskuNumStateByCode(String tenantCode, String channelskuNumCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
         // Both tenant and code are required, since a code is looked up within a tenant. A blank
         // in either one makes the call a silent no-op.
         if (StringUtils.isBlank(channelskuNumCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelskuNumModelByCode(tenantCode, channelskuNumCode, dataState, oldDataState, map);
    }

    /**
     * The order matters. The domain object is validated first, then the stored record is loaded,
     * then the two are merged, then update defaults are applied, and only then is the record
     * written. Skipping the load would leave nothing for the merge to build on.
     */
    public void updateChannelskuNum(RsChannelskuNumDomain rsChannelskuNumDomain) throws ApiException {
        String errMsg = checkChannelskuNum(rsChannelskuNumDomain);
        // Any non-blank message from the check aborts the update before the store is read. The
        // message becomes the exception text.
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuNum.checkChannelskuNum", errMsg);
        }
        RsChannelskuNum oldRsChannelskuNum = this.getChannelskuNumModelById(rsChannelskuNumDomain.getChannelskuNumId());
        // A missing row is an error on update, unlike get and delete, which simply return for a
        // null id.
        if (null == oldRsChannelskuNum) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuNum.null", "数据为空");
        }
        RsChannelskuNum rsChannelskuNum = this.makeChannelskuNum(rsChannelskuNumDomain, oldRsChannelskuNum);
        // Applied after the merge, so these defaults take precedence over anything the merge set
        // for the same fields.
        this.setChannelskuNumUpdataDefault(rsChannelskuNum);
        this.updateChannelskuNumModel(rsChannelskuNum);
    }

    public RsChannelskuNum getChannelskuNum(Integer channelskuNumId) {
        if (null == channelskuNumId) {
            return null;
        }
        return getChannelskuNumModelById(channelskuNumId);
    }

    public void deleteChannelskuNum(Integer channelskuNumId) throws ApiException {
        if (null == channelskuNumId) {
            return ;
        }
        this.deleteChannelskuNumModel(channelskuNumId);
    }

    /**
     * The same map drives both the page query and the count. The record count is therefore the
     * total across all pages, not the size of this page.
     */
    public QueryResult<RsChannelskuNum> queryChannelskuNumPage(Map<String, Object> map) {
        List<RsChannelskuNum> rsChannelskuNumList = this.queryChannelskuNumModelPage(map);
        QueryResult<RsChannelskuNum> queryResult = new QueryResult<RsChannelskuNum>();
        PageTools pageTools = new PageTools();
        // The count is a separate call from the list query above, so the two can disagree if rows
        // change in between.
        pageTools.setRecordCount(this.countChannelskuNum(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsChannelskuNumList);
        return queryResult;
    }

    public RsChannelskuNum getChannelskuNumByCode(String tenantCode, String channelskuNumCode) throws ApiException {
        if (StringUtils.isBlank(channelskuNumCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The keys "tenantCode" and "channelskuNumCode" are the names the lookup reads from the
        // map. Renaming either one breaks the lookup.
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelskuNumCode", channelskuNumCode);
        return getChannelskuNumModelByCode(map);
    }

    public void deleteChannelskuNumByCode(String tenantCode, String channelskuNumCode) throws ApiException {
        if (StringUtils.isBlank(channelskuNumCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        // Same key names as the lookup by code, so a delete targets exactly the row that the get
        // would return.
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelskuNumCode", channelskuNumCode);
        delChannelskuNumModelByCode(map);
    }

    @Override
    public String saveChannelskuNumsku(RsChannelskuNumskuDomain rsChannelskuNumskuDomain) throws ApiException {
        RsChannelskuNumsku rsChannelskuNumsku=createRsChannelskuNumsku(rsChannelskuNumskuDomain);
        this.saveChannelskuNumskuModel(rsChannelskuNumsku);
        return rsChannelskuNumsku.getChannelskuNumskuCode();
    }

    @Override
    public String saveChannelskuNumskuBatch(List<RsChannelskuNumskuDomain> rsChannelskuNumskuDomainList) throws ApiException {
        if(null==rsChannelskuNumskuDomainList||rsChannelskuNumskuDomainList.isEmpty()){
            return null;
        }
        RsChannelskuNumsku rsChannelskuNumsku;
        List<RsChannelskuNumsku> rsChannelskuNumskuList=new ArrayList<RsChannelskuNumsku>();
        String code="";
        for(RsChannelskuNumskuDomain rsChannelskuNumskuDomain:rsChannelskuNumskuDomainList){
            rsChannelskuNumsku=createRsChannelskuNumsku(rsChannelskuNumskuDomain);
            // Only the final assignment survives the loop.
            code=rsChannelskuNumsku.getChannelskuNumskuCode();
            rsChannelskuNumskuList.add(rsChannelskuNumsku);
        }
        this.saveChannelskuNumskuBatchModel(rsChannelskuNumskuList);
        return code;
    }

    @Override
    public void updateChannelskuNumskuState(Integer channelskuNumskuId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelskuNumskuId ) {
            return;
        }
        this.updateStateChannelskuNumskuModel(channelskuNumskuId, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelskuNumskuStateByCode(String tenantCode, String channelskuNumskuCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
         if (StringUtils.isBlank(channelskuNumskuCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelskuNumskuModelByCode(tenantCode, channelskuNumskuCode, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelskuNumsku(RsChannelskuNumskuDomain rsChannelskuNumskuDomain) throws ApiException {
        String errMsg = checkChannelskuNumsku(rsChannelskuNumskuDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuNumsku.checkChannelskuNumsku", errMsg);
        }
        RsChannelskuNumsku oldRsChannelskuNumsku = this.getChannelskuNumskuModelById(rsChannelskuNumskuDomain.getChannelskuNumskuId());
        // An absent row raises an error here rather than returning quietly.
        if (null == oldRsChannelskuNumsku) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuNumsku.null", "数据为空");
        }
        RsChannelskuNumsku rsChannelskuNumsku = this.makeChannelskuNumsku(rsChannelskuNumskuDomain, oldRsChannelskuNumsku);
        this.setChannelskuNumskuUpdataDefault(rsChannelskuNumsku);
        this.updateChannelskuNumskuModel(rsChannelskuNumsku);
    }

    @Override
    public RsChannelskuNumsku getChannelskuNumsku(Integer channelskuNumskuId) {
        if (null == channelskuNumskuId) {
            return null;
        }
        return getChannelskuNumskuModelById(channelskuNumskuId);
    }

    @Override
    public void deleteChannelskuNumsku(Integer channelskuNumskuId) throws ApiException {
        if (null == channelskuNumskuId) {
            return ;
        }
        this.deleteChannelskuNumskuModel(channelskuNumskuId);
    }

    @Override
    public QueryResult<RsChannelskuNumsku> queryChannelskuNumskuPage(Map<String, Object> map) {
        List<RsChannelskuNumsku> rsChannelskuNumskuList = this.queryChannelskuNumskuModelPage(map);
        QueryResult<RsChannelskuNumsku> queryResult = new QueryResult<RsChannelskuNumsku>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countChannelskuNumsku(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsChannelskuNumskuList);
        return queryResult;
    }

    @Override
    public RsChannelskuNumsku getChannelskuNumskuByCode(String tenantCode, String channelskuNumskuCode) throws ApiException {
        if (StringUtils.isBlank(channelskuNumskuCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The map keys must match the names the code lookup reads.
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelskuNumskuCode", channelskuNumskuCode);
        return getChannelskuNumskuModelByCode(map);
    }

    @Override
    public void deleteChannelskuNumskuByCode(String tenantCode, String channelskuNumskuCode) throws ApiException {
        if (StringUtils.isBlank(channelskuNumskuCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        // Built with the same keys as the get by code.
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelskuNumskuCode", channelskuNumskuCode);
        delChannelskuNumskuModelByCode(map);
    }

    @Override
    public String saveChannelskuPricelist(RsChannelskuPricelistDomain rsChannelskuPricelistDomain) throws ApiException {
        RsChannelskuPricelist rsChannelskuPricelist=createRsChannelskuPricelist(rsChannelskuPricelistDomain);
        this.saveChannelskuPricelistModel(rsChannelskuPricelist);
        return rsChannelskuPricelist.getChannelskuPricelistCode();
    }

    @Override
    public String saveChannelskuPricelistBatch(List<RsChannelskuPricelistDomain> rsChannelskuPricelistDomainList) throws ApiException {
        if(null==rsChannelskuPricelistDomainList||rsChannelskuPricelistDomainList.isEmpty()){
            return null;
        }
        RsChannelskuPricelist rsChannelskuPricelist;
        List<RsChannelskuPricelist> rsChannelskuPricelistList=new ArrayList<RsChannelskuPricelist>();
        String code="";
        for(RsChannelskuPricelistDomain rsChannelskuPricelistDomain:rsChannelskuPricelistDomainList){
            rsChannelskuPricelist=createRsChannelskuPricelist(rsChannelskuPricelistDomain);
            // Only the last element's code is kept.
            code=rsChannelskuPricelist.getChannelskuPricelistCode();
            rsChannelskuPricelistList.add(rsChannelskuPricelist);
        }
        this.saveChannelskuPricelistBatchModel(rsChannelskuPricelistList);
        return code;
    }

    @Override
    public void updateChannelskuPricelistState(Integer channelskuPricelistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelskuPricelistId ) {
            return;
        }
        this.updateStateChannelskuPricelistModel(channelskuPricelistId, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelskuPricelistStateByCode(String tenantCode, String channelskuPricelistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
         if (StringUtils.isBlank(channelskuPricelistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelskuPricelistModelByCode(tenantCode, channelskuPricelistCode, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelskuPricelist(RsChannelskuPricelistDomain rsChannelskuPricelistDomain) throws ApiException {
        String errMsg = checkChannelskuPricelist(rsChannelskuPricelistDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuPricelist.checkChannelskuPricelist", errMsg);
        }
        RsChannelskuPricelist oldRsChannelskuPricelist = this.getChannelskuPricelistModelById(rsChannelskuPricelistDomain.getChannelskuPricelistId());
        // A missing row raises an error on update.
        if (null == oldRsChannelskuPricelist) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuPricelist.null", "数据为空");
        }
        RsChannelskuPricelist rsChannelskuPricelist = this.makeChannelskuPricelist(rsChannelskuPricelistDomain, oldRsChannelskuPricelist);
        this.setChannelskuPricelistUpdataDefault(rsChannelskuPricelist);
        this.updateChannelskuPricelistModel(rsChannelskuPricelist);
    }

    @Override
    public RsChannelskuPricelist getChannelskuPricelist(Integer channelskuPricelistId) {
        if (null == channelskuPricelistId) {
            return null;
        }
        return getChannelskuPricelistModelById(channelskuPricelistId);
    }

    @Override
    public void deleteChannelskuPricelist(Integer channelskuPricelistId) throws ApiException {
        if (null == channelskuPricelistId) {
            return ;
        }
        this.deleteChannelskuPricelistModel(channelskuPricelistId);
    }

    @Override
    public QueryResult<RsChannelskuPricelist> queryChannelskuPricelistPage(Map<String, Object> map) {
        List<RsChannelskuPricelist> rsChannelskuPricelistList = this.queryChannelskuPricelistModelPage(map);
        QueryResult<RsChannelskuPricelist> queryResult = new QueryResult<RsChannelskuPricelist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countChannelskuPricelist(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsChannelskuPricelistList);
        return queryResult;
    }

    @Override
    public RsChannelskuPricelist getChannelskuPricelistByCode(String tenantCode, String channelskuPricelistCode) throws ApiException {
        if (StringUtils.isBlank(channelskuPricelistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The keys must match the names the lookup by code reads.
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelskuPricelistCode", channelskuPricelistCode);
        return getChannelskuPricelistModelByCode(map);
    }

    @Override
    public void deleteChannelskuPricelistByCode(String tenantCode, String channelskuPricelistCode) throws ApiException {
        if (StringUtils.isBlank(channelskuPricelistCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        // Same keys as the get by code.
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelskuPricelistCode", channelskuPricelistCode);
        delChannelskuPricelistModelByCode(map);
    }

    @Override
    public String saveChannelskuPrice(RsChannelskuPriceDomain rsChannelskuPriceDomain) throws ApiException {
        RsChannelskuPrice rsChannelskuPrice=createRsChannelskuPrice(rsChannelskuPriceDomain);
        this.saveChannelskuPriceModel(rsChannelskuPrice);
        return rsChannelskuPrice.getChannelskuPriceCode();
    }

    @Override
    public String saveChannelskuPriceBatch(List<RsChannelskuPriceDomain> rsChannelskuPriceDomainList) throws ApiException {
        if(null==rsChannelskuPriceDomainList||rsChannelskuPriceDomainList.isEmpty()){
            return null;
        }
        RsChannelskuPrice rsChannelskuPrice;
        List<RsChannelskuPrice> rsChannelskuPriceList=new ArrayList<RsChannelskuPrice>();
        String code="";
        for(RsChannelskuPriceDomain rsChannelskuPriceDomain:rsChannelskuPriceDomainList){
            rsChannelskuPrice=createRsChannelskuPrice(rsChannelskuPriceDomain);
            // Overwritten on each pass, so the last element wins.
            code=rsChannelskuPrice.getChannelskuPriceCode();
            rsChannelskuPriceList.add(rsChannelskuPrice);
        }
        this.saveChannelskuPriceBatchModel(rsChannelskuPriceList);
        return code;
    }

    @Override
    public void updateChannelskuPriceState(Integer channelskuPriceId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelskuPriceId ) {
            return;
        }
        this.updateStateChannelskuPriceModel(channelskuPriceId, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelskuPriceStateByCode(String tenantCode, String channelskuPriceCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
         if (StringUtils.isBlank(channelskuPriceCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelskuPriceModelByCode(tenantCode, channelskuPriceCode, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelskuPrice(RsChannelskuPriceDomain rsChannelskuPriceDomain) throws ApiException {
        String errMsg = checkChannelskuPrice(rsChannelskuPriceDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuPrice.checkChannelskuPrice", errMsg);
        }
        RsChannelskuPrice oldRsChannelskuPrice = this.getChannelskuPriceModelById(rsChannelskuPriceDomain.getChannelskuPriceId());
        // A missing row is an error here, not a silent return.
        if (null == oldRsChannelskuPrice) {
            throw new ApiException("rs.RsChannelgoodserviceImpl.updateChannelskuPrice.null", "数据为空");
        }
        RsChannelskuPrice rsChannelskuPrice = this.makeChannelskuPrice(rsChannelskuPriceDomain, oldRsChannelskuPrice);
        this.setChannelskuPriceUpdataDefault(rsChannelskuPrice);
        this.updateChannelskuPriceModel(rsChannelskuPrice);
    }

    @Override
    public RsChannelskuPrice getChannelskuPrice(Integer channelskuPriceId) {
        if (null == channelskuPriceId) {
            return null;
        }
        return getChannelskuPriceModelById(channelskuPriceId);
    }

    @Override
    public void deleteChannelskuPrice(Integer channelskuPriceId) throws ApiException {
        if (null == channelskuPriceId) {
            return ;
        }
        this.deleteChannelskuPriceModel(channelskuPriceId);
    }

    @Override
    public QueryResult<RsChannelskuPrice> queryChannelskuPricePage(Map<String, Object> map) {
        List<RsChannelskuPrice> rsChannelskuPriceList = this.queryChannelskuPriceModelPage(map);
        QueryResult<RsChannelskuPrice> queryResult = new QueryResult<RsChannelskuPrice>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countChannelskuPrice(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsChannelskuPriceList);
        return queryResult;
    }

    @Override
    public RsChannelskuPrice getChannelskuPriceByCode(String tenantCode, String channelskuPriceCode) throws ApiException {
        if (StringUtils.isBlank(channelskuPriceCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The key names must match what the lookup by code reads.
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelskuPriceCode", channelskuPriceCode);
        return getChannelskuPriceModelByCode(map);
    }

    @Override
    public void deleteChannelskuPriceByCode(String tenantCode, String channelskuPriceCode) throws ApiException {
        if (StringUtils.isBlank(channelskuPriceCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        // Same keys as the get by code, so the delete matches the row that get returns.
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelskuPriceCode", channelskuPriceCode);
        delChannelskuPriceModelByCode(map);
    }
}
