package com.talvibex.laser.service.monitor.service;

import com.talvibex.laser.service.monitor.support.ApiTree;

/**
 * 分析服务接口
 *
 */
public interface AnalyseService {
    /**
     * 提交接口树进行分析
     * @param tree 接口树
     * @param sync 分析模式 true:同步 false:异步
     */
    public void submit(ApiTree tree, boolean sync);
}
