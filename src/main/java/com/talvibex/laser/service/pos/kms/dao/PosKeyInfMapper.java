/*
 * Declares the same set of data operations for PosKeyInf rows, keyed by posKeyInfId, as the
 * institution key mapper does for its records.
 */
package com.talvibex.laser.service.pos.kms.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.kms.model.PosKeyInf;

import java.util.List;
import java.util.Map;

public interface PosKeyInfMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer posKeyInfId);

    int insert(PosKeyInf record);

    int insertSelective(PosKeyInf record);
    
    
	List<PosKeyInf> query(Map<String, Object> params);

	/**
	 * count accepts the same map type as query, so a caller can total the rows that a query filter
	 * selects.
	 */
	int count(Map<String, Object> params);

	int updateStateByPrimaryKey(Map<String, Object> params);	


    PosKeyInf selectByPrimaryKey(Integer posKeyInfId);

    int updateByPrimaryKeySelective(PosKeyInf record);


    int updateByPrimaryKey(PosKeyInf record);

    

}
