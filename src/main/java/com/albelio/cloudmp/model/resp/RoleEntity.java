/*
 * Has no members, so an instance carries no data and any JSON mapped into it keeps nothing.
 */
package com.albelio.cloudmp.model.resp;

public class RoleEntity {
}
