/*
 * Declares one update mapping that writes a contract goods detail into an existing
 * OcContractPmGoodsDomain; null source properties leave target values unchanged.
 */
package com.talvibex.laser.service.contract.domain.convert;

import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractPmGoodsDomain;

import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.NullValuePropertyMappingStrategy;
import org.mapstruct.factory.Mappers;

@Mapper(componentModel = "spring", nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE)
public interface OcContractPmGoodsDomainCopier {

    /**
     * Gives static access to the mapper for code that does not use Spring injection, resolved
     * through Mappers.getMapper.
     */
    OcContractPmGoodsDomainCopier INSTANCE = Mappers.getMapper(OcContractPmGoodsDomainCopier.class );

    /**
     * 合同货品明细数据结构-->OcContractPmGoodsDomain
     * @param target
     * @param source
     */
    void updateTargetEntity(@MappingTarget OcContractPmGoodsDomain target, OcContractGoodsDomain source);
}
