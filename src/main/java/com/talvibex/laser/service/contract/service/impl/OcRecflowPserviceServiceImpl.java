/*
 * Stores, updates, deletes, queries and caches OcRecflowPservice rows through an injected mapper,
 * converting the incoming domain objects into models and models back into the returned ReDomain
 * objects. Public save and update calls run in order: check the input, build or load the model,
 * fill in date and state defaults, then write it. Lookups swallow errors and return null, while
 * writes and page queries wrap errors in ApiException. queryRecflowPserviceCache mirrors every row
 * with dataStates 1 into one distributed cache map. Tenant initialisation hands copied rows to a
 * static RecflowPService queue that every instance shares.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcRecflowPserviceMapper;
import com.talvibex.laser.service.contract.domain.OcRecflowPserviceDomain;
import com.talvibex.laser.service.contract.domain.OcRecflowPserviceReDomain;
import com.talvibex.laser.service.contract.model.OcRecflowPservice;
import com.talvibex.laser.service.contract.refundes.RecflowPPollThread;
import com.talvibex.laser.service.contract.refundes.RecflowPService;
import com.talvibex.laser.service.contract.service.OcRecflowPserviceService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class OcRecflowPserviceServiceImpl extends BaseServiceImpl implements OcRecflowPserviceService {
    /**
     * Prefix for every ApiException code and log tag raised here, followed by the method name and
     * a suffix such as ".ex" or ".num".
     */
    public static final String SYS_CODE = "oc.CONTRACT.OcRecflowPserviceServiceImpl";

    /**
     * Name of the distributed cache map that queryRecflowPserviceCache rebuilds; each entry is
     * keyed by recflowPserviceCode and tenantCode joined with a dash.
     */
    public static final String CACHE_KEY_PSERVICE = "OcRecflowPservice";
    /**
     * Shared across all instances and guarded by lock; see getRecflowPService.
     */
    private static RecflowPService recflowPService;
    /**
     * Static so that one monitor guards the shared recflowPService for every instance of this
     * class, not just one object.
     */
    private static Object lock = new Object();
	
    /**
     * Injected through the setter below; every data method goes through it, so it must be set
     * before any call that reaches the database.
     */
    private OcRecflowPserviceMapper ocRecflowPserviceMapper;
    public void setOcRecflowPserviceMapper(OcRecflowPserviceMapper ocRecflowPserviceMapper) {
        this.ocRecflowPserviceMapper = ocRecflowPserviceMapper;
    }

    /**
     * Uses the database clock so timestamps agree across servers. Returns null when the query
     * fails, which leaves the date fields null.
     */
    private Date getSysDate() {
        try{
            return ocRecflowPserviceMapper.selectSysDate();
        }
        catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    // 传入参数检查（根据需要自己添加判断逻辑）
    private String checkRecflowPservice(OcRecflowPserviceDomain ocRecflowPserviceDomain) {
        // Only a null domain is rejected; any non-null domain yields an empty message, which
        // callers read as valid because they test with isNotBlank.
        if (null == ocRecflowPserviceDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    // 设置有默认值的字段（根据需要自己添加默认值逻辑）
    private void setRecflowPserviceDefault(OcRecflowPservice ocRecflowPservice) {
        // Defaults for inserts: dataState becomes 0 only when unset, and gmtCreate is kept if the
        // caller supplied one, while gmtModified is always overwritten. Each getSysDate call is a
        // separate database query, so the two timestamps come from two reads of the clock.
        if (null == ocRecflowPservice) {
            return;
        }
        if (null == ocRecflowPservice.getDataState()) {
            ocRecflowPservice.setDataState(0);
        }
        if (null == ocRecflowPservice.getGmtCreate()) {
            ocRecflowPservice.setGmtCreate(getSysDate());
        }
        ocRecflowPservice.setGmtModified(getSysDate());
    }

    /**
     * Returns 0 when the query fails, so the result cannot tell "no rows" apart from an error.
     */
    private int getMaxCode() {
        int code=0;
        try {
            return ocRecflowPserviceMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getMaxCode", e);
        }
        return code;
    }

    /**
     * Update defaults touch only gmtModified, so gmtCreate and dataState keep the values from the
     * loaded row.
     */
    private void setRecflowPserviceUpdataDefault(OcRecflowPservice ocRecflowPservice) {
        if (null == ocRecflowPservice) {
            return;
        }

        ocRecflowPservice.setGmtModified(getSysDate());
    }

    private void saveRecflowPserviceModel(OcRecflowPservice ocRecflowPservice) throws ApiException {
        // A null model is skipped without error; any mapper failure is rethrown as an ApiException
        // so the caller sees the insert failed.
        if (null == ocRecflowPservice) {
            return;
        }
        try {
            ocRecflowPserviceMapper.insert(ocRecflowPservice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRecflowPserviceModel.ex", e);
        }
    }

    private OcRecflowPservice getRecflowPserviceModelById(Integer recflowPserviceId) {
        // Returns null both for a missing row and for a failed query, so callers cannot tell the
        // two apart; updateRecflowPservice treats either as missing data.
        if (null == recflowPserviceId) {
            return null;
        }
        try {
            return ocRecflowPserviceMapper.selectByPrimaryKey(recflowPserviceId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRecflowPserviceModelById", e);
            return null;
        }
    }

    public OcRecflowPservice getRecflowPserviceModelByCode(Map<String, Object> map) {
        // A null or empty map returns null without querying, so an empty filter never matches an
        // arbitrary row.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ocRecflowPserviceMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRecflowPserviceModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by the given code map and requires exactly one affected row. Zero rows or several
     * rows raise an ApiException. An empty or null map is a silent no-op.
     */
    public void delRecflowPserviceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocRecflowPserviceMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRecflowPserviceModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delRecflowPserviceModelByCode.num");
        }
    }

    /**
     * Requires exactly one row deleted for the id. Otherwise an exception is thrown. A null id
     * does nothing.
     */
    private void deleteRecflowPserviceModel(Integer recflowPserviceId) throws ApiException {
        if (null == recflowPserviceId) {
            return;
        }
        int i = 0;
        try {
            i = ocRecflowPserviceMapper.deleteByPrimaryKey(recflowPserviceId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRecflowPserviceModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteRecflowPserviceModel.num");
        }
    }

    /**
     * Unlike the delete and state methods, the affected row count is not checked, so updating an
     * id that no longer exists ends without an exception.
     */
    private void updateRecflowPserviceModel(OcRecflowPservice ocRecflowPservice) throws ApiException {
        if (null == ocRecflowPservice) {
            return;
        }
        try {
            ocRecflowPserviceMapper.updateByPrimaryKeySelective(ocRecflowPservice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRecflowPserviceModel.ex", e);
        }
    }

    /**
     * Changes dataState for one id, passing oldDataState as well. If no row is updated, an
     * exception is thrown, so a caller sees a state mismatch or a missing id as an error. A null
     * id or null new state returns silently.
     */
    private void updateStateRecflowPserviceModel(Integer recflowPserviceId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == recflowPserviceId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("recflowPserviceId", recflowPserviceId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = ocRecflowPserviceMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRecflowPserviceModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRecflowPserviceModel.null");
        }
    }

    /**
     * When an existing model is passed, the domain's properties are copied onto it and that same
     * object is returned. Otherwise a new model is created. Throws an ApiException if the copy fails.
     */
    private OcRecflowPservice makeRecflowPservice(OcRecflowPserviceDomain ocRecflowPserviceDomain, OcRecflowPservice ocRecflowPservice) {
        if (null == ocRecflowPserviceDomain) {
            return null;
        }
        if(null==ocRecflowPservice){
            ocRecflowPservice = new OcRecflowPservice();
        }
        try {
            BeanUtils.copyAllPropertys(ocRecflowPservice, ocRecflowPserviceDomain);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".makeRecflowPservice.ex", e);
        }
        return ocRecflowPservice;
    }

    /**
     * No paging happens here; the map goes to the mapper as it is, and any failure becomes an
     * ApiException rather than the null the id and code lookups return.
     */
    private List<OcRecflowPservice> queryRecflowPserviceModelPage(Map<String, Object> parammap) {
        try {
            return ocRecflowPserviceMapper.query(parammap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".queryRecflowPserviceModel.ex", e);
        }
    }

    /**
     * Runs a separate count with the same filter map, which queryRecflowPservicePage uses for the
     * total record count.
     */
    private int countRecflowPservice(Map<String, Object> map) {
        int countRecflowPservice = 0;
        try {
            countRecflowPservice = ocRecflowPserviceMapper.count(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".countRecflowPservice.ex", e);
        }
        return countRecflowPservice;
    }

	@Override
    public void saveRecflowPservice(OcRecflowPserviceDomain ocRecflowPserviceDomain) throws ApiException {
        // Validation runs first, so a null domain fails here with a message before any model is
        // built or any database access.
        String msg = checkRecflowPservice(ocRecflowPserviceDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".saveRecflowPservice.checkRecflowPservice",msg);
        }
        // Passing null as the target makes makeRecflowPservice create a fresh model instead of
        // copying onto an existing one.
        OcRecflowPservice ocRecflowPservice = makeRecflowPservice(ocRecflowPserviceDomain, null);
        setRecflowPserviceDefault(ocRecflowPservice);
        saveRecflowPserviceModel(ocRecflowPservice);
    }

    @Override
    public void updateRecflowPserviceState(Integer recflowPserviceId, Integer dataState,Integer oldDataState) throws ApiException {
        // Pure delegation; the oldDataState value is passed through unchanged, and a zero row
        // count becomes an exception in the helper.
        updateStateRecflowPserviceModel(recflowPserviceId, dataState,oldDataState);
    }

    @Override
    public void updateRecflowPservice(OcRecflowPserviceDomain ocRecflowPserviceDomain) throws ApiException {
        String msg = checkRecflowPservice(ocRecflowPserviceDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".updateRecflowPservice.checkRecflowPservice",msg);
        }
        // A null domain is caught by checkRecflowPservice before this dereference.
        OcRecflowPservice oldOcRecflowPservice = getRecflowPserviceModelById(ocRecflowPserviceDomain.getRecflowPserviceId());
        if(null == oldOcRecflowPservice){
            throw new ApiException(SYS_CODE+".updateRecflowPservice.null","数据为空");
        }
        OcRecflowPservice ocRecflowPservice = makeRecflowPservice(ocRecflowPserviceDomain, oldOcRecflowPservice);
        setRecflowPserviceUpdataDefault(ocRecflowPservice);
        updateRecflowPserviceModel(ocRecflowPservice);
    }

    @Override
    public OcRecflowPservice getRecflowPservice(Integer recflowPserviceId) {
        return getRecflowPserviceModelById(recflowPserviceId);
    }

    @Override
    public void deleteRecflowPservice(Integer recflowPserviceId) throws ApiException {
        deleteRecflowPserviceModel(recflowPserviceId);
    }

    @Override
    public QueryResult<OcRecflowPservice> queryRecflowPservicePage(Map<String, Object> map) {
        // The list and the total come from two separate queries on the same map, so rows changed
        // in between can make the page and the count disagree.
        List<OcRecflowPservice> ocRecflowPserviceList = queryRecflowPserviceModelPage(map);
        QueryResult<OcRecflowPservice> queryResult = new QueryResult<>();
        PageTools pageTools=new PageTools();
        // PageTools receives only the record count here; whatever other paging fields it has are
        // left at their defaults.
        pageTools.setRecordCount(countRecflowPservice(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocRecflowPserviceList);
        return queryResult;
    }


    @Override
    public OcRecflowPserviceReDomain getRecflowPserviceByCode(String recflowPserviceCode, String tenantCode) {
        // Both keys are always put in the map, even with null values, so the map is never empty
        // and getRecflowPserviceModelByCode always runs the query.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("recflowPserviceCode", recflowPserviceCode);
        map.put("tenantCode", tenantCode);
        OcRecflowPservice ocRecflowPservice = getRecflowPserviceModelByCode(map);
        if (null == ocRecflowPservice) {
            return null;
        }
        OcRecflowPserviceReDomain ocRecflowPserviceReDomain=makeReDomain(ocRecflowPservice);
        return ocRecflowPserviceReDomain;
    }
    /**
     * Copy failures are logged and give null, unlike makeRecflowPservice, which throws; a caller
     * of getRecflowPserviceByCode then gets null as if nothing had been found.
     */
    private OcRecflowPserviceReDomain makeReDomain(OcRecflowPservice ocRecflowPservice) {
        if (null == ocRecflowPservice) {
            return null;
        }
        OcRecflowPserviceReDomain ocRecflowPserviceReDomain = new OcRecflowPserviceReDomain();
        try {
            BeanUtils.copyAllPropertys(ocRecflowPserviceReDomain, ocRecflowPservice);
            return ocRecflowPserviceReDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeReDomain.e", "e",e);
        }
        return null;
    }
    @Override
    public void queryRecflowPserviceCache() {
        info(SYS_CODE + ".queryRecflowPserviceCache.start", "=======调度start=======");
        Map<String, Object> params = new HashMap<String, Object>();
        // Only rows matching dataStates 1 go into the cache; the value is a Long, so the mapper
        // receives it with that type.
        params.put("dataStates", 1L);
        List<OcRecflowPservice> pserList = queryRecflowPserviceModelPage(params);
        // With no matching rows the whole cache key is deleted, so entries from an earlier run do
        // not linger after the last active row goes away.
        if (CollectionUtils.isEmpty(pserList)) {
            DisUtil.delVer(CACHE_KEY_PSERVICE);
            info(SYS_CODE + ".queryRecflowPserviceCache.null", "=======调度end=======");
            return;
        }
        Map<String, String> mmap = new HashMap<String, String>();
        String key = "";
        for (OcRecflowPservice ocRecflowPservice : pserList) {
            // For example, code "R1" and tenant "T9" give the key "R1-T9"; two rows with the same
            // pair overwrite each other, and the later one in the list wins.
            key = ocRecflowPservice.getRecflowPserviceCode() + "-" + ocRecflowPservice.getTenantCode();
            // Each value is the full model serialised to JSON, so cache readers see every field of
            // the row, not a reduced view.
            mmap.put(key, JsonUtil.buildNormalBinder().toJson(ocRecflowPservice));
        }
        DisUtil.setMap(CACHE_KEY_PSERVICE, mmap);
        info(SYS_CODE + ".queryRecflowPserviceCache.end", "=======调度end=======");
    }

    @Override
    public void saveRecflowPserviceInit(String tenantCode) {
        // Copies every row stored under tenant code "00000000" onto the given tenant. Ids are
        // cleared so each copy gets a new primary key on insert. The rows are not saved here: they
        // are queued on the shared RecflowPService, and its poll thread persists them later. If
        // the query fails, an ApiException is thrown.
        List<OcRecflowPservice> list = queryRecflowPserviceModelPage(getQueryParamMap("tenantCode", new Object[]{"00000000"}));
        for (OcRecflowPservice p : list) {
            p.setTenantCode(tenantCode);
            p.setRecflowPserviceId(null);
        }
        // The queued list is handed off as is, so it must not be changed after this call.
        this.getRecflowPService().putQueue(list);
    }

    @Override
    public void saveRecflowPserviceByList(List<OcRecflowPservice> list) throws ApiException {
        // Rows are inserted directly with no defaults applied, so dataState and the dates stay
        // exactly as supplied. A failure part way throws and skips the cache refresh below.
        for (OcRecflowPservice p : list) {
            saveRecflowPserviceModel(p);
        }
        // One cache rebuild after all inserts, rather than one per row, so the cache reflects the
        // whole batch.
        queryRecflowPserviceCache();
    }
    /**
     * Lazily builds one RecflowPService per JVM, shared by all instances through static fields.
     * Creation and poll-thread registration both happen inside the lock, so only one poll thread
     * is ever attached. The service gets the Spring bean "ocRecflowPserviceService" rather than
     * this, so queued work goes through the container-managed instance.
     */
    public RecflowPService getRecflowPService() {
        synchronized (lock) {
            if (null == recflowPService) {
                recflowPService = new RecflowPService((OcRecflowPserviceService) SpringApplicationContextUtil.getBean("ocRecflowPserviceService"));
                recflowPService.addPollPool(new RecflowPPollThread(recflowPService));
            }
            return recflowPService;
        }
    }
}
