/*
 * Stores and manages whitelist entries. Public methods check SksWhitelistDomain input, copy its
 * properties into an SksWhitelist model, fill in defaults, and then pass the model to
 * SksWhitelistMapper through private wrappers. The wrappers handle errors in two ways: reads log
 * the failure and return null or 0, while writes wrap the exception in ApiException and check how
 * many rows were affected. A record is found either by its integer id or by a tenantCode plus
 * whitelistCode pair. The mapper must be injected through its setter before any call, and
 * timestamps come from the database clock through selectSysDate.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksWhitelistMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksWhitelistDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksWhitelistReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksWhitelist;
import com.talvibex.laser.service.ext.skshu.service.SksWhitelistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksWhitelistServiceImpl extends BaseServiceImpl implements SksWhitelistService {
	/**
	 * Used as the prefix of every log message and ApiException code, so each error can be traced
	 * to the method that raised it.
	 */
	private static final String SYS_CODE = "SKS.SksWhitelistServiceImpl";

    /**
     * Set through the setter before use; all database access in the class goes through this
     * mapper.
     */
    private SksWhitelistMapper sksWhitelistMapper;
    public void setSksWhitelistMapper(SksWhitelistMapper sksWhitelistMapper) {
        this.sksWhitelistMapper = sksWhitelistMapper;
    }


    
    /**
     * Takes the time from the database, not the JVM, so creation and modification stamps follow
     * the database clock. On any failure it logs and returns null, and callers then store null
     * timestamps.
     */
    private Date getSysDate(){
        try{
            return sksWhitelistMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    
    /**
     * Returns an empty string when the input passes and a non-blank message otherwise; callers
     * treat any non-blank result as a failure. Only tenantCode is checked, and a null domain gives
     * a fixed message instead. Example: tenantCode "  " makes info "TenantCode为空;", so the caller
     * throws ApiException carrying that text.
     */
    private String checksksWhitelist(SksWhitelistDomain sksWhitelistDomain){
        if(null == sksWhitelistDomain){
            return "参数为空";
        }
        String info = "";
        if(StringUtils.isBlank(sksWhitelistDomain.getTenantCode()))
            info += "TenantCode为空;";
        return info;
    }

    /**
     * Defaults for new records: dataState becomes 0 only when unset, a supplied gmtCreate is kept,
     * and gmtModified is always overwritten.
     */
    private void setsksWhitelistDefault(SksWhitelist sksWhitelist){
        if(null == sksWhitelist){
            return;
        }
        if(null == sksWhitelist.getDataState()){
            sksWhitelist.setDataState(0);
        }
        // Fetched once, so gmtCreate and gmtModified get the same value when both are set here.
        Date sysdate = getSysDate();
        if(null == sksWhitelist.getGmtCreate()){
            sksWhitelist.setGmtCreate(sysdate);
        }
        sksWhitelist.setGmtModified(sysdate);
        // A code supplied by the caller is kept; a blank one is replaced by the value from the
        // inherited getNo, which is given the tenant code.
        if(StringUtils.isBlank(sksWhitelist.getWhitelistCode())){
            sksWhitelist.setWhitelistCode(getNo(null,"SksWhitelist", "sksWhitelist", sksWhitelist.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper fails, so a failure looks the same as a result of 0.
     */
    private int getsksWhitelistMaxCode() {
        int maxCode = 0;
        try {
            maxCode = sksWhitelistMapper.getMaxCode();
        }catch (Exception e){
            logger.error(SYS_CODE+".getsksWhitelistMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState come from the loaded row or
     * from the copied domain.
     */
    private void setsksWhitelistUpdataDefault(SksWhitelist oldsksWhitelist){
        if(null == oldsksWhitelist){
            return;
        }
        oldsksWhitelist.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper exception becomes an ApiException with the
     * ".ex" code, so the caller sees the failure.
     */
    private void savesksWhitelistModel(SksWhitelist sksWhitelist)  throws ApiException {
        if(null == sksWhitelist){
            return;
        }
        try{
            sksWhitelistMapper.insert(sksWhitelist);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savesksWhitelistModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one insertBatch call; a null or empty list does
     * nothing.
     */
    private void savesksWhitelistBatchModel(List<SksWhitelist> sksWhitelistList) throws ApiException {
        if(null == sksWhitelistList || sksWhitelistList.isEmpty()){
            return;
        }
        try{
            sksWhitelistMapper.insertBatch(sksWhitelistList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savesksWhitelistBatchModel.ex", e);
        }
    }
    /**
     * A lookup failure is logged and reported as null, the same as a missing row.
     */
    private SksWhitelist getsksWhitelistModelById(Integer id) {
        if(null == id){
            return null;
        }
        try{
            return sksWhitelistMapper.selectByPrimaryKey(id);
        }catch(Exception e){
            logger.error(SYS_CODE+".getsksWhitelistModelById", e);
            return null;
        }
    }

    private SksWhitelist getsksWhitelistModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return sksWhitelistMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getsksWhitelistModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted; zero rows (no match) or more than one raise ApiException
     * with the ".num" code.
     */
    private void delsksWhitelistModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num=0;
        try{
            num = sksWhitelistMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delsksWhitelistModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".delsksWhitelistModelByCode.num");
        }
        return;
    }
    /**
     * Same exactly-one rule as the delete by code, keyed by primary key.
     */
    private void deletesksWhitelistModel(Integer id) throws ApiException {
        if(null == id){
            return;
        }
        int num=0;
        try{
            num = sksWhitelistMapper.deleteByPrimaryKey(id);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deletesksWhitelistModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".deletesksWhitelistModel.num");
        }
    }
    /**
     * Any row count other than 1 raises the ".num" exception, so an id that matches no row fails
     * instead of passing silently.
     */
    private void updatesksWhitelistModel(SksWhitelist sksWhitelist) throws ApiException {
        if(null == sksWhitelist){
            return;
        }
        int num=0;
        try{
            num = sksWhitelistMapper.updateByPrimaryKey(sksWhitelist);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updatesksWhitelistModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updatesksWhitelistModel.num");
        }
    }
    /**
     * Unlike the full update, this accepts any positive row count and fails only on zero. Example:
     * id 5, dataState 1, oldDataState 0, extra map {"memo":"x"} gives upmap {id=5, dataState=1,
     * oldDataState=0, memo=x}.
     */
    private void updateStatesksWhitelistModel(Integer id,Integer dataState,Integer oldDataState,Map<String, Object> map)  throws ApiException {
        if(null == id || null == dataState){
            return ;
        }
        Map<String, Object> upmap=new HashMap<>();
        upmap.put("id", id);
        upmap.put("dataState", dataState);
        upmap.put("oldDataState", oldDataState);
        if(null != map && !map.isEmpty()){
            // putAll runs after the fixed keys, so an extra entry named "id" or "dataState"
            // replaces the value set above.
            upmap.putAll(map);
        }
        int num=0;
        try{
            num = sksWhitelistMapper.updateStateByPrimaryKey(upmap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStatesksWhitelistModel.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStatesksWhitelistModel.null");
        }
    }

    /**
     * Works like the state change by id but is keyed by tenantCode and whitelistCode; a blank code
     * or null dataState does nothing.
     */
    private void updateStatesksWhitelistModelByCode(String tenantCode,String code,Integer dataState,Integer oldDataState,Map<String, Object> map)  throws ApiException {
        if(StringUtils.isBlank(code) || null == dataState){
            return ;
        }
        Map<String, Object> upmap=new HashMap<>();
        upmap.put("tenantCode", tenantCode);
        upmap.put("whitelistCode", code);
        upmap.put("dataState", dataState);
        upmap.put("oldDataState", oldDataState);
        if(null != map && !map.isEmpty()){
            upmap.putAll(map);
        }
        int num=0;
        try{
            num = sksWhitelistMapper.updateStateByCode(upmap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStatesksWhitelistModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStatesksWhitelistModelByCode.null");
        }
    }




    /**
     * Copies the domain's properties onto the given model, or onto a new one when it is null. For
     * an update this lays the domain over the row loaded from the database. A copy failure is
     * logged and gives null.
     */
    private SksWhitelist makesksWhitelist(SksWhitelistDomain sksWhitelistDomain, SksWhitelist oldsksWhitelist) {
        if(null == sksWhitelistDomain){
            return null;
        }
        if(null == oldsksWhitelist){
            oldsksWhitelist=new SksWhitelist();
        }
        try{
            BeanUtils.copyAllPropertys(oldsksWhitelist, sksWhitelistDomain);
            return oldsksWhitelist;
        }catch(Exception e){
            logger.error(SYS_CODE+".makesksWhitelist", e);
            return null;
        }
    }

    private SksWhitelistReDomain makeSksWhitelistReDomain(SksWhitelist sksWhitelist) {
        if(null == sksWhitelist){
            return null;
        }
        SksWhitelistReDomain sksWhitelistReDomain = new SksWhitelistReDomain();
        try{
            BeanUtils.copyAllPropertys(sksWhitelistReDomain, sksWhitelist);
            return sksWhitelistReDomain;
        }catch(Exception e){
            logger.error(SYS_CODE+".makeSksWhitelistReDomain", e);
            return null;
        }
    }

    /**
     * Query failures are logged and rethrown, unlike countsksWhitelist, which falls back to 0.
     */
    private List<SksWhitelist> querysksWhitelistModelPage(Map<String, Object> map) {
        try {
            return sksWhitelistMapper.query(map);
        }catch (Exception e){
            logger.error(SYS_CODE+".querysksWhitelistModel", e);
            throw new ApiException(SYS_CODE+".querysksWhitelistModel.ex", e);
        }
    }

    private int countsksWhitelist(Map<String, Object> map) {
        int count = 0;
        try {
            count = sksWhitelistMapper.count(map);
        }catch (Exception e){
            logger.error(SYS_CODE+".countsksWhitelist", e);
        }
        return count;
    }

    /**
     * Validation runs before conversion, so invalid input never reaches the mapper.
     */
    private SksWhitelist createSksWhitelist(SksWhitelistDomain sksWhitelistDomain) {
        String checkStr = checksksWhitelist(sksWhitelistDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".savesksWhitelist.checksksWhitelist", checkStr);
        }
        SksWhitelist sksWhitelist = makesksWhitelist(sksWhitelistDomain,null);
        setsksWhitelistDefault(sksWhitelist);
        return sksWhitelist;
    }


    @Override
    public String savesksWhitelist(SksWhitelistDomain sksWhitelistDomain)  throws ApiException {
        SksWhitelist sksWhitelist = createSksWhitelist(sksWhitelistDomain);
        savesksWhitelistModel(sksWhitelist);
        // Returns the code, which setsksWhitelistDefault may have generated.
        return sksWhitelist.getWhitelistCode();
    }

    /**
     * Every domain is checked and given defaults before anything is inserted, so one invalid entry
     * throws before any insert. Returns the code of the last element: entries coded A, B and C
     * return "C". A null or empty list returns null.
     */
    @Override
    public String savesksWhitelistBatch(List<SksWhitelistDomain> sksWhitelistDomainList)  throws ApiException {
        if(null == sksWhitelistDomainList || sksWhitelistDomainList.isEmpty()){
            return null;
        }
        List<SksWhitelist> sksWhitelistList = new ArrayList<>();
        String code = "";
        for(SksWhitelistDomain sksWhitelistDomain:sksWhitelistDomainList){
            SksWhitelist sksWhitelist = createSksWhitelist(sksWhitelistDomain);
            code = sksWhitelist.getWhitelistCode();
            sksWhitelistList.add(sksWhitelist);
        }
        savesksWhitelistBatchModel(sksWhitelistList);
        return code;
    }

    /**
     * A null dataState passes this check, and the inner method then returns silently.
     */
    @Override
    public void updatesksWhitelistState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)  throws ApiException {
        if(null == id){
            return ;
        }
        updateStatesksWhitelistModel(id,dataState,oldDataState ,paramMap);
    }

    @Override
    public void updatesksWhitelistStateByCode(String tenantCode, String sksWhitelistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)  throws ApiException {
        if(StringUtils.isBlank(sksWhitelistCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        updateStatesksWhitelistModelByCode(tenantCode,sksWhitelistCode,dataState,oldDataState ,paramMap);
    }

    /**
     * The domain's id must name an existing row; a null id or a missing row throws the ".null"
     * exception before anything is written.
     */
    @Override
    public void updatesksWhitelist(SksWhitelistDomain sksWhitelistDomain)  throws ApiException {
        String checkStr = checksksWhitelist(sksWhitelistDomain);
        if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".updatesksWhitelist.checksksWhitelist", checkStr);
        }
        SksWhitelist oldsksWhitelist = this.getsksWhitelistModelById(sksWhitelistDomain.getId());
        if(null == oldsksWhitelist){
            throw new ApiException(SYS_CODE+".updatesksWhitelist.null", "数据为空");
        }
        SksWhitelist sksWhitelist = makesksWhitelist(sksWhitelistDomain, oldsksWhitelist);
        setsksWhitelistUpdataDefault(sksWhitelist);
        updatesksWhitelistModel(sksWhitelist);
    }

    @Override
    public SksWhitelist getsksWhitelist(Integer id) {
        if(null == id){
            return null;
        }
        return getsksWhitelistModelById(id);

    }

    @Override
    public void deletesksWhitelist(Integer id)  throws ApiException {
        if(null == id ){
            return ;
        }
        deletesksWhitelistModel(id);
    }

    /**
     * The same map drives both the list query and the count, so filter keys apply to both; only
     * the record count is set on PageTools.
     */
    @Override
    public QueryResult<SksWhitelist> querysksWhitelistPage(Map<String, Object> map) {
        List<SksWhitelist> list=querysksWhitelistModelPage(map);
        QueryResult<SksWhitelist> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countsksWhitelist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both keys are required; if either is blank, null is returned without a query.
     */
    @Override
    public SksWhitelist getsksWhitelistByCode(String tenantCode, String sksWhitelistCode)  throws ApiException {
        if(StringUtils.isBlank(sksWhitelistCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("whitelistCode", sksWhitelistCode);
        return getsksWhitelistModelByCode(map);
    }

    /**
     * Blank keys are skipped silently, but a missing row raises ApiException through the
     * exactly-one rule in delsksWhitelistModelByCode.
     */
    @Override
    public void deletesksWhitelistByCode(String tenantCode, String sksWhitelistCode)  throws ApiException {
        if(StringUtils.isBlank(sksWhitelistCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("whitelistCode", sksWhitelistCode);
        delsksWhitelistModelByCode(map);
    }
}
