/*
 * Stores, reads, updates and deletes source select-item records through a mapper, copying all
 * properties between domain objects and the stored model. Every insert and full update first
 * passes a check that requires a tenant code; inserts then get default values: data state 0,
 * create and modified times from the database, and an id taken from requestid or generated.
 * Records are found either by id or by the pair tenantCode and requestid. Update and delete need
 * exactly one affected row and state changes at least one, otherwise an ApiException is thrown.
 * Single lookups log failures and return null, while the page query throws.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksSourceSelectitemMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceSelectitemDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceSelectitemReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceSelectitem;
import com.talvibex.laser.service.ext.skshu.service.SksSourceSelectitemService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksSourceSelectitemServiceImpl extends BaseServiceImpl implements SksSourceSelectitemService{
	/**
	 * Prefix of every log entry and error code; the suffix tells the failure: ".ex" wraps a mapper
	 * exception, ".num" a wrong row count, ".null" no affected or found row.
	 */
	private static final String SYS_CODE = "SKS.SksSourceSelectitemServiceImpl";

    /**
     * Set through the setter below before any service call; every data access goes through it.
     */
    private SksSourceSelectitemMapper sksSourceSelectitemMapper;

    public void setSksSourceSelectitemMapper(SksSourceSelectitemMapper sksSourceSelectitemMapper) {
        this.sksSourceSelectitemMapper = sksSourceSelectitemMapper;
    }
    /**
     * Times come from the database clock, not the JVM. On failure it logs and returns null, so the
     * timestamps set from it are then left null.
     */
    private Date getSysDate() {
        try {
            return this.sksSourceSelectitemMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means valid; otherwise the messages are joined with ";". Callers treat any
     * non-blank result as a failure and pass it on as the error detail.
     */
    private String checksourceSelectitem(SksSourceSelectitemDomain sksSourceSelectitemDomain) {
        if (null == sksSourceSelectitemDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksSourceSelectitemDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    private void setsourceSelectitemDefault(SksSourceSelectitem sksSourceSelectitem) {
        if (null == sksSourceSelectitem) {
            return;
        }
        if (null == sksSourceSelectitem.getDataState()) {
            sksSourceSelectitem.setDataState(0);
        }
        // One date is read once and used for both fields, so a new row has equal create and
        // modified times unless gmtCreate was already given.
        Date date = getSysDate();
        if (null == sksSourceSelectitem.getGmtCreate()) {
            sksSourceSelectitem.setGmtCreate(date);
        }
        sksSourceSelectitem.setGmtModified(date);

        // The id is always replaced by requestid, so an id set on the domain is dropped on insert.
        // For example, requestid "R1" gives id "R1". Only a blank requestid leads to a generated
        // number scoped by the tenant code.
        sksSourceSelectitem.setId(sksSourceSelectitem.getRequestid());
        if(StringUtils.isBlank(sksSourceSelectitem.getId())){
        	sksSourceSelectitem.setId(this.getNo(null, "SksSourceSelectitem", "sksSourceSelectitem", sksSourceSelectitem.getTenantCode()));
        }

    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the query fails.
     */
    private int getsourceSelectitemMaxCode() {
        int code = 0;
        try {
            return this.sksSourceSelectitemMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsourceSelectitemMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified changes on update; gmtCreate and dataState stay as loaded from the existing
     * row.
     */
    private void setsourceSelectitemUpdataDefault(SksSourceSelectitem sksSourceSelectitem) {
        if (null == sksSourceSelectitem) {
            return;
        }
        sksSourceSelectitem.setGmtModified(this.getSysDate());
    }

    /**
     * Any mapper error is rethrown as ApiException with the cause kept, so the caller sees the
     * insert failure.
     */
    private void savesourceSelectitemModel(SksSourceSelectitem sksSourceSelectitem) throws ApiException {
        if (null == sksSourceSelectitem) {
            return;
        }
        try {
        	sksSourceSelectitemMapper.insert(sksSourceSelectitem);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesourceSelectitemModel.ex", e);
        }
    }

    /**
     * The whole list is inserted by one mapper call; a null or empty list does nothing.
     */
    private void savesourceSelectitemBatchModel(List<SksSourceSelectitem> sksSourceSelectitemList) throws ApiException {
        if (null == sksSourceSelectitemList || sksSourceSelectitemList.isEmpty()) {
            return;
        }
        try {
        	sksSourceSelectitemMapper.insertBatch(sksSourceSelectitemList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesourceSelectitemBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when no row exists and when the query fails, so callers cannot tell the
     * two apart.
     */
    private SksSourceSelectitem getsourceSelectitemModelById(String id) {
        if (null == id) {
            return null;
        }
        try {
            return sksSourceSelectitemMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsourceSelectitemModelById", e);
            return null;
        }
    }

    /**
     * Same null result for a missing row or a failed query; an empty map skips the query.
     */
    private SksSourceSelectitem getsourceSelectitemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sksSourceSelectitemMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsourceSelectitemModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed: zero rows, or two rows sharing one tenantCode and
     * requestid, raise the ".num" error.
     */
    private void delsourceSelectitemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num=sksSourceSelectitemMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delsourceSelectitemModelByCode.ex", e);
        }
        if(1!=num){
        	throw new ApiException(SYS_CODE + ".delsourceSelectitemModelByCode.num");
        }
       
    }

    /**
     * A blank id is a no-op; otherwise exactly one row must be deleted, or ".num" is thrown.
     */
    private void deletesourceSelectitemModel(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            return;
        }
        int num=0;
        try {
            num=sksSourceSelectitemMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletesourceSelectitemModel.ex", e);
        }
        if(1!=num){
        	throw new ApiException(SYS_CODE + ".deletesourceSelectitemModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one updated row.
     */
    private void updatesourceSelectitemModel(SksSourceSelectitem sksSourceSelectitem) throws ApiException {
        if (null == sksSourceSelectitem) {
            return;
        }
        int num=0;
        try {
            num=sksSourceSelectitemMapper.updateByPrimaryKey(sksSourceSelectitem);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesourceSelectitemModel.ex", e);
        }
        if(1!=num){
        	throw new ApiException(SYS_CODE + ".updatesourceSelectitemModel.num");
        }
    }

    /**
     * The map carries the id, the new state and the expected old state. Entries of expmap are
     * added afterwards, so a key such as "dataState" in expmap replaces the value set here. Zero
     * updated rows raise ".null".
     */
    private void updateStatesourceSelectitemModel(String id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        int rows = 0;
        Map<String, Object> map= new HashMap<String, Object>();
        map.put("id", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        try {
            rows=sksSourceSelectitemMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesourceSelectitemModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesourceSelectitemModel.null");
        }
    }

    /**
     * The tenant code is not checked here; the public caller rejects a blank one before this runs.
     */
    private void updateStatesourceSelectitemModelByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(requestid) || null == dataState) {
            return;
        }
        Map<String, Object> map= new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int rows = 0;
        try {
            rows=sksSourceSelectitemMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesourceSelectitemModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesourceSelectitemModelByCode.null");
        }
    }

    /**
     * When an existing row is passed in, the domain's properties are copied onto it, so the loaded
     * row is the base of an update. A copy failure is logged and null is returned.
     */
    private SksSourceSelectitem makesourceSelectitem(SksSourceSelectitemDomain sksSourceSelectitemDomain, SksSourceSelectitem sksSourceSelectitem) {
        if (null == sksSourceSelectitemDomain) {
            return null;
        }
        if (null == sksSourceSelectitem) {
            sksSourceSelectitem = new SksSourceSelectitem();
        }
        try {
        	 BeanUtils.copyAllPropertys(sksSourceSelectitem, sksSourceSelectitemDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makesourceSelectitem", e);
            return null;
        }
        return sksSourceSelectitem;
    }

    /**
     * Converts a stored row to the return domain type; null in or a copy failure gives null.
     */
    private SksSourceSelectitemReDomain makeSksSourceSelectitemReDomain(SksSourceSelectitem sksSourceSelectitem) {
        if (null == sksSourceSelectitem) {
            return null;
        }
        SksSourceSelectitemReDomain sksSourceSelectitemReDomain = new SksSourceSelectitemReDomain();
        try {
        	 BeanUtils.copyAllPropertys(sksSourceSelectitemReDomain, sksSourceSelectitem);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSksSourceSelectitemReDomain", e);
            return null;
        }
        return sksSourceSelectitemReDomain;
    }

    /**
     * A query error is thrown as an ApiException rather than returned as an empty result.
     */
    private List<SksSourceSelectitem> querysourceSelectitemModelPage(Map<String, Object> parammap) {
        try {
            return sksSourceSelectitemMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querysourceSelectitemModel", e);
            throw new ApiException(SYS_CODE + ".querysourceSelectitemModel.ex", e);
        }
    }

    /**
     * A failed count is logged and gives 0, unlike the list query, which throws.
     */
    private int countsourceSelectitem(Map<String, Object> map) {
    	int count=0;
        try {
        	count=sksSourceSelectitemMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countsourceSelectitem", e);
        }
        return count;
    }

	/**
	 * Check, convert, then fill defaults. A failed check throws with the joined messages; the
	 * error code names savesourceSelectitem for both single and batch inserts.
	 */
	private SksSourceSelectitem createSksSourceSelectitem(SksSourceSelectitemDomain sksSourceSelectitemDomain) {
		String checkResult=checksourceSelectitem(sksSourceSelectitemDomain);
    	if(StringUtils.isNotBlank(checkResult)){
    		throw new ApiException(SYS_CODE+".savesourceSelectitem.checksourceSelectitem", checkResult);
    	}
    	SksSourceSelectitem sksSourceSelectitem=makesourceSelectitem(sksSourceSelectitemDomain, null);
    	setsourceSelectitemDefault(sksSourceSelectitem);
		return sksSourceSelectitem;
	}
	

    @Override
    public String savesourceSelectitem(SksSourceSelectitemDomain sksSourceSelectitemDomain) throws ApiException {
    	SksSourceSelectitem sksSourceSelectitem=createSksSourceSelectitem(sksSourceSelectitemDomain);
    	savesourceSelectitemModel(sksSourceSelectitem);
        // Returns the stored id, which equals requestid unless requestid was blank and an id was generated.
        return sksSourceSelectitem.getId();
    }
    
    @Override
    public String savesourceSelectitemBatch(List<SksSourceSelectitemDomain> sksSourceSelectitemDomainList) throws ApiException {
    	// A null or empty list returns null without touching the database.
    	if(null==sksSourceSelectitemDomainList || sksSourceSelectitemDomainList.isEmpty()){
    		return null;
    	}
    	List<SksSourceSelectitem> sksSourceSelectitemList=new ArrayList<>();
    	String code="";
    	// Every item is checked and converted before anything is inserted, so one invalid item
    	// throws and nothing from the list is stored.
    	for(SksSourceSelectitemDomain sksSourceSelectitemDomain : sksSourceSelectitemDomainList){
    		SksSourceSelectitem sksSourceSelectitem=createSksSourceSelectitem(sksSourceSelectitemDomain);
    		// Only the last item's requestid is kept and returned. It is not the generated id when
    		// that requestid was blank.
    		code=sksSourceSelectitem.getRequestid();
    		sksSourceSelectitemList.add(sksSourceSelectitem);
    	}
    	savesourceSelectitemBatchModel(sksSourceSelectitemList);
        return code;
    }

    @Override
    public void updatesourceSelectitemState(String id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
    	// A blank id is ignored silently, and a null dataState is also a no-op in the helper.
    	if(StringUtils.isBlank(id)){
    		return ;
    	}
    	updateStatesourceSelectitemModel(id, dataState, oldDataState, map);
    }

    @Override
    public void updatesourceSelectitemStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
    	// Both tenantCode and requestid must be non-blank; otherwise nothing happens and no error
    	// is raised.
    	if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
    		return ;
    	}
    	updateStatesourceSelectitemModelByCode(tenantCode, requestid, dataState, oldDataState, map);
    }

    @Override
    public void updatesourceSelectitem(SksSourceSelectitemDomain sksSourceSelectitemDomain) throws ApiException {
    	String checkResult=checksourceSelectitem(sksSourceSelectitemDomain);
    	if(StringUtils.isNotBlank(checkResult)){
    		throw new ApiException(SYS_CODE+".updatesourceSelectitem.checksourceSelectitem", checkResult);
    	}
    	// The domain must carry the id of an existing row. A null id skips the lookup, so it ends
    	// in the not-found error below.
    	SksSourceSelectitem oldSksSourceSelectitem=getsourceSelectitemModelById(sksSourceSelectitemDomain.getId());
    	if(null==oldSksSourceSelectitem){
    		throw new ApiException(SYS_CODE+".updatesourceSelectitem.null", "数据为空");
    	}
    	SksSourceSelectitem sksSourceSelectitem=makesourceSelectitem(sksSourceSelectitemDomain, oldSksSourceSelectitem);
    	
    	// Must run after the merge, so the fresh modified time is not overwritten by the value
    	// copied from the domain.
    	setsourceSelectitemUpdataDefault(sksSourceSelectitem);
    	updatesourceSelectitemModel(sksSourceSelectitem);
    }

    @Override
    public SksSourceSelectitem getsourceSelectitem(String id) {
    	// A blank id returns null without a query.
    	if(StringUtils.isBlank(id)){
    		return null;
    	}
        return getsourceSelectitemModelById(id);
    }

    @Override
    public void deletesourceSelectitem(String id) throws ApiException {
    	// A blank id is a silent no-op; a missing row is reported by the helper through ".num".
    	if(StringUtils.isBlank(id)){
    		return ;
    	}
    	deletesourceSelectitemModel(id);
    }

    @Override
    public QueryResult<SksSourceSelectitem> querysourceSelectitemPage(Map<String, Object> map) {
        // List and count are two separate mapper calls with the same map, so the record count
        // covers the whole filter rather than the page returned.
        List<SksSourceSelectitem> list=querysourceSelectitemModelPage(map);
        QueryResult<SksSourceSelectitem> queryResult=new QueryResult<>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countsourceSelectitem(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    @Override
    public SksSourceSelectitem getsourceSelectitemByCode(String tenantCode, String requestid) throws ApiException {
    	// Lookup by the tenantCode and requestid pair; a blank value in either returns null
    	// without a query.
    	if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
    		return null;
    	}
    	Map<String, Object> map= new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        return getsourceSelectitemModelByCode(map);
    }

    @Override
    public void deletesourceSelectitemByCode(String tenantCode, String requestid) throws ApiException {
    	// Both parts of the key must be non-blank; the helper then needs exactly one deleted row.
    	if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
    		return ;
    	}
    	Map<String, Object> map= new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
    	delsourceSelectitemModelByCode(map);
    }

	// inserts when no record with this requestid exists, otherwise updates the existing one
	protected void saveOrUpdateSelectitemOne(SksSourceSelectitemDomain sksSourceSelectitem) {
		// The mapper is called directly here, so a lookup error is thrown to the caller instead of
		// being logged and turned into null.
		Map<String, Object> cmap = new HashMap<String, Object>();
		cmap.put("tenantCode",sksSourceSelectitem.getTenantCode());
		cmap.put("requestid",sksSourceSelectitem.getRequestid());
		// The lookup is by tenantCode and requestid, so only a row of the same tenant is treated
		// as the existing record and updated.
		SksSourceSelectitem selectitem=sksSourceSelectitemMapper.getByCode(cmap);
		if (selectitem == null) {
			this.savesourceSelectitem(sksSourceSelectitem);
		}else{
			// The found row's id is copied into the domain so that updatesourceSelectitem loads
			// and merges that same row.
			sksSourceSelectitem.setId(selectitem.getId());
			this.updatesourceSelectitem(sksSourceSelectitem);
		}
	}

	/**
	 * Applies the same tenant-code rule as the private check, with a different message format. A
	 * non-blank result means the domain is invalid.
	 */
	protected String checkMap(SksSourceSelectitemDomain sksSourceSelectitemDomain) {
		if (null==sksSourceSelectitemDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(sksSourceSelectitemDomain.getTenantCode())) {
            msg += "tenantCode为空! ";
        }
        return msg;	}
}
