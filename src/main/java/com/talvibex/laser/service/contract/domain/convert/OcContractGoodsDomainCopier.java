/*
 * Declares two update mappings that write goods data from a resource-goods record or a SKU record
 * into an existing contract goods detail, rather than building a new one.
 */
package com.talvibex.laser.service.contract.domain.convert;

import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.contract.domain.RsSkuReDomain;

import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.NullValuePropertyMappingStrategy;
import org.mapstruct.factory.Mappers;

/**
 * IGNORE makes a null source property leave the matching target property unchanged, and the spring
 * component model lets the mapper be injected.
 */
@Mapper(componentModel = "spring", nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE)
public interface OcContractGoodsDomainCopier {

    /**
     * Mappers.getMapper loads the implementation class named after this interface with an Impl
     * suffix, so the mapper can be used without Spring.
     */
    OcContractGoodsDomainCopier INSTANCE = Mappers.getMapper(OcContractGoodsDomainCopier.class );

    /**
     * 资源商品信息数据结构-->合同货品明细数据结构
     * @param target
     * @param source
     */
    void updateTargetEntity(@MappingTarget OcContractGoodsDomain target, RsResourceGoodsReDomain source);

    /**
     * sku数据结构RsSkuReDomain-->合同货品明细数据结构
     * @param target
     * @param source
     */
    void updateTargetEntityDomain(@MappingTarget OcContractGoodsDomain target, RsSkuReDomain source);
}
