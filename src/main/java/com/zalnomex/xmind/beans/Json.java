/*
 * Declares an empty class with no fields or methods.
 */
package com.zalnomex.xmind.beans;

public class Json {
}
