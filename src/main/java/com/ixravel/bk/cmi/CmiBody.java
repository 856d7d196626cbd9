/*
 * Holds the fields of a payment form request and turns them into the gateway's named parameters
 * plus a signature. getParams maps each field to its form name, drops nulls and sorts the keys
 * ignoring case. setHash takes that map and joins the escaped values into a pipe-separated string
 * ending with the escaped password. It hashes that string with SHA-512, encodes it in Base64 and
 * adds the result under "hash". Setters must run before setHash, because the hash covers only the
 * values present at that moment.
 */
package com.ixravel.bk.cmi;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.commons.codec.binary.Base64;

public class CmiBody {
    private String clientId;
    private String amount;
    private String successUrl;
    private String failUrl;
    private String transactionType;
    private String callbackResponse;
    private String callbackUrl;
    private String shopUrl;
    private String currency;
    private String random;
    private String storeType;
    private String hashAlgorithm;
    private String language;
    private String refreshTime;
    private String customerName;
    private String customerAddress;
    private String customerEmail;
    private String customerMobile;
    private String encoding;
    private String orderId;
    private String hash;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }

    public String getFailUrl() {
        return failUrl;
    }

    public void setFailUrl(String failUrl) {
        this.failUrl = failUrl;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getCallbackResponse() {
        return callbackResponse;
    }

    public void setCallbackResponse(String callbackResponse) {
        this.callbackResponse = callbackResponse;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getHashAlgorithm() {
        return hashAlgorithm;
    }

    public void setHashAlgorithm(String hashAlgorithm) {
        this.hashAlgorithm = hashAlgorithm;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(String refreshTime) {
        this.refreshTime = refreshTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getHash() {
        return hash;
    }

    /**
     * Despite its name, this both stores the hash and returns the full signed parameter map, a
     * fresh map from getParams on each call. password must not be null, since its replace calls
     * would throw.
     */
    public Map<String, String> setHash(String password) {
        Map<String, String> params = getParams();
        String plainText = "";
        for (String key : params.keySet()) {
            String value = params.get(key);
            // Only the comparison uses the lowercased key. Order comes from the sorted map, so the
            // plain text lists values by key name ignoring case.
            key = key.toLowerCase(Locale.US);
            if (!key.equals("encoding") && !key.equals("hash")) {
                //Backslash before backslash.
                value = value.replace("\\", "\\\\");
                //Backslash before separator.
                value = value.replace("|", "\\|");
                //Add the value.
                plainText += value.trim();
                //Add the separator.
                plainText += "|";
            }
        }

        // Example: with only amount 10.00 and oid 7 set and password p|w, the plain text is
        // 10.00|7|p\|w. Unlike the values, the password is not trimmed.
        plainText += password
                .replace("\\", "\\\\") // Replace character \ with \\
                .replace("|", "\\|"); // Replace character | with \|

        try {
            MessageDigest md = MessageDigest.getInstance( "SHA-512");
            md.update(plainText.getBytes("UTF-8"));
            byte[] digest = md.digest();
            // The 64-byte SHA-512 digest encodes to 88 Base64 characters, and encodeBase64 adds no
            // line breaks here.
            this.hash = new String(Base64.encodeBase64(digest), "UTF-8");
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            // Either exception leaves hash as an empty string, which is still added to the map
            // below.
            this.hash = "";
        }

        // The hash is added only after hashing, so the signature never covers itself. In the
        // sorted map it lands between failUrl and hashAlgorithm.
        params.put("hash", this.hash);

        return params;
    }

    public Map<String, String> getParams() {

        // Keys are the gateway's form field names, kept in their mixed case as written. This
        // HashMap is only a staging step before sorting.
        Map<String, String> params = new HashMap<>();
        params.put("clientid", clientId);
        params.put("amount", amount);
        params.put("okUrl", successUrl);
        params.put("failUrl", failUrl);
        params.put("TranType", transactionType);
        params.put("callbackResponse", callbackResponse);
        params.put("callbackUrl", callbackUrl);
        params.put("shopurl", shopUrl);
        params.put("currency", currency);
        params.put("rnd", random);
        params.put("storetype", storeType);
        params.put("hashAlgorithm", hashAlgorithm);
        params.put("lang", language);
        params.put("refreshtime", refreshTime);
        params.put("BillToName", customerName);
        params.put("BillToStreet1", customerAddress);
        params.put("email", customerEmail);
        params.put("tel", customerMobile);
        params.put("encoding", encoding);
        params.put("oid", orderId);

        final SortedMap<String , String> mapSort;
        // Comparing uppercased keys sorts them ignoring case, so amount, BillToName, BillToStreet1
        // and callbackResponse come first. Keys differing only by case would merge into one entry,
        // but none of these do.
        mapSort = new TreeMap<String, String>(new Comparator<String>() {
            public int compare(String s1, String s2) {
                return s1.toUpperCase(Locale.US).compareTo(s2.toUpperCase(Locale.US));
            }
        });

        for (String key: params.keySet()) {
            String value = params.get(key);
            // Null fields are left out entirely, so an unset field adds neither a value nor a
            // separator to the hashed string.
            if(value != null) {
                mapSort.put(key, value);
            }
        }

        return mapSort;
    }
}
