/*
 * Stores, reads, updates, deletes and pages model-user relation rows (DtModelUserRep) through
 * DtModelUserRepMapper, which must be set by its setter before any call. Public write methods run
 * in a fixed order: validate the domain bean, copy it onto a model, fill defaults or the modified
 * time, then call the mapper. Private helpers handle mapper failures in one of two ways. Read-side
 * helpers log and return null or 0, while write-side helpers throw ApiException with a code built
 * from SYS_CODE. The batch save clears the whole table before inserting the given list.
 */
package com.talvibex.laser.service.pattem.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pattem.dao.DtModelUserRepMapper;
import com.talvibex.laser.service.pattem.domain.DtModelUserRepDomainBean;
import com.talvibex.laser.service.pattem.model.DtModelUserRep;
import com.talvibex.laser.service.pattem.service.DataMarkerService;
import com.talvibex.laser.service.pattem.service.DataModelService;
import com.talvibex.laser.service.pattem.service.DataTypeService;
import com.talvibex.laser.service.pattem.service.ModelUserRepService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 使用者关系服务实现(ModelUserRep)
 * 
 */
public class ModelUserRepServiceImpl extends BaseServiceImpl implements ModelUserRepService {
    /**
     * Prefix for every log key and ApiException code raised here, e.g. SYS_CODE + ".deleteAll.ex".
     */
    public static final String SYS_CODE = "dp.PATTEM.ModelUserRepServiceImpl";
  
    private DataModelService dataModelService;
    private DataTypeService dataTypeService;
    private DataMarkerService dataMarkerService;
    public DataModelService getDataModelService() {
		return dataModelService;
	}
	public void setDataModelService(DataModelService dataModelService) {
		this.dataModelService = dataModelService;
	}

	public DataTypeService getDataTypeService() {
		return dataTypeService;
	}
	public void setDataTypeService(DataTypeService dataTypeService) {
		this.dataTypeService = dataTypeService;
	}

	public DataMarkerService getDataMarkerService() {
		return dataMarkerService;
	}
	public void setDataMarkerService(DataMarkerService dataMarkerService) {
		this.dataMarkerService = dataMarkerService;
	}
	
    /**
     * Backs every database call in this class, including the clock and the max-code lookup.
     */
    private DtModelUserRepMapper dtModelUserRepMapper;

