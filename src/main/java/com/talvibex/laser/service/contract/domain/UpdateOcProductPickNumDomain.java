/*
 * Carries an operation type, tenant, the productPickGoodsCode of a pick line and a BigDecimal
 * changeNum, with no logic of its own. Lombok @Data generates the getters, setters, equals,
 * hashCode and toString. It extends the suppercore BaseDomain rather than the esb one. The
 * generated equals and hashCode ignore fields inherited from that base class by default.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Package: com.talvibex.laser.service.contract.domain
 * Description: 备货单发货数量更新请求domain
 */
@Data
public class UpdateOcProductPickNumDomain extends BaseDomain implements Serializable {
    /**
     * A fixed serialVersionUID keeps the stream version stable when fields are added, unlike the
     * other domain classes shown here, which rely on a computed one.
     */
    private static final long serialVersionUID = -851259244392994009L;

    // 操作类型
    private String optType;
    // 租户ID
    private String tenantCode;
    // 备货单明细标识
    private String productPickGoodsCode;
    // 更新数量
    private BigDecimal changeNum;


}
