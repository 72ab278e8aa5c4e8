/*
 * Implements DataDomainService by turning DpDataDomainDomainBean input into DpDataDomain rows and
 * passing them to an injected DpDataDomainMapper. Writes go through a fixed chain: validate the
 * bean, copy it onto a new or loaded entity, stamp defaults and timestamps, then call the mapper.
 * Write failures become ApiException codes prefixed with SYS_CODE. Read helpers instead log the
 * error and fall back to null or 0. The mapper must be set through its setter before any method is
 * called.
 */
package com.talvibex.laser.service.pattem.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pattem.dao.DpDataDomainMapper;
import com.talvibex.laser.service.pattem.domain.DpDataDomainDomainBean;
import com.talvibex.laser.service.pattem.model.DpDataDomain;
import com.talvibex.laser.service.pattem.service.DataDomainService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataDomainServiceImpl extends BaseServiceImpl implements DataDomainService {
    /**
     * Prefix for every log message and ApiException code raised here.
     */
    public static final String SYS_CODE = "dp.PATTEM.DataDomainServiceImpl";
    private DpDataDomainMapper dpDataDomainMapper;
    public void setDpDataDomainMapper(DpDataDomainMapper dpDataDomainMapper) {
        this.dpDataDomainMapper = dpDataDomainMapper;
    }
    /**
     * Takes the current time from the database through the mapper. Returns null if the query
     * throws, so timestamp fields set from it can end up null.
     */
    private Date getSysDate() {
        try{
            return dpDataDomainMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when the bean passes. Otherwise it returns semicolon-terminated
     * messages joined together. Callers treat any non-blank result as a rejection.
     */
    private String checkDataDomain(DpDataDomainDomainBean dpDataDomainDomainBean){
        if (null == dpDataDomainDomainBean) {
            return "参数为空";
        }
        String msg="";
		if (StringUtils.isBlank(dpDataDomainDomainBean.getDataDomainName())) {
            msg+="DataDomainName为空;";
        }
        return msg;
    }

    /**
     * Called only on insert. dataState defaults to 0, and gmtCreate is filled only when unset.
     * gmtModified is always overwritten. A blank code is generated from the current maximum plus
     * one: with a maximum of 41, makeMaxCode8(42) supplies the code.
     */
    private void setDataDomainDefault(DpDataDomain dpDataDomain) {
        if (null == dpDataDomain) {
            return;
        }
        if (null == dpDataDomain.getDataState()) {
            dpDataDomain.setDataState(0);
        }
        if (null == dpDataDomain.getGmtCreate()) {
            dpDataDomain.setGmtCreate(getSysDate());
        }
        dpDataDomain.setGmtModified(getSysDate());
        if (StringUtils.isBlank(dpDataDomain.getDataDomainCode())) {
            dpDataDomain.setDataDomainCode(makeMaxCode8(getMaxCode()+1));
        }

    }

	/**
	 * If the mapper call throws, the error is logged and 0 is returned, so the next generated code
	 * is built from 1.
	 */
	private int getMaxCode(){
		int code = 0 ;
		 try{
			 return dpDataDomainMapper.getMaxCode();
		 }catch(Exception e){
			 logger.error(SYS_CODE+".getMaxCode", e);
		 }
		 return code;
	}

    /**
     * Update path: only gmtModified is refreshed, and gmtCreate and dataState are left as loaded.
     */
    private void setDataDomainUpdataDefault(DpDataDomain dpDataDomain) {
        if (null == dpDataDomain) {
            return;
        }
        dpDataDomain.setGmtModified(getSysDate());

    }

    /**
     * Any mapper exception is replaced by an ApiException carrying only a code, so the cause is
     * not logged here.
     */
    private void saveDataDomainModel(DpDataDomain dpDataDomain)throws ApiException {
        if (null == dpDataDomain) {
            return;
        }
        try{
            dpDataDomainMapper.insert(dpDataDomain);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveFtpserverModel.ex");
        }
    }


    private DpDataDomain getDataDomainModelById(Integer dataDomainId) {
        if (null == dataDomainId) {
            return null;
        }
        try{
            return dpDataDomainMapper.selectByPrimaryKey(dataDomainId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getDataDomainModelById", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. An id that matches nothing gives 0 and raises the ".num"
     * error. A null id returns without touching the database.
     */
    private void deleteDataDomainModel(Integer dataDomainId) throws ApiException {
        if (null == dataDomainId) {
            return;
        }
        int i=0;
        try{
           i= dpDataDomainMapper.deleteByPrimaryKey(dataDomainId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteDataDomainModel.ex");
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deleteDataDomainModel.num");
        }
    }

    private void updateDataDomainModel(DpDataDomain dpDataDomain) throws ApiException {
        if (null == dpDataDomain) {
            return;
        }
        try{
            dpDataDomainMapper.updateByPrimaryKeySelective(dpDataDomain);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateDataDomainModel.ex");
        }

    }

    /**
     * A null id or null new state is a silent no-op. oldDataState is passed through even when
     * null. If no row is updated, the "null" ApiException is thrown.
     */
    private void updateStateDataDomainModel(Integer dataDomainId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if (null == dataDomainId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dataDomainId", dataDomainId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i=0;
		try{
			 i=dpDataDomainMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateStateDataDomainModel.ex");
		}
		if(i<=0){
            throw new ApiException(SYS_CODE + ".updateStateDataDomainModel.null");
        }
    }

    /**
     * Fills the given entity, or a new one, from the bean with BeanUtils.copyAllPropertys. A copy
     * failure is only logged, so the returned entity may be partly filled.
     */
    private  DpDataDomain makeDataDomain( DpDataDomainDomainBean dpDataDomainDomainBean, DpDataDomain dpDataDomain) {
        if (null == dpDataDomainDomainBean) {
            return null;
        }
        if (null == dpDataDomain) {
            dpDataDomain = new DpDataDomain();
        }
        try{
            BeanUtils.copyAllPropertys(dpDataDomain,dpDataDomainDomainBean);
        }catch(Exception e){
            logger.error(SYS_CODE+".makeDataDomain", e);
        }
        return dpDataDomain;
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    private List<DpDataDomain> queryDataDomainModelPage(Map<String, Object> parammap) {
        try {
            return  dpDataDomainMapper.query(parammap);
        } catch (Exception  e) {
            logger.error(SYS_CODE + ".queryDataDomainModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query throws.
     */
    private int countDataDomain(Map<String, Object> map) {
        int i = 0;
        try {
            i=dpDataDomainMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countDataDomain", e);
        }
        return i;
    }

    @Override
    public void saveDataDomain(DpDataDomainDomainBean dpDataDomainDomainBean) throws ApiException {
        String   msg=checkDataDomain(dpDataDomainDomainBean);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".saveDataDomain.checkDataDomain",msg);
        }
        // Builds a fresh entity, so the insert carries only the bean's values plus the defaults
        // stamped next.
        DpDataDomain dpDataDomain = makeDataDomain(dpDataDomainDomainBean, null);
        setDataDomainDefault(dpDataDomain);
        saveDataDomainModel(dpDataDomain);
    }
    @Override
    public  void updateDataDomainState(Integer dataDomainId,Integer dataState, Integer oldDataState) throws ApiException {
        updateStateDataDomainModel(dataDomainId, dataState, oldDataState);
    }

    @Override
    public void updateDataDomain(DpDataDomainDomainBean dpDataDomainDomainBean) throws ApiException {
        String   msg=checkDataDomain(dpDataDomainDomainBean);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".updateDataDomain.checkDataDomain",msg);
        }
        // The check above has already rejected a null bean, so reading its id here is safe from a
        // null dereference. Loading the stored row first lets the bean's values be copied over
        // existing values.
        DpDataDomain oldDpDataDomain =getDataDomainModelById(dpDataDomainDomainBean.getDataDomainId());
        if (null == oldDpDataDomain) {
            throw new ApiException(SYS_CODE + ".updateDataDomain.null", "数据为空");
        }
        DpDataDomain dpDataDomain =  makeDataDomain(dpDataDomainDomainBean, oldDpDataDomain);
        setDataDomainUpdataDefault(dpDataDomain);
        updateDataDomainModel(dpDataDomain);
    }

    @Override
    public DpDataDomain getDataDomain(Integer dataDomainId) {
        // Returns null both for a null id and when the lookup throws.
        return getDataDomainModelById(dataDomainId);
    }

    @Override
    public void deleteDataDomain(Integer dataDomainId) throws ApiException{
        deleteDataDomainModel(dataDomainId);
    }

    @Override
    public QueryResult<DpDataDomain> queryDataDomainPage(Map<String, Object> map){
        // The same map drives both the row query and the count. If the query fails, the list is
        // null while the count may still be set.
        List<DpDataDomain> dpDataDomainList=queryDataDomainModelPage(map);
        QueryResult<DpDataDomain> queryResult = new QueryResult<DpDataDomain>();
        // Only the total record count is set on PageTools. No page index or size is set in this
        // method.
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countDataDomain(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(dpDataDomainList);
        return queryResult;
    }
}
