/*
 * Declares the file operations published under the service id "fileService". Each method carries
 * an ApiMethod code in the "fm.file." namespace, and its paramStr lists the parameter names in
 * declaration order. Two record kinds are handled: file information (FmFile, saved together with a
 * list of FileBean) and file storage entries (FmFilelist, looked up by fileCode). Beside the
 * create, state-change, update, get and delete calls, several download methods return a
 * DownloadFileDomainBean; these resolve the file by fileCode, by fileId, by a path or by a name.
 * The last pair reads and writes a file's outer-system code, keyed by fileCode, fchannelCode and
 * tenantCode.
 */
package com.talvibex.laser.service.file.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.file.FileBean;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.file.domain.DownloadFileDomainBean;
import com.talvibex.laser.service.file.domain.FmFileDomainBean;
import com.talvibex.laser.service.file.domain.FmFilelistDomainBean;
import com.talvibex.laser.service.file.model.FmFile;
import com.talvibex.laser.service.file.model.FmFilelist;

import java.util.List;
import java.util.Map;

/**
 * 功能描述：文件上传管理
 *
 */
@ApiService(id = "fileService", name = "文件上传管理", description = "文件上传管理")
public interface FileService extends BaseService {
    
    /**
     * 功能描述：文件信息新增实现
     *
     * @param fmFileDomainBean
     * @param fileBeanList 文件信息list
     * @throws ApiException
     */
    @ApiMethod(code = "fm.file.saveFile", name = "文件信息新增", paramStr = "fmFileDomainBean,fileBeanList", description = "")
    FmFile saveFile(FmFileDomainBean fmFileDomainBean,List<FileBean> fileBeanList) throws ApiException;

    /**
     * 功能描述：文件信息状态更新
     *
     * @param fileId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "fm.file.updateFileState", name = "文件信息状态更新", paramStr = "fileId,dataState,oldDataState", description = "")
    void updateFileState(Integer fileId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 功能描述：文件信息修改
     *
     * @param fmFileDomainBean
     * @throws ApiException
     */
    @ApiMethod(code = "fm.file.updateFile", name = "文件信息修改", paramStr = "fmFileDomainBean", description = "")
    void updateFile(FmFileDomainBean fmFileDomainBean) throws ApiException;
    
    /**
     * 功能描述：根据ID获取文件信息
     *
     * @param fileId
     * @return
     */
    @ApiMethod(code = "fm.file.getFile", name = "根据ID获取文件信息", paramStr = "fileId", description = "")
    FmFile getFile(Integer fileId);

    
    /**
     * 功能描述：根据ID删除文件信息
     *
     * @param fileId
     * @throws ApiException
     */
    @ApiMethod(code = "fm.file.deleteFile", name = "根据ID删除文件信息", paramStr = "fileId", description = "")
    void deleteFile(Integer fileId) throws ApiException;

    /**
     * 功能描述：根据code删除文件信息
     *
     * @param tenantCode
     * @param fileCode
     * @throws ApiException
     */
    @ApiMethod(code = "fm.file.deleteFileByCode", name = "根据code删除文件信息", paramStr = "tenantCode,fileCode", description = "")
    void deleteFileByCode(String tenantCode,String fileCode) throws ApiException;
    
    /**
     * 功能描述：文件信息分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "fm.file.queryFilePage", name = "文件信息分页查询", paramStr = "map", description = "文件信息分页查询")
    QueryResult<FmFile> queryFilePage(Map<String, Object> map);
    
    /**
     * 功能描述：文件存储信息新增实现
     *
     * @param fmFilelistDomainBean 文件存储信息
     * @throws ApiException
     */
    @ApiMethod(code = "fm.file.saveFilelist", name = "文件存储信息新增", paramStr = "fmFilelistDomainBean", description = "")
    void saveFilelist(FmFilelistDomainBean fmFilelistDomainBean) throws ApiException;

    /**
     * 功能描述：文件存储信息状态更新
     *
     * @param filelistId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "fm.file.updateFilelistState", name = "文件存储信息状态更新", paramStr = "filelistId,dataState,oldDataState", description = "")
    void updateFilelistState(Integer filelistId, Integer dataState, Integer oldDataState) throws ApiException;
    
    /**
     * 功能描述：文件存储信息修改实现
     *
     * @param fmFilelistDomainBean
     * @throws ApiException
     */
    @ApiMethod(code = "fm.file.updateFilelist", name = "文件存储信息修改", paramStr = "fmFilelistDomainBean", description = "")
    void updateFilelist(FmFilelistDomainBean fmFilelistDomainBean) throws ApiException;
    
