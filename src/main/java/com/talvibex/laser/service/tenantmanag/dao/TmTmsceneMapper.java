/*
 * MyBatis mapper for TmTmscene rows. Alongside a plain record update and a WithBLOBs one, it has
 * the map-driven updates updateDisableStateByPrimaryKey, updateHwActiveCodeAndEndTime,
 * updateStateByCode, updateStateByPrimaryKey and updateTmsceneTtdepositByPrimaryKey.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmTmscene;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmTmscene; its SQL is in mapper/tenantmanag/TmTmsceneMapper.xml.
 */
public interface TmTmsceneMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	TmTmscene getByCode(Map<String, Object> map);

	int insert(TmTmscene record);

	int insertBatch(List<TmTmscene> list);

	List<TmTmscene> query(Map<String, Object> map);

	TmTmscene selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(TmTmscene record);

	/**
	 * Bound by name to its own statement, separate from updateByPrimaryKey, so editing one
	 * statement leaves the other as it is.
	 */
	int updateByPrimaryKeyWithBLOBs(TmTmscene record);

	int updateDisableStateByPrimaryKey(Map<String, Object> map);

	int updateHwActiveCodeAndEndTime(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateTmsceneTtdepositByPrimaryKey(Map<String, Object> map);
}
