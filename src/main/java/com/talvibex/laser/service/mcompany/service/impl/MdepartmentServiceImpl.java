/*
 * Manages department records through a persistence mapper. Each public method validates or builds
 * a model from the incoming domain object, fills defaults and timestamps, then hands the row to
 * one private helper that wraps a single mapper call. Write helpers turn mapper failures into an
 * ApiException, while read helpers log the failure and return null or zero instead. The mapper
 * must be injected through its setter before any call, since every path dereferences it. Both the
 * database time and the next department code come from that same mapper.
 */
package com.talvibex.laser.service.mcompany.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mcompany.dao.OmMdepartmentMapper;
import com.talvibex.laser.service.mcompany.domain.OmMdepartmentDomain;
import com.talvibex.laser.service.mcompany.model.OmMdepartment;
import com.talvibex.laser.service.mcompany.service.MdepartmentService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  MdepartmentService
 */
public class MdepartmentServiceImpl extends BaseServiceImpl implements MdepartmentService {

	/**
	 * Prefix for every log key and ApiException code raised here, so each code names its method,
	 * e.g. SYS_CODE + ".getMaxCode".
	 */
	public static final String SYS_CODE = "om.POS.BASEINFO.MdepartmentServiceImpl";

	private OmMdepartmentMapper omMdepartmentMapper;
	
	public void setOmMdepartmentMapper(OmMdepartmentMapper omMdepartmentMapper) {
		this.omMdepartmentMapper = omMdepartmentMapper;
	}

