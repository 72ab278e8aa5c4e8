/*
 * Declares data-access operations on AmAppmanage records through BaseSupportDao: reads by primary
 * key, appkey or external app code, record writes, and map-driven queries and counts. It also has
 * several updates keyed by primary key or appkey that take their values from a parameter map.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmAppmanage;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmAppmanageMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer appmanageId);

    int insert(AmAppmanage record);

    int insertSelective(AmAppmanage record);
    List<AmAppmanage> query(Map<String, Object> map);
    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);
    int updateRoyaltyByAppmanageAppkey(Map<String, Object> map);
    int updateStateByPrimaryKeyRecover(Map<String, Object> map);
    int updateStateByAppkey(Map<String, Object> map);
    int updateAppmanageMesByPrimaryKey(Map<String, Object> map);
    int updateAppmanagePicurlByPrimaryKey(Map<String, Object> map);


    int updateStateByPrimaryKeyChcek(Map<String, Object> map);


    AmAppmanage selectByPrimaryKey(Integer appmanageId);
    /**
     * Looks up by the appkey string directly, while selectByExtappcode takes its criteria in a
     * map.
     */
    AmAppmanage selectByAppmanageAppkey(String appmanageAppkey);

    int updateByPrimaryKeySelective(AmAppmanage record);

    int updateByPrimaryKey(AmAppmanage record);


    int updateNewVersion(Map<String, Object> map);


    AmAppmanage selectByExtappcode(Map<String, Object> map);
}
