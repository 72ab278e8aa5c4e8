/*
 * Declares the statements on auction-file records, addressed by Integer primary key, by a code in
 * a parameter map, or by an auction code for bulk removal. Map keys must match the property names
 * the bound statement reads.
 */
package com.talvibex.laser.service.ats.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ats.model.AtSingleAuctionFile;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtSingleAuctionFile rows; statements in mapper/at/AtsAuctionFileMapper.xml.
 */
public interface AtsAuctionFileMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtSingleAuctionFile record);

	int insertSelective(AtSingleAuctionFile record);

	List<AtSingleAuctionFile> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	AtSingleAuctionFile getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtSingleAuctionFile> list);

	AtSingleAuctionFile selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtSingleAuctionFile record);

	int updateByPrimaryKey(AtSingleAuctionFile record);

	/**
	 * The int is the number of rows removed, so zero means nothing matched the auction code passed
	 * in the map.
	 */
	int deleteAuctionFileByAuctionCode(Map<String, Object> map);
}
