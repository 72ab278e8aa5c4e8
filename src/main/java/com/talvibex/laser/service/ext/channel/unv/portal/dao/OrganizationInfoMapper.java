/*
 * Data access interface returning the full list of organization records for app callers.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.dao;

import com.talvibex.laser.service.ext.channel.unv.portal.model.OrganizationInfo;

import java.util.List;

public interface OrganizationInfoMapper {

	/**
	 * 查询人力组织
	 */
	List<OrganizationInfo> getAllOrganizationInfoToApp();
}
