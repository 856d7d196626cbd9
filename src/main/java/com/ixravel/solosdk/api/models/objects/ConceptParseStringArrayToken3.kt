/*
 * TypeToken for Array<String>; its internal constructor limits creation to this module.
 */
package com.ixravel.solosdk.api.models.objects

import com.google.gson.reflect.TypeToken

class ConceptParseStringArrayToken3 internal constructor() : TypeToken<Array<String>>()
