/*
 * Stores and reads management transaction history rows through an injected PosMngTxnHisMapper,
 * taking a PosMngTxnHisDomain as input and returning PosMngTxnHis models. Each public method is a
 * thin entry point over private helpers: save and update run the null check, copy the domain onto
 * a model, stamp dates taken from the database clock, then write. State changes, deletes and
 * lookups go straight to their helpers. The mapper is the only shared state, so its setter must
 * run before any method is called.
 */
package com.talvibex.laser.service.pos.term.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.dao.PosMngTxnHisMapper;
import com.talvibex.laser.service.pos.term.domain.PosMngTxnHisDomain;
import com.talvibex.laser.service.pos.term.model.PosMngTxnHis;
import com.talvibex.laser.service.pos.term.service.MngTxnHisService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * MngTxnHisServiceImpl
 * 管理流水历史表接口实现
 */
public class MngTxnHisServiceImpl extends BaseServiceImpl implements MngTxnHisService {
	/**
	 * Prefix for every log entry and ApiException code in this class; each code is this prefix
	 * plus the method name and a suffix such as ".ex", ".num" or ".null".
	 */
	public static final String SYS_CODE = "post.POS.TERM.MngTxnHisServiceImpl";

    /**
     * Set once through the setter below; every read, write, count and clock lookup goes through
     * this mapper.
     */
    private PosMngTxnHisMapper posMngTxnHisMapper;
	public void setPosMngTxnHisMapper(PosMngTxnHisMapper posMngTxnHisMapper) {
		this.posMngTxnHisMapper = posMngTxnHisMapper;
	}

    /**
     * Timestamps come from the database clock, not the JVM; on any failure the error is logged and
     * null is returned, so a date field set from here can end up null.
     */
    private Date getSysDate() {
    	try{
    		return posMngTxnHisMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate",e);
    		return null;
    	}
    }

    /**
     * 验证提交数据
     * @param posMngTxnHisDomain 输入参数
     * @return 错误信息
     */
    private String checkMngTxnHis(PosMngTxnHisDomain posMngTxnHisDomain) {
        // A null domain is the only input that yields a message.
        if (null == posMngTxnHisDomain) {
            return "参数为空";
        }
        // An empty string means the input passed; callers test it with StringUtils.isNotBlank, so
        // blank and empty are treated alike.
        String msg="";
        return msg;
    }

    /**
     * 设置有效状态
     * @param posMngTxnHis 保存对象
     */
   private void setMngTxnHisDefault(PosMngTxnHis posMngTxnHis) {
        if (null == posMngTxnHis) {
            return;
        }
        // A caller-supplied state is kept; only an unset state defaults to 0.
        if (null == posMngTxnHis.getDataState()) {
            posMngTxnHis.setDataState(0);
        }
        // An existing creation time is kept, so a domain that already carries gmtCreate saves it
        // unchanged.
        if(null == posMngTxnHis.getGmtCreate()){
            posMngTxnHis.setGmtCreate(getSysDate());
        }
        // The modified time is always overwritten, by a second clock query separate from the one
        // for gmtCreate.
        posMngTxnHis.setGmtModified(getSysDate());
    }

    /**
     * 设置表编码
     * @return
     */
    private int getMaxCode(){
    	// Falls back to 0 when the mapper call throws; the error is logged, not rethrown.
    	int code = 0;
    	try{
    		return posMngTxnHisMapper.getMaxCode();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getMaxCode",e);
    	}
    	return code;
    }

    /**
     * 设置修改初始值
     * @param posMngTxnHis 保存对象
     */
    private void setMngTxnHisUpdataDefault(PosMngTxnHis posMngTxnHis) {
        if (null == posMngTxnHis) {
            return;
        }
        // Only the modified time is refreshed on update; gmtCreate and dataState stay as loaded or
        // as copied from the domain.
        posMngTxnHis.setGmtModified(getSysDate());
    }

    /**
     * 保存管理流水历史表
     * @param posMngTxnHis 保存对象
     * @throws ApiException 异常
     */
    private void saveMngTxnHisModel(PosMngTxnHis posMngTxnHis) throws ApiException {
        // A null model is skipped silently, with no insert and no exception.
        if(null==posMngTxnHis){
            return;
        }
        try{
            posMngTxnHisMapper.insert(posMngTxnHis);
		}catch(Exception e){
			 // Any insert failure reaches the caller as an ApiException with this code.
			 throw new ApiException(SYS_CODE+".saveFtpserverModel.ex");
		}
    }

