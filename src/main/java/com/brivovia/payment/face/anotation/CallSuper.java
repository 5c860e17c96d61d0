/*
 * Declares a method annotation; with no retention given it is kept in class files but not readable
 * by reflection.
 */
package com.brivovia.payment.face.anotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface CallSuper {
}
