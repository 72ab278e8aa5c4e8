/*
 * Declares the file-management service that is published on the service bus. Every method carries
 * an @ApiMethod whose code starts with fm.file, a display name and a paramStr that lists the
 * parameters by name. The methods cover two kinds of record. FmFile holds file information, and
 * FmFilelist holds the stored copies of a file. A record is addressed either by its integer id or
 * by a tenant code plus a file code. Several save variants accept the same record as a domain bean
 * or as a String, with the contents as a FileBean list or as a String. Downloads return a
 * DownloadFileDomainBean. The interface holds no state, so any order of calls is set by the
 * implementing class.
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
 * 文件上传管理 接口
 * 
 */
@ApiService(id="fileService",name="文件上传管理",description="文件上传管理")
public interface FileService extends BaseService {

    /**
     * Takes two FmFileDomainBean arguments plus the file contents. Its paramStr names them
     * fmFileDomainBean, fileBeanList and fmle, in that order. Unlike saveFile, it declares no
     * ApiException.
     */
    @ApiMethod(code = "fm.file.saveTFile", name = "文件信息新增版本二", paramStr = "fmFileDomainBean,fileBeanList,fmle", description = "")
    FmFile saveTFile(FmFileDomainBean fmFileDomainBean, List<FileBean> fileBeanList, FmFileDomainBean FmFileDomainBean);

    /**
     * 保存文件
     * 
     * @param fmFileDomainBean
     */
    @ApiMethod(code = "fm.file.saveFile", name = "文件信息新增", paramStr = "fmFileDomainBean,fileBeanList", description = "")
    FmFile saveFile(FmFileDomainBean fmFileDomainBean,List<FileBean> fileBeanList) throws ApiException;

    /**
     * The file record arrives as a String rather than a domain bean, while the contents still
     * arrive as a FileBean list. Four methods share the display name 文件信息新增: this one, saveFile,
     * saveFileStr and saveFileByType. Only their API codes tell them apart.
     */
    @ApiMethod(code = "fm.file.saveFileForString", name = "文件信息新增", paramStr = "fmFileDomainBeanStr,fileBeanList", description = "")
    FmFile saveFileForString(String fmFileDomainBeanStr,List<FileBean> fileBeanList) throws ApiException;

    /**
     * Both the record and the file list are passed as Strings, so any parsing of them happens in
     * the implementation.
     */
    @ApiMethod(code = "fm.file.saveFileStr", name = "文件信息新增", paramStr = "fmFileDomainBeanStr,fileBeanListStr", description = "")
    FmFile saveFileStr(String fmFileDomainBeanStr,String fileBeanListStr) throws ApiException;

    /**
     * Has the same parameters and paramStr as saveFile and differs from it only by its API code.
     */
    @ApiMethod(code = "fm.file.saveFileByType", name = "文件信息新增", paramStr = "fmFileDomainBean,fileBeanList", description = "")
    FmFile saveFileByType(FmFileDomainBean fmFileDomainBean,List<FileBean> fileBeanList) throws ApiException;

