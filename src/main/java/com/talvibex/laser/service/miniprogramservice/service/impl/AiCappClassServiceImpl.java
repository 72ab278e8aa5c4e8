/*
 * Provides create, read, update, delete, state-change and paged-query operations for AiCappClass
 * records over AiCappClassMapper. Public methods validate or convert the incoming
 * AiCappClassDomain into an AiCappClass, fill in defaults, and then pass it to a private model
 * method that makes a single mapper call. Mapper failures are handled in two ways. Reads and
 * lookups log the error and return null or 0, while writes wrap the error in an ApiException whose
 * code is SYS_CODE plus the method name. The mapper must be injected through setAiCappClassMapper
 * before any call, since every operation uses it.
 */
package com.talvibex.laser.service.miniprogramservice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.dao.AiCappClassMapper;
import com.talvibex.laser.service.miniprogramservice.domain.AiCappClassDomain;
import com.talvibex.laser.service.miniprogramservice.domain.AiCappClassReDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiCappClass;
import com.talvibex.laser.service.miniprogramservice.service.AiCappClassService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiCappClassServiceImpl extends BaseServiceImpl implements AiCappClassService{

    /**
     * Prefix for every log entry and ApiException code raised here, so an error code such as
     * "mini.AiCappClassServiceImpl.deleteAiCappClassModel.num" identifies both the method and the
     * failure kind.
     */
    private static final String SYS_CODE = "mini.AiCappClassServiceImpl";

    private AiCappClassMapper aiCappClassMapper;

    public void setAiCappClassMapper(AiCappClassMapper aiCappClassMapper) {
        this.aiCappClassMapper = aiCappClassMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock. On any mapper failure it
     * logs and returns null, so callers may end up storing a null timestamp.
     */
    private Date getSysDate(){
        try{
            return this.aiCappClassMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * 检查实体信息
     * @param aiCappClassDomain
     * @return String
     */
    private String checkAiCappClass(AiCappClassDomain aiCappClassDomain){
        if (null == aiCappClassDomain){
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(aiCappClassDomain.getTenantCode())){
            errorMsg = errorMsg + "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * 设置字段信息
     * @param aiCappClass
     */
    private void setAiCappClassDefault(AiCappClass aiCappClass){
        if(null == aiCappClass){
            return;
        }
        if(null == aiCappClass.getDataState()){
            aiCappClass.setDataState(0);
        }
        // One database time is read and reused, so on a fresh row gmtCreate and gmtModified hold
        // the same value.
        Date sysDate = this.getSysDate();
        if(null == aiCappClass.getGmtCreate()){
            aiCappClass.setGmtCreate(sysDate);
        }
        // gmtModified is always overwritten, even if the domain carried a value.
        aiCappClass.setGmtModified(sysDate);
        // A caller-supplied code is kept. Only a blank one is replaced by a value from the
        // inherited getNo, keyed by the "AiCappClass" names and the row's tenant code.
        if(StringUtils.isBlank(aiCappClass.getCappClassCode())){
            aiCappClass.setCappClassCode(getNo(null, "AiCappClass", "aiCappClass", aiCappClass.getTenantCode()));
        }
    }

    /**
     * 获取最大编号
     * @return
     */
    private int getAiCappClassMaxCode(){
        int maxCode=0;
        try{
            return this.aiCappClassMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getAiCappClassMaxCode", e);
            return maxCode;
        }
    }

    /**
     * 更新字段信息
     * @param aiCappClass
     */
    private void setAiCappClassUpdataDefault(AiCappClass aiCappClass){
        if(null == aiCappClass){
            return;
        }
        aiCappClass.setGmtModified(this.getSysDate());
    }

    /**
     * 保存信息
     * @param aiCappClass
     */
    private void saveAiCappClassModel(AiCappClass aiCappClass) throws ApiException {
        if (null == aiCappClass){
            return;
        }
        try{
            aiCappClassMapper.insert(aiCappClass);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveAiCappClassModel.ex", e);
        }
        return ;
    }

    /**
     * 批量保存信息
     * @param aiCappClassList
     */
    private void saveAiCappClassBatchModel(List<AiCappClass> aiCappClassList)throws ApiException{
        if (null != aiCappClassList && !aiCappClassList.isEmpty()){
            try{
                aiCappClassMapper.insertBatch(aiCappClassList);
            }catch (Exception e){
                throw new ApiException(SYS_CODE+".saveAiCappClassBatchModel.ex", e);
            }
        }
    }

    /**
     * 按主键获取信息
     * @param cappClassId
     * @return AiCappClass
     */
    private AiCappClass getAiCappClassModelById(Integer cappClassId) {
        if (null == cappClassId){
            return null;
        }
        try{
            return aiCappClassMapper.selectByPrimaryKey(cappClassId);
        }catch (Exception e){
            logger.error(SYS_CODE+".getAiCappClassModelById", e);
            return null;
        }
    }

    /**
	 * 按编号获取信息
	 * @param map
	 * @return AiCappClass
	 */
	private AiCappClass getAiCappClassModelByCode(Map<String, Object> map) {
		if (null != map && !map.isEmpty()){
	        try{
	           return aiCappClassMapper.getByCode(map);
            }catch (Exception e){
                logger.error(SYS_CODE+".getAiCappClassModelByCode", e);
                return null;
            }
		}
		return null;
	}
    
    /**
	 * 按编号删除信息
	 * @param map
	 */
	private void  delAiCappClassModelByCode(Map<String, Object> map) {
		 if (null != map && !map.isEmpty()){
	        try{
	        	// Exactly one row must be deleted. Both zero matches and more than one match raise
	        	// the ".num" error.
	        	int number=aiCappClassMapper.delByCode(map);
		    	if(1!=number){
		    		throw new ApiException(SYS_CODE+".delAiCappClassModelByCode.num");
		    	}
            }catch (ApiException e){
            	throw e;
            }catch (Exception e){
                throw new ApiException(SYS_CODE+".delAiCappClassModelByCode.ex", e);
            }
		 }
	}

    /**
     * 按主键删除信息
     * @param cappClassId
     */
    private void  deleteAiCappClassModel(Integer cappClassId) throws ApiException {
        if (null == cappClassId){
            return ;
        }
        int num=0;
        try{
            num= aiCappClassMapper.deleteByPrimaryKey(cappClassId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteAiCappClassModel.ex", e);
        }
        // A zero count, for example when the id does not exist, is reported as an error rather
        // than silently ignored.
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteAiCappClassModel.num");
        }

    }

    /**
	 * 按对象更新所有字段信息
	 * @param aiCappClass
	 */
	private void updateAiCappClassModel(AiCappClass aiCappClass) throws ApiException{
		if (null == aiCappClass){
	         return ;
	    }
	    int num=0;
	    try{
	    	num= aiCappClassMapper.updateByPrimaryKey(aiCappClass);
	    }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateAiCappClassModel.ex",e);
        }
	    // The update must touch exactly one row. A missing primary key gives 0 and raises ".num".
	    if(1!=num){
	    	throw new ApiException(SYS_CODE+".updateAiCappClassModel.num");
	    }
    }

    /**
     * 按主键更新状态信息
     * @param cappClassId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    private void updateStateAiCappClassModel(Integer cappClassId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
        // A null dataState makes this a silent no-op rather than an error.
        if (null == cappClassId || null == dataState){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cappClassId", cappClassId);
        map.put("dataState", dataState);
        // oldDataState is stored even when null, so the mapper receives the key with a null value.
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()){
            // paramMap is merged after the fixed keys, so an entry named "dataState", for example,
            // replaces the argument value.
            map.putAll(paramMap);
        }
        int num=0;
        try{
            num = aiCappClassMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateAiCappClassModel.ex",e);
        }
        // Unlike delete and full update, any positive count is accepted, so a match of several
        // rows passes. Only zero fails.
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateAiCappClassModel.null");
        }
    }

    /**
     * 按编号更新状态信息
     * @param tenantCode
     * @param cappClassCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    private void updateStateAiCappClassModelByCode(String tenantCode , String cappClassCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
        // The tenant code is not checked here. The public wrapper rejects a blank tenant before
        // calling.
        if (StringUtils.isBlank(cappClassCode) || null == dataState){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cappClassCode", cappClassCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num=0;
        try{
            num = aiCappClassMapper.updateStateByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateAiCappClassModelByCode.ex",e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateAiCappClassModelByCode.null");
        }
    }

    /**
     * 将领域对象属性复制到实体，复制失败返回null
     * @param aiCappClassDomain
     * @param aiCappClass
     * @return
     */
    private AiCappClass makeAiCappClass(AiCappClassDomain aiCappClassDomain, AiCappClass aiCappClass) {
        if (null == aiCappClassDomain){
            return null;
        }
        if (null == aiCappClass){
            aiCappClass = new AiCappClass();
        }
        try{
        	BeanUtils.copyAllPropertys(aiCappClass,aiCappClassDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeAiCappClass", e);
            return null;
        }

        return aiCappClass;
    }

    /**
     * Builds the returned view by copying entity properties, and returns null if the entity is
     * null or the copy fails.
     */
    private AiCappClassReDomain makeAiCappClassReDomain(AiCappClass aiCappClass) {
        if(null == aiCappClass){
            return null;
        }
        AiCappClassReDomain reAiCappClassDomain = new AiCappClassReDomain();
        try{
        	BeanUtils.copyAllPropertys(reAiCappClassDomain,aiCappClass);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeAiCappClassReDomain", e);
            return null;
        }

        return reAiCappClassDomain;
    }

    /**
     * 按条件查询信息
     * @param map
     * @return
     */
    private List<AiCappClass> queryAiCappClassModelPage(Map<String, Object> map) {
        try {
            return aiCappClassMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryAiCappClassModel", e);
            return null;
        }
    }

    /**
     * 按条件查询------------总数返回
     * @param map
     * @return
     */
    private int countAiCappClass(Map<String, Object> map) {
        int count=0;
        try{
            count= aiCappClassMapper.count( map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countAiCappClass", e);
        }
        return count;

    }

    /**
     * Shared by single and batch save. It validates, copies and applies defaults, but writes
     * nothing to the database.
     */
    private AiCappClass createAiCappClass(AiCappClassDomain aiCappClassDomain) {
        String errorMsg = this.checkAiCappClass(aiCappClassDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".saveAiCappClass.checkAiCappClass",errorMsg);
        }

        AiCappClass aiCappClass = this.makeAiCappClass(aiCappClassDomain, null);
        if(null == aiCappClass){
            throw new ApiException(SYS_CODE+".saveAiCappClass.makeAiCappClass","数据为空");
        }

        this.setAiCappClassDefault(aiCappClass);
        return aiCappClass;
    }

    @Override
    public String saveAiCappClass(AiCappClassDomain aiCappClassDomain) throws ApiException {
            // createAiCappClass throws an ApiException when the property copy fails, so a
            // non-null entity reaches the insert here.
            AiCappClass aiCappClass = this.createAiCappClass(aiCappClassDomain);
            this.saveAiCappClassModel(aiCappClass);
            return aiCappClass.getCappClassCode();
    }

    @Override
    public String saveAiCappClassBatch(List<AiCappClassDomain> aiCappClassDomainList) throws ApiException {
        if (null != aiCappClassDomainList && !aiCappClassDomainList.isEmpty()){
            List<AiCappClass> aiCappClassList = new ArrayList<AiCappClass>();
            String codes = "";
            for (AiCappClassDomain aiCappClassDomain : aiCappClassDomainList) {
                AiCappClass aiCappClass = this.createAiCappClass(aiCappClassDomain);
                // codes is overwritten on each pass, so only the last element's code is returned.
                // For domains getting codes A, B and C, the result is "C". A null or empty list
                // returns null.
                codes = aiCappClass.getCappClassCode();
                aiCappClassList.add(aiCappClass);
            }
            this.saveAiCappClassBatchModel(aiCappClassList);
            return codes;
        }
        return null;
    }

    @Override
    public void updateAiCappClassState(Integer cappClassId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if(null == cappClassId){
            return;
        }
        this.updateStateAiCappClassModel(cappClassId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateAiCappClassStateByCode(String tenantCode, String cappClassCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if(StringUtils.isBlank(cappClassCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateAiCappClassModelByCode(tenantCode, cappClassCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateAiCappClass(AiCappClassDomain aiCappClassDomain) throws ApiException {
            String errorMsg = this.checkAiCappClass(aiCappClassDomain);
            if(StringUtils.isNotBlank(errorMsg)){
                throw new ApiException(SYS_CODE+".updateAiCappClass.checkAiCappClass",errorMsg);
            }
            // A null or unknown id yields null here and is reported as ".null" with "数据为空".
            AiCappClass oldAiCappClass = this.getAiCappClassModelById(aiCappClassDomain.getCappClassId());
            if(null == oldAiCappClass){
                throw new ApiException(SYS_CODE+".updateAiCappClass.null","数据为空");
            }
            AiCappClass aiCappClass = this.makeAiCappClass(aiCappClassDomain, oldAiCappClass);
            if(null == aiCappClass){
                throw new ApiException(SYS_CODE+".updateAiCappClass.makeAiCappClass","数据为空");
            }
            // The timestamp is set after the merge, so it wins over any gmtModified copied from
            // the domain.
            this.setAiCappClassUpdataDefault(aiCappClass);
            this.updateAiCappClassModel(aiCappClass);
    }

    @Override
    public AiCappClass getAiCappClass(Integer cappClassId) {
        if(null == cappClassId){
            return null;
        }
        return this.getAiCappClassModelById(cappClassId);
    }

    @Override
    public void deleteAiCappClass(Integer cappClassId) throws ApiException {
        if(null == cappClassId){
            return;
        }
        this.deleteAiCappClassModel(cappClassId);
    }

    @Override
    public QueryResult<AiCappClass> queryAiCappClassPage(Map<String, Object> map) {
        List<AiCappClass> list = this.queryAiCappClassModelPage(map);
        QueryResult<AiCappClass> result = new QueryResult<AiCappClass>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countAiCappClass(map));
      
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public AiCappClass getAiCappClassByCode(String tenantCode, String cappClassCode) throws ApiException {
        // Blank tenant or code returns null instead of throwing, just as a missing row does.
        if(StringUtils.isBlank(cappClassCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cappClassCode", cappClassCode);
        return this.getAiCappClassModelByCode(map);
    }

    @Override
    public void deleteAiCappClassByCode(String tenantCode, String cappClassCode) throws ApiException {
        // Blank tenant or code makes the delete a no-op. Otherwise exactly one matching row must
        // be removed.
        if(StringUtils.isBlank(cappClassCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cappClassCode", cappClassCode);
        this.delAiCappClassModelByCode(map);
    }

}
