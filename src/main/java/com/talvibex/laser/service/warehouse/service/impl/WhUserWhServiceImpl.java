/*
 * Keeps user-warehouse records by turning WhUserWhDomain input into WhUserWh models and inserting,
 * reading, updating, changing the state of and deleting them through WhUserWhMapper. Public
 * methods check and normalise their arguments, then hand off to private helpers that each wrap one
 * mapper call. Write helpers turn mapper exceptions and unexpected row counts into ApiException,
 * while read helpers log the failure and return null or zero. The mapper must be injected through
 * its setter before use. Creating a record always runs validation, copying and defaulting in that
 * order, before the insert.
 */
package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.dao.WhUserWhMapper;
import com.talvibex.laser.service.warehouse.domain.WhUserWhDomain;
import com.talvibex.laser.service.warehouse.domain.WhUserWhReDomain;
import com.talvibex.laser.service.warehouse.model.WhUserWh;
import com.talvibex.laser.service.warehouse.service.WhUserWhService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses the logger and getNo inherited from BaseServiceImpl.
 */
public class WhUserWhServiceImpl extends BaseServiceImpl implements WhUserWhService {

    /**
     * Prefix for every log key and ApiException code raised here. The method name and a suffix
     * follow it: .ex for a caught exception, and .num or .null for an unexpected row count.
     */
    private static final String SYS_CODE = "wh.WhUserWhServiceImpl";

    /**
     * Stays null until setWhUserWhMapper is called; every database helper below dereferences it.
     */
    private WhUserWhMapper whUserWhMapper;

    public void setWhUserWhMapper(WhUserWhMapper whUserWhMapper) {
        this.whUserWhMapper = whUserWhMapper;
    }

