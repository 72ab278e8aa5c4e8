package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcRegularGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface OcRegularGoodsMapper extends BaseSupportDao {
	/**
	 * 	获得最新的商品
	 * @param memberCode 会员自定义code
	 * @param page     起始页
	 * @param num      每页多少条
	 */
	List<OcRegularGoods> selectByMemberCodeOrderByGmtModifiedDesc(@Param("memberCode") String memberCode,@Param("page") Integer page,@Param("num") Integer num);
	
	/**
	 *  按regularGoodsNum倒序查询商品
	 * @param memberCode  会员自定义code
	 * @param page          起始页
	 * @param num           每页多少条
	 */
	List<OcRegularGoods> selectByMemberCodeOrderByRegularGoodsNumDesc(@Param("memberCode") String memberCode,
			@Param("page") Integer page,@Param("num") Integer num);
	
	/**
	 * 按regularGoodsAmt倒序查询商品
	 * @param memberCode 会员自定义code
	 * @param page     起始页
	 * @param num      每页多少条
	 */
	List<OcRegularGoods> selectbymembercodeOrderByRegularGoodsAmtDesc(@Param("memberCode") String memberCode, 
			@Param("page") Integer page,@Param("num") Integer num);

	
	/**
	 * 按regularGoodsSnunm倒序查询商品
	 * @param memberCode 会员自定义code
	 * @param page     起始页
	 * @param num      每页多少条
	 */
	List<OcRegularGoods> selectByMemberCodeOrderByRegularGoodsSnunmDesc(@Param("memberCode") String memberCode,
			@Param("page") Integer page,@Param("num") Integer num);

	
	/**
	 * 根据会员编码和商品编码获得对象
	 * @param memberCode  会员自定义code
	 * @param skuCode     商品编码
	 */
	OcRegularGoods selectOneByMemberCodeAndSkuCode(@Param("memberCode") String memberCode,@Param("skuCode") String skuCode);
	
	/**
	 * 统计商品
	 * @param memberCode 会员自定义code
	 */
	Integer countByMemberCode(@Param("memberCode") String memberCode);
	
	/**
	 * 根据会员编码和商品编码删除商品
	 * @param memberCode 会员自定义code
	 * @param skuCode    商品编码
	 */
	int deleteByMemberCodeAndSkuCode(@Param("memberCode") String memberCode,@Param("skuCode") String skuCode);

    int deleteByPrimaryKey(Integer regularGoodsId);
    
    int insert(OcRegularGoods record);
    
    int insertSelective(OcRegularGoods record);
    
    List<OcRegularGoods> query(Map<String, Object> mapobj);
    
    int count(Map<String, Object> mapobj);
    
    int updateStateByCode(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);
    
    OcRegularGoods getByCode(Map<String, Object> map);
    
    int delByCode(Map<String, Object> map);
    
    void insertBatch(List<OcRegularGoods> db);

    OcRegularGoods selectByPrimaryKey(Integer regularGoodsId);

    int updateByPrimaryKeySelective(OcRegularGoods record);

    int updateByPrimaryKeyWithBLOBs(OcRegularGoods record);

    int updateByPrimaryKey(OcRegularGoods record);

    /**
     * Takes no filter, so it reads every row of the table.
     */
    List<OcRegularGoods> selectall();
    
    /**
     * Updates the row matched by skuCode and memberCode, both taken from the map.
     */
    int updateBySkuCodeAndMemberCode(Map<String, Object> db);

	/**
	 * Removes every goods row of one member, not a single sku.
	 */
	int deleteByMemberCode(@Param("memberCode") String memberCode);

	/**
	 * The same statement with memberCode (and tenantCode) in a map, as OcRegularServiceImpl passes them.
	 */
	int deleteByMemberCode(Map<String, Object> map);
}
