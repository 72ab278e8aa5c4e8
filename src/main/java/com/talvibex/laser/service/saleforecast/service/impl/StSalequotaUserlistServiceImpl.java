/*
 * Stores and reads sales-quota user list records through an injected mapper, wrapping each mapper
 * call in a private helper that either logs and returns null/0 or throws an ApiException. Create
 * paths validate a domain object, copy it into a model, fill defaults (state, timestamps,
 * generated code) and insert it, singly or as a batch. Updates load the stored row by id, overlay
 * the domain values and write it back. State changes, lookups and deletes work by id or by the
 * tenantCode plus salequotaUserlistCode pair. The mapper must be set through its setter before any
 * other method is called.
 */
package com.talvibex.laser.service.saleforecast.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.saleforecast.dao.StSalequotaUserlistMapper;
import com.talvibex.laser.service.saleforecast.domain.StSalequotaUserlistDomain;
import com.talvibex.laser.service.saleforecast.domain.StSalequotaUserlistReDomain;
import com.talvibex.laser.service.saleforecast.model.StSalequotaUserlist;
import com.talvibex.laser.service.saleforecast.service.StSalequotaUserlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: St销售配额用户关系清单表的服务实现类
 */
public class StSalequotaUserlistServiceImpl extends BaseServiceImpl implements StSalequotaUserlistService {

    /**
     * Prefix for log messages and exception codes, for example
     * "st.StSalequotaUserlistServiceImpl.getSysDate".
     */
    private static final String SYS_CODE = "st.StSalequotaUserlistServiceImpl";

    /**
     * Every database access in this class goes through this mapper; it stays null until the setter
     * below is called.
     */
    private StSalequotaUserlistMapper stSalequotaUserlistMapper;

    public void setStSalequotaUserlistMapper(StSalequotaUserlistMapper stSalequotaUserlistMapper) {
        this.stSalequotaUserlistMapper = stSalequotaUserlistMapper;
    }

