/*
 * Creates, reads, updates, changes the state of, and deletes channel send API configuration
 * records through one mapper, copying properties between incoming domain objects and persistent
 * models. A save checks that a tenant code is present, copies the domain onto a new model and
 * fills defaults before inserting: data state 0, create and modified times from the database
 * clock, and a generated code. An update loads the row by id, copies the domain over it, refreshes
 * the modified time and requires exactly one row updated. On writes, mapper failures and
 * unexpected row counts become ApiException, while reads log and return null or zero.
 */
package com.talvibex.laser.service.em.service.impl;

import com.talvibex.laser.service.em.dao.EmChannelSendApiConfMapper;
import com.talvibex.laser.service.em.domain.EmChannelSendApiConfDomain;
import com.talvibex.laser.service.em.domain.EmChannelSendApiConfReDomain;
import com.talvibex.laser.service.em.model.EmChannelSendApiConf;
import com.talvibex.laser.service.em.service.EmChannelSendApiConfService;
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

public class EmChannelSendApiConfServiceImpl extends BaseServiceImpl  implements EmChannelSendApiConfService {
	
	/**
	 * Prefix for every log entry and ApiException code raised here, followed by the method name
	 * and a suffix such as ".ex" (mapper threw), ".num" (row count not one) or ".null" (no row
	 * changed).
	 */
	private static final String SYS_CODE = "em.EmChannelSendApiConfServiceImpl";

    /**
     * Injected through the setter below; every read and write in the class goes through this
     * mapper.
     */
    private EmChannelSendApiConfMapper emChannelSendApiConfMapper;
    
    public EmChannelSendApiConfMapper getEmChannelSendApiConfMapper() {
		return emChannelSendApiConfMapper;
	}

