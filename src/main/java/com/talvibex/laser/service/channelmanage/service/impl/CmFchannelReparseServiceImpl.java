/*
 * Manages channel reparse rows: create, read, update, delete and state changes go through
 * CmFchannelReparseMapper, and parse results are served from a DisUtil hash named
 * Fchannel_parse_pro. The save and update paths first check the domain, then copy it onto a model,
 * fill timestamps and codes, and call the mapper. queryFchannelReparseCache writes the rows
 * returned for dataStates=1 into that hash under channel-type-tenant keys. paserPagecall reads the
 * hash back and runs the row's stored script to build a BankRequest. Tenant initialisation queues
 * copied rows on a shared FchannelReparseService, and saveFchannelReparseInit inserts them and
 * then refreshes the cache.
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

/**
 * 通道重定向服务接口实现
 */
public class CmFchannelReparseServiceImpl extends BaseServiceImpl implements CmFchannelReparseService {

    /**
     * Prefix for the log tags and ApiException codes raised in this class, e.g.
     * cm.CmFchannelReparseServiceImpl.savefchannelReparseModel.ex.
     */
    public static final String SYS_CODE = "cm.CmFchannelReparseServiceImpl";
    
	/**
	 * Set through the setter below; every database call in this class goes through it, so it must
	 * be injected before any read or write.
	 */
	private CmFchannelReparseMapper cmFchannelReparseMapper;
	
	public void setCmFchannelReparseMapper(CmFchannelReparseMapper cmFchannelReparseMapper) {
		this.cmFchannelReparseMapper = cmFchannelReparseMapper;
	}

	/**
	 * Takes the current time from the database, not the JVM clock; on any failure it logs and
	 * returns null, and the callers then store that null as the timestamp.
	 */
	private Date getSysDate(){
    	try{
    		return this.cmFchannelReparseMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null ;
    	}
    }
    
    /**
     * 校验重定向
     * @param cmFchannelReparseDomain
     * @return
     */
    private String checkfchannelReparse(CmFchannelReparseDomain cmFchannelReparseDomain){
    	 // Returns a non-blank message only for a null domain; any other domain yields the empty
    	 // string, which callers treat as passing.
    	 if(null == cmFchannelReparseDomain){
             return "参数为空";
         }
    	 String msg="";
    	 return msg;
    }
    