	public DtModelUserRepMapper getDtModelUserRepMapper() {
		return dtModelUserRepMapper;
	}
	public void setDtModelUserRepMapper(DtModelUserRepMapper dtModelUserRepMapper) {
		this.dtModelUserRepMapper = dtModelUserRepMapper;
	}
	/**
	 * Uses the database clock, not the JVM clock, for timestamps. On any failure it logs and
	 * returns null, so gmtCreate or gmtModified may end up null.
	 */
	private Date getSysDate() {
        try {
            return this.dtModelUserRepMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    
    
    /**
     * Returns an empty string when the bean is valid. Otherwise it returns one message per blank
     * field, joined with no separator, e.g. blank params and property codes give
     * "DataPparamsCode为空DataPropertyCode为空". A null bean returns "参数为空" at once. The id is not
     * checked here.
     */
    private String checkModelUserRep(DtModelUserRepDomainBean dtModelUserRepDomainBean) {
        String returnStr = "";
        if (null == dtModelUserRepDomainBean) {
            returnStr = "参数为空";
            return returnStr;
        }
        if (StringUtils.isBlank(dtModelUserRepDomainBean.getDataPparamsCode())) {
            returnStr += "DataPparamsCode为空";
        }
        if (StringUtils.isBlank(dtModelUserRepDomainBean.getDataPropertyCode())) {
            returnStr += "DataPropertyCode为空";
        }
        if (StringUtils.isBlank(dtModelUserRepDomainBean.getDataPropDatatypeCode())) {
            returnStr += "DataPropDatatypeCode为空";
        }

        return returnStr;
    }

    /**
     * State defaults to 0 and gmtCreate is kept if already set, but gmtModified is always
     * overwritten. Each timestamp comes from its own getSysDate call. A blank code is generated
     * from the current maximum plus one, e.g. a max of 41 passes 42 to makeMaxCode8.
     */
    private void setModelUserRepDefault(DtModelUserRep dtModelUserRep) {
        if (null == dtModelUserRep) {
            return;
        }
        if (null == dtModelUserRep.getDataState()) {
            dtModelUserRep.setDataState(0);
        }
        if (null == dtModelUserRep.getGmtCreate()) {
            dtModelUserRep.setGmtCreate(getSysDate());
        }
        dtModelUserRep.setGmtModified(getSysDate());
        if (StringUtils.isBlank(dtModelUserRep.getModeluserRepCode())) {
            dtModelUserRep.setModeluserRepCode(makeMaxCode8(getMaxCode()+ 1));
        }
    }
    
    /**
     * If the lookup fails, the error is logged and 0 is returned, so the next generated code is
     * built from 1.
     */
    private int getMaxCode() {
        int code=0;
        try {
            return dtModelUserRepMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getMaxCode", e);
        }
        return code;
    }

    
    /**
     * On update only the modified time is refreshed; gmtCreate and the code keep whatever the
     * merged model holds.
     */
    private void setModelUserRepUpdataDefault(DtModelUserRep dtModelUserRep) {
        if (null == dtModelUserRep) {
            return;
        }
        dtModelUserRep.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored without error. Any mapper exception becomes ApiException
     * ".saveModelUserRepModel.ex".
     */
    private void saveModelUserRepModel(DtModelUserRep dtModelUserRep)
            throws ApiException {
        if (null == dtModelUserRep) {
            return;
        }
        try {
            dtModelUserRepMapper.insert(dtModelUserRep);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ApiException(SYS_CODE+".saveModelUserRepModel.ex");
        }

    }

    /**
     * Returns null both for a null id and for a failed lookup, so callers cannot tell a missing
     * row from an error.
     */
    private DtModelUserRep getModelUserRepModelById(Integer modeluserRepId) {
        if (null == modeluserRepId) {
            return null;
        }
        try {
            return dtModelUserRepMapper.selectByPrimaryKey(modeluserRepId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getModelUserRepModelById", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed. Zero rows, such as an unknown id, raise ".num", and a
     * mapper failure raises ".ex".
     */
    private void deleteModelUserRepModel(Integer modeluserRepId)
            throws ApiException {
        if (null == modeluserRepId) {
            return;
        }
        int i=0;
        try {
           i=dtModelUserRepMapper.deleteByPrimaryKey(modeluserRepId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteModelUserRepModel.ex");
        }
        if(1!=i) {
        	throw new ApiException(SYS_CODE+".deleteModelUserRepModel.num");
        }
    }

    /**
     * Unlike delete and the state update, the number of affected rows is not checked here.
     */
    private void updateModelUserRepModel(DtModelUserRep dtModelUserRep)
            throws ApiException {
        if (null == dtModelUserRep) {
            return;
        }
        try {
            dtModelUserRepMapper.updateByPrimaryKeySelective(dtModelUserRep);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateModelUserRepModel.ex");
        }

    }

    /**
     * Returns silently when the id or the new state is null. oldDataState is passed even when
     * null. If no row is updated, ".null" is raised.
     */
    private void updateStateModelUserRepModel(Integer modeluserRepId, Integer dataState,Integer oldDataState)
            throws ApiException {
        if (null == modeluserRepId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("modeluserRepId", modeluserRepId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i=0;
        try {
            i=dtModelUserRepMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateModelUserRepModel.ex");
        }
        if(i<=0){
            throw new ApiException(SYS_CODE+".updateStateModelUserRepModel.null");
        }
    }

    /**
     * Uses the given model for updates, so the bean's values are laid over the stored row; it
     * creates a new one for inserts. A copy failure is only logged, and the possibly partly filled
     * model is still returned.
     */
    private DtModelUserRep makeModelUserRep(DtModelUserRepDomainBean bean, DtModelUserRep model) {
        if (null == bean) {
            return null;
        }
        if(null == model){
            model = new DtModelUserRep();
        }
        try {
            BeanUtils.copyAllPropertys(model, bean);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeModelUserRep", e);
        }

        return model;
    }
    /**
     * A mapper failure yields a null list rather than an exception.
     */
    private List<DtModelUserRep> queryModelUserRepModelPage(Map<String, Object> map) {
        try {
            return dtModelUserRepMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryModelUserRepModel", e);
            return null;
        }
    }

    /**
     * A mapper failure yields 0.
     */
    private int countModelUserRep(Map<String, Object> map) {
        int count=0;
        try {
            count= dtModelUserRepMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countModelUserRep", e);
        }
        return count;
    }
    
	@Override
	public void saveModelUserRep(DtModelUserRepDomainBean dtModelUserRepDomainBean) throws ApiException {
		// The validation text travels as the second ApiException argument, so the caller sees
		// which fields were blank.
		String checkStr = checkModelUserRep(dtModelUserRepDomainBean);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE+".saveModelUserRep.checkModelUserRep", checkStr);
		}
		DtModelUserRep dtModelUserRep = makeModelUserRep(dtModelUserRepDomainBean, null);
		setModelUserRepDefault(dtModelUserRep);
		saveModelUserRepModel(dtModelUserRep);	
	}

	@Override
	public void updateModelUserRepState(Integer modeluserRepId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateModelUserRepModel(modeluserRepId, dataState, oldDataState);		
	}

	@Override
	public void updateModelUserRep(DtModelUserRepDomainBean dtModelUserRepDomainBean) throws ApiException {
		// Lookup is by the bean's id. A null id or an unknown row both end in
		// ".updateModelUserRep.null".
		String checkStr = checkModelUserRep(dtModelUserRepDomainBean);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE+".updateModelUserRep.checkModelUserRep", checkStr);
		}
		DtModelUserRep oldDtModelUserRep = getModelUserRepModelById(dtModelUserRepDomainBean.getModeluserRepId());
		if (null == oldDtModelUserRep) {
			throw new ApiException(SYS_CODE+".updateModelUserRep.null", "数据为空");
		}
		DtModelUserRep dtModelUserRep = makeModelUserRep(dtModelUserRepDomainBean, oldDtModelUserRep);
		setModelUserRepUpdataDefault(dtModelUserRep);
		updateModelUserRepModel(dtModelUserRep);		
	}

	@Override
	public DtModelUserRep getModelUserRep(Integer modeluserRepId) {
		return getModelUserRepModelById(modeluserRepId);
	}

	@Override
	public void deleteModelUserRep(Integer modeluserRepId) throws ApiException {
		deleteModelUserRepModel(modeluserRepId);		
	}

	@Override
	public QueryResult<DtModelUserRep> queryModelUserRepPage(Map<String, Object> map) {
        // The same filter map drives both the page query and the total count. On failure the list
        // may be null while the count is 0.
        List<DtModelUserRep> list = queryModelUserRepModelPage(map);
        QueryResult<DtModelUserRep> result = new QueryResult<DtModelUserRep>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countModelUserRep(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
	
	}

	@Override
	public void saveModelUserRepBatch(List<DtModelUserRepDomainBean> list) throws ApiException {
		// A null list leaves the table untouched, but an empty list still clears it.
		if (list == null) {
			return ;
		}
		//先重新删除，再插入
		deleteAll();
		// Each item is validated and inserted in order. This method does not undo the earlier
		// delete or inserts when a later item throws.
		for (DtModelUserRepDomainBean dtModelUserRepDomainBean : list) {
			saveModelUserRep(dtModelUserRepDomainBean);
		}
	}
	
	/**
	 * It throws ApiException without a throws clause, which shows ApiException is unchecked. Any
	 * delete failure propagates to saveModelUserRepBatch before anything is inserted.
	 */
	private void deleteAll() {
		try {
			  dtModelUserRepMapper.deleteAll();
		  } catch (Exception e) {
			  throw new ApiException(SYS_CODE+".deleteAll.ex");
		  }
		
	}

    
    
}
