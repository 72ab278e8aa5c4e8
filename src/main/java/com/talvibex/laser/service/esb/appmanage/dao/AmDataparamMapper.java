/*
 * Declares data-access operations on AmDataparam records through BaseSupportDao: reads, writes and
 * deletes by primary key, plus queries, counts and state updates whose arguments arrive in a
 * parameter map.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmDataparam;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmDataparamMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer dataparamId);

    int insert(AmDataparam record);

    int insertSelective(AmDataparam record);

    List<AmDataparam> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    AmDataparam selectByPrimaryKey(Integer dataparamId);

    int updateByPrimaryKeySelective(AmDataparam record);

    int updateByPrimaryKey(AmDataparam record);
}
