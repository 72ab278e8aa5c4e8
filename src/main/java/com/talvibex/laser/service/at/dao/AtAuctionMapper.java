/*
 * MyBatis data-access interface for auction header records, typed on AtAuction from the auction
 * job model package rather than this module's model package. Beyond the shared key, code and state
 * operations it adds audit, date and data-state updates and one query that takes no arguments.
 */
package com.talvibex.laser.service.at.dao;

import com.talvibex.laser.service.auction.job.model.AtAuction;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 描述：AtAuction Dao接口
 *
 */
public interface AtAuctionMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer auctionId);

    int insert(AtAuction record);

    int insertSelective(AtAuction record);

    List<AtAuction> query ( Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);


    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

	AtAuction getByCode(Map<String, Object> paramMap);
	
	AtAuction getAuctionByCode(Map<String, Object> paramMap);//不包括流水商品详情
	
    int delByCode(Map<String, Object> paramMap);

	void insertBatch(List<AtAuction> atAuctionList);

    AtAuction selectByPrimaryKey(Integer auctionId);
    
    int updateByPrimaryKeySelective(AtAuction record);

    int updateByPrimaryKeyWithBLOBs(AtAuction record);

    int updateByPrimaryKey(AtAuction record);
    
    int updateAuctionAudit(Map<String, Object> paramMap);

    /**
     * Returns a boxed Integer, so MyBatis yields null when no row matches instead of failing on a
     * primitive.
     */
    Integer getauctionDataState(Map<String, Object> paramMap);



    int updateAuctionDate(Map<String, Object> paramMap);


    List<AtAuction> getAuctionReviewedAndNotFinished();

}
