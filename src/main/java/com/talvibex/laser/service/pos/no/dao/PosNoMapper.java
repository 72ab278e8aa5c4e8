/*
 * Declares the data operations PosNoServiceImpl calls on serial-number records: key-based insert,
 * select, update and delete, map-filtered query and count, a map-driven state update, and
 * updateNoLock and getNo, which address a sequence by type, table and column.
 */
package com.talvibex.laser.service.pos.no.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.no.model.PosNo;

import java.util.List;
import java.util.Map;

public interface PosNoMapper extends BaseSupportDao{

	int deleteByPrimaryKey(Integer noId);

	int insert(PosNo posNo);

	int insertSelective(PosNo posNo);

	List<PosNo> query(Map<String, Object> parammap);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	PosNo selectByPrimaryKey(Integer noId);
	

	int updateByPrimaryKeySelective(PosNo posNo);

	int updateByPrimaryKey(PosNo posNo);
	int updateNoLock( String type,String tableName,String columnName);
	PosNo getNo(String type,String tableName,String columnName);

}
