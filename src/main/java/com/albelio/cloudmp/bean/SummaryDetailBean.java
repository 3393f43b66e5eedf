/*
 * Declares no fields or methods, so an instance carries no data beyond what Object provides.
 */
package com.albelio.cloudmp.bean;

public class SummaryDetailBean {
}
