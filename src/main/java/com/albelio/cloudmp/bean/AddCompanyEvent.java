/*
 * An empty class whose instances carry no data, so only its type tells them apart.
 */
package com.albelio.cloudmp.bean;

public class AddCompanyEvent {
}
