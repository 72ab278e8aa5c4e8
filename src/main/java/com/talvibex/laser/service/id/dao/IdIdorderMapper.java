package com.talvibex.laser.service.id.dao;

import com.talvibex.laser.service.id.model.IdIdorder;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Rows of IdIdorder (mapper/id/IdIdorderMapper.xml).
 */
public interface IdIdorderMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(IdIdorder record);

    void insertBatch(List<IdIdorder> records);

    List<IdIdorder> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    /** data_state from oldDataState (if given) to dataState, by primary key */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    /** data_state from oldDataState (if given) to dataState, by tenantCode and code */
    int updateStateByCode(Map<String, Object> paramMap);

    IdIdorder getByCode(Map<String, Object> paramMap);

    int delByCode(Map<String, Object> paramMap);

    IdIdorder selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(IdIdorder record);
}
