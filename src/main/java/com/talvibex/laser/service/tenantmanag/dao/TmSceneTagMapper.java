/*
 * MyBatis mapper for TmSceneTag rows. It offers only a batch insert, a query and a delete keyed by
 * scene code.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmSceneTag;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmSceneTag; its SQL is in mapper/tenantmanag/TmSceneTagMapper.xml.
 */
public interface TmSceneTagMapper extends BaseSupportDao {

	/**
	 * A lone String parameter binds to any placeholder name in the statement.
	 */
	int delBySenceCode(String sceneCode);

	int insertBatch(List<TmSceneTag> list);

	List<TmSceneTag> query(Map<String, Object> map);
}
