/*
 * Declares MyBatis calls over UpOpdatasc records, mirroring the eleven methods of UpOpdataMapper,
 * with an Integer opdatascId as the key.
 */
package com.talvibex.laser.service.permis.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.permis.model.UpOpdatasc;

import java.util.List;
import java.util.Map;

/**
 * 数据权限范围表访问（UpOpdatasc）：the statements the permis services call, SQL in mapper/permis/UpOpdatascMapper.xml.
 */
public interface UpOpdatascMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	/**
	 * Like every int-returning write here, it returns the affected-row count MyBatis reports, so 0
	 * means no row matched the map's values.
	 */
	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer opdatascId);

	UpOpdatasc getByCode(Map<String, Object> map);

	int insert(UpOpdatasc record);

	int insertBatch(List<UpOpdatasc> records);

	List<UpOpdatasc> query(Map<String, Object> map);

	UpOpdatasc selectByPrimaryKey(Integer opdatascId);

	int updateByPrimaryKey(UpOpdatasc record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
