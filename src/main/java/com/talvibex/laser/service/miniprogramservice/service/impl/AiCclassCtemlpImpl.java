/*
 * Stores and reads relation records through an injected mapper. Public methods check a domain
 * object, copy its properties onto a model, fill defaults and pass it to the mapper. Records are
 * looked up by numeric id, or by tenant code plus record code. Write failures become ApiException,
 * and deletes and updates must change exactly one row. Read failures are only logged and come back
 * as null or a zero count. The mapper is the only shared state and must be set through the setter
 * before any call.
 */
package com.talvibex.laser.service.miniprogramservice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.miniprogramservice.dao.AiCclassCtemlpMapper;
import com.talvibex.laser.service.miniprogramservice.domain.AiCclassCtemlpDomain;
import com.talvibex.laser.service.miniprogramservice.domain.AiCclassCtemlpReDomain;
import com.talvibex.laser.service.miniprogramservice.model.AiCclassCtemlp;
import com.talvibex.laser.service.miniprogramservice.service.AiCclassCtemlpService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* 概述: 物料模板-班级关系表:ai_cclass_ctemlp
*/
public class AiCclassCtemlpImpl extends BaseServiceImpl implements AiCclassCtemlpService {
	/**
	 * Prefix of every log message and ApiException code here; each code is this prefix, the method
	 * name and a suffix such as ".ex", ".num" or ".null".
	 */
	private static final String SYS_CODE = "mini.AiCclassCtemlpImpl";
    
