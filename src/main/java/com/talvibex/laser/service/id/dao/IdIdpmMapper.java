package com.talvibex.laser.service.id.dao;

import com.talvibex.laser.service.id.model.IdIdpm;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Rows of IdIdpm (mapper/id/IdIdpmMapper.xml).
 */
public interface IdIdpmMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(IdIdpm record);

    void insertBatch(List<IdIdpm> records);

    List<IdIdpm> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    /** data_state from oldDataState (if given) to dataState, by primary key */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    /** data_state from oldDataState (if given) to dataState, by tenantCode and code */
    int updateStateByCode(Map<String, Object> paramMap);

    IdIdpm getByCode(Map<String, Object> paramMap);

    int delByCode(Map<String, Object> paramMap);

    IdIdpm selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(IdIdpm record);
}
