/*
 * Maps goods resource records to SQL through MyBatis, which binds each method here to a mapped
 * statement of the same name. Most methods take a Map<String,Object> whose keys the statement
 * reads. Write methods return the number of affected rows as an int, and reads return
 * RsResourceGoods or domain lists. Paged reads come as list and count pairs, such as queryDisgoods
 * with queryDisgoodsCount and queryResourcesGoodsRtagPage with countResourcesGoodsRtag.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsRtagReDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface RsResourceGoodsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer rsresourcegoodsId);

    int insert(RsResourceGoods record);

    int insertSelective(RsResourceGoods record);


    List<RsResourceGoods> query(Map<String,Object> params);
   

	/**
	 * Stock adjustment paired with updateResourceStockBackJst below. Both take their values from
	 * the parameter map and report how many rows changed, so a result of 0 means no row matched.
	 */
	int updateResourceStockJst(Map<String,Object> params);
	int updateResourceStockBackJst(Map<String,Object> params);
    int count(Map<String,Object> params);


    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * Single-row lookup: MyBatis returns null when nothing matches and throws if the statement
     * yields more than one row.
     */
    RsResourceGoods getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> map);

    /**
     * Returns void, so a batch insert gives the caller no row count to check.
     */
    void insertBatch(List<RsResourceGoods> resourceGoods);

    RsResourceGoods selectByPrimaryKey(Integer rsresourcegoodsId);

    int updateByPrimaryKeySelective(RsResourceGoods record);

    int updateByPrimaryKeyWithBLOBs(RsResourceGoods record);

    int updateByPrimaryKey(RsResourceGoods record);

    int updateResourceStock(Map<String, Object> param);

    List<RsResourceGoods> getRsGoodsSku(Map<String, Object> param);

    int getRsGoodsSkuCount(Map<String, Object> param);

	List<RsResourceGoods> queryPntreeBySale(Map<String,Object> params);

    List<RsResourceGoods> queryDisgoods(Map<String, Object> mapGoods);

    int queryDisgoodsCount(Map<String, Object> map);

    RsResourceGoods getByOldCode(Map<String, Object> map);

    List<RsResourceGoodsRtagReDomain> queryResourcesGoodsRtagPage(Map<String, Object> map);

    List<RsResourceGoodsRtagReDomain> querySkuGoodsRtagPage(Map<String, Object> map);

    int countResourcesGoodsRtag(Map<String, Object> map);

    int countSkuGoodsRtag(Map<String, Object> map);

    List<RsResourceGoodsRtagReDomain> queryResourcesGoodsRtagByGoodsClass(Map<String, Object> map);

    int countResourcesGoodsRtagByGoodsClass(Map<String, Object> map);

    int updateGoodsNumByCode(Map<String,Object> map);

    int lockDataByNo(Map<String,Object> param);

    int lockDataByCode(Map<String,Object> param);

    int updateGoodsEocode(Map<String,Object> param);

    int updateGoodsChannel(Map<String,Object> param);

    int updateGinfoCodeOccupy(Map<String,Object> param);
    int updateGinfoCodeEnable(Map<String,Object> param);

	int updateResourceInfo(Map<String,Object> param);

	int updateGoodsNextByCode(Map<String,Object> param);

    int updateGoodsSp(Map<String,Object> param);

    int updateGoodsPicByCode(Map<String,Object> param);

    int updateResourceStock1Batch(@Param("list")List<ResourceStockDomain> stockList,@Param("type") String string, @Param("tenantCode")String tenantCode);

    void fixPlatGoodsPart1();
    void fixPlatGoodsPart2();

    /**
     * Unlike its siblings, this takes a map holding only String values and returns a single
     * String. A statement yielding more than one row makes MyBatis throw, and no row gives null.
     */
    String getResourceGoodsResult(Map<String, String> mapParam);

    List<String> queryGoodsNo(Map<String, Object> map);
    
    int updateFreightTemCode(Map<String, Object> mapParam);
}
