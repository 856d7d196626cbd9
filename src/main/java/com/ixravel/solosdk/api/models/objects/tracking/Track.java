package com.ixravel.solosdk.api.models.objects.tracking;

import java.util.HashMap;

/**
 * The tracked values of a TrackData: the names and values of the "nameValuePairs" object, which
 * Gson reads into this map.
 */
public class Track extends HashMap<String, Object> {
}
