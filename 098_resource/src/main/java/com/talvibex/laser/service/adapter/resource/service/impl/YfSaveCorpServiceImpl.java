/*
 * Sends a corporation's staff records to a remote welfare endpoint as JSON over HTTP POST and
 * reports whether the partner accepted them. saveCorp first has Sa build the request body by hand,
 * with esc escaping each field value. It then posts the body and binds the reply to
 * ReJsonRootBean. Only a return_code of "00" yields "Success"; any other code, or any exception in
 * the HTTP stage, yields null. main and Text are standalone checks: one prints a serialized
 * request bean, the other a parsed sample failure reply.
 */
package com.talvibex.laser.service.adapter.resource.service.impl;

import com.talvibex.laser.service.adapter.resource.entity.JsonRootBean;
import com.talvibex.laser.service.adapter.resource.entity.ReJsonRootBean;
import com.talvibex.laser.service.adapter.resource.entity.ReStaff_arr;
import com.talvibex.laser.service.adapter.resource.entity.Staff_arr;
import com.talvibex.laser.service.adapter.resource.service.YfSaveCorpService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * 福利金员工创建接口实现类
 */
public class YfSaveCorpServiceImpl implements YfSaveCorpService {
    private static final String sys_code = "http.adapter.flj.YfSaveCorp";

    /**
     * 存储公司员工信息
     */
    @Override
    public String saveCorp(JsonRootBean jsonRootBean) throws ApiException {
        Map<String, Object> ma = new HashMap<>();

          // Sa runs before the try block, so an exception while building the body reaches the
          // caller instead of turning into a null return.
          String jsons = Sa(jsonRootBean);// 根据业务需要 格式化参数类型
          System.out.println("jsons=----" + jsons);
        // try-with-resources closes the client, and with it its connections, on every exit,
        // including the early null returns.
        try (CloseableHttpClient httpClient = HttpClients.createDefault()) {// 创建默认连接
           String url="http://welfare-partner.example/api/welfarepoint";
            HttpPost httpPost = new HttpPost(url);// 创建httpPost

            // Both timeouts are in milliseconds. 300000 ms allows up to five minutes to connect
            // and up to five minutes of silence between reads.
            RequestConfig requestConfig = RequestConfig.custom()
                    .setSocketTimeout(300000).setConnectTimeout(300000).build();
            HttpPost post = new HttpPost(url);
            post.setConfig(requestConfig);
            post.setHeader("Content-Type", "application/json;charset=utf-8");
            // The body is encoded as UTF-8 to match the charset declared in the Content-Type
            // header, so non-ASCII names arrive intact.
            StringEntity postingString = new StringEntity(jsons, "utf-8");
            post.setEntity(postingString);
            HttpResponse response = httpClient.execute(post);
            String content = EntityUtils.toString(response.getEntity(), "UTF-8");
            System.out.println(content);
            // The reply is read as UTF-8 and bound to ReJsonRootBean. A body that does not bind
            // throws here and ends in the catch below.
            ReJsonRootBean reJsonRootBean = (ReJsonRootBean) JsonUtil.buildNormalBinder().getJsonToObject(content,ReJsonRootBean.class);
            // A missing return_code makes equals throw, and the catch turns that into null as
            // well.
            if(!reJsonRootBean.getReturn_code().equals("00")){//返回不为 00 的统统失败
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Reached only when the partner answered with return_code "00".
        return "Success";
    }
    /**
     * 拼装需要传递的参数列表
     */
    public static String Sa(JsonRootBean jsonRootBean){
        // str stays null until the first staff object is appended; that null is how an empty list
        // is told apart below.
        String str=null;
          List<Staff_arr> list1= jsonRootBean.getStaff_arr();
          for(Staff_arr staff_arr:list1){
                 // Each staff entry becomes one JSON object followed by a comma. Every value
                 // passes through esc, so quotes or control characters in a field cannot break the
                 // document.
                 String staff = "{\n" +
                        "    \"cert_type\": \""+ esc(staff_arr.getCert_type())+"\",\n" +
                        "    \"cert_no\": \""+esc(staff_arr.getCert_no())+"\",\n" +
                        "    \"name\": \""+esc(staff_arr.getName())+"\",\n" +
                        "    \"cardno\": \""+esc(staff_arr.getCardno())+"\",\n" +
                        "    \"mobile\": \""+esc(staff_arr.getMobile())+"\"\n" +
                        "    },";
                 str = str == null ? staff : str + staff;
          }
           // The trailing comma after the last object is cut at lastIndexOf(','), which is the
           // final character: for two staff, "{A},{B}," becomes "{A},{B}". An empty list leaves
           // str null and gives an empty staff_arr array.
           str = str == null ? "" : str.substring(0,str.lastIndexOf(','));//去除字符串中最后的 ，
        String strs = "{\n" +
                "    \"request_id\": \""+esc(jsonRootBean.getRequest_id())+"\",\n" +
                "    \"corp_code\": \""+esc(jsonRootBean.getCorp_code())+"\",\n" +
                "    \"staff_arr\": ["+str+" ]\n" +
                "}";
        return  strs;
    }

    private static String esc(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
    /**
     * Builds two identical staff records under one request and prints the bean as serialized by
     * JsonUtil. It neither calls Sa nor sends anything.
     */
    public static void main(String[] args) {
        List<Staff_arr> test=new ArrayList<>();   //构造参数 对象
        JsonRootBean jsonRootBean= new JsonRootBean();
        for(int a=0;a<=1;a++){
            Staff_arr staff_arr = new Staff_arr();
            staff_arr.setName("12345");
            staff_arr.setCert_no("546354");
            staff_arr.setMobile("24254646");

            test.add(staff_arr);
        }
        jsonRootBean.setStaff_arr(test);
        jsonRootBean.setRequest_id("21354");
        jsonRootBean.setCorp_code("4564641635");
        YfSaveCorpServiceImpl yf= new YfSaveCorpServiceImpl();
       String JSON= JsonUtil.buildNormalBinder().toJson(jsonRootBean);
        System.out.println(JSON);
    }

    /**
     * 返回参数格式
     */
    public void Text(){
        // Parses a fixed sample reply with return_code 01 and two staff errors into
        // ReJsonRootBean. It prints each entry's error text and card number, then the overall
        // description.
        String s = "{\n" +
                "\t\"request_id\": \"201812122140551234567890\",\n" +
                "\t\"trans_date\": \"20181212214055\",\n" +
                "\t\"staff_arr\": [{\n" +
                "\t\t\"cardno\": \"7E496631\",\n" +
                "\t\t\"error_desc\": \"员工身份证验证失败\"\n" +
                "\t}, {\n" +
                "\t\t\"cardno\": \"463522C4\",\n" +
                "\t\t\"error_desc\": \"员工姓名不能为空\"\n" +
                "\t}],\n" +
                "\t\"return_code\": \"01\",\n" +
                "\t\"return_desc\": \"会员创建失败\"\n" +
                "}";
        System.out.print(s);
        ReJsonRootBean reJsonRootBean = (ReJsonRootBean) JsonUtil.buildNormalBinder().getJsonToObject(s,ReJsonRootBean.class);
        List<ReStaff_arr> staff_arrs=reJsonRootBean.getStaff_arr();
        for(ReStaff_arr reStaff_arr:staff_arrs){
            System.out.println(reStaff_arr.getError_desc());
            System.out.println(reStaff_arr.getCardno());
        }
        System.out.println(reJsonRootBean.getReturn_desc());
    }

}
