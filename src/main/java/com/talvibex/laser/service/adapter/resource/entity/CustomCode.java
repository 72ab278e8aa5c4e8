/*
 * Declares no fields, so Lombok-generated equals treats all instances of it alike.
 */
package com.talvibex.laser.service.adapter.resource.entity;

import lombok.Data;

@Data
public class CustomCode {

}
