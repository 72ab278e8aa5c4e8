/*
 * Provides save, update, state-change, delete, get and paged-query operations for transaction-info
 * records through PosTxnInfoMapper, without any cache. Write helpers turn mapper failures into
 * ApiException, while read helpers log them and return null or 0. The mapper must be set through
 * its setter before any call.
 */
package com.talvibex.laser.service.pos.baseinfo.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.dao.PosTxnInfoMapper;
import com.talvibex.laser.service.pos.baseinfo.domain.PosTxnInfoDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosTxnInfo;
import com.talvibex.laser.service.pos.baseinfo.service.TxnInfoService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TxnInfoServiceImpl extends BaseServiceImpl implements TxnInfoService {
	
	
	/**
	 * Prefix for every log tag and ApiException code raised here.
	 */
	public static final String SYS_CODE = "pb.POS.BASEINFO.TxnInfoServiceImpl";
	
	    private PosTxnInfoMapper posTxnInfoMapper;

		public void setPosTxnInfoMapper(PosTxnInfoMapper posTxnInfoMapper) {
			this.posTxnInfoMapper = posTxnInfoMapper;
		}
		
		/**
		 * Database time for the gmt fields; null when the call fails.
		 */
		private Date getSysDate(){
			try{
				return posTxnInfoMapper.selectSysDate();
			}catch(Exception e){
				logger.error(SYS_CODE+".getSysDate", e);
				return null;
			}
		}

    	/**
    	 * Only a null domain produces a message; an empty string lets the caller continue.
    	 */
    	private String checkTxnInfo(PosTxnInfoDomain posTxnInfoDomain){
    		String  msg="";
    		if(posTxnInfoDomain==null){
				return "参数为空";
			}
    		
    		return msg;
    	}
    	
    	/**
    	 * dataState defaults to 0 and gmtCreate is set only when unset; gmtModified is always
    	 * overwritten.
    	 */
    	private void setTxnInfoDefault(PosTxnInfo posTxnInfo){
    		if(posTxnInfo==null){
    			return ;
    		}   
    		if(posTxnInfo.getDataState()==null){
    			posTxnInfo.setDataState(0);
    		}
    		if(posTxnInfo.getGmtCreate()==null){
    			posTxnInfo.setGmtCreate(getSysDate());
    		}
    		posTxnInfo.setGmtModified(getSysDate());
    	}
    	
    	private int getMaxCode(){
    		int code = 0;
			try {
				return posTxnInfoMapper.getMaxCode();
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".getMaxCode", e);
				return code;
			}
    	}
    	
    	private void setTxnInfoUpdataDefault(PosTxnInfo posTxnInfo){
    		if(posTxnInfo==null){
    			return ;
    		}
    		posTxnInfo.setGmtModified(getSysDate());
    	}
    	
    	/**
    	 * A null model is skipped, and an insert failure becomes ApiException.
    	 */
    	private void saveTxnInfoModel(PosTxnInfo posTxnInfo)  throws ApiException{
    		if(posTxnInfo==null){
    			return ;
    		}
    		try{
    			posTxnInfoMapper.insert(posTxnInfo);
    		}catch(Exception e){
    			throw new ApiException(SYS_CODE+".saveFtpserverModel.ex");
    		}
    	}
    	
    	/**
    	 * Null for a null id and for a failed read alike.
    	 */
    	private PosTxnInfo getTxnInfoModelById(Integer txnInfoId) {
    		if(txnInfoId == null){
    			return null;
    		}
    		try {
    			return posTxnInfoMapper.selectByPrimaryKey(txnInfoId);
    		} catch (Exception e) {
    			logger.error(SYS_CODE + ".getTxnInfoModelById", e);
    			return null;
    		}
    	}
    	
    	private void deleteTxnInfoModel(Integer txnInfoId) throws ApiException {
    		if(txnInfoId == null){
    			return ;
    		}
    		int i=0;
    		try {
    			 i= posTxnInfoMapper.deleteByPrimaryKey(txnInfoId);
    		} catch (Exception e) {
    			throw new ApiException(SYS_CODE+".deleteTxnInfoModel.ex");
    		}
    		// Anything other than one deleted row, including 0 for an unknown id, throws.
    		if(1!=i){
    			throw new ApiException(SYS_CODE+".deleteTxnInfoModel.num");
    		}
    	}
    	
    	private void updateTxnInfoModel(PosTxnInfo posTxnInfo) throws ApiException {
    		if(posTxnInfo==null){
    			return ;
    		}
    		try{
    			posTxnInfoMapper.updateByPrimaryKeySelective(posTxnInfo);
    		}catch(Exception e){
    			throw new ApiException(SYS_CODE+".updateTxnInfoModel.ex");
    		}
    	}
    	
    	/**
    	 * Returns without effect when the id or the new state is null; oldDataState goes to the
    	 * mapper in the same map.
    	 */
    	private void updateStateTxnInfoModel(Integer txnInfoId, Integer dataState, Integer oldDataState) throws ApiException {
    		if(txnInfoId == null || dataState == null){
    			return ;
    		}
    		
    		Map<String,Object> map = new HashMap<String,Object>();
    		map.put("txnInfoId", txnInfoId);
    		map.put("dataState", dataState);
    		map.put("oldDataState", oldDataState);
    		int i=0;
    		try {
    			i =posTxnInfoMapper.updateStateByPrimaryKey(map);
    		} catch (Exception e) {
    			throw new ApiException(SYS_CODE+".updateStateTxnInfoModel.ex");
    		}
    		// Zero updated rows is reported as the ".null" error.
    		if(i<=0){
    			throw new ApiException(SYS_CODE+".updateStateTxnInfoModel.null");
    		}
    	}
    	
    	
    	/**
    	 * Fills a fresh model for inserts, or the loaded record for updates, from the domain. A
    	 * copy failure is only logged and the model is still returned.
    	 */
    	private PosTxnInfo makeTxnInfo(PosTxnInfoDomain posTxnInfoDomain, PosTxnInfo ftpServer){
    		if(posTxnInfoDomain == null){
    			return null;
    		}
    		if(ftpServer == null){
    			ftpServer = new PosTxnInfo();
    		}
    		try {
				BeanUtils.copyAllPropertys(ftpServer, posTxnInfoDomain);
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".makeTxnInfo", e);
			}
    		return ftpServer;
    	}
    	
    	/**
    	 * A failed query gives null, which queryTxnInfoPage returns as its list.
    	 */
    	private List<PosTxnInfo> queryTxnInfoModelPage(Map<String, Object> parammap){
    		try{
    			return posTxnInfoMapper.query(parammap);
    		}catch(Exception e){
    			logger.error(SYS_CODE+".queryTxnInfoModel", e);
    			return null;
    		}
    	}
    	
    	/**
    	 * A failed count gives 0.
    	 */
    	private int countTxnInfo(Map<String, Object> map){
    		int i =0;
    		try {
    			i= posTxnInfoMapper.count(map);
    		} catch (Exception e) {
    			logger.error(SYS_CODE+".countTxnInfo", e);
    		}
    		return i;
    	}

	@Override
	public void saveTxnInfo(PosTxnInfoDomain posTxnInfoDomain) throws ApiException {
		String checkMsg = checkTxnInfo(posTxnInfoDomain);
		if(StringUtils.isNotBlank(checkMsg)){
			throw new ApiException(SYS_CODE + ".saveTxnInfo.checkTxnInfo", checkMsg);
		}
        PosTxnInfo ftpServer = makeTxnInfo(posTxnInfoDomain, null);
        setTxnInfoDefault(ftpServer);
        saveTxnInfoModel(ftpServer);
	}

	@Override
	public void updateTxnInfoState(Integer txnInfoId, Integer dataState ,Integer oldDataState) throws ApiException {
		updateStateTxnInfoModel(txnInfoId, dataState, oldDataState);
	}

	@Override
	public void updateTxnInfo(PosTxnInfoDomain posTxnInfoDomain) throws ApiException {
		String checkMsg = checkTxnInfo(posTxnInfoDomain);
		if(StringUtils.isNotBlank(checkMsg)){
			throw new ApiException(SYS_CODE + ".updateTxnInfo.checkTxnInfo", checkMsg);
		}
		// The check above guarantees a non-null domain; an unknown id ends in the ".null" error.
		PosTxnInfo oldPosTxnInfo = getTxnInfoModelById(posTxnInfoDomain.getTxnInfoId());
    	if(oldPosTxnInfo == null){
    		throw new ApiException(SYS_CODE + ".updateTxnInfo.null", "数据为空");
    	}
		PosTxnInfo ftpServer = makeTxnInfo(posTxnInfoDomain, oldPosTxnInfo);
		setTxnInfoUpdataDefault(ftpServer);
		updateTxnInfoModel(ftpServer);
	}

	@Override
	public PosTxnInfo getTxnInfo(Integer txnInfoId) {
		return getTxnInfoModelById(txnInfoId);
	}

	@Override
	public void deleteTxnInfo(Integer txnInfoId) throws ApiException {
		deleteTxnInfoModel(txnInfoId);
	}

	@Override
	public QueryResult<PosTxnInfo> queryTxnInfoPage(Map<String, Object> map) {
		// The page list and the total come from separate mapper calls with the same parameter map;
		// the total fills PageTools.
		List<PosTxnInfo> list = queryTxnInfoModelPage(map);
		QueryResult<PosTxnInfo> result = new QueryResult<PosTxnInfo>();
		PageTools pt = new PageTools();
		pt.setRecordCount(countTxnInfo(map));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}
}
