/*
 * Declares the upload operations registered under the "ossUploadService" id, each taking a
 * parameter map and a FileBean and returning a result string. The annotations give the code and
 * parameter names by which callers reach each method.
 */
package com.talvibex.laser.service.adapter.oss.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.file.FileBean;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.Map;

@ApiService(id = "ossUploadService", name = "OSS上传管理", description = "OSS上传管理")
public interface OssUploadService extends BaseService {

    @ApiMethod(code = "oss.oss.aliOssUpload", name = "阿里OSS文件上传", paramStr = "paramMap,fileBean", description = "阿里OSS文件上传")
    String aliOssUpload(Map<String, Object> paramMap, FileBean fileBean);

    @ApiMethod(code = "oss.oss.jdOssUpload", name = "京东OSS文件上传", paramStr = "paramMap,fileBean", description = "京东OSS文件上传")
    String jdOssUpload(Map<String, Object> paramMap, FileBean fileBean);

    /**
     * Unlike the other two methods, this one may throw a checked Exception to its caller.
     */
    @ApiMethod(code = "oss.oss.hwOssUpload", name = "华为OSS文件上传", paramStr = "paramMap,fileBean", description = "华为OSS文件上传")
    String hwOssUpload(Map<String, Object> paramMap, FileBean fileBean) throws Exception;
}
