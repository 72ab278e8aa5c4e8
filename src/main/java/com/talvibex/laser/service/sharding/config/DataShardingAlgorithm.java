/*
 * Resolves a precise shard key into a physical table name made of the logical table name, an
 * underscore and the key value, for ShardingSphere's standard sharding strategy. The logical name
 * must match a ShardingTableCacheEnum entry and the key must not be blank. The built name is added
 * to the supplied node collection and then passed to
 * ShardingAlgorithmTool.getShardingTableAndCreate, whose result is returned. Range queries are not
 * narrowed and receive every configured node table.
 */
package com.talvibex.laser.service.sharding.config;

import com.talvibex.laser.service.sharding.config.enums.ShardingTableCacheEnum;

import java.util.Collection;

import org.apache.commons.lang3.StringUtils;
import org.apache.shardingsphere.sharding.api.sharding.standard.PreciseShardingValue;
import org.apache.shardingsphere.sharding.api.sharding.standard.RangeShardingValue;
import org.apache.shardingsphere.sharding.api.sharding.standard.StandardShardingAlgorithm;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataShardingAlgorithm implements StandardShardingAlgorithm<String> {

    private final static Logger log = LoggerFactory.getLogger(DataShardingAlgorithm.class);

    @Override
    public void init() {

    }

    @Override
    public String doSharding(Collection<String> tableNames, PreciseShardingValue<String> preciseShardingValue) {
        // 获取逻辑表名
        String logicTableName = preciseShardingValue.getLogicTableName();
        ShardingTableCacheEnum logicTable = ShardingTableCacheEnum.of(logicTableName);
        // A null lookup means the logical table has no matching enum entry, so the call is logged
        // and rejected with IllegalArgumentException.
        if (logicTable == null) {
            log.error(">>>>>>>>>> 【ERROR】数据表类型错误，请稍后重试，logicTableNames：{}，logicTableName:{}", ShardingTableCacheEnum.logicTableNames(), logicTableName);
            throw new IllegalArgumentException("数据表类型错误，请稍后重试");
        }
        log.info(">>>>>>>>>> 【INFO】精确分片，节点配置表名：{}，数据库缓存表名：{}", tableNames, logicTable.resultTableNamesCache());


        // 分片列
        String channelCode = preciseShardingValue.getValue();
        // Null, empty and whitespace-only key values are all rejected before any table name is
        // built.
        if (StringUtils.isBlank(channelCode)) {
            log.warn(">>>>>>>>>> 【WARN】精确分片，逻辑表名：{}，分片键值为null", logicTableName);
            throw new IllegalArgumentException("分片键值不能为空");
        }

        // For example, logical table t_order with key value A1 yields t_order_A1.
        String resultTableName = logicTableName + "_" + channelCode;

        // 没有的话放进去
        if (!tableNames.contains(resultTableName)) {
            tableNames.add(resultTableName);
        }

        return ShardingAlgorithmTool.getShardingTableAndCreate(logicTable, resultTableName);
    }

    /**
     * 范围分片，返回全部节点配置表名
     */
    @Override
    public Collection<String> doSharding(Collection<String> tableNames, RangeShardingValue<String> rangeShardingValue) {
        log.info(">>>>>>>>>> 【INFO】范围分片，节点配置表名：{}", tableNames);
        // The range bounds are ignored, so the query runs against all node tables passed in.
        return tableNames;
    }

    @Override
    public String getType() {
        return null;
    }
}
