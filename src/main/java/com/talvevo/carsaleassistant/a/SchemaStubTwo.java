/*
 * Declares an empty class with no fields or methods.
 */
package com.talvevo.carsaleassistant.a;

public class SchemaStubTwo {
}
