/*
 * Data access for DpDataCruleDetail records: insert, read, update and delete by Integer key, a
 * map-filtered query with its matching count, and bulk deletes by parent code or by key code.
 */
package com.talvibex.laser.service.pattem.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pattem.model.DpDataCruleDetail;

import java.util.List;
import java.util.Map;

public interface DpDataCruleDetailMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(DpDataCruleDetail record);

    int insertSelective(DpDataCruleDetail record);

    List<DpDataCruleDetail> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);
    
    /**
     * Takes a key-value map rather than a record, so the caller decides which keys the state
     * update receives.
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    DpDataCruleDetail selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(DpDataCruleDetail record);

    int updateByPrimaryKey(DpDataCruleDetail record);

    int deleteByPcode(String pcode);
    
    int deleteByCode(String keyCode);
    
}
