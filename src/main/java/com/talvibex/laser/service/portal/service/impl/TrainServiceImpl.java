/*
 * Stores training records through CmsTrainMapper with the same steps as the template service. A
 * domain object is copied onto the entity, timestamps come from the database clock, and inserts
 * default the state to 0. Delete and state changes check the affected-row count. Mappers are
 * injected through the setter before any call.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.dao.CmsTrainMapper;
import com.talvibex.laser.service.portal.domain.CmsTrainDomain;
import com.talvibex.laser.service.portal.model.CmsTrain;
import com.talvibex.laser.service.portal.service.TrainService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainServiceImpl extends BaseServiceImpl implements TrainService{
	public static final String SYS_CODE  ="cms.TrainServiceImpl";
	
	
	private CmsTrainMapper cmsTrainMapper;

	public void setCmsTrainMapper(CmsTrainMapper cmsTrainMapper) {
		this.cmsTrainMapper = cmsTrainMapper;
	}
	
    /**
     * A failure here is logged and gives null, so inserts and updates may store a null date.
     */
    private Date getSysDate() {
		try {
			return this.cmsTrainMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
	}
	
	/**
	 * Only a null domain object produces a message; every other input passes with an empty string.
	 */
	private String checkTrain(CmsTrainDomain cmsTrainDomain) {
		if (null == cmsTrainDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

	/**
	 * Only a null state or creation time is filled in, so caller-supplied values are kept; the
	 * modified time is always replaced.
	 */
	private void setTrainDefault(CmsTrain cmsTrain) {
		if (null == cmsTrain) {
			return;
		}
		if (null == cmsTrain.getDataState()) {
			cmsTrain.setDataState(0);
		}
		if (null == cmsTrain.getGmtCreate()) {
			cmsTrain.setGmtCreate(this.getSysDate());
		}
		cmsTrain.setGmtModified(this.getSysDate());
	}
	
	/**
	 * A mapper failure is logged and reported as 0.
	 */
	private int getMaxCode(){
		int maxCode=0;
		try {
		    maxCode=this.cmsTrainMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getMaxCode", e);
		}		
		return maxCode;
	}

	private void setTrainUpdataDefault(CmsTrain cmsTrain) {
		if (null == cmsTrain) {
			return;
		}
		cmsTrain.setGmtModified(this.getSysDate());
	}

	/**
	 * Insert failures raise an ApiException that carries only the error code.
	 */
	private void saveTrainModel(CmsTrain cmsTrain) throws ApiException {
		if (null == cmsTrain) {
			return;
		}
		try {
			this.cmsTrainMapper.insert(cmsTrain);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveFtpserverModel.ex");
		}
	}

	/**
	 * Database errors become null, the same result as a missing row.
	 */
	private CmsTrain getTrainModelById(Integer trainId) {
		if (null == trainId) {
			return null;
		}
		try {
			return this.cmsTrainMapper.selectByPrimaryKey(trainId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getTrainModelById", e);
		}
		return null;
	}

	/**
	 * Exactly one row must be deleted; zero or several matches raise the ".num" code.
	 */
	private void deleteTrainModel(Integer trainId) throws ApiException {
		if (null == trainId) {
			return;
		}
		int count = 0;
		try {
			count = this.cmsTrainMapper.deleteByPrimaryKey(trainId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteTrainModel.ex");
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE+".deleteTrainModel.num");
		}
	}

	private void updateTrainModel(CmsTrain cmsTrain) throws ApiException {
		if (null == cmsTrain) {
			return;
		}
		try {
			this.cmsTrainMapper.updateByPrimaryKeySelective(cmsTrain);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateTrainModel.ex");
		}
	}
	
	/**
	 * The map carries trainId, dataState and oldDataState, with oldDataState passed even when
	 * null. A result of zero rows raises ".null".
	 */
	private void updateStateTrainModel(Integer trainId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == trainId || null == dataState ) {
			return;
		}
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("trainId", trainId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		
		int count = 0;
		try {
			count = this.cmsTrainMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateTrainModel.ex");
		}
		if (count <=0 ) {
			throw new ApiException(SYS_CODE+".updateStateTrainModel.null");
		}
	}

	/**
	 * A copy failure is only logged: the target entity is still returned, so the insert or update
	 * goes ahead with whatever fields it already held.
	 */
	private CmsTrain makeTrain(CmsTrainDomain cmsTrainDomain, CmsTrain cmsTrain) {
		if (null == cmsTrainDomain) {
			return null;
		}
		if (null == cmsTrain) {
			cmsTrain = new CmsTrain();
		}
		try {
			BeanUtils.copyAllPropertys(cmsTrain, cmsTrainDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeTrain", e);
		}
		return cmsTrain;
	}

	/**
	 * A query failure is logged and gives a null list instead of an exception.
	 */
	private List<CmsTrain> queryTrainModelPage(Map<String, Object> parammap) {
		try {
			return this.cmsTrainMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryTrainModel", e);
		}
		return null;
	}

	/**
	 * A count failure is logged and reported as 0.
	 */
	private int countTrain(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.cmsTrainMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countTrain", e);
		}
		return count;
	}

	@Override
	public void saveTrain(CmsTrainDomain cmsTrainDomain) throws ApiException {
		String msg = this.checkTrain(cmsTrainDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".saveTrain.checkTrain", msg);
		}
		CmsTrain cmsTrain = this.makeTrain(cmsTrainDomain, null);
		this.setTrainDefault(cmsTrain);
		this.saveTrainModel(cmsTrain);
	}

	@Override
	public void updateTrainState(Integer trainId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateTrainModel(trainId, dataState, oldDataState);
	}

	@Override
	public void updateTrain(CmsTrainDomain cmsTrainDomain) throws ApiException {
		String msg = this.checkTrain(cmsTrainDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".updateTrain.checkTrain", msg);
		}
		// The stored row is loaded first; a null or unknown trainId raises ".null" before any
		// write.
		CmsTrain oldCmsTrain = this.getTrainModelById(cmsTrainDomain.getTrainId());
		if (null == oldCmsTrain) {
			throw new ApiException(SYS_CODE+".updateTrain.null", "数据为空");
		}
		// The domain is copied onto the stored row, and then only the modified time is refreshed
		// before the update.
		CmsTrain cmsTrain = this.makeTrain(cmsTrainDomain, oldCmsTrain);
		this.setTrainUpdataDefault(cmsTrain);
		this.updateTrainModel(cmsTrain);
	}

	@Override
	public CmsTrain getTrain(Integer trainId) {
		return this.getTrainModelById(trainId);
	}

	@Override
	public void deleteTrain(Integer trainId) throws ApiException {
		this.deleteTrainModel(trainId);
	}

	@Override
	public QueryResult<CmsTrain> queryTrainPage(Map<String, Object> map) {
		// List and count are separate queries on the same map. Either may fail on its own, giving
		// a null list or a count of 0 in the same result.
		List<CmsTrain> cmsTrainList = this.queryTrainModelPage(map);
		QueryResult<CmsTrain> queryResult = new QueryResult<CmsTrain>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countTrain(map));
        queryResult.setPageTools(pageTools);
		queryResult.setList(cmsTrainList);		
		return queryResult;
	}
}
