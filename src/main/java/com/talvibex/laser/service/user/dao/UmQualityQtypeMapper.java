/*
 * Declares the operations on UmQualityQtype records: map-driven count, lookup, listing and state
 * updates, select and delete by integer id, single and batch insert, and two updates that take a
 * whole record.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmQualityQtype;
import java.util.List;
import java.util.Map;

public interface UmQualityQtypeMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmQualityQtype getByCode(Map<String, Object> map);

	int insert(UmQualityQtype record);

	int insertBatch(List<UmQualityQtype> list);

	List<UmQualityQtype> query(Map<String, Object> map);

	UmQualityQtype selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(UmQualityQtype record);

	/**
	 * Takes a whole UmQualityQtype as its input, while updateStateByCode takes a map of criteria.
	 */
	int updateQualityQtypeStateByCode(UmQualityQtype record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
