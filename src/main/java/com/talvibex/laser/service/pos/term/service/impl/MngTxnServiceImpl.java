/*
 * Maintains management transaction rows through an injected PosMngTxnMapper: PosMngTxnDomain
 * objects arrive as input and PosMngTxn models are stored and returned. The public methods
 * delegate to private helpers. Save validates, copies the domain onto a new model, stamps state
 * and dates from the database clock, then inserts. Update loads the existing row, copies the
 * domain over it, refreshes the modified time and writes it back. The mapper is the only shared
 * state, so its setter must run before any call.
 */
package com.talvibex.laser.service.pos.term.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.dao.PosMngTxnMapper;
import com.talvibex.laser.service.pos.term.domain.PosMngTxnDomain;
import com.talvibex.laser.service.pos.term.model.PosMngTxn;
import com.talvibex.laser.service.pos.term.service.MngTxnService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * MngTxnServiceImpl
 * 管理流水接口实现
 */
public class MngTxnServiceImpl extends BaseServiceImpl implements MngTxnService {
	/**
	 * Prefix for every log entry and ApiException code raised here, followed by the method name
	 * and a suffix.
	 */
	public static final String SYS_CODE = "post.POS.TERM.MngTxnServiceImpl";

    /**
     * Injected through the setter below; every read, write, count and clock query depends on it.
     */
    private PosMngTxnMapper posMngTxnMapper;
	public void setPosMngTxnMapper(PosMngTxnMapper posMngTxnMapper) {
		this.posMngTxnMapper = posMngTxnMapper;
	}

    /**
     * Reads the current time from the database; a failure is logged and returns null, which is
     * then stored in the date fields.
     */
    private Date getSysDate() {
    	try{
    		return posMngTxnMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate",e);
    		return null;
    	}
    }

    /**
     * 验证提交数据
     * @param posMngTxnDomain 输入参数
     * @return 错误信息
     */
    private String checkMngTxn(PosMngTxnDomain posMngTxnDomain) {
        // Only a null domain produces a message; any other input returns the empty string, which
        // callers treat as valid.
        if (null == posMngTxnDomain) {
            return "参数为空";
        }
        String msg="";
        return msg;
    }

    /**
     * 设置有效状态
     * @param posMngTxn 保存对象
     */
   private void setMngTxnDefault(PosMngTxn posMngTxn) {
        if (null == posMngTxn) {
            return;
        }
        // Defaults dataState to 0 only when the domain left it unset.
        if (null == posMngTxn.getDataState()) {
            posMngTxn.setDataState(0);
        }
        // Keeps a supplied creation time; otherwise asks the database clock.
        if(null == posMngTxn.getGmtCreate()){
            posMngTxn.setGmtCreate(getSysDate());
        }
        // The modified time is always overwritten, by a clock query separate from the creation
        // time.
        posMngTxn.setGmtModified(getSysDate());
    }

    /**
     * 设置表编码
     * @return
     */
    private int getMaxCode(){
    	// Returned only when the mapper call throws; the exception is logged and swallowed.
    	int code = 0;
    	try{
    		return posMngTxnMapper.getMaxCode();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getMaxCode",e);
    	}
    	return code;
    }

    /**
     * 设置修改初始值
     * @param posMngTxn 保存对象
     */
    private void setMngTxnUpdataDefault(PosMngTxn posMngTxn) {
        if (null == posMngTxn) {
            return;
        }
        // Update refreshes only gmtModified; creation time and state are left as copied.
        posMngTxn.setGmtModified(getSysDate());
    }

    /**
     * 保存管理流水
     * @param posMngTxn 保存对象
     * @throws ApiException 异常
     */
    private void saveMngTxnModel(PosMngTxn posMngTxn) throws ApiException {
        // A null model, such as the result of a null domain, is skipped without an insert.
        if(null==posMngTxn){
            return;
        }
        try{
            posMngTxnMapper.insert(posMngTxn);
		}catch(Exception e){
			 // Every insert failure reaches the caller under this one code.
			 throw new ApiException(SYS_CODE+".saveFtpserverModel.ex");
		}
    }

