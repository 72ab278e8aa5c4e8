/*
 * Declares the operations on UmUcase records: map-driven count, lookup, listing, delete and state
 * updates, select and delete by integer id, single and batch insert, and an update from a whole
 * record.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUcase;
import java.util.List;
import java.util.Map;

public interface UmUcaseMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmUcase getByCode(Map<String, Object> map);

	int insert(UmUcase record);

	int insertBatch(List<UmUcase> list);

	List<UmUcase> query(Map<String, Object> map);

	UmUcase selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(UmUcase record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
