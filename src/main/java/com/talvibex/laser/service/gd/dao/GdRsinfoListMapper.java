/*
 * Declares persistence operations for GdRsinfoList rows in the same shape as the other Rsinfo
 * mappers, plus a joined variant of listing and counting.
 */
package com.talvibex.laser.service.gd.dao;

import com.talvibex.laser.service.gd.model.GdRsinfoList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface GdRsinfoListMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer rsinfoListId);

    int insert(GdRsinfoList record);

    int insertSelective(GdRsinfoList record);

    List<GdRsinfoList> query(Map<String, Object> param);
    int count(Map<String, Object> param);
    /**
     * queryJoin and countJoin form a second list-and-total pair beside query and count; pass both
     * the same map so a page and its total agree.
     */
    List<GdRsinfoList> queryJoin(Map<String, Object> param);
    int countJoin(Map<String, Object> param);
   int updateStateByCode(Map<String, Object> paramMap);
   int updateStateByPrimaryKey(Map<String, Object> paramMap);
   GdRsinfoList getByCode(Map<String, Object> paramMap);
   int delByCode(Map<String, Object> paramMap);
    void insertBatch( List<GdRsinfoList>record);

    GdRsinfoList selectByPrimaryKey(Integer rsinfoListId);

    int updateByPrimaryKeySelective(GdRsinfoList record);

    int updateByPrimaryKeyWithBLOBs(GdRsinfoList record);

    int updateByPrimaryKey(GdRsinfoList record);
}
