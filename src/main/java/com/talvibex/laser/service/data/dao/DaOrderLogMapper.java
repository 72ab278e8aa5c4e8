/*
 * Declares database operations on DaOrderLog rows, addressed by the Integer primary key or by
 * criteria in a String-to-Object map read by the mapped SQL.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaOrderLog;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DaOrderLogMapper extends BaseSupportDao{
	DaOrderLog selectByPrimaryKey(Integer dalId);

	int deleteByPrimaryKey(Integer dalId);
	
    int insert(DaOrderLog record); 

    int insertSelective(DaOrderLog record);

    int updateByPrimaryKeySelective(DaOrderLog record);

    int updateByPrimaryKey(DaOrderLog record);
    
    List<DaOrderLog> query(Map<String, Object> params);
    
    void insertBatch(List<DaOrderLog> list);
    

    int count(Map<String, Object> params);    //统计个数

    int updateStateByPrimaryKey(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    /**
     * Returns a single DaOrderLog, so the criteria must identify at most one row.
     */
    DaOrderLog getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);
}
