/*
 * Persists inbound stock records at three levels, a header, its goods lines and each goods line's
 * SKU lines, through one mapper per level, and reads them back as nested trees. The save paths
 * create the header first, then each goods line with its SKUs. They can post the quantities to
 * store stock through the store goods service and record outgoing channel messages, returning the
 * WhChannelsend rows those services produce. The levels are linked only by codes, and a generated
 * header or goods code is written back into the caller's domain before the next level is built, so
 * the create calls must run in that order. The update path rewrites the header and replaces its
 * goods and SKU rows, and other methods adjust resource SKU stock and shelf state through internal
 * service calls. Apart from one constant, the only state is the injected mappers and services.
 */
package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.dao.WhOpstoreGoodsMapper;
import com.talvibex.laser.service.warehouse.dao.WhOpstoreMapper;
import com.talvibex.laser.service.warehouse.dao.WhOpstoreSkuMapper;
import com.talvibex.laser.service.warehouse.domain.ResourceStockDomain;
import com.talvibex.laser.service.warehouse.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.RsSkuDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreGoodsReDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreSkuReDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkuDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkuNumBean;
import com.talvibex.laser.service.warehouse.model.WhChannelsend;
import com.talvibex.laser.service.warehouse.model.WhOpstore;
import com.talvibex.laser.service.warehouse.model.WhOpstoreGoods;
import com.talvibex.laser.service.warehouse.model.WhOpstoreSku;
import com.talvibex.laser.service.warehouse.model.WhUserwh;
import com.talvibex.laser.service.warehouse.service.WhChannelsendService;
import com.talvibex.laser.service.warehouse.service.WhOpstoreService;
import com.talvibex.laser.service.warehouse.service.WhStoreGoodsService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on BaseServiceImpl for the logger, for getNo, which builds the record codes used here
 * from a type key and the tenant code, and for internalInvoke, which calls another service by API
 * code and whose string reply is parsed here as JSON.
 */
public class WhOpstoreServiceImpl extends BaseServiceImpl implements WhOpstoreService  {
    private static final String SYS_CODE = "wh.WhOpstoreServiceImpl";

    /**
     * Header mapper, injected through its setter and never assigned anywhere else. Every header
     * read, write, count and state change goes through it, so it must be set before any service
     * call.
     */
    private WhOpstoreMapper whOpstoreMapper;

    /**
     * Goods-line mapper, set only through its setter. Goods rows are keyed by opstoreGoodsCode and
     * found in bulk by tenantCode plus opstoreCode.
     */
    private WhOpstoreGoodsMapper whOpstoreGoodsMapper;

    /**
     * SKU mapper, set only through its setter. SKU rows are filtered by tenantCode, opstoreCode
     * and opstoreGoodsCode, depending on the caller.
     */
    private WhOpstoreSkuMapper whOpstoreSkuMapper;

    /**
     * Receives the stock postings built from goods and SKU lines, and returns the channel messages
     * that the posting produced.
     */
    private WhStoreGoodsService whStoreGoodsService;

    /**
     * Stores outgoing messages. Each saveSend overload ends in one saveChannelsendBatch call with
     * a single-element list.
     */
    private WhChannelsendService whChannelsendService;

    public WhChannelsendService getWhChannelsendService() {
        return whChannelsendService;
    }

    public void setWhChannelsendService(WhChannelsendService whChannelsendService) {
        this.whChannelsendService = whChannelsendService;
    }

    public WhStoreGoodsService getWhStoreGoodsService() {
        return whStoreGoodsService;
    }

    public void setWhStoreGoodsService(WhStoreGoodsService whStoreGoodsService) {
        this.whStoreGoodsService = whStoreGoodsService;
    }

    public void setWhOpstoreMapper(WhOpstoreMapper whOpstoreMapper) {
        this.whOpstoreMapper = whOpstoreMapper;
    }
    
    public void setWhOpstoreGoodsMapper(WhOpstoreGoodsMapper whOpstoreGoodsMapper) {
        this.whOpstoreGoodsMapper = whOpstoreGoodsMapper;
    }
    
    public void setWhOpstoreSkuMapper(WhOpstoreSkuMapper whOpstoreSkuMapper) {
        this.whOpstoreSkuMapper = whOpstoreSkuMapper;
    }

    /**
     * Called once per default-setting pass, so the create and modified times come from one
     * instant.
     */
    private Date getSysDate() {
        try {
            return new Date();
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.getSysDate", e);
            // new Date() does not throw in practice, so a null here would leave the gmt fields
            // unset.
            return null;
        }
    }
    
    /**
     * Returns an empty string when the domain is valid and otherwise a non-blank message. Callers
     * treat any non-blank result as a failure. Only the tenant code is checked, and further checks
     * would append to err with a trailing ";".
     */
    private String checkOpstore(WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreDomain) {
            return "参数为空";
        }
        // Messages are appended, so two failed checks would read as "msg1;msg2;" in one exception.
        String err = "";
        
