/*
 * Wrapper binding one Spu element to a field of the same name.
 */
package com.talvibex.laser.service.adapter.resource.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Data;

@Data
public class Spus {
    @XStreamAlias("Spu")
    private Spu Spu;
}
