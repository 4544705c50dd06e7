package app.nintendo.model

/** AccountTokenFetcher's name for the tokens of a resumed login: the same as [LoginResult]. */
typealias AccountTokens = LoginResult
