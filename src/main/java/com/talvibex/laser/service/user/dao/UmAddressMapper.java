/*
 * Declares the operations on UmAddress records: select and delete by integer id, and count,
 * lookup, listing, deletes and state updates driven by a map of criteria. It also covers insert
 * and an update that takes a whole record.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmAddress;
import java.util.List;
import java.util.Map;

public interface UmAddressMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmAddress getByCode(Map<String, Object> map);

	int insert(UmAddress record);

	List<UmAddress> query(Map<String, Object> map);

	UmAddress selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UmAddress record);

	/**
	 * Criteria come as a map of named values rather than typed arguments, so the compiler checks
	 * no key names.
	 */
	int updateDetailByUserCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
