/*
 * At application startup, asks RsDisListService for one page of distribution list records whose
 * data state is 0. It copies each record into an RsDisListDomain and passes it to sendRsDisList,
 * one at a time and in list order, logging the start time, end time and elapsed milliseconds. When
 * the result is null or has no rows, it only logs that there is nothing to run.
 */
package com.talvibex.laser.service.resources.rsdis;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsDisListDomain;
import com.talvibex.laser.service.resources.model.RsDisList;
import com.talvibex.laser.service.resources.service.RsDisListService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

/**
 * As a component that implements ApplicationRunner, Spring calls run once, after the application
 * context has started.
 */
@Component
public class RsDisListRunner implements ApplicationRunner {

    private static final OpenLogUtil logger = new OpenLogUtil(RsDisListRunner.class);
    public static final String SYS_CODE = "RsDisListRunner.run";

    @Autowired
    RsDisListService rsDisListService;

    @Override
    public void run(ApplicationArguments args) throws Exception {
        //设置查询参数
        Map<String, Object> map = new HashMap<>();
        map.put("dataState", 0);  //数据状态
        QueryResult<RsDisList> result = rsDisListService.queryRsDisListPage(map);
        if (result != null && !result.getRows().isEmpty()) {

            long start = System.currentTimeMillis();
            logger.info(SYS_CODE, ".=======渠道3.0开始任务流水 START：" + start);

            //循环遍历集合, 交由分销模块处理
            List<RsDisList> list = result.getList();
            for (int i = 0; i < list.size(); i++) {
                RsDisList rsDisList = list.get(i);
                RsDisListDomain rsDisListDomain = new RsDisListDomain();
                // Properties with matching names and compatible types are copied from the model
                // into the new domain object; any others keep the domain's defaults.
                BeanUtils.copyProperties(rsDisList, rsDisListDomain);
                rsDisListService.sendRsDisList(rsDisListDomain);
            }

            long end = System.currentTimeMillis();
            // Elapsed milliseconds for the whole loop; for example, a start of 1000 and an end of
            // 1250 give 250.
            long time = end - start;
            logger.info(SYS_CODE, ".=======渠道3.0开始任务流水 END：" + end + "，耗时：" + time);

        } else {
            logger.info(SYS_CODE, ".=======渠道3.0无需要执行的任务流水=======");
        }

    }
}
