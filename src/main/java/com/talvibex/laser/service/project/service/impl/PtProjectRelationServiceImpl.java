/*
 * Manages project relation records by copying PtProjectRelationDomain input onto PtProjectRelation
 * models and sending them through PtProjectRelationMapper for insert, update, state change,
 * delete, lookup and paged query. Saves and updates share one order: checkProjectRelation rejects
 * a null domain, makeProjectRelation copies properties onto a new or stored model, a defaults step
 * stamps times from the database and fills state and code, then the mapper writes. Write errors
 * are wrapped in ApiException keyed by SYS_CODE plus the method name, and read errors are logged
 * and give null or 0. Deletes and state changes check the affected row count. The mapper arrives
 * through its setter and must be set before use.
 */
package com.talvibex.laser.service.project.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.PtProjectRelationMapper;
import com.talvibex.laser.service.project.domain.PtProjectRelationDomain;
import com.talvibex.laser.service.project.model.PtProjectRelation;
import com.talvibex.laser.service.project.service.PtProjectRelationService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtProjectRelationServiceImpl extends BaseServiceImpl implements PtProjectRelationService{
    
	/**
	 * Prefix for log entries and ApiException keys, e.g. SYS_CODE +
	 * ".deleteProjectRelationModel.num".
	 */
	public static final String SYS_CODE = "pt.PROJECT.PtProjectRelationServiceImpl";

    private PtProjectRelationMapper ptProjectRelationMapper;

    public void setPtProjectRelationMapper(PtProjectRelationMapper ptProjectRelationMapper) {
        this.ptProjectRelationMapper = ptProjectRelationMapper;
    }
    
    /**
     * Takes the time from the database through the mapper; any exception is logged and null is
     * returned, so the stamp it fills stays empty.
     */
    private Date getSysDate(){
    	try{
    		return ptProjectRelationMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

    /**
     * 验证元素是否合法
     *
     * @param ptProjectRelationDomain
     */
    private String checkProjectRelation(PtProjectRelationDomain ptProjectRelationDomain) {
        // An empty string signals success; the callers throw ApiException with any non-blank
        // message. Only null input fails.
        String rs = "";
        if(null == ptProjectRelationDomain){
            return "参数为空";
        }
        return rs;
    }
    
    /**
     * 设置默认值
     *
     * @param ptProjectRelation
     */
    private void setProjectRelationDefault(PtProjectRelation ptProjectRelation) {
        if(null == ptProjectRelation){
            return ;
        }
        // State defaults to 0 and gmtCreate is filled only when absent, so caller-supplied values
        // survive.
        if(null == ptProjectRelation.getDataState()){
        	ptProjectRelation.setDataState(0);
        }
        if(null == ptProjectRelation.getGmtCreate()){
        	ptProjectRelation.setGmtCreate(this.getSysDate());
        }
        // gmtModified is always overwritten with the database time on save.
        ptProjectRelation.setGmtModified(this.getSysDate());
        // A blank relationCode is replaced by a UUID from the inherited createUUIDString, and
        // saveProjectRelation returns this code.
        if(StringUtils.isBlank(ptProjectRelation.getRelationCode())){
        	ptProjectRelation.setRelationCode(this.createUUIDString());
        }
    }
    
    /**
     * 获取最大数
     */
    private int getProjectRelationMaxCode() {
        // Logs a mapper failure and yields 0.
        try {
            return ptProjectRelationMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getProjectRelationMaxCode", e);
            return 0;
        }
    }
    
    /**
     * 设置更新的默认值
     *
     * @param ptProjectRelation
     */
    private void setProjectRelationUpdataDefault(PtProjectRelation ptProjectRelation) {
        if (null == ptProjectRelation) {
            return;
        }
        // Update defaults touch only gmtModified.
        ptProjectRelation.setGmtModified(this.getSysDate());
    }

    private void saveProjectRelationModel(PtProjectRelation ptProjectRelation) throws ApiException {
        if (null == ptProjectRelation) {
            return;
        }
        try{
        	// The insert's return value is ignored; only an exception is treated as failure.
        	ptProjectRelationMapper.insert(ptProjectRelation);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveProjectRelationModel.ex", e);
        }
    }

    private PtProjectRelation getProjectRelationModelById(Integer relationId) {
        if(null == relationId){
            return null;
        }
        try{
            return ptProjectRelationMapper.selectByPrimaryKey(relationId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getProjectRelationModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without a query; an exception is logged and also gives
     * null.
     */
    public PtProjectRelation getProjectRelationModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return ptProjectRelationMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getProjectRelationModelByCode", e);
            return null;
        }
    }

    /**
     * Returns nothing: a null or empty map is quietly ignored, a mapper exception becomes ".ex",
     * and any count other than exactly one, such as 0 for no match, raises ".num".
     */
    public void delProjectRelationModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int count=0;
        try {
        	count=ptProjectRelationMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delProjectRelationModelByCode.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".delProjectRelationModelByCode.num");
        }
    }

    /**
     * A null id is ignored; a delete that removes 0 or several rows raises ".num".
     */
    private void deleteProjectRelationModel(Integer relationId) throws ApiException {
        if (null == relationId) {
            return;
        }
        int count=0;
        try{
        	count=ptProjectRelationMapper.deleteByPrimaryKey(relationId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteProjectRelationModel.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".deleteProjectRelationModel.num");
        }
    }

    private void updateProjectRelationModel(PtProjectRelation ptProjectRelation) throws ApiException {
        if (null == ptProjectRelation) {
            return;
        }
        try{
        	// The row count of the selective update is not checked.
        	ptProjectRelationMapper.updateByPrimaryKeySelective(ptProjectRelation);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateProjectRelationModel.ex", e);
        }
    }

    /**
     * A null id or target state returns without writing. Values go to the mapper under
     * "relationId", "dataState" and "oldDataState", the last even if null; a count of 0 or less
     * raises ".null".
     */
    private void updateStateProjectRelationModel(Integer relationId, Integer dataState,Integer oldDataState) throws ApiException {
        if (null == relationId || null == dataState) {
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("relationId", relationId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count=0;
        try{
        	count=ptProjectRelationMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateProjectRelationModel.ex", e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStateProjectRelationModel.null");
        }
    }

    /**
     * Copies the domain onto the passed model, or onto a new one when none is passed; unlike the
     * write helpers, a copy exception is logged and the method returns null instead of throwing.
     */
    private PtProjectRelation makeProjectRelation(PtProjectRelationDomain ptProjectRelationDomain, PtProjectRelation ptProjectRelation) {
        if (null == ptProjectRelationDomain) {
            return null;
        }
        if(null == ptProjectRelation){
            ptProjectRelation = new PtProjectRelation();
        }
        try{
            BeanUtils.copyAllPropertys(ptProjectRelation, ptProjectRelationDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeProjectRelation", e);
            return null;
        }
        return ptProjectRelation;
    }

    /**
     * A mapper failure is logged and a null list is returned.
     */
    private List<PtProjectRelation> queryProjectRelationModelPage(Map<String, Object> param) {
        try{
            return ptProjectRelationMapper.query(param);
        }catch(Exception e){
            logger.error(SYS_CODE+".queryProjectRelationModel", e);
            return null;
        }
    }

    /**
     * The count is 0 when the mapper throws.
     */
    private int countProjectRelation(Map<String, Object> param) {
        int count =0;
        try{
            count =ptProjectRelationMapper.count(param);
        }catch(Exception e){
            logger.error(SYS_CODE+".countProjectRelation", e);
        }
        return count;
    }
    
    @Override
    public String saveProjectRelation(PtProjectRelationDomain ptProjectRelationDomain) throws ApiException {
        String checkMsg = this.checkProjectRelation(ptProjectRelationDomain);
        if(StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveProjectRelation.checkProjectRelation", checkMsg);
        }
        PtProjectRelation ptProjectRelation = this.makeProjectRelation(ptProjectRelationDomain, null);
        this.setProjectRelationDefault(ptProjectRelation);
        this.saveProjectRelationModel(ptProjectRelation);
        // The returned code is the generated one when the domain had none, because
        // setProjectRelationDefault runs before the insert.
        return ptProjectRelation.getRelationCode();

    }

    @Override
    public void updateProjectRelationState(Integer relationId, Integer dataState, Integer oldDataState) throws ApiException {
        // Passes straight to the state update without validation or defaults.
        this.updateStateProjectRelationModel(relationId, dataState, oldDataState);
    }

    @Override
    public void updateProjectRelation(PtProjectRelationDomain ptProjectRelationDomain) throws ApiException {
        String checkMsg = this.checkProjectRelation(ptProjectRelationDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".updateProjectRelation.checkProjectRelation", checkMsg);
        }
        // The stored row is read first; an unknown or null relationId yields null here, and
        // ".updateProjectRelation.null" is thrown before any write.
        PtProjectRelation oldPtProjectRelation = this.getProjectRelationModelById(ptProjectRelationDomain.getRelationId());
         if (null == oldPtProjectRelation) {
            throw new ApiException(SYS_CODE+".updateProjectRelation.null", "数据为空");
         }
        // Domain properties are laid over the stored row, then only gmtModified is refreshed
        // before the selective update.
        PtProjectRelation ptProjectRelation = this.makeProjectRelation(ptProjectRelationDomain, oldPtProjectRelation);
        this.setProjectRelationUpdataDefault(ptProjectRelation);
        this.updateProjectRelationModel(ptProjectRelation);

    }

    @Override
    public PtProjectRelation getProjectRelation(Integer relationId) {
        return this.getProjectRelationModelById(relationId);
    }

    @Override
    public void deleteProjectRelation(Integer relationId) throws ApiException {
        this.deleteProjectRelationModel(relationId);
    }

    @Override
    public QueryResult<PtProjectRelation> queryProjectRelationPage(Map<String, Object> param) {
        // List and count come from the same param map; failures leave the list null and the count
        // 0, and only the record count is set on PageTools.
        List<PtProjectRelation> list=this.queryProjectRelationModelPage(param);
        QueryResult<PtProjectRelation> result = new QueryResult<PtProjectRelation>();
        PageTools pageTools = new PageTools();
        int count=this.countProjectRelation(param);
        pageTools.setRecordCount(count);
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public PtProjectRelation getProjectRelationByCode(Map<String, Object> param) {
        return this.getProjectRelationModelByCode(param);
    }
    
    @Override
    public void delProjectRelationByCode(Map<String, Object> param) throws ApiException {
        // Every call goes through the single-record delete, so a param map matching several rows
        // throws instead of removing them.
        this.delProjectRelationModelByCode(param);
    }
    
}
