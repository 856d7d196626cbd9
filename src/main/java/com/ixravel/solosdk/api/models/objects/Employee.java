/*
 * Builds an immutable employee record from a JSON resource. The top-level "type" and "id" identify
 * it, and its "attributes" object holds the person's details and roles. The constructor is
 * private, so instances come only from the static parse method. If attributes are missing, the
 * detail fields stay as empty strings and the role list stays empty rather than null.
 */
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class Employee {

    private String type = "";
    private String id = "";
    private String employeeId = "";
    private String username = "";
    private String firstName = "";
    private String lastName = "";
    private String email = "";
    private String mobile = "";
    private String status = "";
    /**
     * A non-null list after parse, possibly empty. The getter hands out this same list.
     */
    private List<String> roles ;

    /**
     * Private, so parse is the single entry point. It stores the given values as passed, including
     * the roles list, without copying it.
     */
    private Employee(String type,String id,String employeeId,String username,String firstName,String lastName,String email,String mobile,String status,List<String> roles){
        this.type = type;
        this.id = id;
        this.employeeId =employeeId;
        this.username = username;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.mobile = mobile;
        this.status = status;
        this.roles = roles;
    }

    /**
     * The top-level "id" is kept as a string. type is read from the top-level "type" key.
     */
    public static Employee parse(JSONObject json){
        //Parse Data
        String mType = JSONObjectExt.toString(json,"type");
        // Reads the top-level "id". The mEmployee value below reads "employee-id" from attributes,
        // and the two are separate identifiers.
        String mId = JSONObjectExt.toString(json,"id");
        String mEmployee = "";
        String mUsername = "";
        String mFirstName = "";
        String mLastName = "";
        String mEmail = "";
        String mMobile = "";
        String mStatus = "";
        List<String> mRoles = new ArrayList<>();

        //Parse attributes
        JSONObject attributes = json.optJSONObject("attributes");
        if(attributes != null){
            mEmployee= JSONObjectExt.toString(attributes,"employee-id");
            mUsername = JSONObjectExt.toString(attributes,"username");
            mFirstName = JSONObjectExt.toString(attributes,"first-name");
            mLastName = JSONObjectExt.toString(attributes,"last-name");
            mEmail = JSONObjectExt.toString(attributes,"email");
            mMobile = JSONObjectExt.toString(attributes,"mobile");
            mStatus = JSONObjectExt.toString(attributes,"status");
            JSONArray roles = attributes.optJSONArray("roles");
            if(roles != null){
                for(int i = 0; i < roles.length(); i++){
                    // optString(i) returns an empty string for a missing or JSON-null entry.
                    // Non-string values come back as their text form, so a numeric role 5 becomes
                    // "5".
                    String tempRole = roles.optString(i);
                    // Blank entries are dropped, so ["admin", " ", "driver"] yields [admin,
                    // driver].
                    if(StringUtils.isNotBlank(tempRole)){
                        mRoles.add(tempRole);
                    }
                }
            }
        }
        return new Employee(mType,mId,mEmployee,mUsername,mFirstName,mLastName,mEmail,mMobile,mStatus,mRoles);
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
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

    public List<String> getRoles() {
        return roles;
    }
}
