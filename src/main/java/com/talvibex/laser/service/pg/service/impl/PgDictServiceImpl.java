/*
 * Implements create, read, update, state-change, delete and paged query for dictionary records
 * (PgDict) by delegating each database step to PgDictMapper. Public methods turn incoming
 * PgDictDomain objects into PgDict models by checking them, copying their properties and filling
 * defaults, then call private wrappers around single mapper calls. Write wrappers turn mapper
 * exceptions and unexpected row counts into ApiException, while read wrappers log and return null
 * or zero. The mapper must be injected through setPgDictMapper before any method is called, since
 * every wrapper uses it directly.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.PgDictMapper;
import com.talvibex.laser.service.pg.domain.PgDictDomain;
import com.talvibex.laser.service.pg.domain.PgDictReDomain;
import com.talvibex.laser.service.pg.model.PgDict;
import com.talvibex.laser.service.pg.service.PgDictService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PgDictServiceImpl extends BaseServiceImpl implements PgDictService {
	/**
	 * Prefix for every log entry and ApiException code raised here; each use appends the method
	 * name and a suffix such as ".ex" or ".num".
	 */
	private static final String SYS_CODE = "pg.PICK.PgDictServiceImpl";
    private PgDictMapper pgDictMapper;
    public void setPgDictMapper(PgDictMapper pgDictMapper) {
        this.pgDictMapper = pgDictMapper;
    }

    /**
     * Database time used for the gmtCreate and gmtModified stamps; when the query fails it returns
     * null, and that null is then written into the stamps.
     */
    private Date getSysDate(){
        try{
            return pgDictMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

	/**
	 * Returns an empty string when valid, so callers treat any non-blank result as failure; tenant
	 * code is the only field required.
	 */
	private String checkDict(PgDictDomain pgDictDomain) {
        if (null == pgDictDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pgDictDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Called only for new records, so the rules here apply on insert and not on update.
     */
    private void setDictDefault(PgDict pgDict){
        if(null == pgDict){
            return ;
        }
        // A record with no state is stored with state 0.
        if(null == pgDict.getDataState()){
            pgDict.setDataState(0);
        }
        // The same time is used for both stamps, so a new record has equal created and modified
        // times unless the caller supplied gmtCreate.
        Date sysDate = getSysDate();
        if(null == pgDict.getGmtCreate()){
            pgDict.setGmtCreate(sysDate);
        }
        // gmtModified is always overwritten, even when the caller set one.
        pgDict.setGmtModified(sysDate);
        // A blank code is replaced by one from the inherited getNo, keyed by the tenant code; a
        // caller-supplied code is kept.
        if(StringUtils.isBlank(pgDict.getDictCode())){
            pgDict.setDictCode(getNo(null, "PgDict", "pgDict", pgDict.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper call fails, so 0 cannot be told apart from a failed lookup.
     */
    private int getDictMaxCode(){
        int code = 0;
        try{
            return pgDictMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getDictMaxCode", e);
        }
        return code;
    }

    private void setDictUpdataDefault(PgDict pgDict){
        if(null == pgDict){
            return ;
        }
        pgDict.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper exception becomes an ApiException with the
     * ".ex" suffix.
     */
    private void saveDictModel(PgDict pgDict) throws ApiException {
        if (null == pgDict) {
            return;
        }
        try{
            pgDictMapper.insert(pgDict);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveDictModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list does nothing.
     */
    private void saveDictBatchModel(List<PgDict> pgDictList) throws ApiException {
        if (null == pgDictList || pgDictList.isEmpty()) {
            return;
        }
        try{
            pgDictMapper.insertBatch(pgDictList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveDictBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, for no match, and for a failed query alike.
     */
    private PgDict getDictModelById(Integer dictId) {
        if (null == dictId) {
            return null;
        }
        try{
            return pgDictMapper.selectByPrimaryKey(dictId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getDictModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and dictCode, as built by getDictByCode.
     */
    private PgDict getDictModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return pgDictMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getDictModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed: a code that matches nothing, or matches several rows,
     * throws the ".num" error.
     */
    private void delDictModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num = 0;
        try{
            num = pgDictMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delDictModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".delDictModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, here keyed by primary key.
     */
    private void deleteDictModel(Integer dictId) throws ApiException {
        if (null == dictId) {
            return;
        }
        int num = 0;
        try{
            num = pgDictMapper.deleteByPrimaryKey(dictId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteDictModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteDictModel.num");
        }
    }

    /**
     * Writes the full model by primary key and throws unless exactly one row changed.
     */
    private void updateDictModel(PgDict pgDict) throws ApiException {
        if (null == pgDict) {
            return;
        }
        int num = 0;
        try{
            num = pgDictMapper.updateByPrimaryKey(pgDict);
        }catch(Exception e){
           throw new ApiException(SYS_CODE+".updateDictModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateDictModel.num");
        }
    }

    /**
     * oldDataState goes to the mapper beside the new state, and the update must touch at least one
     * row, otherwise it throws ".null".
     */
    private void updateStateDictModel(Integer dictId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == dictId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("dictId", dictId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are added after the fixed keys, so an entry in expmap named dictId,
        // dataState or oldDataState replaces the value set above.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try{
            num = pgDictMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateDictModel.ex", e);
        }
        // Unlike the delete and full update, more than one affected row is accepted here.
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateDictModel.null");
        }
    }

    /**
     * Blank tenant code is not checked here; updateDictStateByCode rejects it before calling.
     */
    private void updateStateDictModelByCode(String tenantCode, String dictCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(dictCode) || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dictCode", dictCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try{
            num = pgDictMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateDictModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateDictModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto pgDict, or onto a new PgDict when none is given;
     * updateDict passes the stored record so the copy lands on it.
     */
    private PgDict makeDict(PgDictDomain pgDictDomain, PgDict pgDict) {
        if (null == pgDictDomain) {
            return null;
        }
        if(null == pgDict){
            pgDict = new PgDict();
        }
        try{
            // A copy failure is logged and turned into a null return rather than an exception.
            BeanUtils.copyAllPropertys(pgDict, pgDictDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeDict", e);
            return null;
        }
        return pgDict;
    }
    
    /**
     * Builds a PgDictReDomain from a stored model; a copy failure gives null.
     */
    private PgDictReDomain makePgDictReDomain(PgDict pgDict) {
        if (null == pgDict) {
            return null;
        }
        PgDictReDomain pgDictReDomain = new PgDictReDomain();
        try{
            BeanUtils.copyAllPropertys(pgDictReDomain, pgDict);
        }catch(Exception e){
            logger.error(SYS_CODE+".makePgDictReDomain", e);
            return null;
        }
        return pgDictReDomain;
    }

    /**
     * A failed query returns null, which queryDictPage passes on as the result list.
     */
    private List<PgDict> queryDictModelPage(Map<String, Object> parammap) {
        try{
            return pgDictMapper.query(parammap);
        }catch(Exception e){
            logger.error(SYS_CODE+".queryDictModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countDict(Map<String, Object> parammap) {
        int count = 0;
        try{
            count = pgDictMapper.count(parammap);
        }catch(Exception e){
            logger.error(SYS_CODE+".countDict", e);
        }
        return count;
    }
    
    /**
     * Validation runs first and throws, so no model is built for invalid input.
     */
    private PgDict createPgDict(PgDictDomain pgDictDomain){
    	String checkStr = this.checkDict(pgDictDomain);
    	if(StringUtils.isNotBlank(checkStr)){
    		throw new ApiException(SYS_CODE + ".saveDict.checkDict", checkStr);
    	}
    	PgDict pgDict = this.makeDict(pgDictDomain, null);
    	this.setDictDefault(pgDict);
    	return pgDict;
    }

	@Override
	public String saveDict(PgDictDomain pgDictDomain) throws ApiException {
		// The returned code is the one set by setDictDefault when the caller left it blank.
		PgDict pgDict = this.createPgDict(pgDictDomain);
		this.saveDictModel(pgDict);
		return pgDict.getDictCode();
	}

	@Override
	public String saveDictBatch(List<PgDictDomain> pgDictDomainList)
			throws ApiException {
		// Null or empty input returns null, and nothing is inserted.
		if(null == pgDictDomainList || pgDictDomainList.isEmpty()){
			return null;
		}
		List<PgDict> pgDictList = new ArrayList<PgDict>();
		String dictCode = "";
		// Every item is checked and defaulted before any insert, so one invalid item throws and
		// none are saved.
		for (PgDictDomain pgDictDomain : pgDictDomainList) {
			PgDict pgDict = this.createPgDict(pgDictDomain);
			dictCode = pgDict.getDictCode();
			pgDictList.add(pgDict);
		}
		// Only the code of the last item is returned, for example the third code when three items
		// are saved.
		this.saveDictBatchModel(pgDictList);
		return dictCode;
	}

	@Override
	public void updateDictState(Integer dictId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        // dataState is checked further down; a null state also makes the call a no-op.
        if(null == dictId){
            return ;
        }
        this.updateStateDictModel(dictId, dataState,oldDataState, paramMap);
    }

	@Override
	public void updateDictStateByCode(String tenantCode, String dictCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        // Both keys must be present; blank input returns silently rather than throwing.
        if(StringUtils.isBlank(dictCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        this.updateStateDictModelByCode(tenantCode, dictCode, dataState,oldDataState, paramMap);
    }

	@Override
	public void updateDict(PgDictDomain pgDictDomain) throws ApiException {
		// Validates the incoming data only; the stored record is loaded by the domain's dictId
		// afterwards.
		String checkStr = this.checkDict(pgDictDomain);
    	if(StringUtils.isNotBlank(checkStr)){
    		throw new ApiException(SYS_CODE + ".updateDict.checkDict", checkStr);
    	}
    	// A null id, a missing row and a failed lookup all lead to the same ".updateDict.null"
    	// error.
    	PgDict oldPgDict = this.getDictModelById(pgDictDomain.getDictId());
    	if(null == oldPgDict){
    		throw new ApiException(SYS_CODE + ".updateDict.null", "数据为空");
    	}
    	// Incoming values are laid over the stored record, then only gmtModified is refreshed
    	// before the full update.
    	PgDict pgDict = this.makeDict(pgDictDomain, oldPgDict);
    	this.setDictUpdataDefault(pgDict);
    	this.updateDictModel(pgDict);
	}

	@Override
	public PgDict getDict(Integer dictId) {
		if(null == dictId){
			return null;
		}
		return this.getDictModelById(dictId);
	}

	@Override
	public void deleteDict(Integer dictId) throws ApiException {
		if(null == dictId){
			return ;
		}
		this.deleteDictModel(dictId);
	}

	@Override
	public QueryResult<PgDict> queryDictPage(Map<String, Object> map) {
		// The list and the count are two separate mapper calls with the same map, and either can
		// fail on its own, giving a null list or a count of 0.
		List<PgDict> list = this.queryDictModelPage(map);
		QueryResult<PgDict> queryResult = new QueryResult<PgDict>();
		PageTools pageTools = new PageTools();
		// Only the record count is set on the page tools; the page position comes from whatever
		// the map carries.
		pageTools.setRecordCount(this.countDict(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(list);
		return queryResult;
	}

	@Override
	public PgDict getDictByCode(String tenantCode, String dictCode)
			throws ApiException {
		if(StringUtils.isBlank(dictCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		// Both keys are required, so a code is looked up only within its tenant.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dictCode", dictCode);
		return this.getDictModelByCode(map);
	}

	@Override
	public void deleteDictByCode(String tenantCode, String dictCode)
			throws ApiException {
		// Blank keys return without error; a code that matches nothing throws from
		// delDictModelByCode.
		if(StringUtils.isBlank(dictCode) || StringUtils.isBlank(tenantCode)){
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dictCode", dictCode);
		this.delDictModelByCode(map);
	}

}