    /**
     * 根据主键获取存管理流水历史表
     * @param mngTxnHisId 主键id
     * @return PosMngTxnHis mngTxnHisId查询的对象
     */
    private PosMngTxnHis getMngTxnHisModelById(Integer mngTxnHisId) {
        // A null id returns null without querying.
        if(null == mngTxnHisId){
            return null;
        }
        // A query failure is logged and also yields null, the same result as a missing row.
        try{
    		return posMngTxnHisMapper.selectByPrimaryKey(mngTxnHisId);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getMngTxnHisModelById",e);
    		return null;
    	}
    }

    /**
     * 根据主键删除管理流水历史表
     * @param mngTxnHisId 主键id
     * @throws ApiException 异常
     */
    private void deleteMngTxnHisModel(Integer mngTxnHisId) throws ApiException {
        if(null == mngTxnHisId){
            return;
        }
        // Stays 0 if the call throws, but the catch rethrows first, so the count check below only
        // sees the mapper's return value.
        int i=0;
        try{
    		i=posMngTxnHisMapper.deleteByPrimaryKey(mngTxnHisId);
    	}catch(Exception e){
   		  throw new ApiException(SYS_CODE+".deleteMngTxnHisModel.ex");
    	}
    	// The delete must remove exactly one row; a missing id (0 rows) or more than one row both
    	// throw ".num".
    	if (1!=i) {
                throw new ApiException(SYS_CODE+".deleteMngTxnHisModel.num");
        }
    }

    /**
     * 根据主键修改管理流水历史表
     * @param posMngTxnHis 保存对象
     * @throws ApiException 异常
     */
    private void updateMngTxnHisModel(PosMngTxnHis posMngTxnHis) throws ApiException {
        if (null == posMngTxnHis) {
            return;
        }
        try{
    		// The affected-row count is not checked, so an update that matches no row raises no
    		// error.
    		posMngTxnHisMapper.updateByPrimaryKeySelective(posMngTxnHis);
        }catch(Exception e){
     		  throw new ApiException(SYS_CODE+".updateMngTxnHisModel.ex");
        }
    }

    /**
     * 根据主键修改管理流水历史表状态
     * @param mngTxnHisId 主键id
     * @param dataState 操作
	 *            改成的状态
     * @param oldDataState 原有状态
     * @throws ApiException 异常
     */
    private void updateStateMngTxnHisModel(Integer mngTxnHisId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or a null target state returns quietly; a null oldDataState is still passed to
        // the mapper.
        if (null == mngTxnHisId ||null == dataState) {
            return ;
        }
        // The id, the new state and the old state travel to the mapper as a single map under these
        // three keys.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("mngTxnHisId", mngTxnHisId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i=0;
        try{
    		i=posMngTxnHisMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
     		  throw new ApiException(SYS_CODE+".updateStateMngTxnHisModel.ex");
        }
 		// Zero affected rows, for example an id with no row, throws ".null".
 		if (i<=0) {
                throw new ApiException(SYS_CODE+".updateStateMngTxnHisModel.null");
        }
    }

    /**
     * 输入参数转化为存储的MngTxnHis对象
     * @param posMngTxnHisDomain 输入参数
     * @param posMngTxnHis  保存对象
     * @return PosMngTxnHis  保存对象
     */
    private PosMngTxnHis makeMngTxnHis(PosMngTxnHisDomain posMngTxnHisDomain, PosMngTxnHis posMngTxnHis) {
        // A null domain yields null, which the default and save helpers then skip.
        if (null == posMngTxnHisDomain) {
            return null;
        }
        // Save passes null here and gets a fresh model; update passes the loaded row so the
        // domain's properties are copied onto it.
        if(null == posMngTxnHis){
            posMngTxnHis = new PosMngTxnHis();
        }
        try{
			// The target is the first argument and the domain the second; if copying throws, the
			// error is logged and the target is returned as it stands.
			BeanUtils.copyAllPropertys(posMngTxnHis, posMngTxnHisDomain);
		}catch(Exception e){
			logger.error(SYS_CODE+".makeMngTxnHis",e);
		}
        return posMngTxnHis;
    }

