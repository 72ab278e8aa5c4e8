/*
 * Builds a company-creation request with a generated request id and fixed company details,
 * serializes it to JSON and passes it to SignRsaUtil.gainSign under service code
 * efuli.welfarepoint.corp.create. The returned string is parsed as a create-company response. The
 * outcome is reported as a JSON map with state success, or with state error plus a news message.
 */
package com.talvibex.laser.service.adapter.flj.service.impl;

import com.talvibex.laser.service.adapter.resource.dao.CreateCompanyRequest;
import com.talvibex.laser.service.adapter.resource.dao.CreateCompanyResponse;
import com.talvibex.laser.service.adapter.flj.pojo.UmUserinfo;
import com.talvibex.laser.service.adapter.flj.service.SendCompanyCreateService;
import com.talvibex.laser.service.adapter.flj.util.Flowing;
import com.talvibex.laser.service.adapter.flj.util.SignRsaUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * @Description:公司创建
 */
public class SendCompanyCreateServiceImpl implements SendCompanyCreateService {

    private static final String sys_code = "http.adapter.flj.sendCompanyCreate";

    @Override
    public String sendCompanyCreate(UmUserinfo umUserinfo) throws ApiException {
        Map<String , String> msg = new HashMap<>();
        String res  = null;
        // 加非空判断
        if(null == umUserinfo){
            // A null record returns an error reply before any request is built or sent.
            msg.put("news", "传值空");
            msg.put("state","error");
           res = JsonUtil.buildNormalBinder().toJson(msg);
            return res;
        }

        CreateCompanyRequest createCompanyRequest = new CreateCompanyRequest();

        // 计算流水号
        Flowing flowing = new Flowing();
        // Each call takes a fresh request id from a new Flowing instance.
        createCompanyRequest.setRequest_id(flowing.Flow());

        // 公司头像
        createCompanyRequest.setCorp_logo(null);
        // 所处城市
        createCompanyRequest.setCorp_city("上海");
        // 公司类型
        createCompanyRequest.setCorp_type("20");
        // 公司名称
        createCompanyRequest.setCorp_name("示例公司");
        //公司手机号
        createCompanyRequest.setCorp_mobile("13800000000");
        //公司地址
        createCompanyRequest.setCorp_addr("示例路");
        //公司邮箱
        createCompanyRequest.setCorp_mail("contact@company.example");

        // 转成 json串
        String jsonParam = JsonUtil.buildNormalBinder().toJson(createCompanyRequest);
        // 执行签名并调用
        String jsonResult = null;
        try {
         // The value gainSign returns is used as the response body; an ApiException from it is
         // reported as 验签调用失败.
         jsonResult = SignRsaUtil.gainSign(jsonParam, "efuli.welfarepoint.corp.create");
        } catch (ApiException e) {
            msg.put("news", "验签调用失败");
            msg.put("state","error");
            res = JsonUtil.buildNormalBinder().toJson(msg);
            return res;
        }

        System.out.println("jsonResult"+ jsonResult);
        CreateCompanyResponse createCompanyResponse = (CreateCompanyResponse) JsonUtil.buildNormalBinder().getJsonToObject(jsonResult, CreateCompanyResponse.class);

        // Return code 00 means success; because the comparison starts from the constant, a null
        // code also lands in the error branch.
        if("00".equals(createCompanyResponse.getReturn_code())){
            msg.put("state","success");
            res = JsonUtil.buildNormalBinder().toJson(msg);
            return res;
        }else{
            //请求失败
            msg.put("state","error");

            // On failure, the remote description is passed through as the news message.
            msg.put("news", createCompanyResponse.getReturn_desc());
            res = JsonUtil.buildNormalBinder().toJson(msg);
            return res;
        }

    }
}
