/*
 * Implements the file service on top of the internal router and FtpClientUtil. uploadFile checks
 * its input and builds a file record plus a FileBean, and saveFile sends both as JSON to
 * fm.file.saveFile. saveFile then prefixes the returned URL with a per-tenant base path read
 * through SupDisUtil. The two download methods pass a name or path with the tenant code to the
 * matching fm.file route and bind the JSON answer to DownloadFileDomainBean. Deletion goes
 * straight to FtpClientUtil and does not use the router.
 */
package com.talvibex.laser.service.adapter.webshop.service;

import com.talvibex.laser.service.file.domain.DownloadFileDomainBean;
import com.talvibex.laser.service.file.domain.FmFileDomainBean;
import com.talvibex.laser.service.pg.domain.FmFileReDomainBean;
import com.talvibex.laser.service.adapter.webshop.utils.FtpClientUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.file.FileBean;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileServiceImpl extends BaseServiceImpl implements FileService {

    @Override
    public void uploadFile(byte[] bytes, String fileName, String userCode, String fileType, String path,
            String tenantCode) {
        // Missing bytes, or a blank name or tenant code, ends the call with only a log entry and
        // no exception; userCode, fileType and path may be blank.
        if (bytes == null || bytes.length <= 0 || StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)) {
            logger.error("FileServiceImol.exportComExcel.saveExcel",
                    (bytes == null ? 0 : bytes.length) + "-" + fileName + "-" + userCode + "-" + "-" + fileType + "-" + tenantCode);
            return;
        }
        FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
        fmFileReDomainBean.setFileName(fileName);
        fmFileReDomainBean.setFileOwner(userCode);
        // The record's type is fixed to "0" here and again in saveFile, whatever fileType holds;
        // fileType reaches only the FileBean.
        fmFileReDomainBean.setFileType("0");
        fmFileReDomainBean.setFileContext(bytes);
        fmFileReDomainBean.setFlag(true);
        fmFileReDomainBean.setRootPath(path);
        FileBean fileBean = new FileBean();
        fileBean.setBytes(bytes);
        fileBean.setFileType(fileType);
        fileBean.setOriginalFilename(fileName);
        fileBean.setSize((long) bytes.length);
        // saveFile turns every failure into null, so this is the only point where a failed upload
        // reaches the caller, as an ApiException.
        if (null == saveFile(fileBean, tenantCode, "FILE_11", fmFileReDomainBean)) {
            throw new ApiException("FileServiceImol.uploadFile.saveFile", "save failed-" + fileName + "-" + tenantCode);
        }
    }

    /**
     * Returns the saved record with its URL prefixed, or null if an argument is null or any step
     * throws. An answer that binds to null also lands in the catch, because getFileUrl then runs
     * on null.
     */
    private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort, FmFileDomainBean FmFileDomainBeanBean) {
        if (null == FmFileDomainBeanBean || null == fileBean) {
            logger.error("SpringmvnNewController.exportComExcel.saveFile", "param is null");
            return null;
        }
        FmFileReDomainBean fmFileReDomainBean = null;
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            FmFileDomainBeanBean.setFileType("0");
            // A blank sort falls back to FILE_02; uploadFile always passes FILE_11.
            FmFileDomainBeanBean.setFileSort(StringUtils.isBlank(fileSort)?"FILE_02":fileSort); 
            FmFileDomainBeanBean.setTenantCode(tenantCode);
            FmFileDomainBeanBean.setRootPath(tenantCode + "/");
            List<FileBean> fileBeanList = new ArrayList<FileBean>();
            fileBeanList.add(fileBean);
            // The router takes both arguments as JSON strings under these two keys, and the list
            // holds the single FileBean.
            map.put("fmFileDomainBean", JsonUtil.buildNormalBinder().toJson(FmFileDomainBeanBean));
            map.put("fileBeanList", JsonUtil.buildNormalBinder().toJson(fileBeanList));
            String saveFileStr = (String) getInternalRouter().inInvoke("fm.file.saveFile", map);
            fmFileReDomainBean = (FmFileReDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(saveFileStr, FmFileReDomainBean.class);

            String appkey = tenantCode;
            String falgType = "0";
            String settingKey = "filePath";
            // The base path is keyed as tenant-0-filePath, e.g. T1-0-filePath for tenant T1. When
            // that is blank, the same key is tried with the fixed prefix in place of the tenant
            // code.
            String filePath = SupDisUtil
                    .getMap("DdFalgSetting-key", appkey + "-" + falgType + "-" + settingKey);
            if (StringUtils.isBlank(filePath)) {
                filePath = SupDisUtil.getMap("DdFalgSetting-key", "00000000-" + falgType + "-" + settingKey);
            }

            String url = fmFileReDomainBean.getFileUrl();
            if (StringUtils.isNotBlank(url)) {
                String fileSeparator = System.getProperties().getProperty("file.separator");
                // A URL that already starts with a slash or backslash gets no extra separator:
                // with base P on a "/" system, a/b.pdf and /a/b.pdf both become P/a/b.pdf.
                if (url.startsWith("/") || url.startsWith("\\")) {
                    fileSeparator = "";
                }
                fmFileReDomainBean.setFileUrl(filePath + fileSeparator + url);
            }
            // The root path gets the URL as the router returned it, before prefixing, and is set
            // even when that URL is blank.
            fmFileReDomainBean.setRootPath(url);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.saveFile", "Exception:" + e);
            return null;
        }
        return fmFileReDomainBean;
    }

    /**
     * 根据名称直接下载文件
     * 
     * @param fileName 文件名
     * @param tenantCode 租户码
     * @return DownloadFileDomainBean 文件下载域
     * 
     */
    @Override
    public DownloadFileDomainBean downloadFileByName(String fileName, String tenantCode) {
        // A blank name or tenant code returns null without calling the router.
        if (StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> mapParam = new HashMap<String, Object>();
        mapParam.put("fileName", fileName);
        mapParam.put("tenantCode", tenantCode);

        String mapResultStr = (String) getInternalRouter().inInvoke("fm.file.downloadFileByName", mapParam);
        return (DownloadFileDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(mapResultStr,
                DownloadFileDomainBean.class);
    }

    /**
     * 根据路径直接下载文件
     * 
     * @param String filePath 文件路径
     * @param tenantCode 租户码
     * @return DownloadFileDomainBean 文件下载域
     * 
     */
    @Override
    public DownloadFileDomainBean downloadFileDirect(String filePath, String tenantCode) {
        if (StringUtils.isBlank(filePath) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> mapParam = new HashMap<String, Object>();
        mapParam.put("filePath", filePath);
        mapParam.put("tenantCode", tenantCode);

        // Same flow as downloadFileByName, but with its own route and the key filePath in place of
        // fileName.
        String mapResultStr = (String) getInternalRouter().inInvoke("fm.file.downloadFileDirect", mapParam);

        return (DownloadFileDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(mapResultStr,
                DownloadFileDomainBean.class);
    }

    @Override
    public boolean deleteFileDirect(String filePath, String fileName, String tenantCode) {
        // A blank path or name gives false without contacting any server; otherwise path and name
        // are joined with "/".
        if (StringUtils.isBlank(filePath) || StringUtils.isBlank(fileName)) {
            return false;
        }
        return FtpClientUtil.deleteFile("", 80, "", "", filePath + "/" + fileName);
    }
}
