/*
 * Bundles nine lists of code-and-text records, one list per category, into a single object.
 */
package com.talvibex.laser.service.ims.sap.entity;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString covering all nine lists.
 */
@Data
public class JsonEntity {

    private List<LclsEntity> LCLS;

    private List<MclsEntity> MCLS;

    private List<SclsEntity> SCLS;

    private List<SizeEntity> SIZE;

    private List<Mvgr3Entity> MVGR3;

    private List<Mvgr1Entity> MVGR1;

    private List<ColorEntity> COLOR;

    private List<UnitEntity> UNIT;
    
    private List<PldzEntity> PLDZ;
}
