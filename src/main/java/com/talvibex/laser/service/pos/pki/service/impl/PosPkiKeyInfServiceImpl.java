/*
 * Manages stored PKI key records through a mapper. Domain beans are copied onto model objects,
 * given defaults and timestamps from the database clock, and then inserted, updated,
 * state-changed, deleted or queried. Reads and queries log failures and return null or zero, while
 * writes turn failures into ApiException. Updates and state changes also call
 * PkiKeyServiceImpl.removeKeyInfo after the row is written. The mapper must be injected through
 * its setter before any method runs.
 */
package com.talvibex.laser.service.pos.pki.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.pki.dao.PosPkiKeyInfMapper;
import com.talvibex.laser.service.pos.pki.domain.PosPkiKeyInfDomainBean;
import com.talvibex.laser.service.pos.pki.model.PosPkiKeyInf;
import com.talvibex.laser.service.pos.pki.service.PosPkiKeyInfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosPkiKeyInfServiceImpl extends BaseServiceImpl implements PosPkiKeyInfService {
   	public static final String SYS_CODE = "VFIN.POS.PKI.PosPkiKeyInfServiceImpl";
    private PosPkiKeyInfMapper posPkiKeyInfMapper;
    public void setPosPkiKeyInfMapper(PosPkiKeyInfMapper posPkiKeyInfMapper) {
        this.posPkiKeyInfMapper = posPkiKeyInfMapper;
    }
    /**
     * Timestamps come from the database rather than the JVM clock. On failure this logs and
     * returns null, and that null is then stored in gmtCreate or gmtModified.
     */
    private Date getSysDate(){
        try{
            return this.posPkiKeyInfMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    
    
	/**
	 * Only a null bean is rejected. Any other bean gets the empty message, which callers treat as
	 * valid through isNotBlank.
	 */
	private String checkPkiKeyInf(PosPkiKeyInfDomainBean posPkiKeyInfDomainBean) {
		String msg = "";
		if (null == posPkiKeyInfDomainBean) {
			return "参数为空";
		}
		
		return msg;
	}

	/**
	 * Fills only the fields the caller left null, so values set in the bean survive. The exception
	 * is gmtModified, which is overwritten on every call.
	 */
	private void setPkiKeyInfDefault(PosPkiKeyInf posPkiKeyInf) {
		if (null == posPkiKeyInf) {
			return;
		}
		if(posPkiKeyInf.getDataState() == null){
			posPkiKeyInf.setDataState(1);
		}
		if (null == posPkiKeyInf.getGmtCreate()) {
			posPkiKeyInf.setGmtCreate(getSysDate());
		}
		if (null == posPkiKeyInf.getHsmIdx()) {
			posPkiKeyInf.setHsmIdx(0);
		}
		if (null == posPkiKeyInf.getModLen()) {
			posPkiKeyInf.setModLen("1024");
		}
		if (null == posPkiKeyInf.getKeyFormat()) {
			posPkiKeyInf.setKeyFormat("DER");
		}
		// PkiKeyServiceImpl.getKeyInfo compares keyLevel unboxed; an RSA pair (generateRSAKey sets none) is a top-level key
		if (null == posPkiKeyInf.getKeyLevel()) {
			posPkiKeyInf.setKeyLevel(1);
		}
		if (null == posPkiKeyInf.getPasswd()) {
			posPkiKeyInf.setPasswd("XXXXXX");
		}
		
		posPkiKeyInf.setGmtModified(getSysDate());
	}
	
	/**
	 * Falls back to 0 when the mapper call throws.
	 */
	private int getMaxCode() {
		int code = 0;
        try{
            return this.posPkiKeyInfMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getMaxCode", e);
            return code;
        }
	}
	
	private void setPkiKeyInfUpdataDefault(PosPkiKeyInf posPkiKeyInf) {
		if (null == posPkiKeyInf) {
			return;
		}
		posPkiKeyInf.setGmtModified(getSysDate());
	}
	
	private void savePkiKeyInfModel(PosPkiKeyInf posPkiKeyInf) throws ApiException {
		if(posPkiKeyInf == null){
			return ;
		}
		try{
			this.posPkiKeyInfMapper.insert(posPkiKeyInf);
	    }catch(Exception e){
	       this.logger.error(SYS_CODE+".savePkiKeyInfModel.ex",e);
		   throw new ApiException(SYS_CODE+".savePkiKeyInfModel.ex",e);
	    }
	}
	
	private PosPkiKeyInf getPkiKeyInfModelById(Integer pkiKeyInfId) {
		if(pkiKeyInfId== null){
			return null;
		}
		try{
			return this.posPkiKeyInfMapper.selectByPrimaryKey(pkiKeyInfId);
		}catch(Exception e){
			logger.error(SYS_CODE+".getPkiKeyInfModelById", e);
			return null;
		}
	}
	
	/**
	 * Exactly one row must be removed. A return of 0 or of more than 1 raises the .num error,
	 * while a null id does nothing.
	 */
	private void deletePkiKeyInfModel(Integer pkiKeyInfId) throws ApiException {
		if(pkiKeyInfId== null){
			return ;
		}
		int ret = 0;
		try{
			ret= this.posPkiKeyInfMapper.deleteByPrimaryKey(pkiKeyInfId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".deletePkiKeyInfModel.ex");
		}
		if(1 != ret){
			throw new ApiException(SYS_CODE+".deletePkiKeyInfModel.num");
		}
	}
	
	/**
	 * A null model is ignored. A failure in either the update or the cache removal surfaces as the
	 * same .ex ApiException.
	 */
	private void updatePkiKeyInfModel(PosPkiKeyInf posPkiKeyInf) throws ApiException {
		if(posPkiKeyInf== null){
			return ;
		}
		try{
			this.posPkiKeyInfMapper.updateByPrimaryKeySelective(posPkiKeyInf);
			// Only records with keyLevel 2 or lower are evicted from the PkiKeyServiceImpl cache.
			// A null keyLevel is taken from the stored row; an unknown level is evicted.
			PosPkiKeyInf stored = posPkiKeyInf.getKeyLevel() == null ? getPkiKeyInfModelById(posPkiKeyInf.getKeyInfId()) : posPkiKeyInf;
			if(stored != null && (stored.getKeyLevel() == null || stored.getKeyLevel()<=2))
				PkiKeyServiceImpl.removeKeyInfo(stored);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updatePkiKeyInfModel.ex");
		}
	}
	
	/**
	 * The map hands both the new and the old state to the mapper's update statement, and
	 * oldDataState may be null. The row is re-read after the update to pass to removeKeyInfo. A
	 * count of zero or less is checked only after that and raises .null.
	 */
	private void updateStatePkiKeyInfModel(Integer pkiKeyInfId,Integer dataState,Integer oldDataState) throws ApiException {
		if(pkiKeyInfId== null || dataState==null){
			return ;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("keyInfId", pkiKeyInfId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int ret = 0;
		try{
			ret= this.posPkiKeyInfMapper.updateStateByPrimaryKey(map);
			PkiKeyServiceImpl.removeKeyInfo(getPkiKeyInf(pkiKeyInfId));
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStatePkiKeyInfModel.ex");
		}
		if(ret<=0){
			throw new ApiException(SYS_CODE+".updateStatePkiKeyInfModel.null");
		}
		
	}
	
	/**
	 * With no target model a new one is created; with a null bean the result is null. A copy
	 * failure is only logged, and the model is still returned.
	 */
	private PosPkiKeyInf makePkiKeyInf(PosPkiKeyInfDomainBean posPkiKeyInfDomainBean, PosPkiKeyInf posPkiKeyInf) {
		if (null == posPkiKeyInfDomainBean) {
			return null;
		}
		if (null == posPkiKeyInf) {
			posPkiKeyInf = new PosPkiKeyInf();
		}
		try {
			BeanUtils.copyAllPropertys(posPkiKeyInf, posPkiKeyInfDomainBean);
		}catch(Exception e){
			logger.error(SYS_CODE+".makePkiKeyInf", e);
		}
		return posPkiKeyInf;
	}
	
	/**
	 * Returns null, not an empty list, when the query throws.
	 */
	private List<PosPkiKeyInf> queryPkiKeyInfModelPage(Map<String, Object> parammap) {
		try{
            return this.posPkiKeyInfMapper.query(parammap);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".queryPkiKeyInfModel", e);
            return null;
        }
	}
	
	private int countPkiKeyInf(Map<String, Object> map) {
		int count = 0;
		try {
			count = posPkiKeyInfMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".countPkiKeyInf", e);
		}
		return count;
	}


	/**
	 * dataState is forced to 1 after the defaults are applied, so any state given in the bean is
	 * ignored on insert. The returned model is the same object that was inserted.
	 */
	@Override
	public PosPkiKeyInf savePkiKeyInf(PosPkiKeyInfDomainBean posPkiKeyInfDomainBean)
			throws ApiException {
		String msg = checkPkiKeyInf(posPkiKeyInfDomainBean);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".savePkiKeyInf.checkPkiKeyInf", msg);
		}
		PosPkiKeyInf posPkiKeyInf = makePkiKeyInf(posPkiKeyInfDomainBean, null);
		setPkiKeyInfDefault(posPkiKeyInf);
		posPkiKeyInf.setDataState(1);
		savePkiKeyInfModel(posPkiKeyInf);
		return posPkiKeyInf;
	}
	
    @Override
    public void updatePkiKeyInfState(Integer pkiKeyInfId,Integer dataState,Integer oldDataState) throws ApiException{
    	updateStatePkiKeyInfModel(pkiKeyInfId,dataState,oldDataState);
    }
    @Override
    public void updatePkiKeyInf(PosPkiKeyInfDomainBean posPkiKeyInfDomainBean)throws ApiException{
    	String msg = checkPkiKeyInf(posPkiKeyInfDomainBean);
    	if (StringUtils.isNotBlank(msg)) {
    		throw new ApiException(SYS_CODE+".updatePkiKeyInf.checkPkiKeyInf", msg);
    	}
    	// The stored row is loaded first and the bean copied onto it, so the selective update
    	// receives the merged model. A missing row raises the .null error before anything is
    	// written.
    	PosPkiKeyInf oldPosPkiKeyInf =getPkiKeyInfModelById(posPkiKeyInfDomainBean.getKeyInfId());
		if(null == oldPosPkiKeyInf) {
			throw new ApiException(SYS_CODE+".updatePkiKeyInf.null","数据为空");
		}
		PosPkiKeyInf posPkiKeyInf = makePkiKeyInf(posPkiKeyInfDomainBean,oldPosPkiKeyInf);
		setPkiKeyInfUpdataDefault(posPkiKeyInf);
		updatePkiKeyInfModel(posPkiKeyInf);
    }
    
    @Override
    public PosPkiKeyInf getPkiKeyInf(Integer pkiKeyInfId){
		return getPkiKeyInfModelById(pkiKeyInfId);
    }
    
    @Override
	public void deletePkiKeyInf(Integer pkiKeyInfId) throws ApiException {
    	deletePkiKeyInfModel(pkiKeyInfId);
	}

	/**
	 * List and count run as two separate queries with the same map, and only recordCount is set on
	 * PageTools. The list is null if the query failed, while the count falls back to 0.
	 */
	@Override
	public QueryResult<PosPkiKeyInf> queryPkiKeyInfPage(Map<String, Object> map) {
		List<PosPkiKeyInf> posPkiKeyInfList = queryPkiKeyInfModelPage(map);
		QueryResult<PosPkiKeyInf> queryResult = new QueryResult<PosPkiKeyInf>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countPkiKeyInf(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(posPkiKeyInfList);
		return queryResult;
	}
	
	/**
	 * Unlike updatePkiKeyInf, this passes the caller's model straight to the selective update
	 * without merging it with the stored row.
	 */
	@Override
	public void updatePosPkiKeyInf(PosPkiKeyInf posPkiKeyInf) throws ApiException{
		if(posPkiKeyInf == null){
			throw new ApiException(SYS_CODE+".updatePkiKeyInf","对象不能为空");
		}
		setPkiKeyInfUpdataDefault(posPkiKeyInf);
		updatePkiKeyInfModel(posPkiKeyInf);
	}
	
	/**
	 * Returns the first record with dataState 1 and the given keyIdx. When several match, the
	 * mapper's result order decides which one comes first. Returns null when none match or the
	 * query fails.
	 */
	@Override
	public PosPkiKeyInf getPosPkiKeyInf(String keyIdx) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("keyIdx", keyIdx);
		map.put("dataState", 1);
		List<PosPkiKeyInf> posPkiKeyInfList = queryPkiKeyInfModelPage(map);
		if (null != posPkiKeyInfList && posPkiKeyInfList.size() > 0) {
			return posPkiKeyInfList.get(0);
		}
		return null;
	}
	

}
