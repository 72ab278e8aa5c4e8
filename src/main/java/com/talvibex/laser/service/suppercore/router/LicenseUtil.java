/*
 * Decides whether a tenant's license is valid. It loads the tenant record through SupDisUtil,
 * rebuilds the signed text from the record, and checks the stored RSA signature against the stored
 * public key. The public verify(String) does the lookup, applies the record checks and assembles
 * the text, then hands the cryptographic step to the private verify, which Base64-decodes the
 * signature and calls RSAUtils. A signature that verifies still fails once the end date has
 * passed. main repeats the text assembly with fixed values for a manual check.
 */
package com.talvibex.laser.service.suppercore.router;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.RSAUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;

public class LicenseUtil {

    private static SupperLogUtil logger = new SupperLogUtil(LicenseUtil.class);
    /**
     * Passed first to SupDisUtil.getMapJson; tenant records are looked up under it, with the
     * tenant code as the second argument.
     */
    private static final String TMTENANT_CODE="tmtenant-code";
    private static final String CHARSET = "UTF-8";

    /**
     * Returns false without any RSA work when the text, signature or key is blank, and falls back
     * to UTF-8 when the charset is blank. The signature is Base64-decoded from its bytes and
     * checked over the text's bytes in the same charset, so signer and verifier must encode
     * identically. Key-parsing and verification errors are thrown to the caller.
     */
    private static boolean verify(String text, String sign, String publicKey, String charset) throws Exception {
        if (StringUtils.isBlank(text)) return false;
        if (StringUtils.isBlank(sign)) return false;
        if (StringUtils.isBlank(publicKey)) return false;

        if (StringUtils.isBlank(charset)) charset = CHARSET;

        return RSAUtils.verify(text.getBytes(charset), Base64.decodeBase64(sign.getBytes(charset)), RSAUtils.getPublicKey(publicKey));
    }
    /**
     * A blank code is replaced by "00000000" before the lookup. The method returns false, without
     * throwing, for: a missing record or end date, a check-code that is not exactly 10 characters,
     * a failed signature, an expired end date, or an exception from the signature step.
     */
    public static boolean verify(String tenantCode) {
    	if (StringUtils.isBlank(tenantCode)) 
    		tenantCode="00000000";
    	//获取企业信息
    	TmTenantReDomain tmTenantReDomain=(TmTenantReDomain) SupDisUtil.getMapJson(TMTENANT_CODE, tenantCode, TmTenantReDomain.class);
    	
        if (null==tmTenantReDomain||null==tmTenantReDomain.getTenantEdate()) {
        	logger.error("LicenseUtil.tmTenantReDomain", tenantCode);
        	return false;
        }
        // Requiring exactly 10 characters keeps the single-digit index taken below within the
        // check-code.
        if (StringUtils.isBlank(tmTenantReDomain.getTenantPubliccode())||tmTenantReDomain.getTenantPubliccode().length()!=10)
        	return false;
        //拼参数
        String text="";
        //以租户编码最后一位为下标，从校验码中取一位
        String round=tenantCode.substring(tenantCode.length()-1);
        // The last character of the requested code must be a digit from 0 to 9 and picks one
        // check-code character. For example, a code ending in 7 with check-code 1234567890 picks
        // "8". A non-digit makes Integer.valueOf throw NumberFormatException outside the try
        // below, so the exception reaches the caller.
        String roundnum=tmTenantReDomain.getTenantPubliccode().substring(Integer.valueOf(round), Integer.valueOf(round)+1);
        // The text is the record's own code, then the check-code, then the end date as yyyyMMdd,
        // then the picked character. The signer must have used this exact order, and the index
        // digit came from the requested code rather than this one.
        text=text+tmTenantReDomain.getTenantCode();
        text=text+tmTenantReDomain.getTenantPubliccode();
        text=text+DateUtil.getDateString(tmTenantReDomain.getTenantEdate(), "yyyyMMdd");
        text=text+roundnum;
        String sign=tmTenantReDomain.getTenantSign();
        String publicKey=tmTenantReDomain.getTenantPublic();
        try {
            boolean flag = verify(text, sign, publicKey, CHARSET);
            // Every input to the failed check is logged so the mismatch can be reproduced; the
            // method then returns false.
            if(!flag){
            	logger.error("LicenseUtil.flag.tenantCode", DateUtil.getDateString(tmTenantReDomain.getTenantEdate(), "yyyyMMdd"));
            	logger.error("LicenseUtil.flag.tenantCode", tenantCode);
        		logger.error("LicenseUtil.flag.tenantPubliccode", tmTenantReDomain.getTenantPubliccode());
            	logger.error("LicenseUtil.flag.text", text);
                logger.error("LicenseUtil.flag.sign", sign);
                logger.error("LicenseUtil.flag.publicKey", publicKey);
                return flag;
            }
            //校验截止日期
            if (tmTenantReDomain.getTenantEdate().getTime()-(new Date()).getTime()<0)
            	return false;
            return true;
        } catch (Exception e) {
        	logger.error("LicenseUtil.e", e);
        	return false;
        }
    }
    /**
     * Builds the text for code "00000000": its last digit 0 picks index 0 of "1234567890", giving
     * "1". It prints the text, then prints whether the embedded signature verifies against the
     * embedded key. Exceptions are swallowed.
     */
    public static void main(String[] args) {
        System.out.println(DateUtil.getDateString(DateUtil.getDateToString("2022-08-06 13:47:13", "yyyy-MM-dd HH:mm:ss"), "yyyyMMdd"));
        String text="";
        String tenantPubliccode="1234567890";
        String tenantCode="00000000";
        //以租户编码最后一位为下标，从校验码中取一位
        String round=tenantCode.substring(tenantCode.length()-1);
        String roundnum=tenantPubliccode.substring(Integer.valueOf(round), Integer.valueOf(round)+1);
        text=text+tenantCode;
        text=text+tenantPubliccode;
        Date date=DateUtil.getDateToString("2022-08-06 13:47:13", "yyyy-MM-dd HH:mm:ss");
        text=text+DateUtil.getDateString(date, "yyyyMMdd");
        text=text+roundnum;
        //测试
        String sign="KBkMbRboaGf4TiSlvZ4rm5HVGiBBm/IviN730VMYqGuxF031glDgDxHPOXK4+38EnAj7xP/xQGKO0parVzaf4D+LOrudfsR7wYMn/NnVIjj3J5xhUZdbbj7eByEXvHW+fmY2EdIv39jX7ODj6gOETDbbc8EyIn0BOHryR3JpQ4Y=";
        String publicKey="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCGAL46EKd2uwGNriB/Gyyw+77LkHpbvwIPOoC1G+LxE2BOghhotjKthT+ex9wo4giy/39lZkiHlzRYojwMUK0C++Johd8GZXPTlIDoFkw1wnABuA6Dfv4cGgnV8ofuzYzz+ZOjXIvfPtvvrmqAflHVmLqtzu50BlrHQAFKdMB7NQIDAQAB";
        try {
        	System.out.println(text);
            boolean flag = verify(text, sign, publicKey, CHARSET);
            System.out.println(flag);
        } catch (Exception e) {
        }
    }
    
}
