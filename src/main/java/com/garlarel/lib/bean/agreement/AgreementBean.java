/*
 * Wraps one boolean agreement flag; the sole constructor overwrites its false default.
 */
package com.garlarel.lib.bean.agreement;

public class AgreementBean{

    public boolean isAgree = false;


    public AgreementBean(boolean isAgree) {
        this.isAgree = isAgree;
    }
}