    /**
     * Fills insert defaults in place: dataState 0 and gmtCreate only when absent, so caller values
     * survive, while gmtModified is always overwritten and a blank code becomes a fresh UUID
     * string. getSysDate is queried once per timestamp, so the two values come from separate
     * calls.
     */
    private void setfchannelReparseDefault(CmFchannelReparse cmFchannelReparse){
        if(null == cmFchannelReparse){
            return;
        }
        if(null == cmFchannelReparse.getDataState()){
            cmFchannelReparse.setDataState(0);
        }
        if(null == cmFchannelReparse.getGmtCreate()){
        	cmFchannelReparse.setGmtCreate(this.getSysDate());
        }
        cmFchannelReparse.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(cmFchannelReparse.getFchannelReparseCode())){
        	cmFchannelReparse.setFchannelReparseCode(this.createUUIDString());
	    }
	    
    }
    
    /**
     * Returns the mapper's max code, or 0 after logging any failure.
     */
    private int getfchannelReparseMaxCode(){
        try{
            return this.cmFchannelReparseMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getfchannelReparseMaxCode", e);
            return 0;
        }
    }
    
    /**
     * The update path only refreshes gmtModified; gmtCreate, dataState and code keep whatever the
     * copied row holds.
     */
    private void setfchannelReparseUpdataDefault(CmFchannelReparse cmFchannelReparse){
        if(null == cmFchannelReparse){
            return;
        }
        cmFchannelReparse.setGmtModified(this.getSysDate());
    }
    
    
    /**
     * A null model is skipped without error, while any mapper failure is rethrown as ApiException
     * with suffix .ex so the caller sees it.
     */
    private void savefchannelReparseModel(CmFchannelReparse cmFchannelReparse) throws ApiException {
        if(null == cmFchannelReparse){
            return;
        }
        try{
            this.cmFchannelReparseMapper.insert(cmFchannelReparse);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".savefchannelReparseModel.ex",e);
        }
    }
    /**
     * Returns null for a null id, for a missing row, or after logging a mapper error, so callers
     * cannot tell these cases apart.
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
     * A null or empty condition map returns null without querying.
     */
    public CmFchannelReparse getfchannelReparseModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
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
     * Requires exactly one deleted row: 0 or 2 affected rows both raise .num, while a null or
     * empty map returns without deleting anything.
     */
    public void delfchannelReparseModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }else{
            int count =0;
            try{
                count = this.cmFchannelReparseMapper.delByCode(map);
            }catch(Exception e){
                throw new ApiException(SYS_CODE+".delfchannelReparseModelByCode.ex", e);
            }
            if(1!=count){
                throw new ApiException(SYS_CODE+".delfchannelReparseModelByCode.num");
            }
        }
    }
    
    /**
     * Same exactly-one rule as the code-based delete, so an id with no row deletes 0 rows and
     * throws .num.
     */
    private void deletefchannelReparseModel(Integer fchannelReparseId) throws ApiException {
        if(null == fchannelReparseId){
            return;
        }
        int resultCode =0;
        try{
            resultCode = this.cmFchannelReparseMapper.deleteByPrimaryKey(fchannelReparseId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deletefchannelReparseModel.ex", e);
        }
        if(1 != resultCode){
            throw new ApiException(SYS_CODE+".deletefchannelReparseModel.num");
        }
        
    }
    
    /**
     * The affected-row count is not checked here, so an update that matches no row returns
     * normally, unlike the state update below.
     */
    private void updatefchannelReparseModel(CmFchannelReparse cmFchannelReparse) throws ApiException {
        if(null == cmFchannelReparse){
            return;
        }
        try{
        	this.cmFchannelReparseMapper.updateByPrimaryKeySelective(cmFchannelReparse);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updatefchannelReparseModel.ex", e);
        }
    }

    /**
     * Only id and dataState are required; oldDataState may be null and is passed along in the same
     * map. Zero updated rows raise .null, e.g. id 5 with no matching row.
     */
    private void updateStatefchannelReparseModel(Integer fchannelReparseId, Integer dataState,Integer oldDataState) throws ApiException {
        if (null == fchannelReparseId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("fchannelReparseId", fchannelReparseId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count = 0; 
        try {
            count = cmFchannelReparseMapper.updateStateByPrimaryKey(map);
            
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatefchannelReparseModel.ex", e);
        }
        if(count<=0){
            
            throw new ApiException(SYS_CODE + ".updateStatefchannelReparseModel.null");
        }
    }

	/**
	 * When an existing row is passed, domain properties are copied onto it, so an update starts
	 * from the stored values. A copy error throws ApiException.
	 */
	private CmFchannelReparse makefchannelReparse(CmFchannelReparseDomain cmFchannelReparseDomain, CmFchannelReparse cmFchannelReparse){
        if(null == cmFchannelReparseDomain){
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
     * Returns null instead of an empty list when the query fails, so callers must handle null as
     * well as empty.
     */
    private List<CmFchannelReparse> queryfchannelReparseModelPage(Map<String, Object> parammap){
    	try{
        	 return this.cmFchannelReparseMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryfchannelReparseModel", e);
            return null;
        }
    }
    
    /**
     * A failed count is logged and reported as 0.
     */
    private int countfchannelReparse(Map<String, Object> Map) {
        int count = 0;
        try {
            count = this.cmFchannelReparseMapper.count(Map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countfchannelReparse", e);
        }
        return count;
    }
    
    /**
     * 保存重定向
     */
	@Override
	public void savefchannelReparse(CmFchannelReparseDomain cmFchannelReparseDomain) throws ApiException {
		 // Only a null domain produces a message here, so null throws with that message and
		 // anything else proceeds.
		 String msg=this.checkfchannelReparse(cmFchannelReparseDomain);
		 if(StringUtils.isNotBlank(msg)){
	            throw new ApiException(SYS_CODE+".savefchannelReparse.checkfchannelReparse", msg);
	     }
		 // makefchannelReparse throws if the copy fails, so nothing is inserted.
		 CmFchannelReparse cmFchannelReparse=this.makefchannelReparse(cmFchannelReparseDomain,null);
		 // Defaults run after the copy, so they only fill fields the domain left empty.
		 this.setfchannelReparseDefault(cmFchannelReparse);
		 this.savefchannelReparseModel(cmFchannelReparse);
	}
	
	@Override
	public void updatefchannelReparseState(Integer fchannelReparseId,Integer dataState,Integer oldDataState) throws ApiException {
	    this.updateStatefchannelReparseModel(fchannelReparseId, dataState,oldDataState);
	}
	
	/**
	 * 更新重定向
	 */
	@Override
	public void updatefchannelReparse(CmFchannelReparseDomain cmFchannelReparseDomain) throws ApiException {
		 String msg=this.checkfchannelReparse(cmFchannelReparseDomain);
		 if(StringUtils.isNotBlank(msg)){
	            throw new ApiException(SYS_CODE+".updatefchannelReparse.checkfchannelReparse", msg);
	     }
		 // The domain is non-null here because the check above threw otherwise; a null id or a
		 // missing row both end in ApiException .null.
		 CmFchannelReparse oldCmFchannelReparse=this.getfchannelReparseModelById(cmFchannelReparseDomain.getFchannelReparseId());
	    	if(null == oldCmFchannelReparse){
	             throw new ApiException(SYS_CODE+".updatefchannelReparse.null", "数据为空");
	        }
	    	CmFchannelReparse cmFchannelReparse=this.makefchannelReparse(cmFchannelReparseDomain,oldCmFchannelReparse);
	    	// gmtModified is set after the copy so the domain value cannot replace it.
	    	this.setfchannelReparseUpdataDefault(cmFchannelReparse);
	    	this.updatefchannelReparseModel(cmFchannelReparse);
	    }
	
	@Override
	public CmFchannelReparse getfchannelReparse(Integer fchannelReparseId) {
		return this.getfchannelReparseModelById(fchannelReparseId);
	}
	
	@Override
	public void deletefchannelReparse(Integer fchannelReparseId) throws ApiException {
		this.deletefchannelReparseModel(fchannelReparseId);
	}
	
	@Override
	public QueryResult<CmFchannelReparse> queryfchannelReparsePage(Map<String, Object> map) {
		// One map drives both the page query and the count; PageTools gets only the record count,
		// and the list may be null after a failed query while the count falls back to 0.
		List<CmFchannelReparse> cmFchannelReparseList=queryfchannelReparseModelPage(map);
		QueryResult<CmFchannelReparse> queryResult=new QueryResult<CmFchannelReparse>();
		PageTools pageTools=new PageTools();
		int count=this.countfchannelReparse(map);
		pageTools.setRecordCount(count);
		queryResult.setPageTools(pageTools);
		queryResult.setList(cmFchannelReparseList);
		return queryResult;
	}

	@Override
	public CmFchannelReparse getfchannelReparseByCode(Map<String, Object> map) {
		return this.getfchannelReparseModelByCode(map);
	}
	
	@Override
	public void delfchannelReparseByCode(Map<String, Object> map) throws ApiException {
		this.delfchannelReparseModelByCode(map);
	}
	
	@Override
	public void queryFchannelReparseCache(){
        info(SYS_CODE+".queryFchannelReparseCache.start", "=======调度start=======");
        // The query receives dataStates as the Long 1.
        Map<String ,Object> paramsMap=new HashMap<String, Object>();
        paramsMap.put("dataStates", 1L);
        List<CmFchannelReparse> list=this.queryfchannelReparseModelPage(paramsMap);
        // With no rows, or a failed query returning null, DisUtil.delVer is called on the hash
        // name instead of writing an empty map, and the method returns early.
        if(CollectionUtils.isEmpty(list)){
        	DisUtil.delVer("Fchannel_parse_pro");
            info(SYS_CODE+".queryFchannelReparseCache.null", "=======调度end=======");
            return;
        }else{
        	String key="";
	        Map<String , String> map=new HashMap<String , String>();
	        for(CmFchannelReparse cmFchannelReparse:list){
	        	// A blank type is stored as *, the wildcard key that parse falls back to.
	        	if(StringUtils.isBlank(cmFchannelReparse.getFchannelReparseType())){
	        		cmFchannelReparse.setFchannelReparseType("*");
	        	}
	        	// Keys read channel-type-tenant, e.g. channel ABC, blank type and tenant T1 give
	        	// ABC-*-T1; rows sharing a key overwrite each other in the HashMap, so the last
	        	// one in the list wins.
	        	key=cmFchannelReparse.getFchannelCode()+"-"+cmFchannelReparse.getFchannelReparseType()+"-"+cmFchannelReparse.getTenantCode();
	        	map.put(key, JsonUtil.buildNormalBinder().toJson(cmFchannelReparse));
	        }
	        // All entries are written with a single setMap call after the loop.
	        DisUtil.setMap("Fchannel_parse_pro", map);
        }
      
        info(SYS_CODE+".queryFchannelReparseCache.end", "=======调度end=======");
    }
	
	@Override
	public BankRequest paserPagecall(String fchannelCode,String tenantCode,Map<String ,String> map){
		// A blank channel or tenant returns null without reading the cache.
		if(StringUtils.isBlank(fchannelCode) ||StringUtils.isBlank(tenantCode)  ){
    		 return null;
    	}
    	return parse(fchannelCode,tenantCode,map);
	}
	
	 private BankRequest parse(String fchannelCode,String tenantCode,Map<String ,String> map) {
		// Four keys are tried in order until one hits: exact type for the tenant, then wildcard
		// for the tenant, then the same two for tenant 00000000. For channel ABC and tenant T1
		// that is ABC-pagecall-T1, ABC-*-T1, ABC-pagecall-00000000 and ABC-*-00000000.
		String type="pagecall";
		CmFchannelReparse cmFchannelReparse= (CmFchannelReparse) DisUtil.getMapJson("Fchannel_parse_pro",fchannelCode+"-"+type+"-"+tenantCode,CmFchannelReparse.class);
		if(null==cmFchannelReparse){
			cmFchannelReparse= (CmFchannelReparse) DisUtil.getMapJson("Fchannel_parse_pro",fchannelCode+"-*-"+tenantCode,CmFchannelReparse.class);
		}
		if(null==cmFchannelReparse){
			cmFchannelReparse=(CmFchannelReparse) DisUtil.getMapJson("Fchannel_parse_pro",fchannelCode+"-"+type+"-"+"00000000",CmFchannelReparse.class);
		}
		if(null==cmFchannelReparse){
			cmFchannelReparse=(CmFchannelReparse) DisUtil.getMapJson("Fchannel_parse_pro",fchannelCode+"-*-"+"00000000",CmFchannelReparse.class);
		}
		if(null==cmFchannelReparse){
			// When none of the four keys match, the exact key is logged and null is returned.
			logger.error(SYS_CODE+".parse.strs", fchannelCode+"-"+type+"-"+tenantCode);
			return null;
		 }
		// map is replaced by the script result; if that is null the request still carries channel,
		// tenant, type and the row's error and success fields, but no channelClearSeqno or
		// apiCode.
		map = bankReustPaser(map,cmFchannelReparse.getFchannelReparseRe());
		BankRequest bankRequest = new BankRequest();
		if(null!=map){
			bankRequest.setChannelClearSeqno(map.get("channelClearSeqno"));
			bankRequest.setApiCode(map.get("apiCode"));
		 }
		bankRequest.setFchannelCode(fchannelCode);
		bankRequest.setTenantCode(tenantCode);
		bankRequest.setType(type);
		bankRequest.setReError(cmFchannelReparse.getFchannelReparseError());
		bankRequest.setReSuccess(cmFchannelReparse.getFchannelReparseSuccess());
		 return bankRequest;
	   }
	
	
	/**
	    * 通道返回结构替换
	    * @param map
	    * @param reparseStr
	    * @return
	    */
	   private Map<String ,String> bankReustPaser(Map<String ,String> map,String reparseStr){
		   // Three cases return null after logging: blank script text, a null result from
		   // GroovyUtil.executeCalculate, and an exception from callEx.
		   if(StringUtils.isBlank(reparseStr)){
			   logger.error(SYS_CODE+".bankReustPaser.null");
			   return null ;
		   }
	    	// The stored text is evaluated by GroovyUtil, and its result is cast to PageBankCall,
	    	// whose callEx turns the caller's map into the replacement map.
	    	PageBankCall  bankCall=(PageBankCall) GroovyUtil.executeCalculate( reparseStr);
	    	  if(null==bankCall){
	    		  logger.error(SYS_CODE+".bankReustPaser.bankCall");
	    		  return null;
	    	  }
	    	  try {
  	    		map = bankCall.callEx(map);
  	    		return map ;
	  		} catch (Exception e) {
	  			logger.error(SYS_CODE+".bankReustPaser.remap", e);
	  		}
	    	  return null;
	    }
	   
	   
    @Override
    public void sendFchannelReparseInit(String tenantCode)
    {

	// Copies each row stored for tenant 00000000 into the given tenant, clearing the id and
	// assigning a fresh UUID code so the copies don't carry the source rows' keys. The list is
	// then queued on the shared service instead of being saved here.
	List<CmFchannelReparse> list = queryfchannelReparseModelPage(getQueryParamMap("tenantCode", new Object[] { "00000000" }));
	for (CmFchannelReparse c  : list) {
	    c.setTenantCode(tenantCode);
	    
	    c.setFchannelReparseId(null);
	    c.setFchannelReparseCode(this.createUUIDString());
	    
	}
	this.getFchannelReparseService().putQueue(list);
    }
    
    @Override
    public void saveFchannelReparseInit(List<CmFchannelReparse> cmFchannelReparse)
    {
	// Inserts in list order; the first failing insert throws ApiException, which stops the loop
	// and skips the cache refresh.
	for (CmFchannelReparse cmf : cmFchannelReparse) {
	    this.savefchannelReparseModel(cmf);
	}
	// The cache is rebuilt only after every row in the list has been inserted.
	this.queryFchannelReparseCache();
    }
    
    /**
     * Static, so one queue service is shared by all instances of this class; it is created lazily
     * under the lock obj.
     */
    private static FchannelReparseService fchannelReparseService;
    
    private static Object obj = new Object();

    private FchannelReparseService getFchannelReparseService()
    {
	// The check-and-create runs entirely under the static lock, so concurrent first calls build
	// exactly one service with one poll thread. The service wraps the bean looked up by name
	// cmFchannelReparseService from the Spring context.
	synchronized (obj)
	{
	    if (null == fchannelReparseService)
	    {
		fchannelReparseService = new FchannelReparseService((CmFchannelReparseService) SpringApplicationContextUtil.getBean("cmFchannelReparseService"));
		fchannelReparseService.addPollPool(new FchannelReparsePollThread(fchannelReparseService));
	    }
	    return fchannelReparseService;
	}
    }

}
