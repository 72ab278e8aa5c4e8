/*
 * MyBatis data-access interface for AtAuctiondt records, with the same shape as the enrollment
 * mapper, including its ForCheck state-update variants. Arguments given as a Map supply the keys
 * read by the mapped statement.
 */
package com.talvibex.laser.service.at.dao;

import com.talvibex.laser.service.at.model.AtAuctiondt;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 描述：AtAuctiondt Dao接口
 *
 */
public interface AtAuctiondtMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer dtId);

    int insert(AtAuctiondt record);

    int insertSelective(AtAuctiondt record);

    List<AtAuctiondt> query ( Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);


    int updateStateByCode(Map<String, Object> paramMap);
    int updateStateByCodeForCheck(Map<String, Object> paramMap);
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    int updateStateByPrimaryKeyForCheck(Map<String, Object> paramMap);

	AtAuctiondt getByCode(Map<String, Object> paramMap);
    int delByCode(Map<String, Object> paramMap);

	void insertBatch(List<AtAuctiondt> atAuctiondtList);

    AtAuctiondt selectByPrimaryKey(Integer dtId);

    int updateByPrimaryKeySelective(AtAuctiondt record);

    int updateByPrimaryKey(AtAuctiondt record);

	/**
	 * Returns the number of rows changed; a caller can treat zero as nothing matching the map's
	 * values.
	 */
	int updateAuctionDtGInfoCodeByAuctionCodeAndInfoCode(Map<String, Object> paramMap);
}
