/*
 * Stores and reads profit-center rows for tenants through a MyBatis-style mapper. Incoming domain
 * objects are checked, copied onto model objects and given defaults: dataState 0, timestamps taken
 * from the database, and an id equal to requestid or generated when requestid is blank. Rows can
 * be found by id, or by the pair tenantCode and requestid. Read and count helpers log failures and
 * return null or 0. Write helpers turn failures into ApiException, and the single-row update and
 * delete also require exactly one affected row. saveOrUpdateProfitcenterOne picks insert or update
 * by looking for an existing row with the same pair.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksSourceProfitcenterMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceProfitcenterDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceProfitcenterReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProfitcenter;
import com.talvibex.laser.service.ext.skshu.service.SksSourceProfitcenterService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 利润中心表<br/>
 * Service实现类
 *
 */
public class SksSourceProfitcenterServiceImpl extends BaseServiceImpl implements SksSourceProfitcenterService {
	/**
	 * Prefix for every log entry and ApiException code raised here; the method name and a suffix
	 * such as .ex, .num or .null are appended to it.
	 */
	private static final String SYS_CODE = "SKS.SksSourceProfitcenterServiceImpl";

	/**
	 * Injected through the setter below, and every database access in the class goes through it,
	 * so it must be set before any public method runs.
	 */
	private SksSourceProfitcenterMapper sksSourceProfitcenterMapper;
	
	public void setSksSourceProfitcenterMapper(SksSourceProfitcenterMapper sksSourceProfitcenterMapper) {
		this.sksSourceProfitcenterMapper = sksSourceProfitcenterMapper;
	}
	
    /**
     * The time comes from the database rather than the JVM clock. If the query throws, it logs and
     * returns null, and callers then store null timestamps.
     */
    private Date getSysDate() {
    	try{
    		return sksSourceProfitcenterMapper.selectSysDate();
    	}catch (Exception e) {
    		logger.error(SYS_CODE+".getSysDate", e);
		}
    	return null;
    }
    
    
	/**
	 * Returns an empty string on success, or the joined Chinese messages on failure, and callers
	 * treat any non-blank result as a rejection. A null domain returns its own message at once;
	 * otherwise only tenantCode is checked.
	 */
	private String checksourceProfitcenter(SksSourceProfitcenterDomain sksSourceProfitcenterDomain) {
        if (null == sksSourceProfitcenterDomain) {
            return "参数为空";
        }
        String msg = "";
    	if(StringUtils.isBlank(sksSourceProfitcenterDomain.getTenantCode())){
    		msg+="TenantCode为空;";
    	}
        return msg;
    }


    /**
     * Applied only to new rows. The id is first overwritten with requestid, so any id already on
     * the model is dropped. A new number comes from getNo only when requestid is blank. Example:
     * requestid "R1" gives id "R1". gmtCreate keeps a value that was supplied, but gmtModified is
     * always reset.
     */
    private void setsourceProfitcenterDefault(SksSourceProfitcenter sksSourceProfitcenter) {
        if (null == sksSourceProfitcenter) {
               return;
        }
        if(null == sksSourceProfitcenter.getDataState()){
        	sksSourceProfitcenter.setDataState(0);
        }
        Date sysdate = getSysDate();
        if(null == sksSourceProfitcenter.getGmtCreate()){
        	sksSourceProfitcenter.setGmtCreate(sysdate);
        }
        sksSourceProfitcenter.setGmtModified(sysdate);
        sksSourceProfitcenter.setId(sksSourceProfitcenter.getRequestid());
        if(StringUtils.isBlank(sksSourceProfitcenter.getId())){
        	sksSourceProfitcenter.setId(getNo(null, "SksSourceProfitcenter", "sksSourceProfitcenter", sksSourceProfitcenter.getTenantCode()));
        }
	}

