/*
 * Declares an empty bean with no fields or methods.
 */
package com.albelio.cloudmp.bean;

public class ClueBean {
}
