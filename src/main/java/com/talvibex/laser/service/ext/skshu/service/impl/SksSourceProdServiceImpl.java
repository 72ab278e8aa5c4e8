/*
 * Implements the source-product service over SksSourceProdMapper. Public methods check their input
 * and copy SksSourceProdDomain properties onto SksSourceProd models, then fill in defaults and
 * pass the model to private helpers that each wrap one mapper call. Write failures surface as
 * ApiException codes prefixed with SYS_CODE, while read failures are logged and turned into null
 * or 0. Rows are addressed either by id or by the tenantCode plus requestid pair, and a new row
 * takes its id from requestid. The mapper is injected through its setter and must be set before
 * any other method runs.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksSourceProdMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceProdDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceProdReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProd;
import com.talvibex.laser.service.ext.skshu.service.SksSourceProdService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksSourceProdServiceImpl extends BaseServiceImpl implements SksSourceProdService {

    /**
     * Prefix for every log key and ApiException code raised here, so a failure can be traced to
     * the exact helper, e.g. "SKS.SksSourceProdServiceImpl.deletesourceprodModel.num".
     */
    private static final String SYS_CODE = "SKS.SksSourceProdServiceImpl";

    private SksSourceProdMapper sksSourceProdMapper;

    /**
     * Setter injection; every helper dereferences this field, so calls made before it is set fail
     * inside the catch blocks or throw directly.
     */
    public void setSksSourceProdMapper(SksSourceProdMapper sksSourceProdMapper) {
        this.sksSourceProdMapper = sksSourceProdMapper;
    }

    /**
     * Reads the current time from the database rather than the JVM clock; on any mapper failure it
     * logs and returns null, so callers may store null timestamps.
     */
    private Date getSysDate() {
        try{
            return sksSourceProdMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid and a semicolon-terminated list of problems
     * otherwise; callers treat any non-blank result as a rejection. Only a null domain or a blank
     * tenantCode is rejected.
     */
    private String checksourceprod(SksSourceProdDomain sksSourceProdDomain) {
        if (null == sksSourceProdDomain) {
            return "参数为空";
        }
        String errorInfo = "";
        if (StringUtils.isBlank(sksSourceProdDomain.getTenantCode())) {
            errorInfo += "TenantCode为空;";
        }
        return errorInfo;
    }

    /**
     * Fills insert-time defaults: dataState 0 when absent, gmtCreate only when not already copied
     * from the domain, and gmtModified always. Both timestamps come from one getSysDate call, so
     * they are equal on a fresh insert.
     */
    private void setsourceprodDefault(SksSourceProd sksSourceProd) {
        if (null == sksSourceProd) {
            return;
        }
        if (null == sksSourceProd.getDataState()) {
            sksSourceProd.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == sksSourceProd.getGmtCreate()) {
            sksSourceProd.setGmtCreate(sysDate);
        }
        sksSourceProd.setGmtModified(sysDate);
        // The id is always replaced by requestid, discarding any id copied from the domain. Only
        // when requestid is blank is a new number generated for the tenant, so getNo needs
        // tenantCode to be set first.
        sksSourceProd.setId(sksSourceProd.getRequestid());
        if (StringUtils.isBlank(sksSourceProd.getId())) {
            sksSourceProd.setId(this.getNo(null, "SksSourceProd", "sksSourceProd", sksSourceProd.getTenantCode()));
        }
    }

    /**
     * 获取当前最大单号，失败时返回0
     */
    private int getsourceprodMaxCode() {
        int count = 0;
        try {
            return sksSourceProdMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsourceprodMaxCode", e);
        }
        return count;
    }

    private void setsourceprodUpdataDefault(SksSourceProd sksSourceProd) {
        if (null == sksSourceProd) {
            return;
        }
        sksSourceProd.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper exception is rethrown as ApiException so the
     * caller's save fails.
     */
    private void savesourceprodModel(SksSourceProd sksSourceProd) throws ApiException {
        if (null == sksSourceProd) {
            return;
        }
        try {
            sksSourceProdMapper.insert(sksSourceProd);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesourceprodModel.ex", e);
        }
        return;
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list is a no-op rather than an
     * error.
     */
    private void savesourceprodBatchModel(List<SksSourceProd> sksSourceProdList) throws ApiException {
        if (null == sksSourceProdList || sksSourceProdList.isEmpty()) {
            return;
        }
        try {
            sksSourceProdMapper.insertBatch(sksSourceProdList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesourceprodBatchModel.ex", e);
        }
        return;
    }


    /**
     * Lookup failures are logged and reported as null, so callers cannot tell a missing row from a
     * database error.
     */
    private SksSourceProd getsourceprodModelById(String id) {
        if (null == id) {
            return null;
        }
        try {
            return sksSourceProdMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getsourceprodModelById", e);
            return null;
        }
    }

    private SksSourceProd getsourceprodModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sksSourceProdMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getsourceprodModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenantCode plus requestid and insists on exactly one affected row. Both zero rows
     * and more than one row raise ApiException, and the key map is appended to the code for
     * diagnosis.
     */
    private void delsourceprodModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = sksSourceProdMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delsourceprodModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delsourceprodModelByCode.num" + map);
        }
        return;
    }

    /**
     * Same exactly-one-row rule as the delete by code: a missing id row or an ambiguous delete is
     * turned into ApiException.
     */
    private void deletesourceprodModel(String id) throws ApiException {
        if (null == id) {
            return;
        }
        int count = 0;
        try {
            count = sksSourceProdMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletesourceprodModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deletesourceprodModel.num");
        }
        return;
    }

    /**
     * Writes the full model by primary key and fails unless exactly one row changes, so the model
     * must carry the id of an existing row.
     */
    private void updatesourceprodModel(SksSourceProd sksSourceProd) throws ApiException {
        if (null == sksSourceProd) {
            return;
        }
        int count = 0;
        try {
            count = sksSourceProdMapper.updateByPrimaryKey(sksSourceProd);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesourceprodModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updatesourceprodModel.num");
        }
        return;
    }

    /**
     * Builds the mapper parameters from the fixed keys id, dataState and oldDataState, with
     * oldDataState stored even when null. A null id or a null dataState makes the call a silent
     * no-op.
     */
    private void updateStatesourceprodModel(String id, Integer dataState, Integer oldDataSate, Map<String, Object> expMap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("id", id);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataSate);
        // expMap is merged after the fixed keys, so an entry named id, dataState or oldDataState
        // in it overrides the argument of the same name.
        if (null != expMap && !expMap.isEmpty()) {
            paramMap.putAll(expMap);
        }
        int count = 0;
        try {
            count = sksSourceProdMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesourceprodModel.ex", e);
        }
        // Unlike the delete and full-update helpers, this accepts any positive count, so one call
        // may change several rows. Only zero rows is an error.
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesourceprodModel.null");
        }
        return;
    }

    /**
     * Same parameter layout as updateStatesourceprodModel, keyed by tenantCode and requestid. Only
     * requestid is checked for blank here, and tenantCode is passed through as given.
     */
    private void updateStatesourceprodModelByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataSate, Map<String, Object> expMap) throws ApiException {
        if (StringUtils.isBlank(requestid) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("requestid", requestid);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataSate);
        if (null != expMap && !expMap.isEmpty()) {
            paramMap.putAll(expMap);
        }
        int count = 0;
        try {
            count = sksSourceProdMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesourceprodModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesourceprodModelByCode.null");
        }
        return;
    }

    /**
     * Copies every domain property onto the given model, or onto a new one when it is null.
     * Passing the stored row lets an update start from the existing values; on a copy failure the
     * error is logged and null is returned.
     */
    private SksSourceProd makesourceprod(SksSourceProdDomain sksSourceProdDomain, SksSourceProd sksSourceProd) {
        if (null == sksSourceProdDomain) {
            return null;
        }
        if (null == sksSourceProd) {
            sksSourceProd = new SksSourceProd();
        }
        try {
            BeanUtils.copyAllPropertys(sksSourceProd, sksSourceProdDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makesourceprod", e);
            return null;
        }
        return sksSourceProd;
    }

    /**
     * Converts a stored model into the return-domain shape by property copy, returning null on
     * copy failure or null input.
     */
    private SksSourceProdReDomain makeSksSourceProdReDomain(SksSourceProd sksSourceProd) {
        if (null == sksSourceProd) {
            return null;
        }
        SksSourceProdReDomain reDomain = new SksSourceProdReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, sksSourceProd);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSksSourceProdReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Runs the mapper's paged query with the caller's map unchanged; a failure yields null rather
     * than an empty list.
     */
    private List<SksSourceProd> querysourceprodModelPage(Map<String, Object> map) {
        try {
            return sksSourceProdMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querysourceprodModel", e);
            return null;
        }
    }

    /**
     * Same as querysourceprodModelPage but uses the mapper's query1 statement, and it logs under
     * the same key.
     */
    private List<SksSourceProd> querysourceprodModelPage1(Map<String, Object> map) {
        try {
            return sksSourceProdMapper.query1(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querysourceprodModel", e);
            return null;
        }
    }

    /**
     * Returns the matching row count, or 0 when the mapper throws, so a count of 0 does not prove
     * that no rows exist.
     */
    private int countsourceprod(Map<String, Object> map) {
        int count = 0;
        try {
            count = sksSourceProdMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countsourceprod", e);
        }
        return count;
    }

    /**
     * Shared by the single and batch saves: it validates the domain, copies it onto a new model
     * and then applies the insert defaults, in that order. Defaults must come after the copy so
     * that requestid is already set when the id is derived.
     */
    private SksSourceProd createSksSourceProd(SksSourceProdDomain sksSourceProdDomain) {
        String errorInfo = checksourceprod(sksSourceProdDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".savesourceprod.checksourceprod", errorInfo);
        }
        SksSourceProd sksSourceProd = this.makesourceprod(sksSourceProdDomain, null);
        this.setsourceprodDefault(sksSourceProd);
        return sksSourceProd;
    }

    @Override
    public String savesourceprod(SksSourceProdDomain sksSourceProdDomain) throws ApiException {
        SksSourceProd sksSourceProd = createSksSourceProd(sksSourceProdDomain);
        // Exactly one of the three memo branches fires unless both custid and province are set.
        // For example, custid "C1" with a blank province gives "1", and a blank custid with a
        // blank province gives "3". When both are set, memo keeps whatever value was copied from
        // the domain.
        if (StringUtils.isNotBlank(sksSourceProdDomain.getCustid()) && StringUtils.isBlank(sksSourceProdDomain.getProvince())){
            sksSourceProd.setMemo("1");
        }
        if (StringUtils.isBlank(sksSourceProdDomain.getCustid()) && StringUtils.isNotBlank(sksSourceProdDomain.getProvince())){
            sksSourceProd.setMemo("2");
        }
        if (StringUtils.isBlank(sksSourceProdDomain.getCustid()) && StringUtils.isBlank(sksSourceProdDomain.getProvince())){
            sksSourceProd.setMemo("3");
        }
        this.savesourceprodModel(sksSourceProd);
        // This returns the stored id, which equals requestid unless requestid was blank and a new
        // id was generated.
        return sksSourceProd.getId();
    }

    @Override
    public String savesourceprodBatch(List<SksSourceProdDomain> sksSourceProdDomainList) throws ApiException {
        if (null == sksSourceProdDomainList || sksSourceProdDomainList.isEmpty()) {
            return null;
        }
        List<SksSourceProd> sksSourceProdList = new ArrayList<SksSourceProd>();
        String code = "";
        // Every domain is validated and converted before anything is inserted, so one invalid
        // entry aborts the batch with no rows written.
        for (SksSourceProdDomain sksSourceProdDomain : sksSourceProdDomainList) {
            SksSourceProd sksSourceProd = createSksSourceProd(sksSourceProdDomain);
            // Captures requestid rather than the stored id, so the method returns the last
            // element's requestid, which may be blank even when an id was generated for it.
            code = sksSourceProd.getRequestid();
            sksSourceProdList.add(sksSourceProd);
        }
        this.savesourceprodBatchModel(sksSourceProdList);
        return code;
    }

    @Override
    public void updatesourceprodState(String id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == id) {
            return;
        }
        this.updateStatesourceprodModel(id, dataState, oldDataState, map);
    }

    @Override
    public void updatesourceprodStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // The public by-code update also requires tenantCode, which the private helper does not
        // check; a null dataState still ends as a silent no-op inside the helper.
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatesourceprodModelByCode(tenantCode, requestid, dataState, oldDataState, map);
    }

    @Override
    public void updatesourceprod(SksSourceProdDomain sksSourceProdDomain) throws ApiException {
        String errorInfo = checksourceprod(sksSourceProdDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".updatesourceprod.checksourceprod", errorInfo);
        }
        // The domain's id selects the row to update; a null id or an unknown id both end in the
        // "empty data" ApiException.
        SksSourceProd oldSksSourceProd = this.getsourceprodModelById(sksSourceProdDomain.getId());
        if (null == oldSksSourceProd) {
            throw new ApiException(SYS_CODE + ".updatesourceprod.null", "数据为空");
        }
        // Domain values are copied over the loaded row, then memo is recomputed with the same
        // three rules as on save, and gmtModified is refreshed before the exactly-one-row update.
        SksSourceProd sksSourceProd = this.makesourceprod(sksSourceProdDomain, oldSksSourceProd);
        if (StringUtils.isNotBlank(sksSourceProdDomain.getCustid()) && StringUtils.isBlank(sksSourceProdDomain.getProvince())){
            sksSourceProd.setMemo("1");
        }
        if (StringUtils.isBlank(sksSourceProdDomain.getCustid()) && StringUtils.isNotBlank(sksSourceProdDomain.getProvince())){
            sksSourceProd.setMemo("2");
        }
        if (StringUtils.isBlank(sksSourceProdDomain.getCustid()) && StringUtils.isBlank(sksSourceProdDomain.getProvince())){
            sksSourceProd.setMemo("3");
        }
        this.setsourceprodUpdataDefault(sksSourceProd);
        this.updatesourceprodModel(sksSourceProd);
    }

    @Override
    public SksSourceProd getsourceprod(String id) {
        if (null == id) {
            return null;
        }
        return this.getsourceprodModelById(id);
    }

    @Override
    public void deletesourceprod(String id) throws ApiException {
        if (null == id) {
            return;
        }
        this.deletesourceprodModel(id);
    }

    @Override
    public QueryResult<SksSourceProd> querysourceprodPage(Map<String, Object> map) {
        List<SksSourceProd> list = this.querysourceprodModelPage(map);
        QueryResult<SksSourceProd> result = new QueryResult<SksSourceProd>();
        PageTools page = new PageTools();
        // The map must hold a Boolean under "mark", because the cast unboxes it. When it is false
        // a second count query fills recordCount; when it is true the count is skipped and
        // PageTools keeps its default.
        if (!(boolean) map.get("mark")) {
            page.setRecordCount(this.countsourceprod(map));
        }
        result.setPageTools(page);
        // The list may be null if the query failed, since querysourceprodModelPage swallows the
        // exception.
        result.setList(list);
        return result;
    }

    @Override
    public SksSourceProd getsourceprodByCode(String tenantCode, String requestid) throws ApiException {
        // Both parts of the key are required; a blank one returns null without touching the
        // database, just as a missing row would.
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        return getsourceprodModelByCode(map);
    }

    @Override
    public void deletesourceprodByCode(String tenantCode, String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        this.delsourceprodModelByCode(map);
    }

    @Override
    public int sourceprodCount(Map<String, Object> map) throws ApiException {
        return this.countsourceprod(map);
    }

    /**
     * Returns only the list from query1, with no PageTools and no count query, so the result
     * carries no total.
     */
    @Override
    public QueryResult<SksSourceProd> querysourceprodPage1(Map<String, Object> map) {
        List<SksSourceProd> list = this.querysourceprodModelPage1(map);
        QueryResult<SksSourceProd> result = new QueryResult<SksSourceProd>();
        result.setList(list);
        return result;
    }

    /**
     * Updates dataState for every requestid in the list in one mapper call. An empty list or a
     * blank tenantCode returns silently, and zero affected rows raises ApiException.
     */
    @Override
    public void updatesourceCitylevelStateByIdList(String tenantCode, List<String> requestList, Integer dataState, Integer oldDataSate) throws ApiException {
        if (ListUtil.isEmpty(requestList) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        int count = 0;
        try {
            count = sksSourceProdMapper.batchUpdateDataStateBySku(tenantCode,requestList,dataState,oldDataSate);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesourceCusttypelaunchStateByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updatesourceCusttypelaunchStateByCode.null");
        }
        return;
    }

    /**
     * Sets prodCode on all listed rows and returns the affected row count. tenantCode is passed to
     * the mapper without a blank check, and the early return of 0 for an empty list or blank
     * prodCode differs from the exception thrown when the mapper matches nothing.
     */
    @Override
    public int batchUpdateSourceProdCodeByIds(List<String> requestList, String prodCode, String tenantCode) throws ApiException {
        if (ListUtil.isEmpty(requestList) || StringUtils.isBlank(prodCode)) {
            return 0;
        }
        int count = 0;
        try {
            count = sksSourceProdMapper.batchUpdateSourceProdCodeByIds(requestList,prodCode,tenantCode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".batchUpdateSourceProdCodeByIds.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".batchUpdateSourceProdCodeByIds.null");
        }
        return count;
    }
}
