/*
 * Declares the data-access operations for points list rows (UpmPointsList): single-row insert,
 * update and delete by primary key or by code, plus map-driven query, queryUl and count. As in
 * MyBatis, the int results of the insert, update and delete methods report affected rows, while
 * insertBatch returns nothing, so its callers get no count back.
 */
package com.talvibex.laser.service.userpointsmanager.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userpointsmanager.model.UpmPointsList;

import java.util.List;
import java.util.Map;

public interface UpmPointsListMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer pointsListId);

    int insert(UpmPointsList record);

    int insertSelective(UpmPointsList record);
    List<UpmPointsList> query(Map<String, Object> params);

    List<UpmPointsList> queryUl(Map<String, Object> params);

    int count(Map<String, Object> params);
    int updateStateByCode(Map<String, Object> params);
    int updateStateByPrimaryKey(Map<String, Object> params) ;

    UpmPointsList getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);
    //插入等级清单
    public void insertBatch(List<UpmPointsList> upmPointsList);

    UpmPointsList selectByPrimaryKey(Integer pointsListId);

    int updateByPrimaryKeySelective(UpmPointsList record);

    int updateByPrimaryKey(UpmPointsList record);
}