	/**
	 * Takes the current time from the mapper rather than the JVM clock. On any failure it logs and
	 * returns null, so callers may store a null timestamp.
	 */
	private Date getSysDate() {
		try {
			return this.omMdepartmentMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
	}

	/**
	 * Only a null domain is rejected, with a non-blank message. Any other input returns the empty
	 * string, which callers treat as valid through isNotBlank.
	 */
	private String checkMdepartment(OmMdepartmentDomain omMdepartmentDomain) {
		String rs = "";
		if (null == omMdepartmentDomain) {
			return "参数为空";
		}

		return rs;
	}

	/**
	 * Fills defaults before an insert: dataState 0 and gmtCreate only when absent, gmtModified
	 * always. getSysDate is queried separately for each timestamp, so gmtCreate and gmtModified
	 * can come from two different queries.
	 */
	private void setMdepartmentDefault(OmMdepartment omMdepartment) {
		if (null == omMdepartment) {
			return;
		}
		if (null == omMdepartment.getDataState()) {
			omMdepartment.setDataState(0);
		}
		if (null == omMdepartment.getGmtCreate()) {
			omMdepartment.setGmtCreate(this.getSysDate());
		}
		omMdepartment.setGmtModified(this.getSysDate());
		
		//编码为空时自动生成流水号
		if(StringUtils.isBlank(omMdepartment.getDepartmentCode())){
			int autoMaxCode= this.getMaxCode()+1;
			omMdepartment.setDepartmentCode(makeMaxCode8(autoMaxCode));
		}
	}
	
	/**
	 * maxcode is returned only when the mapper call throws; a successful call returns the mapper's
	 * value directly.
	 */
	private int getMaxCode(){
		int maxcode=0;
		try {
			return this.omMdepartmentMapper.getMaxCode();
		} catch (Exception e) {
	        this.logger.error(SYS_CODE + ".getMaxCode", e);
		}
		return maxcode;
	}

	/**
	 * On update only gmtModified is refreshed; gmtCreate and dataState keep whatever the loaded
	 * row and the copied domain carry.
	 */
	private void setMdepartmentUpdataDefault(OmMdepartment omMdepartment) {
		if (null == omMdepartment) {
			return;
		}
		omMdepartment.setGmtModified(this.getSysDate());
	}

	/**
	 * A null model is skipped without error. Any mapper exception becomes an ApiException carrying
	 * only the code string.
	 */
	private void saveMdepartmentModel(OmMdepartment omMdepartment) throws ApiException {
		if (null == omMdepartment) {
			return;
		}
		try {
			this.omMdepartmentMapper.insert(omMdepartment);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
		}
	}

	private OmMdepartment getMdepartmentModelById(Integer departmentId) {
		if (null == departmentId) {
			return null;
		}
		OmMdepartment omMdepartment = null;
		try {
			omMdepartment = this.omMdepartmentMapper.selectByPrimaryKey(departmentId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getMdepartmentModelById", e);
		}
		return omMdepartment;
	}

	/**
	 * Requires exactly one deleted row, so an unknown id (0 rows) raises the ".num" error. A null
	 * id returns without touching the mapper.
	 */
	private void deleteMdepartmentModel(Integer departmentId) throws ApiException {
		if (null == departmentId) {
			return;
		}
		int num = 0;
		try {
			num = this.omMdepartmentMapper.deleteByPrimaryKey(departmentId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteMdepartmentModel.ex");
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteMdepartmentModel.num");
		}
	}

	private void updateMdepartmentModel(OmMdepartment omMdepartment) throws ApiException {
		if (null == omMdepartment) {
			return;
		}
		try {
			this.omMdepartmentMapper.updateByPrimaryKeySelective(omMdepartment);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateMdepartmentModel.ex");
		}
	}

	/**
	 * Sends the id, the new state and the expected old state in one map whose keys must match the
	 * names the mapper reads. A null id or new state is a silent no-op, but a null oldDataState is
	 * still passed. Zero affected rows raises the ".null" error.
	 */
	private void updateStateMdepartmentModel(Integer departmentId, Integer dataState, Integer oldDataState)
			throws ApiException {
		if (null == departmentId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("departmentId", departmentId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		int num = 0;
		try {
			num = this.omMdepartmentMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateMdepartmentModel.ex");
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateMdepartmentModel.null");
		}
	}

	/**
	 * Copies the domain's properties onto the given model, or onto a new one when none is given,
	 * so updates start from the stored row. A copy failure is logged, and the partly filled model
	 * is still returned.
	 */
	private OmMdepartment makeMdepartment(OmMdepartmentDomain omMdepartmentDomain, OmMdepartment omMdepartment) {
		if (null == omMdepartmentDomain) {
			return null;
		}
		if (null == omMdepartment) {
			omMdepartment = new OmMdepartment();
		}
		try {
			BeanUtils.copyAllPropertys(omMdepartment, omMdepartmentDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeMdepartment", e);
		}
		return omMdepartment;
	}

	/**
	 * Returns null if the query throws, and the page result then carries that null as its list.
	 */
	private List<OmMdepartment> queryMdepartmentModelPage(Map<String, Object> paramMap) {
		try {
			return this.omMdepartmentMapper.query(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryMdepartmentModel", e);
			return null;
		}
	}

	/**
	 * Returns 0 when the count query fails.
	 */
	private int countMdepartment(Map<String, Object> paramMap) {
		int count = 0;
		try {
			count = omMdepartmentMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countMdepartment", e);
		}
		return count;
	}

	@Override
	public void saveMdepartment(OmMdepartmentDomain omMdepartmentDomain) throws ApiException {
		String checkMdepartment = this.checkMdepartment(omMdepartmentDomain);
		if (StringUtils.isNotBlank(checkMdepartment)) {
			throw new ApiException(SYS_CODE + ".saveMdepartment.checkMdepartment", checkMdepartment);
		}
		OmMdepartment omMdepartment = this.makeMdepartment(omMdepartmentDomain, null);
		this.setMdepartmentDefault(omMdepartment);
		this.saveMdepartmentModel(omMdepartment);
	}

	@Override
	public void updateMdepartmentState(Integer departmentId, Integer dataState, Integer oldDataState)
			throws ApiException {
		this.updateStateMdepartmentModel(departmentId, dataState, oldDataState);
	}

	@Override
	public void updateMdepartment(OmMdepartmentDomain omMdepartmentDomain) throws ApiException {
		String checkMdepartment = this.checkMdepartment(omMdepartmentDomain);
		if (StringUtils.isNotBlank(checkMdepartment)) {
			throw new ApiException(SYS_CODE + ".updateMdepartment.checkMdepartment", checkMdepartment);
		}
		OmMdepartment temMdepartment = this.getMdepartmentModelById(omMdepartmentDomain.getDepartmentId());
		if (null == temMdepartment) {
			throw new ApiException(SYS_CODE + ".updateMdepartment.null", "数据为空");
		}
		OmMdepartment omMdepartment = this.makeMdepartment(omMdepartmentDomain, temMdepartment);
		this.setMdepartmentUpdataDefault(omMdepartment);
		this.updateMdepartmentModel(omMdepartment);
	}

	@Override
	public OmMdepartment getMdepartment(Integer departmentId) {
		return this.getMdepartmentModelById(departmentId);
	}

	@Override
	public void deleteMdepartment(Integer departmentId) throws ApiException {
		this.deleteMdepartmentModel(departmentId);
	}

	@Override
	public QueryResult<OmMdepartment> queryMdepartmentPage(Map<String, Object> paramMap) {
		List<OmMdepartment> list = this.queryMdepartmentModelPage(paramMap);
		QueryResult<OmMdepartment> result = new QueryResult<OmMdepartment>();
		PageTools pt = new PageTools();
		pt.setRecordCount(this.countMdepartment(paramMap));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

}
