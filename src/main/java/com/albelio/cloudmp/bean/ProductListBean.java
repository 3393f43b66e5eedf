/*
 * Declares a bean type with no fields and no methods beyond the implicit default constructor.
 */
package com.albelio.cloudmp.bean;

public class ProductListBean {
}
