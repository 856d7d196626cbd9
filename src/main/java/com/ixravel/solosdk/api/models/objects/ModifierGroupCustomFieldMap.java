package com.ixravel.solosdk.api.models.objects;

import java.io.Serializable;

/**
 * The "custom-field-map" of a modifier group. It is carried along from the CDN group to the
 * converted one; the app reads none of its keys.
 */
public class ModifierGroupCustomFieldMap implements Serializable {
}
