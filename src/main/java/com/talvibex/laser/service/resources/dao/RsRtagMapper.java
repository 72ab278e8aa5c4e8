/*
 * Declares the MyBatis statements for RsRtag rows; each call runs the XML statement whose id
 * matches the method name and reads any Map argument by key.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsRtag;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsRtagMapper.xml.
 */
public interface RsRtagMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsRtag getByCode(Map<String, Object> map);

	/**
	 * The int is the inserted-row count MyBatis reports.
	 */
	int insert(RsRtag record);

	int insertBatch(List<RsRtag> list);

	List<RsRtag> query(Map<String, Object> map);

	/**
	 * Null when no row has this id.
	 */
	RsRtag selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(RsRtag record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
