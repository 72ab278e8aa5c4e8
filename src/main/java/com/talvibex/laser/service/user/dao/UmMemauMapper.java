/*
 * Declares the operations on UmMemau records: the usual map-driven and id-based lookups, inserts,
 * updates and deletes. It also has two updates that take no arguments at all.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmMemau;
import java.util.List;
import java.util.Map;

public interface UmMemauMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmMemau getByCode(Map<String, Object> map);

	int insert(UmMemau record);

	int insertBatch(List<UmMemau> list);

	List<UmMemau> query(Map<String, Object> map);

	UmMemau selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(UmMemau record);

	/**
	 * Takes no arguments, so the caller cannot narrow which rows it changes; updateMemauEnable is
	 * the same.
	 */
	int updateMemauDiscontinue();

	int updateMemauEnable();

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
