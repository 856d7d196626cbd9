package com.peldalio.shared.util

/**
 * The payment server an SDK instance talks to. baseUrl ends in "/" and the embed URL is followed
 * directly by the payment intent id. The Java system properties "peldalio.baseUrl" and
 * "peldalio.embedUrl", when set, replace the defaults below for every environment.
 */
enum class Environment(private val defaultBaseUrl: String, private val defaultEmbedUrl: String) {
    Production("https://api.peldalio.example/", "https://embed.peldalio.example/"),
    Staging("https://staging.api.peldalio.example/", "https://staging.embed.peldalio.example/");

    val baseUrl: String get() = System.getProperty("peldalio.baseUrl", defaultBaseUrl)

    fun getEmbedUrl(): String = System.getProperty("peldalio.embedUrl", defaultEmbedUrl)
}
