package app.api

/**
 * The backend's debug endpoints. The app builds this client for its debug repository but calls
 * none of them.
 */
interface DebugApi
