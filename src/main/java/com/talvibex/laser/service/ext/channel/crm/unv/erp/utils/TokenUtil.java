/*
 * Builds a request token by joining userId, projectCode, reqDate and dataSign with semicolons,
 * encoding that text as UTF-8 bytes and Base64-encoding the bytes through Base64Coder. dataSign is
 * an opaque string supplied by the caller, and main prints a token for fixed sample values.
 */
package com.talvibex.laser.service.ext.channel.crm.unv.erp.utils;

import com.talvibex.laser.service.adapter.am.utils.Base64Coder;

/**
 * 生成token
 */
public class TokenUtil {

    /**
     * Charset used to turn the joined string into bytes before Base64 encoding. getBytes throws
     * UnsupportedEncodingException for an unknown name, and generateToken passes that exception
     * on.
     */
    public static final String ENCODING = "UTF-8";

    public static void main(String[] args) throws Exception{
        RequestEntity req = new RequestEntity();
        req.setDataSign("E1B9824F283A2BC9A0A837689D71ECC0D500AED5");
        req.setProjectCode("SSYH");
        req.setReqDate("2019-03-21 15:53:50");
        req.setUserId("YYT");
        System.out.println(generateToken(req));
    }

    /**
     * The field order and the ';' separator are part of the token format. A null field is appended
     * as the text "null".
     */
    public static String generateToken(RequestEntity req)throws Exception {
        StringBuffer signatureStr = new StringBuffer();
        signatureStr.append(req.getUserId()).append(";");
        signatureStr.append(req.getProjectCode()).append(";");
        signatureStr.append(req.getReqDate()).append(";");
        signatureStr.append(req.getDataSign());
        //Base64模式
        String signature = Base64Coder.encode(signatureStr.toString().getBytes(ENCODING));
        return signature;
    }

    public static class RequestEntity{
        //交易的角色
        private String userId;
        //请求时间
        private String reqDate;
        //项目代码
        private String projectCode;

        private String dataSign;

        public String getUserId() {
            return userId;
        }
        public void setUserId(String userId) {
            this.userId = userId;
        }
        public String getReqDate() {
            return reqDate;
        }
        public void setReqDate(String reqDate) {
            this.reqDate = reqDate;
        }
        public String getProjectCode() {
            return projectCode;
        }
        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }
        public String getDataSign() {
            return dataSign;
        }
        public void setDataSign(String dataSign) {
            this.dataSign = dataSign;
        }
    }

}