    /**
     * Takes the current time from the database, not the JVM clock. On any failure it logs the
     * error and returns null.
     */
    private Date getSysDate() {
        try {
            return whUserWhMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid and a non-blank message otherwise. Callers
     * treat any non-blank result as a rejection.
     */
    private String checkUserWh(WhUserWhDomain whUserWhDomain) {
        if (null == whUserWhDomain) {
            return "参数为空";
        }
        // Messages are appended with semicolons, so further field checks can add to the same
        // string.
        String msg = "";
        if (StringUtils.isBlank(whUserWhDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Defaults for a new record: dataState becomes 0 when absent, gmtCreate is set when absent,
     * gmtModified is always set, and a blank userwhCode is generated by getNo using the record's
     * tenant code.
     */
    private void setUserWhDefault(WhUserWh whUserWh) {
        if (null == whUserWh) {
            return;
        }
        if (null == whUserWh.getDataState()) {
            whUserWh.setDataState(0);
        }
        // One database time serves both timestamps, so a new row gets matching create and modify
        // times. If the lookup fails, both become null.
        Date sysdate = getSysDate();
        if (null == whUserWh.getGmtCreate()) {
            whUserWh.setGmtCreate(sysdate);
        }
        whUserWh.setGmtModified(sysdate);
        if(StringUtils.isBlank(whUserWh.getUserwhCode())){
            whUserWh.setUserwhCode(getNo(null, "WhUserWh", "whUserWh", whUserWh.getTenantCode()));
        }
    }
    
    private int getUserWhMaxCode() {
        int code = 0;
        try {
            code = whUserWhMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUserWhMaxCode", e);
        }
        return code;
    }

    /**
     * An update only refreshes gmtModified; every other field keeps the value the copy gave it.
     */
    private void setUserWhUpdataDefault(WhUserWh whUserWh) {
        if (null == whUserWh) {
            return;
        }
        whUserWh.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error. Insert failures are wrapped so that the caller sees
     * an ApiException.
     */
    private void saveUserWhModel(WhUserWh whUserWh)
            throws ApiException {
        if (null == whUserWh) {
            return;
        }
        try {
            whUserWhMapper.insert(whUserWh);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserWhModel.ex", e);
        }

    }

    /**
     * A null or empty list does nothing. Otherwise all rows go through a single mapper call, so
     * one failure raises one ApiException for the whole batch.
     */
    private void saveUserWhBatchModel(List<WhUserWh> whUserWhList)
            throws ApiException {
        if (null == whUserWhList || whUserWhList.isEmpty()) {
            return;
        }
        try {
            whUserWhMapper.insertBatch(whUserWhList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserWhBatchModel.ex", e);
        }
    }

    /**
     * A failed read is logged and returns null, the same result as no match, so callers cannot
     * tell the two apart.
     */
    private WhUserWh getUserWhModelById(Integer userWhId) {
        if (null == userWhId) {
            return null;
        }
        try {
            return whUserWhMapper.selectByPrimaryKey(userWhId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUserWhModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and userWhCode keys that getUserWhByCode puts into the map.
     */
    private WhUserWh getUserWhModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return whUserWhMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUserWhModelByCode", e);
            return null;
        }
    }

    private void delUserWhModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int upNum = 0;
        try {
            upNum = whUserWhMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUserWhModelByCode.ex", e);
        }
        // Exactly one row must be removed. Zero rows (no match) or more than one raises .num, so
        // an unknown code is reported rather than ignored.
        if (1 != upNum) {
            throw new ApiException(SYS_CODE + ".delUserWhModelByCode.num");
        }
    }

    private void deleteUserWhModel(Integer userWhId)
            throws ApiException {
        if (null == userWhId) {
            return;
        }
        int upNum = 0;
        try {
            upNum = whUserWhMapper.deleteByPrimaryKey(userWhId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUserWhModel.ex", e);
        }

        // Exactly one row must be deleted for the id; otherwise .num is thrown.
        if (1 != upNum) {
            throw new ApiException(SYS_CODE + ".deleteUserWhModel.num");
        }
    }

    private void updateUserWhModel(WhUserWh whUserWh)
            throws ApiException {
        if (null == whUserWh) {
            return;
        }
        int upNum = 0;
        try {
            upNum = whUserWhMapper.updateByPrimaryKey(whUserWh);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUserWhModel.ex", e);
        }

        // Exactly one row must be updated; zero matches raises .num.
        if (1 != upNum) {
            throw new ApiException(SYS_CODE + ".updateUserWhModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change. dataState carries the new value and
     * oldDataState is passed with it to the mapper's statement. A null id or a null new state
     * makes this a no-op.
     */
    private void updateStateUserWhModel(Integer userWhId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {

        if (null == userWhId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userWhId", userWhId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap entries are added last, so a key such as dataState in expmap overrides the value
        // set above.
        if(null !=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int upNum = 0;
        try {
            upNum = whUserWhMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserWhModel.ex", e);
        }

        // Unlike the other writes, any positive row count is accepted; only zero rows raises
        // .null.
        if (upNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserWhModel.null");
        }
    }

    private void updateStateUserWhModelByCode(String tenantCode, String userWhCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        // tenantCode is not checked here. updateUserWhStateByCode requires it to be non-blank
        // before calling.
        if (StringUtils.isBlank(userWhCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userWhCode", userWhCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null !=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int upNum = 0;
        try {
            upNum = whUserWhMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserWhModelByCode.ex", e);
        }

        if (upNum <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserWhModelByCode.null");
        }
    }

    /**
     * When an existing model is passed, its fields are overwritten in place. On a copy failure
     * this throws an ApiException, so save or update do not proceed with the write.
     */
    private WhUserWh makeUserWh(WhUserWhDomain whUserWhDomain,
            WhUserWh whUserWh) {
        if (null == whUserWhDomain) {
            return null;
        }
        // A null target means the create path, which builds a fresh model.
        if (null == whUserWh) {
            whUserWh = new WhUserWh();
        }
        try {
            BeanUtils.copyAllPropertys(whUserWh, whUserWhDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeUserWh", e);
            throw new ApiException(SYS_CODE + ".makeUserWh.ex", e);
        }
        return whUserWh;
    }


    private WhUserWhReDomain makeWhUserWhReDomain(WhUserWh whUserWh) {
        if (null == whUserWh) {
            return null;
        }
        WhUserWhReDomain reUserWh = new WhUserWhReDomain();
        try {
            BeanUtils.copyAllPropertys(reUserWh, whUserWh);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeWhUserWhReDomain", e);
            return null;
        }
        return reUserWh;
    }

    /**
     * Returns null on failure, so callers of the page query may get a null list.
     */
    private List<WhUserWh> queryUserWhModelPage(Map<String, Object> parammap) {
        try {
            return whUserWhMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryUserWhModel", e);
            return null;
        }
    }

    private int countUserWh(Map<String, Object> map) {
        int count = 0;
        try {
            // A failed count is logged and left at 0.
            count = whUserWhMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countUserWh", e);
        }
        return count;
    }
    
    private WhUserWh createWhUserWh(WhUserWhDomain whUserWhDomain) {
        // Validation runs first, so an invalid domain throws its check message before any copy or
        // code generation. The code is tagged saveUserWh even when the batch path calls this.
        String checkMsg = this.checkUserWh(whUserWhDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveUserWh.checkUserWh", checkMsg);
        }
        WhUserWh whUserWh = this.makeUserWh(whUserWhDomain, null);
        this.setUserWhDefault(whUserWh);
        return whUserWh;
    }

    @Override
    public String saveUserWh(WhUserWhDomain whUserWhDomain)
            throws ApiException {
        WhUserWh whUserWh = this.createWhUserWh(whUserWhDomain);
        this.saveUserWhModel(whUserWh);
        // Returns the supplied code, or the one getNo generated in setUserWhDefault.
        return whUserWh.getUserwhCode();
    }

    @Override
    public String saveUserWhBatch(List<WhUserWhDomain> whUserWhDomainList)
            throws ApiException {
        // A null or empty list returns null without touching the database.
        if (null != whUserWhDomainList && !whUserWhDomainList.isEmpty()) {
            List<WhUserWh> whUserWhList = new ArrayList();
            String code="";
            // Every element is validated and defaulted before the single insert, so one invalid
            // element aborts the call before anything is inserted.
            for (WhUserWhDomain whUserWhDomain : whUserWhDomainList) {
                WhUserWh whUserWh = this.createWhUserWh(whUserWhDomain);
                // Overwritten on each pass, so only the last element's code is returned. For three
                // domains, that is the third one's userwhCode.
                code=whUserWh.getUserwhCode();
                whUserWhList.add(whUserWh);
            }
            this.saveUserWhBatchModel(whUserWhList);
            return code;
        }
        return null;
    }

    @Override
    public void updateUserWhState(Integer userWhId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // A null id is ignored. A null dataState is ignored too, one level down.
        if (null == userWhId) {
            return;
        }
        this.updateStateUserWhModel(userWhId, dataState, oldDataState,map);
    }

    @Override
    public void updateUserWhStateByCode(String tenantCode, String userWhCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // Both codes must be non-blank; otherwise the call silently does nothing.
        if (StringUtils.isBlank(userWhCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateUserWhModelByCode(tenantCode, userWhCode, dataState, oldDataState,map);
    }

    @Override
    public void updateUserWh(WhUserWhDomain whUserWhDomain)
            throws ApiException {
        // A null domain is rejected here as well, because checkUserWh returns a message for null.
        String checkMsg = this.checkUserWh(whUserWhDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateUserWh.checkUserWh", checkMsg);
        }
        // The existing row must be found by userwhId; a missing row, or a failed read, raises
        // .updateUserWh.null.
        WhUserWh oldWhUserWh = this.getUserWhModelById(whUserWhDomain.getUserwhId());
        if (null == oldWhUserWh) {
            throw new ApiException(SYS_CODE + ".updateUserWh.null", "数据为空");
        }

        // The domain is copied onto the loaded row. The write that follows must match exactly one
        // row.
        WhUserWh whUserWh = this.makeUserWh(whUserWhDomain, oldWhUserWh);
        this.setUserWhUpdataDefault(whUserWh);
        this.updateUserWhModel(whUserWh);
    }

    @Override
    public WhUserWh getUserWh(Integer userWhId) {
        if (null == userWhId) {
            return null;
        }
        return this.getUserWhModelById(userWhId);
    }

    @Override
    public void deleteUserWh(Integer userWhId)
            throws ApiException {
        if (null == userWhId) {
            return;
        }
        this.deleteUserWhModel(userWhId);
    }

    @Override
    public QueryResult<WhUserWh> queryUserWhPage(Map<String, Object> map) {
        // The same map drives both the list query and the count; any paging keys in it are left to
        // the mapper.
        List<WhUserWh> list = queryUserWhModelPage(map);
        QueryResult<WhUserWh> qr = new QueryResult<WhUserWh>();
        PageTools pt = new PageTools();
        // Failures do not throw here: the list may be null while the record count is 0. Only the
        // record count is set on PageTools.
        pt.setRecordCount(countUserWh(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public WhUserWh getUserWhByCode(String tenantCode, String userWhCode)
            throws ApiException {
        // A blank tenant or user-warehouse code returns null without a query.
        if (StringUtils.isBlank(userWhCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userWhCode", userWhCode);
        return this.getUserWhModelByCode(map);
    }

    @Override
    public void deleteUserWhByCode(String tenantCode, String userWhCode)
            throws ApiException {
        // A blank code is a no-op. Otherwise the delete must match exactly one row, or an
        // ApiException is thrown.
        if (StringUtils.isBlank(userWhCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userWhCode", userWhCode);
        this.delUserWhModelByCode(map);
    }

}
