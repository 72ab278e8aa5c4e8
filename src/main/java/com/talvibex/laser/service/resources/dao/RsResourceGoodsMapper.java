/*
 * Declares the MyBatis operations on resource goods records, found by the primary key goodsId or
 * by a code: inserts, lookups, list queries with matching count queries, state, stock and price
 * updates, lock calls and batch writes. Most methods take a Map<String, Object> whose keys the
 * bound SQL statement reads, so callers must use the key names that statement expects. For the
 * int-returning update and delete methods, MyBatis reports the number of rows affected, so 0 means
 * no row matched.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsRtagReDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface RsResourceGoodsMapper extends BaseSupportDao{
    /**
     * Takes the goodsId directly; as a lone unannotated parameter MyBatis binds it without a name,
     * and the result is 0 when no row has that id.
     */
    int deleteByPrimaryKey(Integer goodsId);

    int insert(RsResourceGoods record);

    int insertSelective(RsResourceGoods record);

    /**
     * Filters come from the map's keys; count takes the same map type, so one map can be passed to
     * both to get the rows and their total.
     */
    List<RsResourceGoods> query(Map<String, Object> para);

    /**
     * 进销存扣减库存
     *
     * @param para
     * @return
     */
    int updateResourceStockJst(Map<String, Object> para);

    /**
     * 进销存增加库存
     *
     * @param para
     * @return
     */
    int updateResourceStockBackJst(Map<String, Object> para);


    int count(Map<String, Object> para);

    int updateStateByCode(Map<String, Object> para);

    int updateStateByPrimaryKey(Map<String, Object> para);

    int updateGoodsThdateByPrimaryKey(Map<String, Object> para);

    RsResourceGoods getByCode(Map<String, Object> para);

    int delByCode(Map<String, Object> para);

    /**
     * Returns void, so the caller gets no count of inserted rows back.
     */
    void insertBatch(List<RsResourceGoods> list);

    RsResourceGoods selectByPrimaryKey(Integer goodsId);

    int updateByPrimaryKeySelective(RsResourceGoods record);

    int updateByPrimaryKeyWithBLOBs(RsResourceGoods record);

    int updateByPrimaryKey(RsResourceGoods record);

    /**
     * 未分配库存（goods_innum） 和占用库存（goods_num）
     *
     * @param para
     * @return
     */
    int updateResourceStock(Map<String, Object> para);

    /**
     * 根据优盟码获取商品
     * @param para
     * @return
     */
    List<RsResourceGoods> getRsGoodsSku(Map<String, Object> para);
    /**
     * 根据优盟码获取商品总数
     * @param para
     * @return
     */
    int getRsGoodsSkuCount(Map<String, Object> para);

    List<RsResourceGoods> queryPntreeBySale(Map<String, Object> para);

    List<RsResourceGoods> queryDisgoods(Map<String, Object> para);
    int queryDisgoodsCount(Map<String, Object> para);

    /**
     * 根据商品旧编码查询商品，优先取上架的
     * @param para
     * @return
     */
    RsResourceGoods getByOldCode(Map<String, Object> para);

    /**
     * 查询sku库存价格
     * @param para
     * @return
     */
    List<RsResourceGoodsRtagReDomain> queryResourcesGoodsRtagPage(Map<String, Object> para);

    /**
     * 查询套餐SKU,原包材
     * @param para
     * @return
     */
    List<RsResourceGoodsRtagReDomain> querySkuGoodsRtagPage(Map<String, Object> para);
    int countResourcesGoodsRtag(Map<String, Object> para);
    int countSkuGoodsRtag(Map<String, Object> para);

    /**
     * 按分类查询原包材商品
     * @param para
     * @return
     */
    List<RsResourceGoodsRtagReDomain> queryResourcesGoodsRtagByGoodsClass(Map<String, Object> para);
    int countResourcesGoodsRtagByGoodsClass(Map<String, Object> para);

	int updateGoodsNumByCode(Map<String, Object> para);

    int lockDataByNo(Map<String, Object> para);

    int lockDataByCode(Map<String, Object> para);

	/**
	 * 更新最后三位编码的商品最新编码
	 * @param para
	 * @return
	 */
	int updateGoodsEocode(Map<String, Object> para) ;

	/**
	 * 更新零售价和总成本
	 * @param para
	 * @return
	 */
	int updateGoodsChannel(Map<String, Object> para);

	int updateGinfoCodeOccupy(Map<String, Object> para);

	int updateGinfoCodeEnable(Map<String, Object> para);

	int updateResourceInfo(Map<String, Object> para);

    int updateGoodsNextByCode(Map<String, Object> para);

    int updateGoodsSp(Map<String, Object> para);

    /**
     * 保存商品套餐的pic
     * @param para
     * @return
     */
    int updateGoodsPicByCode(Map<String, Object> para);

    int updateResourceStock1Batch(@Param("list") List<ResourceStockDomain> infoList,@Param("type")String type,@Param("tenantCode")String tenantCode);//批量更新

    /**
     * Both fix methods take no parameters and return nothing, so callers get no count of changed
     * rows.
     */
    void fixPlatGoodsPart1();

    void fixPlatGoodsPart2();

	/**
	 * Unlike most methods here, the map is typed Map<String, String>, so only string values can be
	 * passed in.
	 */
	String getResourceGoodsResult(Map<String,String> goodsResultMap);

	List<String> queryGoodsNo(Map<String,Object> para);
	/**
	 * 根据商品编码查询是否有业务类型的商品(4s)
	 * @param goodsCode 商品code
	 * @return
	 */
	List<RsResourceGoods> selectBusinessTypeByGoodsCode(String goodsCode);

    int updateFreightTemCode(Map<String, Object> mapParam);
}
