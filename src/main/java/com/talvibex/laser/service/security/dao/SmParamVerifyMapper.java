/*
 * Declares the persistence operations for SmParamVerify records keyed by Integer paramVerifyId,
 * with map-filtered query and count alongside single-row insert, select, update and delete.
 */
package com.talvibex.laser.service.security.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.security.model.SmParamVerify;

import java.util.List;
import java.util.Map;

public interface SmParamVerifyMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer paramVerifyId);

    int insert(SmParamVerify record);

    int insertSelective(SmParamVerify record);

    List<SmParamVerify> query(Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    SmParamVerify selectByPrimaryKey(Integer paramVerifyId);

    /**
     * Takes a whole record, as updateByPrimaryKey does; the two are separate entry points for the
     * same record type.
     */
    int updateByPrimaryKeySelective(SmParamVerify record);

    int updateByPrimaryKey(SmParamVerify record);
}
