/*
 * Empty public class: it declares no fields, constructors or methods.
 */
package com.talvibex.laser.service.potential.margin.domain.calculator;

public class MarginAmountCalculator {
}
