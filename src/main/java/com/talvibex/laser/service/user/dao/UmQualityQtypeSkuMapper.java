/*
 * Declares the operations on UmQualityQtypeSku records: map-driven count, lookup, listing, delete
 * and state updates, select and delete by integer id, single and batch insert, and an update from
 * a whole record.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmQualityQtypeSku;
import java.util.List;
import java.util.Map;

public interface UmQualityQtypeSkuMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmQualityQtypeSku getByCode(Map<String, Object> map);

	int insert(UmQualityQtypeSku record);

	int insertBatch(List<UmQualityQtypeSku> list);

	List<UmQualityQtypeSku> query(Map<String, Object> map);

	UmQualityQtypeSku selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(UmQualityQtypeSku record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
