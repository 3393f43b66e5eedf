package com.albelio.cloudmp.model.resp;

/**
 * Answer to a verification code request.
 */
public class SendCodeResp {
}
