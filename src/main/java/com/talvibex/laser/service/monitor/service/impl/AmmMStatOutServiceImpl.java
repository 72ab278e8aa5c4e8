/*
 * Provides create, read, update, state-change, delete and paged query for stat-out records on top
 * of the injected mapper, which must be set before any call. Public write methods reject a null
 * domain object, copy it onto a model with BeanUtils, stamp default values and timestamps taken
 * from the database, then hand the model to the mapper. Write paths wrap mapper failures in
 * ApiException coded from SYS_CODE, while read paths log the failure and return null or zero
 * instead. Paged queries run the list query and the count query separately with the same parameter
 * map.
 */
package com.talvibex.laser.service.monitor.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.monitor.dao.AmmMStatOutMapper;
import com.talvibex.laser.service.monitor.domain.AmmMStatOutDomain;
import com.talvibex.laser.service.monitor.model.AmmMStatOut;
import com.talvibex.laser.service.monitor.service.AmmMStatOutService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计输出表
 *  服务实现类
 */
public class AmmMStatOutServiceImpl extends BaseServiceImpl implements AmmMStatOutService {
	
    /**
     * Prefix for log keys and ApiException codes, each extended with the method name and a reason
     * tag such as ".ex", ".num" or ".null".
     */
    public static final String SYS_CODE = "amm.MConstants.AmmMStatOutServiceImpl";

    private AmmMStatOutMapper ammMStatOutMapper;

    public void setAmmMStatOutMapper(AmmMStatOutMapper ammMStatOutMapper) {
        this.ammMStatOutMapper = ammMStatOutMapper;
    }

