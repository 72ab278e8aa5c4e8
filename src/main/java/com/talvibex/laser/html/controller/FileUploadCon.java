/*
 * Accepts one multipart file in the "imgFile" field and rejects it if its content decodes to a
 * blank string. Otherwise it stores the file through FileRepository under the caller's tenant and
 * returns JSON with error 0 and the file's URL. An exception inside the try block produces error 1
 * with a failure message. Responses are JSON strings built by hand rather than HtmlJsonReBean.
 */
package com.talvibex.laser.html.controller;

import com.talvibex.laser.html.core.router.HtmlRouter;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 上传图片等文件
 *
 */
@Controller
@RequestMapping("/web/common/fileuploadcon")
public class FileUploadCon extends SpringmvcController {
    @Autowired
    private HtmlRouter htmlRouter;

    @Autowired
    private FileRepository fileRepository;

    @RequestMapping(value = "/fileUpLoad")
    @ResponseBody
    public String fileUpLoad(HttpServletRequest request) {
        // The cast and getFile run before the try block, so a non-multipart request fails here
        // instead of producing the error JSON.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        MultipartFile file = multipartRequest.getFile("imgFile");
        Map<String, Object> map = new HashMap<>();
        try {
            // The array is sized from getSize, and the bytes are decoded with the platform default
            // charset only to test for blankness. A file holding only whitespace is therefore
            // treated as empty.
            byte[] b = new byte[(int)file.getSize()];
            try (InputStream is = file.getInputStream()) {
                is.read(b);
            }
            //读取文件内容
            String stringBuffer=new String(b);
            //查看是否有问题
            if (StringUtils.isBlank(stringBuffer)){
                map.put("error", 1);               //返回参数
                map.put("message", "上传文件为空");   //错误提示
                return JsonUtil.buildNormalBinder().toJson(map);
            }
            /*需求描述:上传文件信息*/
            FileDomain fileDomain = fileRepository.saveFile(file, getUserSession(request).getTenantCode(), "");
            map.put("error", 0);
            map.put("url", fileDomain.getFileUrl() + "/" + fileDomain.getFileCode() + "." + fileDomain.getFileCtype());
            return JsonUtil.buildNormalBinder().toJson(map);
        } catch (Exception e) {
            map.put("error", 1);               //返回参数
            map.put("message", "上传文件失败");   //错误提示
            return JsonUtil.buildNormalBinder().toJson(map);
        }
    }

    @Override
    protected String getContext() {
        return null;
    }
}
