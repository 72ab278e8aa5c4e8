/*
 * Works on PrbAuctionEnrollfile rows either by Integer primary key or through parameter maps whose
 * keys the mapped statements read by name.
 */
package com.talvibex.laser.service.prb.dao;

import com.talvibex.laser.service.prb.model.PrbAuctionEnrollfile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PrbAuctionEnrollfile rows; statements in mapper/prb/PrbAuctionEnrollfileMapper.xml.
 */
public interface PrbAuctionEnrollfileMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	PrbAuctionEnrollfile getByCode(Map<String, Object> map);
	int insert(PrbAuctionEnrollfile record);
	void insertBatch(List<PrbAuctionEnrollfile> list);
	/**
	 * MyBatis hands back an empty list, not null, when no row matches.
	 */
	List<PrbAuctionEnrollfile> query(Map<String, Object> map);
	PrbAuctionEnrollfile selectByPrimaryKey(Integer id);
	/**
	 * Takes the whole record, and the returned int is the number of rows changed, zero if none.
	 */
	int updateByPrimaryKey(PrbAuctionEnrollfile record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
