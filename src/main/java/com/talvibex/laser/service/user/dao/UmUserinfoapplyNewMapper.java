/*
 * Declares the operations on UmUserinfoapplyNew records: map-driven count, lookup, listing, delete
 * and state updates, select and delete by integer id, single and batch insert, and an update from
 * a whole record.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUserinfoapplyNew;
import java.util.List;
import java.util.Map;

public interface UmUserinfoapplyNewMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmUserinfoapplyNew getByCode(Map<String, Object> map);

	int insert(UmUserinfoapplyNew record);

	int insertBatch(List<UmUserinfoapplyNew> list);

	List<UmUserinfoapplyNew> query(Map<String, Object> map);

	UmUserinfoapplyNew selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UmUserinfoapplyNew record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
