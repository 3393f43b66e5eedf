/*
 * Unchecked exception holding a Version object beside its message, in the public version field.
 */
package com.albelio.cloudmp.http;

import com.albelio.cloudmp.model.Version;

public class UpdateException  extends RuntimeException{

    public Version version;

    public UpdateException(Version version, String msg) {
        super(msg);
        this.version = version;
    }
}
