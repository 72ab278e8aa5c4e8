/*
 * Declares the operations on UmGroupList records: three map-driven deletes besides
 * deleteByPrimaryKey, plus map-driven count, lookup, listing and state updates. It also has single
 * and batch insert and an update from a whole record.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmGroupList;
import java.util.List;
import java.util.Map;

public interface UmGroupListMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Takes the same Map type as the other deletes, so the signature does not fix which keys it
	 * reads.
	 */
	int delByGroupCodeS(Map<String, Object> map);

	int delByInfoCodeAndGroupCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmGroupList getByCode(Map<String, Object> map);

	int insert(UmGroupList record);

	int insertBatch(List<UmGroupList> list);

	List<UmGroupList> query(Map<String, Object> map);

	UmGroupList selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(UmGroupList record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