    /**
     * Timestamps come from the database through the mapper rather than the local clock; on failure
     * the error is logged and null is returned, so the timestamp it feeds stays null.
     */
    private Date getSysDate() {
        try {
            return this.ammMStatOutMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * A non-blank result means rejection, and only a null domain produces one; any non-null domain
     * yields the empty string and passes.
     */
    private String checkMStatOut(AmmMStatOutDomain ammMStatOutDomain) {
        if (null == ammMStatOutDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    private void setMStatOutDefault(AmmMStatOut ammMStatOut) {
        if (null == ammMStatOut) {
            return;
        }
        // Defaults only fill gaps: a caller-supplied data state or creation time is kept, and data
        // state falls back to 0.
        if (null == ammMStatOut.getDataState()) {
            ammMStatOut.setDataState(0);
        }
        if (null == ammMStatOut.getGmtCreate()) {
            ammMStatOut.setGmtCreate(getSysDate());
        }
        // Modified time is always overwritten, and because getSysDate runs its own query each
        // time, a new row's creation and modified times come from two separate lookups.
        ammMStatOut.setGmtModified(getSysDate());
    }

    /**
     * A mapper failure is logged and yields 0, so a caller cannot tell it apart from a stored
     * maximum of 0.
     */
    private int getMaxCode() {
        int code = 0;
        try {
        	code=this.ammMStatOutMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
        }
        return code;
    }

    private void setMStatOutUpdataDefault(AmmMStatOut ammMStatOut) {
        if (null == ammMStatOut) {
            return;
        }
        ammMStatOut.setGmtModified(getSysDate());
    }

    private void saveMStatOutModel(AmmMStatOut ammMStatOut) throws ApiException {
        if (null == ammMStatOut) {
            return;
        }
        try {
            this.ammMStatOutMapper.insert(ammMStatOut);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMStatOutModel.ex", e);
        }
    }

    private AmmMStatOut getMStatOutModelById(Integer statOutId) {
        if (null == statOutId) {
            return null;
        }
        AmmMStatOut ammMStatOut = null;
        try {
            ammMStatOut = this.ammMStatOutMapper.selectByPrimaryKey(statOutId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMStatOutModelById", e);
            return null;
        }
        return ammMStatOut;
    }

    private void deleteMStatOutModel(Integer statOutId) throws ApiException {
        if (null == statOutId) {
            return;
        }
        int i = 0;
        try {
            i = this.ammMStatOutMapper.deleteByPrimaryKey(statOutId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMStatOutModel.ex", e);
        }
        // The delete must affect exactly one row; zero rows, as for an unknown id, or more than
        // one raises the ".num" exception after the statement has run.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteMStatOutModel.num");
        }
    }

    private void updateMStatOutModel(AmmMStatOut ammMStatOut) throws ApiException {
        if (null == ammMStatOut) {
            return;
        }
        try {
            this.ammMStatOutMapper.updateByPrimaryKeySelective(ammMStatOut);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMStatOutModel.ex", e);
        }
    }

    private void updateStateMStatOutModel(Integer statOutId, Integer dataState,
			Integer oldDataState) throws ApiException {
		if (null == statOutId || null == dataState) {
			return;
		}
		// These keys must match the names the mapper's updateStateByPrimaryKey statement reads;
		// oldDataState may be null and is still passed.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("statOutId", statOutId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.ammMStatOutMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateMStatOutModel.ex", e);
		}
		// Zero affected rows, for example when no row has this id, raises the ".null" exception.
		if (i <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateMStatOutModel.null");
		}
	}
    
    /**
     * With a null target a new model is built, as on save; on update the loaded row is the target.
     * A copy failure is only logged and the model is returned as it stands.
     */
    private AmmMStatOut makeMStatOut(AmmMStatOutDomain ammMStatOutDomain, AmmMStatOut ammMStatOut) {
        if (null == ammMStatOutDomain) {
            return null;
        }
        if (null == ammMStatOut) {
            ammMStatOut = new AmmMStatOut();
        }
        try {
            BeanUtils.copyAllPropertys(ammMStatOut, ammMStatOutDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMStatOut", e);
        }
        return ammMStatOut;
    }

    private List<AmmMStatOut> queryMStatOutModelPage(Map<String, Object> parammap) {
        try {
            return this.ammMStatOutMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMStatOutModel", e);
            // Returning null here flows unchanged into the list of the paged result.
            return null;
        }
    }

    private int countMStatOut(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.ammMStatOutMapper.count(map);
        } catch (Exception e) {
            // A failed count is logged and reported as 0 records.
            this.logger.error(SYS_CODE + ".countMStatOut", e);
        }
        return i;
    }
    
    @Override
    public void saveMStatOut(AmmMStatOutDomain ammMStatOutDomain) throws ApiException {
        String msg = checkMStatOut(ammMStatOutDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveMStatOut.checkMStatOut", msg);
        }
        // Save order: check, build a fresh model, fill defaults, insert.
        AmmMStatOut ammMStatOut = makeMStatOut(ammMStatOutDomain, null);
        setMStatOutDefault(ammMStatOut);
        saveMStatOutModel(ammMStatOut);
    }

    @Override
    public void updateMStatOutState(Integer statOutId, Integer dataState, Integer oldDataState) throws ApiException {
        // The state change goes straight to the mapper without loading the row first.
        updateStateMStatOutModel(statOutId, dataState, oldDataState);
    }
    
    @Override
    public void updateMStatOut(AmmMStatOutDomain ammMStatOutDomain) throws ApiException {
        String msg = checkMStatOut(ammMStatOutDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateMStatOut.checkMStatOut", msg);
        }
        AmmMStatOut oldAmmMStatOut = null;
        // A domain without an id leaves the old row null, so it ends in the same ".null" exception
        // as an id with no stored row.
        if (null != ammMStatOutDomain.getStatOutId()) {
            try {
                oldAmmMStatOut = this.ammMStatOutMapper.selectByPrimaryKey(ammMStatOutDomain.getStatOutId());
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".updateMStatOut.ex", e);
            }
        }
        if(null == oldAmmMStatOut){
            throw new ApiException(SYS_CODE + ".updateMStatOut.null", "数据为空");
        }
        AmmMStatOut ammMStatOut = makeMStatOut(ammMStatOutDomain, oldAmmMStatOut);
        // Only the modified time is stamped on update; creation time and data state are not
        // defaulted here.
        setMStatOutUpdataDefault(ammMStatOut);
        updateMStatOutModel(ammMStatOut);
    }
    @Override
    public AmmMStatOut getMStatOut(Integer statOutId) {
        // Returns null for a null id, an id with no row, or a mapper failure.
        return getMStatOutModelById(statOutId);
    }

    @Override
    public void deleteMStatOut(Integer statOutId) throws ApiException {
        deleteMStatOutModel(statOutId);
    }

    @Override
    public QueryResult<AmmMStatOut> queryMStatOutPage(Map<String, Object> map) {
        List<AmmMStatOut> ammMStatOutList = queryMStatOutModelPage(map);
        QueryResult<AmmMStatOut> queryResult = new QueryResult<AmmMStatOut>();
        PageTools pageTools = new PageTools();
        // The count uses the same map as the list query, and recordCount is the only PageTools
        // value set here.
        pageTools.setRecordCount(countMStatOut(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ammMStatOutList);
        return queryResult;
    }
	
}
