package com.talvibex.laser.service.mid.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mid.domain.MidPromotionDiscountlistDomain;
import com.talvibex.laser.service.mid.domain.MidPromotionDomain;
import com.talvibex.laser.service.mid.domain.MidPromotionRangelistDomain;
import com.talvibex.laser.service.mid.domain.MidPromotionTargetlistDomain;
import com.talvibex.laser.service.mid.domain.MidUserCoupontDomain;
import com.talvibex.laser.service.mid.model.MidPromotion;
import com.talvibex.laser.service.mid.model.MidPromotionDiscountlist;
import com.talvibex.laser.service.mid.model.MidPromotionRangelist;
import com.talvibex.laser.service.mid.model.MidPromotionTargetlist;
import com.talvibex.laser.service.mid.model.MidUserCoupont;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 营销接口
 * </p>
 */
@ApiService(id="midPromotionService", name="营销", description="营销服务")
public interface MidPromotionService extends BaseService {
	
	/**
	* 营销新增
	* 
	* @param midPromotionDomain 
	* @return String 
	*/
    @ApiMethod(code = "mid.midPromotion.savePromotion", name = "营销新增", paramStr = "midPromotionDomain", description = "营销新增")
	String savePromotion(MidPromotionDomain midPromotionDomain) throws ApiException;
    
    /**
	* 营销批量新增
	* 
	* @param midPromotionDomainList 
	* @return String 
	*/
    @ApiMethod(code = "mid.midPromotion.savePromotionBatch", name = "营销批量新增", paramStr = "midPromotionDomainList", description = "营销批量新增")
	String savePromotionBatch(List<MidPromotionDomain> midPromotionDomainList) throws ApiException;
    
