/*
 * Keeps model records through a mapper. Each public operation validates its input, builds or loads
 * a model, fills defaults and hands it to a private helper that makes one mapper call. Write
 * helpers wrap mapper failures in ApiException, while the read, date and count helpers log the
 * error and return null or 0. Saving performs no duplicate check, and lookup and delete by code
 * are also exposed as service operations.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.dao.CmsMmodelMapper;
import com.talvibex.laser.service.portal.domain.CmsMmodelDomain;
import com.talvibex.laser.service.portal.model.CmsMmodel;
import com.talvibex.laser.service.portal.service.CmsMmodelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模型
 *  
 *
 */
public class CmsMmodelServiceImpl extends  BaseServiceImpl  implements CmsMmodelService {
	public static final String SYS_CODE = "cms.CmsMmodelServiceImpl";

    /**
     * Injected through the setter; the mapper-backed helpers assume it is set before use.
     */
    private CmsMmodelMapper cmsMmodelMapper;

    public void setCmsMmodelMapper(CmsMmodelMapper cmsMmodelMapper) {
        this.cmsMmodelMapper = cmsMmodelMapper;
    }

    /**
     * Time comes from the mapper's system-date query; a failure is logged and gives null, which
     * then flows into the timestamps.
     */
    private Date getSysDate() {
        try {
            return this.cmsMmodelMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

	/**
	 * Only a null domain is rejected; any non-null domain passes with an empty message.
	 */
	private String checkMmodel(CmsMmodelDomain cmsMmodelDomain) {
		  String errMsg = "";
		  if (null == cmsMmodelDomain) {
			  return "参数为空";
		  }
		  return errMsg;
	}

    /**
     * Insert defaults are applied in place. State 0 and the create time are set only when unset,
     * the modified time is always refreshed, and a blank code gets a UUID string.
     */
    private void setMmodelDefault(CmsMmodel cmsMmodel) {
        if (null == cmsMmodel) {
            return;
        }
        if (null == cmsMmodel.getDataState()) {
            cmsMmodel.setDataState(0);
        }
        if (null == cmsMmodel.getGmtCreate()) {
            cmsMmodel.setGmtCreate(this.getSysDate());
        }
        cmsMmodel.setGmtModified(this.getSysDate());

        if (StringUtils.isBlank(cmsMmodel.getMmodelCode())) {
        	cmsMmodel.setMmodelCode(createUUIDString());
        }
    }

    private int getMmodelMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.cmsMmodelMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMmodelMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Refreshes only the modified time before an update; every other loaded field is left as
     * copied.
     */
    private void setMmodelUpdataDefault(CmsMmodel cmsMmodel) {
        if (null == cmsMmodel) {
            return;
        }
        cmsMmodel.setGmtModified(this.getSysDate());
    }

    /**
     * Null is a no-op, so a model that makeMmodel could not build is never inserted. Mapper errors
     * become ApiException.
     */
    private void saveMmodelModel(CmsMmodel cmsMmodel) throws ApiException {
        if (null == cmsMmodel) {
            return;
        }
        try{
            this.cmsMmodelMapper.insert(cmsMmodel);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMmodelModel.ex", e);
        }
    }

    /**
     * A null id and a failed read both return null.
     */
    private CmsMmodel getMmodelModelById(Integer mmodelId) {
        if(null == mmodelId) {
            return null;
        }
        try {
            return this.cmsMmodelMapper.selectByPrimaryKey(mmodelId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMmodelModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying; a failed query is logged and also returns
     * null.
     */
    public CmsMmodel getMmodelModelByCode(Map<String, Object> map) {
        if(null != map && !map.isEmpty()){
            try {
                return this.cmsMmodelMapper.getByCode(map);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".getMmodelModelByCode", e);
                return null;
            }
        }else{
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Otherwise an ApiException with the .num code is raised
     * after the delete has run. A null or empty map is ignored.
     */
    public void delMmodelModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int rows = 0;
        try {
            rows = this.cmsMmodelMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delMmodelModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delMmodelModelByCode.num");
        }
    }
    
    /**
     * Primary-key delete with the same one-row rule; a null id is ignored.
     */
    private void deleteMmodelModel(Integer mmodelId) throws ApiException {
        if(null == mmodelId) {
            return;
        }
        
        int rows = 0;
        try {
            rows = this.cmsMmodelMapper.deleteByPrimaryKey(mmodelId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMmodelModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteMmodelModel.num");
        }
    }

    /**
     * Selective update by primary key; the affected row count is not checked.
     */
    private void updateMmodelModel(CmsMmodel cmsMmodel) throws ApiException {
        if (null == cmsMmodel) {
            return;
        }
        try{
        	this.cmsMmodelMapper.updateByPrimaryKeySelective(cmsMmodel);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMmodelModel.ex", e);
        }
    }

    /**
     * The map keys mmodelId, dataState and oldDataState are the mapper's parameter names. A null
     * id or null target state is ignored, and zero affected rows raise ApiException with the .null
     * code.
     */
    private void updateStateMmodelModel(Integer mmodelId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == mmodelId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("mmodelId", mmodelId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = this.cmsMmodelMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMmodelModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMmodelModel.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one. If the copy throws, the error is
     * logged and null is returned. The save and update paths then pass that null through helpers
     * that return without writing, so no exception reaches the caller.
     */
    private CmsMmodel makeMmodel(CmsMmodelDomain cmsMmodelDomain, CmsMmodel cmsMmodel) {
        if (null == cmsMmodelDomain) {
            return null;
        }
        if(null == cmsMmodel){
        	cmsMmodel = new CmsMmodel();
        }
        try {
            BeanUtils.copyAllPropertys(cmsMmodel, cmsMmodelDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeMmodel", e);
            return null;
        }
        return cmsMmodel;
    }

    /**
     * Returns the mapper rows for the filter map, or null after logging a failure.
     */
    private List<CmsMmodel> queryMmodelModelPage(Map<String, Object> map) {
        try {
            return this.cmsMmodelMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMmodelModel", e);
            return null;
        }
    }

    /**
     * Uses the same filter map as the list query; a failure is logged and counted as 0.
     */
    private int countMmodel(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.cmsMmodelMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countMmodel", e);
		}
		return count;
    }

	/**
	 * checkMmodel rejects a null domain. Otherwise the model is built, given defaults and
	 * inserted, with no check for an existing record.
	 */
	@Override
	public void saveMmodel(CmsMmodelDomain cmsMmodelDomain) throws ApiException {
		String errMsg = this.checkMmodel(cmsMmodelDomain);
        if (StringUtils.isNotBlank(errMsg)) {
           throw new ApiException(SYS_CODE+".saveMmodel.checkMmodel", errMsg);
        }
        CmsMmodel cmsMmodel = this.makeMmodel(cmsMmodelDomain, null);
        this.setMmodelDefault(cmsMmodel);
        this.saveMmodelModel(cmsMmodel);
	}

	@Override
	public void updateMmodelState(Integer mmodelId, Integer dataState, Integer oldDataState) throws ApiException {
		this.updateStateMmodelModel(mmodelId, dataState, oldDataState);
	}

	/**
	 * The existing row is loaded by id and the domain is copied over it before only the modified
	 * time is refreshed. A missing row raises ApiException before any write.
	 */
	@Override
	public void updateMmodel(CmsMmodelDomain cmsMmodelDomain) throws ApiException {
		String errMsg = this.checkMmodel(cmsMmodelDomain);
        if (StringUtils.isNotBlank(errMsg)) {
           throw new ApiException(SYS_CODE+".updateMmodel.checkMmodel", errMsg);
        }
        CmsMmodel oldCmsMmodel = this.getMmodelModelById(cmsMmodelDomain.getMmodelId());
        if (null == oldCmsMmodel) {
           throw new ApiException(SYS_CODE+".updateMmodel.null", "数据为空");
        }
        CmsMmodel cmsMmodel = this.makeMmodel(cmsMmodelDomain, oldCmsMmodel);
        this.setMmodelUpdataDefault(cmsMmodel);
        this.updateMmodelModel(cmsMmodel);
	}

	@Override
	public CmsMmodel getMmodel(Integer mmodelId) {
		return this.getMmodelModelById(mmodelId);
	}

	@Override
	public void deleteMmodel(Integer mmodelId) throws ApiException {
		this.deleteMmodelModel(mmodelId);
	}

	/**
	 * List and count use the same filter map; on failure the list is null and the count 0. Only
	 * the record count is set on the page tools.
	 */
	@Override
	public QueryResult<CmsMmodel> queryMmodelPage(Map<String, Object> map) {
		List<CmsMmodel> cmsMmodelList = this.queryMmodelModelPage(map);
		QueryResult<CmsMmodel> queryResult = new QueryResult<CmsMmodel>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countMmodel(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(cmsMmodelList);
		return queryResult;
	}

	/**
	 * Public entry to getMmodelModelByCode; a null or empty map gives null.
	 */
	@Override
	public CmsMmodel getMmodelByCode(Map<String, Object> map) {
		return this.getMmodelModelByCode(map);
	}

	/**
	 * Public entry to delMmodelModelByCode, keeping its one-row rule.
	 */
	@Override
	public void delMmodelByCode(Map<String, Object> map) throws ApiException {
		 this.delMmodelModelByCode(map);
	}

}
