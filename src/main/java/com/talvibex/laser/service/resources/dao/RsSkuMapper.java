/*
 * MyBatis mapper for SKU records, shaped like the goods mapper: each method is bound by name to a
 * mapped statement, write methods return the affected row count, and reads return RsSku rows.
 * Filters travel in Map<String,Object> arguments. Several reads have a matching count for paged
 * results, such as queryDisSku with countDisSku and querySkuSensit with countSkuSensit.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.model.EsSku;
import com.talvibex.laser.service.resources.model.RsSku;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface RsSkuMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer rsskuId);

    int insert(RsSku record);

    int insertSelective(RsSku record);

    List<RsSku> query(Map<String,Object> params);

    int count(Map<String,Object> params);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    RsSku getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<RsSku> rsSkuList);

    RsSku selectByPrimaryKey(Integer rsskuId);

    int updateByPrimaryKeySelective(RsSku record);

    int updateByPrimaryKey(RsSku record);

    int updateGoodsSupplynum(Map<String,Object> param);

    int lockDataByNo(Map<String,Object> param);

    int updateSkuStock(Map<String,Object> param);

    /**
     * Maps its rows into EsSku rather than RsSku, so its result mapping differs from the other
     * queries here.
     */
    List<EsSku> queryForEs(Map<String, Object> param);

    /**
     * Void return: unlike the int updates, the caller cannot tell whether any row changed.
     */
    void updateByGoods(Map<String, Object> map);

    int updateSkuGoodsNumByGoodsCode(Map<String, Object> map);

    List<RsSku> queryDisSku(Map<String, Object> map);

    int countDisSku(Map<String, Object> map);

    List<RsSku> queryDisAndSku(Map<String, Object> map);

    int queryDisAndSkuCount(Map<String, Object> map);

    List<RsSku> querySkuByPntree(Map<String, Object> mapSku);

    int updateSortNoSku(Map<String, Object> map);

    int updateNum(Map<String, Object> paramMap);

    RsSku getByOldCode(Map<String, Object> map);

    int updateEditSku(EditSkuDomain editSkuDomain);

    List<RsSku> querySkuByGoodsCodeAndState(Map<String, Object> map);

    int updateCannelSkuBySkuCode(Map<String, Object> map);

    int updatetSkuPassBySkuCode(Map<String, Object> map);

    int updateSkuStateBySkuCode(Map<String, Object> map);

    int updateSkuStateByGoodsCode(Map<String, Object> map);

    /**
     * The boxed Integer lets a missing row come back as null. A primitive int return would make
     * MyBatis fail on an empty result.
     */
    Integer getSkuState(Map<String, Object> map);

    int updateSkuEocode(Map<String, Object> map);

	int delByGoodsCode(Map<String, Object> map);

    int updateGoodsEocode(Map<String, Object> map);

    int updateSKuPriceBySku(Map<String, Object> map);

    int updateGoodsSp(Map<String, Object> map);

    int updateSkuNextByCode(Map<String, Object> map);

    int updateSkuPicByCode(Map<String, Object> map);

    List<RsSku> querySkuSensit(Map<String, Object> param);
    int countSkuSensit(Map<String, Object> param);
    int updateSalesvolume(Map<String, Object> param);

    int lockDataByCode(Map<String, Object> param);

    int updateSkuStock1Batch(@Param("list")List<ResourceStockDomain> stockList, @Param("editWay")String editWay,  @Param("type")String type, @Param("tenantCode")String tenantCode);

    int updateSkuStockJst(Map<String, Object> param);

    int updateSkuStockBackJst(Map<String, Object> param);

    List<RsSku> queryAppoint(Map<String, Object> mapSku);

    int countRecord(Map<String, Object> param);

    List<String> queryGoodsNoByRsSku(Map<String, Object> param);
    
    /**
     * Returns void here, while the goods mapper's updateFreightTemCode returns int, so freight
     * template updates on SKUs report no row count.
     */
    void updateFreightTemCode(Map<String, Object> param);

    /**
     * Returns one String per matching row, taken from the single selected column. MyBatis gives an
     * empty list, not null, when nothing matches.
     */
    List<String> querySkuNoByRsSku(Map<String, Object> para);

    List<String> querySkuByRule(Map<String, Object> para);
}
