/*
 * Stores, reads, changes and lists security log records by turning a domain object into the
 * persistence model and passing each database action to the injected mapper. The mapper must be
 * set through the setter before any method runs. Public methods check input, fill defaults and
 * then call private helpers. Write helpers turn mapper exceptions into ApiException codes built
 * from SYS_CODE. Read helpers log and return null or zero, except the list query, which rethrows.
 * Updates load the stored row first and copy the domain values onto it before a selective update.
 */
package com.talvibex.laser.service.security.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.security.dao.SmSeclogMapper;
import com.talvibex.laser.service.security.domain.SmSeclogDomain;
import com.talvibex.laser.service.security.model.SmSeclog;
import com.talvibex.laser.service.security.service.SeclogService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeclogServiceImpl extends BaseServiceImpl implements SeclogService {
    /**
     * Prefix for every error code and log key built in this class.
     */
    public static final String SYS_CODE = "sm.SECURITY.SeclogServiceImpl";

    private SmSeclogMapper smSeclogMapper;

    public void setSmSeclogMapper(SmSeclogMapper smSeclogMapper) {
        this.smSeclogMapper = smSeclogMapper;
    }
    /**
     * Reads the current time from the database rather than the local clock; on failure it logs and
     * returns null, so a new record can end up with a null creation time.
     */
    private Date getSysDate() {
        try{
            return smSeclogMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    // 传入参数检查
    private String checkSeclog(SmSeclogDomain smSeclogDomain) {
        // An empty string means the input passed; callers treat any non-blank result as a failure,
        // and only a null domain object is rejected here.
        String errorInfo = "";
        if (null == smSeclogDomain) {
            errorInfo = "参数为空";
            return errorInfo;
        }
        return errorInfo;
    }

    // 保存默认值
    private void setSeclogDefault(SmSeclog smSeclog) {
        if (null == smSeclog) {
            return;
        }

        // Defaults apply only to fields the caller left null, so explicit values such as a
        // dataState of 2 are kept.
        if (null == smSeclog.getDataState()) {
            smSeclog.setDataState(0);
        }
        if(null == smSeclog.getGmtCreate()){
            smSeclog.setGmtCreate(this.getSysDate());
        }
    }

    // 更新默认值
    private void setSeclogUpdataDefault(SmSeclog smSeclog) {
        if (null == smSeclog) {
            return;
        }
    }

    private void saveSeclogModel(SmSeclog smSeclog) throws ApiException {
        if (null == smSeclog) {
            return;
        }
        try {
            smSeclogMapper.insert(smSeclog);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
    }

    /**
     * Returns null for a null id, a missing row or a mapper failure, so callers cannot tell these
     * cases apart.
     */
    private SmSeclog getSeclogModelById(Integer seclogId) {
        if (null == seclogId) {
            return null;
        }
        try {
            return smSeclogMapper.selectByPrimaryKey(seclogId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSeclogModelById", e);
            return null;
        }
    }

    private void deleteSeclogModel(Integer seclogId) throws ApiException {
        if (null == seclogId) {
            return;
        }
        int num = 0;
        try {
            num = smSeclogMapper.deleteByPrimaryKey(seclogId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteSeclogModel.ex");
        }
        // Exactly one row must be removed; an id with no matching row gives 0 and raises the .num
        // code.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteSeclogModel.num");
        }
    }

    private void updateSeclogModel(SmSeclog smSeclog) throws ApiException {
        if (null == smSeclog) {
            return;
        }
        try {
            smSeclogMapper.updateByPrimaryKeySelective(smSeclog);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSeclogModel.ex");
        }
    }

    private void updateStateSeclogModel(Integer seclogId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or target state makes the call a silent no-op; oldDataState goes into the map
        // unchecked and may be null.
        if (null == seclogId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("seclogId", seclogId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = smSeclogMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateSeclogModel.ex");
        }
        // Zero updated rows, for example when no row matches, raises the .null code.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateSeclogModel.null");
        }
    }

    private SmSeclog makeSeclog(SmSeclogDomain smSeclogDomain, SmSeclog smSeclog) {
        if (null == smSeclogDomain) {
            return null;
        }
        // Given a loaded row, the domain values are copied onto it; otherwise a fresh model is
        // filled.
        if (null == smSeclog) {
            smSeclog = new SmSeclog();
        }
        try {
            BeanUtils.copyAllPropertys(smSeclog, smSeclogDomain);
        } catch (Exception e) {
            // A failed copy is only logged, so a partly filled model is still returned and saved.
            this.logger.error(SYS_CODE + ".makeSeclog", e);
        }
        return smSeclog;
    }

    private List<SmSeclog> querySeclogModelPage(Map<String, Object> parammap) {
        try {
            return smSeclogMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySeclogModel", e);
            // Unlike the count below, a query failure propagates, so the caller never gets a page
            // built on a failed list.
            throw new RuntimeException(SYS_CODE + ".querySeclogModel.ex", e);
        }
    }

    private int countSeclog(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = smSeclogMapper.count(parammap);
        } catch (Exception e) {
            // A count failure is swallowed and yields 0, so a page can hold rows while reporting a
            // record count of 0.
            this.logger.error(SYS_CODE + ".countSeclog", e);
        }
        return count;
    }

	@Override
	public void saveSeclog(SmSeclogDomain smSeclogDomain) throws ApiException {
		String errorInfo = checkSeclog(smSeclogDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".saveSeclog.checkSeclog", errorInfo);
        }
        // Passing null makes makeSeclog build a new model for insertion.
        SmSeclog smSeclog = makeSeclog(smSeclogDomain, null);

        setSeclogDefault(smSeclog);
        saveSeclogModel(smSeclog);
	}


	@Override
	public void updateSeclogState(Integer seclogId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateSeclogModel(seclogId, dataState, oldDataState);
	}


	@Override
	public void updateSeclog(SmSeclogDomain smSeclogDomain) throws ApiException {
		 String errorInfo = checkSeclog(smSeclogDomain);
	        if (StringUtils.isNotBlank(errorInfo)) {
	            throw new ApiException(SYS_CODE + ".updateSeclog.checkSeclog", errorInfo);
	        }
	        // The domain object is non-null here because the check above passed; a null seclogId
	        // also leads to the "数据为空" error below.
	        SmSeclog oldSmSeclog = getSeclogModelById(smSeclogDomain.getSeclogId());
	        if (null == oldSmSeclog) {
	            throw new ApiException(SYS_CODE + ".updateSeclog.null", "数据为空");
	        }
	        // The stored row is the copy target, so the selective update writes the merged model.
	        SmSeclog smSeclog = makeSeclog(smSeclogDomain, oldSmSeclog);
	        setSeclogUpdataDefault(smSeclog);
	        updateSeclogModel(smSeclog);
	}


	@Override
	public SmSeclog getSeclog(Integer seclogId) {
		return getSeclogModelById(seclogId);
	}


	@Override
	public void deleteSeclog(Integer seclogId) throws ApiException {
		deleteSeclogModel(seclogId);
	}


	@Override
	public QueryResult<SmSeclog> querySeclogPage(Map<String, Object> parammap) {
		// The same parameter map drives both the row query and the total count, so both use the
		// same filters.
		List<SmSeclog> list = querySeclogModelPage(parammap);
        QueryResult<SmSeclog> result = new QueryResult<SmSeclog>();
        PageTools pages = new PageTools();
        pages.setRecordCount(countSeclog(parammap));
        result.setPageTools(pages);
        result.setList(list);
        return result;
	}

}
