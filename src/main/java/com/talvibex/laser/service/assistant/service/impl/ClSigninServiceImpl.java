/*
 * Implements the sign-in record service on ClSigninMapper, turning incoming ClSigninDomain objects
 * into ClSignin rows. Creation validates, copies properties and fills defaults (state 0,
 * timestamps, a generated sign-in code) before inserting. Updates load the existing row by id,
 * copy the domain onto it and write every column back. Private helpers wrap each mapper call: read
 * helpers log failures and return null or zero, while write helpers rethrow failures as
 * ApiException and also throw when the affected-row count is not what they require. The mapper
 * must be injected through its setter before any method is called.
 */
package com.talvibex.laser.service.assistant.service.impl;

import com.talvibex.laser.service.assistant.dao.ClSigninMapper;
import com.talvibex.laser.service.assistant.domain.ClSigninDomain;
import com.talvibex.laser.service.assistant.domain.ClSigninReDomain;
import com.talvibex.laser.service.assistant.model.ClSignin;
import com.talvibex.laser.service.assistant.service.ClSigninService;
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

/**
 * 云助手签到表
 */
public class ClSigninServiceImpl extends BaseServiceImpl implements ClSigninService {
	
	/**
	 * Prefix for every log key and ApiException code in this class; a failed insert, for example,
	 * is reported as cl.ASSISTANT.ClSigninServiceImpl.saveClSigninModel.ex.
	 */
	private static final String SYS_CODE = "cl.ASSISTANT.ClSigninServiceImpl";

    /**
     * Set only through the setter below; every helper dereferences it, so it must be injected
     * before the service is used.
     */
    private  ClSigninMapper clSigninMapper;

    public void setClSigninMapper(ClSigninMapper clSigninMapper) {
        this.clSigninMapper = clSigninMapper;
    }

