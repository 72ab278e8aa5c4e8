/*
 * Implements the keywords-cloud service by mapping KeywordsCloudDomain inputs onto KeywordsCloud
 * models and handing them to the injected KeywordsCloudMapper for insert, update, state change,
 * lookup, delete and paged query. Public methods delegate to private helpers. Creation and update
 * first run the domain check, then copy domain properties onto a new or freshly loaded model
 * before persisting it. Write helpers wrap mapper exceptions in ApiException tagged with SYS_CODE
 * and a method suffix, and most of them reject unexpected affected-row counts. Read helpers log
 * failures and return null or zero instead. The mapper must be set through its setter before any
 * method is used.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.KeywordsCloudMapper;
import com.talvibex.laser.service.suyang.domain.KeywordsCloudDomain;
import com.talvibex.laser.service.suyang.domain.KeywordsCloudReDomain;
import com.talvibex.laser.service.suyang.model.KeywordsCloud;
import com.talvibex.laser.service.suyang.service.KeywordsCloudService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeywordsCloudServiceImpl extends BaseServiceImpl implements KeywordsCloudService {
    /**
     * Prefix for log entries and ApiException codes raised here; each site appends the method name
     * and, for errors, a suffix such as ".ex" for a wrapped exception, ".num" for a wrong row
     * count or ".null" for nothing found or changed.
     */
    private static final String SYS_CODE = "suyang.KeywordsCloudServiceImpl";
    

    /**
     * Every mapper call in this class sits inside a try block, so if this is still null, read
     * helpers log the resulting NullPointerException and write helpers turn it into ApiException.
     */
    private KeywordsCloudMapper keywordsCloudMapper;
    public void setKeywordsCloudMapper(KeywordsCloudMapper keywordsCloudMapper) {
        this.keywordsCloudMapper = keywordsCloudMapper;
    }

    private Date getSysDate(){
        try{
            return this.keywordsCloudMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a fixed non-blank message when it is
     * null; callers treat any non-blank result as a failure and raise it as the ApiException
     * message.
     */
    private String checkKeywordsCloud(KeywordsCloudDomain keywordsCloudDomain) {
        String msg = "";
        if (null == keywordsCloudDomain) {
            return "参数为空";
        }
       
        return msg;
    }

    private void setKeywordsCloudDefault(KeywordsCloud keywordsCloud) {
        if (null == keywordsCloud) {
            return;
        }
      
    }
    
    private int getKeywordsCloudMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.keywordsCloudMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getKeywordsCloudMaxCode", e);
        }
        return maxCode;
    }

    private void setKeywordsCloudUpdataDefault(KeywordsCloud keywordsCloud) {
        if (null == keywordsCloud) {
            return;
        }

        
    }

    /**
     * Inserts a single model; a null model is skipped without error.
     */
    private void saveKeywordsCloudModel(KeywordsCloud keywordsCloud) throws ApiException {
        if (null == keywordsCloud) {
            return;
        }
        try {
            this.keywordsCloudMapper.insert(keywordsCloud);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveKeywordsCloudModel.ex", e);
        }
        return;
    }

    /**
     * Sends the whole list to the mapper in one insertBatch call, so any failure becomes one
     * ApiException for the whole batch; null or empty lists are skipped.
     */
    private void saveKeywordsCloudBatchModel(List<KeywordsCloud> keywordsCloudList) throws ApiException {
        if (null == keywordsCloudList || keywordsCloudList.isEmpty()) {
            return;
        }
        try {
            this.keywordsCloudMapper.insertBatch(keywordsCloudList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveKeywordsCloudBatchModel.ex", e);
        }
        return;
    }

    /**
     * Returns null both for a null id and when the mapper throws, so callers cannot tell a lookup
     * error from a missing row.
     */
    private KeywordsCloud getKeywordsCloudModelById(Integer KeywordsCloudId) {
        if (null == KeywordsCloudId) {
            return null;
        }
        try {
            return this.keywordsCloudMapper.selectByPrimaryKey(KeywordsCloudId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getKeywordsCloudModelById", e);
            return null;
        }
    }

    /**
     * On the getKeywordsCloudByCode path the map always holds the tenantCode and KeywordsCloudCode
     * keys, so it is never empty there even when both values are null.
     */
    private KeywordsCloud getKeywordsCloudModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.keywordsCloudMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getKeywordsCloudModelByCode", e);
            return null;
        }
    }

    /**
     * The mapper exception check comes first; after it, exactly one deleted row is required, and
     * zero (no match) or more than one both raise ApiException with the .num suffix.
     */
    private void delKeywordsCloudModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = keywordsCloudMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delKeywordsCloudModelByCode.ex", e);
        }
        if (count != 1) {
            throw new ApiException(SYS_CODE + ".delKeywordsCloudModelByCode.num");
        }
    }

    /**
     * Deletes by primary key and insists on exactly one affected row, so deleting an id that is
     * already gone raises the .num error; a null id is a no-op.
     */
    private void deleteKeywordsCloudModel(Integer KeywordsCloudId) throws ApiException {
        if (null == KeywordsCloudId) {
            return;
        }

        int count = 0;
        try {
            count = this.keywordsCloudMapper.deleteByPrimaryKey(KeywordsCloudId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteKeywordsCloudModel.ex", e);
        }
        if (count != 1) {
            throw new ApiException(SYS_CODE + ".deleteKeywordsCloudModel.num");
        }
        return;
    }

    /**
     * The model arrives from makeKeywordsCloud as the loaded row overlaid with the domain's
     * properties, and the update must touch exactly one row or ApiException .num is raised.
     */
    private void updateKeywordsCloudModel(KeywordsCloud keywordsCloud) throws ApiException {
        if (null == keywordsCloud) {
            return;
        }
        int count = 0;
        try {
            count = this.keywordsCloudMapper.updateByPrimaryKey(keywordsCloud);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateKeywordsCloudModel.ex", e);
        }
        if (count != 1) {
            throw new ApiException(SYS_CODE + ".updateKeywordsCloudModel.num");
        }
        return;
    }

    /**
     * Builds the mapper parameters from the id, the new state and the expected old state, then
     * merges expmap on top, so an expmap entry using one of those keys replaces the argument
     * value. Unlike the delete and update helpers, it accepts any positive row count and fails
     * only when the count is zero or below.
     */
    private void updateStateKeywordsCloudModel(Integer KeywordsCloudId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == KeywordsCloudId || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("KeywordsCloudId", KeywordsCloudId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int count = 0;
        try {
            count = this.keywordsCloudMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateKeywordsCloudModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateKeywordsCloudModel.null");
        }
        return;
    }

    /**
     * Works like the id-based state change but is keyed by tenant and code. A blank code or null
     * state returns without touching the database, while a null tenantCode is passed through
     * unchanged.
     */
    private void updateStateKeywordsCloudModelByCode(String tenantCode, String KeywordsCloudCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(KeywordsCloudCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("KeywordsCloudCode", KeywordsCloudCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int count = 0;
        try {
            count = this.keywordsCloudMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateKeywordsCloudModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateKeywordsCloudModelByCode.null");
        }
        return;
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed.
     * The creation path passes null and the update path passes the row loaded by id. A null domain
     * yields null.
     */
    private KeywordsCloud makeKeywordsCloud(KeywordsCloudDomain keywordsCloudDomain, KeywordsCloud keywordsCloud) {
        if (null == keywordsCloudDomain) {
            return null;
        }
        if (null == keywordsCloud) {
            keywordsCloud = new KeywordsCloud();
        }
        try {
            // A copy failure is logged and raised as an ApiException, so callers never receive a
            // half-built model.
            BeanUtils.copyAllPropertys(keywordsCloud, keywordsCloudDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeKeywordsCloud", e);
            throw new ApiException(SYS_CODE + ".makeKeywordsCloud.ex", e);
        }
        return keywordsCloud;
    }

    private KeywordsCloudReDomain makeKeywordsCloudReDomain(KeywordsCloud keywordsCloud) {
        if (null == keywordsCloud) {
            return null;
        }
        KeywordsCloudReDomain reDomain = new KeywordsCloudReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, keywordsCloud);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeKeywordsCloudReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The paramap goes to the mapper unchanged, so paging and filter keys are whatever the caller
     * supplied; on error the result is null rather than an empty list.
     */
    private List<KeywordsCloud> queryKeywordsCloudModelPage(Map<String, Object> paramap) {
        try {
            return keywordsCloudMapper.query(paramap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryKeywordsCloudModel", e);
            return null;
        }
    }

    /**
     * Counts with the same paramap as the page query; a failure is logged and reported as 0.
     */
    private int countKeywordsCloud(Map<String, Object> paramap) {
        int count = 0;
        try {
            count = keywordsCloudMapper.count(paramap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countKeywordsCloud", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save, so both paths run the same check, copy and defaults. A
     * failed check throws before any model is built.
     */
    private KeywordsCloud createKeywordsCloud(KeywordsCloudDomain keywordsCloudDomain) {
        String checkMsg = this.checkKeywordsCloud(keywordsCloudDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveKeywordsCloud.checkKeywordsCloud", checkMsg);
        }

        KeywordsCloud keywordsCloud = makeKeywordsCloud(keywordsCloudDomain, null);

        setKeywordsCloudDefault(keywordsCloud);

        return keywordsCloud;
    }

    /**
     * Builds and inserts one model, then returns its dimCode as copied from the domain; a null
     * domain fails the check before anything is inserted.
     */
    @Override
    public String saveKeywordsCloud(KeywordsCloudDomain keywordsCloudDomain) throws ApiException {
        KeywordsCloud keywordsCloud = createKeywordsCloud(keywordsCloudDomain);
        saveKeywordsCloudModel(keywordsCloud);
        return keywordsCloud.getDimCode();
    }
    /**
     * Builds every model before inserting any, so a check or copy failure on, say, the third of
     * five domains throws before the batch insert runs and none is stored. Null or empty input
     * returns null.
     */
    @Override
    public String saveKeywordsCloudBatch(List<KeywordsCloudDomain> keywordsCloudDomainList) throws ApiException {
        if (null == keywordsCloudDomainList || keywordsCloudDomainList.isEmpty()) {
            return null;
        }
        List<KeywordsCloud> keywordsCloudList = new ArrayList<KeywordsCloud>();
        String retKeywordsCloudCode = "";
        for (KeywordsCloudDomain keywordsCloudDomain : keywordsCloudDomainList) {
            KeywordsCloud keywordsCloud = createKeywordsCloud(keywordsCloudDomain);

            keywordsCloudList.add(keywordsCloud);

        }
        saveKeywordsCloudBatchModel(keywordsCloudList);
        return retKeywordsCloudCode;
    }


    /**
     * The map carries extra mapper parameters that are merged over the id and state keys.
     */
    @Override
    public void updateKeywordsCloudState(Integer KeywordsCloudId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        updateStateKeywordsCloudModel(KeywordsCloudId, dataState, oldDataState,map);
    }
    @Override
    public void updateKeywordsCloudStateByCode(String tenantCode, String KeywordsCloudCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        updateStateKeywordsCloudModelByCode(tenantCode,KeywordsCloudCode, dataState, oldDataState,map);
    }

    /**
     * Loads the current row by the domain's id and overlays the domain onto it, so the update
     * writes a complete record. A missing row and a lookup error swallowed by
     * getKeywordsCloudModelById both surface as the .null ApiException.
     */
    @Override
    public void updateKeywordsCloud(KeywordsCloudDomain keywordsCloudDomain) throws ApiException {
        // The check must run first because it is what stops a null domain before getId() is called
        // on it.
        String checkMsg = this.checkKeywordsCloud(keywordsCloudDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateKeywordsCloud.checkKeywordsCloud", checkMsg);
        }
        KeywordsCloud oldKeywordsCloud = getKeywordsCloudModelById(keywordsCloudDomain.getId());
        if (null == oldKeywordsCloud) {
            throw new ApiException(SYS_CODE + ".updateKeywordsCloud.null", "数据为空");
        }

        KeywordsCloud keywordsCloud = makeKeywordsCloud(keywordsCloudDomain, oldKeywordsCloud);
        setKeywordsCloudUpdataDefault(keywordsCloud);
        updateKeywordsCloudModel(keywordsCloud);
    }

    @Override
    public KeywordsCloud getKeywordsCloud(Integer KeywordsCloudId) {
        return getKeywordsCloudModelById(KeywordsCloudId);
    }

    @Override
    public void deleteKeywordsCloud(Integer KeywordsCloudId) throws ApiException {
        deleteKeywordsCloudModel(KeywordsCloudId);
    }

    /**
     * Runs the list query and the count with the same parameters and packs both into a
     * QueryResult. Only the record count is set on PageTools, and a failed query leaves the list
     * null while the count may still be filled.
     */
    @Override
    public QueryResult<KeywordsCloud> queryKeywordsCloudPage(Map<String, Object> paramap) {
        List<KeywordsCloud> list = queryKeywordsCloudModelPage(paramap);
        QueryResult<KeywordsCloud> qr = new QueryResult<KeywordsCloud>();
        PageTools pt=new PageTools();
        pt.setRecordCount(countKeywordsCloud(paramap));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    /**
     * Both keys are put even when their values are null, so the empty-map guard in
     * getKeywordsCloudModelByCode does not fire here; lookup errors are logged and yield null.
     */
    @Override
    public KeywordsCloud getKeywordsCloudByCode(String tenantCode, String KeywordsCloudCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("KeywordsCloudCode", KeywordsCloudCode);
        return getKeywordsCloudModelByCode(map);
    }

    /**
     * Deletion by code must remove exactly one row; otherwise ApiException .num is raised.
     */
    @Override
    public void deleteKeywordsCloudByCode(String tenantCode, String KeywordsCloudCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("KeywordsCloudCode", KeywordsCloudCode);
        delKeywordsCloudModelByCode(map);
    }

    
}
