/*
 * Declares data operations on PosKmsLog rows keyed by kmsLogId, with a WithBLOBs update offered
 * beside the plain update.
 */
package com.talvibex.laser.service.pos.kms.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.kms.model.PosKmsLog;

import java.util.List;
import java.util.Map;

public interface PosKmsLogMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer kmsLogId);

    int insert(PosKmsLog record);

    int insertSelective(PosKmsLog record);
    
    
	List<PosKmsLog> query(Map<String, Object> params);

	int count(Map<String, Object> params);

	int updateStateByPrimaryKey(Map<String, Object> params);
	
    PosKmsLog selectByPrimaryKey(Integer kmsLogId);

    int updateByPrimaryKeySelective(PosKmsLog record);

    /**
     * Takes the same PosKmsLog argument as updateByPrimaryKey below, so callers choose between the
     * two only by method name.
     */
    int updateByPrimaryKeyWithBLOBs(PosKmsLog record);

    int updateByPrimaryKey(PosKmsLog record);
    

    
}
