/*
 * Pushes user records to CDP. It first looks up the CDP endpoint URL stored under the code
 * cdp_user, then settles a time window. Next it loads users in that window through
 * UmUserinfoChannelMapper.pushUser, serializes the list to JSON and POSTs it to the endpoint. Any
 * exception is printed and rethrown unchecked, so callers see the failure.
 */
package com.talvibex.laser.service.ims.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ims.dao.CdpOpenApiUrlMapper;
import com.talvibex.laser.service.ims.dao.UmUserinfoChannelMapper;
import com.talvibex.laser.service.ims.domain.TimingPushUserDomain;
import com.talvibex.laser.service.ims.service.CdpUserService;
import com.talvibex.laser.service.ims.utils.HttpClientUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.net.URI;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class CdpUserServiceImpl extends BaseServiceImpl implements CdpUserService {


    @Autowired
    private CdpOpenApiUrlMapper cdpOpenApiUrlMapper;

    @Autowired
    private UmUserinfoChannelMapper umUserinfoChannelMapper;

    /**
     * Key used to look up the CDP user endpoint in the URL table.
     */
    private static final String cdp_user_code="cdp_user";

    /**
     * 定时推送用户到CDP
     */
    @Override
    public void timingPushUser(String startDate,String endDate) {

        URI uri = null;

        try{
            // A missing or malformed URL makes new URI throw, which the catch below rethrows, so
            // nothing is pushed.
            String str = cdpOpenApiUrlMapper.getByCode(cdp_user_code);
            uri = new URI(str) ;
            String afterDate = null;
            String date = null;
            // If either bound is blank, both are replaced. The start becomes the previous day at
            // 00:00:00 and the end becomes the current time, giving a window of a little over one
            // day.
            if (StringUtils.isBlank(startDate) || StringUtils.isBlank(endDate)) {
                //  未传入时间时，开始时间取当前日期前一天
                afterDate = DateUtils.getAfterDate(new Date(), -1, "yyyy-MM-dd 00:00:00");

                //  当前日期
                date = DateUtils.parseDateToString(new Date(), "yyyy-MM-dd HH:mm:ss");

            }else {
                // Caller-supplied strings pass to the query unchanged, so they must already be in
                // the format the mapper expects.
                afterDate = startDate;
                date = endDate;
            }

            logger.info("查询的时间");
            List<TimingPushUserDomain> timingPushUserDomains = umUserinfoChannelMapper.pushUser(afterDate, date);
            logger.info("查询出的数据：{}",  JsonUtil.buildNonDefaultBinder().toJson(timingPushUserDomains) );

            // The same non-default JSON binder is used for the log and for the request body, so
            // the logged text matches what is sent. The response is only logged, not checked.
            String  result=    HttpClientUtil.sendPostForJson(uri, JsonUtil.buildNonDefaultBinder().toJson(timingPushUserDomains));
            logger.info("结束打印日志：{}",JsonUtil.buildNonDefaultBinder().toJson(result)); ;

        }catch (Exception e){
            e.printStackTrace();
            // Wrapping in RuntimeException makes the failure propagate even though the interface
            // method declares no checked exceptions.
            throw new RuntimeException(e);
        }

    }
}