    /**
     * 根据id修改当前状态
     * 
     * @param fileId
     * @param dataState 新状态
     * @param oldDataState 旧状态
     */
    @ApiMethod(code = "fm.file.updateFileState", name = "文件信息状态更新", paramStr = "fileId,dataState,oldDataState", description = "")
    void updateFileState(Integer fileId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 更新文件信息
     * 
     * @param fmFileDomainBean
     */
    @ApiMethod(code = "fm.file.updateFile", name = "文件信息修改", paramStr = "fmFileDomainBean", description = "")
    void updateFile(FmFileDomainBean fmFileDomainBean) throws ApiException;

    /**
     * 根据主键fileId获取文件信息
     * 
     * @param fileId
     */
    @ApiMethod(code = "fm.file.getFile", name = "根据ID获取文件信息", paramStr = "fileId", description = "")
    FmFile getFile(Integer fileId);

    /**
     * 根据主键fileId删除文件信息
     * 
     * @param fileId
     */
    @ApiMethod(code = "fm.file.deleteFile", name = "根据ID删除文件信息", paramStr = "fileId", description = "")
    void deleteFile(Integer fileId) throws ApiException;

    /**
     * 根据CODE删除文件信息
     * 
     * @param tenantCode
     * @param fileCode
     */
    @ApiMethod(code = "fm.file.deleteFileByCode", name = "根据code删除文件信息", paramStr = "tenantCode,fileCode", description = "")
    void deleteFileByCode(String tenantCode, String fileCode) throws ApiException;

    /**
     * 分页查询文件信息
     * 
     * @param map 查询条件
     * @return 文件信息分页结果
     */
    @ApiMethod(code = "fm.file.queryFilePage", name = "文件信息分页查询", paramStr = "map", description = "文件信息分页查询")
    QueryResult<FmFile> queryFilePage(Map<String, Object> map);

    /**
     * 保存文件存储信息
     * 
     * @param fmFilelistDomainBean
     */
    @ApiMethod(code = "fm.file.saveFilelist", name = "文件存储信息新增", paramStr = "fmFilelistDomainBean", description = "")
    void saveFilelist(FmFilelistDomainBean fmFilelistDomainBean) throws ApiException;

    /**
     * Is the storage-record counterpart of updateFileState and is keyed by filelistId. It takes
     * the new state first and the old state second, in the same order as updateFileState.
     */
    @ApiMethod(code = "fm.file.updateFilelistState", name = "文件存储信息状态更新", paramStr = "filelistId,dataState,oldDataState", description = "")
    void updateFilelistState(Integer filelistId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 更新文件存储信息
     * 
     * @param fmFilelistDomainBean
     */
    @ApiMethod(code = "fm.file.updateFilelist", name = "文件存储信息修改", paramStr = "fmFilelistDomainBean", description = "")
    void updateFilelist(FmFilelistDomainBean fmFilelistDomainBean) throws ApiException;

    /**
     * 根据主键filelistId获取文件存储信息
     * 
     * @param filelistId
     */
    @ApiMethod(code = "fm.file.getFilelist", name = "根据ID获取文件存储信息", paramStr = "filelistId", description = "")
    FmFilelist getFilelist(Integer filelistId);

    /**
     * 根据主键filelistId删除文件存储信息
     * 
     * @param filelistId
     */
    @ApiMethod(code = "fm.file.deleteFilelist", name = "根据ID删除文件存储信息", paramStr = "filelistId", description = "")
    void deleteFilelist(Integer filelistId) throws ApiException;

    /**
     * 查询文件存储信息
     * 
     * @param fileCode
     * @param tenantCode
     * @return 文件存储信息列表
     */
    @ApiMethod(code = "fm.file.queryFilelist", name = "文件存储信息查询", paramStr = "fileCode,tenantCode", description = "文件存储信息查询")
    List<FmFilelist> queryFilelist(String fileCode, String tenantCode);

    /**
     * Looks a file up by file code and tenant code. Its paramStr order is fileCode then
     * tenantCode, the reverse of getFileByCode and deleteFileByCode, so callers must not rely on
     * one order across the interface.
     */
    @ApiMethod(code = "fm.file.getDownloadFile", name = "根据fileCode获取文件", paramStr = "fileCode,tenantCode", description = "下载文件，返回BYTE")
    public DownloadFileDomainBean getDownloadFile(String fileCode, String tenantCode);

    /**
     * Is addressed by a path string plus a tenant code rather than by a file code. It returns the
     * same DownloadFileDomainBean type as getDownloadFile.
     */
    @ApiMethod(code = "fm.file.downloadFileDirect", name = "直接下载文件", paramStr = "filePath,tenantCode", description = "下载文件，返回BYTE")
    public DownloadFileDomainBean downloadFileDirect(String filePath, String tenantCode);

    /**
     * Shares the display name 直接下载文件 with downloadFileDirect. The two differ only by API code and
     * by the first parameter, which here is a file name rather than a path.
     */
    @ApiMethod(code = "fm.file.downloadFileByName", name = "直接下载文件", paramStr = "fileName,tenantCode", description = "下载文件，返回BYTE")
    public DownloadFileDomainBean downloadFileByName(String fileName, String tenantCode);

    /**
     * 按照文件Code更新文件
     * 
     * @param fmFileDomainBean
     */
    @ApiMethod(code = "fm.file.updateFileByCode", name = "根据文件Code修改文件信息", paramStr = "fmFileDomainBean", description = "")
    void updateFileByCode(FmFileDomainBean fmFileDomainBean) throws ApiException;

    /**
     * 根据code删除文件存储信息
     * 
     * @param tenantCode
     * @param fileCode
     */
    @ApiMethod(code = "fm.file.deleteFileListByCode", name = "根据code删除文件存储信息", paramStr = "tenantCode,fileCode", description = "")
    void deleteFileListByCode(String tenantCode, String fileCode) throws ApiException;

    /**
     * 根据CODE查询文件
     * 
     * @param tenantCode
     * @param fileCode
     */
    @ApiMethod(code = "fm.file.getFileByCode", name = "根据code获取文件信息", paramStr = "tenantCode,fileCode", description = "")
    FmFile getFileByCode(String tenantCode, String fileCode) throws ApiException;

    /**
     * Returns the same download type as getDownloadFile but is keyed by the integer id alone, with
     * no tenant code.
     */
    @ApiMethod(code = "fm.file.getDownloadFileById", name = "根据ID获取文件", paramStr = "fileId", description = "下载文件，返回BYTE")
    public DownloadFileDomainBean getDownloadFileById(Integer fileId);

    /**
     * Takes fileCode, fchannelCode, imageCode and tenantCode. getFileOcode below takes the same
     * parameters without imageCode and returns a String.
     */
    @ApiMethod(code = "fm.file.updateFileOcode", name = "更新文件外系统代码", paramStr = "fileCode,fchannelCode,imageCode,tenantCode", description = "")
    void updateFileOcode(String fileCode,String fchannelCode,String imageCode,String tenantCode) throws ApiException;

    /**
     * 异步发送图片给第三方渠道
     * 
     * @throws ApiException
     */
    @ApiMethod(code = "fm.file.autoFile", name = "异步发送图片给第三方渠道", paramStr = "", description = "异步发送图片给第三方渠道")
    void autoFile() throws ApiException;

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
     * 异步发送图片给第三方渠道
     * 
     * @param fmFilelist
     * @throws ApiException
     */
    @ApiMethod(code = "fm.file.saveSendFilelist", name = "异步发送图片给第三方渠道", paramStr = "fmFilelist", description = "异步发送图片给第三方渠道")
    void saveSendFilelist(FmFilelist fmFilelist) throws ApiException;
    
    /**
     * 分页查询文件信息
     * 
     * @param map 查询条件
     * @return 文件信息分页结果
     */
    @ApiMethod(code = "fm.file.queryFilePagePlus", name = "文件信息分页查询", paramStr = "map", description = "文件信息分页查询")
    QueryResult<FmFile> queryFilePagePlus(Map<String, Object> map);

    /**
     * 文件夹创建
     * @param fmFileDomainBean
     */
    @ApiMethod(code = "fm.file.saveFolder", name = "文件夹创建", paramStr = "fmFileDomainBean", description = "")
    String saveFolder(FmFileDomainBean fmFileDomainBean) throws ApiException;

    /**
     * 文件新增
     * @param fmFileDomainBean
     */
    @ApiMethod(code = "fm.file.saveFolde", name = "文件新增", paramStr = "fmFileDomainBean", description = "")
    String saveFolde(FmFileDomainBean fmFileDomainBean) throws ApiException;

    /**
     * 根据id批量删除
     * @param idList
     */

    @ApiMethod(code = "fm.file.deleteSensitByIdBatch", name = "根据id批量删除", paramStr = "idList", description = "根据id批量删除")
    void deleteSensitByIdBatch(List<Integer> idList) throws ApiException;
}
