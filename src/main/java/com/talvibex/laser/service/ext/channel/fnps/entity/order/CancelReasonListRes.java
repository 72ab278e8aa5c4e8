/*
 * Response wrapping cancellation reasons as CancelReasonDTO items; the list stays null when
 * cancel_reason_list is absent.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.List;

@Data
public class CancelReasonListRes {

    /**
     * 描述:取消理由列表
     */
    @JSONField(name = "cancel_reason_list")
    private List<CancelReasonDTO> cancelReasonList;
}
