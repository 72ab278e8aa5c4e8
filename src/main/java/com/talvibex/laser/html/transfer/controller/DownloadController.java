/*
 * Lists a tenant's outgoing channels with their channel-out summaries, and streams stored files
 * back as attachments. index matches the balance page except that it reads the date from the
 * parameter channelOutSumDate2. downloadfile strips the extension from the requested name and
 * fetches the stored file by that base name from the "fm.file" service. It checks that the file
 * belongs to the requesting tenant, then writes the raw bytes into the response.
 */
package com.talvibex.laser.html.transfer.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.facade.pte.repository.PtfchannelRepository;
import com.talvibex.laser.html.facade.um.domain.TmTenantReDomain;
import com.talvibex.laser.html.facade.um.repository.TenantRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.transfer.bean.CmChannelOutSum;
import com.talvibex.laser.html.facade.fm.domian.DownloadFileDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/web/transfer/download")
public class DownloadController  extends SpringmvcController {

    @Autowired
    private PtfchannelRepository ptfchannelRepository;
    @Autowired
    private TenantRepository tenantRepository;

    protected String getContext() {
        return "download";
    }

    @RequestMapping("index")
    public String index(HttpServletRequest request, ModelMap map ,String channelOutSumDate2, String fchannelCode){
        UserSession user = getUserSession(request);
        TmTenantReDomain tm = tenantRepository.getTenantByMerberCode(user.getUserPcode());

        map.put("ptfchannelList", ptfchannelRepository.getptfchannelOut(tm.getTenantCode()));
        // The summary query runs only when both the date and the channel code are non-blank.
        if(StringUtils.isNotBlank(channelOutSumDate2) && StringUtils.isNotBlank(fchannelCode)){
            PostParamMap<String, Object> postmap=new PostParamMap<String, Object>("cm.channelOutSum.queryChannelOutSumPage");
            Map<String, Object> pmap= new HashMap<>();
            pmap.put("tenantCode", getTenantCode(request));
            // Dashes are removed, so yyyy-MM-dd is sent as yyyyMMdd.
            pmap.put("channelOutSumDate",channelOutSumDate2.replace("-",""));
            pmap.put("fchannelCode",fchannelCode);
            postmap.putParamToJson("map", pmap);
            SupQueryResult<CmChannelOutSum> rs=htmlIBaseService.sendReSupObject(postmap, CmChannelOutSum.class);
            if(rs != null){
                map.addAttribute("list",rs.getList());
            }
        }
        map.addAttribute("fchannelCode", fchannelCode);
        // The request parameter is channelOutSumDate2, but the view receives it under
        // channelOutSumDate.
        map.addAttribute("channelOutSumDate", channelOutSumDate2);
        return getFtlTempPath(request)+"index";
    }


    @RequestMapping(value="downloadfile")
    public void downloadFile(HttpServletRequest request , HttpServletResponse response, String fileName){
        // A name without a dot gets 404 before any service call, e.g. "abc" is rejected while
        // "abc.out" continues.
        if(fileName.indexOf(".") < 0){
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        PostParamMap<String, Object> postmap=new PostParamMap<String, Object>("fm.file.downloadFileByName");
        // Only the text before the first dot is sent, so "abc.out" looks up "abc". This matches
        // the base name saveFile stores when the generated name has a single dot.
        postmap.putParam("fileName", fileName.substring(0, fileName.indexOf(".")));
        DownloadFileDomainBean file = (DownloadFileDomainBean)htmlIBaseService.senReObject(postmap, DownloadFileDomainBean.class);
        // A missing file and another tenant's file both answer 404, so neither case shows whether
        // the name exists.
        if(file == null || !getTenantCode(request).equals(file.getTenantCode())){
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        //输出文件
        response.setHeader("content-disposition", "attachment;filename="+fileName+".xls");
        try {
            OutputStream out = response.getOutputStream();
            byte[] f = file.getFilecontent();
            // The stored bytes are written unchanged in one call.
            out.write(f);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
