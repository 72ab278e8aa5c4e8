/*
 * Declares the operations on UmUQuality records: map-driven count, lookup, listing, delete and
 * state updates, select and delete by integer id, single and batch insert, and an update from a
 * whole record.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUQuality;
import java.util.List;
import java.util.Map;

public interface UmUQualityMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmUQuality getByCode(Map<String, Object> map);

	int insert(UmUQuality record);

	int insertBatch(List<UmUQuality> list);

	List<UmUQuality> query(Map<String, Object> map);

	UmUQuality selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UmUQuality record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
