package com.talvibex.laser.service.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.domain.CmsReleaseDetailsDomain;
import com.talvibex.laser.service.portal.model.CmsReleaseDetails;

import java.util.List;
import java.util.Map;

/**
 * 门户广告发布记录接口
 */
@ApiService(id="cmsReleaseDetailsService",name="门户广告发布记录",description="门户广告发布记录服务")
public interface CmsReleaseDetailsService extends BaseService {

    /**
     * 门户广告发布记录新增
     * 
     * @param cmsReleaseDetailsDomain
     */
    @ApiMethod(code = "cms.releaseDetails.saveReleaseDetails", name = "门户广告发布记录新增", paramStr = "cmsReleaseDetailsDomain", description = "")
    String saveReleaseDetails(CmsReleaseDetailsDomain cmsReleaseDetailsDomain) throws ApiException;
    
    /**
     * 门户广告发布记录状态更新
     * 
     * @param releaseDetailsId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "cms.releaseDetails.updateReleaseDetailsState", name = "门户广告发布记录状态更新", paramStr = "releaseDetailsId,dataState,oldDataState", description = "")
    void updateReleaseDetailsState(Integer releaseDetailsId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 门户广告发布记录修改
     * 
     * @param cmsReleaseDetailsDomain
     */
    @ApiMethod(code = "cms.releaseDetails.updateReleaseDetails", name = "门户广告发布记录修改", paramStr = "cmsReleaseDetailsDomain", description = "")
    void updateReleaseDetails(CmsReleaseDetailsDomain cmsReleaseDetailsDomain) throws ApiException;

    /**
     * 根据ID获取门户广告发布记录
     * 
     * @param releaseDetailsId
     */
    @ApiMethod(code = "cms.releaseDetails.getReleaseDetails", name = "根据ID获取门户广告发布记录", paramStr = "releaseDetailsId", description = "")
    CmsReleaseDetails getReleaseDetails(Integer releaseDetailsId);

    /**
     * 根据ID删除门户广告发布记录
     * 
     * @param releaseDetailsId
     */
    @ApiMethod(code = "cms.releaseDetails.deleteReleaseDetails", name = "根据ID删除门户广告发布记录", paramStr = "releaseDetailsId", description = "")
    void deleteReleaseDetails(Integer releaseDetailsId) throws ApiException;

    /**
     * 门户广告发布记录分页查询
     * 
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "cms.releaseDetails.queryReleaseDetailsPage", name = "门户广告发布记录分页查询", paramStr = "map", description = "门户广告发布记录分页查询")
    QueryResult<CmsReleaseDetails> queryReleaseDetailsPage(Map<String, Object> paramMap);
    
    /**
     * 根据code获取门户广告发布记录
     * @param map
     * @return
     */
    @ApiMethod(code = "cms.releaseDetails.getReleaseDetailsByCode", name = "根据code获取门户广告发布记录", paramStr = "map", description = "根据code获取门户广告发布记录")
    CmsReleaseDetails getReleaseDetailsByCode(Map<String, Object> map);

    /**
     * 根据code删除门户广告发布记录
     * @param map
     */
    @ApiMethod(code = "cms.releaseDetails.delReleaseDetailsByCode", name = "根据code删除门户广告发布记录", paramStr = "map", description = "根据code删除门户广告发布记录")
    void delReleaseDetailsByCode(Map<String, Object> map);
    
    /**
     * 门户广告批量发布记录新增
     * 
     * @param list
     */
    @ApiMethod(code = "cms.releaseDetails.saveReleaseDetailsBatch", name = "门户广告批量发布记录新增", paramStr = "list", description = "")
    int saveReleaseDetailsBatch(List<CmsReleaseDetailsDomain> list) throws ApiException;
    
    /**
     * 广告定时投放至电梯
     */
    @ApiMethod(code = "cms.releaseDetails.taskReleaseDetailsCms", name = "广告定时投放至电梯", paramStr = "", description = "广告定时投放至电梯")
    void taskReleaseDetailsCms();
    
    /**
     * 广告定时刷新状态
     */
    @ApiMethod(code = "cms.releaseDetails.updateFlushReleaseDetailsCms", name = "广告定时刷新状态", paramStr = "", description = "广告定时刷新状态")
    void updateFlushReleaseDetailsCms();
    
    /**
     * 门户广告发布记录列表查询
     * @param map
     * @return
     */
    @ApiMethod(code = "cms.releaseDetails.queryReleaseDetailsList", name = "门户广告发布记录列表", paramStr = "map", description = "门户广告发布记录列表")
    List<CmsReleaseDetails> queryReleaseDetailsList(Map<String, Object> map);
    
}
