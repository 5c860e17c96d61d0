/*
 * Declares a public class with no fields or methods.
 */
package com.brivovia.apmsdk.log;

public class LogConfig {
}
