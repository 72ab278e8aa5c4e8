/*
 * Stores, reads, updates and deletes SKU store records through a mapper, converting request
 * domains into model rows. Public methods check their arguments and hand off to private helpers.
 * Creation validates the tenant code, copies domain fields into a new model, stamps times from the
 * database clock and generates a store code when blank, then inserts. Updates load the existing
 * row by id, copy domain fields over it, refresh the modification time and write it back. Read
 * helpers log mapper failures and return null or zero, while write helpers wrap them in
 * ApiException.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsSkuStoreMapper;
import com.talvibex.laser.service.resources.domain.RsSkuStoreDomain;
import com.talvibex.laser.service.resources.domain.RsSkuStoreReDomain;
import com.talvibex.laser.service.resources.model.RsSkuStore;
import com.talvibex.laser.service.resources.service.RsSkuStoreService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品库存品服务实现
 */
public class RsSkuStoreServiceImpl extends BaseServiceImpl implements RsSkuStoreService {

    /**
     * Prefix for log messages and ApiException codes; each site appends its method name and a
     * suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "rs.RsSkuStoreServiceImpl";

    /**
     * No constructor sets this; it is assigned only through the setter below, and every data
     * access goes through it.
     */
    private RsSkuStoreMapper rsSkuStoreMapper;

    public void setRsSkuStoreMapper(RsSkuStoreMapper rsSkuStoreMapper) {
        this.rsSkuStoreMapper = rsSkuStoreMapper;
    }