    /**
     * Reads the current time from the database rather than the JVM. On failure it logs and returns
     * null, so timestamps set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return this.stSalequotaUserlistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 数据校验
     *
     * @param stSalequotaUserlistDomain
     * @return
     */
    private String checkSalequotaUserlist(StSalequotaUserlistDomain stSalequotaUserlistDomain) {
        // Messages are appended to err; an empty result means valid. For example, a domain with a
        // blank tenantCode yields "TenantCode为空;". Only tenantCode is checked here.
        String err = "";
        if (null == stSalequotaUserlistDomain) {
            return "参数为空";
        }
		if (StringUtils.isBlank(stSalequotaUserlistDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        return err;
    }

    /**
     * 设置默认值
     *
     * @param stSalequotaUserlist
     */
    private void setSalequotaUserlistDefault(StSalequotaUserlist stSalequotaUserlist) {
        if (null == stSalequotaUserlist) {
            return;
        }
        // dataState is filled with 0 only when the caller left it null; a supplied state is kept.
        if (null == stSalequotaUserlist.getDataState()) {
            stSalequotaUserlist.setDataState(0);
        }
        // One database time is read and reused, so on a new record gmtCreate and gmtModified hold
        // the same value unless the caller preset gmtCreate.
        Date sysDate = this.getSysDate();
        if (null == stSalequotaUserlist.getGmtCreate()) {
        stSalequotaUserlist.setGmtCreate(sysDate);
        }
        stSalequotaUserlist.setGmtModified(sysDate);
		// A code is generated only when none was supplied, using getNo with the record's
		// tenantCode; a caller-supplied code is kept as is.
		if (StringUtils.isBlank(stSalequotaUserlist.getSalequotaUserlistCode())) {
			stSalequotaUserlist.setSalequotaUserlistCode(getNo(null, "StSalequotaUserlist", "stSalequotaUserlist", stSalequotaUserlist.getTenantCode()));
		}
    }

    //查询最大Code值
    private int getSalequotaUserlistMaxCode() {
        // Returns 0 both when the mapper returns 0 and when the call throws, so the two cases look
        // the same to a caller.
        int eMaxCode = 0;
        try{
            eMaxCode = this.stSalequotaUserlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSalequotaUserlistMaxCode", e);
        }
        return eMaxCode;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate keeps whatever the loaded and overlaid
     * model holds.
     */
    private void setSalequotaUserlistUpdataDefault(StSalequotaUserlist stSalequotaUserlist) {
        if (null == stSalequotaUserlist) {
            return;
        }
        stSalequotaUserlist.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored silently; mapper failures are rethrown as ApiException with the
     * original cause.
     */
    private void saveSalequotaUserlistModel(StSalequotaUserlist stSalequotaUserlist) throws ApiException {
        if (null == stSalequotaUserlist) {
            return;
        }
        try {
            this.stSalequotaUserlistMapper.insert(stSalequotaUserlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSalequotaUserlistModel.ex", e);
        }
    }

    private void saveSalequotaUserlistBatchModel(List<StSalequotaUserlist> stSalequotaUserlistList) throws ApiException {
        // A null or empty list skips the batch insert entirely.
        if (null == stSalequotaUserlistList || stSalequotaUserlistList.isEmpty()) {
            return;
        }
        try {
            this.stSalequotaUserlistMapper.insertBatch(stSalequotaUserlistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveSalequotaUserlistBatchModel.ex", e);
        }
    }

    /**
     * A mapper failure is logged and reported as null, the same result as a missing row, so
     * callers cannot tell the two apart.
     */
    private StSalequotaUserlist getSalequotaUserlistModelById(Integer salequotaUserlistId) {
        if (null == salequotaUserlistId) {
            return null;
        }
        StSalequotaUserlist stSalequotaUserlist = null;
        try {
            stSalequotaUserlist = this.stSalequotaUserlistMapper.selectByPrimaryKey(salequotaUserlistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSalequotaUserlistModelById", e);
            return null;
        }
        return stSalequotaUserlist;
    }

    /**
     * The map is expected to carry tenantCode and salequotaUserlistCode; a null or empty map
     * returns null without querying.
     */
    private StSalequotaUserlist getSalequotaUserlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.stSalequotaUserlistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSalequotaUserlistModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException is thrown here without a throws clause, which compiles only because it is an
     * unchecked exception.
     */
    private void delSalequotaUserlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.stSalequotaUserlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delSalequotaUserlistModelByCode.ex", e);
        }
        // Exactly one deleted row counts as success; zero or several rows raise an ApiException
        // ending in ".num".
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delSalequotaUserlistModelByCode.num");
        }
    }

    private void deleteSalequotaUserlistModel(Integer salequotaUserlistId) throws ApiException {
        if (null == salequotaUserlistId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.stSalequotaUserlistMapper.deleteByPrimaryKey(salequotaUserlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSalequotaUserlistModel.ex", e);
        }
        // As with the delete by code, exactly one affected row is required.
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteSalequotaUserlistModel.num");
        }
    }

    private void updateSalequotaUserlistModel(StSalequotaUserlist stSalequotaUserlist) throws ApiException {
        int rows = 0;
        if (null == stSalequotaUserlist) {
            return;
        }
        try {
            rows = this.stSalequotaUserlistMapper.updateByPrimaryKey(stSalequotaUserlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSalequotaUserlistModel.ex", e);
        }
        // Any count other than 1 raises an exception, so an update whose id matches no row fails
        // here.
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".updateSalequotaUserlistModel.num");
        }
    }

    /**
     * A null id or null target state makes this a silent no-op. oldDataState is put into the map
     * even when null.
     */
    private void updateStateSalequotaUserlistModel(Integer salequotaUserlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == salequotaUserlistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("salequotaUserlistId", salequotaUserlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged after the fixed keys, so an entry such as "dataState" in expmap
        // replaces the value set above.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.stSalequotaUserlistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSalequotaUserlistModel.ex", e);
        }
        // Unlike delete and update, any positive row count is accepted here, so a state change
        // touching several rows still succeeds.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSalequotaUserlistModel.null");
        }
    }

    private void updateStateSalequotaUserlistModelByCode(String tenantCode,String salequotaUserlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // tenantCode is not checked here; the public wrapper rejects a blank tenant before
        // calling.
        if (StringUtils.isBlank(salequotaUserlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("salequotaUserlistCode", salequotaUserlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.stSalequotaUserlistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSalequotaUserlistModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSalequotaUserlistModelByCode.null");
        }
    }

    /**
     * 领域模型到模型的转换
     *
     * @param stSalequotaUserlistDomain
     * @param stSalequotaUserlist
     * @return
     */
    private StSalequotaUserlist makeSalequotaUserlist(StSalequotaUserlistDomain stSalequotaUserlistDomain, StSalequotaUserlist stSalequotaUserlist) {
        // When an existing model is passed in, the domain's properties are copied onto it, so
        // updates start from the stored row. A copy failure is logged and yields null.
        if (null == stSalequotaUserlistDomain) {
            return null;
        }
        if (null == stSalequotaUserlist) {
            stSalequotaUserlist = new StSalequotaUserlist();
        }
        try {
            BeanUtils.copyAllPropertys(stSalequotaUserlist, stSalequotaUserlistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSalequotaUserlist", e);
            return null;
        }
        return stSalequotaUserlist;
    }

    /**
     * 模型到响应的转换
     *
     * @param stSalequotaUserlist
     * @return
     */
    private StSalequotaUserlistReDomain makeStSalequotaUserlistReDomain(StSalequotaUserlist stSalequotaUserlist) {
        if (null == stSalequotaUserlist) {
            return null;
        }
        // A fresh response object is built on each call and filled by property copy; a copy
        // failure yields null.
        StSalequotaUserlistReDomain stSalequotaUserlistReDomain = new StSalequotaUserlistReDomain();
        try {
            BeanUtils.copyAllPropertys(stSalequotaUserlistReDomain, stSalequotaUserlist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeStSalequotaUserlistReDomain", e);
            return null;
        }
        return stSalequotaUserlistReDomain;
    }

    /**
     * Returns null rather than an empty list when the query fails.
     */
    private List<StSalequotaUserlist> querySalequotaUserlistModelPage(Map<String, Object> parammap) {
        List<StSalequotaUserlist> stSalequotaUserlist = null;
        try {
            stSalequotaUserlist = this.stSalequotaUserlistMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySalequotaUserlistModel", e);
            return null;
        }
        return stSalequotaUserlist;
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countSalequotaUserlist(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.stSalequotaUserlistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countSalequotaUserlist", e);
        }
        return count;
    }

    /**
     * Validation runs before any conversion or default filling. The error code names
     * saveSalequotaUserlist even when called from the batch path.
     */
    private StSalequotaUserlist createStSalequotaUserlist(StSalequotaUserlistDomain stSalequotaUserlistDomain) {
        String err = this.checkSalequotaUserlist(stSalequotaUserlistDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".saveSalequotaUserlist.checkSalequotaUserlist", err);
        }
        StSalequotaUserlist stSalequotaUserlist = this.makeSalequotaUserlist(stSalequotaUserlistDomain, null);
        this.setSalequotaUserlistDefault(stSalequotaUserlist);
        return stSalequotaUserlist;
    }

    @Override
    public String saveSalequotaUserlist(StSalequotaUserlistDomain stSalequotaUserlistDomain) throws ApiException {
        // Returns the code that is stored, either supplied or generated in
        // setSalequotaUserlistDefault.
        StSalequotaUserlist stSalequotaUserlist = this.createStSalequotaUserlist(stSalequotaUserlistDomain);
        this.saveSalequotaUserlistModel(stSalequotaUserlist);
        return stSalequotaUserlist.getSalequotaUserlistCode();
    }

    @Override
    public String saveSalequotaUserlistBatch(List<StSalequotaUserlistDomain> stSalequotaUserlistDomainList) throws ApiException {
        // A null or empty list returns null and inserts nothing.
        if (null == stSalequotaUserlistDomainList || stSalequotaUserlistDomainList.isEmpty()) {
            return null;
        }
        List<StSalequotaUserlist> stSalequotaUserlistList = new ArrayList<StSalequotaUserlist>();
        String stSalequotaUserlistCode = "";
        // Every item is validated and built before the single batch insert, so an invalid third
        // item throws and none are inserted. The returned code is the last item's, e.g. with three
        // items the third one's code.
        for (StSalequotaUserlistDomain stSalequotaUserlistDomain : stSalequotaUserlistDomainList) {
            StSalequotaUserlist stSalequotaUserlist = this.createStSalequotaUserlist(stSalequotaUserlistDomain);
            stSalequotaUserlistCode = stSalequotaUserlist.getSalequotaUserlistCode();
            stSalequotaUserlistList.add(stSalequotaUserlist);
        }
        this.saveSalequotaUserlistBatchModel(stSalequotaUserlistList);
        return stSalequotaUserlistCode;
    }

    @Override
    public void updateSalequotaUserlistState(Integer salequotaUserlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id returns quietly; a null dataState becomes a no-op in the helper.
        if (null == salequotaUserlistId) {
            return;
        }
        this.updateStateSalequotaUserlistModel(salequotaUserlistId, dataState, oldDataState,map);
    }

    @Override
    public void updateSalequotaUserlistStateByCode(String tenantCode, String salequotaUserlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenantCode and code must be non-blank, otherwise nothing happens and no error is
        // raised.
        if (StringUtils.isBlank(salequotaUserlistCode) || StringUtils.isBlank(tenantCode) ) {
            return;
        }
        this.updateStateSalequotaUserlistModelByCode(tenantCode, salequotaUserlistCode, dataState, oldDataState,map);
    }

    @Override
    public void updateSalequotaUserlist(StSalequotaUserlistDomain stSalequotaUserlistDomain) throws ApiException {
        // Validation runs before the id lookup; a null or unknown salequotaUserlistId then fails
        // with "数据为空".
        String err = checkSalequotaUserlist(stSalequotaUserlistDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".updateSalequotaUserlist.checkSalequotaUserlist", err);
        }
        StSalequotaUserlist oldStSalequotaUserlist =this.getSalequotaUserlistModelById(stSalequotaUserlistDomain.getSalequotaUserlistId());
        if (null == oldStSalequotaUserlist) {
            throw new ApiException(SYS_CODE + ".updateSalequotaUserlist.null", "数据为空");
        }
        // Domain values are overlaid on the loaded row, so fields the copy leaves untouched keep
        // their stored values before the full-row update.
        StSalequotaUserlist stSalequotaUserlist = this.makeSalequotaUserlist(stSalequotaUserlistDomain, oldStSalequotaUserlist);
        this.setSalequotaUserlistUpdataDefault(stSalequotaUserlist);
        this.updateSalequotaUserlistModel(stSalequotaUserlist);
    }

    @Override
    public StSalequotaUserlist getSalequotaUserlist(Integer salequotaUserlistId) {
        // Same null-on-missing behaviour as the helper, which also returns null when the mapper
        // fails.
        if (null == salequotaUserlistId) {
            return null;
        }
        return this.getSalequotaUserlistModelById(salequotaUserlistId);
    }

    @Override
    public void deleteSalequotaUserlist(Integer salequotaUserlistId) throws ApiException {
        if (null == salequotaUserlistId) {
            return;
        }
        // Throws if the id matches no row, since exactly one deleted row is required.
        this.deleteSalequotaUserlistModel(salequotaUserlistId);
    }

    @Override
    public QueryResult<StSalequotaUserlist> querySalequotaUserlistPage(Map<String, Object> map) {
        // The list and the count are two separate queries over the same map. The list can be null
        // if its query fails while the count falls back to 0. Only the record count is set on
        // PageTools.
        List<StSalequotaUserlist> list = this.querySalequotaUserlistModelPage(map);
        QueryResult<StSalequotaUserlist> result = new QueryResult<StSalequotaUserlist>();
        PageTools pt = new PageTools();
        int totalResult = this.countSalequotaUserlist(map);
        pt.setRecordCount(totalResult);
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public StSalequotaUserlist getSalequotaUserlistByCode(String tenantCode, String salequotaUserlistCode) throws ApiException {
        // Blank tenant or code returns null without querying.
        if (StringUtils.isBlank(salequotaUserlistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("salequotaUserlistCode", salequotaUserlistCode);
        return this.getSalequotaUserlistModelByCode(map);
    }

    @Override
    public void deleteSalequotaUserlistByCode(String tenantCode, String salequotaUserlistCode) throws ApiException {
        // Blank tenant or code returns quietly; otherwise exactly one row must be deleted or an
        // ApiException is thrown.
        if (StringUtils.isBlank(salequotaUserlistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("salequotaUserlistCode", salequotaUserlistCode);
        this.delSalequotaUserlistModelByCode(map);
    }

}
