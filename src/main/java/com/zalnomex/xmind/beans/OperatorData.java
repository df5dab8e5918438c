/*
 * Extends OperatorVO without adding members, so it exposes exactly what OperatorVO does.
 */
package com.zalnomex.xmind.beans;

public class OperatorData extends OperatorVO {
}
