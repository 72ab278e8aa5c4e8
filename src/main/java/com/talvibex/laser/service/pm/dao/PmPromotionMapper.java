package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.domain.PmPromotionReDomain;
import com.talvibex.laser.service.pm.model.PromotionReport;

import java.util.List;
import java.util.Map;

/**
 * 
 * <p>Title: 营销活动</p>
 * <p>Description: 营销活动接口类和SQL映射</p>
 */
public interface PmPromotionMapper extends BaseSupportDao {

	/**
	 * 根据条件查询推广数据
	 * @param param 查询参数
	 * @return
	 */
	public List<PromotionReport> quertPromotionReport(Map<String, Object> param);
	/**
	 * 根据条件查询推广数据
	 * @param param 查询参数
	 * @return
	 */
	public int countPromotionReport(Map<String, Object> param);
	
    /**
     * @param pmPromotionId
     * 
     * 主键删除
     */
    int deleteByPrimaryKey(Integer pmPromotionId);

    /**
     * @param record
     * 
     * 新增
     */
    int insert(PmPromotion record);

    /**
     * @param record
     * 
     * 选择新增
     */
    int insertSelective(PmPromotion record);

    /**
     * 根据条件查询营销数据
     * @param param
     * @return
     */
    List<PmPromotion> query(Map<String, Object> param);
    
    /**
     * 根据条件查询营销数据(分页使用)
     * @param param
     * @return
     */
    int count(Map<String, Object> param);
    
    /**
     * 根据营销code更新状态code
     * @param kmap
     * @return
     */
    int updateStateByCode(Map<String, Object> kmap);
    /**
     * 根据主键pmPromotionId更新状态code、活动数量
     * @param kmap
     * @return
     */
    int updateStateByPrimaryKey(Map<String, Object> kmap);

    /**
     * 依据活动code查询营销信息
     * @param param
     * @return
     */
    PmPromotion getByCode(Map<String, Object> param);
    
    /**
     * 根据营销code更新来源code
     * @param param
     * @return
     */
    int delByCode(Map<String, Object> param);
    /**
     * 批量插入营销活动
     * @param list
     */
    void insertBatch(List<PmPromotion> list);
    
    /**
     * @param pmPromotionId
     * 
     * 主键单条查询
     */
    PmPromotion selectByPrimaryKey(Integer pmPromotionId);

    /**
     * @param record
     * 
     * 选择更新
     */
    int updateByPrimaryKeySelective(PmPromotion record);

    /**
     * @param record
     * 
     * 大对象更新
     */
    int updateByPrimaryKeyWithBLOBs(PmPromotion record);

    /**
     * @param record
     * 
     * 更新
     */
    int updateByPrimaryKey(PmPromotion record);
    
    /**
     * 营销优先级更新
     * @param kmap
     * @return
     */
    int updatePmPriorityByPbCode(Map<String, Object> kmap);
    
    /**根据营销code更新数量
     * @param kmap
     * @return
     */
    int updateSendNum(Map<String, Object> kmap);
    
    /**根据营销code更新活动句柄数量
     * @param kmap
     * @return
     */
    int updateSendNump(Map<String, Object> kmap);
    
    /**
     * 营销状态更新
     * @param map
     * @return
     */
    int updatePromotionState(Map<String, Object> map);

    /**
     * 营销原始单号更新
     * @param kmap
     * @return
     */
    int updatePromotionOcodeByCode(Map<String, Object> kmap);

    /**
     * 根据营销编码更新操作日志
     * @param map
     * @return
     */
    int updatePromotionMemoByCode(Map<String, Object> map);

    /**
     * promotion nextbillstate
     * @param map
     * @return
     */
    int updatePromotionDataOpnextbillstate(Map<String, Object> map);
    
    /**
     * 优惠券使用明细导出
     * @param param
     * @return
     */
    public List<PmPromotion> queryToDataStates(Map<String, Object> param);
  //订单取消回复优惠券数量
    int updateRecoverySendNum(Map<String, Object> param);
    //订单退款回复优惠券数量
    int updateCancelNump(Map<String, Object> param);

	/**
	 * Unlike the other update methods, this one has no description; it takes a parameter map like
	 * updateSendNum.
	 */
	int updateUseNum(Map<String, Object> map);
    /*
     * turbo统计商家在p系统“我的优惠”菜单的营销总量
     * 
     */
    int countPromotion(Map<String, Object> map);
    /*
     * turbo统计商家在p系统“我的优惠”菜单的营销总量(新)
     */
    int countPromotionNew(Map<String, Object> map);
    
    /**
     * 根据优惠券Code查看该定义的优惠券正在以享受使用比例最低的活动
     * @param param
     * @return
     */
    int countPromotionLinkedCouponByRangeCode(Map<String, Object> param);
    
    /**
     * 根据用户渠道查看可用活动,判断用户渠道
     * @param param
     * @return
     */
    List<PmPromotion> countPromotionByChannelCode(Map<String, Object>param);
    
    /**
     * 关联用户活动信息分页查询
     * @param param
     * @return
     */
    List<PmPromotion> queryRelationPromotionPage(Map<String, Object> param);
    
    /**
     * 根据pk修改活动可显示状态
     * @param param
     * @return
     */
    int updatePromotionShowStateById(Map<String, Object> param);

	List<PmPromotionReDomain> queryDealerPromotionPage(Map<String,Object> map);
}
