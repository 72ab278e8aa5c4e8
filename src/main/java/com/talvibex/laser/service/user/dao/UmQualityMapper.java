/*
 * Declares the operations on UmQuality records: map-driven count, lookup and listing, select and
 * delete by integer id, inserts, an update from a whole record, state changes, and a second list
 * query.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmQuality;
import java.util.List;
import java.util.Map;

public interface UmQualityMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmQuality getByCode(Map<String, Object> map);

	int insert(UmQuality record);

	int insertBatch(List<UmQuality> list);

	List<UmQuality> query(Map<String, Object> map);

	/**
	 * Returns a list, where getByCode returns only one record for its map.
	 */
	List<UmQuality> queryQualiyByCode(Map<String, Object> map);

	UmQuality selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UmQuality record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
