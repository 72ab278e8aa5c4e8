/*
 * Manages transaction-info records through PosTxnInfMapper and keeps one shared DisUtil cache
 * entry. The entry is a JSON map from trimmed transaction number to the JSON of an enabled record.
 * Reads log mapper failures and return null or 0, while writes turn them into ApiException. State
 * changes, and deletes of enabled records, rewrite the cache one record at a time, and
 * queryTxnInfCache rebuilds it from every record with dataState 1. The mapper must be set through
 * its setter before any call.
 */
package com.talvibex.laser.service.pos.baseinfo.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.dao.PosTxnInfMapper;
import com.talvibex.laser.service.pos.baseinfo.domain.PosTxnInfDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosTxnInf;
import com.talvibex.laser.service.pos.baseinfo.service.TxnInfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;

public class TxnInfServiceImpl extends BaseServiceImpl implements TxnInfService {
	
	
	/**
	 * Prefix for every log tag and ApiException code raised here.
	 */
	public static final String SYS_CODE = "pb.POS.BASEINFO.TxnInfServiceImpl";
	/**
	 * Key of the single cache entry; both the full rebuild and the per-record refresh overwrite it
	 * whole.
	 */
	private final static String CACHE_KEY = "PbTxnInf-pro";
	
	    private PosTxnInfMapper posTxnInfMapper;

		public void setPosTxnInfMapper(PosTxnInfMapper posTxnInfMapper) {
			this.posTxnInfMapper = posTxnInfMapper;
		}
		
		/**
		 * Takes the time from the database, so timestamps follow its clock. Returns null on
		 * failure, so gmt fields filled from it can be null.
		 */
		private Date getSysDate(){
			try{
				return posTxnInfMapper.selectSysDate();
			}catch(Exception e){
				logger.error(SYS_CODE+".getSysDate", e);
				return null;
			}
		}

    	/**
    	 * Returns a non-empty message only for a null domain; callers throw when it is not blank.
    	 */
    	private String checkTxnInf(PosTxnInfDomain posTxnInfDomain){
    		String  msg="";
    		if(posTxnInfDomain==null){
				return "参数为空";
			}
    		
    		return msg;
    	}
    	
    	/**
    	 * New records get dataState 0 and gmtCreate only when unset, while gmtModified is always
    	 * overwritten.
    	 */
    	private void setTxnInfDefault(PosTxnInf posTxnInf){
    		if(posTxnInf==null){
    			return ;
    		}   
    		if(posTxnInf.getDataState()==null){
    			posTxnInf.setDataState(0);
    		}
    		if(posTxnInf.getGmtCreate()==null){
    			posTxnInf.setGmtCreate(getSysDate());
    		}
    		posTxnInf.setGmtModified(getSysDate());
    	}
    	
