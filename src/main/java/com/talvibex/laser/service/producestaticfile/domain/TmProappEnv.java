/*
 * Empty class with no fields or methods beyond the implicit default constructor.
 */
package com.talvibex.laser.service.producestaticfile.domain;


public class TmProappEnv {

}
