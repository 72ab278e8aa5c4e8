/*
 * Keeps a three-level record in three tables through their mappers: a header row (WhOpstore),
 * goods lines linked to it by tenantCode and opstoreCode, and SKU lines linked by tenantCode,
 * opstoreCode and opstoreGoodsCode. Saving walks down the tree. The header is inserted first and
 * its generated code is written back into the input domain. Each goods line then receives header
 * fields and is inserted, followed by its SKU lines, which receive the goods line's fields.
 * Finally the line is copied into store-goods form for WhStoreGoodsService, and the WhChannelsend
 * lists it returns are merged upward. The per-table private helpers share one pattern: tenantCode
 * validation, bean copy into the model, default timestamps and codes, and mapper calls that either
 * throw ApiException or log and return null or 0. The remaining public methods post stock
 * quantities to other services through internalInvoke, sending JSON payloads keyed by API code.
 */
package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on BaseServiceImpl for the logger, for getNo (which generates record codes) and for
 * internalInvoke (which calls another service by API code with a parameter map and returns its
 * JSON response as a string).
 */
public class WhOpstoreServiceImpl extends BaseServiceImpl implements WhOpstoreService {
	
	/**
	 * Prefix of every log key and ApiException code raised in this class, so a failure reads like
	 * "wh.WhOpstoreServiceImpl.saveOpstoreModel.ex" and names the method and the failure kind.
	 */
	private static final String SYS_CODE = "wh.WhOpstoreServiceImpl";
	
    /**
     * The three mappers and two services are set only through the setters below and are
     * dereferenced without null checks, so each must be injected before any service method runs.
     */
    private WhOpstoreMapper whOpstoreMapper;
    
    private WhOpstoreGoodsMapper whOpstoreGoodsMapper;
    
    private WhOpstoreSkuMapper whOpstoreSkuMapper;
    
    /**
     * Receives goods lines copied into WhStoreGoodsDomain on save and SKU quantity beans on
     * update; its returned WhChannelsend lists become the results of the save and update methods.
     */
    private WhStoreGoodsService whStoreGoodsService;
    