    /**
     * 根据主键获取存管理流水
     * @param mngTxnId 主键id
     * @return PosMngTxn mngTxnId查询的对象
     */
    private PosMngTxn getMngTxnModelById(Integer mngTxnId) {
        // A null id or a failed query both return null, so callers cannot tell them apart from a
        // missing row.
        if(null == mngTxnId){
            return null;
        }
        try{
    		return posMngTxnMapper.selectByPrimaryKey(mngTxnId);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getMngTxnModelById",e);
    		return null;
    	}
    }

    /**
     * 根据主键删除管理流水
     * @param mngTxnId 主键id
     * @throws ApiException 异常
     */
    private void deleteMngTxnModel(Integer mngTxnId) throws ApiException {
        if(null == mngTxnId){
            return;
        }
        int i=0;
        try{
    		i=posMngTxnMapper.deleteByPrimaryKey(mngTxnId);
    	}catch(Exception e){
   		  throw new ApiException(SYS_CODE+".deleteMngTxnModel.ex");
    	}
    	// Exactly one row must be removed; 0 rows, for a missing id, throws ".num".
    	if (1!=i) {
                throw new ApiException(SYS_CODE+".deleteMngTxnModel.num");
        }
    }

    /**
     * 根据主键修改管理流水
     * @param posMngTxn 保存对象（  mngTxnId      ）
     * @throws ApiException 异常
     */
    private void updateMngTxnModel(PosMngTxn posMngTxn) throws ApiException {
        if (null == posMngTxn) {
            return;
        }
        try{
    		// The affected-row count is ignored, so an update that matches no row passes silently.
    		posMngTxnMapper.updateByPrimaryKeySelective(posMngTxn);
        }catch(Exception e){
     		  throw new ApiException(SYS_CODE+".updateMngTxnModel.ex");
        }
    }

    /**
     * 根据主键修改管理流水状态
     * @param mngTxnId 主键id
     * @param dataState 操作
	 *            改成的状态
     * @param oldDataState 原有状态
     * @throws ApiException 异常
     */
    private void updateStateMngTxnModel(Integer mngTxnId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or a null new state returns without touching the row or throwing; oldDataState
        // may be null and is still passed on.
        if (null == mngTxnId ||null == dataState) {
            return ;
        }
        // The mapper receives all three values in one map under these keys.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("mngTxnId", mngTxnId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i=0;
        try{
    		i=posMngTxnMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
     		  throw new ApiException(SYS_CODE+".updateStateMngTxnModel.ex");
        }
 		// No affected row throws ".null".
 		if (i<=0) {
                throw new ApiException(SYS_CODE+".updateStateMngTxnModel.null");
        }
    }

    /**
     * 输入参数转化为存储的MngTxn对象
     * @param posMngTxnDomain 输入参数
     * @param posMngTxn  保存对象
     * @return PosMngTxn  保存对象
     */
    private PosMngTxn makeMngTxn(PosMngTxnDomain posMngTxnDomain, PosMngTxn posMngTxn) {
        if (null == posMngTxnDomain) {
            return null;
        }
        // A null target makes a new model, which save relies on; update passes the row it loaded.
        if(null == posMngTxn){
            posMngTxn = new PosMngTxn();
        }
        try{
			// Copies from the domain (second argument) into the model (first); a copy failure is
			// logged and the model is returned as it is.
			BeanUtils.copyAllPropertys(posMngTxn, posMngTxnDomain);
		}catch(Exception e){
			logger.error(SYS_CODE+".makeMngTxn",e);
		}
        return posMngTxn;
    }

