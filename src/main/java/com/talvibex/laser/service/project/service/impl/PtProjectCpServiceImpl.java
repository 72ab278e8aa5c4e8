/*
 * Manages project cp records by turning PtProjectCpDomain input into PtProjectCp models and
 * passing them to PtProjectCpMapper for insert, update, state change, delete, lookup and paged
 * query. Saves and updates follow one path: checkProjectCp rejects a null domain, makeProjectCp
 * copies the domain's properties onto a new or loaded model, a defaults step fills in state,
 * timestamps and code, and only then does the mapper write. Timestamps come from the mapper's
 * selectSysDate, not the JVM clock. Write failures become ApiException with a SYS_CODE-prefixed
 * key, while read failures are logged and yield null or 0. The mapper must be injected through its
 * setter before any call.
 */
package com.talvibex.laser.service.project.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.project.dao.PtProjectCpMapper;
import com.talvibex.laser.service.project.domain.PtProjectCpDomain;
import com.talvibex.laser.service.project.model.PtProjectCp;
import com.talvibex.laser.service.project.service.PtProjectCpService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtProjectCpServiceImpl extends BaseServiceImpl implements PtProjectCpService{
    
	/**
	 * Prefix for every log entry and ApiException key raised here, e.g.
	 * "pt.PROJECT.PtProjectCpServiceImpl.deleteProjectCpModel.num".
	 */
	public static final String SYS_CODE = "pt.PROJECT.PtProjectCpServiceImpl";

    /**
     * The class's only data access path; it stays null until setPtProjectCpMapper is called, so
     * every method depends on that injection.
     */
    private PtProjectCpMapper ptProjectCpMapper;

    public void setPtProjectCpMapper(PtProjectCpMapper ptProjectCpMapper) {
        this.ptProjectCpMapper = ptProjectCpMapper;
    }
    
    /**
     * Reads the current time from the database through the mapper, so created and modified stamps
     * follow the database clock; on any exception it logs and returns null, leaving the stamp it
     * feeds empty.
     */
    private Date getSysDate(){
    	try{
    		return ptProjectCpMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

    /**
     * 验证元素是否合法
     *
     * @param ptProjectCpDomain
     */
    private String checkProjectCp(PtProjectCpDomain ptProjectCpDomain) {
        // A blank result means the input passed; the public callers turn any non-blank text into
        // an ApiException carrying it as the message. Only a null domain is rejected.
        String rs = "";
        if(null == ptProjectCpDomain){
            return "参数为空";
        }
        return rs;
    }
    
    /**
     * 设置默认值
     *
     * @param ptProjectCp
     */
    private void setProjectCpDefault(PtProjectCp ptProjectCp) {
        if(null == ptProjectCp){
            return ;
        }
        // New rows default to state 0 unless the caller supplied one, and gmtCreate keeps any
        // value the caller set.
        if(null == ptProjectCp.getDataState()){
        	ptProjectCp.setDataState(0);
        }
        if(null == ptProjectCp.getGmtCreate()){
        	ptProjectCp.setGmtCreate(this.getSysDate());
        }
        // gmtModified is set on every save, overriding any value copied from the domain.
        ptProjectCp.setGmtModified(this.getSysDate());
        // A blank code gets a UUID from the inherited createUUIDString, so saveProjectCp always
        // has a code to return; a caller-supplied code is kept as is.
        if(StringUtils.isBlank(ptProjectCp.getCpCode())){
        	ptProjectCp.setCpCode(this.createUUIDString());
        }
    }
    
    /**
     * 获取最大数
     */
    private int getProjectCpMaxCode() {
        // A mapper failure is logged and reported as 0.
        try {
            return ptProjectCpMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getProjectCpMaxCode", e);
            return 0;
        }
    }
    
    /**
     * 设置更新的默认值
     *
     * @param ptProjectCp
     */
    private void setProjectCpUpdataDefault(PtProjectCp ptProjectCp) {
        if (null == ptProjectCp) {
            return;
        }
        // Only the modified stamp is refreshed on update; creation time and code keep whatever the
        // loaded row and the domain copy hold.
        ptProjectCp.setGmtModified(this.getSysDate());
    }

    private void saveProjectCpModel(PtProjectCp ptProjectCp) throws ApiException {
        if (null == ptProjectCp) {
            return;
        }
        try{
        	// The insert's return value is not inspected; only an exception counts as failure.
        	ptProjectCpMapper.insert(ptProjectCp);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveProjectCpModel.ex", e);
        }
    }

    private PtProjectCp getProjectCpModelById(Integer cpId) {
        if(null == cpId){
            return null;
        }
        try{
            return ptProjectCpMapper.selectByPrimaryKey(cpId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getProjectCpModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying, and a lookup exception is logged and also
     * yields null, so null covers both no match and a failed read.
     */
    public PtProjectCp getProjectCpModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return ptProjectCpMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getProjectCpModelByCode", e);
            return null;
        }
    }

    /**
     * Single-record delete: a null or empty map is a no-op returning 0, a mapper exception becomes
     * ".ex", and any row count other than exactly 1 (0 for no match, 2 or more for several) raises
     * ".num".
     */
    public Integer delProjectCpModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return 0;
        }
        int count=0;
        try {
        	count=ptProjectCpMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delProjectCpModelByCode.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".delProjectCpModelByCode.num");
        }
        return count;
    }

    /**
     * Bulk delete by company: the row count is returned unchecked, so 0 or many rows are both
     * accepted; only a mapper exception raises ".ex".
     */
    public Integer delProjectCpModelByCompanyCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return 0;
        }
        int count=0;
        try {
        	count=ptProjectCpMapper.delProjectCpByCompanyCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delProjectCpModelByCompanyCode.ex", e);
        }
        return count;
    }

    /**
     * A null id is ignored; otherwise exactly one row must go, e.g. deleting an id that no longer
     * exists gives count 0 and throws ".num".
     */
    private void deleteProjectCpModel(Integer cpId) throws ApiException {
        if (null == cpId) {
            return;
        }
        int count=0;
        try{
        	count=ptProjectCpMapper.deleteByPrimaryKey(cpId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteProjectCpModel.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE+".deleteProjectCpModel.num");
        }
    }

    private void updateProjectCpModel(PtProjectCp ptProjectCp) throws ApiException {
        if (null == ptProjectCp) {
            return;
        }
        try{
        	// The selective update is sent as is and its row count is not checked.
        	ptProjectCpMapper.updateByPrimaryKeySelective(ptProjectCp);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateProjectCpModel.ex", e);
        }
    }

    /**
     * A null id or target state makes this a silent no-op. The values reach the mapper as a map
     * keyed "cpId", "dataState" and "oldDataState", with oldDataState put even when null; zero
     * affected rows raises ".null".
     */
    private void updateStateProjectCpModel(Integer cpId, Integer dataState,Integer oldDataState) throws ApiException {
        if (null == cpId || null == dataState) {
            return ;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("cpId", cpId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count=0;
        try{
        	count=ptProjectCpMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateProjectCpModel.ex", e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStateProjectCpModel.null");
        }
    }

    /**
     * With a null model a fresh one is built, as for saves; with a loaded model the domain's
     * properties are copied over it, so updateProjectCp starts from the stored row. A null domain
     * returns null.
     */
    private PtProjectCp makeProjectCp(PtProjectCpDomain ptProjectCpDomain, PtProjectCp ptProjectCp) {
        if (null == ptProjectCpDomain) {
            return null;
        }
        if(null == ptProjectCp){
            ptProjectCp = new PtProjectCp();
        }
        try{
            BeanUtils.copyAllPropertys(ptProjectCp, ptProjectCpDomain);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeProjectCp", e);
            // A copy failure is logged and raised, so no save or update goes on with that object.
            throw new ApiException(SYS_CODE+".makeProjectCp.ex", e);
        }
        return ptProjectCp;
    }

    /**
     * A mapper failure is logged and returns null instead of a list.
     */
    private List<PtProjectCp> queryProjectCpModelPage(Map<String, Object> param) {
        try{
            return ptProjectCpMapper.query(param);
        }catch(Exception e){
            logger.error(SYS_CODE+".queryProjectCpModel", e);
            return null;
        }
    }

    /**
     * The count stays 0 when the mapper throws.
     */
    private int countProjectCp(Map<String, Object> param) {
        int count =0;
        try{
            count =ptProjectCpMapper.count(param);
        }catch(Exception e){
            logger.error(SYS_CODE+".countProjectCp", e);
        }
        return count;
    }
    
    @Override
    public String saveProjectCp(PtProjectCpDomain ptProjectCpDomain) throws ApiException {
        String checkMsg = this.checkProjectCp(ptProjectCpDomain);
        if(StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveProjectCp.checkProjectCp", checkMsg);
        }
        PtProjectCp ptProjectCp = this.makeProjectCp(ptProjectCpDomain, null);
        this.setProjectCpDefault(ptProjectCp);
        this.saveProjectCpModel(ptProjectCp);
        // The returned code is the UUID setProjectCpDefault generated when the domain had none,
        // which is why defaults run before the insert.
        return ptProjectCp.getCpCode();

    }

    @Override
    public void updateProjectCpState(Integer cpId, Integer dataState, Integer oldDataState) throws ApiException {
        // Goes straight to the state update with no validation or defaults step.
        this.updateStateProjectCpModel(cpId, dataState, oldDataState);
    }

    @Override
    public void updateProjectCp(PtProjectCpDomain ptProjectCpDomain) throws ApiException {
        String checkMsg = this.checkProjectCp(ptProjectCpDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".updateProjectCp.checkProjectCp", checkMsg);
        }
        // The stored row is loaded first so a missing id fails with ".updateProjectCp.null" before
        // anything is copied or written; a null cpId ends the same way because the by-id read
        // returns null.
        PtProjectCp oldPtProjectCp = this.getProjectCpModelById(ptProjectCpDomain.getCpId());
         if (null == oldPtProjectCp) {
            throw new ApiException(SYS_CODE+".updateProjectCp.null", "数据为空");
         }
        PtProjectCp ptProjectCp = this.makeProjectCp(ptProjectCpDomain, oldPtProjectCp);
        this.setProjectCpUpdataDefault(ptProjectCp);
        this.updateProjectCpModel(ptProjectCp);

    }

    @Override
    public PtProjectCp getProjectCp(Integer cpId) {
        return this.getProjectCpModelById(cpId);
    }

    @Override
    public void deleteProjectCp(Integer cpId) throws ApiException {
        this.deleteProjectCpModel(cpId);
    }

    @Override
    public QueryResult<PtProjectCp> queryProjectCpPage(Map<String, Object> param) {
        // The same param map drives both the list and the count query; on failure the list can be
        // null and the count 0.
        List<PtProjectCp> list=this.queryProjectCpModelPage(param);
        QueryResult<PtProjectCp> result = new QueryResult<PtProjectCp>();
        PageTools pageTools = new PageTools();
        int count=this.countProjectCp(param);
        // Only the total record count is filled in on the PageTools.
        pageTools.setRecordCount(count);
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public PtProjectCp getProjectCpByCode(Map<String, Object> param) {
        return this.getProjectCpModelByCode(param);
    }

    @Override
    public Integer delProjectCpByCode(Map<String, Object> param) throws ApiException {
        // Routing example: {companyCode:"C1"} deletes every row of that company with no count
        // check, while {companyCode:"C1", cpCode:"X"} or {cpCode:"X"} goes to the single delete
        // that must remove exactly one row.
        if(null != param && null != param.get("companyCode") && null == param.get("cpCode") ){
            return this.delProjectCpModelByCompanyCode(param);
        }else{
            return this.delProjectCpModelByCode(param);
        }
    }
    
    @Override
    public Integer saveProjectCpBatch(List<PtProjectCpDomain> ptProjectCpDomainList) throws ApiException{
        // A null or empty list returns 0 without touching the database.
        if(ListUtil.isEmpty(ptProjectCpDomainList)) {
            return 0;
        }
        List<PtProjectCp> ptProjectCpList = new ArrayList<PtProjectCp>();
        // Every element is checked, copied and defaulted before any insert, so one null element
        // throws and nothing is written; the list ends with one model per input.
        for(PtProjectCpDomain ptProjectCpDomain : ptProjectCpDomainList) {
            String checkMsg = this.checkProjectCp(ptProjectCpDomain);
            if(StringUtils.isNotBlank(checkMsg)) {
                throw new ApiException(SYS_CODE + ".saveProjectCpBatch.checkProjectCp", checkMsg);
            }
            PtProjectCp ptProjectCp = this.makeProjectCp(ptProjectCpDomain, null);
            this.setProjectCpDefault(ptProjectCp);
            ptProjectCpList.add(ptProjectCp);
        }
        // Each element either yields a model or throws, so this list is non-empty here whenever
        // the input was.
        if(ListUtil.isNotEmpty(ptProjectCpList)) {
            return this.saveProjectCpBatchModel(ptProjectCpList);
        }
        return 0;
    }
    
    private Integer saveProjectCpBatchModel(List<PtProjectCp> ptProjectCpList) throws ApiException{
        try{
            // All models go in one insertBatch call and its returned count is handed back to the
            // caller.
            return ptProjectCpMapper.insertBatch(ptProjectCpList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveProjectCpBatchModel.ex", e);
        }
    }
}