    /**
     * 根据输入条件查询管理流水历史表列表
     * @param parammap 查询条件
     * @return List<PosMngTxnHis> 管理流水历史表列表
     */
    private List<PosMngTxnHis> queryMngTxnHisModelPage(Map<String, Object> parammap) {
    	// A query failure is logged and returns null instead of an empty list.
    	try{
    		return posMngTxnHisMapper.query(parammap);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".queryMngTxnHisModel",e);
    		return null;
    	}
    }

    /**
     * 根据输入条件查询管理流水历史表总记录数
     * @param map 查询条件
     * @return int 总记录数
     */
    private int countMngTxnHis(Map<String, Object> map) {
        // A count failure is logged and leaves 0.
        int count = 0;
        try {
            count = posMngTxnHisMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".countMngTxnHis", e);
        }
        return count;
    }

	/**
     * 管理流水历史表新增
     * @param posMngTxnHisDomain 参数描述
     * @exception ApiException 异常描述
     */
	@Override
	public void saveMngTxnHis(PosMngTxnHisDomain posMngTxnHisDomain)
			throws ApiException {
		// Runs the check, conversion, default stamping and insert in that order; stamping has to
		// come after conversion because it works on the converted model.
		String msg = checkMngTxnHis(posMngTxnHisDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".saveMngTxnHis.checkMngTxnHis", msg);
        }
        PosMngTxnHis posMngTxnHis = makeMngTxnHis(posMngTxnHisDomain, null);
        setMngTxnHisDefault(posMngTxnHis);
        saveMngTxnHisModel(posMngTxnHis);
	}

	/**
     * 管理流水历史表修改状态
     * @param mngTxnHisId 管理流水历史ID
     * @param dataState 修改后的状态
     * @param oldDataState 原状态
     * @exception ApiException 异常描述
     */
	@Override
	public void updateMngTxnHisState(Integer mngTxnHisId, Integer dataState,
			Integer oldDataState) throws ApiException {
		// Passes straight through, so a null id or state leaves the row unchanged without an
		// error.
		updateStateMngTxnHisModel(mngTxnHisId, dataState, oldDataState);
	}

	/**
     * 管理流水历史表修改
     * @param posMngTxnHisDomain 参数描述
     * @exception ApiException 异常描述
     */
	@Override
	public void updateMngTxnHis(PosMngTxnHisDomain posMngTxnHisDomain)
			throws ApiException {
		String msg = checkMngTxnHis(posMngTxnHisDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE+".updateMngTxnHis.checkMngTxnHis", msg);
        }
        // The check above has already thrown for a null domain, so getMngTxnHisId is safe to call
        // here.
        PosMngTxnHis oldPosMngTxnHis = getMngTxnHisModelById(posMngTxnHisDomain.getMngTxnHisId());
        if(null == oldPosMngTxnHis){
            throw new ApiException(SYS_CODE+".updateMngTxnHis.null", "数据为空");
        }
        // Copies the domain over the loaded row, then refreshes the modified time before writing.
        PosMngTxnHis posMngTxnHis = makeMngTxnHis(posMngTxnHisDomain, oldPosMngTxnHis);
        setMngTxnHisUpdataDefault(posMngTxnHis);
        updateMngTxnHisModel(posMngTxnHis);
	}

	/**
     * 根据ID获取管理流水历史表
     * @param mngTxnHisId 管理流水历史ID
     * @return PosMngTxnHis 管理流水历史表
     */
	@Override
	public PosMngTxnHis getMngTxnHis(Integer mngTxnHisId) {
		// Returns null both for a missing row and for a failed query.
		return getMngTxnHisModelById(mngTxnHisId);
	}

	/**
     * 根据ID删除管理流水历史表
     * @param mngTxnHisId 管理流水历史ID
     * @exception ApiException 异常描述
     */
	@Override
	public void deleteMngTxnHis(Integer mngTxnHisId) throws ApiException {
		// Throws unless exactly one row is deleted; a null id does nothing.
		deleteMngTxnHisModel(mngTxnHisId);
	}

	/**
     * 管理流水历史表分页查询
     * @param map 参数描述
     */
	@Override
	public QueryResult<PosMngTxnHis> queryMngTxnHisPage(Map<String, Object> map) {
		 // The list and the count are two separate mapper calls using the same map; on failure the
		 // list is null and the count 0.
		 List<PosMngTxnHis> posMngTxnHisList =queryMngTxnHisModelPage(map);
		 QueryResult<PosMngTxnHis> queryResult = new QueryResult<PosMngTxnHis>();
		 // Only the total record count is set on the page tools here.
		 PageTools pageTools= new PageTools();
		 pageTools.setRecordCount(countMngTxnHis(map));
	     queryResult.setPageTools(pageTools);
	     queryResult.setList(posMngTxnHisList);
	     return queryResult;
	}
}
