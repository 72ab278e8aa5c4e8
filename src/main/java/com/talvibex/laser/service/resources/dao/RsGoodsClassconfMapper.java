/*
 * Goods class configuration rows through MyBatis. They can be deleted by id, code or goods class
 * code, and read singly, through filtered queries or per class, with batch inserts, full-record
 * updates and state changes.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsGoodsClassconf;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsGoodsClassconfMapper.xml.
 */
public interface RsGoodsClassconfMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByGoodsClassCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsGoodsClassconf getByCode(Map<String, Object> map);

	int insert(RsGoodsClassconf record);

	int insertBatch(List<RsGoodsClassconf> list);

	List<RsGoodsClassconf> query(Map<String, Object> map);

	/**
	 * Returns an empty list, never null, when no configuration row matches.
	 */
	List<RsGoodsClassconf> queryByClassCode(Map<String, Object> map);

	RsGoodsClassconf selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(RsGoodsClassconf record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