    /**
     * Every database access below goes through this mapper, so it must be injected before any
     * service method runs.
     */
    private AiCclassCtemlpMapper aiCclassCtemlpMapper;
    public void setAiCclassCtemlpMapper(AiCclassCtemlpMapper aiCclassCtemlpMapper) {
        this.aiCclassCtemlpMapper = aiCclassCtemlpMapper;
    }
    /**
     * Takes the current time from the database, not the JVM clock. On failure it logs and returns
     * null, and that null then goes into the timestamps.
     */
    private Date getSysDate() {
    	try {
    		return this.aiCclassCtemlpMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
    }

    /**
     * 验证对象
     * 
     * @param aiCclassCtemlpDomain
     */
    private String checkAiCclassCtemlp(AiCclassCtemlpDomain aiCclassCtemlpDomain){
        if(null == aiCclassCtemlpDomain){
            return "参数为空";
        }
        String err = "";
        if (StringUtils.isBlank(aiCclassCtemlpDomain.getTenantCode())) {
			err += "TenantCode为空;";
		}
        return err;
    }
    /**
     * 设置默认参数
     * 
     * @param aiCclassCtemlp
     */
    private void setAiCclassCtemlpDefault(AiCclassCtemlp aiCclassCtemlp){
        if(null == aiCclassCtemlp){
            return;
        }
        if(null == aiCclassCtemlp.getDataState()){
            aiCclassCtemlp.setDataState(0);
        }
        Date sysdate = this.getSysDate();
        if(null == aiCclassCtemlp.getGmtCreate()){
            aiCclassCtemlp.setGmtCreate(sysdate);
        }
        aiCclassCtemlp.setGmtModified(sysdate);
        if (StringUtils.isBlank(aiCclassCtemlp.getCclassCtemlpCode())) {
			aiCclassCtemlp.setCclassCtemlpCode(getNo(null, "AiCclassCtemlp", "aiCclassCtemlp", aiCclassCtemlp.getTenantCode()));
		}
    }
    
    /**
     * Returns the mapper's max code, or 0 if the query throws.
     */
    private int getAiCclassCtemlpMaxCode() {
        int maxCode = 0;
    	try {
    		return this.aiCclassCtemlpMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getAiCclassCtemlpMaxCode", e);
			return maxCode;
		}
    }

    /**
     * Sets only gmtModified; creation time and state stay as on the row loaded for update.
     */
    private void setAiCclassCtemlpUpdataDefault(AiCclassCtemlp aiCclassCtemlp){
        if(null == aiCclassCtemlp){
            return;
        }
        aiCclassCtemlp.setGmtModified(this.getSysDate());
    }
    
    /**
     * A null model is silently ignored; any mapper exception is wrapped with the ".ex" suffix.
     */
    private void saveAiCclassCtemlpModel(AiCclassCtemlp aiCclassCtemlp) throws ApiException {
        if(null == aiCclassCtemlp){
            return;
        }
        try{
        	aiCclassCtemlpMapper.insert(aiCclassCtemlp);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveAiCclassCtemlpModel.ex", e);
        }
    }
    /**
     * A null or empty list makes no call. The whole list goes to one insertBatch call.
     */
    private void saveAiCclassCtemlpBatchModel(List<AiCclassCtemlp> aiCclassCtemlpList) throws ApiException {
        if(null == aiCclassCtemlpList || aiCclassCtemlpList.isEmpty()){
            return;
        }
        try{
        	aiCclassCtemlpMapper.insertBatch(aiCclassCtemlpList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveAiCclassCtemlpBatchModel.ex", e);
        }
    }
    /**
     * Logs and returns null on errors, so callers cannot tell a missing row from a failed query.
     */
    private AiCclassCtemlp getAiCclassCtemlpModelById(Integer cclassCtemlpId) {
        if(null == cclassCtemlpId){
            return null;
        }
        try{
			return aiCclassCtemlpMapper.selectByPrimaryKey(cclassCtemlpId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getAiCclassCtemlpModelById", e);
            return null;
        }
    }

    /**
     * An empty or null key map returns null without querying; errors are logged and also give
     * null.
     */
    private AiCclassCtemlp getAiCclassCtemlpModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
			return this.aiCclassCtemlpMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getAiCclassCtemlpModelByCode", e);
            return null;
        }
    }

    /**
     * The delete has already run when the count is checked; zero or several affected rows raise
     * ".num". No throws clause is needed because ApiException is unchecked.
     */
    private void delAiCclassCtemlpModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int count = 0;
        try{
            count = this.aiCclassCtemlpMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delAiCclassCtemlpModelByCode.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".delAiCclassCtemlpModelByCode.num");
        }
    }

    /**
     * Deletes by primary key and demands exactly one affected row, the same rule as the code-based
     * delete.
     */
    private void deleteAiCclassCtemlpModel(Integer cclassCtemlpId) throws ApiException {
        if(null == cclassCtemlpId){
            return;
        }
        int count = 0;
        try{
        	count = aiCclassCtemlpMapper.deleteByPrimaryKey(cclassCtemlpId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteAiCclassCtemlpModel.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".deleteAiCclassCtemlpModel.num");
        }
    }
    /**
     * The update must affect exactly one row, otherwise ".num" is raised after the statement ran.
     */
    private void updateAiCclassCtemlpModel(AiCclassCtemlp aiCclassCtemlp) throws ApiException {
        if(null == aiCclassCtemlp){
            return;
        }
        int count = 0;
        try{
            count = aiCclassCtemlpMapper.updateByPrimaryKey(aiCclassCtemlp);
        } catch(Exception e){
            throw new ApiException(SYS_CODE+".updateAiCclassCtemlpModel.ex", e);
        }
        if(1 != count){
            throw new ApiException(SYS_CODE+".updateAiCclassCtemlpModel.num");
        }
    }
    /**
     * oldDataState goes into the map even when null. expmap is merged last, so an entry with the
     * same key replaces the fixed values. Any positive count is accepted here; only zero raises
     * ".null".
     */
    private void updateStateAiCclassCtemlpModel(Integer cclassCtemlpId ,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if(null == cclassCtemlpId){
            return;
        }
        if(null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cclassCtemlpId", cclassCtemlpId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null!=expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int count = 0;
        try{
            count = aiCclassCtemlpMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateAiCclassCtemlpModel.ex",e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStateAiCclassCtemlpModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenant and code. Tenant code is not checked
     * here; the public wrapper checks it.
     */
    private void updateStateAiCclassCtemlpModelByCode(String tenantCode, String cclassCtemlpCode ,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if(StringUtils.isBlank(cclassCtemlpCode)){
            return;
        }
        if(null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("cclassCtemlpCode", cclassCtemlpCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null!=expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int count = 0;
        try{
            count = aiCclassCtemlpMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateAiCclassCtemlpModelByCode.ex",e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStateAiCclassCtemlpModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when it is null. Save passes null;
     * update passes the loaded row, so domain values are laid over the stored ones. A copy failure
     * is logged and gives null.
     */
    private AiCclassCtemlp makeAiCclassCtemlp(AiCclassCtemlpDomain aiCclassCtemlpDomain ,AiCclassCtemlp aiCclassCtemlp) {
        if(null == aiCclassCtemlpDomain){
            return null;
        }
        if(null == aiCclassCtemlp){
            aiCclassCtemlp = new AiCclassCtemlp();
        }
        try{
            BeanUtils.copyAllPropertys(aiCclassCtemlp,aiCclassCtemlpDomain);
            return aiCclassCtemlp;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeAiCclassCtemlp", e);
            return null;
        }
    }
    /**
     * Builds a response object by copying every property of the model; returns null on null input
     * or a copy failure.
     */
    private AiCclassCtemlpReDomain makeAiCclassCtemlpReDomain(AiCclassCtemlp aiCclassCtemlp) {
        if(null == aiCclassCtemlp){
            return null;
        }
        AiCclassCtemlpReDomain reDomain = new AiCclassCtemlpReDomain();
        try{
            BeanUtils.copyAllPropertys(reDomain,aiCclassCtemlp);
            return reDomain;
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeAiCclassCtemlpReDomain", e);
            return null;
        }
    }
    /**
     * Passes the filter map to the mapper unchanged; on error the result is null, not an empty
     * list.
     */
    private List<AiCclassCtemlp> queryAiCclassCtemlpModelPage(Map<String, Object> map) {
        try {
			return aiCclassCtemlpMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryAiCclassCtemlpModel", e);
			return null;
		}
    }
    
    /**
     * Returns 0 when the count query throws, so a failure looks like an empty result.
     */
    private int countAiCclassCtemlp(Map<String, Object> map) {
        int count = 0;
        try {
			count = aiCclassCtemlpMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countAiCclassCtemlp", e);
		}
        return count;
    }

    /**
     * Shared by single and batch save: check, copy, then defaults. A failed check throws with the
     * collected messages. Nothing is written here.
     */
    private AiCclassCtemlp createAiCclassCtemlp(AiCclassCtemlpDomain aiCclassCtemlpDomain) {
        String err = this.checkAiCclassCtemlp(aiCclassCtemlpDomain);
        if (StringUtils.isNotBlank(err)) {
			throw new ApiException(SYS_CODE+".saveAiCclassCtemlp.checkAiCclassCtemlp", err);
		}
        
        AiCclassCtemlp aiCclassCtemlp = this.makeAiCclassCtemlp(aiCclassCtemlpDomain, null);
         
        this.setAiCclassCtemlpDefault(aiCclassCtemlp);
        
        return aiCclassCtemlp;
    
    }
    /**
    * 保存物料模板-班级关系表
    * 
    * @param aiCclassCtemlpDomain
    */
    @Override
    public String saveAiCclassCtemlp(AiCclassCtemlpDomain aiCclassCtemlpDomain) throws ApiException {
    	AiCclassCtemlp aiCclassCtemlp = createAiCclassCtemlp(aiCclassCtemlpDomain);
    	this.saveAiCclassCtemlpModel(aiCclassCtemlp);
        // Returns either the supplied code or the one generated in the defaults step before the
        // insert.
        return aiCclassCtemlp.getCclassCtemlpCode();
    }

    /**
    * 物料模板-班级关系表批量插入 
    * 
    * @param aiCclassCtemlpDomainList
    */
    @Override
    public String saveAiCclassCtemlpBatch(List<AiCclassCtemlpDomain> aiCclassCtemlpDomainList) throws ApiException {
    	// A null or empty list writes nothing and returns null.
    	if (null == aiCclassCtemlpDomainList || aiCclassCtemlpDomainList.isEmpty()) {
			return null;
		}
    	List<AiCclassCtemlp> aiCclassCtemlpList = new ArrayList<>();
    	String code = "";
        // Every item is checked and built before the single batch insert, so one invalid item
        // throws before any row is written. Only the last item's code is kept: three items return
        // the third one's code.
        for (AiCclassCtemlpDomain aiCclassCtemlpDomain : aiCclassCtemlpDomainList) {
        	AiCclassCtemlp aiCclassCtemlp = createAiCclassCtemlp(aiCclassCtemlpDomain);
        	code = aiCclassCtemlp.getCclassCtemlpCode();
        	aiCclassCtemlpList.add(aiCclassCtemlp);
		}
        this.saveAiCclassCtemlpBatchModel(aiCclassCtemlpList);
    	return code;
    }
    
    /**
    * 更新物料模板-班级关系表状态
    * 
    * @param cclassCtemlpId
    */
    @Override
    public void updateAiCclassCtemlpState(Integer cclassCtemlpId ,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException{
        // A null id is a no-op here; a null dataState is a no-op in the helper.
        if (null == cclassCtemlpId) {
			return;
		}
        this.updateStateAiCclassCtemlpModel(cclassCtemlpId, dataState, oldDataState, map);
    }
    @Override
    public void updateAiCclassCtemlpStateByCode(String tenantCode,String cclassCtemlpCode ,Integer dataState,Integer oldDataState,Map<String, Object> map)throws ApiException{
        // A blank tenant or code returns silently with no update and no error.
        if (StringUtils.isBlank(cclassCtemlpCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
        this.updateStateAiCclassCtemlpModelByCode(tenantCode, cclassCtemlpCode, dataState, oldDataState, map);
    }
    /**
    * 更新物料模板-班级关系表
    * 
    * @param aiCclassCtemlpDomain
    */
    @Override
    public void updateAiCclassCtemlp(AiCclassCtemlpDomain aiCclassCtemlpDomain) throws ApiException {
        // Checking happens before loading. A null id makes the lookup return null, which raises
        // the "数据为空" error, as a missing row or failed query does.
        String err = this.checkAiCclassCtemlp(aiCclassCtemlpDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE+".updateAiCclassCtemlp.checkAiCclassCtemlp", err);
        }
        AiCclassCtemlp oldAiCclassCtemlp = this.getAiCclassCtemlpModelById(aiCclassCtemlpDomain.getCclassCtemlpId());
        if (null == oldAiCclassCtemlp) {
            throw new ApiException(SYS_CODE+".updateAiCclassCtemlp.null", "数据为空");
        }
        // The loaded row is both the target of the copy and the object updated, so fields the
        // domain leaves unset keep their stored values only as far as the copy leaves them alone.
        AiCclassCtemlp aiCclassCtemlp = this.makeAiCclassCtemlp(aiCclassCtemlpDomain, oldAiCclassCtemlp);
        this.setAiCclassCtemlpUpdataDefault(aiCclassCtemlp);
        this.updateAiCclassCtemlpModel(aiCclassCtemlp);
    }
    /**
    * 获取物料模板-班级关系表
    * 
    * @param cclassCtemlpId
    */
    @Override
    public AiCclassCtemlp getAiCclassCtemlp(Integer cclassCtemlpId) {
    	
    	// A null id returns null without querying.
    	if (null == cclassCtemlpId) {
			return null;
		}
        return this.getAiCclassCtemlpModelById(cclassCtemlpId);
    }

    /**
    * 删除物料模板-班级关系表
    * 
    * @param cclassCtemlpId
    */
    @Override
    public void deleteAiCclassCtemlp(Integer cclassCtemlpId) throws ApiException {
    	
    	// A null id is a silent no-op; otherwise exactly one row must be deleted or ApiException
    	// is raised.
    	if (null == cclassCtemlpId) {
			return;
		}
        this.deleteAiCclassCtemlpModel(cclassCtemlpId);
    }

    @Override
    public QueryResult<AiCclassCtemlp> queryAiCclassCtemlpPage(Map<String, Object> map) {
        
        // List and count come from the same filter map, but in separate queries. If the list query
        // fails the list is null, while the count may still be non-zero. Only recordCount is set
        // on PageTools.
        List<AiCclassCtemlp> list = this.queryAiCclassCtemlpModelPage(map);
        
        QueryResult<AiCclassCtemlp> result = new QueryResult<AiCclassCtemlp>();
        
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countAiCclassCtemlp(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public AiCclassCtemlp getAiCclassCtemlpByCode(String tenantCode, String cclassCtemlpCode) throws ApiException {
        // Blank tenant or code returns null, the same as a row not found.
        if (StringUtils.isBlank(cclassCtemlpCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("cclassCtemlpCode", cclassCtemlpCode);
        return this.getAiCclassCtemlpModelByCode(map);
    }

    @Override
    public void deleteAiCclassCtemlpByCode(String tenantCode, String cclassCtemlpCode) throws ApiException {
        // Blank inputs return silently; otherwise exactly one row matching tenant and code must be
        // deleted.
        if (StringUtils.isBlank(cclassCtemlpCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("cclassCtemlpCode", cclassCtemlpCode);
        this.delAiCclassCtemlpModelByCode(map);
    }
}