    /**
     * Fetches the current time from the mapper; on any failure it logs and returns null, so
     * callers may store null timestamps.
     */
    private Date getSysDate() {
        try {
            return clSigninMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns a message describing what is invalid, or an empty string when the domain passes;
     * callers treat any non-blank result as a rejection. A null domain yields its own message
     * rather than throwing.
     */
    private String checkClSignin(ClSigninDomain clSigninDomain) {
        String returnStr = null;
        if (null == clSigninDomain) {
            returnStr = "参数为空";
            return returnStr;
        }
        // Each failed field check appends its own semicolon-terminated message to this string.
        String sb = "";
        if (StringUtils.isBlank(clSigninDomain.getTenantCode())) {
            sb += "TenantCode为空;";
        }
        return sb;
    }

    /**
     * Fills unset fields before an insert: dataState defaults to 0 and gmtCreate to the current
     * time only when null, while gmtModified is always overwritten and a blank signinCode is
     * replaced by a number from getNo keyed by the tenant code.
     */
    private void setClSigninDefault(ClSignin clSignin) {
        if (null == clSignin) {
            return;
        }
        if (null == clSignin.getDataState()) {
            clSignin.setDataState(0);
        }
        // Read once so that gmtCreate and gmtModified of a new record receive the same value.
        Date sysDate = getSysDate();
        if (null == clSignin.getGmtCreate()) {
            clSignin.setGmtCreate(sysDate);
        }
        clSignin.setGmtModified(sysDate);
        if (StringUtils.isBlank(clSignin.getSigninCode())) {
            clSignin.setSigninCode(getNo(null, "ClSignin", "clSignin", clSignin.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the call fails.
     */
    private int getClSigninMaxCode() {
        int maxCode = 0;
        try {
            return this.clSigninMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getClSigninMaxCode", e);
            return maxCode;
        }
    }

    /**
     * Only gmtModified is set on update; gmtCreate and dataState keep whatever value the property
     * copy left in them.
     */
    private void setClSigninUpdataDefault(ClSignin clSignin) {
        if (null == clSignin) {
            return;
        }
        clSignin.setGmtModified(getSysDate());
    }

    /**
     * Inserts one row; a null record is skipped, and any mapper failure is rethrown wrapped in
     * ApiException.
     */
    private void saveClSigninModel(ClSignin clSignin) throws ApiException {
        if (null == clSignin) {
            return;
        }
        try {
            clSigninMapper.insert(clSignin);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveClSigninModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in a single mapper call; a null or empty list is skipped.
     */
    private void saveClSigninBatchModel(List<ClSignin> clSigninList) throws ApiException {
        if (null == clSigninList || clSigninList.isEmpty()) {
            return;
        }
        try {
            clSigninMapper.insertBatch(clSigninList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveClSigninBatchModel.ex", e);
        }
    }

    /**
     * Read failures are logged and reported as null, so callers cannot tell a missing row from a
     * failed query.
     */
    private ClSignin getClSigninModelById(Integer signinId) {
        if (null == signinId) {
            return null;
        }
        try {
            return clSigninMapper.selectByPrimaryKey(signinId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getClSigninModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and signinCode in the map; a null or empty map returns null without
     * querying.
     */
    private ClSignin getClSigninModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return clSigninMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getClSigninModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: 0 rows (no match) or 2 rows (duplicate codes) both throw
     * the .num error. ApiException is thrown here without a throws clause, which Java allows only
     * for an unchecked exception.
     */
    private void delClSigninModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = clSigninMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delClSigninModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delClSigninModelByCode.num");
        }
    }

    /**
     * Applies the same exactly-one-row rule as the code-based delete, but by primary key.
     */
    private void deleteClSigninModel(Integer signinId) throws ApiException {
        if (null == signinId) {
            return;
        }
        int num = 0;
        try {
            num = clSigninMapper.deleteByPrimaryKey(signinId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteClSigninModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteClSigninModel.num");
        }
    }

    /**
     * Writes the full record by primary key and throws unless exactly one row changed.
     */
    private void updateClSigninModel(ClSignin clSignin) throws ApiException {
        if (null == clSignin) {
            return;
        }
        int num = 0;
        try {
            num = clSigninMapper.updateByPrimaryKey(clSignin);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateClSigninModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateClSigninModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change by id. A null id or null target state skips the
     * update without error. Unlike the deletes, any positive row count is accepted; only 0 rows
     * throws.
     */
    private void updateStateClSigninModel(Integer signinId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == signinId || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("signinId", signinId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        // Extra entries are copied last, so they override the fixed keys: an expmap holding
        // dataState=2 replaces the dataState argument.
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num = clSigninMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateClSigninModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateClSigninModel.null");
        }
    }

    /**
     * Code-based counterpart of the state change by id. tenantCode is passed through as given,
     * even null, because only signinCode and dataState are checked here.
     */
    private void updateStateClSigninModelByCode(String tenantCode, String signinCode, Integer dataState, Integer oldDataState,
                                                Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(signinCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("signinCode", signinCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num = clSigninMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateClSigninModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateClSigninModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto oldClSignin when one is given, changing that object in
     * place, and otherwise onto a new ClSignin. A copy failure is logged and yields null, which
     * the default setters and the save helper then treat as nothing to do.
     */
    private ClSignin makeClSignin(ClSigninDomain clSigninDomain, ClSignin oldClSignin) {
        if (null == clSigninDomain) {
            return null;
        }
        ClSignin clSignin = oldClSignin;
        if (null == clSignin) {
            clSignin = new ClSignin();
        }
        try {
            BeanUtils.copyAllPropertys(clSignin, clSigninDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeClSignin", e);
            return null;
        }
        return clSignin;
    }

    /**
     * Converts a stored row into the response domain by property copy; null input or a copy
     * failure gives null.
     */
    private ClSigninReDomain makeClSigninReDomain(ClSignin clSignin) {
        if (null == clSignin) {
            return null;
        }
        ClSigninReDomain reClSigninDomain = new ClSigninReDomain();
        try {
            BeanUtils.copyAllPropertys(reClSigninDomain, clSignin);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeClSigninReDomain", e);
            return null;
        }
        return reClSigninDomain;
    }

    /**
     * Runs the paged query with the caller's map as given; a failure is logged and returns null
     * instead of an empty list.
     */
    private List<ClSignin> queryClSigninModelPage(Map<String, Object> map) {
        try {
            return clSigninMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryClSigninModel", e);
            return null;
        }
    }

    /**
     * Counts rows for the same filter; a failed count is logged and reported as 0.
     */
    private int countClSignin(Map<String, Object> map) {
        int count = 0;
        try {
            count = clSigninMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countClSignin", e);
        }
        return count;
    }

    /**
     * Shared by single and batch saves: rejects invalid input with the check message, then builds
     * the record and fills its defaults. Nothing is written to the mapper here.
     */
    private ClSignin createClSignin(ClSigninDomain clSigninDomain) {
        String checkStr = checkClSignin(clSigninDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveClSignin.checkClSignin", checkStr);
        }
        ClSignin clSignin = makeClSignin(clSigninDomain, null);
        setClSigninDefault(clSignin);
        return clSignin;
    }

    @Override
    public String saveClSignin(ClSigninDomain clSigninDomain) throws ApiException {
        ClSignin clSignin = createClSignin(clSigninDomain);
        saveClSigninModel(clSignin);
        // The returned code is the one setClSigninDefault generated when the domain carried none.
        return clSignin.getSigninCode();
    }

    @Override
    public String saveClSigninBatch(List<ClSigninDomain> clSigninDomainList) throws ApiException {
        // A null or empty list returns null rather than an empty code.
        if (null == clSigninDomainList || clSigninDomainList.isEmpty()) {
            return null;
        }
        List<ClSignin> clSigninList = new ArrayList<ClSignin>();
        String code = "";
        // Every domain is validated and built before the single batch insert, so a rejection of,
        // say, the third item throws before any row is written.
        for (ClSigninDomain clSigninDomain : clSigninDomainList) {
            ClSignin clSignin = createClSignin(clSigninDomain);
            code = clSignin.getSigninCode();
            clSigninList.add(clSignin);
        }
        saveClSigninBatchModel(clSigninList);
        // Returns the code of the last list entry: for three domains, the third one's code.
        return code;
    }

    @Override
    public void updateClSigninState(Integer signinId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id is ignored here and a null dataState one level down, so neither raises an
        // error.
        if (null == signinId) {
            return;
        }
        updateStateClSigninModel(signinId, dataState, oldDataState, map);
    }

    @Override
    public void updateClSigninStateByCode(String tenantCode, String signinCode, Integer dataState, Integer oldDataState,
                                          Map<String, Object> map) throws ApiException {
        // Both codes must be non-blank; otherwise the call does nothing.
        if (StringUtils.isBlank(signinCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateClSigninModelByCode(tenantCode, signinCode, dataState, oldDataState, map);
    }

    @Override
    public void updateClSignin(ClSigninDomain clSigninDomain) throws ApiException {
        // Validation runs first, so a null domain raises the check error instead of a
        // NullPointerException on getSigninId.
        String checkStr = checkClSignin(clSigninDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateClSignin.checkClSignin", checkStr);
        }
        ClSignin oldClSignin = getClSigninModelById(clSigninDomain.getSigninId());
        // A null id, an unknown id and a failed lookup all end here with the same .null error.
        if (null == oldClSignin) {
            throw new ApiException(SYS_CODE + ".updateClSignin.null", "数据为空");
        }
        // The loaded row is overwritten by the domain's properties, so values from the domain
        // replace stored ones before the full-row update.
        ClSignin clSignin = makeClSignin(clSigninDomain, oldClSignin);
        setClSigninUpdataDefault(clSignin);
        updateClSigninModel(clSignin);
    }

    @Override
    public ClSignin getClSignin(Integer signinId) {
        if (null == signinId) {
            return null;
        }
        return getClSigninModelById(signinId);
    }

    @Override
    public void deleteClSignin(Integer signinId) throws ApiException {
        if (null == signinId) {
            return;
        }
        deleteClSigninModel(signinId);
    }

    @Override
    public QueryResult<ClSignin> queryClSigninPage(Map<String, Object> map) {
        // The same map drives both the list query and the count, so the record count matches the
        // filter. Only the record count is set on PageTools, and the list may be null if the query
        // failed.
        List<ClSignin> list = queryClSigninModelPage(map);
        QueryResult<ClSignin> result = new QueryResult<ClSignin>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countClSignin(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public ClSignin getClSigninByCode(String tenantCode, String signinCode) throws ApiException {
        // Blank codes return null without a lookup, the same result as a missing row.
        if (StringUtils.isBlank(signinCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("signinCode", signinCode);
        return getClSigninModelByCode(map);
    }

    @Override
    public void deleteClSigninByCode(String tenantCode, String signinCode) throws ApiException {
        if (StringUtils.isBlank(signinCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // Both keys go into the map that delByCode receives, and exactly one row must be deleted
        // or an exception is thrown.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("signinCode", signinCode);
        delClSigninModelByCode(map);
    }
   
}
