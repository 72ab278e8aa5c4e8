/*
 * Provides create, read, update, state-change, delete and paged query operations for AmmMIvkReject
 * rows through AmmMIvkRejectMapper. Public methods validate the incoming AmmMIvkRejectDomain, copy
 * it into an AmmMIvkReject entity with BeanUtils, stamp defaults and timestamps from the database
 * clock, and pass the entity to the mapper. Write failures become ApiException codes built from
 * SYS_CODE, while read, count and clock failures are logged and turned into null or zero. The
 * mapper is the only shared state and must be injected through its setter before any method runs.
 */
package com.talvibex.laser.service.monitor.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.monitor.dao.AmmMIvkRejectMapper;
import com.talvibex.laser.service.monitor.domain.AmmMIvkRejectDomain;
import com.talvibex.laser.service.monitor.model.AmmMIvkReject;
import com.talvibex.laser.service.monitor.service.AmmMIvkRejectService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务实现类
 *
 */
public class AmmMIvkRejectServiceImpl extends BaseServiceImpl implements AmmMIvkRejectService{

	/**
	 * Prefix for every log key and ApiException code in this class; for example, a failed insert
	 * raises SYS_CODE + ".saveMIvkRejectModel.ex".
	 */
	public static final String SYS_CODE = "amm.MConstants.AmmMIvkRejectServiceImpl";
	private AmmMIvkRejectMapper ammMIvkRejectMapper;
	public void setAmmMIvkRejectMapper(AmmMIvkRejectMapper ammMIvkRejectMapper) {
		this.ammMIvkRejectMapper = ammMIvkRejectMapper;
	}
	
	/**
	 * Reads the current time from the database through the mapper, not from the JVM clock; on any
	 * exception it logs and returns null, so the timestamps set below can be null.
	 */
	private Date getSysDate() {
		try{
		    return ammMIvkRejectMapper.selectSysDate();
		} catch (Exception e) {
		    logger.error(SYS_CODE+".getSysDate", e);
		    return null;
		}
	}
	
    /**
     * Returns a message for a null domain and an empty string otherwise; callers treat any
     * non-blank result as a validation failure and throw it.
     */
    private String checkMIvkReject(AmmMIvkRejectDomain ammMIvkRejectDomain) {
        if (null == ammMIvkRejectDomain) {
            return "参数为空";
        }
        String msg = "";

        return msg;
    }
    
    
    
    /**
     * 设置默认值
     *
     */
    private void setMIvkRejectDefault(AmmMIvkReject ammMIvkReject) {
        if (null == ammMIvkReject) {
            return;
        }
        // A data state the caller already set is kept, and only a missing one becomes 0.
        if (null == ammMIvkReject.getDataState()) {
        	ammMIvkReject.setDataState(0);
        }
        // gmtCreate is kept when supplied, but gmtModified is overwritten on every save; each
        // getSysDate call is a separate database read, so the two stamps can differ.
        if (null == ammMIvkReject.getGmtCreate()) {
        	ammMIvkReject.setGmtCreate(this.getSysDate());
        }
        ammMIvkReject.setGmtModified(this.getSysDate());
    }
    
    private int getMaxCode(){
    	int code = 0;
    	try{
    		code = ammMIvkRejectMapper.getMaxCode();
    	} catch (Exception e) {
    	    logger.error(SYS_CODE+".getMaxCode", e);
    	}
    	return code;
    }

    /**
     * 默认值设置
     *
     */
    private void setMIvkRejectUpdataDefault(AmmMIvkReject ammMIvkReject) {
        if (null == ammMIvkReject) {
            return;
        }
        // Only gmtModified is touched on update, unlike setMIvkRejectDefault, which also fills
        // dataState and gmtCreate.
        ammMIvkReject.setGmtModified(this.getSysDate());
    }

    /**
     * 保存信息
     * @param ammMIvkReject
     * @throws ApiException 
     */
    private void saveMIvkRejectModel(AmmMIvkReject ammMIvkReject) throws ApiException {
        if (null == ammMIvkReject) {
        	return;
        }
    	// Any mapper exception is wrapped as an ApiException whose code ends in .ex, so callers
    	// see one exception type.
    	try{
	        ammMIvkRejectMapper.insert(ammMIvkReject);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveMIvkRejectModel.ex", e);
        }	
    }

    
    /**
     *根据Id获取
     * 
     */
    private AmmMIvkReject getMIvkRejectModelById(Integer ivkRejectId) {
        if (null == ivkRejectId) {
            return null;
        }
        AmmMIvkReject reAmmMIvkReject = null;
        // A null id returns null without a query, and a query exception is logged and also yields
        // null, so a caller cannot tell a missing row from a failed read.
        try {
        	reAmmMIvkReject = ammMIvkRejectMapper.selectByPrimaryKey(ivkRejectId);
    	} catch (Exception e) {
            logger.error(SYS_CODE+".getMIvkRejectModelById", e);
            return null;
        }
        return reAmmMIvkReject;
    }

