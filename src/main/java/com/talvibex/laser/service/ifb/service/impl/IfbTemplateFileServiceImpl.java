/*
 * Stores, reads, updates, state-changes and deletes template-file records through a mapper,
 * converting between the incoming domain object, the persisted model and a return domain by
 * copying properties. A save validates a non-blank tenant code, copies the domain into a new
 * model, then fills defaults before inserting: data state 0, create and modified times from the
 * mapper's clock, and a generated tefiCode when none is given. An update loads the stored row by
 * tefiId, copies the domain onto it and refreshes only the modified time. Mapper failures on reads
 * and counts are logged and turned into null or 0, while failures on writes, or writes touching an
 * unexpected row count, raise ApiException. The mapper must be set through its setter before any
 * call.
 */
package com.talvibex.laser.service.ifb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ifb.dao.IfbTemplateFileMapper;
import com.talvibex.laser.service.ifb.domain.IfbTemplateFileDomain;
import com.talvibex.laser.service.ifb.domain.IfbTemplateFileReDomain;
import com.talvibex.laser.service.ifb.model.IfbTemplateFile;
import com.talvibex.laser.service.ifb.service.IfbTemplateFileService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务实现：模板文件
 */
public class IfbTemplateFileServiceImpl extends BaseServiceImpl implements IfbTemplateFileService {

	/**
	 * Prefix for every log entry and ApiException code below, each formed as this value plus "."
	 * plus the method name, with a suffix such as ".ex", ".num" or ".null" on errors.
	 */
	private static final String SYS_CODE = "ifb.PICK.IfbTemplateFileServiceImpl";

