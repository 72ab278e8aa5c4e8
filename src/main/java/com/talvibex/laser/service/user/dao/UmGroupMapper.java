/*
 * Declares the operations on UmGroup records: map-driven count, lookup, listing, delete and state
 * updates, select and delete by integer id, single and batch insert, and an update from a whole
 * record.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmGroup;
import java.util.List;
import java.util.Map;

public interface UmGroupMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmGroup getByCode(Map<String, Object> map);

	int insert(UmGroup record);

	int insertBatch(List<UmGroup> list);

	List<UmGroup> query(Map<String, Object> map);

	UmGroup selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(UmGroup record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
