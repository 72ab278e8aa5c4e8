/*
 * Four raw-map calls through which CompanyServiceImpl adds or updates channel companies and their
 * contacts.
 */
package com.talvibex.laser.service.ext.channel.unv.pms.dao;

import java.util.Map;

public interface CompanyMapper {
	
	Map callAddCompanyProcess(Map map);

	Map callUpdateCompanyProcess(Map map);

	Map callAddContactsProcess(Map map);

	Map callUpdateContactsProcess(Map map);
	
}
