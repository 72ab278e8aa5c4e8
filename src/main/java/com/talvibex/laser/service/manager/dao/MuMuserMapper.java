/*
 * Declares the MuMuser persistence operations on top of BaseSupportDao: insert, delete, select and
 * update keyed by the Integer userId, plus list, count and single-record lookups driven by a map
 * of named criteria.
 */
package com.talvibex.laser.service.manager.dao;

import com.talvibex.laser.service.manager.model.MuMuser;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MuMuserMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer userId);

    int insert(MuMuser record);

    int insertSelective(MuMuser record);
    /**
     * Returns every record matching the criteria map; count takes the same kind of map and returns
     * how many match.
     */
    List<MuMuser> query(Map<String, Object> map);

    int count(Map<String, Object> map);


    /**
     * 根据主键更新
     * @param map
     * @return
     */
    int updateStateByPrimaryKey(Map<String, Object> map);

    MuMuser selectByPrimaryKey(Integer userId);

    int updateByPrimaryKeySelective(MuMuser record);

    int updateByPrimaryKey(MuMuser record);

    MuMuser queryMuserByName(Map<String, Object> map);

    MuMuser queryMuserByPhone(Map<String, Object> map);
}
