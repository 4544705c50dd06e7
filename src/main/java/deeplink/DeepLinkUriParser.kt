package deeplink

/**
 * Receiver of DeepLinkHandlingActivity's link parsing; the activity graph gives each
 * DeepLinkHandlingActivity a new one.
 */
class DeepLinkUriParser
