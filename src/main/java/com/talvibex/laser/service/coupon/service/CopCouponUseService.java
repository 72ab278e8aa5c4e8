package com.talvibex.laser.service.coupon.service;

import com.talvibex.laser.service.coupon.domain.CopCouponUseDomain;
import com.talvibex.laser.service.coupon.model.CopCouponUse;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * @description: 卡券使用记录__
 */
@ApiService(id = "copCouponUseService",name = "卡券使用记录",description = "卡券使用记录")
public interface CopCouponUseService extends BaseService {

    /**
     * 保存卡券使用记录信息
     * @param copCouponUseDomain 卡券使用记录信息
     */
    @ApiMethod(code ="cop.coupon.saveCouponUse" ,name = "卡券使用记录新增",paramStr = "copCouponUseDomain",description = "")
    String saveCouponUse(CopCouponUseDomain copCouponUseDomain) throws ApiException;
  
    /**
     * 根据卡券使用记录ID更新卡券使用记录状态信息
     * @param couponUseId 卡券使用记录信息ID,oldDataState 卡券使用记录原始状态,dataState 卡券使用记录状态
     */
    @ApiMethod(code ="cop.coupon.updateCouponUseState" ,name = "卡券使用记录状态更新",paramStr = "couponUseId,dataState,oldDataState",description = "")
    void updateCouponUseState(Integer couponUseId, Integer dataState, Integer oldDataState)throws ApiException;

    /**
     * 修改卡券使用记录信息
     * @param copCouponUseDomain 卡券使用记录信息
     */
    @ApiMethod(code ="cop.coupon.updateCouponUse" ,name = "卡券使用记录修改",paramStr = "copCouponUseDomain",description = "")
    void updateCouponUse(CopCouponUseDomain copCouponUseDomain) throws ApiException;

    /**
     * 根据卡券使用记录ID查询卡券使用记录信息
     * @param couponUseId 卡券使用记录ID
     * @return 卡券使用记录信息
     */
    @ApiMethod(code ="cop.coupon.getCouponUse" ,name = "根据ID获取卡券使用记录",paramStr = "couponUseId",description = "")
    public CopCouponUse getCouponUse(Integer couponUseId);

    /**
     * 根据卡券使用记录ID删除卡券使用记录信息
     * @param couponUseId 卡券使用记录ID
     */
    @ApiMethod(code ="cop.coupon.deleteCouponUse" ,name = "根据ID删除卡券使用记录",paramStr = "couponUseId",description = "")
    void deleteCouponUse(Integer couponUseId) throws ApiException;

    /**
	 * 查询卡券使用记录信息--分页
	 * @param map
	 * @return
	 */
    @ApiMethod(code ="cop.coupon.queryCouponUsePage" ,name = "卡券使用记录分页查询",paramStr = "map",description = "卡券使用记录分页查询")
    public QueryResult<CopCouponUse> queryCouponUsePage(Map<String,Object> map);

    /**
	 * 根据code查询卡券使用记录信息
	 * @param map
	 * @return
	 */
    @ApiMethod(code ="cop.coupon.getCouponUseByCode" ,name = "根据code获取卡券使用记录",paramStr = "map",description = "根据code获取卡券使用记录")
    public CopCouponUse getCouponUseByCode(Map<String, Object> map);

    /**
	 * 根据code删除卡券使用记录信息
	 * @param map
	 */
    @ApiMethod(code ="cop.coupon.delCouponUseByCode" ,name = "根据code删除卡券使用记录",paramStr = "map",description = "根据code删除卡券使用记录")
    void delCouponUseByCode(Map<String,Object> map);


    /**
     * 卡卷使用记录关联查询
     * @param map
     * @return
     */
    @ApiMethod(code ="cop.coupon.queryCouponUseDetailed" ,name = "卡卷使用记录关联查询",paramStr = "map",description = "卡卷使用记录关联查询")
    QueryResult<CopCouponUse> queryCouponUseDetailed(Map<String, Object> map);

    /**
     * 根据操作单号回退卡卷使用记录
     */
    @ApiMethod(code ="cop.coupon.updateCouponUseByOpBillno" ,name = "卡卷使用记录回退",paramStr = "opBillno,opType,tenantCode",description = "卡卷使用记录回退")
    void updateCouponUseByOpBillno(String opBillno,String opType,String tenantCode);
}
