/*
 * Implements LogEncoder, which declares no methods, so the class body stays empty.
 */
package com.brivovia.apmsdk.log.impl;

import com.brivovia.apmsdk.log.LogEncoder;

public class M9LogEncoder implements LogEncoder {
}
