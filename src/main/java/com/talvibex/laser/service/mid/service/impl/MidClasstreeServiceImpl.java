/*
 * Validates, stamps and stores class-tree records through an injected mapper, and reads, updates,
 * changes state of or deletes them by numeric id or by tenant code plus record number. Public
 * methods hand off to private helpers. Creation runs check, copy of domain onto a model, defaults,
 * then insert. Updates load the stored row, overlay the domain, stamp the modified time and write
 * it. Write helpers wrap mapper failures in ApiException and check affected row counts. Read
 * helpers log failures and return null or zero. The mapper must be injected through its setter
 * before any call.
 */
package com.talvibex.laser.service.mid.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mid.dao.MidClasstreeMapper;
import com.talvibex.laser.service.mid.domain.MidClasstreeDomain;
import com.talvibex.laser.service.mid.domain.MidClasstreeReDomain;
import com.talvibex.laser.service.mid.model.MidClasstree;
import com.talvibex.laser.service.mid.service.MidClasstreeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MidClasstreeServiceImpl extends BaseServiceImpl implements MidClasstreeService {
	
	
    /**
     * Prefix for log keys and ApiException codes, so each error names the method that raised it.
     */
    private static final String SYS_CODE = "mid.MidClasstreeServiceImpl";
    
    private MidClasstreeMapper midClasstreeMapper;
    public void setMidClasstreeMapper(MidClasstreeMapper midClasstreeMapper) {
        this.midClasstreeMapper = midClasstreeMapper;
    }
    /**
     * Takes the time from the database clock rather than the JVM; on failure it logs and returns
     * null, so the timestamps set from it stay null.
     */
    private Date getSysDate(){
    	try{
    		return midClasstreeMapper.selectSysDate();
    	}catch(Exception e){
			logger.error(SYS_CODE+".getSysDate", e);
    	}
		return null;
    }
    
	/**
	 * Returns an empty string when valid, otherwise semicolon-terminated messages joined together;
	 * callers treat any non-blank result as failure. A null domain yields a message rather than an
	 * exception, so callers still throw ApiException carrying that text.
	 */
	private String checkclasstree(MidClasstreeDomain classtreeDomain){
		if (null == classtreeDomain) {
			return "参数为空";
		}
		String messg = "";
		if (StringUtils.isBlank(classtreeDomain.getTenantCode())) {
			messg += "TenantCode为空;";
		}
		return messg;
	}
	
	/**
	 * A single getSysDate call feeds both timestamps, so a new row gets equal create and modified
	 * times unless the caller already supplied gmtCreate. dataState becomes 0 only when unset.
	 */
	private void setclasstreeDefault(MidClasstree classtree) {
		if (null == classtree) {
			return;
		}
		if (null == classtree.getDataState()) {
			classtree.setDataState(0);
		}
		Date sysDate = getSysDate();
		if (null == classtree.getGmtCreate()) {
            classtree.setGmtCreate(sysDate);
		}
        classtree.setGmtModified(sysDate);
        // A caller-supplied number is kept; only a blank one is replaced by getNo, which is given
        // the tenant code.
        if(StringUtils.isBlank(classtree.getClasstreeNo())){
        	classtree.setClasstreeNo(getNo(null, "MidClasstree", "midClasstree", classtree.getTenantCode()));
        }
	}
	/**
	 * Any failure of the max-code query is logged and reported as 0.
	 */
	private int getclasstreeMaxCode(){
		int maxCode=0;
		try {
			maxCode=midClasstreeMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getclasstreeMaxCode", e);
		}
		return maxCode;
	}
	/**
	 * Only the modified time changes; create time and state keep the values copied from the stored
	 * row.
	 */
	private void setclasstreeUpdataDefault(MidClasstree classtree) {
		if (null == classtree) {
			return;
		}
        classtree.setGmtModified(getSysDate());
	}

	private void saveclasstreeModel(MidClasstree classtree) throws ApiException {
		if (null == classtree) {
			return;
		}
		try {
			midClasstreeMapper.insert(classtree);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveclasstreeModel.ex", e);
		}
	}

	/**
	 * One insertBatch call covers the whole list; a null or empty list writes nothing.
	 */
	private void saveclasstreeBatchModel(List<MidClasstree> classtreeList) throws ApiException {
		if (null == classtreeList || classtreeList.isEmpty()) {
			return;
		}
		try {
			midClasstreeMapper.insertBatch(classtreeList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveclasstreeBatchModel.ex", e);
		}
	}

	/**
	 * Lookup errors are logged and returned as null, so callers cannot tell a missing row from a
	 * database failure.
	 */
	private MidClasstree getclasstreeModelById(Integer classtreeId) {
		if (null == classtreeId) {
			return null;
		}
		try {
			return midClasstreeMapper.selectByPrimaryKey(classtreeId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getclasstreeModelById", e);
			return null;
		}
	}
	
	private MidClasstree getclasstreeModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return midClasstreeMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getclasstreeModelByCode", e);
			return null;
		}
	}

	/**
	 * Throws ApiException without a throws clause, which compiles only because ApiException is
	 * unchecked. Exactly one row must be deleted: no match, or several matches, raise the .num
	 * error.
	 */
	private void delclasstreeModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = midClasstreeMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delclasstreeModelByCode.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE + ".delclasstreeModelByCode.num");
		}
	}

	/**
	 * Same exactly-one rule as the code-based delete: zero or several deleted rows raise .num.
	 */
	private void deleteclasstreeModel(Integer classtreeId) throws ApiException {
		if (null == classtreeId) {
			return;
		}
		int num = 0;
		try {
			num = midClasstreeMapper.deleteByPrimaryKey(classtreeId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteclasstreeModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE + ".deleteclasstreeModel.num");
		}
	}

	/**
	 * Requires exactly one updated row, so a stale or missing id raises .num.
	 */
	private void updateclasstreeModel(MidClasstree classtree) throws ApiException {
		if (null == classtree) {
			return;
		}
		int num = 0;
		try {
			num = midClasstreeMapper.updateByPrimaryKeySelective(classtree);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateclasstreeModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE + ".updateclasstreeModel.num");
		}
	}

	/**
	 * paramMap is merged last, so any entry with the same key overrides classtreeId, dataState or
	 * oldDataState. oldDataState is put even when null. Unlike the other writers, any positive
	 * count passes, while zero matched rows raise .null.
	 */
	private void updateStateclasstreeModel(Integer classtreeId,Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		if (null == classtreeId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("classtreeId", classtreeId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num = midClasstreeMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateclasstreeModel.ex", e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE + ".updateStateclasstreeModel.null");
		}
	}
	/**
	 * Keyed by tenant code and number; this helper checks only the number, and the public caller
	 * checks the tenant code.
	 */
	private void updateStateclasstreeModelByCode(String tenantCode, String classtreeNo,Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		if(StringUtils.isBlank(classtreeNo) || null == dataState){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("classtreeNo", classtreeNo);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num = midClasstreeMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateclasstreeModelByCode.ex", e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE + ".updateStateclasstreeModelByCode.null");
		}
	}
	/**
	 * The returned object is the one passed first to copyAllPropertys. On update it is the loaded
	 * row, so copied domain fields overwrite stored values. A copy failure is logged and returns
	 * null.
	 */
	private MidClasstree makeclasstree(MidClasstreeDomain classtreeDomain,MidClasstree classtree){
 		if(null==classtreeDomain){
 			return null;
 		}
 		if(null==classtree){
 			classtree = new MidClasstree();
 		}
 	   try{
			BeanUtils.copyAllPropertys(classtree, classtreeDomain);
    	   }catch(Exception e){
    			this.logger.error(SYS_CODE+".makeclasstree", e);
    			return null;
    	}
 		return classtree;
 	}
	
	/**
	 * Builds a new response object from the model; a copy failure is logged and gives null.
	 */
	private MidClasstreeReDomain makeMidClasstreeReDomain(MidClasstree classtree){
 		if(null==classtree){
 			return null;
 		}
 		MidClasstreeReDomain reDomain = new MidClasstreeReDomain();
 	   try{
			BeanUtils.copyAllPropertys(reDomain, classtree);
    	   }catch(Exception e){
    			this.logger.error(SYS_CODE+".makeMidClasstreeReDomain", e);
    			return null;
    	}
 		return reDomain;
 	}
 	/**
 	 * Returns null on failure, which queryclasstreePage passes straight into its result list.
 	 */
 	private List<MidClasstree> queryclasstreeModelPage(Map<String, Object> map) {
 		try {
 			return midClasstreeMapper.query(map);
 		} catch (Exception e) {
 			logger.error(SYS_CODE+".queryclasstreeModel", e);
 			return null;
 		}
 	}
 	private int countclasstree(Map<String, Object> map) {
		int count = 0;
		try {
			count = midClasstreeMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countclasstree", e);
		}
		return count;
	}

	/**
	 * Shared by single and batch saves. Validation throws before anything is copied, and the
	 * record number is assigned here in memory, before any insert.
	 */
	private MidClasstree createMidClasstree(MidClasstreeDomain midClasstreeDomain){
		String errorMsg = this.checkclasstree(midClasstreeDomain);
		if(StringUtils.isNotBlank(errorMsg)){
			throw new ApiException(SYS_CODE + ".saveclasstree.checkclasstree",errorMsg);
		}
		MidClasstree classtree = makeclasstree(midClasstreeDomain, null);
		this.setclasstreeDefault(classtree);
		return classtree;
	}
	@Override
	public String saveclasstree(MidClasstreeDomain classtreeDomain) throws ApiException {
		MidClasstree classtree = createMidClasstree(classtreeDomain);
    	
    	this.saveclasstreeModel(classtree);
        return classtree.getClasstreeNo();
	}
	
	@Override
	public String saveclasstreeBatch(List<MidClasstreeDomain> classtreeDomainList) throws ApiException {
        if(null == classtreeDomainList || classtreeDomainList.isEmpty()){
        	return null;
        }
        List<MidClasstree> classtreeList = new ArrayList<MidClasstree>();
        MidClasstree classtree = null;
        String code = "";
        for(MidClasstreeDomain classtreeDomain:classtreeDomainList){
        	classtree = createMidClasstree(classtreeDomain);
        	code =classtree.getClasstreeNo();
        	classtreeList.add(classtree);
        }
    	this.saveclasstreeBatchModel(classtreeList);
        return  code;
	} 
	
	@Override
	public void updateclasstreeState(Integer classtreeId,Integer dataState, Integer oldDataState,Map<String, Object> paramMap)throws ApiException{
		if(null == classtreeId){
			return;
		}
		this.updateStateclasstreeModel(classtreeId, dataState, oldDataState, paramMap);
	}
	
	@Override
	public void updateclasstreeStateByCode(String tenantCode, String classtreeNo,Integer dataState, Integer oldDataState,Map<String, Object> paramMap)throws ApiException{
		if(StringUtils.isBlank(classtreeNo)||StringUtils.isBlank(tenantCode)){
			return;
		}
		this.updateStateclasstreeModelByCode(tenantCode, classtreeNo, dataState, oldDataState, paramMap);
	}
	
	@Override
	public void updateclasstree(MidClasstreeDomain classtreeDomain) throws ApiException {
		String errorMsg = this.checkclasstree(classtreeDomain);
		if(StringUtils.isNotBlank(errorMsg)){
			throw new ApiException(SYS_CODE + ".updateclasstree.checkclasstree",errorMsg);
		}
    	MidClasstree classtree0=this.getclasstreeModelById(classtreeDomain.getClasstreeId());
		if (null == classtree0) {
			throw new ApiException(SYS_CODE + ".updateclasstree.null","数据为空");
		}
		MidClasstree classtree = makeclasstree(classtreeDomain, classtree0);
    	this.setclasstreeUpdataDefault(classtree);
        this.updateclasstreeModel(classtree);
  
	}

	@Override
	public MidClasstree getclasstree(Integer classtreeId) {
		if(null == classtreeId){
			return null;
		}
		return this.getclasstreeModelById(classtreeId);
	}
	
	@Override
	public void deleteclasstree(Integer classtreeId) throws ApiException {
		if(null == classtreeId){
			return;
		}
    	this.deleteclasstreeModel(classtreeId);
	}
	
	 
	@Override
 	public QueryResult<MidClasstree> queryclasstreePage(Map<String, Object> map) {
		List<MidClasstree> list=this.queryclasstreeModelPage(map);
		QueryResult<MidClasstree> result = new QueryResult<MidClasstree>();
    	PageTools pages=new PageTools();
    	pages.setRecordCount(this.countclasstree(map));
        result.setPageTools(pages);
        result.setList(list);
 		return result;
 	}
 	
    @Override
 	public MidClasstree getclasstreeByCode(String tenantCode,String classtreeNo) throws ApiException {
		if(StringUtils.isBlank(classtreeNo)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("classtreeNo", classtreeNo);
		return this.getclasstreeModelByCode(map);
	}
    
    @Override
    public void deleteclasstreeByCode(String tenantCode,String classtreeNo) throws ApiException {
    	if(StringUtils.isBlank(classtreeNo)||StringUtils.isBlank(tenantCode)){
			return;
		}
    	Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("classtreeNo", classtreeNo);
		this.delclasstreeModelByCode(map);
    }
 

}
