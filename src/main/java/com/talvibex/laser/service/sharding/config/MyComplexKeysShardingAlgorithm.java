/*
 * Handles complex-key sharding on the create_time and channel_code columns. It reads
 * ShardingSphere's map from column name to precise values, logs it, and requires at least one of
 * the two columns to carry values. Every call that passes this check returns a single-element list
 * holding the logical table name itself. The column values are only logged and never affect the
 * chosen table.
 */
package com.talvibex.laser.service.sharding.config;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.shardingsphere.sharding.api.sharding.complex.ComplexKeysShardingAlgorithm;
import org.apache.shardingsphere.sharding.api.sharding.complex.ComplexKeysShardingValue;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyComplexKeysShardingAlgorithm implements ComplexKeysShardingAlgorithm {

    private final static Logger log = LoggerFactory.getLogger(MyComplexKeysShardingAlgorithm.class);

    /**
     * Keys into the column-to-values map; they must equal the configured sharding column names
     * exactly.
     */
    private static final String col1 = "create_time";
    private static final String col2 = "channel_code";

    @Override
    public Collection<String> doSharding(Collection tableNames, ComplexKeysShardingValue shardingValue) {

        // 获取逻辑表名
        String logicTableName = shardingValue.getLogicTableName();

        // 获取分片健和分片值的映射
        Map<String, Collection<Comparable<?>>> columnNameAndShardingValuesMap = shardingValue.getColumnNameAndShardingValuesMap();

        log.info("===分片===:表名{},参数：{}", tableNames,columnNameAndShardingValuesMap);
        // 获取分片健和分片范围的映射
        shardingValue.getColumnNameAndRangeValuesMap();

        // Each value collection is cast to List, and a column missing from the map yields null
        // here.
        List date = (List)columnNameAndShardingValuesMap.get(col1);
        List channel = (List)columnNameAndShardingValuesMap.get(col2);
        // Throws only when both columns are absent; one present column is enough to continue.
        if(!Optional.ofNullable(date).isPresent() && !Optional.ofNullable(channel).isPresent()){
            throw new RuntimeException("没有得到合适的分片结果");
        }
       

        log.info("======参数解析=========createTime={}=channelCode={}",date,channel);

         // The logical name is returned unchanged, with no suffix derived from date or channel.
         return Arrays.asList(logicTableName);
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public void init() {

    }
}
