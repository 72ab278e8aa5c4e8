/*
 * Declares data operations on PosInstKeyInf rows: insert, read, update and delete by Integer key,
 * plus map-filtered query and count.
 */
package com.talvibex.laser.service.pos.kms.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.kms.model.PosInstKeyInf;

import java.util.List;
import java.util.Map;

public interface PosInstKeyInfMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer instKeyInfId);

    int insert(PosInstKeyInf record);

    int insertSelective(PosInstKeyInf record);
    
    
	/**
	 * query and count both take a parameter map, so one filter map can give a page of rows and its
	 * total.
	 */
	List<PosInstKeyInf> query(Map<String, Object> params);

	int count(Map<String, Object> params);

	int updateStateByPrimaryKey(Map<String, Object> params);
	
    PosInstKeyInf selectByPrimaryKey(Integer instKeyInfId);

    int updateByPrimaryKeySelective(PosInstKeyInf record);


    int updateByPrimaryKey(PosInstKeyInf record);
    

}
