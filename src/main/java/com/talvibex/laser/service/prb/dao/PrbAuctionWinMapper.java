/*
 * Accesses PrbAuctionWin rows by primary key or parameter map, and shares the method name
 * updateAuctionEnrollStateByAuctionCode with PrbAuctionEnrollMapper.
 */
package com.talvibex.laser.service.prb.dao;

import com.talvibex.laser.service.prb.model.PrbAuctionWin;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PrbAuctionWin rows; statements in mapper/prb/PrbAuctionWinMapper.xml.
 */
public interface PrbAuctionWinMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	PrbAuctionWin getByCode(Map<String, Object> map);
	int insert(PrbAuctionWin record);
	void insertBatch(List<PrbAuctionWin> list);
	List<PrbAuctionWin> query(Map<String, Object> map);
	PrbAuctionWin selectByPrimaryKey(Integer id);
	/**
	 * A separate statement from the enroll mapper's method of the same name, since MyBatis binds
	 * each interface to its own namespace.
	 */
	int updateAuctionEnrollStateByAuctionCode(Map<String, Object> map);
	int updateByPrimaryKey(PrbAuctionWin record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
