/*
 * Stores and reads user-path records for a tenant through a mapper, converting incoming domain
 * objects into stored models. Public methods check their input, copy domain properties onto a
 * model, fill defaults such as data state and database-sourced timestamps, then call one private
 * wrapper per mapper operation. Write wrappers turn mapper exceptions and unexpected affected-row
 * counts into ApiException, while read wrappers log failures and return null or zero. The mapper
 * must be injected through the setter before any other call. A record is addressed either by its
 * numeric id or by the pair of tenant code and user-path code.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaUserpathMapper;
import com.talvibex.laser.service.data.domain.DaUserpathDomain;
import com.talvibex.laser.service.data.domain.DaUserpathReDomain;
import com.talvibex.laser.service.data.model.DaUserpath;
import com.talvibex.laser.service.data.service.DaUserpathService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaUserpathServiceImpl extends BaseServiceImpl implements DaUserpathService {
    /**
     * Prefixes every log message and ApiException code, so a failed insert reports
     * "da.DaUserpathServiceImpl.saveUserpathModel.ex".
     */
    private static final String SYS_CODE = "da.DaUserpathServiceImpl";

    /**
     * Set only through the setter and never checked for null by the methods below.
     */
    private DaUserpathMapper daUserpathMapper;

    public void setDaUserpathMapper(DaUserpathMapper daUserpathMapper) {
        this.daUserpathMapper = daUserpathMapper;
    }

    /**
     * Timestamps come from the database through the mapper; on failure the error is logged and
     * null is returned, so a save can continue with null timestamps instead of aborting.
     */
    private Date getSysDate() {
        try {
            return this.daUserpathMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 校验 DaUserpathDomain
     */
    private String checkUserpath(DaUserpathDomain daUserpathDomain) {
        // Returns an empty string when the input passes; each failed rule appends a message ending
        // in ";", and only the tenant code is checked.
        if (null == daUserpathDomain) {
            return "参数为空";
        }

        String msg = "";
        if (StringUtils.isBlank(daUserpathDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Leaves dataState and gmtCreate alone when the caller set them, always overwrites
     * gmtModified, and generates a user-path code with the inherited getNo only when the code is
     * blank, passing the model's tenant code.
     */
    private void setUserpathDefault(DaUserpath daUserpath) {
        if (null == daUserpath) {
            return;
        }
        if (null == daUserpath.getDataState()) {
            daUserpath.setDataState(0);
        }
        // A single database time read is used for both fields, so on a new record gmtCreate and
        // gmtModified are equal.
        Date date = this.getSysDate();
        if (null == daUserpath.getGmtCreate()) {
            daUserpath.setGmtCreate(date);
        }
        daUserpath.setGmtModified(date);

        if (StringUtils.isBlank(daUserpath.getUserpathCode())) {
            daUserpath.setUserpathCode(getNo(null, "DaUserpath", "daUserpath", daUserpath.getTenantCode()));
        }
    }

    private int getUserpathMaxCode() {
        // Falls back to 0 when the mapper throws.
        int code = 0;
        try {
            return this.daUserpathMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserpathMaxCode", e);
            return code;
        }
    }

    /**
     * Updates stamp only gmtModified; gmtCreate and dataState keep the values merged from the
     * stored record and the domain.
     */
    private void setUserpathUpdataDefault(DaUserpath daUserpath) {
        if (null == daUserpath) {
            return;
        }
        daUserpath.setGmtModified(this.getSysDate());
    }

    /**
     * Unlike the read wrappers, insert failures propagate as ApiException, so a caller never takes
     * a failed write for success.
     */
    private void saveUserpathModel(DaUserpath daUserpath) throws ApiException {
        if (null == daUserpath) {
            return;
        }
        try {
            this.daUserpathMapper.insert(daUserpath);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserpathModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op; otherwise the whole list goes to the mapper in one
     * insertBatch call.
     */
    private void saveUserpathBatchModel(List<DaUserpath> daUserpathList) throws ApiException {
        if (null == daUserpathList || daUserpathList.isEmpty()) {
            return;
        }
        try {
            this.daUserpathMapper.insertBatch(daUserpathList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserpathBatchModel.ex", e);
        }
    }

    private DaUserpath getUserpathModelById(Integer userpathId) {
        if (null == userpathId) {
            return null;
        }
        try {
            return this.daUserpathMapper.selectByPrimaryKey(userpathId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserpathModelById", e);
            return null;
        }
    }

    private DaUserpath getUserpathModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.daUserpathMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserpathModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row is required: an unknown code gives num 0 and more than one match
     * gives num above 1, and both throw the ".num" ApiException.
     */
    private void delUserpathModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.daUserpathMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUserpathModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delUserpathModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, applied to the primary key.
     */
    private void deleteUserpathModel(Integer userpathId) throws ApiException {
        if (null == userpathId) {
            return;
        }
        int num = 0;
        try {
            num = this.daUserpathMapper.deleteByPrimaryKey(userpathId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUserpathModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteUserpathModel.num");
        }
    }

    /**
     * The whole model is written by primary key, and any affected-row count other than 1 is an
     * error.
     */
    private void updateUserpathModel(DaUserpath daUserpath) throws ApiException {
        if (null == daUserpath) {
            return;
        }
        int num = 0;
        try {
            num = this.daUserpathMapper.updateByPrimaryKey(daUserpath);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUserpathModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateUserpathModel.num");
        }
    }

    private void updateStateUserpathModel(Integer userpathId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == userpathId || null == dataState) {
            return;
        }
        // oldDataState is put even when null; expmap entries are added last and overwrite
        // same-named keys, so an expmap holding "dataState" replaces the argument.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userpathId", userpathId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.daUserpathMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserpathModel.ex", e);
        }
        // Unlike delete and full update, any positive row count is accepted; only 0 or less
        // throws.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserpathModel.null");
        }
    }

    private void updateStateUserpathModelByCode(String tenantCode, String userpathCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // tenantCode is not checked here; the public caller rejects a blank one before reaching
        // this method.
        if (StringUtils.isBlank(userpathCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userpathCode", userpathCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.daUserpathMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserpathModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserpathModelByCode.null");
        }
    }

    /**
     * DaUserpathDomain 转换成 DaUserpath
     */
    private DaUserpath makeUserpath(DaUserpathDomain daUserpathDomain, DaUserpath daUserpath) {
        // When an existing model is passed it is filled from the domain and returned, which is how
        // updateUserpath merges new values over the stored record; otherwise a new model is
        // created.
        if (null == daUserpathDomain) {
            return null;
        }
        if (null == daUserpath) {
            daUserpath = new DaUserpath();
        }
        try {
            BeanUtils.copyAllPropertys(daUserpath, daUserpathDomain);
        } catch (Exception e) {
            // A copy failure is logged and thrown as ApiException, so callers never receive a
            // null model.
            this.logger.error(SYS_CODE + ".makeUserpath", e);
            throw new ApiException(SYS_CODE + ".makeUserpath.ex", e);
        }
        return daUserpath;
    }

    private DaUserpathReDomain makeDaUserpathReDomain(DaUserpath daUserpath) {
        // A copy failure here is logged and yields null instead of an exception, unlike
        // makeUserpath.
        if (null == daUserpath) {
            return null;
        }
        DaUserpathReDomain daUserpathReDomain = new DaUserpathReDomain();
        try {
            BeanUtils.copyAllPropertys(daUserpathReDomain, daUserpath);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDaUserpathReDomain", e);
            return null;
        }
        return daUserpathReDomain;
    }

    /**
     * Returns null when the mapper throws, so callers can receive a null list.
     */
    private List<DaUserpath> queryUserpathModelPage(Map<String, Object> parammap) {
        try {
            List<DaUserpath> list = this.daUserpathMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUserpathModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the mapper throws.
     */
    private int countUserpath(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.daUserpathMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUserpath", e);
        }
        return count;
    }

    private DaUserpath createDaUserpath(DaUserpathDomain daUserpathDomain) {
        // Shared by single and batch save: validate, convert, then fill defaults. Validation
        // errors use the ".saveUserpath.checkUserpath" code with the collected message as detail.
        String errMsg = this.checkUserpath(daUserpathDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveUserpath.checkUserpath", errMsg);
        }

        DaUserpath daUserpath = this.makeUserpath(daUserpathDomain, null);

        this.setUserpathDefault(daUserpath);

        return daUserpath;
    }

    @Override
    public String saveUserpath(DaUserpathDomain daUserpathDomain) throws ApiException {
        DaUserpath daUserpath = createDaUserpath(daUserpathDomain);

        this.saveUserpathModel(daUserpath);

        // The returned code is the one set by setUserpathDefault, which is generated when the
        // domain left it blank.
        return daUserpath.getUserpathCode();
    }

    @Override
    public String saveUserpathBatch(List<DaUserpathDomain> daUserpathDomainList) throws ApiException {
        // Returns the code of the last element only: three domains coded A, B and C return C. A
        // failed validation on any element throws before anything is inserted, because the batch
        // insert runs after the loop.
        if (null == daUserpathDomainList || daUserpathDomainList.isEmpty()) {
            return null;
        }
        List<DaUserpath> daUserpathList = new ArrayList<DaUserpath>();
        String code = "";
        for (DaUserpathDomain daUserpathDomain : daUserpathDomainList) {
            DaUserpath daUserpath = createDaUserpath(daUserpathDomain);
            code = daUserpath.getUserpathCode();
            daUserpathList.add(daUserpath);
        }
        this.saveUserpathBatchModel(daUserpathList);
        return code;
    }

    @Override
    public void updateUserpathState(Integer userpathId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null dataState passes this guard and is then ignored by updateStateUserpathModel
        // without error.
        if (null == userpathId) {
            return;
        }

        this.updateStateUserpathModel(userpathId, dataState, oldDataState, map);
    }

    @Override
    public void updateUserpathStateByCode(String tenantCode, String userpathCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // Both codes must be non-blank; otherwise the call silently does nothing.
        if (StringUtils.isBlank(userpathCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }

        this.updateStateUserpathModelByCode(tenantCode, userpathCode, dataState, oldDataState, map);
    }

    @Override
    public void updateUserpath(DaUserpathDomain daUserpathDomain) throws ApiException {
        // Validates, loads the stored record by id, merges the domain onto it, stamps gmtModified
        // and writes the whole row; a missing record throws ".updateUserpath.null".
        String errMsg = this.checkUserpath(daUserpathDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateUserpath.checkUserpath", errMsg);
        }
        DaUserpath oldDaUserpath = this.getUserpathModelById(daUserpathDomain.getUserpathId());
        if (null == oldDaUserpath) {
            throw new ApiException(SYS_CODE + ".updateUserpath.null", "数据为空");
        }
        DaUserpath daUserpath = this.makeUserpath(daUserpathDomain, oldDaUserpath);
        this.setUserpathUpdataDefault(daUserpath);
        this.updateUserpathModel(daUserpath);
    }

    @Override
    public DaUserpath getUserpath(Integer userpathId) {
        if (null == userpathId) {
            return null;
        }
        return this.getUserpathModelById(userpathId);
    }

    @Override
    public void deleteUserpath(Integer userpathId) throws ApiException {
        if (null == userpathId) {
            return;
        }
        this.deleteUserpathModel(userpathId);
    }

    @Override
    public QueryResult<DaUserpath> queryUserpathPage(Map<String, Object> map) {
        // The list and the count are separate queries on the same map; the PageTools carries only
        // the record count, and a failed list query leaves a null list alongside a count that may
        // still be nonzero.
        List<DaUserpath> list = this.queryUserpathModelPage(map);
        QueryResult<DaUserpath> result = new QueryResult<DaUserpath>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countUserpath(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public DaUserpath getUserpathByCode(String tenantCode, String userpathCode) throws ApiException {
        // Both codes must be non-blank; otherwise null is returned without querying.
        if (StringUtils.isBlank(userpathCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userpathCode", userpathCode);
        return getUserpathModelByCode(map);
    }

    @Override
    public void deleteUserpathByCode(String tenantCode, String userpathCode) throws ApiException {
        // Both codes must be non-blank; otherwise nothing is deleted and no error is raised.
        if (StringUtils.isBlank(userpathCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userpathCode", userpathCode);
        delUserpathModelByCode(map);
    }
}
