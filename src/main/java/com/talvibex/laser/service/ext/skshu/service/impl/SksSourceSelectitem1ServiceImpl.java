/*
 * Stores, reads, updates and deletes SksSourceSelectitem1 records through an injected mapper,
 * addressing rows either by primary key id or by the pair tenantCode plus requestid. Public
 * methods check their input, copy a domain object onto a model with BeanUtils, fill defaults such
 * as data state, timestamps and id, and hand the model to private helpers that wrap single mapper
 * calls. Read helpers log failures and return null or 0, while write helpers wrap failures in
 * ApiException and check the affected-row count. The mapper has to be set through its setter
 * before any data method is called.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksSourceSelectitem1Mapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceSelectitem1Domain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceSelectitem1ReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceSelectitem1;
import com.talvibex.laser.service.ext.skshu.service.SksSourceSelectitem1Service;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksSourceSelectitem1ServiceImpl extends BaseServiceImpl implements SksSourceSelectitem1Service {

	/**
	 * Prefix for every ApiException code and log message raised here, with the method name and a
	 * suffix such as .ex, .num or .null appended.
	 */
	private static final String SYS_CODE = "SKS.SksSourceSelectitem1ServiceImpl";

    /**
     * Shared by every helper below and only assigned through the setter.
     */
    private SksSourceSelectitem1Mapper sksSourceSelectitem1Mapper;
    public void setSksSourceSelectitem1Mapper(SksSourceSelectitem1Mapper sksSourceSelectitem1Mapper) {
        this.sksSourceSelectitem1Mapper = sksSourceSelectitem1Mapper;
    }
    
    /**
     * Takes the current time from the database through the mapper, not from the JVM clock; if that
     * call fails the error is logged and null is returned, so timestamps filled from it can end up
     * null.
     */
    private Date getSysDate() {
    	try{
    		return sksSourceSelectitem1Mapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
    /**
     * Returns an empty string when the domain is valid and a non-blank message otherwise; callers
     * treat any non-blank result as a rejection. Only tenantCode is required here, unlike checkMap
     * which also requires requestid.
     */
    private String checksourceSelectitem1(SksSourceSelectitem1Domain sksSourceSelectitem1Domain) {
        if (null == sksSourceSelectitem1Domain) {
            return "参数为空";
        }
        // Messages are appended rather than returned early, so further checks added below would
        // report together.
        String msg = "";
        if(StringUtils.isBlank(sksSourceSelectitem1Domain.getTenantCode())){
            msg += "TenantCode为空;";
        }     
        return msg;
    }

    private void setsourceSelectitem1Default(SksSourceSelectitem1 sksSourceSelectitem1) {
        if (null == sksSourceSelectitem1) {
            return;
        }
        // A dataState already set on the domain is kept; only a missing one becomes 0.
        if (null == sksSourceSelectitem1.getDataState()) {
            sksSourceSelectitem1.setDataState(0);
        }
        // One date is fetched and used for both gmtCreate and gmtModified, so a new record gets
        // equal values for the two.
        Date date = getSysDate();
        if (null == sksSourceSelectitem1.getGmtCreate()) {
        	sksSourceSelectitem1.setGmtCreate(date);
        }
        sksSourceSelectitem1.setGmtModified(date);
        // The id is always replaced by requestid, discarding any id copied from the domain; for
        // example requestid "R1" gives id "R1".
        sksSourceSelectitem1.setId(sksSourceSelectitem1.getRequestid());
        // Only when requestid is blank does the inherited getNo supply an id scoped by the tenant
        // code; requestid itself stays blank, and that blank value is what the save methods
        // return.
        if (StringUtils.isBlank(sksSourceSelectitem1.getId())) {
        	sksSourceSelectitem1.setId(getNo(null, "SksSourceSelectitem1", "sksSourceSelectitem1", sksSourceSelectitem1.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws, so 0 also stands for a failed
     * lookup.
     */
    private int getsourceSelectitem1MaxCode() {
        int code=0;
        try {
            return sksSourceSelectitem1Mapper.getMaxCode();
        } catch (Exception e) {
			logger.error(SYS_CODE+".getsourceSelectitem1MaxCode", e);
        }
     	return code;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState keep the values loaded from
     * the stored row.
     */
    private void setsourceSelectitem1UpdataDefault(SksSourceSelectitem1 sksSourceSelectitem1) {
        if (null == sksSourceSelectitem1) {
            return;
        }
        sksSourceSelectitem1.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; any insert failure is rethrown as ApiException with the
     * cause attached.
     */
    private void savesourceSelectitem1Model(SksSourceSelectitem1 sksSourceSelectitem1) throws ApiException {
        if (null == sksSourceSelectitem1) {
            return;
        }
        try {
            sksSourceSelectitem1Mapper.insert(sksSourceSelectitem1);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesourceSelectitem1Model.ex", e);
        }
    }
    
    /**
     * A null or empty list issues no statement; all rows go to the mapper in one insertBatch call.
     */
    private void savesourceSelectitem1BatchModel(List<SksSourceSelectitem1> sksSourceSelectitem1List) throws ApiException {
        if (null == sksSourceSelectitem1List || sksSourceSelectitem1List.isEmpty()) {
            return;
        }
        try {
            sksSourceSelectitem1Mapper.insertBatch(sksSourceSelectitem1List);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesourceSelectitem1BatchModel.ex", e);
        }
    }

    /**
     * A blank id returns null without a query, and a failed query also returns null, so callers
     * cannot tell a missing row from an error.
     */
    private SksSourceSelectitem1 getsourceSelectitem1ModelById(String id) {
        if (StringUtils.isBlank(id)) {
            return null;
        }
        try {
            return sksSourceSelectitem1Mapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getsourceSelectitem1ModelById", e);
            return null;
        }
    }

    private SksSourceSelectitem1 getsourceSelectitem1ModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sksSourceSelectitem1Mapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getsourceSelectitem1ModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenantCode plus requestid and requires exactly one affected row.
     */
    private void delsourceSelectitem1ModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = sksSourceSelectitem1Mapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delsourceSelectitem1ModelByCode.ex", e);
        }
        // For example no match gives 0 and more than one match gives a count above 1; both throw
        // the .num code.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delsourceSelectitem1ModelByCode.num");
        }
    }

    private void deletesourceSelectitem1Model(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            return;
        }
        int i = 0;
        try {
            i = sksSourceSelectitem1Mapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletesourceSelectitem1Model.ex", e);
        }
        // Same exactly-one-row rule as the delete by code.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletesourceSelectitem1Model.num");
        }
    }

    private void updatesourceSelectitem1Model(SksSourceSelectitem1 sksSourceSelectitem1) throws ApiException {
        if (null == sksSourceSelectitem1) {
            return;
        }
        int i = 0;
        try {
            i = sksSourceSelectitem1Mapper.updateByPrimaryKey(sksSourceSelectitem1);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesourceSelectitem1Model.ex", e);
        }
        // An update that matches no row by primary key throws, so the row must still exist.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatesourceSelectitem1Model.num");
        }
    }

    /**
     * Sets dataState by id; oldDataState is passed through unchanged even when null.
     */
    private void updateStatesourceSelectitem1Model(String id,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(id) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap entries are added after the fixed keys, so an entry named id, dataState or
        // oldDataState replaces the argument value.
        if(null!=expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int i = 0;
        try {
            i = sksSourceSelectitem1Mapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesourceSelectitem1Model.ex", e);
        }
        // Any positive count is accepted here, unlike delete and update which demand exactly one;
        // a count of 0 throws the .null code.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesourceSelectitem1Model.null");
        }
    }
    
    /**
     * Same as the id version but keyed on tenantCode plus requestid; tenantCode is not checked
     * here, the public caller checks it.
     */
    private void updateStatesourceSelectitem1ModelByCode(String tenantCode,String requestid,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(requestid) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);        
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int i = 0;
        try {
            i = sksSourceSelectitem1Mapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesourceSelectitem1ModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatesourceSelectitem1ModelByCode.null");
        }
    }

    /**
     * When an existing model is passed, the domain's properties are copied onto it, which is how
     * updates start from the stored row; otherwise a new model is built. A copy failure is logged
     * and gives null.
     */
    private SksSourceSelectitem1 makesourceSelectitem1(SksSourceSelectitem1Domain sksSourceSelectitem1Domain, SksSourceSelectitem1 sksSourceSelectitem1) {
        if (null == sksSourceSelectitem1Domain) {
            return null;
        }
        if (null == sksSourceSelectitem1) {
            sksSourceSelectitem1 = new SksSourceSelectitem1();
        }
        try {
            BeanUtils.copyAllPropertys(sksSourceSelectitem1, sksSourceSelectitem1Domain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makesourceSelectitem1", e);
            return null;
        }
        return sksSourceSelectitem1;
    }

    /**
     * Builds the response object by copying every property of the model; null input or a copy
     * failure gives null.
     */
    private SksSourceSelectitem1ReDomain makeSksSourceSelectitem1ReDomain(SksSourceSelectitem1 sksSourceSelectitem1) {
        if (null == sksSourceSelectitem1) {
            return null;
        }
        SksSourceSelectitem1ReDomain sksSourceSelectitem1ReDomain = new SksSourceSelectitem1ReDomain();
        try {
            BeanUtils.copyAllPropertys(sksSourceSelectitem1ReDomain, sksSourceSelectitem1);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeSksSourceSelectitem1ReDomain", e);
            return null;
        }
        return sksSourceSelectitem1ReDomain;
    }

    /**
     * A failed query gives a null list rather than an empty one.
     */
    private List<SksSourceSelectitem1> querysourceSelectitem1ModelPage(Map<String, Object> parammap) {
        try {
            return sksSourceSelectitem1Mapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".querysourceSelectitem1Model", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countsourceSelectitem1(Map<String, Object> map) {
        int count = 0;
        try {
            count = sksSourceSelectitem1Mapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countsourceSelectitem1", e);
        }
        return count;
    }

    /**
     * Checks first, so invalid input throws before any model is built; the message from the check
     * travels in the exception.
     */
    private SksSourceSelectitem1 createSksSourceSelectitem1(SksSourceSelectitem1Domain sksSourceSelectitem1Domain){
    	String checkStr = checksourceSelectitem1(sksSourceSelectitem1Domain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".savesourceSelectitem1.checksourceSelectitem1", checkStr);
        }
        SksSourceSelectitem1 sksSourceSelectitem1 = makesourceSelectitem1(sksSourceSelectitem1Domain, null);
        setsourceSelectitem1Default(sksSourceSelectitem1);
        return sksSourceSelectitem1;
    } 
    
    @Override
    public String savesourceSelectitem1(SksSourceSelectitem1Domain sksSourceSelectitem1Domain) throws ApiException {
    	// Returns requestid, which also became the id unless it was blank.
    	SksSourceSelectitem1 sksSourceSelectitem1= createSksSourceSelectitem1(sksSourceSelectitem1Domain);
        savesourceSelectitem1Model(sksSourceSelectitem1);
        return sksSourceSelectitem1.getRequestid();
    }
    
    @Override
    public String savesourceSelectitem1Batch(List<SksSourceSelectitem1Domain> sksSourceSelectitem1DomainList) throws ApiException {
    	if (null == sksSourceSelectitem1DomainList || sksSourceSelectitem1DomainList.isEmpty()) {
            return null;
        }
    	List<SksSourceSelectitem1> sksSourceSelectitem1List=new ArrayList<SksSourceSelectitem1>();
    	String code="";
    	for(SksSourceSelectitem1Domain sksSourceSelectitem1Domain:sksSourceSelectitem1DomainList){
    		SksSourceSelectitem1 sksSourceSelectitem1 = createSksSourceSelectitem1(sksSourceSelectitem1Domain);
    		// Overwritten on each pass, so the result is the last element's requestid; for domains
    		// A then B it is B's requestid.
    		code=sksSourceSelectitem1.getRequestid();
    		sksSourceSelectitem1List.add(sksSourceSelectitem1);
    	}
        savesourceSelectitem1BatchModel(sksSourceSelectitem1List);
        return code;
    }

    @Override
    public void updatesourceSelectitem1State(String id,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == id) {
            return;
        }
        updateStatesourceSelectitem1Model(id,dataState,oldDataState,map);
    }
    
    @Override
    public void updatesourceSelectitem1StateByCode(String tenantCode,String requestid,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        // Both keys must be non-blank or nothing is written.
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatesourceSelectitem1ModelByCode(tenantCode,requestid,dataState,oldDataState,map);
    }

    @Override
    public void updatesourceSelectitem1(SksSourceSelectitem1Domain sksSourceSelectitem1Domain) throws ApiException {
        // A null domain yields a non-blank check message, so the getId call below never sees null.
        String checkStr = checksourceSelectitem1(sksSourceSelectitem1Domain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updatesourceSelectitem1.checksourceSelectitem1", checkStr);
        }
        // The row is loaded by the domain's id, not by requestid, so the domain must carry the
        // stored id.
        SksSourceSelectitem1 oldSksSourceSelectitem1 = getsourceSelectitem1ModelById(sksSourceSelectitem1Domain.getId());
        if (null == oldSksSourceSelectitem1) {
            throw new ApiException(SYS_CODE + ".updatesourceSelectitem1.null", "数据为空");
        }
        // The stored row is the copy target, so the update is written from it after the domain's
        // properties are applied.
        SksSourceSelectitem1 sksSourceSelectitem1 = makesourceSelectitem1(sksSourceSelectitem1Domain, oldSksSourceSelectitem1);
        setsourceSelectitem1UpdataDefault(sksSourceSelectitem1);
        updatesourceSelectitem1Model(sksSourceSelectitem1);
    }

    @Override
    public SksSourceSelectitem1 getsourceSelectitem1(String id) {
        // Only null is checked here; a blank id is turned into null by the helper.
        if (null == id) {
            return null;
        }
        return getsourceSelectitem1ModelById(id);
    }

    @Override
    public void deletesourceSelectitem1(String id) throws ApiException {
        // A blank id is ignored by the helper; otherwise exactly one row must be deleted.
        if (null == id) {
            return;
        }
        deletesourceSelectitem1Model(id);
    }

    @Override
    public QueryResult<SksSourceSelectitem1> querysourceSelectitem1Page(Map<String, Object> map) {
        // The list and the total come from two separate mapper calls with the same map; only the
        // record count is set on the PageTools.
        List<SksSourceSelectitem1> list = querysourceSelectitem1ModelPage(map);
        QueryResult<SksSourceSelectitem1> result = new QueryResult<SksSourceSelectitem1>();
        PageTools pageTools = new PageTools();
        // If the list query failed, the result holds a null list while the count may still be
        // positive.
        pageTools.setRecordCount(countsourceSelectitem1(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public SksSourceSelectitem1 getsourceSelectitem1ByCode(String tenantCode, String requestid) throws ApiException {
        // A blank key returns null without querying, and the helper also maps query errors to
        // null.
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        return getsourceSelectitem1ModelByCode(map);
    }

    @Override
    public void deletesourceSelectitem1ByCode(String tenantCode, String requestid) throws ApiException {
        // A blank key is a silent no-op; otherwise the helper throws unless exactly one row is
        // deleted.
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        delsourceSelectitem1ModelByCode(map);
    }

	/**
	 * Upsert keyed on tenantCode plus requestid, so a requestid that exists only under another
	 * tenant leads to a new row. getByCode is called directly here, so its exceptions
	 * propagate instead of being logged.
	 */
	protected void saveOrUpdateSelectitem1One(SksSourceSelectitem1Domain sksSourceSelectitem1Domain){
		Map<String,Object> map = new HashMap<String,Object>();
		// The domain must not be null, since its getters are called before any check.
		map.put("tenantCode",sksSourceSelectitem1Domain.getTenantCode());
		map.put("requestid",sksSourceSelectitem1Domain.getRequestid());
		SksSourceSelectitem1 selectitem1 = sksSourceSelectitem1Mapper.getByCode(map);
		if(selectitem1 == null){
			// No row under this tenant and requestid, so a new row is inserted and its id is taken
			// from requestid.
			savesourceSelectitem1(sksSourceSelectitem1Domain);
		}else {
			// The found id is written into the domain so updatesourceSelectitem1 can load the
			// stored row by primary key.
			sksSourceSelectitem1Domain.setId(selectitem1.getId());
			updatesourceSelectitem1(sksSourceSelectitem1Domain);
		}
	}


	

	/** 
	 * 对必要元素进行非空检查,验证数据合法性 
	 * @param sksSourceSelectitem1Domain
	 * @return 
	 */
	protected String checkMap(SksSourceSelectitem1Domain sksSourceSelectitem1Domain) {
		if (null == sksSourceSelectitem1Domain) {  
			return "参数为空";
		}
		// Messages are appended with a trailing space, so when both keys are blank the result
		// holds both messages.
		String strErr = "";

		if (StringUtils.isBlank(sksSourceSelectitem1Domain.getTenantCode())) {
			strErr += "tenantCode为空! ";
		}
		// Unlike checksourceSelectitem1, requestid is required as well.
		if (StringUtils.isBlank(sksSourceSelectitem1Domain.getRequestid())) {
			strErr += "requestid 为空! ";
		}

		return strErr;
	}


}
