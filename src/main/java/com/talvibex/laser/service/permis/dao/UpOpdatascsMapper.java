/*
 * Declares MyBatis calls over UpOpdatascs records with the same eleven-method set, keyed by an
 * Integer opdatascsId.
 */
package com.talvibex.laser.service.permis.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.permis.model.UpOpdatascs;

import java.util.List;
import java.util.Map;

/**
 * 数据权限范围设置表访问（UpOpdatascs）：the statements the permis services call, SQL in mapper/permis/UpOpdatascsMapper.xml.
 */
public interface UpOpdatascsMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer opdatascsId);

	UpOpdatascs getByCode(Map<String, Object> map);

	int insert(UpOpdatascs record);

	int insertBatch(List<UpOpdatascs> records);

	/**
	 * Returns an empty list rather than null when no row matches, as MyBatis does for list
	 * selects.
	 */
	List<UpOpdatascs> query(Map<String, Object> map);

	/**
	 * Returns null when no row has the key.
	 */
	UpOpdatascs selectByPrimaryKey(Integer opdatascsId);

	int updateByPrimaryKey(UpOpdatascs record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
