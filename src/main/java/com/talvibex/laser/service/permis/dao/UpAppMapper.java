/*
 * Declares reads and writes on application records, addressed by appId, by a whole UpApp or by a
 * condition map.
 */
package com.talvibex.laser.service.permis.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.permis.model.UpApp;

import java.util.List;
import java.util.Map;

/**
 * 应用表访问（UpApp）：the statements the permis services call, SQL in mapper/permis/UpAppMapper.xml.
 */
public interface UpAppMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer appId);

	/**
	 * A single-result select by map: with MyBatis it gives null for no match and fails if more
	 * than one row matches.
	 */
	UpApp getByCode(Map<String, Object> map);

	int insert(UpApp record);

	List<UpApp> query(Map<String, Object> map);

	UpApp selectByPrimaryKey(Integer appId);

	int updateByPrimaryKeySelective(UpApp record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