	/**
	 * <p>
	 * Description: 获取系统时间 <br>
	 * </p>
	 */
	private Date getSysDate() {
		// The time comes from the mapper's selectSysDate, not the JVM clock; on any mapper failure
		// the error is logged and null returned, so callers may then set null timestamps.
		try {
			return ifbTemplateFileMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * 
	 * <p>
	 * Description: 数据校验 <br>
	 * </p>
	 * 
	 * @param ifbTemplateFileDomain
	 */
	private String checkbTemplateFile(IfbTemplateFileDomain ifbTemplateFileDomain) {
		if (null == ifbTemplateFileDomain) {
			return "参数为空";
		}
		// Messages build up as "field为空;" segments, and an empty string means valid, which callers
		// test with isNotBlank; a domain whose tenant code is "  " yields "TenantCode为空;".
		String errorMsg = "";
		if (StringUtils.isBlank(ifbTemplateFileDomain.getTenantCode())) {
			errorMsg = errorMsg + "TenantCode为空;";
		}
		return errorMsg;
	}

	/**
	 * 设置默认值
	 * 
	 * @param ifbTemplateFile 要保存的数据
	 */
	private void setbTemplateFileDefault(IfbTemplateFile ifbTemplateFile) {
		if (null == ifbTemplateFile) {
			return;
		}
		// Only null fields get defaults, so a caller-supplied data state or create time is kept,
		// while the modified time below is overwritten on every call that gets past the null
		// check.
		if (null == ifbTemplateFile.getDataState()) {
			ifbTemplateFile.setDataState(0);
		}
		// One sysDate is reused, so on a new record gmtCreate and gmtModified get the same value.
		Date sysDate = this.getSysDate();
		if (null == ifbTemplateFile.getGmtCreate()) {
			ifbTemplateFile.setGmtCreate(sysDate);
		}
		ifbTemplateFile.setGmtModified(sysDate);
		// A blank tefiCode is replaced by a number from the inherited getNo, keyed by
		// "IfbTemplateFile", "ifbTemplateFile" and the record's tenant code; on the save path
		// validation has already required that tenant code to be non-blank.
		if(StringUtils.isBlank(ifbTemplateFile.getTefiCode())){
			ifbTemplateFile.setTefiCode(getNo(null, "IfbTemplateFile", "ifbTemplateFile", ifbTemplateFile.getTenantCode()));
		}
	}

	/**
	 * <p>
	 * Description: 获取模板文件最大索引<br>
	 * </p>
	 */
	private int getbTemplateFileMaxCode() {

		// Returns 0 both when the mapper reports 0 and when it throws, since the exception is only
		// logged.
		int maxCode = 0;
		try {
			maxCode = ifbTemplateFileMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getbTemplateFileMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * <p>
	 * Description: 设置修改的默认值 <br>
	 * 
	 * @param ifbTemplateFile 要修改的数据
	 */
	private void setbTemplateFileUpdataDefault(IfbTemplateFile ifbTemplateFile) {
		if (null == ifbTemplateFile) {
			return;
		}

		// Only the modified time is set here; gmtCreate and dataState keep whatever the row copied
		// onto holds.
		ifbTemplateFile.setGmtModified(this.getSysDate());

	}

	/**
	 * 
	 * <p>
	 * Description:模板文件保存 <br>
	 * </p>
	 *
	 * @param ifbTemplateFile
	 * @throws ApiException
	 */
	private void savebTemplateFileModel(IfbTemplateFile ifbTemplateFile) throws ApiException {
		if (null == ifbTemplateFile) {
			return;
		}
		// Any mapper exception is wrapped in ApiException with the ".ex" suffix and the original
		// as cause.
		try {
			ifbTemplateFileMapper.insert(ifbTemplateFile);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savebTemplateFileModel.ex", e);
		}
	}

	/**
	 * 
	 * <p>
	 * Description:模板文件批量保存 <br>
	 * </p>
	 *
	 * @param ifbTemplateFileList
	 * @throws ApiException
	 */
	private void savebTemplateFileBatchModel(List<IfbTemplateFile> ifbTemplateFileList) throws ApiException {
		// A null or empty list returns without calling insertBatch.
		if (null == ifbTemplateFileList || ifbTemplateFileList.isEmpty()) {
			return;
		}
		try {
			ifbTemplateFileMapper.insertBatch(ifbTemplateFileList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savebTemplateFileBatchModel.ex", e);
		}
	}

	/**
	 * <p>
	 * Description:根据ID获取模板文件 <br>
	 * </p>
	 *
	 * @param bTemplateFileId
	 */
	private IfbTemplateFile getbTemplateFileModelById(Integer bTemplateFileId) {
		if (null == bTemplateFileId) {
			return null;
		}
		// Lookup errors are logged and reported as null, the same as a missing row, so callers
		// cannot tell the two apart.
		try {
			return ifbTemplateFileMapper.selectByPrimaryKey(bTemplateFileId);

		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getbTemplateFileModelById", e);
			return null;
		}
	}

	/**
	 * Looks up one record by the map's tenantCode and tefiCode entries; a null or empty map, a
	 * missing row and a mapper error all yield null.
	 */
	private IfbTemplateFile getbTemplateFileModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
			return null;
		}
		try {
			return ifbTemplateFileMapper.getByCode(paramMap);

		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getbTemplateFileModelByCode", e);
			return null;
		}
	}

	/**
	 * Deletes by tenantCode plus tefiCode; exactly one row must be removed, so an unknown code (0
	 * rows) or one matching two rows both throw with the ".num" suffix.
	 */
	private void delbTemplateFileModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = ifbTemplateFileMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delbTemplateFileModelByCode.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delbTemplateFileModelByCode.num");
		}
	}

	/**
	 * 
	 * <p>
	 * Description: 根据ID删除模板文件数据<br>
	 * </p>
	 *
	 * @param bTemplateFileId
	 */
	private void deletebTemplateFileModel(Integer bTemplateFileId) throws ApiException {
		if (null == bTemplateFileId) {
			return;
		}
		int num = 0;
		try {
			num = ifbTemplateFileMapper.deleteByPrimaryKey(bTemplateFileId);

		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deletebTemplateFileModel.ex", e);
		}

		// Exactly one row must be deleted; an ID with no row gives 0 and raises ".num" instead of
		// succeeding quietly.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deletebTemplateFileModel.num");
		}

	}

