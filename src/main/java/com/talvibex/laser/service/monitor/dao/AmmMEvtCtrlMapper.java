/*
 * Lists persistence operations for AmmMEvtCtrl records beyond those of the inherited base DAO;
 * single rows are addressed by an Integer primary key, while queries, counts and state changes
 * take a parameter map.
 */
package com.talvibex.laser.service.monitor.dao;

import com.talvibex.laser.service.monitor.model.AmmMEvtCtrl;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmmMEvtCtrlMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);

    int insert(AmmMEvtCtrl record);

    int insertSelective(AmmMEvtCtrl record);

    List<AmmMEvtCtrl> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    int updateStateByPrimaryKey(Map<String, Object> tmap);

    AmmMEvtCtrl selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(AmmMEvtCtrl record);

    int updateByPrimaryKey(AmmMEvtCtrl record);
}