    /**
     * Takes the time from the database rather than the JVM clock, so stored times follow the
     * database server; if that query fails, it logs and returns null, leaving the timestamps it
     * feeds null.
     */
    private Date getSysDate() {
        try {
            return this.rsSkuStoreMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid, otherwise semicolon-terminated messages, so callers test
     * the result with isNotBlank instead of null.
     */
    private String checkSkuStore(RsSkuStoreDomain rsSkuStoreDomain) {
        if (null == rsSkuStoreDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(rsSkuStoreDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Sets gmtCreate only when the caller left it null, but always sets gmtModified; both use the
     * same single database time.
     */
    private void setSkuStoreDefault(RsSkuStore rsSkuStore) {
        if (null == rsSkuStore) {
            return;
        }
        Date date = getSysDate();
        if (null == rsSkuStore.getGmtCreate()) {
            rsSkuStore.setGmtCreate(date);
        }
        rsSkuStore.setGmtModified(date);
        // getNo is inherited from BaseServiceImpl and is passed the record's own tenant code along
        // with the type names.
        if (StringUtils.isBlank(rsSkuStore.getStoreCode())) {
            rsSkuStore.setStoreCode(getNo(null, "RsSkuStore", "rsSkuStore", rsSkuStore.getTenantCode()));
        }
    }

    /**
     * Yields the mapper's maximum code, or 0 when the query throws.
     */
    private int getSkuStoreMaxCode() {
        int code = 0;
        try {
            return this.rsSkuStoreMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSkuStoreMaxCode", e);
            return code;
        }
    }

    /**
     * Touches only gmtModified, so the gmtCreate of a loaded row is kept as stored.
     */
    private void setSkuStoreUpdataDefault(RsSkuStore rsSkuStore) {
        if (null == rsSkuStore) {
            return;
        }
        rsSkuStore.setGmtModified(getSysDate());
    }

    /**
     * A null model is a silent no-op; insert failures surface as ApiException with the cause
     * attached.
     */
    private void saveSkuStoreModel(RsSkuStore rsSkuStore) throws ApiException {
        if (null == rsSkuStore) {
            return;
        }
        try {
            rsSkuStoreMapper.insert(rsSkuStore);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSkuStoreModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one insertBatch call; null or empty lists do nothing.
     */
    private void saveSkuStoreBatchModel(List<RsSkuStore> rsSkuStoreList) throws ApiException {
        if (null == rsSkuStoreList || rsSkuStoreList.isEmpty()) {
            return;
        }
        try {
            rsSkuStoreMapper.insertBatch(rsSkuStoreList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSkuStoreBatchModel.ex", e);
        }
    }

    /**
     * A mapper failure is logged and returned as null, so callers cannot tell it apart from a
     * missing row.
     */
    private RsSkuStore getSkuStoreModelById(Integer storeId) {
        if (null == storeId) {
            return null;
        }
        try {
            return rsSkuStoreMapper.selectByPrimaryKey(storeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSkuStoreModelById", e);
            return null;
        }
    }

    /**
     * The map carries the keys the mapper query reads; getSkuStoreByCode supplies tenantCode and
     * storeCode.
     */
    private RsSkuStore getSkuStoreModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rsSkuStoreMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSkuStoreModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed. A count of zero (no match) or more than one raises
     * ApiException ending in ".num".
     */
    private void delSkuStoreModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.rsSkuStoreMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSkuStoreModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delSkuStoreModelByCode.num");
        }
    }

    /**
     * Same exact-one rule as the code-based delete, keyed by primary key.
     */
    private void deleteSkuStoreModel(Integer storeId) throws ApiException {
        if (null == storeId) {
            return;
        }
        int i = 0;
        try {
            i = this.rsSkuStoreMapper.deleteByPrimaryKey(storeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSkuStoreModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteSkuStoreModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and demands exactly one affected row.
     */
    private void updateSkuStoreModel(RsSkuStore rsSkuStore) throws ApiException {
        if (null == rsSkuStore) {
            return;
        }
        int i = 0;
        try {
            i = this.rsSkuStoreMapper.updateByPrimaryKey(rsSkuStore);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSkuStoreModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateSkuStoreModel.num");
        }
    }

    /**
     * Builds the mapper parameters from storeId, the new dataState and oldDataState, merging
     * expmap last so its entries can override those three keys. Any positive count is accepted,
     * unlike the exact-one rule for plain update and delete.
     */
    private void updateStateSkuStoreModel(Integer storeId, Integer dataState,
            Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == storeId || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("storeId", storeId);
        map.put("dataState", dataState);
        // A null oldDataState is still put into the map.
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.rsSkuStoreMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSkuStoreModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSkuStoreModel.null");
        }
    }

    /**
     * Keyed by tenant and store code; tenantCode is not checked here, only by the public caller.
     */
    private void updateStateSkuStoreModelByCode(String tenantCode, String storeCode, Integer dataState,
            Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(storeCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("storeCode", storeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.rsSkuStoreMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSkuStoreModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSkuStoreModelByCode.null");
        }
    }

    /**
     * With an existing row passed in, domain properties are copied onto that same object. A copy
     * failure is logged and returns null.
     */
    private RsSkuStore makeSkuStore(RsSkuStoreDomain rsSkuStoreDomain, RsSkuStore rsSkuStore) {
        if (null == rsSkuStoreDomain) {
            return null;
        }
        if (null == rsSkuStore) {
            rsSkuStore = new RsSkuStore();
        }
        try {
            BeanUtils.copyAllPropertys(rsSkuStore, rsSkuStoreDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSkuStore", e);
            return null;
        }
        return rsSkuStore;
    }

    /**
     * Copies model properties into a fresh RsSkuStoreReDomain, returning null if the copy fails.
     */
    private RsSkuStoreReDomain makeRsSkuStoreReDomain(RsSkuStore rsSkuStore) {
        if (null == rsSkuStore) {
            return null;
        }
        RsSkuStoreReDomain rsSkuStoreReDomain = new RsSkuStoreReDomain();
        try {
            BeanUtils.copyAllPropertys(rsSkuStoreReDomain, rsSkuStore);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRsSkuStoreReDomain", e);
            return null;
        }
        return rsSkuStoreReDomain;
    }

    /**
     * parammap reaches the mapper unchanged, so any paging or filter keys are read by the mapper
     * query. Failure yields null.
     */
    private List<RsSkuStore> querySkuStoreModelPage(Map<String, Object> parammap) {
        try {
            return rsSkuStoreMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySkuStoreModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on failure, so a failed count looks the same as an empty result.
     */
    private int countSkuStore(Map<String, Object> map) {
        int i = 0;
        try {
            i = rsSkuStoreMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSkuStore", e);
            return i;
        }
        return i;
    }

    /**
     * Validation throws before any copying, so invalid input never reaches the defaults or the
     * database.
     */
    private RsSkuStore createRsSkuStore(RsSkuStoreDomain rsSkuStoreDomain) {
        String errMsg = checkSkuStore(rsSkuStoreDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveSkuStore.checkSkuStore", errMsg);
        }
        RsSkuStore rsSkuStore = makeSkuStore(rsSkuStoreDomain, null);
        setSkuStoreDefault(rsSkuStore);
        return rsSkuStore;
    }

    public String saveSkuStore(RsSkuStoreDomain rsSkuStoreDomain) throws ApiException {
        RsSkuStore rsSkuStore = createRsSkuStore(rsSkuStoreDomain);
        saveSkuStoreModel(rsSkuStore);
        return rsSkuStore.getStoreCode();
    }

    /**
     * Every domain is validated and defaulted before the single batch insert, so one invalid entry
     * aborts the call before anything is inserted. Only the last element's store code is returned:
     * for three domains with codes A, B and C the result is C.
     */
    public String saveSkuStoreBatch(List<RsSkuStoreDomain> rsSkuStoreDomainList) throws ApiException {
        if (null == rsSkuStoreDomainList || rsSkuStoreDomainList.isEmpty()) {
            return null;
        }
        List<RsSkuStore> rsSkuStoreList = new ArrayList<RsSkuStore>();
        String code = "";
        for (RsSkuStoreDomain rsSkuStoreDomain : rsSkuStoreDomainList) {
            RsSkuStore rsSkuStore = createRsSkuStore(rsSkuStoreDomain);
            code = rsSkuStore.getStoreCode();
            rsSkuStoreList.add(rsSkuStore);
        }
        saveSkuStoreBatchModel(rsSkuStoreList);
        return code;
    }

    /**
     * A null dataState passes this check but makes the helper return without updating anything.
     */
    public void updateSkuStoreState(Integer storeId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        if (null == storeId) {
            return;
        }
        updateStateSkuStoreModel(storeId, dataState, oldDataState, map);
    }

    /**
     * Both codes are required here. A null dataState is silently ignored further down.
     */
    public void updateSkuStoreStateByCode(String tenantCode, String storeCode, Integer dataState,
            Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(storeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateSkuStoreModelByCode(tenantCode, storeCode, dataState, oldDataState, map);
    }

    /**
     * The domain must carry storeId. A missing id, a missing row or a failed lookup all end in the
     * "数据为空" ApiException.
     */
    public void updateSkuStore(RsSkuStoreDomain rsSkuStoreDomain) throws ApiException {
        String errMsg = checkSkuStore(rsSkuStoreDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateSkuStore.checkSkuStore", errMsg);
        }
        RsSkuStore oldRsSkuStore = getSkuStoreModelById(rsSkuStoreDomain.getStoreId());
        if (null == oldRsSkuStore) {
            throw new ApiException(SYS_CODE + ".updateSkuStore.null", "数据为空");
        }
        // Copying onto the loaded row preserves fields the domain copy does not set.
        RsSkuStore rsSkuStore = makeSkuStore(rsSkuStoreDomain, oldRsSkuStore);
        setSkuStoreUpdataDefault(rsSkuStore);
        updateSkuStoreModel(rsSkuStore);
    }

    public RsSkuStore getSkuStore(Integer storeId) {
        if (null == storeId) {
            return null;
        }
        return getSkuStoreModelById(storeId);
    }

    public void deleteSkuStore(Integer storeId) throws ApiException {
        if (null == storeId) {
            return;
        }
        deleteSkuStoreModel(storeId);
    }

    /**
     * The list and the count come from two separate mapper calls with the same map. If the list
     * query fails, the result holds a null list while the record count may still be filled.
     */
    public QueryResult<RsSkuStore> querySkuStorePage(Map<String, Object> map) {
        List<RsSkuStore> rsSkuStoreList = querySkuStoreModelPage(map);
        QueryResult<RsSkuStore> queryResult = new QueryResult<RsSkuStore>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countSkuStore(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsSkuStoreList);
        return queryResult;
    }

    /**
     * Blank codes, a missing row and a failed lookup all return null.
     */
    public RsSkuStore getSkuStoreByCode(String tenantCode, String storeCode) throws ApiException {
        if (StringUtils.isBlank(storeCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("storeCode", storeCode);
        return getSkuStoreModelByCode(map);
    }

    /**
     * Deletes only when exactly one row matches the tenant and store code, otherwise ApiException;
     * blank codes return silently.
     */
    public void deleteSkuStoreByCode(String tenantCode, String storeCode) throws ApiException {
        if (StringUtils.isBlank(storeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("storeCode", storeCode);
        delSkuStoreModelByCode(map);
    }
}
