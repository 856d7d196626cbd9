/*
 * TypeToken capturing Array<String>, for Gson to deserialize string arrays.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.reflect.TypeToken

class ConceptParseStringArrayToken4 internal constructor() : TypeToken<Array<String>>()
