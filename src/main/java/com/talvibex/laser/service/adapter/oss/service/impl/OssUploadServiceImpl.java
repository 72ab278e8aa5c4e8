/*
 * Implements the upload service. aliOssUpload and jdOssUpload check their input, write "fileName"
 * and "ossType" into the map and delegate to OssClientUtil.uploadOSS. hwOssUpload calls an
 * ObsClient directly instead. The first two return "error" for missing input and otherwise pass on
 * the URL or "-1" from uploadOSS, while hwOssUpload lets exceptions propagate.
 */
package com.talvibex.laser.service.adapter.oss.service.impl;

import com.obs.services.ObsClient;
import com.obs.services.model.PutObjectResult;
import com.talvibex.laser.service.adapter.oss.OssClientUtil;
import com.talvibex.laser.service.adapter.oss.service.OssUploadService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.file.FileBean;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.stereotype.Service;

/**
 * OssUploadServiceImpl
 * OSS上传
 *
 */
@Service("ossUploadService")
public class OssUploadServiceImpl extends BaseServiceImpl implements OssUploadService {

    /**
     * Prefix for this class's log keys.
     */
    public static final String SYS_CODE = "oss.oss.OssUploadServiceImpl";


    /**
     * 阿里OSS文件上传
     * @param paramMap  传参
     * @param fileBean
     * @return
     */
    @Override
    public String aliOssUpload(Map<String, Object> paramMap, FileBean fileBean) {
        // Only this method logs the rejected input; jdOssUpload returns "error" silently.
        if (MapUtil.isEmpty(paramMap) || null == fileBean) {
            logger.error(SYS_CODE+".aliOssUpload.param", maskSecret(paramMap));
            return "error";
        }

        try {

            // Writes into the caller's map. fileName is overwritten with the bean's name, so a
            // fileName passed in has no effect, and "0" selects the OSSClient branch.
            paramMap.put("fileName", fileBean.getName());
            paramMap.put("ossType",  "0");
            return  OssClientUtil.uploadOSS(paramMap,fileBean);
        }  catch (Exception e) {
            // uploadOSS reports its own failures as "-1", so this catch sees exceptions from the
            // map writes, such as a map that rejects put.
            logger.error(SYS_CODE + ".aliOssUpload.e",  maskSecret(paramMap));
            throw new ApiException("AliOssUpload is error");
        }
    }

    /**
     * 京东OSS文件上传
     * @param paramMap  传参
     * @param fileBean
     * @return
     */
    @Override
    public String jdOssUpload(Map<String, Object> paramMap, FileBean fileBean) {
        if (MapUtil.isEmpty(paramMap) || null == fileBean) {
            return "error";
        }

        try {

            paramMap.put("fileName", fileBean.getName());
            // "1" selects the AmazonS3 branch of uploadOSS.
            paramMap.put("ossType",  "1");
            return  OssClientUtil.uploadOSS(paramMap,fileBean);
        }  catch (Exception e) {
            logger.error(SYS_CODE + ".jdOssUpload.e",  maskSecret(paramMap));
            throw new ApiException("JdOssUpload is error");
        }
    }

    /**
     * 日志输出用，隐藏密钥
     */
    private Map<String, Object> maskSecret(Map<String, Object> paramMap) {
        // Copies the map only when there is a secret to hide, so the caller's map keeps the real
        // value.
        if (paramMap == null || !paramMap.containsKey("accessKeySecret")) {
            return paramMap;
        }
        Map<String, Object> masked = new HashMap<String, Object>(paramMap);
        masked.put("accessKeySecret", "******");
        return masked;
    }

    /**
     * This method has no null checks, so a null paramMap or fileBean throws. The object key is
     * eight date digits, then 32 hex characters from a UUID with its dashes removed, a dot and
     * fileBean.getFileType(). The path is prepended exactly as given, with none of the slash
     * handling done in uploadOSS, and the bean's original name is not used.
     */
    @Override
    public String hwOssUpload(Map<String, Object> paramMap, FileBean fileBean) throws Exception {
        //用户鉴权
        String AKid = EmptyUtil.isEmpty(paramMap.get("accessKeyId"))?"":String.valueOf(paramMap.get("accessKeyId"));
        String AKSecret = EmptyUtil.isEmpty(paramMap.get("accessKeySecret"))?"":String.valueOf(paramMap.get("accessKeySecret"));
        String endPoint = EmptyUtil.isEmpty(paramMap.get("endPoint"))?"":String.valueOf(paramMap.get("endPoint"));
        String path = EmptyUtil.isEmpty(paramMap.get("objectNamePath"))?"":String.valueOf(paramMap.get("objectNamePath"));
        String bucketname = EmptyUtil.isEmpty(paramMap.get("bucketName"))?"":String.valueOf(paramMap.get("bucketName"));
        //文件名称
        String objectKey = DateUtils.getDateString(new Date(),"yyyyMMdd")+ UUID.randomUUID().toString().replace("-","")
                +"."+fileBean.getFileType();

        // fileBean 转 InputStream
        InputStream in = new ByteArrayInputStream(fileBean.getBytes());
        ObsClient obsClient = new ObsClient(AKid, AKSecret, endPoint);
        PutObjectResult putObjectResult;
        try {
            // If putObject throws, the exception propagates after the finally block, and
            // putObjectResult is never read.
            putObjectResult = obsClient.putObject(bucketname, path +objectKey, in);
        } finally {
            // These closes run in a finally block, so they also happen if putObject throws.
            in.close();
            obsClient.close();
        }
        // Returns the URL that the upload result reports for the stored object.
        return putObjectResult.getObjectUrl();
    }
}
