/*
 * Declares the operations on UmUconfig records: map-driven count, lookup, listing, delete and
 * state updates, select and delete by integer id, single and batch insert, and an update from a
 * whole record.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUconfig;
import java.util.List;
import java.util.Map;

public interface UmUconfigMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmUconfig getByCode(Map<String, Object> map);

	int insert(UmUconfig record);

	int insertBatch(List<UmUconfig> list);

	List<UmUconfig> query(Map<String, Object> map);

	UmUconfig selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UmUconfig record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