	public void setEmChannelSendApiConfMapper(EmChannelSendApiConfMapper emChannelSendApiConfMapper) {
		this.emChannelSendApiConfMapper = emChannelSendApiConfMapper;
	}
    /**
     * The time is taken from the database rather than the JVM clock, so stored timestamps follow
     * the database server. On failure it logs and returns null, and callers then store that null
     * as the create or modified time.
     */
    private Date getSysDate() {
    	try{
    		return emChannelSendApiConfMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    /**
     * @remark 验证对象
     * @param upmChannelsendApiconfDomain
     * @return
     */
    private String checkChannelsendApiconf(EmChannelSendApiConfDomain upmChannelsendApiconfDomain) {
		if (null == upmChannelsendApiconfDomain) {
	    	return "参数为空";
	    }
	    // Problems are appended into one string separated by ';'. An empty string means valid, and
	    // callers test it with isNotBlank, so a null domain yields a non-blank message and makes
	    // them throw.
	    String msg = "";
		if (StringUtils.isBlank(upmChannelsendApiconfDomain.getTenantCode())) {
		    msg += "TenantCode为空;";
		}		
		return msg;
    }
    
    private void setChannelsendApiconfDefault(EmChannelSendApiConf  upmChannelsendApiconf) {
		if (null == upmChannelsendApiconf) {
		    return;
		}
		// Only an unset data state is defaulted, so a state copied from the domain is kept.
		if (null == upmChannelsendApiconf.getDataState()) {
		    upmChannelsendApiconf.setDataState(0);
		}
		// A single date is read once, so a new record gets the same create and modified time.
		Date date = getSysDate();
		if (null == upmChannelsendApiconf.getGmtCreate()) {
			upmChannelsendApiconf.setGmtCreate(date);
		}
		upmChannelsendApiconf.setGmtModified(date);
		// A code is generated only when blank, keyed by entity name, field name and tenant; a
		// caller-supplied code is kept as is, with no duplicate check here.
		if (StringUtils.isBlank(upmChannelsendApiconf.getChannelsendApiconfCode())) {
		    upmChannelsendApiconf.setChannelsendApiconfCode(getNo(null,"EmChannelSendApiConf", "channelsendApiconfCode",upmChannelsendApiconf.getTenantCode()));
		}
    }
    
    
  //获得最大code
	private int getChannelsendApiconfMaxCode() {
		int code = 0;
		try {
			// A failed query is logged and reported as 0, which looks the same as a maximum of 0.
			return emChannelSendApiConfMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiconfMaxCode", e);
			return code;
		}
		
	}
    private void setChannelsendApiconfUpdataDefault(EmChannelSendApiConf  upmChannelsendApiconf){
	if(null==upmChannelsendApiconf){
	    return;
	}
	// Only the modified time is refreshed on update; the create time and code stay as loaded or as
	// copied from the domain.
	upmChannelsendApiconf.setGmtModified(getSysDate());
    }
    
    /**
     * @remark 保存对象
     * @param upmChannelsendApiconf
     */
    private void saveChannelsendApiconfModel(EmChannelSendApiConf  upmChannelsendApiconf) throws ApiException {
	if (null == upmChannelsendApiconf) {
	    return;
	}
	try{
		// A null model is skipped silently, while a failed insert is wrapped in ApiException with
		// its cause so the caller sees it.
		emChannelSendApiConfMapper.insert(upmChannelsendApiconf);
	}catch(Exception e){
		throw new ApiException(SYS_CODE+".saveChannelsendApiconfModel.ex", e);
	}
    }
    private void saveChannelsendApiconfBatchModel(List<EmChannelSendApiConf> upmChannelsendApiconfList) throws ApiException {
    	if(null==upmChannelsendApiconfList ||upmChannelsendApiconfList.isEmpty()){
    		return;
    	}
    	try {
    		// All rows go to the mapper in one insertBatch call; a null or empty list does
    		// nothing.
    		emChannelSendApiConfMapper.insertBatch(upmChannelsendApiconfList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendApiconfBatchModel.ex", e);
		}
	    }
    /**
     * @remark 根据id获取
     * @param channelsendApiconfId
     * @return
     */
    private EmChannelSendApiConf getChannelsendApiconfModelById(Integer channelsendApiconfId) {
	if (null == channelsendApiconfId) {
	    return null;
	}
	try{
		// Errors are logged and turned into null, so callers cannot tell a missing row from a
		// failed query.
		return emChannelSendApiConfMapper.selectByPrimaryKey(channelsendApiconfId);
	}catch(Exception e){
		this.logger.error(SYS_CODE+".getChannelsendApiconfModelById", e);
		return null;
	}
    }

    /**
     * @remark 根据code获取
     * @param map
     * @return
     */
    private EmChannelSendApiConf getChannelsendApiconfModelByCode( Map<String, Object> map) {
	if (null == map || map.isEmpty()) {
	    return null;
	}
	try{
		// The map carries tenantCode and channelsendApiconfCode, as built by
		// getChannelSendApiConfByCode.
		return emChannelSendApiConfMapper.getByCode(map);
	}catch(Exception e){
		this.logger.error(SYS_CODE+".getChannelsendApiconfModelByCode", e);
		return null;
	}
    }

    /**
     * @remark 根据code删除
     * @param map
     */
    private void delChannelsendApiconfModelByCode(Map<String, Object> map) {
	if (null == map || map.isEmpty()) {
	    return;
	}
	int num = 0;
	try{
		num = emChannelSendApiConfMapper.delByCode(map);
	}catch(Exception e){
		throw new ApiException(SYS_CODE+".delChannelsendApiconfModelByCode.ex", e);
	}
	// Exactly one row must be deleted: 0 (no match) or 2 (duplicate code) both throw the ".num"
	// error.
	if(1!=num){
		throw new ApiException(SYS_CODE+".delChannelsendApiconfModelByCode.num");
	}
    }

    /**
     * @remark 根据id删除
     * @param channelsendApiconfId
     */
    private void deleteChannelsendApiconfModel(Integer channelsendApiconfId) throws ApiException {
	if (null == channelsendApiconfId) {
	    return;
	}
	int num = 0;
	try{
		num = emChannelSendApiConfMapper.deleteByPrimaryKey(channelsendApiconfId);
	}catch(Exception e){
		throw new ApiException(SYS_CODE+".deleteChannelsendApiconfModel.ex", e);
	}
	// A missing id gives 0 deleted rows and therefore an ApiException, not a silent no-op.
	if(1!=num){
		throw new ApiException(SYS_CODE+".deleteChannelsendApiconfModel.num");
	}
    }

    
   
    
    /**
     * @remark 更新信息
     * @param upmChannelsendApiconf
     */
    private void updateChannelsendApiconfModel(EmChannelSendApiConf upmChannelsendApiconf) throws ApiException {
	if (null == upmChannelsendApiconf) {
	    return;
	}
	int num = 0;
	try{
		num = emChannelSendApiConfMapper.updateByPrimaryKey(upmChannelsendApiconf);
	}catch(Exception e){
		throw new ApiException(SYS_CODE+".updateChannelsendApiconfModel.ex", e);
	}
	// Exactly one row must be updated; a row deleted since it was loaded gives 0 and throws.
	if(1!=num){
		throw new ApiException(SYS_CODE+".updateChannelsendApiconfModel.num");
	}
    }
    /**
     * Does nothing when the id or the new state is null. The fixed keys are put first and expmap
     * is copied over them, so an expmap entry named dataState replaces the dataState argument.
     */
    private void updateStateChannelsendApiconfModel(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)throws ApiException {
	if (null == channelsendApiconfId || null==dataState) {
	    return;
	}
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("channelsendApiconfId", channelsendApiconfId);
	map.put("dataState", dataState);
	map.put("oldDataState", oldDataState);
	if(null!=expmap && !expmap.isEmpty()){
		map.putAll(expmap);
    }
	int num = 0;
	try{
		num = emChannelSendApiConfMapper.updateStateByPrimaryKey(map);
	}catch(Exception e){
		throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModel.ex", e);
	}
	// Any positive count is accepted here, unlike full updates; 0 rows, for example when the
	// current state does not match, throws ".null".
	if(num<=0){
		throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModel.null");
	}
    }
    /**
     * The tenant code is not checked here, only the code and the new state; the public caller
     * rejects a blank tenant first.
     */
    private void updateStateChannelsendApiconfModelByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState,  Map<String, Object> expmap)throws ApiException{
    	if (StringUtils.isBlank(channelsendApiconfCode) || null==dataState ) {
    	    return;
    	}
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
    	map.put("channelsendApiconfCode", channelsendApiconfCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if(null!=expmap && !expmap.isEmpty()){
    		map.putAll(expmap);
        }
    	int num = 0;
    	try{
    		num = emChannelSendApiConfMapper.updateStateByCode(map);
    	}catch(Exception e){
    		throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.ex", e);
    	}
    	if(num<=0){
    		throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.null");
    	}
    }

    /**
     * @remark 使用domain给model赋值
     * @param upmChannelsendApiconfDomain
     * @param upmChannelsendApiconf
     * @return
     */
    private EmChannelSendApiConf makeChannelsendApiconf(EmChannelSendApiConfDomain upmChannelsendApiconfDomain,EmChannelSendApiConf upmChannelsendApiconf) {
		if (null == upmChannelsendApiconfDomain) {
		    return null;
		}
		// A null target means a new model for a save; on update the target is the loaded row, so
		// the domain's properties are written over the stored values.
		if(null == upmChannelsendApiconf){
			upmChannelsendApiconf = new EmChannelSendApiConf();
		}
		try {
			// A copy failure is logged and rethrown, so a save or update stops before touching the
			// database.
			BeanUtils.copyAllPropertys(upmChannelsendApiconf, upmChannelsendApiconfDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeChannelsendApiconf", e);
			throw new ApiException(SYS_CODE+".makeChannelsendApiconf.ex", e);
		}
		return upmChannelsendApiconf;
    }

    private EmChannelSendApiConfReDomain makeUpmChannelsendApiconfReDomain(EmChannelSendApiConf upmChannelsendApiconf) {
	if (null == upmChannelsendApiconf) {
	    return null;
	}
	EmChannelSendApiConfReDomain upmChannelsendApiconfReDomain = new EmChannelSendApiConfReDomain();
	try {
	    BeanUtils.copyAllPropertys(upmChannelsendApiconfReDomain, upmChannelsendApiconf);
	} catch (Exception e) {
	    this.logger.error(SYS_CODE+".makeUpmChannelsendApiconfReDomain", e);
	    return null;
	}
	return upmChannelsendApiconfReDomain;
    }
    
    /**
     * @remark 查询model信息
     * @param parammap
     * @return
     */
    private List<EmChannelSendApiConf> queryChannelsendApiconfModelPage(Map<String, Object> parammap) {
    	// The map goes to the mapper unchanged; a failed query gives a null list rather than an
    	// empty one.
    	try{
    		return emChannelSendApiConfMapper.query(parammap);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".queryChannelsendApiconfModel", e);
    		return null;
    	}
    }

    /**
     * @remark 查询数量
     * @param map
     * @return
     */
    private int countChannelsendApiconf(Map<String, Object> map) {
    	int count = 0;
    	try{
    		// A failed count is logged and left at 0.
    		count = emChannelSendApiConfMapper.count(map);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".countChannelsendApiconf", e);
    	}
    	return count;
    }

    private EmChannelSendApiConf createUpmChannelsendApiconf(EmChannelSendApiConfDomain upmChannelsendApiconfDomain){
    	// Validation runs before any copying, so an invalid domain leaves no half-built model
    	// behind.
    	String checkChannelsendApiconf=this.checkChannelsendApiconf(upmChannelsendApiconfDomain);
    	if (StringUtils.isNotBlank(checkChannelsendApiconf)) {
			throw new ApiException(SYS_CODE+".saveChannelSendApiConf.checkChannelsendApiconf",checkChannelsendApiconf);
		}
    	// The object passed on is never null here: a null domain already threw at the check above.
    	// If the bean copy fails, makeChannelsendApiconf throws an ApiException, so nothing is
    	// saved.
    	EmChannelSendApiConf upmChannelsendApiconf = this.makeChannelsendApiconf(upmChannelsendApiconfDomain,null);
        // Defaults are applied after the copy, so a data state or create time set in the domain
        // survives and only gaps are filled; the modified time is always overwritten.
        this.setChannelsendApiconfDefault(upmChannelsendApiconf);
        return upmChannelsendApiconf;
    }
    @Override
	public String saveChannelSendApiConf(EmChannelSendApiConfDomain upmChannelsendApiconfDomain) throws ApiException {
            EmChannelSendApiConf upmChannelsendApiconf = createUpmChannelsendApiconf(upmChannelsendApiconfDomain);
            this.saveChannelsendApiconfModel(upmChannelsendApiconf);
    	    // The returned code is the one stored on the model, either the caller's or the newly
    	    // generated one.
    	    return  upmChannelsendApiconf.getChannelsendApiconfCode();
	}
    @Override
    public String saveChannelSendApiConfBatch(List<EmChannelSendApiConfDomain> upmChannelsendApiconfDomainList)
			throws ApiException {
    	// A null or empty list saves nothing and returns null.
    	if(null == upmChannelsendApiconfDomainList||upmChannelsendApiconfDomainList.isEmpty()){
    		return null;
    	}
    	List<EmChannelSendApiConf> upmChannelsendApiconfList = new ArrayList<EmChannelSendApiConf>();
    	String code = "";
    	// Every item is checked and built before the batch insert, so one invalid item throws and
    	// nothing in the list is saved.
    	for(EmChannelSendApiConfDomain upmChannelsendApiconfDomain : upmChannelsendApiconfDomainList){
    		EmChannelSendApiConf upmChannelsendApiconf = createUpmChannelsendApiconf(upmChannelsendApiconfDomain);
    		// Only the last item's code survives the loop: three items return the third item's
    		// code.
    		code = upmChannelsendApiconf.getChannelsendApiconfCode();
    		upmChannelsendApiconfList.add(upmChannelsendApiconf);
    	}
    	this.saveChannelsendApiconfBatchModel(upmChannelsendApiconfList);
    	return code;
	}
    
	@Override
	public void updateChannelSendApiConfState(Integer channelsendApiconfId, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == channelsendApiconfId) {
		    return;
		}
		// A null dataState reaches the private method, which returns without changing anything.
		this.updateStateChannelsendApiconfModel(channelsendApiconfId,dataState,oldDataState,map);
	}
	
	@Override
	public void updateChannelSendApiConfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
		// A blank tenant code or blank code makes this a silent no-op rather than an error.
		if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
		    return;
		}
		updateStateChannelsendApiconfModelByCode(tenantCode,channelsendApiconfCode,dataState,oldDataState,map);
	}
	@Override
	    public void updateChannelSendApiConf(EmChannelSendApiConfDomain upmChannelsendApiconfDomain) throws ApiException {
			String checkChannelsendApiconf=this.checkChannelsendApiconf(upmChannelsendApiconfDomain);
				if (StringUtils.isNotBlank(checkChannelsendApiconf)) {
	    	    throw new ApiException(SYS_CODE+".updateChannelSendApiConf.checkChannelsendApiconf",checkChannelsendApiconf);
	    	}
	        // The id comes from the domain; a null id makes the lookup return null, which throws
	        // the "数据为空" error just like a missing row.
	        EmChannelSendApiConf oldUpmChannelsendApiconf = this.getChannelsendApiconfModelById(upmChannelsendApiconfDomain.getChannelsendApiconfId());
	        if(null==oldUpmChannelsendApiconf){
	    	    throw new ApiException(SYS_CODE+".updateChannelSendApiConf.null", "数据为空");
	        }
        
	        // The loaded row is the copy target, so the update writes the merged model back under
	        // the same id.
	        EmChannelSendApiConf upmChannelsendApiconf = this.makeChannelsendApiconf(upmChannelsendApiconfDomain,oldUpmChannelsendApiconf);
	        this.setChannelsendApiconfUpdataDefault(upmChannelsendApiconf);
	        this.updateChannelsendApiconfModel(upmChannelsendApiconf);
	    }

	@Override
	    public EmChannelSendApiConf getChannelSendApiConf(Integer channelsendApiconfId) {
	        if(null == channelsendApiconfId){
	            return null;
	        }
	        
	        // A lookup error and a missing row both come back as null.
	        return this.getChannelsendApiconfModelById(channelsendApiconfId);
	    }

	@Override
	    public void deleteChannelSendApiConf(Integer channelsendApiconfId) throws ApiException {
	    	if(null == channelsendApiconfId){
	        	return;
            }
	       
	        // A row that does not exist gives 0 deleted rows, which throws.
	        this.deleteChannelsendApiconfModel(channelsendApiconfId);
	    }

	@Override
	    public QueryResult<EmChannelSendApiConf> queryChannelSendApiConfPage(Map<String, Object> map) {
			
			// The same map drives both the page query and the count, so the record count is the
			// total match count, not the size of the returned list. If the list query fails, the
			// list is null while the count may still be non-zero.
			List<EmChannelSendApiConf> upmChannelsendApiconfList=this.queryChannelsendApiconfModelPage(map);
		
			QueryResult<EmChannelSendApiConf> queryResult = new QueryResult<EmChannelSendApiConf>();
	        PageTools pageTools = new PageTools();
	        pageTools.setRecordCount(this.countChannelsendApiconf(map));
	        queryResult.setPageTools(pageTools);
	        queryResult.setList(upmChannelsendApiconfList);
	        return queryResult;
	    }

	@Override
	    public EmChannelSendApiConf getChannelSendApiConfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException {
			// Both tenant code and code are required; if either is blank, null is returned without
			// a query.
			if(StringUtils.isBlank(channelsendApiconfCode)||StringUtils.isBlank(tenantCode)){
	        	return null;
	        }
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode",tenantCode);
			map.put("channelsendApiconfCode", channelsendApiconfCode);
			return this.getChannelsendApiconfModelByCode(map);
	    }

	@Override
	    public void deleteChannelSendApiConfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException {
	        if(StringUtils.isBlank(channelsendApiconfCode)||StringUtils.isBlank(tenantCode)){
	        	return;
	        }
	        Map<String, Object> map = new HashMap<String, Object>();
			map.put("tenantCode",tenantCode);
			map.put("channelsendApiconfCode", channelsendApiconfCode);
			// The tenant code and code must match exactly one row, or the delete throws.
			this.delChannelsendApiconfModelByCode(map);
	    }
    
}
