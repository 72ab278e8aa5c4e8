/*
 * Declares the operations on UmExtend records: map-driven count, lookup and listing, select and
 * delete by integer id, insert, and an update taking a whole record. It also has a second
 * single-record lookup.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmExtend;
import java.util.List;
import java.util.Map;

public interface UmExtendMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmExtend getByCode(Map<String, Object> map);

	/**
	 * Returns one UmExtend, as getByCode does, from its own map of criteria.
	 */
	UmExtend getByUserOrCertCode(Map<String, Object> map);

	int insert(UmExtend record);

	List<UmExtend> query(Map<String, Object> map);

	UmExtend selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UmExtend record);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
