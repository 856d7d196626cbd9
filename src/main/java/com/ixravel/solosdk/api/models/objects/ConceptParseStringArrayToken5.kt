/*
 * TypeToken capturing Array<String>, so Gson can parse JSON string lists.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.reflect.TypeToken

class ConceptParseStringArrayToken5 internal constructor() : TypeToken<Array<String>>()
