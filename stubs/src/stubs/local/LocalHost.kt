// Shared setting of the stand-ins (not part of any library): where the local backend on this machine answers.
package stubs.local

/**
 * Base URL of the local backend. Read at every call, so a test may set the properties late:
 * `genzart.local.url` wins; otherwise `http://127.0.0.1:` + `genzart.local.port` (default 8089).
 */
object LocalHost {
    val baseUrl: String
        get() = System.getProperty("genzart.local.url")
            ?: ("http://127.0.0.1:" + (System.getProperty("genzart.local.port") ?: "8089"))
}
