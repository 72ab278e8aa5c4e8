package com.talvibex.laser.service.coupon.service;

import com.talvibex.laser.service.coupon.domain.CopMarketingSetDomain;
import com.talvibex.laser.service.coupon.model.CopMarketingSet;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * @description: 卡券营销设置__
 */
@ApiService(id = "copMarketingSetService",name = "卡券营销设置",description = "卡券营销设置")
public interface CopMarketingSetService extends BaseService {

    /**
     * 保存卡券营销设置信息
     * @param copMarketingSetDomain 卡券营销设置信息
     */
    @ApiMethod(code ="cop.coupon.saveMarketingSet" ,name = "卡券营销设置新增",paramStr = "copMarketingSetDomain",description = "")
    String saveMarketingSet(CopMarketingSetDomain copMarketingSetDomain) throws ApiException;
  
    /**
     * 根据卡券营销设置ID更新卡券营销设置状态信息
     * @param marketingSetId 卡券营销设置信息ID,oldDataState 卡券营销设置原始状态,dataState 卡券营销设置状态
     */
    @ApiMethod(code ="cop.coupon.updateMarketingSetState" ,name = "卡券营销设置状态更新",paramStr = "marketingSetId,dataState,oldDataState",description = "")
    void updateMarketingSetState(Integer marketingSetId, Integer dataState, Integer oldDataState)throws ApiException;

    /**
     * 修改卡券营销设置信息
     * @param copMarketingSetDomain 卡券营销设置信息
     */
    @ApiMethod(code ="cop.coupon.updateMarketingSet" ,name = "卡券营销设置修改",paramStr = "copMarketingSetDomain",description = "")
    void updateMarketingSet(CopMarketingSetDomain copMarketingSetDomain) throws ApiException;

    /**
     * 根据卡券营销设置ID查询卡券营销设置信息
     * @param marketingSetId 卡券营销设置ID
     * @return 卡券营销设置信息
     */
    @ApiMethod(code ="cop.coupon.getMarketingSet" ,name = "根据ID获取卡券营销设置",paramStr = "marketingSetId",description = "")
    public CopMarketingSet getMarketingSet(Integer marketingSetId);

    /**
     * 根据卡券营销设置ID删除卡券营销设置信息
     * @param marketingSetId 卡券营销设置ID
     */
    @ApiMethod(code ="cop.coupon.deleteMarketingSet" ,name = "根据ID删除卡券营销设置",paramStr = "marketingSetId",description = "")
    void deleteMarketingSet(Integer marketingSetId) throws ApiException;

    /**
	 * 查询卡券营销设置信息--分页
	 * @param map
	 * @return
	 */
    @ApiMethod(code ="cop.coupon.queryMarketingSetPage" ,name = "卡券营销设置分页查询",paramStr = "map",description = "卡券营销设置分页查询")
    public QueryResult<CopMarketingSet> queryMarketingSetPage(Map<String,Object> map);

    /**
	 * 根据code查询卡券营销设置信息
	 * @param map
	 * @return
	 */
    @ApiMethod(code ="cop.coupon.getMarketingSetByCode" ,name = "根据code获取卡券营销设置",paramStr = "map",description = "根据code获取卡券营销设置")
    public CopMarketingSet getMarketingSetByCode(Map<String, Object> map);

    /**
	 * 根据code删除卡券营销设置信息
	 * @param map
	 */
    @ApiMethod(code ="cop.coupon.delMarketingSetByCode" ,name = "根据code删除卡券营销设置",paramStr = "map",description = "根据code删除卡券营销设置")
    void delMarketingSetByCode(Map<String,Object> map);


}
