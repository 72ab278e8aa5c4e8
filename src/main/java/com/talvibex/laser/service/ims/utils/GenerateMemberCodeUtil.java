/*
 * Hands out sequential member codes, each an "8" followed by a zero-padded seven-digit number. The
 * last number issued is kept in the distributed cache under the member_code key. When the cache is
 * empty, the counter is seeded from the first record of the supplied query result, or starts at 1.
 * Calls within one JVM are serialized by the class lock.
 */
package com.talvibex.laser.service.ims.utils;

import com.talvibex.laser.service.ims.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.suppercore.cache.dis.DisCache;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class GenerateMemberCodeUtil {

    private static final String key = "member_code";

    /**
     * Padding template: its length, seven, is the width of the numeric part.
     */
    private static final String code = "0000000";

    public static String generateMemberCode(SupQueryResult<UmUserinfoReDomainBean> queryResult) {
        // The read-increment-write on the cache happens inside this class lock, so two threads
        // here cannot get the same number.
        synchronized(GenerateMemberCodeUtil.class) {
            //从缓存中获取
            DisCache disCache = SupDisUtil.getDisCache();
            String memberCode = disCache.get(key);
            if(StringUtils.isNotBlank(memberCode)) {
                Long memberCodeNum = Long.parseLong(memberCode);
                memberCodeNum = memberCodeNum + 1;
                memberCode = memberCodeNum.toString();
                // The new value is written back before returning, so the next call continues from
                // it.
                disCache.set(key,memberCode);
                return format(memberCode.length(),memberCode);
            }else {
                //缓存中没有，从传入的查询结果中取第一条的会员编码
                List<UmUserinfoReDomainBean> userinfoList = queryResult.getList();
                if(CollectionUtils.isNotEmpty(userinfoList)) {
                    UmUserinfoReDomainBean userinfo = userinfoList.get(0);
                    String userCode = userinfo.getUserinfoCertNo();
                    if(StringUtils.isNotBlank(userCode)) {
                        // Drops the leading character, the prefix added by format, so "80000123"
                        // yields 123 and the result is "80000124"; non-digit remainders throw
                        // NumberFormatException.
                        userCode = userCode.substring(1);
                        Long userCodeNum = Long.parseLong(userCode);
                        userCodeNum = userCodeNum + 1;
                        String resultCodeStr = userCodeNum.toString();
                        //缓存
                        disCache.set(key,resultCodeStr);
                        return format(resultCodeStr.length(),resultCodeStr);
                    }else {
                        Long firstCode = 1L;
                        disCache.set(key,firstCode.toString());
                        return format(1,firstCode.toString());
                    }
                }else {
                    Long firstCode = 1L;
                    disCache.set(key,firstCode.toString());
                    return format(1,firstCode.toString());
                }
            }
        }
    }

    public static String format(int length, String num) {
        // Left-pads with zeros, e.g. length 3 and "123" gives "80000123"; length must not exceed
        // 7, or substring throws.
        return "8" + code.substring(0,code.length() - length) + num;
    }

    public static void main(String[] args) {
        String userCode = "1100000001";
        // "1100000001" becomes "00000001", parsed as 1, giving "80000002".
        userCode = userCode.substring(2);
        Long userCodeNum = Long.parseLong(userCode);
        Long resultCodeNum = userCodeNum + 1;
        String resultCodeStr = resultCodeNum.toString();
        String memberCode = format(resultCodeStr.length(),resultCodeStr);
        System.out.println(memberCode);
    }

}
