/*
 * Response body of chain store creation, where fastjson fills chainStoreId from chain_store_id.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.shop;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

@Data
public class ChainstoreCreateRes {
    @JSONField(name = "chain_store_id")
    private String chainStoreId;
}
