package com.talvibex.laser.service.id.dao;

import com.talvibex.laser.service.id.model.IdIduser;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Rows of IdIduser (mapper/id/IdIduserMapper.xml).
 */
public interface IdIduserMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(IdIduser record);

    void insertBatch(List<IdIduser> records);

    List<IdIduser> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    /** data_state from oldDataState (if given) to dataState, by primary key */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    /** data_state from oldDataState (if given) to dataState, by tenantCode and code */
    int updateStateByCode(Map<String, Object> paramMap);

    IdIduser getByCode(Map<String, Object> paramMap);

    int delByCode(Map<String, Object> paramMap);

    IdIduser selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(IdIduser record);
}
