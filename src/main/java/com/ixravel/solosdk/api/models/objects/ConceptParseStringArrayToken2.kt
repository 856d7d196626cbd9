/*
 * TypeToken capturing Array<String>, so Gson can read a JSON array of strings.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.reflect.TypeToken

class ConceptParseStringArrayToken2 internal constructor() : TypeToken<Array<String>>()
