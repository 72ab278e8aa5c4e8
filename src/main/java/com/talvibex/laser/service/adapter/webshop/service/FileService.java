package com.talvibex.laser.service.adapter.webshop.service;

import com.talvibex.laser.service.file.domain.DownloadFileDomainBean;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * 文件服务
 * 
 */
@ApiService(id = "fileService", name = "文件service", description = "文件service")
public interface FileService {

    /**
     * 文件上传
     * 
     * @param bytes
     * @param fileName
     * @param userCode
     * @param fileType
     * @param path
     * @param tenantCode
     * 
     */
    @ApiMethod(code = "wb.webshop.uploadFile", name = "上传文件", paramStr = "bytes,fileName,userCode,fileType,path,tenantCode", description = "上传文件")
    void uploadFile(byte[] bytes, String fileName, String userCode, String fileType, String path, String tenantCode);

    /**
     * 根据名称直接下载文件
     * 
     * @param fileName 文件名
     * @param tenantCode 租户码
     * @return DownloadFileDomainBean 文件下载域
     * 
     */
    @ApiMethod(code = "wb.webshop.downloadFileByName", name = "根据名称直接下载文件", paramStr = "filePath,tenantCode", description = "下载文件，返回BYTE")
    public DownloadFileDomainBean downloadFileByName(String fileName, String tenantCode);

    /**
     * 根据路径直接下载文件
     * 
     * @param String filePath 文件路径
     * @param tenantCode 租户码
     * @return DownloadFileDomainBean 文件下载域
     * 
     */
    @ApiMethod(code = "wb.webshop.downloadFileDirect", name = "根据路径直接下载文件", paramStr = "filePath,tenantCode", description = "下载文件，返回BYTE")
    public DownloadFileDomainBean downloadFileDirect(String filePath, String tenantCode);

    /**
     *根据路径和文件名直接删除文件
     * @param filePath 文件路径
     * @param fileName 文件名
     * @param tenantCode
     */
    @ApiMethod(code = "wb.webshop.deleteFileDirect", name = "根据路径和文件名直接删除文件", paramStr = "filePath,fileName,tenantCode", description = "根据路径和文件名直接删除文件")
    public boolean deleteFileDirect(String filePath, String fileName, String tenantCode);
}
