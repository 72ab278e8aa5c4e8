/*
 * Declares the operations on UmUserinfoapply records: map-driven counts, lookup, listings and
 * updates, and select and delete by integer id. It also has single and batch insert, an update
 * from a whole record, and a lookup by one String code.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUserinfoapply;
import java.util.List;
import java.util.Map;

public interface UmUserinfoapplyMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	/**
	 * Takes the same Map type as queryUserinfoapplyModelPageNew, so one map can serve both the
	 * count and the list.
	 */
	int countUserinfoapplyPageNew(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmUserinfoapply getByCode(Map<String, Object> map);

	int insert(UmUserinfoapply record);

	int insertBatch(List<UmUserinfoapply> list);

	List<UmUserinfoapply> query(Map<String, Object> map);

	List<UmUserinfoapply> queryUserinfoapplyModelPageNew(Map<String, Object> map);

	UmUserinfoapply selectByPrimaryKey(Integer id);

	/**
	 * Takes a single String code rather than a map, and returns one record.
	 */
	UmUserinfoapply selectByUserInfoCode(String code);

	int updateByPrimaryKey(UmUserinfoapply record);

	int updateParentByCode(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
