/*
 * Declares MyBatis calls over setting rows: single and batch inserts, key-based fetch, update and
 * delete, listing and counting by a criteria map, and fetch, state change or deletion by a code
 * carried in a map.
 */
package com.talvibex.laser.service.pg.dao;

import java.util.List;
import java.util.Map;

import com.talvibex.laser.service.pg.model.PgSetting;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * Mapper of pg_setting (SQL in mapper/pg/PgSettingMapper.xml).
 */
public interface PgSettingMapper extends BaseSupportDao {

	int insert(PgSetting record);

	int insertSelective(PgSetting record);

	int insertBatch(List<PgSetting> list);

	PgSetting selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(PgSetting record);

	int updateByPrimaryKeySelective(PgSetting record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	List<PgSetting> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * MyBatis returns null when the code matches no row, and throws if it matches more than one.
	 */
	PgSetting getByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);
}
