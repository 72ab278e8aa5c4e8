/*
 * Serves member-group requests by passing each one to the CdpGroupMapper supplied through the
 * setter, adding only paging arithmetic, input checks and a default state along the way.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.CdpGroupMapper;
import com.talvibex.laser.service.cdp.domain.CdpGroupDomain;
import com.talvibex.laser.service.cdp.domain.CdpGroupMemberDomain;
import com.talvibex.laser.service.cdp.service.CdpGroupService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

/**
 * Member groups (zyCdp.group.*): no part holds the implementation; written over CdpGroupMapper.
 * saveGroup hands back the new group's id, which the follow-up saveMemberGroup takes.
 */
public class CdpGroupServiceImpl extends BaseServiceImpl implements CdpGroupService {

	private CdpGroupMapper cdpGroupMapper;

	public void setCdpGroupMapper(CdpGroupMapper cdpGroupMapper) {
		this.cdpGroupMapper = cdpGroupMapper;
	}

	@Override
	public SupQueryResult<CdpGroupDomain> queryGroupPage(Map<String, Object> param) {
		// Paging applies only when both page and rows are present. If either is missing, the map
		// reaches both mapper calls exactly as the caller built it.
		if (param.get("page") != null && param.get("rows") != null) {
			// rows is stored back as an Integer first because the next statement casts it with
			// (Integer). A String value such as "10" would fail that cast.
			param.put("rows", Integer.parseInt(param.get("rows").toString()));
			// page becomes a zero-based row offset written into the caller's map. Page 3 with rows
			// 10 gives (3 - 1) * 10 = 20, and page 1 gives 0.
			param.put("page", (Integer.parseInt(param.get("page").toString()) - 1) * (Integer) param.get("rows"));
		}
		SupQueryResult<CdpGroupDomain> result = new SupQueryResult<CdpGroupDomain>();
		result.setList(cdpGroupMapper.queryGroupPage(param));
		// The count reads the same map, so it sees the converted page and rows along with any
		// filter keys.
		result.setTotal(cdpGroupMapper.queryGroupCount(param));
		return result;
	}

	@Override
	public void updateGroupState(Integer groupId, Integer oldDataState, Integer newDataState) {
		cdpGroupMapper.updateGroupState(groupId, oldDataState, newDataState);
	}

	@Override
	public void deleteGroup(Integer groupId) {
		cdpGroupMapper.deleteGroup(groupId);
	}

	@Override
	public Integer saveGroup(CdpGroupDomain cdpGroupDomain) {
		if (cdpGroupDomain == null || cdpGroupDomain.getGroupName() == null || cdpGroupDomain.getGroupName().trim().isEmpty()) {
			throw new ApiException("groupName不能为空");
		}
		// A missing dataState is set to 0 on the caller's own object before the insert, so the
		// caller also sees that value afterwards.
		if (cdpGroupDomain.getDataState() == null) {
			cdpGroupDomain.setDataState(0);
		}
		cdpGroupMapper.saveGroup(cdpGroupDomain);
		// The id is read back from the same object after the insert, so the result is whatever
		// groupId the object holds once the mapper call returns.
		return cdpGroupDomain.getGroupId();
	}

	@Override
	public Integer saveMemberGroup(List<CdpGroupMemberDomain> cdpGroupMemberList) {
		// A null or empty list is rejected here, so the mapper is never called with an empty
		// batch.
		if (cdpGroupMemberList == null || cdpGroupMemberList.isEmpty()) {
			throw new ApiException("cdpGroupMemberList不能为空");
		}
		return cdpGroupMapper.saveMemberGroup(cdpGroupMemberList);
	}
}