	/**
	 * 
	 * <p>
	 * Description：数据修改 <br>
	 * </p>
	 *
	 * @param ifbTemplateFile
	 */
	private void updatebTemplateFileModel(IfbTemplateFile ifbTemplateFile) throws ApiException {
		if (null == ifbTemplateFile) {
			return;
		}
		int num = 0;
		try {
			// The model here is the stored row with the domain copied on top (see
			// updatebTemplateFile); exactly one row must change, otherwise ".num" is raised.
			num = ifbTemplateFileMapper.updateByPrimaryKey(ifbTemplateFile);

		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updatebTemplateFileModel.ex", e);
		}

		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updatebTemplateFileModel.num");
		}
	}

	/**
	 * Changes data state by tefiId; oldDataState goes into the parameters alongside the new state,
	 * and entries from map are merged after, so a map key such as "dataState" overwrites the
	 * argument.
	 */
	private void updateStatebTemplateFileModel(Integer bTemplateFileId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		if (null == bTemplateFileId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tefiId", bTemplateFileId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != map && !map.isEmpty()) {
			paramMap.putAll(map);
		}

		int num = 0;
		try {
			num = ifbTemplateFileMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatebTemplateFileModel.ex", e);
		}
		// Unlike delete and full update, any positive row count is accepted here; 0 rows throws
		// with the ".null" suffix.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatebTemplateFileModel.null");
		}
	}

	/**
	 * Same as the ID variant but keyed on tenantCode and tefiCode; a blank code or null dataState
	 * returns without touching the database.
	 */
	private void updateStatebTemplateFileModelByCode(String tenantCode, String bTemplateFileCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(bTemplateFileCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("tefiCode", bTemplateFileCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != map && !map.isEmpty()) {
			paramMap.putAll(map);
		}
		int num = 0;
		try {
			num = ifbTemplateFileMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatebTemplateFileModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatebTemplateFileModelByCode.null");
		}
	}

	/**
	 * 
	 * <p>
	 * Description: 将Domain转换为模板文件 <br>
	 * </p>
	 *
	 * @param ifbTemplateFileDomain
	 * @return IfbTemplateFile
	 */
	private IfbTemplateFile makebTemplateFile(IfbTemplateFileDomain ifbTemplateFileDomain, IfbTemplateFile ifbTemplateFile) {
		// With a null target a new model is created (save path); with a loaded model its fields
		// are overwritten (update path); a copy failure is logged and yields null.
		if (null == ifbTemplateFileDomain) {
			return null;
		}
		if (null == ifbTemplateFile) {
			ifbTemplateFile = new IfbTemplateFile();
		}
		try {
			// copyAllPropertys takes the target first and the source second.
			BeanUtils.copyAllPropertys(ifbTemplateFile, ifbTemplateFileDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makebTemplateFile", e);
			return null;
		}
		return ifbTemplateFile;
	}

	/**
	 * 
	 * <p>
	 * Description: 将model转换为模板文件redomain <br>
	 * </p>
	 *
	 * @param ifbTemplateFile
	 * @return IfbTemplateFileReDomain
	 */
	private IfbTemplateFileReDomain makeIfbTemplateFileReDomain(IfbTemplateFile ifbTemplateFile) {
		if (null == ifbTemplateFile) {
			return null;
		}
		// A fresh return domain per call; a copy failure yields null rather than a partly filled
		// object.
		IfbTemplateFileReDomain ifbTemplateFileReDomain = new IfbTemplateFileReDomain();
		try {
			BeanUtils.copyAllPropertys(ifbTemplateFileReDomain, ifbTemplateFile);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeIfbTemplateFileReDomain", e);
			return null;
		}
		return ifbTemplateFileReDomain;
	}

	/**
	 * 
	 * <p>
	 * Description: 根据条件查询数据列表,带页面排序 <br>
	 * </p>
	 *
	 * @param paraMap
	 * @return List<IfbTemplateFile>
	 */
	private List<IfbTemplateFile> querybTemplateFileModelPage(Map<String, Object> paraMap) {
		// The map goes to the mapper unchanged, so paging and sort keys are whatever the caller
		// supplied; an error yields null, not an empty list.
		try {
			return ifbTemplateFileMapper.query(paraMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querybTemplateFileModel", e);
			return null;
		}
	}

	/**
	 * 
	 * <p>
	 * Description: 获取总数 <br>
	 * </p>
	 *
	 * @param map
	 * @return int
	 */
	private int countbTemplateFile(Map<String, Object> map) {
		// A count error is logged and gives 0.
		int count = 0;
		try {
			count = ifbTemplateFileMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countbTemplateFile", e);
		}
		return count;
	}

	/**
	 * 创建IfbTemplateFile
	 * 
	 * @param ifbTemplateFileDomain
	 */
	private IfbTemplateFile createIfbTemplateFile(IfbTemplateFileDomain ifbTemplateFileDomain) {
		// Validation runs before any copy, so a null domain is rejected with "参数为空" and a blank
		// tenant code with "TenantCode为空;".
		String errorMsg = this.checkbTemplateFile(ifbTemplateFileDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException(SYS_CODE + ".savebTemplateFile.checkbTemplateFile", errorMsg);
		}
		// makebTemplateFile returns null if property copying fails; setbTemplateFileDefault then
		// returns early, and savebTemplateFile would fail on getTefiCode.
		IfbTemplateFile ifbTemplateFile = this.makebTemplateFile(ifbTemplateFileDomain, null);
		this.setbTemplateFileDefault(ifbTemplateFile);
		return ifbTemplateFile;
	}

	@Override
	public String savebTemplateFile(IfbTemplateFileDomain ifbTemplateFileDomain) throws ApiException {
		IfbTemplateFile ifbTemplateFile = this.createIfbTemplateFile(ifbTemplateFileDomain);
		this.savebTemplateFileModel(ifbTemplateFile);
		// Returns the generated tefiCode, matching the batch save.
		return ifbTemplateFile.getTefiCode();
	}

	@Override
	public String savebTemplateFileBatch(List<IfbTemplateFileDomain> ifbTemplateFileDomainList) throws ApiException {
		// Null or empty input returns null without any database call.
		if (null == ifbTemplateFileDomainList || ifbTemplateFileDomainList.isEmpty()) {
			return null;
		}
		List<IfbTemplateFile> ifbTemplateFileList = new ArrayList<IfbTemplateFile>();
		String code = "";
		IfbTemplateFile ifbTemplateFile = null;
		// Every domain is validated and converted before the single batch insert, so one invalid
		// entry throws before anything is written; code is overwritten on each pass, so entries
		// with codes A, B, C return C.
		for (IfbTemplateFileDomain ifbTemplateFileDomain : ifbTemplateFileDomainList) {
			ifbTemplateFile = this.createIfbTemplateFile(ifbTemplateFileDomain);
			code = ifbTemplateFile.getTefiCode();
			ifbTemplateFileList.add(ifbTemplateFile);
		}
		this.savebTemplateFileBatchModel(ifbTemplateFileList);
		return code;
	}

	@Override
	public void updatebTemplateFileState(Integer bTemplateFileId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		// A null ID returns here; a null dataState is ignored one level down.
		if (null == bTemplateFileId) {
			return;
		}
		this.updateStatebTemplateFileModel(bTemplateFileId, dataState, oldDataState, map);
	}

	@Override
	public void updatebTemplateFileStateByCode(String tenantCode, String bTemplateFileCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Both codes must be non-blank here, while the inner method checks only the file code and
		// dataState.
		if (StringUtils.isBlank(bTemplateFileCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStatebTemplateFileModelByCode(tenantCode, bTemplateFileCode, dataState, oldDataState, map);
	}

	@Override
	public void updatebTemplateFile(IfbTemplateFileDomain ifbTemplateFileDomain) throws ApiException {
		// Validation requires a tenant code even though the lookup below uses only tefiId.
		String errorMsg = this.checkbTemplateFile(ifbTemplateFileDomain);
		if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException(SYS_CODE + ".updatebTemplateFile.checkbTemplateFile", errorMsg);
		}
		// A null tefiId makes the lookup return null and so raises "数据为空", the same as a missing
		// row.
		IfbTemplateFile oldIfbTemplateFile = this.getbTemplateFileModelById(ifbTemplateFileDomain.getTefiId());
		if (null == oldIfbTemplateFile) {
			throw new ApiException(SYS_CODE + ".updatebTemplateFile.null", "数据为空");
		}
		// The domain is copied onto the loaded row rather than into a new model, so the stored
		// row's fields are the starting point of the update.
		IfbTemplateFile ifbTemplateFile = this.makebTemplateFile(ifbTemplateFileDomain, oldIfbTemplateFile);
		this.setbTemplateFileUpdataDefault(ifbTemplateFile);
		this.updatebTemplateFileModel(ifbTemplateFile);
	}

	@Override
	public IfbTemplateFile getbTemplateFile(Integer bTemplateFileId) {
		if (null == bTemplateFileId) {
			return null;
		}
		return this.getbTemplateFileModelById(bTemplateFileId);
	}

	@Override
	public void deletebTemplateFile(Integer bTemplateFileId) throws ApiException {
		if (null == bTemplateFileId) {
			return;
		}
		this.deletebTemplateFileModel(bTemplateFileId);
	}

	@Override
	public QueryResult<IfbTemplateFile> querybTemplateFilePage(Map<String, Object> map) {
		// List and count are separate mapper calls with the same map; the list can be null after a
		// query error while the count is still set, and only the record count is put on PageTools.
		List<IfbTemplateFile> list = this.querybTemplateFileModelPage(map);
		QueryResult<IfbTemplateFile> result = new QueryResult<IfbTemplateFile>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countbTemplateFile(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * Every method uses this field, so it must be set before any service call.
	 */
	public void setIfbTemplateFileMapper(IfbTemplateFileMapper ifbTemplateFileMapper) {
		this.ifbTemplateFileMapper = ifbTemplateFileMapper;
	}

	private IfbTemplateFileMapper ifbTemplateFileMapper;

	@Override
	public IfbTemplateFile getbTemplateFileByCode(String tenantCode, String bTemplateFileCode) throws ApiException {
		// Both tenant and file code must be non-blank, otherwise null is returned with no lookup.
		if (StringUtils.isBlank(bTemplateFileCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("tefiCode", bTemplateFileCode);
		return this.getbTemplateFileModelByCode(paramMap);
	}

	@Override
	public void deletebTemplateFileByCode(String tenantCode, String bTemplateFileCode) throws ApiException {
		// Blank codes return quietly; otherwise the delete must remove exactly one row or an
		// ApiException is raised.
		if (StringUtils.isBlank(bTemplateFileCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("tefiCode", bTemplateFileCode);
		this.delbTemplateFileModelByCode(paramMap);
	}
}
