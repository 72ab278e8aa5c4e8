/*
 * Declares the operations on UmFootprint records: map-driven count, lookup, listing, deletes and
 * updates, select and delete by integer id, single and batch insert, and an update taking a whole
 * record.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmFootprint;
import java.util.List;
import java.util.Map;

public interface UmFootprintMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * A second map-driven delete beside delByCode; both take the same Map type and return an int.
	 */
	int delByUserinfoCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmFootprint getByCode(Map<String, Object> map);

	int insert(UmFootprint record);

	int insertBatch(List<UmFootprint> list);

	List<UmFootprint> query(Map<String, Object> map);

	UmFootprint selectByPrimaryKey(Integer id);

	int updateByOpCode(Map<String, Object> map);

	int updateByPrimaryKeySelective(UmFootprint record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
