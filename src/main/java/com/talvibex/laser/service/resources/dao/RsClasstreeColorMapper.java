/*
 * Data-access interface for RsClasstreeColor rows that extends BaseSupportDao and declares only
 * method signatures. Rows are addressed either by the Integer classtreeId or by a code passed
 * inside a parameter map.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsClasstreeColor;

import java.util.List;
import java.util.Map;

public interface RsClasstreeColorMapper  extends BaseSupportDao{
    int deleteByPrimaryKey(Integer classtreeId);

    int insert(RsClasstreeColor record);

    int insertSelective(RsClasstreeColor record);
    
    /**
     * query and count both take a String-keyed map, so the same filter map can fetch matching rows
     * and their total.
     */
    List<RsClasstreeColor> query(Map<String, Object> paramMap);
	
	int count(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	RsClasstreeColor getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);
	

    RsClasstreeColor selectByPrimaryKey(Integer classtreeId);

    int updateByPrimaryKeySelective(RsClasstreeColor record);

    int updateByPrimaryKey(RsClasstreeColor record);
    
	/**
	 * Unlike insert, the batch insert returns no affected-row count.
	 */
	void insertBatch(List<RsClasstreeColor> rsClasstreeColorList);
}
