/*
 * Declares the operations on UmSign records: map-driven count, lookup and listing, select and
 * delete by integer id, insert, and an update from a whole record.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmSign;
import java.util.List;
import java.util.Map;

public interface UmSignMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmSign getByCode(Map<String, Object> map);

	int insert(UmSign record);

	List<UmSign> query(Map<String, Object> map);

	/**
	 * Returns rows as untyped maps, so callers read columns by key rather than through UmSign
	 * getters.
	 */
	List<Map<String, Object>> querySignTrajectory(Map<String, Object> map);

	UmSign selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UmSign record);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
