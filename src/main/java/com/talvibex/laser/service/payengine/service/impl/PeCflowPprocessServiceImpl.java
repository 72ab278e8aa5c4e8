/*
 * Stores and reads payment-engine process records through an injected mapper, turning each domain
 * object into a model row before any insert or update. Saves run a check, a copy and a defaults
 * step before inserting. Updates load the stored row first, copy the domain over it, refresh the
 * modified time and write it back. State changes, deletes and lookups go to the mapper by primary
 * key or by code plus tenant code, and paged queries pair a list query with a count over the same
 * map. Every mapper failure is rethrown as an ApiException, except for the maximum-code lookup,
 * which logs and falls back to 0.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.payengine.dao.PeCflowPprocessMapper;
import com.talvibex.laser.service.payengine.domain.PeCflowPprocessDomain;
import com.talvibex.laser.service.payengine.model.PeCflowPprocess;
import com.talvibex.laser.service.payengine.service.PeCflowPprocessService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeCflowPprocessServiceImpl extends BaseServiceImpl implements PeCflowPprocessService {
    /**
     * All error keys raised below begin with this same value, followed by the method name and a
     * suffix such as ex, num or null.
     */
    public static final String SYS_CODE = "pe.PeCflowPprocessServiceImpl";

    /**
     * Set only through the setter below, and it must be set before any other method runs, since
     * every data path goes through it.
     */
    private PeCflowPprocessMapper peCflowPprocessMapper;

    public void setPeCflowPprocessMapper(PeCflowPprocessMapper peCflowPprocessMapper) {
        this.peCflowPprocessMapper = peCflowPprocessMapper;
    }

    /**
     * Wraps the current time. The null return is only reached after an exception is logged, and
     * that null would then be stored as a timestamp.
     */
    private Date getSysDate() {
        try {
            return new Date();
        } catch (Exception e) {
            this.logger.error("pe.PeCflowPprocessServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * A blank result means the domain passed; the only failing case is a null domain, which
     * returns a non-blank message. Callers test the result with isNotBlank and raise it as an
     * ApiException.
     */
    private String checkCflowPprocess(PeCflowPprocessDomain peCflowPprocessDomain) {
        String err = "";
        if (null == peCflowPprocessDomain) {
            return "参数为空";
        }
        return err;
    }

    /**
     * Applied only on create, after the domain has been copied in, so a data state already set by
     * that copy survives. For example, a domain with endFlag true arrives here with data state 2
     * and keeps it, while a model whose copy left the state null gets 0.
     */
    private void setCflowPprocessDefault(PeCflowPprocess peCflowPprocess) {
        if (null == peCflowPprocess) {
            return;
        }
        if (null == peCflowPprocess.getDataState()) {
            peCflowPprocess.setDataState(0);
        }
        if (null == peCflowPprocess.getGmtCreate()) {
            peCflowPprocess.setGmtCreate(getSysDate());
        }
        // The modified time is overwritten on every create, even when a value was copied from the
        // domain, while the create time is only filled in when absent.
        peCflowPprocess.setGmtModified(getSysDate());
        if (StringUtils.isBlank(peCflowPprocess.getCflowPprocessCode())) {
            // A blank code gets a generated UUID string from the base class, so every saved row
            // has a code usable by the code-based lookups.
            peCflowPprocess.setCflowPprocessCode(createUUIDString());
        }
    }

    /**
     * A mapper failure is logged and turned into 0 instead of being raised.
     */
    private int getCflowPprocessMaxCode() {
        int maxCode = 0;
        try {
            return this.peCflowPprocessMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pe.PeCflowPprocessServiceImpl.getCflowPprocessMaxCode", e);
        }
        return maxCode;
    }

    private void setCflowPprocessUpdataDefault(PeCflowPprocess peCflowPprocess) {
        if (null == peCflowPprocess) {
            return;
        }
        peCflowPprocess.setGmtModified(getSysDate());
    }

    private void saveCflowPprocessModel(PeCflowPprocess peCflowPprocess) throws ApiException {
        if (null == peCflowPprocess) {
            return;
        }
        try {
            this.peCflowPprocessMapper.insert(peCflowPprocess);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowPprocessServiceImpl.saveCflowPprocessModel.ex", e);
        }
    }

    /**
     * An empty list returns without a mapper call, but the public batch save rejects null and
     * empty lists before reaching here.
     */
    private void saveBatchCflowPprocessModel(List<PeCflowPprocess> peCflowPprocessList) throws ApiException {
        if (null == peCflowPprocessList || peCflowPprocessList.isEmpty()) {
            return;
        }
        try {
            this.peCflowPprocessMapper.insertBatch(peCflowPprocessList);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowPprocessServiceImpl.saveBatchCflowPprocessModel.ex", e);
        }
    }

    /**
     * A null id returns null instead of raising, and callers treat null as not found.
     */
    private PeCflowPprocess getCflowPprocessModelById(Integer PeCflowPprocessId) {
        if (null == PeCflowPprocessId) {
            return null;
        }
        PeCflowPprocess peCflowPprocess = null;
        try {
            peCflowPprocess = this.peCflowPprocessMapper.selectByPrimaryKey(PeCflowPprocessId);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowPprocessServiceImpl.getCflowPprocessModelById.ex", e);
        }
        return peCflowPprocess;
    }

    /**
     * An empty map returns null, but a map built by getCflowPprocessByCode always has two keys,
     * even when the values are null, so that path always reaches the mapper.
     */
    public PeCflowPprocess getCflowPprocessModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.peCflowPprocessMapper.getByCode(map);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowPprocessServiceImpl.getCflowPprocessModelByCode.ex", e);
        }
    }

    public void delCflowPprocessModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.peCflowPprocessMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowPprocessServiceImpl.delCflowPprocessModelByCode.ex", e);
        }
        // Exactly one row must be removed: 0 rows, or several rows sharing a code, both raise the
        // num error after the mapper has already run.
        if (1 != num) {
            throw new ApiException("pe.PeCflowPprocessServiceImpl.delCflowPprocessModelByCode.num");
        }
    }

    private void deleteCflowPprocessModel(Integer PeCflowPprocessId) throws ApiException {
        if (null == PeCflowPprocessId) {
            return;
        }
        int num = 0;
        try {
            num = this.peCflowPprocessMapper.deleteByPrimaryKey(PeCflowPprocessId);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowPprocessServiceImpl.deleteCflowPprocessModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("pe.PeCflowPprocessServiceImpl.deleteCflowPprocessModel.num");
        }
    }

    private void updateCflowPprocessModel(PeCflowPprocess peCflowPprocess) throws ApiException {
        if (null == peCflowPprocess) {
            return;
        }
        try {
            this.peCflowPprocessMapper.updateByPrimaryKeySelective(peCflowPprocess);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowPprocessServiceImpl.updateCflowPprocessModel.ex", e);
        }
    }

    /**
     * A null id or new state skips the update silently. The old state is put into the map as
     * given, including null, for the mapper to use.
     */
    private void updateStateCflowPprocessModel(Integer PeCflowPprocessId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == PeCflowPprocessId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("cflowPprocessId", PeCflowPprocessId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.peCflowPprocessMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowPprocessServiceImpl.updateStateCflowPprocessModel.ex", e);
        }
        // Zero affected rows is treated as a failure, such as when no row matches the id in the
        // map.
        if (num <= 0) {
            throw new ApiException("pe.PeCflowPprocessServiceImpl.updateStateCflowPprocessModel.null");
        }
    }

    /**
     * A blank tenant code returns silently without updating. The error keys raised here are the
     * same ones the id-based variant uses.
     */
    private void updateStateCflowPprocessModelByCode(String PeCflowPprocessCode, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(PeCflowPprocessCode) || StringUtils.isBlank(tenantCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("cflowPprocessCode", PeCflowPprocessCode);
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.peCflowPprocessMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowPprocessServiceImpl.updateStateCflowPprocessModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("pe.PeCflowPprocessServiceImpl.updateStateCflowPprocessModel.null");
        }
    }

    /**
     * The domain is copied onto the given model, or onto a new one when null is passed. For
     * updates, the loaded row is the target, so its fields take whatever the copy writes over
     * them.
     */
    private PeCflowPprocess makeCflowPprocess(PeCflowPprocessDomain peCflowPprocessDomain, PeCflowPprocess peCflowPprocess) {
        if (null == peCflowPprocessDomain) {
            return null;
        }
        if (null == peCflowPprocess) {
            peCflowPprocess = new PeCflowPprocess();
        }
        try {
            BeanUtils.copyAllPropertys(peCflowPprocess, peCflowPprocessDomain);
            // a finished process is stored with data state 2
            if (peCflowPprocessDomain.isEndFlag()) {
                peCflowPprocess.setDataState(Integer.valueOf(2));
            }
        } catch (Exception e) {
            // Any failure during copying is raised as an exception, so callers never receive a
            // partly filled model.
            throw new ApiException("pe.PeCflowPprocessServiceImpl.makeCflowPprocess.ex", e);
        }
        return peCflowPprocess;
    }

    private List<PeCflowPprocess> queryCflowPprocessModelPage(Map<String, Object> map) {
        try {
            return this.peCflowPprocessMapper.query(map);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowPprocessServiceImpl.queryCflowPprocessModel.ex", e);
        }
    }

    private int countCflowPprocess(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.peCflowPprocessMapper.count(map);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowPprocessServiceImpl.countCflowPprocess.ex", e);
        }
        return count;
    }

    /**
     * Nothing is inserted if the check, the copy or the defaults step throws first.
     */
    public void saveCflowPprocess(PeCflowPprocessDomain peCflowPprocessDomain) throws ApiException {
        PeCflowPprocess peCflowPprocess = createPprocess(peCflowPprocessDomain);
        saveCflowPprocessModel(peCflowPprocess);
    }

    /**
     * Shared by single and batch saves. Validation runs before any copy, so a null domain fails
     * with the check message and not with a copy error.
     */
    private PeCflowPprocess createPprocess(PeCflowPprocessDomain peCflowPprocessDomain) {
        String checkStr = checkCflowPprocess(peCflowPprocessDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("pe.PeCflowPprocessServiceImpl.createPprocess.checkCflowPprocess", checkStr);
        }
        PeCflowPprocess peCflowPprocess = makeCflowPprocess(peCflowPprocessDomain, null);
        setCflowPprocessDefault(peCflowPprocess);
        return peCflowPprocess;
    }

    public void saveBatchCflowPprocess(List<PeCflowPprocessDomain> peCflowPprocessDomainList) throws ApiException {
        if (null == peCflowPprocessDomainList || peCflowPprocessDomainList.isEmpty()) {
            throw new ApiException("pe.PeCflowPprocessServiceImpl.saveBatchCflowPprocess.null", "null");
        }
        List<PeCflowPprocess> peCflowPprocessList = new ArrayList();
        // Each item is built before any insert, so one invalid item aborts the whole batch with
        // nothing written.
        for (PeCflowPprocessDomain peCflowPprocessDomain : peCflowPprocessDomainList) {
            peCflowPprocessList.add(createPprocess(peCflowPprocessDomain));
        }
        saveBatchCflowPprocessModel(peCflowPprocessList);
    }

    public void updateCflowPprocessState(Integer peCflowPprocessId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateCflowPprocessModel(peCflowPprocessId, dataState, oldDataState);
    }

    public void updateCflowPprocessStateByCode(String cflowPprocessCode, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
        // Only a blank code is rejected here; a blank tenant code or a null state falls through to
        // the private method, which then does nothing.
        if (StringUtils.isBlank(cflowPprocessCode)) {
            throw new ApiException("pe.PeCflowPprocessServiceImpl.cflowPprocessCode.null", "null");
        }
        updateStateCflowPprocessModelByCode(cflowPprocessCode, tenantCode, dataState, oldDataState);
    }

    public void updateCflowPprocess(PeCflowPprocessDomain peCflowPprocessDomain) throws ApiException {
        String checkStr = checkCflowPprocess(peCflowPprocessDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("pe.PeCflowPprocessServiceImpl.updateCflowPprocess.checkCflowPprocess", checkStr);
        }
        // A null id on the domain makes the lookup return null, which is then reported as missing
        // data like an absent row.
        PeCflowPprocess oldPeCflowPprocess = getCflowPprocessModelById(peCflowPprocessDomain.getCflowPprocessId());
        if (null == oldPeCflowPprocess) {
            throw new ApiException("pe.PeCflowPprocessServiceImpl.updateCflowPprocess.null", "数据为空");
        }
        PeCflowPprocess peCflowPprocess = makeCflowPprocess(peCflowPprocessDomain, oldPeCflowPprocess);
        // Only the modified time is refreshed; create time, state and code keep the values left by
        // the copy over the loaded row.
        setCflowPprocessUpdataDefault(peCflowPprocess);
        updateCflowPprocessModel(peCflowPprocess);
    }

    public PeCflowPprocess getCflowPprocess(Integer PeCflowPprocessId) {
        return getCflowPprocessModelById(PeCflowPprocessId);
    }

    /**
     * Null arguments are still placed in the map and passed to the mapper as null values.
     */
    public PeCflowPprocess getCflowPprocessByCode(String cflowPprocessCode, String tenantCode) {
        Map<String, Object> map = new HashMap();
        map.put("cflowPprocessCode", cflowPprocessCode);
        map.put("tenantCode", tenantCode);
        return getCflowPprocessModelByCode(map);
    }

    /**
     * A null id returns silently; otherwise exactly one deleted row is required, or the num error
     * is raised.
     */
    public void deleteCflowPprocess(Integer PeCflowPprocessId) throws ApiException {
        deleteCflowPprocessModel(PeCflowPprocessId);
    }

    /**
     * The map is passed as given, including null, to both the list query and the count; the query
     * runs first, so a query failure stops the count from running.
     */
    public QueryResult<PeCflowPprocess> queryCflowPprocessPage(Map<String, Object> map) {
        List<PeCflowPprocess> list = queryCflowPprocessModelPage(map);
        QueryResult<PeCflowPprocess> result = new QueryResult();
        PageTools pageTool = new PageTools();
        // The count runs as a separate query with the same map, so the total can differ from the
        // page if the data changes in between; a failed count or a failed query raises an exception.
        pageTool.setRecordCount(countCflowPprocess(map));
        result.setPageTools(pageTool);
        result.setList(list);
        return result;
    }
}
