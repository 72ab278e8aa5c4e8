/*
 * Merges one contract property record between its model and domain forms, in either direction.
 * Each property that is non-null in the source overwrites the target's value, and every null one
 * leaves the target's value in place. This matches the rule stated on ContractProCopier. Both
 * methods walk the same list of properties in the same order, write into an object the caller
 * supplies, and return nothing.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.model.OcContractpro;

import org.springframework.stereotype.Component;

/**
 * A Spring bean with no fields, so calls share no state, whether they come through the bean or
 * through ContractProCopier.INSTANCE.
 */
@Component
public class ContractProCopierImpl implements ContractProCopier {
    /**
     * Writes domain values into the model object in place. The target is never null-checked: a
     * null target throws NullPointerException at the first non-null source property, and passes
     * silently only when every source property is null.
     */
    @Override
    public void updateTargetEntity(OcContractpro updParamSend, OcContractproDomain ocContractpro) {
        // A null source leaves the target exactly as it was.
        if (ocContractpro == null) {
            return;
        }

        // The id is copied like any other property, so a source id of 9 replaces a target id of 5.
        // To keep the target's id, the source id has to be null.
        if ( ocContractpro.getContractproId() != null ) {
            updParamSend.setContractproId( ocContractpro.getContractproId() );
        }
        if ( ocContractpro.getContractproBillcode() != null ) {
            updParamSend.setContractproBillcode( ocContractpro.getContractproBillcode() );
        }
        if ( ocContractpro.getContractBillcode() != null ) {
            updParamSend.setContractBillcode( ocContractpro.getContractBillcode() );
        }
        // The contract bill codes are checked one by one. A source with only the nbillcode set
        // updates that code and keeps the target's other three.
        if ( ocContractpro.getContractBbillcode() != null ) {
            updParamSend.setContractBbillcode( ocContractpro.getContractBbillcode() );
        }
        if ( ocContractpro.getContractNbillcode() != null ) {
            updParamSend.setContractNbillcode( ocContractpro.getContractNbillcode() );
        }
        if ( ocContractpro.getContractNbbillcode() != null ) {
            updParamSend.setContractNbbillcode( ocContractpro.getContractNbbillcode() );
        }
        if ( ocContractpro.getContractproType() != null ) {
            updParamSend.setContractproType( ocContractpro.getContractproType() );
        }
        if ( ocContractpro.getContractproKey() != null ) {
            updParamSend.setContractproKey( ocContractpro.getContractproKey() );
        }
        if ( ocContractpro.getContractproName() != null ) {
            updParamSend.setContractproName( ocContractpro.getContractproName() );
        }
        // Value and value1 are separate properties with separate tests. Setting one in the source
        // never changes the other in the target.
        if ( ocContractpro.getContractproValue() != null ) {
            updParamSend.setContractproValue( ocContractpro.getContractproValue() );
        }
        if ( ocContractpro.getContractproValue1() != null ) {
            updParamSend.setContractproValue1( ocContractpro.getContractproValue1() );
        }
        // Only null is skipped, so a numeric value of zero replaces the target's number, turning a
        // target value of 4 into 0.
        if ( ocContractpro.getContractproNum() != null ) {
            updParamSend.setContractproNum( ocContractpro.getContractproNum() );
        }
        if ( ocContractpro.getContractproNum1() != null ) {
            updParamSend.setContractproNum1( ocContractpro.getContractproNum1() );
        }
        // The refrice pair follows the same rule: each of the two is copied only when the source
        // holds it.
        if ( ocContractpro.getContractproRefrice() != null ) {
            updParamSend.setContractproRefrice( ocContractpro.getContractproRefrice() );
        }
        if ( ocContractpro.getContractproRefrice1() != null ) {
            updParamSend.setContractproRefrice1( ocContractpro.getContractproRefrice1() );
        }
        if ( ocContractpro.getAppmanageIcode() != null ) {
            updParamSend.setAppmanageIcode( ocContractpro.getAppmanageIcode() );
        }
        // Last property. Anything not listed in this method is never copied, so a new property
        // needs a block here and in the reverse method.
        if ( ocContractpro.getTenantCode() != null ) {
            updParamSend.setTenantCode( ocContractpro.getTenantCode() );
        }

    }

    /**
     * The same rule in reverse: the model is read and the domain object is written, with an
     * identical property list and null test.
     */
    @Override
    public void updateTargetEntityDomain(OcContractproDomain updParamSend, OcContractpro ocContractpro) {
        // A null model source returns at once, leaving the domain target unchanged.
        if (ocContractpro == null) {
            return;
        }

        // Worked merge: if the domain holds id 5 and name A, and the model holds id null and name
        // B, the domain ends with id 5 and name B.
        if ( ocContractpro.getContractproId() != null ) {
            updParamSend.setContractproId( ocContractpro.getContractproId() );
        }
        if ( ocContractpro.getContractproBillcode() != null ) {
            updParamSend.setContractproBillcode( ocContractpro.getContractproBillcode() );
        }
        if ( ocContractpro.getContractBillcode() != null ) {
            updParamSend.setContractBillcode( ocContractpro.getContractBillcode() );
        }
        if ( ocContractpro.getContractBbillcode() != null ) {
            updParamSend.setContractBbillcode( ocContractpro.getContractBbillcode() );
        }
        if ( ocContractpro.getContractNbillcode() != null ) {
            updParamSend.setContractNbillcode( ocContractpro.getContractNbillcode() );
        }
        if ( ocContractpro.getContractNbbillcode() != null ) {
            updParamSend.setContractNbbillcode( ocContractpro.getContractNbbillcode() );
        }
        if ( ocContractpro.getContractproType() != null ) {
            updParamSend.setContractproType( ocContractpro.getContractproType() );
        }
        if ( ocContractpro.getContractproKey() != null ) {
            updParamSend.setContractproKey( ocContractpro.getContractproKey() );
        }
        if ( ocContractpro.getContractproName() != null ) {
            updParamSend.setContractproName( ocContractpro.getContractproName() );
        }
        if ( ocContractpro.getContractproValue() != null ) {
            updParamSend.setContractproValue( ocContractpro.getContractproValue() );
        }
        if ( ocContractpro.getContractproValue1() != null ) {
            updParamSend.setContractproValue1( ocContractpro.getContractproValue1() );
        }
        if ( ocContractpro.getContractproNum() != null ) {
            updParamSend.setContractproNum( ocContractpro.getContractproNum() );
        }
        if ( ocContractpro.getContractproNum1() != null ) {
            updParamSend.setContractproNum1( ocContractpro.getContractproNum1() );
        }
        if ( ocContractpro.getContractproRefrice() != null ) {
            updParamSend.setContractproRefrice( ocContractpro.getContractproRefrice() );
        }
        if ( ocContractpro.getContractproRefrice1() != null ) {
            updParamSend.setContractproRefrice1( ocContractpro.getContractproRefrice1() );
        }
        if ( ocContractpro.getAppmanageIcode() != null ) {
            updParamSend.setAppmanageIcode( ocContractpro.getAppmanageIcode() );
        }
        // A non-null model tenant code replaces the domain's tenant code without comparing the
        // two.
        if ( ocContractpro.getTenantCode() != null ) {
            updParamSend.setTenantCode( ocContractpro.getTenantCode() );
        }

    }
}
