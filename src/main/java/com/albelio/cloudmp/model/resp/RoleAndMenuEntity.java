/*
 * Carries a flat list of menu entries and a flat list of role entries, each typed by a nested
 * static class, filled from JSON through Gson's field binding. The two lists are independent, and
 * nothing here links a role to a menu. Fields are public, so callers can read or write them
 * directly. The getters and setters add no checks, copies or defaults.
 */
package com.albelio.cloudmp.model.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Menus and roles as one response. The SerializedName annotations bind each field to the JSON key given in
 * quotes.
 */
public class RoleAndMenuEntity {
    /**
     * Gson leaves a list field null when its key is missing from the JSON, so callers must check
     * either list before iterating.
     */
    @SerializedName("menuList")
    public List<MenuListEntity> menuList;
    @SerializedName("roleList")
    public List<RoleListEntity> roleList;
    public List<MenuListEntity> getMenuList() {
        return menuList;
    }

    public List<RoleListEntity> getRoleList() {
        return roleList;
    }

    public void setMenuList(List<MenuListEntity> menuList) {
        this.menuList = menuList;
    }

    public void setRoleList(List<RoleListEntity> roleList) {
        this.roleList = roleList;
    }

    /**
     * Has no SerializedName annotations, so its fields are bound by their own names. Renaming a field changes
     * the key it reads.
     */
    public static class MenuListEntity {
        /**
         * Every field is a String, so menuType and openType hold whatever text the payload sends.
         * Nothing here limits them to fixed values.
         */
        public String id;
        public String name;
        public String icon;
        public String uri;
        public String menuType;
        public String openType;

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getMenuType() {
            return menuType;
        }

        public String getName() {
            return name;
        }

        public String getOpenType() {
            return openType;
        }

        public String getUri() {
            return uri;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMenuType(String menuType) {
            this.menuType = menuType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpenType(String openType) {
            this.openType = openType;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }
    /**
     * Unlike MenuListEntity, each field carries an explicit SerializedName. A Java field can be
     * renamed without changing the JSON key it reads, as long as the annotation value is kept.
     */
    public static class RoleListEntity {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        /**
         * composite and clientRole are primitive booleans, so a key absent from the JSON leaves
         * them false rather than null. A missing value cannot be told apart from an explicit
         * false.
         */
        @SerializedName("composite")
        public boolean composite;
        @SerializedName("clientRole")
        public boolean clientRole;
        @SerializedName("containerId")
        public String containerId;
        @SerializedName("description")
        public String description;
        /**
         * scopeParamRequired, composites and attributes are typed String. They bind when the JSON
         * value is a string, number or boolean, but an object or array under these keys makes
         * Gson's parse throw.
         */
        @SerializedName("scopeParamRequired")
        public String scopeParamRequired;
        @SerializedName("composites")
        public String composites;
        @SerializedName("attributes")
        public String attributes;

        public String getAttributes() {
            return attributes;
        }

        public String getComposites() {
            return composites;
        }

        public String getContainerId() {
            return containerId;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getScopeParamRequired() {
            return scopeParamRequired;
        }

        /**
         * The boolean getters use the isX form rather than getX. Because the fields are public,
         * reading the field directly gives the same value.
         */
        public boolean isClientRole() {
            return clientRole;
        }

        public boolean isComposite() {
            return composite;
        }

        public void setAttributes(String attributes) {
            this.attributes = attributes;
        }

        public void setClientRole(boolean clientRole) {
            this.clientRole = clientRole;
        }

        public void setComposite(boolean composite) {
            this.composite = composite;
        }

        public void setComposites(String composites) {
            this.composites = composites;
        }

        public void setContainerId(String containerId) {
            this.containerId = containerId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScopeParamRequired(String scopeParamRequired) {
            this.scopeParamRequired = scopeParamRequired;
        }
    }
}
