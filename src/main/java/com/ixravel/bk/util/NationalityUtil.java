/*
 * Finds a Nationality by name in the bundled countries JSON.
 */
package com.ixravel.bk.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixravel.bk.countries.CountriesConstants;
import com.ixravel.bk.countries.Nationality;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NationalityUtil {

    public NationalityUtil(){

    }

    /**
     * Parses the whole JSON on every call and returns the first case-insensitive name match. When
     * nothing matches, a blank new Nationality is returned; a null name throws.
     */
    public static Nationality getNationality(String nationality){
        Nationality n = new Nationality();
        List<Nationality> countryList;
        countryList = new ArrayList<>();
        Type type = new TypeToken<ArrayList<Nationality>>() {}.getType();
        countryList.addAll(new Gson().fromJson(CountriesConstants.COUNTRIES_JSON, type));
        for (int i=0;i<countryList.size();i++){
            if (nationality.equalsIgnoreCase(countryList.get(i).name)){
                n = countryList.get(i);
                break;
            }
        }
        return n;
    }
}
