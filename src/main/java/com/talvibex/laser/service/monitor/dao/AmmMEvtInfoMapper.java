/*
 * Gives AmmMEvtInfo records their storage calls on top of the inherited base DAO: per-row insert,
 * update and delete by Integer key, map-filtered query and count, a map-driven state update, and a
 * list insert that writes many records in one call.
 */
package com.talvibex.laser.service.monitor.dao;

import com.talvibex.laser.service.monitor.model.AmmMEvtInfo;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmmMEvtInfoMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);

    int insert(AmmMEvtInfo record);

    int insertSelective(AmmMEvtInfo record);

    List<AmmMEvtInfo> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    int updateStateByPrimaryKey(Map<String, Object> tmap);

    AmmMEvtInfo selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(AmmMEvtInfo record);

    int updateByPrimaryKey(AmmMEvtInfo record);

    /*
    * 批量插入
    * */
    int insertBatch(List<AmmMEvtInfo> list);
}
