/*
 * Declares a documented class-level marker annotation that stays readable through runtime
 * reflection.
 */
package app.annotations2

@MustBeDocumented
@Target(allowedTargets = [(AnnotationTarget.CLASS)])
@Retention(value = AnnotationRetention.RUNTIME)
public annotation class PreviewMarker
