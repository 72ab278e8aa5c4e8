/*
 * Declares data-access operations on AmDataparamList records through BaseSupportDao: reads, writes
 * and deletes by primary key, plus queries, counts and state updates whose arguments arrive in a
 * parameter map.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmDataparamList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmDataparamListMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer dataparamListId);

    int insert(AmDataparamList record);

    int insertSelective(AmDataparamList record);

    List<AmDataparamList> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    AmDataparamList selectByPrimaryKey(Integer dataparamListId);

    int updateByPrimaryKeySelective(AmDataparamList record);

    int updateByPrimaryKey(AmDataparamList record);
}
