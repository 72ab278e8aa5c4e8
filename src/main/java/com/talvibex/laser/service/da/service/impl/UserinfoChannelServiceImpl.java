/*
 * Builds one page of user channel rows for a filter map by pairing a list query with a separate
 * count query over the same map. queryPage runs the list query first and then the count, and puts
 * the count into a new PageTools as the record count. Both helpers log and rethrow any mapper
 * failure as ApiException, so a failure in either query aborts the whole page.
 */
package com.talvibex.laser.service.da.service.impl;

import com.talvibex.laser.service.user.dao.UmUserinfoChannelMapper;
import com.talvibex.laser.service.user.model.UmUserinfoChannel;
import com.talvibex.laser.service.da.service.UserinfoChannelService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class UserinfoChannelServiceImpl extends BaseServiceImpl implements UserinfoChannelService {

    @Autowired
    private UmUserinfoChannelMapper umUserinfoChannelMapper;

    /**
     * 分页查询
     *
     * @param parameter
     * @return
     */
    @Override
    public QueryResult<UmUserinfoChannel> queryPage(Map<String, Object> parameter) {
        logger.info("打印日志：{}", JsonUtil.buildNonDefaultBinder().toJson(parameter));
        // The list and the count receive the same map, and the total set below comes from the
        // count query, not from the size of this list.
        List<UmUserinfoChannel> umUserinfoChannelList = queryUserinfoChannelModelPage(parameter);
        QueryResult<UmUserinfoChannel> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUserinfoChannel(parameter));
        queryResult.setPageTools(pageTools);
        queryResult.setList(umUserinfoChannelList);
        return queryResult;
    }

    /**
     * 根据条件查询渠道信息
     *
     * @param parammap
     * @return
     */
    private List<UmUserinfoChannel> queryUserinfoChannelModelPage(Map<String, Object> parammap) {
        try {
            // A query error is logged and propagated to the caller.
            return umUserinfoChannelMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(".queryUserinfoChannelModel", e);
            throw new ApiException(".queryUserinfoChannelModel.ex", e);
        }
    }

    /**
     * 统计个数
     *
     * @param parammap
     * @return
     */
    private int countUserinfoChannel(Map<String, Object> parammap) {
        // The initial 0 is never returned, because the try block either returns the count or
        // throws.
        int i = 0;
        try {
            // If the count query fails, the error is logged and propagated.
            i = umUserinfoChannelMapper.count(parammap);
            return i;
        } catch (Exception e) {
            this.logger.error(".countUserinfoChannel", e);
            throw new ApiException(".countUserinfoChannel.ex", e);
        }
    }
}
