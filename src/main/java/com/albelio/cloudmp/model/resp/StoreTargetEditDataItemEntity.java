/*
 * Declares no fields or methods, so instances carry no data of their own.
 */
package com.albelio.cloudmp.model.resp;

public class StoreTargetEditDataItemEntity {
}
