/*
 * Implements the General service as a thin public layer over private helpers, each wrapping one
 * GeneralMapper call. Save and update paths validate the domain with checkGeneral, copy its
 * properties onto a General model with BeanUtils, and then write through the mapper. Write helpers
 * turn mapper exceptions into ApiException, and the update and delete helpers also reject
 * unexpected row counts. Read helpers instead log and return null or 0. The mapper must be
 * injected through setGeneralMapper before any method is called.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.GeneralMapper;
import com.talvibex.laser.service.suyang.domain.GeneralDomain;
import com.talvibex.laser.service.suyang.domain.GeneralReDomain;
import com.talvibex.laser.service.suyang.model.General;
import com.talvibex.laser.service.suyang.service.GeneralService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * General服务实现
 *
 *
 */
public class GeneralServiceImpl extends BaseServiceImpl  implements GeneralService {
    /**
     * Prefixes every log entry and ApiException code in this class, followed by the helper name
     * and a suffix such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "suyang.GeneralServiceImpl";

    /**
     * Set through the setter below; all database access in this class goes through it.
     */
    private GeneralMapper generalMapper;
    public void setGeneralMapper(GeneralMapper generalMapper) {
        this.generalMapper = generalMapper;
    }

    /**
     * Gives the database's current date from selectSysDate, or null when that query throws, so a
     * caller must handle null.
     */
    private Date getSysDate()
    {
    	try{
    		return generalMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate",e);
    		return null;
    	}
    }

    /**
     * Returns an empty string when the domain passes and a message otherwise; callers treat any
     * non-blank result as failure. The only rule checked is that the domain is not null.
     */
    private String checkGeneral(GeneralDomain generalDomain) {
        String rs = "";
        if(null == generalDomain){
            rs="参数为空";
        }
        return rs;
    }

    private void setGeneralDefault(General general) {
        if (null == general) {
            return;
        }
    }

    /**
     * When the query throws, the method logs and returns 0, so 0 covers both a failure and a real
     * maximum of 0.
     */
    private int getGeneralMaxCode() {
        int rMax = 0;
        try {
            return generalMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGeneralMaxCode", e);
        }
        return rMax;
    }

    private void setGeneralUpdataDefault(General general) {
        if (null == general) {
            return;
        }
    }

    /**
     * A null model is skipped without error, and the inserted row count is not checked, unlike the
     * update and delete helpers.
     */
    private void saveGeneralModel(General general) throws ApiException {
        if (null == general) {
            return;
        }
        try {
            generalMapper.insert(general);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGeneralModel.ex", e);
        }
    }

