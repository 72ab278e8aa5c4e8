package com.talvibex.laser.service.ext.data.cyy.service.response.order;

import com.talvibex.laser.service.ext.data.response.BaseApiResponse;
import lombok.Data;

/**
  *Description: 麦采订单详情查询通用响应数据
 **/
@Data
public class MaicaiOrderDetailQueryResponse extends BaseApiResponse<MaicaiQueryRespBody> {
}
