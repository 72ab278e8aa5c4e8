package com.talvibex.laser.service.coupon.service;

import com.talvibex.laser.service.coupon.domain.CopMarketingDomain;
import com.talvibex.laser.service.coupon.model.CopMarketing;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * @description: 卡券营销规则__
 */
@ApiService(id = "copMarketingService",name = "卡券营销规则",description = "卡券营销规则")
public interface CopMarketingService extends BaseService {

    /**
     * 保存卡券营销规则信息
     * @param copMarketingDomain 卡券营销规则信息
     */
    @ApiMethod(code ="cop.coupon.saveMarketing" ,name = "卡券营销规则新增",paramStr = "copMarketingDomain",description = "")
    String saveMarketing(CopMarketingDomain copMarketingDomain) throws ApiException;
  
    /**
     * 根据卡券营销规则ID更新卡券营销规则状态信息
     * @param marketingId 卡券营销规则信息ID,oldDataState 卡券营销规则原始状态,dataState 卡券营销规则状态
     */
    @ApiMethod(code ="cop.coupon.updateMarketingState" ,name = "卡券营销规则状态更新",paramStr = "marketingId,dataState,oldDataState",description = "")
    void updateMarketingState(Integer marketingId, Integer dataState, Integer oldDataState)throws ApiException;

    /**
     * 修改卡券营销规则信息
     * @param copMarketingDomain 卡券营销规则信息
     */
    @ApiMethod(code ="cop.coupon.updateMarketing" ,name = "卡券营销规则修改",paramStr = "copMarketingDomain",description = "")
    void updateMarketing(CopMarketingDomain copMarketingDomain) throws ApiException;

    /**
     * 根据卡券营销规则ID查询卡券营销规则信息
     * @param marketingId 卡券营销规则ID
     * @return 卡券营销规则信息
     */
    @ApiMethod(code ="cop.coupon.getMarketing" ,name = "根据ID获取卡券营销规则",paramStr = "marketingId",description = "")
    public CopMarketing getMarketing(Integer marketingId);

    /**
     * 根据卡券营销规则ID删除卡券营销规则信息
     * @param marketingId 卡券营销规则ID
     */
    @ApiMethod(code ="cop.coupon.deleteMarketing" ,name = "根据ID删除卡券营销规则",paramStr = "marketingId",description = "")
    void deleteMarketing(Integer marketingId) throws ApiException;

    /**
	 * 查询卡券营销规则信息--分页
	 * @param map
	 * @return
	 */
    @ApiMethod(code ="cop.coupon.queryMarketingPage" ,name = "卡券营销规则分页查询",paramStr = "map",description = "卡券营销规则分页查询")
    public QueryResult<CopMarketing> queryMarketingPage(Map<String,Object> map);

    /**
	 * 根据code查询卡券营销规则信息
	 * @param map
	 * @return
	 */
    @ApiMethod(code ="cop.coupon.getMarketingByCode" ,name = "根据code获取卡券营销规则",paramStr = "map",description = "根据code获取卡券营销规则")
    public CopMarketing getMarketingByCode(Map<String, Object> map);

    /**
	 * 根据code删除卡券营销规则信息
	 * @param map
	 */
    @ApiMethod(code ="cop.coupon.delMarketingByCode" ,name = "根据code删除卡券营销规则",paramStr = "map",description = "根据code删除卡券营销规则")
    void delMarketingByCode(Map<String,Object> map);


}
