/*
 * Declares persistence operations for GdRsinfoComplaint rows, addressed by Integer primary key, by
 * a code given in a map, or by a filter map, with insertBatch taking a whole list in one call.
 */
package com.talvibex.laser.service.gd.dao;

import com.talvibex.laser.service.gd.model.GdRsinfoComplaint;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface GdRsinfoComplaintMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer rsinfoComplaintId);

    int insert(GdRsinfoComplaint record);

    int insertSelective(GdRsinfoComplaint record);

    /**
     * query and count share one parameter type, so a caller can pass the same filter map to list
     * rows and to total them.
     */
    List<GdRsinfoComplaint> query(Map<String, Object> param);
    int count(Map<String, Object> param);
   int updateStateByCode(Map<String, Object> paramMap);
   int updateStateByPrimaryKey(Map<String, Object> paramMap);
   GdRsinfoComplaint getByCode(Map<String, Object> paramMap);
   int delByCode(Map<String, Object> paramMap);
    void insertBatch( List<GdRsinfoComplaint>record);

    GdRsinfoComplaint selectByPrimaryKey(Integer rsinfoComplaintId);

    int updateByPrimaryKeySelective(GdRsinfoComplaint record);

    int updateByPrimaryKeyWithBLOBs(GdRsinfoComplaint record);

    int updateByPrimaryKey(GdRsinfoComplaint record);
}
