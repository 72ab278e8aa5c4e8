package com.talvibex.laser.service.coupon.service;

import com.talvibex.laser.service.coupon.domain.CopMarketingRecordDomain;
import com.talvibex.laser.service.coupon.model.CopMarketingRecord;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * @description: 卡券营销记录__
 */
@ApiService(id = "copMarketingRecordService",name = "卡券营销记录",description = "卡券营销记录")
public interface CopMarketingRecordService extends BaseService {

    /**
     * 保存卡券营销记录信息
     * @param copMarketingRecordDomain 卡券营销记录信息
     */
    @ApiMethod(code ="cop.coupon.saveMarketingRecord" ,name = "卡券营销记录新增",paramStr = "copMarketingRecordDomain",description = "")
    String saveMarketingRecord(CopMarketingRecordDomain copMarketingRecordDomain) throws ApiException;
  
    /**
     * 根据卡券营销记录ID更新卡券营销记录状态信息
     * @param marketingRecordId 卡券营销记录信息ID,oldDataState 卡券营销记录原始状态,dataState 卡券营销记录状态
     */
    @ApiMethod(code ="cop.coupon.updateMarketingRecordState" ,name = "卡券营销记录状态更新",paramStr = "marketingRecordId,dataState,oldDataState",description = "")
    void updateMarketingRecordState(Integer marketingRecordId, Integer dataState, Integer oldDataState)throws ApiException;

    /**
     * 修改卡券营销记录信息
     * @param copMarketingRecordDomain 卡券营销记录信息
     */
    @ApiMethod(code ="cop.coupon.updateMarketingRecord" ,name = "卡券营销记录修改",paramStr = "copMarketingRecordDomain",description = "")
    void updateMarketingRecord(CopMarketingRecordDomain copMarketingRecordDomain) throws ApiException;

    /**
     * 根据卡券营销记录ID查询卡券营销记录信息
     * @param marketingRecordId 卡券营销记录ID
     * @return 卡券营销记录信息
     */
    @ApiMethod(code ="cop.coupon.getMarketingRecord" ,name = "根据ID获取卡券营销记录",paramStr = "marketingRecordId",description = "")
    public CopMarketingRecord getMarketingRecord(Integer marketingRecordId);

    /**
     * 根据卡券营销记录ID删除卡券营销记录信息
     * @param marketingRecordId 卡券营销记录ID
     */
    @ApiMethod(code ="cop.coupon.deleteMarketingRecord" ,name = "根据ID删除卡券营销记录",paramStr = "marketingRecordId",description = "")
    void deleteMarketingRecord(Integer marketingRecordId) throws ApiException;

    /**
	 * 查询卡券营销记录信息--分页
	 * @param map
	 * @return
	 */
    @ApiMethod(code ="cop.coupon.queryMarketingRecordPage" ,name = "卡券营销记录分页查询",paramStr = "map",description = "卡券营销记录分页查询")
    public QueryResult<CopMarketingRecord> queryMarketingRecordPage(Map<String,Object> map);

    /**
	 * 根据code查询卡券营销记录信息
	 * @param map
	 * @return
	 */
    @ApiMethod(code ="cop.coupon.getMarketingRecordByCode" ,name = "根据code获取卡券营销记录",paramStr = "map",description = "根据code获取卡券营销记录")
    public CopMarketingRecord getMarketingRecordByCode(Map<String, Object> map);

    /**
	 * 根据code删除卡券营销记录信息
	 * @param map
	 */
    @ApiMethod(code ="cop.coupon.delMarketingRecordByCode" ,name = "根据code删除卡券营销记录",paramStr = "map",description = "根据code删除卡券营销记录")
    void delMarketingRecordByCode(Map<String,Object> map);


}
