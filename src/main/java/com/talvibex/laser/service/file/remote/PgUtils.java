/*
 * Uploads one file to an external channel by HTTPS POST with a signed parameter set and returns
 * the URL that the channel reports. updateFile builds the request fields from the FmFchannel
 * credentials and a millisecond timestamp. It passes them to signature, which joins the key=value
 * pairs in sorted order and SHA-1 hashes the result. It then drops the secret before posting. On
 * success it stores the remote fileId on the FileBean and returns the url. Missing input, an empty
 * reply, a reply without url, or any exception all yield null.
 */
package com.talvibex.laser.service.file.remote;

import com.talvibex.laser.service.esb.core.file.FileBean;
import com.talvibex.laser.service.file.model.FmFchannel;
import com.talvibex.laser.service.tool.util.FileItem;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;

public class PgUtils {
	
	
	
	
    public static String updateFile(FmFchannel fmFchannel, FileBean fileBean) {
        if (null == fmFchannel || null == fileBean) {
            return null;
        }
        if (null == fmFchannel.getFchannelUser() || null == fmFchannel.getFchannelPath()
                || null == fmFchannel.getFchannelPasswd()) {
            return null;
        }
        Map<String, FileItem> fileParams = new HashMap<String, FileItem>();
        Map<String, String> params = new HashMap<String, String>();
        params.put("subscriptionKey", fmFchannel.getFchannelUser());
		params.put("public", "true");
        params.put("pathCode", fmFchannel.getFchannelPath());
        params.put("subscriptionSecret", fmFchannel.getFchannelPasswd());
        // The timestamp is milliseconds since the epoch, so each call signs a different string.
        params.put("timestamp", String.valueOf(new Date().getTime()));
        String signature = signature(params);
        // the secret only goes into the signature, never into the request
        params.remove("subscriptionSecret");
        FileItem fileItem = new FileItem(fileBean.getName(), fileBean.getBytes());
        fileParams.put("file", fileItem);
        params.put("signature", signature);

        try {
        	System.out.println(params.toString());
            String res = WebUtils.doPost(fmFchannel.getFchannelUrl(), params, fileParams, 30000, 600000, "TLSv1.2");
            if (StringUtils.isBlank(res)) {
                System.out.println(params.toString());
                return null;
            }
            Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(res, String.class, Object.class);
            if (MapUtil.isEmpty(map)) {
                return null;
            }
            if (null == map.get("url")) {
                return null;
            }
            // fileId is read without a null check. If it is missing, the resulting exception is
            // caught below and the method returns null without setting the ocode.
            fileBean.setFilelistOcode(map.get("fileId").toString());
            return map.get("url").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String signature(Map<String, String> paramsMap) {
        List<String> list = new ArrayList<>();

        for (Map.Entry<String, String> element : paramsMap.entrySet()) {
            list.add(concatParamStr(element.getKey(), element.getValue()));
        }

        StringBuilder sb = new StringBuilder();

        // Sorting the joined strings orders the entries by key, because each string starts with
        // its key. For example, pathCode=… sorts before public=…, which sorts before
        // subscriptionKey=….
        Collections.sort(list);

        for (String sigParam : list) {
            sb.append(sigParam);
        }

        String sig = "";
        try {
            // If hashing or the charset lookup throws, sig stays the empty string and that empty
            // value is returned.
            sig = DigestUtils.sha1Hex(sb.toString().getBytes(StandardCharsets.UTF_8.name()));
        } catch (Exception e2) {
            // do nothing
        }
        return sig;
    }

    /**
     * value must be non-null, because String.concat throws on null. updateFile's null checks on
     * user, path and secret guarantee this for its fields.
     */
    public static String concatParamStr(String key, String value) {
        return key.concat("=").concat(value);
    }
}
