/*
 * Creates, reads, updates, changes the state of and deletes channel-send API configuration
 * records. It converts between the domain objects callers pass in, the persisted model, and the
 * mapper that runs the database calls. Public methods check their arguments, then hand off to
 * private helpers that each wrap a single mapper call. Saving runs validation, a property copy
 * from domain to model and default filling (state, timestamps, generated code) before the insert.
 * Update and delete by id or code need exactly one affected row and state changes need at least
 * one, while several reads and the count log errors and return null or zero instead of throwing.
 */
package com.talvibex.laser.service.salesplan.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.dao.SpChannelsendApiconfMapper;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendApiconfDomain;
import com.talvibex.laser.service.salesplan.domain.SpChannelsendApiconfReDomain;
import com.talvibex.laser.service.salesplan.model.SpChannelsendApiconf;
import com.talvibex.laser.service.salesplan.service.SpChannelsendApiconfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SpChannelsendApiconfServiceImpl extends BaseServiceImpl implements SpChannelsendApiconfService {
    private static final String SYS_CODE = "sp.SpChannelsendApiconfServiceImpl";

    /**
     * Set only through the setter below; every mapper call in this class goes through it, so it
     * must be injected before any public method runs.
     */
    private SpChannelsendApiconfMapper spChannelsendApiconfMapper;

    public void setSpChannelsendApiconfMapper(SpChannelsendApiconfMapper spChannelsendApiconfMapper) {
        this.spChannelsendApiconfMapper = spChannelsendApiconfMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock; on failure it logs and
     * returns null, and that null is what the timestamp defaults then receive.
     */
    private Date getSysDate() {
        try {
            return this.spChannelsendApiconfMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("sp.SpChannelsendApiconfServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes and otherwise appends one
     * semicolon-terminated entry per failed check; callers treat any non-blank result as failure.
     * A null domain returns a fixed message before any field check, and only the tenant code is
     * checked, so a domain with a blank tenant code yields exactly one entry.
     */
    private String checkChannelsendApiconf(SpChannelsendApiconfDomain spChannelsendApiconfDomain) {
        if (null == spChannelsendApiconfDomain) {
            return "参数为空";
        }
        String str = "";
        if (StringUtils.isBlank(spChannelsendApiconfDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }

    /**
     * Fills fields left unset before insert: data state defaults to 0, the creation time is set
     * only if missing, and the modified time is always overwritten.
     */
    private void setChannelsendApiconfDefault(SpChannelsendApiconf spChannelsendApiconf) {
        if (null == spChannelsendApiconf) {
            return;
        }
        if (null == spChannelsendApiconf.getDataState()) {
            spChannelsendApiconf.setDataState(Integer.valueOf(0));
        }
        // One database time is read and used for both timestamps, so a new row gets equal create
        // and modify times unless the caller already supplied a create time.
        Date date = getSysDate();
        if (null == spChannelsendApiconf.getGmtCreate()) {
            spChannelsendApiconf.setGmtCreate(date);
        }
        spChannelsendApiconf.setGmtModified(date);

        // A code is generated only when none was supplied, through the base class numbering helper
        // keyed by the model name and tenant; a caller-provided code is kept unchanged.
        if (StringUtils.isBlank(spChannelsendApiconf.getChannelsendApiconfCode())) {
            spChannelsendApiconf.setChannelsendApiconfCode(getNo(null, "SpChannelsendApiconf", "spChannelsendApiconf", spChannelsendApiconf.getTenantCode()));
        }
    }

    private int getChannelsendApiconfMaxCode() {
        int i = 0;

        try {
            return this.spChannelsendApiconfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("sp.SpChannelsendApiconfServiceImpl.getChannelsendApiconfMaxCode", e);
        }
        return i;
    }

    /**
     * Only the modification time is refreshed on update; the other fields come from the stored row
     * and the domain copied onto it.
     */
    private void setChannelsendApiconfUpdataDefault(SpChannelsendApiconf spChannelsendApiconf) {
        if (null == spChannelsendApiconf) {
            return;
        }

        spChannelsendApiconf.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without a database call; any mapper failure is wrapped in
     * ApiException with the cause kept.
     */
    private void saveChannelsendApiconfModel(SpChannelsendApiconf spChannelsendApiconf)
            throws ApiException {
        if (null == spChannelsendApiconf) {
            return;
        }
        try {
            this.spChannelsendApiconfMapper.insert(spChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException("sp.SpChannelsendApiconfServiceImpl.saveChannelsendApiconfModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the database; otherwise all rows go through
     * one batch insert, so a failure is reported for the batch as a whole.
     */
    private void saveChannelsendApiconfBatchModel(List<SpChannelsendApiconf> spChannelsendApiconfList)
            throws ApiException {
        if ((null == spChannelsendApiconfList) || (spChannelsendApiconfList.isEmpty())) {
            return;
        }
        try {
            this.spChannelsendApiconfMapper.insertBatch(spChannelsendApiconfList);
        } catch (Exception e) {
            throw new ApiException("sp.SpChannelsendApiconfServiceImpl.saveChannelsendApiconfBatchModel.ex", e);
        }
    }

    /**
     * A missing row is reported as null; a database error is rethrown as an ApiException with the
     * cause kept.
     */
    private SpChannelsendApiconf getChannelsendApiconfModelById(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        try {
            return this.spChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            throw new ApiException("sp.SpChannelsendApiconfServiceImpl.getChannelsendApiconfModelById.ex", e);
        }
    }

    /**
     * Unlike the lookup by id, a database error here is logged and turned into null, so callers
     * see a failure the same way as a missing row.
     */
    private SpChannelsendApiconf getChannelsendApiconfModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.spChannelsendApiconfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("sp.SpChannelsendApiconfServiceImpl.getChannelsendApiconfModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one deleted row is required: zero matches or several matches both raise ApiException
     * with the .num key, and a mapper error raises the .ex key.
     */
    private void delChannelsendApiconfModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int i = 0;
        try {
            i = this.spChannelsendApiconfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("sp.SpChannelsendApiconfServiceImpl.delChannelsendApiconfModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("sp.SpChannelsendApiconfServiceImpl.delChannelsendApiconfModelByCode.num");
        }
    }

    /**
     * A null id is skipped; otherwise the delete must remove exactly one row or an ApiException is
     * thrown.
     */
    private void deleteChannelsendApiconfModel(Integer channelsendApiconfId)
            throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        int i = 0;
        try {
            i = this.spChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            throw new ApiException("sp.SpChannelsendApiconfServiceImpl.deleteChannelsendApiconfModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("sp.SpChannelsendApiconfServiceImpl.deleteChannelsendApiconfModel.num");
        }
    }

    /**
     * updateByPrimaryKey receives the whole model, which is why the caller passes the stored row
     * with the domain merged onto it; anything other than one affected row throws.
     */
    private void updateChannelsendApiconfModel(SpChannelsendApiconf spChannelsendApiconf)
            throws ApiException {
        if (null == spChannelsendApiconf) {
            return;
        }
        int i = 0;
        try {
            i = this.spChannelsendApiconfMapper.updateByPrimaryKey(spChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException("sp.SpChannelsendApiconfServiceImpl.updateChannelsendApiconfModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("sp.SpChannelsendApiconfServiceImpl.updateChannelsendApiconfModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change, carrying the new dataState and the expected
     * oldDataState to the mapper together with the id. Unlike the other writes, more than one
     * affected row is accepted; only zero raises the .null error.
     */
    private void updateStateChannelsendApiconfModel(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if ((null == channelsendApiconfId) || (null == dataState)) {
            return;
        }

        Map<String, Object> map = new HashMap();
        map.put("channelsendApiconfId", channelsendApiconfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // putAll runs after the three fixed keys, so an expmap entry with the same name replaces
        // that key's value.
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.spChannelsendApiconfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("sp.SpChannelsendApiconfServiceImpl.updateStateChannelsendApiconfModel.ex", e);
        }
        if (i <= 0)
            throw new ApiException("sp.SpChannelsendApiconfServiceImpl.updateStateChannelsendApiconfModel.null");
    }

    /**
     * Same as the id variant but keyed by tenant and code; a blank tenant is not rejected here,
     * only by the public caller.
     */
    private void updateStateChannelsendApiconfModelByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if ((StringUtils.isBlank(channelsendApiconfCode)) || (null == dataState)) {
            return;
        }

        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.spChannelsendApiconfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("sp.SpChannelsendApiconfServiceImpl.updateStateChannelsendApiconfModelByCode.ex", e);
        }
        if (i <= 0)
            throw new ApiException("sp.SpChannelsendApiconfServiceImpl.updateStateChannelsendApiconfModelByCode.null");
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when none is passed; for
     * updates the loaded row is passed in so the copy starts from the stored values. A copy
     * failure is logged and yields null.
     */
    private SpChannelsendApiconf makeChannelsendApiconf(SpChannelsendApiconfDomain spChannelsendApiconfDomain, SpChannelsendApiconf spChannelsendApiconf) {
        if (null == spChannelsendApiconfDomain) {
            return null;
        }
        if (null == spChannelsendApiconf) {
            spChannelsendApiconf = new SpChannelsendApiconf();
        }
        try {
            BeanUtils.copyAllPropertys(spChannelsendApiconf, spChannelsendApiconfDomain);
        } catch (Exception e) {
            this.logger.error("sp.SpChannelsendApiconfServiceImpl.makeChannelsendApiconf", e);
            return null;
        }
        return spChannelsendApiconf;
    }

    private SpChannelsendApiconfReDomain makeSpChannelsendApiconfReDomain(SpChannelsendApiconf spChannelsendApiconf) {
        if (null == spChannelsendApiconf) {
            return null;
        }
        SpChannelsendApiconfReDomain spChannelsendApiconfReDomain = new SpChannelsendApiconfReDomain();
        try {
            BeanUtils.copyAllPropertys(spChannelsendApiconfReDomain, spChannelsendApiconf);
        } catch (Exception e) {
            this.logger.error("sp.SpChannelsendApiconfServiceImpl.makeSpChannelsendApiconfReDomain", e);
            return null;
        }
        return spChannelsendApiconfReDomain;
    }

    /**
     * The same map is handed to both query and count, so filters and any paging keys in it reach
     * both; errors are logged and give null.
     */
    private List<SpChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String, Object> map) {
        try {
            return this.spChannelsendApiconfMapper.query(map);
        } catch (Exception e) {
            this.logger.error("sp.SpChannelsendApiconfServiceImpl.queryChannelsendApiconfModel", e);
        }
        return null;
    }

    /**
     * Errors are logged and reported as a count of 0.
     */
    private int countChannelsendApiconf(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.spChannelsendApiconfMapper.count(map);
        } catch (Exception e) {
            this.logger.error("sp.SpChannelsendApiconfServiceImpl.countChannelsendApiconf", e);
        }
        return i;
    }

    /**
     * Shared by single and batch save: a validation failure throws with the collected message as
     * detail before any copy or database call happens.
     */
    private SpChannelsendApiconf createSpChannelsendApiconf(SpChannelsendApiconfDomain spChannelsendApiconfDomain) {
        String checkChannelsendApiconf = checkChannelsendApiconf(spChannelsendApiconfDomain);
        if (StringUtils.isNotBlank(checkChannelsendApiconf)) {
            throw new ApiException("sp.SpChannelsendApiconfServiceImpl.saveChannelsendApiconf.checkChannelsendApiconf", checkChannelsendApiconf);
        }
        SpChannelsendApiconf spChannelsendApiconf = makeChannelsendApiconf(spChannelsendApiconfDomain, null);
        setChannelsendApiconfDefault(spChannelsendApiconf);
        return spChannelsendApiconf;
    }

    /**
     * Returns the stored code, which is the generated one when the domain had none.
     */
    public String saveChannelsendApiconf(SpChannelsendApiconfDomain spChannelsendApiconfDomain)
            throws ApiException {
        SpChannelsendApiconf spChannelsendApiconf = createSpChannelsendApiconf(spChannelsendApiconfDomain);
        saveChannelsendApiconfModel(spChannelsendApiconf);
        return spChannelsendApiconf.getChannelsendApiconfCode();
    }

    /**
     * Every domain is validated and converted before anything is inserted, so one invalid entry
     * aborts the batch with no rows written.
     */
    public String saveChannelsendApiconfBatch(List<SpChannelsendApiconfDomain> spChannelsendApiconfDomainList)
            throws ApiException {
        if ((null == spChannelsendApiconfDomainList) || (spChannelsendApiconfDomainList.isEmpty())) {
            return null;
        }
        List spChannelsendApiconfList = new ArrayList();
        String str = "";
        Iterator it = spChannelsendApiconfDomainList.iterator();
        while (it.hasNext()) {
            SpChannelsendApiconfDomain spChannelsendApiconfDomain = (SpChannelsendApiconfDomain) it.next();
            SpChannelsendApiconf spChannelsendApiconf = createSpChannelsendApiconf(spChannelsendApiconfDomain);
            // str is overwritten on each pass, so the method returns the code of the last element;
            // for three domains with codes A, B and C it returns C.
            str = spChannelsendApiconf.getChannelsendApiconfCode();
            spChannelsendApiconfList.add(spChannelsendApiconf);
        }
        saveChannelsendApiconfBatchModel(spChannelsendApiconfList);
        return str;
    }

    /**
     * Only the id is checked here; a null dataState still reaches the helper, which then returns
     * without updating.
     */
    public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        updateStateChannelsendApiconfModel(channelsendApiconfId, dataState, oldDataState, map);
    }

    /**
     * A blank tenant or code makes this call return without doing anything, rather than raising an
     * error.
     */
    public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if ((StringUtils.isBlank(channelsendApiconfCode)) || (StringUtils.isBlank(tenantCode)))
            return;
        updateStateChannelsendApiconfModelByCode(tenantCode, channelsendApiconfCode, dataState, oldDataState, map);
    }

    /**
     * Validation runs first and also rejects a null domain, so reading the id afterwards cannot
     * hit a null domain.
     */
    public void updateChannelsendApiconf(SpChannelsendApiconfDomain spChannelsendApiconfDomain)
            throws ApiException {
        String checkChannelsendApiconf = checkChannelsendApiconf(spChannelsendApiconfDomain);
        if (StringUtils.isNotBlank(checkChannelsendApiconf)) {
            throw new ApiException("sp.SpChannelsendApiconfServiceImpl.updateChannelsendApiconf.checkChannelsendApiconf", checkChannelsendApiconf);
        }
        // The stored row must exist; the domain is then copied onto it, the modified time
        // refreshed and the whole row written back.
        SpChannelsendApiconf oldSpChannelsendApiconf = getChannelsendApiconfModelById(spChannelsendApiconfDomain.getChannelsendApiconfId());
        if (null == oldSpChannelsendApiconf) {
            throw new ApiException("sp.SpChannelsendApiconfServiceImpl.updateChannelsendApiconf.null", "数据为空");
        }
        SpChannelsendApiconf spChannelsendApiconf = makeChannelsendApiconf(spChannelsendApiconfDomain, oldSpChannelsendApiconf);
        setChannelsendApiconfUpdataDefault(spChannelsendApiconf);
        updateChannelsendApiconfModel(spChannelsendApiconf);
    }

    /**
     * A null id gives null without a mapper call, and a missing row also comes back as null.
     */
    public SpChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        return getChannelsendApiconfModelById(channelsendApiconfId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted.
     */
    public void deleteChannelsendApiconf(Integer channelsendApiconfId)
            throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        deleteChannelsendApiconfModel(channelsendApiconfId);
    }

    /**
     * The list and the total come from two separate mapper calls with the same map, and only the
     * record count is set on the page tools here. If the query fails the list is null while the
     * count may still be positive.
     */
    public QueryResult<SpChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map) {
        List<SpChannelsendApiconf> list = queryChannelsendApiconfModelPage(map);
        QueryResult queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        // The count is the full number of matching records, independent of how many rows the page
        // query returned.
        pageTools.setRecordCount(countChannelsendApiconf(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    /**
     * Both tenant and code are required; a blank value in either returns null without a query.
     */
    public SpChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode)
            throws ApiException {
        if ((StringUtils.isBlank(channelsendApiconfCode)) || (StringUtils.isBlank(tenantCode)))
            return null;
        // Both values go into one map under the keys tenantCode and channelsendApiconfCode, which
        // is the only input getByCode receives.
        Map map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        return getChannelsendApiconfModelByCode(map);
    }

    /**
     * A blank tenant or code makes this call do nothing; otherwise exactly one row must match, or
     * an ApiException is thrown.
     */
    public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode)
            throws ApiException {
        if ((StringUtils.isBlank(channelsendApiconfCode)) || (StringUtils.isBlank(tenantCode)))
            return;
        Map map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        delChannelsendApiconfModelByCode(map);
    }
}
