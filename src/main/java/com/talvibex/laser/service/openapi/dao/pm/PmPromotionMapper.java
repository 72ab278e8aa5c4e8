package com.talvibex.laser.service.openapi.dao.pm;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.openapi.model.PmCdpPromotionDisTemp;
import com.talvibex.laser.service.openapi.model.PmPromotion;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 促销信息
 */
public interface PmPromotionMapper extends BaseSupportDao {
    /**
     * Each counter update below returns the affected row count; callers can treat zero as meaning
     * no promotion matched the given keys.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(PmPromotion record);

    int insertSelective(PmPromotion record);

    List<PmPromotion> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    PmPromotion getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * 批量插入促销
     * @param list
     */
    void insertBatch(List<PmPromotion> list);

    PmPromotion selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmPromotion record);

    /**
     * The WithBLOBs variant also writes large-object columns that updateByPrimaryKey leaves
     * unchanged.
     */
    int updateByPrimaryKeyWithBLOBs(PmPromotion record);

    int updateByPrimaryKey(PmPromotion record);

    /**
     * 根据pbcode跟新优先级
     * @param params
     * @return
     */
    int updatePmPriorityByPbCode(Map<String, Object> params);

    /**
     * 领取后，优惠券发行数量加1
     * @param arg
     * @return
     */
    int updateSendNum(Map<String, Object> arg);

    /**
     * 核销后，优惠券消耗数量减1
     * @param arg
     * @return
     */
    int updateSendNump(Map<String, Object> arg);

    /**
     * 更改优惠券或促销状态
     * @param arg
     * @return
     */
    int updatePromotionState(Map<String, Object> arg);

    /**
     * 根据促销单编号更改优惠券操作人
     * @param arg
     * @return
     */
    int updatePromotionOcodeByCode(Map<String, Object> arg);

    /**
     * 根据优惠券操作单号更改描述
     * @param arg
     * @return
     */
    int updatePromotionMemoByCode(Map<String, Object> arg);

    /**
     * 根据促销编码更改促销的下单个数
     * @param arg
     * @return
     */
    int updatePromotionDataOpnextbillstate(Map<String, Object> arg);

    /**
     * 查询需自动置为过期或者失效的优惠券或促销
     * @param map
     * @return
     */
    List<PmPromotion> queryToDataStates(Map<String, Object> map);

    /**
     * 解锁，解锁后优惠券的发行数量-1
     * @param arg
     * @return
     */
    int updateRecoverySendNum(Map<String, Object> arg);

    /**
     * 优惠券作废后，优惠券占用数量加1
     * @param arg
     * @return
     */
    int updateCancelNump(Map<String, Object> arg);

    /**
     * 优惠券核销后，优惠券使用总数加1
     * @param arg
     * @return
     */
    int updateUseNum(Map<String, Object> arg);

    /**
     * 查询促销发行数量
     * @param arg
     * @return
     */
    int countPromotion(Map<String, Object> arg);

    /**
     * 优惠券列表
     * @param arg
     * @return
     */
    List<PmPromotion> countPromotionByChannelCode(Map<String,Object> arg);

    /**
     * 关联优惠券查询接口
     * @param arg
     * @return
     */
    List<PmPromotion> queryRelationPromotionPage(Map<String, Object> arg);

    /**
     * 查询中间库优惠券模板
     * @param promotionCode
     * @return
     */
    List<PmCdpPromotionDisTemp> qeuryCdpPromotionTemp(@Param("promotionCode") String promotionCode);
}
