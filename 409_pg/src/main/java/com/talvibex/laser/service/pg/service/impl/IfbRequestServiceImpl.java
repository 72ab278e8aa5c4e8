/*
 * Manages request records through IfbRequestMapper: public methods validate input, copy properties
 * between domain objects and the IfbRequest model with BeanUtils, fill defaults such as state,
 * timestamps and a generated request code, then call the mapper. Write failures are wrapped in
 * ApiException, while read failures are logged and turned into null or zero. Saving one request
 * also saves an optional attached file record and then an approval record, both tied to the new
 * request's code. The mapper and both collaborating services arrive through setters and must be
 * set before any call. Updates and deletes require exactly one affected row, while state changes
 * accept any positive count.
 */
package com.talvibex.laser.service.pg.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.dao.IfbRequestMapper;
import com.talvibex.laser.service.pg.domain.IfbApprovalDomain;
import com.talvibex.laser.service.pg.domain.IfbRequestDomain;
import com.talvibex.laser.service.pg.domain.IfbRequestFileDomain;
import com.talvibex.laser.service.pg.domain.IfbRequestReDomain;
import com.talvibex.laser.service.pg.model.IfbRequest;
import com.talvibex.laser.service.pg.service.IfbApprovalService;
import com.talvibex.laser.service.pg.service.IfbRequestFileService;
import com.talvibex.laser.service.pg.service.IfbRequestService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IfbRequestServiceImpl extends BaseServiceImpl implements IfbRequestService {
	/**
	 * Prefix for every log entry and ApiException code raised here; the method name and a suffix
	 * such as .ex, .num or .null are appended to it.
	 */
	private static final String SYS_CODE = "pg.PICK.IfbRequestServiceImpl";
	private IfbRequestMapper ifbRequestMapper;
	private IfbApprovalService ifbApprovalService;
	private IfbRequestFileService ifbRequestFileService;
	
	public void setIfbRequestMapper(IfbRequestMapper ifbRequestMapper) {
		this.ifbRequestMapper = ifbRequestMapper;
	}
	
	public void setIfbRequestFileService(IfbRequestFileService ifbRequestFileService) {
		this.ifbRequestFileService = ifbRequestFileService;
	}
	public void setIfbApprovalService(IfbApprovalService ifbApprovalService) {
		this.ifbApprovalService = ifbApprovalService;
	}

	/**
	 * Returns null when the mapper call throws, so callers then store null timestamps instead of
	 * failing.
	 */
	private Date getSysDate() {
		try {
			return ifbRequestMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when every check passes; otherwise it joins one semicolon-terminated
	 * message per failed check, e.g. a blank tenant code yields "TenantCode为空;". Callers treat any
	 * non-blank result as a validation error.
	 */
	private String checkbRequest(IfbRequestDomain ifbRequestDomain) {
		if (null == ifbRequestDomain) {
			return "参数为空";
		}

		String str = "";
		if (StringUtils.isBlank(ifbRequestDomain.getTenantCode())) {
			str += "TenantCode为空;";
		}

		return str;
	}

	private void setbRequestDefault(IfbRequest ifbRequest) {
		if (null == ifbRequest) {
			return;
		}

		// A state that is already set is kept; only a missing one becomes 0.
		if (null == ifbRequest.getDataState()) {
			ifbRequest.setDataState(0);
		}

		// One date is read and used for both timestamps, so a new record's create and modify times
		// are equal unless a create time was supplied.
		Date sysDate = getSysDate();
		if (null == ifbRequest.getGmtCreate()) {
			ifbRequest.setGmtCreate(sysDate);
		}

		ifbRequest.setGmtModified(sysDate);

        // A code is generated through the inherited getNo, scoped by tenant, only when none was
        // supplied; supplied codes are kept as they are.
        if (StringUtils.isBlank(ifbRequest.getRequestCode())) {
            ifbRequest.setRequestCode(this.getNo(null, "IfbRequest", "ifbRequest", ifbRequest.getTenantCode()));
        }
	}

	/**
	 * Falls back to 0 when the mapper call throws.
	 */
	private int getbRequestMaxCode() {
		int maxCode = 0;
		try {
			return ifbRequestMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getbRequestMaxCode", e);
			return maxCode;
		}
	}

	/**
	 * On update only the modification time is refreshed; the creation time and state come from the
	 * copied data.
	 */
	private void setbRequestUpdataDefault(IfbRequest ifbRequest) {
		if (null == ifbRequest) {
			return;
		}
		ifbRequest.setGmtModified(getSysDate());
	}

	private void savebRequestModel(IfbRequest ifbRequest)
			throws ApiException {
		if (null == ifbRequest) {
			return;
		}
		try {
			ifbRequestMapper.insertSelective(ifbRequest);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savebRequestModel.ex", e);
		}
		return;
	}

	/**
	 * The whole list goes to the mapper in a single insertBatch call; a null or empty list does
	 * nothing.
	 */
	private void savebRequestBatchModel(List<IfbRequest> ifbRequestList)
			throws ApiException {
		if (null == ifbRequestList || ifbRequestList.isEmpty()) {
			return;
		}
		try {
			ifbRequestMapper.insertBatch(ifbRequestList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".savebRequestBatchModel.ex", e);
		}
		return;
	}

	private IfbRequest getbRequestModelById(Integer bRequestId) {
		if (null == bRequestId) {
			return null;
		}
		try {
			return ifbRequestMapper.selectByPrimaryKey(bRequestId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getbRequestModelById", e);
			return null;
		}
	}

	/**
	 * Returns null both when no row matches and when the lookup throws, so callers cannot tell the
	 * two apart.
	 */
	private IfbRequest getbRequestModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return ifbRequestMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getbRequestModelByCode", e);
			return null;
		}
	}

	private void delbRequestModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}

		int num = 0;
		try {
			num = ifbRequestMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delbRequestModelByCode.ex", e);
		}

		// Zero rows (no match for tenant and code) or more than one row both raise the .num error.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".delbRequestModelByCode.num");
		}
		return;
	}

	private void deletebRequestModel(Integer bRequestId) throws ApiException {
		if (null == bRequestId) {
			return;
		}

		int num = 0;
		try {
			num = ifbRequestMapper.deleteByPrimaryKey(bRequestId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deletebRequestModel.ex", e);
		}

		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deletebRequestModel.num");
		}
		return;
	}

	private void updatebRequestModel(IfbRequest ifbRequest)
			throws ApiException {
		if (null == ifbRequest) {
			return;
		}

		int num = 0;
		try {
			num = ifbRequestMapper.updateByPrimaryKey(ifbRequest);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updatebRequestModel.ex", e);
		}

		// The full model is written by primary key, and exactly one row must change.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updatebRequestModel.num");
		}
		return;
	}

	/**
	 * Builds the mapper parameters from the id and the new and old states. expmap entries are
	 * added afterwards, so an expmap key such as "dataState" overrides the value set here. A null
	 * oldDataState is still passed on.
	 */
	private void updateStatebRequestModel(Integer bRequestId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		if (null == bRequestId) {
			return;
		}
		if (null == dataState) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("bRequestId", bRequestId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}

		int num = 0;
		try {
			num = ifbRequestMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatebRequestModel.ex", e);
		}

		// Any positive count is accepted, unlike the exactly-one checks on update and delete; zero
		// rows raises the .null error.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatebRequestModel.null");
		}
		return;
	}

	/**
	 * The tenant code is not checked here; the public caller rejects a blank one before reaching
	 * this method.
	 */
	private void updateStatebRequestModelByCode(String tenantCode, String bRequestCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		if (StringUtils.isBlank(bRequestCode)) {
			return;
		}
		if (null == dataState) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("bRequestCode", bRequestCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}

		int num = 0;
		try {
			num = ifbRequestMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatebRequestModelByCode.ex", e);
		}

		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatebRequestModelByCode.null");
		}
		return;
	}

	/**
	 * Copies the domain's properties into the given model, which is the stored row on update or a
	 * fresh object on create. A copy failure is logged and yields null.
	 */
	private IfbRequest makebRequest(IfbRequestDomain ifbRequestDomain,
			IfbRequest ifbRequest) {
		if (null == ifbRequestDomain) {
			return null;
		}
		if (null == ifbRequest) {
			ifbRequest = new IfbRequest();
		}

		try {
			BeanUtils.copyAllPropertys(ifbRequest, ifbRequestDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makebRequest", e);
			return null;
		}
		return ifbRequest;
	}

	private IfbRequestReDomain makeIfbRequestReDomain(IfbRequest ifbRequest) {
		if (null == ifbRequest) {
			return null;
		}
		IfbRequestReDomain ifbRequestReDomain = new IfbRequestReDomain();
		try {
			BeanUtils.copyAllPropertys(ifbRequestReDomain, ifbRequest);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeIfbRequestReDomain", e);
			return null;
		}
		return ifbRequestReDomain;
	}

	/**
	 * Returns null when the query throws, and querybRequestPage then places that null into its
	 * result list.
	 */
	private List<IfbRequest> querybRequestModelPage(Map<String, Object> parammap) {
		try {
			return ifbRequestMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".querybRequestModel", e);
			return null;
		}
	}

	/**
	 * Falls back to a count of 0 when the mapper call throws.
	 */
	private int countbRequest(Map<String, Object> map) {
		int count = 0;
		try {
			count = ifbRequestMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countbRequest", e);
		}
		return count;
	}

	/**
	 * Validates first, so an invalid domain raises ApiException carrying the joined check messages
	 * before any copying or code generation happens.
	 */
	private IfbRequest createIfbRequest(
			IfbRequestDomain ifbRequestDomain) {
		String checkStr = this.checkbRequest(ifbRequestDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".savebRequest.checkbRequest",checkStr);
		}

		IfbRequest ifbRequest = makebRequest(ifbRequestDomain, null);
		this.setbRequestDefault(ifbRequest);
		return ifbRequest;
	}

	@Override
	public String savebRequest(IfbRequestDomain ifbRequestDomain) throws ApiException {
		// The request is built and inserted first, so that its request code, possibly just
		// generated, exists before the file and approval records reference it.
		IfbRequest ifbRequest = this.createIfbRequest(ifbRequestDomain);			
		this.savebRequestModel(ifbRequest);
		// A file record is saved only when the domain carries one; it takes its request code and
		// tenant from the request.
		if (!EmptyUtil.isEmpty(ifbRequestDomain.getIfbRequestFileDomain())) {
			IfbRequestFileDomain ifbRequestFileDomain = ifbRequestDomain.getIfbRequestFileDomain();
			ifbRequestFileDomain.setRequestCode(ifbRequest.getRequestCode());
			ifbRequestFileDomain.setTenantCode(ifbRequestDomain.getTenantCode());
			ifbRequestFileService.savebRequestFile(ifbRequestFileDomain);
		}
		
		// The approval is built from the saved model's properties, not from the incoming domain.
		ifbApprovalService.savebApproval(this.makeApproval(ifbRequest));
		return ifbRequest.getRequestCode();
	}
	/**
	 * Copies the model's properties into a new approval domain; a copy failure is logged and
	 * yields null.
	 */
	private IfbApprovalDomain makeApproval(IfbRequest ifbRequest) {
		if (null == ifbRequest) {
			return null;
		}
		IfbApprovalDomain ifbApprovalDomain = new IfbApprovalDomain();
		try {
			BeanUtils.copyAllPropertys(ifbApprovalDomain, ifbRequest);

		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeApproval", e);
			return null;
		}
		return ifbApprovalDomain;
	}
	/**
	 * Every item is validated and built before the single batch insert, so one invalid item throws
	 * before anything is inserted. The method returns the last item's request code: for items
	 * coded A, B and C it returns C. Empty or null input returns null.
	 */
	@Override
	public String savebRequestBatch(
			List<IfbRequestDomain> ifbRequestDomainList) throws ApiException {
		if (null == ifbRequestDomainList || ifbRequestDomainList.isEmpty()) {
			return null;
		}
		
		List<IfbRequest> ifbRequestList = new ArrayList<IfbRequest>();
		String code = "";
		for (IfbRequestDomain ifbRequestDomain : ifbRequestDomainList) {
			IfbRequest ifbRequest = this.createIfbRequest(ifbRequestDomain);
			code = ifbRequest.getRequestCode();
			ifbRequestList.add(ifbRequest);	
			
		}
		
		this.savebRequestBatchModel(ifbRequestList);
		
		return code;
	}

	/**
	 * A null id does nothing here; a null dataState does nothing in the model method.
	 */
	@Override
	public void updatebRequestState(Integer bRequestId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		if (null == bRequestId) {
			return;
		}

		this.updateStatebRequestModel(bRequestId, dataState, oldDataState, map);
		return;
	}

	/**
	 * A blank code or a blank tenant makes this a no-op rather than an error.
	 */
	@Override
	public void updatebRequestStateByCode(String tenantCode, String bRequestCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		if (StringUtils.isBlank(bRequestCode)) {
			return;
		}
		if (StringUtils.isBlank(tenantCode)) {
			return;
		}

		this.updateStatebRequestModelByCode(tenantCode, bRequestCode, dataState, oldDataState, map);
		return;
	}

	/**
	 * Loads the stored row by id, overlays the domain's properties onto it, refreshes the
	 * modification time and writes the whole row back. A null or unknown id makes the lookup
	 * return null, which raises the .null error.
	 */
	@Override
	public void updatebRequest(IfbRequestDomain ifbRequestDomain)
			throws ApiException {
		String checkStr = this.checkbRequest(ifbRequestDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updatebRequest.checkbRequest",checkStr);
		}

		IfbRequest oldIfbRequest = this.getbRequestModelById(ifbRequestDomain
				.getRequestId());
		if (null == oldIfbRequest) {
			throw new ApiException(SYS_CODE + ".updatebRequest.null", "数据为空");
		}

		IfbRequest ifbRequest = this.makebRequest(ifbRequestDomain,oldIfbRequest);
		this.setbRequestUpdataDefault(ifbRequest);
		this.updatebRequestModel(ifbRequest);
	}

	/**
	 * A null id returns null without a mapper call.
	 */
	@Override
	public IfbRequest getbRequest(Integer bRequestId) {
		if (null == bRequestId) {
			return null;
		}
		return getbRequestModelById(bRequestId);
	}

	/**
	 * Raises ApiException unless exactly one row is deleted.
	 */
	@Override
	public void deletebRequest(Integer bRequestId) throws ApiException {
		if (null == bRequestId) {
			return;
		}

		this.deletebRequestModel(bRequestId);
		return;
	}

	/**
	 * The list and the count are two separate mapper calls made with the same map; only the record
	 * count is set on PageTools, and any paging keys come from the caller's map.
	 */
	@Override
	public QueryResult<IfbRequest> querybRequestPage(Map<String, Object> map) {
		List<IfbRequest> ifbRequestList = querybRequestModelPage(map);
		QueryResult<IfbRequest> result = new QueryResult<IfbRequest>();
		PageTools pt = new PageTools();
		pt.setRecordCount(countbRequest(map));
		result.setPageTools(pt);
		result.setList(ifbRequestList);

		return result;
	}

	/**
	 * A blank tenant or code returns null; the lookup key for the code is "requestCode".
	 */
	@Override
	public IfbRequest getbRequestByCode(String tenantCode, String bRequestCode)
			throws ApiException {
		if (StringUtils.isBlank(bRequestCode)) {
			return null;
		}
		if (StringUtils.isBlank(tenantCode)) {
			return null;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("requestCode", bRequestCode);
		return getbRequestModelByCode(map);
	}

	/**
	 * A blank tenant or code does nothing; the code goes into the map under "bRequestCode", and
	 * exactly one row must be deleted.
	 */
	@Override
	public void deletebRequestByCode(String tenantCode, String bRequestCode)
			throws ApiException {
		if (StringUtils.isBlank(bRequestCode)) {
			return;
		}
		if (StringUtils.isBlank(tenantCode)) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("bRequestCode", bRequestCode);
		delbRequestModelByCode(map);

		return;
	}

}