    /**
     * Returns the mapper's maximum code. If the query throws, it returns 0, so a failure looks the
     * same as an empty result.
     */
    private int getsourceProfitcenterMaxCode() {
	    int maxCode = 0;
	    try {
		maxCode = sksSourceProfitcenterMapper.getMaxCode();
	    } catch (Exception e) {
		this.logger.error(SYS_CODE + ".getsourceProfitcenterMaxCode", e);
	    }
	    return maxCode;
    }
    
    /**
     * Updates refresh only gmtModified; gmtCreate, dataState and id stay as they are after the
     * copy onto the stored row.
     */
    private void setsourceProfitcenterUpdataDefault(SksSourceProfitcenter sksSourceProfitcenter) {
        if (null == sksSourceProfitcenter) {
               return;
        }
        sksSourceProfitcenter.setGmtModified(getSysDate());
	}

    /**
     * A null model is skipped without notice, and any mapper exception is wrapped in ApiException
     * with the .ex suffix.
     */
    private void savesourceProfitcenterModel(SksSourceProfitcenter sksSourceProfitcenter) throws ApiException {
        if (null == sksSourceProfitcenter) {
            return;
        }
        try{
        	sksSourceProfitcenterMapper.insert(sksSourceProfitcenter);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".savesourceProfitcenterModel.ex", e);
		}
    }
    /**
     * A null or empty list does nothing. All rows go in one insertBatch call, so a single bad row
     * fails the whole batch with one exception.
     */
    private void savesourceProfitcenterBatchModel(List<SksSourceProfitcenter> sksSourceProfitcenterList)  throws ApiException {
        if (null == sksSourceProfitcenterList || sksSourceProfitcenterList.isEmpty()) {
            return;
        }
        try{
            sksSourceProfitcenterMapper.insertBatch(sksSourceProfitcenterList);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".savesourceProfitcenterBatchModel.ex", e);
		}
    }
	
    /**
     * A query failure is logged and reported as null, so callers cannot tell a missing row from a
     * failed query.
     */
    private SksSourceProfitcenter getsourceProfitcenterModelById(String id) {
        if (null == id) {
            return null;
        }
        try{
        	return sksSourceProfitcenterMapper.selectByPrimaryKey(id);
        }catch (Exception e) {
            logger.error(SYS_CODE+".getsourceProfitcenterModelById", e);
            return null;
		}
    }

    private SksSourceProfitcenter getsourceProfitcenterModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
        	return sksSourceProfitcenterMapper.getByCode(map);
        }catch (Exception e) {
            logger.error(SYS_CODE+".getsourceProfitcenterModelByCode", e);
            return null;
		}
    }
    
    /**
     * Exactly one row must be deleted; zero matches or several matches both throw .num after the
     * delete has run.
     */
    private void delsourceProfitcenterModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
    	int num = 0;
        try{
        	num = sksSourceProfitcenterMapper.delByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".delsourceProfitcenterModelByCode.ex", e);
		}
        if(1!=num){
        	throw new ApiException(SYS_CODE+".delsourceProfitcenterModelByCode.num");
        }
    }

    /**
     * Same rule as the delete by code: the primary-key delete must report exactly one row, or .num
     * is thrown.
     */
    private void deletesourceProfitcenterModel(String id) throws ApiException {
        if (null == id) {
            return ;
        }
        int num = 0;
        try{
        	num = sksSourceProfitcenterMapper.deleteByPrimaryKey(id);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".deletesourceProfitcenterModel.ex", e);
		}
        if(1!=num){
        	throw new ApiException(SYS_CODE+".deletesourceProfitcenterModel.num");
        }
    }
    
    /**
     * Writes the whole model by primary key. Any count other than one throws .num, so a row
     * deleted in the meantime makes the update fail.
     */
    private void updatesourceProfitcenterModel(SksSourceProfitcenter sksSourceProfitcenter) throws ApiException {
        if (null == sksSourceProfitcenter) {
            return ;
        }
    	int num = 0;
        try{
        	num = sksSourceProfitcenterMapper.updateByPrimaryKey(sksSourceProfitcenter);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updatesourceProfitcenterModel.ex", e);
		}
        if(1!=num){
        	throw new ApiException(SYS_CODE+".updatesourceProfitcenterModel.num");
        }
    }
    
    /**
     * The map carries id, dataState and oldDataState, which may be null. The expmap entries are
     * added last, so a key there such as "dataState" replaces the argument. Unlike the full
     * update, any positive count passes and only zero throws .null.
     */
    private void updateStatesourceProfitcenterModel(String id,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException{
    	if(null==id || null==dataState){
    		return;
    	}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("id", id);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
    	int num = 0;
        try{
        	num = sksSourceProfitcenterMapper.updateStateByPrimaryKey(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatesourceProfitcenterModel.ex", e);
		}
        if(num <=0){
        	throw new ApiException(SYS_CODE+".updateStatesourceProfitcenterModel.null");
        }
    }

    /**
     * Does the same as the id-based state change, but keyed by tenantCode and requestid. Here only
     * requestid is checked; the public caller rejects a blank tenantCode first.
     */
    private void updateStatesourceProfitcenterModelByCode(String tenantCode,String requestid,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException{
    	if(StringUtils.isBlank(requestid) || null==dataState){
    		return;
    	}
		Map<String,Object> map = new HashMap<String,Object>();		
		map.put("tenantCode", tenantCode);
		map.put("requestid", requestid);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
    	int num = 0;
        try{
        	num = sksSourceProfitcenterMapper.updateStateByCode(map);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatesourceProfitcenterModelByCode.ex", e);
		}
        if(num<=0){
        	throw new ApiException(SYS_CODE+".updateStatesourceProfitcenterModelByCode.null");
        }
    }
    
    /**
     * With a null target a fresh model is filled; on the update path the target is the row read
     * from the database. A copy failure is logged and rethrown, unlike the reverse conversion
     * below, which returns null.
     */
    private SksSourceProfitcenter makesourceProfitcenter(SksSourceProfitcenterDomain sksSourceProfitcenterDomain, SksSourceProfitcenter sksSourceProfitcenter) {
        if (null == sksSourceProfitcenterDomain) {
            return null;
        }
        if(null == sksSourceProfitcenter){
        	sksSourceProfitcenter = new SksSourceProfitcenter();
        }
        try {
            BeanUtils.copyAllPropertys(sksSourceProfitcenter, sksSourceProfitcenterDomain);
        } catch (Exception e) {
                logger.error(SYS_CODE+".makesourceProfitcenter", e);
                throw new ApiException(SYS_CODE+".makesourceProfitcenter.ex", e);
        }
        return sksSourceProfitcenter;
    }

    /**
     * Converts a stored model into the response domain; a copy failure is logged and gives null
     * instead of an exception.
     */
    private SksSourceProfitcenterReDomain makeSksSourceProfitcenterReDomain(SksSourceProfitcenter sksSourceProfitcenter) {
        if (null == sksSourceProfitcenter) {
            return null;
        }
        SksSourceProfitcenterReDomain sksSourceProfitcenterReDomain = new SksSourceProfitcenterReDomain();
		try {
			BeanUtils.copyAllPropertys(sksSourceProfitcenterReDomain, sksSourceProfitcenter);
        } catch (Exception e) {
                logger.error(SYS_CODE+".makeSksSourceProfitcenterReDomain", e);
                return null;
        }
        return sksSourceProfitcenterReDomain;
    }
    
	/**
	 * The caller's map is passed to the mapper unchanged, so filter and paging keys are whatever
	 * the mapper's query reads. A failure gives a null list.
	 */
	private List<SksSourceProfitcenter> querysourceProfitcenterModelPage(Map<String, Object> parammap) {
		try {
			return sksSourceProfitcenterMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".querysourceProfitcenterModel", e);
			return null;
		}
	}

	/**
	 * A failure is logged and counted as 0.
	 */
	private int countsourceProfitcenter(Map<String, Object> parammap) {
        int count=0;
		try {
			count = sksSourceProfitcenterMapper.count(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countsourceProfitcenter", e);
		}
		return count;
	}
	
	/**
	 * Shared by single and batch save in a fixed order: validate (throwing with the message text),
	 * copy into a new model, then apply the insert defaults.
	 */
	private SksSourceProfitcenter createSksSourceProfitcenter(SksSourceProfitcenterDomain sksSourceProfitcenterDomain){
		String checkStr = checksourceProfitcenter(sksSourceProfitcenterDomain);
        if(StringUtils.isNotBlank(checkStr)){
        	throw new ApiException(SYS_CODE+".savesourceProfitcenter.checksourceProfitcenter", checkStr);
        }
        // makesourceProfitcenter throws an ApiException when the property copy fails.
        SksSourceProfitcenter sksSourceProfitcenter = makesourceProfitcenter(sksSourceProfitcenterDomain, null);
        setsourceProfitcenterDefault(sksSourceProfitcenter);
        return sksSourceProfitcenter;
	}

	@Override
	public String savesourceProfitcenter(SksSourceProfitcenterDomain sksSourceProfitcenterDomain) throws ApiException {
        // 参数检查、转化、默认值
		SksSourceProfitcenter sksSourceProfitcenter = createSksSourceProfitcenter(sksSourceProfitcenterDomain);
		// The insert runs only after the defaults are set, so the row already has its id and
		// timestamps.
		savesourceProfitcenterModel(sksSourceProfitcenter);
        // Returns the id, which equals requestid unless requestid was blank and an id was
        // generated.
        return sksSourceProfitcenter.getId();
	}

	@Override
	public String savesourceProfitcenterBatch(List<SksSourceProfitcenterDomain> sksSourceProfitcenterDomainList) throws ApiException {
		// A null or empty list returns null without touching the database.
		if(null == sksSourceProfitcenterDomainList || sksSourceProfitcenterDomainList.isEmpty()){
			return null;
		}
		List<SksSourceProfitcenter> sksSourceProfitcenterList = new ArrayList<SksSourceProfitcenter>();
		String code = "";
		// Every element is validated and converted before any insert, so one invalid element means
		// nothing is written.
		for(SksSourceProfitcenterDomain sksSourceProfitcenterDomain:sksSourceProfitcenterDomainList){
			// 参数检查、转化、默认值
			SksSourceProfitcenter sksSourceProfitcenter = createSksSourceProfitcenter(sksSourceProfitcenterDomain);
			// After the loop this holds the last element's requestid, not its id. For requests
			// [R1, R2] it returns "R2"; when that requestid was blank, the generated id is not
			// returned.
			code = sksSourceProfitcenter.getRequestid();
			sksSourceProfitcenterList.add(sksSourceProfitcenter);
		}
		// The whole prepared list is written in one batch call.
		savesourceProfitcenterBatchModel(sksSourceProfitcenterList);
		return code;
	}

	
	@Override
	public void updatesourceProfitcenterState(String id, Integer dataState, Integer oldDataState, Map<String, Object> changeDate)  throws ApiException {
		// A blank id returns without an update; the helper also skips a null dataState.
		if(StringUtils.isBlank(id)){
			return;
		}
		updateStatesourceProfitcenterModel(id,dataState,oldDataState,changeDate);
	}
	

	@Override
	public void updatesourceProfitcenterStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> changeDate) throws ApiException {
		// Both parts of the key must be non-blank, or nothing happens.
		if(StringUtils.isBlank(requestid)|| StringUtils.isBlank(tenantCode) ){
			return;
		}
		updateStatesourceProfitcenterModelByCode(tenantCode, requestid,dataState,oldDataState,changeDate);
	}

	
	@Override
	public void updatesourceProfitcenter(SksSourceProfitcenterDomain sksSourceProfitcenterDomain) throws ApiException {
        String checkStr = checksourceProfitcenter(sksSourceProfitcenterDomain);
        if(StringUtils.isNotBlank(checkStr)){
        	throw new ApiException(SYS_CODE+".updatesourceProfitcenter.checksourceProfitcenter", checkStr);
        }
        // The domain must carry the id of an existing row. A null id makes the lookup return null,
        // which throws the same "数据为空" error as a missing row.
        SksSourceProfitcenter oldSksSourceProfitcenter = getsourceProfitcenterModelById(sksSourceProfitcenterDomain.getId());
        if(null == oldSksSourceProfitcenter){
        	throw new ApiException(SYS_CODE+".updatesourceProfitcenter.null", "数据为空");
        }
        // The domain values are copied onto the stored row, gmtModified is refreshed, and then a
        // full update by primary key must hit exactly one row.
        SksSourceProfitcenter sksSourceProfitcenter = makesourceProfitcenter(sksSourceProfitcenterDomain, oldSksSourceProfitcenter);
        setsourceProfitcenterUpdataDefault(sksSourceProfitcenter);
        updatesourceProfitcenterModel(sksSourceProfitcenter);
	}

	@Override
	public SksSourceProfitcenter getsourceProfitcenter(String id) {
		// A blank id returns null without a query.
		if(StringUtils.isBlank(id)){
			return null;
		}
		return getsourceProfitcenterModelById(id);
	}

	@Override
	public void deletesourceProfitcenter(String id) throws ApiException {
		// A blank id does nothing; otherwise exactly one row must be deleted, or ApiException is
		// thrown.
		if(StringUtils.isBlank(id)){
			return;
		}
        deletesourceProfitcenterModel(id);
	}

	@Override
	public QueryResult<SksSourceProfitcenter> querysourceProfitcenterPage(Map<String, Object> map) {
		// The list and the count use the same map. If the query fails, the list is null while the
		// count is still set, and the count becomes 0 if it fails too. Only the record count is
		// set on PageTools.
		List<SksSourceProfitcenter> list = querysourceProfitcenterModelPage(map);
        QueryResult<SksSourceProfitcenter> result = new QueryResult<SksSourceProfitcenter>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countsourceProfitcenter(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	@Override
	public SksSourceProfitcenter getsourceProfitcenterByCode(String tenantCode, String requestid) throws ApiException {
		// A blank key part returns null without a query; a failed lookup also gives null.
		if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode) ){
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("requestid", requestid);
		return getsourceProfitcenterModelByCode(map);
	}

	@Override
	public void deletesourceProfitcenterByCode(String tenantCode, String requestid) throws ApiException {
		// Both key parts are required. When they are present, exactly one matching row must be
		// deleted.
		if(StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)){
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("requestid", requestid);
		delsourceProfitcenterModelByCode(map);
	}
	
	/**
	 * Looks up by tenantCode and requestid. No row means insert; a match
	 * copies its id into the domain so the update targets that row.
	 */
	protected void saveOrUpdateProfitcenterOne(SksSourceProfitcenterDomain one) {
		// The lookup key is the pair tenantCode and requestid, the same pair the by-code methods
		// use.
		Map<String, Object> param = new HashMap<>();
		param.put("tenantCode", one.getTenantCode());
		param.put("requestid", one.getRequestid());
		// The mapper is called directly instead of through getsourceProfitcenterModelByCode, so a
		// query exception reaches the caller rather than being logged and turned into an insert.
		SksSourceProfitcenter two = sksSourceProfitcenterMapper.getByCode(param );
		if(two==null){
			savesourceProfitcenter(one);
		}else{
			// The found row's id is copied in because updatesourceProfitcenter loads and updates
			// by id. On the insert path, the id comes from requestid instead.
			one.setId(two.getId());
			updatesourceProfitcenter(one);
		}
	}
	
	/**
	 * Stricter than checksourceProfitcenter because requestid is required too. Messages are joined
	 * in order, so if both are blank it returns "tenantCode为空! requestid 为空! ".
	 */
	protected String checkMap(SksSourceProfitcenterDomain map) {
        if (null == map) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(map.getTenantCode())){
            msg+="tenantCode为空! ";
        }
        if(StringUtils.isBlank(map.getRequestid())){
            msg+="requestid 为空! ";
        }
    	
        return msg;
	}

}
