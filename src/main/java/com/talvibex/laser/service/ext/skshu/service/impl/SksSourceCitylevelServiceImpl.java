/*
 * Validates, builds and persists SksSourceCitylevel records through one mapper, and serves lookups
 * by id and by tenant plus code, a paged query and several category list queries. Public write
 * methods check the domain object, copy it onto a model, stamp defaults and timestamps from the
 * database clock, then call a private wrapper. That wrapper turns mapper exceptions and unexpected
 * affected-row counts into ApiException. Read helpers instead log failures and return null or
 * zero, so callers see null results rather than exceptions. The mapper must be injected through
 * its setter before any other call, since every database path reads that field.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksSourceCitylevelMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceCitylevelDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceCitylevelReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceCitylevel;
import com.talvibex.laser.service.ext.skshu.service.SksSourceCitylevelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksSourceCitylevelServiceImpl extends BaseServiceImpl implements SksSourceCitylevelService {
    
    /**
     * Prefix for every ApiException code and log tag raised here; each appends the method name and
     * a suffix, such as .ex for a wrapped mapper exception, .num for a row count other than one,
     * or .null for zero rows updated.
     */
    private static final String SYS_CODE = "SKS.SksSourceCitylevelServiceImpl";

    private SksSourceCitylevelMapper sksSourceCitylevelMapper;

    /**
     * Must be called before any other method, because every path that reaches the database goes
     * through this field.
     */
    public void setSksSourceCitylevelMapper(SksSourceCitylevelMapper sksSourceCitylevelMapper) {
        this.sksSourceCitylevelMapper = sksSourceCitylevelMapper;
    }
    
    /**
     * Takes the current time from the database rather than the JVM, so create and modify stamps
     * follow the database clock; a failure is logged and yields null, and callers store that null
     * as the timestamp.
     */
    private Date getSysDate(){
        try{
            return sksSourceCitylevelMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    /**
     * Returns an empty string when the domain passes, otherwise the collected problems; null input
     * gives a fixed message instead. Only tenantCode is checked, so a domain with a blank
     * tenantCode yields one message ending in a semicolon, and callers treat any non-blank result
     * as a failure.
     */
    private String checksourceCitylevel(SksSourceCitylevelDomain sksSourceCitylevelDomain) {
        if (null == sksSourceCitylevelDomain) {
            return "参数为空";
        }
        String msg = "";
        if( StringUtils.isBlank(sksSourceCitylevelDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Insert defaults: dataState becomes 0 only when absent, a caller-set gmtCreate is kept, and
     * gmtModified is always overwritten. One getSysDate call feeds both stamps, so a new row
     * without gmtCreate gets equal create and modify times.
     */
    private void setsourceCitylevelDefault(SksSourceCitylevel sksSourceCitylevel) {
        if (null == sksSourceCitylevel) {
            return;
        }
        if(null==sksSourceCitylevel.getDataState()){
            sksSourceCitylevel.setDataState(0);
        }
        Date date = getSysDate();
        if (null == sksSourceCitylevel.getGmtCreate()) {
            sksSourceCitylevel.setGmtCreate(date);
        }
        sksSourceCitylevel.setGmtModified(date);

    }

    /**
     * Returns the mapper's max code, or 0 when the call throws.
     */
    private int getsourceCitylevelMaxCode() {
        int code = 0;
        try{
            return sksSourceCitylevelMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getsourceCitylevelMaxCode", e);
        }
        return code;
    }

    /**
     * The update path refreshes only gmtModified; gmtCreate and dataState stay as they come from
     * the stored row overlaid with the domain.
     */
    private void setsourceCitylevelUpdataDefault(SksSourceCitylevel sksSourceCitylevel) {
        if (null == sksSourceCitylevel) {
            return;
        }
        sksSourceCitylevel.setGmtModified(getSysDate());
    }

    /**
     * Null is ignored, and any mapper exception becomes an ApiException with the .ex code, so a
     * failed insert reaches the public save method as an exception.
     */
    private void savesourceCitylevelModel(SksSourceCitylevel sksSourceCitylevel) throws ApiException {
        if (null == sksSourceCitylevel) {
            return;
        }
        try {
            sksSourceCitylevelMapper.insert(sksSourceCitylevel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesourceCitylevelModel.ex", e);
        }
    }
    /**
     * Sends the whole list in one insertBatch call; a null or empty list skips the database.
     */
    private void savesourceCitylevelBatchModel(List<SksSourceCitylevel> sksSourceCitylevelList) throws ApiException {
        if (null == sksSourceCitylevelList || sksSourceCitylevelList.isEmpty()) {
            return;
        }
        try{
            sksSourceCitylevelMapper.insertBatch(sksSourceCitylevelList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savesourceCitylevelBatchModel.ex",e);
        }
    }
    

    /**
     * Unlike the write wrappers, a mapper failure here is logged and reported as null, so callers
     * cannot tell an error from a missing row.
     */
    private SksSourceCitylevel getsourceCitylevelModelById(String sourceCusttypelaunchId) {
        if(null == sourceCusttypelaunchId){
            return null;
        }
        try{
            return sksSourceCitylevelMapper.selectByPrimaryKey(sourceCusttypelaunchId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getsourceCitylevelModelById", e);
            return null;
        }
    }

    /**
     * Expects the map built by getsourceCitylevelByCode with tenantCode and
     * sourceCusttypelaunchCode; a null or empty map returns null without a query.
     */
    private SksSourceCitylevel getsourceCitylevelModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return sksSourceCitylevelMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getsourceCitylevelModelByCode", e);
            return null;
        }
    }

    private void delsourceCitylevelModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int count = 0;
        try{
            count = sksSourceCitylevelMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delsourceCitylevelModelByCode.ex",e);
        }
        // Exactly one row must be removed: a count of 0, or of 2 and more, raises the .num
        // ApiException.
        if(1 != count){
            throw new ApiException(SYS_CODE+".delsourceCitylevelModelByCode.num");
        }
    }

    /**
     * Delete by primary key keeps the same rule as delete by code: a mapper exception maps to .ex
     * and any count other than one maps to .num.
     */
    private void deletesourceCitylevelModel(String sourceCusttypelaunchId) throws ApiException {
        if (null == sourceCusttypelaunchId) {
            return;
        }
        int count = 0;
        try{
            count = sksSourceCitylevelMapper.deleteByPrimaryKey(sourceCusttypelaunchId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deletesourceCitylevelModel.ex",e);
        }
        if(1 != count){
            throw new ApiException(SYS_CODE+".deletesourceCitylevelModel.num");
        }
    }

    /**
     * Writes the full model by primary key; the count must be exactly 1, otherwise .num is raised.
     */
    private void updatesourceCitylevelModel(SksSourceCitylevel sksSourceCitylevel) throws ApiException {
        if (null == sksSourceCitylevel) {
            return;
        }
        int count = 0;
        try{
            count = sksSourceCitylevelMapper.updateByPrimaryKey(sksSourceCitylevel);
        } catch(Exception e){
            throw new ApiException(SYS_CODE+".updatesourceCitylevelModel.ex",e);
        }
        if(1 != count){
            throw new ApiException(SYS_CODE+".updatesourceCitylevelModel.num");
        }
    }

    /**
     * A null id or null dataState returns silently without touching the database. Any positive
     * count is accepted here, unlike the exactly-one rule of the delete and update wrappers; zero
     * rows raises .null.
     */
    private void updateStatesourceCitylevelModel(Integer sourceCusttypelaunchId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == sourceCusttypelaunchId  || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("sourceCusttypelaunchId",sourceCusttypelaunchId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        // putAll runs after the fixed keys, so an expmap entry named dataState, oldDataState or
        // sourceCusttypelaunchId replaces the value set above.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try{
            count = sksSourceCitylevelMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStatesourceCitylevelModel.ex",e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStatesourceCitylevelModel.null");
        }
    }

    /**
     * Only the code and dataState are checked here; the public caller additionally rejects a blank
     * tenantCode before reaching this. As with the id version, expmap is merged last and any
     * positive count passes.
     */
    private void updateStatesourceCitylevelModelByCode(String tenantCode, String sourceCusttypelaunchCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(sourceCusttypelaunchCode)  || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("sourceCusttypelaunchCode",sourceCusttypelaunchCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try{
            count = sksSourceCitylevelMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStatesourceCitylevelModelByCode.ex",e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStatesourceCitylevelModelByCode.null");
        }
    }
    

    /**
     * Overlays the domain onto an existing model for updates, or onto a fresh one for inserts, by
     * handing both to BeanUtils.copyAllPropertys and returning the model; a copy error is logged
     * and gives null.
     */
    private SksSourceCitylevel makesourceCitylevel(SksSourceCitylevelDomain sksSourceCitylevelDomain, SksSourceCitylevel sksSourceCitylevel) {
        if (null == sksSourceCitylevelDomain) {
            return null;
        }
        if(null == sksSourceCitylevel){
            sksSourceCitylevel = new SksSourceCitylevel();
        }
        try {
            BeanUtils.copyAllPropertys(sksSourceCitylevel, sksSourceCitylevelDomain);
            return sksSourceCitylevel;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makesourceCitylevel", e);
        }
        return null;
    }
    
    private SksSourceCitylevelReDomain makeSksSourceCitylevelReDomain(SksSourceCitylevel sksSourceCitylevel){
        if(null == sksSourceCitylevel){
            return null;
        }
        SksSourceCitylevelReDomain sksSourceCitylevelReDomain = new SksSourceCitylevelReDomain();
        try{
            BeanUtils.copyAllPropertys(sksSourceCitylevelReDomain, sksSourceCitylevel);
            return sksSourceCitylevelReDomain;
        }catch(Exception e){
            logger.error(SYS_CODE+".makeSksSourceCitylevelReDomain", e);
        }
        return null;
    }
    
    /**
     * A mapper failure returns null, not an empty list, and the page wrapper passes that null on
     * to the caller.
     */
    private List<SksSourceCitylevel> querysourceCitylevelModelPage(Map<String, Object> map) {
        try{
            return sksSourceCitylevelMapper.query(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".querysourceCitylevelModel",e);
            return null;
        }
    }
    /**
     * 查询stroeId
     */
    private List<SksSourceCitylevel> querysourceStoreidModelPage(Map<String, Object> map) {
        try{
            return sksSourceCitylevelMapper.queryStoreid(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".querysourceCitylevelModel",e);
            return null;
        }
    }
    /**
     * 查询category
     */
    private List<SksSourceCitylevel> querysourceCategoryModelPage(Map<String, Object> map) {
        try{
            return sksSourceCitylevelMapper.queryCategory(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".querysourceCitylevelModel",e);
            return null;
        }
    }
    /**
     * 查询subcategory 小类
     */
    private List<SksSourceCitylevel> querysourceSubcategoryModelPage(Map<String, Object> map) {
        try{
            return sksSourceCitylevelMapper.querySubcategory(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".querysourceCitylevelModel",e);
            return null;
        }
    } 
    /**
     * 查询Minorcategory 次小类
     */
    private List<SksSourceCitylevel> querysourceMinorcategoryModelPage(Map<String, Object> map) {
        try{
            return sksSourceCitylevelMapper.queryMinorcategory(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".querysourceCitylevelModel",e);
            return null;
        }
    }
    /**
     * Returns 0 when the mapper throws, so a failed count looks the same as no matching rows.
     */
    private int countsourceCitylevel(Map<String, Object> map) {
        int count = 0;
        try{
            count = sksSourceCitylevelMapper.count(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".countsourceCitylevel",e);
        }
        return count;
    }
    
    /**
     * Shared by single and batch save; validation throws before any model is built, so in a batch
     * one bad domain aborts the whole list before anything is inserted.
     */
    private SksSourceCitylevel createSksSourceCitylevel(SksSourceCitylevelDomain sksSourceCitylevelDomain){
        String checkResult = checksourceCitylevel(sksSourceCitylevelDomain);
        if(StringUtils.isNotBlank(checkResult)){
            throw new ApiException(SYS_CODE + ".savesourceCitylevel.checksourceCitylevel", checkResult);
        }
        SksSourceCitylevel sksSourceCitylevel =  makesourceCitylevel(sksSourceCitylevelDomain,null);
        setsourceCitylevelDefault(sksSourceCitylevel);
        return sksSourceCitylevel;
    }

    @Override
    public String savesourceCitylevel(SksSourceCitylevelDomain sksSourceCitylevelDomain) throws ApiException {
        SksSourceCitylevel sksSourceCitylevel = createSksSourceCitylevel(sksSourceCitylevelDomain);
        savesourceCitylevelModel(sksSourceCitylevel);
        // The id is read from the model after the insert has run.
        return sksSourceCitylevel.getId();
    }
    
    @Override
    public String savesourceCitylevelBatch(List<SksSourceCitylevelDomain> sksSourceCitylevelDomainList) throws ApiException {
        if(null == sksSourceCitylevelDomainList || sksSourceCitylevelDomainList.isEmpty()){
            return null;
        }
        List<SksSourceCitylevel>  sksSourceCitylevelList = new ArrayList<SksSourceCitylevel>();
        // Returns the id of the last row, as the single save does.
        String code = "";
        for(SksSourceCitylevelDomain sksSourceCitylevelDomain : sksSourceCitylevelDomainList){
            // Each domain is validated and defaulted in order; every row runs its own getSysDate
            // call, so stamps within one batch may differ.
            SksSourceCitylevel sksSourceCitylevel = createSksSourceCitylevel(sksSourceCitylevelDomain);
            code = sksSourceCitylevel.getId();
            sksSourceCitylevelList.add(sksSourceCitylevel);
        }
        // All rows go to the database in one insertBatch call only after the whole list has been
        // built.
        savesourceCitylevelBatchModel(sksSourceCitylevelList);
        return code;
    }


    @Override
    public void updatesourceCitylevelState(Integer sourceCusttypelaunchId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id is a no-op here, and a null dataState is likewise dropped silently inside the
        // helper.
        if(null == sourceCusttypelaunchId){
            return;
        }
        updateStatesourceCitylevelModel(sourceCusttypelaunchId, dataState, oldDataState, map);
    }
    
    @Override
    public void updatesourceCitylevelStateByCode(String tenantCode, String sourceCusttypelaunchCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenantCode and code must be non-blank; otherwise the call does nothing and raises
        // no error.
        if(StringUtils.isBlank(sourceCusttypelaunchCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStatesourceCitylevelModelByCode(tenantCode, sourceCusttypelaunchCode, dataState, oldDataState, map);
    }

    @Override
    public void updatesourceCitylevel(SksSourceCitylevelDomain sksSourceCitylevelDomain) throws ApiException {
        // Validation runs first, so the domain is non-null by the time getId is called below.
        String checkResult = checksourceCitylevel(sksSourceCitylevelDomain);
        if(StringUtils.isNotBlank(checkResult)){
           throw new ApiException(SYS_CODE+".updatesourceCitylevel.checksourceCitylevel", checkResult);
        }
        SksSourceCitylevel oldSksSourceCitylevel = getsourceCitylevelModelById(sksSourceCitylevelDomain.getId());
        if(null == oldSksSourceCitylevel){
           throw new ApiException(SYS_CODE+".updatesourceCitylevel.null", "数据为空");
        }
        // Passing the stored row rather than null makes the copy overlay the domain onto the
        // loaded record instead of a fresh object.
        SksSourceCitylevel sksSourceCitylevel = makesourceCitylevel(sksSourceCitylevelDomain, oldSksSourceCitylevel);
        setsourceCitylevelUpdataDefault(sksSourceCitylevel);
        updatesourceCitylevelModel(sksSourceCitylevel);
    }

    @Override
    public SksSourceCitylevel getsourceCitylevel(String sourceCusttypelaunchId) {
        // A null id returns null without a query; a lookup failure also returns null.
        if(null == sourceCusttypelaunchId){
            return null;
        }
        return getsourceCitylevelModelById(sourceCusttypelaunchId);
    }

    @Override
    public void deletesourceCitylevel(String sourceCusttypelaunchId) throws ApiException {
        // A null id is a silent no-op; otherwise the row must exist, since a count of zero raises
        // .num.
        if(null == sourceCusttypelaunchId){
            return;
        }
        deletesourceCitylevelModel(sourceCusttypelaunchId);
    }

    @Override
    public QueryResult<SksSourceCitylevel> querysourceCitylevelPage(Map<String, Object> map) {
        // The same map drives both the list query and the record count; only the count goes onto
        // PageTools, and the list is null when its query failed.
        List<SksSourceCitylevel> list = querysourceCitylevelModelPage(map);
        QueryResult<SksSourceCitylevel> qr = new QueryResult<SksSourceCitylevel>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countsourceCitylevel(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public List<SksSourceCitylevel> querysourceStoreid(Map<String, Object> map) {
        // Thin delegate; a mapper failure comes back as null.
        return querysourceStoreidModelPage(map);
    }

    @Override
    public List<SksSourceCitylevel> querysourceCategory(Map<String, Object> map) {
        // Thin delegate; a mapper failure comes back as null.
        return querysourceCategoryModelPage(map);
    }

    @Override
    public List<SksSourceCitylevel> querysourceSubcategory(Map<String, Object> map) {
        // Thin delegate; a mapper failure comes back as null.
        return querysourceSubcategoryModelPage(map);
    }

    @Override
    public List<SksSourceCitylevel> querysourceMinorcategory(Map<String, Object> map) {
        // Thin delegate; a mapper failure comes back as null.
        return querysourceMinorcategoryModelPage(map);
    }
    @Override
    public SksSourceCitylevel getsourceCitylevelByCode(String tenantCode, String sourceCusttypelaunchCode) throws ApiException {
        // Blank tenantCode or code returns null without a query, the same result as a missing row
        // or a failed lookup.
        if(StringUtils.isBlank(sourceCusttypelaunchCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("sourceCusttypelaunchCode",sourceCusttypelaunchCode);
        return getsourceCitylevelModelByCode(map);
    }

    @Override
    public void deletesourceCitylevelByCode(String tenantCode, String sourceCusttypelaunchCode) throws ApiException {
        // Blank arguments make this a silent no-op; otherwise exactly one row must be deleted or
        // .num is raised.
        if(StringUtils.isBlank(sourceCusttypelaunchCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("sourceCusttypelaunchCode",sourceCusttypelaunchCode);
        delsourceCitylevelModelByCode(map);
    }
    
    @Override
    public int sourceCitylevelCount(Map<String, Object> map) throws ApiException {
        // Returns 0 both when nothing matches and when the count query fails.
        return countsourceCitylevel(map);
    }
    
    /**
     * 批量更新状态【根据多个code】
     */
    @Override
    public void updatesourceCitylevelStateByIdList(String tenantCode, List<String> requestList, Integer dataState,
            Integer oldDataState) throws ApiException {
        // An empty list or blank tenant does nothing. Otherwise one mapper call covers every
        // listed code, and only a total of zero updated rows raises .null, so with three codes of
        // which two match, the call still succeeds.
        if(ListUtil.isEmpty(requestList) || StringUtils.isBlank(tenantCode)){
            return;
        }
        int count = 0;
        try{
            count = sksSourceCitylevelMapper.batchUpdateDataStateBySku(tenantCode, requestList, dataState, oldDataState);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updatesourceCusttypelaunchStateByCode.ex",e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updatesourceCusttypelaunchStateByCode.null");
        }
    }

}
