/*
 * Stores flow service records through an injected mapper, turning incoming domain objects into
 * model beans and back into result domains. Saves fill in default state and timestamps before
 * inserting. Updates merge the domain onto the stored row and refresh only the modified time. A
 * cache refresh writes every row with data state 1 into one distributed map, as JSON keyed by code
 * and tenant. Initialising a tenant copies the rows of tenant "00000000" and queues them on a
 * shared CflowPService that is created on first use. Once queued rows are saved, the cache is
 * rebuilt.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.payengine.dao.PeCflowPserviceMapper;
import com.talvibex.laser.service.payengine.domain.PeCflowPserviceDomain;
import com.talvibex.laser.service.payengine.domain.PeCflowPserviceReDomain;
import com.talvibex.laser.service.payengine.model.PeCflowPservice;
import com.talvibex.laser.service.payengine.service.PeCflowPserviceService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * 流程服务信息化服务实现
 *
 */
public class PeCflowPserviceServiceImpl extends BaseServiceImpl implements PeCflowPserviceService {
    /**
     * Used only as the prefix of the error key logged in makeReDomain; the other log and error
     * keys spell out the class name.
     */
    public static final String SYS_CODE = "pe.PeCflowPserviceServiceImpl";

    /**
     * Set through the setter below. Every data access in this class goes through it, so it must be
     * injected before any service call.
     */
    private PeCflowPserviceMapper peCflowPserviceMapper;

    /**
     * Name of the distributed map that queryCflowPserviceCache fills and that is passed to
     * DisUtil.delVer when no rows match.
     */
    public static final String CACHE_KEY_PSERVICE = "PeCflowPservice";

    public void setPeCflowPserviceMapper(PeCflowPserviceMapper peCflowPserviceMapper) {
        this.peCflowPserviceMapper = peCflowPserviceMapper;
    }

    /**
     * Takes the time from the database rather than the JVM. A failed query is logged and yields
     * null, so the timestamp fields set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return this.peCflowPserviceMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pe.PeCflowPserviceServiceImpl.getSysDate", e);
        }
        return null;
    }

    // 根据入参封装的对象判空
    private String checkCflowPservice(PeCflowPserviceDomain peCflowPserviceDomain) {
        if (null == peCflowPserviceDomain) {
            return "参数为空";
        }
        // The only check is for a null domain; a blank result means valid, and callers raise an
        // error only for non-blank text.
        String error = "";
        return error;
    }

    /**
     * dataState and gmtCreate are filled only when absent, so values copied from the domain win,
     * while gmtModified is always overwritten. Each getSysDate call is a separate query.
     */
    private void setCflowPserviceDefault(PeCflowPservice peCflowPservice) {
        if (null == peCflowPservice) {
            return;
        }
        if (null == peCflowPservice.getDataState()) {
            peCflowPservice.setDataState(0);
        }
        if (null == peCflowPservice.getGmtCreate()) {
            peCflowPservice.setGmtCreate(getSysDate());
        }
        peCflowPservice.setGmtModified(getSysDate());
    }