    /**
     * Used only by saveSend, which records the channel-send entry for a header saved through
     * saveOpstoreByOpCode.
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
     * Reads the timestamp from the database through the mapper, so all rows are stamped by one
     * clock. A failure is logged and yields null, so the record is still saved with null
     * timestamps instead of the save failing.
     */
    private Date getSysDate() {
        try {
            return whOpstoreMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

	/**
	 * Returns an empty string when the domain is valid and otherwise a message that callers turn
	 * into an ApiException. A null domain returns its fixed message at once; a blank tenantCode
	 * appends a ';'-terminated message. tenantCode is the only field checked.
	 */
	private String checkOpstore(WhOpstoreDomain whOpstoreDomain) {
        String err = "";
		if (null == whOpstoreDomain) {
            return "参数为空";
        }
		if (StringUtils.isBlank(whOpstoreDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        return err ;
    }

	/**
	 * Prepares a new header for insert. dataState becomes 0 only when unset, and gmtCreate is kept
	 * if the caller supplied it. gmtModified is overwritten on every call.
	 */
	private void setOpstoreDefault(WhOpstore whOpstore) {
        if (null == whOpstore) {
            return;    
        }
        if (null == whOpstore.getDataState()) {
            whOpstore.setDataState(0);
        }
        // The clock is read once, so on a new record gmtCreate and gmtModified hold the same
        // value.
        Date sysDate = this.getSysDate();
        if (null == whOpstore.getGmtCreate()) {
            whOpstore.setGmtCreate(sysDate);
        }
        whOpstore.setGmtModified(sysDate);

        // A caller-supplied code is kept. Otherwise getNo issues one scoped by tenantCode, and the
        // code must exist before insert because goods lines are linked to the header by it.
        if(StringUtils.isBlank(whOpstore.getOpstoreCode())){
            String codeName = getNo(null, "WhOpstore", "whOpstore", whOpstore.getTenantCode());
            whOpstore.setOpstoreCode(codeName);
        }

    }
	
	/**
	 * Returns the mapper's maximum code, or 0 when the query throws, which makes a failure
	 * indistinguishable from an empty table.
	 */
	private int getOpstoreMaxCode() {
        int count = 0;
        try {
            count = whOpstoreMapper.getMaxCode();
        } catch (Exception e) {
            this.logger .error(SYS_CODE + ".getOpstoreMaxCode", e);
        }
        return count;
    }

	/**
	 * On update only gmtModified is refreshed. gmtCreate, dataState and code stay as loaded,
	 * because makeOpstore copies the domain onto the loaded row.
	 */
	private void setOpstoreUpdataDefault(WhOpstore whOpstore) {
        if (null == whOpstore) {
            return;    
        }
        whOpstore.setGmtModified(this.getSysDate());
    }

	/**
	 * A null model is skipped silently. Any mapper exception becomes an ApiException with suffix
	 * ".ex" that propagates out of saveOpstore and its callers.
	 */
	private void saveOpstoreModel(WhOpstore whOpstore) throws ApiException {
        if (null == whOpstore) {
            return;
        }
        try {
            whOpstoreMapper.insert(whOpstore);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOpstoreModel.ex", e);
        }
    }

	/**
	 * A null or empty list does nothing; otherwise all rows go to the mapper in a single
	 * insertBatch call.
	 */
	private void saveOpstoreBatchModel(List<WhOpstore> whOpstoreList) throws ApiException {
        if (null == whOpstoreList || whOpstoreList.isEmpty()) {
            return;
        }
        try {
            whOpstoreMapper.insertBatch(whOpstoreList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOpstoreBatchModel.ex", e);
        }
    }

	/**
	 * A null id returns null without a query. A mapper exception is logged and also returns null,
	 * so callers such as updateOpstore treat a failed lookup the same as a missing row.
	 */
	private WhOpstore getOpstoreModelById(Integer opstoreId) {
        if (null == opstoreId) {
            return null;
        }
        try {
            return whOpstoreMapper.selectByPrimaryKey(opstoreId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOpstoreModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and opstoreCode in the map. A null or empty map returns null without a
     * query, and lookup errors are logged and returned as null.
     */
    private WhOpstore getOpstoreModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return whOpstoreMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOpstoreModelByCode", e);
            return null;
        }
    }
    
    /**
     * Requires the delete to affect exactly one row. A result of 0, or of more than one, throws
     * ApiException with suffix ".num", and mapper errors throw with ".ex".
     */
    private void delOpstoreModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;    
        }
        int num = 0;
        try {
           num = whOpstoreMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOpstoreModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delOpstoreModelByCode.num");
        }
    }

	/**
	 * Deletes by primary key and applies the same exactly-one-row rule; a null id is ignored
	 * without error.
	 */
	private void deleteOpstoreModel(Integer opstoreId) throws ApiException {
		if (null == opstoreId) {
            return;
        }
        int num = 0;
        try {
            num = whOpstoreMapper.deleteByPrimaryKey(opstoreId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOpstoreModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteOpstoreModel.num");
        }
    }

	/**
	 * updateByPrimaryKey must report exactly one affected row, otherwise ".num" is thrown; a null
	 * model is ignored.
	 */
	private void updateOpstoreModel(WhOpstore whOpstore) throws ApiException {
        if (null == whOpstore) {
            return;    
        }
        int num = 0;
        try {
            num = whOpstoreMapper.updateByPrimaryKey(whOpstore);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOpstoreModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateOpstoreModel.num");
        }
    }

	/**
	 * Builds the mapper parameters from the id, the new state and the expected old state, then
	 * merges paramMap last. Because putAll overwrites, a paramMap entry such as "dataState"=2
	 * replaces the argument. Unlike the update and delete methods, any positive row count is
	 * accepted and only 0 rows throws ".null".
	 */
	private void updateStateOpstoreModel(Integer opstoreId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == opstoreId || null == dataState) {
            return;
        }
        Map<String, Object> upDataState = new HashMap<String, Object>();
        upDataState.put("opstoreId", opstoreId);
        upDataState.put("dataState", dataState);
        upDataState.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            upDataState.putAll(paramMap);
        }
        int num = 0;
        try {
            num = whOpstoreMapper.updateStateByPrimaryKey(upDataState);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOpstoreModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOpstoreModel.null");
        }
    }

    /**
     * The same state change, addressed by tenantCode and opstoreCode. A blank code or null
     * dataState returns silently. tenantCode is not checked here; updateOpstoreStateByCode checks
     * it before calling.
     */
    private void updateStateOpstoreModelByCode(String tenantCode, String opstoreCode, Integer dataState, Integer oldDataState,
    		Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(opstoreCode) || null == dataState) {
            return;
        }
        Map<String, Object> upDataState = new HashMap<String, Object>();
        upDataState.put("tenantCode", tenantCode);
        upDataState.put("opstoreCode", opstoreCode);
        upDataState.put("dataState", dataState);
        upDataState.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            upDataState.putAll(paramMap);
        }
        int num = 0;
        try {
            num = whOpstoreMapper.updateStateByCode(upDataState);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOpstoreModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOpstoreModelByCode.null");
        }
    }

	/**
	 * With no old row a fresh model is filled; with one, the domain's properties are copied onto
	 * the loaded row, so fields the domain carries replace the stored ones. A copy failure is
	 * logged and returns null.
	 */
	private WhOpstore makeOpstore(WhOpstoreDomain whOpstoreDomain, WhOpstore oldWhOpstore) {
        if(null == whOpstoreDomain){
            return null;
        }
        WhOpstore whOpstore = oldWhOpstore;
        if(null == whOpstore){
            whOpstore = new WhOpstore();
        }
        try {
            BeanUtils.copyAllPropertys(whOpstore, whOpstoreDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeOpstore", e);
            return null;
        }
        return whOpstore;
    }
	
	/**
	 * Copies a stored header into the return-domain type. A null input, or a copy failure (which
	 * is logged), gives null.
	 */
	private WhOpstoreReDomain makeWhOpstoreReDomain(WhOpstore whOpstore) {
        if(null == whOpstore){
            return null;
        }
        WhOpstoreReDomain whOpstoreReDomain = new WhOpstoreReDomain();
        try {
            BeanUtils.copyAllPropertys(whOpstoreReDomain, whOpstore);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeWhOpstoreReDomain", e);
            return null;
        }
        return whOpstoreReDomain;
    }

    /**
     * Passes the caller's map unchanged to the mapper's query. A failure is logged and returns
     * null instead of an empty list.
     */
    private List<WhOpstore> queryOpstoreModelPage(Map<String, Object> paramMap) {
        try {
            return whOpstoreMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryOpstoreModel", e);
            return null;
        }
    }

    /**
     * Counts with the same map given to the query, so the total matches the filter; 0 is returned
     * when the count throws.
     */
    private int countOpstore(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = whOpstoreMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOpstore", e);
        }
        return count;
    }

    /**
     * Validates, copies into a new model and fills defaults. The header code is then written back
     * onto the domain, because saveWhOpstoreGoodsDomainList copies
     * whOpstoreDomain.getOpstoreCode() into every goods line; without this step, goods lines would
     * carry a blank code whenever the code was generated.
     */
    private WhOpstore createWhOpstore(WhOpstoreDomain whOpstoreDomain) {
    	String err = this.checkOpstore(whOpstoreDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".saveOpstore.checkOpstore", err);
        }
        WhOpstore whOpstore = this.makeOpstore(whOpstoreDomain, null);
        this.setOpstoreDefault(whOpstore);
        whOpstoreDomain.setOpstoreCode(whOpstore.getOpstoreCode());
        return whOpstore;
    }
    
    
    /**
     * Goods-line counterpart of checkOpstore: empty string when valid, a fixed message for null,
     * and an appended message for a blank tenantCode.
     */
    private String checkOpstoreGoods(WhOpstoreGoodsDomain whOpstoreGoodsDomain) {
        String err = "";
		if (null == whOpstoreGoodsDomain) {
            return "参数为空";
        }
		if (StringUtils.isBlank(whOpstoreGoodsDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        return err ;
    }

	/**
	 * Defaults for a new goods line: dataState 0 when unset, gmtCreate kept if present, and
	 * gmtModified from the same clock read. A code is generated with getNo only when
	 * opstoreGoodsCode is blank.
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

        // The SKU lines under this goods line are later linked through this code, so it is
        // assigned before the insert and before any SKU is built.
        if(StringUtils.isBlank(whOpstoreGoods.getOpstoreGoodsCode())){
            String codeName = getNo(null, "WhOpstoreGoods", "whOpstoreGoods", whOpstoreGoods.getTenantCode());
            whOpstoreGoods.setOpstoreGoodsCode(codeName);
        }

    }
	
	/**
	 * Maximum goods-line code from the mapper, or 0 when the query throws.
	 */
	private int getOpstoreGoodsMaxCode() {
        int count = 0;
        try {
            count = whOpstoreGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger .error(SYS_CODE + ".getOpstoreGoodsMaxCode", e);
        }
        return count;
    }

	/**
	 * Refreshes only gmtModified on a goods line about to be updated; all other fields come from
	 * the loaded row as overwritten by the domain.
	 */
	private void setOpstoreGoodsUpdataDefault(WhOpstoreGoods whOpstoreGoods) {
        if (null == whOpstoreGoods) {
            return;    
        }
        whOpstoreGoods.setGmtModified(this.getSysDate());
    }

	/**
	 * Inserts one goods line; a null model is skipped, and mapper exceptions are wrapped with
	 * suffix ".ex".
	 */
	private void saveOpstoreGoodsModel(WhOpstoreGoods whOpstoreGoods) throws ApiException {
        if (null == whOpstoreGoods) {
            return;
        }
        try {
            whOpstoreGoodsMapper.insert(whOpstoreGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOpstoreGoodsModel.ex", e);
        }
    }

	/**
	 * Single insertBatch for goods lines; a null or empty list performs no query.
	 */
	private void saveOpstoreGoodsBatchModel(List<WhOpstoreGoods> whOpstoreGoodsList) throws ApiException {
        if (null == whOpstoreGoodsList || whOpstoreGoodsList.isEmpty()) {
            return;
        }
        try {
            whOpstoreGoodsMapper.insertBatch(whOpstoreGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOpstoreGoodsBatchModel.ex", e);
        }
    }

	/**
	 * Returns null for a null id and also when the lookup throws (the error is logged), so
	 * updateOpstoreGoods reports both as missing data.
	 */
	private WhOpstoreGoods getOpstoreGoodsModelById(Integer opstoreGoodsId) {
        if (null == opstoreGoodsId) {
            return null;
        }
        try {
            return whOpstoreGoodsMapper.selectByPrimaryKey(opstoreGoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOpstoreGoodsModelById", e);
            return null;
        }
    }

    /**
     * Looks up a goods line by the map's tenantCode and opstoreGoodsCode; an empty map or a mapper
     * error gives null.
     */
    private WhOpstoreGoods getOpstoreGoodsModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return whOpstoreGoodsMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOpstoreGoodsModelByCode", e);
            return null;
        }
    }
    
    /**
     * Deletes a goods line by code and throws ".num" unless exactly one row was removed.
     */
    private void delOpstoreGoodsModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;    
        }
        int num = 0;
        try {
           num = whOpstoreGoodsMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOpstoreGoodsModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delOpstoreGoodsModelByCode.num");
        }
    }

	/**
	 * Deletes a goods line by primary key under the exactly-one-row rule; a null id does nothing.
	 */
	private void deleteOpstoreGoodsModel(Integer opstoreGoodsId) throws ApiException {
		if (null == opstoreGoodsId) {
            return;
        }
        int num = 0;
        try {
            num = whOpstoreGoodsMapper.deleteByPrimaryKey(opstoreGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOpstoreGoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteOpstoreGoodsModel.num");
        }
    }

	/**
	 * Rewrites a goods line by primary key; anything other than one affected row throws ".num".
	 */
	private void updateOpstoreGoodsModel(WhOpstoreGoods whOpstoreGoods) throws ApiException {
        if (null == whOpstoreGoods) {
            return;    
        }
        int num = 0;
        try {
            num = whOpstoreGoodsMapper.updateByPrimaryKey(whOpstoreGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOpstoreGoodsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateOpstoreGoodsModel.num");
        }
    }

	/**
	 * Sets a goods line's state by id, optionally guarded by oldDataState. paramMap entries
	 * override the built keys, and zero affected rows throws ".null".
	 */
	private void updateStateOpstoreGoodsModel(Integer opstoreGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == opstoreGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> upDataState = new HashMap<String, Object>();
        upDataState.put("opstoreGoodsId", opstoreGoodsId);
        upDataState.put("dataState", dataState);
        upDataState.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            upDataState.putAll(paramMap);
        }
        int num = 0;
        try {
            num = whOpstoreGoodsMapper.updateStateByPrimaryKey(upDataState);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOpstoreGoodsModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOpstoreGoodsModel.null");
        }
    }

    /**
     * Sets a goods line's state by tenantCode and opstoreGoodsCode, with the same merge and
     * row-count rules as the id version. A blank code or null state is ignored.
     */
    private void updateStateOpstoreGoodsModelByCode(String tenantCode, String opstoreGoodsCode, Integer dataState, Integer oldDataState,
    		Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(opstoreGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> upDataState = new HashMap<String, Object>();
        upDataState.put("tenantCode", tenantCode);
        upDataState.put("opstoreGoodsCode", opstoreGoodsCode);
        upDataState.put("dataState", dataState);
        upDataState.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            upDataState.putAll(paramMap);
        }
        int num = 0;
        try {
            num = whOpstoreGoodsMapper.updateStateByCode(upDataState);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOpstoreGoodsModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOpstoreGoodsModelByCode.null");
        }
    }

	/**
	 * Copies the goods domain onto the loaded row when one is given, otherwise onto a new model; a
	 * copy failure is logged and returns null.
	 */
	private WhOpstoreGoods makeOpstoreGoods(WhOpstoreGoodsDomain whOpstoreGoodsDomain, WhOpstoreGoods oldWhOpstoreGoods) {
        if(null == whOpstoreGoodsDomain){
            return null;
        }
        WhOpstoreGoods whOpstoreGoods = oldWhOpstoreGoods;
        if(null == whOpstoreGoods){
            whOpstoreGoods = new WhOpstoreGoods();
        }
        try {
            BeanUtils.copyAllPropertys(whOpstoreGoods, whOpstoreGoodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeOpstoreGoods", e);
            return null;
        }
        return whOpstoreGoods;
    }
	
	/**
	 * Converts a stored goods line to its return-domain type; null input or a failed copy gives
	 * null.
	 */
	private WhOpstoreGoodsReDomain makeWhOpstoreGoodsReDomain(WhOpstoreGoods whOpstoreGoods) {
        if(null == whOpstoreGoods){
            return null;
        }
        WhOpstoreGoodsReDomain whOpstoreGoodsReDomain = new WhOpstoreGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(whOpstoreGoodsReDomain, whOpstoreGoods);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeWhOpstoreGoodsReDomain", e);
            return null;
        }
        return whOpstoreGoodsReDomain;
    }

    /**
     * Runs the goods-line query with the caller's map; errors are logged and give null.
     */
    private List<WhOpstoreGoods> queryOpstoreGoodsModelPage(Map<String, Object> paramMap) {
        try {
            return whOpstoreGoodsMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryOpstoreGoodsModel", e);
            return null;
        }
    }

    /**
     * Counts goods lines for the same map as the query, returning 0 when the count throws.
     */
    private int countOpstoreGoods(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = whOpstoreGoodsMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOpstoreGoods", e);
        }
        return count;
    }

    /**
     * Builds a goods line ready for insert. The line's code is copied back onto the domain because
     * saveWhOpstoreSkuDomainList reads getOpstoreGoodsCode() from this domain to link each SKU
     * line.
     */
    private WhOpstoreGoods createWhOpstoreGoods(WhOpstoreGoodsDomain whOpstoreGoodsDomain) {
    	String err = this.checkOpstoreGoods(whOpstoreGoodsDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".saveOpstoreGoods.checkOpstoreGoods", err);
        }
        WhOpstoreGoods whOpstoreGoods = this.makeOpstoreGoods(whOpstoreGoodsDomain, null);
        this.setOpstoreGoodsDefault(whOpstoreGoods);
        whOpstoreGoodsDomain.setOpstoreGoodsCode(whOpstoreGoods.getOpstoreGoodsCode());
        return whOpstoreGoods;
    }
    
    
    /**
     * SKU counterpart of checkOpstore; only tenantCode is required.
     */
    private String checkOpstoreSku(WhOpstoreSkuDomain whOpstoreSkuDomain) {
        String err = "";
		if (null == whOpstoreSkuDomain) {
            return "参数为空";
        }
		if (StringUtils.isBlank(whOpstoreSkuDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        return err ;
    }

	/**
	 * Defaults for a new SKU line: dataState 0 if unset, gmtCreate kept if given, gmtModified
	 * refreshed. A code is issued by getNo when opstoreSkuCode is blank.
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

        // The generated SKU code is stored only on the model, not on the domain; saveOpstoreSku
        // returns it to the caller.
        if(StringUtils.isBlank(whOpstoreSku.getOpstoreSkuCode())){
            String codeName = getNo(null, "WhOpstoreSku", "whOpstoreSku", whOpstoreSku.getTenantCode());
            whOpstoreSku.setOpstoreSkuCode(codeName);
        }

    }
	
	/**
	 * Maximum SKU code from the mapper, or 0 on failure.
	 */
	private int getOpstoreSkuMaxCode() {
        int count = 0;
        try {
            count = whOpstoreSkuMapper.getMaxCode();
        } catch (Exception e) {
            this.logger .error(SYS_CODE + ".getOpstoreSkuMaxCode", e);
        }
        return count;
    }

	/**
	 * Only gmtModified changes on a SKU line being updated.
	 */
	private void setOpstoreSkuUpdataDefault(WhOpstoreSku whOpstoreSku) {
        if (null == whOpstoreSku) {
            return;    
        }
        whOpstoreSku.setGmtModified(this.getSysDate());
    }

	/**
	 * Inserts one SKU line; exceptions become ApiException with suffix ".ex", and null is ignored.
	 */
	private void saveOpstoreSkuModel(WhOpstoreSku whOpstoreSku) throws ApiException {
        if (null == whOpstoreSku) {
            return;
        }
        try {
            whOpstoreSkuMapper.insert(whOpstoreSku);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOpstoreSkuModel.ex", e);
        }
    }

	/**
	 * Inserts several SKU lines in one mapper call; a null or empty list is a no-op.
	 */
	private void saveOpstoreSkuBatchModel(List<WhOpstoreSku> whOpstoreSkuList) throws ApiException {
        if (null == whOpstoreSkuList || whOpstoreSkuList.isEmpty()) {
            return;
        }
        try {
            whOpstoreSkuMapper.insertBatch(whOpstoreSkuList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOpstoreSkuBatchModel.ex", e);
        }
    }

	/**
	 * Loads a SKU line by id; a null id or a logged mapper failure gives null.
	 */
	private WhOpstoreSku getOpstoreSkuModelById(Integer opstoreSkuId) {
        if (null == opstoreSkuId) {
            return null;
        }
        try {
            return whOpstoreSkuMapper.selectByPrimaryKey(opstoreSkuId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOpstoreSkuModelById", e);
            return null;
        }
    }

    /**
     * Looks up a SKU line by tenantCode and opstoreSkuCode from the map; an empty map gives null
     * without a query.
     */
    private WhOpstoreSku getOpstoreSkuModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return whOpstoreSkuMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOpstoreSkuModelByCode", e);
            return null;
        }
    }
    
    /**
     * Deletes one SKU line by code and throws ".num" when the count is not exactly one.
     */
    private void delOpstoreSkuModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;    
        }
        int num = 0;
        try {
           num = whOpstoreSkuMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOpstoreSkuModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delOpstoreSkuModelByCode.num");
        }
    }

