/*
 * Stores, updates, fetches, deletes and pages records of type SksRespriceColorprice through an
 * injected mapper. Public methods validate their input, convert between domain objects and the
 * model with BeanUtils property copies, fill defaults, and then call private wrappers around the
 * mapper. Read wrappers log failures and return null or zero. Write wrappers wrap mapper failures
 * in ApiException and reject unexpected affected-row counts. Records are addressed either by id or
 * by the tenantCode and requestid pair, and the mapper must be set before any call.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksRespriceColorpriceMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceColorpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceColorpriceReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceColorprice;
import com.talvibex.laser.service.ext.skshu.service.SksRespriceColorpriceService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Apart from the mapper reference, no field is changed after setup, so one instance can serve many
 * calls once the mapper is injected.
 */
public class SksRespriceColorpriceServiceImpl extends BaseServiceImpl implements SksRespriceColorpriceService{
	
    /**
     * Prefix for log entries and ApiException codes. Each code appends the method name and a
     * suffix: .ex for a wrapped mapper failure, .num or .null for an unexpected affected-row
     * count.
     */
    private static final String SYS_CODE = "SKS.SksRespriceColorpriceServiceImpl";
	
	/**
	 * Assigned only through the setter below, and every data operation dereferences it, so it must
	 * be injected before first use.
	 */
	private SksRespriceColorpriceMapper sksRespriceColorpriceMapper;
	

	public void setSksRespriceColorpriceMapper(SksRespriceColorpriceMapper sksRespriceColorpriceMapper) {
		this.sksRespriceColorpriceMapper = sksRespriceColorpriceMapper;
	}
	/**
	 * Takes the current time from the database instead of the JVM clock. On failure it logs and
	 * returns null, and that null is then written into the timestamp fields.
	 */
	private Date getSysDate() {
		try{
			return sksRespriceColorpriceMapper.selectSysDate();
		}catch(Exception e){
			logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	
	
	/**
	 * Returns an empty string when the domain passes and otherwise a message built from each
	 * failed check, each ending in a semicolon. Callers treat any non-blank result as a rejection.
	 * A null domain yields its own fixed message, and tenantCode is the only field checked.
	 */
	private String checkrespricecolorprice(SksRespriceColorpriceDomain sksRespriceColorpriceDomain) {
		if (null == sksRespriceColorpriceDomain) {
			return "参数为空";
		}
		String msg="";
		if (StringUtils.isBlank(sksRespriceColorpriceDomain.getTenantCode())) {
		    msg+="TenantCode为空;";
		}
		return msg;
	}
	
    /**
     * Fills insert defaults: dataState becomes 0 when unset and gmtCreate is set only when unset.
     * gmtModified is always set, and both come from one database time read, so they match on a
     * fresh record.
     */
    private void setrespricecolorpriceDefault(SksRespriceColorprice sksRespriceColorprice) {
        if (null == sksRespriceColorprice) {
            return;
        }
        if (null == sksRespriceColorprice.getDataState()) {
        	sksRespriceColorprice.setDataState(0);
        }
        Date date = getSysDate();
        if (null == sksRespriceColorprice.getGmtCreate()) {
        	sksRespriceColorprice.setGmtCreate(date);
        }
        sksRespriceColorprice.setGmtModified(date);
        
        // The id is always replaced by requestid, so an id supplied in the domain is discarded.
        // For example, requestid "R1" yields id "R1", while a blank requestid falls through to
        // getNo, keyed by the class name and the tenant code.
        sksRespriceColorprice.setId(sksRespriceColorprice.getRequestid());
        if (StringUtils.isBlank(sksRespriceColorprice.getId())) {
        	sksRespriceColorprice.setId(
					getNo(null, "SksRespriceColorprice", "SksRespriceColorprice", sksRespriceColorprice.getTenantCode()));
		}
    }
    
    /**
     * A failed mapper call logs and leaves 0, which cannot be told apart from a real maximum of 0.
     */
    private int getrespricecolorpriceMaxCode() {
		int code = 0;
		try {
			code = sksRespriceColorpriceMapper.getMaxCode();
		} catch (Exception e) {
			logger.error(SYS_CODE+".getrespricecolorpriceMaxCode", e);
		}
		return code;
	}
    
    /**
     * Only gmtModified is refreshed on update; gmtCreate and dataState keep whatever the merged
     * object already holds.
     */
    private void setrespricecolorpriceUpdataDefault(SksRespriceColorprice sksRespriceColorprice) {
        if (null == sksRespriceColorprice) {
            return;
        }
        sksRespriceColorprice.setGmtModified(getSysDate());
    }
    
    
    private void saverespricecolorpriceModel(SksRespriceColorprice sksRespriceColorprice) throws ApiException {
    	if (null == sksRespriceColorprice) {
            return;
        }
    	try {
			 sksRespriceColorpriceMapper.insert(sksRespriceColorprice);
		} catch (Exception e) {
			 throw new ApiException(SYS_CODE+".saverespricecolorpriceModel.ex", e);
		}
    }
    
    /**
     * A null or empty list skips the mapper. All records go to the mapper in one insertBatch call,
     * and any failure raises a single ApiException for the whole call.
     */
    private void saverespricecolorpriceBatchModel(List<SksRespriceColorprice> sksRespriceColorpriceList) throws ApiException {
    	if (null == sksRespriceColorpriceList || sksRespriceColorpriceList.isEmpty()) {
            return;
        }
    	try {
			 sksRespriceColorpriceMapper.insertBatch(sksRespriceColorpriceList);
		} catch (Exception e) {
			 throw new ApiException(SYS_CODE+".saverespricecolorpriceBatchModel.ex", e);
		}

    }
    
    /**
     * A null id returns null without a query, and a mapper failure is logged and also returns
     * null, so callers cannot tell not-found from an error.
     */
    private SksRespriceColorprice getrespricecolorpriceModelById(String id) {
    	if (null == id) {
            return null;
        }
        try {
            return sksRespriceColorpriceMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getrespricecolorpriceModelById", e);
            return null;
        }
    }
    
    private SksRespriceColorprice getrespricecolorpriceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sksRespriceColorpriceMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getrespricecolorpriceModelByCode", e);
            return null;
        }
    }
    
