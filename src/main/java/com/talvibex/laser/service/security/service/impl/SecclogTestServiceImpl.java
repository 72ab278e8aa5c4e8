/*
 * Service logic for SmSecclogTest records. Public methods validate the input, copy it onto a new
 * or loaded model, fill in defaults and then call the mapper. Private helpers wrap each mapper
 * call: reads and counts log their failures and return null or 0, while writes turn exceptions
 * into ApiException with a code built from SYS_CODE. Timestamps come from the database's
 * selectSysDate rather than the local clock, and the mapper must be injected through its setter
 * before any method is called.
 */
package com.talvibex.laser.service.security.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.security.dao.SmSecclogTestMapper;
import com.talvibex.laser.service.security.model.SmSecclogTest;
import com.talvibex.laser.service.security.service.SecclogTestService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecclogTestServiceImpl extends BaseServiceImpl implements SecclogTestService{
    
	/**
	 * Every ApiException code and log message starts with this prefix, so errors can be traced
	 * back to this class.
	 */
	public static final String SYS_CODE = "sm.SECURITY.SecclogTestServiceImpl";
    private SmSecclogTestMapper smSecclogTestMapper;
    public void setSmSecclogTestMapper(SmSecclogTestMapper smSecclogTestMapper) {
        this.smSecclogTestMapper = smSecclogTestMapper;
    }

    /**
     * Asks the database for its current time. On any failure it logs and returns null, so callers
     * may end up storing a null timestamp.
     */
    private Date getSysDate(){
    	try{
    		return this.smSecclogTestMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
    /**
     * Returns an empty string when the input is acceptable and a message otherwise. Callers reject
     * any non-blank result, and only a null argument fails here.
     */
    private String checkSecclogTest(SmSecclogTest smSecclogTest) {
        String rsinfo = "";
        if (null == smSecclogTest) {
            return "参数为空";
        }
        return rsinfo;
    }

    /**
     * Sets dataState to 0 and gmtCreate only when they are unset, but always overwrites
     * gmtModified. getSysDate runs once for each timestamp, so the two times can differ slightly.
     */
    private void setSecclogTestDefault(SmSecclogTest smSecclogTest) {
        if (null == smSecclogTest) {
            return;
        }
        if(null == smSecclogTest.getDataState()){
        	smSecclogTest.setDataState(0);
        }
        if(null == smSecclogTest.getGmtCreate()){
            smSecclogTest.setGmtCreate(this.getSysDate());
        }
        smSecclogTest.setGmtModified(this.getSysDate());
    }

    /**
     * On update only the modified time is refreshed, so the gmtCreate loaded from the stored row
     * is kept.
     */
    private void setSecclogTestUpdataDefault(SmSecclogTest smSecclogTest) {
        if (null == smSecclogTest) {
            return;
        }
        smSecclogTest.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error. Any mapper exception is rethrown as ApiException.
     */
    private void saveSecclogTestModel(SmSecclogTest smSecclogTest) throws ApiException {
        if (null == smSecclogTest) {
            return;
        }
        try {
        	smSecclogTestMapper.insert(smSecclogTest);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveFtpserverModel.ex");
        }
    }

    /**
     * Returns null for a null id, a missing row or a mapper failure, so callers cannot tell these
     * cases apart.
     */
    private SmSecclogTest getSecclogTestModelById(Integer secclogTestId) {
        if(null == secclogTestId){
        	return null;
        }
        try {
        	return smSecclogTestMapper.selectByPrimaryKey(secclogTestId);
        } catch (Exception e) {
            logger.error(SYS_CODE+".getSecclogTestModelById", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Deleting an id that does not exist gives num 0, which
     * raises the ".num" code, and so would a count above 1.
     */
    private void deleteSecclogTestModel(Integer secclogTestId) throws ApiException {
        if (null == secclogTestId) {
            return ;
        }
        int num = 0;
        try {
        	num = smSecclogTestMapper.deleteByPrimaryKey(secclogTestId);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteSecclogTestModel.ex");
        }
        if(1!=num){
        	throw new ApiException(SYS_CODE+".deleteSecclogTestModel.num");
        }
    }

    /**
     * Unlike delete and the state change, this method does not check the number of rows affected.
     */
    private void updateSecclogTestModel(SmSecclogTest smSecclogTest) throws ApiException {
        if (null == smSecclogTest) {
            return;
        }
        try {
        	smSecclogTestMapper.updateByPrimaryKeySelective(smSecclogTest);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateSecclogTestModel.ex");
        }

    }

    /**
     * Sends the new state and the expected old state to the mapper in one map, and oldDataState
     * may be null. A result of zero or fewer updated rows raises the ".null" code.
     */
    private void updateStateSecclogTestModel(Integer secclogTestId, Integer dataState,Integer oldDataState) throws ApiException {
        if (null == secclogTestId || null == dataState) {
            return ;
        }
        Map<String,Object> rMap=new HashMap<String,Object>();
        rMap.put("secclogTestId", secclogTestId);
        rMap.put("dataState", dataState);
        rMap.put("oldDataState", oldDataState);
        int num = 0;
        try{
        	num = smSecclogTestMapper.updateStateByPrimaryKey(rMap);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateSecclogTestModel.ex");
        }
        if(num <= 0){
        	throw new ApiException(SYS_CODE+".updateStateSecclogTestModel.null");
        }
    }

    /**
     * A null input yields null, and a null target is replaced by a new object. Copy failures are
     * only logged, so the target can come back partly filled.
     */
    private SmSecclogTest makeSecclogTest(SmSecclogTest smSecclogTestIn, SmSecclogTest smSecclogTest) {
        if (null == smSecclogTestIn) {
            return null;
        }
        if (null == smSecclogTest) {
            smSecclogTest = new SmSecclogTest();
        }
        try {
            BeanUtils.copyAllPropertys(smSecclogTest, smSecclogTestIn);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeSecclogTest", e);
        }
        return smSecclogTest;
    }

    /**
     * Returns null on failure rather than an empty list, so the page result can carry a null list.
     */
    private List<SmSecclogTest> querySecclogTestModelPage(Map<String, Object> parammap) {
        try {
        	return smSecclogTestMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".querySecclogTestModel", e);
            return null;
        }
    }

    //总条数
    private int countSecclogTest(Map<String, Object> parammap) {
    	// If the count query fails, the error is logged and 0 is returned.
    	int countSecclogTest = 0;
        try {
        	countSecclogTest = smSecclogTestMapper.count(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countSecclogTest", e);
        }
        return countSecclogTest;
    }
    
    
    /**
     * The defaults are set on a new copy, not on the caller's argument, and the copy is what gets
     * inserted.
     */
    public void saveSecclogTest(SmSecclogTest secclogTestIn) throws ApiException {
        
    	String info = this.checkSecclogTest(secclogTestIn);
    	if(StringUtils.isNotBlank(info)){
    		throw new ApiException( SYS_CODE+".saveSecclogTest.checkSecclogTest", info);
    	}
    	SmSecclogTest secclogTest = this.makeSecclogTest(secclogTestIn, null);
    	this.setSecclogTestDefault(secclogTest);
    	this.saveSecclogTestModel(secclogTest);
    	
    	
    }
    
    /**
     * Passes straight through. A null id or a null new state makes the call do nothing.
     */
    public void updateSecclogTestState(Integer secclogTestId, Integer dataState,Integer oldDataState) throws ApiException {
    	
    	this.updateStateSecclogTestModel(secclogTestId, dataState, oldDataState);
    	
    }
    /**
     * The record is loaded first, and if it is missing the update fails with "数据为空" instead of
     * updating nothing.
     */
    @Override
    public void updateSecclogTest(SmSecclogTest secclogTestIn) throws ApiException{
    	String info = this.checkSecclogTest(secclogTestIn);
    	if(StringUtils.isNotBlank(info)){
    		throw new ApiException( SYS_CODE+".updateSecclogTest.checkSecclogTest", info);
    	}
    	//校验更新的属性在系统中已经存在的。
    	SmSecclogTest secclogTestOld = getSecclogTestModelById(secclogTestIn.getSecclogTestId());
    	if(null == secclogTestOld) {
    		throw new ApiException( SYS_CODE+".updateSecclogTest.null", "数据为空");
    	}
    	// The stored row is the copy target, so the update starts from the existing record.
    	SmSecclogTest secclogTest = this.makeSecclogTest(secclogTestIn, secclogTestOld);
    	this.setSecclogTestUpdataDefault(secclogTest);
    	this.updateSecclogTestModel(secclogTest);
    }
    /**
     * Returns null both when no record is found and when the lookup fails.
     */
    @Override
    public SmSecclogTest getSecclogTest(Integer secclogTestId) {

    	return getSecclogTestModelById(secclogTestId);
    }

    /**
     * A null id returns without error. Otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteSecclogTest(Integer secclogTestId) throws ApiException {
    	deleteSecclogTestModel(secclogTestId);
        
    }


    /**
     * Runs the list query and the count with the same parameter map. The record count comes from
     * the separate count query, not from the size of the list.
     */
    public QueryResult<SmSecclogTest> querySecclogTestPage(Map<String, Object> parammap) {
        List<SmSecclogTest> list = querySecclogTestModelPage(parammap);
        QueryResult<SmSecclogTest> result = new QueryResult<SmSecclogTest>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countSecclogTest(parammap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

}
