/*
 * Stores, reads, updates and deletes "dgoods scopelist brecord" rows through an injected mapper,
 * turning request domain objects into model rows and back. Write paths check the tenant code, copy
 * the domain onto a model with BeanUtils, fill in defaults (state, timestamps from the database
 * clock, a generated code), and then call a private wrapper around a single mapper call. Wrappers
 * that change rows turn mapper exceptions into ApiException, and updates and deletes also check
 * the affected row count. Read wrappers log failures and return null or 0 instead. The mapper must
 * be set through the setter before any method runs; it is the only shared state.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisDgoodsScopelistBrecordMapper;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistBrecordDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistBrecordReDomain;
import com.talvibex.laser.service.distribution.model.DisDgoodsScopelistBrecord;
import com.talvibex.laser.service.distribution.service.DisDgoodsScopelistBrecordService;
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

public class DisDgoodsScopelistBrecordServiceImpl extends BaseServiceImpl implements DisDgoodsScopelistBrecordService {
    
	/**
	 * Prefix for every log message and ApiException code in this class, e.g.
	 * "dis.DisDgoodsScopelistBrecordServiceImpl.getSysDate".
	 */
	private static final String SYS_CODE = "dis.DisDgoodsScopelistBrecordServiceImpl";

    /**
     * Injected through the setter below; every database call goes through it, so it stays null
     * until wired.
     */
    private DisDgoodsScopelistBrecordMapper disDgoodsScopelistBrecordMapper;
    public void setDisDgoodsScopelistBrecordMapper(DisDgoodsScopelistBrecordMapper disDgoodsScopelistBrecordMapper) {
        this.disDgoodsScopelistBrecordMapper = disDgoodsScopelistBrecordMapper;
    }

    /**
     * Takes the time from the database rather than the JVM, so create and modify stamps follow the
     * database clock. On any mapper failure it logs and returns null, so the timestamps it feeds
     * are then left null.
     */
    private Date getSysDate(){
        try{
            return this.disDgoodsScopelistBrecordMapper.selectSysDate();
        }catch (Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    /**
     * Returns an empty string when the domain passes and a non-blank message otherwise; callers
     * treat any non-blank result as a failure. A null domain returns a fixed message at once.
     * Otherwise each failed check appends text ending in ";", and only the tenant code is checked.
     */
    private String checkDgoodsScopelistBrecord(DisDgoodsScopelistBrecordDomain disDgoodsScopelistBrecordDomain) {
		if(null == disDgoodsScopelistBrecordDomain){
            return "参数为空";
        }
        String info = "";
   	 		if(StringUtils.isBlank(disDgoodsScopelistBrecordDomain.getTenantCode())){
   	 			info+="TenantCode为空;";
   	 		}    	 
        return info;
    }

	/**
	 * Prepares a new model before insert. A missing dataState becomes 0, gmtCreate is set only if
	 * absent, and gmtModified is always overwritten. A null model is ignored.
	 */
	private void setDgoodsScopelistBrecordDefault(DisDgoodsScopelistBrecord disDgoodsScopelistBrecord) {
	    if (null == disDgoodsScopelistBrecord) {
	        return;
	    }
	    if (null == disDgoodsScopelistBrecord.getDataState()) {
	        disDgoodsScopelistBrecord.setDataState(0);
	    }
	    // One database time read serves both stamps, so a brand-new row gets equal gmtCreate and
	    // gmtModified.
	    Date sysDate = getSysDate();
        if (null == disDgoodsScopelistBrecord.getGmtCreate()) {
	        disDgoodsScopelistBrecord.setGmtCreate(sysDate);
	    }
	    disDgoodsScopelistBrecord.setGmtModified(sysDate);
	    // A caller-supplied code is kept. Only a blank one is replaced by the inherited getNo,
	    // which gets the entity names and this row's tenant code.
	    if (StringUtils.isBlank(disDgoodsScopelistBrecord.getDgsBrecordCode())) {
            disDgoodsScopelistBrecord.setDgsBrecordCode(getNo(null, "DisDgoodsScopelistBrecord", "disDgoodsScopelistBrecord", disDgoodsScopelistBrecord.getTenantCode()));
        }
	}

	private int getDgoodsScopelistBrecordMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.disDgoodsScopelistBrecordMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getDgoodsScopelistBrecordMaxCode", e);
        }
        return maxCode;
    }
	
    /**
     * On update only gmtModified is refreshed; gmtCreate, dataState and the code keep whatever the
     * copied row holds.
     */
    private void setDgoodsScopelistBrecordUpdataDefault(DisDgoodsScopelistBrecord disDgoodsScopelistBrecord) {
        if (null == disDgoodsScopelistBrecord) {
            return;
        }
        disDgoodsScopelistBrecord.setGmtModified(getSysDate());
    }
    
    /**
     * A null model is a no-op. A mapper exception becomes an ApiException ending ".ex". The
     * inserted row count is not checked here.
     */
    private void saveDgoodsScopelistBrecordModel(DisDgoodsScopelistBrecord disDgoodsScopelistBrecord) throws ApiException {
        if (null == disDgoodsScopelistBrecord) {
            return;
        }
        try{
            disDgoodsScopelistBrecordMapper.insert(disDgoodsScopelistBrecord);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveDgoodsScopelistBrecordModel.ex",e);
        }
    }
    
    /**
     * The whole list goes to the mapper in one insertBatch call; a null or empty list writes
     * nothing.
     */
    private void saveDgoodsScopelistBrecordBatchModel(List<DisDgoodsScopelistBrecord> disDgoodsScopelistBrecordList) throws ApiException {
        if (null == disDgoodsScopelistBrecordList || disDgoodsScopelistBrecordList.isEmpty()) {
            return;
        }
        try{
            disDgoodsScopelistBrecordMapper.insertBatch(disDgoodsScopelistBrecordList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveDgoodsScopelistBrecordBatchModel.ex",e);
        }
    }
    
    /**
     * A null id and a mapper failure both yield null, so callers cannot tell a missing row from a
     * database error.
     */
    private DisDgoodsScopelistBrecord getDgoodsScopelistBrecordModelById(Integer dgsBrecordId) {
        if(null == dgsBrecordId){
            return null;
        }
        try{
            return disDgoodsScopelistBrecordMapper.selectByPrimaryKey(dgsBrecordId);
        } catch(Exception e){
            logger.error(SYS_CODE+".getDgoodsScopelistBrecordModelById", e);
            return null;
        }
    }

    /**
     * Expects the map to carry tenantCode and dgsBrecordCode; a null or empty map returns null
     * without a query.
     */
    private DisDgoodsScopelistBrecord getDgoodsScopelistBrecordModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return null;
        }
        try{
            return disDgoodsScopelistBrecordMapper.getByCode(paramMap);
        } catch(Exception e){
            logger.error(SYS_CODE+".getDgoodsScopelistBrecordModelByCode", e);
            return null;
        }
    }
    
    /**
     * Unlike the read wrappers, failures here throw: a mapper exception gives ".ex", and any row
     * count other than exactly one gives ".num".
     */
    private void delDgoodsScopelistBrecordModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return;
        }
		int delNum = 0;
        try{
            delNum = disDgoodsScopelistBrecordMapper.delByCode(paramMap);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".delDgoodsScopelistBrecordModelByCode.ex",e);
        }
        // For example, no matching row gives delNum 0 and throws; two rows sharing the code give 2
        // and also throw.
        if(1!=delNum){
            throw new ApiException(SYS_CODE+".delDgoodsScopelistBrecordModelByCode.num");
        }
    }

    /**
     * Deletes by primary key under the same rule: a null id does nothing, a mapper exception gives
     * ".ex", and a count other than one gives ".num".
     */
    private void deleteDgoodsScopelistBrecordModel(Integer dgsBrecordId) throws ApiException {
        if (null == dgsBrecordId) {
            return ;
        }
        int num=0;
        try{
            num = disDgoodsScopelistBrecordMapper.deleteByPrimaryKey(dgsBrecordId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteDgoodsScopelistBrecordModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteDgoodsScopelistBrecordModel.num");
        }
    }
    /**
     * Writes the full row by primary key and requires exactly one affected row; a mapper exception
     * gives ".ex" and any other count gives ".num".
     */
    private void updateDgoodsScopelistBrecordModel(DisDgoodsScopelistBrecord disDgoodsScopelistBrecord) throws ApiException {
        if (null == disDgoodsScopelistBrecord) {
            return;
        }
		int num = 0;
        try{
            num = this.disDgoodsScopelistBrecordMapper.updateByPrimaryKey(disDgoodsScopelistBrecord);
        } catch (Exception e){
            throw new ApiException(SYS_CODE+".updateDgoodsScopelistBrecordModel.ex", e);
        }
        if (1 != num){
            throw new ApiException(SYS_CODE+".updateDgoodsScopelistBrecordModel.num");
        }
    }

    /**
     * Changes state by id through a parameter map. Unlike the full update, any positive row count
     * is accepted and only zero throws ".null". A null id or null new state returns silently
     * without touching the database.
     */
    private void updateStateDgoodsScopelistBrecordModel(Integer dgsBrecordId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
    	if (null == dgsBrecordId || null == dataState) {
            return;
        }
    	 Map<String, Object> map = new HashMap<String, Object>();
    	 	map.put("dgsBrecordId", dgsBrecordId);
		 	map.put("dataState", dataState);
        	map.put("oldDataState", oldDataState);
        	// Extra entries are merged after the fixed keys, so a paramMap entry named "dataState"
        	// or "dgsBrecordId" replaces the value set just above.
        	if(null != paramMap && !paramMap.isEmpty()){
        		map.putAll(paramMap);
        	}
        int num = 0;
        try{
            num = this.disDgoodsScopelistBrecordMapper.updateStateByPrimaryKey(map);
        } catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateDgoodsScopelistBrecordModel.ex", e);
        }
        if (num <=0){
            throw new ApiException(SYS_CODE+".updateStateDgoodsScopelistBrecordModel.null");
        }
    }
    
    /**
     * Same as the id version but keyed by tenantCode and dgsBrecordCode. A blank code or null
     * state is a silent no-op, and zero updated rows throws ".null".
     */
    private void updateStateDgoodsScopelistBrecordModelByCode(String tenantCode,String dgsBrecordCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(dgsBrecordCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        	map.put("tenantCode", tenantCode);
	        map.put("dgsBrecordCode", dgsBrecordCode);
	        map.put("dataState", dataState);
	        map.put("oldDataState", oldDataState);
	    if(null != paramMap && !paramMap.isEmpty()){
    		map.putAll(paramMap);
    	}
        int num = 0;
        try{
            num = this.disDgoodsScopelistBrecordMapper.updateStateByCode(map);
        } catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateDgoodsScopelistBrecordModelByCode.ex", e);
        }
        if (num <=0){
            throw new ApiException(SYS_CODE+".updateStateDgoodsScopelistBrecordModelByCode.null");
        }
    }
    /**
     * Keyed by channel (plus batchCode and tenantCode) and uses dgsBrecordState and
     * oldDgsBrecordState rather than dataState. One call may update many rows; only zero throws. A
     * blank channel code or null new state does nothing.
     */
    private void updateStateDgoodsScopelistBrecordModelByChannelCode(String batchCode,String tenantCode, String channelCode, Integer dgsBrecordState, Integer oldDgsBrecordState, Map<String, Object> paramMap) throws ApiException {
    	if (StringUtils.isBlank(channelCode) || null == dgsBrecordState) {
            return;
        }
    	 Map<String, Object> map = new HashMap<String, Object>();
    	    map.put("batchCode", batchCode);
    	    map.put("tenantCode", tenantCode);
	        map.put("channelCode", channelCode);
		 	map.put("dgsBrecordState", dgsBrecordState);
        	map.put("oldDgsBrecordState", oldDgsBrecordState);
        	if(null != paramMap && !paramMap.isEmpty()){
        		map.putAll(paramMap);
        	}
        int num = 0;
        try{
            num = this.disDgoodsScopelistBrecordMapper.updateStateByChannelCode(map);
        } catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateDgoodsScopelistBrecordModelByChannelCode.ex", e);
        }
        if (num <=0){
            throw new ApiException(SYS_CODE+".updateStateDgoodsScopelistBrecordModelByChannelCode.null");
        }
    }
    /**
     * With a null target a fresh model is made (create path). With a loaded row the domain's
     * properties are copied onto that existing row (update path). The first BeanUtils argument is
     * the target. A copy failure is logged and gives null.
     */
    private DisDgoodsScopelistBrecord makeDgoodsScopelistBrecord(DisDgoodsScopelistBrecordDomain disDgoodsScopelistBrecordDomain, DisDgoodsScopelistBrecord disDgoodsScopelistBrecord) {
        if (null == disDgoodsScopelistBrecordDomain) {
            return null;
        }
        if(null == disDgoodsScopelistBrecord){
            disDgoodsScopelistBrecord = new DisDgoodsScopelistBrecord();
        }
        try{
	        BeanUtils.copyAllPropertys(disDgoodsScopelistBrecord, disDgoodsScopelistBrecordDomain);	      
        }catch(Exception e){
            logger.error(SYS_CODE+".makeDgoodsScopelistBrecord", e);
            return null;
        }
        return disDgoodsScopelistBrecord;
    }
    
    private DisDgoodsScopelistBrecordReDomain makeDisDgoodsScopelistBrecordReDomain(DisDgoodsScopelistBrecord disDgoodsScopelistBrecord) {
        if (null == disDgoodsScopelistBrecord) {
            return null;
        }
        DisDgoodsScopelistBrecordReDomain disDgoodsScopelistBrecordReDomain = new DisDgoodsScopelistBrecordReDomain();
        try{
	        BeanUtils.copyAllPropertys(disDgoodsScopelistBrecordReDomain, disDgoodsScopelistBrecord);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeDisDgoodsScopelistBrecordReDomain", e);
            return null;
        }
        return disDgoodsScopelistBrecordReDomain;
    }

    /**
     * Passes the caller's map unchanged to the mapper; any exception is logged and turned into a
     * null list.
     */
    private List<DisDgoodsScopelistBrecord> queryDgoodsScopelistBrecordModelPage(Map<String, Object> map){
        try {
           return disDgoodsScopelistBrecordMapper.query(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".queryDgoodsScopelistBrecordModel", e);
            return null;
        }
    }
    
    /**
     * Uses the same filter map as the page query; a failure is logged and reported as 0 records.
     */
    private int countDgoodsScopelistBrecord(Map<String, Object> map) {
        int count = 0;
        try{
            count = disDgoodsScopelistBrecordMapper.count(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".countDgoodsScopelistBrecord", e);
        }
        return count;
    }

    /**
     * Shared by the single and batch saves: check, convert, then fill defaults. A check failure
     * throws with the check message attached, using the single-save error code even when called
     * from the batch path.
     */
    private DisDgoodsScopelistBrecord createDisDgoodsScopelistBrecord(DisDgoodsScopelistBrecordDomain disDgoodsScopelistBrecordDomain) {
        String checkMsg = checkDgoodsScopelistBrecord(disDgoodsScopelistBrecordDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".saveDgoodsScopelistBrecord.checkDgoodsScopelistBrecord", checkMsg);
        }
        DisDgoodsScopelistBrecord disDgoodsScopelistBrecord = makeDgoodsScopelistBrecord(disDgoodsScopelistBrecordDomain, null);
        setDgoodsScopelistBrecordDefault(disDgoodsScopelistBrecord);
        return disDgoodsScopelistBrecord;
    }


    @Override
    public String saveDgoodsScopelistBrecord(DisDgoodsScopelistBrecordDomain disDgoodsScopelistBrecordDomain) throws ApiException {
        // The returned code is either the one the caller supplied or the one generated in
        // setDgoodsScopelistBrecordDefault.
        DisDgoodsScopelistBrecord disDgoodsScopelistBrecord = createDisDgoodsScopelistBrecord(disDgoodsScopelistBrecordDomain);
    	this.saveDgoodsScopelistBrecordModel(disDgoodsScopelistBrecord);
        return disDgoodsScopelistBrecord.getDgsBrecordCode();
    }
    
    /**
     * Every domain is checked and converted before the single batch insert, so one invalid item
     * throws before anything is written. A null or empty list returns null. Only the code of the
     * last item is returned; earlier generated codes are not reported.
     */
    @Override
    public String saveDgoodsScopelistBrecordBatch(List<DisDgoodsScopelistBrecordDomain> disDgoodsScopelistBrecordDomainList) throws ApiException {
        if(null == disDgoodsScopelistBrecordDomainList || disDgoodsScopelistBrecordDomainList.isEmpty()){
            return null;
        }
        List<DisDgoodsScopelistBrecord> disDgoodsScopelistBrecordList = new ArrayList<DisDgoodsScopelistBrecord>();
        String code="";
        for(DisDgoodsScopelistBrecordDomain disDgoodsScopelistBrecordDomain:disDgoodsScopelistBrecordDomainList){
            DisDgoodsScopelistBrecord disDgoodsScopelistBrecord = createDisDgoodsScopelistBrecord(disDgoodsScopelistBrecordDomain);
            code = disDgoodsScopelistBrecord.getDgsBrecordCode();
            disDgoodsScopelistBrecordList.add(disDgoodsScopelistBrecord);
        }
        this.saveDgoodsScopelistBrecordBatchModel(disDgoodsScopelistBrecordList);
        return code;
    }

    /**
     * A null id returns here; a null dataState is dropped silently one level down, and zero
     * matching rows throws.
     */
    @Override
    public void updateDgoodsScopelistBrecordState(Integer dgsBrecordId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if(null == dgsBrecordId){
            return;
        }
        updateStateDgoodsScopelistBrecordModel(dgsBrecordId, dataState, oldDataState, paramMap);
    }
    
    /**
     * Both the tenant code and the record code must be non-blank or nothing happens; the inner
     * method adds the null-state check.
     */
    @Override
    public void updateDgoodsScopelistBrecordStateByCode(String tenantCode, String dgsBrecordCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if(StringUtils.isBlank(dgsBrecordCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateDgoodsScopelistBrecordModelByCode(tenantCode, dgsBrecordCode, dataState, oldDataState, paramMap);
    }
    
    /**
     * Needs a non-blank channel and tenant code; batchCode may be null and is passed on as is.
     */
    @Override
    public void updateDgoodsScopelistBrecordStateByChannelCode(String batchCode, String tenantCode, String channelCode, Integer dgsBrecordState, Integer oldDgsBrecordState, Map<String, Object> paramMap) throws ApiException {
		if(StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        updateStateDgoodsScopelistBrecordModelByChannelCode(batchCode, tenantCode, channelCode, dgsBrecordState, oldDgsBrecordState, paramMap);
    }

    /**
     * Changes an existing row: check the domain, load the stored row by id, copy the domain over
     * it, refresh gmtModified, then update exactly one row.
     */
    @Override
    public void updateDgoodsScopelistBrecord(DisDgoodsScopelistBrecordDomain disDgoodsScopelistBrecordDomain) throws ApiException {
        String checkMsg = checkDgoodsScopelistBrecord(disDgoodsScopelistBrecordDomain);
        if(StringUtils.isNotBlank(checkMsg)){
            throw new ApiException(SYS_CODE+".updateDgoodsScopelistBrecord.checkDgoodsScopelistBrecord", checkMsg);
        }
        // A domain without an id makes this lookup return null, which takes the "not found" branch
        // below.
        DisDgoodsScopelistBrecord oldDisDgoodsScopelistBrecord = getDgoodsScopelistBrecordModelById(disDgoodsScopelistBrecordDomain.getDgsBrecordId());
        if(null == oldDisDgoodsScopelistBrecord){
            throw new ApiException(SYS_CODE+".updateDgoodsScopelistBrecord.null", "数据为空");
        }
        DisDgoodsScopelistBrecord disDgoodsScopelistBrecord = makeDgoodsScopelistBrecord(disDgoodsScopelistBrecordDomain, oldDisDgoodsScopelistBrecord);
        setDgoodsScopelistBrecordUpdataDefault(disDgoodsScopelistBrecord);
        updateDgoodsScopelistBrecordModel(disDgoodsScopelistBrecord);
    }    

    @Override
    public DisDgoodsScopelistBrecord getDgoodsScopelistBrecord(Integer dgsBrecordId) {
        if(null == dgsBrecordId){
            return null;
        }
        return getDgoodsScopelistBrecordModelById(dgsBrecordId);
    }

    /**
     * A null id is ignored; an id that matches no row throws ".num" from the wrapper.
     */
    @Override
    public void deleteDgoodsScopelistBrecord(Integer dgsBrecordId) throws ApiException {
    	if(null == dgsBrecordId){
            return;
        }
        deleteDgoodsScopelistBrecordModel(dgsBrecordId);
    }

    /**
     * List and count are two separate mapper calls on the same map, so a failed list query gives a
     * null list next to a possibly non-zero count. Only the record count is set on PageTools here.
     */
    @Override
    public QueryResult<DisDgoodsScopelistBrecord> queryDgoodsScopelistBrecordPage(Map<String, Object> map) {
        List<DisDgoodsScopelistBrecord> list = queryDgoodsScopelistBrecordModelPage(map);
        QueryResult<DisDgoodsScopelistBrecord> result = new QueryResult<DisDgoodsScopelistBrecord>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDgoodsScopelistBrecord(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Returns null for a blank tenant or code, for no match, and for a mapper error alike.
     */
    @Override
    public DisDgoodsScopelistBrecord getDgoodsScopelistBrecordByCode(String tenantCode, String dgsBrecordCode) throws ApiException {
        if(StringUtils.isBlank(dgsBrecordCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
	    paramMap.put("tenantCode", tenantCode);
	    paramMap.put("dgsBrecordCode", dgsBrecordCode);
        return getDgoodsScopelistBrecordModelByCode(paramMap);
    }
    
    /**
     * Blank inputs are ignored. Otherwise exactly one row for this tenant and code must be
     * deleted, or ApiException is thrown.
     */
    @Override
    public void deleteDgoodsScopelistBrecordByCode(String tenantCode,String dgsBrecordCode) throws ApiException {
		if(StringUtils.isBlank(dgsBrecordCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
    	Map<String, Object> paramMap = new HashMap<String, Object>();
	    	paramMap.put("tenantCode", tenantCode);
	        paramMap.put("dgsBrecordCode", dgsBrecordCode);
        delDgoodsScopelistBrecordModelByCode(paramMap);
    }

	
}
