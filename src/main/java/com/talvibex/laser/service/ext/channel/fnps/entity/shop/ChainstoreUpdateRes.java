/*
 * Holds the chain store update reply that fastjson fills by the @JSONField key names; absent flags
 * stay false.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.shop;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * ClassName: ChainstoreUpdateRes
 * Description: 修改门店响应类
 */
@Data
public class ChainstoreUpdateRes {
    @JSONField(name = "result")
    private boolean result ;
    @JSONField(name = "need_audit")
    private boolean needAudit ;
    @JSONField(name = "toast")
    private String toast ;
}
