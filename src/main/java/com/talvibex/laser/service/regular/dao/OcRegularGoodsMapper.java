/*
 * Declares the MyBatis statements for OcRegularGoods records: keyed and map-filtered reads and
 * writes, a batch insert, and per-member lookups that take named parameters. MyBatis binds each
 * method to the statement with the same id, so renaming a method or an @Param name breaks that
 * binding.
 */
package com.talvibex.laser.service.regular.dao;

import com.talvibex.laser.service.regular.model.OcRegularGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import org.apache.ibatis.annotations.Param;

import java.util.List;
import java.util.Map;

/**
 * Mapper of OcRegularGoods; the map-based methods take their filter keys from the caller's map.
 */
public interface OcRegularGoodsMapper extends BaseSupportDao {

	/**
	 * The int results of the delete and update methods are the affected-row counts MyBatis
	 * returns, which callers can check against the number of rows they expected to change.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(OcRegularGoods record);

	List<OcRegularGoods> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	OcRegularGoods getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns void, so the caller gets no count and cannot check how many rows were inserted.
	 */
	void insertBatch(List<OcRegularGoods> list);

	OcRegularGoods selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(OcRegularGoods record);

	int updateByPrimaryKeySelective(OcRegularGoods record);

	List<OcRegularGoods> selectByMemberCodeOrderByGmtModifiedDesc(@Param("memberCode") String memberCode, @Param("num") Integer num);

	List<OcRegularGoods> selectByMemberCodeOrderByRegularGoodsNumDesc(@Param("memberCode") String memberCode, @Param("num") Integer num);

	List<OcRegularGoods> selectbymembercodeOrderByRegularGoodsAmtDesc(@Param("memberCode") String memberCode, @Param("num") Integer num);

	List<OcRegularGoods> selectByMemberCodeOrderByRegularGoodsSnunmDesc(@Param("memberCode") String memberCode, @Param("num") Integer num);

	/**
	 * A single-object result makes MyBatis throw TooManyResultsException if the statement yields
	 * more than one row, and return null when none match.
	 */
	OcRegularGoods selectOneByMemberCodeAndSkuCode(@Param("memberCode") String memberCode, @Param("skuCode") String skuCode);

	int deleteByMemberCodeAndSkuCode(@Param("memberCode") String memberCode, @Param("skuCode") String skuCode);
}