    /**
     * A null or empty list returns early, so insertBatch is never called with nothing to insert.
     */
    private void saveGeneralBatchModel(List<General> generalList) throws ApiException {
        if (null == generalList || generalList.isEmpty()) {
            return;
        }
        try {
            generalMapper.insertBatch(generalList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGeneralBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query, and a failed query is logged and also returns null.
     * Callers cannot tell "not found" from an error.
     */
    private General getGeneralModelById(Integer GeneralId) {
        if (null == GeneralId) {
            return null;
        }
        try {
            return generalMapper.selectByPrimaryKey(GeneralId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGeneralModelById", e);
            return null;
        }
    }

    private General getGeneralModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return generalMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGeneralModelByCode", e);
            return null;
        }
    }

    /**
     * No throws clause is declared, which compiles only because ApiException is unchecked.
     */
    private void delGeneralModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = generalMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGeneralModelByCode.ex", e);
        }
        // Exactly one deleted row is required: 0 when no row matches, or 2 when the code matches
        // two rows, both raise the .num error.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delGeneralModelByCode.num");
        }
    }

    private void deleteGeneralModel(Integer GeneralId) throws ApiException {
        if (null == GeneralId) {
            return;
        }
        int num = 0;
        try {
            num = generalMapper.deleteByPrimaryKey(GeneralId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGeneralModel.ex", e);
        }
        // A missing id deletes 0 rows and fails here.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteGeneralModel.num");
        }
    }

    private void updateGeneralModel(General general) throws ApiException {
        if (null == general) {
            return;
        }
        int num = 0;
        try {
            num = generalMapper.updateByPrimaryKey(general);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGeneralModel.ex", e);
        }
        // Exactly one updated row is required, so an id matching no stored row fails here.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateGeneralModel.num");
        }
    }

    /**
     * A null id or dataState makes this a no-op. A null oldDataState is still passed to the mapper
     * as a null value.
     */
    private void updateStateGeneralModel(Integer GeneralId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == GeneralId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("GeneralId", GeneralId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // The extra entries are merged after the fixed keys, so an expmap entry named dataState,
        // for example, overrides the argument.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = generalMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGeneralModel.ex", e);
        }
        // Any positive count is accepted, so several rows may change, unlike updateGeneralModel,
        // which demands exactly one.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGeneralModel.null");
        }
    }

    private void updateStateGeneralModelByCode(String tenantCode, String GeneralCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Only GeneralCode and dataState are checked; a blank tenantCode is passed on as given.
        if (StringUtils.isBlank(GeneralCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GeneralCode", GeneralCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = generalMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGeneralModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGeneralModelByCode.null");
        }
    }

    /**
     * With a null target a fresh General is built (save path). With an existing one, the domain's
     * properties are copied onto that loaded row (update path).
     */
    private General makeGeneral(GeneralDomain generalDomain, General general) {
        if (null == generalDomain) {
            return null;
        }
        if (null == general) {
            general = new General();
        }
        try {
            // Properties are copied from the domain onto the target model. On failure an
            // ApiException is thrown to the caller.
            BeanUtils.copyAllPropertys(general, generalDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeGeneral", e);
            throw new ApiException(SYS_CODE + ".makeGeneral.ex", e);
        }
        return general;
    }

    /**
     * A copy failure returns null rather than throwing, unlike makeGeneral.
     */
    private GeneralReDomain makeGeneralReDomain(General general) {
        if (null == general) {
            return null;
        }
        GeneralReDomain generalReDomain = new GeneralReDomain();
        try {
            BeanUtils.copyAllPropertys(generalReDomain, general);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeGeneralReDomain", e);
            return null;
        }
        return generalReDomain;
    }

    /**
     * A failed query yields null, which queryGeneralPage then stores as the result list.
     */
    private List<General> queryGeneralModelPage(Map<String, Object> map) {
        try {
            return generalMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryGeneralModel", e);
            return null;
        }
    }

    private int countGeneral(Map<String, Object> map) {
        int count = 0;
        try {
            count = generalMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countGeneral", e);
        }
        return count;
    }

    /**
     * Because checkGeneral rejects a null domain, makeGeneral cannot return null here, so callers
     * may use the result without a null check.
     */
    private General createGeneral(GeneralDomain generalDomain) {
        String checkMsg = this.checkGeneral(generalDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveGeneral.checkGeneral", checkMsg);
        }
        General general = makeGeneral(generalDomain, null);
        setGeneralDefault(general);
        return general;
    }

    @Override
    public String saveGeneral(GeneralDomain generalDomain) throws ApiException {
        General general = createGeneral(generalDomain);
        saveGeneralModel(general);
        // The returned value is the tenant code copied from the domain.
        return general.getTenantcode();
    }

    @Override
    public String saveGeneralBatch(List<GeneralDomain> generalDomainList) throws ApiException {
        // A null or empty list returns null without touching the database.
        if (null == generalDomainList || generalDomainList.isEmpty()) {
            return null;
        }
        List<General> generalList = new ArrayList<General>();
        String batchCode="";
        // Every domain is validated and converted before any insert, so one null element throws
        // before anything is written.
        for (GeneralDomain generalDomain : generalDomainList) {
            General general = createGeneral(generalDomain);
            // The value is overwritten on each pass, so the result is the last element's dim code.
            // For example, domains with dim codes 10, 20 and 30 return 30.
            batchCode=general.getDimCode();
            generalList.add(general);
        }
        saveGeneralBatchModel(generalList);
        return batchCode;
    }

    @Override
    public void updateGeneralState(Integer GeneralId, Integer dataState, Integer oldDateState,Map<String, Object> paramMap) throws ApiException {
        updateStateGeneralModel(GeneralId, dataState, oldDateState, paramMap);
    }

    @Override
    public void updateGeneralStateByCode(String tenantCode, String GeneralCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        updateStateGeneralModelByCode(tenantCode, GeneralCode, dataState, oldDataState,paramMap);
    }

    @Override
    public void updateGeneral(GeneralDomain generalDomain) throws ApiException {
        String checkMsg = this.checkGeneral(generalDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateGeneral.checkGeneral", checkMsg);
        }
        // The null check above must run first, because getId is called on the domain here.
        General oldGeneral = this.getGeneralModelById(generalDomain.getId());
        if (null == oldGeneral) {
            throw new ApiException(SYS_CODE + ".updateGeneral.null", "数据为空");
        }
        // The domain is copied onto the stored row rather than a fresh model, so the update writes
        // the loaded record with the domain's values applied.
        General general = this.makeGeneral(generalDomain, oldGeneral);
        this.setGeneralUpdataDefault(general);
        this.updateGeneralModel(general);
    }

    @Override
    public General getGeneral(Integer GeneralId) {
        return getGeneralModelById(GeneralId);
    }

    @Override
    public void deleteGeneral(Integer GeneralId) throws ApiException {
        deleteGeneralModel(GeneralId);
    }

    @Override
    public QueryResult<General> queryGeneralPage(Map<String, Object> map) {
        List<General> list = queryGeneralModelPage(map);
        QueryResult<General> result = new QueryResult<General>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countGeneral(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }


    @Override
    public General getGeneralByCode(String tenantCode,String GeneralCode) throws ApiException {
        // Both keys are put even when their values are null, so the map is never empty and the
        // helper's empty check does not stop the query.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GeneralCode", GeneralCode);
        return getGeneralModelByCode(map);
    }

    @Override
    public void deleteGeneralByCode(String tenantCode,String GeneralCode) throws ApiException {
        // This map likewise always holds two keys, so the delete runs and then requires exactly
        // one removed row.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GeneralCode", GeneralCode);
        delGeneralModelByCode(map);
    }

}
