/*
 * A single-field JSON result read through fastjson.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 取消金额实体
 */
@Data
public class PreCancelOrderRes {
    /**
     * If the key is absent from the JSON, this stays 0.
     */
    @JSONField(name = "actual_cancel_cost_cent")
    private long actualCancelCostCent;
}
