/*
 * Declares the two in-place copy directions between a contract property model and its domain form.
 * The IGNORE strategy means a null source property leaves the target's value alone.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.model.OcContractpro;

import org.mapstruct.Mapper;
import org.mapstruct.MappingTarget;
import org.mapstruct.NullValuePropertyMappingStrategy;
import org.mapstruct.factory.Mappers;

@Mapper(componentModel = "spring",nullValuePropertyMappingStrategy = NullValuePropertyMappingStrategy.IGNORE)
public interface ContractProCopier {


    /**
     * Mappers.getMapper loads ContractProCopierImpl by name, which gives code outside Spring its
     * own instance.
     */
    ContractProCopier INSTANCE = Mappers.getMapper(ContractProCopier.class);

    /**
     * 源对象中不为空的字段覆盖到目标对象，为空的字段不覆盖
     */
    void updateTargetEntity(@MappingTarget OcContractpro updParamSend, OcContractproDomain ocContract);

    void updateTargetEntityDomain(@MappingTarget  OcContractproDomain updParamSend, OcContractpro ocContract);
}
