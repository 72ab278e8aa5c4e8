/*
 * Implements transaction-type management by turning PosTxnNameDomain input into PosTxnName
 * entities and handing them to PosTxnNameMapper. Saves and edits run check, copy, timestamp
 * defaults, then write; state changes and deletes go straight to the mapper and check the affected
 * row count. Read helpers log failures and return null or zero, while write helpers rethrow mapper
 * exceptions as ApiException with a SYS_CODE-prefixed code. Timestamps come from the database
 * through getSysDate.
 */
package com.talvibex.laser.service.pos.others.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.others.dao.PosTxnNameMapper;
import com.talvibex.laser.service.pos.others.domain.PosTxnNameDomain;
import com.talvibex.laser.service.pos.others.model.PosTxnName;
import com.talvibex.laser.service.pos.others.service.TxnNameService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TxnNameServiceImpl extends BaseServiceImpl implements TxnNameService {
	/**
	 * Prefix for every error code and log tag raised in this class.
	 */
	public static final String SYS_CODE = "po.POS.OTHERS.TxnNameServiceImpl";
	    
	    private PosTxnNameMapper posTxnNameMapper;
	    
		/**
		 * Setter injection; the mapper must be set before any call, since every data access goes
		 * through this field.
		 */
		public void setPosTxnNameMapper(PosTxnNameMapper posTxnNameMapper) {
			this.posTxnNameMapper = posTxnNameMapper;
		}
		
		/**
		 * 获取数据库当前时间
		 * @return
		 */
		private Date getSysDate(){
			// Reads the current time from the database; on failure it logs and returns null, which
			// leaves gmtCreate or gmtModified null on the written row.
			try {
				return posTxnNameMapper.selectSysDate();
			} catch (Exception e) {
	    		logger.error(SYS_CODE+".getSysDate", e);
			}
			return null;
		}
  
	    /**
	     * 检查数据
	     * @param posTxnNameDomain
	     * @return
	     */
	    private String checkTxnName(PosTxnNameDomain posTxnNameDomain) {
	    	// Only a null form yields a message; any non-null form gets the empty string, which
	    	// the callers' isNotBlank test treats as valid.
	    	if (null == posTxnNameDomain) {
	    		return "参数为空";
	    	}
	    	String msg = "";
	    	return msg;
	    }

	    
	    /**
	     * 设置新增数据库对象默认值
	     * @param posTxnName 数据库实体对象
	     */
	    private void setTxnNameDefault(PosTxnName posTxnName) {

			if (null == posTxnName)
				return;
			// Defaults fill only null fields: a new row gets dataState 0 and a creation time
			// unless they are already set, while gmtModified is always overwritten.
			if (null == posTxnName.getDataState())
				posTxnName.setDataState(0);
			if (null == posTxnName.getGmtCreate())
				posTxnName.setGmtCreate(this.getSysDate());

			posTxnName.setGmtModified(this.getSysDate());

		}
		
		private int getMaxCode(){
			int code = 0;
			try{
				return posTxnNameMapper.getMaxCode();
			} catch (Exception e) {
	    		logger.error(SYS_CODE+".getMaxCode", e);
			}
			return code;
		}

	    /**
	     * 修改数据库对象默认值
	     * @param posTxnName
	     */
	    private void setTxnNameUpdataDefault(PosTxnName posTxnName) {
	    	if (null == posTxnName){
	            return;
	        }
	    	
	    	posTxnName.setGmtModified(this.getSysDate());
	    }

	    /**
	     * 交易类型新增
	     * @param posTxnName
	     * @throws ApiException
	     */
	    private void saveTxnNameModel(PosTxnName posTxnName ) throws ApiException {
	        if (null == posTxnName){
	            return;
	        }
	        try{
	        	// A mapper exception is rethrown as ApiException; the insert's row count is not
	        	// examined.
	        	posTxnNameMapper.insert(posTxnName);
	        }catch(Exception e){
	        	throw new ApiException(SYS_CODE+".saveFtpserverModel.ex");
	        }
	    }

	    /**
	     * 获取交易类型
	     * @param txnNameId
	     * @return
	     */
	    private PosTxnName getTxnNameModelById(Integer txnNameId){
	    	// A null id short-circuits to null, so callers cannot tell a missing id, a missing row
	    	// and a failed query apart.
	    	if (null == txnNameId){
	            return null;
	        }
	    	try{
	    		return posTxnNameMapper.selectByPrimaryKey(txnNameId);
	        }catch(Exception e){
	            logger.error(SYS_CODE + ".getTxnNameModelById", e);
	        }
	    	return null;
	    }

	    /**
	     * 删除交易类型
	     * @param txnNameId
	     * @throws ApiException
	     */
	    private void deleteTxnNameModel(Integer txnNameId) throws ApiException{
	    	if (null == txnNameId){
	            return;
	        }
	    	int i = 0;
	    	try{
	    		i = posTxnNameMapper.deleteByPrimaryKey(txnNameId);
	        }catch(Exception e){
	        	throw new ApiException(SYS_CODE + ".deleteTxnNameModel.ex");
	        }
	        // Exactly one row must be removed: an unknown id (0 rows) throws the .num code, and so
	        // would a key that matched several rows.
	        if(1 != i){
	        	throw new ApiException(SYS_CODE + ".deleteTxnNameModel.num");
	        }
	    }

	    /**
	     * 交易类型修改
	     * @param posTxnName
	     * @throws ApiException
	     */
	    private void updateTxnNameModel(PosTxnName posTxnName) throws ApiException{
	    	if (null == posTxnName){
	            return;
	        }
	    	try{
	        	posTxnNameMapper.updateByPrimaryKeySelective(posTxnName);
	        }catch(Exception e){
	        	throw new ApiException(SYS_CODE + ".updateTxnNameModel.ex");
	        }
	    }
	    
	    private void updateStateTxnNameModel(Integer txnNameId,Integer dataState,Integer oldDataState) throws ApiException{
	    	// A null id or null target state does nothing; oldDataState may be null and is passed
	    	// through as it is.
	    	if (null == txnNameId || null == dataState){
	    		return;
	    	}
	    	// The key names must match the parameter names read by the mapper's
	    	// updateStateByPrimaryKey statement.
	    	Map<String, Object> map = new HashMap<String, Object>();
	    	map.put("txnNameId", txnNameId);
	    	map.put("dataState", dataState);
	    	map.put("oldDataState", oldDataState);
	    	int i = 0;
	    	try{
	    		i = posTxnNameMapper.updateStateByPrimaryKey(map);
	    	} catch (Exception e) {
	    		throw new ApiException(SYS_CODE + ".updateStateTxnNameModel.ex");
			}
	    	// Zero rows changed, for example for an unknown id, raises the .null code.
	    	if(i <= 0){
	    		throw new ApiException(SYS_CODE + ".updateStateTxnNameModel.null");
	    	}
	    }

	    /**
	     * 实体对象的属性复制到数据库对象
	     * @param posTxnNameDomain 实体对象
	     * @param posTxnName 数据库实体对象,为空时新建
	     */
	    private PosTxnName makeTxnName(PosTxnNameDomain posTxnNameDomain, PosTxnName posTxnName) {
	    	if (null == posTxnNameDomain) {
	            return null;
	        }
	        // Passing an existing entity lets updates overlay form values onto the loaded row;
	        // passing null builds a fresh entity for inserts.
	        if (null == posTxnName) {
	        	posTxnName = new PosTxnName();
	        }
	        // A copy failure is only logged, so the entity is still returned and used by the
	        // caller.
	        try {
	        	BeanUtils.copyAllPropertys(posTxnName, posTxnNameDomain);
	        } catch (Exception e) {
	            logger.error(SYS_CODE + ".makeTxnName", e);
	        }
	        return posTxnName;
	    }
	    
	    private List<PosTxnName> queryTxnNameModelPage(Map<String, Object> parammap){
	       try{
	    	 return posTxnNameMapper.query(parammap);
	       }catch(Exception e){
	    	   logger.error(SYS_CODE+".queryTxnNameModel", e);
	       }
	       return null;
	    }
	    
	    private int countTxnName(Map<String, Object> map){
	    	int i = 0;
	    	try{
	    		i = posTxnNameMapper.count(map);
	    	} catch (Exception e) {
	    		logger.error(SYS_CODE+".countTxnName", e);
			}
	    	return i;
	    }

		@Override
		public void saveTxnName(PosTxnNameDomain posTxnNameDomain)throws ApiException {
			// Validate, convert into a new entity, apply defaults, then insert; this order matters
			// because the defaults fill only the fields that are still null after copying.
			String msg = checkTxnName(posTxnNameDomain);
	    	if(StringUtils.isNotBlank(msg)){
	    		throw new ApiException(SYS_CODE+".saveTxnName.checkTxnName", msg);
	    	}
	    	PosTxnName posTxnName = makeTxnName(posTxnNameDomain, null);
	    	//数据默认值
	    	setTxnNameDefault(posTxnName);
	    	saveTxnNameModel(posTxnName);
			
		}

		@Override
		public void updateTxnNameState(Integer txnNameId, Integer dataState,Integer oldDataState) throws ApiException {
			updateStateTxnNameModel(txnNameId, dataState, oldDataState);
		}

		@Override
		public void updateTxnName(PosTxnNameDomain posTxnNameDomain)throws ApiException {
			String msg = checkTxnName(posTxnNameDomain);
			if(StringUtils.isNotBlank(msg)){
	    		throw new ApiException(SYS_CODE+".updateTxnName.checkTxnName", msg);
	    	}
			// The check above guarantees a non-null form here; a null id or a missing row makes
			// the lookup return null, which is reported as 数据为空.
			PosTxnName oldPosTxnName = getTxnNameModelById(posTxnNameDomain.getTxnNameId());
			if(null == oldPosTxnName){
				throw new ApiException(SYS_CODE+".updateTxnName.null", "数据为空");
			}
			PosTxnName posTxnName = makeTxnName(posTxnNameDomain, oldPosTxnName);
			// gmtModified is set after copying so that the form cannot override it.
			setTxnNameUpdataDefault(posTxnName);
			updateTxnNameModel(posTxnName);
		}

		@Override
		public PosTxnName getTxnName(Integer txnNameId) {
			return getTxnNameModelById(txnNameId);
		}

		@Override
		public void deleteTxnName(Integer txnNameId) throws ApiException {
			deleteTxnNameModel(txnNameId);
			
		}

		@Override
		public QueryResult<PosTxnName> queryTxnNamePage(Map<String, Object> map) {
			// The list and the count run as separate queries on the same map; either failure is
			// logged, leaving a null list or a record count of 0.
			List<PosTxnName> posTxnNameList = queryTxnNameModelPage(map);
			QueryResult<PosTxnName> queryResult = new QueryResult<PosTxnName>();
	        PageTools pageTools = new PageTools();
	        pageTools.setRecordCount(countTxnName(map));
	        queryResult.setPageTools(pageTools);
	        queryResult.setList(posTxnNameList);
	        return queryResult;
		}
		
}
