/* Stand-in for com.mobile.auth.a.a.e of the Aliyun phone-number one-key login SDK (obfuscated name, not served by any registry here): the configuration com.mobile.auth.a.a.c is constructed with. Only its type is used. */
package com.mobile.auth.a.a;

public class e {
}
