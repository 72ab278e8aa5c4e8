/*
 * Stores, reads, updates and deletes price-change city records per tenant through an injected
 * mapper. Public methods validate the input, copy properties between domain objects and the stored
 * model, and fill in defaults. They then delegate to private helpers that make the mapper call.
 * Helpers that write wrap mapper failures in ApiException and check the affected row count.
 * Helpers that read log the failure and return null or zero instead. Records are addressed by
 * numeric id or by tenant code plus record code, and the mapper must be injected through its
 * setter before any service call.
 */
package com.talvibex.laser.service.gd.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gd.dao.GdRsinfoPriceChangeCityMapper;
import com.talvibex.laser.service.gd.domain.GdRsinfoPriceChangeCityDomain;
import com.talvibex.laser.service.gd.domain.GdRsinfoPriceChangeCityReDomain;
import com.talvibex.laser.service.gd.model.GdRsinfoPriceChangeCity;
import com.talvibex.laser.service.gd.service.GdRsinfoPriceChangeCityService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GdRsinfoPriceChangeCityServiceImpl extends BaseServiceImpl implements GdRsinfoPriceChangeCityService {
	/**
	 * Prefix for log entries and exception codes, for example
	 * "gd.GdRsinfoPriceChangeCityServiceImpl.getSysDate" or the same prefix followed by
	 * ".deletersinfoPriceChangeCityModel.num".
	 */
	private static final String SYS_CODE = "gd.GdRsinfoPriceChangeCityServiceImpl";
	    
    /**
     * Sole data-access object used by every helper below; it is assigned only through this setter.
     */
    private GdRsinfoPriceChangeCityMapper gdRsinfoPriceChangeCityMapper;
    public void setGdRsinfoPriceChangeCityMapper(GdRsinfoPriceChangeCityMapper gdRsinfoPriceChangeCityMapper) {
        this.gdRsinfoPriceChangeCityMapper = gdRsinfoPriceChangeCityMapper;
    }

    /**
     * Reads the current time from the database rather than the JVM clock, so the timestamps set
     * below come from the database. If the query throws, the error is logged and null is returned,
     * and that null is what gets written into the timestamps.
     */
    private Date getSysDate() {
        try{
            return gdRsinfoPriceChangeCityMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE + ".getSysDate", e);
            return  null;
        }
    }


	/**
	 * Returns an empty string when the input passes, otherwise messages joined with trailing
	 * semicolons; callers treat any non-blank result as a failure. A null domain yields a single
	 * fixed message, and tenant code is the only field checked.
	 */
	private String checkrsinfoPriceChangeCity(GdRsinfoPriceChangeCityDomain gdRsinfoPriceChangeCityDomain) {
		if (null == gdRsinfoPriceChangeCityDomain) {
			return "参数为空";
		}
		String info = "";
		if (StringUtils.isBlank(gdRsinfoPriceChangeCityDomain.getTenantCode())) {
			info += "TenantCode为空;";
		}
		return info;
	}
	
	/**
	 * Defaults applied before an insert: dataState becomes 0 only when absent, and a
	 * caller-supplied gmtCreate is kept. gmtModified is always overwritten. getSysDate is called
	 * once, so on a new record gmtCreate and gmtModified get the same value.
	 */
	private void setrsinfoPriceChangeCityDefault(GdRsinfoPriceChangeCity gdRsinfoPriceChangeCity) {
		if (null == gdRsinfoPriceChangeCity) {
			return;
		}
		if (null == gdRsinfoPriceChangeCity.getDataState()) {
        	gdRsinfoPriceChangeCity.setDataState(0);
        }
		Date nowDate = getSysDate();
        if (null == gdRsinfoPriceChangeCity.getGmtCreate()) {
        	gdRsinfoPriceChangeCity.setGmtCreate(nowDate);
        }
        gdRsinfoPriceChangeCity.setGmtModified(nowDate);
        // A blank record code is replaced by one from getNo in the base class, keyed by the entity
        // name and the record's tenant code; a caller-supplied code is kept as is.
        if(StringUtils.isBlank(gdRsinfoPriceChangeCity.getRsinfoCityCode())){
    		gdRsinfoPriceChangeCity.setRsinfoCityCode(getNo(null, "GdRsinfoPriceChangeCity", "gdRsinfoPriceChangeCity", gdRsinfoPriceChangeCity.getTenantCode()));
    	}
	}
	
	/**
	 * Returns the mapper's maximum code, or 0 after logging if the query throws.
	 */
	private int getrsinfoPriceChangeCityMaxCode() {
        try{
            return gdRsinfoPriceChangeCityMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE + ".getrsinfoPriceChangeCityMaxCode", e);
            return 0;
        }  
    }

	/**
	 * The update path only refreshes gmtModified; gmtCreate, dataState and the record code keep
	 * whatever the copied domain and the loaded row gave them.
	 */
	private void setrsinfoPriceChangeCityUpdataDefault(GdRsinfoPriceChangeCity gdRsinfoPriceChangeCity) {
		if (null == gdRsinfoPriceChangeCity) {
			return;
		}
		gdRsinfoPriceChangeCity.setGmtModified(getSysDate());
	}

	/**
	 * A null model is skipped without error; any mapper exception is rethrown as ApiException with
	 * the ".ex" suffix.
	 */
	private void saversinfoPriceChangeCityModel(GdRsinfoPriceChangeCity gdRsinfoPriceChangeCity) throws ApiException {
		if (null == gdRsinfoPriceChangeCity) {
			return ;
		}
		try{
	        gdRsinfoPriceChangeCityMapper.insert(gdRsinfoPriceChangeCity);
	    } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saversinfoPriceChangeCityModel.ex", e);
        }
	}
	
	/**
	 * A null or empty list is skipped; otherwise the whole list goes to the mapper in one
	 * insertBatch call.
	 */
	private void saversinfoPriceChangeCityBatchModel(List<GdRsinfoPriceChangeCity> gdRsinfoPriceChangeCityList) throws ApiException {
		if (null == gdRsinfoPriceChangeCityList || gdRsinfoPriceChangeCityList.isEmpty()) {
			return ;
		}
		try{
	        gdRsinfoPriceChangeCityMapper.insertBatch(gdRsinfoPriceChangeCityList);
	    } catch (Exception e) {
           throw new ApiException(SYS_CODE + ".saversinfoPriceChangeCityBatchModel.ex", e);
        }
	}
	
	/**
	 * A null id and a failed lookup both return null, the same result as an id with no matching
	 * row.
	 */
	private GdRsinfoPriceChangeCity getrsinfoPriceChangeCityModelById(Integer rsinfoCityId) {
		if (null == rsinfoCityId) {
			return null;
		}
		GdRsinfoPriceChangeCity rsinfoPriceChangeCity = null;
        try {
			rsinfoPriceChangeCity = gdRsinfoPriceChangeCityMapper.selectByPrimaryKey(rsinfoCityId);
        } catch (Exception e) {
			logger.error(SYS_CODE + ".getrsinfoPriceChangeCityModelById", e);
			return null;
        }
		return rsinfoPriceChangeCity;
	}
	
	private GdRsinfoPriceChangeCity getrsinfoPriceChangeCityModelByCode(Map<String, Object> map){
		if(null == map || map.isEmpty()){
	        return null;
	    }
		GdRsinfoPriceChangeCity rsinfoPriceChangeCity = null;
		try {
			rsinfoPriceChangeCity = gdRsinfoPriceChangeCityMapper.getByCode(map);
        } catch (Exception e) {
			logger.error(SYS_CODE + ".getrsinfoPriceChangeCityModelByCode", e);
			return null;
        }
		return rsinfoPriceChangeCity;
	}
	
	/**
	 * Expects tenantCode and rsinfoCityCode in the map. With no throws clause this still compiles,
	 * which means ApiException is unchecked. Exactly one row must be removed: 0 rows for an
	 * unknown code throws the ".num" code, and so would 2.
	 */
	private void delrsinfoPriceChangeCityModelByCode(Map<String, Object> map){
		if(null == map || map.isEmpty()){
	        return;
	    }
		int rows = 0;
		try {
			rows = gdRsinfoPriceChangeCityMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delrsinfoPriceChangeCityModelByCode.ex", e);
        }
		if(1 != rows){
            throw new ApiException(SYS_CODE + ".delrsinfoPriceChangeCityModelByCode.num");
		}
	}
	
	/**
	 * Same exactly-one-row rule as the by-code delete; a mapper exception gets the ".ex" suffix.
	 */
	private void deletersinfoPriceChangeCityModel(Integer rsinfoCityId) throws ApiException {
		if (null == rsinfoCityId) {
			return ;
		}
		int rows = 0;
		try{
			rows = gdRsinfoPriceChangeCityMapper.deleteByPrimaryKey(rsinfoCityId);
	    } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletersinfoPriceChangeCityModel.ex", e);
        }
		if(1 != rows){
            throw new ApiException(SYS_CODE + ".deletersinfoPriceChangeCityModel.num");
		}
	}
	
	
	/**
	 * Writes the full model by primary key; any row count other than 1 throws the ".num" code.
	 */
	private void updatersinfoPriceChangeCityModel(GdRsinfoPriceChangeCity gdRsinfoPriceChangeCity) throws ApiException {
		if (null == gdRsinfoPriceChangeCity) {
			return;
		}
		int rows = 0;
		try{
    		rows = gdRsinfoPriceChangeCityMapper.updateByPrimaryKey(gdRsinfoPriceChangeCity);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatersinfoPriceChangeCityModel.ex", e);
        }
		if(1 != rows){
            throw new ApiException(SYS_CODE + ".updatersinfoPriceChangeCityModel.num");
		}
	}
	
	/**
	 * Returns silently when either the id or the new state is null, while oldDataState may be null
	 * and is passed through as is.
	 */
	private void updateStatersinfoPriceChangeCityModel(Integer rsinfoCityId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == rsinfoCityId || null == dataState) {
            return;
        }
    	Map<String, Object> paramap = new HashMap<String, Object>();
    	paramap.put("rsinfoCityId", rsinfoCityId);
    	paramap.put("dataState", dataState);
    	paramap.put("oldDataState", oldDataState);
    	// The extra entries are added last, so a key already present is overwritten; an expmap
    	// holding "dataState" would replace the argument.
    	if(null != expmap && !expmap.isEmpty()){
    		paramap.putAll(expmap);
    	}
    	int rows=0;
    	try{
    		rows = gdRsinfoPriceChangeCityMapper.updateStateByPrimaryKey(paramap);
    	} catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatersinfoPriceChangeCityModel.ex", e);
        }
    	// Unlike delete and full update, any positive row count is accepted here; only zero rows
    	// throws the ".null" code.
    	if(rows <= 0 ){
    		throw new ApiException(SYS_CODE + ".updateStatersinfoPriceChangeCityModel.null");
    	}
	}
	
    /**
     * Same as the id-based state update but keyed by tenant and record code; tenantCode itself is
     * not checked here, and the public caller checks it.
     */
    private void updateStatersinfoPriceChangeCityModelByCode(String tenantCode, String rsinfoCityCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(rsinfoCityCode) || null == dataState) {
            return;
        }
    	Map<String, Object> paramap = new HashMap<String, Object>();
    	paramap.put("tenantCode", tenantCode);
    	paramap.put("rsinfoCityCode", rsinfoCityCode);
    	paramap.put("dataState", dataState);
    	paramap.put("oldDataState", oldDataState);
    	if(null != expmap && !expmap.isEmpty()){
    		paramap.putAll(expmap);
    	}
    	int rows=0;
    	try{
    		rows = gdRsinfoPriceChangeCityMapper.updateStateByCode(paramap);
    	} catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatersinfoPriceChangeCityModelByCode.ex", e);
        }
    	if(rows <= 0 ){
    		throw  new ApiException(SYS_CODE + ".updateStatersinfoPriceChangeCityModelByCode.null");
    	}
	}
	
	/**
	 * When an existing model is passed, the domain's properties are copied onto it, so an update
	 * starts from the stored row. With null, a fresh model is filled instead. A copy failure is
	 * logged and returns null.
	 */
	private GdRsinfoPriceChangeCity makersinfoPriceChangeCity(GdRsinfoPriceChangeCityDomain gdRsinfoPriceChangeCityDomain, GdRsinfoPriceChangeCity gdRsinfoPriceChangeCity) {
		if (null == gdRsinfoPriceChangeCityDomain) {
			return null;
		}    
		if(null == gdRsinfoPriceChangeCity){
			gdRsinfoPriceChangeCity = new GdRsinfoPriceChangeCity();
		}
		try{
			BeanUtils.copyAllPropertys(gdRsinfoPriceChangeCity, gdRsinfoPriceChangeCityDomain);
	    }catch(Exception e){
	    	logger.error(SYS_CODE+".makersinfoPriceChangeCity", e);
	    	return null;
	    }
		return gdRsinfoPriceChangeCity;
	}
	
	/**
	 * Builds the returned domain type by copying every property from the model; a copy failure
	 * logs and returns null.
	 */
	private GdRsinfoPriceChangeCityReDomain makeGdRsinfoPriceChangeCityReDomain(GdRsinfoPriceChangeCity gdRsinfoPriceChangeCity) {
		if (null == gdRsinfoPriceChangeCity) {
			return null;
		}
		GdRsinfoPriceChangeCityReDomain reDomain = new GdRsinfoPriceChangeCityReDomain();
		try{
			BeanUtils.copyAllPropertys(reDomain, gdRsinfoPriceChangeCity);
	    }catch(Exception e){
	    	logger.error(SYS_CODE+".makeGdRsinfoPriceChangeCityReDomain", e);
	    	return null;
	    }
		return reDomain;
	}
	


	/**
	 * Passes the caller's map straight to the mapper; a failure is logged and yields a null list
	 * rather than an empty one.
	 */
	private List<GdRsinfoPriceChangeCity> queryrsinfoPriceChangeCityModelPage(Map<String, Object> parammap) {
        try {
            return gdRsinfoPriceChangeCityMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryrsinfoPriceChangeCityModel", e);
            return null;
        }
	}




	/**
	 * Stays 0 when the count query throws, after logging.
	 */
	private int countrsinfoPriceChangeCity(Map<String, Object> map) {
		int countrsinfoPriceChangeCity = 0;
		try {
			countrsinfoPriceChangeCity = gdRsinfoPriceChangeCityMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countrsinfoPriceChangeCity", e);
		}
		return countrsinfoPriceChangeCity;
	}



	/**
	 * Shared by single and batch save: validation, then conversion, then defaults, including
	 * record-code generation. Each record therefore has its code before any insert. A validation
	 * failure throws with the check's message as detail.
	 */
	private GdRsinfoPriceChangeCity createGdRsinfoPriceChangeCity(GdRsinfoPriceChangeCityDomain gdRsinfoPriceChangeCityDomain){
		String errMsg = this.checkrsinfoPriceChangeCity(gdRsinfoPriceChangeCityDomain);
        if (StringUtils.isNotBlank(errMsg)) {
        	throw new  ApiException(SYS_CODE + ".saversinfoPriceChangeCity.checkrsinfoPriceChangeCity", errMsg);
        }

		GdRsinfoPriceChangeCity gdRsinfoPriceChangeCity = this.makersinfoPriceChangeCity(gdRsinfoPriceChangeCityDomain, null);

        this.setrsinfoPriceChangeCityDefault(gdRsinfoPriceChangeCity);
        return gdRsinfoPriceChangeCity;
	}
	
	@Override
	public String saversinfoPriceChangeCity(GdRsinfoPriceChangeCityDomain gdRsinfoPriceChangeCityDomain) throws ApiException {
		GdRsinfoPriceChangeCity gdRsinfoPriceChangeCity = this.createGdRsinfoPriceChangeCity(gdRsinfoPriceChangeCityDomain);
        this.saversinfoPriceChangeCityModel(gdRsinfoPriceChangeCity);
        // Returns the supplied code or the one generated in setrsinfoPriceChangeCityDefault.
        return gdRsinfoPriceChangeCity.getRsinfoCityCode();
	}
	
	/**
	 * Every element is validated and built before the single batch insert, so one invalid element
	 * throws before anything is written. Only the last element's code is returned; for three
	 * records it is the third record's code. A null or empty list returns null.
	 */
	@Override
	public String saversinfoPriceChangeCityBatch(List<GdRsinfoPriceChangeCityDomain> gdRsinfoPriceChangeCityDomainList) throws ApiException {
		if (gdRsinfoPriceChangeCityDomainList == null || gdRsinfoPriceChangeCityDomainList.isEmpty()) {
			return null;
		}
		List<GdRsinfoPriceChangeCity> modelList = new ArrayList<GdRsinfoPriceChangeCity>();
		String rsinfoCityCode = "";
		for (GdRsinfoPriceChangeCityDomain gdRsinfoPriceChangeCityDomain : gdRsinfoPriceChangeCityDomainList) {
			GdRsinfoPriceChangeCity gdRsinfoPriceChangeCity = this.createGdRsinfoPriceChangeCity(gdRsinfoPriceChangeCityDomain);
			rsinfoCityCode = gdRsinfoPriceChangeCity.getRsinfoCityCode();
			modelList.add(gdRsinfoPriceChangeCity);	
		}
		this.saversinfoPriceChangeCityBatchModel(modelList);
		return rsinfoCityCode;
	}

    /**
     * A null dataState is passed on and ignored silently by the helper.
     */
    @Override
    public void updatersinfoPriceChangeCityState(Integer rsinfoCityId, Integer dataState, Integer oldDataState, Map<String, Object> paramap) throws ApiException {
    	if (null == rsinfoCityId) {
            return;
        }
    	this.updateStatersinfoPriceChangeCityModel(rsinfoCityId, dataState, oldDataState, paramap);
    }
    
    /**
     * A blank tenant or record code returns without error and without touching data.
     */
    @Override
	public void updatersinfoPriceChangeCityStateByCode(String tenantCode, String rsinfoCityCode, Integer dataState, Integer oldDataState, Map<String, Object> paramap) throws ApiException {
		if (StringUtils.isBlank(rsinfoCityCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
    	this.updateStatersinfoPriceChangeCityModelByCode(tenantCode, rsinfoCityCode, dataState, oldDataState, paramap);
	}
    
    /**
     * Validates first, then loads the stored row by id. The id comes from the domain, so a null id
     * is reported the same way as a missing row.
     */
    @Override
    public void updatersinfoPriceChangeCity(GdRsinfoPriceChangeCityDomain gdRsinfoPriceChangeCityDomain) throws ApiException {
    	String errMsg = this.checkrsinfoPriceChangeCity(gdRsinfoPriceChangeCityDomain);
        if (StringUtils.isNotBlank(errMsg)) {
        	throw new  ApiException(SYS_CODE + ".updatersinfoPriceChangeCity.checkrsinfoPriceChangeCity", errMsg);
        }
        GdRsinfoPriceChangeCity rsinfoPriceChangeCityEntity = this.getrsinfoPriceChangeCityModelById(gdRsinfoPriceChangeCityDomain.getRsinfoCityId()); 		
		if(null == rsinfoPriceChangeCityEntity){
			throw new ApiException(SYS_CODE + ".updatersinfoPriceChangeCity.null", "数据为空");
		}
		// The domain is copied onto the loaded entity, its modified time refreshed, and the write
		// must hit exactly one row.
		GdRsinfoPriceChangeCity gdRsinfoPriceChangeCity = this.makersinfoPriceChangeCity(gdRsinfoPriceChangeCityDomain, rsinfoPriceChangeCityEntity);        
        this.setrsinfoPriceChangeCityUpdataDefault(gdRsinfoPriceChangeCity);
        this.updatersinfoPriceChangeCityModel(gdRsinfoPriceChangeCity);
    }

    @Override
    public GdRsinfoPriceChangeCity getrsinfoPriceChangeCity(Integer rsinfoCityId) {
        if (null == rsinfoCityId) {
            return null;
        }
        return this.getrsinfoPriceChangeCityModelById(rsinfoCityId);
    }

    @Override
    public void deletersinfoPriceChangeCity(Integer rsinfoCityId) throws ApiException {
    	 if (null == rsinfoCityId) {
             return;
         }
    	 this.deletersinfoPriceChangeCityModel(rsinfoCityId);
    }

    /**
     * List and count receive the same map, so the record count follows the same filters. Only the
     * record count is set on PageTools. If the list query fails, the result carries a null list
     * alongside whatever count was obtained.
     */
    @Override
    public QueryResult<GdRsinfoPriceChangeCity> queryrsinfoPriceChangeCityPage(Map<String, Object> map) {
    	List<GdRsinfoPriceChangeCity> list = queryrsinfoPriceChangeCityModelPage(map);
        QueryResult<GdRsinfoPriceChangeCity> qr = new QueryResult<GdRsinfoPriceChangeCity>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countrsinfoPriceChangeCity(map));
        qr.setPageTools(pageTools);
        qr.setList(list);
        return qr;
    }
    
    /**
     * Returns null for blank keys, for no matching row, and for a failed lookup alike.
     */
    @Override
	public GdRsinfoPriceChangeCity getrsinfoPriceChangeCityByCode(String tenantCode, String rsinfoCityCode) throws ApiException {
    	if (StringUtils.isBlank(rsinfoCityCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("rsinfoCityCode", rsinfoCityCode);
		return this.getrsinfoPriceChangeCityModelByCode(map);
	}
    
    /**
     * Blank keys return silently; otherwise exactly one row must be removed, or ApiException is
     * thrown.
     */
    @Override
	public void deletersinfoPriceChangeCityByCode(String tenantCode, String rsinfoCityCode) throws ApiException {
		if (StringUtils.isBlank(rsinfoCityCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("rsinfoCityCode", rsinfoCityCode);
    	this.delrsinfoPriceChangeCityModelByCode(map);
	}
    
}
