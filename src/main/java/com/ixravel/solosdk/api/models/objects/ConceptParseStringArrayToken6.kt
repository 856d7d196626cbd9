/*
 * TypeToken capturing Array<String>, for Gson deserialization of string arrays.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.reflect.TypeToken

class ConceptParseStringArrayToken6 internal constructor() : TypeToken<Array<String>>()
