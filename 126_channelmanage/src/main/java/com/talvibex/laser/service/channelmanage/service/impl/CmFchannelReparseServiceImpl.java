/*
 * Keeps channel reparse configuration rows in the database through a mapper, mirrors them into a
 * shared cache map, and answers page-callback parse requests from that cache. Save copies a domain
 * onto a new entity, fills defaults and inserts it, while update loads the stored row by id,
 * overlays the domain and refreshes only its modified time. queryFchannelReparseCache rewrites the
 * "Fchannel_parse_pro" map from rows filtered by dataStates 1, and paserPagecall reads only that
 * map, so rows are seen by parsing only after a refresh. Tenant setup clones the "00000000" rows
 * and passes them to a lazily built shared queue service; saveFchannelReparseInit inserts such a
 * list and then refreshes the cache.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.dao.CmFchannelReparseMapper;
import com.talvibex.laser.service.channelmanage.domain.BankRequest;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelReparseDomain;
import com.talvibex.laser.service.channelmanage.model.CmFchannelReparse;
import com.talvibex.laser.service.channelmanage.service.CmFchannelReparseService;
import com.talvibex.laser.service.dynamic.GroovyUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class CmFchannelReparseServiceImpl extends BaseServiceImpl implements CmFchannelReparseService {
    /**
     * Prefix for every log entry and ApiException code raised here, followed by the method name
     * and a suffix such as ".ex" or ".num".
     */
    public static final String SYS_CODE = "cm.CmFchannelReparseServiceImpl";

    private CmFchannelReparseMapper cmFchannelReparseMapper;
    public void setCmFchannelReparseMapper(CmFchannelReparseMapper cmFchannelReparseMapper) {
        this.cmFchannelReparseMapper = cmFchannelReparseMapper;
    }
    
	/**
	 * The timestamp comes from the mapper rather than the JVM clock; any failure is logged and
	 * yields null, so gmt fields may be saved as null.
	 */
	private Date getSysDate(){
		try{
			return this.cmFchannelReparseMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
    	}
	}
	
	/**
	 * Only a null domain produces a message; every non-null domain passes, and callers treat any
	 * non-blank message as a rejection.
	 */
	private String checkfchannelReparse(CmFchannelReparseDomain cmFchannelReparseDomain) {
		if (null == cmFchannelReparseDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}
	
	/**
	 * Runs after the domain copy, so it fills only gaps: dataState 0, gmtCreate, and a UUID code
	 * when the code is blank, while gmtModified is always overwritten.
	 */
	private void setfchannelReparseDefault(CmFchannelReparse cmFchannelReparse) {
		if (null == cmFchannelReparse){
		    return;
		}
		if (null == cmFchannelReparse.getDataState()) {
		    cmFchannelReparse.setDataState(0);
		}
		if (null == cmFchannelReparse.getGmtCreate()) {
		    cmFchannelReparse.setGmtCreate(getSysDate());
		}
		cmFchannelReparse.setGmtModified(getSysDate());

		if (StringUtils.isBlank(cmFchannelReparse.getFchannelReparseCode())){
		    cmFchannelReparse.setFchannelReparseCode(createUUIDString());
		}
	}
	
	/**
	 * Returns 0 when the mapper call throws, so a failure looks the same as an empty table.
	 */
	private int getfchannelReparseMaxCode() {
	    
        int code = 0;
        try {
            return this.cmFchannelReparseMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getfchannelReparseMaxCode", e);
            return code;
        }
    }
	
	/**
	 * On update only the modified time changes; creation time and code keep the values of the
	 * loaded row or the domain.
	 */
	private void setfchannelReparseUpdataDefault(CmFchannelReparse cmFchannelReparse) {
		if (null == cmFchannelReparse) {
		    return;
		}
	    cmFchannelReparse.setGmtModified(getSysDate());
	}
	
	private void savefchannelReparseModel(CmFchannelReparse cmFchannelReparse) throws ApiException {
		if (null == cmFchannelReparse) {
		    return;
		}
	    try{
	    	this.cmFchannelReparseMapper.insert(cmFchannelReparse);
	    }catch(Exception e){
	    	throw new ApiException(SYS_CODE+".savefchannelReparseModel.ex", e);
	    }
	}

	/**
	 * A null id and a mapper error both return null, which updatefchannelReparse reports as
	 * missing data.
	 */
	private CmFchannelReparse getfchannelReparseModelById(Integer fchannelReparseId) {
		if(null == fchannelReparseId){
		    return null;
		}
		try{
			return this.cmFchannelReparseMapper.selectByPrimaryKey(fchannelReparseId);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getfchannelReparseModelById", e);
			return null;
    	}
	}
	
	/**
	 * A null or empty map returns null without querying, so getByCode never runs unfiltered.
	 */
	public CmFchannelReparse getfchannelReparseModelByCode(Map<String, Object> map) {
		if(null == map||map.isEmpty()){
		    return null;
		}
		try{
			return this.cmFchannelReparseMapper.getByCode(map);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getfchannelReparseModelByCode", e);
			return null;
    	}
	}
	
	/**
	 * Exactly one row must be removed; a count of 0 or 2 throws the ".num" ApiException, and a
	 * mapper error is wrapped as ".ex".
	 */
	public void delfchannelReparseModelByCode(Map<String, Object> map) {
	    if (null == map||map.isEmpty()){
            return;
        }
	    int i = 0;
        try{
            i = this.cmFchannelReparseMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".delfchannelReparseModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delfchannelReparseModelByCode.num");
        }
        return;
    }

	/**
	 * Same one-row rule as the code-based delete, applied to the primary key.
	 */
	private void deletefchannelReparseModel(Integer fchannelReparseId) throws ApiException {
	    if (null == fchannelReparseId) {
	        return;
	    }
	    int i = 0;
	    try{
	    	i = this.cmFchannelReparseMapper.deleteByPrimaryKey(fchannelReparseId);
	    }catch(Exception e){
	    	throw new ApiException(SYS_CODE+".deletefchannelReparseModel.ex", e);
	    }
	    if (1 != i) {
	        throw new ApiException(SYS_CODE+".deletefchannelReparseModel.num");
	    }
	}
	
	/**
	 * Unlike the deletes, the affected row count is not checked, so an update matching no row
	 * passes silently.
	 */
	private void updatefchannelReparseModel(CmFchannelReparse cmFchannelReparse) throws ApiException {
		if (null == cmFchannelReparse) {
		    return;
		}
	    try{
	    	this.cmFchannelReparseMapper.updateByPrimaryKeySelective(cmFchannelReparse);
	    }catch(Exception e){
	    	throw new ApiException(SYS_CODE+".updatefchannelReparseModel.ex", e);
	    }
	}

	/**
	 * Any positive count is accepted; 0 throws ".null". A null id or new state skips the call
	 * entirely, while a null oldDataState is still passed to the mapper.
	 */
	private void updateStatefchannelReparseModel(Integer fchannelReparseId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == fchannelReparseId || null == dataState) {
		    return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
	    map.put("fchannelReparseId", fchannelReparseId);
	    map.put("dataState", dataState);
	    map.put("oldDataState", oldDataState);
	    int i = 0;
	    try{
	    	i = this.cmFchannelReparseMapper.updateStateByPrimaryKey(map);
	    }catch(Exception e){
	    	throw new ApiException(SYS_CODE+".updateStatefchannelReparseModel.ex", e);
	    }
	    if (i <= 0) {
	        throw new ApiException(SYS_CODE+".updateStatefchannelReparseModel.null");
	    }
	}

	/**
	 * Copies domain properties onto the given entity, or onto a new one when none is given. On a
	 * copy error it throws ApiException.
	 */
	private CmFchannelReparse makefchannelReparse(CmFchannelReparseDomain cmFchannelReparseDomain, CmFchannelReparse cmFchannelReparse) {
	    if (null == cmFchannelReparseDomain) {
	        return null;
	    }
	    if(null == cmFchannelReparse){
	        cmFchannelReparse = new CmFchannelReparse();
	    }
	    try {
			BeanUtils.copyAllPropertys(cmFchannelReparse, cmFchannelReparseDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makefchannelReparse", e);
			throw new ApiException(SYS_CODE+".makefchannelReparse.ex", e);
		}
	    return cmFchannelReparse;
	}
	
    /**
     * Mapper errors are logged and turned into a null list rather than an exception.
     */
    private List<CmFchannelReparse> queryfchannelReparseModelPage(Map<String, Object> parammap) {
        try {
            return this.cmFchannelReparseMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryfchannelReparseModel", e);
            return null;
        }
    }
    /**
     * A failed count is logged and reported as 0.
     */
    private int countfchannelReparse(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.cmFchannelReparseMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countfchannelReparse", e);
		}
		return i;
	}
    
	@Override
	public void savefchannelReparse(CmFchannelReparseDomain cmFchannelReparseDomain) throws ApiException {
		String msg = checkfchannelReparse(cmFchannelReparseDomain);
		if (StringUtils.isNotBlank(msg)) {
		    throw new ApiException(SYS_CODE+".savefchannelReparse.checkfchannelReparse", msg);
		}
		// The entity is built before defaults are applied, so values copied from the domain
		// survive except gmtModified.
		CmFchannelReparse cmFchannelReparse = makefchannelReparse(cmFchannelReparseDomain, null);
        setfchannelReparseDefault(cmFchannelReparse);
        savefchannelReparseModel(cmFchannelReparse);
	}

	
	@Override
	public void updatefchannelReparseState(Integer fchannelReparseId, Integer dataState, Integer oldDataState) throws ApiException {
	    updateStatefchannelReparseModel(fchannelReparseId, dataState, oldDataState);
	}
	
	@Override
	public void updatefchannelReparse(CmFchannelReparseDomain cmFchannelReparseDomain) throws ApiException {
		String msg = checkfchannelReparse(cmFchannelReparseDomain);
		if (StringUtils.isNotBlank(msg)) {
		    throw new ApiException(SYS_CODE+".updatefchannelReparse.checkfchannelReparse", msg);
		}
		// The stored row is loaded first so the domain is copied over it rather than onto a blank
		// entity.
		CmFchannelReparse oldCmFchannelReparse = getfchannelReparseModelById(cmFchannelReparseDomain.getFchannelReparseId());
		if(null == oldCmFchannelReparse){
		    throw new ApiException(SYS_CODE+".updatefchannelReparse.null", "数据为空");
		}
		CmFchannelReparse cmFchannelReparse = makefchannelReparse(cmFchannelReparseDomain, oldCmFchannelReparse);
        setfchannelReparseUpdataDefault(cmFchannelReparse);
        updatefchannelReparseModel(cmFchannelReparse);
	}

	@Override
	public CmFchannelReparse getfchannelReparse(Integer fchannelReparseId) {
	    return getfchannelReparseModelById(fchannelReparseId);
	}

	@Override
	public void deletefchannelReparse(Integer fchannelReparseId) throws ApiException {
	    deletefchannelReparseModel(fchannelReparseId);
	}
	
	@Override
	public QueryResult<CmFchannelReparse> queryfchannelReparsePage(Map<String, Object> map) {
	    List<CmFchannelReparse> cmFchannelReparseList = queryfchannelReparseModelPage(map);
	    QueryResult<CmFchannelReparse> queryResult = new QueryResult<CmFchannelReparse>();
	    PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countfchannelReparse(map));
	    queryResult.setPageTools(pageTools);
	    queryResult.setList(cmFchannelReparseList);
		return queryResult;
	}

	@Override
	public CmFchannelReparse getfchannelReparseByCode(Map<String, Object> map) {
	    return getfchannelReparseModelByCode(map);
	}

	@Override
	public void delfchannelReparseByCode(Map<String, Object> map) throws ApiException {
	    delfchannelReparseModelByCode(map);
	}

	/**
	 * 更新缓存信息
	 */
	@Override
	public void queryFchannelReparseCache(){
		info(SYS_CODE+".queryFchannelReparseCache.start", "=======调度start=======");
		
		Map<String, Object> params = new HashMap<String, Object>();
		// The filter value is a Long 1; only rows this filter returns reach the cache.
		params.put("dataStates", 1l);
		List<CmFchannelReparse> list = queryfchannelReparseModelPage(params);
		
		// With no rows the whole cache key is removed, so every later parse call finds nothing and
		// returns null.
		if (CollectionUtils.isEmpty(list)) {
			//缓存数据被清空
        	DisUtil.delVer("Fchannel_parse_pro");
        	info(SYS_CODE+".queryFchannelReparseCache.null", "=======调度end=======");
			return;
		}else {
			
			
			String key = "";
			Map<String, String> map = new HashMap<String, String>();
			for (CmFchannelReparse cmFchannelReparse : list) {
				// Rows are normalised while iterating, so the entities in the list are changed as
				// well.
				if(StringUtils.isBlank(cmFchannelReparse.getFchannelReparseType())){
					// A blank type is stored as "*"; parse falls back to these rows when no
					// "pagecall" row exists.
					cmFchannelReparse.setFchannelReparseType("*");
				}
				// For channel "ABC", a blank type and tenant "T1" the key is "ABC-*-T1". Rows
				// sharing a key overwrite each other, and the last one wins.
				key = cmFchannelReparse.getFchannelCode() + "-" + cmFchannelReparse.getFchannelReparseType() + "-" + cmFchannelReparse.getTenantCode();
				map.put(key, JsonUtil.buildNormalBinder().toJson(cmFchannelReparse));
			}
			// The map is written in one call after all keys are built.
			DisUtil.setMap("Fchannel_parse_pro", map);
			
		}
		info(SYS_CODE+".queryFchannelReparseCache.end", "=======调度end=======");
		
	}

	@Override
	public BankRequest paserPagecall(String fchannelCode, String tenantCode, Map<String, String> map) {
		// Blank channel or tenant codes return null before any cache lookup.
		if(StringUtils.isBlank(fchannelCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		
		return parse(fchannelCode, tenantCode, map);
	}
	
	/**
	 * Resolves a "pagecall" entry from the "Fchannel_parse_pro" cache map, keyed as
	 * fchannelCode-type-tenantCode, then the "*" entry of a blank type. It returns null only when
	 * neither exists for the tenant or for "00000000"; a BankRequest is still returned when the
	 * script fails, just without channelClearSeqno and apiCode.
	 */
	private BankRequest parse(String fchannelCode, String tenantCode, Map<String, String> map){
		// For channel C and tenant T the lookups run C-pagecall-T, C-*-T, C-pagecall-00000000 and
		// then C-*-00000000, stopping at the first hit.
		String type = "pagecall";
		CmFchannelReparse cmFchannelReparse = DisUtil.getMapJson("Fchannel_parse_pro", fchannelCode + "-" + type + "-" + tenantCode, CmFchannelReparse.class);
		if(null == cmFchannelReparse){
			cmFchannelReparse = DisUtil.getMapJson("Fchannel_parse_pro", fchannelCode + "-*-" + tenantCode, CmFchannelReparse.class);
		}
		// fall back to the default tenant's configuration
		if(null == cmFchannelReparse){
			cmFchannelReparse = DisUtil.getMapJson("Fchannel_parse_pro", fchannelCode + "-" + type + "-00000000", CmFchannelReparse.class);
		}
		if(null == cmFchannelReparse){
			cmFchannelReparse = DisUtil.getMapJson("Fchannel_parse_pro", fchannelCode + "-*-00000000", CmFchannelReparse.class);
		}
		
		if(null == cmFchannelReparse){
			this.logger.error(SYS_CODE+".parse.strs", fchannelCode + "-" + type + "-" + tenantCode);
    		return null;
		}
		
		// Script failure gives a null map, which leaves channelClearSeqno and apiCode unset on the
		// result.
		Map<String, String> remap = bankReustPaser(map, cmFchannelReparse.getFchannelReparseRe());
		
		BankRequest bankRequest = new BankRequest();
		
		if(null != remap){
			bankRequest.setChannelClearSeqno(remap.get("channelClearSeqno"));
			bankRequest.setApiCode(remap.get("apiCode"));
		}
		
		// These fields come from the arguments and the cached row, and are set whatever the script
		// returned.
		bankRequest.setFchannelCode(fchannelCode);
		bankRequest.setTenantCode(tenantCode);
		bankRequest.setType(type);
		bankRequest.setReError(cmFchannelReparse.getFchannelReparseError());
		bankRequest.setReSuccess(cmFchannelReparse.getFchannelReparseSuccess());
		return bankRequest;
	}
	
	/**
	 * The stored text is run by GroovyUtil and must evaluate to a PageBankCall. Its callEx
	 * receives the caller's map unchanged, and any exception it throws is logged and becomes null.
	 */
	private Map<String, String> bankReustPaser(Map<String, String> map, String reparseStr){
		if(StringUtils.isBlank(reparseStr)){
			this.logger.error(SYS_CODE+".bankReustPaser.null");
			return null;
		}
		
		PageBankCall bankCall = (PageBankCall) GroovyUtil.executeCalculate(reparseStr);
		if(null == bankCall){
			this.logger.error(SYS_CODE+".bankReustPaser.bankCall");
			return null;
		}
		
		Map<String, String> remap;
		try {
			remap = bankCall.callEx(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".bankReustPaser.remap", e);
			return null;
		}
		
		return remap;
	}
	
	@Override
	public void sendFchannelReparseInit(String tenantCode) {
		// Rows of the default tenant "00000000" are cloned: the id is cleared and a fresh code is
		// assigned so they can be inserted as new rows for the target tenant.
		List<CmFchannelReparse> list = queryfchannelReparseModelPage(getQueryParamMap("tenantCode", "00000000"));
		for(CmFchannelReparse c: list){
			c.setTenantCode(tenantCode);
			c.setFchannelReparseId(null);
			c.setFchannelReparseCode(createUUIDString());
		}
		// The clones go to the shared queue service instead of being inserted here.
		getFchannelReparseService().putQueue(list);
	}

	@Override
	public void saveFchannelReparseInit(List<CmFchannelReparse> cmFchannelReparse) {
		// Rows are inserted one at a time; the first failure throws ApiException, and rows already
		// inserted stay, with no cache refresh.
		for(CmFchannelReparse cmf:cmFchannelReparse){
			savefchannelReparseModel(cmf);
		}
		// The refresh makes the newly inserted rows visible to paserPagecall.
		queryFchannelReparseCache();
		
	}
	
	/**
	 * Both fields are static, so every instance of this class shares one lock and one queue
	 * service.
	 */
	private static Object lock = new Object();
	private static FchannelReparseService fchannelReparseService;
    
    /**
     * The first call builds the service around the Spring bean "cmFchannelReparseService" and
     * registers one FchannelReparsePollThread; holding the lock makes concurrent first calls
     * create only one service.
     */
    private FchannelReparseService getFchannelReparseService() {
        synchronized (lock) {
        	if(null==CmFchannelReparseServiceImpl.fchannelReparseService){
        		CmFchannelReparseServiceImpl.fchannelReparseService=new FchannelReparseService((CmFchannelReparseService) SpringApplicationContextUtil.getBean("cmFchannelReparseService"));
        		CmFchannelReparseServiceImpl.fchannelReparseService.addPollPool(new FchannelReparsePollThread(CmFchannelReparseServiceImpl.fchannelReparseService));
        	}
        	return CmFchannelReparseServiceImpl.fchannelReparseService;
        	 
        }
    }

	

}
