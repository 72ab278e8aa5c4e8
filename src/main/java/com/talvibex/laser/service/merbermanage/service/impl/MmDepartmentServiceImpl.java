/*
 * Stores, reads, updates, deletes and pages department records through one mapper, with each
 * public method handing off to a private helper that wraps a single mapper call. Read helpers log
 * failures and return null or 0, while write helpers rethrow them as ApiException, and deletes and
 * state changes also throw when the affected-row count is wrong. Saving checks the input, copies
 * the domain onto a new entity, fills defaults and inserts it. Updating loads the stored row by
 * id, overlays the request on it, stamps the modified time and writes it back.
 */
package com.talvibex.laser.service.merbermanage.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.merbermanage.dao.MmDepartmentMapper;
import com.talvibex.laser.service.merbermanage.domain.MmDepartmentDomain;
import com.talvibex.laser.service.merbermanage.domain.MmDepartmentReDomain;
import com.talvibex.laser.service.merbermanage.model.MmDepartment;
import com.talvibex.laser.service.merbermanage.service.MmDepartmentService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MmDepartmentServiceImpl extends BaseServiceImpl implements MmDepartmentService{
    /**
     * Prefixes every log message and ApiException code, so a failed insert reports
     * "mm.MmDepartmentServiceImpl.saveDepartmentModel.ex".
     */
    public static final String SYS_CODE = "mm.MmDepartmentServiceImpl";

	/**
	 * Every database access goes through this mapper, so it must be set before any service method
	 * is called.
	 */
	private MmDepartmentMapper mmDepartmentMapper;
	public void setMmDepartmentMapper(MmDepartmentMapper mmDepartmentMapper) {
		this.mmDepartmentMapper = mmDepartmentMapper;
	}
	/**
	 * Timestamps come from the database clock. A failure returns null, so the timestamp stays
	 * unset instead of failing the save.
	 */
	private Date getSysDate(){
		try{
			return mmDepartmentMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}

    /**
     * Only a null domain yields a message, and an empty string means the input passed. Callers
     * throw when the result is not blank.
     */
    private String checkDepartment(MmDepartmentDomain mmDepartmentDomain) {
		String rest="";
		if (null == mmDepartmentDomain) {
			return "参数为空";
		}
		return rest;
	}
	private void setDepartmentDefault(MmDepartment mmDepartment) {
        if (null == mmDepartment) {
            return;
        }
		if (null == mmDepartment.getDataState()) {
			mmDepartment.setDataState(0);
		}
		if (null == mmDepartment.getGmtCreate()) {
			mmDepartment.setGmtCreate(this.getSysDate());
		}
        // Set on every save, even when the caller supplied a value. It reads the clock separately
        // from the create time, so the two timestamps may differ slightly.
        mmDepartment.setGmtModified(this.getSysDate());
        // A null, empty or whitespace-only code is replaced.
        if (StringUtils.isBlank(mmDepartment.getDepartmentCode())) {
            mmDepartment.setDepartmentCode(createUUIDString());
        }
	}
	
	/**
	 * A mapper failure is logged and returned as 0, so a caller cannot tell it apart from a real
	 * maximum of 0.
	 */
	private int getDepartmentMaxCode() {
		try {
			return mmDepartmentMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDepartmentMaxCode", e);
			return 0;
		}
	}
	/**
	 * Only the modified time changes, so the create time loaded from the stored row is kept.
	 */
	private void setDepartmentUpdataDefault(MmDepartment mmDepartment) {
        if (null == mmDepartment) {
            return;
        }
        mmDepartment.setGmtModified(this.getSysDate());
	}
	/**
	 * A null entity is a no-op. Any insert failure reaches the caller as an ApiException that
	 * carries the cause.
	 */
	private void saveDepartmentModel(MmDepartment mmDepartment) throws ApiException {
        if (null == mmDepartment) {
            return;
        }
        try {
            mmDepartmentMapper.insert(mmDepartment);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDepartmentModel.ex", e);
        }
	}
    /**
     * A null id and a failed lookup both give null, so updateDepartment reports either case as
     * missing data.
     */
    private MmDepartment getDepartmentModelById(Integer departmentId) {
        if (null == departmentId) {
            return null;
        }
        try {
            return mmDepartmentMapper.selectByPrimaryKey(departmentId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDepartmentModelById", e);
            return null;
        }
    }
	
  	/**
  	 * A null or empty map returns null without querying. The map's keys go to the mapper
  	 * unchanged.
  	 */
  	public MmDepartment getDepartmentModelByCode(Map<String, Object> departmentCodeMap) {
		if (null == departmentCodeMap || departmentCodeMap.isEmpty()) {
			return null;
		}
		try {
			return mmDepartmentMapper.getByCode(departmentCodeMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getDepartmentModelByCode", e);
			return null;
		}
  	}
  	
  	/**
  	 * Exactly one row must be deleted; both no match and several matches throw.
  	 */
  	public void delDepartmentModelByCode(Map<String, Object> departmentCodeMap) {
		// A null or empty map returns silently and deletes nothing.
		if (null == departmentCodeMap || departmentCodeMap.isEmpty()) {
			return;
		}
		int result = 0;
		try {
			result = mmDepartmentMapper.delByCode(departmentCodeMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delDepartmentModelByCode.ex", e);
		}
		if (1 != result) {
			throw new ApiException(SYS_CODE + ".delDepartmentModelByCode.num");
		}
  		
  	}
	/**
	 * A null id is ignored, but any delete count other than 1 throws.
	 */
	private void deleteDepartmentModel(Integer departmentId) throws ApiException {
        if (null == departmentId) {
            return;
        }
        int result = 0;
        try {
            result = mmDepartmentMapper.deleteByPrimaryKey(departmentId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDepartmentModel.ex", e);
        }
        if (1 != result) {
            throw new ApiException(SYS_CODE + ".deleteDepartmentModel.num");
        }
	}
	/**
	 * The affected-row count is not checked here, so an update that matches no row returns
	 * normally.
	 */
	private void updateDepartmentModel(MmDepartment mmDepartment) throws ApiException {
        if (null == mmDepartment) {
            return;
        }
        try {
            mmDepartmentMapper.updateByPrimaryKeySelective(mmDepartment);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDepartmentModel.ex", e);
        }
	}
    /**
     * A null id or new state makes this a silent no-op. oldDataState is passed so the mapper can
     * restrict the change, and zero affected rows throws.
     */
    private void updateStateDepartmentModel(Integer departmentId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == departmentId || null == dataState) {
            return;
        }
        // These keys must match the parameter names the mapper statement reads.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("departmentId", departmentId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState",oldDataState);
        int result = 0;
        try {
            result = mmDepartmentMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDepartmentModel.ex", e);
        }
        // A count above 1 is accepted; only 0 or a negative count throws.
        if (result <=0 ) {
            throw new ApiException(SYS_CODE + ".updateStateDepartmentModel.null");
        }
    }
    /**
     * Copies the domain onto the given entity, or onto a new one if none is given. During an
     * update the stored row is the target, so the request's values overlay it. A copy error
     * throws.
     */
    private MmDepartment makeDepartment(MmDepartmentDomain mmDepartmentDomain, MmDepartment mmDepartment) {
        if (null == mmDepartmentDomain) {
            return null;
        }
        if (null == mmDepartment) {
        	mmDepartment = new MmDepartment();
        }
        try {
            BeanUtils.copyAllPropertys(mmDepartment, mmDepartmentDomain);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".makeDepartment.ex", e);
        }
        return mmDepartment;
    }
    
    /**
     * A failure gives a null list rather than an empty one.
     */
    private List<MmDepartment> queryDepartmentModelPage(Map<String, Object> paramMap) {
        try {
            return mmDepartmentMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDepartmentModel", e);
            return null;
        }
    }

    /**
     * A failure is logged and counted as 0.
     */
    private int countDepartment(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = mmDepartmentMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDepartment", e);
        }
        return count;
    }


	@Override
	public String saveDepartment(MmDepartmentDomain mmDepartmentDomain) throws ApiException {
		String checkMsg = this.checkDepartment(mmDepartmentDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveDepartment.checkDepartment", checkMsg);
        }
        MmDepartment mmDepartment = this.makeDepartment(mmDepartmentDomain, null);
        // Only fields the request left empty are filled: state 0, the create time and a UUID code.
        // The modified time is always set from the database clock.
        this.setDepartmentDefault(mmDepartment);
        // Insert errors propagate as ApiException, so no code is returned when the save fails.
        this.saveDepartmentModel(mmDepartment);
        // The returned code is the caller's own code, or the generated UUID when it was blank.
        return mmDepartment.getDepartmentCode();
	}

	@Override
	public void updateDepartmentState(Integer departmentId, Integer dataState, Integer oldDataState)
			throws ApiException {
		 // Passes straight through and adds no defaults, so a null id or new state does nothing.
		 this.updateStateDepartmentModel(departmentId, dataState,oldDataState);
		
	}

	@Override
	public void updateDepartment(MmDepartmentDomain mmDepartmentDomain) throws ApiException {
		String checkMsg = this.checkDepartment(mmDepartmentDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateDepartment.checkDepartment", checkMsg);
        }
        // The domain must carry departmentId. If it is null, the lookup returns null and the call
        // throws the ".updateDepartment.null" code.
        MmDepartment oldMmDepartment = this.getDepartmentModelById(mmDepartmentDomain.getDepartmentId());
        if (null == oldMmDepartment) {
            throw new ApiException(SYS_CODE + ".updateDepartment.null", "数据为空");
        }
        // The stored row is changed in place, and its primary key decides which row the update
        // writes.
        MmDepartment mmDepartment = this.makeDepartment(mmDepartmentDomain, oldMmDepartment);
        this.setDepartmentUpdataDefault(mmDepartment);
        // A selective update writes only non-null fields. Because the full loaded row is passed,
        // stored values the request left null are written back unchanged.
        this.updateDepartmentModel(mmDepartment);
	}

	@Override
	public MmDepartment getDepartment(Integer departmentId) {
		    return this.getDepartmentModelById(departmentId);
	}

	@Override
	public void deleteDepartment(Integer departmentId) throws ApiException {
		// A null id is ignored, and any delete count other than 1 throws.
		this.deleteDepartmentModel(departmentId);
	}

	@Override
	public QueryResult<MmDepartment> queryDepartmentPage(Map<String, Object> paramMap) {
		// The list and the count are two separate queries on the same paramMap. The count becomes
		// the PageTools record count, so on failure the result can hold a null list with a count
		// of 0.
		List<MmDepartment> list = this.queryDepartmentModelPage(paramMap);
        QueryResult<MmDepartment> result = new QueryResult<MmDepartment>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools. Any paging keys in paramMap are read by the
        // mapper, not here.
        pageTools.setRecordCount(this.countDepartment(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	@Override
	public MmDepartment getDepartmentByCode(Map<String, Object> departmentCodeMap) {
		return this.getDepartmentModelByCode(departmentCodeMap);
	}
	@Override
	public void delDepartmentByCode(Map<String, Object> departmentCodeMap) throws ApiException {
		this.delDepartmentModelByCode(departmentCodeMap);
	}

	@Override
	public List<MmDepartmentReDomain> queryDepartmentByMerber(Map<String, Object> paramMap) {
        try {
            // Rows map straight to MmDepartmentReDomain. A failure is logged under the
            // ".queryDepartmentModel" key and returns null.
            return mmDepartmentMapper.queryDepartmentByMerber(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDepartmentModel", e);
            return null;
        }
	}

}
