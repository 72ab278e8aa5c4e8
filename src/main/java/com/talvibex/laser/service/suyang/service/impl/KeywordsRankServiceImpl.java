/*
 * Service layer for keyword-rank records. It checks incoming domain objects, copies their
 * properties onto KeywordsRank models with BeanUtils, and passes them to the injected
 * KeywordsRankMapper for insert, update, state change, lookup, delete and paging. The public
 * methods are thin wrappers over private helpers. Create and update run checkKeywordsRank first,
 * then makeKeywordsRank, then a private Model method that calls the mapper. Write helpers turn
 * mapper exceptions and unexpected row counts into ApiException with a SYS_CODE-prefixed code,
 * while read helpers log failures and return null or 0. The mapper is the only shared state and
 * has to be set before any data method runs.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.KeywordsRankMapper;
import com.talvibex.laser.service.suyang.domain.KeywordsRankDomain;
import com.talvibex.laser.service.suyang.domain.KeywordsRankReDomain;
import com.talvibex.laser.service.suyang.model.KeywordsRank;
import com.talvibex.laser.service.suyang.service.KeywordsRankService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeywordsRankServiceImpl extends BaseServiceImpl implements KeywordsRankService {

    /**
     * Prefix for logged locations and ApiException codes in this class, e.g. SYS_CODE +
     * ".deleteKeywordsRankModel.num" when a delete affects a row count other than one.
     */
    private static final String SYS_CODE = "suyang.KeywordsRankServiceImpl";

    /**
     * Set only through setKeywordsRankMapper and never created here, so it must be injected before
     * any data method is called.
     */
    private  KeywordsRankMapper keywordsRankMapper;

    public void setKeywordsRankMapper(KeywordsRankMapper keywordsRankMapper) {
        this.keywordsRankMapper = keywordsRankMapper;
    }

    private Date getSysDate() {
        try{
            return this.keywordsRankMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a non-empty message otherwise; callers
     * treat any non-blank result as failure. A null domain returns its message at once, and a
     * blank tenant code appends a message ending in a semicolon.
     */
    private String checkKeywordsRank(KeywordsRankDomain keywordsRankDomain) {
        String errorinfo = "";
        //非空判断
        if (null == keywordsRankDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(keywordsRankDomain.getTenantcode())) {
            errorinfo += "TenantCode为空;";
        }
        return errorinfo;
    }

    private void setKeywordsRankDefault(KeywordsRank keywordsRank) {
        if (null == keywordsRank) {
            return;
        }
    }

    private int getKeywordsRankMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.keywordsRankMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getKeywordsRankMaxCode", e);
        }
        return maxCode;
    }

    private void setKeywordsRankUpdataDefault(KeywordsRank keywordsRank) {
        if (null == keywordsRank) {
            return;
        }
    }

    /**
     * A null model returns without calling the mapper; any mapper failure is wrapped in
     * ApiException with the .ex suffix.
     */
    private void saveKeywordsRankModel(KeywordsRank keywordsRank) throws ApiException {
        if (null == keywordsRank) {
            return;
        }
        try{
            keywordsRankMapper.insert(keywordsRank);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveKeywordsRankModel.ex",e);
        }

    }

    /**
     * A null or empty list returns without touching the mapper; otherwise the whole list goes to
     * one insertBatch call, so a failure surfaces as a single ApiException for the batch.
     */
    private void saveKeywordsRankBatchModel(List<KeywordsRank> KeywordsRankList) throws ApiException {
        if (null == KeywordsRankList || KeywordsRankList.isEmpty()) {
            return;
        }
        try{
            keywordsRankMapper.insertBatch(KeywordsRankList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveKeywordsRankBatchModel.ex",e);
        }
    }

    /**
     * A null id and a mapper exception both yield null, so callers cannot tell a missing row from
     * a failed query; updateKeywordsRank treats both as no data.
     */
    private KeywordsRank getKeywordsRankModelById(Integer KeywordsRankId) {
        if (null == KeywordsRankId) {
            return null;
        }
        KeywordsRank keywordsRank = null;
        try {
            keywordsRank = this.keywordsRankMapper.selectByPrimaryKey(KeywordsRankId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getKeywordsRankModelById", e);
            return null;
        }
        return keywordsRank;
    }

    /**
     * A null or empty map returns null without a query, and mapper exceptions are logged and also
     * give null.
     */
    private KeywordsRank getKeywordsRankModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        KeywordsRank keywordsRank = null;
        try {
            keywordsRank = this.keywordsRankMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getKeywordsRankModelByCode", e);
            return null;
        }
        return keywordsRank;
    }

    /**
     * Unlike the read helpers, this requires exactly one affected row: zero rows (no match) and
     * more than one both raise ApiException with the .num suffix.
     */
    private void delKeywordsRankModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int rows = 0;
        try {
            rows = this.keywordsRankMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delKeywordsRankModelByCode.ex", e);
        }
        if (1!=rows) {
            throw new ApiException(SYS_CODE + ".delKeywordsRankModelByCode.num");
        }
    }

    /**
     * A null id is skipped; otherwise the delete must affect exactly one row or ApiException with
     * .num is raised.
     */
    private void deleteKeywordsRankModel(Integer KeywordsRankId)
            throws ApiException {
        if (null == KeywordsRankId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.keywordsRankMapper.deleteByPrimaryKey(KeywordsRankId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteKeywordsRankModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteKeywordsRankModel.num");
        }
    }

    /**
     * Writes the model by primary key; any row count other than 1 raises ApiException with .num.
     */
    private void updateKeywordsRankModel(KeywordsRank keywordsRank) throws ApiException {
        if (null == keywordsRank) {
            return;
        }
        int rows = 0;
        try {
            rows = this.keywordsRankMapper.updateByPrimaryKey(keywordsRank);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateKeywordsRankModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateKeywordsRankModel.num");
        }
    }

    /**
     * Builds the parameter map for updateStateByPrimaryKey, then merges expmap on top. An expmap
     * entry with a key used here, such as dataState, replaces the value set above. A null id or
     * null dataState returns without any update. Unlike the other writes, one or more affected
     * rows count as success, and only zero rows raises .null.
     */
    private void updateStateKeywordsRankModel(Integer KeywordsRankId,
                                             Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == KeywordsRankId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("KeywordsRankId", KeywordsRankId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.keywordsRankMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateKeywordsRankModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateKeywordsRankModel.null");
        }
    }

    /**
     * Follows the same pattern keyed by tenantCode and KeywordsRankCode. A blank code or null
     * dataState skips the update, while a null tenantCode is still put into the map and passed to
     * the mapper.
     */
    private void updateStateKeywordsRankModelByCode(String tenantCode, String KeywordsRankCode,
                                                   Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(KeywordsRankCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("KeywordsRankCode", KeywordsRankCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.keywordsRankMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateKeywordsRankModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateKeywordsRankModelByCode.null");
        }
    }

    /**
     * When keywordsRankIn is given, properties are copied onto that same instance, so the row
     * loaded in updateKeywordsRank is modified in place. Otherwise a new model is created and
     * filled.
     */
    private KeywordsRank makeKeywordsRank(KeywordsRankDomain keywordsRankDomain,
                                         KeywordsRank keywordsRankIn) {
        if (null == keywordsRankDomain) {
            return null;
        }
        KeywordsRank keywordsRank = null;
        try {
            if (null == keywordsRankIn) {
                keywordsRank = new KeywordsRank();
            } else {
                keywordsRank = keywordsRankIn;
            }
            BeanUtils.copyAllPropertys(keywordsRank, keywordsRankDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeKeywordsRank", e);
            // A copy failure is logged and raised as an ApiException so callers see it.
            throw new ApiException(SYS_CODE + ".makeKeywordsRank.ex", e);
        }
        return keywordsRank;
    }

    /**
     * Copy failures are logged and return null here, unlike makeKeywordsRank, which raises.
     */
    private KeywordsRankReDomain makeKeywordsRankReDomain(KeywordsRank keywordsRank) {
        if (null == keywordsRank) {
            return null;
        }
        KeywordsRankReDomain keywordsRankReDomain  = new KeywordsRankReDomain();
        try {
            BeanUtils.copyAllPropertys(keywordsRankReDomain, keywordsRank);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeKeywordsRankReDomain", e);
            return null;
        }
        return keywordsRankReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper; an exception yields null rather than an
     * empty list, so the page result can carry a null list.
     */
    private List<KeywordsRank> queryKeywordsRankModelPage(Map<String, Object> parammap) {
        List<KeywordsRank> KeywordsRankList = null;
        try {
            KeywordsRankList = this.keywordsRankMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryKeywordsRankModel", e);
            return null;
        }
        return KeywordsRankList;
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countKeywordsRank(Map<String, Object> map) {
        int countKeywordsRank = 0;
        try {
            countKeywordsRank = keywordsRankMapper.count(map);
        } catch (Exception re) {
            this.logger.error(SYS_CODE + ".countKeywordsRank", re);
        }
        return countKeywordsRank;
    }

    /**
     * Shared by the single and batch saves. Validation runs before any model is built, so an
     * invalid domain raises ApiException with the check message as detail and nothing is written.
     */
    private KeywordsRank createKeywordsRank(KeywordsRankDomain keywordsRankDomain) {
        String checkMsg = checkKeywordsRank(keywordsRankDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveKeywordsRank.checkKeywordsRank", checkMsg);
        }
        KeywordsRank keywordsRank = makeKeywordsRank(keywordsRankDomain, null);
        setKeywordsRankDefault(keywordsRank);
        return keywordsRank;
    }

    @Override
    public String saveKeywordsRank(KeywordsRankDomain keywordsRankDomain) throws ApiException {
        // Returns the dim code read from the same instance that was passed to the mapper's insert.
        KeywordsRank keywordsRank = createKeywordsRank(keywordsRankDomain);
        this.saveKeywordsRankModel(keywordsRank);
        return keywordsRank.getDimCode();
    }

    @Override
    public String saveKeywordsRankBatch(List<KeywordsRankDomain> keywordsRankDomainList) throws ApiException {
        if (null == keywordsRankDomainList || keywordsRankDomainList.isEmpty()) {
            return null;
        }
        List<KeywordsRank> keywordsRankList = new ArrayList<KeywordsRank>();
        String strBuSb = "";
        // Each domain is checked and converted before the single batch insert, so one invalid
        // entry aborts the whole call with nothing written.
        for (KeywordsRankDomain keywordsRankDomain : keywordsRankDomainList) {
            KeywordsRank keywordsRank = createKeywordsRank(keywordsRankDomain);
            keywordsRankList.add(keywordsRank);
        }
        this.saveKeywordsRankBatchModel(keywordsRankList);
        return strBuSb;
    }

    @Override
    public void updateKeywordsRankState(Integer KeywordsRankId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateKeywordsRankModel(KeywordsRankId, dataState, oldDataState, map);
    }

    @Override
    public void updateKeywordsRankStateByCode(String tenantCode, String KeywordsRankCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateKeywordsRankModelByCode(tenantCode, KeywordsRankCode, dataState, oldDataState, map);
    }

    @Override
    public void updateKeywordsRank(KeywordsRankDomain keywordsRankDomain) throws ApiException {
        // Runs in this order: check the domain, load the row by the domain's id, copy the domain
        // onto the loaded row, then write by primary key. A null domain fails the check before
        // getId is reached, and a failed load stops with a no-data ApiException.
        String checkMsg = checkKeywordsRank(keywordsRankDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateKeywordsRank.checkKeywordsRank",checkMsg);
        }
        KeywordsRank oldKeywordsRank = getKeywordsRankModelById(keywordsRankDomain.getId());
        if (null == oldKeywordsRank) {
            throw new ApiException(SYS_CODE + ".updateKeywordsRank.null","数据为空");
        }
        KeywordsRank keywordsRank = makeKeywordsRank(keywordsRankDomain, oldKeywordsRank);
        setKeywordsRankUpdataDefault(keywordsRank);
        updateKeywordsRankModel(keywordsRank);
    }

    @Override
    public KeywordsRank getKeywordsRank(Integer KeywordsRankId) {
        return getKeywordsRankModelById(KeywordsRankId);
    }

    @Override
    public void deleteKeywordsRank(Integer KeywordsRankId) throws ApiException {
        deleteKeywordsRankModel(KeywordsRankId);
    }

    @Override
    public QueryResult<KeywordsRank> queryKeywordsRankPage(Map<String, Object> map) {
        // The list query and the count use the same map, so the record count reflects the same
        // filters; a failed count leaves the record count at 0.
        List<KeywordsRank> KeywordsRankList = queryKeywordsRankModelPage(map);
        QueryResult<KeywordsRank> queryResult = new QueryResult<KeywordsRank>();
        PageTools PageTools = new PageTools();
        PageTools.setRecordCount(countKeywordsRank(map));
        queryResult.setPageTools(PageTools);
        queryResult.setList(KeywordsRankList);
        return queryResult;
    }

    @Override
    public KeywordsRank getKeywordsRankByCode(String tenantCode, String KeywordsRankCode) throws ApiException {
        // Both values are put into the map even when null, so the map is never empty and the
        // lookup always reaches the mapper.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("KeywordsRankCode", KeywordsRankCode);
        return getKeywordsRankModelByCode(map);
    }

    @Override
    public void deleteKeywordsRankByCode(String tenantCode, String KeywordsRankCode) throws ApiException {
        // Deletion by code inherits the exactly-one-row rule from delKeywordsRankModelByCode, so a
        // missing record raises ApiException.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("KeywordsRankCode", KeywordsRankCode);
        delKeywordsRankModelByCode(map);
    }

}
