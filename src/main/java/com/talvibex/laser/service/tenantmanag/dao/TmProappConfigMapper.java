/*
 * Maps TmProappConfig rows through MyBatis. Each Map argument supplies named values that the
 * statement reads as placeholders by key, so the keys a caller puts in must match the names the
 * SQL expects.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmProappConfig;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmProappConfig; its SQL is in mapper/tenantmanag/TmProappConfigMapper.xml.
 */
public interface TmProappConfigMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	TmProappConfig getByCode(Map<String, Object> map);

	int insert(TmProappConfig record);

	/**
	 * Returns an empty list, not null, when no rows match.
	 */
	List<TmProappConfig> query(Map<String, Object> map);

	TmProappConfig selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(TmProappConfig record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
