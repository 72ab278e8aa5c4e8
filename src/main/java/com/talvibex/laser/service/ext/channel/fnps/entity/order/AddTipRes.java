package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import lombok.Data;

/**
 * 描述:无返回字段
 */
@Data
public class AddTipRes {

}
