/*
 * Mutable holder for an object-storage upload configuration: temporary credentials, expiry,
 * bucket, upload directory, service endpoint and the public base URL. OssManager reads it when
 * building each client, each object key and each success URL, and the setters accept any value,
 * including null.
 */
package com.garlarel.lib.manager.oss;

public class OSSConfig {

    /**
     * 基本地址
     */
    private String resource_url;

    /**
     * 令牌
     */
    private String security_token;
    /**
     * Combined with access_key_secret and security_token to build the STS credential provider in
     * OssManager.getOSS.
     */
    private String access_key_id;
    private String access_key_secret;
    /**
     * 过期时间
     */
    private String expiration;
    /**
     * 空间
     */
    private String bucket_name;
    /**
     * 上传路径
     */
    private String uplode_dir;
    /**
     * OSS的服务地址
     */
    private String endpoint;

    /**
     * Joined with a slash to the uploaded object key, e.g. base "B" and key "K" give "B/K", the
     * URL passed to onSuccess.
     */
    public String getResource_url() {
        return resource_url;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public String getSecurity_token() {
        return security_token;
    }

    public void setSecurity_token(String security_token) {
        this.security_token = security_token;
    }

    public String getAccess_key_id() {
        return access_key_id;
    }

    public void setAccess_key_id(String access_key_id) {
        this.access_key_id = access_key_id;
    }

    public String getAccess_key_secret() {
        return access_key_secret;
    }

    public void setAccess_key_secret(String access_key_secret) {
        this.access_key_secret = access_key_secret;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    /**
     * Used as the bucket of every PutObjectRequest.
     */
    public String getBucket_name() {
        return bucket_name;
    }

    public void setBucket_name(String bucket_name) {
        this.bucket_name = bucket_name;
    }

    /**
     * Prepended to the generated name with no separator added: "up/" gives "up/image/….png", while
     * "up" gives "upimage/….png".
     */
    public String getUplode_dir() {
        return uplode_dir;
    }

    public void setUplode_dir(String uplode_dir) {
        this.uplode_dir = uplode_dir;
    }

    /**
     * Passed as the service endpoint to OSSClient in getOSS.
     */
    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
