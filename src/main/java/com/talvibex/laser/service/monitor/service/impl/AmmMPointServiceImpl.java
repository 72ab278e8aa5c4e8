/*
 * Provides create, read, update, state-change, delete and paged query operations for AmmMPoint
 * rows through AmmMPointMapper. Public methods validate an AmmMPointDomain, copy it into an
 * AmmMPoint entity with BeanUtils, apply defaults and database-clock timestamps, and then call the
 * mapper. Insert, update, delete and state failures surface as ApiException codes prefixed by
 * SYS_CODE. Clock, single-row read and count failures are logged and become null or zero, while a
 * failed page query is rethrown as a RuntimeException. The mapper must be set through its setter
 * before use.
 */
package com.talvibex.laser.service.monitor.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.monitor.dao.AmmMPointMapper;
import com.talvibex.laser.service.monitor.domain.AmmMPointDomain;
import com.talvibex.laser.service.monitor.model.AmmMPoint;
import com.talvibex.laser.service.monitor.service.AmmMPointService;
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
public class AmmMPointServiceImpl extends BaseServiceImpl implements AmmMPointService{

	/**
	 * Prefix for log keys and exception codes, for example SYS_CODE + ".deleteMPointModel.num".
	 */
	public static final String SYS_CODE = "amm.MConstants.AmmMPointServiceImpl";
	private AmmMPointMapper ammMPointMapper;
	public void setAmmMPointMapper(AmmMPointMapper ammMPointMapper) {
		this.ammMPointMapper = ammMPointMapper;
	}
	
	/**
	 * Takes the current time from the database; on any exception it logs and returns null, which
	 * then lands in the timestamp fields.
	 */
	private Date getSysDate() {
		try{
		    return ammMPointMapper.selectSysDate();
		} catch (Exception e) {
		    logger.error(SYS_CODE+".getSysDate", e);
		    return null;
		}
	}
	
    /**
     * Yields a message only for a null domain; any non-blank result makes the public caller throw.
     */
    private String checkMPoint(AmmMPointDomain ammMPointDomain) {
        if (null == ammMPointDomain) {
            return "参数为空";
        }
        String msg = "";

        return msg;
    }
    
    
    
    /**
     * 设置默认值
     *
     */
    private void setMPointDefault(AmmMPoint ammMPoint) {
        if (null == ammMPoint) {
            return;
        }
        // An existing data state is kept and a missing one becomes 0.
        if (null == ammMPoint.getDataState()) {
        	ammMPoint.setDataState(0);
        }
        // gmtCreate survives when already set, while gmtModified is always overwritten; the two
        // separate getSysDate reads can give different times.
        if (null == ammMPoint.getGmtCreate()) {
        	ammMPoint.setGmtCreate(this.getSysDate());
        }
        ammMPoint.setGmtModified(this.getSysDate());
    }
    
    private int getMaxCode(){
    	int code = 0;
    	try{
    		code = ammMPointMapper.getMaxCode();
    	} catch (Exception e) {
    	    logger.error(SYS_CODE+".getMaxCode", e);
    	}
    	return code;
    }

    /**
     * 默认值设置
     *
     */
    private void setMPointUpdataDefault(AmmMPoint ammMPoint) {
        if (null == ammMPoint) {
            return;
        }
        // Update only refreshes gmtModified and leaves dataState and gmtCreate as they are on the
        // entity.
        ammMPoint.setGmtModified(this.getSysDate());
    }

    /**
     * 保存信息
     * @param ammMPoint
     * @throws ApiException 
     */
    private void saveMPointModel(AmmMPoint ammMPoint) throws ApiException {
        if (null == ammMPoint) {
        	return;
        }
    	// Mapper exceptions are wrapped as an ApiException ending in .ex.
    	try{
	        ammMPointMapper.insert(ammMPoint);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveMPointModel.ex", e);
        }	
    }

    
    /**
     *根据Id获取
     * 
     */
    private AmmMPoint getMPointModelById(Integer pointId) {
        if (null == pointId) {
            return null;
        }
        AmmMPoint reAmmMPoint = null;
        // A null id skips the query, and a read exception is logged and returns null, the same
        // result as a missing row.
        try {
        	reAmmMPoint = ammMPointMapper.selectByPrimaryKey(pointId);
    	} catch (Exception e) {
            logger.error(SYS_CODE+".getMPointModelById", e);
            return null;
        }
        return reAmmMPoint;
    }

