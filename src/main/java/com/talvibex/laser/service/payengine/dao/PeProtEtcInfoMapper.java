/*
 * Declares the operations on PeProtEtcInfo records: insert, lookup by Integer key or criteria map,
 * delete by code or key, selective and state updates, query and count.
 */
package com.talvibex.laser.service.payengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.payengine.model.PeProtEtcInfo;
import java.util.List;
import java.util.Map;

public interface PeProtEtcInfoMapper extends BaseSupportDao {

    int insert(PeProtEtcInfo p0);

    PeProtEtcInfo selectByPrimaryKey(Integer p0);

    PeProtEtcInfo getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    /**
     * This takes the whole entity and returns an int, in contrast to the Map-based state update.
     */
    int updateByPrimaryKeySelective(PeProtEtcInfo p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    List<PeProtEtcInfo> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
