/*
 * TypeToken that keeps the generic type ArrayList<AllowedCountries>, so Gson can deserialize JSON
 * arrays into it.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ConceptAllowedCountriesToken internal constructor() : TypeToken<ArrayList<AllowedCountries>>()
