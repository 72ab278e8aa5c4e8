/*
 * Accesses PrbAuctionGinfofile rows by Integer primary key or by parameter map, with single
 * inserts and a list batch insert.
 */
package com.talvibex.laser.service.prb.dao;

import com.talvibex.laser.service.prb.model.PrbAuctionGinfofile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PrbAuctionGinfofile rows; statements in mapper/prb/PrbAuctionGinfofileMapper.xml.
 */
public interface PrbAuctionGinfofileMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	PrbAuctionGinfofile getByCode(Map<String, Object> map);
	int insert(PrbAuctionGinfofile record);
	void insertBatch(List<PrbAuctionGinfofile> list);
	List<PrbAuctionGinfofile> query(Map<String, Object> map);
	PrbAuctionGinfofile selectByPrimaryKey(Integer id);
	/**
	 * The int result is the number of rows MyBatis reports updated; zero means the statement
	 * changed nothing.
	 */
	int updateByPrimaryKey(PrbAuctionGinfofile record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
