package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.domain.PmPromotionReDomain;
import com.talvibex.laser.service.pm.model.PmPromotion;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for promotions. Map-based methods take their filter and update fields from the
 * map keys, which must match the mapped statement parameters.
 */
public interface PmPromotionMapper extends BaseSupportDao {
    /**
     *   根据ID删除促销
     *   @param promotionId 
     */
    int deleteByPrimaryKey(Integer promotionId);
    /**
     *   添加促销，添加全部字段
     *   @param record 
     */
    int insert(PmPromotion record);

    /**
     *   添加促销,添加自己需要字段
     *   @param record 
     */
    int insertSelective(PmPromotion record);

    /**
     *   查询促销，根据条件
     *   @param record 
     */
    List<PmPromotion> query(Map<String,Object> record);

    /**
     *   统计促销，根据条件
     *   @param record 
     */
    int count(Map<String,Object> record);

    /**
     *   根据编号更新促销状态
     *   @param record 
     */
    int updateStateByCode(Map<String,Object> record);

    /**
     *   根据id更新促销状态
     *   @param record 
     */
    int updateStateByPrimaryKey(Map<String,Object> record);

    /**
     *   根据编号查询促销
     *   @param record 
     */
    PmPromotion getByCode(Map<String,Object> record);

    /**
     *   根据编号删除促销
     *   @param record 
     */
    int delByCode(Map<String,Object> record);

    /**
     *   批量添加促销
     *   @param list 
     */
    void insertBatch(List<PmPromotion> list);

    /**
     *   查询促销详情
     *   @param promotionId 
     */
    PmPromotion selectByPrimaryKey(Integer promotionId);

    /**
     *   更新促销,更新自己需要字段
     *   @param record 
     */
    int updateByPrimaryKeySelective(PmPromotion record);

    /**
     *   更新促销所有字段，包括大文本
     *   @param record 
     */
    int updateByPrimaryKeyWithBLOBs(PmPromotion record);

    /**
     *   更新促销所有字段，不包括大文本
     *   @param record 
     */
    int updateByPrimaryKey(PmPromotion record);

    /**
     *   根据促销编号更新促销优先级编号
     *   @param map 
     */
    int updatePmPriorityByPbCode(Map<String,Object> map);

    /**
     *   更新促销中已发放数量
     *   @param map 
     */

    int updateSendNum(Map<String, Object> map);
    
    /**
     *   根据条件更新促销中已发放数量
     *   @param map 
     */

    int updateSendNump(Map<String, Object> map);

    /**
     *   更新连点促销数据状态，使促销促销失效
     *   @param map 
     */
    int updatePromotionState(Map<String,Object> map);

    /**
     *   根据促销代码更新促销绑定OCODE
     *   @param map 
     */
    int updatePromotionOcodeByCode(Map<String,Object> map);
    
    /**
     *   根据促销代码更新促销备注
     *   @param map 
     */
    int updatePromotionMemoByCode(Map<String,Object> map);

    /**
     * Updates the data state together with the next-bill state field of a promotion, with the keys
     * given in the map.
     */
    int updatePromotionDataOpnextbillstate(Map<String,Object> map);
    /**
     *   查询促销代码集合
     *   @param map 
     */

    List<PmPromotion> queryToDataStates(Map<String, Object> map);

    /**
     * Recovers issued quantity, which lowers the send count when coupons come back.
     */
    int updateRecoverySendNum(Map<String,Object> map);

    /**
     * Updates the cancelled-quantity counter that the map conditions select.
     */
    int updateCancelNump(Map<String,Object> map);
    
    /**
     * Updates the used-quantity counter. Callers use the returned row count to see whether the
     * update applied.
     */
    int updateUseNum(Map<String,Object> map);

	/**
	 * Counts promotions that match the map conditions.
	 */
	int countPromotion(Map<String, Object> map);
	
	/**
	 * Alternate count whose conditions differ from countPromotion.
	 */
	int countPromotionNew(Map<String, Object> map);
    /**
     *   查询促销代码集合
     *   @param map 
     */
	List<PmPromotion> countPromotionByChannelCode(Map<String,Object> map);
	/**
	 * 查询平台对应关系促销
	 * @param model
	 * @return
	 */
	List<PmPromotion> queryRelationPromotionPage(Map<String, Object> model);
	
    /**
     * Changes only the show state for the id given in the map.
     */
    int updatePromotionShowStateById(Map<String,Object> map);

	/**
	 * Pages dealer promotions into a richer domain type. It is paired with
	 * countDealerPromotionPage, which should receive the same query map so the totals match.
	 */
	List<PmPromotionReDomain> queryDealerPromotionPage(Map<String, Object> query);

	int countDealerPromotionPage(Map<String, Object> query);


}