    /**
     * Any mapper failure is logged and gives 0 instead of an exception.
     */
    private int getMaxCode() {
        int maxCode = 0;
        try {
            return this.peCflowPserviceMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pe.PeCflowPserviceServiceImpl.getMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified is stamped here, so the stored row's gmtCreate and dataState copied into
     * the bean stay as they were.
     */
    private void setCflowPserviceUpdataDefault(PeCflowPservice peCflowPservice) {
        if (null == peCflowPservice) {
            return;
        }
        peCflowPservice.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error. makeCflowPservice returns null when copying fails.
     */
    private void saveCflowPserviceModel(PeCflowPservice peCflowPservice) throws ApiException {
        if (null == peCflowPservice) {
            return;
        }
        try {
            this.peCflowPserviceMapper.insert(peCflowPservice);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowPserviceServiceImpl.saveCflowPserviceModel.ex", e);
        }
    }

    /**
     * A null id and a failed lookup both give null, which updateCflowPservice reports as missing
     * data.
     */
    private PeCflowPservice getCflowPserviceModelById(Integer cflowPserviceId) {
        if (null == cflowPserviceId) {
            return null;
        }
        try {
            return this.peCflowPserviceMapper.selectByPrimaryKey(cflowPserviceId);
        } catch (Exception e) {
            this.logger.error("pe.PeCflowPserviceServiceImpl.getCflowPserviceModelById", e);
        }
        return null;
    }

    /**
     * Expects the code and tenant keys built in getCflowPservice(String, String). A null or empty
     * map returns null without a query.
     */
    public PeCflowPservice getCflowPserviceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.peCflowPserviceMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pe.PeCflowPserviceServiceImpl.getCflowPserviceModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one row must be deleted; zero or several raise the ".num" error. ApiException is
     * thrown without a throws clause, so it is an unchecked exception.
     */
    public void delCflowPserviceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.peCflowPserviceMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowPserviceServiceImpl.delCflowPserviceModelByCode.ex", e);
        }

        if (1 != count) {
            throw new ApiException("pe.PeCflowPserviceServiceImpl.delCflowPserviceModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the delete by code. A null id returns without touching the
     * database.
     */
    private void deleteCflowPserviceModel(Integer cflowPserviceId) throws ApiException {
        if (null == cflowPserviceId) {
            return;
        }
        int count = 0;
        try {
            count = this.peCflowPserviceMapper.deleteByPrimaryKey(cflowPserviceId);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowPserviceServiceImpl.deleteCflowPserviceModel.ex", e);
        }

        if (1 != count) {
            throw new ApiException("pe.PeCflowPserviceServiceImpl.deleteCflowPserviceModel.num");
        }
    }

    /**
     * Uses the selective update. Unlike the deletes, the affected row count is not checked here.
     */
    private void updateCflowPserviceModel(PeCflowPservice peCflowPservice) throws ApiException {
        if (null == peCflowPservice) {
            return;
        }
        try {
            this.peCflowPserviceMapper.updateByPrimaryKeySelective(peCflowPservice);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowPserviceServiceImpl.updateCflowPserviceModel.ex", e);
        }
    }

    /**
     * A null id or target state returns silently. oldDataState may be null and is passed on to the
     * mapper as it is. If no row is updated, the ".null" error is raised.
     */
    private void updateStateCflowPserviceModel(Integer cflowPserviceId, Integer dataState, Integer oldDataState) throws ApiException {
        if ((null == cflowPserviceId) || (null == dataState)) {
            return;
        }
        Map<String, Object> tmap = new HashMap<String, Object>();
        tmap.put("cflowPserviceId", cflowPserviceId);
        tmap.put("dataState", dataState);
        tmap.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.peCflowPserviceMapper.updateStateByPrimaryKey(tmap);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowPserviceServiceImpl.updateStateCflowPserviceModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("pe.PeCflowPserviceServiceImpl.updateStateCflowPserviceModel.null");
        }
    }

    // 把domain转bean
    private PeCflowPservice makeCflowPservice(PeCflowPserviceDomain peCflowPserviceDomain, PeCflowPservice peCflowPservice) {
        if (null == peCflowPserviceDomain) {
            return null;
        }
        if (null == peCflowPservice) {
            peCflowPservice = new PeCflowPservice();
        }
        try {
            BeanUtils.copyAllPropertys(peCflowPservice, peCflowPserviceDomain);
        } catch (Exception e) {
            this.logger.error("pe.PeCflowPserviceServiceImpl.makeCflowPservice", e);
            return null;
        }
        return peCflowPservice;
    }

    /**
     * Returns null on failure, which callers tell apart from an empty list: the cache refresh
     * keeps the old map, and the tenant init throws.
     */
    private List<PeCflowPservice> queryCflowPserviceModelPage(Map<String, Object> map) {
        try {
            return this.peCflowPserviceMapper.query(map);
        } catch (Exception e) {
            this.logger.error("pe.PeCflowPserviceServiceImpl.queryCflowPserviceModel", map.toString(), e);
        }
        return null;
    }

    /**
     * A failed count is logged and reported as 0 records.
     */
    private int countCflowPservice(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.peCflowPserviceMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pe.PeCflowPserviceServiceImpl.countCflowPservice", e);
        }
        return count;
    }

    // 保存流程服务信息化
    @Override
    public void saveCflowPservice(PeCflowPserviceDomain peCflowPserviceDomain) throws ApiException {
        // Validation, copy, defaults and insert run in this order. The defaults must follow the
        // copy so they only fill what the domain left empty.
        String error = checkCflowPservice(peCflowPserviceDomain);
        if (StringUtils.isNotBlank(error)) {
            throw new ApiException("pe.PeCflowPserviceServiceImpl.saveCflowPservice.checkCflowPservice", error);
        }
        PeCflowPservice peCflowPservice = makeCflowPservice(peCflowPserviceDomain, null);
        setCflowPserviceDefault(peCflowPservice);
        saveCflowPserviceModel(peCflowPservice);
    }

    // 根据主键修改数据状态
    @Override
    public void updateCflowPserviceState(Integer cflowPserviceId, Integer dataState, Integer oldDataState) throws ApiException {
        // Delegates directly, so a null id or state is ignored without error.
        updateStateCflowPserviceModel(cflowPserviceId, dataState, oldDataState);
    }

    // 通过对象修改数据
    @Override
    public void updateCflowPservice(PeCflowPserviceDomain peCflowPserviceDomain) throws ApiException {
        String error = checkCflowPservice(peCflowPserviceDomain);
        if (StringUtils.isNotBlank(error)) {
            throw new ApiException("pe.PeCflowPserviceServiceImpl.updateCflowPservice.checkCflowPservice", error);
        }
        // checkCflowPservice has already rejected a null domain, so reading its id here is safe
        // from a null pointer.
        PeCflowPservice oldPeCflowPservice = getCflowPserviceModelById(peCflowPserviceDomain.getCflowPserviceId());
        if (null == oldPeCflowPservice) {
            throw new ApiException("pe.PeCflowPserviceServiceImpl.updateCflowPservice.null", "数据为空");
        }
        // The domain is merged onto the stored row, so its values overwrite the row's copies
        // before the selective update.
        PeCflowPservice peCflowPservice = makeCflowPservice(peCflowPserviceDomain, oldPeCflowPservice);
        setCflowPserviceUpdataDefault(peCflowPservice);
        updateCflowPserviceModel(peCflowPservice);
    }

    // 根据主键获取数据
    @Override
    public PeCflowPservice getCflowPservice(Integer cflowPserviceId) {
        return getCflowPserviceModelById(cflowPserviceId);
    }

    @Override
    public void deleteCflowPservice(Integer cflowPserviceId) throws ApiException {
        // Raises an error unless exactly one row is removed; a null id is ignored.
        deleteCflowPserviceModel(cflowPserviceId);
    }

    @Override
    public QueryResult<PeCflowPservice> queryCflowPservicePage(Map<String, Object> map) {
        // The list and the total run as two queries with the same map. The record count comes from
        // the count query, not from the list size, and the list may be null if its query failed.
        List<PeCflowPservice> list = queryCflowPserviceModelPage(map);
        QueryResult<PeCflowPservice> result = new QueryResult<PeCflowPservice>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCflowPservice(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public PeCflowPserviceReDomain getCflowPservice(String cflowPserviceCode, String tenantCode) {
        // Both keys are put even when their values are null, so the map is never empty and the
        // lookup always reaches the mapper.
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("cflowPserviceCode", cflowPserviceCode);
        map.put("tenantCode", tenantCode);
        PeCflowPservice peCflowPservice = getCflowPserviceModelByCode(map);
        if (null == peCflowPservice) {
            return null;
        }
        // Returns null when the row is missing or copying into the result domain fails.
        PeCflowPserviceReDomain peCflowPserviceReDomain = makeReDomain(peCflowPservice);
        return peCflowPserviceReDomain;
    }

    private PeCflowPserviceReDomain makeReDomain(PeCflowPservice peCflowPservice) {
        if (null == peCflowPservice) {
            return null;
        }
        PeCflowPserviceReDomain peCflowPserviceReDomain = new PeCflowPserviceReDomain();
        try {
            BeanUtils.copyAllPropertys(peCflowPserviceReDomain, peCflowPservice);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeReDomain.e", "e", e);
            return null;
        }

        return peCflowPserviceReDomain;
    }

    @Override
    public void queryCflowPserviceCache() {
        info("pe.PeCflowPserviceServiceImpl.queryCflowPserviceCache.start","=======调度start=======");

        Map<String, Object> params = new HashMap<String, Object>();
        // Only rows whose data state is 1 are cached; the filter value is passed as a Long.
        params.put("dataStates", 1L);

        List<PeCflowPservice> pserList = queryCflowPserviceModelPage(params);
        // A failed query (which returns null) keeps the cached map as it is. No active rows drops
        // the cached map entirely, so readers never see stale entries.
        if (null == pserList) {
            info("pe.PeCflowPserviceServiceImpl.queryCflowPserviceCache.fail","=======调度end=======");
            return ;
        }
        if (CollectionUtils.isEmpty(pserList)){
            DisUtil.delVer(CACHE_KEY_PSERVICE);
            info("pe.PeCflowPserviceServiceImpl.queryCflowPserviceCache.null","=======调度end=======");
            return ;
        }

        // Key example: code "PAY" and tenant "T01" give "PAY-T01". Rows sharing that pair keep
        // only the last one read, and a null code becomes "null-T01" through string concatenation.
        Map<String, String> mmap = new HashMap<String, String>();
        String key = "";
        for (PeCflowPservice peCflowPservice : pserList) {
            key = peCflowPservice.getCflowPserviceCode()+ "-"+peCflowPservice.getTenantCode();
            mmap.put(key, JsonUtil.buildNormalBinder().toJson(peCflowPservice));
        }
        // The whole map is written in one call after the loop, not row by row.
        DisUtil.setMap(CACHE_KEY_PSERVICE, mmap);
        info("pe.PeCflowPserviceServiceImpl.queryCflowPserviceCache.end","=======调度end=======");
    }

    @Override
    public void saveCflowPserviceInit(String tenantCode) {
        // Rows of tenant "00000000" act as the template for the new tenant.
        List<PeCflowPservice> list = queryCflowPserviceModelPage(getQueryParamMap("tenantCode","00000000"));
        if (null == list) {
            throw new ApiException("pe.PeCflowPserviceServiceImpl.saveCflowPserviceInit.null");
        }
        for(PeCflowPservice p : list){
            // The template beans are reassigned to the new tenant, and their ids are cleared so
            // the copies are inserted without the template's primary keys.
            p.setTenantCode(tenantCode);
            p.setCflowPserviceId(null);
        }
        // The list may be empty; it is queued as is. A null list from a failed query raises an
        // error before the loop above.
        getCflowPService().putQueue(list);
    }

    @Override
    public void saveCflowPserviceByList(List<PeCflowPservice> list) throws ApiException {
        // A null list throws a NullPointerException. The first failing insert stops the loop, so
        // rows after it are not saved and the cache refresh is not reached.
        for(PeCflowPservice p : list){
            saveCflowPserviceModel(p);
        }
        // Rebuilds the whole cache once after all inserts, so new rows with data state 1 become
        // visible.
        queryCflowPserviceCache();
    }

    /**
     * Both fields are static, so every instance of this class shares one lock and one
     * CflowPService.
     */
    private static Object lock = new Object();
    private static CflowPService cflowPService;

    /**
     * Created at most once under the lock; later calls return the same object. It is built around
     * the "peCflowPserviceService" bean looked up from Spring rather than around this instance,
     * and its poll thread is added only at creation.
     */
    public CflowPService getCflowPService() {
        synchronized (lock) {
            if (null == cflowPService) {
                cflowPService = new CflowPService((PeCflowPserviceService) SpringApplicationContextUtil.getBean("peCflowPserviceService"));
                cflowPService.addPollPool(new CflowPPollThread(cflowPService));
            }
            return cflowPService;
        }
    }

}
