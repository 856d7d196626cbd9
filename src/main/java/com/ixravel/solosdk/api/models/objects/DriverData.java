/*
 * Builds an immutable driver record from a JSON response whose driver details sit under an
 * "employee" object, a status under "status" and coordinates under "bearing". The constructor is
 * private, so the static parse method is the only way to create an instance. It reads each value
 * through the JSONObjectExt and JSONArrayExt helpers and passes the results to that constructor.
 * When a section is absent, its fields keep the defaults set at the start of parse: empty strings,
 * zero and an empty role list.
 */
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONArrayExt;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class DriverData {

    /**
     * The numeric id of the employee object. It is separate from the string employeeId, which is
     * read from "employee-id".
     */
    private int id;
    private String self;
    private String employeeId;
    private String username;
    private String firstName;
    private String lastName;
    private String email;
    private String mobile;
    private String status;
    /**
     * Coordinates come from the "bearing" object's "lat" and "long" keys. They are 0.0 when that
     * object is missing.
     */
    private double latitude;
    private double longitude;
    private String statusCode;
    private String statusMessage;
    /**
     * Role names with blank entries removed. The list is never null, because parse always supplies
     * a list, but it may be empty.
     */
    private List<String> roles;

    /**
     * Expects non-null json. optJSONObject returns null for a key that is missing or not an
     * object, and each null check below guards against that.
     */
    public static DriverData parse(JSONObject json){
        List<String> mRoles = new ArrayList<>();
        String mEmployeeId = "";
        String mUsername = "";
        String mFirstName = "";
        String mLastName = "";
        String mEmail = "";
        String mMobile = "";
        String mStatus = "";
        String mStatusCode = "";
        String mStatusMessage ="";
        int mId = 0;
        String mSelf = "";
        double latitude = 0.0;
        double longitude = 0.0;

        JSONObject mEmployeeObject = json.optJSONObject("employee");
        if(mEmployeeObject != null){
            mId = JSONObjectExt.toInt(mEmployeeObject, "id");
            mSelf = JSONObjectExt.toString(mEmployeeObject, "self");
            mEmployeeId = JSONObjectExt.toString(mEmployeeObject, "employee-id");
            mUsername = JSONObjectExt.toString(mEmployeeObject, "username");
            mFirstName = JSONObjectExt.toString(mEmployeeObject, "first-name");
            mLastName = JSONObjectExt.toString(mEmployeeObject, "last-name");
            mEmail = JSONObjectExt.toString(mEmployeeObject, "email");
            mMobile = JSONObjectExt.toString(mEmployeeObject, "mobile");
            mStatus = JSONObjectExt.toString(mEmployeeObject, "status");
            // optJSONArray yields null when "roles" is missing or not an array, which leaves the
            // role list empty.
            JSONArray roles = mEmployeeObject.optJSONArray("roles");
            if(roles != null){
                for(int i = 0; i < roles.length(); i++){
                    String role = JSONArrayExt.toString(roles,i);
                    // isNotBlank drops null, empty and whitespace-only entries. For example,
                    // ["driver", "", "  "] keeps only "driver".
                    if(StringUtils.isNotBlank(role)){
                        mRoles.add(role);
                    }
                }
            }
            JSONObject mStatusObject = json.optJSONObject("status");
            if(mStatusObject != null){
                mStatusCode = JSONObjectExt.toString(mStatusObject, "code");
                mStatusMessage = JSONObjectExt.toString(mStatusObject, "message");
            }
        }

        JSONObject mBearingObject = json.optJSONObject("bearing");
        if(mBearingObject != null){
            // Each coordinate passes 0.0 as its fallback, the same value used when "bearing" is
            // absent.
            latitude = JSONObjectExt.toDouble(mBearingObject, "lat", 0.0);
            longitude = JSONObjectExt.toDouble(mBearingObject, "long", 0.0);
        }
        return new DriverData(mId,mSelf,mEmployeeId,mUsername,mFirstName,mLastName,mEmail,mMobile,mStatus,latitude,longitude,mStatusCode,mStatusMessage,mRoles);
    }

    private DriverData(int id, String self, String employeeId, String username, String firstName, String lastName, String email, String mobile, String status, double latitude, double longitude, String statusCode, String statusMessage, List<String> roles) {
        this.id = id;
        this.self = self;
        this.employeeId = employeeId;
        this.username = username;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.mobile = mobile;
        this.status = status;
        this.latitude = latitude;
        this.longitude = longitude;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.roles = roles;
    }

    public int getId() {
        return id;
    }

    public String getSelf() {
        return self;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getUsername() {
        return username;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStatus() {
        return status;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * Returns the list held by this record itself, so a caller that modifies it changes the record
     * too.
     */
    public List<String> getRoles() {
        return roles;
    }
}