        if (StringUtils.isBlank(whOpstoreDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        
        return err;
    }
    
    /**
     * Fills defaults in place and must run after makeOpstore, because the property copy there
     * would otherwise overwrite these values with whatever the domain carried.
     */
    private void setOpstoreDefault(WhOpstore whOpstore) {
        if (null == whOpstore) {
            return;
        }
        // A null data state defaults to 0, which is the state that the old-code updates later move
        // to 1.
        if (null == whOpstore.getDataState()) {
            whOpstore.setDataState(0);
        }
        // One timestamp is shared by both fields, so a freshly created header has gmtCreate equal
        // to gmtModified.
        Date sysDate = this.getSysDate();
        // The create time is kept when already set, and the modified time is always reset.
        if (null == whOpstore.getGmtCreate()) {
            whOpstore.setGmtCreate(sysDate);
        }
        whOpstore.setGmtModified(sysDate);

        if (StringUtils.isBlank(whOpstore.getOpstoreCode())) {
            // The code comes from getNo, scoped by the tenant code, and a code supplied by the
            // caller is kept as it is.
            whOpstore.setOpstoreCode(getNo(null, "WhOpstore", "whOpstore", whOpstore.getTenantCode()));
        }
       // A blank store type defaults to "0", and the goods and SKU defaults do the same.
       if(StringUtils.isBlank(whOpstore.getStoreType())){
        whOpstore.setStoreType("0");
       }


    }
    
    private int getOpstoreMaxCode(){
        try {
            return this.whOpstoreMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.getOpstoreMaxCode", e);
            // Lookup failures are logged and read as 0, so callers cannot tell an error from an
            // empty table.
            return 0;
        }
    }

    /**
     * Only gmtModified is refreshed on the update path. Codes, data state and store type keep the
     * values produced by the copy from the domain.
     */
    private void setOpstoreUpdataDefault(WhOpstore whOpstore) {
        if (null == whOpstore) {
            return;
        }
        whOpstore.setGmtModified(this.getSysDate());
    }

    /**
     * Uses the mapper's insert, while goods and SKU rows go through insertSelective. A null model
     * is skipped with no error.
     */
    private void saveOpstoreModel(WhOpstore whOpstore) throws ApiException {
        if (null == whOpstore) {
            return;
        }
        try{
            whOpstoreMapper.insert(whOpstore);
        } catch (Exception e) {
            // Mapper failures are wrapped in ApiException with a key ending in ".ex". Row-count
            // failures elsewhere use ".num" or ".null", so the key tells the two apart.
            throw new ApiException("wh.WhOpstoreServiceImpl.saveOpstoreModel.ex", e);
        }  
    }

    /**
     * An empty or null list is a no-op. Otherwise the whole list goes to one insertBatch call, and
     * any failure aborts the lot.
     */
    private void saveOpstoreBatchModel(List<WhOpstore> whOpstoreList) throws ApiException {
        if (null == whOpstoreList || whOpstoreList.isEmpty()) {
            return;
        }
        try{
            whOpstoreMapper.insertBatch(whOpstoreList);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.saveOpstoreBatchModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a mapper failure all give null. Callers such as updateOpstore
     * treat every null as missing data.
     */
    private WhOpstore getOpstoreModelById(Integer opstoreId) {
        if (null == opstoreId) {
            return null;
        }
        try {
            WhOpstore reobj = whOpstoreMapper.selectByPrimaryKey(opstoreId);
            if (null == reobj) {
                return null;
            }
            return reobj;
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.getOpstoreModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and opstoreCode keys built by getOpstoreByCode. An empty map returns
     * null without querying.
     */
    private WhOpstore getOpstoreModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return whOpstoreMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.getOpstoreModelByCode", e);
            return null;
        }
    }

    private void delOpstoreModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = whOpstoreMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.delOpstoreModelByCode.ex", e);
        }
        // Single-row operations require exactly one affected row. Zero or several rows throw, so a
        // duplicate code cannot be deleted silently.
        if (1 != num) {
            throw new ApiException("wh.WhOpstoreServiceImpl.delOpstoreModelByCode.num");
        }
    }

    /**
     * Deletes only the header row by key. Zero affected rows, for example an id already removed,
     * throws ".num".
     */
    private void deleteOpstoreModel(Integer opstoreId) throws ApiException {
        if (null == opstoreId) {
            return;
        }
        int num = 0;
        try {
            num = whOpstoreMapper.deleteByPrimaryKey(opstoreId);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.deleteOpstoreModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("wh.WhOpstoreServiceImpl.deleteOpstoreModel.num");
        }
    }

    /**
     * Requires exactly one changed row. A model whose key matches nothing throws ".num", and a
     * mapper error throws ".ex".
     */
    private void updateOpstoreModel(WhOpstore whOpstore) throws ApiException {
        if (null == whOpstore) {
            return;
        }
        int num = 0;
        try {
            num = whOpstoreMapper.updateByPrimaryKeySelective(whOpstore);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.updateOpstoreModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("wh.WhOpstoreServiceImpl.updateOpstoreModel.num");
        }
    }

    /**
     * The mapper receives opstoreId, dataState and oldDataState. For example, id 7, state 1 and
     * old state 0 give {opstoreId=7, dataState=1, oldDataState=0}, and a zero update count throws
     * ".null". A null id or a null target state returns without touching the database.
     */
    private void updateStateOpstoreModel(Integer opstoreId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException  {
        if (null == opstoreId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("opstoreId", opstoreId);
        map.put("dataState", dataState);
        map.put("oldDataState",oldDataState);
        // A putAll with an empty or null map is skipped, so the three fixed keys stand unless the
        // caller overrides them.
        if (null != paramMap && !paramMap.isEmpty()) {
            // Caller entries are added last, so they can override opstoreId, dataState or
            // oldDataState.
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = whOpstoreMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.updateStateOpstoreModel.ex", e);
        }
        // Any positive count passes here. With a null oldDataState, the mapper's handling decides
        // whether the prior state is checked.
        if (num <= 0 ) {
            throw new ApiException("wh.WhOpstoreServiceImpl.updateStateOpstoreModel.null");
        }
    }

    /**
     * Split results pass through here one by one. For "A,,B" the empty middle entry hits the blank
     * check and is skipped quietly, while " A" with a leading space is not trimmed and is sent as
     * it stands. The tenant code may be null, as in updateOpstoreState.
     */
    private void updateStateOpstoreModelByCode(String tenantCode,String opstoreCode, Integer dataState,Integer oldDataState,Map<String, Object> paramMap)  throws ApiException  {
        if (StringUtils.isBlank(opstoreCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("opstoreCode", opstoreCode);
        map.put("dataState", dataState);
        map.put("oldDataState",oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = whOpstoreMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.updateStateOpstoreModelByCode.ex", e);
        }
        if (num <= 0 ) {
            throw new ApiException("wh.WhOpstoreServiceImpl.updateStateOpstoreModelByCode.null");
        }
    }

    /**
     * Copies the domain onto either a fresh model or the stored one passed in by updateOpstore.
     * The first argument of copyAllPropertys is the target throughout this class.
     */
    private WhOpstore makeOpstore(WhOpstoreDomain whOpstoreDomain, WhOpstore whOpstore) {
        if (null == whOpstoreDomain) {
            return null;
        }
        if (null == whOpstore) {
            whOpstore = new WhOpstore();
        }
        try {
                BeanUtils.copyAllPropertys(whOpstore, whOpstoreDomain);
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.makeOpstore", e);
            // A copy failure returns null, and callers such as createWhOpstore then fail on the
            // null.
            return null;
        }
        return whOpstore;
    }

    /**
     * Builds the response form of a header. A copy failure is logged and gives null, which makeAll
     * passes on as a null result.
     */
    private WhOpstoreReDomain makeWhOpstoreReDomain(WhOpstore whOpstore) {
        if (null == whOpstore) {
            return null;
        }
        WhOpstoreReDomain reDomain = new WhOpstoreReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, whOpstore);
            return reDomain;
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.makeWhOpstoreReDomain", e);
            return null;
        }
    }

    /**
     * Paging and filter keys in paramMap are read by the mapper. A failure is logged and gives a
     * null list rather than an empty one.
     */
    private List<WhOpstore> queryOpstoreModelPage(Map<String, Object> paramMap) {
        try {
            return whOpstoreMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.queryOpstoreModel", e);
            return null;
        }
    }
    
    /**
     * Runs the same filter map as the page query, so both describe the same set of rows.
     */
    private int countOpstore(Map<String, Object> paramMap) {
        // Count failures are logged and give 0, which queryOpstorePages treats as no rows.
        int count = 0;
        try {
            count = whOpstoreMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.countOpstore", e);
        }
        return count;
    }
    
    /**
     * Validates, builds and defaults the header model without inserting it, and each save path
     * inserts it afterwards. Validation failures throw before any code is generated.
     */
    private WhOpstore createWhOpstore(WhOpstoreDomain whOpstoreDomain) {
        String err = this.checkOpstore(whOpstoreDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException("wh.WhOpstoreServiceImpl.saveOpstore.checkOpstore", err);
        }
        // A null second argument makes makeOpstore allocate a new model, so no stored values leak
        // into a create.
        WhOpstore whOpstore = this.makeOpstore(whOpstoreDomain, null);
        this.setOpstoreDefault(whOpstore);
        // The generated code is written back to the caller's domain so that child goods and SKU
        // rows and the channel message use the same opstore code.
        whOpstoreDomain.setOpstoreCode(whOpstore.getOpstoreCode());
        return whOpstore;
    }

    /**
     * Same contract as checkOpstore: an empty string means valid, a non-blank string means reject,
     * and only the tenant code is checked.
     */
    private String checkOpstoreGoods(WhOpstoreGoodsDomain whOpstoreGoodsDomain) {
        if (null == whOpstoreGoodsDomain) {
            return "参数为空";
        }
        String err = "";
        
        if (StringUtils.isBlank(whOpstoreGoodsDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        
        return err;
    }
    
    /**
     * Applied to new goods rows, both on the save path and on the delete-and-reinsert update path.
     * A caller-supplied opstoreGoodsCode is kept.
     */
    private void setOpstoreGoodsDefault(WhOpstoreGoods whOpstoreGoods) {
        if (null == whOpstoreGoods) {
            return;
        }
        if (null == whOpstoreGoods.getDataState()) {
            whOpstoreGoods.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == whOpstoreGoods.getGmtCreate()) {
            whOpstoreGoods.setGmtCreate(sysDate);
        }
        whOpstoreGoods.setGmtModified(sysDate);

        // The code type key "WhOpstoreGoods" keeps goods codes separate from header and SKU codes,
        // and getNo is scoped by the goods line's tenant code.
        if (StringUtils.isBlank(whOpstoreGoods.getOpstoreGoodsCode())) {
            whOpstoreGoods.setOpstoreGoodsCode(getNo(null, "WhOpstoreGoods", "whOpstoreGoods", whOpstoreGoods.getTenantCode()));
        }
        // This covers goods saved directly through saveOpstoreGoods, which skip the storeType
        // default applied in saveWhOpstoreGoodsDomainList.
        if (StringUtils.isBlank(whOpstoreGoods.getStoreType())) {
            whOpstoreGoods.setStoreType("0");
        }
    }
    
    private int getOpstoreGoodsMaxCode(){
        try {
            return this.whOpstoreGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.getOpstoreGoodsMaxCode", e);
            return 0;
        }
    }

    private void setOpstoreGoodsUpdataDefault(WhOpstoreGoods whOpstoreGoods) {
        if (null == whOpstoreGoods) {
            return;
        }
        whOpstoreGoods.setGmtModified(this.getSysDate());
    }

    /**
     * Uses insertSelective. A mapper error is wrapped with a key ending in ".ex", and no
     * affected-row check is made on insert.
     */
    private void saveOpstoreGoodsModel(WhOpstoreGoods whOpstoreGoods) throws ApiException {
        if (null == whOpstoreGoods) {
            return;
        }
        try{
            whOpstoreGoodsMapper.insertSelective(whOpstoreGoods);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.saveOpstoreGoodsModel.ex", e);
        }  
    }

    /**
     * An empty list is a no-op, and a single insertBatch call either stores the whole list or
     * throws.
     */
    private void saveOpstoreGoodsBatchModel(List<WhOpstoreGoods> whOpstoreGoodsList) throws ApiException {
        if (null == whOpstoreGoodsList || whOpstoreGoodsList.isEmpty()) {
            return;
        }
        try{
            whOpstoreGoodsMapper.insertBatch(whOpstoreGoodsList);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.saveOpstoreGoodsBatchModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a mapper error all give null to the caller, with no way to tell
     * them apart.
     */
    private WhOpstoreGoods getOpstoreGoodsModelById(Integer opstoreGoodsId) {
        if (null == opstoreGoodsId) {
            return null;
        }
        try {
            WhOpstoreGoods reobj = whOpstoreGoodsMapper.selectByPrimaryKey(opstoreGoodsId);
            if (null == reobj) {
                return null;
            }
            return reobj;
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.getOpstoreGoodsModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and opstoreGoodsCode keys built by getOpstoreGoodsByCode.
     */
    private WhOpstoreGoods getOpstoreGoodsModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return whOpstoreGoodsMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.getOpstoreGoodsModelByCode", e);
            return null;
        }
    }

    /**
     * Used for single goods deletes by code and requires exactly one affected row. Bulk deletes by
     * opstore code use delOpstoreGoodsModelByOpstoreCode instead, which accepts any non-zero
     * count.
     */
    private void delOpstoreGoodsModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = whOpstoreGoodsMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.delOpstoreGoodsModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException("wh.WhOpstoreServiceImpl.delOpstoreGoodsModelByCode.num");
        }
    }

    /**
     * Deletes one goods row by key. It throws when no row or more than one row is affected.
     */
    private void deleteOpstoreGoodsModel(Integer opstoreGoodsId) throws ApiException {
        if (null == opstoreGoodsId) {
            return;
        }
        int num = 0;
        try {
            num = whOpstoreGoodsMapper.deleteByPrimaryKey(opstoreGoodsId);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.deleteOpstoreGoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("wh.WhOpstoreServiceImpl.deleteOpstoreGoodsModel.num");
        }
    }

    /**
     * A selective update by key that requires exactly one changed row.
     */
    private void updateOpstoreGoodsModel(WhOpstoreGoods whOpstoreGoods) throws ApiException {
        if (null == whOpstoreGoods) {
            return;
        }
        int num = 0;
        try {
            num = whOpstoreGoodsMapper.updateByPrimaryKeySelective(whOpstoreGoods);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.updateOpstoreGoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("wh.WhOpstoreServiceImpl.updateOpstoreGoodsModel.num");
        }
    }

    /**
     * Builds the same kind of state map as the header version, keyed by opstoreGoodsId. Caller
     * entries are merged last, and a zero count throws ".null".
     */
    private void updateStateOpstoreGoodsModel(Integer opstoreGoodsId,Integer dataState,Integer oldDataState,Map<String,Object> paramMap) throws ApiException  {
        if (null == opstoreGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("opstoreGoodsId", opstoreGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState",oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = whOpstoreGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.updateStateOpstoreGoodsModel.ex", e);
        }
        if (num <= 0 ) {
            throw new ApiException("wh.WhOpstoreServiceImpl.updateStateOpstoreGoodsModel.null");
        }
    }

    /**
     * A blank code or null target state returns without error. Otherwise tenantCode,
     * opstoreGoodsCode, dataState and oldDataState go to the mapper, and zero updated rows throws.
     */
    private void updateStateOpstoreGoodsModelByCode(String tenantCode,String opstoreGoodsCode,Integer dataState,Integer oldDataState,Map<String,Object> paramMap) throws ApiException  {
        if (StringUtils.isBlank(opstoreGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("opstoreGoodsCode", opstoreGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState",oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = whOpstoreGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.updateStateOpstoreGoodsModelByCode.ex", e);
        }
        if (num <= 0 ) {
            throw new ApiException("wh.WhOpstoreServiceImpl.updateStateOpstoreGoodsModelByCode.null");
        }
    }

    /**
     * Each caller in this class passes null as the second argument, so a new goods model is built
     * from the domain every time.
     */
    private WhOpstoreGoods makeOpstoreGoods(WhOpstoreGoodsDomain whOpstoreGoodsDomain, WhOpstoreGoods whOpstoreGoods) {
        if (null == whOpstoreGoodsDomain) {
            return null;
        }
        if (null == whOpstoreGoods) {
            whOpstoreGoods = new WhOpstoreGoods();
        }
        try {
                BeanUtils.copyAllPropertys(whOpstoreGoods, whOpstoreGoodsDomain);
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.makeOpstoreGoods", e);
            return null;
        }
        return whOpstoreGoods;
    }

    /**
     * A failed copy is logged and gives null rather than a partly filled object.
     */
    private WhOpstoreGoodsReDomain makeWhOpstoreGoodsReDomain(WhOpstoreGoods whOpstoreGoods) {
        if (null == whOpstoreGoods) {
            return null;
        }
        WhOpstoreGoodsReDomain reDomain = new WhOpstoreGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, whOpstoreGoods);
            return reDomain;
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.makeWhOpstoreGoodsReDomain", e);
            return null;
        }
    }

    /**
     * Used by makeAll with ordering keys and by saveOpstoreByOpCode without them. Errors give a
     * null list.
     */
    private List<WhOpstoreGoods> queryOpstoreGoodsModelPage(Map<String, Object> paramMap) {
        try {
            return whOpstoreGoodsMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.queryOpstoreGoodsModel", e);
            return null;
        }
    }
    
    /**
     * A failure is logged and counted as 0, so paging reports no goods rows.
     */
    private int countOpstoreGoods(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = whOpstoreGoodsMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.countOpstoreGoods", e);
        }
        return count;
    }
    
    /**
     * The validation key names saveOpstoreGoods, but the check also runs for goods created from
     * the header save paths.
     */
    private WhOpstoreGoods createWhOpstoreGoods(WhOpstoreGoodsDomain whOpstoreGoodsDomain) {
        String err = this.checkOpstoreGoods(whOpstoreGoodsDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException("wh.WhOpstoreServiceImpl.saveOpstoreGoods.checkOpstoreGoods", err);
        }
        WhOpstoreGoods whOpstoreGoods = this.makeOpstoreGoods(whOpstoreGoodsDomain, null);
        this.setOpstoreGoodsDefault(whOpstoreGoods);

        // The code is written back so that the SKU rows saved next can link to this goods row.
        whOpstoreGoodsDomain.setOpstoreGoodsCode(whOpstoreGoods.getOpstoreGoodsCode());
        return whOpstoreGoods;
    }

    /**
     * Same rule as the header and goods checks: only the tenant code is required.
     */
    private String checkOpstoreSku(WhOpstoreSkuDomain whOpstoreSkuDomain) {
        if (null == whOpstoreSkuDomain) {
            return "参数为空";
        }
        String err = "";
        
        if (StringUtils.isBlank(whOpstoreSkuDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        
        return err;
    }
    
    /**
     * Each SKU row gets its own generated code unless one is supplied. The type key "WhOpstoreSku"
     * keeps SKU codes apart from goods and header codes.
     */
    private void setOpstoreSkuDefault(WhOpstoreSku whOpstoreSku) {
        if (null == whOpstoreSku) {
            return;
        }
        if (null == whOpstoreSku.getDataState()) {
            whOpstoreSku.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == whOpstoreSku.getGmtCreate()) {
            whOpstoreSku.setGmtCreate(sysDate);
        }
        whOpstoreSku.setGmtModified(sysDate);

        // The generated SKU code stays on the model and is not written back to the SKU domain, so
        // serialized domains later sent as messages lack it unless the caller supplied it.
        if (StringUtils.isBlank(whOpstoreSku.getOpstoreSkuCode())) {
            whOpstoreSku.setOpstoreSkuCode(getNo(null, "WhOpstoreSku", "whOpstoreSku", whOpstoreSku.getTenantCode()));
        }
        if (StringUtils.isBlank(whOpstoreSku.getStoreType())) {
            whOpstoreSku.setStoreType("0");
        }
    }
    
    private int getOpstoreSkuMaxCode(){
        try {
            return this.whOpstoreSkuMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.getOpstoreSkuMaxCode", e);
            return 0;
        }
    }

    private void setOpstoreSkuUpdataDefault(WhOpstoreSku whOpstoreSku) {
        if (null == whOpstoreSku) {
            return;
        }
        whOpstoreSku.setGmtModified(this.getSysDate());
    }

    /**
     * Uses insertSelective with no affected-row check. A null model is skipped quietly.
     */
    private void saveOpstoreSkuModel(WhOpstoreSku whOpstoreSku) throws ApiException {
        if (null == whOpstoreSku) {
            return;
        }
        try{
            whOpstoreSkuMapper.insertSelective(whOpstoreSku);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.saveOpstoreSkuModel.ex", e);
        }  
    }

    /**
     * All rows go in one insertBatch call, and an empty or null list returns without touching the
     * database.
     */
    private void saveOpstoreSkuBatchModel(List<WhOpstoreSku> whOpstoreSkuList) throws ApiException {
        if (null == whOpstoreSkuList || whOpstoreSkuList.isEmpty()) {
            return;
        }
        try{
            whOpstoreSkuMapper.insertBatch(whOpstoreSkuList);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.saveOpstoreSkuBatchModel.ex", e);
        }
    }

    /**
     * Null for a null id, a missing row or a mapper error.
     */
    private WhOpstoreSku getOpstoreSkuModelById(Integer opstoreSkuId) {
        if (null == opstoreSkuId) {
            return null;
        }
        try {
            WhOpstoreSku reobj = whOpstoreSkuMapper.selectByPrimaryKey(opstoreSkuId);
            if (null == reobj) {
                return null;
            }
            return reobj;
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.getOpstoreSkuModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and opstoreSkuCode as built by getOpstoreSkuByCode.
     */
    private WhOpstoreSku getOpstoreSkuModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return whOpstoreSkuMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.getOpstoreSkuModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes one SKU row by its code and requires exactly one affected row.
     */
    private void delOpstoreSkuModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = whOpstoreSkuMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.delOpstoreSkuModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException("wh.WhOpstoreServiceImpl.delOpstoreSkuModelByCode.num");
        }
    }

    /**
     * Requires exactly one deleted row. Otherwise it throws ".num".
     */
    private void deleteOpstoreSkuModel(Integer opstoreSkuId) throws ApiException {
        if (null == opstoreSkuId) {
            return;
        }
        int num = 0;
        try {
            num = whOpstoreSkuMapper.deleteByPrimaryKey(opstoreSkuId);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.deleteOpstoreSkuModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("wh.WhOpstoreServiceImpl.deleteOpstoreSkuModel.num");
        }
    }

    /**
     * Used by updateOpStoreSkuDomainByCode, and throws unless exactly one row changes.
     */
    private void updateOpstoreSkuModel(WhOpstoreSku whOpstoreSku) throws ApiException {
        if (null == whOpstoreSku) {
            return;
        }
        int num = 0;
        try {
            num = whOpstoreSkuMapper.updateByPrimaryKeySelective(whOpstoreSku);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.updateOpstoreSkuModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("wh.WhOpstoreServiceImpl.updateOpstoreSkuModel.num");
        }
    }

    /**
     * Same map layout as the header and goods variants, keyed by opstoreSkuId. A zero update count
     * throws ".null".
     */
    private void updateStateOpstoreSkuModel(Integer opstoreSkuId,Integer dataState,Integer oldDataState,Map<String,Object> paramMap) throws ApiException  {
        if (null == opstoreSkuId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("opstoreSkuId", opstoreSkuId);
        map.put("dataState", dataState);
        map.put("oldDataState",oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = whOpstoreSkuMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.updateStateOpstoreSkuModel.ex", e);
        }
        if (num <= 0 ) {
            throw new ApiException("wh.WhOpstoreServiceImpl.updateStateOpstoreSkuModel.null");
        }
    }

    /**
     * A blank code or null target state is a quiet no-op. Otherwise the mapper must report at
     * least one row.
     */
    private void updateStateOpstoreSkuModelByCode(String tenantCode,String opstoreSkuCode, Integer dataState,Integer oldDataState,Map<String,Object> paramMap) throws ApiException  {
        if (StringUtils.isBlank(opstoreSkuCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("opstoreSkuCode", opstoreSkuCode);
        map.put("dataState", dataState);
        map.put("oldDataState",oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = whOpstoreSkuMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.updateStateOpstoreSkuModelByCode.ex", e);
        }
        if (num <= 0 ) {
            throw new ApiException("wh.WhOpstoreServiceImpl.updateStateOpstoreSkuModelByCode.null");
        }
    }

    /**
     * Callers pass null as the second argument, so a new SKU model is built from the domain each
     * time.
     */
    private WhOpstoreSku makeOpstoreSku(WhOpstoreSkuDomain whOpstoreSkuDomain, WhOpstoreSku whOpstoreSku) {
        if (null == whOpstoreSkuDomain) {
            return null;
        }
        if (null == whOpstoreSku) {
            whOpstoreSku = new WhOpstoreSku();
        }
        try {
                BeanUtils.copyAllPropertys(whOpstoreSku, whOpstoreSkuDomain);
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.makeOpstoreSku", e);
            return null;
        }
        return whOpstoreSku;
    }

    /**
     * Converts a stored SKU row to its response form. A copy failure is logged and gives null.
     */
    private WhOpstoreSkuReDomain makeWhOpstoreSkuReDomain(WhOpstoreSku whOpstoreSku) {
        if (null == whOpstoreSku) {
            return null;
        }
        WhOpstoreSkuReDomain reDomain = new WhOpstoreSkuReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, whOpstoreSku);
            return reDomain;
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.makeWhOpstoreSkuReDomain", e);
            return null;
        }
    }

    /**
     * Queried with tenant, opstore and goods-code filters by the tree builders, and with a goods
     * code and tenant by childFlagNew.
     */
    private List<WhOpstoreSku> queryOpstoreSkuModelPage(Map<String, Object> paramMap) {
        try {
            return whOpstoreSkuMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.queryOpstoreSkuModel", e);
            return null;
        }
    }
    
    /**
     * A failure is logged and counted as 0.
     */
    private int countOpstoreSku(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = whOpstoreSkuMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.countOpstoreSku", e);
        }
        return count;
    }
    
    /**
     * Unlike the header and goods builders, this does not write the generated code back to the
     * domain. The only route to the code is the return value of saveOpstoreSku or
     * saveOpstoreSkuBatch.
     */
    private WhOpstoreSku createWhOpstoreSku(WhOpstoreSkuDomain whOpstoreSkuDomain) {
        String err = this.checkOpstoreSku(whOpstoreSkuDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException("wh.WhOpstoreServiceImpl.saveOpstoreSku.checkOpstoreSku", err);
        }
        WhOpstoreSku whOpstoreSku = this.makeOpstoreSku(whOpstoreSkuDomain, null);
        this.setOpstoreSkuDefault(whOpstoreSku);

        return whOpstoreSku;
    }

    /**
     * Order of work: retire listed old codes, create and insert the header, insert each goods line
     * with its SKUs and post its stock, then record one "add" message for the whole header.
     * Stock-posting messages come first in the returned list and the header message last. The
     * domain must not be null.
     */
    public List<WhChannelsend> saveOpstore(WhOpstoreDomain whOpstoreDomain) throws ApiException {
        // Earlier opstore codes listed comma-separated are moved from state 0 to 1 before the new
        // record is created. A code not in state 0 makes the state update throw, and nothing is
        // created.
        if(StringUtils.isNotBlank(whOpstoreDomain.getOpstoreOldcode())){
            // split(",") drops trailing empty entries, so "A,B," retires A and B only.
            String[] oldCodes = whOpstoreDomain.getOpstoreOldcode().split(",");
            for(String storeCode : oldCodes){
                this.updateStateOpstoreModelByCode(whOpstoreDomain.getTenantCode(),storeCode,1,0,null);
            }
        }
        // The opstoreCode is generated here and written into the domain, before the goods loop
        // reads it.
        WhOpstore whOpstore = this.createWhOpstore(whOpstoreDomain);
        this.saveOpstoreModel(whOpstore);
        // Each goods line is saved and then posted to stock before the next line is read, so a
        // failure midway leaves earlier lines inserted and posted within the caller's transaction.
        List<WhChannelsend> relist=this.saveWhOpstoreGoodsDomainList(whOpstoreDomain);
        if(null==relist)
        {
        	relist=new ArrayList<>();
        }
        // The header message is built after the goods loop, so its JSON carries the opstore and
        // goods codes that were generated and written back.
        List<WhChannelsend> relist1= saveSend(whOpstoreDomain,"add");
        if(ListUtil.isNotEmpty(relist1))
        {
        	relist.addAll(relist1);
        }
        return relist;
    }
    
    /**
     * Follows the same sequence as saveOpstore. The only difference is that goods go through
     * saveWhOpstoreGoodsDomainListForAikang, whose stock posting uses saveStoreGoodsForAikang and
     * does not set goodsNum1 again.
     */
    public List<WhChannelsend> saveOpstoreForAikang(WhOpstoreDomain whOpstoreDomain) throws ApiException {
        if(StringUtils.isNotBlank(whOpstoreDomain.getOpstoreOldcode())){
            String[] oldCodes = whOpstoreDomain.getOpstoreOldcode().split(",");
            for(String storeCode : oldCodes){
                this.updateStateOpstoreModelByCode(whOpstoreDomain.getTenantCode(),storeCode,1,0,null);
            }
        }
        WhOpstore whOpstore = this.createWhOpstore(whOpstoreDomain);
        this.saveOpstoreModel(whOpstore);
        // A throw here for a missing goods list comes after the header insert, as in saveOpstore.
        List<WhChannelsend> relist=this.saveWhOpstoreGoodsDomainListForAikang(whOpstoreDomain);
        if(null==relist)
        {
        	relist=new ArrayList<>();
        }
        List<WhChannelsend> relist1= saveSend(whOpstoreDomain,"add");
        if(ListUtil.isNotEmpty(relist1))
        {
        	relist.addAll(relist1);
        }
        return relist;
    }

    /**
     * Takes a flat SKU list on the header instead of goods lines. It writes no goods rows, retires
     * no old codes, posts no store stock and sends no header message, only one SKU message per
     * distinct skuNo.
     */
    public List<WhChannelsend> saveOpstoreTwo(WhOpstoreDomain whOpstoreDomain) throws ApiException {
        WhOpstore whOpstore = this.createWhOpstore(whOpstoreDomain);
        this.saveOpstoreModel(whOpstore);
        return this.saveWhOpstoreGoodsDomainListTwo(whOpstoreDomain);
    }

    /**
     * Expects the header to have been created already, since each SKU copies its opstoreCode from
     * the header domain.
     */
    private List<WhChannelsend> saveWhOpstoreGoodsDomainListTwo(WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreDomain || ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreSkuDomainList())) {
            // An empty SKU list throws after the header has been saved, so the caller's
            // transaction handling decides whether the header stays.
            this.logger.error("wh.WhOpstoreServiceImpl.saveWhOpstoreGoodsDomainListTwo", "whOpstoreDomain.getWhOpstoreGoodsDomainList()");
            throw new ApiException("wh.WhOpstoreServiceImpl.saveWhOpstoreGoodsDomainListTwo.null");
        }
        List<WhChannelsend> relist = new ArrayList<WhChannelsend>();
        Map<String, WhOpstoreSkuDomain> skuMap = new HashMap<String, WhOpstoreSkuDomain>();
        List<WhChannelsend> list;
        for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreDomain.getWhOpstoreSkuDomainList()) {
            // Rows without a skuNo or quantity are skipped and are neither saved nor sent.
            if (StringUtils.isBlank(whOpstoreSkuDomain.getSkuNo()) || null == whOpstoreSkuDomain.getGoodsNum()) {
                continue;
            }
            // The SKU inherits operator, opstore code, tenant and warehouse from the header.
            // opstoreGoodsCode is left as the caller sent it, because this path has no goods rows.
            whOpstoreSkuDomain.setOperatorCode(whOpstoreDomain.getOperatorCode());
            whOpstoreSkuDomain.setOpstoreCode(whOpstoreDomain.getOpstoreCode());
            whOpstoreSkuDomain.setTenantCode(whOpstoreDomain.getTenantCode());
            whOpstoreSkuDomain.setWarehouseCode(whOpstoreDomain.getWarehouseCode());
            whOpstoreSkuDomain.setWarehouseName(whOpstoreDomain.getWarehouseName());
            // The SKU is saved before the merge check, so a duplicate skuNo still gives two
            // separate rows.
            this.saveOpstoreSku(whOpstoreSkuDomain);
            WhOpstoreSkuDomain skuDomain = skuMap.get(whOpstoreSkuDomain.getSkuNo());
            if (null == skuDomain) {
                skuMap.put(whOpstoreSkuDomain.getSkuNo(), whOpstoreSkuDomain);
                continue;
            }
            // Rows with the same skuNo are merged. The later row keeps its own fields and carries
            // the summed goodsNum, so SKU rows of 2 and 3 of one skuNo send one message with 5.
            // Every row has already been saved separately above.
            whOpstoreSkuDomain.setGoodsNum(whOpstoreSkuDomain.getGoodsNum().add(skuDomain.getGoodsNum()));
            // The merged total is written into the caller's own SKU object. With three rows of 1,
            // 2 and 3 for one skuNo, the map ends holding the third row with 6, built as 1, then
            // 2+1=3, then 3+3=6.
            skuMap.put(whOpstoreSkuDomain.getSkuNo(), whOpstoreSkuDomain);
         
        }
            // One channel message is sent per distinct skuNo after the merge, in HashMap order,
            // not input order.
            for (String key : skuMap.keySet()) {
                // The message carries the merged row's JSON, including the fields of the last row
                // seen for that skuNo.
                WhOpstoreSkuDomain skuDomain = skuMap.get(key);
                 list= saveSend(skuDomain,"add");
                 relist.addAll(list);
            }
         return relist;
    }

	/**
	 * The message's operation code is the opstore code, not the SKU code, so all SKU messages of
	 * one opstore share it.
	 */
	private List<WhChannelsend> saveSend(WhOpstoreSkuDomain whOpstoreSkuDomain,String chanelsendDir) {

        if (null==whOpstoreSkuDomain) {
            return null;
        }
        List<WhChannelsendDomain> atChannelsendDomainList = new ArrayList<WhChannelsendDomain>();
        WhChannelsendDomain atChannelsendDomain= new WhChannelsendDomain();
        atChannelsendDomainList.add(atChannelsendDomain);
        atChannelsendDomain.setChannelsendDir(chanelsendDir);
        // Receivers find the owning opstore through this code, while the SKU itself is only in the
        // JSON text.
        atChannelsendDomain.setChannelsendOpcode(whOpstoreSkuDomain.getOpstoreCode());
        // The type "whOpstoreSkuDomain" tells receivers that the text is a single SKU serialized
        // as JSON.
        atChannelsendDomain.setChannelsendType("whOpstoreSkuDomain");
        atChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(whOpstoreSkuDomain));
        atChannelsendDomain.setTenantCode(whOpstoreSkuDomain.getTenantCode());

        // Returns whatever the channel-send service stores for this single-element batch.
        return whChannelsendService.saveChannelsendBatch(atChannelsendDomainList);
    }

    /**
     * Sends the caller's domain as it stands, so fields written back during saving, such as
     * opstore and goods codes, appear in the JSON.
     */
    private List<WhChannelsend> saveSend(WhOpstoreDomain whOpstoreDomain,String chanelsendDir) {

        if (null==whOpstoreDomain) {
            return null;
        }
        List<WhChannelsendDomain> atChannelsendDomainList = new ArrayList<WhChannelsendDomain>();
        WhChannelsendDomain atChannelsendDomain= new WhChannelsendDomain();
        atChannelsendDomainList.add(atChannelsendDomain);
        atChannelsendDomain.setChannelsendDir(chanelsendDir);
        // The opstore code is the operation code here too, so header and SKU messages for one
        // opstore can be matched by it.
        atChannelsendDomain.setChannelsendOpcode(whOpstoreDomain.getOpstoreCode());
        // The header overloads use the type "whOpstoreDomain", with the full domain serialized as
        // JSON.
        atChannelsendDomain.setChannelsendType("whOpstoreDomain");
        atChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
        atChannelsendDomain.setTenantCode(whOpstoreDomain.getTenantCode());


        return whChannelsendService.saveChannelsendBatch(atChannelsendDomainList);
    }

    /**
     * Builds and saves each goods line in input order, posting its stock right away. Messages from
     * the store service are gathered into one list. The header must already have been created so
     * that its opstoreCode is set.
     */
    private List<WhChannelsend> saveWhOpstoreGoodsDomainList(WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreDomain || ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())) {
            this.logger.error("wh.WhOpstoreServiceImpl.saveWhOpstoreGoodsDomainList", "whOpstoreDomain.getWhOpstoreGoodsDomainList()");
            // An opstore without goods lines throws once the header has already been inserted.
            throw new ApiException("wh.WhOpstoreServiceImpl.saveWhOpstoreGoodsDomainList.null");
        }
        List<WhChannelsend> list;
        List<WhChannelsend> relist = new ArrayList<WhChannelsend>();
        // The caller's goods objects are changed in place, and the later header message serializes
        // these changed values.
        for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreDomain.getWhOpstoreGoodsDomainList()) {
            whOpstoreGoodsDomain.setOperatorCode(whOpstoreDomain.getOperatorCode());
            // This relies on createWhOpstore having run first, because that is where a generated
            // opstoreCode is written back to the header domain.
            whOpstoreGoodsDomain.setOpstoreCode(whOpstoreDomain.getOpstoreCode());
            whOpstoreGoodsDomain.setTenantCode(whOpstoreDomain.getTenantCode());
            // The header warehouse is used only when the goods line has none, while operator,
            // opstore code and tenant are always taken from the header.
            if(StringUtils.isBlank(whOpstoreGoodsDomain.getWarehouseCode())){
                whOpstoreGoodsDomain.setWarehouseCode(whOpstoreDomain.getWarehouseCode());
                whOpstoreGoodsDomain.setWarehouseName(whOpstoreDomain.getWarehouseName());
            }
            if(StringUtils.isBlank(whOpstoreGoodsDomain.getStoreType())){
                whOpstoreGoodsDomain.setStoreType("0");
            }
            // The header is passed along so that a storeGoodsType of "2" on the header can
            // suppress stock posting for this goods line.
            list= saveNum(whOpstoreGoodsDomain,whOpstoreDomain);
            if(ListUtil.isNotEmpty(list))
            {
            	relist.addAll(list);
            }
        }
        return relist;
    }

    /**
     * Matches saveWhOpstoreGoodsDomainList field for field and differs only in calling
     * saveNumForAikang. Its error log and exception keys reuse the plain method's names, so the
     * two paths cannot be told apart in logs.
     */
    private List<WhChannelsend> saveWhOpstoreGoodsDomainListForAikang(WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreDomain || ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())) {
            this.logger.error("wh.WhOpstoreServiceImpl.saveWhOpstoreGoodsDomainList", "whOpstoreDomain.getWhOpstoreGoodsDomainList()");
            throw new ApiException("wh.WhOpstoreServiceImpl.saveWhOpstoreGoodsDomainList.null");
        }
        List<WhChannelsend> list;
        List<WhChannelsend> relist = new ArrayList<WhChannelsend>();
        for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreDomain.getWhOpstoreGoodsDomainList()) {
            whOpstoreGoodsDomain.setOperatorCode(whOpstoreDomain.getOperatorCode());
            whOpstoreGoodsDomain.setOpstoreCode(whOpstoreDomain.getOpstoreCode());
            whOpstoreGoodsDomain.setTenantCode(whOpstoreDomain.getTenantCode());
            if(StringUtils.isBlank(whOpstoreGoodsDomain.getWarehouseCode())){
                whOpstoreGoodsDomain.setWarehouseCode(whOpstoreDomain.getWarehouseCode());
                whOpstoreGoodsDomain.setWarehouseName(whOpstoreDomain.getWarehouseName());
            }
            if(StringUtils.isBlank(whOpstoreGoodsDomain.getStoreType())){
                whOpstoreGoodsDomain.setStoreType("0");
            }
            // The store-type "2" check applies here as well, inside
            // saveWhStoreGoodsDomainForAikang.
            list= saveNumForAikang(whOpstoreGoodsDomain,whOpstoreDomain);
            if(ListUtil.isNotEmpty(list))
            {
            	relist.addAll(list);
            }
        }
        return relist;
    }

    /**
     * The returned messages are concatenated in input order of the headers.
     */
    public List<WhChannelsend> saveOpstoreBatch(List<WhOpstoreDomain> whOpstoreDomainList) throws ApiException {
        if (null == whOpstoreDomainList || whOpstoreDomainList.isEmpty()) {
            // An empty input returns null, not an empty list.
            return null;
        }
        List<WhChannelsend> relist = new ArrayList<WhChannelsend>();
        for (WhOpstoreDomain whOpstoreDomain : whOpstoreDomainList) {
        	// Each opstore is saved in turn, and a throw from one stops the rest of the loop.
        	List<WhChannelsend> list = this.saveOpstore(whOpstoreDomain);
        	 if(ListUtil.isNotEmpty(list))
             {
                 relist.addAll(list);
             }
        }
        return relist;
    }

    /**
     * Same loop as saveOpstoreBatch, calling saveOpstoreForAikang for each header and returning
     * null for an empty input.
     */
    public List<WhChannelsend> saveOpstoreBatchForAikang(List<WhOpstoreDomain> whOpstoreDomainList) throws ApiException {
        if (null == whOpstoreDomainList || whOpstoreDomainList.isEmpty()) {
            return null;
        }
        List<WhChannelsend> relist = new ArrayList<WhChannelsend>();
        for (WhOpstoreDomain whOpstoreDomain : whOpstoreDomainList) {
        	List<WhChannelsend> list = this.saveOpstoreForAikang(whOpstoreDomain);
            if(ListUtil.isNotEmpty(list))
            {
                relist.addAll(list);
            }
        }
        return relist;
    }

    /**
     * Moves any listed old codes and then the record itself with the same state pair, rereads the
     * full tree and records one "audt" message. For example, dataState 2, oldDataState 1 and
     * opstoreOldCodeStr "A,B" move A and B from 1 to 2 before the record by id.
     */
    public List<WhChannelsend> updateOpstoreState(Integer opstoreId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == opstoreId) {
            return null;
        }
        // Each code in opstoreOldCodeStr is updated with a null tenant code, so the match rests on
        // the opstore code and the state values alone.
        if(MapUtil.isNotEmpty(paramMap) && !EmptyUtil.isEmpty(paramMap.get("opstoreOldCodeStr"))){
            // String.valueOf lets the value arrive as any type. A value such as "A, B" yields " B"
            // with its space kept.
            for(String opstoreOldCodeStr :String.valueOf(paramMap.get("opstoreOldCodeStr")).split(",")){
                this.updateStateOpstoreModelByCode(null,opstoreOldCodeStr, dataState,oldDataState, null);
            }
        }
        // The caller's whole paramMap, including the opstoreOldCodeStr key, is merged into the
        // mapper's map for the main record.
        this.updateStateOpstoreModel(opstoreId, dataState,oldDataState, paramMap);

        // Rereading through getOpstore returns the nested goods and SKU lists, so the audit
        // message reflects stored rows after the state change.
        WhOpstoreReDomain whOpstoreReDomain = this.getOpstore(opstoreId);
        if (null == whOpstoreReDomain) {
            this.logger.error("wh.WhOpstoreServiceImpl.updateOpstoreState", opstoreId);
            throw new ApiException("wh.WhOpstoreServiceImpl.updateOpstoreStateByCode","添加入库单失败");
        } 
        // The message type is "audt", and the payload is the reread record with its goods and SKU
        // lists.
        return this.saveSend(whOpstoreReDomain, "audt");
    }

    /**
     * Requires both the tenant and opstore code, and a blank one returns null without error. Old
     * codes are not handled here, unlike updateOpstoreState.
     */
    public List<WhChannelsend> updateOpstoreStateByCode(String tenantCode, String opstoreCode, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(opstoreCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }

        // A zero update count, for example when the record is not in oldDataState, throws before
        // any message is built.
        this.updateStateOpstoreModelByCode(tenantCode,opstoreCode, dataState,oldDataState, paramMap);

        // A null here is reported with the same message key as a failed create.
        WhOpstore whOpstore = this.getOpstoreByCode(tenantCode, opstoreCode);
        if (null == whOpstore) {
            this.logger.error("wh.WhOpstoreServiceImpl.updateOpstoreState", opstoreCode+"="+tenantCode);
            throw new ApiException("wh.WhOpstoreServiceImpl.updateOpstoreStateByCode","添加入库单失败");
        } 
        // The payload is rebuilt from the stored row with goods and SKUs, so the message reflects
        // the database state rather than the caller's map.
        WhOpstoreReDomain whOpstoreReDomain=this.makeAll(whOpstore);
        return this.saveSend(whOpstoreReDomain, "audt");
    }

    /**
     * The caller's map goes to the mapper unchanged, with no validation or timestamp added. A null
     * map is ignored, but an empty one still reaches the mapper.
     */
    public void updateOpstoreByCode(Map<String, Object> whOpstoreMap) {
        if (null == whOpstoreMap) {
            return;
        }
        int num = 0;
        try {
            num = whOpstoreMapper.updateOpstoreByCode(whOpstoreMap);
        } catch (Exception e) {
            // Any positive count passes, and zero rows throws.
            throw new ApiException("wh.WhOpstoreServiceImpl.updateStateStoreGoodsModel.ex", e);
        }
        if (num <= 0 ) {
            throw new ApiException("wh.WhOpstoreServiceImpl.updateStateStoreGoodsModel.null");
        }
    }

	/**
	 * Validates, swaps the old-code states, overwrites the stored header with the request,
	 * replaces all goods and SKU rows, and records one "update" message. The returned list holds
	 * only that header message, because the goods replace path inserts SKUs without posting stock
	 * and so produces no messages.
	 */
	@Override
	public List<WhChannelsend> updateOpstore(WhOpstoreDomain whOpstoreDomain) throws ApiException {
		if (null == whOpstoreDomain) {
			logger.error("wh.WhOpstoreServiceImpl.updateOpstore-whOpstoreDomain", "whOpstoreDomain is null");
			return null;
		}
		// The new comma-separated old codes are read before the stored record is copied over,
		// because makeOpstore below overwrites the stored values with the domain's values.
		String newOpstoreOldcode = whOpstoreDomain.getOpstoreOldcode();
		
		// Validation runs before any state change, so a missing tenant code leaves the old codes
		// untouched.
		String err = this.checkOpstore(whOpstoreDomain);
		if (StringUtils.isNotBlank(err)) {
			throw new ApiException("wh.WhOpstoreServiceImpl.updateOpstore.checkOpstore", err);
		}
		// The domain must carry opstoreId. A null id makes the lookup return null, and the method
		// throws "数据为空".
		WhOpstore oldWhOpstore = this.getOpstoreModelById(whOpstoreDomain.getOpstoreId());
		if(null == oldWhOpstore){
            throw new ApiException("wh.WhOpstoreServiceImpl.updateOpstore.null", "数据为空");
        }
		// The stored old-code list is read before makeOpstore copies the request over this same
		// object, because after the copy it would hold the new list.
		String OldOpstoreOldcode = oldWhOpstore.getOpstoreOldcode();

		// The old record's earlier codes are first set back to state 0 with no expected prior
		// state, and then the codes on the incoming request are set from 0 to 1. When both lists
		// hold the same code, it ends in state 1.
		if(StringUtils.isNotBlank(OldOpstoreOldcode)){
            String[] oldCodes = OldOpstoreOldcode.split(",");
            for(String oldOpstoreCode : oldCodes){
                // The tenant is taken from the request, not from the stored record. For stored
                // "A,B" and new "B,C", A and B are set to 0 here, then B and C move from 0 to 1,
                // ending with A at 0 and B and C at 1.
                this.updateStateOpstoreModelByCode(whOpstoreDomain.getTenantCode(), oldOpstoreCode, 0, null,null);
            }
        }

        // A code in the new list that is not in state 0 throws, after the stored list has already
        // been reset.
        if(StringUtils.isNotBlank(newOpstoreOldcode)){
            String[] newCodes = newOpstoreOldcode.split(",");
            for(String newOpstoreCode : newCodes){
                this.updateStateOpstoreModelByCode(whOpstoreDomain.getTenantCode(), newOpstoreCode, 1, 0,null);
            }
        }

		// The request is copied onto the stored row, so fields the request carries replace stored
		// values, and only gmtModified is refreshed afterwards.
		WhOpstore whOpstore = this.makeOpstore(whOpstoreDomain, oldWhOpstore);
		this.setOpstoreUpdataDefault(whOpstore);
		// This is a selective update of the stored row merged with the request, and exactly one
		// row must change or the method throws.
		this.updateOpstoreModel(whOpstore);
        
        
        // Returns null without deleting anything when the request has no goods list, in which case
        // the stored goods and SKUs stay.
        List<WhChannelsend> relist=this.updateWhOpstoreGoodsDomainList(whOpstoreDomain);
        
        if(null==relist)
        {
        	relist=new ArrayList<>();
        }
        // The message carries the request domain after its goods were rebuilt, so it holds the
        // newly generated goods codes.
        List<WhChannelsend> relist1= saveSend(whOpstoreDomain,"update");
        if(ListUtil.isNotEmpty(relist1))
        {
        	relist.addAll(relist1);
        }
        
		return relist;
	}

    /**
     * Null id and missing row both give null. Otherwise the full goods and SKU tree is built.
     */
    public WhOpstoreReDomain getOpstore(Integer opstoreId) {
        if (null == opstoreId) {
            return null;
        }
        WhOpstore whOpstore = this.getOpstoreModelById(opstoreId);
        if (null == whOpstore) {
            return null;
        }
        return this.makeAll(whOpstore);
    }

    /**
     * Builds the return domain with its goods and, for each goods line, its SKUs. A failed header
     * copy returns null.
     */
    private WhOpstoreReDomain makeAll(WhOpstore whOpstore)
    {
    	if(null==whOpstore)
    	{
    		return null;
    	}
    	// The header copy is made first, and if it fails, no goods queries run.
    	WhOpstoreReDomain whOpstoreReDomain = this.makeWhOpstoreReDomain(whOpstore);
        if (null == whOpstoreReDomain) {
            return null;
        }
        // Goods are selected by tenant and opstore code, the same pair used when they were saved.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", whOpstore.getTenantCode());
        map.put("opstoreCode", whOpstore.getOpstoreCode());
        // Goods are ordered by GOODS_EOCODE.
        map.put("order",true);
        map.put("orderStr","GOODS_EOCODE");
        // A query error yields null, which the list builder turns into a null goods list on the
        // result.
        List<WhOpstoreGoods> whOpstoreGoodsList = this.queryOpstoreGoodsModelPage(map);
        whOpstoreReDomain.setWhOpstoreGoodsReDomainList(this.makeWhOpstoreGoodsReDomainList(whOpstoreGoodsList));
        return  whOpstoreReDomain;
    }
    
    private List<WhOpstoreGoodsReDomain> makeWhOpstoreGoodsReDomainList(List<WhOpstoreGoods> whOpstoreGoodsList) {
        // An empty input returns null rather than an empty list.
        if (ListUtil.isEmpty(whOpstoreGoodsList)) {
            return null;
        }
        WhOpstoreGoodsReDomain whOpstoreGoodsReDomain;
        List<WhOpstoreGoodsReDomain> relist = new ArrayList<WhOpstoreGoodsReDomain>();
        Map<String, Object> map = new HashMap<String, Object>();

        List<WhOpstoreSku> skuList = null;
        // One SKU query runs per goods line, so a header with 5 goods lines costs 1 goods query
        // plus 5 SKU queries.
        for (WhOpstoreGoods whOpstoreGoods : whOpstoreGoodsList) {
            whOpstoreGoodsReDomain = new WhOpstoreGoodsReDomain();
            try {
                // A failed copy is ignored, and the partly filled object is still added.
                BeanUtils.copyAllPropertys(whOpstoreGoodsReDomain, whOpstoreGoods);
            } catch (Exception e) {}
            // One map is reused across the loop, and all three keys are overwritten on each pass,
            // so no filter from a previous goods line is left behind.
            map.put("tenantCode",whOpstoreGoods.getTenantCode());
            map.put("opstoreCode",whOpstoreGoods.getOpstoreCode());
            map.put("opstoreGoodsCode",whOpstoreGoods.getOpstoreGoodsCode());
            // SKUs are filtered by tenant, opstore and goods code, so SKUs saved by
            // saveOpstoreTwo, which carry no matching goods code, do not appear here.
            skuList =this.queryOpstoreSkuModelPage(map);
            whOpstoreGoodsReDomain.setWhOpstoreSkuReDomainList(this.makeWhOpstoreSkuReDomainList(skuList));
            relist.add(whOpstoreGoodsReDomain);
        }
        return relist;
    }
    /**
     * Builds SKU response objects, and an empty input gives null. A failed copy still adds the new
     * object with whatever fields were copied.
     */
    private List<WhOpstoreSkuReDomain> makeWhOpstoreSkuReDomainList(List<WhOpstoreSku> whOpstoreSkuList) {
        if (ListUtil.isEmpty(whOpstoreSkuList)) {
            return null;
        }
        WhOpstoreSkuReDomain whOpstoreSkuReDomain;
        List<WhOpstoreSkuReDomain> relist = new ArrayList<WhOpstoreSkuReDomain>();
        for (WhOpstoreSku whOpstoreSku : whOpstoreSkuList) {
            whOpstoreSkuReDomain = new WhOpstoreSkuReDomain();
            try {
                BeanUtils.copyAllPropertys(whOpstoreSkuReDomain, whOpstoreSku);
            } catch (Exception e) {}
            // The object is added even after a failed copy, so the list length always equals the
            // input length.
            relist.add(whOpstoreSkuReDomain);
        }
        return relist;
    }

    public void deleteOpstore(Integer opstoreId) throws ApiException {
        // Only the header row is deleted. Goods and SKU rows stay.
        if (null == opstoreId) {
            return;
        }
        this.deleteOpstoreModel(opstoreId);
    }

	/**
	 * Runs the list query and the count query with the same map. A failed list query gives a null
	 * list next to a possibly non-zero count.
	 */
	@Override
	public QueryResult<WhOpstore> queryOpstorePage(Map<String, Object> paramMap) {
		List<WhOpstore> list = this.queryOpstoreModelPage(paramMap);
        QueryResult<WhOpstore> qr = new QueryResult<WhOpstore>();
        PageTools pt = new PageTools();
        // The count comes from the same filter, so PageTools reports the total across pages and
        // not the page size.
        pt.setRecordCount(this.countOpstore(paramMap));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
	}

    @Override
    public QueryResult<WhOpstoreReDomain> queryOpstorePages(Map<String, Object> map) {

        int count = this.countOpstore(map);
        List<WhOpstoreReDomain> opstoreList = new ArrayList<WhOpstoreReDomain>();
        // The page query runs only when the count is positive, so an empty result is an empty
        // list, never null.
        if (count > 0) {
            // The count query runs again inside queryOpstorePage, so a page costs two count
            // queries in addition to the list queries.
            opstoreList =  this.queryOpstoreModel(map);
        }
        QueryResult<WhOpstoreReDomain> qr = new QueryResult<WhOpstoreReDomain>();
        PageTools pt = new PageTools();
        pt.setRecordCount(count);
        qr.setPageTools(pt);
        qr.setList(opstoreList);
        return qr;
    }

    private List<WhOpstoreReDomain> queryOpstoreModel(Map<String, Object> map) {
        List<WhOpstore> opstoreList = this.queryOpstorePage(map).getList();
        // For every opstore, this loads its goods and then each goods line's SKUs, so each page
        // costs one query per goods line in addition to the header queries.
        List<WhOpstoreReDomain> reList = childFlagNew(map, opstoreList);
        return reList;
    }

    /**
     * Same pattern as queryOpstoreModelPage but through queryNew. Errors are logged and give null.
     */
    private List<WhOpstore> queryOpstoreModelNewPage(Map<String, Object> paramMap) {
        try {
            return whOpstoreMapper.queryNew(paramMap);
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.queryContractModel", e);
            return null;
        }
    }

    /**
     * Builds the domain form, filling WhOpstoreGoodsDomainList rather than the response goods list
     * that makeAll fills. An empty header list gives null.
     */
    private List<WhOpstoreReDomain> childFlagNew(Map<String, Object> map, List<WhOpstore> opstoreList) {
        if (opstoreList == null || opstoreList.isEmpty()) {
            return null;
        }
        List<WhOpstoreReDomain> whOpstoreReDomainList = new ArrayList<WhOpstoreReDomain>();
        for (WhOpstore whOpstore : opstoreList) {
            // A header whose copy failed gives a null domain here, and the goods setter call on
            // the next lines would throw.
            WhOpstoreReDomain whOpstoreReDomain = this.makeWhOpstoreReDomain(whOpstore);
            Map<String,Object> paramMap = new HashMap<String, Object>();
            paramMap.put("opstoreCode",whOpstore.getOpstoreCode());
            paramMap.put("tenantCode",whOpstore.getTenantCode());
            // Goods are listed through queryOpstoreGoodsPage, which also runs a count query for
            // each opstore.
            whOpstoreReDomain.setWhOpstoreGoodsDomainList(this.queryWhOpstoreGoodsDomainList(paramMap));
            // Goods-level SKU lookups only run when the opstore has goods.
            if(ListUtil.isNotEmpty(whOpstoreReDomain.getWhOpstoreGoodsDomainList())){
                for(WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreReDomain.getWhOpstoreGoodsDomainList()){
                    Map<String, Object> WhOpstoreSkuMap = new HashMap<String, Object>();
                    // Unlike makeAll, the SKU filter here has no opstoreCode, only the goods code
                    // and tenant.
                    WhOpstoreSkuMap.put("opstoreGoodsCode",whOpstoreGoodsDomain.getOpstoreGoodsCode());
                    WhOpstoreSkuMap.put("tenantCode",whOpstoreGoodsDomain.getTenantCode());
                    whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(this.queryWhOpstoreSkuDomainListNew(WhOpstoreSkuMap));
                }
            }
            whOpstoreReDomainList.add(whOpstoreReDomain);
        }
        return whOpstoreReDomainList;
    }

    /**
     * Goods copy failures are logged and the goods line is dropped, unlike the response builders,
     * which keep partly copied objects. An empty query result gives null.
     */
    private List<WhOpstoreGoodsDomain> queryWhOpstoreGoodsDomainList(Map<String, Object> paramMap) {
        List<WhOpstoreGoods> goodsList = this.queryOpstoreGoodsPage(paramMap).getList();
        if(ListUtil.isEmpty(goodsList)){
            return null;
        }
        List<WhOpstoreGoodsDomain> goodsDomainList = new ArrayList<WhOpstoreGoodsDomain>();
        WhOpstoreGoodsDomain whOpstoreGoodsDomain;
        // Any paging keys in paramMap would limit goods too, but childFlagNew passes only
        // opstoreCode and tenantCode.
        for(WhOpstoreGoods opstoreGoods : goodsList){
            whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(whOpstoreGoodsDomain, opstoreGoods);
                goodsDomainList.add(whOpstoreGoodsDomain);
            } catch (Exception e) {
                this.logger.error("wh.WhOpstoreServiceImpl.queryWhOpstoreSkuDomainListNew.foreach.ex", e);
            }
        }
        return goodsDomainList;
    }

    /**
     * A failed SKU copy is logged and that SKU is dropped, and an empty query gives null.
     */
    private List<WhOpstoreSkuDomain> queryWhOpstoreSkuDomainListNew(Map<String, Object> paramMap) {
        List<WhOpstoreSku> skuList = this.queryOpstoreSkuModelPage(paramMap);
        if(ListUtil.isEmpty(skuList)){
            return null;
        }
        List<WhOpstoreSkuDomain> skuDomainList = new ArrayList<WhOpstoreSkuDomain>();
        WhOpstoreSkuDomain skuDomain;
        for(WhOpstoreSku opstoreSku : skuList){
            skuDomain = new WhOpstoreSkuDomain();
            try {
                BeanUtils.copyAllPropertys(skuDomain, opstoreSku);
                skuDomainList.add(skuDomain);
            } catch (Exception e) {
                this.logger.error("wh.WhOpstoreServiceImpl.queryWhOpstoreSkuDomainListNew.foreach.ex", e);
            }
        }
        return skuDomainList;
    }

    /**
     * Count through countNew, and a failure is logged and counted as 0.
     */
    private int countOpstoreNew(Map<String, Object> map) {
        int count = 0;
        try {
            count = whOpstoreMapper.countNew(map);
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpl.countContractNew", e);
        }
        return count;
    }

    /**
     * Both codes are required, and a blank one returns null without querying.
     */
    public WhOpstore getOpstoreByCode(String tenantCode,String opstoreCode) throws ApiException {
        if (StringUtils.isBlank(opstoreCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opstoreCode", opstoreCode);
        return this.getOpstoreModelByCode(map);
    }

    /**
     * Deletes the header row only and requires exactly one match. Its goods and SKU rows stay in
     * place.
     */
    public void deleteOpstoreByCode(String tenantCode,String opstoreCode) throws ApiException {
        if (StringUtils.isBlank(opstoreCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opstoreCode", opstoreCode);
        this.delOpstoreModelByCode(map);
    }

    /**
     * Saves one goods line with its SKUs outside any header save. The opstoreCode comes from the
     * domain as supplied, and no header is checked.
     */
    public List<WhChannelsend> saveOpstoreGoods(WhOpstoreGoodsDomain whOpstoreGoodsDomain) throws ApiException {
        return saveNum(whOpstoreGoodsDomain,null);
    }
    
    private List<WhChannelsend> saveNum(WhOpstoreGoodsDomain whOpstoreGoodsDomain,WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreGoodsDomain) {
            return null;
        }
        // The goods row is created before its SKUs, because createWhOpstoreGoods writes the
        // generated opstoreGoodsCode back to the domain and saveWhOpstoreSkuDomainList copies it
        // onto each SKU.
        WhOpstoreGoods whOpstoreGoods = this.createWhOpstoreGoods(whOpstoreGoodsDomain);
        this.saveOpstoreGoodsModel(whOpstoreGoods);
        // With a null whOpstoreDomain, as in saveOpstoreGoods, the "2" check cannot apply, so
        // stock posting always happens.
        this.saveWhOpstoreSkuDomainList(whOpstoreGoodsDomain);

        return this.saveWhStoreGoodsDomain(whOpstoreDomain,whOpstoreGoodsDomain);
    }

    /**
     * Same order as saveNum: goods row, then SKUs, then stock through the alternative store call.
     */
    private List<WhChannelsend> saveNumForAikang(WhOpstoreGoodsDomain whOpstoreGoodsDomain,WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreGoodsDomain) {
            return null;
        }
        WhOpstoreGoods whOpstoreGoods = this.createWhOpstoreGoods(whOpstoreGoodsDomain);
        this.saveOpstoreGoodsModel(whOpstoreGoods);
        this.saveWhOpstoreSkuDomainList(whOpstoreGoodsDomain);

        return this.saveWhStoreGoodsDomainForAikang(whOpstoreDomain,whOpstoreGoodsDomain);
    }

    /**
     * Sorts and saves a list of goods lines with stock posting. The sort changes the order of the
     * caller's list.
     */
    public List<WhChannelsend> saveOpstoreGoods(List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList) throws ApiException {
        return saveNum(whOpstoreGoodsDomainList,null);
    }
    
    private List<WhChannelsend> saveNum(List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList,WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreGoodsDomainList) {
            return null;
        }
        // The goods are sorted by tenant code and then goods code before saving, so every call
        // touches store rows in the same order.
        sortGoods(whOpstoreGoodsDomainList);
        WhOpstoreGoods whOpstoreGoods;
        // All goods and SKU rows are inserted before any stock posting, unlike the single-line
        // saveNum, which posts after each line.
        for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList) {
            whOpstoreGoods = this.createWhOpstoreGoods(whOpstoreGoodsDomain);
            this.saveOpstoreGoodsModel(whOpstoreGoods);
            this.saveWhOpstoreSkuDomainList(whOpstoreGoodsDomain);
        }
        
        // A null header means the "2" check is skipped, so the whole list is posted.
        return this.saveWhStoreGoodsDomain(whOpstoreDomain,whOpstoreGoodsDomainList);

    }

    /**
     * Posts each goods line with its SKUs to store stock, one store service call per goods line.
     * Messages from those calls are gathered in sorted goods order.
     */
    private List<WhChannelsend> saveWhStoreGoodsDomain(WhOpstoreDomain whOpstoreDomain,List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList) {
        if (ListUtil.isEmpty(whOpstoreGoodsDomainList)) {
            return null;
        }
        // When the store goods type is "2", the opstore rows are still written but no stock
        // posting is made.
        if(null!=whOpstoreDomain&&"2".equals(whOpstoreDomain.getStoreGoodsType())){//2不入账
            return null;
        }
        // Sorted again here because this method is its own entry point for stock posting.
        sortGoods(whOpstoreGoodsDomainList);
        List<WhChannelsend> channelsendList = new ArrayList<WhChannelsend>();
        WhStoreGoodsDomain whStoreGoodsDomain;
        // A goods copy failure is ignored, and the line is still posted with whatever fields were
        // copied.
        for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList) {
            whStoreGoodsDomain = new WhStoreGoodsDomain();
            try {
            	 BeanUtils.copyAllPropertys(whStoreGoodsDomain, whOpstoreGoodsDomain);
            } catch (Exception e) {}
            // A goods line without SKUs is posted with no SKU list set. A SKU whose copy fails is
            // left out of the list.
            if (ListUtil.isNotEmpty(whOpstoreGoodsDomain.getWhOpstoreSkuDomainList())) {
                List<WhStoreSkuDomain> whStoreSkuDomainList = new ArrayList<WhStoreSkuDomain>();
                WhStoreSkuDomain whStoreSkuDomain;
                for(WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreGoodsDomain.getWhOpstoreSkuDomainList()){
                    whStoreSkuDomain = new WhStoreSkuDomain();
                    try {
                        BeanUtils.copyAllPropertys(whStoreSkuDomain, whOpstoreSkuDomain);
                        whStoreSkuDomainList.add(whStoreSkuDomain);
                    } catch (Exception e) {}
                }
                whStoreGoodsDomain.setWhStoreSkuDomainList(whStoreSkuDomainList);
            }
            // Messages returned by the store service are appended only when non-empty.
            List<WhChannelsend> list=whStoreGoodsService.saveStoreGoods(whStoreGoodsDomain);
            if(ListUtil.isNotEmpty(list))
            {
            	channelsendList.addAll(list);
            }
        }
		return channelsendList;
    }

    //按租户编码、货品编码排序
    private void sortGoods(List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList) {
        if (ListUtil.isEmpty(whOpstoreGoodsDomainList)) {
            return;
        }
        // Blank tenant codes sort as an empty string and come first. A null goods code sorts as
        // empty, but a blank, non-null one is compared as it stands.
        Collections.sort(whOpstoreGoodsDomainList, new Comparator<WhOpstoreGoodsDomain>() {
            @Override
            public int compare(WhOpstoreGoodsDomain first, WhOpstoreGoodsDomain second) {

                // Collections.sort is stable, so lines with equal keys keep their input order. For
                // tenants "t1", "t1" and blank, with goods codes "g2", "g1" and null, the order
                // becomes (blank, null), ("t1", "g1"), ("t1", "g2").
                String x1 = first.getTenantCode();
                String x2 = second.getTenantCode();
                if (StringUtils.isBlank(x1)) {
                    x1 = "";
                }
                if (StringUtils.isBlank(x2)) {
                    x2 = "";
                }

                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }

                String g1 = first.getGoodsCode();
                String g2 = second.getGoodsCode();
                if (null == g1) {
                    g1 = "";
                }
                if (null == g2) {
                    g2 = "";
                }
                return g1.compareTo(g2);
            }
        });
    }

    /**
     * Posts one goods line unless the header's storeGoodsType is "2". A null header means it is
     * posted.
     */
    private List<WhChannelsend> saveWhStoreGoodsDomain(WhOpstoreDomain whOpstoreDomain,WhOpstoreGoodsDomain whOpstoreGoodsDomain) {
        if (null == whOpstoreGoodsDomain) {
            return null;
        }
        if(null!=whOpstoreDomain&&"2".equals(whOpstoreDomain.getStoreGoodsType())){//2不入账
            return null;
        }
        // A copy failure is ignored, and the goods line is still posted.
        WhStoreGoodsDomain whStoreGoodsDomain = new WhStoreGoodsDomain();
        try {
            BeanUtils.copyAllPropertys(whStoreGoodsDomain, whOpstoreGoodsDomain);
        } catch (Exception e) {}
        if (ListUtil.isNotEmpty(whOpstoreGoodsDomain.getWhOpstoreSkuDomainList())) {
            List<WhStoreSkuDomain> whStoreSkuDomainList = new ArrayList<WhStoreSkuDomain>();
            WhStoreSkuDomain whStoreSkuDomain;
            for(WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreGoodsDomain.getWhOpstoreSkuDomainList()){
                whStoreSkuDomain = new WhStoreSkuDomain();
                try {
                    BeanUtils.copyAllPropertys(whStoreSkuDomain, whOpstoreSkuDomain);
                    // The goodsNum1 value is set again explicitly after the bulk copy and logged.
                    logger.info("wh.WhOpstoreServiceImpl.saveWhStoreGoodsDomain.goodsNum1",whOpstoreSkuDomain.getGoodsNum1());
                    whStoreSkuDomain.setGoodsNum1(whOpstoreSkuDomain.getGoodsNum1());
                    whStoreSkuDomainList.add(whStoreSkuDomain);
                } catch (Exception e) {}
            }
            whStoreGoodsDomain.setWhStoreSkuDomainList(whStoreSkuDomainList);
        }
        // The result goes straight back to saveNum and then into the caller's message list.
        return whStoreGoodsService.saveStoreGoods(whStoreGoodsDomain);
    }

    /**
     * Used by the alternative save path, with the same null and "2" checks as
     * saveWhStoreGoodsDomain.
     */
    private List<WhChannelsend> saveWhStoreGoodsDomainForAikang(WhOpstoreDomain whOpstoreDomain,WhOpstoreGoodsDomain whOpstoreGoodsDomain) {
        if (null == whOpstoreGoodsDomain) {
            return null;
        }
        if(null!=whOpstoreDomain&&"2".equals(whOpstoreDomain.getStoreGoodsType())){//2不入账
            return null;
        }
        WhStoreGoodsDomain whStoreGoodsDomain = new WhStoreGoodsDomain();
        try {
            BeanUtils.copyAllPropertys(whStoreGoodsDomain, whOpstoreGoodsDomain);
        } catch (Exception e) {}
        if (ListUtil.isNotEmpty(whOpstoreGoodsDomain.getWhOpstoreSkuDomainList())) {
            List<WhStoreSkuDomain> whStoreSkuDomainList = new ArrayList<WhStoreSkuDomain>();
            WhStoreSkuDomain whStoreSkuDomain;
            for(WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreGoodsDomain.getWhOpstoreSkuDomainList()){
                whStoreSkuDomain = new WhStoreSkuDomain();
                try {
                    BeanUtils.copyAllPropertys(whStoreSkuDomain, whOpstoreSkuDomain);
                    whStoreSkuDomainList.add(whStoreSkuDomain);
                } catch (Exception e) {}
            }
            whStoreGoodsDomain.setWhStoreSkuDomainList(whStoreSkuDomainList);

        }
       // Same as saveWhStoreGoodsDomain, except that goodsNum1 is not set again and the Aikang
       // store call is used.
       return whStoreGoodsService.saveStoreGoodsForAikang(whStoreGoodsDomain);
    }

    /**
     * Fills each SKU from its goods line and inserts it. Must run after the goods row is created,
     * so that opstoreGoodsCode is already written back.
     */
    private void saveWhOpstoreSkuDomainList(WhOpstoreGoodsDomain whOpstoreGoodsDomain) {
        
    	logger.info("wh.WhOpstoreServiceImpl.saveWhOpstoreSkuDomainList-----"+JsonUtil.buildNonDefaultBinder().toJson(whOpstoreGoodsDomain));
        // A goods line without SKUs is accepted, and only the goods row is stored.
        if (null == whOpstoreGoodsDomain || ListUtil.isEmpty(whOpstoreGoodsDomain.getWhOpstoreSkuDomainList())) {
            return;
        }
        for(WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreGoodsDomain.getWhOpstoreSkuDomainList()){
            // Each SKU inherits operator, opstore, tenant, goods code and warehouse from its goods
            // line, overwriting whatever the SKU carried.
            whOpstoreSkuDomain.setOperatorCode(whOpstoreGoodsDomain.getOperatorCode());
            whOpstoreSkuDomain.setOpstoreCode(whOpstoreGoodsDomain.getOpstoreCode());
            whOpstoreSkuDomain.setTenantCode(whOpstoreGoodsDomain.getTenantCode());
            whOpstoreSkuDomain.setOpstoreGoodsCode(whOpstoreGoodsDomain.getOpstoreGoodsCode());
            whOpstoreSkuDomain.setWarehouseCode(whOpstoreGoodsDomain.getWarehouseCode());
            whOpstoreSkuDomain.setWarehouseName(whOpstoreGoodsDomain.getWarehouseName());
            logger.info("wh.WhOpstoreServiceImpl.saveWhOpstoreSkuDomainList"+JsonUtil.buildNonDefaultBinder().toJson(whOpstoreSkuDomain));
            // Each SKU is inserted separately and gets its own generated code. The code is not
            // written back to the SKU domain.
            this.saveOpstoreSku(whOpstoreSkuDomain);
        }
    }
     /**
      * Copies goods identity, category, brand, member and channel fields from a goods line onto a
      * SKU. A null on either side is a no-op.
      */
     private void makeSKu(WhOpstoreGoodsDomain rsResourceGoods,WhOpstoreSkuDomain sku)
    {
        // Tenant and goods code are overwritten along with the descriptive fields, so the SKU ends
        // up owned by the goods line's tenant.
        if(null!=rsResourceGoods&&null!=sku)
        {
            sku.setGoodsNo(rsResourceGoods.getGoodsNo());
            sku.setGoodsName(rsResourceGoods.getGoodsName());
            sku.setPntreeCode(rsResourceGoods.getPntreeCode());
            sku.setPntreeName(rsResourceGoods.getPntreeName());
            sku.setBrandCode(rsResourceGoods.getBrandCode());
            sku.setBrandName(rsResourceGoods.getBrandName());
            sku.setGoodsCode(rsResourceGoods.getGoodsCode());
            sku.setTenantCode(rsResourceGoods.getTenantCode());
            sku.setSpuCode(rsResourceGoods.getSpuCode());
            sku.setMemberCcode(rsResourceGoods.getMemberCcode());
            sku.setMemberCname(rsResourceGoods.getMemberCname());
            sku.setMemberCode(rsResourceGoods.getMemberCode());
            sku.setMemberName(rsResourceGoods.getMemberName());
            sku.setChannelCode(rsResourceGoods.getChannelCode());
            sku.setChannelName(rsResourceGoods.getChannelName());
            // Unit, minimum number and single weight are taken from the goods line only when the
            // SKU lacks them, while the other fields are always overwritten.
            if(StringUtils.isBlank(sku.getPartsnameNumunit()))
            {
            	sku.setPartsnameNumunit(rsResourceGoods.getPartsnameNumunit());
            }
            if(StringUtils.isBlank(sku.getPartsnameWeightunit()))
            {
            	sku.setPartsnameWeightunit(rsResourceGoods.getPartsnameWeightunit());
            }
            if(null==sku.getGoodsMinnum())
            {
            	sku.setGoodsMinnum(rsResourceGoods.getGoodsMinnum());
            }
            if(null==sku.getGoodsOneweight())
            {
            	sku.setGoodsOneweight(rsResourceGoods.getGoodsOneweight());
            }
			sku.setGoodsEocode(rsResourceGoods.getGoodsEocode());
			sku.setClasstreeCode(rsResourceGoods.getClasstreeCode());
			sku.setClasstreeName(rsResourceGoods.getClasstreeName());
        }
     }

    /**
     * An empty or null list returns null. Otherwise saving goes through the list saveNum with no
     * header, so stock is posted for every line.
     */
    public List<WhChannelsend> saveOpstoreGoodsBatch(List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList) throws ApiException {
        if (null == whOpstoreGoodsDomainList || whOpstoreGoodsDomainList.isEmpty()) {
            return null;
        }
        return this.saveOpstoreGoods(whOpstoreGoodsDomainList);
    }

    /**
     * A null opstoreGoodsId returns at once, and a null dataState is turned away quietly by the
     * helper.
     */
    public void updateOpstoreGoodsState(Integer opstoreGoodsId, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (null == opstoreGoodsId) {
            return;
        }
        this.updateStateOpstoreGoodsModel(opstoreGoodsId, dataState,oldDataState, paramMap);
    }

    /**
     * Requires both codes, and blank values return without error.
     */
    public void updateOpstoreGoodsStateByCode(String tenantCode,String opstoreGoodsCode, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(opstoreGoodsCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateOpstoreGoodsModelByCode(tenantCode,opstoreGoodsCode, dataState,oldDataState, paramMap);
    }

    /**
     * Inserts a new goods row and its SKUs without posting stock. The returned list is empty when
     * SKUs exist, because each SKU insert returns null, and it is null when there are none.
     */
    public List<WhChannelsend> updateOpstoreGoods(WhOpstoreGoodsDomain whOpstoreGoodsDomain) throws ApiException {
        String err = this.checkOpstoreGoods(whOpstoreGoodsDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException("wh.WhOpstoreServiceImpl.updateOpstoreGoods.checkOpstoreGoods", err);
        }

        // This inserts rather than updates, which is why the goods rows were deleted first in
        // updateWhOpstoreGoodsDomainList.
        WhOpstoreGoods whOpstoreGoods = this.makeOpstoreGoods(whOpstoreGoodsDomain, null);
        // Defaults run after the copy, so a goods row without a code gets a freshly generated one.
        this.setOpstoreGoodsDefault(whOpstoreGoods);
        this.saveOpstoreGoodsModel(whOpstoreGoods);

        whOpstoreGoodsDomain.setOpstoreGoodsCode(whOpstoreGoods.getOpstoreGoodsCode());

        // The new opstoreGoodsCode is written back to the domain before the SKUs are saved, so
        // that each SKU row links to the newly inserted goods row.
        return this.updateWhOpstoreSkuDomainList(whOpstoreGoodsDomain);
    }

    /**
     * Replaces all goods and SKU rows of the request's opstore. Returns null without deleting when
     * the request has no goods lines.
     */
    private List<WhChannelsend> updateWhOpstoreGoodsDomainList(WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreDomain || ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())) {
            return null;
        }
        List<WhChannelsend> relist = new ArrayList<WhChannelsend>();
        // All goods rows of the opstore are deleted and then rebuilt from the request. The delete
        // throws when no row matched, so an opstore with no stored goods cannot be updated this
        // way.
        this.deleteOpstoreGoodsByOpstoreCode(whOpstoreDomain.getTenantCode(),whOpstoreDomain.getOpstoreCode());
        // The opstore code is passed in the opstoreGoodsCode position, and the callee stores it
        // under the key "opstoreCode", so SKU rows are removed by opstore code.
        this.deleteOpstoreSkuByGoodsCode(whOpstoreDomain.getTenantCode(),whOpstoreDomain.getOpstoreCode());
        // The request's goods lines are given the header's opstore code, operator and tenant
        // before their rows are inserted.
        for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreDomain.getWhOpstoreGoodsDomainList()) {
            whOpstoreGoodsDomain.setOpstoreCode(whOpstoreDomain.getOpstoreCode());
            whOpstoreGoodsDomain.setOperatorCode(whOpstoreDomain.getOperatorCode());
            whOpstoreGoodsDomain.setTenantCode(whOpstoreDomain.getTenantCode());
            if(StringUtils.isBlank(whOpstoreGoodsDomain.getWarehouseCode())){
                whOpstoreGoodsDomain.setWarehouseCode(whOpstoreDomain.getWarehouseCode());
                whOpstoreGoodsDomain.setWarehouseName(whOpstoreDomain.getWarehouseName());
            }
            // Goods rows are re-inserted with fresh codes through updateOpstoreGoods, so codes
            // from before the update are not kept.
            List<WhChannelsend> list= this.updateOpstoreGoods(whOpstoreGoodsDomain);
            if(ListUtil.isNotEmpty(list))
            {
            	relist.addAll(list);
            }
        }
        return relist;
    }
    
    /**
     * Blank parameters are logged and return without throwing. In the update path this skips the
     * delete step, and the goods are still re-inserted.
     */
    public void deleteOpstoreGoodsByOpstoreCode(String tenantCode,String opstoreCode) throws ApiException {
        if (StringUtils.isBlank(opstoreCode) || (StringUtils.isBlank(tenantCode))) {
            this.logger.error("wh.WhOpstoreServiceImpl.deleteOpstoreGoodsByOpstoreCode", "param is null");
            return;
        }
        Map<String,Object> map = new  HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("opstoreCode",opstoreCode);
        this.delOpstoreGoodsModelByOpstoreCode(map);
    }
    
    /**
     * The map keys are tenantCode and opstoreCode, so all goods rows of one opstore are removed in
     * a single call.
     */
    private void delOpstoreGoodsModelByOpstoreCode(Map<String, Object> paramMap){
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = whOpstoreGoodsMapper.delByOpstoreCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.delOpstoreGoodsModelByCode.ex", e);
        }
        // Deletes that affect many rows accept any count other than zero. Zero rows throws.
        if (num == 0) {
            throw new ApiException("wh.WhOpstoreServiceImpl.delOpstoreGoodsModelByCode.num");
        }
    }
    
    /**
     * Each SKU gets only the opstore and goods code from its goods line. Tenant, operator and
     * warehouse stay as sent, so a SKU without its own tenant code fails validation.
     */
    private List<WhChannelsend> updateWhOpstoreSkuDomainList(WhOpstoreGoodsDomain whOpstoreGoodsDomain) {
        if (null == whOpstoreGoodsDomain || ListUtil.isEmpty(whOpstoreGoodsDomain.getWhOpstoreSkuDomainList())) {
            return null;
        }
        List<WhChannelsend> relist = new ArrayList<WhChannelsend>();
        for(WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreGoodsDomain.getWhOpstoreSkuDomainList()){

            // Set here because the goods row was just re-inserted with a new code, and the SKU
            // must point at it.
            whOpstoreSkuDomain.setOpstoreCode(whOpstoreGoodsDomain.getOpstoreCode());
            whOpstoreSkuDomain.setOpstoreGoodsCode(whOpstoreGoodsDomain.getOpstoreGoodsCode());
            List<WhChannelsend> list= this.updateOpstoreSku(whOpstoreSkuDomain);
            if(ListUtil.isNotEmpty(list))
            {
            	relist.addAll(list);
            }
        }
		return relist;
    }
    
    /**
     * Blank parameters return without error or logging.
     */
    public void deleteOpstoreSkuByGoodsCode(String tenantCode,String opstoreGoodsCode)  throws ApiException {
        if (StringUtils.isBlank(opstoreGoodsCode) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        Map<String,Object> map = new  HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        // The value is stored under "opstoreCode", so delByGoodsCode matches on the opstore code
        // given here.
        map.put("opstoreCode",opstoreGoodsCode);
        this.delOpstoreSkuModelByGoodsCode(map);
    }
    
    /**
     * Only a negative count throws, so zero deleted rows passes, unlike the goods delete. An
     * opstore with goods but no SKUs can therefore be updated.
     */
    private void delOpstoreSkuModelByGoodsCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = whOpstoreSkuMapper.delByGoodsCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("wh.WhOpstoreServiceImpl.delOpstoreSkuModelByCode.ex", e);
        }
        // Zero is accepted here, so a stored opstore without SKUs still passes this step.
        if (num < 0) {
            throw new ApiException("wh.WhOpstoreServiceImpl.delOpstoreSkuModelByCode.num");
        }
    }

    /**
     * Returns the stored goods row or null, with no SKU lookup.
     */
    public WhOpstoreGoods getOpstoreGoods(Integer opstoreGoodsId) {
        if (null == opstoreGoodsId) {
            return null;
        }
        return this.getOpstoreGoodsModelById(opstoreGoodsId);
    }

    public void deleteOpstoreGoods(Integer opstoreGoodsId) throws ApiException {
        // Only the goods row is deleted, and its SKU rows are left in place.
        if (null == opstoreGoodsId) {
            return;
        }
        this.deleteOpstoreGoodsModel(opstoreGoodsId);
    }

    /**
     * Runs the list and count queries with the same map, and childFlagNew reuses this for its
     * goods lists.
     */
    public QueryResult<WhOpstoreGoods> queryOpstoreGoodsPage(Map<String, Object> paramMap) {
        List<WhOpstoreGoods> list = this.queryOpstoreGoodsModelPage(paramMap);
        QueryResult<WhOpstoreGoods> qr = new QueryResult<WhOpstoreGoods>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countOpstoreGoods(paramMap));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    /**
     * Both codes are required, and the lookup keys are tenantCode and opstoreGoodsCode.
     */
    public WhOpstoreGoods getOpstoreGoodsByCode(String tenantCode, String opstoreGoodsCode) throws ApiException {
        if (StringUtils.isBlank(opstoreGoodsCode) || (StringUtils.isBlank(tenantCode))) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opstoreGoodsCode", opstoreGoodsCode);
        return this.getOpstoreGoodsModelByCode(map);
    }

    /**
     * Deletes one goods row by code and requires exactly one match. Its SKUs are not touched.
     */
    public void deleteOpstoreGoodsByCode(String tenantCode, String opstoreGoodsCode) throws ApiException {
        if (StringUtils.isBlank(opstoreGoodsCode) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("opstoreGoodsCode", opstoreGoodsCode);
       
        this.delOpstoreGoodsModelByCode(map);
    }

    /**
     * Validation failures throw before any insert. The stock posting is not touched here.
     */
    public String saveOpstoreSku(WhOpstoreSkuDomain whOpstoreSkuDomain) throws ApiException {
        WhOpstoreSku whOpstoreSku = this.createWhOpstoreSku(whOpstoreSkuDomain);
        this.saveOpstoreSkuModel(whOpstoreSku);
        // The generated code is returned so that the caller can refer to the new row.
        return whOpstoreSku.getOpstoreSkuCode();
    }

    /**
     * Builds every row before inserting, so codes are generated even for a batch that later fails
     * its insert.
     */
    public String saveOpstoreSkuBatch(List<WhOpstoreSkuDomain> whOpstoreSkuDomainList) throws ApiException {
        if (null == whOpstoreSkuDomainList || whOpstoreSkuDomainList.isEmpty()) {
            return null;
        }
        List<WhOpstoreSku> whOpstoreSkuList = new ArrayList<WhOpstoreSku>();
        WhOpstoreSku whOpstoreSku;
        String code = "";
        for (WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreSkuDomainList) {
            whOpstoreSku = this.createWhOpstoreSku(whOpstoreSkuDomain);
            code =  whOpstoreSku.getOpstoreSkuCode();
            whOpstoreSkuList.add(whOpstoreSku);
        }
        // All rows are built first and then inserted in one batch. A validation failure on any row
        // stops the batch before the insert, and only the last generated code is returned.
        this.saveOpstoreSkuBatchModel(whOpstoreSkuList);
        return code;
    }

    /**
     * A null id returns at once, and a null dataState is skipped by the helper.
     */
    public void updateOpstoreSkuState(Integer opstoreSkuId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == opstoreSkuId) {
            return;
        }
        this.updateStateOpstoreSkuModel(opstoreSkuId, dataState,oldDataState, paramMap);
    }

    /**
     * Requires both codes. The state change must affect at least one row.
     */
    public void updateOpstoreSkuStateByCode(String tenantCode,String opstoreSkuCode, Integer dataState,Integer oldDataState,Map<String, Object> paramMap)  throws ApiException {
        if (StringUtils.isBlank(opstoreSkuCode) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        this.updateStateOpstoreSkuModelByCode(tenantCode,opstoreSkuCode, dataState,oldDataState, paramMap);
    }

    /**
     * Despite its role in the update path, this inserts a new SKU row with fresh defaults and no
     * stock effect.
     */
    public List<WhChannelsend> updateOpstoreSku(WhOpstoreSkuDomain whOpstoreSkuDomain) throws ApiException {
        String err = this.checkOpstoreSku(whOpstoreSkuDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException("wh.WhOpstoreServiceImpl.updateOpstoreSku.checkOpstoreSku", err);
        }

        // Null as the second argument means a new model built only from the domain.
        WhOpstoreSku whOpstoreSku = this.makeOpstoreSku(whOpstoreSkuDomain, null);
        this.setOpstoreSkuDefault(whOpstoreSku);
        this.saveOpstoreSkuModel(whOpstoreSku);

        // The SKU row is only inserted, and no channel messages come back from it.
        return null;
    }
    
    /**
     * Wraps one SKU as a one-element stock-number list and returns the messages produced by
     * updateStoreSkuNum. A null SKU gives null.
     */
    private List<WhChannelsend> updateSku(WhOpstoreSkuDomain whOpstoreSkuDomain){

        if(null == whOpstoreSkuDomain){
            return null;
        }
        List<WhStoreSkuNumBean> whStoreSkuNumBeanList = new ArrayList<WhStoreSkuNumBean>();
        WhStoreSkuNumBean whStoreSkuNumBean = new WhStoreSkuNumBean();
        try {
            BeanUtils.copyAllPropertys(whStoreSkuNumBean, whOpstoreSkuDomain);
        } catch (Exception e) {}
        // Tenant, codes, quantity and member fields are set again after the copy, so they hold
        // even when the bulk copy throws partway.
        whStoreSkuNumBean.setTenantCode(whOpstoreSkuDomain.getTenantCode());
        whStoreSkuNumBean.setGoodsEocode(whOpstoreSkuDomain.getGoodsEocode());
        whStoreSkuNumBean.setSkuEocode(whOpstoreSkuDomain.getSkuEocode());
        whStoreSkuNumBean.setGoodsNum(whOpstoreSkuDomain.getGoodsNum());
        whStoreSkuNumBean.setMemberCode(whOpstoreSkuDomain.getMemberCode());
        whStoreSkuNumBean.setMemberCcode(whOpstoreSkuDomain.getMemberCcode());
        whStoreSkuNumBeanList.add(whStoreSkuNumBean);
        // The list always has exactly one bean, so the store service adjusts a single SKU per
        // call.
        return this.whStoreGoodsService.updateStoreSkuNum(whStoreSkuNumBeanList);
    }

    /**
     * Returns the stored SKU row, or null for a null id, a missing row or an error.
     */
    public WhOpstoreSku getOpstoreSku(Integer opstoreSkuId) {
        if (null == opstoreSkuId) {
            return null;
        }
        return this.getOpstoreSkuModelById(opstoreSkuId);
    }

    /**
     * Deletes one SKU row by key and requires exactly one match.
     */
    public void deleteOpstoreSku(Integer opstoreSkuId) throws ApiException {
        if (null == opstoreSkuId) {
            return;
        }
        this.deleteOpstoreSkuModel(opstoreSkuId);
    }

    /**
     * Same list-plus-count shape as the other page queries, with both using the same map.
     */
    public QueryResult<WhOpstoreSku> queryOpstoreSkuPage(Map<String, Object> paramMap) {
        List<WhOpstoreSku> list = this.queryOpstoreSkuModelPage(paramMap);
        QueryResult<WhOpstoreSku> qr = new QueryResult<WhOpstoreSku>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countOpstoreSku(paramMap));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    /**
     * Both codes are required, and the lookup keys are tenantCode and opstoreSkuCode.
     */
    public WhOpstoreSku getOpstoreSkuByCode(String tenantCode,String opstoreSkuCode) throws ApiException {
        if (StringUtils.isBlank(opstoreSkuCode) || (StringUtils.isBlank(tenantCode))) {
            return null;
        }
        Map<String, Object> map = new  HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("opstoreSkuCode", opstoreSkuCode);
        return this.getOpstoreSkuModelByCode(map);
    }

    /**
     * Deletes one SKU row by code and requires exactly one match.
     */
    public void deleteOpstoreSkuByCode(String tenantCode,String opstoreSkuCode) throws ApiException {
        if (StringUtils.isBlank(opstoreSkuCode) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("opstoreSkuCode", opstoreSkuCode);
        this.delOpstoreSkuModelByCode(map);
    }
    
    /**
     * For each goods line, reads resource SKUs by the first SKU's skuNo and the warehouse's user
     * rows. It recalculates quantities for SKUs whose channel matches, writes them back, then
     * issues sold-out and shelve calls. Four or five remote calls are made per goods line, in that
     * order.
     */
    public void makeSkuNum(WhOpstoreDomain whOpstoreDomain,List<WhChannelsend> relist){
        // Each goods line must carry at least one SKU, because only the first SKU's skuNo is used
        // to look up the resource SKUs.
        for (WhOpstoreGoodsDomain whOpstoreDo : whOpstoreDomain.getWhOpstoreGoodsDomainList()) {
            // A new request map per goods line, so no filter leaks between lines.
            Map<String, Object> sendMap = new HashMap<String, Object>();
            // Only the first SKU's skuNo is used. A goods line with several SKUs is looked up
            // through that one alone.
            sendMap.put("skuNo", whOpstoreDo.getWhOpstoreSkuDomainList().get(0).getSkuNo());
            sendMap.put("tenantCode", whOpstoreDomain.getTenantCode());
            Map<String, Object> invokeQueryMap = new HashMap<String, Object>();
            invokeQueryMap.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
            // A blank reply leaves rsSkuList empty. Nothing then matches, but the update and both
            // batch calls still run with empty lists.
            String skuList = this.internalInvoke("rs.sku.querySkuPage", invokeQueryMap);
            List<RsSkuDomain> rsSkuList = new ArrayList<RsSkuDomain>();
            if (StringUtils.isNotBlank(skuList)) {
                SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(skuList, SupQueryResult.class);
                rsSkuList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsSkuDomain.class);
                if (ListUtil.isEmpty(rsSkuList)) {
                    this.logger.error("wh.WhOpstoreServiceImpl.makeSkuNum", "rsSkuList is null");
                    // An empty SKU or user-warehouse result ends the whole method, so later goods
                    // lines in the same order are not processed.
                    return;
                }
            }

            sendMap.clear();
            invokeQueryMap.clear();
            sendMap.put("warehouseCode",whOpstoreDomain.getWarehouseCode());
            sendMap.put("tenantCode",whOpstoreDomain.getTenantCode());
            invokeQueryMap.put("map",JsonUtil.buildNonNullBinder().toJson(sendMap));
            // Looked up per goods line, although the warehouse and tenant come from the header and
            // so repeat for each line.
            String wareList = this.internalInvoke("wh.WhUserwh.queryUserwhPage", invokeQueryMap);
            List<WhUserwh> userwhList = new ArrayList<WhUserwh>();
            if (StringUtils.isNotBlank(wareList)) {
                SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(wareList, SupQueryResult.class);
                userwhList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), WhUserwh.class);
                if (ListUtil.isEmpty(userwhList)) {
                    this.logger.error("wh.WhOpstoreServiceImpl.makeSkuNum", "userwhList is null");
                    return;
                }
            }

            List<RsSkuDomain> list = new ArrayList<RsSkuDomain>();
            List<Integer> idList = new ArrayList<Integer>();
            // Each user-warehouse row selects at most one SKU. Warehouses whose channel matches no
            // SKU add nothing.
            for (WhUserwh userwh : userwhList) {
                for (RsSkuDomain skuDomain : rsSkuList) {
                    if (StringUtils.isNotBlank(skuDomain.getChannelCode()) && skuDomain.getChannelCode().equals(userwh.getChannelCode())) {
                        // Remaining stock is goodsNum minus goodsSupplynum; the new supply number
                        // is the inbound quantity minus that remainder, and goodsNum is then
                        // replaced by the inbound quantity. For example, goodsNum 10,
                        // goodsSupplynum 4 and inbound 15 give a remainder of 6 and a new
                        // supplynum of 9.
                        BigDecimal num = skuDomain.getGoodsNum().subtract(skuDomain.getGoodsSupplynum());
                        // The inbound quantity comes from the goods line, not from the SKU, so
                        // every matched SKU of that line gets the same goodsNum.
                        BigDecimal supplyNum = whOpstoreDo.getGoodsNum().subtract(num);
                        skuDomain.setGoodsSupplynum(supplyNum);
                        skuDomain.setGoodsNum(whOpstoreDo.getGoodsNum());
                        list.add(skuDomain);
                        idList.add(skuDomain.getSkuId());
                        // Only the first SKU whose channel matches each user-warehouse row is
                        // taken, so one SKU per warehouse channel is updated.
                        break;
                    }
                }
            }
            
            Map<String, Object> paramList = new HashMap<String, Object>();
            // The recalculated SKUs are sent as one JSON list in a single update call.
            paramList.put("skuList", JsonUtil.buildNonDefaultBinder().toJson(list));
            this.internalInvoke("rs.sku.updateSkuList", paramList);
            
            List<Integer> idShelList = new ArrayList<Integer>();
            // Only SKUs whose dataOpbillstate reads "1" go to the sold-out call, while every
            // matched SKU id goes to the shelve call.
            for(RsSkuDomain skuDomain : list){
                // String.valueOf turns a null state into "null", so SKUs without a state are left
                // out of the sold-out list.
                if("1".equals(String.valueOf(skuDomain.getDataOpbillstate()))){
                    idShelList.add(skuDomain.getSkuId());
                }
            }
            
            invokeQueryMap.clear();
            invokeQueryMap.put("skuIdList", idShelList);
            // Sent even when the list is empty. The shelve call then gets every matched id.
            this.internalInvoke("rs.resource.sendUpdateSoldOutBatchSku", invokeQueryMap);
            invokeQueryMap.clear();
            invokeQueryMap.put("skuIdList", idList);
            this.internalInvoke("rs.resource.sendUpdateShelveBatchSku", invokeQueryMap);
            if(ListUtil.isNotEmpty(relist)){
                relist = null;
            }
        }
    }

    /**
     * Creates the header, goods and SKU rows without retiring old codes and without posting stock.
     * It then rebuilds the stored tree and records one "add" message from it.
     */
    public List<WhChannelsend> saveOpstoreByOpCode(WhOpstoreDomain whOpstoreDomain) throws ApiException {
        WhOpstore whOpstore = this.createWhOpstore(whOpstoreDomain);
        this.saveOpstoreModel(whOpstore);
        this.saveWhOpstoreGoodsDomainListByOpCode(whOpstoreDomain);
		
		// The record is read back after saving so that the message carries the stored values. A
		// missing record or an empty goods list throws.
		WhOpstore whOpstore1 = this.getOpstoreByCode(whOpstore.getTenantCode(),whOpstore.getOpstoreCode());
        if(null==whOpstore1){
            this.logger.error("wh.WhOpstoreServiceImpl.saveOpstoreByOpCode", "whOpstore1 is null");
            throw new ApiException("wh.WhOpstoreServiceImpl.saveOpstoreByOpCode","添加入库单失败");
        }
        // A copy failure gives a null domain, and the setter call below would throw.
        WhOpstoreReDomain whOpstoreReDomain = this.makeWhOpstoreReDomain(whOpstore1);
        
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("tenantCode", whOpstore.getTenantCode());
        map.put("opstoreCode", whOpstore.getOpstoreCode());
        // Queried without ordering keys, so goods come in the mapper's default order.
        List<WhOpstoreGoods> list1 = this.queryOpstoreGoodsModelPage(map);
        if (ListUtil.isEmpty(list1)) {
            this.logger.error("wh.WhOpstoreServiceImpl.saveOpstoreByOpCode", "list is null");
            throw new ApiException("wh.WhOpstoreServiceImpl.saveOpstoreByOpCode","添加入库单失败1");
        }
        // Builds domain-form goods, each with its SKUs filtered by tenant, opstore and goods code.
        List<WhOpstoreGoodsDomain> whOpstoreGoodsReDomains=this.makeWhOpstoreGoodsDomainList(list1);
        whOpstoreReDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsReDomains);
        return this.saveSend(whOpstoreReDomain, "add");
    }
    
	/**
	 * Uses the same message type, "whOpstoreDomain", as the request-domain overload, so receivers
	 * get two JSON shapes under one type.
	 */
	private List<WhChannelsend> saveSend(WhOpstoreReDomain whOpstoreReDomain,String chanelsendDir) {

        if (null==whOpstoreReDomain) {
            return null;
        }
        List<WhChannelsendDomain> atChannelsendDomainList = new ArrayList<WhChannelsendDomain>();
        WhChannelsendDomain atChannelsendDomain= new WhChannelsendDomain();
        atChannelsendDomainList.add(atChannelsendDomain);
        atChannelsendDomain.setChannelsendDir(chanelsendDir);
        atChannelsendDomain.setChannelsendOpcode(whOpstoreReDomain.getOpstoreCode());
        // The response form is serialized, so the JSON carries stored values and not the request
        // as sent.
        atChannelsendDomain.setChannelsendType("whOpstoreDomain");
        atChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(whOpstoreReDomain));
        atChannelsendDomain.setTenantCode(whOpstoreReDomain.getTenantCode());


        return whChannelsendService.saveChannelsendBatch(atChannelsendDomainList);
    }

	/**
	 * Returns null for a missing goods list instead of throwing. The caller then fails later, when
	 * it finds no stored goods.
	 */
	private List<WhChannelsend> saveWhOpstoreGoodsDomainListByOpCode(WhOpstoreDomain whOpstoreDomain) {
        if (null == whOpstoreDomain || ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())) {
            this.logger.error("wh.WhOpstoreServiceImpl.saveWhOpstoreGoodsDomainList", "whOpstoreDomain.getWhOpstoreGoodsDomainList()");
            return null;
        }
        List<WhChannelsend> list;
        List<WhChannelsend> relist=new ArrayList<>();
        // Every goods line takes the warehouse from the header, so a line-level warehouse is
        // discarded.
        for (WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreDomain.getWhOpstoreGoodsDomainList()) {
            whOpstoreGoodsDomain.setOperatorCode(whOpstoreDomain.getOperatorCode());
            whOpstoreGoodsDomain.setOpstoreCode(whOpstoreDomain.getOpstoreCode());
            whOpstoreGoodsDomain.setTenantCode(whOpstoreDomain.getTenantCode());
            whOpstoreGoodsDomain.setWarehouseCode(whOpstoreDomain.getWarehouseCode());
            whOpstoreGoodsDomain.setWarehouseName(whOpstoreDomain.getWarehouseName());
            // Unlike saveWhOpstoreGoodsDomainList, this overwrites the warehouse on every goods
            // line and does not default storeType.
            list = this.saveOpstoreGoodsByOpCode(whOpstoreGoodsDomain);
            if(ListUtil.isNotEmpty(list))
            {
            	relist.addAll(list);
            }
        }
        return relist;
    }
    
    /**
     * Validates and inserts the goods row, then its SKUs, in that order so that the SKUs pick up
     * the new goods code.
     */
    public List<WhChannelsend> saveOpstoreGoodsByOpCode(WhOpstoreGoodsDomain whOpstoreGoodsDomain) throws ApiException {
        WhOpstoreGoods whOpstoreGoods = this.createWhOpstoreGoods(whOpstoreGoodsDomain);
        this.saveOpstoreGoodsModel(whOpstoreGoods);
        this.saveWhOpstoreSkuDomainList(whOpstoreGoodsDomain);
        // Goods saved this way post no stock and return no messages.
        return null;
    }
    
    /**
     * Converts one goods line with its SKUs into the store shape and hands it to
     * saveStoreGoodsSkusStr. No opstore rows are written.
     */
    private void saveWhStoreGoodsDomainStr(WhOpstoreGoodsDomain whOpstoreGoodsDomain) {
        if (null == whOpstoreGoodsDomain) {
            return;
        }
        WhStoreGoodsDomain whStoreGoodsDomain = new WhStoreGoodsDomain();
        try {
            BeanUtils.copyAllPropertys(whStoreGoodsDomain, whOpstoreGoodsDomain);
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImplsaveWhStoreGoodsDomainStr", e);
        }
        // Goods without SKUs are still sent, with no SKU list set.
        if (ListUtil.isNotEmpty(whOpstoreGoodsDomain.getWhOpstoreSkuDomainList())) {
            List<WhStoreSkuDomain> whStoreSkuDomainList = new ArrayList<WhStoreSkuDomain>();
            WhStoreSkuDomain whStoreSkuDomain;
            for(WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreGoodsDomain.getWhOpstoreSkuDomainList()){
                whStoreSkuDomain = new WhStoreSkuDomain();
                try {
                    BeanUtils.copyAllPropertys(whStoreSkuDomain, whOpstoreSkuDomain);
                    whStoreSkuDomainList.add(whStoreSkuDomain);
                } catch (Exception e) {
                    this.logger.error("wh.WhOpstoreServiceImplsaveWhStoreGoodsDomainStr", e);
                }
            }
            whStoreGoodsDomain.setWhStoreSkuDomainList(whStoreSkuDomainList);
        }
        // Copy failures are logged and skipped, so the store goods service may receive fewer SKUs
        // than were sent.
        this.whStoreGoodsService.saveStoreGoodsSkusStr(whStoreGoodsDomain);
    }
    
    /**
     * Posts each goods line straight to store stock without writing opstore rows or messages. It
     * returns "success" after the loop, or null for missing input.
     */
    public String saveStoreGoodsAndSkus(WhOpstoreDomain whOpstoreDomain) throws ApiException {
        if (null == whOpstoreDomain) {
            this.logger.error("wh.WhOpstoreServiceImpl.saveStoreGoodsAndSkus", "whOpstoreDomain is null");
            return null;
        }
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
        if (ListUtil.isEmpty(whOpstoreGoodsDomainList)) {
            this.logger.error("wh.WhOpstoreServiceImpl.saveStoreGoodsAndSkus", "whOpstoreGoodsDomainList is null");
            return null;
        }
        // Goods lines are posted one by one in input order. A throw from the store service stops
        // the rest.
        for(WhOpstoreGoodsDomain whOpstoreGoods : whOpstoreGoodsDomainList){
            this.saveWhStoreGoodsDomainStr(whOpstoreGoods);
        }
        return "success";
    }
    
    /**
     * Domain-form counterpart of makeWhOpstoreGoodsReDomainList, with the same map reuse and one
     * SKU query per goods line.
     */
    private List<WhOpstoreGoodsDomain> makeWhOpstoreGoodsDomainList(List<WhOpstoreGoods> whOpstoreGoodsList) {
        if (ListUtil.isEmpty(whOpstoreGoodsList)) {
            return null;
        }
        WhOpstoreGoodsDomain whOpstoreGoodsDomain;
        List<WhOpstoreGoodsDomain> relist = new ArrayList<WhOpstoreGoodsDomain>();
        Map<String, Object> map = new HashMap<String, Object>();
        
        List<WhOpstoreSku> skuList = null;
        for (WhOpstoreGoods whOpstoreGoods : whOpstoreGoodsList) {
            whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(whOpstoreGoodsDomain, whOpstoreGoods);
            } catch (Exception e) {}
            // The three keys are overwritten on each pass, so the filter always matches the
            // current goods line.
            map.put("tenantCode",whOpstoreGoods.getTenantCode());
            map.put("opstoreCode",whOpstoreGoods.getOpstoreCode());
            map.put("opstoreGoodsCode",whOpstoreGoods.getOpstoreGoodsCode());
            skuList =this.queryOpstoreSkuModelPage(map);
            whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(this.makeWhOpstoreSkuDomainList(skuList));
            relist.add(whOpstoreGoodsDomain);
        }
        return relist;
    }
    /**
     * A failed copy still adds the object, so the output length matches the input. An empty input
     * gives null.
     */
    private List<WhOpstoreSkuDomain> makeWhOpstoreSkuDomainList(List<WhOpstoreSku> whOpstoreSkuList) {
        if (ListUtil.isEmpty(whOpstoreSkuList)) {
            return null;
        }
        WhOpstoreSkuDomain whOpstoreSkuDomain;
        List<WhOpstoreSkuDomain> relist = new ArrayList<WhOpstoreSkuDomain>();
        for (WhOpstoreSku whOpstoreSku : whOpstoreSkuList) {
            whOpstoreSkuDomain = new WhOpstoreSkuDomain();
            try {
                BeanUtils.copyAllPropertys(whOpstoreSkuDomain, whOpstoreSku);
            } catch (Exception e) {}
            relist.add(whOpstoreSkuDomain);
        }
        return relist;
    }

    /**
     * Mirror of saveStoreGoodsAndSkus that calls deliveryStoreGoodsSkusStr for each goods line. It
     * returns "success" or null on missing input.
     */
    @Override
    public String deliveryStoreGoods(WhOpstoreDomain whOpstoreDomain) throws ApiException {
        if (null == whOpstoreDomain) {
            this.logger.error("wh.WhOpstoreServiceImpl.deliveryStoreGoods", "whOpstoreDomain is null");
            return null;
        }
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
        if (ListUtil.isEmpty(whOpstoreGoodsDomainList)) {
            this.logger.error("wh.WhOpstoreServiceImpl.deliveryStoreGoods", "whOpstoreGoodsDomainList is null");
            return null;
        }
        for(WhOpstoreGoodsDomain whOpstoreGoods : whOpstoreGoodsDomainList){
            this.deliveryWhStoreGoodsDomainStr(whOpstoreGoods);
        }
        return "success";
    }

    /**
     * Same conversion as saveWhStoreGoodsDomainStr, ending in deliveryStoreGoodsSkusStr instead of
     * saveStoreGoodsSkusStr.
     */
    private void deliveryWhStoreGoodsDomainStr(WhOpstoreGoodsDomain whOpstoreGoodsDomain) {
        if (null == whOpstoreGoodsDomain) {
            return;
        }
        WhStoreGoodsDomain whStoreGoodsDomain = new WhStoreGoodsDomain();
        try {
            BeanUtils.copyAllPropertys(whStoreGoodsDomain, whOpstoreGoodsDomain);
        } catch (Exception e) {
            this.logger.error("wh.WhOpstoreServiceImpldeliveryWhStoreGoodsDomainStr", e);
        }
        if (ListUtil.isNotEmpty(whOpstoreGoodsDomain.getWhOpstoreSkuDomainList())) {
            List<WhStoreSkuDomain> whStoreSkuDomainList = new ArrayList<WhStoreSkuDomain>();
            WhStoreSkuDomain whStoreSkuDomain;
            for(WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreGoodsDomain.getWhOpstoreSkuDomainList()){
                whStoreSkuDomain = new WhStoreSkuDomain();
                try {
                    BeanUtils.copyAllPropertys(whStoreSkuDomain, whOpstoreSkuDomain);
                    whStoreSkuDomainList.add(whStoreSkuDomain);
                } catch (Exception e) {
                    this.logger.error("wh.WhOpstoreServiceImpldeliveryWhStoreGoodsDomainStr", e);
                }
            }
            whStoreGoodsDomain.setWhStoreSkuDomainList(whStoreSkuDomainList);
        }
        // Goods copy failures are logged but the line is still sent. SKU copy failures drop that
        // SKU.
        this.whStoreGoodsService.deliveryStoreGoodsSkusStr(whStoreGoodsDomain);
    }

    /**
     * Builds the resource stock entries for the inbound goods and raises resource stock in one
     * remote call. Returns "success", or null when no entries could be built.
     */
    public String updateResourceGoodsAndSkuNum(WhOpstoreDomain whOpstoreDomain) throws ApiException{
        List<ResourceStockDomain> resourceStockDomainList = new ArrayList<ResourceStockDomain>();
        // The method fills the passed list and returns it, or returns null on invalid input.
        resourceStockDomainList = makeOpstoreResource(whOpstoreDomain,resourceStockDomainList);
        // An empty result, for example when every goods line was skipped, also returns null
        // without the remote call.
        if (ListUtil.isEmpty(resourceStockDomainList)) {
            this.logger.error("wh.WhOpstoreServiceImpl.saveStoreGoodsAndSkus", "resourceStockDomainList is null");
            return null;
        }
        //调用资源方存货报增库存接口
        if(ListUtil.isNotEmpty(resourceStockDomainList)){
            Map<String, Object> map = new HashMap<String,Object>();
            // The whole list is serialized with the normal binder into one string parameter.
            map.put("resourceGoodsList", JsonUtil.buildNormalBinder().toJson(resourceStockDomainList));
            // The built list is sent as one JSON string in a single call, which raises the
            // resource stock.
            this.internalInvoke("rs.resource.updateResourceStockChannelByBackStr", map);
        }

        return "success";
    }
    
    /**
     * Appends to the list passed in, so entries already in it are kept and sent too. Per goods
     * line, the resource goods lookup only gates the line. Its content is not copied, and each SKU
     * then gets its own resource SKU lookup.
     */
    public List<ResourceStockDomain> makeOpstoreResource(WhOpstoreDomain whOpstoreDomain,List<ResourceStockDomain> resourceStockDomainList){
        if (null == whOpstoreDomain) {
            this.logger.error("wh.WhOpstoreServiceImpl.saveStoreGoodsAndSkus", "whOpstoreDomain is null");
            return null;
        }
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
        if (ListUtil.isEmpty(whOpstoreGoodsDomainList)) {
            this.logger.error("wh.WhOpstoreServiceImpl.saveStoreGoodsAndSkus", "whOpstoreGoodsDomainList is null");
            return null;
        }

        // Requests are built per goods line, with tenant and goods number from the line and member
        // code from the header.
        for(WhOpstoreGoodsDomain whOpstoreGoodsDomain : whOpstoreGoodsDomainList){
            Map<String, Object> paramMap = new HashMap<String, Object>();
            String apiCode = "rs.resourceGoods.queryRsGoodsSkuPage";
            paramMap.put("tenantCode", whOpstoreGoodsDomain.getTenantCode());
            // The goods number, not the goods code, identifies the resource goods.
            paramMap.put("goodsNo", whOpstoreGoodsDomain.getGoodsNo());
            paramMap.put("memberCode",whOpstoreDomain.getMemberCode());
            Map<String, Object> sendmap = new HashMap<String, Object>();
            sendmap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
            String resourceJson = this.internalInvoke(apiCode, sendmap);

            // A goods line whose resource lookup returns nothing is skipped, and the remaining
            // lines are still processed.
            if (StringUtils.isBlank(resourceJson)) {
                this.logger.error("wh.WhOpstoreServiceImpl.updateResourceGoodsAndSkuNum", "resourceJson is null");
                continue;
            }
            SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(resourceJson, SupQueryResult.class);
            if (null == supQueryResult) {
                this.logger.error("wh.WhOpstoreServiceImpl.updateResourceGoodsAndSkuNum", "supQueryResult is null");
                continue;
            }
            // Only its emptiness matters. Lines whose resource goods cannot be found add no
            // entries.
            List<RsResourceGoodsDomain> resourceGoodsDomainList = 
                JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsResourceGoodsDomain.class);
            if (ListUtil.isEmpty(resourceGoodsDomainList)) {
                this.logger.error("wh.WhOpstoreServiceImpl.updateResourceGoodsAndSkuNum", "resourceGoodsDomainList is null");
                continue;
            }
            // A goods line with no SKUs makes the whole build return null, and the caller then
            // skips the resource stock call, including for goods lines already gathered.
            if (ListUtil.isEmpty(whOpstoreGoodsDomain.getWhOpstoreSkuDomainList())) {
                this.logger.error("wh.WhOpstoreServiceImpl.updateResourceGoodsAndSkuNum", "whOpstoreSkuDomainList is null");
                return null;
            }
            // For a goods line with SKUs S1 of quantity 5 and S2 of quantity 3, two entries are
            // added, each a copy of its first resource SKU carrying goodsNum 5 and 3.
            for(WhOpstoreSkuDomain whOpstoreSkuDomain : whOpstoreGoodsDomain.getWhOpstoreSkuDomainList()){
                ResourceStockDomain resourceStockDomain = new ResourceStockDomain();
                Map<String, Object> map = new HashMap<String, Object>();
                // The tenant comes from the SKU domain, while the member code comes from the
                // header.
                map.put("tenantCode", whOpstoreSkuDomain.getTenantCode());
                map.put("skuNo", whOpstoreSkuDomain.getSkuNo());
                map.put("memberCode", whOpstoreDomain.getMemberCode());
                Map<String, Object> sendMap = new HashMap<String, Object>();
                sendMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
                logger.error("sendMap----"+JsonUtil.buildNormalBinder().toJson(sendMap));
                // A blank reply skips only this SKU. The other SKUs of the line are still looked
                // up.
                String skuJson = this.internalInvoke("rs.sku.querySkuOnePage", sendMap);
                if (StringUtils.isBlank(skuJson)) {
                    this.logger.error("wh.WhOpstoreServiceImpl.updateResourceGoodsAndSkuNum", "skuJson is null");
                    continue;
                }
                logger.error("skuJson----"+JsonUtil.buildNormalBinder().toJson(skuJson));
                SupQueryResult supQueryResu = JsonUtil.buildNormalBinder().getJsonToObject(skuJson, SupQueryResult.class);
                List<RsSkuDomain> rsSkuDomainList = 
                    JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResu.getList()), RsSkuDomain.class);
                if (ListUtil.isEmpty(rsSkuDomainList)) {
                    this.logger.error("wh.WhOpstoreServiceImpl.updateResourceGoodsAndSkuNum", "rsSkuDomainList is null");
                    continue;
                }
                // Only the first matching resource SKU is used, and its quantity is replaced by
                // the inbound SKU quantity.
                RsSkuDomain rsSkuDomain = rsSkuDomainList.get(0);
                try{
                    BeanUtils.copyAllPropertys(resourceStockDomain,rsSkuDomain);
                    resourceStockDomain.setGoodsNum(whOpstoreSkuDomain.getGoodsNum());
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The stock entry is added even when the copy failed, in which case it holds only
                // what was set before the failure.
                resourceStockDomainList.add(resourceStockDomain);
            }
        }
        // The same list object as the argument, now holding the appended entries.
        return resourceStockDomainList;
    }

    /**
     * Shares the entry build with updateResourceGoodsAndSkuNum. A null result skips the remote
     * call and returns null.
     */
    public String deliveryResourceGoodsAndSkuNum(WhOpstoreDomain whOpstoreDomain) throws ApiException{
        List<ResourceStockDomain> resourceStockDomainList = new ArrayList<ResourceStockDomain>();
        resourceStockDomainList = makeOpstoreResource(whOpstoreDomain,resourceStockDomainList);
        if (ListUtil.isEmpty(resourceStockDomainList)) {
            this.logger.error("wh.WhOpstoreServiceImpl.saveStoreGoodsAndSkus", "resourceStockDomainList is null");
            return null;
        }
        //调用资源方存货报减库存接口
        if(ListUtil.isNotEmpty(resourceStockDomainList)){
            Map<String, Object> map = new HashMap<String,Object>();
            map.put("resourceGoodsList", JsonUtil.buildNormalBinder().toJson(resourceStockDomainList));
            // This uses the same build as the increase path, but the call lowers the resource
            // stock.
            this.internalInvoke("rs.resource.sendUpdateResourceStockChannelByOrderStr", map);
        }
        return "success";

    }
    
    /**
     * Marks each goods line with spec "15" in the caller's own objects and sends it through the
     * delivery store call. Returns "success", or null on missing input.
     */
    public String lockStoreGoodsAndSkus(WhOpstoreDomain whOpstoreDomain) throws ApiException {
        if (null == whOpstoreDomain) {
            this.logger.error("wh.WhOpstoreServiceImpl.deliveryStoreGoods", "whOpstoreDomain is null");
            return null;
        }
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
        if (ListUtil.isEmpty(whOpstoreGoodsDomainList)) {
            this.logger.error("wh.WhOpstoreServiceImpl.deliveryStoreGoods", "whOpstoreGoodsDomainList is null");
            return null;
        }
        for(WhOpstoreGoodsDomain whOpstoreGoods : whOpstoreGoodsDomainList){
            // The goods spec is set to "15" before the call; addLockStoreGoodsAndSkus sets "16"
            // instead. Apart from that flag, both go through deliveryStoreGoodsSkusStr.
            whOpstoreGoods.setGoodsSpec("15");
            this.deliveryWhStoreGoodsDomainStr(whOpstoreGoods);
        }
        return "success";
    }

    /**
     * Same as lockStoreGoodsAndSkus except for spec "16". The spec is written into the caller's
     * goods objects.
     */
    public String addLockStoreGoodsAndSkus(WhOpstoreDomain whOpstoreDomain) throws ApiException {
        if (null == whOpstoreDomain) {
            this.logger.error("wh.WhOpstoreServiceImpl.deliveryStoreGoods", "whOpstoreDomain is null");
            return null;
        }
        List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
        if (ListUtil.isEmpty(whOpstoreGoodsDomainList)) {
            this.logger.error("wh.WhOpstoreServiceImpl.deliveryStoreGoods", "whOpstoreGoodsDomainList is null");
            return null;
        }
        for(WhOpstoreGoodsDomain whOpstoreGoods : whOpstoreGoodsDomainList){
            // The spec is set before the conversion copy, so the store goods domain receives "16".
            whOpstoreGoods.setGoodsSpec("16");
            this.deliveryWhStoreGoodsDomainStr(whOpstoreGoods);
        }
        return "success";
    }

	/**
	 * Updates one SKU row selectively from the domain. No defaults are applied, so gmtModified
	 * changes only if the domain carries it. A null domain throws instead of returning.
	 */
	@Override
	public void updateOpStoreSkuDomainByCode(WhOpstoreSkuDomain whOpstoreSkuDomain) throws ApiException {
		if(null == whOpstoreSkuDomain)
		{
			logger.error("wh.WhOpstoreServiceImpl.updateOpStoreSkuDomainByCode.null", "param is null");
			throw new ApiException("updateOpStoreSkuDomainByCode.null");
		}
		
		// This is a selective update by primary key, so the domain must carry opstoreSkuId, and
		// exactly one row must change or the method throws.
		WhOpstoreSku whOpstoreSku=this.makeOpstoreSku(whOpstoreSkuDomain, null);
		 // A copy failure in makeOpstoreSku gives null, and updateOpstoreSkuModel then returns
		 // without updating.
		 this.updateOpstoreSkuModel(whOpstoreSku);

	}
}
