/*
 * Declares the database operations for PteChannelsendlist records. Single rows are reached by an
 * Integer channelsendlistId or by code through a map, and sets of rows through query and count
 * with a parameter map.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsendlist;

import java.util.List;
import java.util.Map;

public interface PteChannelsendlistMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer channelsendlistId);

    int insert(PteChannelsendlist record);

    int insertSelective(PteChannelsendlist record);

    /**
     * Returns a list, possibly empty, for whatever filter entries the map carries. Count takes the
     * same map type, so the two can share one filter.
     */
    List<PteChannelsendlist> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> paramBaseStateInfoMap);

    int updateStateByPrimaryKey(Map<String, Object> paramBaseStateInfoMap);

    PteChannelsendlist getByCode(Map<String, Object> m);

    int delByCode(Map<String, Object> m);

    void insertBatch(List<PteChannelsendlist> record);

    PteChannelsendlist selectByPrimaryKey(Integer channelsendlistId);

    int updateByPrimaryKeySelective(PteChannelsendlist record);

    /**
     * Sits beside the selective and plain update forms. All three accept a PteChannelsendlist and
     * return an int.
     */
    int updateByPrimaryKeyWithBLOBs(PteChannelsendlist record);

    int updateByPrimaryKey(PteChannelsendlist record);

}
