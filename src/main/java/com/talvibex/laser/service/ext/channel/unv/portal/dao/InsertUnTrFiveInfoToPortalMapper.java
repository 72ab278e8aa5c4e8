package com.talvibex.laser.service.ext.channel.unv.portal.dao;

import java.util.Map;

/**插入合同信息 **/
public interface InsertUnTrFiveInfoToPortalMapper {

	/** 插入合同信息到门户 */
	String insertUnTrFiveInfoToPortalInfo(Map untrFiveMap);

}
