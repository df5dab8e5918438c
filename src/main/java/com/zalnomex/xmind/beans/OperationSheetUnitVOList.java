/*
 * Subclass of OperationSheetUnitVO that adds no fields or methods of its own.
 */
package com.zalnomex.xmind.beans;

public class OperationSheetUnitVOList extends OperationSheetUnitVO {
}
