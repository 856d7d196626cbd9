/*
 * TypeToken that keeps the full generic type List<OpeningHours> for Gson deserialization.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.reflect.TypeToken

class ConceptOpeningHoursToken internal constructor() : TypeToken<List<OpeningHours>>()
