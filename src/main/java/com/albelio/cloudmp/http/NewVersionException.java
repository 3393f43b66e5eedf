/*
 * Unchecked exception that pairs its message with a Version, kept in a public field.
 */
package com.albelio.cloudmp.http;

import com.albelio.cloudmp.model.Version;

public class NewVersionException   extends RuntimeException{

    public Version version;

    public NewVersionException(Version version, String msg) {
        super(msg);
        this.version = version;
    }
}
