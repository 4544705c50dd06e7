/*
 * Wraps each of the three lambda objects once in l0.b_2, with its own fixed key and false.
 */
package app.content.playback

object WebPanelLambdas {
    val titleTextLambda = l0.b_2(
        2137100669,
        TitleTextLambda,
        false,
    )

    val confirmButtonLambda = l0.b_2(
        -745009240,
        ConfirmButtonLambda,
        false,
    )

    val emptyLambda = l0.b_2(
        -490619833,
        EmptyLambda,
        false,
    )
}