    /**
     * 删除
     * @param pointId
     * @throws ApiException 
     */
    private void deleteMPointModel(Integer pointId) throws ApiException {
        if (null == pointId) {
            return;
        }
        int num=0;
        try {
        	num = ammMPointMapper.deleteByPrimaryKey(pointId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteMPointModel.ex", e);
        }
        // The delete must affect exactly one row; for example, an unknown id returns 0 and throws
        // the .num code.
        if(1!=num){
        	throw new ApiException(SYS_CODE+".deleteMPointModel.num");
        }
    }

    /**
     * 更新信息
     * @param ammMPoint
     * @throws ApiException 
     */
    private void updateMPointModel(AmmMPoint ammMPoint) throws ApiException {
        if (null == ammMPoint) {
            return;
        }
        try{
        	ammMPointMapper.updateByPrimaryKeySelective(ammMPoint);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateMPointModel.ex", e);
        }	
    }

    private void updateStateMPointModel(Integer pointId, Integer dataState, Integer oldDataState) throws ApiException {
		// Returns without a call when the id or the new state is null; oldDataState is passed on
		// unchecked.
		if(null == pointId || null == dataState){
			return ;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("pointId", pointId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num=0;
		try{
			num = ammMPointMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".updateStateMPointModel.ex", e);
		}
		// No affected row raises the .null code.
		if (num <= 0) {
		    throw new ApiException(SYS_CODE + ".updateStateMPointModel.null");
		}
    }

    /**
     * A null domain gives null; otherwise the given or a newly created entity goes to
     * BeanUtils.copyAllPropertys with the domain, and a copy exception is logged while the entity
     * is still returned.
     */
    private AmmMPoint makeMPoint(AmmMPointDomain ammMPointDomain, AmmMPoint ammMPoint) {
        if (null == ammMPointDomain) {
            return null;
        }
        if(null == ammMPoint){
        	ammMPoint = new AmmMPoint();
        }
        try {
            BeanUtils.copyAllPropertys(ammMPoint, ammMPointDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeMPoint", e);
        }
        return ammMPoint;
    }

    /**
     * 分页查询
     * @param parammap
     * @return 
     */
    private List<AmmMPoint> queryMPointModelPage(Map<String, Object> parammap) {
        List<AmmMPoint> ammMPointList = null;
    	try {
            ammMPointList = ammMPointMapper.query(parammap);
    	} catch (Exception e) {
            logger.error(SYS_CODE+".queryMPointModel", e);
            // Unlike the count below, a failed list query is not swallowed: after logging, it
            // propagates as an unchecked RuntimeException out of queryMPointPage.
            throw new RuntimeException(SYS_CODE+".queryMPointModel.ex", e);
        }
        return ammMPointList;
    }

    /**
     * 查询数量
     * @param map
     * @return
     */
    private int countMPoint(Map<String, Object> map) {
		// A count exception is logged and reads as 0.
		int countMPoint = 0;
		try{
            countMPoint = ammMPointMapper.count(map);
		} catch (Exception e) {
		    logger.error(SYS_CODE + ".countMPoint", e);
		}
		return countMPoint;
	}
    
    @Override
    public void saveMPoint(AmmMPointDomain ammMPointDomain) throws ApiException {
    	String checkMsg = this.checkMPoint(ammMPointDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".saveMPoint.checkMPoint", checkMsg);
        }

        // Runs only after validation passes; a new entity is built, given defaults and inserted,
        // and nothing is returned to the caller.
        AmmMPoint reAmmMPoint = this.makeMPoint(ammMPointDomain, null);
        
        //设置默认值
        this.setMPointDefault(reAmmMPoint);
        
        //保存数据
        this.saveMPointModel(reAmmMPoint);
    }

    @Override
    public void updateMPointState(Integer pointId, Integer dataState, Integer oldDataState) throws ApiException {
    	this.updateStateMPointModel(pointId, dataState, oldDataState);
    }

    @Override
    public void updateMPoint(AmmMPointDomain ammMPointDomain) throws ApiException {
        String checkMsg = this.checkMPoint(ammMPointDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".updateMPoint.checkMPoint", checkMsg);
        }
        // Validation guarantees a non-null domain here; a missing or unreadable row throws the
        // .null code.
        AmmMPoint reAmmMPoint = this.getMPointModelById(ammMPointDomain.getPointId());
        if (null == reAmmMPoint) {
            throw new ApiException(SYS_CODE+".updateMPoint.null", "数据为空");
        }
        // The stored row is the copy target, so the update writes that row with its gmtModified
        // refreshed.
        reAmmMPoint = this.makeMPoint(ammMPointDomain, reAmmMPoint);
        this.setMPointUpdataDefault(reAmmMPoint);
        this.updateMPointModel(reAmmMPoint);
    }

    @Override
    public AmmMPoint getMPoint(Integer pointId) {
        return this.getMPointModelById(pointId);
    }

    @Override
    public void deleteMPoint(Integer pointId) throws ApiException {
    	this.deleteMPointModel(pointId);
    }

    @Override
    public QueryResult<AmmMPoint> queryMPointPage(Map<String, Object> map) {
        // The query and the count share one map; only the record count is placed on PageTools.
        List<AmmMPoint> ammMPointList = this.queryMPointModelPage(map);
        QueryResult<AmmMPoint> result = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countMPoint(map));
        result.setPageTools(pt);
        result.setList(ammMPointList);
        return result;
    }

}
