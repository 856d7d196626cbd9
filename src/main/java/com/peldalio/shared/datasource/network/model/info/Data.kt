/*
 * Describes a payload decoded with kotlinx.serialization, mapping snake_case JSON keys onto Kotlin
 * properties.
 */
package com.peldalio.shared.datasource.network.model.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object missing any key still decodes without error.
 */
@Serializable
data class Data(
    @SerialName("selected_method") val selectedMethod: String? = null,
    @SerialName("next_action") val nextAction: String? = null,
    val intent: Intent? = null,
    @SerialName("action_data") val actionData: ActionData? = null
)