    /**
     * 功能描述：根据ID获取文件存储信息
     *
     * @param filelistId
     * @return
     */
    @ApiMethod(code = "fm.file.getFilelist", name = "根据ID获取文件存储信息", paramStr = "filelistId", description = "")
    FmFilelist getFilelist(Integer filelistId);

    
    /**
     * 功能描述：根据ID删除文件存储信息
     *
     * @param filelistId
     * @throws ApiException
     */
    @ApiMethod(code = "fm.file.deleteFilelist", name = "根据ID删除文件存储信息", paramStr = "filelistId", description = "")
    void deleteFilelist(Integer filelistId) throws ApiException;

    
    /**
     * 功能描述：文件存储信息查询
     *
     * @param fileCode
     * @return
     */
    @ApiMethod(code = "fm.file.queryFilelist", name = "文件存储信息查询", paramStr = "fileCode", description = "文件存储信息查询")
    List<FmFilelist> queryFilelist(String fileCode);
    
    /**
     * 功能描述：根据code获取文件
     *
     * @param fileCode
     * @return
     */
    @ApiMethod(code = "fm.file.getDownloadFile", name = "根据fileCode获取文件", paramStr = "fileCode", description = "下载文件，返回BYTE")
    DownloadFileDomainBean getDownloadFile(String fileCode);

    /**
     * 功能描述：直接下载文件
     *
     * @param filePath
     * @return
     */
    @ApiMethod(code = "fm.file.downloadFileDirect", name = "直接下载文件", paramStr = "filePath", description = "下载文件，返回BYTE")
    DownloadFileDomainBean downloadFileDirect(String filePath);

    /**
     * 功能描述：直接下载文件
     *
     * @param fileName
     * @return
     */
    @ApiMethod(code = "fm.file.downloadFileByName", name = "直接下载文件", paramStr = "fileName", description = "下载文件，返回BYTE")
    DownloadFileDomainBean downloadFileByName(String fileName);

    /**
     * 功能描述：根据文件Code修改文件信息
     *
     * @param fmFileDomainBean
     * @throws ApiException
     */
    @ApiMethod(code = "fm.file.updateFileByCode", name = "根据文件Code修改文件信息", paramStr = "fmFileDomainBean", description = "")
    void updateFileByCode(FmFileDomainBean fmFileDomainBean) throws ApiException;

    /**
     * 功能描述：根据code删除文件存储信息
     *
     * @param tenantCode
     * @param fileCode
     * @throws ApiException
     */
    @ApiMethod(code = "fm.file.deleteFileListByCode", name = "根据code删除文件存储信息", paramStr = "tenantCode,fileCode", description = "")
    void deleteFileListByCode(String tenantCode,String fileCode) throws ApiException;

    /**
     * 功能描述：根据code获取文件信息
     *
     * @param tenantCode
     * @param fileCode
     * @return
     */
    @ApiMethod(code = "fm.file.getFileByCode", name = "根据code获取文件信息", paramStr = "tenantCode,fileCode", description = "")
    FmFile getFileByCode(String tenantCode,String fileCode) throws ApiException;

    /**
     * 功能描述：根据ID获取文件
     *
     * @param fileId
     * @return
     */
    @ApiMethod(code = "fm.file.getDownloadFileById", name = "根据ID获取文件", paramStr = "fileId", description = "下载文件，返回BYTE")
    DownloadFileDomainBean getDownloadFileById(Integer fileId);

    /**
     * 获取外部文件关联信息
     *
     * @param fileCode
     * @param fchannelCode
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "fm.file.getFileOcode", name = "获取文件外系统代码", paramStr = "fileCode,fchannelCode,tenantCode", description = "")
    String getFileOcode(String fileCode, String fchannelCode, String tenantCode) throws ApiException;

    /**
     * Counterpart of getFileOcode. It takes the same fileCode, fchannelCode and tenantCode keys
     * plus imageCode, which its ApiMethod name records as the file's outer-system code. The
     * parameter order in paramStr matches the Java signature.
     */
    @ApiMethod(code = "fm.file.updateFileOcode", name = "更新文件外系统代码", paramStr = "fileCode,fchannelCode,imageCode,tenantCode", description = "")
    void updateFileOcode(String fileCode,String fchannelCode,String imageCode,String tenantCode) throws ApiException;
}
