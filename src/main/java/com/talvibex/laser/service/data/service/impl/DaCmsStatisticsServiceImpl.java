/*
 * Implements create, read, update, state-change, delete and paged-query operations for statistics
 * records by turning incoming domain objects into model rows and passing them to a mapper that
 * reaches the database. Inserts share one path: check the domain, copy its properties into a
 * model, fill defaults (state, timestamps from the mapper's date query, a generated code), then
 * write. Records are addressed either by numeric id or by tenant code plus record code. The mapper
 * is assigned only through its setter, and every database step here goes through it. Most failures
 * surface as ApiException with a code built from SYS_CODE and the method name, while a few lookups
 * log and return null or 0 instead.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaCmsStatisticsMapper;
import com.talvibex.laser.service.data.domain.DaCmsStatisticsDomain;
import com.talvibex.laser.service.data.domain.DaCmsStatisticsReDomain;
import com.talvibex.laser.service.data.model.DaCmsStatistics;
import com.talvibex.laser.service.data.service.DaCmsStatisticsService;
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
 * 统计表: 服务实现
 */
public class DaCmsStatisticsServiceImpl extends BaseServiceImpl implements DaCmsStatisticsService {

    /**
     * Prefix for every error code and log tag in this class, extending the base prefix so a code
     * such as ".getSysDate.ex" can be traced to this class.
     */
    private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".DaCmsStatisticsServiceImpl";

    /**
     * The only data-access object used here; no method creates it, so it must be set through the
     * setter before use.
     */
    private DaCmsStatisticsMapper daCmsStatisticsMapper;

    public void setDaCmsStatisticsMapper(DaCmsStatisticsMapper daCmsStatisticsMapper) {
        this.daCmsStatisticsMapper = daCmsStatisticsMapper;
    }

    private Date getSysDate() {
        // On a database failure this throws an ApiException.
        try {
            // Timestamps come from the mapper's date query rather than the JVM clock.
            return daCmsStatisticsMapper.selectSysDate();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getSysDate.ex", e);
        }
    }

    // 数据校验
    private String checkCmsStatistics(DaCmsStatisticsDomain daCmsStatisticsDomain) {
        // Messages accumulate here, each ending in a semicolon; an empty result means the check
        // passed, which callers test with isNotBlank.
        String rem = "";
        if (null == daCmsStatisticsDomain) {
            // A null domain yields a message, not an exception, so callers raise the same
            // checkCmsStatistics error as for any other failed check.
            return "参数为空";
        }

            // The tenant code is the only field checked; a blank value adds "TenantCode为空;" to the
            // message.
            if(StringUtils.isBlank(daCmsStatisticsDomain.getTenantCode())) {
                rem=rem+"TenantCode为空;";
            }
        return rem;
    }

    // 默认值设置
    private void setCmsStatisticsDefault(DaCmsStatistics daCmsStatistics) {
        if (null == daCmsStatistics) {
            return;
        }
        // A caller-supplied state is kept; only a missing one becomes 0.
        if (null == daCmsStatistics.getDataState()) {
            daCmsStatistics.setDataState(0);
        }
        // One database time is read and used for both timestamps, so a new record has equal create
        // and modified times. If that read fails, an exception is thrown.
        Date sysDate = this.getSysDate();
        // A supplied creation time is kept, but the modified time is overwritten on every insert.
        if (null == daCmsStatistics.getGmtCreate()) {
            daCmsStatistics.setGmtCreate(sysDate);
        }
        daCmsStatistics.setGmtModified(sysDate);

        // With no record code, one is generated by the base class's getNo using the tenant code; a
        // supplied code is used as is, and this method does not check whether it is already taken.
        if (StringUtils.isBlank(daCmsStatistics.getCmstCode())) {
            daCmsStatistics.setCmstCode(getNo(null, "DaCmsStatistics", "daCmsStatistics", daCmsStatistics.getTenantCode()));

        }
    }

    private int getCmsStatisticsMaxCode() {
        int maxCode = 0;
        try {
            // On failure the error is logged and 0 is returned, so a caller cannot tell a failure
            // from a real result of 0.
            maxCode = daCmsStatisticsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCmsStatisticsMaxCode", e);
        }
        return maxCode;
    }

