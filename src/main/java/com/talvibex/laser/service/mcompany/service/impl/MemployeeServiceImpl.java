/*
 * Handles employee records the same way through an employee mapper. Public calls check the domain
 * object, copy it onto a model, stamp database-side timestamps and defaults, then run one mapper
 * operation. Failed writes raise an ApiException coded from SYS_CODE, while failed reads are
 * logged and return null or zero. The mapper must be set through its setter before any method is
 * used. Generated employee codes come from the mapper's current maximum.
 */
package com.talvibex.laser.service.mcompany.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mcompany.dao.OmMemployeeMapper;
import com.talvibex.laser.service.mcompany.domain.OmMemployeeDomain;
import com.talvibex.laser.service.mcompany.model.OmMemployee;
import com.talvibex.laser.service.mcompany.service.MemployeeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  MemployeeService
 */
public class MemployeeServiceImpl extends BaseServiceImpl implements MemployeeService {

	/**
	 * Prefix shared by every log key and error code in this class, e.g. SYS_CODE +
	 * ".deleteMemployeeModel.num".
	 */
	public static final String SYS_CODE = "om.POS.BASEINFO.MemployeeServiceImpl";

	private OmMemployeeMapper omMemployeeMapper;
	
	public void setOmMemployeeMapper(OmMemployeeMapper omMemployeeMapper) {
		this.omMemployeeMapper = omMemployeeMapper;
	}

