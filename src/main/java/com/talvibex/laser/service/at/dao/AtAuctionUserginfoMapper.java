/*
 * MyBatis data-access interface for per-auction user records, following the same key, code, state
 * and batch pattern as the other auction mappers. Map arguments carry whatever keys the mapped
 * statement of the same name reads.
 */
package com.talvibex.laser.service.at.dao;

import com.talvibex.laser.service.at.model.AtAuctionUserginfo;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 描述：AtAuctionUserginfo Dao接口
 *
 */
public interface AtAuctionUserginfoMapper  extends BaseSupportDao{
    int deleteByPrimaryKey(Integer aiId);

    int insert(AtAuctionUserginfo record);

    int insertSelective(AtAuctionUserginfo record);

    List<AtAuctionUserginfo> query ( Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);


    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

	AtAuctionUserginfo getByCode(Map<String, Object> paramMap);
    int delByCode(Map<String, Object> paramMap);

	void insertBatch(List<AtAuctionUserginfo> atAuctionUserginfoList);

    AtAuctionUserginfo selectByPrimaryKey(Integer aiId);

    int updateByPrimaryKeySelective(AtAuctionUserginfo record);

    int updateByPrimaryKey(AtAuctionUserginfo record);

    /**
     * Returns the affected-row count, so zero means no record matched the values in the map.
     */
    int updateUserGInfoByNameAndAuctionCode(Map<String, Object> paramMap);
}
