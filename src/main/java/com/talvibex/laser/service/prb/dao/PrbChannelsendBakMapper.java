/*
 * Declares the database calls for PrbChannelsendBak rows, which MyBatis binds by method name to
 * statements with the same id.
 */
package com.talvibex.laser.service.prb.dao;

import com.talvibex.laser.service.prb.model.PrbChannelsendBak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PrbChannelsendBak rows; statements in mapper/prb/PrbChannelsendBakMapper.xml.
 */
public interface PrbChannelsendBakMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	PrbChannelsendBak getByCode(Map<String, Object> map);
	int insert(PrbChannelsendBak record);
	void insertBatch(List<PrbChannelsendBak> list);
	List<PrbChannelsendBak> query(Map<String, Object> map);
	PrbChannelsendBak selectByPrimaryKey(Integer id);
	/**
	 * The returned int is the number of rows the statement changed, so 0 means no row was updated.
	 */
	int updateByPrimaryKey(PrbChannelsendBak record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
