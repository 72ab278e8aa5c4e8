/*
 * Binds the shared API response type to the order detail body as its payload type.
 */
package com.talvibex.laser.service.ext.data.cyy.service.response.order;

import com.talvibex.laser.service.ext.data.response.BaseApiResponse;
import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class OrderDetailQueryResponse extends BaseApiResponse<OrderDetailQueryRespBody> {
}
