/*
 * Empty class with no fields or methods of its own.
 */
package com.zalnomex.xmind.beans;

public class WorkRoleVoData {
}
