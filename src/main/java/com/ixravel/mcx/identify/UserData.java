/*
 * Holds the most recently identified user's profile in one static instance; UpdateHandler replaces
 * it on each identify call, and other code reads it through getInstance and the getters.
 */
package com.ixravel.mcx.identify;

public class UserData {
     private String mEmail,mFirstName,mLastName,mMobileNumber,mLanguageCode ;

    /**
     * Null until setUser is first called, so getInstance can return null.
     */
    private static UserData instance;

    private UserData (String email,String firstName,String lastName,String mobileNumber,String languageCode){
        this.mEmail= email;
        this.mFirstName = firstName;
        this.mLastName= lastName;
        this.mMobileNumber = mobileNumber;
        this.mLanguageCode = languageCode;
    }

    /**
     * Package-private, so it is reachable only from the identify package; it replaces the whole
     * instance, and earlier references keep their old values.
     */
    static void setUser(String email,String firstName,String lastName,String mobileNumber,String languageCode){
        instance = new UserData(email,firstName,lastName,mobileNumber,languageCode);
    }

    public static UserData getInstance() {
        return instance;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLanguageCode() {
        return mLanguageCode;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    /**
     * Blanks this object's fields to "" but leaves the static instance in place, so getInstance
     * still returns it.
     */
    public void removeUser(){
        this.mEmail= "";
        this.mFirstName = "";
        this.mLastName= "";
        this.mMobileNumber = "";
        this.mLanguageCode = "";
    }
}
