/*
 * Stores and reads statistics records through DaStatisticsMapper, moving data between the incoming
 * domain object, the stored model and a return domain by bulk property copy. A save runs
 * validation, copying and default filling in createDaStatistics, then does a single or batch
 * insert. An update loads the current row by id, copies the domain onto it and refreshes its
 * modified time. Private model helpers wrap mapper calls: writes turn failures into ApiException,
 * while several reads log the error and return null or zero. The count queries put the inscope
 * value into the caller's map under isPGGoods and reduce the mapper's rows to a number.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaStatisticsMapper;
import com.talvibex.laser.service.data.domain.DaStatisticsDomain;
import com.talvibex.laser.service.data.domain.DaStatisticsReDomain;
import com.talvibex.laser.service.data.model.DaStatistics;
import com.talvibex.laser.service.data.service.DaStatisticsService;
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

public class DaStatisticsServiceImpl extends BaseServiceImpl implements DaStatisticsService {
    /**
     * Prefix for every ApiException code and log tag raised here, followed by the method name and
     * a suffix such as .ex for a mapper failure or .num for an unexpected affected-row count.
     */
    private static final String SYS_CODE = "da.DaStatisticsServiceImpl";

    /**
     * Set only through the setter below; no method here checks it for null before use.
     */
    private  DaStatisticsMapper daStatisticsMapper;
    public void setDaStatisticsMapper(DaStatisticsMapper daStatisticsMapper) {
        this.daStatisticsMapper = daStatisticsMapper;
    }
    /**
     * Asks the mapper for the current date; on any mapper error it logs and returns null, and the
     * timestamps set from it are then null too.
     */
    private Date getSysDate(){
        try{
            return daStatisticsMapper.selectSysDate();
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * Collects problems into one string that stays empty when the domain passes. A null domain
     * returns a fixed non-blank message at once. Callers treat any non-blank result as a
     * validation failure and pass this text into the ApiException. Only the tenant code is checked
     * here.
     */
    private String checkStatistics(DaStatisticsDomain daStatisticsDomain){
        String rString="";
        if (null == daStatisticsDomain) {
            return "参数为空";
        }
        if(StringUtils.isBlank(daStatisticsDomain.getTenantCode())){
            rString+="TenantCode为空;";
        }

        return rString;
    }
    /**
     * Fills defaults on a newly built model: data state 0 when unset, create time only when
     * missing, modified time always overwritten, and a generated code when blank. One date lookup
     * serves both timestamps, so a new row with no create time gets equal create and modified
     * times.
     */
    private void setStatisticsDefault(DaStatistics daStatistics) {
        if (null == daStatistics) {
            return;
        }
        if (null == daStatistics.getDataState()) {
            daStatistics.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == daStatistics.getGmtCreate()) {
            daStatistics.setGmtCreate(sysDate);
        }
        daStatistics.setGmtModified(sysDate);
        // The code comes from the inherited getNo with the model's tenant code. On the save path,
        // checkStatistics has already required that tenant code to be non-blank.
        if(StringUtils.isBlank(daStatistics.getStatisticsCode())){
            daStatistics.setStatisticsCode(getNo(null, "DaStatistics", "daStatistics", daStatistics.getTenantCode()));
        }
    }

    private int getStatisticsMaxCode(){
        int maxCode = 0;
        try{

            maxCode = daStatisticsMapper.getMaxCode();
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getStatisticsMaxCode", e);
        }
        return maxCode;
    }
    /**
     * On update only the modified time is refreshed; create time and state stay as they were on
     * the model built from the stored row.
     */
    private void setStatisticsUpdataDefault(DaStatistics daStatistics) {
        if (null == daStatistics) {
            return;
        }
        daStatistics.setGmtModified(this.getSysDate());
    }
    /**
     * A null model is a no-op; any mapper exception is rethrown as ApiException with the cause
     * attached.
     */
    private void saveStatisticsModel(DaStatistics daStatistics) throws ApiException {
        if (null == daStatistics) {
            return;
        }
        try{
            daStatisticsMapper.insert(daStatistics);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveStatisticsModel.ex", e);
        }
        return ;
    }
    /**
     * A null or empty list returns without touching the mapper; otherwise all rows go to the
     * mapper in one insertBatch call.
     */
    private void saveStatisticsBatchModel(List<DaStatistics> daStatisticsList) throws ApiException {
        if (null == daStatisticsList || daStatisticsList.isEmpty()) {
            return;
        }
        try{
            daStatisticsMapper.insertBatch(daStatisticsList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveStatisticsBatchModel.ex", e);
        }
        return ;
    }
    /**
     * A read failure is logged and mapped to null, so callers see the same result for a missing
     * row and a database error.
     */
    private DaStatistics getStatisticsModelById(Integer statisticsId) {
        if (null == statisticsId) {
            return null;
        }
        DaStatistics reStatistics = null;
        try{
            reStatistics = daStatisticsMapper.selectByPrimaryKey(statisticsId);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getStatisticsModelById", e);
        }
        return reStatistics;
    }

    /**
     * Same null-on-failure rule as the id lookup; the map carries tenantCode and statisticsCode
     * when built by getStatisticsByCode.
     */
    private DaStatistics getStatisticsModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return null;
        }
        DaStatistics reStatistics = null;
        try{
            reStatistics = daStatisticsMapper.getByCode(paramMap);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".getStatisticsModelByCode", e);
        }
        return reStatistics;
    }

    /**
     * Requires exactly one affected row: zero matches or more than one both raise the .num
     * ApiException.
     */
    private void delStatisticsModelByCode(Map<String, Object> paramMap ) {
        if(null == paramMap || paramMap.isEmpty()){
            return ;
        }
        int flag = 0;
        try{
            flag = daStatisticsMapper.delByCode(paramMap);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".delStatisticsModelByCode.ex",e);
        }
        if(1!=flag){
            throw new ApiException(SYS_CODE+".delStatisticsModelByCode.num");
        }
        return;
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary key.
     */
    private void deleteStatisticsModel(Integer statisticsId) throws ApiException {
        if (null == statisticsId) {
            return;
        }
        int flag = 0;
        try{
            flag = daStatisticsMapper.deleteByPrimaryKey(statisticsId);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteStatisticsModel.ex",e);
        }
        if(1!=flag){
            throw new ApiException(SYS_CODE+".deleteStatisticsModel.num");
        }
        return ;
    }
    /**
     * The whole model is written by primary key, and anything other than one updated row raises
     * the .num ApiException.
     */
    private void updateStatisticsModel(DaStatistics daStatistics) throws ApiException {
        if (null == daStatistics) {
            return;
        }
        int flag = 0;
        try{
            flag = daStatisticsMapper.updateByPrimaryKey(daStatistics);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatisticsModel.ex",e);
        }
        if(1!=flag){
            throw new ApiException(SYS_CODE+".updateStatisticsModel.num");
        }
        return ;
    }
    /**
     * Builds the parameter map from id, new state and expected old state, then merges paramMap in.
     * A caller entry with the same key, such as dataState, replaces the value set here. Unlike
     * delete and update, any positive count passes, and only zero affected rows raises the .null
     * ApiException.
     */
    private void updateStateStatisticsModel(Integer statisticsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == statisticsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("statisticsId", statisticsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int flag = 0;
        try{
            flag = daStatisticsMapper.updateStateByPrimaryKey(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateStatisticsModel.ex",e);
        }
        if(flag<=0){
            throw new ApiException(SYS_CODE+".updateStateStatisticsModel.null");
        }
        return ;
    }
    /**
     * Same rules as the update by id, keyed by tenant and code. Only the code and state are
     * checked here, and the public caller also requires a non-blank tenant code.
     */
    private void updateStateStatisticsModelByCode(String tenantCode, String statisticsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(statisticsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("statisticsCode", statisticsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int flag = 0;
        try{
            flag = daStatisticsMapper.updateStateByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateStatisticsModelByCode.ex",e);
        }
        if(flag<=0){
            throw new ApiException(SYS_CODE+".updateStateStatisticsModelByCode.null");
        }
        return ;
    }
    /**
     * When an existing model is passed, the domain's properties are copied onto that instance in
     * place and the same instance is returned. A copy failure is logged and yields null rather
     * than an exception.
     */
    private DaStatistics makeStatistics(DaStatisticsDomain daStatisticsDomain, DaStatistics daStatistics) {
        if (null == daStatisticsDomain) {
            return null;
        }
        if(null == daStatistics){
            daStatistics = new DaStatistics();
        }
        try{
            BeanUtils.copyAllPropertys(daStatistics, daStatisticsDomain);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".makeStatistics", e);
            return null;
        }
        return daStatistics;
    }
    /**
     * Copies a model into a fresh return domain; a null input and a copy failure both give null.
     */
    private DaStatisticsReDomain makeDaStatisticsReDomain(DaStatistics daStatistics) {
        if (null == daStatistics) {
            return null;
        }
        DaStatisticsReDomain reDomain = new DaStatisticsReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain, daStatistics);
        }catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDaStatisticsReDomain", e);
            return null;
        }
        return reDomain;
    }
    /**
     * Failures are raised as ApiException, so the page result never gets a null list from an error.
     */
    private List<DaStatistics> queryStatisticsModelPage(Map<String, Object> paramMap) {
        try{
            return daStatisticsMapper.query(paramMap);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".queryStatisticsModel.ex", e);
        }
    }
    /**
     * A failing count is logged and reported as zero, so a page can hold rows while its record
     * count reads 0.
     */
    private int countStatistics(Map<String, Object> paramMap) {
        int count = 0;
        try{
            count = daStatisticsMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countStatistics", e);
        }
        return count;
    }
    /**
     * Validation runs before any copying, so an invalid domain raises ApiException carrying the
     * problem text and nothing is built. If copying fails, makeStatistics returns null,
     * setStatisticsDefault ignores it, and null is returned.
     */
    private DaStatistics createDaStatistics(DaStatisticsDomain daStatisticsDomain) {
        String checkStr = this.checkStatistics(daStatisticsDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveStatistics.checkStatistics", checkStr);
        }
        DaStatistics daStatistics = this.makeStatistics(daStatisticsDomain, null);
        this.setStatisticsDefault(daStatistics);

        return daStatistics;
    }
    @Override
    public String saveStatistics(DaStatisticsDomain daStatisticsDomain) throws ApiException {
        DaStatistics daStatistics = this.createDaStatistics(daStatisticsDomain);
        this.saveStatisticsModel(daStatistics);
        // Returns the code the caller supplied or the one generated in setStatisticsDefault.
        return daStatistics.getStatisticsCode();
    }

    @Override
    public String saveStatisticsBatch(List<DaStatisticsDomain> daStatisticsDomainList) throws ApiException {
        // A null or empty list returns null and writes nothing.
        if(null == daStatisticsDomainList || daStatisticsDomainList.isEmpty()){
            return null;
        }
        List<DaStatistics> daStatisticsList = new ArrayList<DaStatistics>();
        String statisticsCode = "";
        // Every domain is validated and built before the single batch insert, so one invalid entry
        // raises before any row is written.
        for(DaStatisticsDomain daStatisticsDomain : daStatisticsDomainList){
            DaStatistics daStatistics = this.createDaStatistics(daStatisticsDomain);
            statisticsCode = daStatistics.getStatisticsCode();
            daStatisticsList.add(daStatistics);
        }
        this.saveStatisticsBatchModel(daStatisticsList);
        // Only the last element's code is returned: for domains coded A, B and C the result is C.
        return statisticsCode;
    }

    @Override
    public void updateStatisticsState(Integer statisticsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null id returns silently; a null dataState is also dropped, one level down.
        if (null == statisticsId) {
            return;
        }
        this.updateStateStatisticsModel(statisticsId, dataState, oldDataState, paramMap);
        return ;
    }
    @Override
    public void updateStatisticsStateByCode(String tenantCode, String statisticsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Both tenant and code must be non-blank, otherwise the call returns without updating
        // anything.
        if (StringUtils.isBlank(statisticsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateStatisticsModelByCode(tenantCode,statisticsCode, dataState, oldDataState, paramMap);
        return ;
    }
    @Override
    public void updateStatistics(DaStatisticsDomain daStatisticsDomain) throws ApiException {
        // The id for the lookup comes from the domain itself. The domain's properties are then
        // copied over the stored row, and the merged model is written back with a fresh modified
        // time. A missing row raises the .null ApiException.
        String checkStr = this.checkStatistics(daStatisticsDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updateStatistics.checkStatistics", checkStr);
        }
        DaStatistics daStatisticsLast = this.getStatisticsModelById(daStatisticsDomain.getStatisticsId());
        if(null == daStatisticsLast){
            throw new ApiException(SYS_CODE+".updateStatistics.null", "数据为空");
        }
        DaStatistics daStatistics = this.makeStatistics(daStatisticsDomain, daStatisticsLast);
        this.setStatisticsUpdataDefault(daStatistics);
        this.updateStatisticsModel(daStatistics);
        return ;
    }
    @Override
    public DaStatistics getStatistics(Integer statisticsId) {
        // A null id and a failed lookup both return null.
        if (null == statisticsId) {
            return null;
        }
        return this.getStatisticsModelById(statisticsId);
    }

    @Override
    public void deleteStatistics(Integer statisticsId) throws ApiException {
        // A null id is ignored; otherwise exactly one row must be deleted or ApiException is
        // raised.
        if (null == statisticsId) {
            return;
        }
        this.deleteStatisticsModel(statisticsId);
        return ;
    }
    @Override
    public QueryResult<DaStatistics> queryStatisticsPage(Map<String, Object> paramMap) {
        // List and count are fetched separately with the same paramMap. A list failure raises,
        // while a count failure gives a record count of 0. PageTools receives only the record
        // count here.
        List<DaStatistics> list = this.queryStatisticsModelPage(paramMap);
        QueryResult<DaStatistics> result = new QueryResult<DaStatistics>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countStatistics(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public DaStatistics getStatisticsByCode(String tenantCode, String statisticsCode) throws ApiException {
        // Lookups are scoped by tenant, so the same code under another tenant is not returned.
        if (StringUtils.isBlank(statisticsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("statisticsCode", statisticsCode);
        return this.getStatisticsModelByCode(map);
    }

    @Override
    public void deleteStatisticsByCode(String tenantCode, String statisticsCode) throws ApiException {
        if (StringUtils.isBlank(statisticsCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("statisticsCode", statisticsCode);
        this.delStatisticsModelByCode(map);
        return ;
    }

    @Override
    public DaStatistics queryMasterStatistics(Map<String, Object> map, Integer inscope) {
        // Writes inscope into the caller's map under isPGGoods, replacing any value the caller put
        // there, and passes the mapper's result straight through.
        map.put("isPGGoods", inscope);
        return daStatisticsMapper.queryMasterStatistics(map);
    }

    @Override
    public Map<String, Object> queryStatisticsGroupByMemberBCode(String tenantCode, String category, String brand, String memberCcode, String dsr, String startTime, String endTime, String memberCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("category", category);
        map.put("brand", brand);
        map.put("memberCcode", memberCcode);
        map.put("dsr", dsr);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("memberCode", memberCode);
        return null;
    }

    @Override
    public int queryStoreCount(Map<String, Object> map, Integer inscope) {
        // The result is the number of rows countStore returns, not a count value read from a row;
        // a null list counts as 0.
        map.put("isPGGoods", inscope);
        List<DaStatistics> result = daStatisticsMapper.countStore(map);
        return result == null ? 0 : result.size();
    }

    @Override
    public int queryBackStoreCount(Map<String, Object> map, Integer inscope) {
        // Counts only the returned values greater than 1 and skips nulls, for example [1, 3, null,
        // 2] gives 2.
        map.put("isPGGoods", inscope);
        List<Integer> result = daStatisticsMapper.countBackStore(map);
        int count = 0;
        if(result != null){
            for(Integer i : result){
                if(i != null && i>1){
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public int queryOrderCount(Map<String, Object> map, Integer inscope) {
        // Like the store count, this is the size of the returned row list, with a null list giving
        // 0.
        map.put("isPGGoods", inscope);
        List<DaStatistics> result = daStatisticsMapper.countOrder(map);
        return result == null ? 0 : result.size();
    }
}
