package environment

/** The app's version and device information under the name the network and account code use. */
typealias Environment2 = Environment
