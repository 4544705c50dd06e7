package environment

/** The locale resolver the composition reads; MainActivity provides the injected one. */
val LocalLocaleResolver = LocaleResolverHolder.shared

/** The time source the composition reads; MainActivity provides the injected one. */
val LocalTimeSource = SharedLazyHolder.shared
