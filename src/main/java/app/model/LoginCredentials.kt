package app.model

import app.nintendo.model.LoginResult

/** LoginFlow's name for the tokens of a Nintendo Account login: the same as [LoginResult]. */
typealias LoginCredentials = LoginResult
