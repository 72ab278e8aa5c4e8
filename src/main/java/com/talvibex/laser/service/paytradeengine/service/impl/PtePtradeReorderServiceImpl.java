/*
 * Stores, reads, updates and deletes payment-trade reorder records through an injected mapper,
 * turning domain objects into model rows. Save and update share one pipeline: a null check, a copy
 * of the domain into a model (a new one for save, the loaded row for update), timestamps taken
 * from the database clock, then the mapper call. Reads and counts log failures and return null or
 * zero. Writes and deletes wrap failures in ApiException, coded as SYS_CODE plus a method suffix.
 * The mapper must be injected through its setter before any call.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PtePtradeReorderMapper;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeReorderDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeReorder;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeReorderService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtePtradeReorderServiceImpl extends BaseServiceImpl implements PtePtradeReorderService {
	/**
	 * Prefix for every log message and ApiException code raised here, e.g.
	 * "pte.PtePtradeReorderServiceImpl.deletePtradeReorderModel.num".
	 */
	public static final String SYS_CODE = "pte.PtePtradeReorderServiceImpl";

	private PtePtradeReorderMapper ptePtradeReorderMapper;

	public void setPtePtradeReorderMapper(PtePtradeReorderMapper ptePtradeReorderMapper) {
		this.ptePtradeReorderMapper = ptePtradeReorderMapper;
	}
	
	/**
	 * Takes the time from the database rather than the JVM clock; a query failure is logged and
	 * yields null, so gmtCreate or gmtModified can end up null.
	 */
	private Date getSysDate() {
		try {
			return ptePtradeReorderMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

    /**
     * Returns an empty string when the input passes and a non-blank message otherwise; callers
     * treat any non-blank result as failure. Only a null domain is rejected.
     */
    private String checkPtradeReorder(PtePtradeReorderDomain ptePtradeReorderDomain) {
		String rs = "";
		if (null == ptePtradeReorderDomain) {
			return "参数为空";
		}
		return rs;
	}

	/**
	 * Runs after the domain copy, so values supplied by the caller win and only null or blank
	 * fields get defaults. gmtModified is always overwritten. Each getSysDate call is a separate
	 * query, so gmtCreate and gmtModified may differ slightly.
	 */
	private void setPtradeReorderDefault(PtePtradeReorder ptePtradeReorder) {
		if (null == ptePtradeReorder) {
			return;
		}
        if (null == ptePtradeReorder.getDataState()) {
			ptePtradeReorder.setDataState(0);
		}
		if (null == ptePtradeReorder.getGmtCreate()) {
			ptePtradeReorder.setGmtCreate(getSysDate());
		}
		ptePtradeReorder.setGmtModified(getSysDate());
        if (StringUtils.isBlank(ptePtradeReorder.getPtradeReorderCode())) {
			ptePtradeReorder.setPtradeReorderCode(createUUIDString());
		}
	}
	
    /**
     * A mapper failure is logged and reported as 0.
     */
    private int getPtradeReorderMaxCode() {
		try {
			return ptePtradeReorderMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getPtradeReorderMaxCode", e);
			return 0;
		}
	}

    private void setPtradeReorderUpdataDefault(PtePtradeReorder ptePtradeReorder) {
		if (null == ptePtradeReorder) {
			return;
		}
		ptePtradeReorder.setGmtModified(getSysDate());
	}
	
    /**
     * A null model is silently ignored rather than rejected.
     */
    private void savePtradeReorderModel(PtePtradeReorder ptePtradeReorder) throws ApiException {
		if (null == ptePtradeReorder) {
			return;
		}
		try {
			ptePtradeReorderMapper.insert(ptePtradeReorder);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savePtradeReorderModel.ex", e);
		}
	}

    private PtePtradeReorder getPtradeReorderModelById(Integer ptradeReorderId) {
		if (null == ptradeReorderId) {
			return null;
		}
		try {
			return ptePtradeReorderMapper.selectByPrimaryKey(ptradeReorderId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getPtradeReorderModelById", e);
			return null;
		}
	}

    /**
     * A null or empty map returns null without querying. A lookup failure also returns null, so
     * callers cannot tell a missing row from an error.
     */
    public PtePtradeReorder getPtradeReorderModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return ptePtradeReorderMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getPtradeReorderModelByCode", e);
			return null;
		}
	}

    public void delPtradeReorderModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
		  return ;
		}		
		int num = 0;
		try {
			num = ptePtradeReorderMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delPtradeReorderModelByCode.ex", e);
		}
		// Exactly one row must go: zero matches or several matches both raise the ".num" error
		// after the delete has already run.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delPtradeReorderModelByCode.num");
		}
	}

    private void deletePtradeReorderModel(Integer ptradeReorderId) throws ApiException {
		if (null == ptradeReorderId) {
		  return ;
		}		
		int num = 0;
		try {
			num = ptePtradeReorderMapper.deleteByPrimaryKey(ptradeReorderId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deletePtradeReorderModel.ex", e);
		}
		// Any count other than one, including zero for an unknown id, raises ".num".
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deletePtradeReorderModel.num");
		}
	}

    private void updatePtradeReorderModel(PtePtradeReorder ptePtradeReorder) throws ApiException {
		if (null == ptePtradeReorder) {
			return;
		}
		try {
			// The row count is not checked here, so updating a missing id passes silently.
			ptePtradeReorderMapper.updateByPrimaryKeySelective(ptePtradeReorder);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updatePtradeReorderModel.ex", e);
		}
	}

    private void updateStatePtradeReorderModel(Integer ptradeReorderId, Integer dataState, Integer oldDataState) throws ApiException {
		// A null id or target state is a no-op. A null oldDataState is still put into the map and
		// handed to the mapper.
		if (null == ptradeReorderId || null == dataState) {
		    return;
	    }
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("ptradeReorderId", ptradeReorderId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);

		int num = 0;
		try {
			num = ptePtradeReorderMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatePtradeReorderModel.ex", e);
		}
		// Zero affected rows raises ".null"; more than one is accepted.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatePtradeReorderModel.null");
		}
	}

    /**
     * With a null second argument a fresh model is created (the save path). With an existing row
     * the domain is copied onto that same instance (the update path), which is then returned.
     */
    private PtePtradeReorder makePtradeReorder(PtePtradeReorderDomain ptePtradeReorderDomain, PtePtradeReorder ptePtradeReorder) {
		if (null == ptePtradeReorderDomain) {
			return null;
		}
        if (null == ptePtradeReorder) {
            ptePtradeReorder = new PtePtradeReorder();
		}
		try {
			// If the copy fails, an ApiException is raised, so the save or update path stops
			// instead of returning as if it had succeeded.
			BeanUtils.copyAllPropertys(ptePtradeReorder, ptePtradeReorderDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makePtradeReorder", e);
			throw new ApiException(SYS_CODE + ".makePtradeReorder.ex", e);
		}
		return ptePtradeReorder;
	}

    /**
     * A failure yields null, so the page list in queryPtradeReorderPage may be null rather than
     * empty.
     */
    private List<PtePtradeReorder> queryPtradeReorderModelPage(Map<String, Object> parammap) {
		try {
			return ptePtradeReorderMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryPtradeReorderModel", e);
			return null;
		}
	}

	/**
	 * A failure is logged and counted as 0.
	 */
	private int countPtradeReorder(Map<String, Object> map) {
		int count=0;
		try {
			count = ptePtradeReorderMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countPtradeReorder", e);
		}
		return count;
	}

    @Override
	public void savePtradeReorder(PtePtradeReorderDomain ptePtradeReorderDomain) throws ApiException {
		String checkMsg = checkPtradeReorder(ptePtradeReorderDomain);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException(SYS_CODE + ".savePtradeReorder.checkPtradeReorder", checkMsg);
		}
        // The copy comes before the defaults, so setPtradeReorderDefault only fills what the
        // domain left null or blank.
        PtePtradeReorder ptePtradeReorder = makePtradeReorder(ptePtradeReorderDomain, null);
        setPtradeReorderDefault(ptePtradeReorder);
        savePtradeReorderModel(ptePtradeReorder);
	}

    @Override
	public void updatePtradeReorderState(Integer ptradeReorderId, Integer dataState, Integer oldDataState) throws ApiException {
	    updateStatePtradeReorderModel(ptradeReorderId, dataState, oldDataState);
	}
	
    @Override
	public void updatePtradeReorder(PtePtradeReorderDomain ptePtradeReorderDomain) throws ApiException {
		String checkMsg = checkPtradeReorder(ptePtradeReorderDomain);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException(SYS_CODE + ".updatePtradeReorder.checkPtradeReorder", checkMsg);
		}
        // The domain must carry an id. A null id or a missing row both make this lookup return
        // null and raise ".null".
        PtePtradeReorder oldPtePtradeReorder = getPtradeReorderModelById(ptePtradeReorderDomain.getPtradeReorderId());
        if (null == oldPtePtradeReorder) {
			throw new ApiException(SYS_CODE + ".updatePtradeReorder.null", "数据为空");
		}
        PtePtradeReorder ptePtradeReorder = makePtradeReorder(ptePtradeReorderDomain, oldPtePtradeReorder);
        // Only gmtModified is restamped; gmtCreate and the code keep whatever the copied row
        // holds.
        setPtradeReorderUpdataDefault(ptePtradeReorder);
        updatePtradeReorderModel(ptePtradeReorder);

    }
	
	@Override
	public PtePtradeReorder getPtradeReorder(Integer ptradeReorderId) {
		return getPtradeReorderModelById(ptradeReorderId);
	}

    @Override
    public void deletePtradeReorder(Integer ptradeReorderId) throws ApiException {
        deletePtradeReorderModel(ptradeReorderId);
    }

    @Override
    public QueryResult<PtePtradeReorder> queryPtradeReorderPage(Map<String, Object> map) {
        // The same map drives both the page query and the count, so recordCount is the total match
        // count used for paging. The two are separate queries and can disagree if rows change
        // between them.
        List<PtePtradeReorder> list = queryPtradeReorderModelPage(map);
        QueryResult<PtePtradeReorder> result = new QueryResult<PtePtradeReorder>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countPtradeReorder(map));;
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
	public PtePtradeReorder getPtradeReorderByCode(Map<String, Object> map) {
		return getPtradeReorderModelByCode(map);
	}
	
    @Override
	public void delPtradeReorderByCode(Map<String, Object> map) throws ApiException {
		delPtradeReorderModelByCode(map);
		
	}

}
