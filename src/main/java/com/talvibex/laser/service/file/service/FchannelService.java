package com.talvibex.laser.service.file.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.file.domain.FmFchannelDomainBean;
import com.talvibex.laser.service.file.model.FmFchannel;

import java.util.List;
import java.util.Map;

/**
 * 功能描述：文件管道管理
 *
 */
@ApiService(id = "fchannelService", name = "文件管道管理", description = "文件管道设置：FTP 本地 其它")
public interface FchannelService extends BaseService {
    
    /**
     * 功能描述：文件管道新增实现
     *
     * @param fmFchannelDomainBean
     * @throws ApiException
     */
    @ApiMethod(code = "fm.file.saveFchannel", name = "文件管道新增", paramStr = "fmFchannelDomainBean", description = "")
    void saveFchannel(FmFchannelDomainBean fmFchannelDomainBean) throws ApiException;

    /**
     * 功能描述：文件管道状态更新
     *
     * @param fchannelId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "fm.file.updateFchannelState", name = "文件管道状态更新", paramStr = "fchannelId,dataState,oldDataState", description = "")
    void updateFchannelState(Integer fchannelId, Integer dataState, Integer oldDataState) throws ApiException;

    

    /**
     * 功能描述：文件管道修改实现
     *
     * @param fmFchannelDomainBean
     * @throws ApiException
     */
    @ApiMethod(code = "fm.file.updateFchannel", name = "文件管道修改", paramStr = "fmFchannelDomainBean", description = "")
    void updateFchannel(FmFchannelDomainBean fmFchannelDomainBean) throws ApiException;
    
    /**
     * 功能描述：根据ID获取文件管道
     *
     * @param fchannelId
     * @return
     */
    @ApiMethod(code = "fm.file.getFchannel", name = "根据ID获取文件管道", paramStr = "fchannelId", description = "")
    FmFchannel getFchannel(Integer fchannelId);


    /**
     * 功能描述：根据fchannelCode获取文件管道
     *
     * @param fchannelCode,tenantCode
     * @return
     */
    @ApiMethod(code = "fm.file.getFchannelByCode", name = "根据fchannelCode获取文件管道", paramStr = "fchannelCode,tenantCode", description = "")
    FmFchannel getFchannelByCode(String fchannelCode,String tenantCode);


    /**
     * 功能描述：根据ID删除文件管道
     *
     * @param fchannelId
     * @throws ApiException
     */
    @ApiMethod(code = "fm.file.deleteFchannel", name = "根据ID删除文件管道", paramStr = "fchannelId", description = "")
    void deleteFchannel(Integer fchannelId) throws ApiException;

    /**
     * 功能描述：文件管道分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "fm.file.queryFchannelPage", name = "文件管道分页查询", paramStr = "map", description = "文件管道分页查询")
    QueryResult<FmFchannel> queryFchannelPage(Map<String, Object> map);

    /**
     * 功能描述：文件管道
     *
     * @param fileSort
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "fm.file.queryFchannel", name = "文件管道", paramStr = "fileSort,tenantCode", description = "fileSort对应的文件管道所有有效的")
    List<FmFchannel> queryFchannel(String fileSort,String tenantCode);


    /**
     * 查询文件上传管道可使用的业务上传文件类型。
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "fm.file.queryFileSortType", name = "文件管道业务类型查询", paramStr = "fileSort", description = "fileSort对应的文件管道所有有效的")
    List<String> queryFileSortType(Map<String, Object> map);
}
