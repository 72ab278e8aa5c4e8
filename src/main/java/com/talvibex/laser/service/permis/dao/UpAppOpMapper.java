/*
 * Declares reads and writes on application operation records, addressed by appOpId, by a whole
 * UpAppOp or by a condition map.
 */
package com.talvibex.laser.service.permis.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.permis.model.UpAppOp;

import java.util.List;
import java.util.Map;

/**
 * 应用操作表访问（UpAppOp）：the statements the permis services call, SQL in mapper/permis/UpAppOpMapper.xml.
 */
public interface UpAppOpMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer appOpId);

	/**
	 * Returns one UpAppOp, so the map must single out one row; with MyBatis a multi-row match
	 * fails.
	 */
	UpAppOp getByCode(Map<String, Object> map);

	int insert(UpAppOp record);

	List<UpAppOp> query(Map<String, Object> map);

	UpAppOp selectByPrimaryKey(Integer appOpId);

	int updateByPrimaryKeySelective(UpAppOp record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
