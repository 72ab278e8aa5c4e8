/*
 * Declares data-access operations on AmAppapibakParam records through BaseSupportDao: primary-key
 * reads, writes and deletes, plus queries, counts and state updates whose arguments arrive in a
 * parameter map.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmAppapibakParam;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmAppapibakParamMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer appapibakParamId);

    int insert(AmAppapibakParam record);

    int insertSelective(AmAppapibakParam record);

    List<AmAppapibakParam> query(Map<String, Object> map);
    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    AmAppapibakParam selectByPrimaryKey(Integer appapibakParamId);

    int updateByPrimaryKeySelective(AmAppapibakParam record);

    int updateByPrimaryKey(AmAppapibakParam record);
}