    	private int getMaxCode(){
    		int code = 0;
			try {
				return posTxnInfMapper.getMaxCode();
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".getMaxCode", e);
				return code;
			}
    	}
    	
    	private void setTxnInfUpdataDefault(PosTxnInf posTxnInf){
    		if(posTxnInf==null){
    			return ;
    		}
    		posTxnInf.setGmtModified(getSysDate());
    	}
    	
    	/**
    	 * Insert failures become ApiException so saveTxnInf fails; a null model is ignored.
    	 */
    	private void saveTxnInfModel(PosTxnInf posTxnInf)  throws ApiException{
    		if(posTxnInf==null){
    			return ;
    		}
    		try{
    			posTxnInfMapper.insert(posTxnInf);
    		}catch(Exception e){
    			throw new ApiException(SYS_CODE+".saveFtpserverModel.ex");
    		}
    	}
    	
    	/**
    	 * Gives null both for a null id and for a failed read.
    	 */
    	private PosTxnInf getTxnInfModelById(Integer txnInfId) {
    		if(txnInfId == null){
    			return null;
    		}
    		try {
    			return posTxnInfMapper.selectByPrimaryKey(txnInfId);
    		} catch (Exception e) {
    			logger.error(SYS_CODE + ".getTxnInfModelById", e);
    			return null;
    		}
    	}
    	
    	private void deleteTxnInfModel(Integer txnInfId) throws ApiException {
    		if(txnInfId == null){
    			return ;
    		}
    		int i=0;
    		try {
    			 i= posTxnInfMapper.deleteByPrimaryKey(txnInfId);
    		} catch (Exception e) {
    			throw new ApiException(SYS_CODE+".deleteTxnInfModel.ex");
    		}
    		// Exactly one deleted row is required; 0 or more than one raises the ".num" error.
    		if(1!=i){
    			throw new ApiException(SYS_CODE+".deleteTxnInfModel.num");
    		}
    	}
    	
    	private void updateTxnInfModel(PosTxnInf posTxnInf) throws ApiException {
    		if(posTxnInf==null){
    			return ;
    		}
    		try{
    			posTxnInfMapper.updateByPrimaryKeySelective(posTxnInf);
    		}catch(Exception e){
    			throw new ApiException(SYS_CODE+".updateTxnInfModel.ex");
    		}
    	}
    	
    	private void updateStateTxnInfModel(Integer txnInfId, Integer dataState, Integer oldDataState) throws ApiException {
    		if(txnInfId == null || dataState == null){
    			return ;
    		}
    		
    		Map<String,Object> map = new HashMap<String,Object>();
    		map.put("txnInfId", txnInfId);
    		map.put("dataState", dataState);
    		map.put("oldDataState", oldDataState);
    		int i=0;
    		try {
    			i =posTxnInfMapper.updateStateByPrimaryKey(map);
    		} catch (Exception e) {
    			throw new ApiException(SYS_CODE+".updateStateTxnInfModel.ex");
    		}
    		// Zero changed rows raises the ".null" error, so updateTxnInfState skips its cache
    		// refresh.
    		if(i<=0){
    			throw new ApiException(SYS_CODE+".updateStateTxnInfModel.null");
    		}
    	}
    	
    	
    	/**
    	 * Fills a new PosTxnInf for inserts, or the loaded record for updates, from the domain. A
    	 * copy failure is only logged, and the model is still returned.
    	 */
    	private PosTxnInf makeTxnInf(PosTxnInfDomain posTxnInfDomain, PosTxnInf ftpServer){
    		if(posTxnInfDomain == null){
    			return null;
    		}
    		if(ftpServer == null){
    			ftpServer = new PosTxnInf();
    		}
    		try {
				BeanUtils.copyAllPropertys(ftpServer, posTxnInfDomain);
			} catch (Exception e) {
				this.logger.error(SYS_CODE+".makeTxnInf", e);
			}
    		return ftpServer;
    	}
    	
    	/**
    	 * Null on failure, which queryTxnInfCache treats as "keep the cache" and queryTxnInfPage
    	 * passes on as its list.
    	 */
    	private List<PosTxnInf> queryTxnInfModelPage(Map<String, Object> parammap){
    		try{
    			return posTxnInfMapper.query(parammap);
    		}catch(Exception e){
    			logger.error(SYS_CODE+".queryTxnInfModel", e);
    			return null;
    		}
    	}
    	
    	/**
    	 * A failed count returns 0, like an empty result.
    	 */
    	private int countTxnInf(Map<String, Object> map){
    		int i =0;
    		try {
    			i= posTxnInfMapper.count(map);
    		} catch (Exception e) {
    			logger.error(SYS_CODE+".countTxnInf", e);
    		}
    		return i;
    	}

	@Override
	public void saveTxnInf(PosTxnInfDomain posTxnInfDomain) throws ApiException {
		String checkMsg = checkTxnInf(posTxnInfDomain);
		if(StringUtils.isNotBlank(checkMsg)){
			throw new ApiException(SYS_CODE + ".saveTxnInf.checkTxnInf", checkMsg);
		}
        PosTxnInf ftpServer = makeTxnInf(posTxnInfDomain, null);
        setTxnInfDefault(ftpServer);
        saveTxnInfModel(ftpServer);
	}

	@Override
	public void updateTxnInfState(Integer txnInfId, Integer dataState ,Integer oldDataState) throws ApiException {
		// The record is re-read after the state change so the cache gets its current values.
		// dataState 1 adds it to the cache, and any other value removes it.
		updateStateTxnInfModel(txnInfId, dataState, oldDataState);
		refreshTxnInfoCache(getTxnInfModelById(txnInfId),dataState);
	}

	@Override
	public void updateTxnInf(PosTxnInfDomain posTxnInfDomain) throws ApiException {
		String checkMsg = checkTxnInf(posTxnInfDomain);
		if(StringUtils.isNotBlank(checkMsg)){
			throw new ApiException(SYS_CODE + ".updateTxnInf.checkTxnInf", checkMsg);
		}
		// The domain is non-null here because the check above throws otherwise; an unknown id ends
		// in the ".null" error.
		PosTxnInf oldPosTxnInf = getTxnInfModelById(posTxnInfDomain.getTxnInfId());
    	if(oldPosTxnInf == null){
    		throw new ApiException(SYS_CODE + ".updateTxnInf.null", "数据为空");
    	}
		PosTxnInf ftpServer = makeTxnInf(posTxnInfDomain, oldPosTxnInf);
		setTxnInfUpdataDefault(ftpServer);
		updateTxnInfModel(ftpServer);
	}

	@Override
	public PosTxnInf getTxnInf(Integer txnInfId) {
		return getTxnInfModelById(txnInfId);
	}

	@Override
	public void deleteTxnInf(Integer txnInfId) throws ApiException {
		// Read before deleting, since the row is gone afterwards. Only a record that had dataState
		// 1 is removed from the cache, by refreshing with state 0.
		PosTxnInf posTxnInf = getTxnInfModelById(txnInfId);
		deleteTxnInfModel(txnInfId);
		if(posTxnInf != null && Integer.valueOf(1).equals(posTxnInf.getDataState())){
			refreshTxnInfoCache(posTxnInf, 0);
		}
	}

	@Override
	public QueryResult<PosTxnInf> queryTxnInfPage(Map<String, Object> map) {
		// The list and the total come from two mapper calls with the same map.
		List<PosTxnInf> list = queryTxnInfModelPage(map);
		QueryResult<PosTxnInf> result = new QueryResult<PosTxnInf>();
		PageTools pt = new PageTools();
		pt.setRecordCount(countTxnInf(map));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	@Override
	public PosTxnInf getTxnInfByTxnNum(String txnNum) {
		// Null or empty numbers throw; a failed lookup is logged and returns null, like a miss.
		if(txnNum == null || txnNum.length()<=0){
			throw new ApiException(SYS_CODE+".getTxnInfByTxnNum", "txnNum为空");
		}
		PosTxnInf poxTxnInf = null;
		try{
			poxTxnInf = posTxnInfMapper.selectByTxnNum(txnNum);
		}catch(Exception e){
			logger.error(SYS_CODE+".getTxnInfByTxnNum", e);
		}
		return poxTxnInf;
	}
	
	/**
	 * 查询所有交易状态为启用的交易信息
	 */
	private List<PosTxnInf> getAllPosTxnInf(){
		// Loads only dataState 1 records. Both branches return the same list, which is null after
		// a failed query.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("dataState", 1);
		List<PosTxnInf> txnInfoList = this.queryTxnInfModelPage(paramMap);
		if(CollectionUtils.isEmpty(txnInfoList)){
			this.logger.info(SYS_CODE + ".getAllPosTxnInf", " 没有启用状态的交易信息，不需要设置缓存。");
			return txnInfoList;
		}
		return txnInfoList;
	}
	
	@Override
	public void queryTxnInfCache() {
		this.logger.info(SYS_CODE + ".queryTxnInfoCache", " =======刷新交易信息缓存[PbTxnInfo-pro]开始=======");
		List<PosTxnInf> list = getAllPosTxnInf();
		if(list == null){
			// The query failed, so the current cache entry is kept as it is.
			this.logger.info(SYS_CODE + ".queryTxnInfoCache","=======刷新交易信息缓存[PbTxnInfo-pro]调度end-keep=======");
			return;
		}
		// No enabled records means the cache entry is deleted rather than written as an empty map.
		if(CollectionUtils.isEmpty(list)){
			DisUtil.delVer(CACHE_KEY);
			this.logger.info(SYS_CODE + ".queryTxnInfoCache","=======刷新交易信息缓存[PbTxnInfo-pro]调度end-del=======");
			return;
		}
		Map<String,String> txnInfoMap = new HashMap<String,String>();
		for(PosTxnInf txnInfo : list){
			this.saveTxnInfoCache(txnInfo, txnInfoMap);
		}
		
		// The whole map is written in one call; for example, records "A01" and "B02" give a JSON
		// object with those two keys.
		DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(txnInfoMap));
		this.logger.info(SYS_CODE + ".queryTxnInfoCache","=======刷新交易信息缓存[PbTxnInfo-pro]调度end=======");
	}

	/**
	 * 保存交易信息缓存，重复替换，无重复直接保存
	 */
	private void saveTxnInfoCache(PosTxnInf txnInfo,Map<String,String> txnInfoMap){
		// The key is the trimmed string form of txnNum, so " A01 " and "A01" share an entry, and
		// the later record replaces the earlier one.
		String txnNum = txnInfo.getTxnNum().toString().trim();
		//重复
		if(StringUtils.isNotBlank(txnInfoMap.get(txnNum)))
			txnInfoMap.remove(txnNum);
		String agencyInfoString = JsonUtil.buildNormalBinder().toJson(txnInfo);
		txnInfoMap.put(txnNum, agencyInfoString);
	}

	// 按状态在缓存中加入或移除该交易信息，再整体写回缓存
	private void refreshTxnInfoCache(PosTxnInf posTxnInf,Integer dataState){
		this.logger.info(SYS_CODE + ".refreshTxnInfCache", "=======刷新交易信息缓存[PbTxnInfo-pro]开始=======");
		// Read-modify-write of the whole cached map; a missing or empty entry starts from a new
		// map.
		Map<String,String> map = DisUtil.getMapJson(CACHE_KEY, String.class, String.class);;
		if(MapUtils.isEmpty(map))
			map = new HashMap<String,String>();
		boolean addflag = dataState==1;
		//启用状态
		if(addflag)
			this.saveTxnInfoCache(posTxnInf, map);
		else
			this.deleteTxnInfoCache(posTxnInf, map);
		
		DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(map));

		this.logger.info(SYS_CODE + ".refreshTxnInfCache", "=======刷新交易信息缓存[PbTxnInfo-pro]结束=======");
	}

	private void deleteTxnInfoCache(PosTxnInf posTxnInf,Map<String,String> map){
		// Uses the same trimmed key as saveTxnInfoCache; an absent number leaves the map
		// unchanged.
		String txnNum = posTxnInf.getTxnNum().toString().trim();
		if(StringUtils.isNotBlank(map.get(txnNum)))
			map.remove(txnNum);
	}
}
