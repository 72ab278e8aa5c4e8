/*
 * Serves one chunk of a stored file for a resumed download. The file is fetched with
 * fm.file.getDownloadFileById, startByte and requestLength select a byte range, and the chunk is
 * hex-encoded into the message, which then goes back through invokeCallBack. A missing or empty
 * file, or any exception, produces an error map; otherwise the result is null.
 */
package com.talvibex.laser.service.device.hanlder.business;

import com.talvibex.laser.service.device.constant.DeviceHandleEnum;
import com.talvibex.laser.service.file.domain.DownloadFileDomainBean;
import com.talvibex.laser.service.device.hanlder.DeviceServiceHandle;
import com.talvibex.laser.service.device.hanlder.DeviceServiceSupport;
import com.talvibex.laser.service.device.model.DeviceMsg;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 断点续传
 *
 */
public class Device10Handle extends DeviceServiceSupport implements DeviceServiceHandle {

    public static final String SYS_CODE = "device.Device10Handle";

    @Override
    public Map<String, Object> execute(DeviceMsg deviceMsg) {
        try {
            Map<String, Object> paramMap = new HashMap<>();
            // fileCode must be a decimal integer; if it is not, the NumberFormatException goes to
            // the catch below and returns "文件读取失败".
            paramMap.put("fileId", Integer.valueOf(deviceMsg.getFileCode()));
            String jsonObj = devDeviceService.internalInvokeI("fm.file.getDownloadFileById", paramMap);
            DownloadFileDomainBean fileDomainBean = (DownloadFileDomainBean) JsonUtil.buildNonNullBinder().getJsonToObject(jsonObj, DownloadFileDomainBean.class);
            if (fileDomainBean == null || fileDomainBean.getFilecontent() == null || fileDomainBean.getFilecontent().length <= 0) {
                logger.info("device.Device10Handle :execute interrupt / fileDomainBean = null");
                return responseErrorMsg("文件获取失败");
            }
            int pos = deviceMsg.getStartByte();
            int len = Integer.valueOf(String.valueOf(deviceMsg.getRequestLength()));
            //读写文件的字节，首先转换为读文件的输入流
            InputStream bis = new ByteArrayInputStream(fileDomainBean.getFilecontent());
            //本次读取的字节长度
            int fileReadLength = 0;
            //记录当前总共读取的字节长度
            int hasReadLength = pos;
            int available = bis.available();
            // The read is cut off at the end of the file. For a 1000-byte file with startByte 900
            // and requestLength 200, len becomes 100.
            if (available - hasReadLength < len) {
                len = available - hasReadLength;
            }
            // A start past the end returns null before the array is allocated, because len would
            // be negative at this point.
            if (hasReadLength > available) {
                return null;
            }
            byte[] fileBytes = new byte[len];
            bis.skip(hasReadLength);
            fileReadLength = bis.read(fileBytes, 0, len);
            hasReadLength = hasReadLength + fileReadLength;
            deviceMsg.setResponseContent(bytesToHexString(fileBytes));
            // responseLength is the end offset of the chunk, not its size; in the example above it
            // is 1000, which lets the device resume from there.
            deviceMsg.setResponseLength((long) hasReadLength);
            deviceMsg.setSignalingCode(DeviceHandleEnum.getDeviceNumByCode(deviceMsg.getMsgType()).getSignalingCode());
            invokeCallBack(deviceMsg);
        } catch (Exception ex) {
            logger.error("device.Device10Handle :execute error / " + ex);
            return responseErrorMsg("文件读取失败");
        }
        return null;
    }

    /**
     * <p>Description:bytes[]转16进制字符串</p>
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // The mask stops negative bytes from sign-extending into eight hex digits.
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

}
