/*
 * Declares data access for PathRank rows, matching the two keyword rank mappers method for method
 * with PathRank as the record type.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.PathRank;

import java.util.List;
import java.util.Map;

public interface PathRankMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(PathRank pathRank);

    int insertSelective(PathRank pathRank);


    List<PathRank> query(Map<String, Object> maps);


    /**
     * Takes the same map type as query, so one filter map can serve both a page of rows and its
     * total.
     */
    int count(Map<String, Object> maps);


    int updateStateByCode(Map<String, Object> maps);


    int updateStateByPrimaryKey(Map<String, Object> maps);


    /**
     * Returns one PathRank, not a list as query does.
     */
    PathRank getByCode(Map<String, Object> maps);


    int delByCode(Map<String, Object> maps);


    void insertBatch(List<PathRank> klist);

    PathRank selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PathRank pathRank);

    int updateByPrimaryKey(PathRank pathRank);
}
