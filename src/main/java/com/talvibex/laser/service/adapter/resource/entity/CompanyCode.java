/*
 * With no fields, every instance equals any other under Lombok's generated equals.
 */
package com.talvibex.laser.service.adapter.resource.entity;

import lombok.Data;

@Data
public class CompanyCode {

}