    // 默认值设置(修改)
    private void setCmsStatisticsUpdataDefault(DaCmsStatistics daCmsStatistics) {
        if (null == daCmsStatistics) {
            return;
        }
        // Only the modified time is set here; other fields keep whatever the merge in
        // updateCmsStatistics left.
        daCmsStatistics.setGmtModified(this.getSysDate());
    }

    private void saveCmsStatisticsModel(DaCmsStatistics daCmsStatistics) throws ApiException {
        // A null model is skipped without writing.
        if (null == daCmsStatistics) {
            return;
        }
        try {
            daCmsStatisticsMapper.insert(daCmsStatistics);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCmsStatisticsModel.ex", e);
        }
    }

    private void saveCmsStatisticsBatchModel(List<DaCmsStatistics> daCmsStatisticsList) throws ApiException {
        // A null or empty list writes nothing.
        if (null == daCmsStatisticsList || daCmsStatisticsList.isEmpty()) {
            return;
        }
        try {
            // All rows go in one mapper call, so a failure raises a single ApiException for the
            // whole list.
            daCmsStatisticsMapper.insertBatch(daCmsStatisticsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCmsStatisticsBatchModel.ex", e);
        }
    }

    private DaCmsStatistics getCmsStatisticsModelById(Integer cmstId) {
        if (null == cmstId) {
            return null;
        }
        DaCmsStatistics reDaCmsStatistics = null;
        try {
            // A missing row gives null while a mapper failure throws, so callers can tell "not
            // found" from an error.
            reDaCmsStatistics = daCmsStatisticsMapper.selectByPrimaryKey(cmstId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getCmsStatisticsModelById.ex", e);
        }
        return reDaCmsStatistics;
    }

    private DaCmsStatistics getCmsStatisticsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        DaCmsStatistics reDaCmsStatistics = null;
        try {
            reDaCmsStatistics = daCmsStatisticsMapper.getByCode(map);
        } catch (Exception e) {
            // Unlike the id lookup, a failure here is logged and returned as null, so callers see
            // it the same as a missing record.
            this.logger.error(SYS_CODE + ".getCmsStatisticsModelByCode", e);
            return null;
        }
        return reDaCmsStatistics;
    }

    private void delCmsStatisticsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }

        int num=0;
        try {
            num = daCmsStatisticsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCmsStatisticsModelByCode.ex", e);
        }
        // Exactly one row must be removed; 0 matches or more than one both raise the ".num" error.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delCmsStatisticsModelByCode.num");
        }

    }

    private void deleteCmsStatisticsModel(Integer cmstId) throws ApiException {
        if (null == cmstId) {
            return;
        }
        int num = 0;
        try {
            num = daCmsStatisticsMapper.deleteByPrimaryKey(cmstId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCmsStatisticsModel.ex", e);
        }
        // An id with no row deletes 0 rows and so raises ".num", whereas a null id returns quietly
        // before reaching the mapper.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteCmsStatisticsModel.num");
        }
    }

    private void updateCmsStatisticsModel(DaCmsStatistics daCmsStatistics) throws ApiException {
        if (null == daCmsStatistics) {
            return;
        }
        int num = 0;
        try {
            num = daCmsStatisticsMapper.updateByPrimaryKey(daCmsStatistics);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCmsStatisticsModel.ex", e);
        }
        // The update must touch exactly one row, so an unknown id raises ".num".
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateCmsStatisticsModel.num");
        }
    }

    private void updateStateCmsStatisticsModel(Integer cmstId,Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == cmstId || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("cmstId", cmstId);
        paramap.put("dataState", dataState);
        // The expected old state is put in the map even when it is null.
        paramap.put("oldDataState", oldDataState);

        if (null != expmap && !expmap.isEmpty()) {
            // Extra entries go in after the fixed keys, so an expmap holding "cmstId", "dataState"
            // or "oldDataState" replaces those values.
            paramap.putAll(expmap);
        }

        int num = 0;
        try {
            num = daCmsStatisticsMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCmsStatisticsModel.ex", e);
        }
        // At least one changed row is required; unlike the full update, more than one is accepted,
        // and 0 raises the ".null" error.
        if (num <= 0) {
           throw new ApiException(SYS_CODE + ".updateStateCmsStatisticsModel.null");
        }
    }

    private void updateStateCmsStatisticsModelByCode(String tenantCode,String cmstCode,Integer dataState,Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // The tenant code is not checked here; updateCmsStatisticsStateByCode rejects a blank one
        // before calling.
        if (StringUtils.isBlank(cmstCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("cmstCode", cmstCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);

        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }

        int num = 0;
        try {
            num = daCmsStatisticsMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCmsStatisticsModelByCode.ex", e);
        }
        if (num <= 0) {
           throw new ApiException(SYS_CODE + ".updateStateCmsStatisticsModelByCode.null");
        }
    }

    // 构造成DaCmsStatistics实体
    private DaCmsStatistics makeCmsStatistics(DaCmsStatisticsDomain daCmsStatisticsDomain, DaCmsStatistics daCmsStatistics) {
        if (null == daCmsStatisticsDomain) {
            return null;
        }
        // With no target a fresh model is built; with one, the domain's properties are copied onto
        // it, which is how updateCmsStatistics merges changes into the stored row.
        if (null == daCmsStatistics) {
            daCmsStatistics = new DaCmsStatistics();
        }
        try {
            // The target comes first and the source second, as in makeDaCmsStatisticsReDomain.
            BeanUtils.copyAllPropertys(daCmsStatistics, daCmsStatisticsDomain);
        } catch (Exception e) {
            // A copy failure is logged and becomes null; updateCmsStatistics checks for that and
            // throws.
            this.logger.error(SYS_CODE + ".makeCmsStatistics", e);
            return null;
        }
        return daCmsStatistics;
    }

    // 构造成DaCmsStatisticsReDomain实体
    private DaCmsStatisticsReDomain makeDaCmsStatisticsReDomain(DaCmsStatistics daCmsStatistics) {
        // Null input gives null, and a copy failure is also logged and gives null.
        if (null == daCmsStatistics) {
            return null;
        }
        DaCmsStatisticsReDomain daCmsStatisticsReDomain = new DaCmsStatisticsReDomain();
        try {
            BeanUtils.copyAllPropertys(daCmsStatisticsReDomain, daCmsStatistics);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDaCmsStatisticsReDomain", e);
            return null;
        }
        return daCmsStatisticsReDomain;
    }

    private List<DaCmsStatistics> queryCmsStatisticsModelPage(Map<String, Object> parammap) {
        List<DaCmsStatistics> list = null;
        try {
            // The parameter map goes to the mapper unchanged, so filters and paging keys are
            // whatever the caller put in it.
            list = daCmsStatisticsMapper.query(parammap);
        } catch (Exception e) {
            // On failure this throws, so no page is built.
            throw new ApiException(SYS_CODE + ".queryCmsStatisticsModel.ex", e);
        }
        return list;
    }

    private int countCmsStatistics(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = daCmsStatisticsMapper.count(parammap);
        } catch (Exception e) {
            // A failed count is logged and reads as 0, so a page can hold rows while reporting a
            // record count of 0.
            this.logger.error(SYS_CODE + ".countCmsStatistics", e);
        }
        return count;
    }

    private DaCmsStatistics createDaCmsStatistics(DaCmsStatisticsDomain daCmsStatisticsDomain) {
        String errorInf = this.checkCmsStatistics(daCmsStatisticsDomain);
        // Checking happens before copying, so the message, for example "TenantCode为空;", is carried
        // in the exception and nothing is built.
        if (StringUtils.isNotBlank(errorInf)) {
             throw new ApiException(SYS_CODE + ".saveCmsStatistics.checkCmsStatistics", errorInf);
        }
        DaCmsStatistics daCmsStatistics = makeCmsStatistics( daCmsStatisticsDomain, null);
        // Defaults run after the copy so supplied values win, except the modified time, which is
        // always set.
        this.setCmsStatisticsDefault( daCmsStatistics);
        return daCmsStatistics;
    }

    @Override
    public String saveCmsStatistics(DaCmsStatisticsDomain daCmsStatisticsDomain) throws ApiException {
        DaCmsStatistics daCmsStatistics = createDaCmsStatistics(daCmsStatisticsDomain);
        saveCmsStatisticsModel(daCmsStatistics);
        // This is the supplied code, or the one generated in setCmsStatisticsDefault.
        return daCmsStatistics.getCmstCode();
    }

    @Override
    public String saveCmsStatisticsBatch(List<DaCmsStatisticsDomain> daCmsStatisticsDomainList) throws ApiException {
        if (null == daCmsStatisticsDomainList || daCmsStatisticsDomainList.isEmpty()) {
            return null;
        }
        List<DaCmsStatistics> daCmsStatisticsList = new ArrayList<DaCmsStatistics>();
        // Only the last element's code is returned: for domains with codes A, B and C the result
        // is "C".
        String returncode="";
        for (DaCmsStatisticsDomain daCmsStatisticsDomain : daCmsStatisticsDomainList) {
            // Every element is checked and defaulted before any insert, so one invalid element
            // throws before anything is written.
            DaCmsStatistics daCmsStatistics = createDaCmsStatistics(daCmsStatisticsDomain);
            returncode=daCmsStatistics.getCmstCode();
            daCmsStatisticsList.add(daCmsStatistics);
        }
        saveCmsStatisticsBatchModel(daCmsStatisticsList);
        return returncode;
    }

    @Override
    public void updateCmsStatisticsState(Integer cmstId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == cmstId) {
            return ;
        }
        // A null dataState makes the private method return without updating and without an error.
        this.updateStateCmsStatisticsModel( cmstId,  dataState,oldDataState, paramMap);
    }

    @Override
    public void updateCmsStatisticsStateByCode(String tenantCode, String cmstCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
        // Here a blank tenant code also returns quietly, with no update and no exception.
        if (StringUtils.isBlank(cmstCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        this.updateStateCmsStatisticsModelByCode( tenantCode,  cmstCode,  dataState, oldDataState,paramMap);
    }

    @Override
    public void updateCmsStatistics(DaCmsStatisticsDomain daCmsStatisticsDomain) throws ApiException {
        String errorInf = this.checkCmsStatistics(daCmsStatisticsDomain);
        if (StringUtils.isNotBlank(errorInf)) {
            throw new ApiException(SYS_CODE + ".updateCmsStatistics.checkCmsStatistics", errorInf);
        }
        // A null id makes this lookup return null, which then raises the ".null" error with
        // "数据为空".
        DaCmsStatistics oldDaCmsStatistics = this.getCmsStatisticsModelById(daCmsStatisticsDomain.getCmstId());
        if (null == oldDaCmsStatistics) {
            throw new ApiException(SYS_CODE + ".updateCmsStatistics.null", "数据为空");
        }
        // The domain is copied onto the stored row, so the update writes the merged record.
        DaCmsStatistics daCmsStatistics = makeCmsStatistics(daCmsStatisticsDomain, oldDaCmsStatistics);
        if (null == daCmsStatistics) {
            throw new ApiException(SYS_CODE + ".updateCmsStatistics.makeCmsStatistics");
        }
        this.setCmsStatisticsUpdataDefault(daCmsStatistics);
        // The merged row must match exactly one row by primary key.
        updateCmsStatisticsModel(daCmsStatistics);
    }

    @Override
    public DaCmsStatistics getCmsStatistics(Integer cmstId) {
        if (null == cmstId) {
            return null;
        }
        return this.getCmsStatisticsModelById(cmstId);
    }

    @Override
    public void deleteCmsStatistics(Integer cmstId) throws ApiException {
        if (null == cmstId) {
            return ;
        }
        this.deleteCmsStatisticsModel(cmstId);
    }

    @Override
    public QueryResult<DaCmsStatistics> queryCmsStatisticsPage(Map<String, Object> paramMap) {
        // The same parameter map drives both the list and the count, so the record count follows
        // the same filters.
        List<DaCmsStatistics> list = queryCmsStatisticsModelPage(paramMap);
        QueryResult<DaCmsStatistics> result = new QueryResult<DaCmsStatistics>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on the page tools here.
        pageTools.setRecordCount(this.countCmsStatistics(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public DaCmsStatistics getCmsStatisticsByCode(String tenantCode, String cmstCode) throws ApiException {
        if (StringUtils.isBlank(cmstCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> paramap=new HashMap<String,Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("cmstCode", cmstCode);

        // A mapper failure also returns null here, as for a record that does not exist.
        return this.getCmsStatisticsModelByCode( paramap);
    }

    @Override
    public void deleteCmsStatisticsByCode(String tenantCode, String cmstCode) throws ApiException {
        if (StringUtils.isBlank(cmstCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> paramap=new HashMap<String,Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("cmstCode", cmstCode);

         // Exactly one row must match tenant and code, otherwise an ApiException is thrown.
         this.delCmsStatisticsModelByCode( paramap);
    }

}