	/**
	 * The time comes from the mapper, not the local clock. On failure the method logs and returns
	 * null, and that null is then stored as a timestamp.
	 */
	private Date getSysDate() {
		try {
			return this.omMemployeeMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
	}

	/**
	 * Returns a non-blank message only for a null domain; every non-null domain passes with the
	 * empty string.
	 */
	private String checkMemployee(OmMemployeeDomain omMemployeeDomain) {
		String rs = "";
		if (null == omMemployeeDomain) {
			return "参数为空";
		}

		return rs;
	}

	/**
	 * Before an insert, dataState defaults to 0 and gmtCreate is set when missing. gmtModified is
	 * always overwritten, each from its own getSysDate query.
	 */
	private void setMemployeeDefault(OmMemployee omMemployee) {
		if (null == omMemployee) {
			return;
		}
		if (null == omMemployee.getDataState()) {
			omMemployee.setDataState(0);
		}
		if (null == omMemployee.getGmtCreate()) {
			omMemployee.setGmtCreate(this.getSysDate());
		}
		omMemployee.setGmtModified(this.getSysDate());
		
		//编码为空时自动生成流水号
		if(StringUtils.isBlank(omMemployee.getEmployeeCode())){
			int autoMaxCode= this.getMaxCode()+1;
			omMemployee.setEmployeeCode(makeMaxCode8(autoMaxCode));
		}
	}
	
	/**
	 * Falls back to 0 only when the mapper call throws.
	 */
	private int getMaxCode(){
		int maxcode=0;
		try {
			return this.omMemployeeMapper.getMaxCode();
		} catch (Exception e) {
	        this.logger.error(SYS_CODE + ".getMaxCode", e);
		}
		return maxcode;
	}

	/**
	 * Updates only touch gmtModified; the other stamps stay as loaded and copied.
	 */
	private void setMemployeeUpdataDefault(OmMemployee omMemployee) {
		if (null == omMemployee) {
			return;
		}
		omMemployee.setGmtModified(this.getSysDate());
	}

	/**
	 * A null model is a no-op. A mapper failure is rethrown as an ApiException with just a code.
	 */
	private void saveMemployeeModel(OmMemployee omMemployee) throws ApiException {
		if (null == omMemployee) {
			return;
		}
		try {
			this.omMemployeeMapper.insert(omMemployee);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
		}
	}

	private OmMemployee getMemployeeModelById(Integer memployeeId) {
		if (null == memployeeId) {
			return null;
		}
		OmMemployee omMemployee = null;
		try {
			omMemployee = this.omMemployeeMapper.selectByPrimaryKey(memployeeId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getMemployeeModelById", e);
		}
		return omMemployee;
	}

	/**
	 * Exactly one row must be deleted, otherwise the ".num" error is raised. A null id does
	 * nothing.
	 */
	private void deleteMemployeeModel(Integer memployeeId) throws ApiException {
		if (null == memployeeId) {
			return;
		}
		int num = 0;
		try {
			num = this.omMemployeeMapper.deleteByPrimaryKey(memployeeId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteMemployeeModel.ex");
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteMemployeeModel.num");
		}
	}

	private void updateMemployeeModel(OmMemployee omMemployee) throws ApiException {
		if (null == omMemployee) {
			return;
		}
		try {
			this.omMemployeeMapper.updateByPrimaryKeySelective(omMemployee);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateMemployeeModel.ex");
		}
	}

	/**
	 * The id travels under the key "memployeeId" alongside the new and old states, and
	 * oldDataState may be null. A null id or new state returns silently, and no affected rows
	 * raises the ".null" error.
	 */
	private void updateStateMemployeeModel(Integer memployeeId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if (null == memployeeId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("memployeeId", memployeeId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = this.omMemployeeMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateMemployeeModel.ex");
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateMemployeeModel.null");
		}
	}

	/**
	 * Without an existing model a fresh one is created, and the domain's properties are copied
	 * onto it. If copying throws, the error is logged and the model is returned anyway.
	 */
	private OmMemployee makeMemployee(OmMemployeeDomain omMemployeeDomain, OmMemployee omMemployee) {
		if (null == omMemployeeDomain) {
			return null;
		}
		if (null == omMemployee) {
			omMemployee = new OmMemployee();
		}
		try {
			BeanUtils.copyAllPropertys(omMemployee, omMemployeeDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeMemployee", e);
		}
		return omMemployee;
	}

	/**
	 * A failed query yields a null list.
	 */
	private List<OmMemployee> queryMemployeeModelPage(Map<String, Object> paramMap) {
		try {
			return this.omMemployeeMapper.query(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryMemployeeModel", e);
			return null;
		}
	}

	/**
	 * A failed count yields 0.
	 */
	private int countMemployee(Map<String, Object> paramMap) {
		int count = 0;
		try {
			count = omMemployeeMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countMemployee", e);
		}
		return count;
	}

	@Override
	public void saveMemployee(OmMemployeeDomain omMemployeeDomain) throws ApiException {
		String checkMemployee = this.checkMemployee(omMemployeeDomain);
		if (StringUtils.isNotBlank(checkMemployee)) {
			throw new ApiException(SYS_CODE + ".saveMemployee.checkMemployee", checkMemployee);
		}
		OmMemployee omMemployee = this.makeMemployee(omMemployeeDomain, null);
		this.setMemployeeDefault(omMemployee);
		this.saveMemployeeModel(omMemployee);
	}

	@Override
	public void updateMemployeeState(Integer memployeeId, Integer dataState, Integer oldDataState)
			throws ApiException {
		this.updateStateMemployeeModel(memployeeId, dataState, oldDataState);
	}

	@Override
	public void updateMemployee(OmMemployeeDomain omMemployeeDomain) throws ApiException {
		String checkMemployee = this.checkMemployee(omMemployeeDomain);
		if (StringUtils.isNotBlank(checkMemployee)) {
			throw new ApiException(SYS_CODE + ".updateMemployee.checkMemployee", checkMemployee);
		}
		OmMemployee temMemployee = this.getMemployeeModelById(omMemployeeDomain.getEmployeeId());
		if (null == temMemployee) {
			throw new ApiException(SYS_CODE + ".updateMemployee.null", "数据为空");
		}
		OmMemployee omMemployee = this.makeMemployee(omMemployeeDomain, temMemployee);
		this.setMemployeeUpdataDefault(omMemployee);
		this.updateMemployeeModel(omMemployee);
	}

	@Override
	public OmMemployee getMemployee(Integer memployeeId) {
		return this.getMemployeeModelById(memployeeId);
	}

	@Override
	public void deleteMemployee(Integer memployeeId) throws ApiException {
		this.deleteMemployeeModel(memployeeId);
	}

	@Override
	public QueryResult<OmMemployee> queryMemployeePage(Map<String, Object> paramMap) {
		List<OmMemployee> list = this.queryMemployeeModelPage(paramMap);
		QueryResult<OmMemployee> result = new QueryResult<OmMemployee>();
		PageTools pt = new PageTools();
		pt.setRecordCount(this.countMemployee(paramMap));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

}
