/*
 * Spring Boot runner with order 1 that calls ShardingAlgorithmTool.tableNameCacheReloadAll once,
 * after the application context starts.
 */
package com.talvibex.laser.service.sharding.config;

import org.springframework.boot.CommandLineRunner;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

@Order(value = 1)
@Component
public class ShardingTablesLoadRunner implements CommandLineRunner {



    @Override
    public void run(String... args) {
        // 启动时重新加载全部表名缓存
        ShardingAlgorithmTool.tableNameCacheReloadAll();
    }
}
