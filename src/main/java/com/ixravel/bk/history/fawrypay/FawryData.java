/*
 * Holds a parsed payment result plus a list of action strings; the list starts empty.
 */
package com.ixravel.bk.history.fawrypay;

import java.util.ArrayList;
import java.util.List;

public class FawryData {

    public FawryResult result;
    public List<String> actions = new ArrayList<>();
}