    /**
     * 删除
     * @param ivkRejectId
     * @throws ApiException 
     */
    private void deleteMIvkRejectModel(Integer ivkRejectId) throws ApiException {
        if (null == ivkRejectId) {
            return;
        }
        int num=0;
        try {
        	num = ammMIvkRejectMapper.deleteByPrimaryKey(ivkRejectId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteMIvkRejectModel.ex", e);
        }
        // Exactly one row must be removed, so an id with no stored row gives 0 and throws the .num
        // code; a null id returns without any query.
        if(1!=num){
        	throw new ApiException(SYS_CODE+".deleteMIvkRejectModel.num");
        }
    }

    /**
     * 更新信息
     * @param ammMIvkReject
     * @throws ApiException 
     */
    private void updateMIvkRejectModel(AmmMIvkReject ammMIvkReject) throws ApiException {
        if (null == ammMIvkReject) {
            return;
        }
        try{
        	ammMIvkRejectMapper.updateByPrimaryKeySelective(ammMIvkReject);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateMIvkRejectModel.ex", e);
        }	
    }

    private void updateStateMIvkRejectModel(Integer ivkRejectId, Integer dataState, Integer oldDataState) throws ApiException {
		// Only the id and the new state are required; oldDataState goes into the parameter map as
		// given, null included.
		if(null == ivkRejectId || null == dataState){
			return ;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("ivkRejectId", ivkRejectId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num=0;
		try{
			num = ammMIvkRejectMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".updateStateMIvkRejectModel.ex", e);
		}
		// Zero affected rows, for example for an id with no matching row, raises the .null code.
		if (num <= 0) {
		    throw new ApiException(SYS_CODE + ".updateStateMIvkRejectModel.null");
		}
    }

    /**
     * Returns null for a null domain. Otherwise it uses the given entity, or a new one when none
     * is passed, and hands it to BeanUtils.copyAllPropertys together with the domain. A copy
     * exception is only logged, and the entity is still returned.
     */
    private AmmMIvkReject makeMIvkReject(AmmMIvkRejectDomain ammMIvkRejectDomain, AmmMIvkReject ammMIvkReject) {
        if (null == ammMIvkRejectDomain) {
            return null;
        }
        if(null == ammMIvkReject){
        	ammMIvkReject = new AmmMIvkReject();
        }
        try {
            BeanUtils.copyAllPropertys(ammMIvkReject, ammMIvkRejectDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeMIvkReject", e);
        }
        return ammMIvkReject;
    }

    /**
     * 分页查询
     * @param parammap
     * @return 
     */
    private List<AmmMIvkReject> queryMIvkRejectModelPage(Map<String, Object> parammap) {
        List<AmmMIvkReject> ammMIvkRejectList = null;
    	try {
            // The caller's map goes straight to the mapper; an exception is logged and the list
            // comes back null.
            ammMIvkRejectList = ammMIvkRejectMapper.query(parammap);
    	} catch (Exception e) {
            logger.error(SYS_CODE+".queryMIvkRejectModel", e);
            return null;
        }
        return ammMIvkRejectList;
    }

    /**
     * 查询数量
     * @param map
     * @return
     */
    private int countMIvkReject(Map<String, Object> map) {
		// Falls back to 0 when counting throws.
		int countMIvkReject = 0;
		try{
            countMIvkReject = ammMIvkRejectMapper.count(map);
		} catch (Exception e) {
		    logger.error(SYS_CODE + ".countMIvkReject", e);
		}
		return countMIvkReject;
	}
    
    @Override
    public AmmMIvkReject saveMIvkReject(AmmMIvkRejectDomain ammMIvkRejectDomain) throws ApiException {
    	String checkMsg = this.checkMIvkReject(ammMIvkRejectDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".saveMIvkReject.checkMIvkReject", checkMsg);
        }

        // Validation has already run, so a null domain never reaches this point; passing null
        // builds a fresh entity, and the returned entity is the one that was inserted.
        AmmMIvkReject reAmmMIvkReject = this.makeMIvkReject(ammMIvkRejectDomain, null);
        
        //设置默认值
        this.setMIvkRejectDefault(reAmmMIvkReject);
        
        //保存数据
        this.saveMIvkRejectModel(reAmmMIvkReject);
	    return reAmmMIvkReject;
    }

    @Override
    public void updateMIvkRejectState(Integer ivkRejectId, Integer dataState, Integer oldDataState) throws ApiException {
    	this.updateStateMIvkRejectModel(ivkRejectId, dataState, oldDataState);
    }

    @Override
    public void updateMIvkReject(AmmMIvkRejectDomain ammMIvkRejectDomain) throws ApiException {
        String checkMsg = this.checkMIvkReject(ammMIvkRejectDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".updateMIvkReject.checkMIvkReject", checkMsg);
        }
        // A missing row and a failed read both end up here as the .null code.
        AmmMIvkReject reAmmMIvkReject = this.getMIvkRejectModelById(ammMIvkRejectDomain.getIvkRejectId());
        if (null == reAmmMIvkReject) {
            throw new ApiException(SYS_CODE+".updateMIvkReject.null", "数据为空");
        }
        // The loaded row, not a new entity, is the copy target before its gmtModified is refreshed
        // and it is written back.
        reAmmMIvkReject = this.makeMIvkReject(ammMIvkRejectDomain, reAmmMIvkReject);
        this.setMIvkRejectUpdataDefault(reAmmMIvkReject);
        this.updateMIvkRejectModel(reAmmMIvkReject);
    }

    @Override
    public AmmMIvkReject getMIvkReject(Integer ivkRejectId) {
        return this.getMIvkRejectModelById(ivkRejectId);
    }

    @Override
    public void deleteMIvkReject(Integer ivkRejectId) throws ApiException {
    	this.deleteMIvkRejectModel(ivkRejectId);
    }

    @Override
    public QueryResult<AmmMIvkReject> queryMIvkRejectPage(Map<String, Object> map) {
        // The same map drives both the list query and the count, and only the record count is set
        // on PageTools; a failed query leaves the list null while the count may still be filled.
        List<AmmMIvkReject> ammMIvkRejectList = this.queryMIvkRejectModelPage(map);
        QueryResult<AmmMIvkReject> result = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countMIvkReject(map));
        result.setPageTools(pt);
        result.setList(ammMIvkRejectList);
        return result;
    }

}
