/*
 * MyBatis mapper for EstReceivablesRecord rows. It offers single-row CRUD by integer key, lookup
 * and delete by code, map-filtered query and count, a batch insert, a map-driven update, and a
 * pending-payment aggregate that returns each result row as a column-name map.
 */
package com.talvibex.laser.service.estate.dao;

import com.talvibex.laser.service.estate.model.EstReceivablesRecord;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/***
 * 资金到账记录
 * 
 */
public interface EstReceivablesRecordMapper extends BaseSupportDao {
	
    /**
     * Each int-returning write reports how many rows its statement changed, so 0 means no row
     * matched the key or the filters in the map.
     */
    int deleteByPrimaryKey(Integer receivablesRecordId);

    int insert(EstReceivablesRecord record);

    int insertSelective(EstReceivablesRecord record);
	
	List<EstReceivablesRecord> query(Map<String, Object> paraMap);
	
    int count(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    EstReceivablesRecord getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> paraMap);

	void insertBatch(List<EstReceivablesRecord> list);

    EstReceivablesRecord selectByPrimaryKey(Integer receivablesRecordId);

    int updateByPrimaryKeySelective(EstReceivablesRecord record);

    int updateByPrimaryKey(EstReceivablesRecord record);
	
	int updateReceivablesRecordMap(Map<String, Object> paraMap);
	
	/** 统计待回款数据 */
	List<Map<String, Object>> countWaitPaymentRecord(Map<String, Object> paraMap);
}
