/*
 * Declares a public class with no fields, methods or supertype of its own.
 */
package com.albelio.cloudmp.bean;

public class DepartmentsPeopleBean {

}