    /**
     * 根据输入条件查询管理流水列表
     * @param parammap 查询条件
     * @return List<PosMngTxn> 管理流水列表
     */
    private List<PosMngTxn> queryMngTxnModelPage(Map<String, Object> parammap) {
    	try{
    		// A query failure is logged and returns null rather than an empty list.
    		return posMngTxnMapper.query(parammap);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".queryMngTxnModel",e);
    		return null;
    	}
    }

    /**
     * 根据输入条件查询管理流水总记录数
     * @param map 查询条件
     * @return int 总记录数
     */
    private int countMngTxn(Map<String, Object> map) {
        int count = 0;
        try {
            // A count failure is logged and leaves 0.
            count = posMngTxnMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countMngTxn", e);
        }
        return count;
    }

	/**
     * 管理流水新增
     * @param posMngTxnDomain 参数描述
     * @exception ApiException 异常描述
     */
	@Override
	public void saveMngTxn(PosMngTxnDomain posMngTxnDomain)
			throws ApiException {
		// The check, the conversion, the defaults and the insert run in this order; the defaults
		// need the converted model.
		String msg = checkMngTxn(posMngTxnDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".saveMngTxn.checkMngTxn", msg);
        }
        PosMngTxn posMngTxn = makeMngTxn(posMngTxnDomain, null);
        setMngTxnDefault(posMngTxn);
        saveMngTxnModel(posMngTxn);		
	}

	/**
     * 管理流水修改状态
     * @param mngTxnId 管理流水ID
     * @param dataState 修改后的状态
     * @param oldDataState 原状态
     * @exception ApiException 异常描述
     */
	@Override
	public void updateMngTxnState(Integer mngTxnId, Integer dataState,
			Integer oldDataState) throws ApiException {
		updateStateMngTxnModel(mngTxnId, dataState, oldDataState);
	}

	/**
     * 管理流水修改
     * @param posMngTxnDomain 参数描述
     * @exception ApiException 异常描述
     */
	@Override
	public void updateMngTxn(PosMngTxnDomain posMngTxnDomain)
			throws ApiException {
		String msg = checkMngTxn(posMngTxnDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".updateMngTxn.checkMngTxn", msg);
        }
        // A null domain has already thrown above, so getMngTxnId is safe here.
        PosMngTxn oldPosMngTxn = getMngTxnModelById(posMngTxnDomain.getMngTxnId());
        if(null == oldPosMngTxn){
            // Missing rows and failed lookups both end here as ".null".
            throw new ApiException(SYS_CODE+".updateMngTxn.null", "数据为空");
        }
        // Domain values are copied over the loaded row, then the modified time is refreshed before
        // the write.
        PosMngTxn posMngTxn = makeMngTxn(posMngTxnDomain, oldPosMngTxn);
        setMngTxnUpdataDefault(posMngTxn);
        updateMngTxnModel(posMngTxn);
	}

	/**
     * 根据ID获取管理流水
     * @param mngTxnId 管理流水ID
     * @return PosMngTxn 管理流水
     */
	@Override
	public PosMngTxn getMngTxn(Integer mngTxnId) {
		return getMngTxnModelById(mngTxnId);
	}

	/**
     * 根据ID删除管理流水
     * @param mngTxnId 管理流水ID
     * @exception ApiException 异常描述
     */
	@Override
	public void deleteMngTxn(Integer mngTxnId) throws ApiException {
		deleteMngTxnModel(mngTxnId);
	}

	/**
     * 管理流水分页查询
     * @param map 参数描述
     */
	@Override
	public QueryResult<PosMngTxn> queryMngTxnPage(Map<String, Object> map) {
		 // List and count come from two separate queries on the same map; only the record count is
		 // set on the page tools.
		 List<PosMngTxn> posMngTxnList =queryMngTxnModelPage(map);
		 QueryResult<PosMngTxn> queryResult = new QueryResult<PosMngTxn>();
		 PageTools pageTools= new PageTools();
		 pageTools.setRecordCount(countMngTxn(map));
	     queryResult.setPageTools(pageTools);
	     queryResult.setList(posMngTxnList);
	     return queryResult;
	}
}