    /**
     * Exactly one row must be removed. Zero matches or more than one match raises ApiException
     * with the .num code.
     */
    private void  delrespricecolorpriceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delNum = 0;
        try {
        	delNum = sksRespriceColorpriceMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delrespricecolorpriceModelByCode.ex", e);
        }
        if (1!=delNum ) {
    	    throw new ApiException(SYS_CODE+".delrespricecolorpriceModelByCode.num");
        }
    }
    
    /**
     * As with delete by code, anything other than exactly one deleted row raises ApiException.
     */
    private void deleterespricecolorpriceModel(String id) throws ApiException {
        if(null == id){
            return;
        }
        int delNum = 0;
        try {
        	delNum = sksRespriceColorpriceMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleterespricecolorpriceModel.ex", e);
        }
        if (1!=delNum ) {
    	    throw new ApiException(SYS_CODE+".deleterespricecolorpriceModel.num");
        }
    }
    
    /**
     * updateByPrimaryKey must report exactly one affected row, or ApiException with the .num code
     * is raised.
     */
    private void updaterespricecolorpriceModel(SksRespriceColorprice sksRespriceColorprice) throws ApiException {
    	if (null == sksRespriceColorprice) {
            return;
        }
        int updateNum = 0;
        try {
            updateNum = sksRespriceColorpriceMapper.updateByPrimaryKey(sksRespriceColorprice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updaterespricecolorpriceModel.ex", e);
        }
        if (1!=updateNum) {
            throw new ApiException(SYS_CODE+".updaterespricecolorpriceModel.num");
        }
    }
    /**
     * Entries from expmap are added after the fixed keys, so an expmap key such as dataState
     * replaces the value set here. Unlike update and delete, any positive row count is accepted,
     * and only zero or less raises ApiException.
     */
    private void updateStaterespricecolorpriceModel(String id, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if (null == id || null == dataState) {
			return;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("id", id);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int updateNum = 0;
		try {
			updateNum = sksRespriceColorpriceMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStaterespricecolorpriceModel.ex", e);
		}
		if (updateNum<=0) {
			throw new ApiException(SYS_CODE + ".updateStaterespricecolorpriceModel.null");
		}
	}
    /**
     * Same parameter building and count check as the id-based variant, keyed by tenantCode and
     * requestid. A blank requestid or a null dataState returns silently, and tenantCode is not
     * checked here.
     */
    private void updateStaterespricecolorpriceModelByCode(String tenantCode,String requestid, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(requestid) || null == dataState) {
			return;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("requestid", requestid);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int updateNum = 0;
		try {
			updateNum = sksRespriceColorpriceMapper.updateStateByCode(map);

		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStaterespricecolorpriceModelByCode.ex", e);
		}
		if (updateNum<=0) {
			throw new ApiException(SYS_CODE + ".updateStaterespricecolorpriceModelByCode.null");
		}
	}
    
    /**
     * Copies the domain onto the given model, or onto a new one when none is given. On update this
     * overlays the changes onto the row just loaded. A copy failure is logged and returns null,
     * and the later null-guarded steps then return without writing.
     */
    private SksRespriceColorprice makerespricecolorprice(SksRespriceColorpriceDomain sksRespriceColorpriceDomain ,SksRespriceColorprice sksRespriceColorprice) {
    	if (null == sksRespriceColorpriceDomain) {
            return null;
        }
        if(null == sksRespriceColorprice){
        	sksRespriceColorprice = new SksRespriceColorprice();
        }
        try {
            BeanUtils.copyAllPropertys(sksRespriceColorprice,sksRespriceColorpriceDomain);
        }catch (Exception e){
            logger.error(SYS_CODE+".makerespricecolorprice", e);
            return null;
        }
        return sksRespriceColorprice;
    }
    
	/**
	 * Builds the response domain from a stored model. A null model or a copy failure gives null.
	 */
	private SksRespriceColorpriceReDomain makeSksRespriceColorpriceReDomain(SksRespriceColorprice sksRespriceColorprice) {
		if (null == sksRespriceColorprice) {
			return null;
		}
		SksRespriceColorpriceReDomain reDomain = new SksRespriceColorpriceReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, sksRespriceColorprice);
		} catch (Exception e) {
			this.logger.error("SKS.SksRespriceColorpriceServiceImpl.makeSksRespriceColorpriceReDomain",e);
			return null;
		}
		return reDomain;
	}
    /**
     * The map goes straight to the mapper unchanged. A failure is logged and gives a null list
     * rather than an empty one.
     */
    private List<SksRespriceColorprice> queryrespricecolorpriceModelPage(Map<String, Object> map) {
        try {
            return sksRespriceColorpriceMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryrespricecolorpriceModel", e);
            return null;
        }
    }
    
    /**
     * A failure is logged and gives 0, so a failed count looks like an empty result.
     */
    private int countrespricecolorprice(Map<String, Object> map) {
		int count=0;
		try {
			count=sksRespriceColorpriceMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countrespricecolorprice",e);
		}
		return count;
	}
    
    
    /**
     * Validation runs before conversion, so input without a tenant code raises ApiException
     * carrying the accumulated message before any default or id is generated.
     */
    private SksRespriceColorprice createSksRespriceColorprice(SksRespriceColorpriceDomain sksRespriceColorpriceDomain) {
    	String checkrespricecolorprice = this.checkrespricecolorprice(sksRespriceColorpriceDomain);
        if (StringUtils.isNotBlank(checkrespricecolorprice)) {
            throw new ApiException(SYS_CODE+".saverespricecolorprice.checkrespricecolorprice", checkrespricecolorprice);
        }
        SksRespriceColorprice sksRespriceColorprice = this.makerespricecolorprice(sksRespriceColorpriceDomain,null);
        this.setrespricecolorpriceDefault(sksRespriceColorprice);
        return sksRespriceColorprice;
    }
    
	/**
	 * Validation failures and insert failures both surface as ApiException, and nothing is
	 * inserted when validation fails.
	 */
	@Override
    public String saverespricecolorprice(SksRespriceColorpriceDomain sksRespriceColorpriceDomain) throws ApiException {
    	SksRespriceColorprice sksRespriceColorprice =this.createSksRespriceColorprice(sksRespriceColorpriceDomain);
        this.saverespricecolorpriceModel(sksRespriceColorprice);
        // Returns the stored id, which equals requestid unless requestid was blank and an id was generated.
        return sksRespriceColorprice.getId();
    }

    /**
     * Every domain is validated and defaulted before the single batch insert, so one invalid entry
     * raises before anything reaches the mapper. The result is the requestid of the last element,
     * not its id. It is therefore blank or null when that element's id was generated, and a null
     * or empty list returns null.
     */
    @Override
    public String saverespricecolorpriceBatch(List<SksRespriceColorpriceDomain> sksRespriceColorpriceDomainList) throws ApiException {
    	if (null == sksRespriceColorpriceDomainList || sksRespriceColorpriceDomainList.isEmpty()) {
            return null;
        }
    	List<SksRespriceColorprice> sksRespriceColorpriceList =new ArrayList<SksRespriceColorprice>();
    	SksRespriceColorprice sksRespriceColorprice=null;
    	String code="";
    	for(SksRespriceColorpriceDomain sksRespriceColorpriceDomain:sksRespriceColorpriceDomainList){
    		sksRespriceColorprice=this.createSksRespriceColorprice(sksRespriceColorpriceDomain);
    		code=sksRespriceColorprice.getRequestid();
    		sksRespriceColorpriceList.add(sksRespriceColorprice);
    	}
        this.saverespricecolorpriceBatchModel(sksRespriceColorpriceList);
        return code;
    }
    
    /**
     * A null id returns silently here, and a null dataState returns silently inside the private
     * method, so neither raises an error.
     */
    @Override
    public void updaterespricecolorpriceState(String id, Integer dataState,Integer oldDataState,Map<String, Object> map)
            throws ApiException {
    	if(null == id){
    		return;
    	}
    	this.updateStaterespricecolorpriceModel(id,dataState,oldDataState,map);
    }
    
    /**
     * Both tenantCode and requestid must be non-blank. Otherwise the call does nothing and reports
     * nothing.
     */
    @Override
    public void updaterespricecolorpriceStateByCode(String tenantCode,String requestid, Integer dataState,Integer oldDataState,Map<String, Object> map)
            throws ApiException {
    	if(StringUtils.isBlank(requestid)||StringUtils.isBlank(tenantCode)){
    		return;
    	}
    	this.updateStaterespricecolorpriceModelByCode(tenantCode,requestid,dataState,oldDataState,map);
    }
    
    /**
     * Validation rejects a null domain, so the getId call below is never reached with null.
     */
    @Override
    public void updaterespricecolorprice(SksRespriceColorpriceDomain sksRespriceColorpriceDomain) throws ApiException {
        String checkrespricecolorprice = this.checkrespricecolorprice(sksRespriceColorpriceDomain);
        if (StringUtils.isNotBlank(checkrespricecolorprice)) {
            throw new ApiException(SYS_CODE+".updaterespricecolorprice.checkrespricecolorprice", checkrespricecolorprice);
        }
        // The row must already exist. A missing row, or a failed lookup that returned null, raises
        // ApiException with the .null code.
        SksRespriceColorprice oldSksRespriceColorprice =this.getrespricecolorpriceModelById(sksRespriceColorpriceDomain.getId());
        if(null == oldSksRespriceColorprice){
            throw new ApiException(SYS_CODE+".updaterespricecolorprice.null", "数据为空");
        }
        
        SksRespriceColorprice sksRespriceColorprice=this.makerespricecolorprice(sksRespriceColorpriceDomain, oldSksRespriceColorprice);
        this.setrespricecolorpriceUpdataDefault(sksRespriceColorprice);
        this.updaterespricecolorpriceModel(sksRespriceColorprice);
    }
    
    @Override
    public SksRespriceColorprice getrespricecolorprice(String id) {
        if(null == id){
            return null;
        }
        return getrespricecolorpriceModelById(id);
    }

    @Override
    public void deleterespricecolorprice(String id) throws ApiException {
    	if(null == id){
            return;
        }
        deleterespricecolorpriceModel(id);
    }

    /**
     * The list and the count are queried separately with the same map. The record count comes from
     * count and is independent of the list size. Neither failure raises: the list may be null and
     * the count 0.
     */
    @Override
    public QueryResult<SksRespriceColorprice> queryrespricecolorpricePage(Map<String, Object> map) {
    	List<SksRespriceColorprice> list=queryrespricecolorpriceModelPage(map);
    	QueryResult<SksRespriceColorprice> result=new QueryResult<SksRespriceColorprice>();
    	PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countrespricecolorprice(map));
    	result.setPageTools(pageTools);
    	result.setList(list);
        return result;
    }
    
    
    /**
     * A blank tenantCode or requestid returns null without querying. Mapper errors are logged and
     * also give null.
     */
    @Override
	public SksRespriceColorprice getrespricecolorpriceByCode(String tenantCode,String requestid)  throws ApiException{
		if (StringUtils.isBlank(requestid)||StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("requestid", requestid);
		return getrespricecolorpriceModelByCode(map);
	}
	/**
	 * Blank keys are ignored silently. Otherwise exactly one matching row must be deleted, or
	 * ApiException is raised.
	 */
	@Override
	public void deleterespricecolorpriceByCode(String tenantCode,String requestid)  throws ApiException{
		if (StringUtils.isBlank(requestid)||StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("requestid", requestid);
		delrespricecolorpriceModelByCode(map);
	}
}
