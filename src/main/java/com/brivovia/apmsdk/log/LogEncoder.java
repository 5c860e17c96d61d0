/*
 * Declares an interface with no methods, which M9LogEncoder implements.
 */
package com.brivovia.apmsdk.log;

public interface LogEncoder {
}
