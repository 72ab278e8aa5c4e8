/*
 * Data-access interface for ScShopdeau rows, with the same operation set as the shop mapper:
 * insert and batch insert, select or delete by key, get or delete by map, selective update, state
 * updates, and query with count.
 */
package com.talvibex.laser.service.shopdecorate.dao;

import com.talvibex.laser.service.shopdecorate.model.ScShopdeau;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 店铺申请（sc_shopdeau）：审核通过（状态2）时复制为店铺。
 */
public interface ScShopdeauMapper extends BaseSupportDao {

	public int insert(ScShopdeau record);

	public int insertBatch(List<ScShopdeau> list);

	/**
	 * Takes a boxed Integer key, so a caller can pass null.
	 */
	public ScShopdeau selectByPrimaryKey(Integer shopdeauId);

	public ScShopdeau getByCode(Map<String, Object> map);

	public int delByCode(Map<String, Object> map);

	public int deleteByPrimaryKey(Integer shopdeauId);

	public int updateByPrimaryKeySelective(ScShopdeau record);

	public int updateStateByPrimaryKey(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);

	public List<ScShopdeau> query(Map<String, Object> map);

	public int count(Map<String, Object> map);
}
