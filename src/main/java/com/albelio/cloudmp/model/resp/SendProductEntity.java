/*
 * Has no members, so an instance carries no data. SendEntity holds a list of these.
 */
package com.albelio.cloudmp.model.resp;

public class SendProductEntity {
}
