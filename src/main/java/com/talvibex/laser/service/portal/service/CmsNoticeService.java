package com.talvibex.laser.service.portal.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.domain.CmsNoticeConfigDomain;
import com.talvibex.laser.service.portal.domain.CmsNoticeDomain;
import com.talvibex.laser.service.portal.model.CmsNotice;
import com.talvibex.laser.service.portal.model.CmsNoticeConfig;

import java.util.List;
import java.util.Map;

/**
 * 公告接口
 */
@ApiService(id="cmsNoticeService",name="公告",description="公告服务")
public interface CmsNoticeService extends BaseService {

    /**
     * 公告新增
     * 
     * @param cmsNoticeDomain
     */
    @ApiMethod(code = "cms.notice.saveNotice", name = "公告新增", paramStr = "cmsNoticeDomain", description = "公告新增")
    String saveNotice(CmsNoticeDomain cmsNoticeDomain) throws ApiException;
    
    
    /**
     * 公告批量新增
     * 
     * @param cmsNoticeDomainList
     */
    @ApiMethod(code = "cms.notice.saveNoticeBatch", name = "公告批量新增", paramStr = "cmsNoticeDomainList", description = "公告批量新增")
    String saveNoticeBatch(List<CmsNoticeDomain> cmsNoticeDomainList) throws ApiException;

    /**
     * 公告状态更新
     * 
     * @param noticeId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "cms.notice.updateNoticeState", name = "公告状态更新ID", paramStr = "noticeId,dataState,oldDataState,map", description = "公告状态更新ID")
    void updateNoticeState(Integer noticeId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
                    throws ApiException;

    /**
     * 公告状态更新
     * 
     * @param tenantCode
     * @param noticeCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "cms.notice.updateNoticeStateByCode", name = "公告状态更新CODE", paramStr = "tenantCode,noticeCode,dataState,oldDataState,map", description = "公告状态更新CODE")
    void updateNoticeStateByCode(String tenantCode, String noticeCode, Integer dataState, Integer oldDataState,
                    Map<String, Object> paramMap) throws ApiException;

    /**
     * 公告修改
     * 
     * @param cmsNoticeDomain
     */
    @ApiMethod(code = "cms.notice.updateNotice", name = "公告修改", paramStr = "cmsNoticeDomain", description = "公告修改")
    void updateNotice(CmsNoticeDomain cmsNoticeDomain) throws ApiException;

    /**
     * 根据ID获取公告
     * 
     * @param noticeId
     */
    @ApiMethod(code = "cms.notice.getNotice", name = "根据ID获取公告", paramStr = "noticeId", description = "根据ID获取公告")
    CmsNotice getNotice(Integer noticeId);

    /**
     * 根据ID删除公告
     * 
     * @param noticeId
     */
    @ApiMethod(code = "cms.notice.deleteNotice", name = "根据ID删除公告", paramStr = "noticeId", description = "根据ID删除公告")
    void deleteNotice(Integer noticeId) throws ApiException;

    /**
     * 公告分页查询
     * 
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "cms.notice.queryNoticePage", name = "公告分页查询", paramStr = "map", description = "公告分页查询")
    QueryResult<CmsNotice> queryNoticePage(Map<String, Object> paramMap);

    /**
     * 根据code获取公告
     * 
     * @param tenantCode
     * @param noticeCode
     */
    @ApiMethod(code = "cms.notice.getNoticeByCode", name = "根据code获取公告", paramStr = "tenantCode,noticeCode", description = "根据code获取公告")
    CmsNotice getNoticeByCode(String tenantCode, String noticeCode) throws ApiException;

    /**
     * 根据code删除公告
     * 
     * @param tenantCode
     * @param noticeCode
     */
    @ApiMethod(code = "cms.notice.deleteNoticeByCode", name = "根据code删除公告", paramStr = "tenantCode,noticeCode", description = "根据code删除公告")
    void deleteNoticeByCode(String tenantCode, String noticeCode) throws ApiException;

    /**
     * 公告配置新增
     * 
     * @param cmsNoticeConfigDomain
     */
    @ApiMethod(code = "cms.notice.saveNoticeConfig", name = "公告新增", paramStr = "cmsNoticeConfigDomain", description = "公告新增")
    String saveNoticeConfig(CmsNoticeConfigDomain cmsNoticeConfigDomain) throws ApiException;
    
    
    /**
     * 公告配置批量新增
     * 
     * @param cmsNoticeConfigDomainList
     */
    @ApiMethod(code = "cms.notice.saveNoticeConfigBatch", name = "公告批量新增", paramStr = "cmsNoticeConfigDomainList", description = "公告批量新增")
    String saveNoticeConfigBatch(List<CmsNoticeConfigDomain> cmsNoticeConfigDomainList) throws ApiException;