    /**
	* 营销状态更新ID
	* 
	* @param promotionId
	* @param dataState
	* @param oldDataState
	* @param paramMap 
	*/
    @ApiMethod(code = "mid.midPromotion.updatePromotionState", name = "营销状态更新ID", paramStr = "promotionId,dataState,oldDataState,map", description = "营销状态更新ID")
	void updatePromotionState(Integer promotionId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
	* 营销状态更新CODE
	* 
	* @param tenantCode
	* @param promotionCode
	* @param dataState
	* @param oldDataState
	* @param paramMap
	*/
    @ApiMethod(code = "mid.midPromotion.updatePromotionStateByCode", name = "营销状态更新CODE", paramStr = "tenantCode,promotionCode,dataState,oldDataState,map", description = "营销状态更新CODE")
	void updatePromotionStateByCode(String tenantCode,String promotionCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	/**
	* 营销修改
	* 
	* @param midPromotionDomain 
	*/
    @ApiMethod(code = "mid.midPromotion.updatePromotion", name = "营销修改", paramStr = "midPromotionDomain", description = "营销修改")
	void updatePromotion(MidPromotionDomain midPromotionDomain) throws ApiException;
    
	/**
	 * 根据ID获取营销
	 * 
	 * @param promotionId 
	 * @return MidPromotion 
	 */
    @ApiMethod(code = "mid.midPromotion.getPromotion", name = "根据ID获取营销", paramStr = "promotionId", description = "根据ID获取营销")
    MidPromotion getPromotion(Integer promotionId);

	/**
	 * 根据ID删除营销
	 * 
	 * @param promotionId 
	 */
    @ApiMethod(code = "mid.midPromotion.deletePromotion", name = "根据ID删除营销", paramStr = "promotionId", description = "根据ID删除营销")
    void deletePromotion(Integer promotionId) throws ApiException;

	/**
	 * 营销分页查询
	 * 
	 * @param paramMap 
	 * @return QueryResult<MidPromotion> 
	 */
    @ApiMethod(code = "mid.midPromotion.queryPromotionPage", name = "营销分页查询", paramStr = "map", description = "营销分页查询")
    QueryResult<MidPromotion> queryPromotionPage(Map<String, Object> paramMap);

	/**
	 * 根据code获取营销
	 * 
	 * @param tenantCode
	 * @param promotionCode
	 * @return MidPromotion 
	 */
    @ApiMethod(code = "mid.midPromotion.getPromotionByCode", name = "根据code获取营销", paramStr = "tenantCode,promotionCode", description = "根据code获取营销")
    MidPromotion getPromotionByCode(String tenantCode, String promotionCode) throws ApiException;

    /**
	 * 根据code删除营销
	 * 
	 * @param tenantCode
	 * @param promotionCode
	 */
    @ApiMethod(code = "mid.midPromotion.deletePromotionByCode", name = "根据code删除营销", paramStr = "tenantCode,promotionCode", description = "根据code删除营销")
    void deletePromotionByCode(String tenantCode, String promotionCode) throws ApiException;
	
	

	
	/**
	* 营销新增
	* 
	* @param midPromotionRangelistDomain 
	* @return String 
	*/
    @ApiMethod(code = "mid.midPromotion.savePromotionRangelist", name = "营销新增", paramStr = "midPromotionRangelistDomain", description = "营销新增")
	String savePromotionRangelist(MidPromotionRangelistDomain midPromotionRangelistDomain) throws ApiException;
    
    /**
	* 营销批量新增
	* 
	* @param midPromotionRangelistDomainList 
	* @return String 
	*/
    @ApiMethod(code = "mid.midPromotion.savePromotionRangelistBatch", name = "营销批量新增", paramStr = "midPromotionRangelistDomainList", description = "营销批量新增")
	String savePromotionRangelistBatch(List<MidPromotionRangelistDomain> midPromotionRangelistDomainList) throws ApiException;
    
    /**
	* 营销状态更新ID
	* 
	* @param pprlId
	* @param dataState
	* @param oldDataState
	* @param paramMap 
	*/
    @ApiMethod(code = "mid.midPromotion.updatePromotionRangelistState", name = "营销状态更新ID", paramStr = "pprlId,dataState,oldDataState,map", description = "营销状态更新ID")
	void updatePromotionRangelistState(Integer pprlId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
	* 营销状态更新CODE
	* 
	* @param tenantCode
	* @param pprlCode
	* @param dataState
	* @param oldDataState
	* @param paramMap
	*/
    @ApiMethod(code = "mid.midPromotion.updatePromotionRangelistStateByCode", name = "营销状态更新CODE", paramStr = "tenantCode,pprlCode,dataState,oldDataState,map", description = "营销状态更新CODE")
	void updatePromotionRangelistStateByCode(String tenantCode,String pprlCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	/**
	* 营销修改
	* 
	* @param midPromotionRangelistDomain 
	*/
    @ApiMethod(code = "mid.midPromotion.updatePromotionRangelist", name = "营销修改", paramStr = "midPromotionRangelistDomain", description = "营销修改")
	void updatePromotionRangelist(MidPromotionRangelistDomain midPromotionRangelistDomain) throws ApiException;
    
	/**
	 * 根据ID获取营销
	 * 
	 * @param pprlId 
	 * @return MidPromotionRangelist 
	 */
    @ApiMethod(code = "mid.midPromotion.getPromotionRangelist", name = "根据ID获取营销", paramStr = "pprlId", description = "根据ID获取营销")
    MidPromotionRangelist getPromotionRangelist(Integer pprlId);

	/**
	 * 根据ID删除营销
	 * 
	 * @param pprlId 
	 */
    @ApiMethod(code = "mid.midPromotion.deletePromotionRangelist", name = "根据ID删除营销", paramStr = "pprlId", description = "根据ID删除营销")
    void deletePromotionRangelist(Integer pprlId) throws ApiException;

	/**
	 * 营销分页查询
	 * 
	 * @param paramMap 
	 * @return QueryResult<MidPromotionRangelist> 
	 */
    @ApiMethod(code = "mid.midPromotion.queryPromotionRangelistPage", name = "营销分页查询", paramStr = "map", description = "营销分页查询")
    QueryResult<MidPromotionRangelist> queryPromotionRangelistPage(Map<String, Object> paramMap);

	/**
	 * 根据code获取营销
	 * 
	 * @param tenantCode
	 * @param pprlCode
	 * @return MidPromotionRangelist 
	 */
    @ApiMethod(code = "mid.midPromotion.getPromotionRangelistByCode", name = "根据code获取营销", paramStr = "tenantCode,pprlCode", description = "根据code获取营销")
    MidPromotionRangelist getPromotionRangelistByCode(String tenantCode, String pprlCode) throws ApiException;

    /**
	 * 根据code删除营销
	 * 
	 * @param tenantCode
	 * @param pprlCode
	 */
    @ApiMethod(code = "mid.midPromotion.deletePromotionRangelistByCode", name = "根据code删除营销", paramStr = "tenantCode,pprlCode", description = "根据code删除营销")
    void deletePromotionRangelistByCode(String tenantCode, String pprlCode) throws ApiException;
	
	

	
	/**
	* 营销新增
	* 
	* @param midPromotionDiscountlistDomain 
	* @return String 
	*/
    @ApiMethod(code = "mid.midPromotion.savePromotionDiscountlist", name = "营销新增", paramStr = "midPromotionDiscountlistDomain", description = "营销新增")
	String savePromotionDiscountlist(MidPromotionDiscountlistDomain midPromotionDiscountlistDomain) throws ApiException;
    
    /**
	* 营销批量新增
	* 
	* @param midPromotionDiscountlistDomainList 
	* @return String 
	*/
    @ApiMethod(code = "mid.midPromotion.savePromotionDiscountlistBatch", name = "营销批量新增", paramStr = "midPromotionDiscountlistDomainList", description = "营销批量新增")
	String savePromotionDiscountlistBatch(List<MidPromotionDiscountlistDomain> midPromotionDiscountlistDomainList) throws ApiException;
    
    /**
	* 营销状态更新ID
	* 
	* @param ppdlId
	* @param dataState
	* @param oldDataState
	* @param paramMap 
	*/
    @ApiMethod(code = "mid.midPromotion.updatePromotionDiscountlistState", name = "营销状态更新ID", paramStr = "ppdlId,dataState,oldDataState,map", description = "营销状态更新ID")
	void updatePromotionDiscountlistState(Integer ppdlId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
	* 营销状态更新CODE
	* 
	* @param tenantCode
	* @param ppdlCode
	* @param dataState
	* @param oldDataState
	* @param paramMap
	*/
    @ApiMethod(code = "mid.midPromotion.updatePromotionDiscountlistStateByCode", name = "营销状态更新CODE", paramStr = "tenantCode,ppdlCode,dataState,oldDataState,map", description = "营销状态更新CODE")
	void updatePromotionDiscountlistStateByCode(String tenantCode,String ppdlCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	/**
	* 营销修改
	* 
	* @param midPromotionDiscountlistDomain 
	*/
    @ApiMethod(code = "mid.midPromotion.updatePromotionDiscountlist", name = "营销修改", paramStr = "midPromotionDiscountlistDomain", description = "营销修改")
	void updatePromotionDiscountlist(MidPromotionDiscountlistDomain midPromotionDiscountlistDomain) throws ApiException;
    
	/**
	 * 根据ID获取营销
	 * 
	 * @param ppdlId 
	 * @return MidPromotionDiscountlist 
	 */
    @ApiMethod(code = "mid.midPromotion.getPromotionDiscountlist", name = "根据ID获取营销", paramStr = "ppdlId", description = "根据ID获取营销")
    MidPromotionDiscountlist getPromotionDiscountlist(Integer ppdlId);

	/**
	 * 根据ID删除营销
	 * 
	 * @param ppdlId 
	 */
    @ApiMethod(code = "mid.midPromotion.deletePromotionDiscountlist", name = "根据ID删除营销", paramStr = "ppdlId", description = "根据ID删除营销")
    void deletePromotionDiscountlist(Integer ppdlId) throws ApiException;

	/**
	 * 营销分页查询
	 * 
	 * @param paramMap 
	 * @return QueryResult<MidPromotionDiscountlist> 
	 */
    @ApiMethod(code = "mid.midPromotion.queryPromotionDiscountlistPage", name = "营销分页查询", paramStr = "map", description = "营销分页查询")
    QueryResult<MidPromotionDiscountlist> queryPromotionDiscountlistPage(Map<String, Object> paramMap);

	/**
	 * 根据code获取营销
	 * 
	 * @param tenantCode
	 * @param ppdlCode
	 * @return MidPromotionDiscountlist 
	 */
    @ApiMethod(code = "mid.midPromotion.getPromotionDiscountlistByCode", name = "根据code获取营销", paramStr = "tenantCode,ppdlCode", description = "根据code获取营销")
    MidPromotionDiscountlist getPromotionDiscountlistByCode(String tenantCode, String ppdlCode) throws ApiException;

    /**
	 * 根据code删除营销
	 * 
	 * @param tenantCode
	 * @param ppdlCode
	 */
    @ApiMethod(code = "mid.midPromotion.deletePromotionDiscountlistByCode", name = "根据code删除营销", paramStr = "tenantCode,ppdlCode", description = "根据code删除营销")
    void deletePromotionDiscountlistByCode(String tenantCode, String ppdlCode) throws ApiException;
	
	

	
	/**
	* 营销新增
	* 
	* @param midPromotionTargetlistDomain 
	* @return String 
	*/
    @ApiMethod(code = "mid.midPromotion.savePromotionTargetlist", name = "营销新增", paramStr = "midPromotionTargetlistDomain", description = "营销新增")
	String savePromotionTargetlist(MidPromotionTargetlistDomain midPromotionTargetlistDomain) throws ApiException;
    
    /**
	* 营销批量新增
	* 
	* @param midPromotionTargetlistDomainList 
	* @return String 
	*/
    @ApiMethod(code = "mid.midPromotion.savePromotionTargetlistBatch", name = "营销批量新增", paramStr = "midPromotionTargetlistDomainList", description = "营销批量新增")
	String savePromotionTargetlistBatch(List<MidPromotionTargetlistDomain> midPromotionTargetlistDomainList) throws ApiException;
    
    /**
	* 营销状态更新ID
	* 
	* @param pptlId
	* @param dataState
	* @param oldDataState
	* @param paramMap 
	*/
    @ApiMethod(code = "mid.midPromotion.updatePromotionTargetlistState", name = "营销状态更新ID", paramStr = "pptlId,dataState,oldDataState,map", description = "营销状态更新ID")
	void updatePromotionTargetlistState(Integer pptlId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
	* 营销状态更新CODE
	* 
	* @param tenantCode
	* @param pptlCode
	* @param dataState
	* @param oldDataState
	* @param paramMap
	*/
    @ApiMethod(code = "mid.midPromotion.updatePromotionTargetlistStateByCode", name = "营销状态更新CODE", paramStr = "tenantCode,pptlCode,dataState,oldDataState,map", description = "营销状态更新CODE")
	void updatePromotionTargetlistStateByCode(String tenantCode,String pptlCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	/**
	* 营销修改
	* 
	* @param midPromotionTargetlistDomain 
	*/
    @ApiMethod(code = "mid.midPromotion.updatePromotionTargetlist", name = "营销修改", paramStr = "midPromotionTargetlistDomain", description = "营销修改")
	void updatePromotionTargetlist(MidPromotionTargetlistDomain midPromotionTargetlistDomain) throws ApiException;
    
	/**
	 * 根据ID获取营销
	 * 
	 * @param pptlId 
	 * @return MidPromotionTargetlist 
	 */
    @ApiMethod(code = "mid.midPromotion.getPromotionTargetlist", name = "根据ID获取营销", paramStr = "pptlId", description = "根据ID获取营销")
    MidPromotionTargetlist getPromotionTargetlist(Integer pptlId);

	/**
	 * 根据ID删除营销
	 * 
	 * @param pptlId 
	 */
    @ApiMethod(code = "mid.midPromotion.deletePromotionTargetlist", name = "根据ID删除营销", paramStr = "pptlId", description = "根据ID删除营销")
    void deletePromotionTargetlist(Integer pptlId) throws ApiException;

	/**
	 * 营销分页查询
	 * 
	 * @param paramMap 
	 * @return QueryResult<MidPromotionTargetlist> 
	 */
    @ApiMethod(code = "mid.midPromotion.queryPromotionTargetlistPage", name = "营销分页查询", paramStr = "map", description = "营销分页查询")
    QueryResult<MidPromotionTargetlist> queryPromotionTargetlistPage(Map<String, Object> paramMap);

	/**
	 * 根据code获取营销
	 * 
	 * @param tenantCode
	 * @param pptlCode
	 * @return MidPromotionTargetlist 
	 */
    @ApiMethod(code = "mid.midPromotion.getPromotionTargetlistByCode", name = "根据code获取营销", paramStr = "tenantCode,pptlCode", description = "根据code获取营销")
    MidPromotionTargetlist getPromotionTargetlistByCode(String tenantCode, String pptlCode) throws ApiException;

    /**
	 * 根据code删除营销
	 * 
	 * @param tenantCode
	 * @param pptlCode
	 */
    @ApiMethod(code = "mid.midPromotion.deletePromotionTargetlistByCode", name = "根据code删除营销", paramStr = "tenantCode,pptlCode", description = "根据code删除营销")
    void deletePromotionTargetlistByCode(String tenantCode, String pptlCode) throws ApiException;
	
	

	
	/**
	* 营销新增
	* 
	* @param midUserCoupontDomain 
	* @return String 
	*/
    @ApiMethod(code = "mid.midPromotion.saveUserCoupont", name = "营销新增", paramStr = "midUserCoupontDomain", description = "营销新增")
	String saveUserCoupont(MidUserCoupontDomain midUserCoupontDomain) throws ApiException;
    
    /**
	* 营销批量新增
	* 
	* @param midUserCoupontDomainList 
	* @return String 
	*/
    @ApiMethod(code = "mid.midPromotion.saveUserCoupontBatch", name = "营销批量新增", paramStr = "midUserCoupontDomainList", description = "营销批量新增")
	String saveUserCoupontBatch(List<MidUserCoupontDomain> midUserCoupontDomainList) throws ApiException;
    
    /**
	* 营销状态更新ID
	* 
	* @param usercouponId
	* @param dataState
	* @param oldDataState
	* @param paramMap 
	*/
    @ApiMethod(code = "mid.midPromotion.updateUserCoupontState", name = "营销状态更新ID", paramStr = "usercouponId,dataState,oldDataState,map", description = "营销状态更新ID")
	void updateUserCoupontState(Integer usercouponId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
	* 营销状态更新CODE
	* 
	* @param tenantCode
	* @param usercouponCode
	* @param dataState
	* @param oldDataState
	* @param paramMap
	*/
    @ApiMethod(code = "mid.midPromotion.updateUserCoupontStateByCode", name = "营销状态更新CODE", paramStr = "tenantCode,usercouponCode,dataState,oldDataState,map", description = "营销状态更新CODE")
	void updateUserCoupontStateByCode(String tenantCode,String usercouponCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;
	/**
	* 营销修改
	* 
	* @param midUserCoupontDomain 
	*/
    @ApiMethod(code = "mid.midPromotion.updateUserCoupont", name = "营销修改", paramStr = "midUserCoupontDomain", description = "营销修改")
	void updateUserCoupont(MidUserCoupontDomain midUserCoupontDomain) throws ApiException;
    
	/**
	 * 根据ID获取营销
	 * 
	 * @param usercouponId 
	 * @return MidUserCoupont 
	 */
    @ApiMethod(code = "mid.midPromotion.getUserCoupont", name = "根据ID获取营销", paramStr = "usercouponId", description = "根据ID获取营销")
    MidUserCoupont getUserCoupont(Integer usercouponId);

	/**
	 * 根据ID删除营销
	 * 
	 * @param usercouponId 
	 */
    @ApiMethod(code = "mid.midPromotion.deleteUserCoupont", name = "根据ID删除营销", paramStr = "usercouponId", description = "根据ID删除营销")
    void deleteUserCoupont(Integer usercouponId) throws ApiException;

	/**
	 * 营销分页查询
	 * 
	 * @param paramMap 
	 * @return QueryResult<MidUserCoupont> 
	 */
    @ApiMethod(code = "mid.midPromotion.queryUserCoupontPage", name = "营销分页查询", paramStr = "map", description = "营销分页查询")
    QueryResult<MidUserCoupont> queryUserCoupontPage(Map<String, Object> paramMap);

	/**
	 * 根据code获取营销
	 * 
	 * @param tenantCode
	 * @param usercouponCode
	 * @return MidUserCoupont 
	 */
    @ApiMethod(code = "mid.midPromotion.getUserCoupontByCode", name = "根据code获取营销", paramStr = "tenantCode,usercouponCode", description = "根据code获取营销")
    MidUserCoupont getUserCoupontByCode(String tenantCode, String usercouponCode) throws ApiException;

    /**
	 * 根据code删除营销
	 * 
	 * @param tenantCode
	 * @param usercouponCode
	 */
    @ApiMethod(code = "mid.midPromotion.deleteUserCoupontByCode", name = "根据code删除营销", paramStr = "tenantCode,usercouponCode", description = "根据code删除营销")
    void deleteUserCoupontByCode(String tenantCode, String usercouponCode) throws ApiException;

}