	/**
	 * Deletes one SKU line by id under the exactly-one-row rule.
	 */
	private void deleteOpstoreSkuModel(Integer opstoreSkuId) throws ApiException {
		if (null == opstoreSkuId) {
            return;
        }
        int num = 0;
        try {
            num = whOpstoreSkuMapper.deleteByPrimaryKey(opstoreSkuId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOpstoreSkuModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteOpstoreSkuModel.num");
        }
    }

	/**
	 * Rewrites a SKU line by id; the mapper must report exactly one changed row.
	 */
	private void updateOpstoreSkuModel(WhOpstoreSku whOpstoreSku) throws ApiException {
        if (null == whOpstoreSku) {
            return;    
        }
        int num = 0;
        try {
            num = whOpstoreSkuMapper.updateByPrimaryKey(whOpstoreSku);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOpstoreSkuModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateOpstoreSkuModel.num");
        }
    }

	/**
	 * Changes a SKU line's state by id. Caller map entries win over the built keys, and ".null" is
	 * thrown if no row matched.
	 */
	private void updateStateOpstoreSkuModel(Integer opstoreSkuId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == opstoreSkuId || null == dataState) {
            return;
        }
        Map<String, Object> upDataState = new HashMap<String, Object>();
        upDataState.put("opstoreSkuId", opstoreSkuId);
        upDataState.put("dataState", dataState);
        upDataState.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            upDataState.putAll(paramMap);
        }
        int num = 0;
        try {
            num = whOpstoreSkuMapper.updateStateByPrimaryKey(upDataState);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOpstoreSkuModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOpstoreSkuModel.null");
        }
    }

    /**
     * Changes a SKU line's state by tenantCode and opstoreSkuCode; a blank code or null state
     * returns without a query.
     */
    private void updateStateOpstoreSkuModelByCode(String tenantCode, String opstoreSkuCode, Integer dataState, Integer oldDataState,
    		Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(opstoreSkuCode) || null == dataState) {
            return;
        }
        Map<String, Object> upDataState = new HashMap<String, Object>();
        upDataState.put("tenantCode", tenantCode);
        upDataState.put("opstoreSkuCode", opstoreSkuCode);
        upDataState.put("dataState", dataState);
        upDataState.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            upDataState.putAll(paramMap);
        }
        int num = 0;
        try {
            num = whOpstoreSkuMapper.updateStateByCode(upDataState);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOpstoreSkuModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOpstoreSkuModelByCode.null");
        }
    }

	/**
	 * Fills a new or loaded SKU model from the domain by bean copy; a copy failure is logged and
	 * gives null.
	 */
	private WhOpstoreSku makeOpstoreSku(WhOpstoreSkuDomain whOpstoreSkuDomain, WhOpstoreSku oldWhOpstoreSku) {
        if(null == whOpstoreSkuDomain){
            return null;
        }
        WhOpstoreSku whOpstoreSku = oldWhOpstoreSku;
        if(null == whOpstoreSku){
            whOpstoreSku = new WhOpstoreSku();
        }
        try {
            BeanUtils.copyAllPropertys(whOpstoreSku, whOpstoreSkuDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeOpstoreSku", e);
            return null;
        }
        return whOpstoreSku;
    }
	
	/**
	 * Copies a stored SKU line into its return-domain type, or gives null on null input or copy
	 * failure.
	 */
	private WhOpstoreSkuReDomain makeWhOpstoreSkuReDomain(WhOpstoreSku whOpstoreSku) {
        if(null == whOpstoreSku){
            return null;
        }
        WhOpstoreSkuReDomain whOpstoreSkuReDomain = new WhOpstoreSkuReDomain();
        try {
            BeanUtils.copyAllPropertys(whOpstoreSkuReDomain, whOpstoreSku);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeWhOpstoreSkuReDomain", e);
            return null;
        }
        return whOpstoreSkuReDomain;
    }

    /**
     * Queries SKU lines with the given map; failures are logged and return null.
     */
    private List<WhOpstoreSku> queryOpstoreSkuModelPage(Map<String, Object> paramMap) {
        try {
            return whOpstoreSkuMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryOpstoreSkuModel", e);
            return null;
        }
    }

    /**
     * Counts SKU lines for the same map as the query, returning 0 when the count throws.
     */
    private int countOpstoreSku(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = whOpstoreSkuMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOpstoreSku", e);
        }
        return count;
    }

    /**
     * Validates and builds a SKU line with defaults. Unlike the header and goods builders, it does
     * not write the code back to the domain.
     */
    private WhOpstoreSku createWhOpstoreSku(WhOpstoreSkuDomain whOpstoreSkuDomain) {
    	String err = this.checkOpstoreSku(whOpstoreSkuDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".saveOpstoreSku.checkOpstoreSku", err);
        }
        WhOpstoreSku whOpstoreSku = this.makeOpstoreSku(whOpstoreSkuDomain, null);
        this.setOpstoreSkuDefault(whOpstoreSku);
        return whOpstoreSku;
    }


	/**
	 * Order matters: createWhOpstore must run before the goods lines are saved, because it puts
	 * the header's opstoreCode on the domain they copy from. The header is inserted before any
	 * goods line, and the merged channel sends from the goods lines are returned.
	 */
	@Override
	public List<WhChannelsend> saveOpstore(WhOpstoreDomain whOpstoreDomain) throws ApiException {
		WhOpstore whOpstore=createWhOpstore(whOpstoreDomain);
		this.saveOpstoreModel(whOpstore);
		return saveWhOpstoreGoodsDomainList(whOpstoreDomain);
	}
	/**
	 * A null domain or empty goods list is logged and returns null, so a header with no lines
	 * yields null, not an empty list. Each goods domain is mutated in place with the header's
	 * operator, code, tenant and warehouse fields, overriding its own values. Example: two lines
	 * returning [a] and null merge to [a].
	 */
	private List<WhChannelsend> saveWhOpstoreGoodsDomainList(WhOpstoreDomain whOpstoreDomain)
	{
		if(null==whOpstoreDomain||ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())){
			logger.error(SYS_CODE+".saveWhOpstoreGoodsDomainList", "whOpstoreDomain.getWhOpstoreGoodsDomainList()");
			return null;
		}
		List<WhChannelsend> relist=new ArrayList<WhChannelsend>();
		for(WhOpstoreGoodsDomain whOpstoreGoodsDomain:whOpstoreDomain.getWhOpstoreGoodsDomainList()){
			whOpstoreGoodsDomain.setOperatorCode(whOpstoreDomain.getOperatorCode());
			whOpstoreGoodsDomain.setOpstoreCode(whOpstoreDomain.getOpstoreCode());
			whOpstoreGoodsDomain.setTenantCode(whOpstoreDomain.getTenantCode());
			whOpstoreGoodsDomain.setWarehouseCode(whOpstoreDomain.getWarehouseCode());
			whOpstoreGoodsDomain.setWarehouseName(whOpstoreDomain.getWarehouseName());
			List<WhChannelsend> list=saveOpstoreGoods(whOpstoreGoodsDomain);
			if(ListUtil.isNotEmpty(list)){
				relist.addAll(list);
			}
		}
		// Logged after the loop, so the JSON shows the domains with the generated header and
		// goods-line codes filled in.
		logger.error("whOpstoreDomain----"+JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		return relist;
	}
	
	/**
	 * Runs the full saveOpstore per header in list order. An exception on one header stops the
	 * loop and leaves later headers unsaved, while earlier headers have already been inserted.
	 * Null or empty input returns null.
	 */
	@Override
	public List<WhChannelsend> saveOpstoreBatch(List<WhOpstoreDomain> whOpstoreDomainList) throws ApiException {
		if(null != whOpstoreDomainList && !whOpstoreDomainList.isEmpty()){
			List<WhChannelsend> relist=new ArrayList<WhChannelsend>();
			for(WhOpstoreDomain whOpstoreDomain:whOpstoreDomainList){
				List<WhChannelsend> list=saveOpstore(whOpstoreDomain);
				if(ListUtil.isNotEmpty(list)){
					relist.addAll(list);
				}
			}
			return relist;
		}
		return null;
	}
	
	/**
	 * A null id returns here; a null dataState is filtered one level down, so both cases end
	 * without a query or error.
	 */
	@Override
	public void updateOpstoreState(Integer opstoreId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == opstoreId) {
            return;
        }
        updateStateOpstoreModel(opstoreId, dataState, oldDataState, paramMap);
	}

	/**
	 * Both tenantCode and code must be non-blank before the state update by code is attempted;
	 * otherwise nothing happens.
	 */
	@Override
	public void updateOpstoreStateByCode(String tenantCode, String opstoreCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(opstoreCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		updateStateOpstoreModelByCode(tenantCode, opstoreCode, dataState, oldDataState, paramMap);
	}

	/**
	 * Validates, then loads the existing header by opstoreId, and throws with the fixed message
	 * when it is absent or the lookup failed. The domain is merged onto that row and saved under
	 * the exactly-one-row rule. Goods lines in the domain are only updated, never inserted, so
	 * each needs an existing opstoreGoodsId.
	 */
	@Override
	public List<WhChannelsend> updateOpstore(WhOpstoreDomain whOpstoreDomain) throws ApiException {
		String err = this.checkOpstore(whOpstoreDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".updateOpstore.checkOpstore", err);
        }
        WhOpstore oldWhOpstore = this.getOpstoreModelById(whOpstoreDomain.getOpstoreId());
        if(null == oldWhOpstore){
            throw new ApiException(SYS_CODE+".updateOpstore.null", "数据为空");
        }
        WhOpstore whOpstore = this.makeOpstore(whOpstoreDomain, oldWhOpstore);
        this.setOpstoreUpdataDefault(whOpstore);
        this.updateOpstoreModel(whOpstore);
        return updateWhOpstoreGoodsDomainList(whOpstoreDomain);
	}

	/**
	 * Returns the header with its goods lines and each goods line's SKU lines, or null when the id
	 * is null or no row is found.
	 */
	@Override
	public WhOpstoreReDomain getOpstore(Integer opstoreId) {
		if (null == opstoreId) {
            return null;
        }
		WhOpstore whOpstore = this.getOpstoreModelById(opstoreId);
        if (null == whOpstore) {
            return null;
        }
        return makeAll(whOpstore);
	}
	/**
	 * Goods lines are found by the header's tenantCode and opstoreCode. If that query fails or
	 * finds nothing, the goods list on the result is null.
	 */
	private WhOpstoreReDomain makeAll(WhOpstore whOpstore){
		if (null == whOpstore) {
            return null;
        }
		WhOpstoreReDomain whOpstoreReDomain = makeWhOpstoreReDomain(whOpstore);
        if (null == whOpstoreReDomain) {
            return null;
        }
        Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("tenantCode", whOpstore.getTenantCode());
        paramMap.put("opstoreCode", whOpstore.getOpstoreCode());
        List <WhOpstoreGoods> List =queryOpstoreGoodsModelPage(paramMap);
        whOpstoreReDomain.setWhOpstoreGoodsReDomainList(makeWhOpstoreGoodsReDomainList(List));
        return whOpstoreReDomain ;
	}
	
	/**
	 * One map is reused across iterations; since each pass sets the same three keys, the SKU query
	 * always sees the current goods line's codes. A failed bean copy is swallowed, and the entry
	 * is still added with whatever was copied. An empty input returns null, not an empty list.
	 */
	private List<WhOpstoreGoodsReDomain> makeWhOpstoreGoodsReDomainList(List <WhOpstoreGoods> List1){
        if (ListUtil.isEmpty(List1)) {
			return null;
		}
        List<WhOpstoreGoodsReDomain> relist=new ArrayList<WhOpstoreGoodsReDomain>();
        Map<String, Object> paramMap=new HashMap<String, Object>();
        List<WhOpstoreSku> skuList=null;
		for(WhOpstoreGoods whOpstoreGoods:List1){
			WhOpstoreGoodsReDomain whOpstoreGoodsReDomain = new WhOpstoreGoodsReDomain();
			try {
				BeanUtils.copyAllPropertys(whOpstoreGoodsReDomain, whOpstoreGoods);
			} catch (Exception e) {}
			paramMap.put("tenantCode", whOpstoreGoods.getTenantCode());
			paramMap.put("opstoreCode", whOpstoreGoods.getOpstoreCode());
			paramMap.put("opstoreGoodsCode", whOpstoreGoods.getOpstoreGoodsCode());
			skuList=queryOpstoreSkuModelPage(paramMap);
			whOpstoreGoodsReDomain.setWhOpstoreSkuReDomainList(makeWhOpstoreSkuReDomainList(skuList));
			relist.add(whOpstoreGoodsReDomain);
		}
		return relist;
	}
	
	/**
	 * Copies each SKU row into a return domain, keeping entries even if their copy threw. An empty
	 * input returns null.
	 */
	private List<WhOpstoreSkuReDomain> makeWhOpstoreSkuReDomainList(List <WhOpstoreSku> List1){
        if (ListUtil.isEmpty(List1)) {
			return null;
		}
        List<WhOpstoreSkuReDomain> relist=new ArrayList<WhOpstoreSkuReDomain>();
		for(WhOpstoreSku whOpstoreSku:List1){
			WhOpstoreSkuReDomain whOpstoreSkuReDomain = new WhOpstoreSkuReDomain();
			try {
				BeanUtils.copyAllPropertys(whOpstoreSkuReDomain, whOpstoreSku);
			} catch (Exception e) {}
			relist.add(whOpstoreSkuReDomain);
		}
		return relist;
	}
	/**
	 * Deletes only the header row by id; goods and SKU rows linked to it are not touched here.
	 */
	@Override
	public void deleteOpstore(Integer opstoreId) throws ApiException {
		if (null == opstoreId) {
            return;
        }
        deleteOpstoreModel(opstoreId);
	}
	/**
	 * The list and the count run with the same map, but only recordCount is set on PageTools. If
	 * the query throws, the list is null while the count may still be non-zero.
	 */
	@Override
	public QueryResult<WhOpstore> queryOpstorePage(Map<String, Object> paramMap) {
	       List<WhOpstore> whOpstoreList = queryOpstoreModelPage(paramMap);
	        QueryResult<WhOpstore> queryResult = new QueryResult<WhOpstore>();
	        PageTools pageTools=new PageTools();
	        pageTools.setRecordCount(countOpstore(paramMap));
	        queryResult.setPageTools(pageTools);
	        queryResult.setList(whOpstoreList);
	        return queryResult;
	}
	/**
	 * Returns null when either key is blank, when no row matches or when the lookup throws.
	 */
	@Override
	public WhOpstore getOpstoreByCode(String tenantCode, String opstoreCode) throws ApiException {
		if (StringUtils.isBlank(opstoreCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
		Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("opstoreCode", opstoreCode);
        return this.getOpstoreModelByCode(paramMap);
	}
	/**
	 * Deletes the header matched by tenantCode and opstoreCode; blank keys return without error,
	 * and a match count other than one throws.
	 */
	@Override
	public void deleteOpstoreByCode(String tenantCode, String opstoreCode) throws ApiException {
		if (StringUtils.isBlank(opstoreCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("opstoreCode", opstoreCode);
        this.delOpstoreModelByCode(paramMap);
	}
	

	/**
	 * Three steps in a fixed order. The goods line is inserted (which also sets its code on the
	 * domain). Its SKU lines are then saved using that code. Finally the line with its SKU list is
	 * handed to the store-goods service, whose channel sends are returned.
	 */
	@Override
	public List<WhChannelsend> saveOpstoreGoods(WhOpstoreGoodsDomain whOpstoreGoodsDomain) throws ApiException {
		WhOpstoreGoods WhOpstoreGoods=createWhOpstoreGoods(whOpstoreGoodsDomain);
		this.saveOpstoreGoodsModel(WhOpstoreGoods);
		saveWhOpstoreSkuDomainList(whOpstoreGoodsDomain);
		return saveWhStoreGoodsDomain(whOpstoreGoodsDomain);
	}
	
	/**
	 * Maps the goods domain and its SKU domains onto store-goods types by bean copy. A failed
	 * header copy is ignored, and the partly filled object is still sent. A SKU whose copy throws
	 * is dropped from the list. Because saveWhOpstoreSkuDomainList ran first, the SKU domains
	 * already carry the linkage fields copied from the goods line.
	 */
	private List<WhChannelsend> saveWhStoreGoodsDomain(WhOpstoreGoodsDomain whOpstoreGoodsDomain){
		if(null==whOpstoreGoodsDomain){
			return null;
		}
		logger.error(SYS_CODE+".saveWhStoreGoodsDomain.whOpstoreGoodsDomain", JsonUtil.buildNormalBinder().toJson(whOpstoreGoodsDomain));
		WhStoreGoodsDomain whStoreGoodsDomain =new WhStoreGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(whStoreGoodsDomain, whOpstoreGoodsDomain);
		} catch (Exception e) {
			
		}
		// With no SKU domains the store-goods domain is sent without a SKU list rather than with
		// an empty one.
		if(ListUtil.isNotEmpty(whOpstoreGoodsDomain.getWhOpstoreSkuDomainList())){
			List<WhStoreSkuDomain> whStoreSkuDomainList=new ArrayList<WhStoreSkuDomain>();
					for(WhOpstoreSkuDomain whOpstoreSkuDomain:whOpstoreGoodsDomain.getWhOpstoreSkuDomainList()){
						WhStoreSkuDomain whStoreSkuDomain=new WhStoreSkuDomain();
						try {
							BeanUtils.copyAllPropertys(whStoreSkuDomain, whOpstoreSkuDomain);
							whStoreSkuDomainList.add(whStoreSkuDomain);
						} catch (Exception e) {
							
						}
						
					}
					whStoreGoodsDomain.setWhStoreSkuDomainList(whStoreSkuDomainList);
		}
		return whStoreGoodsService.saveStoreGoods(whStoreGoodsDomain);
		
	}
	
	
	
	/**
	 * Each SKU domain inherits operator, header code, tenant, goods-line code and warehouse fields
	 * from its goods line, overriding its own values. Each is then inserted separately through
	 * saveOpstoreSku. A null goods domain or empty SKU list returns without inserting.
	 */
	private void saveWhOpstoreSkuDomainList(WhOpstoreGoodsDomain whOpstoreGoodsDomain){
		if(null==whOpstoreGoodsDomain||ListUtil.isEmpty(whOpstoreGoodsDomain.getWhOpstoreSkuDomainList())){
			return;
		}
		for(WhOpstoreSkuDomain whOpstoreSkuDomain:whOpstoreGoodsDomain.getWhOpstoreSkuDomainList()){
			whOpstoreSkuDomain.setOperatorCode(whOpstoreGoodsDomain.getOperatorCode());
			whOpstoreSkuDomain.setOpstoreCode(whOpstoreGoodsDomain.getOpstoreCode());
			whOpstoreSkuDomain.setTenantCode(whOpstoreGoodsDomain.getTenantCode());
			whOpstoreSkuDomain.setOpstoreGoodsCode(whOpstoreGoodsDomain.getOpstoreGoodsCode());
			whOpstoreSkuDomain.setWarehouseCode(whOpstoreGoodsDomain.getWarehouseCode());
			whOpstoreSkuDomain.setWarehouseName(whOpstoreGoodsDomain.getWarehouseName());
			this.saveOpstoreSku(whOpstoreSkuDomain);
		}
	}	
	
	/**
	 * Copies product description fields from a goods domain onto a SKU domain, always overwriting
	 * them including tenantCode. Unit names, minimum quantity and unit weight are filled only when
	 * the SKU lacks them, so SKU values win: SKU goodsMinnum 5 with goods 10 stays 5, and a null
	 * SKU value becomes 10.
	 */
	private void makeSKu(WhOpstoreGoodsDomain rsResourceGoods,WhOpstoreSkuDomain sku) {
		if(null==rsResourceGoods||null==sku){
			return;
		}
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
		if(StringUtils.isBlank(sku.getPartsnameNumunit())){
			sku.setPartsnameNumunit(rsResourceGoods.getPartsnameNumunit());
		}
		if(StringUtils.isBlank(sku.getPartsnameWeightunit())){
			sku.setPartsnameWeightunit(rsResourceGoods.getPartsnameWeightunit());
		}
		if(null==sku.getGoodsMinnum()){
			sku.setGoodsMinnum(rsResourceGoods.getGoodsMinnum());
		}
		if(null==sku.getGoodsOneweight()){
			sku.setGoodsOneweight(rsResourceGoods.getGoodsOneweight());
		}
		sku.setGoodsEocode(rsResourceGoods.getGoodsEocode());
		sku.setClasstreeCode(rsResourceGoods.getClasstreeCode());
		sku.setClasstreeName(rsResourceGoods.getClasstreeName());
	}
	/**
	 * Saves each goods line in turn with saveOpstoreGoods and merges non-empty channel-send lists.
	 * An exception stops the remaining lines, and null or empty input returns null.
	 */
	@Override
	public List<WhChannelsend> saveOpstoreGoodsBatch(List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList) throws ApiException {
		if(null != whOpstoreGoodsDomainList && !whOpstoreGoodsDomainList.isEmpty()){
			List<WhChannelsend> relist=new ArrayList<WhChannelsend>();
			for(WhOpstoreGoodsDomain whOpstoreGoodsDomain:whOpstoreGoodsDomainList){
				List<WhChannelsend> list= saveOpstoreGoods(whOpstoreGoodsDomain);
				if(ListUtil.isNotEmpty(list)){
					relist.addAll(list);
				}
				
			}
			return relist;
		}
		return null;
	}
	/**
	 * Ignores a null id; otherwise forwards to the goods-line state update by id.
	 */
	@Override
	public void updateOpstoreGoodsState(Integer opstoreGoodsId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		if (null == opstoreGoodsId) {
            return;
        }
        updateStateOpstoreGoodsModel(opstoreGoodsId, dataState, oldDataState, paramMap);
	}
	/**
	 * Requires both tenantCode and opstoreGoodsCode to be non-blank before the state update by
	 * code runs.
	 */
	@Override
	public void updateOpstoreGoodsStateByCode(String tenantCode, String opstoreGoodsCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(opstoreGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		updateStateOpstoreGoodsModelByCode(tenantCode, opstoreGoodsCode, dataState, oldDataState, paramMap);
	}
	/**
	 * Updates a goods line found by opstoreGoodsId, merging the domain onto the loaded row. Each
	 * SKU domain is then updated in turn, and the channel sends from their stock quantity updates
	 * are returned. SKU lines are only updated, never inserted.
	 */
	@Override
	public List<WhChannelsend> updateOpstoreGoods(WhOpstoreGoodsDomain whOpstoreGoodsDomain) throws ApiException {
		String err = this.checkOpstoreGoods(whOpstoreGoodsDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".updateOpstoreGoods.checkOpstoreGoods", err);
        }
        WhOpstoreGoods oldWhOpstoreGoods = this.getOpstoreGoodsModelById(whOpstoreGoodsDomain.getOpstoreGoodsId());
        if(null == oldWhOpstoreGoods){
            throw new ApiException(SYS_CODE+".updateOpstoreGoods.null", "数据为空");
        }
        WhOpstoreGoods whOpstoreGoods = this.makeOpstoreGoods(whOpstoreGoodsDomain, oldWhOpstoreGoods);
        this.setOpstoreGoodsUpdataDefault(whOpstoreGoods);
        this.updateOpstoreGoodsModel(whOpstoreGoods);
        return updateWhOpstoreSkuDomainList(whOpstoreGoodsDomain);
	}
	
	/**
	 * Calls updateOpstoreGoods for every goods domain and merges the non-empty results; a missing
	 * list gives null.
	 */
	private List<WhChannelsend> updateWhOpstoreGoodsDomainList(WhOpstoreDomain whOpstoreDomain){
		if(null==whOpstoreDomain||ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())){
			return null;
		}
		List<WhChannelsend> relist=new ArrayList<WhChannelsend>();
		for(WhOpstoreGoodsDomain whOpstoreGoodsDomain:whOpstoreDomain.getWhOpstoreGoodsDomainList()){
			List<WhChannelsend> list= this.updateOpstoreGoods(whOpstoreGoodsDomain);
			if(ListUtil.isNotEmpty(list)){
				relist.addAll(list);
			}
		}
		return relist;
	}
	
	/**
	 * Calls updateOpstoreSku for each SKU domain of the goods line and merges their channel sends;
	 * an empty SKU list gives null.
	 */
	private List<WhChannelsend> updateWhOpstoreSkuDomainList(WhOpstoreGoodsDomain whOpstoreGoodsDomain){
		if(null==whOpstoreGoodsDomain||ListUtil.isEmpty(whOpstoreGoodsDomain.getWhOpstoreSkuDomainList())){
			return null;
		}
		List<WhChannelsend> relist=new ArrayList<WhChannelsend>();
		for(WhOpstoreSkuDomain whOpstoreSkuDomain:whOpstoreGoodsDomain.getWhOpstoreSkuDomainList()){
			List<WhChannelsend> list= this.updateOpstoreSku(whOpstoreSkuDomain);
			if(ListUtil.isNotEmpty(list)){
				relist.addAll(list);
			}
		}
		return relist;
	}
	/**
	 * Returns only the goods row, without SKU lines, unlike getOpstore, which assembles the whole
	 * tree.
	 */
	@Override
	public WhOpstoreGoods getOpstoreGoods(Integer opstoreGoodsId) {
		if (null == opstoreGoodsId) {
            return null;
        }
        return this.getOpstoreGoodsModelById(opstoreGoodsId);
	}
	/**
	 * Deletes one goods row by id; its SKU lines are not removed here.
	 */
	@Override
	public void deleteOpstoreGoods(Integer opstoreGoodsId) throws ApiException {
		if (null == opstoreGoodsId) {
            return;
        }
        this.deleteOpstoreGoodsModel(opstoreGoodsId);
	}
	/**
	 * Same paging contract as queryOpstorePage: the list and the record count come from the same
	 * map, and a failed query leaves the list null.
	 */
	@Override
	public QueryResult<WhOpstoreGoods> queryOpstoreGoodsPage(Map<String, Object> paramMap) {
		List<WhOpstoreGoods> whOpstoreGoodsList = queryOpstoreGoodsModelPage(paramMap);
        QueryResult<WhOpstoreGoods> queryResult = new QueryResult<WhOpstoreGoods>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countOpstoreGoods(paramMap));
        queryResult.setPageTools(pageTools);
        queryResult.setList(whOpstoreGoodsList);
        return queryResult;
        
	}
	/**
	 * Looks up a goods line by tenantCode and opstoreGoodsCode only, without the header code;
	 * blank keys return null.
	 */
	@Override
	public WhOpstoreGoods getOpstoreGoodsByCode(String tenantCode, String opstoreGoodsCode) throws ApiException {
		if (StringUtils.isBlank(opstoreGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("opstoreGoodsCode", opstoreGoodsCode);
        return this.getOpstoreGoodsModelByCode(paramMap);
	}
	/**
	 * Deletes the goods line matched by tenantCode and opstoreGoodsCode, throwing unless exactly
	 * one row was removed.
	 */
	@Override
	public void deleteOpstoreGoodsByCode(String tenantCode, String opstoreGoodsCode) throws ApiException {
		if (StringUtils.isBlank(opstoreGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("opstoreGoodsCode", opstoreGoodsCode);
        this.delOpstoreGoodsModelByCode(paramMap);
	}

	/**
	 * Inserts one SKU line and returns its code, either the one supplied or the one getNo issued
	 * in setOpstoreSkuDefault.
	 */
	@Override
	public String saveOpstoreSku(WhOpstoreSkuDomain whOpstoreSkuDomain) throws ApiException {
		WhOpstoreSku whOpstoreSku=createWhOpstoreSku(whOpstoreSkuDomain);
		this.saveOpstoreSkuModel(whOpstoreSku);
		return whOpstoreSku.getOpstoreSkuCode();
	}
	/**
	 * All models are built first, so a blank tenantCode on the third item throws before anything
	 * is inserted. One batch insert follows. Only the code of the last item is returned: for three
	 * SKUs, the third one's code. Null or empty input returns null.
	 */
	@Override
	public String saveOpstoreSkuBatch(List<WhOpstoreSkuDomain> whOpstoreSkuDomainList) throws ApiException {
		if(null != whOpstoreSkuDomainList && !whOpstoreSkuDomainList.isEmpty()){
			List<WhOpstoreSku> whOpstoreSkuList=new ArrayList<WhOpstoreSku>();
			WhOpstoreSku whOpstoreSku;
			String code="";
			for(WhOpstoreSkuDomain whOpstoreSkuDomain:whOpstoreSkuDomainList){
				whOpstoreSku=createWhOpstoreSku(whOpstoreSkuDomain);
				code=whOpstoreSku.getOpstoreSkuCode();
				whOpstoreSkuList.add(whOpstoreSku);
			}
			this.saveOpstoreSkuBatchModel(whOpstoreSkuList);
			return code;
		}
		return null;
	}
	/**
	 * Ignores a null SKU id and otherwise updates its state through the id-based helper.
	 */
	@Override
	public void updateOpstoreSkuState(Integer opstoreSkuId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == opstoreSkuId) {
            return;
        }
        updateStateOpstoreSkuModel(opstoreSkuId, dataState, oldDataState, paramMap);
	}
	/**
	 * Runs the SKU state update by code only when both tenantCode and opstoreSkuCode are present.
	 */
	@Override
	public void updateOpstoreSkuStateByCode(String tenantCode, String opstoreSkuCode, Integer dataState, Integer oldDataState,
			Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(opstoreSkuCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		updateStateOpstoreSkuModelByCode(tenantCode, opstoreSkuCode, dataState, oldDataState, paramMap);
	}
	/**
	 * Loads the SKU line by opstoreSkuId (throwing if absent), merges the domain onto it and saves
	 * it. The domain's quantity is then pushed to the store-goods service through updateSku.
	 */
	@Override
	public List<WhChannelsend> updateOpstoreSku(WhOpstoreSkuDomain whOpstoreSkuDomain) throws ApiException {
		String err = this.checkOpstoreSku(whOpstoreSkuDomain);
        if(StringUtils.isNotBlank(err)){
            throw new ApiException(SYS_CODE+".updateOpstoreSku.checkOpstoreSku", err);
        }
        WhOpstoreSku oldWhOpstoreSku = this.getOpstoreSkuModelById(whOpstoreSkuDomain.getOpstoreSkuId());
        if(null == oldWhOpstoreSku){
            throw new ApiException(SYS_CODE+".updateOpstoreSku.null", "数据为空");
        }
        WhOpstoreSku whOpstoreSku = this.makeOpstoreSku(whOpstoreSkuDomain, oldWhOpstoreSku);
        this.setOpstoreSkuUpdataDefault(whOpstoreSku);
        this.updateOpstoreSkuModel(whOpstoreSku);
        return updateSku(whOpstoreSkuDomain);
	}
	
	/**
	 * Sends a list of one WhStoreSkuNumBean built from the SKU domain's tenant, goods and SKU
	 * codes, member codes and goodsNum. That goodsNum is the value in the domain, not the stored
	 * row.
	 */
	private List<WhChannelsend> updateSku(WhOpstoreSkuDomain whOpstoreSkuDomain){
		if(null==whOpstoreSkuDomain){
			return null;
		}
		List<WhStoreSkuNumBean> whStoreSkuNumBeanList=new ArrayList<WhStoreSkuNumBean>();
		WhStoreSkuNumBean whStoreSkuNumBean= new WhStoreSkuNumBean();
		whStoreSkuNumBean.setTenantCode(whOpstoreSkuDomain.getTenantCode());
		whStoreSkuNumBean.setGoodsEocode(whOpstoreSkuDomain.getGoodsEocode());
		whStoreSkuNumBean.setSkuEocode(whOpstoreSkuDomain.getSkuEocode());
		whStoreSkuNumBean.setGoodsNum(whOpstoreSkuDomain.getGoodsNum());
		whStoreSkuNumBean.setMemberCode(whOpstoreSkuDomain.getMemberCode());
		whStoreSkuNumBean.setMemberCcode(whOpstoreSkuDomain.getMemberCcode());
		whStoreSkuNumBeanList.add(whStoreSkuNumBean);
		return whStoreGoodsService.updateStoreSkuNum(whStoreSkuNumBeanList);
	}
	@Override
	public WhOpstoreSku getOpstoreSku(Integer opstoreSkuId) {
		if (null == opstoreSkuId) {
            return null;
        }
        return this.getOpstoreSkuModelById(opstoreSkuId);
	}
	@Override
	public void deleteOpstoreSku(Integer opstoreSkuId) throws ApiException {
		if (null == opstoreSkuId) {
            return;
        }
        this.deleteOpstoreSkuModel(opstoreSkuId);
	}
	@Override
	public QueryResult<WhOpstoreSku> queryOpstoreSkuPage(Map<String, Object> paramMap) {
		List<WhOpstoreSku> whOpstoreSkuList = queryOpstoreSkuModelPage(paramMap);
        QueryResult<WhOpstoreSku> queryResult = new QueryResult<WhOpstoreSku>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countOpstoreSku(paramMap));
        queryResult.setPageTools(pageTools);
        queryResult.setList(whOpstoreSkuList);
        return queryResult;
	}
	@Override
	public WhOpstoreSku getOpstoreSkuByCode(String tenantCode, String opstoreSkuCode) throws ApiException {
		if (StringUtils.isBlank(opstoreSkuCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("opstoreSkuCode", opstoreSkuCode);
        return this.getOpstoreSkuModelByCode(paramMap);
	}
	@Override
	public void deleteOpstoreSkuByCode(String tenantCode, String opstoreSkuCode) throws ApiException {
		if (StringUtils.isBlank(opstoreSkuCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("opstoreSkuCode", opstoreSkuCode);
        this.delOpstoreSkuModelByCode(paramMap);
	}
	
	/**
	 * For each goods line, looks up remote SKUs by the first SKU line's skuNo and the
	 * user-warehouse rows by warehouse. SKUs whose channel matches a user-warehouse row are
	 * rewritten to the line's quantity and pushed back. Each goods line must have at least one SKU
	 * domain, because only element 0 is read.
	 */
	public void makeSkuNum(WhOpstoreDomain whOpstoreDomain, List<WhChannelsend> relist){
		logger.error("makeSkuNum-----");
		List<RsSkuDomain> rsSkuList=null;
		List<WhUserwh> userwhList=null;
		List<RsSkuDomain> list=new ArrayList<RsSkuDomain>();
		List<Integer> idList=new ArrayList<Integer>();
		BigDecimal num=null;
		BigDecimal supplyNum=null;
		for(WhOpstoreGoodsDomain whOpstoreDo:whOpstoreDomain.getWhOpstoreGoodsDomainList()){
			Map<String, Object> sendMap = new HashMap<String, Object>();
			sendMap.put("skuNo",whOpstoreDo.getWhOpstoreSkuDomainList().get(0).getSkuNo());
			sendMap.put("tenantCode",whOpstoreDomain.getTenantCode());
			Map<String, Object> invokeQueryMap = new HashMap<String, Object>();
			invokeQueryMap.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
			// Parameters go to the remote API as a JSON string under the key "map", and the
			// response is JSON with a list that is parsed into RsSkuDomain.
			String skuList = this.internalInvoke("rs.sku.querySkuPage", invokeQueryMap);
			rsSkuList=new ArrayList<RsSkuDomain>();
			// A blank response leaves rsSkuList empty, so this goods line matches nothing. A
			// non-blank response that parses to an empty list ends the whole method, and later
			// goods lines are skipped.
			if(StringUtils.isNotBlank(skuList)){
			   SupQueryResult	 supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(skuList, SupQueryResult.class);
			   	rsSkuList 	= JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsSkuDomain.class);
				if(ListUtil.isEmpty(rsSkuList)){
					logger.error(SYS_CODE+".makeSkuNum", "rsSkuList is null");
					return;
				}
			}
			
			// The two maps are cleared and reused for the user-warehouse query, so no SKU keys
			// leak into it.
			sendMap.clear();
			invokeQueryMap.clear();
			sendMap.put("warehouseCode",whOpstoreDomain.getWarehouseCode());
			sendMap.put("tenantCode",whOpstoreDomain.getTenantCode());
			invokeQueryMap.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
			String wareList = this.internalInvoke("wh.WhUserwh.queryUserwhPage", invokeQueryMap);
			userwhList=new ArrayList<WhUserwh>();
			// The same rule applies as for SKUs: a blank response leaves the list empty, while an
			// empty parsed list returns from the method.
			if(StringUtils.isNotBlank(wareList)){
				SupQueryResult	 supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(wareList, SupQueryResult.class);
				userwhList 	= JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), WhUserwh.class);
				if(ListUtil.isEmpty(userwhList)){
					logger.error(SYS_CODE+".makeSkuNum", "userwhList is null");
					return;
				}
			}
			list=new ArrayList<RsSkuDomain>();
			idList=new ArrayList<Integer>();
			// For each user-warehouse row, the first remote SKU with the same non-blank
			// channelCode is updated. The labeled continue then moves on to the next
			// user-warehouse row without checking further SKUs.
			data:for(WhUserwh userwh2:userwhList){
				for(RsSkuDomain skuDomain:rsSkuList){
					if(StringUtils.isNotBlank(skuDomain.getChannelCode())
							&&skuDomain.getChannelCode().equals(userwh2.getChannelCode())){
						// The gap between stock and supply is kept. Example: stock 100 and supply
						// 30 give a gap of 70. A line quantity of 120 then sets supply to 50 and
						// stock to 120, and the gap stays 70.
						num=skuDomain.getGoodsNum().subtract(skuDomain.getGoodsSupplynum());
						supplyNum=whOpstoreDo.getGoodsNum().subtract(num);
						logger.error("supplyNum-----"+JsonUtil.buildNormalBinder().toJson(supplyNum));
						skuDomain.setGoodsSupplynum(supplyNum);
						skuDomain.setGoodsNum(whOpstoreDo.getGoodsNum());
						list.add(skuDomain);
						idList.add(skuDomain.getSkuId());
						continue data;
					}
				}
			}
			logger.error("list-------", JsonUtil.buildNormalBinder().toJson(list));
			logger.error("idList-------",JsonUtil.buildNormalBinder().toJson(idList));
			// The changed SKUs are sent as JSON under "skuList"; an empty list is still sent when
			// nothing matched.
			Map<String, Object> paramList = new HashMap<String, Object>();
	     	paramList.put("skuList", JsonUtil.buildNonDefaultBinder().toJson(list));
			this.internalInvoke("rs.sku.updateSkuList", paramList);
			logger.error("rs.sku.updateSkuList-----");
			// SKUs whose dataOpbillstate reads "1" go to the sold-out batch call. All matched SKU
			// ids, including those, then go to the shelve batch call.
			List<Integer> idShelList = new ArrayList<Integer>();
			for (RsSkuDomain dataSku : list) {
				if("1".equals(String.valueOf(dataSku.getDataOpbillstate()))){
					idShelList.add(dataSku.getSkuId());
				}
			}
			invokeQueryMap.clear();
			invokeQueryMap.put("skuIdList", idShelList);
			this.internalInvoke("rs.resource.sendUpdateSoldOutBatchSku", invokeQueryMap);
			logger.error("rs.resource.sendUpdateSoldOutBatchSku------");
			invokeQueryMap.clear();
			invokeQueryMap.put("skuIdList", idList);
			this.internalInvoke("rs.resource.sendUpdateShelveBatchSku", invokeQueryMap);
			logger.error("over---");
			if(ListUtil.isNotEmpty(relist)){
				relist=null;
			}
		}
	}

	/**
	 * Inserts the header, goods and SKU lines without the store-goods push. The header and its
	 * goods lines are then re-read from the tables, and one channel-send entry describing the
	 * stored tree is recorded. Either re-read coming back empty throws ApiException.
	 */
	@Override
	public List<WhChannelsend> saveOpstoreByOpCode(WhOpstoreDomain whOpstoreDomain) throws ApiException {
		WhOpstore whOpstore=createWhOpstore(whOpstoreDomain);
		this.saveOpstoreModel(whOpstore);
		saveWhOpstoreGoodsDomainListByOpCode(whOpstoreDomain);
		// getOpstoreModelByCode also returns null when the lookup throws, so a query error aborts
		// here just like a missing row.
		WhOpstore whOpstore1 =getOpstoreByCode(whOpstore.getTenantCode(), whOpstore.getOpstoreCode());
		if(null==whOpstore1){
			logger.error(SYS_CODE+".saveOpstoreByOpCode", "whOpstore1 is null");
			throw new ApiException(SYS_CODE+".saveOpstoreByOpCode","添加入库单失败");
		}
		WhOpstoreReDomain whOpstoreReDomain =makeWhOpstoreReDomain(whOpstore1);
		Map<String, Object> paramMap=new HashMap<String, Object>();
        paramMap.put("tenantCode", whOpstore.getTenantCode());
        paramMap.put("opstoreCode", whOpstore.getOpstoreCode());
        List <WhOpstoreGoods> list1 =queryOpstoreGoodsModelPage(paramMap);
        if(ListUtil.isEmpty(list1)){
        	logger.error(SYS_CODE+".saveOpstoreByOpCode", "list is null");
        	throw new ApiException(SYS_CODE+".saveOpstoreByOpCode","添加入库单失败1");
        }
        // The goods and SKU lists are rebuilt from the stored rows, not from the input, so the
        // channel-send text carries the codes as saved.
        List<WhOpstoreGoodsDomain> whOpstoreGoodsReDomains=makeWhOpstoreGoodsDomainList(list1);
        whOpstoreReDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsReDomains);
        return saveSend(whOpstoreReDomain);
	}

	/**
	 * Builds a single WhChannelsendDomain with direction "add", the header code as opcode, type
	 * "whOpstoreDomain", the tenant, and the whole domain tree as JSON text. It is saved as a list
	 * of one.
	 */
	private List<WhChannelsend> saveSend(WhOpstoreReDomain whOpstoreReDomain) {
		if(null==whOpstoreReDomain){
	        	   return null;
	           }
	           List<WhChannelsendDomain> atChannelsendDomainList=new ArrayList<WhChannelsendDomain>();
	           WhChannelsendDomain atChannelsendDomain =new WhChannelsendDomain();
	           // Added to the list before its fields are set; the list holds the same reference,
	           // so the later setters still apply.
	           atChannelsendDomainList.add(atChannelsendDomain);
	           atChannelsendDomain.setChannelsendDir("add");
	           atChannelsendDomain.setChannelsendOpcode(whOpstoreReDomain.getOpstoreCode());
	           atChannelsendDomain.setChannelsendType("whOpstoreDomain");
	           atChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(whOpstoreReDomain));
	           atChannelsendDomain.setTenantCode(whOpstoreReDomain.getTenantCode());
	          
			return whChannelsendService.saveChannelsendBatch(atChannelsendDomainList);
	}

	/**
	 * Mirrors saveWhOpstoreGoodsDomainList, copying the header fields onto each goods domain, but
	 * saves each line through saveOpstoreGoodsByOpCode. Since that method returns null, relist
	 * stays empty.
	 */
	private List<WhChannelsend> saveWhOpstoreGoodsDomainListByOpCode(WhOpstoreDomain whOpstoreDomain) {
		if(null==whOpstoreDomain||ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())){
			logger.error(SYS_CODE+".saveWhOpstoreGoodsDomainList", "whOpstoreDomain.getWhOpstoreGoodsDomainList()");
			return null;
		}
		List<WhChannelsend> relist=new ArrayList<WhChannelsend>();
		for(WhOpstoreGoodsDomain whOpstoreGoodsDomain:whOpstoreDomain.getWhOpstoreGoodsDomainList()){
			whOpstoreGoodsDomain.setOperatorCode(whOpstoreDomain.getOperatorCode());
			whOpstoreGoodsDomain.setOpstoreCode(whOpstoreDomain.getOpstoreCode());
			whOpstoreGoodsDomain.setTenantCode(whOpstoreDomain.getTenantCode());
			whOpstoreGoodsDomain.setWarehouseCode(whOpstoreDomain.getWarehouseCode());
			whOpstoreGoodsDomain.setWarehouseName(whOpstoreDomain.getWarehouseName());
			List<WhChannelsend> list=saveOpstoreGoodsByOpCode(whOpstoreGoodsDomain);
			if(ListUtil.isNotEmpty(list)){
				relist.addAll(list);
			}
		}
		logger.error("whOpstoreDomain----"+JsonUtil.buildNormalBinder().toJson(whOpstoreDomain));
		return relist;
		
	}

	/**
	 * Inserts the goods line and its SKU lines like saveOpstoreGoods but skips the store-goods
	 * push, returning null.
	 */
	@Override
	public List<WhChannelsend> saveOpstoreGoodsByOpCode(WhOpstoreGoodsDomain whOpstoreGoodsDomain) throws ApiException {
		WhOpstoreGoods WhOpstoreGoods=createWhOpstoreGoods(whOpstoreGoodsDomain);
		this.saveOpstoreGoodsModel(WhOpstoreGoods);
		saveWhOpstoreSkuDomainList(whOpstoreGoodsDomain);
		return null;
	}
	/**
	 * Same copy into store-goods types as saveWhStoreGoodsDomain, except copy failures are logged
	 * and the result goes to saveStoreGoodsSkusStr, whose return value is not used.
	 */
	private void saveWhStoreGoodsDomainStr(WhOpstoreGoodsDomain whOpstoreGoodsDomain){
		
		if(null==whOpstoreGoodsDomain){
			return ;
		}
		WhStoreGoodsDomain whStoreGoodsDomain =new WhStoreGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(whStoreGoodsDomain, whOpstoreGoodsDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+"saveWhStoreGoodsDomainStr", e);
		}
		if(ListUtil.isNotEmpty(whOpstoreGoodsDomain.getWhOpstoreSkuDomainList())){
			List<WhStoreSkuDomain> whStoreSkuDomainList=new ArrayList<WhStoreSkuDomain>();
					for(WhOpstoreSkuDomain whOpstoreSkuDomain:whOpstoreGoodsDomain.getWhOpstoreSkuDomainList()){
						WhStoreSkuDomain whStoreSkuDomain=new WhStoreSkuDomain();
						try {
							BeanUtils.copyAllPropertys(whStoreSkuDomain, whOpstoreSkuDomain);
							whStoreSkuDomainList.add(whStoreSkuDomain);
						} catch (Exception e) {
							logger.error(SYS_CODE+"saveWhStoreGoodsDomainStr", e);
						}
						
					}
					whStoreGoodsDomain.setWhStoreSkuDomainList(whStoreSkuDomainList);
		}
		whStoreGoodsService.saveStoreGoodsSkusStr(whStoreGoodsDomain);
		
	}

	/**
	 * Writes no rows of its own; each goods line is only pushed to the store-goods service.
	 * Returns "success" once all lines are sent, and null with a log entry when the domain or its
	 * goods list is missing.
	 */
	@Override
	public String saveStoreGoodsAndSkus(WhOpstoreDomain whOpstoreDomain) throws ApiException {
		if(null == whOpstoreDomain){
			logger.error(SYS_CODE+".saveStoreGoodsAndSkus", "whOpstoreDomain is null");
			return null;
		}
		List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
		if(ListUtil.isEmpty(whOpstoreGoodsDomainList)){
			logger.error(SYS_CODE+".saveStoreGoodsAndSkus", "whOpstoreGoodsDomainList is null");
			return null;
		}
		for(WhOpstoreGoodsDomain whOpstoreGoods:whOpstoreGoodsDomainList){
			saveWhStoreGoodsDomainStr(whOpstoreGoods);
		}
		return "success";
	}
	/**
	 * Same assembly as makeWhOpstoreGoodsReDomainList but into the input domain types. This is the
	 * shape saveSend serializes; copy failures are swallowed and empty input returns null.
	 */
	private List<WhOpstoreGoodsDomain> makeWhOpstoreGoodsDomainList(List <WhOpstoreGoods> List1){
        if (ListUtil.isEmpty(List1)) {
			return null;
		}
        List<WhOpstoreGoodsDomain> relist=new ArrayList<WhOpstoreGoodsDomain>();
        Map<String, Object> paramMap=new HashMap<String, Object>();
        List<WhOpstoreSku> skuList=null;
		for(WhOpstoreGoods whOpstoreGoods:List1){
			WhOpstoreGoodsDomain whOpstoreGoodsDomain = new WhOpstoreGoodsDomain();
			try {
				BeanUtils.copyAllPropertys(whOpstoreGoodsDomain, whOpstoreGoods);
			} catch (Exception e) {}
			paramMap.put("tenantCode", whOpstoreGoods.getTenantCode());
			paramMap.put("opstoreCode", whOpstoreGoods.getOpstoreCode());
			paramMap.put("opstoreGoodsCode", whOpstoreGoods.getOpstoreGoodsCode());
			skuList=queryOpstoreSkuModelPage(paramMap);
			whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(makeWhOpstoreSkuDomainList(skuList));
			relist.add(whOpstoreGoodsDomain);
		}
		return relist;
	}
	
	/**
	 * Copies SKU rows into input-type SKU domains, keeping entries whose copy threw; empty input
	 * returns null.
	 */
	private List<WhOpstoreSkuDomain> makeWhOpstoreSkuDomainList(List <WhOpstoreSku> List1){
        if (ListUtil.isEmpty(List1)) {
			return null;
		}
        List<WhOpstoreSkuDomain> relist=new ArrayList<WhOpstoreSkuDomain>();
		for(WhOpstoreSku whOpstoreSku:List1){
			WhOpstoreSkuDomain whOpstoreSkuDomain = new WhOpstoreSkuDomain();
			try {
				BeanUtils.copyAllPropertys(whOpstoreSkuDomain, whOpstoreSku);
			} catch (Exception e) {}
			relist.add(whOpstoreSkuDomain);
		}
		return relist;
	}

	/**
	 * Sends each goods line through the delivery path of the store-goods service and returns
	 * "success". A missing domain or goods list is logged and gives null.
	 */
	@Override
	public String deliveryStoreGoods(WhOpstoreDomain whOpstoreDomain) throws ApiException {
		if(null == whOpstoreDomain){
			logger.error(SYS_CODE+".deliveryStoreGoods", "whOpstoreDomain is null");
			return null;
		}
		List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
		if(ListUtil.isEmpty(whOpstoreGoodsDomainList)){
			logger.error(SYS_CODE+".deliveryStoreGoods", "whOpstoreGoodsDomainList is null");
			return null;
		}
		for(WhOpstoreGoodsDomain whOpstoreGoods:whOpstoreGoodsDomainList){
			deliveryWhStoreGoodsDomainStr(whOpstoreGoods);
		}
		return "success";
	}
	/**
	 * Same copy into store-goods types as saveWhStoreGoodsDomainStr, but the result is sent to
	 * deliveryStoreGoodsSkusStr; copy failures are logged, and failed SKU copies are dropped.
	 */
	private void deliveryWhStoreGoodsDomainStr(WhOpstoreGoodsDomain whOpstoreGoodsDomain){
		
		if(null==whOpstoreGoodsDomain){
			return ;
		}
		WhStoreGoodsDomain whStoreGoodsDomain =new WhStoreGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(whStoreGoodsDomain, whOpstoreGoodsDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+"deliveryWhStoreGoodsDomainStr", e);
		}
		if(ListUtil.isNotEmpty(whOpstoreGoodsDomain.getWhOpstoreSkuDomainList())){
			List<WhStoreSkuDomain> whStoreSkuDomainList=new ArrayList<WhStoreSkuDomain>();
					for(WhOpstoreSkuDomain whOpstoreSkuDomain:whOpstoreGoodsDomain.getWhOpstoreSkuDomainList()){
						WhStoreSkuDomain whStoreSkuDomain=new WhStoreSkuDomain();
						try {
							BeanUtils.copyAllPropertys(whStoreSkuDomain, whOpstoreSkuDomain);
							whStoreSkuDomainList.add(whStoreSkuDomain);
						} catch (Exception e) {
							logger.error(SYS_CODE+"deliveryWhStoreGoodsDomainStr", e);
						}
						
					}
					whStoreGoodsDomain.setWhStoreSkuDomainList(whStoreSkuDomainList);
		}
		whStoreGoodsService.deliveryStoreGoodsSkusStr(whStoreGoodsDomain);
	}

	/**
	 * Builds one stock entry per SKU line found remotely and sends the list as JSON under
	 * "resourceGoodsList" to the back-stock API. Returns null when no entry could be built.
	 */
	@Override
	public String updateResourceGoodsAndSkuNum(WhOpstoreDomain whOpstoreDomain) throws ApiException {
		
		List<ResourceStockDomain> resourceStockDomainList=new ArrayList<ResourceStockDomain>();
		
		resourceStockDomainList=this.makeOpstoreResource(whOpstoreDomain,resourceStockDomainList);
		
		if(ListUtil.isEmpty(resourceStockDomainList)){
			logger.error(SYS_CODE+".saveStoreGoodsAndSkus", "resourceStockDomainList is null");
			return null;
		}
		if(ListUtil.isNotEmpty(resourceStockDomainList)){
			Map<String, Object> map = new HashMap<>();
			map.put("resourceGoodsList", JsonUtil.buildNormalBinder().toJson(resourceStockDomainList));
			internalInvoke("rs.resource.updateResourceStockChannelByBackStr", map);
		}
		return "success";
	}
	
	/**
	 * The caller's list is filled and returned. For each goods line, the remote resource-goods
	 * query by tenant, goodsNo and the header's memberCode acts only as an existence check: a
	 * blank, unparsable or empty result skips the line. A goods line without SKU domains makes the
	 * whole method return null, discarding entries from earlier lines.
	 */
	public List<ResourceStockDomain> makeOpstoreResource(WhOpstoreDomain whOpstoreDomain,List<ResourceStockDomain> resourceStockDomainList){
		if(null == whOpstoreDomain){
			logger.error(SYS_CODE+".saveStoreGoodsAndSkus", "whOpstoreDomain is null");
			return null;
		}
		List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
		if(ListUtil.isEmpty(whOpstoreGoodsDomainList)){
			logger.error(SYS_CODE+".saveStoreGoodsAndSkus", "whOpstoreGoodsDomainList is null");
			return null;
		}
		for(WhOpstoreGoodsDomain whOpstoreGoodsDomain:whOpstoreGoodsDomainList){
			Map<String, Object> paramMap=new HashMap<String, Object>();
			String apiCode="rs.resourceGoods.queryRsGoodsSkuPage";
			paramMap.put("tenantCode", whOpstoreGoodsDomain.getTenantCode());
			paramMap.put("goodsNo", whOpstoreGoodsDomain.getGoodsNo());
			paramMap.put("memberCode", whOpstoreDomain.getMemberCode());
			Map<String, Object> sendmap=new HashMap<String, Object>();
			sendmap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
			String resourceJson=this.internalInvoke(apiCode, sendmap);
			if(StringUtils.isBlank(resourceJson)){
				logger.error(SYS_CODE+".updateResourceGoodsAndSkuNum", "resourceJson is null");
				continue;
			}
			SupQueryResult supQueryResult=JsonUtil.buildNormalBinder().getJsonToObject(resourceJson, SupQueryResult.class);
			if(null==supQueryResult){
				logger.error(SYS_CODE+".updateResourceGoodsAndSkuNum", "supQueryResult is null");
				continue;
			}
			List<RsResourceGoodsDomain> resourceGoodsDomainList=JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsResourceGoodsDomain.class);
			if(ListUtil.isEmpty(resourceGoodsDomainList)){
				logger.error(SYS_CODE+".updateResourceGoodsAndSkuNum", "resourceGoodsDomainList is null");
				continue;
			}
			if(ListUtil.isEmpty(whOpstoreGoodsDomain.getWhOpstoreSkuDomainList())){
				logger.error(SYS_CODE+".updateResourceGoodsAndSkuNum", "whOpstoreSkuDomainList is null");
				return null;
			}
			for(WhOpstoreSkuDomain whOpstoreSkuDomain:whOpstoreGoodsDomain.getWhOpstoreSkuDomainList()){
				Map<String, Object> map=new HashMap<String, Object>();
				map.put("tenantCode", whOpstoreSkuDomain.getTenantCode());
				map.put("skuNo", whOpstoreSkuDomain.getSkuNo());
				map.put("memberCode", whOpstoreDomain.getMemberCode());
				Map<String, Object> sendMap=new HashMap<String, Object>();
				sendMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
				logger.error("sendMap----"+JsonUtil.buildNormalBinder().toJson(sendMap));
				// Looks up the remote SKU by tenant, skuNo and the header's memberCode; a blank
				// reply or an empty result skips only this SKU.
				String skuJson=this.internalInvoke("rs.sku.querySkuOnePage", sendMap);
				if(StringUtils.isBlank(skuJson)){
					logger.error(SYS_CODE+".updateResourceGoodsAndSkuNum", "skuJson is null");
					continue;
				}
				logger.error("skuJson----"+JsonUtil.buildNormalBinder().toJson(skuJson));
				SupQueryResult supQueryResu=JsonUtil.buildNormalBinder().getJsonToObject(skuJson, SupQueryResult.class);
				List<RsSkuDomain> rsSkuDomainList=JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResu.getList()), RsSkuDomain.class);
				if(ListUtil.isEmpty(rsSkuDomainList)){
					logger.error(SYS_CODE+".updateResourceGoodsAndSkuNum", "rsSkuDomainList is null");
					continue;
				}
				// Only the first remote SKU is used when several match.
				RsSkuDomain rsSkuDomain=rsSkuDomainList.get(0);
				// one stock entry per sku
				ResourceStockDomain resourceStockDomain = new ResourceStockDomain();
				try {
					BeanUtils.copyAllPropertys(resourceStockDomain, rsSkuDomain);
					resourceStockDomain.setGoodsNum(whOpstoreSkuDomain.getGoodsNum());
				} catch (Exception e) {
					e.printStackTrace();
				}
				resourceStockDomainList.add(resourceStockDomain);
			}
			
		}
		return resourceStockDomainList;
	}

	/**
	 * Builds the same stock list as updateResourceGoodsAndSkuNum but posts it to the order-stock
	 * API; an empty result returns null.
	 */
	@Override
	public String deliveryResourceGoodsAndSkuNum(WhOpstoreDomain whOpstoreDomain) throws ApiException {
		List<ResourceStockDomain> resourceStockDomainList=new ArrayList<ResourceStockDomain>();
		resourceStockDomainList=this.makeOpstoreResource(whOpstoreDomain,resourceStockDomainList);
		
		
		if(ListUtil.isEmpty(resourceStockDomainList)){
			logger.error(SYS_CODE+".saveStoreGoodsAndSkus", "resourceStockDomainList is null");
			return null;
		}
		if(ListUtil.isNotEmpty(resourceStockDomainList)){
			Map<String, Object> map = new HashMap<>();
			map.put("resourceGoodsList", JsonUtil.buildNormalBinder().toJson(resourceStockDomainList));
			internalInvoke("rs.resource.sendUpdateResourceStockChannelByOrderStr", map);
		}
		return "success";
	}

	/**
	 * Sets goodsSpec to "15" on every goods domain, mutating the caller's objects, then sends each
	 * through the delivery path. The bean copy carries the value into WhStoreGoodsDomain.
	 */
	@Override
	public String lockStoreGoodsAndSkus(WhOpstoreDomain whOpstoreDomain) throws ApiException {
		if(null == whOpstoreDomain){
			logger.error(SYS_CODE+".deliveryStoreGoods", "whOpstoreDomain is null");
			return null;
		}
		List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
		if(ListUtil.isEmpty(whOpstoreGoodsDomainList)){
			logger.error(SYS_CODE+".deliveryStoreGoods", "whOpstoreGoodsDomainList is null");
			return null;
		}
		for(WhOpstoreGoodsDomain whOpstoreGoods:whOpstoreGoodsDomainList){
			whOpstoreGoods.setGoodsSpec("15");
			deliveryWhStoreGoodsDomainStr(whOpstoreGoods);
		}
		return "success";
	}

	/**
	 * Same as lockStoreGoodsAndSkus except goodsSpec is set to "16" before each goods line goes
	 * through the delivery path.
	 */
	@Override
	public String addLockStoreGoodsAndSkus(WhOpstoreDomain whOpstoreDomain) throws ApiException {
		if(null == whOpstoreDomain){
			logger.error(SYS_CODE+".deliveryStoreGoods", "whOpstoreDomain is null");
			return null;
		}
		List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList = whOpstoreDomain.getWhOpstoreGoodsDomainList();
		if(ListUtil.isEmpty(whOpstoreGoodsDomainList)){
			logger.error(SYS_CODE+".deliveryStoreGoods", "whOpstoreGoodsDomainList is null");
			return null;
		}
		for(WhOpstoreGoodsDomain whOpstoreGoods:whOpstoreGoodsDomainList){
			whOpstoreGoods.setGoodsSpec("16");
			deliveryWhStoreGoodsDomainStr(whOpstoreGoods);
		}
		return "success";
	}
	
}