    /**
     * 公告配置状态更新
     * 
     * @param noticeConfigId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "cms.notice.updateNoticeConfigState", name = "公告状态更新ID", paramStr = "noticeConfigId,dataState,oldDataState,map", description = "公告状态更新ID")
    void updateNoticeConfigState(Integer noticeConfigId, Integer dataState, Integer oldDataState,
                    Map<String, Object> paramMap) throws ApiException;

    /**
     * 公告状态更新
     * 
     * @param tenantCode
     * @param noticeConfigCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "cms.notice.updateNoticeConfigStateByCode", name = "公告状态更新CODE", paramStr = "tenantCode,noticeConfigCode,dataState,oldDataState,map", description = "公告状态更新CODE")
    void updateNoticeConfigStateByCode(String tenantCode, String noticeConfigCode, Integer dataState,
                    Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 公告修改
     * 
     * @param cmsNoticeConfigDomain
     */
    @ApiMethod(code = "cms.notice.updateNoticeConfig", name = "公告修改", paramStr = "cmsNoticeConfigDomain", description = "公告修改")
    void updateNoticeConfig(CmsNoticeConfigDomain cmsNoticeConfigDomain) throws ApiException;

    /**
     * 根据ID获取公告
     * 
     * @param noticeConfigId
     */
    @ApiMethod(code = "cms.notice.getNoticeConfig", name = "根据ID获取公告", paramStr = "noticeConfigId", description = "根据ID获取公告")
    CmsNoticeConfig getNoticeConfig(Integer noticeConfigId);

    /**
     * 根据ID删除公告
     * 
     * @param noticeConfigId
     */
    @ApiMethod(code = "cms.notice.deleteNoticeConfig", name = "根据ID删除公告", paramStr = "noticeConfigId", description = "根据ID删除公告")
    void deleteNoticeConfig(Integer noticeConfigId) throws ApiException;

    /**
     * 公告配置分页查询
     * 
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "cms.notice.queryNoticeConfigPage", name = "公告分页查询", paramStr = "map", description = "公告分页查询")
    QueryResult<CmsNoticeConfig> queryNoticeConfigPage(Map<String, Object> paramMap);

    /**
     * 根据code获取公告
     * 
     * @param tenantCode
     * @param noticeConfigCode
     */
    @ApiMethod(code = "cms.notice.getNoticeConfigByCode", name = "根据code获取公告", paramStr = "tenantCode,noticeConfigCode", description = "根据code获取公告")
    CmsNoticeConfig getNoticeConfigByCode(String tenantCode, String noticeConfigCode) throws ApiException;

    /**
     * 根据code删除公告
     * 
     * @param tenantCode
     * @param noticeConfigCode
     */
    @ApiMethod(code = "cms.notice.deleteNoticeConfigByCode", name = "根据code删除公告", paramStr = "tenantCode,noticeConfigCode", description = "根据code删除公告")
    void deleteNoticeConfigByCode(String tenantCode, String noticeConfigCode) throws ApiException;
    
    /**
     * 缓存
     */
    @ApiMethod(code = "cms.notice.queryNoticeLoadCache", name = "缓存", paramStr = "", description = "缓存")
    void  queryNoticeLoadCache();
    /**
     * 修改公告状态
     */
    @ApiMethod(code = "cms.notice.updateNoticeLoadCacheDataState", name = "修改公告状态", paramStr = "tenantCode", description = "修改公告状态")
    void updateNoticeLoadCacheDataState(String tenantCode);
    /**
     * 公告分页查询
     */
    @ApiMethod(code = "cms.notice.queryNoticePageList", name = "获取公告信息", paramStr = "map,tenantCode,noticeType", description = "公告分页查询")
    List<CmsNoticeDomain> queryNoticePageList(Map<String, Object> paramMap, String tenantCode, String noticeType);
    /**
     * 按渠道修改公告状态
     */
    @ApiMethod(code = "cms.notice.updateNoticeDataState", name = "按渠道修改公告状态", paramStr = "tenantCode,channelCode", description = "按渠道修改公告状态")
    void updateNoticeDataState(String tenantCode, String channelCode);
}
