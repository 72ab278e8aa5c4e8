/*
 * MyBatis data-access interface for goods attached to an auction, with the same key, code, state
 * and batch operations as the enrollment mapper. Filters and new values travel in a Map whose keys
 * are fixed by the mapped statement of the same name.
 */
package com.talvibex.laser.service.at.dao;

import com.talvibex.laser.service.at.model.AtAuctionGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 描述：AtAuctionGoods Dao接口
 *
 */
public interface AtAuctionGoodsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(AtAuctionGoods record);

    int insertSelective(AtAuctionGoods record);

    List<AtAuctionGoods> query ( Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);


    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

	AtAuctionGoods getByCode(Map<String, Object> paramMap);
    int delByCode(Map<String, Object> paramMap);

	void insertBatch(List<AtAuctionGoods> atAuctionGoodsList);

    AtAuctionGoods selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(AtAuctionGoods record);

    int updateByPrimaryKeyWithBLOBs(AtAuctionGoods record);

    int updateByPrimaryKey(AtAuctionGoods record);
    
    int deleteAuctionGoodsByAuctionCode(Map<String, Object> paramMap);
    /**
     * Returns a list, so a set of codes that matches nothing yields an empty list rather than
     * null.
     */
    List<AtAuctionGoods> queryAtAuctionGoodsWithAuctionGinfoCodes(Map<String, Object> paramMap);
}
