/* Stand-in for com.mobile.auth.d.d of the Aliyun phone-number one-key login SDK (obfuscated name, not served by any registry here): the record type that com.mobile.auth.a.a.c stores. Only its type is used. */
package com.mobile.auth.d;

public class d {
}
